/*
 * A Button that swaps its background between two drawables named at construction: the normal one
 * is applied at once and by setNormal, the highlight one by setHighlight.
 */
package com.talnora.invite.ui.base;

import android.content.Context;
import android.widget.Button;

import com.talnora.invite.util.EfunResourceHelper;

public class BaseButton extends Button{
    
    private Context context;
    private String highlight;
    private String normal;
    public BaseButton(Context context, String highlight, String normal) {
        super(context);
        this.context = context;
        this.highlight = highlight;
        this.normal = normal;
        // Only the names are stored; each switch looks the drawable id up again through the kept
        // context.
        this.setBackgroundResource(EfunResourceHelper.findDrawableIdByName(context, normal));
    }
    
    public void setHighlight(){
        this.setBackgroundResource(EfunResourceHelper.findDrawableIdByName(context, highlight));
    }
    public void setNormal(){
        this.setBackgroundResource(EfunResourceHelper.findDrawableIdByName(context, normal));
    }
}
