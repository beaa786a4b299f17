/*
 * Full-screen, bottom-anchored sale-off dialog that reports user choices to an
 * AlertSaleOffCallback and closes itself when the sale deadline read from BillingPreferences
 * passes. onViewCreated wires the buttons and posts a delayed dismiss on a main-thread handler;
 * onStart makes the window immersive; onDestroy cancels the pending dismiss. Each tap handler sets
 * isClick before calling the callback, and onDestroy reads that flag so onClose fires once,
 * whether the dialog ends by a tap or by the timer or other teardown.
 */
package com.tp.inappbilling.ui

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import com.tp.inappbilling.R
import com.tp.inappbilling.databinding.AlertSaleoffHolidayBinding
import logging.DebugLogger as AppLogger
import com.tp.inappbilling.utils.BillingUtils
import dagger.hilt.android.AndroidEntryPoint
import app.billing.BillingManager
import app.billing.prefs.BillingPreferences
import javax.inject.Inject

@AndroidEntryPoint
class AlertSaleOffHolidayDialog : Hilt_AlertSaleOffHolidayDialog() {
    private lateinit var binding: AlertSaleoffHolidayBinding
    /**
     * Set only by newInstance and not kept in arguments, so an instance recreated by the system
     * has no callback and every callback?. call does nothing.
     */
    private var callback: AlertSaleOffDialog.AlertSaleOffCallback? = null
    /**
     * True once any button or the root was tapped; onDestroy then skips its own onClose call.
     */
    private var isClick = false

    @Inject
    lateinit var billingManager: BillingManager

    @Inject
    lateinit var billingPreferences: BillingPreferences

    private val dismissHandler = Handler(Looper.getMainLooper())
    /**
     * Overwritten by setDuration with the time left until the deadline; it stays 15000 when no
     * timer is posted.
     */
    private var duration: Long = 15000

    private val dismissRunnable = Runnable {
        hiddenDialog()
    }


    private fun hiddenDialog() {
        try {
            // Allowing state loss lets the timer dismiss the dialog even after the host has saved
            // its state.
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            AppLogger.logError("Error AlertSaleOffHolidayDialog: ${e.message}")
        }
    }

    private fun setDuration() {
        // No deadline means no auto-dismiss. For example, a deadline 60000 ms from now posts
        // dismissRunnable with a 60000 ms delay, while a deadline already passed returns early and
        // the dialog stays until tapped.
        BillingUtils.getSaleOffDeadline(billingPreferences)?.let {
            if (it < System.currentTimeMillis()) return
            duration = it - System.currentTimeMillis()
            dismissHandler.postDelayed(dismissRunnable, duration)
        }
    }

    private fun setUpUI() {
        setDuration()
        binding.btnAction.setOnClickListener {
            isClick = true
            callback?.onAction(this)
            hiddenDialog()
        }
        binding.btnCloseAlert.setOnClickListener {
            isClick = true
            callback?.onClose(this)
            hiddenDialog()
        }
        // Outside touches do not cancel the dialog, so a tap on the root layout closes it the same
        // way as the close button.
        binding.layoutRoot.setOnClickListener {
            isClick = true
            callback?.onClose(this)
            hiddenDialog()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The window is built transparent and full size around a bare RelativeLayout; the bound
        // layout from onCreateView supplies the visible content.
        val view = RelativeLayout(requireActivity())
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val dialog = Dialog(view.context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(view)
        dialog.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setGravity(Gravity.BOTTOM)
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            it.attributes.windowAnimations = R.style.DialogAnimation
        }
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.alert_saleoff_holiday, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // onDestroy is reported first, then onClose only when no tap already reported a choice;
        // removing the runnable stops it from dismissing a destroyed fragment.
        callback?.onDestroy(this)
        if (!isClick) callback?.onClose(this)
        dismissHandler.removeCallbacks(dismissRunnable)
    }

    override fun onStart() {
        super.onStart()
        // API 30 and up hide the navigation bar through the insets controller, with swipe to
        // reveal; older versions reach the same immersive full-screen state through legacy flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            dialog?.window?.setDecorFitsSystemWindows(false)
            dialog?.window?.insetsController?.let { controller ->
                controller.hide(WindowInsets.Type.navigationBars())
                controller.systemBarsBehavior =
                    WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            dialog?.window?.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
            dialog?.window?.decorView?.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_FULLSCREEN
                    )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpUI()
    }

    companion object {
        const val TAG = "AlertSaleOffHolidayDialog"

        @JvmStatic
        fun newInstance(dialogCallback: AlertSaleOffDialog.AlertSaleOffCallback?): AlertSaleOffHolidayDialog {
            val dialog = AlertSaleOffHolidayDialog()
            dialog.callback = dialogCallback
            return dialog
        }
    }
}
