/*
 * Books ordinary and expert registrations through RegisteredDepartActivity, whose panels
 * (department and schedule list, expert fee list, form, success view) are switched by visibility
 * and tested with shown. The helpers build on each other: departScreen opens the flow,
 * ordinarySchedules picks a department, ordinaryForm picks its first schedule, and fillAndBook
 * submits the form. Bookings change server state across screens, so the tests for a taken slot and
 * a booked-out morning open several forms and book through some of them before using the others.
 * My-registration lists are read through myOnlyOrderDetail, which expects a header row and exactly
 * one order.
 */
package com.miletra.jkbapp.ui;

import static com.miletra.jkbapp.Screens.click;
import static com.miletra.jkbapp.Screens.follow;
import static com.miletra.jkbapp.Screens.launch;
import static com.miletra.jkbapp.Screens.list;
import static com.miletra.jkbapp.Screens.loggedInUser;
import static com.miletra.jkbapp.Screens.rowText;
import static com.miletra.jkbapp.Screens.tapRow;
import static com.miletra.jkbapp.Screens.text;
import static com.miletra.jkbapp.Screens.texts;
import static com.miletra.jkbapp.Screens.type;
import static com.miletra.jkbapp.Screens.waitFor;
import static com.miletra.jkbapp.Screens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.miletra.jkbapp.HospitalTestRunner;
import com.miletra.jkbapp.R;
import com.miletra.jkbapp.ui.yh.GuaHaoDetailActivity;
import com.miletra.jkbapp.ui.yh.LoginActivity;
import com.miletra.jkbapp.ui.yh.MyGuaHaoListActivity;
import com.miletra.jkbapp.ui.yh.PersonalCenterActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;

@RunWith(HospitalTestRunner.class)
public class RegistrationJobsTest {

    /**
     * True only for VISIBLE, so INVISIBLE and GONE both count as hidden.
     */
    private static boolean shown(android.app.Activity screen, int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * The expert_registered extra chooses the expert flow when true and the ordinary flow when
     * false.
     */
    private static RegisteredDepartActivity departScreen(boolean expert) {
        return launch(RegisteredDepartActivity.class, new Intent().putExtra("expert_registered", expert));
    }

    /** Ordinary registration up to the department's schedules, the first one a morning. */
    private static RegisteredDepartActivity ordinarySchedules(int department) throws Exception {
        final RegisteredDepartActivity depart = departScreen(false);
        // The department list holds two rows; tapping one refills the same list with that
        // department's schedules.
        tapRow(list(depart, R.id.chooseRoomList), 2, department);
        // A row 0 date starting with 上午 (morning) shows that the schedules have replaced the
        // department names.
        waitFor(() -> rowText(list(depart, R.id.chooseRoomList), 0, R.id.report_date).startsWith("上午"));
        return depart;
    }

    /** Ordinary registration up to the form: the department's first schedule. */
    private static RegisteredDepartActivity ordinaryForm(int department) throws Exception {
        final RegisteredDepartActivity depart = ordinarySchedules(department);
        // Opens the first schedule; the form panel becomes visible once its slots are loaded.
        tapRow(list(depart, R.id.chooseRoomList), 1, 0);
        waitFor(() -> shown(depart, R.id.registerDetail));
        return depart;
    }

    private static void fillAndBook(RegisteredDepartActivity form) {
        // Fields are filled in the order the form validates them: name, phone, then card number.
        type(form, R.id.name, "王小明");
        type(form, R.id.phone, "13900000000");
        type(form, R.id.cardnumber, "K0001");
        click(form, R.id.register);
    }

    private static List<String> slotTexts(RegisteredDepartActivity form) {
        // The first slot text is reused elsewhere: its part before '号' must appear as the booked
        // number.
        return texts(list(form, R.id.grid_operation), R.id.text);
    }

    /** My registrations of the logged-in user: the order in row 1 opened to its detail rows. */
    private static List<String> myOnlyOrderDetail(MyGuaHaoListActivity mine) throws Exception {
        ListView orders = (ListView) mine.findViewById(R.id.myguahaolist);
        waitFor(() -> orders.getAdapter() != null);
        // Two rows because row 0 is the header, whose text4 reads 预约类型, and row 1 is the single
        // order.
        assertEquals(2, orders.getAdapter().getCount());
        assertEquals("预约类型", rowText(orders, 0, R.id.text4));
        tapRow(orders, 2, 1);
        final GuaHaoDetailActivity detail = follow(mine, GuaHaoDetailActivity.class);
        final LinearLayout rows = (LinearLayout) detail.findViewById(R.id.guhao_list_detail);
        // Detail rows are added as children of a LinearLayout after the order loads.
        waitFor(() -> rows.getChildCount() > 0);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Each row becomes "label=data", for example "科室=内科", so assertions can match whole
            // rows.
            texts.add(((TextView) rows.getChildAt(i).findViewById(R.id.item_label)).getText() + "="
                    + ((TextView) rows.getChildAt(i).findViewById(R.id.item_data)).getText());
        }
        return texts;
    }

