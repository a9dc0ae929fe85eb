// Stand-in for the Efun SDK (sign-in, billing and platform services, not rebuilt here): the listener it calls on logins and registrations.
package com.talnora.os.control;

import android.content.Context;

public abstract class AdsEventListener {
    public abstract void loginEvent(Context activity, int event_sid);

    public abstract void registerEvent(Context activity, int event_sid);
}
