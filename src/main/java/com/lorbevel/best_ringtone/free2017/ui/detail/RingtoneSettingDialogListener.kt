/*
 * Connects the ringtone setting option dialog to the detail fragment, routing a chosen option to
 * the fragment's normal setting flow and logging a cancel as a metrics event.
 */
package com.lorbevel.best_ringtone.free2017.ui.detail

import androidx.fragment.app.DialogFragment
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogOptionRingtoneSetting
import com.lorbevel.best_ringtone.free2017.utils.AppConstants

/**
 * Handles [DialogOptionRingtoneSetting] callbacks from the detail screen.
 */
class RingtoneSettingDialogListener(
    private val fragment: DetailRequestFragment,
) : DialogOptionRingtoneSetting.OnSettingOptionSelectListener {
    override fun onOptionSelected(
        dialog: DialogFragment,
        setType: Int,
    ) {
        // The selected type is forwarded unchanged.
        fragment.onSettingRingClickCaseNormal(setType)
    }

    override fun onCancel() {
        // Builds a setting event for the current ringtone, marks it with statusThird, then records
        // it; record() comes last so the event carries both values.
        fragment.tpMetricsLoggerHelper.getSettingEvent().setRingtone(
            fragment.ringtoneDetail,
        ).setState(AppConstants.statusThird).record()
    }
}
