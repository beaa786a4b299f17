/*
 * Shows a loading screen as a dialog whose transparent window fills the whole screen, so
 * everything visible comes from the dialog_loading layout. It has no buttons, listener or result
 * of its own. It closes only when something dismisses it or when the user cancels it with the back
 * key or an outside touch.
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
import androidx.core.os.bundleOf
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.databinding.DialogLoadingBinding
import com.lorbevel.best_ringtone.free2017.ui.base.BaseDialog

class DialogLoading : BaseDialog<DialogLoadingBinding>() {

    companion object {
        const val TAG = "DialogLoading"

        @JvmStatic
        fun newInstance(): DialogLoading {
            return create()
        }

        fun create(): DialogLoading {
            return DialogLoading().apply {
                arguments = bundleOf()
            }
        }
    }

    override fun getLayoutRes(): Int = R.layout.dialog_loading

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
    }

    /**
     * Unlike the other dialogs here, both the content and the window use MATCH_PARENT in each
     * direction. Because of that, Gravity.BOTTOM does not change where the window sits, and the
     * slide animation moves the whole screen-sized window.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = context ?: requireContext()
        val dialog = Dialog(context)
        val contentView = LinearLayout(context)
        contentView.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.setContentView(contentView)
        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.BOTTOM)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            attributes.windowAnimations = R.style.DialogAnimationSlideUpDown
        }
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun setup() {
        setupView()
    }

    private fun setupView() {
        binding.let {

        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
