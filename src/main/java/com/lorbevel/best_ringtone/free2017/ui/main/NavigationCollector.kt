package com.lorbevel.best_ringtone.free2017.ui.main

import androidx.fragment.app.FragmentManager
import com.lorbevel.best_ringtone.free2017.ui.ai.AiTemplateFragment
import com.lorbevel.best_ringtone.free2017.ui.ai.ScreenAiProcessFragment
import com.lorbevel.best_ringtone.free2017.ui.alarm.LoadingMoodFragment
import com.lorbevel.best_ringtone.free2017.ui.alarm.MoodDetailFragment
import com.lorbevel.best_ringtone.free2017.ui.alarm.MoodSelectionFragment
import com.lorbevel.best_ringtone.free2017.ui.alarm.alarmood.SetUpAlarmMoodFragment
import com.lorbevel.best_ringtone.free2017.ui.alarm.playsound.PlayMoodSoundFragment
import com.lorbevel.best_ringtone.free2017.ui.detail.listset.RelatedListDetailFragment
import com.lorbevel.best_ringtone.free2017.ui.detail_artist.DetailArtistFragment
import com.lorbevel.best_ringtone.free2017.ui.dialog.SetAlarmSuccessFragment
import com.lorbevel.best_ringtone.free2017.ui.dialog.SetRingSuccessFragment
import com.lorbevel.best_ringtone.free2017.ui.faq.FaqFragment
import com.lorbevel.best_ringtone.free2017.ui.inivite_permission.InviteSettingSystemNotifyFragment
import com.lorbevel.best_ringtone.free2017.ui.listrequest.ListRequestFragment
import com.lorbevel.best_ringtone.free2017.ui.main.SharedNavigationViewModel.NavigationAction
import com.lorbevel.best_ringtone.free2017.ui.main.SharedNavigationViewModel.NavigationEvent
import com.lorbevel.best_ringtone.free2017.ui.main.categorydetail.CategoryDetailFragment
import com.lorbevel.best_ringtone.free2017.ui.main.collectiondetail.CollectionDetailFragment
import com.lorbevel.best_ringtone.free2017.ui.main.listalarm.ListAlarmFragment
import com.lorbevel.best_ringtone.free2017.ui.main.listcollection.ListCollectionFragment
import com.lorbevel.best_ringtone.free2017.ui.main.listdetail.ListDetailShowFragment
import com.lorbevel.best_ringtone.free2017.ui.main.toppicks.ListTopPicksFragment
import com.lorbevel.best_ringtone.free2017.ui.policy.PolicyFragment
import com.lorbevel.best_ringtone.free2017.ui.profile.ProfileFragment
import com.lorbevel.best_ringtone.free2017.ui.request_success.RequestSuccessFragment
import com.lorbevel.best_ringtone.free2017.ui.setting.SettingFragment
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.lorbevel.best_ringtone.free2017.utils.extensions.navigateToFragment
import com.lorbevel.best_ringtone.free2017.utils.extensions.popAllBackStack
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns each NavigationEvent into one fragment change inside activity's mainContainer. As a
 * FlowCollector, one instance can be passed straight to collect, and events then run one at a time
 * in emission order.
 */