    @Test
    public void ordinaryBookingFromHomeThroughLoginToSuccessThenMyRegistrations() throws Exception {
        loggedInUser();
        // A user is set up and then marked as logged out, so choosing ordinary registration must
        // route through login, where only the password is typed.
        com.miletra.jkbapp.framework.SelfApp.getIns().setLogined(false);
        HomeActivity home = launch(HomeActivity.class);
        // Row 0 of home is 预约挂号 (registration).
        tapRow(list(home, R.id.mlist), 8, 0);
        RegisteredPrepareActivity prepare = follow(home, RegisteredPrepareActivity.class);
        click(prepare, R.id.nomorl);
        final LoginActivity login = follow(prepare, LoginActivity.class);
        type(login, R.id.login_pwd, "secret1");
        click(login, R.id.login_btn);
        // Login finishes itself on success and starts the notice screen, which is therefore
        // followed from login.
        waitFor(login::isFinishing);
        RegisteredActivity notice = follow(login, RegisteredActivity.class);
        assertTrue(text(notice, R.id.info).contains("预约挂号须知"));
        click(notice, R.id.nomorl);
        final RegisteredDepartActivity depart = follow(notice, RegisteredDepartActivity.class);
        AdapterView<?> rows = list(depart, R.id.chooseRoomList);
        waitFor(() -> rows.getAdapter().getCount() == 2);
        assertEquals("内科", rowText(rows, 0, R.id.report_name));
        tapRow(rows, 2, 0);
        waitFor(() -> rowText(list(depart, R.id.chooseRoomList), 0, R.id.report_date).startsWith("上午"));
        // The weekday label of the first schedule, later compared with the booked date.
        String weekDay = rowText(rows, 0, R.id.report_value);
        tapRow(rows, 1, 0);
        waitFor(() -> shown(depart, R.id.registerDetail));
        String date = text(depart, R.id.registered_time);
        assertTrue(date, date.matches("就诊日期：\\d{4}-\\d{2}-\\d{2}"));
        // The text is "就诊日期：" plus the date, and that prefix is five characters, so substring(5)
        // leaves yyyy-MM-dd.
        Date booked = new SimpleDateFormat("yyyy-MM-dd").parse(date.substring(5));
        // Formatting the booked date with EEEE in Locale.CHINA gives its Chinese weekday name,
        // which must equal the schedule row's label.
        assertEquals(new SimpleDateFormat("EEEE", Locale.CHINA).format(booked), weekDay);
        // Taken before booking, while the grid still offers it.
        String slot = slotTexts(depart).get(0);
        fillAndBook(depart);
        waitFor(() -> shown(depart, R.id.registerSuccess));
        assertFalse(shown(depart, R.id.registerDetail));

        // Only the class of the started map screen is checked; the activity itself is not driven.
        click(depart, R.id.tohospitalLayout);
        assertEquals(com.miletra.jkbapp.ui.map.BaiDuMapChooseRouteActivity.class.getName(),
                Shadows.shadowOf(depart).getNextStartedActivity().getComponent().getClassName());
        // The notice screen stays alive under the booking screens, so its button opens my
        // registrations.
        click(notice, R.id.call_number_search);
        List<String> detail = myOnlyOrderDetail(follow(notice, MyGuaHaoListActivity.class));
        assertEquals("科室=内科", detail.get(0));
        // Row 1 holds the date from the form, two spaces, then 上午.
        assertTrue(detail.get(1), detail.get(1).startsWith("就诊时间=" + date.substring(5) + "  上午"));
        assertTrue(detail.contains("预约号=" + slot.substring(0, slot.indexOf('号'))));
        assertTrue(detail.contains("姓名=王小明"));
        // The ordinary fee is 5, while the expert booking below costs 20.
        assertTrue(detail.contains("费用=5"));
    }

