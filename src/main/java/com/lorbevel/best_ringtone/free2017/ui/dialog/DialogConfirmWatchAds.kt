/*
 * Shows a bottom-anchored dialog with three answers (watch ads, decline, VIP) and reports the
 * answer to a VipDialogListener given through setListener. Each button sets isOK and
 * isClickConfirm, calls one listener method, then dismisses with dismissAllowingStateLoss.
 * onCancel turns a back press or outside tap into onDecline, but only if no button has answered
 * yet. The listener is cleared in onDestroyView, so a caller must set it again on any later
 * showing.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.databinding.DialogInviteWatchAdsBinding
import com.lorbevel.best_ringtone.free2017.ui.base.BaseDialog
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import listener.VipDialogListener

class DialogConfirmWatchAds : BaseDialog<DialogInviteWatchAdsBinding>() {
    /**
     * Set by every button before dismissal; onCancel reads it so it skips onDecline once a button
     * has already answered.
     */
    var isClickConfirm = false

    companion object {
        private val TAG = DialogConfirmWatchAds::class.java.simpleName

        @JvmStatic
        fun newInstance(): DialogConfirmWatchAds {
            return DialogConfirmWatchAds().also {
                it.arguments = Bundle()
            }
        }

        /**
         * Exposes the private TAG, the simple class name, so callers can use it as the fragment
         * tag.
         */
        fun getTag(): String {
            return TAG
        }
    }

    override fun getLayoutRes(): Int = R.layout.dialog_invite_watch_ads

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Outside taps are enabled in onCreateDialog, so both those taps and back presses arrive
        // here and count as a decline.
        if(!isClickConfirm){
            listener?.onDecline()
        }
    }

    override fun setup() {

        // The positive answer sets isOK true and calls onWatchAds before the dialog goes away.
        binding.btnYes.setSafeClickListener {
            isOK = true
            isClickConfirm = true
            listener?.onWatchAds()
            dismissAllowingStateLoss()
        }

        binding.btnNo.setSafeClickListener {
            isOK = false
            isClickConfirm = true
            listener?.onDecline()
            dismissAllowingStateLoss()
        }
        // The VIP answer also sets isOK true, and it hands the clicked view to onVipClick.
        binding.btnVip.setSafeClickListener {
            isOK = true
            isClickConfirm = true
            listener?.onVipClick(it)
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // If context is null, requireContext throws, so this fails fast when the fragment is
        // detached.
        val context = context ?: requireContext()
        val dialog = Dialog(context).apply {
            setContentView(LinearLayout(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
            })

            // A transparent background, bottom gravity, full width and wrapped height make the
            // window a bottom panel that slides in with the animation style.
            window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setGravity(Gravity.BOTTOM)
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                attributes.windowAnimations = R.style.DialogBottomToTopAnimation
            }

            setCanceledOnTouchOutside(true)
        }

        return dialog
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    override fun onDestroyView() {
        // The listener is cleared before super, so the dialog keeps no reference to the caller
        // once its view is gone.
        this.listener = null
        super.onDestroyView()
    }

    private var listener: VipDialogListener? = null
    fun setListener(listener: VipDialogListener) {
        this.listener = listener
    }

}
