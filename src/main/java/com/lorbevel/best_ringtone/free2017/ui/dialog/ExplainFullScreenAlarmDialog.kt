/*
 * Shows a full-width dialog docked at the bottom of the screen with a message about letting the
 * device turn the screen on for alarms, and reports the user's answer through onConfirmPermission.
 * onCreateDialog configures the window, and onCreateView inflates the data-binding layout into
 * binding. setup then fills in the text and wires the buttons, and both of those steps read
 * binding. Each button passes its result to the callback once and then dismisses the dialog.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.databinding.DialogConfirmDeleteAlarmBinding
import com.tp.inappbilling.utils.hide
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import logging.DebugLogger as AppLogger
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ExplainFullScreenAlarmDialog : Hilt_ExplainFullScreenAlarmDialog<DialogConfirmDeleteAlarmBinding>() {
    companion object {
        const val TAG = "ExplainFullScreenAlarmDialog"

        /**
         * The argument bundle is empty, so nothing travels inside the fragment; the caller assigns
         * onConfirmPermission after creating the dialog.
         */
        fun newInstance(): ExplainFullScreenAlarmDialog {
            return ExplainFullScreenAlarmDialog().apply {
                arguments = bundleOf()
            }
        }
    }

    override fun getLayoutRes(): Int = R.layout.dialog_confirm_delete_alarm
    /**
     * This callback is optional: when it is null, the buttons just dismiss the dialog.
     */
    var onConfirmPermission: ((isSuccess: Boolean) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogContext = context ?: requireContext()
        return Dialog(dialogContext).apply {
            // An empty LinearLayout serves as the initial content; the fragment's own view from
            // onCreateView is what the user sees.
            val root = LinearLayout(dialogContext)
            root.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setContentView(root)
            window?.apply {
                // The transparent background lets the inflated layout's own shape show, and bottom
                // gravity with a MATCH_PARENT width spans the screen edge.
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setGravity(Gravity.BOTTOM)
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                attributes?.windowAnimations = R.style.DialogPopUpFromBottomToBottom
            }
            // Touching outside cancels the dialog without calling onConfirmPermission, because
            // only the button handlers invoke it.
            setCanceledOnTouchOutside(true)
        }
    }

    private fun init(layoutInflater: LayoutInflater, container: ViewGroup?) {
        // attachToParent is false because the view is returned from onCreateView and the framework
        // attaches it.
        binding = DataBindingUtil.inflate(layoutInflater, getLayoutRes(), container, false)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        init(inflater, container)
        return binding.root
    }

    private fun initClicks() {
        // Close and No both report false, and only Yes reports true.
        binding.btnClose.setSafeClickListener {
            onConfirmPermission?.invoke(false)
            hiddenDialog()
        }
        binding.btnNo.setSafeClickListener {
            onConfirmPermission?.invoke(false)
            hiddenDialog()
        }
        binding.btnYes.setSafeClickListener {
            onConfirmPermission?.invoke(true)
            hiddenDialog()
        }
    }

    private fun hiddenDialog() {
        try {
            // Dismissing with state loss avoids the exception thrown when state is already saved;
            // anything else that escapes is logged rather than rethrown.
            this.dismissAllowingStateLoss()
        } catch (e: IllegalStateException) {
            AppLogger.log("Error ExplainFullScreenAlarmDialog: ${e.message}")
        } catch (e: Exception) {
            AppLogger.log("Error ExplainFullScreenAlarmDialog: ${e.message}")
        }
    }

    private fun setupData() {
        // This dialog shows one message, so the layout's second message view is hidden.
        binding.secondMessage.hide()
        binding.btnAllow.text = getString(R.string.allow_now)
        binding.firstMessage.text =
            getString(R.string.this_permission_will_allow_your_device_turn_screen_on_and_show_alarm)
    }

    /**
     * This runs after the base class's setup, and it fills the text before wiring the clicks; both
     * depend on binding having been assigned in onCreateView.
     */
    override fun setup() {
        super.setup()
        setupData()
        initClicks()
    }
}