    @Test
    public void expertBookingThroughAnExpertsNumbersAndFees() throws Exception {
        loggedInUser();
        final RegisteredDepartActivity depart = departScreen(true);
        final AdapterView<?> rows = list(depart, R.id.chooseRoomList);
        waitFor(() -> rows.getAdapter().getCount() == 2);
        assertEquals("内科", rowText(rows, 0, R.id.report_name));
        tapRow(rows, 2, 0);
        // After 内科 is tapped the same list refills with expert rows, the first one for 王建国.
        waitFor(() -> "王建国".equals(rowText(rows, 0, R.id.report_name)));
        // The expected date comes from the app's own Tool.getDateByWeekDay(3), so the check
        // follows the current week instead of a fixed date.
        String expertDate = new SimpleDateFormat("yyyy-MM-dd").format(com.miletra.jkbapp.util.Tool.getDateByWeekDay(3));
        assertEquals(expertDate, rowText(rows, 0, R.id.report_value));
        // The row's date field begins with the morning label and the remaining-number count.
        assertTrue(rowText(rows, 0, R.id.report_date).startsWith("上午 剩余号数："));
        tapRow(rows, 1, 0);
        waitFor(() -> shown(depart, R.id.chooseDoctor));
        assertEquals("主任医师", text(depart, R.id.position));
        AdapterView<?> fees = list(depart, R.id.doctorlist);
        assertEquals("20", rowText(fees, 0, R.id.item_fee));
        assertEquals("08:00-08:30", rowText(fees, 0, R.id.item_time));
        // The number of the first fee row, which must reappear in the summary and in my
        // registrations.
        String number = rowText(fees, 0, R.id.item_number);
        tapRow(fees, 1, 0);
        // No wait is needed: choosing a fee row switches panels at once and hides the slot grid,
        // because the number is already chosen.
        assertTrue(shown(depart, R.id.registerDetail));
        assertFalse(shown(depart, R.id.chooseDoctor));
        assertFalse(shown(depart, R.id.grid_operation));
        String summary = text(depart, R.id.guahaoDetailforExpert);
        assertTrue(summary, summary.contains("王建国") && summary.contains(number) && summary.contains("20"));
        fillAndBook(depart);
        waitFor(() -> shown(depart, R.id.registerSuccess));

        PersonalCenterActivity center = launch(PersonalCenterActivity.class);
        click(center, R.id.myptguahao);
        ListView ordinary = (ListView) follow(center, MyGuaHaoListActivity.class).findViewById(R.id.myguahaolist);
        waitFor(() -> ordinary.getAdapter() != null);
        // A single row is the header alone, so this user has no ordinary order here.
        assertEquals(1, ordinary.getAdapter().getCount());
        // The personal center stays open, so its second button opens the expert list.
        click(center, R.id.myexpertguahao);
        List<String> detail = myOnlyOrderDetail(follow(center, MyGuaHaoListActivity.class));
        // Expert orders show the doctor in row 1, where ordinary orders show the time.
        assertEquals("医生=王建国", detail.get(1));
        assertTrue(detail.contains("预约号=" + number));
        assertTrue(detail.contains("费用=20"));
    }

