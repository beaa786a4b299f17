/*
 * Collects an email and a problem description in a bottom sheet. When both are filled in, it posts
 * them as a FeedbackEvent on the default EventBus, leaving the actual sending to whatever
 * subscribes to that event. setup wires the close and send buttons, and isValidForm gates sending
 * while switching the "required" hints on and off. The window is full width, transparent and
 * bottom-aligned, and tapping outside cancels it.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.model.FeedbackEvent
import com.lorbevel.best_ringtone.free2017.databinding.DialogFeedbackBinding
import com.lorbevel.best_ringtone.free2017.ui.base.BaseDialog
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import org.greenrobot.eventbus.EventBus

class DialogSendFeedback : BaseDialog<DialogFeedbackBinding>() {

    override fun getLayoutRes(): Int = R.layout.dialog_feedback

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val rootView = LinearLayout(requireActivity())
        rootView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        // rootView was built from the activity, so the dialog uses the activity context.
        val dialog = Dialog(rootView.context)
        dialog.setContentView(rootView)
        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            attributes.windowAnimations = R.style.BottomDialogStyleAnim
        }
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun setup() {
            binding.btnClose.setSafeClickListener {
                dismiss()
            }
            binding.btnSendFeedback.setSafeClickListener {
                if (isValidForm()) {
                    // The third field is always false here, and both texts are posted untrimmed
                    // even though validation trims them. The dialog closes only after a post;
                    // invalid input leaves it open with the hints showing.
                    EventBus.getDefault().post(FeedbackEvent(binding.edtEmail.text.toString(),binding.edtProblem.text.toString(), false))
                    dismiss()
                }
            }


    }

    private fun isValidForm(): Boolean {
        // A field counts as filled only if it holds non-whitespace characters, so "   " fails.
        val isValid =
            (binding.edtEmail.text.toString().trim().isNotEmpty() && binding.edtProblem.text.toString().trim().isNotEmpty())

        // Hints are updated only when validation fails. For example, email "a@b" with a blank
        // problem shows only the problem hint and hides the email hint.
        if (!isValid) {
            if (binding.edtEmail.text.toString().trim().isEmpty()) {
                binding.tvRequireEmail.visibility = View.VISIBLE
            } else {
                binding.tvRequireEmail.visibility = View.GONE
            }
            if (binding.edtProblem.text.toString().trim().isEmpty()) {
                binding.tvRequireProblem.visibility = View.VISIBLE
            } else {
                binding.tvRequireProblem.visibility = View.GONE
            }

        }

        return isValid
    }

    companion object {
        const val TAG = "DialogSendFeedback"
        @JvmStatic
        fun newInstance(): DialogSendFeedback {
            return create()
        }
       private fun create(): DialogSendFeedback {
           val fragment = DialogSendFeedback()
           // An empty bundle; this dialog reads no arguments.
           fragment.arguments = Bundle()
           return fragment
       }
   }
}
