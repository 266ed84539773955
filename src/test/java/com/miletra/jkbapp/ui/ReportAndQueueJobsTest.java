/*
 * Checks report-card search and the queue screens against fixed server data. Report search starts
 * from home row 1: the search form validates name and number, sends the number kind chosen in the
 * spinner, and leads to a filterable list whose rows open a detail grid. The queue screens start
 * from home row 2, where a button on the prepare screen chooses one of three queues. Each queue is
 * shown as a grid of four cells per row, with a header row first, and its normal and expert tabs
 * reload the grid.
 */
package com.miletra.jkbapp.ui;

import static com.miletra.jkbapp.Screens.click;
import static com.miletra.jkbapp.Screens.follow;
import static com.miletra.jkbapp.Screens.launch;
import static com.miletra.jkbapp.Screens.list;
import static com.miletra.jkbapp.Screens.rowText;
import static com.miletra.jkbapp.Screens.tapRow;
import static com.miletra.jkbapp.Screens.text;
import static com.miletra.jkbapp.Screens.texts;
import static com.miletra.jkbapp.Screens.type;
import static com.miletra.jkbapp.Screens.waitFor;
import static com.miletra.jkbapp.Screens.waitForToast;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.miletra.jkbapp.HospitalTestRunner;
import com.miletra.jkbapp.R;
import com.miletra.jkbapp.ui.yh.LoginActivity;
import com.miletra.jkbapp.ui.yh.PersonalCenterActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(HospitalTestRunner.class)
public class ReportAndQueueJobsTest {

    private static SearchReportCardActivity searchFromHome() throws Exception {
        HomeActivity home = launch(HomeActivity.class);
        // Row 1 of home is 报告单查询 (report-card search).
        tapRow(list(home, R.id.mlist), 8, 1);
        return follow(home, SearchReportCardActivity.class);
    }

    /** Reports found by name and outpatient number, the spinner's second kind. */
    private static List<String> outpatientReportsFound(String name, String number) throws Exception {
        SearchReportCardActivity search = searchFromHome();
        ((Spinner) search.findViewById(R.id.spinner)).setSelection(1);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        type(search, R.id.check_name, name);
        type(search, R.id.check_card_number, number);
        click(search, R.id.check_commit);
        ReportCardListActivity reports = follow(search, ReportCardListActivity.class);
        AdapterView<?> rows = list(reports, R.id.chooseRoomList);
        // Waits for the first row instead of an exact count, since callers compare the whole list.
        waitFor(() -> rows.getAdapter().getCount() > 0);
        return texts(rows, R.id.report_name);
    }

    @Test
    public void findAPatientsReportByNumberAndOpenItsRows() throws Exception {
        SearchReportCardActivity search = searchFromHome();
        type(search, R.id.check_name, "张三");
        type(search, R.id.check_card_number, "JY1001");
        click(search, R.id.check_commit);
        ReportCardListActivity reports = follow(search, ReportCardListActivity.class);
        AdapterView<?> rows = list(reports, R.id.chooseRoomList);
        tapRow(rows, 1, 0);
        // Exactly one report matches the number JY1001.
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals("血常规", rowText(rows, 0, R.id.report_name));
        ReportCardDetailActivity detail = follow(reports, ReportCardDetailActivity.class);
        assertEquals("单号：JY1001", text(detail, R.id.jianyandanhao));
        AdapterView<?> grid = list(detail, R.id.reportcarddetailgrid);
        waitFor(() -> grid.getAdapter() != null);
        assertEquals(12, grid.getAdapter().getCount());
        // Cells 4 to 7 are the first result row: name, value, reference range and unit. The first
        // four cells are the grid's header.
        assertEquals(List.of("红细胞", "4.1", "4.3-5.8", "10^12/L"), texts(grid, R.id.card_name).subList(4, 8));
    }

    @Test
    public void searchChecksNameThenNumber() throws Exception {
        SearchReportCardActivity search = searchFromHome();
        // With both fields empty, the name is reported first; the number message appears only once
        // a name is given.
        click(search, R.id.check_commit);
        waitForToast("请输入姓名");
        type(search, R.id.check_name, "张三");
        click(search, R.id.check_commit);
        waitForToast("请输入号码");
    }

    @Test
    public void spinnerSendsTheOutpatientNumberAndTheListFilters() throws Exception {
        // The same name and number return two reports only with the outpatient kind selected. Left
        // on the default kind (reportsFoundOrToast), the search returns none.
        assertEquals(List.of("血常规", "肝功能"), outpatientReportsFound("张三", "MZ2001"));
        assertEquals(List.of(), reportsFoundOrToast("张三", "MZ2001"));
    }

