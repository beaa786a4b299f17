/*
 * Shows a configurable bottom-sliding prompt with Yes, No and Close actions and reports each one
 * to a NotifyPermissionDialogListener. newInstance packs a DialogConfig into the arguments, config
 * reads it back lazily, and setupView uses it for the title, the description, the button texts and
 * which buttons are visible. Yes, No and Close each set isOK, mark the click, call onConfirm,
 * onDeny or onClose, and dismiss. A cancel by outside tap or back calls onClose only when no
 * button was pressed. The checkbox writes its inverse into the injected RingtonePreferences, which
 * Hilt must fill before setup runs.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.model.DialogConfig
import com.lorbevel.best_ringtone.free2017.databinding.DialogConfirmSelectBinding
import com.lorbevel.best_ringtone.free2017.ui.base.BaseDialog
import com.tp.inappbilling.utils.hide
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import com.tp.inappbilling.utils.show
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import listener.NotifyPermissionDialogListener
import app.prefs.RingtonePreferences

@AndroidEntryPoint
class DialogConfirmSelect : Hilt_DialogConfirmSelect<DialogConfirmSelectBinding>() {

    @Inject
    lateinit var preferencesNew: RingtonePreferences
    private var isClickConfirm = false
    private var listener: NotifyPermissionDialogListener? = null

     fun setListener(listener: NotifyPermissionDialogListener) {
        this.listener = listener
    }

    /**
     * Read once on first use; API 33 and up use the typed getParcelable and older versions the
     * deprecated untyped one. It is null when no config was passed.
     */
    private val config: DialogConfig? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(
                ARG_CONFIG_CONFIRM_BASE_KEY,
                DialogConfig::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable(ARG_CONFIG_CONFIRM_BASE_KEY)
        }
    }


    override fun getLayoutRes(): Int = R.layout.dialog_confirm_select

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val ctx = context ?: requireContext()
        val dialog = Dialog(ctx).apply {
            val root = LinearLayout(ctx).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            setContentView(root)
            window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setGravity(Gravity.BOTTOM)
                setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                attributes.windowAnimations = R.style.SlidingDialogAnimation
            }
        }
        // Outside taps cancel the dialog, so onCancel below reports onClose.
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Skipped after any button press, so a button answer and a later cancel never both reach
        // the listener.
        if (!isClickConfirm) {
            listener?.onClose()
        }
    }
    override fun onDestroyView() {
        listener = null
        super.onDestroyView()
    }

    private fun setupView() {
        // Without a config the views keep their layout defaults and no button is hidden or
        // relabelled.
        val currentConfig = config ?: return

        binding.apply {
            tvTitle.setText(currentConfig.title)
            tvDes.setText(currentConfig.description)

            // A hidden button skips the text lookup entirely; a visible one falls back to a
            // default string when the config leaves its text null.
            if (currentConfig.isHideBtnNo) {
                btnNo.hide()
            } else {
                // Lấy text từ config hoặc dùng default nếu null
                val contentNo = currentConfig.btnNoText ?: getString(R.string.block_ads_dialog_cancel)
                btnNo.setText(contentNo)
                btnNo.show()
            }

            if (currentConfig.isHideBtnYes) {
                btnYes.hide()
            } else {
                // Null btnYesText falls back to the turn_on string.
                val contentYes = currentConfig.btnYesText ?: getString(R.string.turn_on)
                btnYes.setText(contentYes)
                btnYes.show()
            }
        }
    }

    override fun setup() {
        setupView()
        binding.btnYes.setSafeClickListener {
            isOK = true
            isClickConfirm = true
            listener?.onConfirm()
            dismissAllowingStateLoss()
        }
        binding.btnNo.setSafeClickListener {
            isOK = false
            isClickConfirm = true
            listener?.onDeny()
            dismissAllowingStateLoss()
        }
        // Close reports onClose, the same callback a cancel gives when no button was pressed.
        binding.btnClose.setSafeClickListener {
            isOK = false
            isClickConfirm = true
            listener?.onClose()
            dismissAllowingStateLoss()
        }
        // Inverted: ticking the box sets showCheckboxNotifyEmail to false, and unticking sets it
        // back to true.
        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            preferencesNew.showCheckboxNotifyEmail = !isChecked
        }
    }

    companion object {

        const val ARG_CONFIG_CONFIRM_BASE_KEY = "arg_config_confirm_base_key"
        @JvmStatic
        fun newInstance(config: DialogConfig): DialogConfirmSelect {
            return DialogConfirmSelect().apply {
                arguments = bundleOf(ARG_CONFIG_CONFIRM_BASE_KEY to config)
            }
        }

        /**
         * The tag text is DialogConfirmBaseNew rather than the class name, so fragment lookups by
         * tag must use this constant.
         */
        const val TAG = "DialogConfirmBaseNew"
    }

}
