/*
 * Offers a bottom sheet of ways to use a ringtone and reports the pick to an
 * OnSettingOptionSelectListener as an integer code, passed together with the dialog itself. create
 * stores whether the alarm variant is wanted, and setup reads it to show either the V2 alarm and
 * ring buttons or the plain ones, then wires every button. Choice buttons set chooseOptionSetting,
 * dismiss through hiddenDialog and then call onOptionSelected, while btnClose dismisses and calls
 * onCancel. A user cancel calls onCancel only when no choice was made, and the binding is inflated
 * in onCreateView with DataBindingUtil.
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
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.databinding.DialogOptionSetRingtoneBinding
import com.lorbevel.best_ringtone.free2017.ui.base.BaseDialog
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import com.tp.inappbilling.utils.setVisibleIf
import logging.DebugLogger as AppLogger

class DialogOptionRingtoneSetting : BaseDialog<DialogOptionSetRingtoneBinding>() {

    /**
     * This is set through setListener. When it is null, choices still dismiss the dialog but
     * nobody is told.
     */
    private var onSettingOptionSelectListener: OnSettingOptionSelectListener? = null

    companion object {
        const val TAG = "RingtoneSettingDialog"

        /**
         * Key of the Boolean argument that isRingTypeAlarm reads.
         */
        const val AGR_SET_TYPE_ALARM_KEY = "arg_set_type_alarm_key"

        fun create(isTypeAlarm: Boolean): DialogOptionRingtoneSetting {
            return DialogOptionRingtoneSetting().apply {
                arguments = bundleOf(AGR_SET_TYPE_ALARM_KEY to isTypeAlarm)
            }
        }
    }

    /**
     * Read once, on first use, without locking. It is false when there are no arguments, and
     * getBoolean also returns false when the key is absent.
     */
    private val isRingTypeAlarm by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getBoolean(AGR_SET_TYPE_ALARM_KEY) ?: false
    }

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var binding: DialogOptionSetRingtoneBinding
    override fun getLayoutRes(): Int = R.layout.dialog_option_set_ringtone

    interface OnSettingOptionSelectListener {
        /**
         * setType codes as wired in setup: 0 from either alarm button, 1 from btnSetNotification,
         * 2 from btnSetContact and 3 from either ring button.
         */
        fun onOptionSelected(dialog: DialogFragment, setType: Int)
        fun onCancel()
    }

    /**
     * Becomes true as soon as any choice button is clicked; after that, a cancel no longer reaches
     * the listener's onCancel.
     */
    var chooseOptionSetting = false

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if (!chooseOptionSetting) {
            onSettingOptionSelectListener?.onCancel()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = context ?: requireContext()
        val dialog = Dialog(context)

        val contentView = LinearLayout(context)
        contentView.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.setContentView(contentView)
        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.BOTTOM)
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            attributes.windowAnimations = R.style.DialogAnimationSlideUpDown
        }
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    private fun init(inflater: LayoutInflater, container: ViewGroup?) {
        // attachToRoot is false because the fragment adds the returned root view itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false)
    }

    fun setListener(listener: OnSettingOptionSelectListener) {
        onSettingOptionSelectListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        init(inflater, container)
        return binding.root
    }

    override fun setup() {
        super.setup()
        // Example: create(true) shows btnSetAlarmV2 and btnSetRingV2 and hides btnSetAlarm and
        // btnSetRing, while create(false) does the reverse. The visibility of btnSetContact and
        // btnSetNotification is not touched here.
        binding.apply {
            btnSetAlarmV2.setVisibleIf(isRingTypeAlarm)
            btnSetRingV2.setVisibleIf(isRingTypeAlarm)

            btnSetAlarm.setVisibleIf(!isRingTypeAlarm)
            btnSetRing.setVisibleIf(!isRingTypeAlarm)

            // In every choice handler the flag is set before dismissing, and the listener is
            // called after hiddenDialog. So the listener still runs when the dismiss throws and
            // the error is only logged.
            btnSetAlarm.setSafeClickListener {
                chooseOptionSetting = true
                hiddenDialog()
                onSettingOptionSelectListener?.onOptionSelected(this@DialogOptionRingtoneSetting, 0)
            }
            btnSetAlarmV2.setSafeClickListener {
                chooseOptionSetting = true
                hiddenDialog()
                onSettingOptionSelectListener?.onOptionSelected(this@DialogOptionRingtoneSetting, 0)
            }
            btnSetContact.setSafeClickListener {
                chooseOptionSetting = true
                hiddenDialog()
                onSettingOptionSelectListener?.onOptionSelected(this@DialogOptionRingtoneSetting, 2)
            }
            btnSetNotification.setSafeClickListener {
                chooseOptionSetting = true
                hiddenDialog()
                onSettingOptionSelectListener?.onOptionSelected(this@DialogOptionRingtoneSetting, 1)
            }
            btnSetRing.setSafeClickListener {
                chooseOptionSetting = true
                hiddenDialog()
                onSettingOptionSelectListener?.onOptionSelected(this@DialogOptionRingtoneSetting, 3)
            }
            btnSetRingV2.setSafeClickListener {
                chooseOptionSetting = true
                hiddenDialog()
                onSettingOptionSelectListener?.onOptionSelected(this@DialogOptionRingtoneSetting, 3)
            }

            // Close does not set the flag and reports onCancel itself, because dismissing does not
            // trigger the onCancel override.
            btnClose.setSafeClickListener {
                hiddenDialog()
                onSettingOptionSelectListener?.onCancel()
            }
        }
    }

    private fun hiddenDialog() {
        // Both IllegalStateException and any other Exception are only logged with TAG, so a failed
        // dismiss never escapes the click handler.
        try {
            dismissAllowingStateLoss()
        } catch (e: IllegalStateException) {
            AppLogger.logError("Error $TAG: ${e.message}")
        } catch (e: Exception) {
            AppLogger.logError("Error $TAG: ${e.message}")
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
