/*
 * Drives the app's activity through Robolectric against a local update server and waits on the
 * main looper for the game engine to finish. The constructor resets static engine, SDK and config
 * state, then serves a version JSON that points the app at this server's zip and update paths.
 * launch() must follow it to start an activity. idleUntil runs queued main-thread work and sleeps
 * between checks so background downloads can finish. The static helpers read EgretGameEngine.last,
 * the latest engine built, to tell whether the game's calls have run and what it was sent.
 */
package com.brivinix.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.brivinix.sdk.SdkCfg;
import com.brivinix.server.UpdateServer;
import com.talnora.invite.facebook.EfunFacebookSDKApi;
import com.talnora.sdk.entrance.EfunSDK;

import org.egret.egretframeworknative.engine.EgretGameEngine;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

/** Launches dfh3Activity against the stand-in update server and runs the main looper. */
public class GameRun {
    /**
     * A relative path, so it resolves against the working directory the tests run from.
     */
    public static final File GAME = new File("stubs/game");
    /**
     * Built by the constructor; tests change its versionJson and gameFolder between launches and
     * read its request counters.
     */
    public final UpdateServer server;
    /**
     * Both stay null until launch(), and each launch replaces them with a new activity.
     */
    public ActivityController<dfh3Activity> controller;
    public dfh3Activity activity;

    /**
     * Serves gameFolder, with a version JSON naming it; extra adds JSON members, such as
     * ,"CheckSecond":1 (0, no watchdog, unless given).
     */
    public GameRun(File gameFolder, String extra) throws Exception {
        // Static settings persist across tests in one JVM, so each run sets them again before
        // anything launches.
        SdkCfg.SD_TYPE = SdkCfg.efun;
        GameConfig.APKTEST = false;
        // Clearing the last engine keeps gameRan() false until this run builds a new one.
        EgretGameEngine.last = null;
        EfunSDK.reset();
        EfunFacebookSDKApi.reset();
        server = new UpdateServer(null, gameFolder);
        // The default CheckSecond comes first, so extra must begin with a comma to add members
        // after it.
        server.versionJson = json(",\"CheckSecond\":0" + extra);
        // Every launch reads this URL for its version request, which is what sends the app to this
        // server.
        GameConfig.GameLoaderUrl = server.url("/version");
    }

    /** A version JSON, after some text, naming this server's zip; extra adds members. */
    public String json(String extra) {
        // For example json("") gives
        // version:{"code_url":"<server>/game.zip","update_url":"<server>/update/"}, with the
        // object after a text prefix.
        return "version:{\"code_url\":\"" + server.url("/game.zip") + "\",\"update_url\":\""
                + server.url("/update/") + "\"" + extra + "}";
    }

    /** A game folder whose calls.txt holds these lines. */
    public static File game(String... calls) throws Exception {
        File folder = Files.createTempDirectory("game").toFile();
        // Lines are joined with no trailing newline, so game("getConfig ") writes exactly the text
        // the tests read back.
        Files.write(new File(folder, "calls.txt").toPath(), String.join("\n", calls).getBytes(StandardCharsets.UTF_8));
        return folder;
    }

    /** Launches against a game of these calls and runs the main looper until they have run. */
    public static GameRun started(String extra, String... calls) throws Exception {
        GameRun run = new GameRun(game(calls), extra);
        run.launch();
        // Failing here stops a test before its own assertions run against an engine that never
        // finished.
        if (!idleUntil(GameRun::gameRan)) {
            throw new AssertionError("the game did not run");
        }
        return run;
    }

    public dfh3Activity launch() {
        // setup() runs create, start, postCreate, resume and visible in turn, so the version
        // request starts here.
        controller = Robolectric.buildActivity(dfh3Activity.class).setup();
        activity = controller.get();
        return activity;
    }

    /** Runs the main looper until the condition holds, for 20 seconds at most. */
    public static boolean idleUntil(BooleanSupplier condition) throws InterruptedException {
        // 2000 rounds of at least 10 ms bound the wait to about 20 seconds; on timeout false is
        // returned, not thrown.
        for (int i = 0; i < 2000; i++) {
            // Idling before the check lets posted work run first, so a condition met by queued
            // tasks holds on the first round.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            // Sleeping, not just idling, gives background threads such as downloads time to post
            // their results.
            Thread.sleep(10);
        }
        return false;
    }

    /** Runs the main looper for this long. */
    public static void idleFor(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        // Since idleUntil gives up after its 2000 rounds, waits longer than about 20 seconds end
        // early.
        idleUntil(() -> System.currentTimeMillis() >= end);
    }

    /** True once an engine runs and the game's calls have all run. */
    public static boolean gameRan() {
        // pendingCalls of 0 alone is not enough: an engine must exist, which the constructor's
        // reset makes a fresh check.
        return EgretGameEngine.last != null && EgretGameEngine.last.pendingCalls == 0;
    }

    /** The last message the game received under this name, or null. */
    public static String received(String name) {
        String found = null;
        // EgretGameEngine.last must be set, or this loop throws NullPointerException.
        for (String call : EgretGameEngine.last.received) {
            // The trailing space stops a name matching a longer one, so onLogin never matches
            // onLoginSuccess; a later match overwrites an earlier one.
            if (call.startsWith(name + " ")) {
                // For example "onKeyEvent " yields an empty string, while a name never sent leaves
                // null.
                found = call.substring(name.length() + 1);
            }
        }
        return found;
    }

    public static String string(String name) {
        // Looks the resource id up by name through ResUtils, so tests compare with the text the
        // app itself shows.
        return RuntimeEnvironment.getApplication().getString(ResUtils.getAppResource(ResUtils.ResType.RT_STRING, name));
    }

    /** The message of the latest dialog, or null. */
    public static String dialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null ? null : String.valueOf(shadowOf(dialog).getMessage());
    }

    /** True once the latest dialog shows this string resource. */
    public static BooleanSupplier dialogShows(String name) {
        // Evaluated afresh on each idleUntil round; with no dialog, the message is null and the
        // result false.
        return () -> string(name).equals(dialogMessage());
    }
}
