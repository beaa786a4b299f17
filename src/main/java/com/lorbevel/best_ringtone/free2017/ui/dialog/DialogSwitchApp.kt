/*
 * Shows a bottom sheet asking the user to switch apps and runs a caller-supplied callback when the
 * switch button is tapped. The callback is passed to newInstance and kept in a plain field rather
 * than in the arguments bundle. Outside taps are disabled and onBackKey is overridden empty, so
 * neither closes the sheet. The switch button does not dismiss it either.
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
import com.lorbevel.best_ringtone.free2017.databinding.DialogSwitchAppBinding
import com.lorbevel.best_ringtone.free2017.ui.base.BaseDialog

class DialogSwitchApp : BaseDialog<DialogSwitchAppBinding>() {

    /**
     * When null, tapping the switch button has no effect.
     */
    var callbackYes: (() -> Unit)? = null

    companion object {
        const val TAG = "DialogSwitchApp"

        @JvmStatic
        fun newInstance(callbackYes: (() -> Unit)? = null): DialogSwitchApp {
            return create(callbackYes)
        }

        private fun create(callbackYes: (() -> Unit)? = null): DialogSwitchApp {
            val fragment = DialogSwitchApp()
            fragment.arguments = Bundle()
            fragment.callbackYes = callbackYes
            return fragment
        }

    }

    private fun setupView() {
        binding.btnSwitchApp.setOnClickListener {
            // Only invokes the callback, so the dialog stays open unless the callback closes it.
            callbackYes?.invoke()
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.dialog_switch_app
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val rootView = LinearLayout(requireActivity())
        rootView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )

        val dialog = Dialog(rootView.context)
        dialog.setContentView(rootView)
        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            attributes.windowAnimations = R.style.BottomDialogStyleAnim
        }
        // Unlike the other bottom dialogs here, an outside tap does not cancel this one.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onBackKey() {
        // will do nothing
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // Wired here because binding exists only once the view has been created.
            setupView()
        }
    }

}
