/*
 * A success dialog shown after a ringtone, alarm or notification sound is set. It reuses the
 * feedback layout with the rate, share and close controls hidden. The confirmSettingSuccess extra
 * picks both the title, through getMessageResId, and the body, through setPrimaryMessage.
 */
package com.android.internal.commons;

import android.os.Bundle;
import android.view.View;

import com.android.internal.commons.ui.DialogBase;

public class DialogSettingRingtoneSuccess extends DialogBase {

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        findViewById(IdRes.rate_app_btn).setVisibility(View.GONE);
        findViewById(IdRes.btn_share_app).setVisibility(View.GONE);
        findViewById(IdRes.icon_close).setVisibility(View.GONE);

        String setting = getIntent().getStringExtra("confirmSettingSuccess");

        // alarm and notify have their own body text; any other value gets the ringtone text.
        setPrimaryMessage(setting.equals("alarm") ? StringIds.msg_popup_set_alarm_succes
                : setting.equals("notify") ? StringIds.msg_popup_set_notifi_succes
                : StringIds.msg_popup_set_ringtone_succes);
    }

    @Override
    protected int getLayoutRes() {
        return LayoutIds.dialog_feedback_ringtone;
    }

    @Override
    protected int getMessageResId() {
        // Read from the intent on each call rather than cached. It uses the same three-way choice
        // as the body text.
        final String type = getIntent().getStringExtra("confirmSettingSuccess");

        if (type.equals("alarm")) {
            return StringIds.title_popup_set_alarm_succes;
        } else if (type.equals("notify")) {
            return StringIds.title_popup_set_notifi_succes;
        } else {
            return StringIds.title_popup_set_ringtone_succes;
        }
    }
}
