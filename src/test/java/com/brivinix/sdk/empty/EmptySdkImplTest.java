/*
 * Runs a whole game on the empty SDK. GameRun.game builds a game that calls showlogin and then
 * logout, SD_TYPE is switched to empty before launch, and the test idles until the game has run.
 * It then expects the fixed login of testuser01, a push-id message naming the app package, and a
 * logout answer with an empty argument.
 */
package com.brivinix.sdk.empty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brivinix.main.GameRun;
import com.brivinix.sdk.SdkCfg;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EmptySdkImplTest {

    /**
     * SD_TYPE is static, and efun is the value the other tests assume, so it is put back even
     * after a failure.
     */
    @After
    public void restore() {
        SdkCfg.SD_TYPE = SdkCfg.efun;
    }

    @Test
    public void showloginLogsInTheTestUserAndLogoutLogsOut() throws Exception {
        GameRun run = new GameRun(GameRun.game("showlogin ", "logout "), "");
        SdkCfg.SD_TYPE = SdkCfg.empty;
        run.launch();
        assertTrue(GameRun.idleUntil(GameRun::gameRan));
        JSONObject login = new JSONObject(GameRun.received("onLoginSuccess"));
        assertEquals("testuser01", login.getString("uid"));
        assertTrue(login.getBoolean("IsApkTest"));
        assertEquals("android", login.getString("os"));
        assertEquals("com.brivinix.main", new JSONObject(GameRun.received("onGetPushId")).getString("appName"));
        assertEquals("", GameRun.received("onLogoutSuccess"));
    }
}
