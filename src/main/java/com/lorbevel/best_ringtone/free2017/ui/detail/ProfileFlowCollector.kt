/*
 * Collects user profile emissions on behalf of the detail fragment and forwards each qualifying
 * profile to its userProfileViewModel as a play-profile update.
 */
package com.lorbevel.best_ringtone.free2017.ui.detail

import com.lorbevel.best_ringtone.free2017.data.model.UserProfileModel
import kotlinx.coroutines.flow.FlowCollector

internal class ProfileFlowCollector(
    private val fragment: DetailRequestFragment,
) : FlowCollector<UserProfileModel?> {
    override suspend fun emit(value: UserProfileModel?) {
        sendPlayProfileIfDetail(value)
    }

    private suspend fun sendPlayProfileIfDetail(user: UserProfileModel?) {
        // Null profiles and profiles whose isDetail() is false are dropped without any update.
        if (user != null && user.isDetail()) {
            fragment.userProfileViewModel.sendUpdatePlayProfileUser(user)
        }
    }
}
