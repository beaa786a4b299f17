/*
 * Shows a confirmation dialog that slides up from the bottom of the screen and reports the user's
 * yes or no to a ConfirmListener. The caller creates it with newInstance and should pass the
 * listener through setListener before it is shown. Each button records the choice in isOK, marks
 * that a button was used, notifies the listener and dismisses the dialog. A cancel by back press
 * or an outside tap is reported only when no button was pressed first. The listener is dropped in
 * onDestroyView, so callbacks after that reach nothing.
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
import com.lorbevel.best_ringtone.free2017.databinding.DialogConfirmApplySystemAlarmBinding
import com.lorbevel.best_ringtone.free2017.ui.base.BaseDialog
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import listener.ConfirmListener

class DialogConfirmApplySystemAlarm : BaseDialog<DialogConfirmApplySystemAlarmBinding>() {

  companion object {

    const val TAG = "DialogConfirmApplySystemAlarm"

    @JvmStatic
    fun newInstance() = DialogConfirmApplySystemAlarm().apply { arguments = Bundle() }

  }

  private var listener: ConfirmListener? = null
  /**
   * Set by either button so that onCancel does not send the listener a second cancel after an
   * explicit choice.
   */
  private var isClickConfirm = false

  fun setListener(listener: ConfirmListener) {
    this.listener = listener
  }

  override fun getLayoutRes(): Int = com.lorbevel.best_ringtone.free2017.R.layout.dialog_confirm_apply_system_alarm

  override fun onDestroyView() {
    listener = null
    super.onDestroyView()
  }

  override fun onCancel(dialog: DialogInterface) {
    super.onCancel(dialog)
    // Back press or an outside tap lands here, and it counts as a "no" only when neither button
    // ran first.
    if (!isClickConfirm) listener?.onCancel()
  }

  override fun onDestroy() {
    super.onDestroy()
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    // requireContext throws instead of returning null when the fragment is detached, so ctx is
    // never null past this line.
    val ctx = this.context ?: this.requireContext()
    val dialog = Dialog(ctx)

    // This container is empty and only gives the window a content view; the window setup below
    // makes it full width and as tall as its content.
    val root = LinearLayout(ctx)
    root.layoutParams = ViewGroup.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
    )
    dialog.setContentView(root)

    // Transparent, full-width window anchored to the bottom of the screen
    dialog.window?.apply {
      setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
      setGravity(Gravity.BOTTOM)
      setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
      attributes.windowAnimations = com.lorbevel.best_ringtone.free2017.R.style.BottomDialogThemeAnimation
    }
    // An outside tap cancels the dialog, which goes through onCancel rather than the button
    // handlers.
    dialog.setCanceledOnTouchOutside(true)
    return dialog
  }

  override fun setup() {
    binding.btnYes.setSafeClickListener {
      isOK = true
      isClickConfirm = true
      listener?.onConfirm()
      dismissAllowingStateLoss()
    }

    binding.btnNo.setSafeClickListener {
      isOK = false
      isClickConfirm = true
      listener?.onCancel()
      dismissAllowingStateLoss()
    }
  }
}
