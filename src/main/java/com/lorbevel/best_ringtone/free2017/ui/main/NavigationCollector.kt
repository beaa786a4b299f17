/*
 * Turns each navigation event from the shared flow into a UI change on MainActivity: a fragment
 * placed in mainContainer through navigateToFragment, a ViewPager tab switch, or a back-stack pop.
 * emit hands every value to handleNavigation, so the collector can be passed straight to
 * Flow.collect, and each event is fully handled before collect delivers the next. Several event
 * types lead to the same screen with the same tag. The tag strings chosen here are what the named
 * pops and the by-tag lookup further down depend on, so renaming a tag in one branch breaks those
 * lookups. AI template requests reuse a screen already on the stack instead of adding a second
 * one.
 */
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
import com.lorbevel.best_ringtone.free2017.ui.main.SharedNavigationViewModel.NavigationEvent2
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
 * Holds the activity for its whole life, so it should only be used inside a coroutine bound to
 * that activity's lifecycle.
 */
class NavigationCollector(
    private val activity: MainActivity
) : FlowCollector<NavigationEvent2> {
    /**
     * Called by collect once per value; because it suspends until handleNavigation returns, events
     * never overlap.
     */
    override suspend fun emit(value: NavigationEvent2) {
        handleNavigation(value)
    }

    /**
     * Public and recursive: NavigationEvent2.NavigateToMainEvent re-enters it with the event it
     * maps to.
     */
    suspend fun handleNavigation(event: NavigationEvent2) {
        when (event) {
            is NavigationEvent2.OpenSection -> {
                // OpenSection and ToListRequestRingtone build the same ListRequestFragment under
                // the same tag, differing only in which field supplies the source.
                activity.navigateToFragment(
                    ListRequestFragment.newInstance(event.source),
                    activity.mainContainer.id,
                    activity.mainContainer,
                    "list_request_ringtone_tag",
                    event.isReplace
                )
            }
            is NavigationEvent2.ToListRequestRingtone -> {
                activity.navigateToFragment(
                    ListRequestFragment.newInstance(event.fromScreen),
                    activity.mainContainer.id,
                    activity.mainContainer,
                    "list_request_ringtone_tag",
                    event.isReplace
                )
            }
            // Despite its name, this event switches to the home tab through gotoTabHome instead of
            // popping the fragment back stack.
            NavigationEvent2.PopBackStack -> {
                activity.gotoTabHome()
            }
            is NavigationEvent2.SelectTab -> {
                // The index is written to the ViewPager as given; nothing here checks it against
                // the page count.
                activity.binding.viewPager.currentItem = event.index
            }
            is NavigationEvent2.ToListCollection -> {
                // ToListCollection and OpenCollection both open ListCollectionFragment with the
                // same tag.
                activity.navigateToFragment(
                    ListCollectionFragment.newInstance(event.fromUi),
                    activity.mainContainer.id,
                    activity.mainContainer,
                    "list_collection_tag",
                    event.isReplace
                )
            }
            is NavigationEvent2.OpenCollection -> {
                activity.navigateToFragment(
                    ListCollectionFragment.newInstance(event.fromUi),
                    activity.mainContainer.id,
                    activity.mainContainer,
                    "list_collection_tag",
                    event.isReplace
                )
            }
            is NavigationEvent2.ToListCollectionDetail -> {
                // Autoplay follows the event here, while OpenCollectionWithSong below always
                // passes true.
                activity.navigateToFragment(
                    CollectionDetailFragment.newInstance(event.collection, event.fromUi, event.isAutoPlay),
                    activity.mainContainer.id,
                    activity.mainContainer,
                    "collection_detail_tag",
                    event.isReplace
                )
            }
            is NavigationEvent2.OpenCollectionWithSong -> {
                activity.navigateToFragment(
                    CollectionDetailFragment.newInstance(event.collection, event.fromUi, true),
                    activity.mainContainer.id,
                    activity.mainContainer,
                    "collection_detail_tag",
                    event.isReplace
                )
            }
            is NavigationEvent2.ToSettingScreen -> {
                activity.navigateToFragment(
                    SettingFragment.newInstance(),
                    activity.mainContainer.id,
                    activity.mainContainer,
                    "setting_tag",
                    event.isReplace
                )
            }
            is NavigationEvent2.ToProfileScreen -> {
                activity.navigateToFragment(
                    ProfileFragment.newInstance(event.type),
                    activity.mainContainer.id,
                    activity.mainContainer,
                    "profile_tag",
                    event.isReplace
                )
            }
            is NavigationEvent2.ToListCateDetail -> {
                // The category is unpacked into its id, name and url, so the fragment gets plain
                // values instead of the object.
                activity.navigateToFragment(
                    CategoryDetailFragment.newInstance(event.cate.id, event.cate.name, event.cate.url),
                    activity.mainContainer.id,
                    activity.mainContainer,
                    "cate_detail_tag",
                    event.isReplace
                )
            }
            is NavigationEvent2.ToSearchNewRingDetail -> {
                activity.navigateToFragment(
                    ListDetailShowFragment.newInstance(),
                    activity.mainContainer.id,
                    activity.mainContainer,
                    "library_new_ring_detail_tag",
                    event.isReplace
                )
            }
            is NavigationEvent2.ToArtistDetail -> {
                activity.navigateToFragment(
                    DetailArtistFragment.newInstance(event.hashtag, event.name, event.ringtoneCount, event.from),
                    activity.mainContainer.id,
                    activity.mainContainer,
                    "artist_detail_tag",
                    event.isReplace
                )
            }
            is NavigationEvent2.ToPolicyScreen -> {
                // Policy and FAQ share "campaign_detail_tag", so a lookup by that tag cannot tell
                // the two screens apart.
                activity.navigateToFragment(
                    PolicyFragment(),
                    activity.mainContainer.id,
                    activity.mainContainer,
                    "campaign_detail_tag",
                    event.isReplace
                )
            }
            is NavigationEvent2.ToFAQScreen -> {
                activity.navigateToFragment(
                    FaqFragment(),
                    activity.mainContainer.id,
                    activity.mainContainer,
                    "campaign_detail_tag",
                    event.isReplace
                )
            }
            is NavigationEvent2.ToListAlarm -> {
                activity.navigateToFragment(
                    ListAlarmFragment.newInstance(),
                    activity.mainContainer.id,
                    activity.mainContainer,
                    "list_alarm_tag",
                    event.isReplace
                )
            }
            is NavigationEvent2.ToPickForYou -> {
                activity.navigateToFragment(
                    ListTopPicksFragment(),
                    activity.mainContainer.id,
                    activity.mainContainer,
                    "picks_for_you_detail_tag",
                    event.isReplace
                )
            }
            // Despite its name, ToProfile opens the alarm tab: the banner flag is set before
            // gotoTabAlarm so that call can see it, then SelectAlarmTab is sent back through the
            // view model.
            NavigationEvent2.ToProfile -> {
                activity.openAlarmFromBanner = true
                activity.gotoTabAlarm()
                activity.navViewModel.sendAction(NavigationAction.SelectAlarmTab)
            }
            NavigationEvent2.HomeNavigation, is NavigationEvent2.MainScreen -> {
                // Clears every back-stack entry, leaving whatever the tabs show underneath.
                activity.supportFragmentManager.popAllBackStack()
            }
            is NavigationEvent2.ToSetAlarmSuccess -> {
                activity.navigateToFragment(
                    SetAlarmSuccessFragment.newInstance(event.count),
                    activity.mainContainer.id,
                    activity.mainContainer,
                    "set_alarm_success_tag",
                    event.isReplace
                )
            }
            is NavigationEvent2.ScheduleDestination -> {
                // Same screen and tag as ToSetAlarmSuccess, but always added, never replacing, and
                // the count comes from selectedCount.
                activity.navigateToFragment(
                    SetAlarmSuccessFragment.newInstance(event.selectedCount),
                    activity.mainContainer.id,
                    activity.mainContainer,
                    "set_alarm_success_tag",
                    false
                )
            }
            is NavigationEvent2.ToSetRingSuccess -> {
                // The third argument is fixed at 3 and the list is always a new empty one,
                // whatever the event carries.
                activity.navigateToFragment(
                    SetRingSuccessFragment.newInstance(event.type, event.caseAlarmSpecial, 3, ArrayList()),
                    activity.mainContainer.id,
                    activity.mainContainer,
                    "set_ring_success_tag",
                    event.isReplace
                )
            }
            is NavigationEvent2.ToSubmitSuccess -> {
                activity.navigateToFragment(
                    RequestSuccessFragment.createInstance(event.notifyFromUi, event.emailUser),
                    activity.mainContainer.id,
                    activity.mainContainer,
                    "submit_success_tag",
                    event.isReplace
                )
            }
            is NavigationEvent2.ToInviteSettingSystem -> {
                activity.navigateToFragment(
                    InviteSettingSystemNotifyFragment.newInstance(event.openFrom, event.notifyFromUi),
                    activity.mainContainer.id,
                    activity.mainContainer,
                    "invite_setting_system_notify_tag",
                    event.isReplace
                )
            }
            is NavigationEvent2.ToRelatedList -> {
                // Related lists, mood screens, set-up and generate routes all pass false for the
                // replace flag regardless of the event.
                activity.navigateToFragment(
                    RelatedListDetailFragment.newInstance(event.type, event.fromDetail),
                    activity.mainContainer.id,
                    activity.mainContainer,
                    "related_list_tag",
                    false
                )
            }
            is NavigationEvent2.ToPlayMoodSound -> {
                // All five sound fields go through unchanged; this branch checks none of them.
                activity.navigateToFragment(
                    PlayMoodSoundFragment.newInstance(event.ringtoneId, event.soundUrl, event.soundName, event.typeCase, event.soundType),
                    activity.mainContainer.id,
                    activity.mainContainer,
                    "play_sound_mood_tag",
                    false
                )
            }
            // The AI feed's mood card opens the mood selection; the loading screen after it goes on
            // to a new alarm's set-up, which takes the sounds left in the store.
            is NavigationEvent2.NavigateToMainEvent ->
                handleNavigation(if (event.fromMoodFeed) NavigationEvent2.PickMood else NavigationEvent2.ToSetUpAlarmMood())
            // Reached directly or through NavigateToMainEvent when fromMoodFeed is true.
            NavigationEvent2.PickMood -> {
                activity.navigateToFragment(
                    MoodSelectionFragment(),
                    activity.mainContainer.id,
                    activity.mainContainer,
                    "mood_selection_tag",
                    false
                )
            }
            NavigationEvent2.NavigateBack -> {
                // Pops the mood detail screen and an earlier loading screen (each with the screens
                // above it) where they are on the back stack, then a new loading screen replaces
                // the container's content.
                try {
                    activity.supportFragmentManager.apply {
                        // If no entry carries the name, popBackStackImmediate pops nothing and
                        // returns false, so either pop may do nothing without error.
                        popBackStackImmediate("mood_detail_tag", FragmentManager.POP_BACK_STACK_INCLUSIVE)
                        popBackStackImmediate("mood_loading_tag", FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    }
                } catch (e: Exception) {
                    AppLogger.logDebug("PopBackStack MOOD Error: ${e.message}")
                }

                // Passing true replaces the container's content, so after the pops the new loading
                // screen is the only one shown there.
                activity.navigateToFragment(
                    LoadingMoodFragment.newInstance(),
                    activity.mainContainer.id,
                    activity.mainContainer,
                    "mood_loading_tag",
                    true
                )
            }
            is NavigationEvent2.ToMoodDetail -> {
                // ToMoodDetail and NavigateToCreate open the same MoodDetailFragment with the same
                // tag, so a later named pop of "mood_detail_tag" removes the most recent of
                // either.
                activity.navigateToFragment(
                    MoodDetailFragment.newInstance(event.typeCase, event.soundType),
                    activity.mainContainer.id,
                    activity.mainContainer,
                    "mood_detail_tag",
                    false
                )
            }
            is NavigationEvent2.NavigateToCreate -> {
                activity.navigateToFragment(
                    MoodDetailFragment.newInstance(event.typeCase, event.soundType),
                    activity.mainContainer.id,
                    activity.mainContainer,
                    "mood_detail_tag",
                    false
                )
            }
            is NavigationEvent2.ToSetUpAlarmMood -> {
                // A ToSetUpAlarmMood built with no arguments, as NavigateToMainEvent does, relies
                // on the event's default groupId and fromAiTemplate.
                activity.navigateToFragment(
                    SetUpAlarmMoodFragment.newInstance(event.groupId, event.fromAiTemplate),
                    activity.mainContainer.id,
                    activity.mainContainer,
                    "mood_set_up_tag",
                    false
                )
            }
            is NavigationEvent2.ToAiTemplate -> openAiTemplate(event.initialTemplateId, event.targetPosition, event.entryPoint, event.uniqueKey, event.isReplace)
            is NavigationEvent2.TargetedNavigation ->
                openAiTemplate(event.targetTemplateId, event.targetPosition, event.entryPoint, event.targetUniqueKey, false)
            is NavigationEvent2.ToScreenAiProcess -> {
                // ToScreenAiProcess honours isReplace; NavigateToGenerate opens the same screen
                // but always adds.
                activity.navigateToFragment(
                    ScreenAiProcessFragment.newInstance(event.templateData),
                    activity.mainContainer.id,
                    activity.mainContainer,
                    "ai_process_tag",
                    event.isReplace
                )
            }
            is NavigationEvent2.NavigateToGenerate -> {
                activity.navigateToFragment(
                    ScreenAiProcessFragment.newInstance(event.templateData),
                    activity.mainContainer.id,
                    activity.mainContainer,
                    "ai_process_tag",
                    false
                )
            }
            // Back, GoBack and Close are handled alike; when there is nothing on the back stack,
            // the event does nothing.
            NavigationEvent2.GoBack, NavigationEvent2.Close, is NavigationEvent.Back -> {
                // Popping after the state is saved would throw, so the event is dropped then.
                if (activity.supportFragmentManager.backStackEntryCount > 0 && !activity.supportFragmentManager.isStateSaved) {
                    // Unlike the named pops above, popBackStack is queued and runs asynchronously,
                    // so the stack has not changed yet when this returns.
                    activity.supportFragmentManager.popBackStack()
                }
            }
            // The success-dialog actions travel on successDialogEvent, not on this flow.
            is NavigationEvent.Dismiss, is NavigationEvent.PreviewAction -> Unit
        }
    }

    /**
     * An AI template screen already on the stack is brought back to the top and moved to the
     * item; otherwise a new one is added.
     */
    private fun openAiTemplate(templateId: Int?, position: Int, entryPoint: String, uniqueKey: String, isReplace: Boolean) {
        // The same string serves as the fragment tag for lookup and as the back-stack name for the
        // pop below.
        val fm = activity.supportFragmentManager
        val existingTag = "ai_template_tag"
        // The safe cast treats a fragment of another type under this tag as absent, so a new
        // screen is added.
        val fragment = fm.findFragmentByTag(existingTag) as? AiTemplateFragment
        if (fragment != null) {
            // A blank entry point leaves the existing screen's previous one in place.
            if (entryPoint.isNotBlank()) {
                fragment.setEntryPoint(entryPoint)
            }
            // Flag 0 pops only the entries above the last one named "ai_template_tag" and keeps
            // that entry; it runs before selectItem so the item is chosen on the screen now on
            // top.
            fm.popBackStackImmediate(existingTag, 0)
            fragment.selectItem(position, templateId, uniqueKey)
        } else {
            // The position is not handed to a new screen; it is used only when an existing one is
            // reused.
            activity.navigateToFragment(
                AiTemplateFragment.newInstance(templateId, entryPoint, uniqueKey),
                activity.mainContainer.id,
                activity.mainContainer,
                existingTag,
                isReplace
            )
        }
    }
}
