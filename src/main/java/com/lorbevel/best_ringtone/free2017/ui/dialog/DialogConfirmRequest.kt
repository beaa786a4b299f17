/*
 * Shows a bottom-anchored dialog with a text field prefilled from the key passed to newInstance,
 * and asks the user to confirm a request. Yes runs processSubmit, which keeps the dialog open
 * while the field has an error or blank text; No closes it at once. On Android 13 and above it
 * also reveals a notification notice when notification permission is missing and the system says a
 * rationale should be shown. The outcome is recorded only in the base isOK flag and in
 * isClickConfirm; no listener is called.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog

import android.Manifest
import android.app.Dialog
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.databinding.DialogConfirmRequestBinding
import com.lorbevel.best_ringtone.free2017.ui.base.BaseDialog
import com.lorbevel.best_ringtone.free2017.utils.extensions.isBlankText
import com.tp.inappbilling.utils.setVisibleIf
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import listener.ConfirmRequestListener
import android.os.Build

class DialogConfirmRequest : BaseDialog<DialogConfirmRequestBinding>() {
    private var isClickConfirm = false
    private var listener: ConfirmRequestListener? = null

    /**
     * Read once, on first use in setupView; if the argument is missing, the field starts empty.
     */
    private val keyName by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString(AGR_REQUEST_KEY) ?: ""
    }

    override fun getLayoutRes(): Int = R.layout.dialog_confirm_request


    /**
     * A back press or outside tap just closes the dialog and reports nothing.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = context ?: requireContext()
        return Dialog(context).apply {
            setContentView(LinearLayout(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
            })
            window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setGravity(Gravity.BOTTOM)
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                attributes.windowAnimations = R.style.ScaleEntryAnim
            }
            setCanceledOnTouchOutside(true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // The listener is not kept; this dialog reports no events to it.
    fun setListener(listener: ConfirmRequestListener) {
    }

    /**
     * True means the notice stays hidden. Below API 33 notifications need no runtime request, so
     * the notice is always hidden there. On API 33 and above it is hidden when permission is
     * already granted, or when shouldShowRequestPermissionRationale is false, as it is before the
     * first request or after a permanent denial. So it shows only after an earlier plain denial.
     */
    private fun isHideConfirmNotify(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return true
        }
        return ContextCompat.checkSelfPermission(
            context ?: requireContext(),
            Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED || !shouldShowRequestPermissionRationale(
            Manifest.permission.POST_NOTIFICATIONS
        )
    }

    private fun processSubmit() {
        val edtInput = binding.edtInput
        // Either a leftover error or blank text keeps the dialog open and sets the not-empty
        // message; only valid input reaches the lines that set isOK and dismiss.
        if (edtInput.error != null || edtInput.text.toString().isBlankText()) {
            edtInput.error = getString(R.string.confirm_content_not_empty)
            return
        }
        isOK = true
        isClickConfirm = true
        dismissAllowingStateLoss()
    }

    private fun setupView() {
        binding.layoutNotify.setVisibleIf(!isHideConfirmNotify())
        binding.edtInput.setText(keyName)
        // Puts the cursor at the end of the prefilled key, so a 5-character key places it at 5;
        // empty or null text gives 0.
        binding.edtInput.setSelection(binding.edtInput.text?.length ?: 0)
    }

    override fun setup() {
        setupView()
        binding.btnYes.setSafeClickListener {
            processSubmit()
        }
        binding.btnNo.setSafeClickListener {
            isOK = false
            isClickConfirm = true
            dismissAllowingStateLoss()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(keySearch: String) = DialogConfirmRequest().apply {
            arguments = bundleOf(
                AGR_REQUEST_KEY to keySearch
            )
        }

        const val AGR_REQUEST_KEY = "arg_confirm_request_key"
        const val TAG = "DialogInviteRewarded"
    }
}
