package com.lorbevel.best_ringtone.free2017;

import adsmanager.AdsManager;

import alarmsupport.AlarmDismissReceiverInjector;
import alarmsupport.AlarmNotificationHelper;
import alarmsupport.AlarmReceiverInjector;
import alarmsupport.AlarmRingingServiceInjector;
import alarm.AlarmScheduler;
import alarmsupport.AlarmSnoozeReceiverInjector;
import alarmsupport.AlarmSoundPlayer;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Service;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import billing.BillingManager;

import com.lorbevel.best_ringtone.free2017.ads.NotificationLifecycle;
import com.lorbevel.best_ringtone.free2017.alarm.AlarmDismissReceiver;
import com.lorbevel.best_ringtone.free2017.alarm.AlarmReceiver;
import com.lorbevel.best_ringtone.free2017.alarm.AlarmRingingService;
import com.lorbevel.best_ringtone.free2017.alarm.AlarmSnoozeReceiver;
import com.lorbevel.best_ringtone.free2017.data.AppDatabase;
import com.lorbevel.best_ringtone.free2017.data.AppSessionApp;
import com.lorbevel.best_ringtone.free2017.data.model.CommonInfo;
import com.lorbevel.best_ringtone.free2017.data.remote.ApiService;
import com.lorbevel.best_ringtone.free2017.di.ProvideAdsManagerFactory;
import com.lorbevel.best_ringtone.free2017.di.ProvideAlarmDaoFactory;
import com.lorbevel.best_ringtone.free2017.di.ProvideAlarmManagerFactory;
import com.lorbevel.best_ringtone.free2017.di.ProvideAlarmRepositoryFactory;
import com.lorbevel.best_ringtone.free2017.di.ProvideAlarmSchedulerFactory;
import com.lorbevel.best_ringtone.free2017.di.ProvideAlarmVibratorFactory;
import com.lorbevel.best_ringtone.free2017.di.ProvideApiClientRetrofitIapFactory;
import com.lorbevel.best_ringtone.free2017.di.ProvideApiLogDaoFactory;
import com.lorbevel.best_ringtone.free2017.di.ProvideApiServiceFactory;
import com.lorbevel.best_ringtone.free2017.di.ProvideAppCodeFactory;
import com.lorbevel.best_ringtone.free2017.di.ProvideAppDatabaseFactory;
import com.lorbevel.best_ringtone.free2017.di.ProvideAppPreferencesFactory;
import com.lorbevel.best_ringtone.free2017.di.ProvideAppSessionFactory;
import com.lorbevel.best_ringtone.free2017.di.ProvideBillingDatabaseFactory;
import com.lorbevel.best_ringtone.free2017.di.ProvideBillingKeyFactory;
import com.lorbevel.best_ringtone.free2017.di.ProvideBillingManagerFactory;
import com.lorbevel.best_ringtone.free2017.di.ProvideCommonInfoStoreFactory;
import com.lorbevel.best_ringtone.free2017.di.ProvideDeviceIdFactory;
import com.lorbevel.best_ringtone.free2017.di.ProvideDeviceRepositoryFactory;
import com.lorbevel.best_ringtone.free2017.di.ProvideDispatcherFactory;
import com.lorbevel.best_ringtone.free2017.di.ProvideDownloadDaoFactory;
import com.lorbevel.best_ringtone.free2017.di.ProvideEventTrackerFactory;
import com.lorbevel.best_ringtone.free2017.di.ProvideGsonFactory;
import com.lorbevel.best_ringtone.free2017.di.ProvideHomeRepositoryFactory;
import com.lorbevel.best_ringtone.free2017.di.ProvideIapApiServiceFactory;
import com.lorbevel.best_ringtone.free2017.di.ProvideIapRemoteDataSourceFactory;
import com.lorbevel.best_ringtone.free2017.di.ProvideMoshiFactory;
import com.lorbevel.best_ringtone.free2017.di.ProvideNotificationLifecycleFactory;
import com.lorbevel.best_ringtone.free2017.di.ProvideOkHttpClientFactory;
import com.lorbevel.best_ringtone.free2017.di.ProvideProfileRepositoryFactory;
import com.lorbevel.best_ringtone.free2017.di.ProvidePurchasePreferencesFactory;
import com.lorbevel.best_ringtone.free2017.di.ProvideRequestDaoFactory;
import com.lorbevel.best_ringtone.free2017.di.ProvideRequestLocalRepositoryFactory;
import com.lorbevel.best_ringtone.free2017.di.ProvideRetrofitFactory;
import com.lorbevel.best_ringtone.free2017.di.ProvideRingtoneDaoFactory;
import com.lorbevel.best_ringtone.free2017.di.ProvideRingtoneDetailRepositoryFactory;
import com.lorbevel.best_ringtone.free2017.di.ProvideRingtoneListRepositoryFactory;
import com.lorbevel.best_ringtone.free2017.di.ProvideRingtoneRemoteSourceFactory;
import com.lorbevel.best_ringtone.free2017.di.ProvideSearchHistoryDaoFactory;
import com.lorbevel.best_ringtone.free2017.di.ProvideSearchSuggestionRepositoryFactory;
import com.lorbevel.best_ringtone.free2017.di.ProvideSettingsHelperFactory;
import com.lorbevel.best_ringtone.free2017.di.ProvideSharedConfigFactory;
import com.lorbevel.best_ringtone.free2017.di.ProvideTrackerConfigFactory;
import com.lorbevel.best_ringtone.free2017.di.ProvideUserDataManagerFactory;
import com.lorbevel.best_ringtone.free2017.di.ProvideUserStateManagerFactory;
import com.lorbevel.best_ringtone.free2017.repository.AlarmRepository;
import com.lorbevel.best_ringtone.free2017.repository.DeviceRepository;
import com.lorbevel.best_ringtone.free2017.repository.DownloadRepository;
import com.lorbevel.best_ringtone.free2017.repository.HomeRepository;
import com.lorbevel.best_ringtone.free2017.repository.LibraryRepository;
import com.lorbevel.best_ringtone.free2017.repository.LocalStateRepository;
import com.lorbevel.best_ringtone.free2017.repository.LocalStateRepositoryImpl;
import com.lorbevel.best_ringtone.free2017.repository.ProfileRepository;
import com.lorbevel.best_ringtone.free2017.repository.RequestLocalRepository;
import com.lorbevel.best_ringtone.free2017.repository.RingtoneDetailRepository;
import com.lorbevel.best_ringtone.free2017.repository.RingtoneListRepository;
import com.lorbevel.best_ringtone.free2017.repository.RingtoneRepositoryImpl;
import com.lorbevel.best_ringtone.free2017.repository.SearchRepository;
import com.lorbevel.best_ringtone.free2017.repository.SearchSuggestionRepository;
import com.lorbevel.best_ringtone.free2017.repository.TopicRepository;
import com.lorbevel.best_ringtone.free2017.service.FirebaseNotificationService;
import com.lorbevel.best_ringtone.free2017.ui.account.InfoAccountFragment;
import com.lorbevel.best_ringtone.free2017.ui.ai.AiTemplateFragment;
import com.lorbevel.best_ringtone.free2017.ui.ai.AiTemplateFragmentInjector;
import com.lorbevel.best_ringtone.free2017.ui.ai.AiTemplateViewModel;
import com.lorbevel.best_ringtone.free2017.ui.ai.ScreenAiProcessFragment;
import com.lorbevel.best_ringtone.free2017.ui.ai.ScreenAiProcessFragmentInjector;
import com.lorbevel.best_ringtone.free2017.ui.ai.ScreenAiProcessViewModel;
import com.lorbevel.best_ringtone.free2017.ui.alarm.AlarmFragment;
import com.lorbevel.best_ringtone.free2017.ui.alarm.AlarmFragmentInjector;
import com.lorbevel.best_ringtone.free2017.ui.alarm.AlarmVibrator;
import com.lorbevel.best_ringtone.free2017.ui.alarm.AlarmViewModel;
import com.lorbevel.best_ringtone.free2017.ui.alarm.AlarmWorldCupViewModel;
import com.lorbevel.best_ringtone.free2017.ui.alarm.BedtimeRingingActivity;
import com.lorbevel.best_ringtone.free2017.ui.alarm.BedtimeViewModel;
import com.lorbevel.best_ringtone.free2017.ui.alarm.LoadingMoodFragment;
import com.lorbevel.best_ringtone.free2017.ui.alarm.ManageAlarmFragment;
import com.lorbevel.best_ringtone.free2017.ui.alarm.ManageAlarmFragmentInjector;
import com.lorbevel.best_ringtone.free2017.ui.alarm.MoodCompanionViewModel;
import com.lorbevel.best_ringtone.free2017.ui.alarm.MoodDetailFragment;
import com.lorbevel.best_ringtone.free2017.ui.alarm.MoodSelectionFragment;
import com.lorbevel.best_ringtone.free2017.ui.alarm.MoodSoundListFragment;
import com.lorbevel.best_ringtone.free2017.ui.alarm.RingingActivity;
import com.lorbevel.best_ringtone.free2017.ui.alarm.RingingActivityInjector;
import com.lorbevel.best_ringtone.free2017.ui.alarm.WorldCupAlarmFragment;
import com.lorbevel.best_ringtone.free2017.ui.alarm.WorldCupAlarmFragmentInjector;
import com.lorbevel.best_ringtone.free2017.ui.alarm.alarmood.BedtimePromptFragment;
import com.lorbevel.best_ringtone.free2017.ui.alarm.alarmood.BedtimeSoundFragment;
import com.lorbevel.best_ringtone.free2017.ui.alarm.alarmood.SetUpAlarmMoodFragment;
import com.lorbevel.best_ringtone.free2017.ui.alarm.alarmood.SetUpAlarmMoodFragmentInjector;
import com.lorbevel.best_ringtone.free2017.ui.alarm.alarmood.SetUpAlarmMoodViewModel;
import com.lorbevel.best_ringtone.free2017.ui.alarm.playsound.PlayMoodSoundFragment;
import com.lorbevel.best_ringtone.free2017.ui.alarm.playsound.PlayMoodSoundFragmentInjector;
import com.lorbevel.best_ringtone.free2017.ui.alarm.playsound.PlayMoodSoundViewModel;
import com.lorbevel.best_ringtone.free2017.ui.base.BaseActivityInjector;
import com.lorbevel.best_ringtone.free2017.ui.base.BaseFragmentInjector;
import com.lorbevel.best_ringtone.free2017.ui.detail.DetailActivity;
import com.lorbevel.best_ringtone.free2017.ui.detail.DetailFragment;
import com.lorbevel.best_ringtone.free2017.ui.detail.DetailFragmentInjector;
import com.lorbevel.best_ringtone.free2017.ui.detail.DetailRequestFragment;
import com.lorbevel.best_ringtone.free2017.ui.detail.DetailRequestFragmentInjector;
import com.lorbevel.best_ringtone.free2017.ui.detail.DetailViewModel;
import com.lorbevel.best_ringtone.free2017.ui.detail.RingtoneOfHashtagDialog;
import com.lorbevel.best_ringtone.free2017.ui.detail.RingtoneOfHashtagDialogInjector;
import com.lorbevel.best_ringtone.free2017.ui.detail.TopicViewModel;
import com.lorbevel.best_ringtone.free2017.ui.detail.listset.RelatedListDetailFragment;
import com.lorbevel.best_ringtone.free2017.ui.detail.listset.RelatedListViewModel;
import com.lorbevel.best_ringtone.free2017.ui.detail_artist.DetailArtistFragment;
import com.lorbevel.best_ringtone.free2017.ui.detail_artist.DetailArtistViewModel;
import com.lorbevel.best_ringtone.free2017.ui.dialog.AlarmSelectMusicDialog;
import com.lorbevel.best_ringtone.free2017.ui.dialog.AlarmSelectMusicDialogInjector;
import com.lorbevel.best_ringtone.free2017.ui.dialog.AlarmSetRepeatDialog;
import com.lorbevel.best_ringtone.free2017.ui.dialog.AlarmTimeDialog;
import com.lorbevel.best_ringtone.free2017.ui.dialog.AlarmTimeDialogInjector;
import com.lorbevel.best_ringtone.free2017.ui.dialog.ConfirmDeleteAlarmDialog;
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogAge;
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogAlarmSetSuccess;
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogAnotherTopic;
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogAnotherTopicInjector;
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogConfirmAdsContentVip;
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogConfirmDeleteAccount;
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogConfirmDeleteAccountInjector;
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogConfirmNotifyPermission;
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogConfirmSelect;
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogConfirmSelectInjector;
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogExplainFullScreenPermission;
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogExplainFullScreenPermissionInjector;
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogExplainNotification;
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogExplainNotificationInjector;
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogOptionWordCupSet;
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogPaywallRequestItem;
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogPaywallRequestItemInjector;
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogPaywallRequestMonthTrial;
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogPaywallRequestMonthTrialInjector;
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogPermissionConfirm;
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogPlayRingRequest;
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogPlayRingRequestInjector;
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogRequestRingtoneFlow;
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogRequestRingtoneFlowInjector;
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogSentRequestSuccess;
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogUpdateListAlarm;
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogUpdateListAlarmInjector;
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogWelcomeAlarm;
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogWelcomeAlarmInjector;
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogWelcomeUser;
import com.lorbevel.best_ringtone.free2017.ui.dialog.ExplainFullScreenAlarmDialog;
import com.lorbevel.best_ringtone.free2017.ui.dialog.ExplainShowWhenLockXiaomiDialog;
import com.lorbevel.best_ringtone.free2017.ui.dialog.OptionSetRingSuccessFragment;
import com.lorbevel.best_ringtone.free2017.ui.dialog.RequestRingtoneFlowViewModel;
import com.lorbevel.best_ringtone.free2017.ui.dialog.SetAlarmSuccessFragment;
import com.lorbevel.best_ringtone.free2017.ui.dialog.SetRingSuccessFragment;
import com.lorbevel.best_ringtone.free2017.ui.dialog.exit.DialogExitApp;
import com.lorbevel.best_ringtone.free2017.ui.dialog.exit.DialogExitAppInjector;
import com.lorbevel.best_ringtone.free2017.ui.dialog.exit.DialogExitAppViewModel;
import com.lorbevel.best_ringtone.free2017.ui.dialog.rate.FeedbackHardToUseLayoutDialog;
import com.lorbevel.best_ringtone.free2017.ui.dialog.rate.FeedbackHardToUseLayoutDialogInjector;
import com.lorbevel.best_ringtone.free2017.ui.faq.FaqFragment;
import com.lorbevel.best_ringtone.free2017.ui.inivite_permission.InviteSettingSystemNotifyFragment;
import com.lorbevel.best_ringtone.free2017.ui.inivite_permission.InviteSettingSystemNotifyFragmentInjector;
import com.lorbevel.best_ringtone.free2017.ui.intro.IntroFragment;
import com.lorbevel.best_ringtone.free2017.ui.list_ringtone.DownloadRingtoneFragment;
import com.lorbevel.best_ringtone.free2017.ui.list_ringtone.ListRingtoneFragment;
import com.lorbevel.best_ringtone.free2017.ui.list_ringtone.ListRingtoneFragmentInjector;
import com.lorbevel.best_ringtone.free2017.ui.list_ringtone.ListRingtoneViewModel;
import com.lorbevel.best_ringtone.free2017.ui.listrequest.ListRequestFragment;
import com.lorbevel.best_ringtone.free2017.ui.listrequest.ListRequestViewModel;
import com.lorbevel.best_ringtone.free2017.ui.main.MainActivity;
import com.lorbevel.best_ringtone.free2017.ui.main.MainActivityInjector;
import com.lorbevel.best_ringtone.free2017.ui.main.MainViewModel;
import com.lorbevel.best_ringtone.free2017.ui.main.SharedNavigationViewModel;
import com.lorbevel.best_ringtone.free2017.ui.main.UserProfileViewModel;
import com.lorbevel.best_ringtone.free2017.ui.main.categorydetail.CategoryDetailFragment;
import com.lorbevel.best_ringtone.free2017.ui.main.categorydetail.CategoryDetailViewModel;
import com.lorbevel.best_ringtone.free2017.ui.main.collectiondetail.CollectionDetailFragment;
import com.lorbevel.best_ringtone.free2017.ui.main.collectiondetail.CollectionDetailViewModel;
import com.lorbevel.best_ringtone.free2017.ui.main.fragments.HomeFragment;
import com.lorbevel.best_ringtone.free2017.ui.main.fragments.HomeFragmentInjector;
import com.lorbevel.best_ringtone.free2017.ui.main.fragments.UserFragment;
import com.lorbevel.best_ringtone.free2017.ui.main.library.LibraryFragment;
import com.lorbevel.best_ringtone.free2017.ui.main.library.LibraryViewModel;
import com.lorbevel.best_ringtone.free2017.ui.main.listalarm.ListAlarmFragment;
import com.lorbevel.best_ringtone.free2017.ui.main.listalarm.ListAlarmViewModel;
import com.lorbevel.best_ringtone.free2017.ui.main.listcollection.ListCollectionFragment;
import com.lorbevel.best_ringtone.free2017.ui.main.listcollection.ListCollectionViewModel;
import com.lorbevel.best_ringtone.free2017.ui.main.listdetail.ListDetailShowFragment;
import com.lorbevel.best_ringtone.free2017.ui.main.listdetail.ListDetailViewModel;
import com.lorbevel.best_ringtone.free2017.ui.main.toppicks.ListTopPicksFragment;
import com.lorbevel.best_ringtone.free2017.ui.main.toppicks.ListTopPicksViewModel;
import com.lorbevel.best_ringtone.free2017.ui.policy.PolicyFragment;
import com.lorbevel.best_ringtone.free2017.ui.profile.ProfileFragment;
import com.lorbevel.best_ringtone.free2017.ui.profile.ProfileViewModel;
import com.lorbevel.best_ringtone.free2017.ui.request_success.RequestSuccessFragment;
import com.lorbevel.best_ringtone.free2017.ui.search.SearchFragment;
import com.lorbevel.best_ringtone.free2017.ui.search.SearchFragmentInjector;
import com.lorbevel.best_ringtone.free2017.ui.search.SearchResultFragment;
import com.lorbevel.best_ringtone.free2017.ui.search.SearchResultViewModel;
import com.lorbevel.best_ringtone.free2017.ui.search.SearchViewModel;
import com.lorbevel.best_ringtone.free2017.ui.setting.SettingFragment;
import com.lorbevel.best_ringtone.free2017.ui.splash.OnboardingViewModel;
import com.lorbevel.best_ringtone.free2017.ui.splash.SplashActivity;
import com.lorbevel.best_ringtone.free2017.ui.splash.SplashViewModel;
import com.lorbevel.best_ringtone.free2017.ui.splash.age.OnboardingAgeFragment;
import com.lorbevel.best_ringtone.free2017.ui.splash.category.OnboardingCategoryFragment;
import com.lorbevel.best_ringtone.free2017.ui.splash.mood.OnboardingMoodFragment;
import com.lorbevel.best_ringtone.free2017.ui.splash.preview.LoadingHomeFragment;
import com.lorbevel.best_ringtone.free2017.ui.splash.preview.RingtoneCardFragment;
import com.lorbevel.best_ringtone.free2017.ui.splash.preview.RingtoneOnboardingFragment;
import com.lorbevel.best_ringtone.free2017.ui.splash.preview.RingtoneOnboardingViewModel;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.gson.Gson;
import com.squareup.moshi.Moshi;
import com.tp.ads.natives.NativeFullScreenDialog;
import com.tp.ads.natives.NativeFullScreenDialogInjector;
import com.tp.ads.natives.NativeFullScreenDialogV2;
import com.tp.ads.natives.NativeFullScreenDialogV2Injector;
import com.tp.inappbilling.network.ApiClientRetrofitIap;
import com.tp.inappbilling.room.BillingDatabase;
import com.tp.inappbilling.ui.AlertSaleOffDialog;
import com.tp.inappbilling.ui.AlertSaleOffDialogInjector;
import com.tp.inappbilling.ui.AlertSaleOffHolidayDialog;
import com.tp.inappbilling.ui.AlertSaleOffHolidayDialogInjector;
import com.tp.inappbilling.ui.BaseIapActivity;
import com.tp.inappbilling.ui.BaseIapActivityInjector;
import com.tp.inappbilling.ui.IAPAbActivity;
import com.tp.inappbilling.ui.IAPConfirmCancelDialog;
import com.tp.inappbilling.ui.IAPConfirmCancelDialogInjector;
import com.tp.inappbilling.ui.IapCampaignHolidayActivity;
import com.tp.inappbilling.ui.IapCampaignPremiumActivity;
import com.tp.inappbilling.ui.IapSaleOffHolidayActivity;
import com.tp.inappbilling.ui.IapTryFreeHolidayActivity;

