// Stand-in for the Egret game engine (a game engine, not rebuilt here). It keeps what the shell
// hands it, and "runs" the installed game: the game is the file
// <egret.runtime.egretRoot>/<egret.runtime.gameId>/game/calls.txt, one call a line (a runtime
// interface's name, a space, then the message), each posted in order to the main thread.
package org.egret.egretframeworknative.engine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EgretGameEngine {
    /** The engine built last. */
    public static EgretGameEngine last;

    public HashMap<String, Object> options;
    public View loadingView;
    public final HashMap<String, Object> runtimeInterfaces = new HashMap<String, Object>();
    public View view;
    /** "created", "running", "paused" or "stopped". */
    public String state = "created";
    /** Game calls posted and not yet run. */
    public int pendingCalls;
    /** What the game received from native code, as "name message". */
    public final List<String> received = new ArrayList<String>();

    public EgretGameEngine() {
        last = this;
    }

    public void game_engine_set_options(HashMap<String, Object> options) {
        this.options = options;
    }

    public void game_engine_set_loading_view(View loadingView) {
        this.loadingView = loadingView;
    }

    public void setRuntimeInterface(String name, Object runtimeInterface) {
        runtimeInterfaces.put(name, runtimeInterface);
    }

    public void game_engine_init(Context context) {
        view = new View(context);
        state = "running";
        File game = new File(options.get("egret.runtime.egretRoot") + "/" + options.get("egret.runtime.gameId"),
                "game/calls.txt");
        List<String> lines;
        try {
            lines = Files.readAllLines(game.toPath(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            System.out.println("egret: no game at " + game);
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        for (final String line : lines) {
            if (line.trim().isEmpty()) {
                continue;
            }
            pendingCalls++;
            main.post(new Runnable() {
                @Override
                public void run() {
                    pendingCalls--;
                    if (!"stopped".equals(state)) {
                        call(line);
                    }
                }
            });
        }
    }

    /** Runs one call of the game, as a line of calls.txt. */
    public void call(String line) {
        int space = line.indexOf(' ');
        String name = space < 0 ? line : line.substring(0, space);
        String message = space < 0 ? "" : line.substring(space + 1);
        Object target = runtimeInterfaces.get(name);
        if (target == null) {
            System.out.println("egret: no runtime interface " + name);
            return;
        }
        try {
            Method callback = target.getClass().getMethod("callback", String.class);
            callback.setAccessible(true);
            callback.invoke(target, message);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
        }
    }

    public View game_engine_get_view() {
        return view;
    }

    public void callEgretInterface(String name, String message) {
        System.out.println(name + " " + message);
        received.add(name + " " + message);
    }

    public void game_engine_onPause() {
        state = "paused";
    }

    public void game_engine_onResume() {
        state = "running";
    }

    public void game_engine_onStop() {
        state = "stopped";
    }
}