    @Test
    public void loginGateOfRegistrationSendsParam3And2() {
        RegisteredPrepareActivity prepare = launch(RegisteredPrepareActivity.class);
        // Without a logged-in user, each button starts login with its own param: 3 for ordinary
        // and 2 for expert. The default of -1 shows up if the extra is missing.
        int[] buttons = {R.id.nomorl, R.id.expert};
        int[] params = {3, 2};
        for (int i = 0; i < 2; i++) {
            click(prepare, buttons[i]);
            Intent next = Shadows.shadowOf(prepare).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(params[i], next.getIntExtra("param", -1));
        }
    }

    @Test
    public void formChecksNamePhoneAndCardNumberInTurn() throws Exception {
        loggedInUser();
        RegisteredDepartActivity form = ordinaryForm(0);
        // Each row holds name, phone, card number and the expected toast, with exactly one field
        // empty. For example {"a", "", "1"} must produce the phone message.
        String[][] fields = {{"", "1", "1", "请输入姓名"}, {"a", "", "1", "请输入手机号"}, {"a", "1", "", "请输入就诊卡号"}};
        for (String[] f : fields) {
            type(form, R.id.name, f[0]);
            type(form, R.id.phone, f[1]);
            type(form, R.id.cardnumber, f[2]);
            click(form, R.id.register);
            waitForToast(f[3]);
        }
        // None of the three invalid submissions reaches the success view.
        assertFalse(shown(form, R.id.registerSuccess));
    }

    @Test
    public void departmentFilterKeepsMatchingNames() throws Exception {
        RegisteredDepartActivity depart = departScreen(false);
        AdapterView<?> rows = list(depart, R.id.chooseRoomList);
        waitFor(() -> rows.getAdapter().getCount() == 2);
        type(depart, R.id.searchinput, "外");
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals("外科", rowText(rows, 0, R.id.report_name));
        type(depart, R.id.searchinput, "");
        assertEquals(2, rows.getAdapter().getCount());
    }

    @Test
    public void aMorningBookedOutAfterItsRowWasShownLeadsNowhere() throws Exception {
        loggedInUser();
        // Department 1's schedules are opened and kept before anything is booked, so row 0 still
        // shows a morning that is later filled.
        RegisteredDepartActivity late = ordinarySchedules(1);
        // Two bookings through fresh forms are what this test expects to use up that morning.
        for (int i = 0; i < 2; i++) {
            final RegisteredDepartActivity form = ordinaryForm(1);
            fillAndBook(form);
            waitFor(() -> shown(form, R.id.registerSuccess));
        }
        // Tapping the stale row sends a request; once its dialog closes, the screen must still
        // show the schedules and no form.
        tapRow(list(late, R.id.chooseRoomList), 1, 0);
        waitFor(() -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        assertTrue(shown(late, R.id.chooseRoom));
        assertFalse(shown(late, R.id.registerDetail));
    }

    @Test
    public void aTakenSlotIsNoLongerOfferedAndBookingItAgainShowsTheServersMsg() throws Exception {
        loggedInUser();
        final RegisteredDepartActivity first = ordinaryForm(0);
        // Both forms are opened before any booking, so both offer the same first slot.
        RegisteredDepartActivity second = ordinaryForm(0);
        String slot = slotTexts(first).get(0);
        assertEquals(slot, slotTexts(second).get(0));
        fillAndBook(first);
        waitFor(() -> shown(first, R.id.registerSuccess));

        // A form opened after the booking no longer lists the taken slot.
        assertFalse(slotTexts(ordinaryForm(0)).contains(slot));
        // The second form still offers the taken slot, and submitting it must show the server's
        // message instead of succeeding.
        fillAndBook(second);
        waitForToast("该号已被预约或不存在");
        assertFalse(shown(second, R.id.registerSuccess));
    }
}
