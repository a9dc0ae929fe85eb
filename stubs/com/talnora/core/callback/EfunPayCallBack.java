// Stand-in for the Efun SDK (sign-in, billing and platform services, not rebuilt here): the payment callback.
package com.talnora.core.callback;

import android.os.Bundle;

public interface EfunPayCallBack {
    void onPaySuccess(Bundle bundle);

    void onPayFailure(Bundle bundle);
}