    /** A search that the server answers with none: the list shows the no-report toast. */
    private static List<String> reportsFoundOrToast(String name, String number) throws Exception {
        // The spinner is left at its default entry.
        SearchReportCardActivity search = searchFromHome();
        type(search, R.id.check_name, name);
        type(search, R.id.check_card_number, number);
        click(search, R.id.check_commit);
        ReportCardListActivity reports = follow(search, ReportCardListActivity.class);
        waitForToast("没有找到报告单");
        // Read after the toast; the expected list is empty.
        return texts(list(reports, R.id.chooseRoomList), R.id.report_name);
    }

    @Test
    public void reportListFilterAndMyReportsOfTheLoggedInUser() throws Exception {
        // param 1, the same value home's last row sends, makes a successful login continue to the
        // personal center.
        final LoginActivity login = launch(LoginActivity.class, new Intent().putExtra("param", 1));
        type(login, R.id.login_account, "zhangsan");
        type(login, R.id.login_pwd, "123456");
        click(login, R.id.login_btn);
        waitFor(login::isFinishing);
        PersonalCenterActivity center = follow(login, PersonalCenterActivity.class);
        click(center, R.id.myreportcard);
        ReportCardListActivity reports = follow(center, ReportCardListActivity.class);
        AdapterView<?> rows = list(reports, R.id.chooseRoomList);
        waitFor(() -> rows.getAdapter().getCount() > 0);
        assertEquals(List.of("血常规", "肝功能"), texts(rows, R.id.report_name));
        type(reports, R.id.searchinput, "肝");
        assertEquals(List.of("肝功能"), texts(rows, R.id.report_name));
        type(reports, R.id.searchinput, "");
        assertEquals(2, rows.getAdapter().getCount());
    }

    private static SearchCallNumberActivity queueScreen(int button) throws Exception {
        HomeActivity home = launch(HomeActivity.class);
        // Row 2 of home is 叫号查询 (queue lookup). The button chooses the queue: nomorl for
        // outpatients, expert for B-ultrasound, call_number_search for gastroscopy.
        tapRow(list(home, R.id.mlist), 8, 2);
        SearchCallNumberPrepareActivity prepare = follow(home, SearchCallNumberPrepareActivity.class);
        click(prepare, button);
        return follow(prepare, SearchCallNumberActivity.class);
    }

    /** The grid's cells once it holds this many; the first four are the header. */
    private static List<String> cells(SearchCallNumberActivity screen, int count) throws Exception {
        AdapterView<?> grid = list(screen, R.id.mygrid);
        // The count includes four header cells plus four per patient, so 8 means one patient and
        // 12 means two.
        waitFor(() -> grid.getAdapter().getCount() == count);
        return texts(grid, R.id.card_name);
    }

    @Test
    public void outpatientQueueOfADepartmentWithNormalAndExpertTabs() throws Exception {
        SearchCallNumberActivity queue = queueScreen(R.id.nomorl);
        AdapterView<?> depts = list(queue, R.id.chooseRoomList);
        waitFor(() -> depts.getAdapter().getCount() == 4);
        type(queue, R.id.searchinput, "外");
        assertEquals(List.of("外科"), texts(depts, R.id.report_name));
        // The filter is cleared before tapping, so row 0 is the first of all four departments
        // again.
        type(queue, R.id.searchinput, "");
        tapRow(depts, 4, 0);
        // The tab shown first after choosing a department holds the same queue that choose_expert
        // brings back below.
        assertEquals(List.of("患者姓名", "号码", "诊室", "医生", "孙三", "2", "202", "王建国"), cells(queue, 8));
        click(queue, R.id.choose_normal);
        assertEquals(List.of("赵一", "5", "201", "李芳", "钱二", "6", "201", "李芳"), cells(queue, 12).subList(4, 12));
        click(queue, R.id.choose_expert);
        assertEquals("孙三", cells(queue, 8).get(4));
    }

    @Test
    public void bUltrasoundAndGastroscopyQueuesWithBothTabs() throws Exception {
        int[] buttons = {R.id.expert, R.id.call_number_search};
        // Each entry holds the tab title, the first patient before switching tabs and the first
        // patient after choose_normal.
        String[][] expected = {{"B超叫号查询", "郑六", "吴五"}, {"胃镜叫号查询", "陈八", "冯七"}};
        for (int i = 0; i < 2; i++) {
            SearchCallNumberActivity queue = queueScreen(buttons[i]);
            assertEquals(expected[i][0], text(queue, R.id.tabText));
            assertEquals(expected[i][1], cells(queue, 8).get(4));
            click(queue, R.id.choose_normal);
            // Both tabs can hold the same number of cells, so the reload is detected by a changed
            // name rather than by count.
            assertEquals(expected[i][2], cellAfterReload(queue, expected[i][1]));
        }
    }

    /** Waits until the first queue row shows another patient than before, and returns it. */
    private static String cellAfterReload(SearchCallNumberActivity queue, String before) throws Exception {
        AdapterView<?> grid = list(queue, R.id.mygrid);
        // Cell 4 is the first patient's name, right after the four header cells.
        waitFor(() -> !rowText(grid, 4, R.id.card_name).equals(before));
        return rowText(grid, 4, R.id.card_name);
    }
}
