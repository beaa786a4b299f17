/*
 * Shows a confirmation after a download on top of BaseDialogConfirm. It shows the first title and
 * description pair, hides the second pair and fills in the text, then reports yes or no to a
 * DialogConfirmListener. Buttons set isOK and a flag before notifying and dismissing. The flag
 * stops onCancel from also reporting a cancel.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog

import android.content.DialogInterface
import android.view.View
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.ui.base.BaseDialogConfirm
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import listener.DialogConfirmListener

class DialogConfirmDownload : BaseDialogConfirm() {
  companion object {

    const val TAG = "DialogConfirmDownload"

    @JvmStatic
    fun newInstance() = DialogConfirmDownload()
  }

  private var listener: DialogConfirmListener? = null
  /**
   * Set by either button so that a later onCancel does not notify the listener again.
   */
  private var isClickConfirm = false

  fun setListener(listener: DialogConfirmListener?) {
    this.listener = listener
  }

  override fun getFirstMessageId(): Int = R.string.download_ringtone_sucess

  override fun onDestroyView() {
    listener = null
    super.onDestroyView()
  }

  override fun onCancel(dialog: DialogInterface) {
    super.onCancel(dialog)
    if (!isClickConfirm) listener?.onCancel()
  }

  override fun setup() {
    // The base setup runs first, and the visibility and text changes below then override what it
    // applied.
    super.setup()
    binding.title2.setVisibility(View.GONE)
    binding.description2.setVisibility(View.GONE)
    binding.title1.setVisibility(View.VISIBLE)
    binding.description1.setVisibility(View.VISIBLE)
    setTitleFirst(R.string.made_by_fan)
    setDescFirst(R.string.maybe_copy_right)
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
