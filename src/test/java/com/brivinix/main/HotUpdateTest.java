/*
 * Checks the app's hot update path end to end: the version request, the zip download, unpacking
 * into egret/local/game and the engine start, plus each failure dialog. Each test builds a GameRun
 * and changes the server's version JSON or game folder between launches. It then waits on the main
 * looper for either a finished game or a given dialog. A saved game.zip is reused on an unforced
 * launch, which several tests rely on to count downloads through zipRequests.
 */
package com.brivinix.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.egret.egretframeworknative.engine.EgretGameEngine;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class HotUpdateTest {

    /**
     * Reads a file as UTF-8 text so unpacked contents compare with what the game folder held.
     */
    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void theGameIsDownloadedUnpackedAndStarted() throws Exception {
        File game = GameRun.game("getConfig ");
        // A nested file checks that subfolders survive the zip and the unpacking.
        new File(game, "res").mkdir();
        Files.write(new File(game, "res/a.json").toPath(), "{}".getBytes(StandardCharsets.UTF_8));
        GameRun run = new GameRun(game, "");
        // Only create() runs here so the watcher can be attached before start and resume begin the
        // update.
        run.controller = Robolectric.buildActivity(dfh3Activity.class).create();
        dfh3Activity activity = run.controller.get();
        List<String> tips = new ArrayList<>();
        ((TextView) activity.findViewById(ResUtils.getId(activity, "loading_text"))).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                tips.add(s.toString());
            }
        });
        run.controller.start().postCreate(null).resume().visible();
        assertTrue(GameRun.idleUntil(GameRun::gameRan));
        // The tip passed through the full percentage during the download.
        assertTrue(tips.contains("更新版本中:100%"));
        assertTrue(new File(activity.getFilesDir(), "game.zip").isFile());
        File unpacked = new File(activity.getFilesDir(), "egret/local/game");
        assertEquals("getConfig ", read(new File(unpacked, "calls.txt")));
        assertEquals("{}", read(new File(unpacked, "res/a.json")));
        // The unzipped game is loaded with an empty loader URL, and the update URL comes from the
        // version JSON.
        assertEquals("", EgretGameEngine.last.options.get("egret.runtime.loaderUrl"));
        assertEquals(run.server.url("/update/"), EgretGameEngine.last.options.get("egret.runtime.updateUrl"));
        // CheckSecond is 0 because no extra member replaced the default.
        assertEquals(0, activity.CheckSecond);

        // a zip already there is kept when the update is not forced
        run.server.gameFolder = GameRun.game("showlogin ");
        // Cleared so gameRan() waits for the second launch's engine rather than the first's.
        EgretGameEngine.last = null;
        run.launch();
        assertTrue(GameRun.idleUntil(GameRun::gameRan));
        assertEquals(1, run.server.zipRequests.get());
        assertEquals("getConfig ", read(new File(unpacked, "calls.txt")));
    }

    @Test
    public void aVersionRequestFailingFourTimesShowsItsDialog() throws Exception {
        GameRun run = new GameRun(GameRun.GAME, "");
        // With no version JSON served, the app sends the version request four times before its
        // dialog, and no engine is built.
        run.server.versionJson = null;
        run.launch();
        assertTrue(GameRun.idleUntil(GameRun.dialogShows("lan_msg_09")));
        assertEquals(4, run.server.versionRequests.get());
        assertNull(EgretGameEngine.last);
    }

    @Test
    public void updateErrorsShowTheirDialogs() throws Exception {
        GameRun run = new GameRun(GameRun.GAME, "");
        // A version JSON with no code_url gives the lan_msg_10 dialog.
        run.server.versionJson = "{\"update_url\":\"u\"}";
        run.launch();
        assertTrue(GameRun.idleUntil(GameRun.dialogShows("lan_msg_10")));

        // A code_url that the server does not serve gives the lan_msg_08 dialog.
        run.server.versionJson = "{\"code_url\":\"" + run.server.url("/missing") + "\",\"update_url\":\"u\"}";
        run.launch();
        assertTrue(GameRun.idleUntil(GameRun.dialogShows("lan_msg_08")));

        // a file that is no zip: the dialog's button downloads again, forced
        run.server.versionJson = "{\"code_url\":\"" + run.server.url("/version") + "\",\"update_url\":\"u\"}";
        run.launch();
        assertTrue(GameRun.idleUntil(GameRun.dialogShows("lan_msg_06")));
        assertNull(EgretGameEngine.last);
        // The proper JSON is restored before the click, so the forced download fetches the real
        // game.zip.
        run.server.versionJson = run.json("");
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(GameRun.idleUntil(GameRun::gameRan));
        // Only the forced download asked for /game.zip; the earlier launches pointed elsewhere.
        assertEquals(1, run.server.zipRequests.get());

        // an entry that would land outside the game folder
        File files = run.activity.getFilesDir();
        ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(files, "game.zip")));
        zip.putNextEntry(new ZipEntry("../../evil.txt"));
        zip.write(1);
        zip.close();
        EgretGameEngine.last = null;
        run.launch();
        assertTrue(GameRun.idleUntil(GameRun.dialogShows("lan_msg_11")));
        // Idling a little longer gives any late engine start a chance to show before the null
        // check.
        GameRun.idleFor(100);
        assertNull(EgretGameEngine.last);
        // Unpacked under egret/local/game, ../../evil.txt would resolve to egret/evil.txt, so its
        // absence shows the entry was not written.
        assertFalse(new File(files, "egret/evil.txt").exists());
    }

    @Test
    public void aDownloadCutPartwayLeavesNoZipForTheRetry() throws Exception {
        // Port 0 lets the system pick a free loopback port, read back below for the code_url.
        HttpServer cut = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        cut.createContext("/", exchange -> {
            // A length of 0 makes the response chunked, so the client cannot know where the body
            // should end.
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write(new byte[100]);
            exchange.getResponseBody().flush();
            // Throwing after 100 zero bytes breaks the exchange partway through the body.
            throw new IOException("cut");
        });
        cut.start();
        GameRun run = new GameRun(GameRun.GAME, "");
        run.server.versionJson = "{\"code_url\":\"http://127.0.0.1:" + cut.getAddress().getPort()
                + "/game.zip\",\"update_url\":\"u\"}";
        run.launch();
        assertTrue(GameRun.idleUntil(GameRun.dialogShows("lan_msg_08")));
        // The retry goes to this run's own server, so the cut server is no longer needed.
        cut.stop(0);
        // the dialog's button retries, not forced: the cut download must not count as the zip
        run.server.versionJson = run.json("");
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(GameRun.idleUntil(GameRun::gameRan));
        // One request shows the retry fetched the whole zip instead of treating the 100 cut bytes
        // as already downloaded.
        assertEquals(1, run.server.zipRequests.get());
    }
}