class NavigationCollector(
    private val activity: MainActivity
) : FlowCollector<NavigationEvent> {
    override suspend fun emit(value: NavigationEvent) {
        handleNavigation(value)
    }

    /**
     * Each screen gets a fixed tag. Branches differ in how they set addToBackStack, so check the
     * branch before relying on event.addToBackStack.
     */
    suspend fun handleNavigation(event: NavigationEvent) {
        when (event) {
            is NavigationEvent.OpenSection -> {
                activity.navigateToFragment(
                    ListRequestFragment.newInstance(event.source),
                    activity.binding.mainContainer.id,
                    activity.binding.mainContainer,
                    "list_request_ringtone_tag",
                    event.addToBackStack

                )
            }

            // Only switches the activity to its home tab; no back-stack call is made for this
            // event.
            NavigationEvent.PopBackStack -> {
                activity.gotoTabHome()
            }
            is NavigationEvent.ToListCollection -> {
                activity.navigateToFragment(
                    ListCollectionFragment.newInstance(event.listId), activity.binding.mainContainer.id,
                    activity.binding.mainContainer,
                    "list_collection_tag",
                    event.addToBackStack
                )

            }

            is NavigationEvent.ToListCollectionDetail -> {
                activity.navigateToFragment(
                    CollectionDetailFragment.newInstance(
                        collection = event.collection,
                        title = event.title,
                        showLeftLicensed = event.showAll
                    ),
                    activity.binding.mainContainer.id,
                    activity.binding.mainContainer,
                    "collection_detail_tag",
                    event.addToBackStack
                )
            }

            is NavigationEvent.ToSettingScreen -> {
                activity.navigateToFragment(
                    SettingFragment.newInstance(), activity.binding.mainContainer.id,
                    activity.binding.mainContainer,
                    "setting_tag",
                    event.addToBackStack
                )
            }

            is NavigationEvent.ToProfileScreen -> {
                activity.navigateToFragment(
                    ProfileFragment.newInstance(event.userId), activity.binding.mainContainer.id,
                    activity.binding.mainContainer,
                    "profile_tag",
                    event.addToBackStack
                )
            }

            is NavigationEvent.ToListCateDetail -> {
                activity.navigateToFragment(
                    CategoryDetailFragment.newInstance(event.category.id, event.category.name, event.category.url),
                    activity.binding.mainContainer.id,
                    activity.binding.mainContainer,
                    "cate_detail_tag",
                    event.addToBackStack
                )
            }

            is NavigationEvent.ToSearchNewRingDetail -> {
                activity.navigateToFragment(
                    ListDetailShowFragment.newInstance(),
                    activity.binding.mainContainer.id,
                    activity.binding.mainContainer,
                    "library_new_ring_detail_tag",
                    event.addToBackStack
                )
            }

            is NavigationEvent.ToArtistDetail -> {
                activity.navigateToFragment(
                    DetailArtistFragment.newInstance(
                        event.artistId,
                        event.artistName,
                        event.artistImage,
                        event.artistSource
                    ), activity.binding.mainContainer.id,
                    activity.binding.mainContainer,
                    "artist_detail_tag",
                    event.addToBackStack
                )
            }

            is NavigationEvent.ToPolicyScreen -> {
                activity.navigateToFragment(
                    PolicyFragment(), activity.binding.mainContainer.id,
                    activity.binding.mainContainer,
                    "campaign_detail_tag",
                    event.addToBackStack,
                )
            }

            is NavigationEvent.ToFAQScreen -> {
                // Policy and FAQ use the same tag, so a lookup by "campaign_detail_tag" cannot
                // tell which of the two it found.
                activity.navigateToFragment(
                    FaqFragment(), activity.binding.mainContainer.id,
                    activity.binding.mainContainer,
                    "campaign_detail_tag",
                    event.addToBackStack,
                )
            }


            is NavigationEvent.ToListAlarm -> {
                activity.navigateToFragment(
                    ListAlarmFragment.newInstance(),
                    activity.binding.mainContainer.id,
                    activity.binding.mainContainer,
                    "list_alarm_tag",
                    event.addToBackStack
                )
            }


            is NavigationEvent.ToPickForYou -> {
                activity.navigateToFragment(
                    ListTopPicksFragment(), activity.binding.mainContainer.id,
                    activity.binding.mainContainer,
                    "picks_for_you_detail_tag",
                    event.addToBackStack
                )
            }

            is NavigationEvent.ToProfile -> {
                // The flag is set first, so it is already true while gotoTabAlarm runs and when
                // SelectAlarmTab is sent.
                activity.openAlarmFromBanner = true
                activity.gotoTabAlarm()
                activity.navViewModel.sendAction(NavigationAction.SelectAlarmTab)
            }
            NavigationEvent.HomeNavigation -> {
                // Clears the whole back stack of supportFragmentManager.
                activity.supportFragmentManager.popAllBackStack()
            }

            is NavigationEvent.ToSetAlarmSuccess -> {
                activity.navigateToFragment(
                    SetAlarmSuccessFragment.createWithSelectedCount(event.count),
                    activity.binding.mainContainer.id,
                    activity.binding.mainContainer,
                    "set_alarm_success_tag",
                    event.addToBackStack
                )
            }

            is NavigationEvent.ToSetRingSuccess -> {
                // event.addToBackStack is not read here. The success screen gets a back-stack
                // entry only when the container currently shows RelatedListDetailFragment, so Back
                // returns to that list.
                activity.navigateToFragment(
                    SetRingSuccessFragment.newInstance(event.ringtoneTitle, event.ringtoneId, 0, mutableListOf(0)),
                    activity.binding.mainContainer.id,
                    activity.binding.mainContainer,
                    "set_ring_success_tag",
                    activity.supportFragmentManager.findFragmentById(activity.binding.mainContainer.id) is RelatedListDetailFragment,
                )
            }

            is NavigationEvent.ToSubmitSuccess -> {
                activity.navigateToFragment(
                    RequestSuccessFragment.createInstance(event.title, event.message),
                    activity.binding.mainContainer.id,
                    activity.binding.mainContainer,
                    "submit_success_tag",
                    event.addToBackStack
                )
            }

            is NavigationEvent.ToInviteSettingSystem -> {
                activity.navigateToFragment(
                    InviteSettingSystemNotifyFragment.newInstance(event.inviteCode, event.title),
                    activity.binding.mainContainer.id,
                    activity.binding.mainContainer,
                    "invite_setting_system_notify_tag",
                    event.addToBackStack
                )
            }

            is NavigationEvent.ToRelatedList -> {
                // Always replaces the current screen without a back-stack entry, whatever the
                // event carries.
                activity.navigateToFragment(
                    RelatedListDetailFragment.newInstance(
                        event.title, event.listId
                    ), activity.binding.mainContainer.id,
                    activity.binding.mainContainer,
                    "related_list_tag",
                    false
                )

            }

            is NavigationEvent.SoundPlayNavigation -> {
                // The mood screens below pass a fixed addToBackStack instead of reading it from
                // the event.
                activity.navigateToFragment(
                    PlayMoodSoundFragment.newInstance(event.moodId, event.moodTag, event.moodTitle, event.moodSection, event.moodImage),
                    activity.binding.mainContainer.id,
                    activity.binding.mainContainer,
                    "play_sound_mood_tag",
                    false
                )
            }

            is NavigationEvent.ToMain -> {
                activity.navigateToFragment(
                    MoodSelectionFragment(),
                    activity.binding.mainContainer.id,
                    activity.binding.mainContainer,
                    "mood_selection_tag",
                    false
                )
            }


            NavigationEvent.NavigateBack -> {
                // Both pops match back-stack entry names and are inclusive, so the named entry
                // goes too; a name with no entry pops nothing. The detail entry is removed before
                // the loading entry.
                try {
                    activity.supportFragmentManager.apply {
                        popBackStackImmediate("mood_detail_tag", FragmentManager.POP_BACK_STACK_INCLUSIVE)
                        popBackStackImmediate("mood_loading_tag", FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    }
                } catch (e: Exception) {
                    // A failed pop, such as one after state is saved, is only logged; the new
                    // loading screen is still shown below.
                    AppLogger.logDebug("PopBackStack MOOD Error: ${e.message}")
                }

                // Unlike the other mood screens, the loading screen is added with addToBackStack =
                // true.
                activity.navigateToFragment(
                    LoadingMoodFragment.newInstance(),
                    activity.binding.mainContainer.id,
                    activity.binding.mainContainer,
                    "mood_loading_tag",
                    true
                )
            }

            is NavigationEvent.ToMoodDetail -> {
                activity.navigateToFragment(
                    fragment = MoodDetailFragment.newInstance(event.moodId, event.moodTitle),
                    containerId = activity.binding.mainContainer.id,
                    viewContainer = activity.binding.mainContainer,
                    tag = "mood_detail_tag",
                    addToBackStack = false
                )
            }

            is NavigationEvent.ToSetUpAlarmMood -> {
                activity.navigateToFragment(
                    fragment = SetUpAlarmMoodFragment.newInstance(event.moodId, event.moodTitle),
                    containerId = activity.binding.mainContainer.id,
                    viewContainer = activity.binding.mainContainer,
                    tag = "mood_set_up_tag",
                    addToBackStack = false
                )
            }

            is NavigationEvent.TargetedNavigation -> {
                // Reuses an AiTemplateFragment already registered under "ai_template_tag" instead
                // of stacking a second one.
                val fm = activity.supportFragmentManager
                val existingTag = "ai_template_tag"

                val fragment = fm.findFragmentByTag(existingTag) as? AiTemplateFragment

                if (fragment != null) {
                    // A blank entryPoint keeps the entry point the fragment already holds.
                    if (event.entryPoint.isNotBlank()) {
                        fragment.setEntryPoint(event.entryPoint)
                    }
                    // Flags 0 pops every entry above the one named "ai_template_tag" but keeps
                    // that entry; with no such entry nothing is popped. This runs before
                    // selectItem, so the item is chosen after the entries above are gone.
                    fm.popBackStackImmediate(existingTag, 0)
                    fragment.selectItem(event.selectedItem, event.templateId, event.category)
                } else {
                    val newInstance = AiTemplateFragment.newInstance(
                        event.templateId, event.entryPoint, event.category
                    )
                    activity.navigateToFragment(
                        fragment = newInstance,
                        containerId = activity.binding.mainContainer.id,
                        viewContainer = activity.binding.mainContainer,
                        tag = existingTag,
                        addToBackStack = event.addToBackStack
                    )

                }
            }

            is NavigationEvent.ToScreenAiProcess -> {
                activity.navigateToFragment(
                    ScreenAiProcessFragment.newInstance(event.data),
                    activity.binding.mainContainer.id,
                    activity.binding.mainContainer,
                    "ai_process_tag",
                    event.addToBackStack
                )
            }

            is NavigationEvent.GoBack -> {
                // Popping after the state has been saved would throw
                if (activity.supportFragmentManager.backStackEntryCount > 0 && !activity.supportFragmentManager.isStateSaved) {
                    activity.supportFragmentManager.popBackStack()
                }
            }

        }
    }
}
