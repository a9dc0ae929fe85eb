// Stand-in for the Efun SDK (sign-in, billing and platform services, not rebuilt here): its log.
package com.talnora.core.tools;

import android.util.Log;

public class EfunLogUtil {
    public static void logI(String message) {
        logI("efun", message);
    }

    public static void logI(String tag, String message) {
        Log.i(tag, message);
    }
}
