/*
 * Shows a yes/no dialog anchored to the bottom of the screen and reports the choice through the
 * two callbacks passed to create. Each button sets isOK, marks that a choice was made and runs its
 * own callback before dismissing. If the dialog is destroyed without a button press, for example
 * after an outside touch, onDestroy runs the no-callback instead, so each way of closing runs only
 * one of the two callbacks.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.databinding.DialogAbRewardDownBinding
import com.lorbevel.best_ringtone.free2017.ui.base.BaseDialog
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener

class DialogAbRewardDown : BaseDialog<DialogAbRewardDownBinding>() {

    /**
     * Either button sets this, so onDestroy does not call callbackNo a second time or after a yes.
     */
    private var isClickConfirm = false

    /**
     * The callbacks are held only in fields, not in the arguments Bundle, so an instance built any
     * way other than through create has none.
     */
    private var callbackYes: (() -> Unit)? = null

    private var callbackNo: (() -> Unit)? = null

    override fun getLayoutRes(): Int {
        return R.layout.dialog_ab_reward_down
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dummyLayout = LinearLayout(requireActivity())
        dummyLayout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        return Dialog(dummyLayout.context).apply {
            setContentView(dummyLayout)

            // The window gets full width, wrapped height, bottom gravity and a transparent
            // background, so only the content shows, along the bottom edge.
            window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setGravity(Gravity.BOTTOM)
                setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT
                )
                attributes.windowAnimations = R.style.ScaleInAnimation

            }
            setCanceledOnTouchOutside(true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        if (!isClickConfirm) {
            callbackNo?.invoke()
        }
    }

    override fun setup() {
        binding.btnYes.setSafeClickListener {
            isOK = true
            isClickConfirm = true
            callbackYes?.invoke()
            dismiss()
        }
        binding.btnNo.setSafeClickListener {
            isOK = false
            isClickConfirm = true
            callbackNo?.invoke()
            dismiss()
        }
    }

    companion object {
        private val TAG = "DialogAbRewardDown"
        fun create(callbackYes: (() -> Unit)?, callbackNo: (() -> Unit)?): DialogAbRewardDown {
            val dialog = DialogAbRewardDown()
            dialog.arguments = Bundle()
            dialog.callbackYes = callbackYes
            dialog.callbackNo = callbackNo
            return dialog
        }

        @JvmStatic
        fun newInstance(callbackYes: (() -> Unit)?, callbackNo: (() -> Unit)?): DialogAbRewardDown {
            return create(callbackYes, callbackNo)
        }

    }
}
