package com.miletra.jkbapp.ui;

import static com.miletra.jkbapp.Screens.click;
import static com.miletra.jkbapp.Screens.follow;
import static com.miletra.jkbapp.Screens.launch;
import static com.miletra.jkbapp.Screens.list;
import static com.miletra.jkbapp.Screens.text;
import static com.miletra.jkbapp.Screens.loggedInUser;
import static com.miletra.jkbapp.Screens.rowText;
import static com.miletra.jkbapp.Screens.tapRow;
import static com.miletra.jkbapp.Screens.type;
import static com.miletra.jkbapp.Screens.waitFor;
import static com.miletra.jkbapp.Screens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.miletra.jkbapp.HospitalTestRunner;
import com.miletra.jkbapp.R;
import com.miletra.jkbapp.ui.yh.ConslultHistoryActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLooper;

@RunWith(HospitalTestRunner.class)
public class AskExpertJobsTest {

    /** Home row 6 to the department at this row of the consulting departments. */
    private static KeShiSimpleDetailActivity department(int row) throws Exception {
        HomeActivity home = launch(HomeActivity.class);
        tapRow(list(home, R.id.mlist), 8, 5);
        DeptListActivity depts = follow(home, DeptListActivity.class);
        AdapterView<?> rows = list(depts, R.id.chooseRoomList);
        waitFor(() -> rows.getAdapter().getCount() == 3);
        tapRow(rows, 3, row);
        final KeShiSimpleDetailActivity dept = follow(depts, KeShiSimpleDetailActivity.class);
        waitFor(() -> text(dept, R.id.keshi_desc).length() > 0);
        return dept;
    }

    @Test
    public void askADoctorOfADepartmentAndFindTheQuestionInMyConsultations() throws Exception {
        loggedInUser();
        KeShiSimpleDetailActivity dept = department(0);
        assertEquals("【内科】", text(dept, R.id.keshiName));
        assertEquals("内科诊治呼吸、消化、心血管等系统的常见病和多发病。", text(dept, R.id.keshi_desc).trim());
        AdapterView<?> doctors = list(dept, R.id.keshijjlist);
        tapRow(doctors, 2, 1);
        assertEquals("李芳", rowText(doctors, 1, R.id.doctorName));
        final ConsultActivity consult = follow(dept, ConsultActivity.class);
        assertEquals("李芳", text(consult, R.id.doctorName));
        type(consult, R.id.consult_content, "血压=150/95&饭后头晕怎么办？");
        click(consult, R.id.submit_button);
        waitForToast("提交成功，医生会尽快回复");
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        final ConslultHistoryActivity history = follow(consult, ConslultHistoryActivity.class);
        AdapterView<?> questions = list(history, R.id.myguahaolist);
        waitFor(() -> questions.getAdapter() != null);
        assertEquals(1, questions.getAdapter().getCount());
        assertEquals("李芳", rowText(questions, 0, R.id.doctorName));
        assertEquals("血压=150/95&饭后头晕怎么办？", rowText(questions, 0, R.id.doctorIntro));
        tapRow(questions, 1, 0);
        waitForToast("请等待医生回复");
    }

    @Test
    public void anEmptyQuestionIsNotSent() throws Exception {
        loggedInUser();
        KeShiSimpleDetailActivity dept = department(0);
        tapRow(list(dept, R.id.keshijjlist), 2, 0);
        ConsultActivity consult = follow(dept, ConsultActivity.class);
        click(consult, R.id.submit_button);
        waitForToast("请输入咨询内容");
        assertFalse(consult.isFinishing());
    }

    @Test
    public void aDepartmentWithoutConsultingDoctorsShowsTheEmptyView() throws Exception {
        final KeShiSimpleDetailActivity dept = department(2);
        assertEquals("【儿科】", text(dept, R.id.keshiName));
        waitFor(() -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, dept.findViewById(R.id.emptyforkeshi).getVisibility());
    }
}
