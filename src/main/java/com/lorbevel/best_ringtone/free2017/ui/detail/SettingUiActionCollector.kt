/*
 * Routes each setting UI action from the view model to the matching fragment handler, logging a
 * numbered case message first. The alarm actions pass along the action's ringtone, normal setting
 * passes its type, and the show and hide dialog actions carry no data.
 */
package com.lorbevel.best_ringtone.free2017.ui.detail

import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import kotlinx.coroutines.flow.FlowCollector

internal class SettingUiActionCollector(private val fragment: DetailFragment): FlowCollector<DetailViewModel.SettingUiAction> {
    override suspend fun emit(value: DetailViewModel.SettingUiAction) {
        when (value) {
            is DetailViewModel.SettingUiAction.ShowListAlarmDialog -> {
                AppLogger.logInfo("RT-3950 settingUiActionFlow Case 1")
                fragment.handlerProcessDialogSetListAlarm(value.ringtone)
            }
            is DetailViewModel.SettingUiAction.ShowNewAlarmDialog -> {
                AppLogger.logInfo("RT-3950 settingUiActionFlow Case 2")
                // The trailing true is passed for every new-alarm action that comes through this
                // flow.
                fragment.handlerProcessDialogSetNewAlarm(value.ringtone,value.typeSet, true)
            }
            is DetailViewModel.SettingUiAction.ProcessNormalSetting -> {
                AppLogger.logInfo("RT-3950 settingUiActionFlow Case 3")
                fragment.onSettingRingClickCaseNormal(value.typeSet)
            }
            // This action and the next are matched by equality rather than by an is-check on their
            // type.
            DetailViewModel.SettingUiAction.ShowSettingDialog -> {
                AppLogger.logInfo("RT-3950 settingUiActionFlow Case 4")
                fragment.handlerShowDialogOptionSetFromWorldCup()
            }
            DetailViewModel.SettingUiAction.HideSettingDialog -> {
                AppLogger.logInfo("RT-3950 settingUiActionFlow Case 5")
                fragment.handlerShowRingtoneSettingDialog()
            }
        }
    }
}