import app.alarm.AlarmDao;
import dao.ApiLogDao;
import dao.DownloadDao;
import dao.RequestDao;
import app.alarm.RingtoneDao;
import dao.SearchHistoryDao;

import datasource.AlarmDataSource;
import datasource.AlarmDataSourceImpl;
import datasource.RequestRingtoneDataSource;
import datasource.RequestRingtoneDataSourceImpl;
import datasource.RingtoneDataSource;
import datasource.RingtoneLoader;
import datasource.TemplateDataSource;

import helper.AiProcessHelper;
import helper.UserStateManager;

import iapapi.IapApiService;

import iapremote.IapRemoteDataSource;

import java.util.Map;
import java.util.Set;

import notificationservice.FirebaseNotificationServiceInjector;

import okhttp3.OkHttpClient;

import prefs.AppPreferences;

import purchase.PurchasePreferences;

import q9.Q_2;

import retrofit2.Retrofit;

import source.RingtoneRemoteSource;
import source.SettingsHelper;

import store.InfoStore;

import tracking.EventTracker;

import userdata.UserDataManager;

public final class DaggerAppComponent {
  /**
   * Each call returns an independent Builder. Each build() constructs a new AppComponentImpl with
   * its own provider fields.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The module object passed to appModule(...) is what AppComponentImpl stores and what every
   * U7.c_2.a and U7.b_2.a call later receives through applicationContextModule.
   */
  public static final class Builder {
    private U7.a_2 appModule;

    private Builder() {
    }

    public Builder appModule(U7.a_2 appModule) {
      this.appModule = X7.c_2.b(appModule);
      return this;
    }

    /**
     * build() hands appModule and U7.a_2.class to X7.c_2.a before constructing the component.
     * Calling it without appModule(...) leaves the field null.
     */
    public AppSingletonComponent build() {
      X7.c_2.a(appModule, U7.a_2.class);
      return new AppComponentImpl(appModule);
    }
  }

  /**
   * Takes the savedStateHandleHolder through a(...). build() passes it and its class to X7.c_2.a,
   * then creates a new retained component with its own seven providers.
   */
  private static final class ActivityRetainedComponentBuilder implements R7.b_2 {
    private dagger.hilt.android.internal.managers.d_2 savedStateHandleHolder;

    private final AppComponentImpl app;

    private ActivityRetainedComponentBuilder(AppComponentImpl app) {
      this.app = app;
    }

    @Override
    public AppActivityRetainedComponent build() {
      X7.c_2.a(savedStateHandleHolder, dagger.hilt.android.internal.managers.d_2.class);
      return new ActivityRetainedComponentImpl(app, savedStateHandleHolder);
    }

    @Override
    public ActivityRetainedComponentBuilder a(dagger.hilt.android.internal.managers.d_2 savedStateHandleHolder) {
      this.savedStateHandleHolder = X7.c_2.b(savedStateHandleHolder);
      return this;
    }
  }

  /**
   * Each built ActivityComponentImpl shares app and retainedComponent with this builder. It adds
   * only the activity passed to a(...).
   */
  private static final class ActivityComponentBuilder implements R7.a_2 {
    private Activity activity;

    private final AppComponentImpl app;

    private final ActivityRetainedComponentImpl retainedComponent;

    private ActivityComponentBuilder(AppComponentImpl app,
        ActivityRetainedComponentImpl retainedComponent) {
      this.app = app;
      this.retainedComponent = retainedComponent;
    }

    @Override
    public ActivityComponentBuilder a(Activity activity) {
      this.activity = X7.c_2.b(activity);
      return this;
    }

    @Override
    public AppActivityComponent build() {
      X7.c_2.a(activity, Activity.class);
      return new ActivityComponentImpl(app, retainedComponent, activity);
    }
  }

  /**
   * The fragment component is tied to one activity component, so fragments built from it reach
   * that activity's view-model builders through a().
   */
  private static final class FragmentComponentBuilder implements R7.c_2 {
    private Fragment fragment;

    private final AppComponentImpl app;

    private final ActivityRetainedComponentImpl retainedComponent;

    private final ActivityComponentImpl activityComponent;

    private FragmentComponentBuilder(AppComponentImpl app,
        ActivityRetainedComponentImpl retainedComponent, ActivityComponentImpl activityComponent) {
      this.app = app;
      this.retainedComponent = retainedComponent;
      this.activityComponent = activityComponent;
    }

    @Override
    public AppFragmentComponent build() {
      X7.c_2.a(fragment, Fragment.class);
      return new FragmentComponentImpl(app, retainedComponent, activityComponent, fragment);
    }

    @Override
    public FragmentComponentBuilder a(Fragment fragment) {
      this.fragment = X7.c_2.b(fragment);
      return this;
    }
  }

  /**
   * Both inputs go through X7.c_2.a in build(): the SavedStateHandle set by b(...) and the N7.c_2
   * set by a(...). The handle ends up in ViewModelComponentImpl, where only
   * CollectionDetailViewModel receives it.
   */
  private static final class ViewModelComponentBuilder implements R7.e_2 {
    private SavedStateHandle savedStateHandle;

    private N7.c_2 lifecycle;

    private final AppComponentImpl app;

    private final ActivityRetainedComponentImpl retainedComponent;

    private ViewModelComponentBuilder(AppComponentImpl app,
        ActivityRetainedComponentImpl retainedComponent) {
      this.app = app;
      this.retainedComponent = retainedComponent;
    }

    @Override
    public AppViewModelComponent build() {
      X7.c_2.a(savedStateHandle, SavedStateHandle.class);
      X7.c_2.a(lifecycle, N7.c_2.class);
      return new ViewModelComponentImpl(app, retainedComponent, savedStateHandle, lifecycle);
    }

    @Override
    public ViewModelComponentBuilder b(SavedStateHandle handle) {
      this.savedStateHandle = X7.c_2.b(handle);
      return this;
    }

    @Override
    public ViewModelComponentBuilder a(N7.c_2 lifecycle) {
      this.lifecycle = X7.c_2.b(lifecycle);
      return this;
    }
  }

  /**
   * The service component needs only the Service set through a(...). Every field it injects comes
   * from app.
   */
  private static final class ServiceComponentBuilder implements R7.d_2 {
    private Service service;

    private final AppComponentImpl app;

    private ServiceComponentBuilder(AppComponentImpl app) {
      this.app = app;
    }

    @Override
    public AppServiceComponent build() {
      X7.c_2.a(service, Service.class);
      return new ServiceComponentImpl(app, service);
    }

    @Override
    public ServiceComponentBuilder a(Service service) {
      this.service = X7.c_2.b(service);
      return this;
    }
  }

  /**
   * One instance is built per ViewModelComponentBuilder.build(). It holds 34 SwitchingProviders:
   * 32 view models plus LibraryRepository (id 10) and SearchRepository (id 27). None is wrapped by
   * X7.a_2.c, so every get() constructs a new object.
   */
  private static final class ViewModelComponentImpl extends AppViewModelComponent {
    X7.d_2<RelatedListViewModel> relatedListViewModelProvider;

    X7.d_2<RequestRingtoneFlowViewModel> requestRingtoneFlowViewModelProvider;

    X7.d_2<RingtoneOnboardingViewModel> ringtoneOnboardingViewModelProvider;

    X7.d_2<ScreenAiProcessViewModel> screenAiProcessViewModelProvider;

    X7.d_2<SearchRepository> searchRepositoryProvider;

    X7.d_2<SearchResultViewModel> searchResultViewModelProvider;

    X7.d_2<SearchViewModel> searchViewModelProvider;

    X7.d_2<SetUpAlarmMoodViewModel> setUpAlarmMoodViewModelProvider;

    X7.d_2<SharedNavigationViewModel> sharedNavigationViewModelProvider;

    X7.d_2<SplashViewModel> splashViewModelProvider;

    X7.d_2<TopicViewModel> topicViewModelProvider;

    X7.d_2<UserProfileViewModel> userProfileViewModelProvider;

    X7.d_2<AiTemplateViewModel> aiTemplateViewModelProvider;

    X7.d_2<AlarmViewModel> alarmViewModelProvider;

    X7.d_2<AlarmWorldCupViewModel> alarmWorldCupViewModelProvider;

    X7.d_2<BedtimeViewModel> bedtimeViewModelProvider;

    X7.d_2<CategoryDetailViewModel> categoryDetailViewModelProvider;

    X7.d_2<CollectionDetailViewModel> collectionDetailViewModelProvider;

    X7.d_2<DetailArtistViewModel> detailArtistViewModelProvider;

    X7.d_2<DetailViewModel> detailViewModelProvider;

    X7.d_2<DialogExitAppViewModel> dialogExitAppViewModelProvider;

    X7.d_2<LibraryRepository> libraryRepositoryProvider;

    X7.d_2<LibraryViewModel> libraryViewModelProvider;

    X7.d_2<ListAlarmViewModel> listAlarmViewModelProvider;

    X7.d_2<ListCollectionViewModel> listCollectionViewModelProvider;

    X7.d_2<ListDetailViewModel> listDetailViewModelProvider;

    X7.d_2<ListRequestViewModel> listRequestViewModelProvider;

    X7.d_2<ListRingtoneViewModel> listRingtoneViewModelProvider;

    X7.d_2<ListTopPicksViewModel> listTopPicksViewModelProvider;

    X7.d_2<MainViewModel> mainViewModelProvider;

    X7.d_2<MoodCompanionViewModel> moodCompanionViewModelProvider;

    X7.d_2<OnboardingViewModel> onboardingViewModelProvider;

    X7.d_2<PlayMoodSoundViewModel> playMoodSoundViewModelProvider;

    X7.d_2<ProfileViewModel> profileViewModelProvider;

    /**
     * This field initializer runs before the constructor body, so viewModelComponent is already
     * non-null when initialize() passes it to every SwitchingProvider.
     */
    private final ViewModelComponentImpl viewModelComponent = this;

    private final AppComponentImpl app;

    private final ActivityRetainedComponentImpl retainedComponent;

    private final SavedStateHandle savedStateHandle;

    /**
     * The lifecycle argument is only forwarded to the two initialize methods. The handle is kept
     * for case 5.
     */
    ViewModelComponentImpl(AppComponentImpl app,
        ActivityRetainedComponentImpl retainedComponent, SavedStateHandle savedStateHandle,
        N7.c_2 lifecycle) {
      // app and retainedComponent have to be assigned before initialize() and initialize2(). Each
      // new SwitchingProvider copies the current values of these fields into its own final fields.
      // If the calls ran first, all 34 providers would hold null components, and their first get()
      // would throw.
      this.app = app;
      this.retainedComponent = retainedComponent;
      this.savedStateHandle = savedStateHandle;
      initialize(savedStateHandle, lifecycle);
      initialize2(savedStateHandle, lifecycle);
    }

    /**
     * Static accessor used by case 5. CollectionDetailViewModel is the only view model here that
     * receives this component's SavedStateHandle.
     */
    static SavedStateHandle savedStateHandle(ViewModelComponentImpl component) {
      return component.savedStateHandle;
    }

    /**
     * Ids follow the ViewModelComponentImpl.SwitchingProvider.get() cases, not field declaration
     * order. For example, libraryRepositoryProvider is 10 and libraryViewModelProvider is 9. Only
     * the number decides what a field builds.
     */
    private void initialize(SavedStateHandle handle, N7.c_2 lifecycle) {
      this.aiTemplateViewModelProvider = new SwitchingProvider<>(app, retainedComponent, viewModelComponent, 0);
      this.alarmViewModelProvider = new SwitchingProvider<>(app, retainedComponent, viewModelComponent, 1);
      this.alarmWorldCupViewModelProvider = new SwitchingProvider<>(app, retainedComponent, viewModelComponent, 2);
      this.bedtimeViewModelProvider = new SwitchingProvider<>(app, retainedComponent, viewModelComponent, 3);
      this.categoryDetailViewModelProvider = new SwitchingProvider<>(app, retainedComponent, viewModelComponent, 4);
      this.collectionDetailViewModelProvider = new SwitchingProvider<>(app, retainedComponent, viewModelComponent, 5);
      this.detailArtistViewModelProvider = new SwitchingProvider<>(app, retainedComponent, viewModelComponent, 6);
      this.detailViewModelProvider = new SwitchingProvider<>(app, retainedComponent, viewModelComponent, 7);
      this.dialogExitAppViewModelProvider = new SwitchingProvider<>(app, retainedComponent, viewModelComponent, 8);
      this.libraryRepositoryProvider = new SwitchingProvider<>(app, retainedComponent, viewModelComponent, 10);
      this.libraryViewModelProvider = new SwitchingProvider<>(app, retainedComponent, viewModelComponent, 9);
      this.listAlarmViewModelProvider = new SwitchingProvider<>(app, retainedComponent, viewModelComponent, 11);
      this.listCollectionViewModelProvider = new SwitchingProvider<>(app, retainedComponent, viewModelComponent, 12);
      this.listDetailViewModelProvider = new SwitchingProvider<>(app, retainedComponent, viewModelComponent, 13);
      this.listRequestViewModelProvider = new SwitchingProvider<>(app, retainedComponent, viewModelComponent, 14);
      this.listRingtoneViewModelProvider = new SwitchingProvider<>(app, retainedComponent, viewModelComponent, 15);
      this.listTopPicksViewModelProvider = new SwitchingProvider<>(app, retainedComponent, viewModelComponent, 16);
      this.mainViewModelProvider = new SwitchingProvider<>(app, retainedComponent, viewModelComponent, 17);
      this.moodCompanionViewModelProvider = new SwitchingProvider<>(app, retainedComponent, viewModelComponent, 18);
      this.onboardingViewModelProvider = new SwitchingProvider<>(app, retainedComponent, viewModelComponent, 19);
      this.playMoodSoundViewModelProvider = new SwitchingProvider<>(app, retainedComponent, viewModelComponent, 20);
      this.profileViewModelProvider = new SwitchingProvider<>(app, retainedComponent, viewModelComponent, 21);
      this.relatedListViewModelProvider = new SwitchingProvider<>(app, retainedComponent, viewModelComponent, 22);
      this.requestRingtoneFlowViewModelProvider = new SwitchingProvider<>(app, retainedComponent, viewModelComponent, 23);
      this.ringtoneOnboardingViewModelProvider = new SwitchingProvider<>(app, retainedComponent, viewModelComponent, 24);
    }

