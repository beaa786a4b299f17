package com.lorbevel.best_ringtone.free2017.ui.custom

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.TextView
import com.lorbevel.best_ringtone.free2017.R

/**
 * A small alert about the network: [type] 0 = connection lost, 1 = back online, 2 = weak
 * connection. [onShow] and [onDismiss] run when it appears and when it goes.
 */
class NetworkAlertDialog(
    context: Context,
    type: Int,
    onShow: () -> Unit,
    onDismiss: () -> Unit,
) : Dialog(context) {
    init {
        val message = when (type) {
            1 -> R.string.network_available
            2 -> R.string.network_weak
            else -> R.string.network_lost
        }
        setContentView(TextView(context).apply {
            setText(message)
            gravity = Gravity.CENTER
            setPadding(48, 32, 48, 32)
        })
        setCanceledOnTouchOutside(true)
        setOnShowListener { onShow() }
        setOnDismissListener { onDismiss() }
    }
}
