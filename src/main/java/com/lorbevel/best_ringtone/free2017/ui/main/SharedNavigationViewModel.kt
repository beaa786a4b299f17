/*
 * Holds navigation and alarm-screen signals that several screens share through one ViewModel, so
 * one screen can ask another to navigate or react without holding a reference to it. Screen moves
 * go as NavigationEvent2 values through a buffered channel that hands each event to a single
 * collector. Alarm actions and success-dialog results go through hot shared flows that reach only
 * current subscribers. Counters and mode flags live in state flows that always hold a latest
 * value, while the repeat days chosen for an alarm sit in a plain field. Every send or emit is
 * launched in viewModelScope, so none of the public functions suspend.
 */
package com.lorbevel.best_ringtone.free2017.ui.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorbevel.best_ringtone.free2017.data.model.Alarm
import com.lorbevel.best_ringtone.free2017.data.model.DataAiTemplateSend
import com.lorbevel.best_ringtone.free2017.data.model.ObjectCateJson
import com.lorbevel.best_ringtone.free2017.data.model.ObjectCollection
import com.lorbevel.best_ringtone.free2017.data.model.RepeatUiModel
import com.lorbevel.best_ringtone.free2017.ui.alarm.AlarmCase
import com.lorbevel.best_ringtone.free2017.ui.alarm.playsound.SoundType
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class SharedNavigationViewModel : ViewModel() {
    /**
     * BUFFERED gives the channel the library's default buffer, so events sent while no screen is
     * collecting wait here instead of being lost; once the buffer is full, the launched send
     * suspends rather than dropping the event.
     */
    private val _navChannel = Channel<NavigationEvent2>(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each event to exactly one collector, so two screens collecting at once
     * split the events between them rather than both seeing each one.
     */
    val navFlow = _navChannel.receiveAsFlow()

    /**
     * With no replay, an action emitted while nobody collects is dropped; the one extra slot lets
     * an emit return without waiting for a collector still busy with the previous action.
     */
    private val _alarmAction = MutableSharedFlow<NavigationAction>(extraBufferCapacity = 1)
    val alarmAction = _alarmAction.asSharedFlow()

    /**
     * StateFlow keeps only the newest value and ignores an assignment equal to the current one, so
     * collectors see changes, not every call.
     */
    private val _countAlarmWorldCup = MutableStateFlow(0)
    val countAlarmWorldCup = _countAlarmWorldCup.asStateFlow()
    private val _isWorldCupMode = MutableStateFlow(false)
    val isWorldCupMode = _isWorldCupMode.asStateFlow()

    /**
     * A plain field, not a flow: nothing is notified when it changes, so readers get whatever list
     * saveRepeatDayAlarm stored last, or an empty list before any save.
     */
    var repeatDays: List<RepeatUiModel> = listOf()
    /**
     * Starts false; a new collector receives the current value at once, so a screen opened after
     * setMainIapFlowFinished(true) still sees true.
     */
    private val _isMainIapFlowFinished = MutableStateFlow(false)
    val isMainIapFlowFinished = _isMainIapFlowFinished.asStateFlow()

    /**
     * Launching keeps callers non-suspending; viewModelScope is cancelled when the ViewModel is
     * cleared, which abandons any send still waiting on a full buffer.
     */
    fun navigateTo(destination: NavigationEvent2) {
        viewModelScope.launch {
            _navChannel.send(destination)
        }
    }

    /**
     * Replaces the stored list with the caller's list as given; no copy is made here.
     */
    fun saveRepeatDayAlarm(repeatDay: List<RepeatUiModel>) {
        repeatDays = repeatDay
    }

    /**
     * Sent through sendAction to alarmAction subscribers. SynchronizeAlarms is a plain class, so
     * two instances holding the same alarms are not equal, unlike the data variants.
     */
    sealed class NavigationAction {
        data class ShowAlarmSetSuccess(val alarm: Alarm) : NavigationAction()
        data object SelectWorldCupTab : NavigationAction()
        data object SelectAlarmTab : NavigationAction()
        data object AlarmShown : NavigationAction()
        data object AddAlarm : NavigationAction()
        class SynchronizeAlarms(val alarms: List<Alarm>) : NavigationAction()
    }

    /**
     * Because these extend NavigationEvent2, they can also go through navigateTo, while
     * onSuccessDialogAction accepts only this narrower set.
     */
    sealed class NavigationEvent : NavigationEvent2() {
        object Dismiss : NavigationEvent()
        object Back : NavigationEvent()
        object PreviewAction : NavigationEvent()
    }

    /**
     * Optional fields carry defaults so callers give only what differs; for example,
     * ToPlayMoodSound built with just ringtoneId and typeCase carries SoundType.SLEEP with an
     * empty url and name, and a bare ToAiTemplate carries a null template id and a targetPosition
     * of -1.
     */
    sealed class NavigationEvent2 {
        data class ToListCateDetail(
            val cate: ObjectCateJson.Category,
            val isReplace: Boolean
        ) : NavigationEvent2()

        object GoBack : NavigationEvent2()

        object HomeNavigation : NavigationEvent2()
        object PopBackStack : NavigationEvent2()

        data class ToPlayMoodSound(
            val ringtoneId: String,
            val typeCase: AlarmCase,
            val soundType: SoundType = SoundType.SLEEP,
            val soundUrl: String = "",
            val soundName: String = ""
        ) : NavigationEvent2()

        data class ToAiTemplate(
            val initialTemplateId: Int? = null,
            val targetPosition: Int = -1,
            val isReplace: Boolean = false,
            val entryPoint: String ="",
            val uniqueKey: String =""
        ) : NavigationEvent2()

        data class ToArtistDetail(
            val hashtag: String, val name: String, val from: String,
            val ringtoneCount: Int? = null, val isReplace: Boolean = false
        ) : NavigationEvent2()

        data class ToInviteSettingSystem(
            val isReplace: Boolean = false, val openFrom: String = "",
            val notifyFromUi: String = "",
        ) : NavigationEvent2()

        data class ToFAQScreen(val isReplace: Boolean = false) : NavigationEvent2()
        data class ToRelatedList(val type: Int, val fromDetail: Boolean) : NavigationEvent2()
        data class ToSearchNewRingDetail(val isReplace: Boolean = false) : NavigationEvent2()

        data class ToSubmitSuccess(
            val isReplace: Boolean = false, val notifyFromUi: String,
            val emailUser: String,
        ) : NavigationEvent2()

        data class ToScreenAiProcess(
            val templateData: DataAiTemplateSend,
            val isReplace: Boolean = false,
        ) : NavigationEvent2()

        data class ToListCollectionDetail(
            val collection: ObjectCollection.Collection,
            val fromUi: String = "",
            val isReplace: Boolean = false,
            val isAutoPlay: Boolean = false
        ) : NavigationEvent2()

        data class ToListRequestRingtone(val fromScreen: String, val isReplace: Boolean) :
            NavigationEvent2()

        data class ToListAlarm(val isReplace: Boolean = false) : NavigationEvent2()

        data class ToSetUpAlarmMood(
            val groupId: String = "",
            val fromAiTemplate: Boolean = false
        ) : NavigationEvent2()

        data class ToSetRingSuccess(val type: Int, val caseAlarmSpecial: Boolean, val isReplace: Boolean) : NavigationEvent2()
        data class ToSetAlarmSuccess(val count: Int, val isReplace: Boolean) : NavigationEvent2()
        object PickMood : NavigationEvent2()
        object NavigateBack : NavigationEvent2()
        data class ToPickForYou(val isReplace: Boolean = false) : NavigationEvent2()
        data class ToProfileScreen(val type: Int, val isReplace: Boolean) : NavigationEvent2()
        data class ToMoodDetail(val typeCase: AlarmCase, val soundType: SoundType) : NavigationEvent2()
        data class ToListCollection(val isReplace: Boolean = false, val fromUi: String = "") : NavigationEvent2()

        object Close : NavigationEvent2()
        data class ToSettingScreen(val isReplace: Boolean = false) : NavigationEvent2()
        data class ToPolicyScreen(val isReplace: Boolean = false) : NavigationEvent2()

        // Other names the callers send; each is handled like the event named beside it.
        /** As ToListRequestRingtone. */
        data class OpenSection(val source: String, val isReplace: Boolean = false) : NavigationEvent2()
        /** A tab of the main pager. */
        data class SelectTab(val index: Int, val isReplace: Boolean = false) : NavigationEvent2()
        /** As ToListCollection. */
        data class OpenCollection(val isReplace: Boolean = false, val fromUi: String = "") : NavigationEvent2()
        /** As ToListCollectionDetail, playing on open. */
        data class OpenCollectionWithSong(
            val collection: ObjectCollection.Collection,
            val fromUi: String = "",
            val isReplace: Boolean = false
        ) : NavigationEvent2()
        /** As HomeNavigation. */
        data class MainScreen(val isReplace: Boolean = false) : NavigationEvent2()
        /** The alarm tab, opened from a banner. */
        object ToProfile : NavigationEvent2()
        /** As ToSetAlarmSuccess. */
        data class ScheduleDestination(val selectedCount: Int, val hasNotificationPermission: Boolean) : NavigationEvent2()
        /** From the AI feed (fromMoodFeed) as PickMood; from the mood loading screen as ToSetUpAlarmMood for a new alarm. */
        data class NavigateToMainEvent(val fromMoodFeed: Boolean = false) : NavigationEvent2()
        /** As ToMoodDetail. */
        data class NavigateToCreate(val typeCase: AlarmCase, val soundType: SoundType) : NavigationEvent2()
        /** As ToAiTemplate. */
        data class TargetedNavigation(
            val openTab: String = "",
            val targetTemplateId: Int? = null,
            val targetPosition: Int = -1,
            val entryPoint: String = "",
            val targetUniqueKey: String = ""
        ) : NavigationEvent2()
        /** As ToScreenAiProcess. */
        data class NavigateToGenerate(val templateData: DataAiTemplateSend) : NavigationEvent2()
    }

    /**
     * Shorthand for sending GoBack through the channel, with the same buffering and cancellation
     * rules as navigateTo.
     */
    fun goBack() {
        navigateTo(NavigationEvent2.GoBack)
    }

    fun goBackHome() {
        navigateTo(NavigationEvent2.HomeNavigation)
    }

    /**
     * With no replay and no buffer, emit waits until every current subscriber has taken the event,
     * and an event emitted while none subscribe is lost.
     */
    private val _successDialogEvent = MutableSharedFlow<NavigationEvent>()
    val successDialogEvent = _successDialogEvent.asSharedFlow()

    fun onSuccessDialogAction(event: NavigationEvent) {
        viewModelScope.launch {
            _successDialogEvent.emit(event)
        }
    }
    /**
     * Emits from its own coroutine so the caller never waits on a slow collector; if no screen is
     * collecting alarmAction at that moment, the action is dropped.
     */
    fun sendAction(action: NavigationAction) {
        viewModelScope.launch {
            _alarmAction.emit(action)
        }
    }

    /**
     * Overwrites the count; collectors of countAlarmWorldCup hear only real changes, so calling
     * with 3 and then 3 again yields a single emission.
     */
    fun updateCountAlarmWoldCup(count: Int) {
        _countAlarmWorldCup.value = count
    }

    /**
     * Follows the same rule as the count: setting true twice in a row is seen once.
     */
    fun setWorldCupMode(enabled: Boolean){
        _isWorldCupMode.value = enabled
    }

    /**
     * Nothing here resets this flag, so it keeps the last value set until this is called again or
     * the ViewModel is cleared.
     */
    fun setMainIapFlowFinished(isFinished: Boolean) {
        _isMainIapFlowFinished.value = isFinished
    }
}
