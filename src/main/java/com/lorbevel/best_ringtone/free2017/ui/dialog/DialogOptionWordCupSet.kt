/*
 * Shows a dialog pinned to the bottom of the screen with close, world cup and set ring buttons,
 * reports the tapped one to an OptionListener, then dismisses itself. onCreateDialog builds the
 * window, onCreateView inflates the data-binding layout, and setup wires the buttons. The click
 * handlers and onCancel share the chooseOptionSetting flag, so a cancel reports a close only when
 * no button was tapped. The listener is notified only if setListener was called first, and it is
 * cleared in onDestroyView.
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
import android.widget.LinearLayout

import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil

import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.databinding.DialogOptionWordCupSetBinding
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import logging.DebugLogger as AppLogger

class DialogOptionWordCupSet : Hilt_DialogOptionWordCupSet<DialogOptionWordCupSetBinding>() {
    /**
     * Set by setListener and cleared in onDestroyView. While null, buttons still dismiss the
     * dialog but notify nobody.
     */
    private var onListener: OptionListener? = null

    companion object {
        const val TAG = "DialogOptionWordCupSet"

        fun newInstance(): DialogOptionWordCupSet {
            // Empty arguments bundle; this dialog reads no options.
            return DialogOptionWordCupSet().apply { arguments = bundleOf() }
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.dialog_option_word_cup_set
    }

    /**
     * dismissAllowingStateLoss does not throw when state is already saved. Any other exception is
     * logged and swallowed, so a failed dismiss leaves the dialog open without crashing.
     */
    private fun hiddenDialog() {
        try {
            dismissAllowingStateLoss()
        } catch (illegalStateException: IllegalStateException) {
            AppLogger.error("Error ConfirmDeleteAlarmDialog: " + illegalStateException.message)
        } catch (exception: Exception) {
            AppLogger.error("Error ConfirmDeleteAlarmDialog: " + exception.message)
        }
    }


    private fun init(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ) {
        // attachToRoot is false because onCreateView returns binding.root and the framework
        // attaches it.
        binding = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false)

    }

    private fun setupData() {
    }

    private fun initClicks() {
        binding.btnClose.setSafeClickListener {
            // Marks a choice as made, which onCancel checks before it reports a close.
            chooseOptionSetting = true
            onListener?.onCloseClick()
            hiddenDialog()
        }

        binding.btnWorldCup.setSafeClickListener {
            chooseOptionSetting = true
            onListener?.onWorldCupClick()
            hiddenDialog()
        }

        binding.btnSetRing.setSafeClickListener {
            chooseOptionSetting = true
            onListener?.onSetRingClick()
            hiddenDialog()
        }
    }

    override fun setup() {
        super.setup()
        setupData()
        initClicks()
    }

    fun setListener(listener: OptionListener) {
        this.onListener = listener
    }

    /**
     * Starts false and becomes true on any button tap; the shown code never resets it.
     */
    var chooseOptionSetting = false

    override fun onResume() {
        super.onResume()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val ctx = context ?: requireContext()
        val dialog = Dialog(ctx)
        val bottomSheet = LinearLayout(ctx)

        bottomSheet.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        dialog.setContentView(bottomSheet)

        // The transparent background lets the layout's own shape show. Bottom gravity with full
        // width makes the dialog span the bottom edge, and the animation style applies when it
        // appears and disappears.
        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            attributes.windowAnimations = R.style.bottom_sheet_animation
        }
        // Touching outside cancels the dialog, which goes through onCancel.
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Assigns binding, which initClicks reads when wiring the buttons.
        init(inflater, container)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Dismissed without picking an option counts as closing
        if (chooseOptionSetting == false) {
            onListener?.onCloseClick()
        }
    }

    override fun onDestroyView() {
        // Cleared before super, so a later onCancel finds no listener and reports nothing.
        onListener = null
        super.onDestroyView()
    }

    /**
     * Each method matches one button. onCloseClick also fires on a cancel when no button was
     * tapped.
     */
    interface OptionListener {
        fun onWorldCupClick()
        fun onSetRingClick()
        fun onCloseClick()
    }

}
