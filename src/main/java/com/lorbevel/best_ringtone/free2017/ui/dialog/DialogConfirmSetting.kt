/*
 * Asks the user to confirm setting a sound. It picks the question from a type number stored in the
 * arguments and records the answer in isOK before dismissing.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog

import android.os.Bundle
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.ui.base.BaseDialogConfirm
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener

class DialogConfirmSetting : BaseDialogConfirm() {
    /**
     * Stays -1 when the argument is absent, and the when below treats that like any other unknown
     * value.
     */
    private var mTypeRing = -1

    fun dialogId(): Int {
        return 1000
    }

    override fun setup() {
        if (requireArguments().containsKey(KEY_TYPE_RING)) {
            mTypeRing = requireArguments().getInt(KEY_TYPE_RING)
        }
        // 0 selects the ringtone question and 1 the notification question; every other value,
        // including the default -1, selects the alarm question.
        when (mTypeRing) {
            0 -> binding.txtFirstMessage.setText(R.string.ask_setting_ringtone)
            1 -> binding.txtFirstMessage.setText(R.string.ask_setting_notification)
            else -> binding.txtFirstMessage.setText(R.string.ask_setting_alarm)
        }
        binding.btnYes.setSafeClickListener {
            isOK = true
            dismiss()
        }
        binding.btnNo.setSafeClickListener {
            isOK = false
            dismiss()
        }
    }

    companion object {
        private val TAG = DialogConfirmSetting::class.java.simpleName
        private const val KEY_TYPE_RING = "TypeConfirmSetRing"

        fun create(mTypeRing: Int): DialogConfirmSetting {
            val dialog = DialogConfirmSetting()
            val args = Bundle()
            args.putInt(KEY_TYPE_RING, mTypeRing)
            dialog.arguments = args
            return dialog
        }

        /**
         * Lets Java callers use a static call; it only delegates to create.
         */
        @JvmStatic
        fun newInstance(mTypeRing: Int): DialogConfirmSetting {
            return create(mTypeRing)
        }
    }
}
