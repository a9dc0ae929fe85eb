/*
 * Stacks a share button over a marquee label, with the button's background showing a once-per-day
 * share state. That state is kept in the Efun.db simple-integer store under a per-user key.
 * getButtonStatus decodes the stored value against today's date, and setBackgroundByStatus maps
 * the result to one of three subclass drawables. saveCurrentTime(true) sets today's awardable
 * state, and the success callback of receiveShareAward calls saveCurrentTime(false) to mark the
 * award taken. Subclasses supply the drawable names, the key prefix and the strings sent with the
 * award request.
 */
package com.talnora.invite.ui.base;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.talnora.core.db.EfunDatabase;
import com.talnora.core.res.EfunResConfiguration;
import com.talnora.core.task.EfunCommandCallBack;
import com.talnora.core.task.EfunCommandExecute;
import com.talnora.core.task.command.abstracts.EfunCommand;
import com.talnora.invite.activity.InviteActivity;
import com.talnora.invite.task.bean.BaseInviteBean;
import com.talnora.invite.task.cmd.ShShareAwardsCmd;
import com.talnora.invite.util.EfunResponseHelper;

import java.util.Calendar;

public abstract class BaseShareButton extends BaseLinearLayout {
    public static String STATUS_SHARABLE = "status_sharable";
    public static String STATUS_AWARDABLE = "status_awardable";
    public static String STATUS_SHARED = "status_shared";

    private Context mContext;

    private Button shareButton;
    private MarqueeTextView label;

    public BaseShareButton(Context context) {
        super(context);
        mContext = context;
        init();
    }

    /**
     * 初始化View
     */
    private void init() {
        this.setOrientation(LinearLayout.VERTICAL);
        shareButton = new Button(mContext);
        // Button and label both take 24% of mWidth; the button is 10% of mHeight tall and the
        // label 5%.
        LinearLayout.LayoutParams btn_lParams = new LinearLayout.LayoutParams((int) (mWidth * 0.24), (int) (mHeight * 0.1));
        this.addView(shareButton, btn_lParams);
        // This runs inside the constructor, so the abstract name and key methods are called before
        // any subclass field initializers have run.
        setBackgroundByStatus();

        label = new MarqueeTextView(mContext);
        label.setTextColor(findColor("invite_fragment_sharetext_color"));
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10 + textAddSize);
        LinearLayout.LayoutParams text_lParams = new LinearLayout.LayoutParams((int) (mWidth * 0.24), (int) (mHeight * 0.05));
        text_lParams.leftMargin = 5;
        text_lParams.rightMargin = 10;
        this.addView(label, text_lParams);
    }

    /**
     * Clickability is turned off only for the shared state, and nothing in this class turns it
     * back on.
     */
    private void setBackgroundByStatus() {
        if (STATUS_SHARABLE.equals(getButtonStatus())) {
            shareButton.setBackgroundResource(findDrawable(getShareableBgName()));
        } else if (STATUS_AWARDABLE.equals(getButtonStatus())) {
            shareButton.setBackgroundResource(findDrawable(getAwardableBgName()));
        } else if (STATUS_SHARED.equals(getButtonStatus())) {
            shareButton.setBackgroundResource(findDrawable(getSharedBgName()));
            shareButton.setClickable(false);
        }
    }

    /**
     * The stored value is the share day (year * 1000 + day of year) times ten,
     * plus 1 once the award has been received.
     */
    protected String getButtonStatus() {
        int lastshareTime = EfunDatabase.getSimpleInteger(mContext, "Efun.db", getDataBaseKeyWithUid());
        String status;
        // A stored value of 0 means nothing has been shared yet.
        if (lastshareTime == 0) {
            status = STATUS_SHARABLE;
        } else {
            // With today's getCurrentTime() as T, a stored T*10 gives awardable and T*10+1 gives
            // shared; a value from any other day, or any other last digit such as T*10+2, falls
            // through to sharable.
            int awardstatus = lastshareTime % 10;
            int time = lastshareTime / 10;
            if (time == getCurrentTime()) {
                if (awardstatus == 0) {
                    return STATUS_AWARDABLE;
                } else if (awardstatus == 1) {
                    return STATUS_SHARED;
                }
            }
            status = STATUS_SHARABLE;
        }
        return status;
    }

    public boolean isSharable() {
        return STATUS_SHARABLE.equals(getButtonStatus());
    }

    public boolean isAwardable() {
        return STATUS_AWARDABLE.equals(getButtonStatus());
    }

    public void receiveShareAward() {
        // Sends the entry user id, server code and role id, the game code with getShareType()
        // appended, and getType(); the command runs asynchronously, so this method returns before
        // any response.
        ShShareAwardsCmd shareAwardsCmd = new ShShareAwardsCmd(mContext, InviteActivity.getEntryParams()
                .getUid(), InviteActivity.getEntryParams().getServercode(), InviteActivity.getEntryParams()
                .getRoleid(), EfunResConfiguration.getGameCode(mContext) + getShareType(), getType());
        shareAwardsCmd.setCallback(new EfunCommandCallBack() {

            @Override
            public void cmdCallBack(EfunCommand efunCommand) {
                BaseInviteBean bean = EfunResponseHelper.getBaseInviteBean(efunCommand.getResponse());
                if (bean != null) {
                    // A non-empty server message is shown whatever the code is.
                    if (!TextUtils.isEmpty(bean.getMessage())) {
                        Toast.makeText(mContext, bean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    // Only these two codes record the award; for any other code or a null bean the
                    // stored state stays awardable.
                    if ("1000".equals(bean.getCode()) || "1006".equals(bean.getCode())) {
                        saveCurrentTime(false);
                    }
                }
            }
        });
        EfunCommandExecute.getInstance().asynExecute(mContext, shareAwardsCmd);
    }

    private int getCurrentTime() {
        Calendar calendar = Calendar.getInstance();
        // For year Y and day D the value is Y*1000+D; the day of year never exceeds 366, so each
        // day gets a distinct number, and ten times it still fits in an int.
        int year = 1000 * calendar.get(Calendar.YEAR);
        int dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
        return year + dayOfYear;
    }

    public void saveCurrentTime(boolean awardable) {
        // true overwrites the entry with today's awardable value; false adds 1 to whatever is
        // stored, turning today's T*10 into T*10+1 (shared). The background is then redrawn from
        // the new value.
        int lastshareTime = awardable ? getCurrentTime() * 10 : (EfunDatabase.getSimpleInteger(mContext, "Efun.db",
                getDataBaseKeyWithUid()) + 1);
        EfunDatabase.saveSimpleInteger(mContext, "Efun.db", getDataBaseKeyWithUid(), lastshareTime);
        setBackgroundByStatus();
    }

    public Button getShareButton() {
        return shareButton;
    }

    public void setLabel(String labeltext) {
        this.label.setText(labeltext);
    }

    protected abstract String getShareableBgName();

    protected abstract String getAwardableBgName();

    protected abstract String getSharedBgName();

    protected String getDataBaseKeyWithUid() {
        // The entry user id is appended so each user keeps a separate record in the same store.
        return getDataBaseKey() + InviteActivity.getEntryParams().getUid();
    }

    protected abstract String getDataBaseKey();

    public abstract String getShareType();

    public abstract String getType();

}
