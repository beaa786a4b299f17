package com.tp.inappbilling.ui

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ProgressBar
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** The blocking spinner a paywall shows while a purchase is under way. */
class LoadingController(private val activity: Activity) : DefaultLifecycleObserver {
    private var enabled = true
    private var dialog: Dialog? = null

    fun show() {
        if (!enabled || activity.isFinishing || dialog?.isShowing == true) return
        dialog = Dialog(activity).apply {
            setContentView(ProgressBar(activity))
            setCancelable(false)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            show()
        }
    }

    fun hide() {
        dialog?.dismiss()
        dialog = null
    }

    /** Once disabled (the screen is closing), show does nothing and any spinner goes away. */
    fun enable(enable: Boolean) {
        enabled = enable
        if (!enable) hide()
    }

    /** Observing an activity's lifecycle, the spinner goes with the activity. */
    override fun onDestroy(owner: LifecycleOwner) {
        hide()
    }
}
