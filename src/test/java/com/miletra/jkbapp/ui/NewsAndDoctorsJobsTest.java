/*
 * Checks the health-news and department/doctor screens end to end against the fixed data these
 * tests expect the server to return. Each test reaches its first screen either by tapping a row of
 * the home list through fromHome or by launching it directly with extras. Lists and detail fields
 * fill asynchronously, so every check is preceded by a waitFor on an adapter, a row count or a
 * non-empty field. Pictures are checked by waitForPicture through the loaded bitmap's width.
 */
package com.miletra.jkbapp.ui;

import static com.miletra.jkbapp.Screens.follow;
import static com.miletra.jkbapp.Screens.launch;
import static com.miletra.jkbapp.Screens.list;
import static com.miletra.jkbapp.Screens.text;
import static com.miletra.jkbapp.Screens.texts;
import static com.miletra.jkbapp.Screens.rowText;
import static com.miletra.jkbapp.Screens.tapRow;
import static com.miletra.jkbapp.Screens.type;
import static com.miletra.jkbapp.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.miletra.jkbapp.HospitalTestRunner;
import com.miletra.jkbapp.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(HospitalTestRunner.class)
public class NewsAndDoctorsJobsTest {

    /** Waits until the picture fetched from the server shows in the view, at its own width. */
    private static void waitForPicture(final ImageView view, int width) throws Exception {
        // Only a BitmapDrawable whose bitmap has exactly the given width satisfies the wait: 96
        // for a news picture, 64 for a doctor's head. A drawable of another kind or size keeps it
        // waiting.
        waitFor(() -> view.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() == width);
    }

    /**
     * Home's list has eight rows, the count passed to tapRow, in the order StartTest lists them.
     * Row 4 opens health news and row 6 opens department and doctor information. The screen of the
     * given class is followed from home.
     */
    private static <T extends Activity> T fromHome(int row, Class<T> screen) throws Exception {
        HomeActivity home = launch(HomeActivity.class);
        tapRow(list(home, R.id.mlist), 8, row);
        return follow(home, screen);
    }

    @Test
    public void categoryArticlesAndAnArticlesContentWithItsPicture() throws Exception {
        NewsActivity news = fromHome(4, NewsActivity.class);
        AdapterView<?> categories = list(news, R.id.myguahaolist);
        // The adapter stays null until the categories arrive, so texts is read only after it is
        // set.
        waitFor(() -> categories.getAdapter() != null);
        assertEquals(List.of("养生保健", "疾病预防", "用药常识"), texts(categories, R.id.content_text));
        // Opens the first category, 养生保健; 3 is the category count asserted just above.
        tapRow(categories, 3, 0);
        NewsListActivity articles = follow(news, NewsListActivity.class);
        AdapterView<?> rows = list(articles, R.id.myguahaolist);
        waitFor(() -> rows.getAdapter() != null);
        assertEquals(List.of("冬季养生六要点", "每天走多少步合适"), texts(rows, R.id.doctorName));
        // Row 0's intro is the short summary, while the article screen shows the full text
        // asserted further down.
        assertEquals("冬季注意保暖，饮食宜温补。", rowText(rows, 0, R.id.doctorIntro));
        assertEquals("2026-12-01", rowText(rows, 0, R.id.doctor_time));
        tapRow(rows, 2, 0);
        NewsContentActivity content = follow(articles, NewsContentActivity.class);
        // The article loads after the screen opens, so a non-empty title marks the moment its
        // fields are filled.
        waitFor(() -> text(content, R.id.news_title).length() > 0);
        assertEquals("冬季养生六要点", text(content, R.id.news_title));
        assertEquals("王建国", text(content, R.id.news_author));
        assertEquals("2026-12-01", text(content, R.id.news_time));
        // trim() drops surrounding whitespace from the shown content before it is compared.
        assertEquals("冬季注意保暖，早睡晚起，饮食宜温补，适量运动。", text(content, R.id.news_content).trim());
        waitForPicture((ImageView) content.findViewById(R.id.news_picture), 96);
    }

    @Test
    public void anEmptyCategoryShowsTheEmptyView() throws Exception {
        // Launched directly with the third category's id 3 and title 用药常识, which this test expects
        // to contain no articles.
        NewsListActivity articles = launch(NewsListActivity.class, new Intent().putExtra("newsid", 3).putExtra("text", "用药常识"));
        // The latest dialog closing marks the end of the list request, so the visibility checks
        // below see its result.
        waitFor(() -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, articles.findViewById(R.id.myEmptyview).getVisibility());
        assertEquals(View.GONE, articles.findViewById(R.id.myguahaolist).getVisibility());
    }

    @Test
    public void departmentsDoctorsAndADoctorsProfile() throws Exception {
        DeptListActivity depts = fromHome(6, DeptListActivity.class);
        AdapterView<?> rows = list(depts, R.id.chooseRoomList);
        // Waits for all four departments before tapping the first one.
        waitFor(() -> rows.getAdapter().getCount() == 4);
        tapRow(rows, 4, 0);
        DoctorListActivity doctors = follow(depts, DoctorListActivity.class);
        AdapterView<?> docs = list(doctors, R.id.chooseRoomList);
        waitFor(() -> docs.getAdapter().getCount() == 2);
        assertEquals(List.of("王建国", "李芳"), texts(docs, R.id.doctorName));
        assertEquals("主任医师", rowText(docs, 0, R.id.doctorPost));
        tapRow(docs, 2, 0);
        DoctorInfoActivity info = follow(doctors, DoctorInfoActivity.class);
        // The name is asserted before any wait, so it is on screen as soon as the profile opens.
        assertEquals("王建国", text(info, R.id.doctorName));
        // The clinic hours, place and fee fill later, so the wait is on the fee field.
        waitFor(() -> text(info, R.id.keshi_guahaofei).length() > 0);
        assertEquals("主任医师", text(info, R.id.doctorPost));
        assertEquals("周二上午、周四下午", text(info, R.id.keshi_mzshijian));
        assertEquals("门诊楼2楼201", text(info, R.id.keshi_mzdidian));
        assertEquals("20", text(info, R.id.keshi_guahaofei));
        waitForPicture((ImageView) info.findViewById(R.id.doctor_head), 64);
    }

    @Test
    public void departmentAndDoctorFilters() throws Exception {
        DeptListActivity depts = launch(DeptListActivity.class);
        AdapterView<?> rows = list(depts, R.id.chooseRoomList);
        waitFor(() -> rows.getAdapter().getCount() == 4);
        // Every department name contains 科, so this filter keeps all four rows, while 儿 below
        // keeps only 儿科.
        type(depts, R.id.searchinput, "科");
        assertEquals(4, rows.getAdapter().getCount());
        type(depts, R.id.searchinput, "儿");
        assertEquals(List.of("儿科"), texts(rows, R.id.report_name));

        // The department id is passed as the string "1".
        DoctorListActivity doctors = launch(DoctorListActivity.class, new Intent().putExtra("deptId", "1"));
        AdapterView<?> docs = list(doctors, R.id.chooseRoomList);
        waitFor(() -> docs.getAdapter().getCount() == 2);
        type(doctors, R.id.searchinput, "李");
        assertEquals(List.of("李芳"), texts(docs, R.id.doctorName));
        // Clearing the filter brings back both doctors.
        type(doctors, R.id.searchinput, "");
        assertTrue(docs.getAdapter().getCount() == 2);
    }
}
