/*
 * Checks the watchdog that CheckSecond sets: a game that goes silent after hiding the loading view
 * gets the lan_msg_03 dialog, whose button reloads the game with a fresh download, while a game
 * whose one call is getConfig gets no dialog.
 */
package com.brivinix.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.ViewGroup;

import org.egret.egretframeworknative.engine.EgretGameEngine;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class WatchdogTest {

    @Test
    public void aGameSilentPastCheckSecondIsOfferedAForcedReload() throws Exception {
        // the game hides the loading view, then hangs
        GameRun run = GameRun.started(",\"CheckSecond\":1", "destroySplash ");
        EgretGameEngine first = EgretGameEngine.last;
        assertTrue(GameRun.idleUntil(GameRun.dialogShows("lan_msg_03")));
        run.server.gameFolder = GameRun.game("getConfig ");
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Waits for a new engine, not the hung one, to finish its calls.
        assertTrue(GameRun.idleUntil(() -> EgretGameEngine.last != first && GameRun.gameRan()));
        // Two zip requests show the reload downloaded again though a zip was saved.
        assertEquals(2, run.server.zipRequests.get());
        // the reload shows the loading view again
        assertTrue(((ViewGroup) run.activity.findViewById(ResUtils.getId(run.activity, "rootView"))).getChildAt(1) instanceof LoadingView);
    }

    @Test
    public void aGameThatCallsInTimeGetsNoDialog() throws Exception {
        GameRun run = GameRun.started(",\"CheckSecond\":1", "getConfig ");
        // Two seconds pass a CheckSecond of 1 with no dialog.
        GameRun.idleFor(2000);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
