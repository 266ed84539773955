/*
 * Checks the hospital map screen, whose centre is set from coordinates fetched from the server.
 * The first test opens it from home row 3 and waits for the controller's centre. The second test
 * points RequestBase's static BASE_HTTP_URL at an unreachable address through reflection and
 * expects an error toast and no centre. It restores the field in a finally block, so tests run
 * after it reach the server again.
 */
package com.miletra.jkbapp.ui.map;

import static com.miletra.jkbapp.Screens.follow;
import static com.miletra.jkbapp.Screens.launch;
import static com.miletra.jkbapp.Screens.tapRow;
import static com.miletra.jkbapp.Screens.text;
import static com.miletra.jkbapp.Screens.waitFor;
import static com.miletra.jkbapp.Screens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.AdapterView;

import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.miletra.jkbapp.HospitalTestRunner;
import com.miletra.jkbapp.R;
import com.miletra.jkbapp.framework.RequestBase;
import com.miletra.jkbapp.ui.HomeActivity;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(HospitalTestRunner.class)
public class MapJobTest {

    @Test
    public void fromHomeTheMapIsCentredOnTheHospital() throws Exception {
        HomeActivity home = launch(HomeActivity.class);
        tapRow((AdapterView<?>) home.findViewById(R.id.mlist), 8, 3);
        BaiDuMapChooseRouteActivity map = follow(home, BaiDuMapChooseRouteActivity.class);
        assertEquals("来院导航", text(map, R.id.top_title));
        final MapController controller = ((MapView) map.findViewById(R.id.bmapView)).getController();
        // The centre stays null until the coordinates are loaded.
        waitFor(() -> controller.getCenter() != null);
        // hospital.data holds longitude 120.155070, latitude 30.274085
        assertEquals(30274085, controller.getCenter().getLatitudeE6(), 10);
        assertEquals(120155070, controller.getCenter().getLongitudeE6(), 10);
    }

    @Test
    public void noCoordinatesFromAServerThatIsDownShowsTheError() throws Exception {
        Field base = RequestBase.class.getDeclaredField("BASE_HTTP_URL");
        base.setAccessible(true);
        Object running = base.get(null);
        // Loopback port 1, where this test expects no server to answer, makes the coordinate
        // request fail.
        base.set(null, "http://127.0.0.1:1/");
        try {
            BaiDuMapChooseRouteActivity map = launch(BaiDuMapChooseRouteActivity.class);
            waitForToast("没有找到数据");
            // After the failed load the map never gets a centre.
            assertNull(((MapView) map.findViewById(R.id.bmapView)).getController().getCenter());
        } finally {
            base.set(null, running);
        }
    }
}
