/*
 * Checks the loading view that the shell shows over the engine: how download and engine progress
 * become the tip's percentage and move the star along the bar, how the bar redraws, and where tip
 * and star sit. Progress reaches it both through dfh3Activity.setLoadProgress and through the
 * GameLoadingView the engine holds. Each test first starts a game of one empty call.
 */
package com.brivinix.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.egret.egretframeworknative.engine.EgretGameEngine;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadingViewTest {

    @Test
    public void progressReachesTheLoadingViewAndMovesTheStar() throws Exception {
        // A game of one empty call, so the engine exists and has finished before the view is
        // driven.
        dfh3Activity activity = GameRun.started("", "").activity;
        TextView tip = activity.findViewById(ResUtils.getId(activity, "loading_text"));
        View star = ((ViewGroup) activity.findViewById(ResUtils.getId(activity, "progress"))).getChildAt(1);

        // 30 of 120 is 25%.
        activity.setLoadProgress(30, 120);
        assertEquals("更新版本中:25%", tip.getText().toString());
        GameRun.idleFor(100); // the stopped animation's last steps
        GameLoadingView loading = (GameLoadingView) EgretGameEngine.last.loadingView;
        // 40.7 shows as 40: the fraction is dropped, not rounded.
        loading.onProgress(40.7f);
        assertEquals("更新版本中:40%", tip.getText().toString());
        int at40 = ((RelativeLayout.LayoutParams) star.getLayoutParams()).leftMargin;
        loading.onGameZipUpdateProgress(60f);
        assertEquals("更新版本中:60%", tip.getText().toString());
        int at60 = ((RelativeLayout.LayoutParams) star.getLayoutParams()).leftMargin;
        assertEquals(View.VISIBLE, star.getVisibility());
        // Higher progress places the star further right on the bar.
        assertTrue(at60 > at40);

        // the animation starts again
        loading.onGameZipUpdateSuccess();
        // Success clears the tip text.
        assertEquals("", tip.getText().toString());
        // The margin changes with no further progress, so the animation moves the star again.
        assertTrue(GameRun.idleUntil(() -> ((RelativeLayout.LayoutParams) star.getLayoutParams()).leftMargin != at60));

        // a download's progress posted just before the game hides the loading view
        Thread download = new Thread(() -> activity.setLoadProgress(1, 2));
        download.start();
        download.join();
        EgretGameEngine.last.call("destroySplash ");
        // Idling runs that late update, which must not reattach the tip.
        GameRun.idleFor(50);
        assertFalse(tip.isAttachedToWindow());
    }

    @Test
    public void aDrawAtTheSameProgressKeepsTheBarImage() throws Exception {
        dfh3Activity activity = GameRun.started("", "").activity;
        ViewGroup progress = activity.findViewById(ResUtils.getId(activity, "progress"));
        ImageView bar = (ImageView) progress.getChildAt(0);
        // 45 of 180 is again 25%; idling lays out the views so the bar has a size to draw at.
        activity.setLoadProgress(45, 180);
        GameRun.idleFor(100);
        Canvas canvas = new Canvas(Bitmap.createBitmap(progress.getWidth(), progress.getHeight(), Bitmap.Config.ARGB_8888));
        bar.draw(canvas);
        Drawable drawn = bar.getDrawable();
        bar.draw(canvas);
        // The second draw at unchanged progress leaves the same drawable in the bar.
        assertSame(drawn, bar.getDrawable());
    }

    @Test
    public void theTipShowsUnderTheBarInsideTheWindowAndTheStarRidesOnTheBar() throws Exception {
        dfh3Activity activity = GameRun.started("", "").activity;
        View window = activity.getWindow().getDecorView();
        TextView tip = activity.findViewById(ResUtils.getId(activity, "loading_text"));
        ViewGroup progress = activity.findViewById(ResUtils.getId(activity, "progress"));
        View star = progress.getChildAt(1);

        activity.setLoadProgress(45, 180);
        GameRun.idleFor(100);
        int[] tipAt = new int[2];
        int[] progressAt = new int[2];
        tip.getLocationInWindow(tipAt);
        progress.getLocationInWindow(progressAt);
        assertTrue(tip.getHeight() > 0);
        assertTrue(tipAt[0] >= 0 && tipAt[0] + tip.getWidth() <= window.getWidth());
        // The tip starts at or below the bar's bottom and ends inside the window.
        assertTrue(tipAt[1] >= progressAt[1] + progress.getHeight() && tipAt[1] + tip.getHeight() <= window.getHeight());
        assertTrue(progress.getHeight() <= star.getHeight());
        // Together with the line above, this forces the star to be exactly as tall as the bar and
        // to lie inside it.
        assertTrue(star.getTop() >= 0 && star.getBottom() <= progress.getHeight());
    }
}
