/*
 * Receives user profile values, ignores null ones, and passes only profiles whose isDetail is
 * false to the view model as play-profile updates.
 */
package com.lorbevel.best_ringtone.free2017.ui.main

import com.lorbevel.best_ringtone.free2017.data.model.UserProfileModel
import kotlinx.coroutines.flow.FlowCollector

internal class AppSessionCollectorBlock(private val activity: MainActivity) : FlowCollector<UserProfileModel?> {

    override suspend fun emit(value: UserProfileModel?) {
        value ?: return
        if (!value.isDetail) {
            activity.userProfileViewModel.sendUpdatePlayProfileUser(value)
        }
    }
}
