/*
 * Hosts a game built on the Egret native engine inside a full-screen activity, with a loading view
 * kept on top until the game says it is ready. onCreate creates the SDK wrapper, inflates the
 * layout, adds the loading view and calls initGameEngine, which checks the network and starts a
 * HotUpdate version check. The engine itself is built in laterInitGameEngine from the current
 * loaderUrl and updateUrl. The game calls into Java through named runtime interfaces registered in
 * setInterfaces, and Java answers through callEgretInterface. A one-shot watchdog shows a retry
 * dialog if the game has not asked for login or config within CheckSecond seconds.
 */
package com.brivinix.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.brivinix.sdk.SdkBase;

import java.io.File;
import java.util.HashMap;

import org.egret.egretframeworknative.engine.EgretGameEngine;
import org.json.JSONStringer;

public class dfh3Activity extends Activity {
    /**
     * Set in onCreate to the newly created instance; it is null before the first onCreate.
     */
    public static dfh3Activity m_pContext;
    public static dfh3Activity getContext(){
        return m_pContext;
    }
    private static final String EGRET_ROOT = "egret";
    /**
     * Becomes loaderUrl only in the default branches of setLoaderUrl and setLoaderUrlSelf, that
     * is, for a mode other than 1 or 2.
     */
    private static final String EGRET_PUBLISH_ZIP="game_code_170907200604.zip";
    /**
     * Never changed in this class, so getGameOptions does not add the plugin options.
     */
    private boolean bUsingPlugin = false;
    protected static final String TAG = "dfh3_apk";
    private EgretGameEngine gameEngine;
    private String egretRoot;
    private String gameId;
    public String loaderUrl;
    public String updateUrl;
    /**
     * Seconds the watchdog sleeps before it checks isShowLogin; 0 or less turns the check off.
     * With 50 the thread sleeps 50 * 1000 = 50000 ms.
     */
    public int CheckSecond = 50;
    private LoadingView m_pLoadingView;
    private DFHProgressView m_pProgressLoadingView;
    private View gameEngineView;
    /**
     * Set to true by the getConfig and showlogin calls. Once it is true, initGameEngine returns at
     * once and the watchdog reports a normal run. Only forceUpdate sets it back to false.
     */
    private boolean isShowLogin = false;
    private RelativeLayout rootView;
    /**
     * Static so that the static reqPermissionsFinish can reach it. Each lifecycle forward
     * dereferences it, so they depend on onCreate having created it.
     */
    private static SdkBase gameSdk = null;
    private CheckGameThread m_pCheckGameThread = null;
    /**
     * Written on the UI thread in onPause and onResume, and also read by the watchdog thread.
     */
    private boolean isPaused = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        m_pContext = this;
        GameConfig.APP_NAME = this.getPackageName();
        // This only turns DEBUG off for a non-debug build; nothing here turns it on.
        if(!ResUtils.isApkInDebug(this))
        {
            GameConfig.DEBUG = false;
        }
        ResUtils.debug("启动游戏:");
        // Window features must be requested before content is added, so this comes before
        // setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN ,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏

        // Created, notified and initialised before any engine exists, because engine callbacks and
        // lifecycle methods call into gameSdk.
        gameSdk = SdkBase.createSdk();
        gameSdk.onCreate(this);
        gameSdk.initNotifier(this);
        gameSdk.sdkInit(this);

        setContentView(ResUtils.getLayout(this, "activity_main"));
        rootView = this.findViewById(ResUtils.getId(this, "rootView"));

        // The loading view has to exist first, since initGameEngine sets its tip and
        // laterInitGameEngine drives its progress.
        initLoadView();
        initGameEngine(false);


