/*
 * Forwards each non-null user profile to the profile view model as a play update, but only when
 * that profile reports isDetail.
 */
package com.lorbevel.best_ringtone.free2017.ui.detail

import com.lorbevel.best_ringtone.free2017.data.model.UserProfileModel
import kotlinx.coroutines.flow.FlowCollector

internal class UserProfileCollector(private val fragment: DetailFragment) : FlowCollector<UserProfileModel?> {
    override suspend fun emit(value: UserProfileModel?) {
        if (value != null && value.isDetail()) {
            fragment.userProfileViewModel.sendUpdatePlayProfileUser(value)
        }
    }
}
