/*
 * Starts the app under the plain RobolectricTestRunner and builds activities with their
 * controllers instead of the shared screen helpers. It checks that the application is a SelfApp,
 * that the welcome screen starts home and finishes, and that home lists eight entries, the last of
 * which opens login with param 1.
 */
package com.miletra.jkbapp.ui;

import static com.miletra.jkbapp.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.miletra.jkbapp.framework.SelfApp;
import com.miletra.jkbapp.ui.yh.LoginActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void welcomeHandsOverToHomeWhoseLastRowOpensLogin() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof SelfApp);
        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class).setup();
        Intent next = null;
        // Polls for up to 10 seconds of real time, running the main looper every 50 ms so a
        // delayed start from the welcome screen can run. If nothing is started, next stays null
        // and the next assertion fails.
        long deadline = System.currentTimeMillis() + 10000;
        while ((next = Shadows.shadowOf(welcome.get()).getNextStartedActivity()) == null
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.get().isFinishing());

        // Home is built from the exact intent the welcome screen sent.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        ListView list = (ListView) home.findViewById(com.miletra.jkbapp.R.id.mlist);
        String[] rows = {"预约挂号", "报告单查询", "叫号查询", "来院导航", "健康资讯", "专家咨询", "科室医生信息", "个人中心"};
        assertEquals(Arrays.asList(rows), texts(list, com.miletra.jkbapp.R.id.content_text));
        // Position and id 7 are the last entry, 个人中心 (personal center).
        list.performItemClick(null, 7, 7);
        Intent login = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // -1 is the default that shows up if the param extra is missing.
        assertEquals(1, login.getIntExtra("param", -1));
    }
}
