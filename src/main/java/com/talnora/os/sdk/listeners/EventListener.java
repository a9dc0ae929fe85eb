/*
 * Logs each login and register callback. Only when AppUiConfiguration.getChannelEnable returns
 * false does it forward them to EfunAF, with register events named by event_sid.
 */
package com.talnora.os.sdk.listeners;

import android.content.Context;

import com.talnora.ads.appsflyer.EfunAF;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.os.constant.AppUiConfiguration;
import com.talnora.os.control.AdsEventListener;

/**
 * 事件统计管家
 */
public class EventListener extends AdsEventListener {

	@Override
	public void loginEvent(Context activity,int event_sid) {
		EfunLogUtil.logI("efunalex", "login event:"+event_sid);
		// When the channel is enabled, the event is only logged and not forwarded.
		if(!AppUiConfiguration.getChannelEnable(activity)){
			// 登录事件（用来计算次日登录事件）
			EfunAF.getInstance().addNextDayLoginEvent(activity);
		}
	}

	@Override
	public void registerEvent(Context activity,int event_sid) {
		EfunLogUtil.logI("efunalex", "register event:"+event_sid);
		if(!AppUiConfiguration.getChannelEnable(activity)){
			// 注册事件（计算注册完成）
			switch (event_sid){
				case 2://mc
					EfunAF.getInstance().addRegisterEvent(activity,"af_mc_register");
					break;
				case 7://efun
					EfunAF.getInstance().addRegisterEvent(activity,"af_efun_register");
					break;
				case 3://fb
					EfunAF.getInstance().addRegisterEvent(activity,"af_fb_register");
					break;
			}
		}
	}

}
