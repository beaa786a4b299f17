package com.lorbevel.best_ringtone.free2017;

import com.lorbevel.best_ringtone.free2017.ui.account.InfoAccountInjector;
import com.lorbevel.best_ringtone.free2017.ui.ai.AiTemplateFragmentInjector;
import com.lorbevel.best_ringtone.free2017.ui.ai.ScreenAiProcessInjector;
import com.lorbevel.best_ringtone.free2017.ui.alarm.AlarmInjector;
import com.lorbevel.best_ringtone.free2017.ui.alarm.LoadingMoodInjector;
import com.lorbevel.best_ringtone.free2017.ui.alarm.ManageAlarmInjector;
import com.lorbevel.best_ringtone.free2017.ui.alarm.MoodDetailInjector;
import com.lorbevel.best_ringtone.free2017.ui.alarm.MoodSelectionInjector;
import com.lorbevel.best_ringtone.free2017.ui.alarm.MoodSoundListInjector;
import com.lorbevel.best_ringtone.free2017.ui.alarm.WorldCupAlarmInjector;
import com.lorbevel.best_ringtone.free2017.ui.alarm.alarmood.BedtimePromptInjector;
import com.lorbevel.best_ringtone.free2017.ui.alarm.alarmood.BedtimeSoundInjector;
import com.lorbevel.best_ringtone.free2017.ui.alarm.alarmood.SetUpAlarmMoodInjector;
import com.lorbevel.best_ringtone.free2017.ui.alarm.playsound.PlayMoodSoundInjector;
import com.lorbevel.best_ringtone.free2017.ui.detail.DetailFragmentInjector;
import com.lorbevel.best_ringtone.free2017.ui.detail.DetailRequestFragmentInjector;
import com.lorbevel.best_ringtone.free2017.ui.detail.RingtoneOfHashtagDialogInjector;
import com.lorbevel.best_ringtone.free2017.ui.detail.listset.RelatedListDetailFragmentInjector;
import com.lorbevel.best_ringtone.free2017.ui.detail_artist.DetailArtistFragmentInjector;
import com.lorbevel.best_ringtone.free2017.ui.dialog.AlarmSelectMusicDialogInjector;
import com.lorbevel.best_ringtone.free2017.ui.dialog.AlarmSetRepeatDialogInjector;
import com.lorbevel.best_ringtone.free2017.ui.dialog.AlarmTimeDialogInjector;
import com.lorbevel.best_ringtone.free2017.ui.dialog.ConfirmAdsContentVipDialogInjector;
import com.lorbevel.best_ringtone.free2017.ui.dialog.ConfirmDeleteAlarmDialogInjector;
import com.lorbevel.best_ringtone.free2017.ui.dialog.ConfirmNotifyPermissionDialogInjector;
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogAgeInjector;
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogAlarmSetSuccessInjector;
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogAnotherTopicInjector;
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogConfirmDeleteAccountInjector;
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogConfirmSelectInjector;
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogExplainFullScreenPermissionInjector;
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogExplainNotificationInjector;
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogOptionWordCupSetInjector;
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogPaywallRequestMonthTrialInjector;
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogPermissionConfirmInjector;
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogPlayRingRequestInjector;
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogRequestRingtoneFlowInjector;
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogSentRequestSuccessInjector;
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogUpdateListAlarmInjector;
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogWelcomeAlarmInjector;
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogWelcomeUserInjector;
import com.lorbevel.best_ringtone.free2017.ui.dialog.ExplainFullScreenAlarmDialogInjector;
import com.lorbevel.best_ringtone.free2017.ui.dialog.ExplainShowWhenLockXiaomiDialogInjector;
import com.lorbevel.best_ringtone.free2017.ui.dialog.OptionSetRingSuccessFragmentInjector;
import com.lorbevel.best_ringtone.free2017.ui.dialog.PaywallRequestItemInjector;
import com.lorbevel.best_ringtone.free2017.ui.dialog.SetAlarmSuccessFragmentInjector;
import com.lorbevel.best_ringtone.free2017.ui.dialog.SetRingSuccessFragmentInjector;
import com.lorbevel.best_ringtone.free2017.ui.dialog.exit.DialogExitAppInjector;
import com.lorbevel.best_ringtone.free2017.ui.dialog.rate.FeedbackHardToUseLayoutDialogInjector;
import com.lorbevel.best_ringtone.free2017.ui.faq.FaqFragmentInjector;
import com.lorbevel.best_ringtone.free2017.ui.inivite_permission.InviteSettingSystemNotifyFragmentInjector;
import com.lorbevel.best_ringtone.free2017.ui.intro.IntroFragmentInjector;
import com.lorbevel.best_ringtone.free2017.ui.list_ringtone.DownloadRingtoneFragmentInjector;
import com.lorbevel.best_ringtone.free2017.ui.list_ringtone.ListRingtoneFragmentInjector;
import com.lorbevel.best_ringtone.free2017.ui.listrequest.ListRequestFragmentInjector;
import com.lorbevel.best_ringtone.free2017.ui.main.categorydetail.CategoryDetailFragmentInjector;
import com.lorbevel.best_ringtone.free2017.ui.main.collectiondetail.CollectionDetailFragmentInjector;
import com.lorbevel.best_ringtone.free2017.ui.main.fragments.HomeFragmentInjector;
import com.lorbevel.best_ringtone.free2017.ui.main.fragments.UserFragmentInjector;
import com.lorbevel.best_ringtone.free2017.ui.main.library.LibraryFragmentInjector;
import com.lorbevel.best_ringtone.free2017.ui.main.listalarm.ListAlarmFragmentInjector;
import com.lorbevel.best_ringtone.free2017.ui.main.listcollection.ListCollectionFragmentInjector;
import com.lorbevel.best_ringtone.free2017.ui.main.listdetail.ListDetailShowFragmentInjector;
import com.lorbevel.best_ringtone.free2017.ui.main.toppicks.TopPicksFragmentInjector;
import com.lorbevel.best_ringtone.free2017.ui.policy.PolicyFragmentInjector;
import com.lorbevel.best_ringtone.free2017.ui.profile.ProfileFragmentInjector;
import com.lorbevel.best_ringtone.free2017.ui.request_success.RequestSuccessFragmentInjector;
import com.lorbevel.best_ringtone.free2017.ui.search.SearchFragmentInjector;
import com.lorbevel.best_ringtone.free2017.ui.search.SearchResultFragmentInjector;
import com.lorbevel.best_ringtone.free2017.ui.setting.SettingFragmentInjector;
import com.lorbevel.best_ringtone.free2017.ui.splash.age.OnboardingAgeInjector;
import com.lorbevel.best_ringtone.free2017.ui.splash.category.OnboardingCategoryInjector;
import com.lorbevel.best_ringtone.free2017.ui.splash.mood.OnboardingMoodInjector;
import com.lorbevel.best_ringtone.free2017.ui.splash.preview.LoadingHomeInjector;
import com.lorbevel.best_ringtone.free2017.ui.splash.preview.RingtoneCardInjector;
import com.lorbevel.best_ringtone.free2017.ui.splash.preview.RingtoneOnboardingInjector;
import com.tp.ads.natives.NativeFullScreenDialogInjector;
import com.tp.ads.natives.NativeFullScreenDialogV2Injector;
import com.tp.inappbilling.ui.AlertSaleOffDialogInjector;
import com.tp.inappbilling.ui.AlertSaleOffHolidayDialogInjector;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

