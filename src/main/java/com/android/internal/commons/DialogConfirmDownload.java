/*
 * A confirmation dialog for a download, built on DialogBase. It supplies the message, relabels the
 * two buttons as allow and deny download, and builds a CONFIRM_DOWNLOAD intent that carries the
 * user's choice under isApproved.
 */
package com.android.internal.commons;

import android.content.Intent;
import android.os.Bundle;

import com.android.internal.commons.ui.DialogBase;

public class DialogConfirmDownload extends DialogBase {

    @Override
    protected Intent createResultIntent(boolean approved) {
        Intent intent = new Intent("CONFIRM_DOWNLOAD");
        intent.putExtra("isApproved", approved);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Any saved state is emptied before the base class sees it, so nothing from an earlier
        // instance is restored.
        if (savedInstanceState != null)
            savedInstanceState.clear();
        super.onCreate(savedInstanceState);
        setPositiveButtonText(StringIds.allow_download);
        setNegativeButtonText(StringIds.deny_download);
    }

    @Override
    protected int getMessageResId() {
        return StringIds.download_confirm_ring;
    }
}
