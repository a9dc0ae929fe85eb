// Stand-in for the Efun SDK (sign-in, billing and platform services, not rebuilt here): its channel setting, off unless a run sets it.
package com.talnora.os.constant;

import android.content.Context;

public class AppUiConfiguration {
    public static boolean channelEnable = false;

    public static boolean getChannelEnable(Context context) {
        return channelEnable;
    }
}
