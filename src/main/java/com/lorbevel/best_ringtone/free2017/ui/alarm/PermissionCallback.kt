package com.lorbevel.best_ringtone.free2017.ui.alarm

import listener.NotifyPermissionDialogListener

internal class PermissionCallback(
    private val fragment: AlarmFragment,
    private val callback: () -> Unit,
) : NotifyPermissionDialogListener {
    override fun onConfirm() {
        fragment.permissionHelper?.checkAndRequest()
    }
    /**
     * Deny and cancel behave the same: both track the event with both flags false, then run the
     * callback.
     */
    override fun onDeny() {
        fragment.trackCustomEvent(false, false)
        fragment.safeInvokeCallback(callback)
    }
    override fun onCancel() {
        fragment.trackCustomEvent(false, false)
        fragment.safeInvokeCallback(callback)
    }
}
