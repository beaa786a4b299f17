/*
 * A storage permission dialog on DialogBase with allow and deny buttons. Its result is a
 * CloseDetailActivity intent that names this class in SendFrom and holds the choice in isApproved,
 * so a receiver can tell which dialog answered.
 */
package com.android.internal.commons;

import android.content.Intent;
import android.os.Bundle;

import com.android.internal.commons.ui.DialogBase;

public class DialogPermissionConfirm extends DialogBase {

    @Override
    protected Intent createResultIntent(boolean approved) {
        Intent broadcastIntent = new Intent("CloseDetailActivity");
        broadcastIntent.putExtra("SendFrom", DialogPermissionConfirm.class.getSimpleName());
        broadcastIntent.putExtra("isApproved", approved);
        return broadcastIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Cleared so the base class restores no earlier state.
        if (savedInstanceState != null)
            savedInstanceState.clear();
        super.onCreate(savedInstanceState);

        setPrimaryTitle(StringIds.permission_storage_title);
        setPrimaryMessage(StringIds.permission_storage);
        setPositiveButtonText(StringIds.allow);
        setNegativeButtonText(StringIds.deny);
    }
}
