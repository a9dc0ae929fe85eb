/*
 * EventListener turns the Efun SDK's login and registration callbacks into ads events on the
 * EfunAF singleton, which records each event name. With the channel off, a login with sid 1 gives
 * next_day_login, and the four registration sids 2, 7, 3 and 5 give only three events in order.
 * With the channel on, the same calls give no events.
 */
package com.talnora.os.sdk.listeners;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.talnora.ads.appsflyer.EfunAF;
import com.talnora.os.constant.AppUiConfiguration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

/** Plays the Efun SDK's part: it calls the listener on logins and registrations. */
@RunWith(RobolectricTestRunner.class)
public class EventListenerTest {

    @After
    public void restore() {
        // Both the channel flag and the recorded events are static, so they are reset after each
        // test to keep later tests from seeing this test's state.
        AppUiConfiguration.channelEnable = false;
        EfunAF.getInstance().events.clear();
    }

    @Test
    public void loginsAndRegistrationsSendTheirAdsEvents() {
        Context context = RuntimeEnvironment.getApplication();
        EventListener listener = new EventListener();
        listener.loginEvent(context, 1);
        for (int sid : new int[] {2, 7, 3, 5}) {
            listener.registerEvent(context, sid);
        }
        assertEquals(Arrays.asList("next_day_login", "af_mc_register", "af_efun_register", "af_fb_register"),
                EfunAF.getInstance().events);

        // The events from the first half are cleared so that only calls made with the channel on
        // are counted.
        EfunAF.getInstance().events.clear();
        AppUiConfiguration.channelEnable = true;
        listener.loginEvent(context, 1);
        listener.registerEvent(context, 2);
        assertEquals(Collections.emptyList(), EfunAF.getInstance().events);
    }
}
