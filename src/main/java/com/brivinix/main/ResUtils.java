/*
 * Static helpers for an Android app that resolve resource ids by name, report network, carrier and
 * device details, copy text to the clipboard, show toasts and dialogs, and request runtime
 * permissions. Most helpers take their Context from dfh3Activity.getContext(), so that context
 * must exist before they are called; getLayout, getId, getDrawable and isApkInDebug use the
 * context passed in. Permission handling forms a loop: getDeviceId checks hasPermission,
 * dynamicRequestPermission asks the system with request code 0, and onRequestPermissionsResult
 * takes the outcome for code 0 and either resumes through dfh3Activity.reqPermissionsFinish or
 * shows a denial toast.
 */
package com.brivinix.main;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import java.lang.reflect.Method;

public class ResUtils {

    /**
     * 描述:获取资源文件.
     *
     * @param context the context
     * @param id the id
     * @return the layout
     */
    public static int getLayout(Context context, String id) {
        // getIdentifier returns 0 when no layout of that name exists in the app package, so
        // callers should treat 0 as not found.
        return context.getResources().getIdentifier(id, "layout", context.getPackageName());
    }

    public static String getDeviceId(Context context){
        String deviceId = "";
        // Without READ_PHONE_STATE the method returns the empty string at once and starts a
        // request with code 0; the id is only available on a later call, after
        // onRequestPermissionsResult reports the grant. lan_msg_12 is the explanation used if a
        // rationale dialog appears.
        if(hasPermission(new String[] {Manifest.permission.READ_PHONE_STATE}) ) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            deviceId = tm.getDeviceId();
        } else {
            int strId = getAppResource(ResType.RT_STRING,"lan_msg_12");
            dynamicRequestPermission(strId, 0,  new String[]{Manifest.permission.READ_PHONE_STATE});
        }
       return deviceId;
    }

    public static int getId(Context context, String id) {
        return context.getResources().getIdentifier(id, "id", context.getPackageName());
    }

    public static int getDrawable(Context context,String id){
        return context.getResources().getIdentifier(id, "drawable", context.getPackageName());
    }

    public static void debug(String message){
        // Output goes to standard out with the "sdk-dfh3:" prefix and is dropped entirely when
        // GameConfig.DEBUG is false.
        if (GameConfig.DEBUG){
            System.out.println("sdk-dfh3:"+message);
        }
    }

    public static boolean isApkInDebug(Context context) {
        boolean bRet = false;
        try {
            ApplicationInfo info = context.getApplicationInfo();
            // Reads the debuggable bit of the installed application, so it reflects how the
            // package was built rather than GameConfig.DEBUG; any exception is treated as not
            // debuggable.
            bRet =   (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            bRet = false;
        }
        return bRet;
    }

    public static void copyContent(String message)
    {
        debug("copy:"+message);
        ClipboardManager clipboardManager = (ClipboardManager) dfh3Activity.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setText(message);
        // After the copy, a long toast with the lan_msg_06 string, looked up by name, confirms it
        // to the user.
        int strId = getAppResource(ResType.RT_STRING,"lan_msg_06");
        Toast.makeText(dfh3Activity.getContext(), strId, Toast.LENGTH_LONG).show();
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // 信息提示
    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 描述:提示.
     *
     * @param message the message
     */
    public static void showToast(String message) {
        // Both the log line and the toast are suppressed outside debug builds, so this is not a
        // way to show messages users must see.
        if(GameConfig.DEBUG) {
            debug(message);
            Toast.makeText(dfh3Activity.getContext(), message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 判断网络是否连接
     */
    public static boolean isNetworkAvailable() {
            ConnectivityManager cm = (ConnectivityManager) dfh3Activity.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            // A missing ConnectivityManager, no active network, or an active network that is not
            // both connected and in the CONNECTED state all yield false.
            if(cm == null) {
                return false;
            } else {
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                if (activeNetwork != null && activeNetwork.isConnected()) {
                    if (activeNetwork.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
            return false;
    }

    /**
    * 获取运营商信息
    */
    public static int getSimOperatorInfo() {
      TelephonyManager telephonyManager = (TelephonyManager) dfh3Activity.getContext().getSystemService(Context.TELEPHONY_SERVICE);
      String operatorString = telephonyManager.getSimOperator();
      // Maps the SIM operator code string to a small number: 46000 or 46002 give 1, 46003 gives 2,
      // 46001 gives 3, and null, empty or any other code gives 0.
      int iRet = 0;
      if (operatorString != null) {
        // 中国联通 46001
        if (operatorString.equals("46000") || operatorString.equals("46002")) {
          iRet = 1;
        } else if (operatorString.equals("46001")) {
          iRet = 3;
        } else if (operatorString.equals("46003")) {
          iRet = 2;
        }
      }
      return iRet;
    }

    /**
    * 获取当前网络类型
    */
    public static int getNetType()  {
        // Result codes are 0 for no or unrecognised network, 1 for Wi-Fi, and 2, 3 or 4 for the
        // listed mobile subtypes. For example a mobile connection with subtype NETWORK_TYPE_LTE
        // returns 4, while a subtype not listed in the switch, such as HSPA, keeps 0.
        int iRet = 0;
        ConnectivityManager cm = (ConnectivityManager) dfh3Activity.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if(cm != null) {
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            if (netInfo != null) {
                if (netInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    iRet = 1;
                } else if (netInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    int subType = netInfo.getSubtype();
                    switch (subType) {
                        case TelephonyManager.NETWORK_TYPE_CDMA://2G
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                            iRet = 2;
                            break;
                        case TelephonyManager.NETWORK_TYPE_UMTS://3G
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                            iRet = 3;
                            break;
                        case TelephonyManager.NETWORK_TYPE_LTE:
                            iRet = 4;
                            break;
                    }
                }
            }
        }
        return iRet;
    }

    // =============================================================================================
// SerialNumber
// =============================================================================================
  public static String getSerialNumber() {
    String serial = null;
    try {
      // android.os.SystemProperties is a hidden platform class, so it is reached by reflection;
      // invoke passes the Class object as receiver, which is ignored because get is static. Any
      // failure is printed and null is returned.
      Class<?> c = Class.forName("android.os.SystemProperties");
      Method get = c.getMethod("get", String.class);
      serial = (String) get.invoke(c, "ro.serialno");
    } catch (Exception e) {
      e.printStackTrace();
    }
    return serial;
  }

    /**
     * 获取当前Unix时间戳
     */
    public static String getTime() {
        // Integer division truncates milliseconds to whole seconds, e.g. 1700000000999 ms becomes
        // "1700000000".
        long t = System.currentTimeMillis() /1000;
        return String.valueOf(t);
    }


    // =============================================================================================
// 特殊业务
// =============================================================================================
  public static boolean hasPermission(String[] permissionsList) {
    // Returns true only if every listed permission is granted; the loop stops at the first denied
    // one, and an empty array yields true.
    boolean bRet = true;
    for (String permission : permissionsList) {
      if ( ContextCompat.checkSelfPermission(dfh3Activity.getContext(), permission)
              != PackageManager.PERMISSION_GRANTED) {
        bRet = false;
        break;
      }
    }
    return bRet;
  }

  public static void dynamicRequestPermission(int contentDescrId, final int code, final String[] permissions)
  {
    int firstId = getAppResource(ResType.RT_STRING,"lan_sure");
    int secId = getAppResource(ResType.RT_STRING,"lan_cancel");
    // When the system says a rationale should be shown, a dialog with the given message runs first
    // and the request starts only after the user presses the lan_sure button; lan_cancel just
    // closes the dialog with no request. Otherwise the system prompt appears directly. The code is
    // passed unchanged to onRequestPermissionsResult.
    if(ActivityCompat.shouldShowRequestPermissionRationale(dfh3Activity.getContext(),
                                                           Manifest.permission.READ_PHONE_STATE)){
      showDialog(contentDescrId, new ICallback() {
        @Override
        public void callback(Object... message) {
          ActivityCompat.requestPermissions(dfh3Activity.getContext(), permissions, code);
        }
      }, firstId, secId, true);
    } else {
      ActivityCompat.requestPermissions(dfh3Activity.getContext(), permissions, code);
    }
  }

  private static void showDialog(int msgId, final ICallback func, int firstBtnId, int secBtnId, boolean cancelable) {
    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(dfh3Activity.getContext());
    dialogBuilder.setMessage(msgId);
    int titleId = getAppResource(ResType.RT_STRING,"lan_dialogtitle");
    dialogBuilder.setTitle(titleId);
    // 第一个按钮
    dialogBuilder.setPositiveButton(firstBtnId, new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int whichButton) {
        // The positive button only runs the callback, so any follow-up work, such as starting a
        // permission request, belongs in the caller's callback.
        func.callback(null);
      }
    });

    // A second button id of 0 means no negative button; when present its listener is empty, so
    // pressing it only dismisses the dialog.
    if( secBtnId != 0) {
      dialogBuilder.setNegativeButton(secBtnId, new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int whichButton) {
        }
      });
    }
    dialogBuilder.setCancelable(cancelable);
    dialogBuilder.show();
  }

  public static void onRequestPermissionsResult(int requestCode,
                                                String[] permissions, int[] grantResults) {
    switch (requestCode) {
      case 0:
        // Only request code 0 is handled, and only the first result is checked, so in a
        // multi-permission request a grant of the first permission alone counts as success. An
        // empty result array, which the system can deliver when the request is interrupted, is
        // treated as a denial and shows lan_msg_13.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          dfh3Activity.reqPermissionsFinish(requestCode);
        } else {
          int strId = ResUtils.getAppResource(ResType.RT_STRING,"lan_msg_13");
          Toast.makeText(dfh3Activity.getContext(), strId , Toast.LENGTH_LONG).show();
        }
        break;
      default:
        break;
    }
  }


    public static int getAppResource(ResType type, String name) {
    // Each enum value maps to its resource type name; an unmatched type or a missing resource
    // leaves 0.
    int iRet = 0;
    switch (type) {
      case RT_STRING:
        iRet = getResourceId(name,"string");
        break;

      case RT_LAYOUT:
        iRet = getResourceId(name,"layout");
        break;

        case RT_ID:
            iRet = getResourceId(name,"id");
            break;

        case RT_DRAWABLE:
            iRet = getResourceId(name,"drawable");
            break;

      case RT_INTEGER:
        iRet = getResourceId(name,"integer");
        break;
      default:
        break;
    }
    return iRet;
  }

  public static int getResourceId(String name,String type)
  {
    // Returns 0 when dfh3Activity has no context yet instead of throwing, so name lookups made
    // before the activity is ready quietly fail as not found.
    return (dfh3Activity.getContext() == null ? 0 : dfh3Activity.getContext().getResources().getIdentifier(name, type, dfh3Activity.getContext().getPackageName()));
  }

  /**
   * Selects which resource type getAppResource searches; a new value needs a matching case there,
   * or lookups for it return 0.
   */
  public enum ResType
  {
    RT_STRING,RT_LAYOUT,RT_ID,RT_DRAWABLE,RT_INTEGER,
  }
}
