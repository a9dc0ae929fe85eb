/*
 * Looks up resources by name through EfunResourceUtil. String names get the current language as a
 * prefix when one is set, while drawable ids are returned unchanged.
 */
package com.talnora.invite.util;

import android.content.Context;
import android.text.TextUtils;

import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.invite.controller.EfunLanguageEntity;

public class EfunResourceHelper {

    /**
     * 根据资源名称获取字符串；设置了语言时使用带语言前缀的资源名称（语言_名称）。
     * @param context
     * @param name 资源的名称
     * @return 对应的字符串
     */
    public static String findStringByName(Context context, String name){
        String local = EfunLanguageEntity.getLanguageLowerCase(context);
        if(!TextUtils.isEmpty(local)){
            // For language "en" and name "title", this looks up "en_title". The bare name is not
            // tried here.
            return EfunResourceUtil.findStringByName(context, local+"_"+name);
        }else {
            return EfunResourceUtil.findStringByName(context, name);
        }
    }

    public static int findDrawableIdByName(Context context, String name){
        return EfunResourceUtil.findDrawableIdByName(context,name);
    }

}
