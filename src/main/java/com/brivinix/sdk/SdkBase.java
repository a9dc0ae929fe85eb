/*
 * Provides the default channel-SDK layer that the game activity calls, plus a factory that loads
 * one channel implementation by reflection, chosen by SdkCfg.SD_TYPE. Subclasses override the
 * lifecycle, login, payment and share hooks, and most base hooks do nothing. A login reaches the
 * activity only when both m_bIsShowLogin and a built m_pLoginStr are present. notifyLoginSuccess
 * is called from both sides, so whichever arrives second delivers the string. Methods that reach
 * the activity rely on onCreate having stored it first.
 */
package com.brivinix.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.util.DisplayMetrics;

import com.brivinix.main.GameConfig;
import com.brivinix.main.ResUtils;
import com.brivinix.main.dfh3Activity;

import org.json.JSONStringer;

public class SdkBase
{
	/**
	 * Set in onCreate. Every call back into the game goes through this activity.
	 */
	protected dfh3Activity m_pMainActivity;
	/**
	 * Becomes true once the game asks to log in. It is one half of the condition that
	 * notifyLoginSuccess checks.
	 */
	protected boolean m_bIsShowLogin = false;
	/**
	 * Login JSON text built by onLoginSuccess. It starts empty and is the other half of that
	 * condition.
	 */
	protected String m_pLoginStr = "";
	/**
	 * Maps SD_TYPE to a fully qualified class name and creates it with its no-argument
	 * constructor, so only the chosen channel class has to load. An unlisted SD_TYPE leaves
	 * classStr empty and Class.forName throws. That exception, like any load or cast failure, is
	 * printed and null is returned.
	 */
	public static SdkBase createSdk()
    {
    	String classStr = "";
    	switch(SdkCfg.SD_TYPE)
    	{
    	case SdkCfg.empty:
    		classStr = "com.brivinix.sdk.empty.EmptySdkImpl";
    		break;
    	case SdkCfg.quick:
    		classStr = "com.brivinix.sdk.quick.QuickSdkImpl";
    		break;
    	case SdkCfg.coolpad:
    		classStr = "com.brivinix.sdk.coolpad.CoolpadSdkImpl";
    		break;
    	case SdkCfg.yaowan:
    		classStr = "com.brivinix.sdk.yaowan.YaowanSdkImpl";
    		break;
    	case SdkCfg.nubia:
    		classStr = "com.brivinix.sdk.nubia.NubiaSdkImpl";
    		break;
    	case SdkCfg.efun:
    		classStr = "com.brivinix.sdk.efun.EfunSdkImpl";
    		break;
    	}
    	SdkBase base = null;
        try 
        {
            Class<?> classType = Class.forName(classStr);
            base = (SdkBase) classType.newInstance();
        }
        catch(Exception e)
        {
        	e.printStackTrace();
        }
        return base;
    }
	public void onCreate(Activity activity)
	{
		// The cast throws ClassCastException unless the activity is a dfh3Activity.
		m_pMainActivity=(dfh3Activity)activity;
	}
    public void onStart(Activity activity){}
    public void onRestart(Activity activity) {}
    public void onStop(Activity activity) {}
    public void onDestroy(Activity activity) {}
    public void onNewIntent(Intent intent){}
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {}
    
    public void onPause(Activity activity){}
    public void onResume(Activity activity){}
    
    public void initNotifier(Activity actv){}
	public void sdkInit(Activity actv){}

	public void showLogin(String loginInfo)	//登陆时调用
	{
		// In the base class this alone does not log in: the activity is told only if
		// onLoginSuccess has already stored a login string.
		m_bIsShowLogin = true;
		notifyLoginSuccess();
	}
	public void logout(){}				//SDK注销接口
	public boolean isShowExitDialog() {return false;}
	public void exitSDk()				//退出游戏时调用
	{
    	// Ends the game through the activity with no SDK step in between.
    	m_pMainActivity.exitGame();
	}
	public void showLoginView(){}		//重登陆时调用
	public void setGameRoleInfo(String roleInfo){}//记录玩家角色数据
	public void payment(String payInfo){}		//购买道具（元宝）
	/**
	 * Expects a stringer that a subclass has already opened with object() and filled with its own
	 * keys. This method appends the shared device and config fields, closes the object, stores the
	 * text and notifies. On any JSON error nothing is stored, so the game is not told.
	 */
	protected void onLoginSuccess(JSONStringer jsonObj)
	{
		DisplayMetrics mDisplayMetrics = new DisplayMetrics();  
        m_pMainActivity.getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);  
        // resolution is sent as width x height in pixels; for example 1080 by 1920 gives
        // "1080x1920".
        int W = mDisplayMetrics.widthPixels;  
        int H = mDisplayMetrics.heightPixels;
        
