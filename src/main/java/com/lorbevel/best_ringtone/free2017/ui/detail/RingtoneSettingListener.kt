/*
 * Routes the ringtone-setting dialog's callbacks to the detail fragment. A chosen option runs the
 * normal set flow with that type. Cancelling records a download event for the detail ringtone with
 * a failure status.
 */
package com.lorbevel.best_ringtone.free2017.ui.detail

import androidx.fragment.app.DialogFragment
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogOptionRingtoneSetting
import com.lorbevel.best_ringtone.free2017.utils.AppConstants

class RingtoneSettingListener(
    private val fragment: DetailRequestFragment
) : DialogOptionRingtoneSetting.OnSettingOptionSelectListener {

    override fun onOptionSelected(dialog: DialogFragment, setType: Int) =
        fragment.onSettingRingClickCaseNormal(setType)

    override fun onCancel() = fragment.tpMetricsLoggerHelper.getDownloadEvent().setRingtone(
        fragment.ringtoneDetail,
    ).setStatus(AppConstants.downFail).record()
}
