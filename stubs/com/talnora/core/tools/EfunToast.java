// Stand-in for the Efun SDK (sign-in, billing and platform services, not rebuilt here): its toast.
package com.talnora.core.tools;

import android.content.Context;
import android.widget.Toast;

public class EfunToast {
    public static void showS(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
