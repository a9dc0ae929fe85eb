/*
 * Runs one full launch against the default game folder, lets the game log in with a queued login,
 * and prints what happened instead of asserting it: request counts, the saved zip's size, the
 * unpacked files, the engine's options and every message the game received.
 */
package com.brivinix.main;

import com.talnora.platform.login.comm.bean.LoginParameters;
import com.talnora.sdk.entrance.EfunSDK;

import org.egret.egretframeworknative.engine.EgretGameEngine;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** The start: mvn -q test -Dtest=GameStart. Launches the app as Android does, against the stand-in update server. */
@RunWith(RobolectricTestRunner.class)
public class GameStart {
    @Test
    public void start() throws Exception {
        GameRun run = new GameRun(GameRun.GAME, "");
        System.out.println("update server: " + GameConfig.GameLoaderUrl);
        // The SDK hands this login back when the game asks to log in; its timestamp is the current
        // time in seconds.
        EfunSDK.getInstance().queuedLogins.add(new LoginParameters("1000", 10001L, "player-sign",
                System.currentTimeMillis() / 1000, "fb10001", "http://127.0.0.1/head.png"));
        dfh3Activity activity = run.launch();
        // A false result after about 20 seconds is printed rather than failed, so the report still
        // runs.
        boolean ran = GameRun.idleUntil(GameRun::gameRan);
        File files = activity.getFilesDir();
        System.out.println("version requests: " + run.server.versionRequests + ", zip downloads: " + run.server.zipRequests);
        System.out.println("zip saved: " + new File(files, "game.zip").length() + " bytes");
        System.out.println("unpacked: " + String.join(", ", new File(files, "egret/local/game").list()));
        if (EgretGameEngine.last != null) {
            System.out.println("engine options: " + EgretGameEngine.last.options);
            System.out.println("the game received:");
            for (String call : EgretGameEngine.last.received) {
                System.out.println("  " + call);
            }
        }
        System.out.println(ran ? "the game's calls have all run" : "the game did not finish in time");
        // The server is stopped only at the end, after all its counters are read.
        run.server.stop();
    }
}
