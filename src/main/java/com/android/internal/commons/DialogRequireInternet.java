/*
 * A dialog telling the user a network connection is required. Approving opens the system settings
 * screen, and no result intent is produced.
 */
package com.android.internal.commons;

import android.content.Intent;
import android.provider.Settings;

import com.android.internal.commons.ui.DialogBase;

public class DialogRequireInternet extends DialogBase {

    @Override
    protected void onResult(boolean isApproved) {

        // Settings opens before super.onResult runs the base handling; 1111 is only the request
        // code.
        if (isApproved)
            startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 1111);

        super.onResult(isApproved);
    }

    @Override
    protected Intent createResultIntent(boolean approved) {
        return null;
    }

    @Override
    protected int getMessageResId() {
        return StringIds.msg_toast_connect_network;
    }

}