    /**
     * This method continues the assignments from initialize(). Here too, searchRepositoryProvider
     * takes id 27 but is assigned before searchResultViewModelProvider with 26.
     */
    private void initialize2(SavedStateHandle handle, N7.c_2 lifecycle) {
      this.screenAiProcessViewModelProvider = new SwitchingProvider<>(app, retainedComponent, viewModelComponent, 25);
      this.searchRepositoryProvider = new SwitchingProvider<>(app, retainedComponent, viewModelComponent, 27);
      this.searchResultViewModelProvider = new SwitchingProvider<>(app, retainedComponent, viewModelComponent, 26);
      this.searchViewModelProvider = new SwitchingProvider<>(app, retainedComponent, viewModelComponent, 28);
      this.setUpAlarmMoodViewModelProvider = new SwitchingProvider<>(app, retainedComponent, viewModelComponent, 29);
      this.sharedNavigationViewModelProvider = new SwitchingProvider<>(app, retainedComponent, viewModelComponent, 30);
      this.splashViewModelProvider = new SwitchingProvider<>(app, retainedComponent, viewModelComponent, 31);
      this.topicViewModelProvider = new SwitchingProvider<>(app, retainedComponent, viewModelComponent, 32);
      this.userProfileViewModelProvider = new SwitchingProvider<>(app, retainedComponent, viewModelComponent, 33);
    }

    @Override
    public Map<Class<?>, S8.a_2<ViewModel>> a() {
      // The 32 in builderWithExpectedSize equals the entries below: 34 providers minus the two
      // repositories, which get no key. The number is a capacity hint, so more entries still fit.
      // Each key is the view model's lazyClassKeyName, and ActivityComponentImpl.i() carries a
      // Boolean for the same 32 keys. A new view model therefore needs a field, a get() case, an
      // entry here and an entry in i().
      return X7.b_2.a(ImmutableMap.builderWithExpectedSize(32)
          .put(com.lorbevel.best_ringtone.free2017.ui.ai.AiTemplateViewModelBindsKey.lazyClassKeyName, aiTemplateViewModelProvider)
          .put(com.lorbevel.best_ringtone.free2017.ui.alarm.AlarmViewModelBindsKey.lazyClassKeyName, alarmViewModelProvider)
          .put(com.lorbevel.best_ringtone.free2017.ui.alarm.AlarmWorldCupViewModelBindsKey.lazyClassKeyName, alarmWorldCupViewModelProvider)
          .put(com.lorbevel.best_ringtone.free2017.ui.alarm.BedtimeViewModelBindsKey.lazyClassKeyName, bedtimeViewModelProvider)
          .put(com.lorbevel.best_ringtone.free2017.ui.main.categorydetail.CategoryDetailViewModelBindsKey.lazyClassKeyName, categoryDetailViewModelProvider)
          .put(com.lorbevel.best_ringtone.free2017.ui.main.collectiondetail.CollectionDetailViewModelBindsKey.lazyClassKeyName, collectionDetailViewModelProvider)
          .put(com.lorbevel.best_ringtone.free2017.ui.detail_artist.DetailArtistViewModelBindsKey.lazyClassKeyName, detailArtistViewModelProvider)
          .put(com.lorbevel.best_ringtone.free2017.ui.detail.DetailViewModelBindsKey.lazyClassKeyName, detailViewModelProvider)
          .put(com.lorbevel.best_ringtone.free2017.ui.dialog.exit.DialogExitAppViewModelBindsKey.lazyClassKeyName, dialogExitAppViewModelProvider)
          .put(com.lorbevel.best_ringtone.free2017.ui.main.library.LibraryViewModelBindsKey.lazyClassKeyName, libraryViewModelProvider)
          .put(com.lorbevel.best_ringtone.free2017.ui.main.listalarm.ListAlarmViewModelBindsKey.lazyClassKeyName, listAlarmViewModelProvider)
          .put(com.lorbevel.best_ringtone.free2017.ui.main.listcollection.ListCollectionViewModelBindsKey.lazyClassKeyName, listCollectionViewModelProvider)
          .put(com.lorbevel.best_ringtone.free2017.ui.main.listdetail.ListDetailViewModelBindsKey.lazyClassKeyName, listDetailViewModelProvider)
          .put(com.lorbevel.best_ringtone.free2017.ui.listrequest.ListRequestViewModelBindsKey.lazyClassKeyName, listRequestViewModelProvider)
          .put(com.lorbevel.best_ringtone.free2017.ui.list_ringtone.ListRingtoneViewModelBindsKey.lazyClassKeyName, listRingtoneViewModelProvider)
          .put(com.lorbevel.best_ringtone.free2017.ui.main.toppicks.ListTopPicksViewModelBindsKey.lazyClassKeyName, listTopPicksViewModelProvider)
          .put(com.lorbevel.best_ringtone.free2017.ui.main.MainViewModelBindsKey.lazyClassKeyName, mainViewModelProvider)
          .put(com.lorbevel.best_ringtone.free2017.ui.alarm.MoodCompanionViewModelBindsKey.lazyClassKeyName, moodCompanionViewModelProvider)
          .put(com.lorbevel.best_ringtone.free2017.ui.splash.OnboardingViewModelBindsKey.lazyClassKeyName, onboardingViewModelProvider)
          .put(com.lorbevel.best_ringtone.free2017.ui.alarm.playsound.PlayMoodSoundViewModelBindsKey.lazyClassKeyName, playMoodSoundViewModelProvider)
          .put(com.lorbevel.best_ringtone.free2017.ui.profile.ProfileViewModelBindsKey.lazyClassKeyName, profileViewModelProvider)
          .put(com.lorbevel.best_ringtone.free2017.ui.detail.listset.RelatedListViewModelBindsKey.lazyClassKeyName, relatedListViewModelProvider)
          .put(com.lorbevel.best_ringtone.free2017.ui.dialog.RequestRingtoneFlowViewModelBindsKey.lazyClassKeyName, requestRingtoneFlowViewModelProvider)
          .put(com.lorbevel.best_ringtone.free2017.ui.splash.preview.RingtoneOnboardingViewModelBindsKey.lazyClassKeyName, ringtoneOnboardingViewModelProvider)
          .put(com.lorbevel.best_ringtone.free2017.ui.ai.ScreenAiProcessViewModelBindsKey.lazyClassKeyName, screenAiProcessViewModelProvider)
          .put(com.lorbevel.best_ringtone.free2017.ui.search.SearchResultViewModelBindsKey.lazyClassKeyName, searchResultViewModelProvider)
          .put(com.lorbevel.best_ringtone.free2017.ui.search.SearchViewModelBindsKey.lazyClassKeyName, searchViewModelProvider)
          .put(com.lorbevel.best_ringtone.free2017.ui.alarm.alarmood.SetUpAlarmMoodViewModelBindsKey.lazyClassKeyName, setUpAlarmMoodViewModelProvider)
          .put(com.lorbevel.best_ringtone.free2017.ui.main.SharedNavigationViewModelBindsKey.lazyClassKeyName, sharedNavigationViewModelProvider)
          .put(com.lorbevel.best_ringtone.free2017.ui.splash.SplashViewModelBindsKey.lazyClassKeyName, splashViewModelProvider)
          .put(com.lorbevel.best_ringtone.free2017.ui.detail.TopicViewModelBindsKey.lazyClassKeyName, topicViewModelProvider)
          .put(com.lorbevel.best_ringtone.free2017.ui.main.UserProfileViewModelBindsKey.lazyClassKeyName, userProfileViewModelProvider)
          .a());
    }

    /**
     * This map is always empty here.
     */
    @Override
    public Map<Class<?>, Object> b() {
      return ImmutableMap.of();
    }

    /**
     * A new TopicRepository is built on every call. Case 32 calls this once per TopicViewModel, so
     * each TopicViewModel holds its own repository over the shared ringtoneRemoteSourceProvider
     * field.
     */
    TopicRepository topicRepository() {
      return new TopicRepository(app.ringtoneRemoteSourceProvider.get());
    }

    /**
     * The id selects the constructor in get(). The three component references are copied at
     * construction, which is why they must be set before the initialize methods run.
     */
    private static final class SwitchingProvider<T> implements X7.d_2<T> {
      private final AppComponentImpl app;

      private final ActivityRetainedComponentImpl retainedComponent;

      private final ViewModelComponentImpl viewModelComponent;

      private final int id;

      SwitchingProvider(AppComponentImpl app, ActivityRetainedComponentImpl retainedComponent,
          ViewModelComponentImpl viewModelComponent, int id) {
        this.app = app;
        this.retainedComponent = retainedComponent;
        this.viewModelComponent = viewModelComponent;
        this.id = id;
      }

