// Stand-in for the Efun SDK (sign-in, billing and platform services, not rebuilt here): its entry.
// The login view answers with the logins a run queued, each once, and nothing when none is left;
// account settings answer as a view the player closed; payments answer unpaid; a share succeeds
// only where a run set shareSucceeds. Everything it is handed is kept in the public fields.
package com.talnora.sdk.entrance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.talnora.platform.login.comm.bean.LoginParameters;
import com.talnora.sdk.entrance.constant.EfunChannelType;
import com.talnora.sdk.entrance.entity.EfunLoginEntity;
import com.talnora.sdk.entrance.entity.EfunPayEntity;
import com.talnora.sdk.entrance.entity.EfunPlatformEntity;
import com.talnora.sdk.entrance.entity.EfunSettingEntity;
import com.talnora.sdk.entrance.entity.EfunShareEntity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class EfunSDK {
    private static EfunSDK instance;

    public final LinkedList<LoginParameters> queuedLogins = new LinkedList<LoginParameters>();
    public int loginsAsked;
    public int settingsOpened;
    public EfunChannelType channelType;
    public Activity initialActivity;
    public EfunPlatformEntity shownPlatform;
    public EfunPayEntity payment;
    public boolean shareSucceeds;
    public EfunShareEntity share;
    /** The lifecycle calls, by name: "onResume", "onPause", ... */
    public final List<String> lifecycle = new ArrayList<String>();

    public static synchronized EfunSDK getInstance() {
        if (instance == null) {
            instance = new EfunSDK();
        }
        return instance;
    }

    /** Forgets all a run put in or recorded. */
    public static synchronized void reset() {
        instance = null;
    }

    public void efunChannelType(Activity activity, EfunChannelType type) {
        channelType = type;
    }

    public void initial(Activity activity) {
        initialActivity = activity;
    }

    public void efunLogin(Activity activity, EfunLoginEntity entity) {
        loginsAsked++;
        LoginParameters next = queuedLogins.poll();
        if (next != null) {
            entity.listener.onFinishLoginProcess(next);
        }
    }

    public void efunSystemSetting(Activity activity, EfunSettingEntity entity) {
        settingsOpened++;
        entity.callback.onProcessFinished(0, null);
    }

    public void efunShowPlatform(Activity activity, EfunPlatformEntity entity) {
        shownPlatform = entity;
    }

    public void efunPay(Activity activity, EfunPayEntity entity) {
        payment = entity;
        entity.callback.onPayFailure(new Bundle());
    }

    public void efunShare(Activity activity, EfunShareEntity entity) {
        share = entity;
        if (shareSucceeds) {
            entity.callback.onShareSuccess(new Bundle());
        } else {
            entity.callback.onShareFail(new Bundle());
        }
    }

    public void onResume(Activity activity) {
        lifecycle.add("onResume");
    }

    public void onPause(Activity activity) {
        lifecycle.add("onPause");
    }

    public void onStop(Activity activity) {
        lifecycle.add("onStop");
    }

    public void onDestroy(Activity activity) {
        lifecycle.add("onDestroy");
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        lifecycle.add("onActivityResult");
    }
}
