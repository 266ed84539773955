package com.miletra.jkbapp.framework;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResponseTest {

    @Test
    public void aReplyThatCannotBeReadIsNoSuccess() {
        String[] replies = {"<html>Service Unavailable</html>", "{\"Errcode\":0,\"Msg\":\"ok\"}", "{\"Msg\":\"ok\",\"Data\":[]}"};
        for (String reply : replies) {
            assertEquals(reply, -1, new Response(reply).getErrorCode());
        }
    }
}
