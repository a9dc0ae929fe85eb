/*
 * Drives EfunSdkImpl with the calls the game makes ("getConfig", "showlogin", "logout",
 * "setGameRoleInfo", "payment", "ShareMessage" and others). Each is sent as "name argument" into
 * EgretGameEngine.last, and the test checks what reaches the EfunSDK singleton and what the game
 * hears back. The singleton records what it was asked: queued login answers, counts of login and
 * settings views opened, and the last platform, payment and share entities. A login answer is
 * queued before the call that opens the login view, and its code decides whether the game is told
 * onLoginSuccess.
 */
package com.brivinix.sdk.efun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brivinix.main.GameRun;
import com.talnora.platform.login.comm.bean.LoginParameters;
import com.talnora.sdk.entrance.EfunSDK;
import com.talnora.sdk.entrance.entity.EfunPayEntity;
import com.talnora.sdk.entrance.entity.EfunPlatformEntity;

import org.egret.egretframeworknative.engine.EgretGameEngine;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class EfunSdkImplTest {
    private EfunSDK efun;

    @Before
    public void runTheGame() throws Exception {
        GameRun.started("", "");
        efun = EfunSDK.getInstance();
    }

    private static void game(String call) {
        EgretGameEngine.last.call(call);
    }

    /**
     * Queues the answer for the next login view. The uid makes the other fields distinct: uid 2
     * gives sign2, fb2 and a head url ending in /2, with the timestamp always 1500000000.
     */
    private void queueLogin(String code, long uid) {
        efun.queuedLogins.add(new LoginParameters(code, uid, "sign" + uid, 1500000000L, "fb" + uid, "http://127.0.0.1/" + uid));
    }

    /**
     * Counts every onLoginSuccess the engine has recorded, including earlier ones, so the
     * assertions below track a running total.
     */
    private static int logins() {
        int count = 0;
        for (String call : EgretGameEngine.last.received) {
            if (call.startsWith("onLoginSuccess ")) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void loginCodesDecideWhatTheGameHears() throws Exception {
        // getConfig must answer exactly these five keys; an added or missing key fails the test.
        game("getConfig ");
        assertEquals(new HashSet<>(Arrays.asList("DEBUG", "device", "LanType", "SDKChannel", "loginAfterGameInit")),
                keys(new JSONObject(GameRun.received("onGetConfig"))));

        // a login before the game called showlogin is not heard
        queueLogin("1000", 1);
        game("showloginView ");
        assertEquals(0, logins());

        queueLogin("1000", 2);
        game("showlogin ");
        JSONObject login = new JSONObject(GameRun.received("onLoginSuccess"));
        assertEquals("2", login.getString("uid"));
        assertEquals("sign2", login.getString("sign"));
        assertEquals("1500000000", login.getString("timestamp"));
        assertEquals("http://127.0.0.1/2", login.getString("headurl"));
        // Is_Dollar, switch and platform are expected to be fixed values that do not come from the
        // queued login.
        assertTrue(login.getBoolean("Is_Dollar"));
        assertFalse(login.getBoolean("switch"));
        assertEquals("gtefun", login.getString("platform"));
        // Trace: showloginView opened the view and used up the uid 1 answer, which the game never
        // heard, and showlogin opened it a second time for uid 2, so the count is 2.
        assertEquals(2, efun.loginsAsked);

        // Code 1006 is expected to count as a successful login, just like 1000.
        queueLogin("1006", 3);
        game("showlogin ");
        assertEquals("3", new JSONObject(GameRun.received("onLoginSuccess")).getString("uid"));

        // 1101 opens the login view again
        queueLogin("1101", 0);
        queueLogin("1000", 4);
        game("showlogin ");
        // The 1101 answer reopens the view, which takes the 1000 answer: views go from 3 to 5, and
        // only uid 4 is heard, so logins go from 2 to 3.
        assertEquals(5, efun.loginsAsked);
        assertEquals(3, logins());

        // Code 1001 is not treated as a success: the view opens a sixth time, but the login count
        // stays at 3.
        queueLogin("1001", 5);
        game("showlogin ");
        assertEquals(3, logins());
    }

    private static HashSet<String> keys(JSONObject object) {
        HashSet<String> keys = new HashSet<>();
        object.keys().forEachRemaining(keys::add);
        return keys;
    }

    @Test
    public void logoutOpensTheSettingsThenTheLogin() {
        // The first showlogin finds no queued answer, so one view opens and nothing is heard.
        // Logout then opens the settings (1), which lead to a second login view that takes the uid
        // 8 answer: 2 views and 1 login.
        game("showlogin ");
        queueLogin("1000", 8);
        game("logout ");
        assertEquals(1, efun.settingsOpened);
        assertEquals(2, efun.loginsAsked);
        assertEquals(1, logins());
    }

    @Test
    public void roleInfoShowsThePlatformForTheLastLogin() {
        queueLogin("1000", 9);
        game("showlogin ");
        // Without gameRoleName no platform is expected to be shown.
        game("setGameRoleInfo {\"serverID\":\"s1\",\"gameRoleID\":\"r1\",\"gameRoleLevel\":\"30\"}");
        assertNull(efun.shownPlatform);
        game("setGameRoleInfo {\"serverID\":\"s1\",\"gameRoleID\":\"r1\",\"gameRoleName\":\"阿明\",\"gameRoleLevel\":\"30\"}");
        EfunPlatformEntity platform = efun.shownPlatform;
        // The userId 9 comes from the last login and not from the role message, which carries
        // none.
        assertEquals(Arrays.asList("9", "s1", "r1", "阿明", "30"), Arrays.asList(platform.userId, platform.serverCode,
                platform.roleId, platform.roleName, platform.roleLevel));
    }

    @Test
    public void paymentHandsTheOrderToEfunPay() {
        String order = "\"userId\":\"9\",\"serverCode\":\"s1\",\"roleid\":\"r1\",\"roleName\":\"阿明\","
                + "\"roleLevel\":\"30\",\"remark\":\"order-1\"";
        // An order without productId is expected never to reach the payment.
        game("payment {" + order + "}");
        assertNull(efun.payment);
        game("payment {" + order + ",\"productId\":\"gem60\"}");
        EfunPayEntity pay = efun.payment;
        assertEquals(Arrays.asList("9", "s1", "r1", "阿明", "30", "order-1", "gem60"), Arrays.asList(pay.userId,
                pay.serverCode, pay.roleId, pay.roleName, pay.roleLevel, pay.remark, pay.productId));
    }

    @Test
    public void shareTellsTheGameOnlyOfSuccess() {
        String share = "ShareMessage {\"title\":\"来玩\",\"desc\":\"一起\",\"cusTxt\":\"x\"}";
        // shareSucceeds starts false, so the share fails: the game gets no ShareMessageSuccess,
        // and the only trace is the "onShareFail" toast.
        game(share);
        assertEquals("来玩", efun.share.title);
        assertEquals("一起", efun.share.desc);
        assertEquals("onShareFail", ShadowToast.getTextOfLatestToast());
        assertNull(GameRun.received("ShareMessageSuccess"));
        efun.shareSucceeds = true;
        game(share);
        // A successful share sends ShareMessageSuccess with an empty argument.
        assertEquals("", GameRun.received("ShareMessageSuccess"));
    }

    @Test
    public void theOtherCallsReachTheSdkQuietly() {
        // These three calls are expected to reach the SDK without sending anything back to the
        // game.
        game("setSdkInfo {}");
        game("realAuthen {}");
        game("gameShare {}");
        assertTrue(EgretGameEngine.last.received.isEmpty());
    }
}