public abstract class AppFragmentComponent
    implements
    ManageAlarmInjector,
    SetUpAlarmMoodInjector,
    BedtimeSoundInjector,
    RingtoneOnboardingInjector,
    WorldCupAlarmInjector,
    FeedbackHardToUseLayoutDialogInjector,
    RingtoneCardInjector,
    DialogUpdateListAlarmInjector,
    CategoryDetailFragmentInjector,
    ListCollectionFragmentInjector,
    DialogExplainNotificationInjector,
    BedtimePromptInjector,
    RingtoneOfHashtagDialogInjector,
    DialogWelcomeAlarmInjector,
    UserFragmentInjector,
    AlertSaleOffHolidayDialogInjector,
    SetRingSuccessFragmentInjector,
    AiTemplateFragmentInjector,
    LoadingMoodInjector,
    DialogWelcomeUserInjector,
    ListRequestFragmentInjector,
    PolicyFragmentInjector,
    DetailRequestFragmentInjector,
    InfoAccountInjector,
    DetailFragmentInjector,
    AlarmInjector,
    OnboardingAgeInjector,
    InviteSettingSystemNotifyFragmentInjector,
    ListDetailShowFragmentInjector,
    DialogAgeInjector,
    DialogPaywallRequestMonthTrialInjector,
    DialogConfirmDeleteAccountInjector,
    MoodSelectionInjector,
    IntroFragmentInjector,
    SetAlarmSuccessFragmentInjector,
    ListRingtoneFragmentInjector,
    OnboardingMoodInjector,
    MoodDetailInjector,
    NativeFullScreenDialogV2Injector,
    MoodSoundListInjector,
    AlarmSelectMusicDialogInjector,
    ScreenAiProcessInjector,
    DialogRequestRingtoneFlowInjector,
    SearchResultFragmentInjector,
    DownloadRingtoneFragmentInjector,
    RelatedListDetailFragmentInjector,
    DialogExitAppInjector,
    ExplainFullScreenAlarmDialogInjector,
    OnboardingCategoryInjector,
    ProfileFragmentInjector,
    AlarmTimeDialogInjector,
    TopPicksFragmentInjector,
    DialogSentRequestSuccessInjector,
    SearchFragmentInjector,
    ExplainShowWhenLockXiaomiDialogInjector,
    DialogOptionWordCupSetInjector,
    FaqFragmentInjector,
    ConfirmAdsContentVipDialogInjector,
    DialogPermissionConfirmInjector,
    DialogConfirmSelectInjector,
    ConfirmNotifyPermissionDialogInjector,
    SettingFragmentInjector,
    DialogExplainFullScreenPermissionInjector,
    DetailArtistFragmentInjector,
    ConfirmDeleteAlarmDialogInjector,
    CollectionDetailFragmentInjector,
    ListAlarmFragmentInjector,
    PlayMoodSoundInjector,
    NativeFullScreenDialogInjector,
    LibraryFragmentInjector,
    LoadingHomeInjector,
    AlarmSetRepeatDialogInjector,
    DialogAnotherTopicInjector,
    PaywallRequestItemInjector,
    RequestSuccessFragmentInjector,
    OptionSetRingSuccessFragmentInjector,
    DialogAlarmSetSuccessInjector,
    HomeFragmentInjector,
    DialogPlayRingRequestInjector,
    AlertSaleOffDialogInjector,
    FragmentComponent,
    DefaultViewModelFactories.FragmentEntryPoint,
    GeneratedComponent {
}