        try 
        {
        	String myString=jsonObj.key("IS_SWITCH").value(GameConfig.CanSwitch)
                    .key("IsApkTest").value(GameConfig.APKTEST)
                    .key("platform").value(GameConfig.PlatformSign)
        			.key("region").value(GameConfig.USER_FROM)
        			.key("serverCfg").value(GameConfig.MainServerUrl)
        			.key("VERSION").value(GameConfig.VERSION)
        			.key("Packaged_Version").value(GameConfig.SHOW_VERSION)
        			.key("channel").value(GameConfig.ChannelType)
        			.key("os").value("android")
        			.key("DEBUG").value(GameConfig.DEBUG)
        			.key("device_type").value(3)
        			.key("sysver").value(android.os.Build.VERSION.RELEASE)
        			.key("resolution").value(W+"x"+H)
        			.key("operator").value(ResUtils.getSimOperatorInfo())
        			.key("net").value(ResUtils.getNetType())
        			.key("serial").value(ResUtils.getSerialNumber())
        			.key("ttime").value(ResUtils.getTime())
        			.key("brand").value(android.os.Build.BRAND)
        			.key("device").value(android.os.Build.MODEL)
        			.endObject().toString();
        	
    		ResUtils.debug("onLoginSuccess:" + myString);
    		m_pLoginStr = myString;
    		// Called after the store, so a login that showLogin requested earlier completes now.
    		notifyLoginSuccess();
            
        } 
        catch (Exception e)
        {
        	e.printStackTrace();
        }
	}
	protected void notifyLoginSuccess()
	{
		// Both checks are needed because this runs from showLogin and from onLoginSuccess, and
		// only the later of the two should deliver the string.
		if(m_pLoginStr != "" && m_bIsShowLogin)
		{
			m_pMainActivity.onLoginSuccess(m_pLoginStr);
		}
	}

	public void setSdkInfo(String message){}		//SDK好友邀请功能

	public void getConfigStr()//游戏启动时获取配置
	{
		try 
		{
        	// getConfig returns an object that is still open, so subclasses can add keys before it
        	// is closed here. If getConfig returned null, endObject throws, the exception is
        	// printed and the activity is not called.
        	JSONStringer jsonObj = getConfig();
        	String myString=jsonObj.endObject().toString();
    		ResUtils.debug("getConfigStr:" + myString);
    		m_pMainActivity.onGetConfig(myString);
        } 
        catch (Exception e)
        {
        	e.printStackTrace();
        }
    	
	}
	/**
	 * Starts the config object without closing it, so callers must call endObject. Returns null if
	 * building fails.
	 */
	protected JSONStringer getConfig()
	{
		JSONStringer jsonObj = null;
        try 
        {
        	jsonObj = new JSONStringer().object()
        			.key("DEBUG").value(GameConfig.DEBUG)
        			.key("device").value(android.os.Build.MODEL)
        			.key("LanType").value(GameConfig.LanguageType)
        			.key("SDKChannel").value(GameConfig.ChannelType)
        			.key("loginAfterGameInit").value(true);
        } 
        catch (Exception e)
        {
        	e.printStackTrace();
        }
       	return jsonObj;
	}
	
	public void realAuthen(String jsonStr){}	//实名认证
	
	protected boolean isRealShare() { return true; }//是否允许分享
	public void showShare(String shareStr){}//玩家分享
	public void toShare(String pStr) {}
	public void toFacebook(String pStr) {}
}
