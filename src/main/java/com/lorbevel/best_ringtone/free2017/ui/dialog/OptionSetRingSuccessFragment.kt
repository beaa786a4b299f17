/*
 * Shows the success screen after an option has been set, using the type and name that newInstance
 * puts into the fragment arguments. setUpView picks the title and subtitle text, applies a
 * two-colour green to titleAi and logs the screen visit. Both action buttons ask the
 * activity-scoped DetailViewModel to return to the main screen, either to home or to the alarm.
 * When the fragment is destroyed, it posts a DialogState event on the default EventBus.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.databinding.DialogOptionSetSuccessBinding
import com.lorbevel.best_ringtone.free2017.ui.detail.DetailViewModel
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.lorbevel.best_ringtone.free2017.utils.AppUtils
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import com.tp.tracking.event.ScreenName
import dagger.hilt.android.AndroidEntryPoint
import events.DialogState
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class OptionSetRingSuccessFragment :
    Hilt_OptionSetRingSuccessFragment<DialogOptionSetSuccessBinding>() {
    override fun getLayoutRes(): Int = R.layout.dialog_option_set_success
    private val viewModel: DetailViewModel by activityViewModels()
    /**
     * When there are no arguments this falls back to 0, which is the type that triggers the
     * no-alarm text here and the flag posted in onDestroy.
     */
    private val mTypeRing by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getInt(KEY_TYPE_RING) ?: 0
    }

    private val keyName by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString(AGR_OPTION_NAME_KEY) ?: ""
    }


    /**
     * Public, and sent in the DialogState posted by onDestroy; both click handlers set it to false
     * before navigating.
     */
    var isOK: Boolean = false

    private fun setOnClickListener() {
        binding.rootLayout.setSafeClickListener {}
        binding.btnContinueAb.setSafeClickListener {
            isOK = false
            didCLickBtnDone = true
            viewModel.requestBackToMainAndHome()
        }

        binding.containerAlarm.setSafeClickListener {
            // The alarm path differs from the continue path only in marking appSessionApp to open
            // the alarm before navigation is requested.
            appSessionApp.setRequestOpenAlarm(true)
            isOK = false
            didCLickBtnDone = true
            viewModel.requestBackToMainAndAlarm()
        }
    }

    private fun setUpObserve() {
    }

    private fun setUpView() {
        AppLogger.logInfo("RT-3512 mTypeRing: $mTypeRing")
        // An empty name keeps the layout's own title. The no-alarm check runs second, so type 0 on
        // a no-alarm device shows tvRingtoneSetOK even when a name was passed.
        if (keyName.isNotEmpty()) binding.title.text = keyName
        if (mTypeRing == 0 && AppUtils.isNoAlarmDevice()) {
            binding.title.text = getText(R.string.tvRingtoneSetOK)
            binding.subtitle.text = "${getString(R.string.tvNoAlarm)}\n${getString(R.string.tvShouldSetAlarm)}"
        }

        // With no attached context the gradient is skipped and the title keeps its default
        // colouring.
        context?.let { ctx ->
            val colors = intArrayOf(
                ContextCompat.getColor(ctx, R.color.image_green_start),
                ContextCompat.getColor(ctx, R.color.image_green_end),
            )
            binding.titleAi.setChanged(true, colors)
        }
        eventTrackingManager.logGoToScreen(ScreenName.SETTING_SUCCESS.value)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The third value recomputes the same condition setUpView used to choose the no-alarm
        // text.
        EventBus.getDefault().post(DialogState(1002, isOK, mTypeRing == 0 && AppUtils.isNoAlarmDevice()))
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setUpView()
        setUpObserve()
        setOnClickListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val TAG = "OptionSetRingSuccessFragment"
        const val KEY_TYPE_RING = "arg_option_type_key"
        const val AGR_OPTION_NAME_KEY = "arg_option_name_key"
        private var didCLickBtnDone = false

        /**
         * new instance.
         */
        @JvmStatic
        fun newInstance(
            type: Int,
            optionName: String,
        ) = OptionSetRingSuccessFragment()
            .apply {
                // These keys must match the ones the lazy properties read, or the fragment falls
                // back to type 0 and the default title.
                arguments =
                    bundleOf(KEY_TYPE_RING to type, AGR_OPTION_NAME_KEY to optionName)
            }
    }
}
