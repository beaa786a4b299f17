/*
 * Shows the same bottom-anchored sheet and layout as the download dialog but as a settings sheet:
 * setup hides setRingAs and puts a string resource into tvDownloadSuccess. Every option button
 * marks chooseOptionSetting and dismisses, and the close button only dismisses; no button reports
 * to a listener. A boolean argument under AGR_SET_TYPE_ALARM_KEY chooses between the V2 and the
 * plain ring and alarm buttons. DialogDownloadSuccessEvent is posted true on resume and false on
 * destroy on the default EventBus, as in the download dialog.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.lorbevel.best_ringtone.free2017.data.model.DialogDownloadSuccessEvent
import com.lorbevel.best_ringtone.free2017.databinding.DialogDownSuccesssfulRingtoneBinding
import com.lorbevel.best_ringtone.free2017.ui.base.BaseDialog
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import com.tp.inappbilling.utils.setVisibleIf
import logging.DebugLogger as AppLogger
import org.greenrobot.eventbus.EventBus

class RingtoneSettingDialog : BaseDialog<DialogDownSuccesssfulRingtoneBinding>() {

    companion object {
        /**
         * There is no factory here, so callers must put this boolean into the arguments
         * themselves; if it is missing, the plain buttons show.
         */
        const val AGR_SET_TYPE_ALARM_KEY = "arg_set_type_alarm_key"
        const val TAG = "RingtoneSettingDialog"
    }

    override lateinit var binding: DialogDownSuccesssfulRingtoneBinding
    private var onSettingOptionSelectListener: SettingOptionSelectListener? = null
    /**
     * This is read once and then fixed, with a default of false; NONE means it is only safe to
     * read on the main thread.
     */
    private val isRingTypeAlarm by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getBoolean(AGR_SET_TYPE_ALARM_KEY) ?: false
    }

    /**
     * This becomes true once any option button is tapped; close and cancel leave it false.
     */
    var chooseOptionSetting = false

    override fun getLayoutRes(): Int {
        return 2131558681
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requireContext throws if the fragment is not attached.
        val context = this.context ?: requireContext()
        val dialog = Dialog(context)
        dialog.setContentView(LinearLayout(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

        dialog.window?.apply {
            // The window is transparent, full width, wrap height and pinned to the bottom, as in
            // the download dialog.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.BOTTOM)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT)
            attributes.windowAnimations = 2132017495
        }
        // An outside tap cancels the sheet, and onCancel only defers to the superclass.
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        init(inflater, container)
        return binding.root
    }

    private fun init(inflater: LayoutInflater, container: ViewGroup?) {
        binding = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false)
    }

    override fun setup() {
        super.setup()
        binding.apply {
            // getString needs the fragment attached, so setup must run while it is.
            setRingAs.visibility = View.GONE
            tvDownloadSuccess.text = getString(2131952714)
            // For example, a true argument leaves btnSetAlarmV2 and btnSetRingV2 visible and hides
            // btnSetAlarm and btnSetRing.
            btnSetAlarmV2.setVisibleIf(isRingTypeAlarm)
            btnSetRingV2.setVisibleIf(isRingTypeAlarm)
            btnSetAlarm.setVisibleIf(!isRingTypeAlarm)
            btnSetRing.setVisibleIf(!isRingTypeAlarm)

            // Each option handler only records that a choice was made and closes the sheet.
            btnSetRing.setSafeClickListener {
                chooseOptionSetting = true
                hiddenDialog()
            }
            btnSetRingV2.setSafeClickListener {
                chooseOptionSetting = true
                hiddenDialog()
            }
            btnSetNotification.setSafeClickListener {
                chooseOptionSetting = true
                hiddenDialog()
            }
            btnSetContact.setSafeClickListener {
                chooseOptionSetting = true
                hiddenDialog()
            }
            btnSetAlarm.setSafeClickListener {
                chooseOptionSetting = true
                hiddenDialog()
            }
            btnSetAlarmV2.setSafeClickListener {
                chooseOptionSetting = true
                hiddenDialog()
            }

            // Close dismisses without setting chooseOptionSetting.
            btnClose.setSafeClickListener {
                hiddenDialog()
            }
        }

    }

    /**
     * Any exception from dismissal is logged and not rethrown.
     */
    private fun hiddenDialog() {
        try {
            dismissAllowingStateLoss()
        } catch (error: IllegalStateException) {
            AppLogger.logError("Error RingtoneSettingDialog: ${error.message}")
        } catch (e: Exception) {
            AppLogger.logError("Error RingtoneSettingDialog: ${e.message}")
        }
    }

    fun setListener(listener: SettingOptionSelectListener) {
    }

    override fun onResume() {
        super.onResume()
        // Each resume posts true, and destroy posts false once.
        EventBus.getDefault().post(DialogDownloadSuccessEvent(true))
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().post(DialogDownloadSuccessEvent(false))
    }

    interface SettingOptionSelectListener
}
