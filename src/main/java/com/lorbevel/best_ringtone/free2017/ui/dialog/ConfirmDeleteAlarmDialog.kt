/*
 * Shows a bottom sheet that asks whether to delete an alarm and reports the answer to a
 * ConfirmListener set by the caller. onCreateDialog builds the window, onCreateView inflates the
 * data-binding layout into binding, and setup wires the buttons, so binding is only valid once
 * onCreateView has run. Close and No both call onDismiss, Yes calls onConfirm, and every button
 * then dismisses the dialog. The listener is cleared in onDestroyView, so a caller must set it
 * again for each new view, and cancelling by tapping outside notifies no one.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.databinding.DialogConfirmDeleteAlarmBinding
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import logging.DebugLogger as AppLogger
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ConfirmDeleteAlarmDialog : Hilt_ConfirmDeleteAlarmDialog<DialogConfirmDeleteAlarmBinding>() {
    /**
     * Stays null until setListener is called; a null listener still lets every button close the
     * dialog, only without a callback.
     */
    private var onListener: ConfirmListener? = null
    var chooseOptionSetting: Boolean = false

    override fun getLayoutRes(): Int {
        return R.layout.dialog_confirm_delete_alarm
    }

    companion object {
        fun create(): ConfirmDeleteAlarmDialog {
            // The arguments bundle is empty; the dialog takes no input from its creator.
            val popup = ConfirmDeleteAlarmDialog()
            popup.arguments = bundleOf()
            return popup
        }

        const val TAG = "ConfirmDeleteAlarmDialog"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = context ?: requireContext()
        // The dialog's own content is an empty LinearLayout, and the fragment supplies the visible
        // view through onCreateView.
        val dialog = Dialog(context)
        val view = LinearLayout(context)
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        view.layoutParams = layoutParams
        dialog.setContentView(view)
        dialog.window?.let { window ->
            window.run {
                // The transparent background removes the default dialog frame, and bottom gravity
                // with a match-parent width pins the sheet to the full width of the screen's
                // bottom edge.
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setGravity(Gravity.BOTTOM)
                setLayout(GridLayout.LayoutParams.MATCH_PARENT, GridLayout.LayoutParams.WRAP_CONTENT)
                attributes.windowAnimations = R.style.AnimationDialog
            }
        }


        // An outside tap cancels the dialog, and because onCancel only calls super, the listener
        // hears neither onConfirm nor onDismiss in that case.
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
    }

    private fun init(inflater: LayoutInflater, container: ViewGroup?) {
        // attachToParent is false because the fragment attaches the returned root itself.
        binding = DataBindingUtil.inflate(
            inflater,
            getLayoutRes(),
            container,
            false
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        init(inflater, container)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
    }

    fun setListener(listener: ConfirmListener) {
        onListener = listener
    }

    override fun setup() {
        super.setup()
        setupData()
        initClicks()
    }

    private fun setupData() {
    }

    private fun initClicks() {
        // Close and No share the same path, so the listener cannot tell them apart.
        binding.btnClose.setSafeClickListener {
            onListener?.onDismiss()
            hiddenDialog()
        }
        binding.btnNo.setSafeClickListener {
            onListener?.onDismiss()
            hiddenDialog()
        }
        binding.btnYes.setSafeClickListener {
            // The listener runs before the dismissal starts, while the dialog is still attached.
            onListener?.onConfirm()
            hiddenDialog()
        }
    }

    /**
     * Dismissal still goes ahead after the host has saved its state, and any exception is logged,
     * not rethrown, so a click handler cannot crash on it.
     */
    private fun hiddenDialog() {
        try {
            dismissAllowingStateLoss()
        } catch (e: IllegalStateException) {
            AppLogger.error("Error ConfirmDeleteAlarmDialog: ${e.message}")
        } catch (e: Exception) {
            AppLogger.error("Error ConfirmDeleteAlarmDialog: ${e.message}")
        }
    }

    override fun onDestroyView() {
        // Clearing the reference keeps the dialog from holding on to the caller after its view is
        // gone.
        onListener = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    interface ConfirmListener {
        fun onConfirm()
        fun onDismiss()
    }
}
