// Stand-in for the Efun SDK (sign-in, billing and platform services, not rebuilt here): its ads events. It keeps the name of each event it is given.
package com.talnora.ads.appsflyer;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class EfunAF {
    private static EfunAF instance;

    public final List<String> events = new ArrayList<String>();

    public static synchronized EfunAF getInstance() {
        if (instance == null) {
            instance = new EfunAF();
        }
        return instance;
    }

    public void addNextDayLoginEvent(Context context) {
        events.add("next_day_login");
    }

    public void addRegisterEvent(Context context, String eventName) {
        events.add(eventName);
    }
}