        //隐藏虚拟按键
        Window _window = getWindow();
        WindowManager.LayoutParams params = _window.getAttributes();
        // Hides the navigation bar at startup; hideBottomUIMenu later applies the sticky immersive
        // flags on newer APIs.
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
        _window.setAttributes(params);
    }

    /**
     * Adds a full-screen LoadingView to rootView. The engine view is inserted later at index 0, so
     * it lies beneath this view.
     */
    private void initLoadView(){
        m_pLoadingView = new LoadingView(this);
        m_pLoadingView.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT));
        rootView.addView(m_pLoadingView);
        m_pLoadingView.startProgress();
    }

    /**
     * Reached when the game calls quitGame with a non-empty message. isShowLogin is cleared first,
     * otherwise initGameEngine would return without reloading.
     */
    private void forceUpdate(){
        // A loading view still shown is kept, so no second one covers the game.
        if(m_pLoadingView == null) initLoadView();
        isShowLogin = false;
        initGameEngine(true);
    }

    /**
     * Returns at once after the game has asked for login or config. With no network it shows a
     * dialog whose button calls this again with the same isForce, so the prompt repeats until a
     * network is found.
     */
    private void initGameEngine(boolean isForce) {
        if(isShowLogin) return;
        if(!ResUtils.isNetworkAvailable())
        {
            int tipId = ResUtils.getAppResource(ResUtils.ResType.RT_STRING, "lan_msg_02");
            showNetworkTip(tipId, false);
            return;
        }
        int tipID = ResUtils.getAppResource(ResUtils.ResType.RT_STRING, "lan_msg_04");
        // A reload after "destroySplash" shows the loading view again.
        if(m_pLoadingView == null) initLoadView();
        m_pLoadingView.setLoadTip(tipID);

        ResUtils.debug("initGameEngine");
        // Engine root resolves to the "egret" folder under the app's private files directory.
        egretRoot = new File(getFilesDir(), EGRET_ROOT).getAbsolutePath();
        gameId = "local";

        if(GameConfig.DEBUG && !isForce){
            setLoaderUrlSelf(1, isForce);
        }else{
            setLoaderUrlSelf(1, isForce);
        }
    }


    /**
     * Builds or rebuilds the engine. Any old engine is stopped and its view removed first, so
     * rootView holds at most one engine view. m_pLoadingView must be non-null here; initGameEngine
     * creates it when it is missing.
     */
    public void laterInitGameEngine() {
        if(gameEngine != null && gameEngineView != null){
            gameEngine.game_engine_onStop();
            gameEngine = null;
            rootView.removeView(gameEngineView);
        }

        ResUtils.debug("laterInitGameEngine");
        hideBottomUIMenu();

        m_pLoadingView.startProgress();
        int tipID = ResUtils.getAppResource(ResUtils.ResType.RT_STRING, "lan_msg_05");
        m_pLoadingView.setLoadTip(tipID);
        gameEngine = new EgretGameEngine();
        HashMap<String, Object> options = getGameOptions();
        // Options read loaderUrl and updateUrl as they are now, so these must be set before this
        // method runs.
        gameEngine.game_engine_set_options(options);
        gameEngine.game_engine_set_loading_view(new GameLoadingView(this, m_pLoadingView));
        setInterfaces();
        gameEngine.game_engine_init(this);
        gameEngineView = gameEngine.game_engine_get_view();

        // Index 0 places the engine view under the loading view, which covers it until
        // destroySplash removes it.
        rootView.addView(gameEngineView, 0, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT));

        // Starts the watchdog for this engine; any earlier watchdog is stopped inside
        // checkGameRunNormal.
        checkGameRunNormal();
    }

    /**
     * Only sets the stop flag. A sleeping thread is not interrupted and sees the flag when it
     * wakes, then returns without acting.
     */
    private void stopCheckGameRun(){
        if(m_pCheckGameThread != null){
            m_pCheckGameThread.stopThread();
            m_pCheckGameThread = null;
        }
    }

    /**
     * Does not start a watchdog if login was already shown, CheckSecond is 0 or less, no engine
     * view exists, or the activity is paused. onResume calls this again, so a paused start is
     * retried on resume.
     */
    private void checkGameRunNormal() {
        stopCheckGameRun();
        if(isShowLogin || CheckSecond <= 0 || gameEngineView == null || m_pCheckGameThread != null){
            ResUtils.debug("checkGameRunNormal:" + isShowLogin + ":" + CheckSecond);
            if(gameEngineView == null){
                ResUtils.debug("this.gameEngineView == null");
            }
            if(m_pCheckGameThread != null){
                ResUtils.debug("this.m_pCheckGameThread != null");
            }
            return;
        }
        if(isPaused){
            ResUtils.debug("checkGameRunNormal 主线程暂停中");
        }
        else{
            m_pCheckGameThread = new CheckGameThread();
            (new Thread(m_pCheckGameThread)).start();
        }
    }
    /**
     * One-shot check. After sleeping CheckSecond seconds it does nothing if stopped or paused.
     * Otherwise, if isShowLogin is still false, it shows the lan_msg_03 dialog with isForce true.
     * Example: CheckSecond 50 and no getConfig or showlogin call within 50 s leads to a dialog
     * whose button runs initGameEngine(true).
     */
    public class CheckGameThread implements Runnable {
        /**
         * volatile so that a stopThread call on the UI thread is seen by the worker thread after
         * its sleep.
         */
        private volatile boolean m_bIsStop = false;
        public void stopThread(){
            ResUtils.debug("stopThread");
            m_bIsStop = true;
        }
        public void run() {
            try {
                ResUtils.debug("CheckSecond:"+CheckSecond);
                Thread.sleep(CheckSecond * 1000);
                if(m_bIsStop){
                    ResUtils.debug("CheckGameThread 已停止");
                    return;
                }
                if(isPaused){
                    ResUtils.debug("CheckGameThread 主线程暂停中");
                }else{
                    if(!isShowLogin){
                        ResUtils.debug("游戏不正常运行");
                        // This runs on the worker thread; showNetworkTipWithKey posts the dialog
                        // to the UI thread.
                        showNetworkTipWithKey("lan_msg_03", true);
                    }else{
                        ResUtils.debug("游戏正常运行");
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Mode 1 only starts the HotUpdate check and leaves the engine unbuilt here. Other modes set
     * the URLs and build the engine at once. Both calls in initGameEngine pass 1.
     */
    private void setLoaderUrlSelf(int mode, boolean isForce){
        switch(mode)
        {
            case 1:
                new HotUpdate(GameConfig.GameLoaderUrl, isForce).checkVersion();
                break;
            case 2:
                loaderUrl = "";
                updateUrl = "";
                break;
            default:
                loaderUrl =  EGRET_PUBLISH_ZIP;
                updateUrl = "";
                break;
        }
        if(mode != 1){
            laterInitGameEngine();
        }
    }
    /**
     * Request code 0 opens the SDK login view; other codes are ignored. This needs gameSdk from
     * onCreate.
     */
    public static void reqPermissionsFinish(int requestCode)
    {
        if(requestCode == 0)
        {
            gameSdk.showLoginView();
        }
    }
    /**
     * Each implementation receives the message string of one named call registered through
     * setRuntimeInterface.
     */
    private interface IRuntimeInterface { 
        public void callback(String message);
    }
    /**
     * Maps call names to handlers. quitGame, getConfig, destroySplash, setLoadTip, showlogin,
     * copyContent and versionUpdate are handled here; the rest pass the message straight to
     * gameSdk.
     */
    private void setInterfaces() {
        gameEngine.setRuntimeInterface("quitGame", new IRuntimeInterface() {
            @Override
            public void callback(String message) {
                // An empty message ends the process through exitGame. Any other text reloads the
                // game with a forced update check. A null message would throw here.
                if(message.equals("")){
                    exitGame();
                }else{
                    forceUpdate();
                }
            }
        });
        gameEngine.setRuntimeInterface("getConfig", new IRuntimeInterface() {
            @Override
            public void callback(String message) {
                // Marks the game as running before the SDK call, which quiets the watchdog and
                // blocks further initGameEngine runs.
                isShowLogin = true;
                gameSdk.getConfigStr();
            }
        });
        gameEngine.setRuntimeInterface("destroySplash", new IRuntimeInterface() {
            @Override
            public void callback(String message) {
                // Guarded because the splash may already be gone; after this, a later load creates
                // a new loading view.
                if(m_pLoadingView != null)
                {
                    m_pLoadingView.stopProgress();
                    rootView.removeView(m_pLoadingView);
                    m_pLoadingView = null;
                }
                gameEngineView.setVisibility(View.VISIBLE);
            }
        });
        gameEngine.setRuntimeInterface("setLoadTip", new IRuntimeInterface() {
            @Override
            public void callback(String message) {
                if(m_pLoadingView != null)
                {
                    m_pLoadingView.setLoadTip(message);
                }
            }
        });
        gameEngine.setRuntimeInterface("showlogin", new IRuntimeInterface() {
            @Override
            public void callback(String message) {
                isShowLogin = true;
                gameSdk.showLogin(message);
                // After the login request, the push id and package name are sent back to the game.
                onGetPushId();
            }
        });
        gameEngine.setRuntimeInterface("showloginView", new IRuntimeInterface() {
            @Override
            public void callback(String message) {
                gameSdk.showLoginView();
            }
        });
        gameEngine.setRuntimeInterface("logout", new IRuntimeInterface() {
            @Override
            public void callback(String message) {
                gameSdk.logout();
            }
        });
        gameEngine.setRuntimeInterface("setGameRoleInfo", new IRuntimeInterface() {
            @Override
            public void callback(String message) {
                gameSdk.setGameRoleInfo(message);
            }
        });
        gameEngine.setRuntimeInterface("payment", new IRuntimeInterface() {
            @Override
            public void callback(String message) {
                gameSdk.payment(message);
            }
        });
        gameEngine.setRuntimeInterface("copyContent", new IRuntimeInterface() {
            @Override
            public void callback(String message) {
                ResUtils.copyContent(message);
            }
        });
        gameEngine.setRuntimeInterface("setSdkInfo", new IRuntimeInterface() {
            @Override
            public void callback(String message) {
                gameSdk.setSdkInfo(message);
            }
        });
        gameEngine.setRuntimeInterface("realAuthen", new IRuntimeInterface() {
            @Override
            public void callback(String message) {
                gameSdk.realAuthen(message);
            }
        });
        gameEngine.setRuntimeInterface("versionUpdate", new IRuntimeInterface() {
            @Override
            public void callback(String message) {
                // The message is parsed as a URI and opened with ACTION_VIEW; startActivity throws
                // if no activity can handle it.
                Uri uri = Uri.parse(message);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        gameEngine.setRuntimeInterface("gameShare", new IRuntimeInterface() {
            @Override
            public void callback(String message) {
                gameSdk.showShare(message);
            }
        });
        gameEngine.setRuntimeInterface("ShareMessage", new IRuntimeInterface() {
            @Override
            public void callback(String message) {
                gameSdk.toShare(message);
            }
        });
        gameEngine.setRuntimeInterface("onExitGame", new IRuntimeInterface() {
            @Override
            public void callback(String message) {
                gameSdk.exitSDk();
            }
        });
        gameEngine.setRuntimeInterface("toFacebook", new IRuntimeInterface() {
            @Override
            public void callback(String message) {
                gameSdk.toFacebook(message);
            }
        });
    }

    /**
     * All SDK results reach the game through this method. A call made while gameEngine is null is
     * dropped without notice.
     */
    public void callEgretInterface(String callback, String message) {
        if(gameEngine != null)
        {
            gameEngine.callEgretInterface(callback, message);
        }
    }

    public void onShareSuccess(String pStr) {
        callEgretInterface("ShareMessageSuccess", pStr);
    }
    public void onAuthenCallback(String myString) {
        callEgretInterface("onAuthenCallback", myString);
    }
    public void onGetConfig(String myString) {
        callEgretInterface("onGetConfig", myString);
    }
    public void onLoginSuccess(String myString) {
        callEgretInterface("onLoginSuccess", myString);
    }

    /**
     * Sends JSON such as {"pushId": PUSH_ID, "appName": package name}. A JSONException from the
     * builder is only printed, and nothing is sent.
     */
    public void onGetPushId() {
        ResUtils.debug("onGetPushId");
        try {
            String myString = new JSONStringer().object().
                    key("pushId").value(GameConfig.PUSH_ID).
                    key("appName").value(GameConfig.APP_NAME).
                    endObject().toString();
            callEgretInterface("onGetPushId", myString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void onLogoutSuccess() {
        callEgretInterface("onLogoutSuccess", "");    
    }
    /**
     * Back presses reach the game as onKeyEvent with an empty message; see onKeyDown.
     */
    public void onKeyEvent() {
        callEgretInterface("onKeyEvent", "");
    }
    public void onFBResult(String pStr) {
        callEgretInterface("onFBResult", pStr);
    }
    /**
     * Only the four runtime keys are set unless bUsingPlugin is true; values are taken from the
     * fields as they stand.
     */
    private HashMap<String, Object> getGameOptions() {
        HashMap<String, Object> options = new HashMap<String, Object>();
        options.put("egret.runtime.egretRoot", egretRoot);
        options.put("egret.runtime.gameId", gameId);
        options.put("egret.runtime.loaderUrl", loaderUrl);
        options.put("egret.runtime.updateUrl", updateUrl);

        if (bUsingPlugin){
            // Plugin configuration Example:
            String pluginConf = "{'plugins':[{'name':'androidca','class':'org.egret.egretframeworknative.CameraAudio','types':'jar,so'}]}";
            options.put("egret.runtime.gl2jniview", "true");
            options.put("egret.runtime.pluginconfiguration", pluginConf);
        }

        return options;
    }

    /**
     * Each lifecycle callback below calls super and then forwards to gameSdk, which assumes
     * onCreate has already run.
     */
    @Override
    protected void onStart() {
        super.onStart();
        gameSdk.onStart(this);
    }

    @Override
    protected void onRestart()
    {
        super.onRestart();
        gameSdk.onRestart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        gameSdk.onStop(this);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        gameSdk.onDestroy(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        gameSdk.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        gameSdk.onActivityResult(this, requestCode, resultCode, data);
    }

    /**
     * Stops the watchdog so that time spent in the background does not count; onResume starts a
     * fresh one with the full CheckSecond wait.
     */
    @Override
    public void onPause()
    {
        super.onPause();
        ResUtils.debug("onPause");
        isPaused = true;
        if (gameEngine != null)
        {
            gameEngine.game_engine_onPause();
        }
        stopCheckGameRun();
        gameSdk.onPause(this);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        ResUtils.debug("onResume");
        isPaused = false;
        if (gameEngine != null)
        {
            gameEngine.game_engine_onResume();
        }
        checkGameRunNormal();
        gameSdk.onResume(this);
    }

    /**
     * System.exit ends the whole process right after finish is requested.
     */
    public void exitGame(){
        if (gameEngine != null) {
            gameEngine.game_engine_onStop();
        }
        this.finish();
        System.exit(0);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = true;
        switch(keyCode) {
            case KeyEvent.KEYCODE_BACK:
                onKeyEvent();
                break;
            default:
                ret = super.onKeyDown(keyCode, event);
                break;
        }

        return ret;
    }
    /**
     * Can be called from a worker thread, because both the string lookup and the dialog run on the
     * UI thread.
     */
    public void showNetworkTipWithKey(final String key, final boolean isForce)
    {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int strId = ResUtils.getAppResource(ResUtils.ResType.RT_STRING, key);
                showNetworkTip(strId, isForce);
            }
        });
    }
    /**
     * The dialog has one lan_sure button and cannot be cancelled, so the user leaves it only
     * through that button, which reruns initGameEngine(isForce).
     */
    public void showNetworkTip(final int tip, final boolean isForce)
    {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ResUtils.debug("showNetworkTip:"+tip);
                int firstId = ResUtils.getAppResource(ResUtils.ResType.RT_STRING, "lan_sure");
                showDialog(tip, new ICallback(){
                    public void callback(Object...message){
                        initGameEngine(isForce);
                    }
                }, firstId, 0, false);
            }
        });
    }
    /**
     * A secBtnId of 0 means no negative button; when present, that button only closes the dialog.
     * func receives a null varargs array.
     */
    public void showDialog(final int msgId,
                           final ICallback func,
                           final int firstBtnId,
                           final int secBtnId,
                           boolean cancelable){
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setMessage(msgId);
        dialogBuilder.setTitle(ResUtils.getAppResource(ResUtils.ResType.RT_STRING, "lan_dialogtitle"));
        dialogBuilder.setPositiveButton(firstBtnId, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                func.callback(null);
            }
        });
        if(secBtnId!=0){
            dialogBuilder.setNegativeButton(secBtnId, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            });
        }
        dialogBuilder.setCancelable(cancelable);
        dialogBuilder.show();
    }

    /**
     * Unlike setLoaderUrlSelf, every mode builds the engine right after setting the URLs. Mode 1
     * uses GameConfig.GameLoaderUrl, mode 2 uses empty strings, and any other mode uses the
     * bundled zip; updateUrl is empty in all three.
     */
    public void setLoaderUrl(int mode)
    {
        switch(mode){
            case 1:
                loaderUrl = GameConfig.GameLoaderUrl;
                updateUrl = "";
                break;
            case 2:
                loaderUrl = "";
                updateUrl = "";
                break;
            default:
                loaderUrl =  EGRET_PUBLISH_ZIP;
                updateUrl = "";
                break;
        }
        laterInitGameEngine();
    }

    public void setLoadProgress(int pro, int max) {
        if(m_pLoadingView != null) {
            // Example: pro 30 and max 120 give 25.0, shown as 25. With max 0 and pro positive the
            // float division gives Infinity, which the int cast turns into Integer.MAX_VALUE.
            final float percent = pro * 100.0f / max;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // "destroySplash" may have run since this was posted.
                    if(m_pLoadingView != null)
                    {
                        m_pLoadingView.setProgress((int)percent);
                    }
                }
            });
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ResUtils.onRequestPermissionsResult(requestCode,permissions,grantResults);
    }
    /**
     * 窗口重新获得焦点时再次隐藏虚拟按键
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            hideBottomUIMenu();
        }
    }

    /**
     * Also runs in laterInitGameEngine and whenever focus returns. API 12 to 18 can only hide the
     * navigation bar, which comes back on the next touch. API 19 and up add fullscreen and sticky
     * immersive mode, so the bars hide again after a swipe. API 11 and below are left unchanged.
     */
    public void hideBottomUIMenu() {
//隐藏虚拟按键，并且全屏
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }
}
