/*
 * Shows a bottom-anchored confirm dialog and reports yes or no to a ConfirmListener passed in with
 * setListener. Each of the two buttons sets isOK and isClickConfirm, calls onConfirm or onDecline,
 * then dismisses with dismissAllowingStateLoss. A back press or outside tap reaches onCancel,
 * which calls onDecline only if no button has answered. The listener is nulled in onDestroyView,
 * so it has to be set again before any later showing.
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
import com.lorbevel.best_ringtone.free2017.databinding.DialogWatchAdsRequestRingBinding
import com.lorbevel.best_ringtone.free2017.ui.base.BaseDialog
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import listener.ConfirmListener

class DialogConfirmWatchAdsRequestRing : BaseDialog<DialogWatchAdsRequestRingBinding>() {
    /**
     * Becomes true as soon as either button is clicked, so a cancel that follows does not report a
     * second decline.
     */
    private var isClickConfirm = false

    companion object {
        private val TAG = DialogConfirmWatchAdsRequestRing::class.java.simpleName

        @JvmStatic
        fun newInstance(): DialogConfirmWatchAdsRequestRing {
            return DialogConfirmWatchAdsRequestRing().also {
                it.arguments = Bundle()
            }
        }
    }

    override fun getLayoutRes(): Int = R.layout.dialog_watch_ads_request_ring

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // This covers outside taps, enabled below, and back presses, both treated as a decline.
        if(!isClickConfirm){
            listener?.onDecline()
        }
    }

    override fun setup() {
        // Yes marks isOK true and calls onConfirm; No marks it false and calls onDecline.
        binding.btnYes.setSafeClickListener {
            isOK = true
            isClickConfirm = true
            listener?.onConfirm()
            dismissAllowingStateLoss()
        }

        binding.btnNo.setSafeClickListener {
            isOK = false
            isClickConfirm = true
            listener?.onDecline()
            dismissAllowingStateLoss()
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requireContext throws when context is null, so this fails fast if the fragment is
        // detached.
        val context = context ?: requireContext()
        val dialog = Dialog(context).apply {
            setContentView(LinearLayout(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
            })

            // With a transparent window background, only the laid-out content shows; bottom
            // gravity and wrap height keep it at the screen's bottom edge.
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
        // The listener is dropped before super so the caller is not held after the view is
        // destroyed.
        this.listener = null
        super.onDestroyView()
    }

    private var listener: ConfirmListener? = null
    fun setListener(listener: ConfirmListener) {
        this.listener = listener
    }

}
