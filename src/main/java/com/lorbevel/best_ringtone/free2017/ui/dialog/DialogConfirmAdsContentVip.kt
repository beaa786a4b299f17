/*
 * Presents a bottom dialog that offers a VIP option or a decline, and reports the choice to a
 * VipDialogListener. btnVip passes the clicked view to onVipClick. btnNo calls onCancel, and so
 * does a back press or outside touch when no button was pressed. isClickConfirm separates those
 * two cases. The listener is set through setListener before showing and is cleared in
 * onDestroyView.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.databinding.DialogConfirmAdsContentVipBinding
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import dagger.hilt.android.AndroidEntryPoint
import listener.VipDialogListener

@AndroidEntryPoint
class DialogConfirmAdsContentVip : Hilt_DialogConfirmAdsContentVip<DialogConfirmAdsContentVipBinding>() {
    private var listener: VipDialogListener? = null
    /**
     * The buttons set this to true so that onCancel does not report a second outcome for the same
     * dialog.
     */
    private var isClickConfirm = false

    companion object {
        /**
         * TAG is the simple class name, so getTag returns "DialogConfirmAdsContentVip".
         */
        private val TAG: String = DialogConfirmAdsContentVip::class.java.simpleName


        fun getTag(): String {
            return TAG
        }

        fun create(): DialogConfirmAdsContentVip {
            return DialogConfirmAdsContentVip()
        }

        @JvmStatic
        fun newInstance(): DialogConfirmAdsContentVip {
            return create()
        }
    }

    fun setListener(listener: VipDialogListener) {
        this.listener = listener
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun setup() {
        setUpView()
        // The flag is set before notifying, so a later onCancel stays quiet.
        // dismissAllowingStateLoss then closes the dialog without throwing if state was already
        // saved.
        binding.btnNo.setSafeClickListener {
            isOK = false
            isClickConfirm = true
            listener?.onCancel()
            dismissAllowingStateLoss()
        }
        binding.btnVip.setSafeClickListener {
            isOK = true
            isClickConfirm = true
            // The clicked button view is passed to the listener unchanged.
            listener?.onVipClick(it)
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        listener = null
        super.onDestroyView()
    }

    private fun setUpView() {
    }

    override fun getLayoutRes(): Int {
        return R.layout.dialog_confirm_ads_content_vip
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // If the fragment is detached, requireContext throws IllegalStateException. This therefore
        // needs an attached fragment.
        val dialog = Dialog(context ?: requireContext())
        val root =  LinearLayout(context ?: requireContext())
        root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.setContentView(root)
        val window = dialog.window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setGravity(Gravity.BOTTOM)
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val wlp: WindowManager.LayoutParams = window.attributes
            wlp.windowAnimations = R.style.DialogAnimation
        }
        // An outside tap cancels the dialog and so reaches onCancel below.
        dialog.setCanceledOnTouchOutside(true)

        return dialog
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Only a back press or outside touch before any button reaches the listener here.
        if (!isClickConfirm) {
            listener?.onCancel()
        }
    }

}
