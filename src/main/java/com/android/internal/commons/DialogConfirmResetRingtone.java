/*
 * A reset-ringtone confirmation on DialogBase. It supplies only the message text and a
 * CONFIRM_RESET intent, whose isApproved extra records the user's answer.
 */
package com.android.internal.commons;

import android.content.Intent;

import com.android.internal.commons.ui.DialogBase;

public class DialogConfirmResetRingtone extends DialogBase {

    private static final String EXTRA_KEY_RESULT = "isApproved";

    @Override
    protected Intent createResultIntent(boolean result) {
        // Receivers match on this action to tell this answer apart from the other confirmations
        // that share the isApproved key.
        Intent it = new Intent("CONFIRM_RESET");
        it.putExtra(EXTRA_KEY_RESULT, result);
        return it;
    }

    @Override
    protected int getMessageResId() {
        return StringIds.msg_confirm_reset_ringtone;
    }

}
