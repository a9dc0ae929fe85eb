/*
 * Checks dfh3Activity as a whole: the full-screen launch with its loading view and SDK setup, and
 * the no-network dialog. It also covers engine construction for each closeSelf mode, the view
 * order when an engine is rebuilt, the calls the game makes into the shell, key handling and
 * lifecycle forwarding. Each test builds a GameRun, launches and waits on the main looper. While
 * loading, rootView holds the engine view at index 0 and the loading view above it at index 1.
 */
package com.brivinix.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnora.sdk.entrance.EfunSDK;
import com.talnora.sdk.entrance.constant.EfunChannelType;

import org.egret.egretframeworknative.engine.EgretGameEngine;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class dfh3ActivityTest {

    /**
     * The container holding the engine view and, while loading, the loading view.
     */
    private static ViewGroup rootView(dfh3Activity activity) {
        return activity.findViewById(ResUtils.getId(activity, "rootView"));
    }

    /**
     * The loading view's current tip text.
     */
    private static String tip(dfh3Activity activity) {
        TextView tip = activity.findViewById(ResUtils.getId(activity, "loading_text"));
        return tip.getText().toString();
    }

    /** The start: launched as Android does, the app fetches, unpacks and runs the game, which logs in. */
    @Test
    public void launchReachesTheRunningGame() throws Exception {
        GameRun run = new GameRun(GameRun.GAME, "");
        // The SDK answers the game's login with this queued login, uid 7.
        EfunSDK.getInstance().queuedLogins.add(new com.talnora.platform.login.comm.bean.LoginParameters(
                "1000", 7L, "s", 1L, "fb", "head"));
        dfh3Activity activity = run.launch();
        assertTrue(GameRun.idleUntil(GameRun::gameRan));
        assertTrue(new File(activity.getFilesDir(), "egret/local/game/calls.txt").isFile());
        // The game's own calls got replies: config with LanType, the login with uid 7 and a push
        // id naming the package.
        assertTrue(GameRun.received("onGetConfig").contains("\"LanType\""));
        assertTrue(GameRun.received("onLoginSuccess").contains("\"uid\":\"7\""));
        assertTrue(GameRun.received("onGetPushId").contains("\"appName\":\"com.brivinix.main\""));
        // destroySplash: the loading view is gone and the engine view shows
        assertEquals(1, rootView(activity).getChildCount());
        assertSame(EgretGameEngine.last.view, rootView(activity).getChildAt(0));
        assertEquals(View.VISIBLE, EgretGameEngine.last.view.getVisibility());
    }

    @Test
    public void launchIsFullScreenWithTheLoadingViewAndTheSdk() throws Exception {
        GameRun run = new GameRun(GameRun.GAME, "");
        // No version JSON keeps the app on the loading screen, so the launch state can be checked.
        run.server.versionJson = null;
        dfh3Activity activity = run.launch();
        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // The SDK got this activity and the Google channel at launch.
        assertSame(activity, EfunSDK.getInstance().initialActivity);
        assertEquals(EfunChannelType.CHANNEL_GOOGLE, EfunSDK.getInstance().channelType);
        assertTrue(rootView(activity).getChildAt(0) instanceof LoadingView);
        // Before any version reply, the tip shows lan_msg_04.
        assertEquals(GameRun.string("lan_msg_04"), tip(activity));
        // the progress animation runs: its star moves on its own
        View star = ((ViewGroup) activity.findViewById(ResUtils.getId(activity, "progress"))).getChildAt(1);
        int margin = ((RelativeLayout.LayoutParams) star.getLayoutParams()).leftMargin;
        assertTrue(GameRun.idleUntil(() -> ((RelativeLayout.LayoutParams) star.getLayoutParams()).leftMargin != margin));
    }

    @Test
    public void withoutNetworkADialogRetriesUntilTheNetworkIsBack() throws Exception {
        GameRun run = new GameRun(GameRun.GAME, "");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = cm.getActiveNetworkInfo();
        // No active network; the original is kept to restore later.
        shadowOf(cm).setActiveNetworkInfo(null);
        run.launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(GameRun.string("lan_msg_02"), GameRun.dialogMessage());
        assertEquals(GameRun.string("lan_dialogtitle"), String.valueOf(shadowOf(dialog).getTitle()));
        // Not cancelable and with no negative button, the dialog can only be left through its
        // retry button.
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        // still no network: the button shows the dialog again
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        GameRun.idleFor(50);
        assertNotSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
        // Retrying without a network shows a new dialog and sends no version request.
        assertEquals(0, run.server.versionRequests.get());
        shadowOf(cm).setActiveNetworkInfo(network);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // With the network back, the retry sends exactly one version request and the game runs.
        assertTrue(GameRun.idleUntil(() -> run.server.versionRequests.get() == 1));
        assertTrue(GameRun.idleUntil(GameRun::gameRan));
    }

    @Test
    public void closeSelfBuildsTheEngineForEachMode() throws Exception {
        GameRun run = new GameRun(GameRun.GAME, "");
        // Expected loader URLs for modes 1 to 3: the server's version URL, empty, and a fixed zip
        // name.
        String[] loaderUrls = {GameConfig.GameLoaderUrl, "", "game_code_170907200604.zip"};
        for (int mode = 1; mode <= 3; mode++) {
            run.server.versionJson = run.json(",\"closeSelf\":1,\"mode\":" + mode);
            // Cleared so each mode's wait sees the engine that mode built.
            EgretGameEngine.last = null;
            run.launch();
            assertTrue(GameRun.idleUntil(() -> EgretGameEngine.last != null));
            assertEquals(loaderUrls[mode - 1], EgretGameEngine.last.options.get("egret.runtime.loaderUrl"));
            // closeSelf builds the engine with an empty update URL and, as zipRequests shows,
            // downloads nothing.
            assertEquals("", EgretGameEngine.last.options.get("egret.runtime.updateUrl"));
        }
        assertEquals(0, run.server.zipRequests.get());
    }

    @Test
    public void theEngineStartsUnderTheLoadingViewAndARebuildReplacesIt() throws Exception {
        // A game of one empty call, so the engine is built but the loading view stays.
        GameRun run = new GameRun(GameRun.game(""), "");
        dfh3Activity activity = run.launch();
        assertTrue(GameRun.idleUntil(() -> EgretGameEngine.last != null));
        EgretGameEngine first = EgretGameEngine.last;
        assertEquals(new File(activity.getFilesDir(), "egret").getAbsolutePath(),
                first.options.get("egret.runtime.egretRoot"));
        assertEquals("local", first.options.get("egret.runtime.gameId"));
        // Beyond the egret root under the files folder and gameId local, the options hold only the
        // loader and update URLs.
        assertEquals(4, first.options.size());
        assertTrue(first.loadingView instanceof GameLoadingView);
        // These are all the names the game can call, and no others are registered.
        assertEquals(new HashSet<>(Arrays.asList("quitGame", "getConfig", "destroySplash", "setLoadTip", "showlogin",
                "showloginView", "logout", "setGameRoleInfo", "payment", "copyContent", "setSdkInfo", "realAuthen",
                "versionUpdate", "gameShare", "ShareMessage", "onExitGame", "toFacebook")),
                first.runtimeInterfaces.keySet());
        // The engine view lies beneath the loading view until the game hides it.
        assertSame(first.view, rootView(activity).getChildAt(0));
        assertTrue(rootView(activity).getChildAt(1) instanceof LoadingView);
        assertEquals(GameRun.string("lan_msg_05"), tip(activity));

        // Rebuilding stops the old engine and puts the new engine's view at index 0, still under
        // the loading view.
        activity.setLoaderUrl(2);
        assertEquals("stopped", first.state);
        assertNotSame(first, EgretGameEngine.last);
        assertEquals(2, rootView(activity).getChildCount());
        assertSame(EgretGameEngine.last.view, rootView(activity).getChildAt(0));
    }

    @Test
    public void theGamesCallsReachTheShell() throws Exception {
        // setLoadTip changes the tip, copyContent fills the clipboard, and versionUpdate shows a
        // toast and opens the URL.
        GameRun run = GameRun.started("", "setLoadTip 加载中", "copyContent abc",
                "versionUpdate http://127.0.0.1/new.apk");
        dfh3Activity activity = run.activity;
        assertEquals("加载中", tip(activity));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("abc", clipboard.getText().toString());
        assertEquals(GameRun.string("lan_msg_06"), ShadowToast.getTextOfLatestToast());
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://127.0.0.1/new.apk", view.getDataString());

        // quitGame with a message reloads: the zip is fetched again though it is there
        EgretGameEngine first = EgretGameEngine.last;
        // quitGame with a message reloads rather than finishing the activity.
        first.call("quitGame reload");
        assertTrue(GameRun.idleUntil(() -> EgretGameEngine.last != first));
        // Two requests show the reload downloaded the zip again though it was saved.
        assertEquals(2, run.server.zipRequests.get());
        assertEquals("stopped", first.state);
        assertFalse(activity.isFinishing());
        // the new engine's view and the one loading view still shown
        assertEquals(2, rootView(activity).getChildCount());
    }

    @Test
    public void backGoesToTheGameAndOtherKeysToAndroid() throws Exception {
        dfh3Activity activity = GameRun.started("", "").activity;
        // Back is consumed and sent to the game as onKeyEvent with no payload; the activity stays
        // open.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("", GameRun.received("onKeyEvent"));
        assertFalse(activity.isFinishing());
        // Other keys go to Android and send the game nothing, so onKeyEvent stays its only
        // message.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        assertEquals(1, EgretGameEngine.last.received.size());
    }

    @Test
    public void lifecycleReachesTheEngineTheWatchdogAndTheSdk() throws Exception {
        GameRun run = GameRun.started(",\"CheckSecond\":1", "");
        // Pausing pauses the engine and stops the watchdog.
        run.controller.pause();
        assertEquals("paused", EgretGameEngine.last.state);
        // paused, the watchdog is stopped: no dialog past CheckSecond
        GameRun.idleFor(2000);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        run.controller.resume();
        assertEquals("running", EgretGameEngine.last.state);
        // After resume the watchdog runs again and its dialog appears.
        assertTrue(GameRun.idleUntil(GameRun.dialogShows("lan_msg_03")));
        run.controller.pause().stop().destroy();
        // onActivityResult is forwarded to the SDK too, after the lifecycle calls.
        run.activity.onActivityResult(1, 0, null);
        // The first onResume comes from launch's setup, so the SDK saw every step in order.
        assertEquals(Arrays.asList("onResume", "onPause", "onResume", "onPause", "onStop", "onDestroy",
                "onActivityResult"), EfunSDK.getInstance().lifecycle);
    }
}