      // Creates the view-model scoped binding registered under the given id.
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Arguments come from three places: app fields (one set per application component),
        // retainedComponent fields (one set per activity-retained component) and
        // viewModelComponent fields (new per get()). For example, case 15 reads all three.
        switch (id) {
          case 0:
          return (T) new AiTemplateViewModel(U7.c_2.a(AppComponentImpl.applicationContextModule(app)), app.templateDataSourceProvider.get(), app.ringtoneLoaderProvider.get(), app.ringtoneDataSourceProvider.get(),
              app.appSessionProvider.get());

          case 1:
          return (T) new AlarmViewModel(app.alarmDataSourceProvider.get(), app.alarmSchedulerProvider.get(), app.settingsHelperProvider.get(), app.ringtoneDataSourceProvider.get(), app.downloadRepositoryProvider.get(), app.templateDataSourceProvider.get(),
              app.appPreferencesProvider.get(), app.eventTrackerProvider.get(), app.appSessionProvider.get(), app.localStateRepositoryProvider.get(), U7.c_2.a(AppComponentImpl.applicationContextModule(app)));

          case 2:
          return (T) new AlarmWorldCupViewModel(app.alarmDataSourceProvider.get(), app.alarmSchedulerProvider.get(), app.settingsHelperProvider.get(), app.ringtoneDataSourceProvider.get(), app.appPreferencesProvider.get(),
              app.eventTrackerProvider.get(), app.appSessionProvider.get(), app.localStateRepositoryProvider.get());

          case 3:
          return (T) new BedtimeViewModel(app.appPreferencesProvider.get(), app.alarmRepositoryProvider.get(), app.eventTrackerProvider.get());

          case 4:
          // The list repository is passed through X7.a_2.b rather than as an instance. The field
          // behind it belongs to the retained component, so every view model built under that
          // retained component reads the same field.
          return (T) new CategoryDetailViewModel(X7.a_2.b(retainedComponent.ringtoneListRepositoryProvider), app.eventTrackerProvider.get(), app.appSessionProvider.get());

          case 5:
          return (T) new CollectionDetailViewModel(ViewModelComponentImpl.savedStateHandle(viewModelComponent), app.ringtoneDataSourceProvider.get(), app.ringtoneLoaderProvider.get(), app.eventTrackerProvider.get(), app.appSessionProvider.get(),
              app.appPreferencesProvider.get());

          case 6:
          // DetailArtistViewModel takes a get() result from the retained
          // ringtoneDetailRepositoryProvider. Case 7 takes the same field both ways.
          return (T) new DetailArtistViewModel(retainedComponent.ringtoneDetailRepositoryProvider.get());

          case 7:
          // DetailViewModel receives the ringtone detail repository twice, once passed through
          // X7.a_2.b and once as a get() result, both from the same retained field. It receives
          // twelve arguments, so follow the constructor's parameter order exactly.
          return (T) new DetailViewModel(X7.a_2.b(retainedComponent.ringtoneDetailRepositoryProvider), app.adsManagerProvider.get(), retainedComponent.ringtoneDetailRepositoryProvider.get(), app.ringtoneDataSourceProvider.get(), app.eventTrackerProvider.get(),
              app.billingManagerProvider.get(), app.appPreferencesProvider.get(), app.userDataManagerProvider.get(), app.alarmDataSourceProvider.get(), app.settingsHelperProvider.get(), app.appSessionProvider.get(), app.commonInfoStoreProvider.get());

          case 8:
          return (T) new DialogExitAppViewModel(retainedComponent.homeRepositoryProvider.get());

          case 9:
          // libraryRepositoryProvider is a bare provider, so each get() made through it runs case
          // 10 and builds a new LibraryRepository.
          return (T) new LibraryViewModel(X7.a_2.b(viewModelComponent.libraryRepositoryProvider), app.appPreferencesProvider.get());

          case 10:
          // LibraryRepository takes eight dependencies, including
          // ringtoneDataSourceProvider.get(). Each LibraryRepository therefore brings a new
          // RingtoneDataSource and a new RingtoneRepositoryImpl.
          return (T) new LibraryRepository(app.ringtoneRemoteSourceProvider.get(), app.appPreferencesProvider.get(),
              app.ringtoneDaoProvider.get(), app.appSessionProvider.get(), app.commonInfoStoreProvider.get(), app.userDataManagerProvider.get(), app.ringtoneLoaderProvider.get(), app.ringtoneDataSourceProvider.get());

          case 11:
          return (T) new ListAlarmViewModel(app.appSessionProvider.get(), app.appPreferencesProvider.get(), app.commonInfoStoreProvider.get(), app.settingsHelperProvider.get(), app.ringtoneDataSourceProvider.get(),
              app.alarmDataSourceProvider.get(), app.localStateRepositoryProvider.get());

          case 12:
          return (T) new ListCollectionViewModel(app.appSessionProvider.get(), app.ringtoneDataSourceProvider.get(), app.localStateRepositoryProvider.get());

          case 13:
          return (T) new ListDetailViewModel(app.appSessionProvider.get(), app.ringtoneDataSourceProvider.get());

          case 14:
          return (T) new ListRequestViewModel(app.appSessionProvider.get(), app.appPreferencesProvider.get(), app.commonInfoStoreProvider.get(), app.ringtoneDataSourceProvider.get(), app.eventTrackerProvider.get());

          case 15:
          // ListRingtoneViewModel takes a retained repository and a view-model repository, both
          // through X7.a_2.b, followed by five app fields.
          return (T) new ListRingtoneViewModel(X7.a_2.b(retainedComponent.ringtoneListRepositoryProvider), X7.a_2.b(viewModelComponent.libraryRepositoryProvider), app.appSessionProvider.get(), app.appPreferencesProvider.get(),
              app.commonInfoStoreProvider.get(), app.userDataManagerProvider.get(), app.eventTrackerProvider.get());

          case 16:
          // This is the only view model that calls libraryRepositoryProvider.get() directly, so a
          // LibraryRepository is built while ListTopPicksViewModel itself is being constructed.
          return (T) new ListTopPicksViewModel(viewModelComponent.libraryRepositoryProvider.get(), app.appSessionProvider.get(), app.appPreferencesProvider.get(), app.commonInfoStoreProvider.get(), app.ringtoneLoaderProvider.get());

          case 17:
          // MainViewModel takes fourteen arguments, three of them passed through X7.a_2.b. Keep
          // the order in step with its constructor.
          return (T) new MainViewModel(X7.a_2.b(retainedComponent.homeRepositoryProvider), X7.a_2.b(app.ringtoneRemoteSourceProvider), app.appSessionProvider.get(), app.commonInfoStoreProvider.get(), app.billingManagerProvider.get(),
              app.appPreferencesProvider.get(), app.ringtoneDataSourceProvider.get(), app.localStateRepositoryProvider.get(), app.ringtoneLoaderProvider.get(), app.billingDatabaseProvider.get(), app.requestRingtoneDataSourceProvider.get(), app.purchasePreferencesProvider.get(),
              X7.a_2.b(app.templateDataSourceProvider), retainedComponent.deviceRepositoryProvider.get());

          case 18:
          return (T) new MoodCompanionViewModel(app.ringtoneDataSourceProvider.get(), app.ringtoneLoaderProvider.get(), app.appPreferencesProvider.get());

          case 19:
          return (T) new OnboardingViewModel(app.appPreferencesProvider.get(), app.ringtoneDataSourceProvider.get(), app.localStateRepositoryProvider.get(), app.appSessionProvider.get());

          case 20:
          // PlayMoodSoundViewModel and SharedNavigationViewModel (case 30) take no dependencies
          // from any component.
          return (T) new PlayMoodSoundViewModel();

          case 21:
          return (T) new ProfileViewModel(X7.a_2.b(retainedComponent.profileRepositoryProvider));

          case 22:
          return (T) new RelatedListViewModel(X7.a_2.b(retainedComponent.ringtoneListRepositoryProvider), retainedComponent.ringtoneDetailRepositoryProvider.get(), app.appSessionProvider.get());

          case 23:
          return (T) new RequestRingtoneFlowViewModel(app.requestRingtoneDataSourceProvider.get(), app.appPreferencesProvider.get(), app.billingManagerProvider.get(), app.appSessionProvider.get(),
              app.eventTrackerProvider.get(), app.purchasePreferencesProvider.get());

          case 24:
          // This is the only view model that takes a RingtoneRepositoryImpl directly. Because that
          // provider is bare, it gets a new repository separate from the one inside any
          // RingtoneDataSource.
          return (T) new RingtoneOnboardingViewModel(app.appPreferencesProvider.get(), app.eventTrackerProvider.get(), app.ringtoneLoaderProvider.get(), app.ringtoneRepositoryImplProvider.get(),
              app.ringtoneDaoProvider.get(), app.userStateManagerProvider.get(), app.dispatcherProvider.get());

          case 25:
          // ScreenAiProcessViewModel takes the device id as a plain String from deviceIdProvider.
          return (T) new ScreenAiProcessViewModel(U7.c_2.a(AppComponentImpl.applicationContextModule(app)), app.deviceIdProvider.get(), app.templateDataSourceProvider.get(), app.userStateManagerProvider.get(),
              app.commonInfoStoreProvider.get(), app.alarmDataSourceProvider.get(), app.appPreferencesProvider.get(), app.eventTrackerProvider.get(), app.adsManagerProvider.get());

          case 26:
          // SearchResultViewModel and SearchViewModel (case 28) both pass searchRepositoryProvider
          // through X7.a_2.b. The field is a bare provider, so a get() through it in either one
          // runs case 27 again.
          return (T) new SearchResultViewModel(X7.a_2.b(retainedComponent.ringtoneListRepositoryProvider), X7.a_2.b(viewModelComponent.searchRepositoryProvider), app.appSessionProvider.get(), app.userDataManagerProvider.get(),
              app.ringtoneLoaderProvider.get(), app.appPreferencesProvider.get(), app.eventTrackerProvider.get());

          case 27:
          // SearchRepository combines the remote source with SearchHistoryDao from case 45 of the
          // singleton component.
          return (T) new SearchRepository(app.ringtoneRemoteSourceProvider.get(), app.searchHistoryDaoProvider.get());

          case 28:
          return (T) new SearchViewModel(X7.a_2.b(viewModelComponent.searchRepositoryProvider), X7.a_2.b(retainedComponent.searchSuggestionRepositoryProvider), X7.a_2.b(viewModelComponent.libraryRepositoryProvider), app.appSessionProvider.get(),
              app.appPreferencesProvider.get(), app.ringtoneDataSourceProvider.get(), app.eventTrackerProvider.get());

          case 29:
          return (T) new SetUpAlarmMoodViewModel(app.alarmDataSourceProvider.get(), app.alarmSchedulerProvider.get(), app.settingsHelperProvider.get(), app.ringtoneLoaderProvider.get(), app.appPreferencesProvider.get(),
              app.localStateRepositoryProvider.get(), app.dispatcherProvider.get(), app.eventTrackerProvider.get(), U7.c_2.a(AppComponentImpl.applicationContextModule(app)));

          case 30:
          return (T) new SharedNavigationViewModel();

          case 31:
          // SplashViewModel takes fourteen arguments, mixing get() results with two providers
          // passed through X7.a_2.b: the library repository and ringtoneDataSourceProvider.
          // deviceId is a String argument, so its position matters.
          return (T) new SplashViewModel(X7.a_2.b(viewModelComponent.libraryRepositoryProvider), app.adsManagerProvider.get(), app.ringtoneRemoteSourceProvider.get(), retainedComponent.deviceRepositoryProvider.get(), app.appSessionProvider.get(),
              app.appPreferencesProvider.get(), app.deviceIdProvider.get(), U7.c_2.a(AppComponentImpl.applicationContextModule(app)), app.commonInfoStoreProvider.get(), app.billingManagerProvider.get(), app.purchasePreferencesProvider.get(), app.userDataManagerProvider.get(),
              app.ringtoneLoaderProvider.get(), X7.a_2.b(app.ringtoneDataSourceProvider));

          case 32:
          // TopicViewModel goes through topicRepository() rather than a provider field, so each
          // one gets its own TopicRepository.
          return (T) new TopicViewModel(viewModelComponent.topicRepository());

          case 33:
          // UserProfileViewModel takes deviceId as a String, alongside the library repository
          // passed through X7.a_2.b.
          return (T) new UserProfileViewModel(app.appPreferencesProvider.get(), app.deviceIdProvider.get(), U7.c_2.a(AppComponentImpl.applicationContextModule(app)), app.appSessionProvider.get(),
              X7.a_2.b(viewModelComponent.libraryRepositoryProvider));

          // An unknown id surfaces only on the first get() of that provider.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * There is one instance per ActivityRetainedComponentBuilder.build(). Every
   * ViewModelComponentImpl created from it, through ActivityComponentImpl.a() or o(), reads these
   * same seven provider fields.
   */
  private static final class ActivityRetainedComponentImpl extends AppActivityRetainedComponent {
    X7.d_2<N7.a_2> retainedLifecycleProvider;

    X7.d_2<RingtoneListRepository> ringtoneListRepositoryProvider;

    X7.d_2<RingtoneDetailRepository> ringtoneDetailRepositoryProvider;

    X7.d_2<HomeRepository> homeRepositoryProvider;

    X7.d_2<DeviceRepository> deviceRepositoryProvider;

    X7.d_2<ProfileRepository> profileRepositoryProvider;

    X7.d_2<SearchSuggestionRepository> searchSuggestionRepositoryProvider;

    private final ActivityRetainedComponentImpl retainedComponent = this;

    private final AppComponentImpl app;

    ActivityRetainedComponentImpl(AppComponentImpl app,
        dagger.hilt.android.internal.managers.d_2 savedStateHandleHolder) {
      // Set app before initialize(), for the same reason as in ViewModelComponentImpl: each
      // SwitchingProvider copies app and retainedComponent when it is constructed, not when get()
      // runs.
      this.app = app;
      initialize(savedStateHandleHolder);
    }

    /**
     * All seven are wrapped by X7.a_2.c. Here the ids match assignment order, 0 to 6.
     */
    private void initialize(dagger.hilt.android.internal.managers.d_2 savedStateHandleHolder) {
      this.retainedLifecycleProvider = X7.a_2.c(new SwitchingProvider<>(app, retainedComponent, 0));
      this.ringtoneListRepositoryProvider = X7.a_2.c(new SwitchingProvider<>(app, retainedComponent, 1));
      this.ringtoneDetailRepositoryProvider = X7.a_2.c(new SwitchingProvider<>(app, retainedComponent, 2));
      this.homeRepositoryProvider = X7.a_2.c(new SwitchingProvider<>(app, retainedComponent, 3));
      this.deviceRepositoryProvider = X7.a_2.c(new SwitchingProvider<>(app, retainedComponent, 4));
      this.profileRepositoryProvider = X7.a_2.c(new SwitchingProvider<>(app, retainedComponent, 5));
      this.searchSuggestionRepositoryProvider = X7.a_2.c(new SwitchingProvider<>(app, retainedComponent, 6));
    }

    @Override
    public R7.a_2 a() {
      return new ActivityComponentBuilder(app, retainedComponent);
    }

    @Override
    public N7.a_2 b() {
      // b() returns the case 0 result through the wrapped retainedLifecycleProvider.
      return retainedLifecycleProvider.get();
    }

    /**
     * get() runs the matching case each time it is reached. The seven fields above wrap these
     * providers in X7.a_2.c.
     */
    private static final class SwitchingProvider<T> implements X7.d_2<T> {
      private final AppComponentImpl app;

      private final ActivityRetainedComponentImpl retainedComponent;

      private final int id;

      SwitchingProvider(AppComponentImpl app, ActivityRetainedComponentImpl retainedComponent, int id) {
        this.app = app;
        this.retainedComponent = retainedComponent;
        this.id = id;
      }

      // Creates the activity-retained binding registered under the given id.
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0:
          return (T) dagger.hilt.android.internal.managers.c_2.a();

          case 1:
          // Building the list repository reads ringtoneDataSourceProvider.get(), so it also builds
          // a new RingtoneDataSource and a new RingtoneRepositoryImpl.
          return (T) ProvideRingtoneListRepositoryFactory.provideRingtoneListRepository(app.ringtoneRemoteSourceProvider.get(), app.appPreferencesProvider.get(), app.ringtoneLoaderProvider.get(), app.ringtoneDataSourceProvider.get());

          case 2:
          return (T) ProvideRingtoneDetailRepositoryFactory.provideRingtoneDetailRepository(app.ringtoneRemoteSourceProvider.get(), app.ringtoneDaoProvider.get());

          case 3:
          return (T) ProvideHomeRepositoryFactory.provideHomeRepository(app.ringtoneRemoteSourceProvider.get());

          case 4:
          // DeviceRepository takes only the application context from the singleton module.
          return (T) ProvideDeviceRepositoryFactory.provideDeviceRepository(U7.c_2.a(AppComponentImpl.applicationContextModule(app)));

          case 5:
          return (T) ProvideProfileRepositoryFactory.provideProfileRepository(app.ringtoneDaoProvider.get());

          case 6:
          return (T) ProvideSearchSuggestionRepositoryFactory.provideSearchSuggestionRepository(app.ringtoneRemoteSourceProvider.get());

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Activity component: every injected field comes from app. The retained component is kept only
   * so view-model and fragment builders created here attach to it.
   */
  private static final class ActivityComponentImpl extends AppActivityComponent {
    private final ActivityComponentImpl activityComponent = this;

    private final AppComponentImpl app;

    private final ActivityRetainedComponentImpl retainedComponent;

    ActivityComponentImpl(AppComponentImpl app, ActivityRetainedComponentImpl retainedComponent,
        Activity activity) {
      this.app = app;
      this.retainedComponent = retainedComponent;
    }

    /**
     * IAP activities receive only the three BaseIapActivityInjector fields: BillingManager,
     * PurchasePreferences and EventTracker. None of the nine BaseActivityInjector fields is set on
     * them.
     */
    private BaseIapActivity injectBaseIapActivityMembers(BaseIapActivity instance) {
      BaseIapActivityInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseIapActivityInjector.injectPurchasePreferences(instance, app.purchasePreferencesProvider.get());
      BaseIapActivityInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      return instance;
    }

    /**
     * The nine BaseActivityInjector fields are set in the same order for every activity that takes
     * them. Subclass injectors such as MainActivityInjector and RingingActivityInjector run after
     * them.
     */
    private BedtimeRingingActivity injectBedtimeRingingActivityMembers(BedtimeRingingActivity instance) {
      BaseActivityInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseActivityInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseActivityInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseActivityInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseActivityInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseActivityInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseActivityInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseActivityInjector.injectPurchasePreferences(instance, app.purchasePreferencesProvider.get());
      BaseActivityInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      return instance;
    }

    private DetailActivity injectDetailActivityMembers(DetailActivity instance) {
      BaseActivityInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseActivityInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseActivityInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseActivityInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseActivityInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseActivityInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseActivityInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseActivityInjector.injectPurchasePreferences(instance, app.purchasePreferencesProvider.get());
      BaseActivityInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      return instance;
    }

    private IAPAbActivity injectIAPAbActivityMembers(IAPAbActivity instance) {
      BaseIapActivityInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseIapActivityInjector.injectPurchasePreferences(instance, app.purchasePreferencesProvider.get());
      BaseIapActivityInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      return instance;
    }

    private IapCampaignHolidayActivity injectIapCampaignHolidayActivityMembers(
        IapCampaignHolidayActivity instance) {
      BaseIapActivityInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseIapActivityInjector.injectPurchasePreferences(instance, app.purchasePreferencesProvider.get());
      BaseIapActivityInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      return instance;
    }

    private IapCampaignPremiumActivity injectIapCampaignPremiumActivityMembers(
        IapCampaignPremiumActivity instance) {
      BaseIapActivityInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseIapActivityInjector.injectPurchasePreferences(instance, app.purchasePreferencesProvider.get());
      BaseIapActivityInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      return instance;
    }

    private IapSaleOffHolidayActivity injectIapSaleOffHolidayActivityMembers(
        IapSaleOffHolidayActivity instance) {
      BaseIapActivityInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseIapActivityInjector.injectPurchasePreferences(instance, app.purchasePreferencesProvider.get());
      BaseIapActivityInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      return instance;
    }

    private IapTryFreeHolidayActivity injectIapTryFreeHolidayActivityMembers(
        IapTryFreeHolidayActivity instance) {
      BaseIapActivityInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseIapActivityInjector.injectPurchasePreferences(instance, app.purchasePreferencesProvider.get());
      BaseIapActivityInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      return instance;
    }

    private MainActivity injectMainActivityMembers(MainActivity instance) {
      BaseActivityInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseActivityInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseActivityInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseActivityInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseActivityInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseActivityInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseActivityInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseActivityInjector.injectPurchasePreferences(instance, app.purchasePreferencesProvider.get());
      BaseActivityInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      // The MainActivity-specific fields follow the base ones. deviceId is a plain String from
      // deviceIdProvider.
      MainActivityInjector.injectDeviceId(instance, app.deviceIdProvider.get());
      MainActivityInjector.injectNotificationLifecycle(instance, app.notificationLifecycleProvider.get());
      MainActivityInjector.injectRingtoneLoader(instance, app.ringtoneLoaderProvider.get());
      return instance;
    }

    private RingingActivity injectRingingActivityMembers(RingingActivity instance) {
      BaseActivityInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseActivityInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseActivityInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseActivityInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseActivityInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseActivityInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseActivityInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseActivityInjector.injectPurchasePreferences(instance, app.purchasePreferencesProvider.get());
      BaseActivityInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      // RingingActivity reads the alarm player, vibrator, scheduler and notification helper from
      // the same singleton fields that AlarmRingingService uses.
      RingingActivityInjector.injectAlarmSoundPlayer(instance, app.alarmSoundPlayerProvider.get());
      RingingActivityInjector.injectAlarmVibrator(instance, app.alarmVibratorProvider.get());
      RingingActivityInjector.injectAlarmScheduler(instance, app.alarmSchedulerProvider.get());
      RingingActivityInjector.injectAlarmNotificationHelper(instance, app.alarmNotificationHelperProvider.get());
      return instance;
    }

    private SplashActivity injectSplashActivityMembers(SplashActivity instance) {
      BaseActivityInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseActivityInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseActivityInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseActivityInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseActivityInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseActivityInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseActivityInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseActivityInjector.injectPurchasePreferences(instance, app.purchasePreferencesProvider.get());
      BaseActivityInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      return instance;
    }

    @Override
    public S7.a_2.c_2 a() {
      // Each call pairs the i() key map with a new ViewModelComponentBuilder tied to this
      // activity's retained component.
      return S7.b_2.a(i(), new ViewModelComponentBuilder(app, retainedComponent));
    }

    @Override
    public void injectDetailActivity(DetailActivity activity) {
      injectDetailActivityMembers(activity);
    }

    @Override
    public void injectMainActivity(MainActivity activity) {
      injectMainActivityMembers(activity);
    }

    @Override
    public void injectSplashActivity(SplashActivity activity) {
      injectSplashActivityMembers(activity);
    }

    @Override
    public void injectBaseIapActivity(BaseIapActivity activity) {
      injectBaseIapActivityMembers(activity);
    }

    @Override
    public R7.c_2 f() {
      // The fragment builder receives this activity component, so FragmentComponentImpl.a() ends
      // up calling this activity's a().
      return new FragmentComponentBuilder(app, retainedComponent, activityComponent);
    }

    @Override
    public void injectIapSaleOffHolidayActivity(IapSaleOffHolidayActivity activity) {
      injectIapSaleOffHolidayActivityMembers(activity);
    }

    @Override
    public void injectIapCampaignPremiumActivity(IapCampaignPremiumActivity activity) {
      injectIapCampaignPremiumActivityMembers(activity);
    }

    @Override
    public Map<Class<?>, Boolean> i() {
      // The keys here must be the same 32 lazyClassKeyName values used in
      // ViewModelComponentImpl.a(), and the expected size 32 matches that count.
      return X7.b_2.a(ImmutableMap.builderWithExpectedSize(32)
          .put(com.lorbevel.best_ringtone.free2017.ui.ai.AiTemplateViewModelKeyModuleKey.lazyClassKeyName, com.lorbevel.best_ringtone.free2017.ui.ai.AiTemplateViewModelKeyModule.provide())
          .put(com.lorbevel.best_ringtone.free2017.ui.alarm.AlarmViewModelKeyModuleKey.lazyClassKeyName, com.lorbevel.best_ringtone.free2017.ui.alarm.AlarmViewModelKeyModule.provide())
          .put(com.lorbevel.best_ringtone.free2017.ui.alarm.AlarmWorldCupViewModelKeyModuleKey.lazyClassKeyName, com.lorbevel.best_ringtone.free2017.ui.alarm.AlarmWorldCupViewModelKeyModule.provide())
          .put(com.lorbevel.best_ringtone.free2017.ui.alarm.BedtimeViewModelKeyModuleKey.lazyClassKeyName, com.lorbevel.best_ringtone.free2017.ui.alarm.BedtimeViewModelKeyModule.provide())
          .put(com.lorbevel.best_ringtone.free2017.ui.main.categorydetail.CategoryDetailViewModelKeyModuleKey.lazyClassKeyName, com.lorbevel.best_ringtone.free2017.ui.main.categorydetail.CategoryDetailViewModelKeyModule.provide())
          .put(com.lorbevel.best_ringtone.free2017.ui.main.collectiondetail.CollectionDetailViewModelKeyModuleKey.lazyClassKeyName, com.lorbevel.best_ringtone.free2017.ui.main.collectiondetail.CollectionDetailViewModelKeyModule.provide())
          .put(com.lorbevel.best_ringtone.free2017.ui.detail_artist.DetailArtistViewModelKeyModuleKey.lazyClassKeyName, com.lorbevel.best_ringtone.free2017.ui.detail_artist.DetailArtistViewModelKeyModule.provide())
          .put(com.lorbevel.best_ringtone.free2017.ui.detail.DetailViewModelKeyModuleKey.lazyClassKeyName, com.lorbevel.best_ringtone.free2017.ui.detail.DetailViewModelKeyModule.provide())
          .put(com.lorbevel.best_ringtone.free2017.ui.dialog.exit.DialogExitAppViewModelKeyModuleKey.lazyClassKeyName, com.lorbevel.best_ringtone.free2017.ui.dialog.exit.DialogExitAppViewModelKeyModule.provide())
          .put(com.lorbevel.best_ringtone.free2017.ui.main.library.LibraryViewModelKeyModuleKey.lazyClassKeyName, com.lorbevel.best_ringtone.free2017.ui.main.library.LibraryViewModelKeyModule.provide())
          .put(com.lorbevel.best_ringtone.free2017.ui.main.listalarm.ListAlarmViewModelKeyModuleKey.lazyClassKeyName, com.lorbevel.best_ringtone.free2017.ui.main.listalarm.ListAlarmViewModelKeyModule.provide())
          .put(com.lorbevel.best_ringtone.free2017.ui.main.listcollection.ListCollectionViewModelKeyModuleKey.lazyClassKeyName, com.lorbevel.best_ringtone.free2017.ui.main.listcollection.ListCollectionViewModelKeyModule.provide())
          .put(com.lorbevel.best_ringtone.free2017.ui.main.listdetail.ListDetailViewModelKeyModuleKey.lazyClassKeyName, com.lorbevel.best_ringtone.free2017.ui.main.listdetail.ListDetailViewModelKeyModule.provide())
          .put(com.lorbevel.best_ringtone.free2017.ui.listrequest.ListRequestViewModelKeyModuleKey.lazyClassKeyName, com.lorbevel.best_ringtone.free2017.ui.listrequest.ListRequestViewModelKeyModule.provide())
          .put(com.lorbevel.best_ringtone.free2017.ui.list_ringtone.ListRingtoneViewModelKeyModuleKey.lazyClassKeyName, com.lorbevel.best_ringtone.free2017.ui.list_ringtone.ListRingtoneViewModelKeyModule.provide())
          .put(com.lorbevel.best_ringtone.free2017.ui.main.toppicks.ListTopPicksViewModelKeyModuleKey.lazyClassKeyName, com.lorbevel.best_ringtone.free2017.ui.main.toppicks.ListTopPicksViewModelKeyModule.provide())
          .put(com.lorbevel.best_ringtone.free2017.ui.main.MainViewModelKeyModuleKey.lazyClassKeyName, com.lorbevel.best_ringtone.free2017.ui.main.MainViewModelKeyModule.provide())
          .put(com.lorbevel.best_ringtone.free2017.ui.alarm.MoodCompanionViewModelKeyModuleKey.lazyClassKeyName, com.lorbevel.best_ringtone.free2017.ui.alarm.MoodCompanionViewModelKeyModule.provide())
          .put(com.lorbevel.best_ringtone.free2017.ui.splash.OnboardingViewModelKeyModuleKey.lazyClassKeyName, com.lorbevel.best_ringtone.free2017.ui.splash.OnboardingViewModelKeyModule.provide())
          .put(com.lorbevel.best_ringtone.free2017.ui.alarm.playsound.PlayMoodSoundViewModelKeyModuleKey.lazyClassKeyName, com.lorbevel.best_ringtone.free2017.ui.alarm.playsound.PlayMoodSoundViewModelKeyModule.provide())
          .put(com.lorbevel.best_ringtone.free2017.ui.profile.ProfileViewModelKeyModuleKey.lazyClassKeyName, com.lorbevel.best_ringtone.free2017.ui.profile.ProfileViewModelKeyModule.provide())
          .put(com.lorbevel.best_ringtone.free2017.ui.detail.listset.RelatedListViewModelKeyModuleKey.lazyClassKeyName, com.lorbevel.best_ringtone.free2017.ui.detail.listset.RelatedListViewModelKeyModule.provide())
          .put(com.lorbevel.best_ringtone.free2017.ui.dialog.RequestRingtoneFlowViewModelKeyModuleKey.lazyClassKeyName, com.lorbevel.best_ringtone.free2017.ui.dialog.RequestRingtoneFlowViewModelKeyModule.provide())
          .put(com.lorbevel.best_ringtone.free2017.ui.splash.preview.RingtoneOnboardingViewModelKeyModuleKey.lazyClassKeyName, com.lorbevel.best_ringtone.free2017.ui.splash.preview.RingtoneOnboardingViewModelKeyModule.provide())
          .put(com.lorbevel.best_ringtone.free2017.ui.ai.ScreenAiProcessViewModelKeyModuleKey.lazyClassKeyName, com.lorbevel.best_ringtone.free2017.ui.ai.ScreenAiProcessViewModelKeyModule.provide())
          .put(com.lorbevel.best_ringtone.free2017.ui.search.SearchResultViewModelKeyModuleKey.lazyClassKeyName, com.lorbevel.best_ringtone.free2017.ui.search.SearchResultViewModelKeyModule.provide())
          .put(com.lorbevel.best_ringtone.free2017.ui.search.SearchViewModelKeyModuleKey.lazyClassKeyName, com.lorbevel.best_ringtone.free2017.ui.search.SearchViewModelKeyModule.provide())
          .put(com.lorbevel.best_ringtone.free2017.ui.alarm.alarmood.SetUpAlarmMoodViewModelKeyModuleKey.lazyClassKeyName, com.lorbevel.best_ringtone.free2017.ui.alarm.alarmood.SetUpAlarmMoodViewModelKeyModule.provide())
          .put(com.lorbevel.best_ringtone.free2017.ui.main.SharedNavigationViewModelKeyModuleKey.lazyClassKeyName, com.lorbevel.best_ringtone.free2017.ui.main.SharedNavigationViewModelKeyModule.provide())
          .put(com.lorbevel.best_ringtone.free2017.ui.splash.SplashViewModelKeyModuleKey.lazyClassKeyName, com.lorbevel.best_ringtone.free2017.ui.splash.SplashViewModelKeyModule.provide())
          .put(com.lorbevel.best_ringtone.free2017.ui.detail.TopicViewModelKeyModuleKey.lazyClassKeyName, com.lorbevel.best_ringtone.free2017.ui.detail.TopicViewModelKeyModule.provide())
          .put(com.lorbevel.best_ringtone.free2017.ui.main.UserProfileViewModelKeyModuleKey.lazyClassKeyName, com.lorbevel.best_ringtone.free2017.ui.main.UserProfileViewModelKeyModule.provide())
          .a());
    }

    @Override
    public void injectIAPAbActivity(IAPAbActivity activity) {
      injectIAPAbActivityMembers(activity);
    }

    @Override
    public void injectBedtimeRingingActivity(BedtimeRingingActivity activity) {
      injectBedtimeRingingActivityMembers(activity);
    }

    @Override
    public void injectIapTryFreeHolidayActivity(IapTryFreeHolidayActivity activity) {
      injectIapTryFreeHolidayActivityMembers(activity);
    }

    @Override
    public void injectIapCampaignHolidayActivity(IapCampaignHolidayActivity activity) {
      injectIapCampaignHolidayActivityMembers(activity);
    }

    @Override
    public void injectRingingActivity(RingingActivity activity) {
      injectRingingActivityMembers(activity);
    }

    @Override
    public R7.e_2 o() {
      // Unlike a(), o() returns only a new ViewModelComponentBuilder, without the i() map.
      return new ViewModelComponentBuilder(app, retainedComponent);
    }
  }

  /**
   * Fragment component: all injected fields come from app, and none from retainedComponent or this
   * component. The base-fragment set is BaseFragmentInjector's eight fields.
   */
  private static final class FragmentComponentImpl extends AppFragmentComponent {
    private final FragmentComponentImpl fragmentComponent = this;

    private final AppComponentImpl app;

    private final ActivityRetainedComponentImpl retainedComponent;

    private final ActivityComponentImpl activityComponent;

    FragmentComponentImpl(AppComponentImpl app, ActivityRetainedComponentImpl retainedComponent,
        ActivityComponentImpl activityComponent, Fragment fragment) {
      this.app = app;
      this.retainedComponent = retainedComponent;
      this.activityComponent = activityComponent;
    }

    @Override
    public void injectManageAlarmFragment(ManageAlarmFragment manageAlarmFragment) {
      injectManageAlarmFragmentMembers(manageAlarmFragment);
    }

    @Override
    public void injectSetUpAlarmMoodFragment(SetUpAlarmMoodFragment setUpAlarmMoodFragment) {
      injectSetUpAlarmMoodFragmentMembers(setUpAlarmMoodFragment);
    }

    @Override
    public void injectBedtimeSoundFragment(BedtimeSoundFragment bedtimeSoundFragment) {
      injectBedtimeSoundFragmentMembers(bedtimeSoundFragment);
    }

    @Override
    public void injectRingtoneOnboardingFragment(RingtoneOnboardingFragment ringtoneOnboardingFragment) {
      injectRingtoneOnboardingFragmentMembers(ringtoneOnboardingFragment);
    }

    @Override
    public void injectWorldCupAlarmFragment(WorldCupAlarmFragment worldCupAlarmFragment) {
      injectWorldCupAlarmFragmentMembers(worldCupAlarmFragment);
    }

    @Override
    public void injectFeedbackHardToUseLayoutDialog(FeedbackHardToUseLayoutDialog feedbackHardToUseLayoutDialog) {
      injectFeedbackHardToUseLayoutDialogMembers(feedbackHardToUseLayoutDialog);
    }

    @Override
    public void injectRingtoneCardFragment(RingtoneCardFragment ringtoneCardFragment) {
      injectRingtoneCardFragmentMembers(ringtoneCardFragment);
    }

    @Override
    public void injectDialogUpdateListAlarm(DialogUpdateListAlarm dialogUpdateListAlarm) {
      injectDialogUpdateListAlarmMembers(dialogUpdateListAlarm);
    }

    @Override
    public void injectCategoryDetailFragment(CategoryDetailFragment categoryDetailFragment) {
      injectCategoryDetailFragmentMembers(categoryDetailFragment);
    }

    @Override
    public void injectListCollectionFragment(ListCollectionFragment listCollectionFragment) {
      injectListCollectionFragmentMembers(listCollectionFragment);
    }

    @Override
    public void injectDialogExplainNotification(DialogExplainNotification dialogExplainNotification) {
      injectDialogExplainNotificationMembers(dialogExplainNotification);
    }

    @Override
    public void injectBedtimePromptFragment(BedtimePromptFragment bedtimePromptFragment) {
      injectBedtimePromptFragmentMembers(bedtimePromptFragment);
    }

    @Override
    public void injectRingtoneOfHashtagDialog(RingtoneOfHashtagDialog ringtoneOfHashtagDialog) {
      injectRingtoneOfHashtagDialogMembers(ringtoneOfHashtagDialog);
    }

    @Override
    public void injectDialogWelcomeAlarm(DialogWelcomeAlarm dialogWelcomeAlarm) {
      injectDialogWelcomeAlarmMembers(dialogWelcomeAlarm);
    }

    @Override
    public void injectUserFragment(UserFragment userFragment) {
      injectUserFragmentMembers(userFragment);
    }

    @Override
    public void injectIAPConfirmCancelDialog(IAPConfirmCancelDialog iapConfirmCancelDialog) {
      injectIAPConfirmCancelDialogMembers(iapConfirmCancelDialog);
    }

    @Override
    public void injectAlertSaleOffHolidayDialog(AlertSaleOffHolidayDialog alertSaleOffHolidayDialog) {
      injectAlertSaleOffHolidayDialogMembers(alertSaleOffHolidayDialog);
    }

    @Override
    public void injectSetRingSuccessFragment(SetRingSuccessFragment setRingSuccessFragment) {
      injectSetRingSuccessFragmentMembers(setRingSuccessFragment);
    }

    @Override
    public void injectAiTemplateFragment(AiTemplateFragment aiTemplateFragment) {
      injectAiTemplateFragmentMembers(aiTemplateFragment);
    }

    @Override
    public void injectLoadingMoodFragment(LoadingMoodFragment loadingMoodFragment) {
      injectLoadingMoodFragmentMembers(loadingMoodFragment);
    }

    @Override
    public void injectDialogWelcomeUser(DialogWelcomeUser dialogWelcomeUser) {
      injectDialogWelcomeUserMembers(dialogWelcomeUser);
    }

    @Override
    public void injectListRequestFragment(ListRequestFragment listRequestFragment) {
      injectListRequestFragmentMembers(listRequestFragment);
    }

    @Override
    public void injectPolicyFragment(PolicyFragment policyFragment) {
      injectPolicyFragmentMembers(policyFragment);
    }

    @Override
    public void injectDetailRequestFragment(DetailRequestFragment detailRequestFragment) {
      injectDetailRequestFragmentMembers(detailRequestFragment);
    }

    @Override
    public void injectInfoAccountFragment(InfoAccountFragment infoAccountFragment) {
      injectInfoAccountFragmentMembers(infoAccountFragment);
    }

    @Override
    public void injectDetailFragment(DetailFragment detailFragment) {
      injectDetailFragmentMembers(detailFragment);
    }

    @Override
    public void injectAlarmFragment(AlarmFragment alarmFragment) {
      injectAlarmFragmentMembers(alarmFragment);
    }

    @Override
    public void injectOnboardingAgeFragment(OnboardingAgeFragment onboardingAgeFragment) {
      injectOnboardingAgeFragmentMembers(onboardingAgeFragment);
    }

    @Override
    public void injectInviteSettingSystemNotifyFragment(InviteSettingSystemNotifyFragment inviteSettingSystemNotifyFragment) {
      injectInviteSettingSystemNotifyFragmentMembers(inviteSettingSystemNotifyFragment);
    }

    @Override
    public void injectListDetailShowFragment(ListDetailShowFragment listDetailShowFragment) {
      injectListDetailShowFragmentMembers(listDetailShowFragment);
    }

    /**
     * Fragments do not get view-model builders of their own. This delegates to the host activity
     * component, which creates a new builder on each call.
     */
    @Override
    public S7.a_2.c_2 a() {
      return activityComponent.a();
    }

    @Override
    public void injectDialogAge(DialogAge dialogAge) {
      injectDialogAgeMembers(dialogAge);
    }

    @Override
    public void injectDialogPaywallRequestMonthTrial(DialogPaywallRequestMonthTrial dialogPaywallRequestMonthTrial) {
      injectDialogPaywallRequestMonthTrialMembers(dialogPaywallRequestMonthTrial);
    }

    @Override
    public void injectDialogConfirmDeleteAccount(DialogConfirmDeleteAccount dialogConfirmDeleteAccount) {
      injectDialogConfirmDeleteAccountMembers(dialogConfirmDeleteAccount);
    }

    @Override
    public void injectMoodSelectionFragment(MoodSelectionFragment moodSelectionFragment) {
      injectMoodSelectionFragmentMembers(moodSelectionFragment);
    }

    @Override
    public void injectIntroFragment(IntroFragment introFragment) {
      injectIntroFragmentMembers(introFragment);
    }

    @Override
    public void injectSetAlarmSuccessFragment(SetAlarmSuccessFragment setAlarmSuccessFragment) {
      injectSetAlarmSuccessFragmentMembers(setAlarmSuccessFragment);
    }

    @Override
    public void injectListRingtoneFragment(ListRingtoneFragment listRingtoneFragment) {
      injectListRingtoneFragmentMembers(listRingtoneFragment);
    }

    @Override
    public void injectOnboardingMoodFragment(OnboardingMoodFragment onboardingMoodFragment) {
      injectOnboardingMoodFragmentMembers(onboardingMoodFragment);
    }

    @Override
    public void injectMoodDetailFragment(MoodDetailFragment moodDetailFragment) {
      injectMoodDetailFragmentMembers(moodDetailFragment);
    }

    @Override
    public void injectNativeFullScreenDialogV2(NativeFullScreenDialogV2 nativeFullScreenDialogV2) {
      injectNativeFullScreenDialogV2Members(nativeFullScreenDialogV2);
    }

    @Override
    public void injectAlertSaleOffDialog(AlertSaleOffDialog alertSaleOffDialog) {
      injectAlertSaleOffDialogMembers(alertSaleOffDialog);
    }

    @Override
    public void injectMoodSoundListFragment(MoodSoundListFragment moodSoundListFragment) {
      injectMoodSoundListFragmentMembers(moodSoundListFragment);
    }

    @Override
    public void injectAlarmSelectMusicDialog(AlarmSelectMusicDialog alarmSelectMusicDialog) {
      injectAlarmSelectMusicDialogMembers(alarmSelectMusicDialog);
    }

    @Override
    public void injectScreenAiProcessFragment(ScreenAiProcessFragment screenAiProcessFragment) {
      injectScreenAiProcessFragmentMembers(screenAiProcessFragment);
    }

    @Override
    public void injectDialogRequestRingtoneFlow(DialogRequestRingtoneFlow dialogRequestRingtoneFlow) {
      injectDialogRequestRingtoneFlowMembers(dialogRequestRingtoneFlow);
    }

    @Override
    public void injectSearchResultFragment(SearchResultFragment searchResultFragment) {
      injectSearchResultFragmentMembers(searchResultFragment);
    }

    @Override
    public void injectDownloadRingtoneFragment(DownloadRingtoneFragment downloadRingtoneFragment) {
      injectDownloadRingtoneFragmentMembers(downloadRingtoneFragment);
    }

    @Override
    public void injectRelatedListDetailFragment(RelatedListDetailFragment relatedListDetailFragment) {
      injectRelatedListDetailFragmentMembers(relatedListDetailFragment);
    }

    @Override
    public void injectDialogExitApp(DialogExitApp dialogExitApp) {
      injectDialogExitAppMembers(dialogExitApp);
    }

    /**
     * This dialog receives no fields from this component. The same is true of
     * DialogSentRequestSuccess, ExplainShowWhenLockXiaomiDialog, DialogOptionWordCupSet,
     * DialogConfirmAdsContentVip, DialogPermissionConfirm, DialogConfirmNotifyPermission,
     * ConfirmDeleteAlarmDialog, AlarmSetRepeatDialog and DialogAlarmSetSuccess.
     */
    @Override
    public void injectExplainFullScreenAlarmDialog(ExplainFullScreenAlarmDialog explainFullScreenAlarmDialog) {
    }

    @Override
    public void injectOnboardingCategoryFragment(OnboardingCategoryFragment onboardingCategoryFragment) {
      injectOnboardingCategoryFragmentMembers(onboardingCategoryFragment);
    }

    @Override
    public void injectProfileFragment(ProfileFragment profileFragment) {
      injectProfileFragmentMembers(profileFragment);
    }

    @Override
    public void injectAlarmTimeDialog(AlarmTimeDialog alarmTimeDialog) {
      injectAlarmTimeDialogMembers(alarmTimeDialog);
    }

    @Override
    public void injectListTopPicksFragment(ListTopPicksFragment listTopPicksFragment) {
      injectListTopPicksFragmentMembers(listTopPicksFragment);
    }

    @Override
    public void injectDialogSentRequestSuccess(DialogSentRequestSuccess dialogSentRequestSuccess) {
    }

    @Override
    public void injectSearchFragment(SearchFragment searchFragment) {
      injectSearchFragmentMembers(searchFragment);
    }

    @Override
    public void injectExplainShowWhenLockXiaomiDialog(ExplainShowWhenLockXiaomiDialog explainShowWhenLockXiaomiDialog) {
    }

    @Override
    public void injectDialogOptionWordCupSet(DialogOptionWordCupSet dialogOptionWordCupSet) {
    }

    @Override
    public void injectFaqFragment(FaqFragment faqFragment) {
      injectFaqFragmentMembers(faqFragment);
    }

    @Override
    public void injectDialogConfirmAdsContentVip(DialogConfirmAdsContentVip dialogConfirmAdsContentVip) {
    }

    @Override
    public void injectDialogPermissionConfirm(DialogPermissionConfirm dialogPermissionConfirm) {
    }

    @Override
    public void injectDialogConfirmSelect(DialogConfirmSelect dialogConfirmSelect) {
      injectDialogConfirmSelectMembers(dialogConfirmSelect);
    }

    @Override
    public void injectDialogConfirmNotifyPermission(DialogConfirmNotifyPermission dialogConfirmNotifyPermission) {
    }

    @Override
    public void injectSettingFragment(SettingFragment settingFragment) {
      injectSettingFragmentMembers(settingFragment);
    }

    @Override
    public void injectDialogExplainFullScreenPermission(DialogExplainFullScreenPermission dialogExplainFullScreenPermission) {
      injectDialogExplainFullScreenPermissionMembers(dialogExplainFullScreenPermission);
    }

    @Override
    public void injectDetailArtistFragment(DetailArtistFragment detailArtistFragment) {
      injectDetailArtistFragmentMembers(detailArtistFragment);
    }

    @Override
    public void injectConfirmDeleteAlarmDialog(ConfirmDeleteAlarmDialog confirmDeleteAlarmDialog) {
    }

    @Override
    public void injectCollectionDetailFragment(CollectionDetailFragment collectionDetailFragment) {
      injectCollectionDetailFragmentMembers(collectionDetailFragment);
    }

    @Override
    public void injectListAlarmFragment(ListAlarmFragment listAlarmFragment) {
      injectListAlarmFragmentMembers(listAlarmFragment);
    }

    @Override
    public void injectPlayMoodSoundFragment(PlayMoodSoundFragment playMoodSoundFragment) {
      injectPlayMoodSoundFragmentMembers(playMoodSoundFragment);
    }

    @Override
    public void injectNativeFullScreenDialog(NativeFullScreenDialog nativeFullScreenDialog) {
      injectNativeFullScreenDialogMembers(nativeFullScreenDialog);
    }

    @Override
    public void injectLibraryFragment(LibraryFragment libraryFragment) {
      injectLibraryFragmentMembers(libraryFragment);
    }

    @Override
    public void injectLoadingHomeFragment(LoadingHomeFragment loadingHomeFragment) {
      injectLoadingHomeFragmentMembers(loadingHomeFragment);
    }

    @Override
    public void injectAlarmSetRepeatDialog(AlarmSetRepeatDialog alarmSetRepeatDialog) {
    }

    @Override
    public void injectDialogAnotherTopic(DialogAnotherTopic dialogAnotherTopic) {
      injectDialogAnotherTopicMembers(dialogAnotherTopic);
    }

    @Override
    public void injectDialogPaywallRequestItem(DialogPaywallRequestItem dialogPaywallRequestItem) {
      injectDialogPaywallRequestItemMembers(dialogPaywallRequestItem);
    }

    @Override
    public void injectRequestSuccessFragment(RequestSuccessFragment requestSuccessFragment) {
      injectRequestSuccessFragmentMembers(requestSuccessFragment);
    }

    @Override
    public void injectOptionSetRingSuccessFragment(OptionSetRingSuccessFragment optionSetRingSuccessFragment) {
      injectOptionSetRingSuccessFragmentMembers(optionSetRingSuccessFragment);
    }

    @Override
    public void injectDialogAlarmSetSuccess(DialogAlarmSetSuccess dialogAlarmSetSuccess) {
    }

    @Override
    public void injectHomeFragment(HomeFragment homeFragment) {
      injectHomeFragmentMembers(homeFragment);
    }

    @Override
    public void injectDialogPlayRingRequest(DialogPlayRingRequest dialogPlayRingRequest) {
      injectDialogPlayRingRequestMembers(dialogPlayRingRequest);
    }

    /**
     * Both native full-screen dialogs receive only the AdsManager.
     */
    private NativeFullScreenDialog injectNativeFullScreenDialogMembers(NativeFullScreenDialog instance) {
      NativeFullScreenDialogInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      return instance;
    }

    private NativeFullScreenDialogV2 injectNativeFullScreenDialogV2Members(NativeFullScreenDialogV2 instance) {
      NativeFullScreenDialogV2Injector.injectAdsManager(instance, app.adsManagerProvider.get());
      return instance;
    }

    /**
     * The eight BaseFragmentInjector fields are set in the same order in every base-fragment
     * injector below. Subclass-specific injectors always follow them.
     */
    private OnboardingAgeFragment injectOnboardingAgeFragmentMembers(OnboardingAgeFragment instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      return instance;
    }

    private OnboardingCategoryFragment injectOnboardingCategoryFragmentMembers(
        OnboardingCategoryFragment instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      return instance;
    }

    private AiTemplateFragment injectAiTemplateFragmentMembers(AiTemplateFragment instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      // The ringtone loader is set after the base-fragment fields.
      AiTemplateFragmentInjector.injectRingtoneLoader(instance, app.ringtoneLoaderProvider.get());
      return instance;
    }

    private OnboardingMoodFragment injectOnboardingMoodFragmentMembers(OnboardingMoodFragment instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      return instance;
    }

    private AlarmFragment injectAlarmFragmentMembers(AlarmFragment instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      // AppPreferences is set twice, first through BaseFragmentInjector and then through
      // AlarmFragmentInjector, both from appPreferencesProvider. The AlarmManager comes from case
      // 33 of the singleton component.
      AlarmFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      AlarmFragmentInjector.injectAlarmManager(instance, app.alarmManagerProvider.get());
      return instance;
    }

    private OptionSetRingSuccessFragment injectOptionSetRingSuccessFragmentMembers(
        OptionSetRingSuccessFragment instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      return instance;
    }

    /**
     * AlarmSelectMusicDialog does not take the base-fragment set. Only these four fields are set,
     * including a RingtoneDataSource from the bare provider, so each injection builds a new
     * RingtoneDataSource.
     */
    private AlarmSelectMusicDialog injectAlarmSelectMusicDialogMembers(AlarmSelectMusicDialog instance) {
      AlarmSelectMusicDialogInjector.injectRingtoneDataSource(instance, app.ringtoneDataSourceProvider.get());
      AlarmSelectMusicDialogInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      AlarmSelectMusicDialogInjector.injectAppSession(instance, app.appSessionProvider.get());
      AlarmSelectMusicDialogInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      return instance;
    }

    private PlayMoodSoundFragment injectPlayMoodSoundFragmentMembers(PlayMoodSoundFragment instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      // AppPreferences is set again through PlayMoodSoundFragmentInjector from the same field,
      // followed by the ringtone loader.
      PlayMoodSoundFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      PlayMoodSoundFragmentInjector.injectRingtoneLoader(instance, app.ringtoneLoaderProvider.get());
      return instance;
    }

    /**
     * AlarmTimeDialog takes seven fields of its own, with no base-fragment set. These include the
     * alarm data source and scheduler needed to save and schedule alarms.
     */
    private AlarmTimeDialog injectAlarmTimeDialogMembers(AlarmTimeDialog instance) {
      AlarmTimeDialogInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      AlarmTimeDialogInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      AlarmTimeDialogInjector.injectAlarmDataSource(instance, app.alarmDataSourceProvider.get());
      AlarmTimeDialogInjector.injectAlarmScheduler(instance, app.alarmSchedulerProvider.get());
      AlarmTimeDialogInjector.injectAppSession(instance, app.appSessionProvider.get());
      AlarmTimeDialogInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      AlarmTimeDialogInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      return instance;
    }

    private PolicyFragment injectPolicyFragmentMembers(PolicyFragment instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      return instance;
    }

    /**
     * Both sale-off alert dialogs receive only BillingManager and PurchasePreferences.
     */
    private AlertSaleOffDialog injectAlertSaleOffDialogMembers(AlertSaleOffDialog instance) {
      AlertSaleOffDialogInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      AlertSaleOffDialogInjector.injectPurchasePreferences(instance, app.purchasePreferencesProvider.get());
      return instance;
    }

    private ProfileFragment injectProfileFragmentMembers(ProfileFragment instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      return instance;
    }

    private AlertSaleOffHolidayDialog injectAlertSaleOffHolidayDialogMembers(
        AlertSaleOffHolidayDialog instance) {
      AlertSaleOffHolidayDialogInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      AlertSaleOffHolidayDialogInjector.injectPurchasePreferences(instance, app.purchasePreferencesProvider.get());
      return instance;
    }

    private RelatedListDetailFragment injectRelatedListDetailFragmentMembers(
        RelatedListDetailFragment instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      return instance;
    }

    private BedtimePromptFragment injectBedtimePromptFragmentMembers(BedtimePromptFragment instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      return instance;
    }

    private RequestSuccessFragment injectRequestSuccessFragmentMembers(RequestSuccessFragment instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      return instance;
    }

    private BedtimeSoundFragment injectBedtimeSoundFragmentMembers(BedtimeSoundFragment instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      return instance;
    }

    private RingtoneCardFragment injectRingtoneCardFragmentMembers(RingtoneCardFragment instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      return instance;
    }

    private CategoryDetailFragment injectCategoryDetailFragmentMembers(CategoryDetailFragment instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      return instance;
    }

    private RingtoneOfHashtagDialog injectRingtoneOfHashtagDialogMembers(
        RingtoneOfHashtagDialog instance) {
      // RingtoneOfHashtagDialog takes three fields of its own and none of the base-fragment set.
      RingtoneOfHashtagDialogInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      RingtoneOfHashtagDialogInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      RingtoneOfHashtagDialogInjector.injectAppSession(instance, app.appSessionProvider.get());
      return instance;
    }

    private CollectionDetailFragment injectCollectionDetailFragmentMembers(
        CollectionDetailFragment instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      return instance;
    }

    private RingtoneOnboardingFragment injectRingtoneOnboardingFragmentMembers(
        RingtoneOnboardingFragment instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      return instance;
    }

    private DetailArtistFragment injectDetailArtistFragmentMembers(DetailArtistFragment instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      return instance;
    }

    private ScreenAiProcessFragment injectScreenAiProcessFragmentMembers(ScreenAiProcessFragment instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      // AiProcessHelper is constructed right here on each injection rather than taken from a
      // provider. Each ScreenAiProcessFragment injection gets its own helper.
      ScreenAiProcessFragmentInjector.injectAiProcessHelper(instance, new AiProcessHelper());
      return instance;
    }

    private DetailFragment injectDetailFragmentMembers(DetailFragment instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      // The context injected here is the application context from the singleton module, not the
      // fragment's host activity.
      DetailFragmentInjector.injectContext(instance, U7.c_2.a(AppComponentImpl.applicationContextModule(app)));
      DetailFragmentInjector.injectPurchasePreferences(instance, app.purchasePreferencesProvider.get());
      DetailFragmentInjector.injectRingtoneLoader(instance, app.ringtoneLoaderProvider.get());
      return instance;
    }

    private SearchFragment injectSearchFragmentMembers(SearchFragment instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      // SearchFragment takes ApiLogDao and RingtoneDao directly from the singleton DAO providers,
      // in addition to the base-fragment fields.
      SearchFragmentInjector.injectApiLogDao(instance, app.apiLogDaoProvider.get());
      SearchFragmentInjector.injectRingtoneLoader(instance, app.ringtoneLoaderProvider.get());
      SearchFragmentInjector.injectRingtoneDao(instance, app.ringtoneDaoProvider.get());
      return instance;
    }

    private DetailRequestFragment injectDetailRequestFragmentMembers(DetailRequestFragment instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      // DetailRequestFragment mirrors DetailFragment's application context, purchase preferences
      // and loader. It also sets an EventTracker through its own injector, on top of the base one.
      DetailRequestFragmentInjector.injectContext(instance, U7.c_2.a(AppComponentImpl.applicationContextModule(app)));
      DetailRequestFragmentInjector.injectPurchasePreferences(instance, app.purchasePreferencesProvider.get());
      DetailRequestFragmentInjector.injectRingtoneLoader(instance, app.ringtoneLoaderProvider.get());
      DetailRequestFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      return instance;
    }

    private SearchResultFragment injectSearchResultFragmentMembers(SearchResultFragment instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      return instance;
    }

    private DialogAge injectDialogAgeMembers(DialogAge instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      return instance;
    }

    private SetAlarmSuccessFragment injectSetAlarmSuccessFragmentMembers(
        SetAlarmSuccessFragment instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      return instance;
    }

    private DialogAnotherTopic injectDialogAnotherTopicMembers(DialogAnotherTopic instance) {
      DialogAnotherTopicInjector.injectAppSession(instance, app.appSessionProvider.get());
      return instance;
    }

    private SetRingSuccessFragment injectSetRingSuccessFragmentMembers(SetRingSuccessFragment instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      return instance;
    }

    private DialogConfirmDeleteAccount injectDialogConfirmDeleteAccountMembers(
        DialogConfirmDeleteAccount instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      // PurchasePreferences is added after the base-fragment set.
      DialogConfirmDeleteAccountInjector.injectPurchasePreferences(instance, app.purchasePreferencesProvider.get());
      return instance;
    }

    private SetUpAlarmMoodFragment injectSetUpAlarmMoodFragmentMembers(SetUpAlarmMoodFragment instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      // AppPreferences is set a second time through SetUpAlarmMoodFragmentInjector, from the same
      // field.
      SetUpAlarmMoodFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      return instance;
    }

    private DialogConfirmSelect injectDialogConfirmSelectMembers(DialogConfirmSelect instance) {
      DialogConfirmSelectInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      return instance;
    }

    private SettingFragment injectSettingFragmentMembers(SettingFragment instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      return instance;
    }

    private DialogExitApp injectDialogExitAppMembers(DialogExitApp instance) {
      DialogExitAppInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      return instance;
    }

    private UserFragment injectUserFragmentMembers(UserFragment instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      return instance;
    }

    private DialogExplainFullScreenPermission injectDialogExplainFullScreenPermissionMembers(
        DialogExplainFullScreenPermission instance) {
      DialogExplainFullScreenPermissionInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      return instance;
    }

    private WorldCupAlarmFragment injectWorldCupAlarmFragmentMembers(WorldCupAlarmFragment instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      // This repeats AlarmFragment's extra pair: AppPreferences again and the AlarmManager from
      // case 33.
      WorldCupAlarmFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      WorldCupAlarmFragmentInjector.injectAlarmManager(instance, app.alarmManagerProvider.get());
      return instance;
    }

    private DialogExplainNotification injectDialogExplainNotificationMembers(
        DialogExplainNotification instance) {
      DialogExplainNotificationInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      return instance;
    }

    private DialogPaywallRequestItem injectDialogPaywallRequestItemMembers(
        DialogPaywallRequestItem instance) {
      DialogPaywallRequestItemInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      return instance;
    }

    private DialogPaywallRequestMonthTrial injectDialogPaywallRequestMonthTrialMembers(
        DialogPaywallRequestMonthTrial instance) {
      // The month-trial paywall dialog adds AppPreferences to the BillingManager that
      // DialogPaywallRequestItem also takes.
      DialogPaywallRequestMonthTrialInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      DialogPaywallRequestMonthTrialInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      return instance;
    }

    private DialogPlayRingRequest injectDialogPlayRingRequestMembers(DialogPlayRingRequest instance) {
      DialogPlayRingRequestInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      return instance;
    }

    private DialogRequestRingtoneFlow injectDialogRequestRingtoneFlowMembers(
        DialogRequestRingtoneFlow instance) {
      // DialogRequestRingtoneFlow takes four fields of its own and none of the base-fragment set.
      DialogRequestRingtoneFlowInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      DialogRequestRingtoneFlowInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      DialogRequestRingtoneFlowInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      DialogRequestRingtoneFlowInjector.injectAppSession(instance, app.appSessionProvider.get());
      return instance;
    }

    private DialogUpdateListAlarm injectDialogUpdateListAlarmMembers(DialogUpdateListAlarm instance) {
      DialogUpdateListAlarmInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      return instance;
    }

    private DialogWelcomeAlarm injectDialogWelcomeAlarmMembers(DialogWelcomeAlarm instance) {
      DialogWelcomeAlarmInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      DialogWelcomeAlarmInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      return instance;
    }

    /**
     * DialogWelcomeUser takes the full base-fragment set even though it is a dialog, unlike the
     * other dialogs in this class.
     */
    private DialogWelcomeUser injectDialogWelcomeUserMembers(DialogWelcomeUser instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      return instance;
    }

    private DownloadRingtoneFragment injectDownloadRingtoneFragmentMembers(
        DownloadRingtoneFragment instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      return instance;
    }

    private FaqFragment injectFaqFragmentMembers(FaqFragment instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      return instance;
    }

    private FeedbackHardToUseLayoutDialog injectFeedbackHardToUseLayoutDialogMembers(
        FeedbackHardToUseLayoutDialog instance) {
      FeedbackHardToUseLayoutDialogInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      return instance;
    }

    private HomeFragment injectHomeFragmentMembers(HomeFragment instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      // HomeFragment adds the ringtone loader and PurchasePreferences after the base fields.
      HomeFragmentInjector.injectRingtoneLoader(instance, app.ringtoneLoaderProvider.get());
      HomeFragmentInjector.injectPurchasePreferences(instance, app.purchasePreferencesProvider.get());
      return instance;
    }

    private IAPConfirmCancelDialog injectIAPConfirmCancelDialogMembers(IAPConfirmCancelDialog instance) {
      IAPConfirmCancelDialogInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      return instance;
    }

    private InfoAccountFragment injectInfoAccountFragmentMembers(InfoAccountFragment instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      return instance;
    }

    private IntroFragment injectIntroFragmentMembers(IntroFragment instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      return instance;
    }

    private InviteSettingSystemNotifyFragment injectInviteSettingSystemNotifyFragmentMembers(
        InviteSettingSystemNotifyFragment instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      // AppPreferences is set again through InviteSettingSystemNotifyFragmentInjector, from the
      // same field.
      InviteSettingSystemNotifyFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      return instance;
    }

    private LibraryFragment injectLibraryFragmentMembers(LibraryFragment instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      return instance;
    }

    private ListAlarmFragment injectListAlarmFragmentMembers(ListAlarmFragment instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      return instance;
    }

    private ListCollectionFragment injectListCollectionFragmentMembers(ListCollectionFragment instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      return instance;
    }

    private ListDetailShowFragment injectListDetailShowFragmentMembers(ListDetailShowFragment instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      return instance;
    }

    private ListRequestFragment injectListRequestFragmentMembers(ListRequestFragment instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      return instance;
    }

    private ListRingtoneFragment injectListRingtoneFragmentMembers(ListRingtoneFragment instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      ListRingtoneFragmentInjector.injectRingtoneLoader(instance, app.ringtoneLoaderProvider.get());
      return instance;
    }

    private ListTopPicksFragment injectListTopPicksFragmentMembers(ListTopPicksFragment instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      return instance;
    }

    private LoadingHomeFragment injectLoadingHomeFragmentMembers(LoadingHomeFragment instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      return instance;
    }

    private LoadingMoodFragment injectLoadingMoodFragmentMembers(LoadingMoodFragment instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      return instance;
    }

    private ManageAlarmFragment injectManageAlarmFragmentMembers(ManageAlarmFragment instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      // ManageAlarmFragment repeats AlarmFragment's extra pair: AppPreferences and the
      // AlarmManager.
      ManageAlarmFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      ManageAlarmFragmentInjector.injectAlarmManager(instance, app.alarmManagerProvider.get());
      return instance;
    }

    private MoodDetailFragment injectMoodDetailFragmentMembers(MoodDetailFragment instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      return instance;
    }

    private MoodSelectionFragment injectMoodSelectionFragmentMembers(MoodSelectionFragment instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      return instance;
    }

    private MoodSoundListFragment injectMoodSoundListFragmentMembers(MoodSoundListFragment instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      return instance;
    }
  }

  /**
   * Service component: every injected field comes from app.
   */
  private static final class ServiceComponentImpl extends AppServiceComponent {
    private final ServiceComponentImpl serviceComponent = this;

    private final AppComponentImpl app;

    ServiceComponentImpl(AppComponentImpl app, Service service) {
      this.app = app;
    }

    private AlarmRingingService injectAlarmRingingServiceMembers(AlarmRingingService instance) {
      // AlarmRingingService takes eight alarm-related fields. The context is the application
      // context from the singleton module.
      AlarmRingingServiceInjector.injectAlarmRepository(instance, app.alarmRepositoryProvider.get());
      AlarmRingingServiceInjector.injectContext(instance, U7.c_2.a(AppComponentImpl.applicationContextModule(app)));
      AlarmRingingServiceInjector.injectAlarmSoundPlayer(instance, app.alarmSoundPlayerProvider.get());
      AlarmRingingServiceInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      AlarmRingingServiceInjector.injectAlarmVibrator(instance, app.alarmVibratorProvider.get());
      AlarmRingingServiceInjector.injectAlarmDataSource(instance, app.alarmDataSourceProvider.get());
      AlarmRingingServiceInjector.injectAlarmNotificationHelper(instance, app.alarmNotificationHelperProvider.get());
      AlarmRingingServiceInjector.injectAlarmScheduler(instance, app.alarmSchedulerProvider.get());
      return instance;
    }

    private FirebaseNotificationService injectFirebaseNotificationServiceMembers(
        FirebaseNotificationService instance) {
      // FirebaseNotificationService receives only the AdsManager, AppPreferences and the app
      // session.
      FirebaseNotificationServiceInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      FirebaseNotificationServiceInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      FirebaseNotificationServiceInjector.injectAppSession(instance, app.appSessionProvider.get());
      return instance;
    }

    @Override
    public void injectFirebaseNotificationService(FirebaseNotificationService firebaseNotificationService) {
      injectFirebaseNotificationServiceMembers(firebaseNotificationService);
    }

    @Override
    public void injectAlarmRingingService(AlarmRingingService alarmRingingService) {
      injectAlarmRingingServiceMembers(alarmRingingService);
    }
  }

  /**
   * Application-wide component, one per Builder.build(). Its 48 provider fields are the root every
   * other component reads through its app field. Two separately built instances share nothing
   * through these fields.
   */
  private static final class AppComponentImpl extends AppSingletonComponent {
    X7.d_2<RingtoneRepositoryImpl> ringtoneRepositoryImplProvider;

    X7.d_2<RingtoneLoader> ringtoneLoaderProvider;

    X7.d_2<AlarmDao> alarmDaoProvider;

    X7.d_2<AlarmRepository> alarmRepositoryProvider;

    X7.d_2<AlarmScheduler> alarmSchedulerProvider;

    X7.d_2<AlarmNotificationHelper> alarmNotificationHelperProvider;

    X7.d_2<AlarmSoundPlayer> alarmSoundPlayerProvider;

    X7.d_2<AlarmVibrator> alarmVibratorProvider;

    X7.d_2<NotificationLifecycle> notificationLifecycleProvider;

    X7.d_2<AlarmManager> alarmManagerProvider;

    X7.d_2<RingtoneDataSource> ringtoneDataSourceProvider;

    X7.d_2<AlarmDataSourceImpl> alarmDataSourceImplProvider;

    X7.d_2<AlarmDataSource> alarmDataSourceProvider;

    X7.d_2<DownloadDao> downloadDaoProvider;

    X7.d_2<DownloadRepository> downloadRepositoryProvider;

    X7.d_2<TemplateDataSource> templateDataSourceProvider;

    X7.d_2<SettingsHelper> settingsHelperProvider;

    X7.d_2<LocalStateRepositoryImpl> localStateRepositoryImplProvider;

    X7.d_2<LocalStateRepository> localStateRepositoryProvider;

    X7.d_2<RequestDao> requestDaoProvider;

    X7.d_2<RequestLocalRepository> requestLocalRepositoryProvider;

    X7.d_2<RequestRingtoneDataSourceImpl> requestRingtoneDataSourceImplProvider;

    X7.d_2<RequestRingtoneDataSource> requestRingtoneDataSourceProvider;

    X7.d_2<Q_2> dispatcherProvider;

    X7.d_2<SearchHistoryDao> searchHistoryDaoProvider;

    X7.d_2<AppDatabase> appDatabaseProvider;

    X7.d_2<ApiLogDao> apiLogDaoProvider;

    X7.d_2<Moshi> moshiProvider;

    X7.d_2<Retrofit> retrofitProvider;

    X7.d_2<ApiService> apiServiceProvider;

    X7.d_2<AppPreferences> appPreferencesProvider;

    X7.d_2<RingtoneRemoteSource> ringtoneRemoteSourceProvider;

    X7.d_2<RingtoneDao> ringtoneDaoProvider;

    X7.d_2<String> appCodeProvider;

    X7.d_2<String> deviceIdProvider;

    X7.d_2<EventTracker> eventTrackerProvider;

    X7.d_2<AdsManager> adsManagerProvider;

    X7.d_2<AppSessionApp> appSessionProvider;

    X7.d_2<UserDataManager> userDataManagerProvider;

    X7.d_2<UserStateManager> userStateManagerProvider;

    X7.d_2<InfoStore<CommonInfo>> commonInfoStoreProvider;

    X7.d_2<String> billingKeyProvider;

    X7.d_2<PurchasePreferences> purchasePreferencesProvider;

    X7.d_2<ApiClientRetrofitIap> apiClientRetrofitIapProvider;

    X7.d_2<BillingDatabase> billingDatabaseProvider;

    X7.d_2<IapApiService> iapApiServiceProvider;

    X7.d_2<IapRemoteDataSource> iapRemoteDataSourceProvider;

    X7.d_2<BillingManager> billingManagerProvider;

    X7.d_2<Gson> gsonProvider;

    private final AppComponentImpl singletonComponent = this;

    private final U7.a_2 applicationContextModule;

    AppComponentImpl(U7.a_2 applicationContextModule) {
      // This must be assigned before initialize() runs. Every case that needs the application
      // reads it through applicationContextModule(app) when get() runs, and get() can run as soon
      // as a provider exists.
      this.applicationContextModule = applicationContextModule;
      // The two initialize methods only store SwitchingProvider objects and never call get(), so
      // no binding is built while later fields are still null. An eager get() added to
      // initialize() could reach a field that only initialize2() assigns, such as
      // ringtoneLoaderProvider or alarmRepositoryProvider, and find it null.
      initialize(applicationContextModule);
      initialize2(applicationContextModule);
    }

    static U7.a_2 applicationContextModule(AppComponentImpl component) {
      return component.applicationContextModule;
    }

    /**
     * The id given to each SwitchingProvider selects a case in SwitchingProvider.get() below, and
     * ids do not follow assignment order. appDatabaseProvider takes 4 and is assigned before
     * apiLogDaoProvider with 3, and ringtoneRemoteSourceProvider takes 0 but is assigned seventh.
     * Reordering these lines changes nothing. Changing a number rebinds the field to another
     * constructor. Because of the unchecked cast in get(), that fault shows only as a
     * ClassCastException where the result is first used.
     */
    private void initialize(U7.a_2 applicationContextModule) {
      this.appDatabaseProvider = X7.a_2.c(new SwitchingProvider<>(singletonComponent, 4));
      this.apiLogDaoProvider = X7.a_2.c(new SwitchingProvider<>(singletonComponent, 3));
      this.moshiProvider = X7.a_2.c(new SwitchingProvider<>(singletonComponent, 5));
      this.retrofitProvider = X7.a_2.c(new SwitchingProvider<>(singletonComponent, 2));
      this.apiServiceProvider = X7.a_2.c(new SwitchingProvider<>(singletonComponent, 1));
      this.appPreferencesProvider = X7.a_2.c(new SwitchingProvider<>(singletonComponent, 6));
      this.ringtoneRemoteSourceProvider = X7.a_2.c(new SwitchingProvider<>(singletonComponent, 0));
      this.ringtoneDaoProvider = X7.a_2.c(new SwitchingProvider<>(singletonComponent, 7));
      this.appCodeProvider = X7.a_2.c(new SwitchingProvider<>(singletonComponent, 10));
      this.deviceIdProvider = X7.a_2.c(new SwitchingProvider<>(singletonComponent, 11));
      this.eventTrackerProvider = X7.a_2.c(new SwitchingProvider<>(singletonComponent, 9));
      this.adsManagerProvider = X7.a_2.c(new SwitchingProvider<>(singletonComponent, 8));
      this.appSessionProvider = X7.a_2.c(new SwitchingProvider<>(singletonComponent, 12));
      this.userDataManagerProvider = X7.a_2.c(new SwitchingProvider<>(singletonComponent, 14));
      this.userStateManagerProvider = X7.a_2.c(new SwitchingProvider<>(singletonComponent, 13));
      this.commonInfoStoreProvider = X7.a_2.c(new SwitchingProvider<>(singletonComponent, 15));
      this.billingKeyProvider = X7.a_2.c(new SwitchingProvider<>(singletonComponent, 18));
      this.purchasePreferencesProvider = X7.a_2.c(new SwitchingProvider<>(singletonComponent, 19));
      this.apiClientRetrofitIapProvider = X7.a_2.c(new SwitchingProvider<>(singletonComponent, 17));
      this.billingDatabaseProvider = X7.a_2.c(new SwitchingProvider<>(singletonComponent, 20));
      this.iapApiServiceProvider = X7.a_2.c(new SwitchingProvider<>(singletonComponent, 22));
      this.iapRemoteDataSourceProvider = X7.a_2.c(new SwitchingProvider<>(singletonComponent, 21));
      this.billingManagerProvider = X7.a_2.c(new SwitchingProvider<>(singletonComponent, 16));
      this.gsonProvider = X7.a_2.c(new SwitchingProvider<>(singletonComponent, 25));
      // Unlike the fields above it, this provider is not wrapped by X7.a_2.c. Every get() runs
      // case 24 again and returns a new RingtoneRepositoryImpl. Cases 34 and 41 and
      // RingtoneOnboardingViewModel (view-model case 24) each build their own.
      this.ringtoneRepositoryImplProvider = new SwitchingProvider<>(singletonComponent, 24);
    }

    private void initialize2(U7.a_2 applicationContextModule) {
      this.ringtoneLoaderProvider = X7.a_2.c(new SwitchingProvider<>(singletonComponent, 23));
      this.alarmDaoProvider = X7.a_2.c(new SwitchingProvider<>(singletonComponent, 27));
      this.alarmRepositoryProvider = X7.a_2.c(new SwitchingProvider<>(singletonComponent, 26));
      this.alarmSchedulerProvider = X7.a_2.c(new SwitchingProvider<>(singletonComponent, 28));
      this.alarmNotificationHelperProvider = X7.a_2.c(new SwitchingProvider<>(singletonComponent, 29));
      this.alarmSoundPlayerProvider = X7.a_2.c(new SwitchingProvider<>(singletonComponent, 30));
      this.alarmVibratorProvider = X7.a_2.c(new SwitchingProvider<>(singletonComponent, 31));
      this.notificationLifecycleProvider = X7.a_2.c(new SwitchingProvider<>(singletonComponent, 32));
      this.alarmManagerProvider = X7.a_2.c(new SwitchingProvider<>(singletonComponent, 33));
      // This is also a bare SwitchingProvider, so every get() constructs a new RingtoneDataSource.
      // Case 34 in turn calls ringtoneRepositoryImplProvider.get(), so each RingtoneDataSource
      // also comes with a new RingtoneRepositoryImpl. For example, building AlarmViewModel and
      // then DetailViewModel yields two RingtoneDataSource objects and two RingtoneRepositoryImpl
      // objects.
      this.ringtoneDataSourceProvider = new SwitchingProvider<>(singletonComponent, 34);
      // The inner assignment stores the bare provider in alarmDataSourceImplProvider, and
      // alarmDataSourceProvider holds it wrapped by X7.a_2.c. Both lead to case 35. Every consumer
      // in this file reads alarmDataSourceProvider. A get() on the Impl field goes straight to
      // case 35 and constructs a new AlarmDataSourceImpl each time.
      this.alarmDataSourceProvider = X7.a_2.c(this.alarmDataSourceImplProvider = new SwitchingProvider<>(singletonComponent, 35));
      this.downloadDaoProvider = X7.a_2.c(new SwitchingProvider<>(singletonComponent, 38));
      this.downloadRepositoryProvider = X7.a_2.c(new SwitchingProvider<>(singletonComponent, 37));
      this.templateDataSourceProvider = X7.a_2.c(new SwitchingProvider<>(singletonComponent, 36));
      this.settingsHelperProvider = X7.a_2.c(new SwitchingProvider<>(singletonComponent, 39));
      // The same split applies here: localStateRepositoryImplProvider is the bare provider for
      // case 40, and localStateRepositoryProvider is the wrapped field that view models read.
      this.localStateRepositoryProvider = X7.a_2.c(this.localStateRepositoryImplProvider = new SwitchingProvider<>(singletonComponent, 40));
      this.requestDaoProvider = X7.a_2.c(new SwitchingProvider<>(singletonComponent, 43));
      this.requestLocalRepositoryProvider = X7.a_2.c(new SwitchingProvider<>(singletonComponent, 42));
      // The same split applies here: requestRingtoneDataSourceImplProvider reaches case 41
      // directly, and requestRingtoneDataSourceProvider is the wrapped field read by MainViewModel
      // and RequestRingtoneFlowViewModel.
      this.requestRingtoneDataSourceProvider = X7.a_2.c(this.requestRingtoneDataSourceImplProvider = new SwitchingProvider<>(singletonComponent, 41));
      this.dispatcherProvider = X7.a_2.c(new SwitchingProvider<>(singletonComponent, 44));
      this.searchHistoryDaoProvider = X7.a_2.c(new SwitchingProvider<>(singletonComponent, 45));
    }

    /**
     * The three alarm receivers are injected straight from the singleton component, without a
     * service or activity component. Only fields of AppComponentImpl can reach them.
     */
    private AlarmDismissReceiver injectAlarmDismissReceiverMembers(AlarmDismissReceiver instance) {
      AlarmDismissReceiverInjector.injectAlarmRepository(instance, alarmRepositoryProvider.get());
      AlarmDismissReceiverInjector.injectAlarmScheduler(instance, alarmSchedulerProvider.get());
      AlarmDismissReceiverInjector.injectAlarmNotificationHelper(instance, alarmNotificationHelperProvider.get());
      return instance;
    }

    private AlarmReceiver injectAlarmReceiverMembers(AlarmReceiver instance) {
      AlarmReceiverInjector.injectAlarmRepository(instance, alarmRepositoryProvider.get());
      AlarmReceiverInjector.injectAlarmScheduler(instance, alarmSchedulerProvider.get());
      AlarmReceiverInjector.injectAlarmNotificationHelper(instance, alarmNotificationHelperProvider.get());
      return instance;
    }

    /**
     * The snooze receiver gets the scheduler and notification helper but, unlike the alarm and
     * dismiss receivers, no AlarmRepository.
     */
    private AlarmSnoozeReceiver injectAlarmSnoozeReceiverMembers(AlarmSnoozeReceiver instance) {
      AlarmSnoozeReceiverInjector.injectAlarmScheduler(instance, alarmSchedulerProvider.get());
      AlarmSnoozeReceiverInjector.injectAlarmNotificationHelper(instance, alarmNotificationHelperProvider.get());
      return instance;
    }

    private MainApp injectMainAppMembers(MainApp instance) {
      // MainApp is the only target in this file whose setters receive each provider passed through
      // X7.a_2.b instead of a get() result. Its eleven fields hold what X7.a_2.b returns, not the
      // bound objects.
      MainAppInjector.injectRingtoneRemoteSource(instance, X7.a_2.b(ringtoneRemoteSourceProvider));
      MainAppInjector.injectRingtoneDao(instance, X7.a_2.b(ringtoneDaoProvider));
      MainAppInjector.injectAdsManager(instance, X7.a_2.b(adsManagerProvider));
      MainAppInjector.injectEventTracker(instance, X7.a_2.b(eventTrackerProvider));
      MainAppInjector.injectAppPreferences(instance, X7.a_2.b(appPreferencesProvider));
      MainAppInjector.injectAppSession(instance, X7.a_2.b(appSessionProvider));
      MainAppInjector.injectUserStateManager(instance, X7.a_2.b(userStateManagerProvider));
      MainAppInjector.injectCommonInfoStore(instance, X7.a_2.b(commonInfoStoreProvider));
      MainAppInjector.injectBillingManager(instance, X7.a_2.b(billingManagerProvider));
      MainAppInjector.injectUserDataManager(instance, X7.a_2.b(userDataManagerProvider));
      MainAppInjector.injectRingtoneLoader(instance, X7.a_2.b(ringtoneLoaderProvider));
      return instance;
    }

    @Override
    public void injectAlarmReceiver(AlarmReceiver alarmReceiver) {
      injectAlarmReceiverMembers(alarmReceiver);
    }

    /**
     * Each call returns a fresh ServiceComponentBuilder tied to this singleton component.
     */
    @Override
    public R7.d_2 b() {
      return new ServiceComponentBuilder(singletonComponent);
    }

    /**
     * alarmScheduler(), purchasePreferences() and alarmRepository() hand out bindings directly to
     * callers that are not injected members. They read the same fields the injectors use.
     */
    @Override
    public AlarmScheduler alarmScheduler() {
      return alarmSchedulerProvider.get();
    }

    @Override
    public void injectMainApp(MainApp mainApp) {
      injectMainAppMembers(mainApp);
    }

    @Override
    public PurchasePreferences purchasePreferences() {
      return purchasePreferencesProvider.get();
    }

    @Override
    public AlarmRepository alarmRepository() {
      return alarmRepositoryProvider.get();
    }

    @Override
    public void injectAlarmDismissReceiver(AlarmDismissReceiver alarmDismissReceiver) {
      injectAlarmDismissReceiverMembers(alarmDismissReceiver);
    }

    /**
     * The set is always empty here.
     */
    @Override
    public Set<Boolean> h() {
      return ImmutableSet.of();
    }

    @Override
    public void injectAlarmSnoozeReceiver(AlarmSnoozeReceiver alarmSnoozeReceiver) {
      injectAlarmSnoozeReceiverMembers(alarmSnoozeReceiver);
    }

    /**
     * Each call returns a new ActivityRetainedComponentBuilder, and each of its builds creates a
     * new ActivityRetainedComponentImpl with its own seven repository providers.
     */
    @Override
    public R7.b_2 j() {
      return new ActivityRetainedComponentBuilder(singletonComponent);
    }

    /**
     * No field backs this method, so each call runs the OkHttpClient factory again with the
     * current ApiLogDao. Case 2 (Retrofit) and case 37 (DownloadRepository) each call it, so those
     * two receive the results of separate factory calls.
     */
    OkHttpClient okHttpClient() {
      return ProvideOkHttpClientFactory.provideOkHttpClient(apiLogDaoProvider.get());
    }

    /**
     * The id is fixed at construction. Every get() runs the matching case again; any reuse of
     * results comes only from the X7.a_2.c wrapping applied in initialize() and initialize2().
     */
    private static final class SwitchingProvider<T> implements X7.d_2<T> {
      private final AppComponentImpl app;

      private final int id;

      SwitchingProvider(AppComponentImpl app, int id) {
        this.app = app;
        this.id = id;
      }

      // Creates the singleton binding registered under the given id.
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Dependencies chain through other provider fields at call time. For example, case 0 needs
        // ApiService (1), which needs Retrofit (2), which needs okHttpClient() and Moshi (5).
        // okHttpClient() needs ApiLogDao (3), which needs AppDatabase (4), so one get() on
        // ringtoneRemoteSourceProvider can run six cases. No case reaches itself through its
        // dependencies; a new binding must keep that so.
        switch (id) {
          case 0:
          return (T) ProvideRingtoneRemoteSourceFactory.provideRingtoneRemoteSource(app.apiServiceProvider.get(), app.appPreferencesProvider.get());

          case 1:
          return (T) ProvideApiServiceFactory.provideApiService(app.retrofitProvider.get());

          case 2:
          return (T) ProvideRetrofitFactory.provideRetrofit(app.okHttpClient(), app.moshiProvider.get());

          case 3:
          return (T) ProvideApiLogDaoFactory.provideApiLogDao(app.appDatabaseProvider.get());

          case 4:
          // AppDatabase alone reads the module through U7.b_2.a; every other case uses U7.c_2.a.
          // Cases 3, 7, 27, 38, 43 and 45 all derive their DAOs from this one appDatabaseProvider
          // field.
          return (T) ProvideAppDatabaseFactory.provideAppDatabase(U7.b_2.a(AppComponentImpl.applicationContextModule(app)));

          case 5:
          return (T) ProvideMoshiFactory.provideMoshi();

          case 6:
          return (T) ProvideAppPreferencesFactory.provideAppPreferences(U7.c_2.a(AppComponentImpl.applicationContextModule(app)));

          case 7:
          return (T) ProvideRingtoneDaoFactory.provideRingtoneDao(app.appDatabaseProvider.get());

          case 8:
          // AdsManager needs the EventTracker, so case 9 is asked for before this constructor
          // runs. provideSharedConfig() is called inline here and again in case 9, once per
          // construction; no field holds its result.
          return (T) ProvideAdsManagerFactory.provideAdsManager(U7.c_2.a(AppComponentImpl.applicationContextModule(app)), app.eventTrackerProvider.get(), ProvideSharedConfigFactory.provideSharedConfig(),
              app.appCodeProvider.get(), app.deviceIdProvider.get());

          case 9:
          // appCodeProvider and deviceIdProvider are both String providers, and billingKeyProvider
          // is a third. Swapping two of them in an argument list still type-checks, so match each
          // constructor's parameter order by hand. Here the order is appCode then deviceId.
          return (T) ProvideEventTrackerFactory.provideEventTracker(U7.c_2.a(AppComponentImpl.applicationContextModule(app)), ProvideTrackerConfigFactory.provideTrackerConfig(),
              ProvideSharedConfigFactory.provideSharedConfig(), app.appCodeProvider.get(), app.deviceIdProvider.get());

          case 10:
          return (T) ProvideAppCodeFactory.provideAppCode();

          case 11:
          return (T) ProvideDeviceIdFactory.provideDeviceId(U7.c_2.a(AppComponentImpl.applicationContextModule(app)));

          case 12:
          return (T) ProvideAppSessionFactory.provideAppSession();

          case 13:
          // UserStateManager takes AppSessionApp from case 12 and UserDataManager from case 14.
          // Case 14 reads the same appSessionProvider field, so both reach the session binding
          // through one field.
          return (T) ProvideUserStateManagerFactory.provideUserStateManager(app.appSessionProvider.get(), app.userDataManagerProvider.get());

          case 14:
          // The context comes first, then appCode, then the session. This is one of the
          // String-typed arguments that type checking cannot tell apart from deviceId.
          return (T) ProvideUserDataManagerFactory.provideUserDataManager(U7.c_2.a(AppComponentImpl.applicationContextModule(app)), app.appCodeProvider.get(), app.appSessionProvider.get());

          case 15:
          return (T) ProvideCommonInfoStoreFactory.provideCommonInfoStore(U7.c_2.a(AppComponentImpl.applicationContextModule(app)), app.eventTrackerProvider.get());

          case 16:
          // BillingManager pulls in the whole IAP chain. Case 17 needs the billing key (18) and
          // purchase preferences (19), and case 21 needs IapApiService (22), which needs case 17
          // again. apiClientRetrofitIapProvider is therefore read twice while building one
          // BillingManager: once directly and once through iapApiServiceProvider.
          return (T) ProvideBillingManagerFactory.provideBillingManager(U7.c_2.a(AppComponentImpl.applicationContextModule(app)), app.apiClientRetrofitIapProvider.get(), app.purchasePreferencesProvider.get(),
              app.billingDatabaseProvider.get(), app.appCodeProvider.get(), app.deviceIdProvider.get(), app.iapRemoteDataSourceProvider.get());

          case 17:
          // Three String arguments appear in a row: appCode, deviceId, then billingKey. Keep this
          // order, since a swap type-checks.
          return (T) ProvideApiClientRetrofitIapFactory.provideApiClientRetrofitIap(U7.c_2.a(AppComponentImpl.applicationContextModule(app)), app.appCodeProvider.get(), app.deviceIdProvider.get(),
              app.billingKeyProvider.get(), app.purchasePreferencesProvider.get());

          case 18:
          return (T) ProvideBillingKeyFactory.provideBillingKey(U7.c_2.a(AppComponentImpl.applicationContextModule(app)));

          case 19:
          return (T) ProvidePurchasePreferencesFactory.providePurchasePreferences(U7.c_2.a(AppComponentImpl.applicationContextModule(app)));

          case 20:
          return (T) ProvideBillingDatabaseFactory.provideBillingDatabase(U7.c_2.a(AppComponentImpl.applicationContextModule(app)));

          case 21:
          return (T) ProvideIapRemoteDataSourceFactory.provideIapRemoteDataSource(app.iapApiServiceProvider.get());

          case 22:
          return (T) ProvideIapApiServiceFactory.provideIapApiService(app.apiClientRetrofitIapProvider.get());

          case 23:
          // The loader receives ringtoneRepositoryImplProvider passed through X7.a_2.b rather than
          // a get() result, unlike case 34, which calls get() on the same field.
          return (T) new RingtoneLoader(X7.a_2.b(app.ringtoneRepositoryImplProvider));

          case 24:
          // Building a RingtoneRepositoryImpl reads billingDatabaseProvider as well as the API and
          // Gson fields. Every RingtoneDataSource and RequestRingtoneDataSourceImpl construction
          // therefore touches the billing database binding too.
          return (T) new RingtoneRepositoryImpl(U7.c_2.a(AppComponentImpl.applicationContextModule(app)), app.apiServiceProvider.get(), app.gsonProvider.get(), app.billingDatabaseProvider.get(),
              app.appPreferencesProvider.get());

          case 25:
          return (T) ProvideGsonFactory.provideGson();

          case 26:
          // AlarmRepository needs AlarmDao (case 27), which comes from the shared AppDatabase
          // field.
          return (T) ProvideAlarmRepositoryFactory.provideAlarmRepository(U7.c_2.a(AppComponentImpl.applicationContextModule(app)), app.alarmDaoProvider.get());

          case 27:
          return (T) ProvideAlarmDaoFactory.provideAlarmDao(app.appDatabaseProvider.get());

          case 28:
          return (T) ProvideAlarmSchedulerFactory.provideAlarmScheduler(U7.c_2.a(AppComponentImpl.applicationContextModule(app)));

          case 29:
          // AlarmNotificationHelper and AlarmSoundPlayer (case 30) are constructed directly here
          // rather than through a module factory. Only the helper takes the application context.
          return (T) new AlarmNotificationHelper(U7.c_2.a(AppComponentImpl.applicationContextModule(app)));

          case 30:
          return (T) new AlarmSoundPlayer();

          case 31:
          return (T) ProvideAlarmVibratorFactory.provideAlarmVibrator(U7.c_2.a(AppComponentImpl.applicationContextModule(app)));

          case 32:
          return (T) ProvideNotificationLifecycleFactory.provideNotificationLifecycle();

          case 33:
          return (T) ProvideAlarmManagerFactory.provideAlarmManager(U7.c_2.a(AppComponentImpl.applicationContextModule(app)));

          case 34:
          // appCode precedes deviceId here, both as Strings. The repository argument comes from
          // the bare provider, so each RingtoneDataSource gets its own RingtoneRepositoryImpl.
          return (T) new RingtoneDataSource(U7.c_2.a(AppComponentImpl.applicationContextModule(app)), app.appCodeProvider.get(), app.deviceIdProvider.get(), app.ringtoneLoaderProvider.get(), app.ringtoneRepositoryImplProvider.get(), app.appPreferencesProvider.get(),
              app.commonInfoStoreProvider.get());

          case 35:
          return (T) new AlarmDataSourceImpl(U7.c_2.a(AppComponentImpl.applicationContextModule(app)), app.alarmRepositoryProvider.get());

          case 36:
          // deviceId precedes appCode in this argument list, the reverse of the
          // RingtoneDataSource, AdsManager and RequestRingtoneDataSourceImpl calls. Follow
          // TemplateDataSource's own parameter order, since both are Strings.
          return (T) new TemplateDataSource(U7.c_2.a(AppComponentImpl.applicationContextModule(app)), app.moshiProvider.get(), app.downloadRepositoryProvider.get(), app.appSessionProvider.get(), app.deviceIdProvider.get(), app.appCodeProvider.get());

          case 37:
          // DownloadRepository gets its client from a separate okHttpClient() call, not the one
          // built for Retrofit in case 2.
          return (T) new DownloadRepository(U7.c_2.a(AppComponentImpl.applicationContextModule(app)), app.apiServiceProvider.get(),
              app.downloadDaoProvider.get(), app.okHttpClient());

          case 38:
          return (T) ProvideDownloadDaoFactory.provideDownloadDao(app.appDatabaseProvider.get());

          case 39:
          return (T) ProvideSettingsHelperFactory.provideSettingsHelper(U7.c_2.a(AppComponentImpl.applicationContextModule(app)));

          case 40:
          return (T) new LocalStateRepositoryImpl(U7.c_2.a(AppComponentImpl.applicationContextModule(app)));

          case 41:
          // Like case 34, this calls the bare ringtoneRepositoryImplProvider, so each construction
          // also creates a new RingtoneRepositoryImpl. appCode then deviceId are the last two
          // Strings.
          return (T) new RequestRingtoneDataSourceImpl(app.requestLocalRepositoryProvider.get(), app.ringtoneRepositoryImplProvider.get(), app.appPreferencesProvider.get(), app.appCodeProvider.get(), app.deviceIdProvider.get());

          case 42:
          // The request-local repository combines RequestDao (case 43) with the same Moshi field
          // that Retrofit and TemplateDataSource read.
          return (T) ProvideRequestLocalRepositoryFactory.provideRequestLocalRepository(app.requestDaoProvider.get(), app.moshiProvider.get());

          case 43:
          return (T) ProvideRequestDaoFactory.provideRequestDao(app.appDatabaseProvider.get());

          case 44:
          return (T) ProvideDispatcherFactory.provideDispatcher();

          case 45:
          return (T) ProvideSearchHistoryDaoFactory.provideSearchHistoryDao(app.appDatabaseProvider.get());

          // An id with no case fails only here, on the first get(), with the id carried in the
          // AssertionError. Constructing the SwitchingProvider with that id succeeds.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
