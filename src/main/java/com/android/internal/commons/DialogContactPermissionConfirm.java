/*
 * A permission dialog with two titled sections, storage first and then contacts, plus allow and
 * deny buttons. It overrides no result intent, so the outcome is handled by DialogBase's own
 * createResultIntent.
 */
package com.android.internal.commons;

import android.os.Bundle;

import com.android.internal.commons.ui.DialogBase;

public class DialogContactPermissionConfirm extends DialogBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bundle is cleared so the base class restores no earlier state.
        if (savedInstanceState != null)
            savedInstanceState.clear();
        super.onCreate(savedInstanceState);

        setPrimaryTitle(StringIds.permission_storage_title);
        setPrimaryMessage(StringIds.permission_storage);
        setSecondaryTitle(StringIds.permission_contact_title);
        setSecondaryMessage(StringIds.permission_contact);
        setPositiveButtonText(StringIds.allow);
        setNegativeButtonText(StringIds.deny);
    }

    @Override
    public int getMessageResId() {
        return StringIds.permission_require;
    }
}
