package com.miletra.jkbapp.ui.yh;

import static com.miletra.jkbapp.Screens.click;
import static com.miletra.jkbapp.Screens.follow;
import static com.miletra.jkbapp.Screens.launch;
import static com.miletra.jkbapp.Screens.text;
import static com.miletra.jkbapp.Screens.type;
import static com.miletra.jkbapp.Screens.waitFor;
import static com.miletra.jkbapp.Screens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.miletra.jkbapp.HospitalTestRunner;
import com.miletra.jkbapp.R;
import com.miletra.jkbapp.framework.SelfApp;
import com.miletra.jkbapp.ui.HomeActivity;
import com.miletra.jkbapp.ui.RegisteredActivity;
import com.miletra.jkbapp.ui.ReportCardListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;

@RunWith(HospitalTestRunner.class)
public class UserJobsTest {

    private static SharedPreferences config() {
        return SelfApp.getIns().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    private static LoginActivity loginScreen(int param) {
        return launch(LoginActivity.class, new Intent().putExtra("param", param));
    }

    private static void logIn(LoginActivity login, String account, String password) {
        type(login, R.id.login_account, account);
        type(login, R.id.login_pwd, password);
        click(login, R.id.login_btn);
    }

    private static Intent next(android.app.Activity screen) {
        return Shadows.shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void newUserSignsUpLogsInAndSeesPersonalCenter() throws Exception {
        String account = "user" + System.nanoTime() % 100000;
        HomeActivity home = launch(HomeActivity.class);
        android.widget.ListView rows = (android.widget.ListView) home.findViewById(R.id.mlist);
        rows.performItemClick(null, 7, 7);
        LoginActivity login = follow(home, LoginActivity.class);
        click(login, R.id.title_settings);
        final EditPersonalInfoActivity signUp = follow(login, EditPersonalInfoActivity.class);
        type(signUp, R.id.register_account, account);
        type(signUp, R.id.register_pwd, "secret1");
        click(signUp, R.id.regist_button);
        waitFor(signUp::isFinishing);
        assertEquals(account, config().getString("account", ""));
        assertFalse(config().contains("pwd"));

        final LoginActivity again = loginScreen(1);
        assertEquals(account, text(again, R.id.login_account));
        type(again, R.id.login_pwd, "secret1");
        click(again, R.id.login_btn);
        waitFor(again::isFinishing);
        assertFalse(config().contains("pwd"));
        assertTrue(SelfApp.getIns().isLogined());
        assertTrue(config().getInt("userId", 0) > 0);
        PersonalCenterActivity center = follow(again, PersonalCenterActivity.class);
        assertEquals(account, text(center, R.id.patient_name));

        int[] links = {R.id.myptguahao, R.id.myexpertguahao, R.id.myreportcard, R.id.myask};
        Class<?>[] screens = {MyGuaHaoListActivity.class, MyGuaHaoListActivity.class,
                ReportCardListActivity.class, ConslultHistoryActivity.class};
        for (int i = 0; i < links.length; i++) {
            click(center, links[i]);
            Intent opened = next(center);
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            assertEquals(i == 1, opened.getBooleanExtra("isExpert", false));
        }
    }

    @Test
    public void signUpRefusesEmptyOrBadLengthsAndShowsTheServersMsgForATakenName() throws Exception {
        EditPersonalInfoActivity signUp = launch(EditPersonalInfoActivity.class);
        String[][] cases = {{"", "secret1", "请输入账号"}, {"newname", "", "请输入密码"},
                {"newname", "12345", "密码长度应为6到20位"}, {"newname", "123456789012345678901", "密码长度应为6到20位"},
                {"zhangsan", "secret1", "该账号已被注册"}};
        for (String[] c : cases) {
            type(signUp, R.id.register_account, c[0]);
            type(signUp, R.id.register_pwd, c[1]);
            click(signUp, R.id.regist_button);
            waitForToast(c[2]);
        }
        assertFalse(signUp.isFinishing());
    }

    @Test
    public void wrongPasswordShowsTheServersMsgAndStaysLoggedOut() throws Exception {
        LoginActivity login = loginScreen(1);
        logIn(login, "zhangsan", "wrong-password");
        waitForToast("密码错误");
        assertFalse(SelfApp.getIns().isLogined());
        assertFalse(login.isFinishing());
    }

    @Test
    public void loginGoesOnByItsParam() throws Exception {
        Class<?>[] byParam = {MyGuaHaoListActivity.class, RegisteredActivity.class};
        for (int param = 2; param <= 3; param++) {
            final LoginActivity login = loginScreen(param);
            logIn(login, "zhangsan", "123456");
            waitFor(login::isFinishing);
            assertEquals(byParam[param - 2].getName(), next(login).getComponent().getClassName());
        }
    }
}
