/*
 * A setting confirmation on DialogBase. It supplies the message text and a CONFIRM_SETTING intent,
 * whose isApproved extra holds the user's answer.
 */
package com.android.internal.commons;

import android.content.Intent;

import com.android.internal.commons.ui.DialogBase;

public class DialogConfirmSetting extends DialogBase {

    private static final String EXTRA_KEY_RESULT = "isApproved";

    @Override
    protected Intent createResultIntent(boolean result) {
        Intent it = new Intent("CONFIRM_SETTING");
        it.putExtra(EXTRA_KEY_RESULT, result);
        return it;
    }

    @Override
    protected int getMessageResId() {
        return StringIds.setting_confirm_ring;
    }

}
