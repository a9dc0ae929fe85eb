// Stand-in for the Efun SDK (sign-in, billing and platform services, not rebuilt here): the share callback.
package com.talnora.sdk.callback;

import android.os.Bundle;

public interface EfunShareCallback {
    void onShareSuccess(Bundle bundle);

    void onShareFail(Bundle bundle);
}
