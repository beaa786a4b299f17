/*
 * Shows a full-width sheet anchored to the bottom of the screen, offering ring, notification,
 * contact and alarm buttons. Each option button reports a numeric setType to a registered
 * SettingOptionSelectListener after dismissing, while the close button and a cancel report
 * onDismissed instead. A boolean argument set by create picks whether the V2 or the plain ring and
 * alarm buttons are visible. The default EventBus receives a DialogDownloadSuccessEvent of true on
 * each resume and of false on destroy.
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
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.lorbevel.best_ringtone.free2017.data.model.DialogDownloadSuccessEvent
import com.lorbevel.best_ringtone.free2017.databinding.DialogDownSuccesssfulRingtoneBinding
import com.lorbevel.best_ringtone.free2017.ui.base.BaseDialog
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import com.tp.inappbilling.utils.setVisibleIf
import logging.DebugLogger as AppLogger
import org.greenrobot.eventbus.EventBus

class RingtoneDownloadSuccessDialog : BaseDialog<DialogDownSuccesssfulRingtoneBinding>() {

    companion object {
        const val AGR_DOWN_TYPE_ALARM_KEY = "arg_down_type_alarm_key"
        const val TAG = "RingtoneDownloadSuccessDialog"

        fun create(isSetAlarm: Boolean): RingtoneDownloadSuccessDialog {
            val dialog = RingtoneDownloadSuccessDialog()
            // The choice travels in the arguments bundle rather than a field, so the Fragment
            // keeps it when the system recreates the dialog.
            dialog.arguments = bundleOf(AGR_DOWN_TYPE_ALARM_KEY to isSetAlarm)
            return dialog
        }

        @JvmStatic
        fun newInstance(isSetAlarm: Boolean): RingtoneDownloadSuccessDialog {
            return create(isSetAlarm)
        }
    }

    override lateinit var binding: DialogDownSuccesssfulRingtoneBinding
    private var onSettingOptionSelectListener: SettingOptionSelectListener? = null
    /**
     * The value is read once, on first use, and then fixed; with no arguments or no key it is
     * false. NONE skips locking, so it must only be read from the main thread.
     */
    private val isRingTypeAlarm by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getBoolean(AGR_DOWN_TYPE_ALARM_KEY) ?: false
    }

    /**
     * Option buttons set this before dismissing, and onCancel checks it so a choice is not
     * followed by an onDismissed report.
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
            // The transparent background lets the inflated layout's own shape show, and the window
            // is pinned to the bottom at full width and wrapped height.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.BOTTOM)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT)
            attributes.windowAnimations = 2132017495
        }
        // A tap outside the sheet cancels it, which routes through onCancel below.
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A back press or outside tap with no option chosen reports onDismissed; the close button
        // reports it on its own path.
        if (!chooseOptionSetting) {
            onSettingOptionSelectListener?.onDismissed()
        }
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
            // With isRingTypeAlarm true, only btnSetAlarmV2 and btnSetRingV2 of these four show;
            // with false, only btnSetAlarm and btnSetRing show.
            btnSetAlarmV2.setVisibleIf(isRingTypeAlarm)
            btnSetRingV2.setVisibleIf(isRingTypeAlarm)
            btnSetAlarm.setVisibleIf(!isRingTypeAlarm)
            btnSetRing.setVisibleIf(!isRingTypeAlarm)

            // setType codes: 3 ringtone, 1 notification, 2 contact, 0 alarm
            btnSetRing.setSafeClickListener {
                chooseOptionSetting = true
                // Dismissal starts before the listener is told, so the listener runs while the
                // sheet is already going away.
                hiddenDialog()
                // The dialog passes itself, so the listener can tell which dialog sent the choice.
                onSettingOptionSelectListener?.onOptionSelected(this@RingtoneDownloadSuccessDialog, 3)
            }
            btnSetRingV2.setSafeClickListener {
                chooseOptionSetting = true
                hiddenDialog()
                onSettingOptionSelectListener?.onOptionSelected(this@RingtoneDownloadSuccessDialog, 3)
            }
            btnSetNotification.setSafeClickListener {
                chooseOptionSetting = true
                hiddenDialog()
                onSettingOptionSelectListener?.onOptionSelected(this@RingtoneDownloadSuccessDialog, 1)
            }
            btnSetContact.setSafeClickListener {
                chooseOptionSetting = true
                hiddenDialog()
                onSettingOptionSelectListener?.onOptionSelected(this@RingtoneDownloadSuccessDialog, 2)
            }
            btnSetAlarm.setSafeClickListener {
                chooseOptionSetting = true
                hiddenDialog()
                onSettingOptionSelectListener?.onOptionSelected(this@RingtoneDownloadSuccessDialog, 0)
            }
            btnSetAlarmV2.setSafeClickListener {
                chooseOptionSetting = true
                hiddenDialog()
                onSettingOptionSelectListener?.onOptionSelected(this@RingtoneDownloadSuccessDialog, 0)
            }

            // Close leaves chooseOptionSetting false and calls onDismissed directly.
            btnClose.setSafeClickListener {
                hiddenDialog()
                onSettingOptionSelectListener?.onDismissed()
            }
        }

    }

    /**
     * Dismissal is allowed after state is saved; any exception is logged and swallowed, so click
     * handlers always go on to the listener call.
     */
    private fun hiddenDialog() {
        try {
            dismissAllowingStateLoss()
        } catch (error: IllegalStateException) {
            AppLogger.logError("Error BottomRingtoneSettingDialog: ${error.message}")
        } catch (e: Exception) {
            AppLogger.logError("Error BottomRingtoneSettingDialog: ${e.message}")
        }
    }

    /**
     * Without a listener, every button only dismisses the sheet.
     */
    fun setListener(listener: SettingOptionSelectListener) {
        this.onSettingOptionSelectListener = listener
    }

    override fun onResume() {
        super.onResume()
        // Because onResume can run more than once, true may be posted several times before the
        // single false from onDestroy.
        EventBus.getDefault().post(DialogDownloadSuccessEvent(true))
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().post(DialogDownloadSuccessEvent(false))
    }

    interface SettingOptionSelectListener {
        fun onOptionSelected(dialog: DialogFragment, setType: Int)
        fun onDismissed()
    }
}
