package com.miletra.jkbapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.miletra.jkbapp.framework.SelfApp;
import com.miletra.jkbapp.framework.request.yh.RegYongHuRequest;
import com.miletra.jkbapp.util.Tool;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Drives the app's screens as a user would: waits in real time for background work, follows the
 * activity each screen starts.
 */
public class Screens {
    private static final long DEADLINE_MS = 10000;

    /**
     * Signs a new user up on the server and saves the log-in as LoginActivity does; returns the
     * account.
     */
    public static String loggedInUser() {
        RegYongHuRequest.RegYongHuParam param = new RegYongHuRequest.RegYongHuParam();
        param.NickName = "user" + System.nanoTime();
        param.Password = "secret1";
        int id = new RegYongHuRequest(Tool.getHospitalId(), param).execRequest().getId();
        SelfApp.getIns().getSharedPreferences("config", 0).edit().putString("account", param.NickName)
                .putInt("userId", id).commit();
        SelfApp.getIns().setLogined(true);
        return param.NickName;
    }

    /** Runs the main looper until the condition holds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + DEADLINE_MS;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    public static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    public static <T extends Activity> T launch(Class<T> screen) {
        return launch(screen, new Intent());
    }

    /** The activity the screen started next, checked to be of the given class, then launched. */
    public static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return launch(screen, next);
    }

    public static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    public static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Waits for a toast with this text. */
    public static void waitForToast(final String text) throws Exception {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits until the list holds at least n rows, then taps row index. */
    public static void tapRow(final AdapterView<?> list, int n, int index) throws Exception {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() >= n);
        View row = list.getAdapter().getView(index, null, list);
        list.performItemClick(row, index, index);
        ShadowLooper.idleMainLooper();
    }

    public static AdapterView<?> list(Activity screen, int id) {
        return (AdapterView<?>) screen.findViewById(id);
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The texts of a view in every row of a list (or cell of a grid). */
    public static List<String> texts(AdapterView<?> list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            texts.add(rowText(list, i, id));
        }
        return texts;
    }

    /** The text of a view in row index of the list. */
    public static String rowText(AdapterView<?> list, int index, int id) {
        View row = list.getAdapter().getView(index, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
