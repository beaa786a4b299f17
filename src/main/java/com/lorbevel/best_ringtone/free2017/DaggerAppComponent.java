/*
 * Builds and holds the app's dependency graph with Dagger and Hilt. A singleton component made
 * from an ApplicationContextModule sits at the top, with activity-retained, activity, fragment,
 * view-model and service components below it. Each component keeps provider fields that point at a
 * nested SwitchingProvider, which maps an integer id to one construction call;
 * DoubleCheck.provider wrapping decides which bindings are built once and which are rebuilt on
 * every get(). Child components keep references to their parents and read the parents' provider
 * fields directly, so cached bindings are shared downward. Injection runs through inject methods
 * that call private helpers to assign fields, and view models are found through two class-name
 * maps that must list the same keys.
 */
package com.lorbevel.best_ringtone.free2017;

import com.lorbevel.best_ringtone.free2017.data.AppSessionApp;
import com.lorbevel.best_ringtone.free2017.repository.RingtoneRepository;
import com.lorbevel.best_ringtone.free2017.ui.alarm.AlarmFragment;
import com.lorbevel.best_ringtone.free2017.ui.alarm.alarmood.BedtimePromptFragment;
import com.lorbevel.best_ringtone.free2017.ui.detail.DetailActivity;
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogRequestRingtoneFlow;
import com.lorbevel.best_ringtone.free2017.ui.dialog.SetRingSuccessFragment;
import com.lorbevel.best_ringtone.free2017.ui.main.MainActivity;
import com.lorbevel.best_ringtone.free2017.ui.policy.PolicyFragment;
import com.tp.inappbilling.ui.AlertSaleOffDialog;
import repository.IapRepository;
import usecase.IapUseCase;
import ads2.AdManager;
import com.lorbevel.best_ringtone.free2017.ui.dialog.AlarmSelectMusicDialogFieldInjector;
import com.lorbevel.best_ringtone.free2017.ui.dialog.AlarmTimeDialogFieldInjector;
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogAnotherTopicFieldInjector;
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogConfirmSelectFieldInjector;
import com.lorbevel.best_ringtone.free2017.ui.dialog.exit.DialogExitAppMembersInjector;
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogExplainNotificationFieldInjector;
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogPaywallRequestMonthTrialFieldInjector;
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogPlayRingRequestFieldInjector;
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogRequestRingtoneFlowFieldInjector;
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogUpdateListAlarmFieldInjector;
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogWelcomeAlarmFieldInjector;
import com.lorbevel.best_ringtone.free2017.ui.dialog.rate.FeedbackHardToUseLayoutDialogMembersInjector;
import com.lorbevel.best_ringtone.free2017.ui.main.fragments.HomeFragmentFieldSetters;
import com.lorbevel.best_ringtone.free2017.ui.inivite_permission.InviteSettingSystemNotifyFragmentMembersInjector;
import com.lorbevel.best_ringtone.free2017.ui.list_ringtone.ListRingtoneFragmentMembersInjector;
import com.lorbevel.best_ringtone.free2017.ui.main.MainActivityFieldSetters;
import com.lorbevel.best_ringtone.free2017.ui.dialog.PaywallRequestItemFieldInjector;
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogExplainFullScreenPermissionFieldInjector;
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogConfirmDeleteAccountFieldInjector;
import alarm.AlarmScheduler;
import alarm.AlarmSessionManager;
import alarm.ShakeProgress;
import analytics.events.AnalyticsTracker;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Service;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import app.alarm.AiRingDao;
import app.alarm.AlarmDao;
import app.alarm.CacheDao;
import app.alarm.PendingRequestDao;
import app.alarm.RingtoneDao;
import app.alarm.SuggestionDao;
import app.billing.BillingManager;
import app.billing.prefs.BillingPreferences;
import app.config.ConfigManager;
import app.domain.AlarmUseCase;
import app.domain.AlarmUseCaseIml;
import app.domain.MusicAiUseCaseImpl;
import app.domain.MusicService;
import app.domain.RequestRingUseCaseImpl;
import app.domain.RingRemoteSource;
import app.domain.RingtoneApi;
import app.domain.RingtoneStoreUseCase;
import app.domain.RingtoneUseCaseImpl;
import app.playback.RingtonePlayer;
import app.playback.WaitingPlayer;
import app.prefs.RingtonePreferences;
import app.remote.ApiRepository;
import app.remote.Downloader;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.gson.Gson;
import com.lorbevel.best_ringtone.free2017.ads.NotificationLifecycle;
import com.lorbevel.best_ringtone.free2017.alarm.AlarmDismissReceiver;
import com.lorbevel.best_ringtone.free2017.alarm.AlarmNotificationHelper;
import com.lorbevel.best_ringtone.free2017.alarm.AlarmReceiver;
import com.lorbevel.best_ringtone.free2017.alarm.AlarmRingingService;
import com.lorbevel.best_ringtone.free2017.alarm.AlarmSnoozeReceiver;
import com.lorbevel.best_ringtone.free2017.alarm.AlarmSoundPlayer;
import com.lorbevel.best_ringtone.free2017.data.AppDatabase;
import com.lorbevel.best_ringtone.free2017.data.model.CommonInfo;
import com.lorbevel.best_ringtone.free2017.data.remote.ApiService;
import com.lorbevel.best_ringtone.free2017.di.AlarmManagerFactory;
import com.lorbevel.best_ringtone.free2017.di.AlarmReceiverFactory;
import com.lorbevel.best_ringtone.free2017.di.ApiOnlyRepositoryFactory;
import com.lorbevel.best_ringtone.free2017.di.ApiRepositoryFactory;
import com.lorbevel.best_ringtone.free2017.di.ApiServiceFactory;
import com.lorbevel.best_ringtone.free2017.di.AppDatabaseDaoFactory;
import com.lorbevel.best_ringtone.free2017.di.AppDatabaseFactory;
import com.lorbevel.best_ringtone.free2017.di.AppSessionFactory;
import com.lorbevel.best_ringtone.free2017.di.AppSessionRepositoryFactory;
import com.lorbevel.best_ringtone.free2017.di.BillingDatabaseFactory;
import com.lorbevel.best_ringtone.free2017.di.BillingRepositoryFactory;
import com.lorbevel.best_ringtone.free2017.di.CommonInfoFactory;
import com.lorbevel.best_ringtone.free2017.di.CompositeRepositoryFactory;
import com.lorbevel.best_ringtone.free2017.di.ContentEventFactory;
import com.lorbevel.best_ringtone.free2017.di.ContentGroupTypeFactory;
import com.lorbevel.best_ringtone.free2017.di.ContentTypeFactory;
import com.lorbevel.best_ringtone.free2017.di.ContextAnalyticsFactory;
import com.lorbevel.best_ringtone.free2017.di.ContextCacheFactory;
import com.lorbevel.best_ringtone.free2017.di.ContextDaoRepositoryFactory;
import com.lorbevel.best_ringtone.free2017.di.ContextPreferencesFactory;
import com.lorbevel.best_ringtone.free2017.di.ContextRepositoryFactory;
import com.lorbevel.best_ringtone.free2017.di.ContextRepositoryProviderFactory;
import com.lorbevel.best_ringtone.free2017.di.ContextStringFactory;
import com.lorbevel.best_ringtone.free2017.di.ContextTrackerFactory;
import com.lorbevel.best_ringtone.free2017.di.DaoFactory;
import com.lorbevel.best_ringtone.free2017.di.DaoOnlyRepositoryFactory;
import com.lorbevel.best_ringtone.free2017.di.DaoRepositoryFactory;
import com.lorbevel.best_ringtone.free2017.di.DatabaseDaoFactory;
import com.lorbevel.best_ringtone.free2017.di.DefaultProviderFactory;
import com.lorbevel.best_ringtone.free2017.di.EntityDaoFactory;
import com.lorbevel.best_ringtone.free2017.di.GsonFactory;
import com.lorbevel.best_ringtone.free2017.di.IapApiClientFactory;
import com.lorbevel.best_ringtone.free2017.di.IapClientFactory;
import com.lorbevel.best_ringtone.free2017.di.IapPurchaseFactory;
import com.lorbevel.best_ringtone.free2017.di.MoshiFactory;
import com.lorbevel.best_ringtone.free2017.di.MoshiRepositoryFactory;
import com.lorbevel.best_ringtone.free2017.di.NotificationLifecycleFactory;
import com.lorbevel.best_ringtone.free2017.di.OkHttpClientFactory;
import com.lorbevel.best_ringtone.free2017.di.PersistenceDaoFactory;
import com.lorbevel.best_ringtone.free2017.di.RepositoryFactory;
import com.lorbevel.best_ringtone.free2017.di.RetrofitFactory;
import com.lorbevel.best_ringtone.free2017.di.SecondDaoFactory;
import com.lorbevel.best_ringtone.free2017.di.SessionConfigFactory;
import com.lorbevel.best_ringtone.free2017.di.StringConstantFactory;
import com.lorbevel.best_ringtone.free2017.di.TrackingEventFactory;
import com.lorbevel.best_ringtone.free2017.repository.AlarmRepository;
import com.lorbevel.best_ringtone.free2017.repository.CategoryDetailRepository;
import com.lorbevel.best_ringtone.free2017.repository.CategoryRepository;
import com.lorbevel.best_ringtone.free2017.repository.ContextStringProvider;
import com.lorbevel.best_ringtone.free2017.repository.DetailRepository;
import com.lorbevel.best_ringtone.free2017.repository.HomeRepository;
import com.lorbevel.best_ringtone.free2017.repository.MoreAppRepository;
import com.lorbevel.best_ringtone.free2017.repository.MusicRepositoryImpl;
import com.lorbevel.best_ringtone.free2017.repository.RequestRingApi;
import com.lorbevel.best_ringtone.free2017.repository.RingtoneApi2;
import com.lorbevel.best_ringtone.free2017.repository.RingtoneRepositoryImpl;
import com.lorbevel.best_ringtone.free2017.repository.StorageRepository;
import com.lorbevel.best_ringtone.free2017.repository.StringProvider;
import com.lorbevel.best_ringtone.free2017.repository.SuggestRepository;
import com.lorbevel.best_ringtone.free2017.repository.TopicRepositoryImpl;
import com.lorbevel.best_ringtone.free2017.service.FirebaseNotificationService;
import com.lorbevel.best_ringtone.free2017.ui.account.InfoAccountFragment;
import com.lorbevel.best_ringtone.free2017.ui.ai.AiTemplateFragment;
import com.lorbevel.best_ringtone.free2017.ui.ai.AiTemplateViewModel;
import com.lorbevel.best_ringtone.free2017.ui.ai.ScreenAiProcessFragment;
import com.lorbevel.best_ringtone.free2017.ui.ai.ScreenAiProcessViewModel;
import com.lorbevel.best_ringtone.free2017.ui.alarm.AlarmVibrator;
import com.lorbevel.best_ringtone.free2017.ui.alarm.AlarmViewModel;
import com.lorbevel.best_ringtone.free2017.ui.alarm.AlarmWorldCupViewModel;
import com.lorbevel.best_ringtone.free2017.ui.alarm.BedtimeRingingActivity;
import com.lorbevel.best_ringtone.free2017.ui.alarm.BedtimeViewModel;
import com.lorbevel.best_ringtone.free2017.ui.alarm.LoadingMoodFragment;
import com.lorbevel.best_ringtone.free2017.ui.alarm.ManageAlarmFragment;
import com.lorbevel.best_ringtone.free2017.ui.alarm.MoodCompanionViewModel;
import com.lorbevel.best_ringtone.free2017.ui.alarm.MoodDetailFragment;
import com.lorbevel.best_ringtone.free2017.ui.alarm.MoodSelectionFragment;
import com.lorbevel.best_ringtone.free2017.ui.alarm.MoodSoundListFragment;
import com.lorbevel.best_ringtone.free2017.ui.alarm.RingingActivity;
import com.lorbevel.best_ringtone.free2017.ui.alarm.WorldCupAlarmFragment;
import com.lorbevel.best_ringtone.free2017.ui.alarm.alarmood.BedtimeSoundFragment;
import com.lorbevel.best_ringtone.free2017.ui.alarm.alarmood.SetUpAlarmMoodFragment;
import com.lorbevel.best_ringtone.free2017.ui.alarm.alarmood.SetUpAlarmMoodViewModel;
import com.lorbevel.best_ringtone.free2017.ui.alarm.playsound.PlayMoodSoundFragment;
import com.lorbevel.best_ringtone.free2017.ui.alarm.playsound.PlayMoodSoundViewModel;
import com.lorbevel.best_ringtone.free2017.ui.base.BaseActivityInjector;
import com.lorbevel.best_ringtone.free2017.ui.base.BaseFragmentInjector;
import com.lorbevel.best_ringtone.free2017.ui.detail.DetailFragment;
import com.lorbevel.best_ringtone.free2017.ui.detail.DetailRequestFragment;
import com.lorbevel.best_ringtone.free2017.ui.detail.DetailViewModel;
import com.lorbevel.best_ringtone.free2017.ui.detail.RingtoneOfHashtagDialog;
import com.lorbevel.best_ringtone.free2017.ui.detail.TopicViewModel;
import com.lorbevel.best_ringtone.free2017.ui.detail.listset.RelatedListDetailFragment;
import com.lorbevel.best_ringtone.free2017.ui.detail.listset.RelatedListViewModel;
import com.lorbevel.best_ringtone.free2017.ui.detail_artist.DetailArtistFragment;
import com.lorbevel.best_ringtone.free2017.ui.detail_artist.DetailArtistViewModel;
import com.lorbevel.best_ringtone.free2017.ui.dialog.AlarmSelectMusicDialog;
import com.lorbevel.best_ringtone.free2017.ui.dialog.AlarmSetRepeatDialog;
import com.lorbevel.best_ringtone.free2017.ui.dialog.AlarmTimeDialog;
import com.lorbevel.best_ringtone.free2017.ui.dialog.ConfirmDeleteAlarmDialog;
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogAge;
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogAlarmSetSuccess;
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogAnotherTopic;
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogConfirmAdsContentVip;
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogConfirmDeleteAccount;
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogConfirmNotifyPermission;
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogConfirmSelect;
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogExplainFullScreenPermission;
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogExplainNotification;
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogOptionWordCupSet;
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogPaywallRequestItem;
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogPaywallRequestMonthTrial;
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogPermissionConfirm;
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogPlayRingRequest;
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogRequestRingtoneFlowInjector;
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogSentRequestSuccess;
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogUpdateListAlarm;
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogWelcomeAlarm;
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogWelcomeUser;
import com.lorbevel.best_ringtone.free2017.ui.dialog.ExplainFullScreenAlarmDialog;
import com.lorbevel.best_ringtone.free2017.ui.dialog.ExplainShowWhenLockXiaomiDialog;
import com.lorbevel.best_ringtone.free2017.ui.dialog.OptionSetRingSuccessFragment;
import com.lorbevel.best_ringtone.free2017.ui.dialog.RequestRingtoneFlowViewModel;
import com.lorbevel.best_ringtone.free2017.ui.dialog.SetAlarmSuccessFragment;
import com.lorbevel.best_ringtone.free2017.ui.dialog.exit.DialogExitApp;
import com.lorbevel.best_ringtone.free2017.ui.dialog.exit.DialogExitAppViewModel;
import com.lorbevel.best_ringtone.free2017.ui.dialog.rate.FeedbackHardToUseLayoutDialog;
import com.lorbevel.best_ringtone.free2017.ui.faq.FaqFragment;
import com.lorbevel.best_ringtone.free2017.ui.inivite_permission.InviteSettingSystemNotifyFragment;
import com.lorbevel.best_ringtone.free2017.ui.intro.IntroFragment;
import com.lorbevel.best_ringtone.free2017.ui.list_ringtone.DownloadRingtoneFragment;
import com.lorbevel.best_ringtone.free2017.ui.list_ringtone.ListRingtoneFragment;
import com.lorbevel.best_ringtone.free2017.ui.list_ringtone.ListRingtoneViewModel;
import com.lorbevel.best_ringtone.free2017.ui.listrequest.ListRequestFragment;
import com.lorbevel.best_ringtone.free2017.ui.listrequest.ListRequestViewModel;
import com.lorbevel.best_ringtone.free2017.ui.main.MainViewModel;
import com.lorbevel.best_ringtone.free2017.ui.main.SharedNavigationViewModel;
import com.lorbevel.best_ringtone.free2017.ui.main.UserProfileViewModel;
import com.lorbevel.best_ringtone.free2017.ui.main.categorydetail.CategoryDetailFragment;
import com.lorbevel.best_ringtone.free2017.ui.main.categorydetail.CategoryDetailViewModel;
import com.lorbevel.best_ringtone.free2017.ui.main.collectiondetail.CollectionDetailFragment;
import com.lorbevel.best_ringtone.free2017.ui.main.collectiondetail.CollectionDetailViewModel;
import com.lorbevel.best_ringtone.free2017.ui.main.fragments.HomeFragment;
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
import com.lorbevel.best_ringtone.free2017.ui.profile.ProfileFragment;
import com.lorbevel.best_ringtone.free2017.ui.profile.ProfileViewModel;
import com.lorbevel.best_ringtone.free2017.ui.request_success.RequestSuccessFragment;
import com.lorbevel.best_ringtone.free2017.ui.search.SearchFragment;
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
import com.squareup.moshi.Moshi;
import com.tp.ads.natives.NativeFullScreenDialog;
import com.tp.ads.natives.NativeFullScreenDialogV2;
import com.tp.inappbilling.network.ApiClientRetrofitIap;
import com.tp.inappbilling.room.BillingDatabase;
import com.tp.inappbilling.ui.AlertSaleOffDialogInjector;
import com.tp.inappbilling.ui.AlertSaleOffHolidayDialog;
import com.tp.inappbilling.ui.BaseIapActivity;
import com.tp.inappbilling.ui.BaseIapActivityInjector;
import com.tp.inappbilling.ui.IapCampaignHolidayActivity;
import com.tp.inappbilling.ui.IapCampaignPremiumActivity;
import com.tp.inappbilling.ui.IapSaleOffHolidayActivity;
import com.tp.inappbilling.ui.IapTryFreeHolidayActivity;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import java.util.Map;
import java.util.Set;
import kotlinx.coroutines.CoroutineScope;
import monitoring.MetricsLoggerHelper;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Holds no state of its own. Everything lives in the nested component classes, each of which keeps
 * references to its parents and reads their provider fields rather than copying bindings.
 */
public final class DaggerAppComponent {
  /**
   * Every call returns a fresh Builder with no module set. Each build() on a builder makes a
   * separate graph whose cached singletons are not shared with any other build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The module object passed to appModule(...) is what AppComponentImpl stores and what every
   * ApplicationContextModule_ProvideContextFactory.provideContext and
   * ApplicationContextModule_ProvideApplicationFactory.provideApplication call later receives
   * through applicationContextModule.
   */
  public static final class Builder {
    /**
     * Null until appModule(...) succeeds. A second appModule(...) call replaces the first module,
     * and build() uses whichever was set last.
     */
    private ApplicationContextModule appModule;

    /**
     * Private, so builder() is the only way to obtain a Builder from outside this class.
     */
    private Builder() {
    }

    public Builder appModule(ApplicationContextModule appModule) {
      // checkNotNull throws NullPointerException here for a null module, so a bad argument is
      // reported at the setter rather than later in build().
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * build() hands appModule and ApplicationContextModule.class to
     * Preconditions.checkBuilderRequirement before constructing the component.
     * Calling it without appModule(...) leaves the field null.
     */
    public AppSingletonComponent build() {
      // Throws IllegalStateException naming ApplicationContextModule when appModule(...) was never
      // called, and in that case no provider is created.
      Preconditions.checkBuilderRequirement(appModule, ApplicationContextModule.class);
      // The constructor runs both initialize methods before returning, so the component handed
      // back has every provider field assigned, though no binding has been built yet.
      return new AppComponentImpl(appModule);
    }
  }

  /**
   * Takes the savedStateHandleHolder through savedStateHandleHolder(...). build() passes it and its
   * class to Preconditions.checkBuilderRequirement,
   * then creates a new retained component with its own seven providers.
   */
  private static final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    /**
     * Set by savedStateHandleHolder(...). build() rejects a builder on which it was never set.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    /**
     * The singleton component whose cached providers the new retained component will read when its
     * own cases run.
     */
    private final AppComponentImpl app;

    private ActivityRetainedComponentBuilder(AppComponentImpl app) {
      this.app = app;
    }

    @Override
    public AppActivityRetainedComponent build() {
      // Throws IllegalStateException naming SavedStateHandleHolder if the holder was not supplied
      // before build().
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      // Each build() produces a new ActivityRetainedComponentImpl, so its DoubleCheck caches, and
      // the repositories held in them, belong to that retained component alone.
      return new ActivityRetainedComponentImpl(app, savedStateHandleHolder);
    }

    @Override
    public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
      // A null holder throws NullPointerException immediately. Returning this lets the setter and
      // build() be chained.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }
  }

  /**
   * Each built ActivityComponentImpl shares app and retainedComponent with this builder. It adds
   * only the activity passed to activity(...).
   */
  private static final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    /**
     * Set by activity(...). build() refuses to run while it is null.
     */
    private Activity activity;

    private final AppComponentImpl app;

    /**
     * Passed down so that every activity, fragment and view-model component under it reads one set
     * of retained repositories.
     */
    private final ActivityRetainedComponentImpl retainedComponent;

    private ActivityComponentBuilder(AppComponentImpl app,
        ActivityRetainedComponentImpl retainedComponent) {
      this.app = app;
      this.retainedComponent = retainedComponent;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
      // A null activity fails here with NullPointerException rather than later in build().
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public AppActivityComponent build() {
      // Throws IllegalStateException naming Activity when activity(...) was skipped.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // Each call creates a separate activity component. Every one built from the same retained
      // component reaches the same cached retained bindings.
      return new ActivityComponentImpl(app, retainedComponent, activity);
    }
  }

  /**
   * The fragment component is tied to one activity component, so fragments built from it reach
   * that activity's view-model builders through getHiltInternalFactoryFactory().
   */
  private static final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    /**
     * Set by fragment(...) and required by build().
     */
    private Fragment fragment;

    private final AppComponentImpl app;

    private final ActivityRetainedComponentImpl retainedComponent;

    /**
     * Parent activity component. FragmentComponentImpl forwards its view-model factory requests to
     * it.
     */
    private final ActivityComponentImpl activityComponent;

    private FragmentComponentBuilder(AppComponentImpl app,
        ActivityRetainedComponentImpl retainedComponent, ActivityComponentImpl activityComponent) {
      this.app = app;
      this.retainedComponent = retainedComponent;
      this.activityComponent = activityComponent;
    }

    @Override
    public AppFragmentComponent build() {
      // Throws IllegalStateException naming Fragment when fragment(...) was not called first.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      // All three parent references are passed on unchanged, so the fragment component never
      // rebuilds anything its parents own.
      return new FragmentComponentImpl(app, retainedComponent, activityComponent, fragment);
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
      // Null is rejected with NullPointerException at the setter.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }
  }

  /**
   * Both inputs go through Preconditions.checkBuilderRequirement in build(): the SavedStateHandle
   * set by savedStateHandle(...) and the ViewModelLifecycle set by viewModelLifecycle(...). The
   * handle ends up in ViewModelComponentImpl, where only CollectionDetailViewModel receives it.
   */
  private static final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    /**
     * Handle for one view model. Only provider case 5 reads it back, through the component's
     * static accessor.
     */
    private SavedStateHandle savedStateHandle;

    /**
     * Checked in build() and handed to the component's two initialize methods.
     */
    private ViewModelLifecycle lifecycle;

    private final AppComponentImpl app;

    private final ActivityRetainedComponentImpl retainedComponent;

    private ViewModelComponentBuilder(AppComponentImpl app,
        ActivityRetainedComponentImpl retainedComponent) {
      this.app = app;
      this.retainedComponent = retainedComponent;
    }

    @Override
    public AppViewModelComponent build() {
      // The handle is checked first, so a builder missing both inputs reports SavedStateHandle in
      // its IllegalStateException.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(lifecycle, ViewModelLifecycle.class);
      // A new ViewModelComponentImpl per build() means view-model-level bindings, such as the
      // HomeRepository from case 10, are never shared between two such components.
      return new ViewModelComponentImpl(app, retainedComponent, savedStateHandle, lifecycle);
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
      // Null is rejected at once with NullPointerException.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
      // Same null check as savedStateHandle(...). The last value set is the one build() passes on.
      this.lifecycle = Preconditions.checkNotNull(lifecycle);
      return this;
    }
  }

  /**
   * The service component needs only the Service set through service(...). Every field it injects comes
   * from app.
   */
  private static final class ServiceComponentBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
    /**
     * Set by service(...) and required by build().
     */
    private Service service;

    private final AppComponentImpl app;

    private ServiceComponentBuilder(AppComponentImpl app) {
      this.app = app;
    }

    @Override
    public AppServiceComponent build() {
      // Throws IllegalStateException naming Service when service(...) was not called.
      Preconditions.checkBuilderRequirement(service, Service.class);
      // Each service gets its own component, but with only app to read, every value it injects is
      // a singleton shared across the whole app.
      return new ServiceComponentImpl(app, service);
    }

    @Override
    public ServiceComponentBuilder service(Service service) {
      // Null throws NullPointerException here, before build() is reached.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }
  }

  /**
   * One instance is built per ViewModelComponentBuilder.build(). It holds 34 SwitchingProviders:
   * 32 view models plus HomeRepository (id 10) and SuggestRepository (id 27). None is wrapped by
   * DoubleCheck.provider, so every get() constructs a new object.
   */
  private static final class ViewModelComponentImpl extends AppViewModelComponent {
    Provider<RelatedListViewModel> relatedListViewModelProvider;

    Provider<RequestRingtoneFlowViewModel> requestRingtoneFlowViewModelProvider;

    Provider<RingtoneOnboardingViewModel> ringtoneOnboardingViewModelProvider;

    Provider<ScreenAiProcessViewModel> screenAiProcessViewModelProvider;

    /**
     * Typed SuggestRepository and built by case 27. It is never read with get() directly, only
     * through DoubleCheck.lazy in cases 26 and 28.
     */
    Provider<SuggestRepository> searchRepositoryProvider;

    Provider<SearchResultViewModel> searchResultViewModelProvider;

    Provider<SearchViewModel> searchViewModelProvider;

    Provider<SetUpAlarmMoodViewModel> setUpAlarmMoodViewModelProvider;

    Provider<SharedNavigationViewModel> sharedNavigationViewModelProvider;

    Provider<SplashViewModel> splashViewModelProvider;

    Provider<TopicViewModel> topicViewModelProvider;

    Provider<UserProfileViewModel> userProfileViewModelProvider;

    Provider<AiTemplateViewModel> aiTemplateViewModelProvider;

    Provider<AlarmViewModel> alarmViewModelProvider;

    Provider<AlarmWorldCupViewModel> alarmWorldCupViewModelProvider;

    Provider<BedtimeViewModel> bedtimeViewModelProvider;

    Provider<CategoryDetailViewModel> categoryDetailViewModelProvider;

    Provider<CollectionDetailViewModel> collectionDetailViewModelProvider;

    Provider<DetailArtistViewModel> detailArtistViewModelProvider;

    Provider<DetailViewModel> detailViewModelProvider;

    Provider<DialogExitAppViewModel> dialogExitAppViewModelProvider;

    /**
     * Typed HomeRepository and built by case 10, with no DoubleCheck wrapper. Cases 9, 15, 28, 31
     * and 33 receive it through DoubleCheck.lazy, and case 16 calls get() on it directly.
     */
    Provider<HomeRepository> libraryRepositoryProvider;

    Provider<LibraryViewModel> libraryViewModelProvider;

    Provider<ListAlarmViewModel> listAlarmViewModelProvider;

    Provider<ListCollectionViewModel> listCollectionViewModelProvider;

    Provider<ListDetailViewModel> listDetailViewModelProvider;

    Provider<ListRequestViewModel> listRequestViewModelProvider;

    Provider<ListRingtoneViewModel> listRingtoneViewModelProvider;

    Provider<ListTopPicksViewModel> listTopPicksViewModelProvider;

    Provider<MainViewModel> mainViewModelProvider;

    Provider<MoodCompanionViewModel> moodCompanionViewModelProvider;

    Provider<OnboardingViewModel> onboardingViewModelProvider;

    Provider<PlayMoodSoundViewModel> playMoodSoundViewModelProvider;

    Provider<ProfileViewModel> profileViewModelProvider;

    /**
     * Self-reference given to every SwitchingProvider, so a case can read sibling fields such as
     * libraryRepositoryProvider when its get() runs.
     */
    private final ViewModelComponentImpl viewModelComponent = this;

    private final AppComponentImpl app;

    /**
     * Parent retained component. Cases read its DoubleCheck-wrapped repositories, which every view
     * model under that parent shares.
     */
    private final ActivityRetainedComponentImpl retainedComponent;

    /**
     * Stored for case 5, which reaches it through the static savedStateHandle(...) accessor below.
     */
    private final SavedStateHandle savedStateHandle;

    ViewModelComponentImpl(AppComponentImpl app,
        ActivityRetainedComponentImpl retainedComponent, SavedStateHandle savedStateHandle,
        ViewModelLifecycle lifecycle) {
      this.app = app;
      this.retainedComponent = retainedComponent;
      this.savedStateHandle = savedStateHandle;
      // The provider fields are split over initialize and initialize2. All 34 are assigned before
      // the constructor returns, so no get() can find a null sibling field.
      initialize(savedStateHandle, lifecycle);
      initialize2(savedStateHandle, lifecycle);
    }

    /**
     * Static accessor read by case 5. It returns the handle passed to this component's
     * constructor.
     */
    static SavedStateHandle savedStateHandle(ViewModelComponentImpl component) {
      return component.savedStateHandle;
    }

    private void initialize(SavedStateHandle handle, ViewModelLifecycle lifecycle) {
      // Each field gets its own SwitchingProvider carrying the id of its case. Nothing here is
      // wrapped in DoubleCheck, so no view-model-level instance is cached by the component.
      this.aiTemplateViewModelProvider = new SwitchingProvider<>(app, retainedComponent, viewModelComponent, 0);
      this.alarmViewModelProvider = new SwitchingProvider<>(app, retainedComponent, viewModelComponent, 1);
      this.alarmWorldCupViewModelProvider = new SwitchingProvider<>(app, retainedComponent, viewModelComponent, 2);
      this.bedtimeViewModelProvider = new SwitchingProvider<>(app, retainedComponent, viewModelComponent, 3);
      this.categoryDetailViewModelProvider = new SwitchingProvider<>(app, retainedComponent, viewModelComponent, 4);
      this.collectionDetailViewModelProvider = new SwitchingProvider<>(app, retainedComponent, viewModelComponent, 5);
      this.detailArtistViewModelProvider = new SwitchingProvider<>(app, retainedComponent, viewModelComponent, 6);
      this.detailViewModelProvider = new SwitchingProvider<>(app, retainedComponent, viewModelComponent, 7);
      this.dialogExitAppViewModelProvider = new SwitchingProvider<>(app, retainedComponent, viewModelComponent, 8);
      // Assigned out of id order: libraryRepositoryProvider carries id 10 and the next line's
      // libraryViewModelProvider carries id 9. The id, not the field's position, decides which
      // case runs.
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

    private void initialize2(SavedStateHandle handle, ViewModelLifecycle lifecycle) {
      this.screenAiProcessViewModelProvider = new SwitchingProvider<>(app, retainedComponent, viewModelComponent, 25);
      // Same out-of-order pairing as the library fields: searchRepositoryProvider carries id 27,
      // and the search-result view model carries 26.
      this.searchRepositoryProvider = new SwitchingProvider<>(app, retainedComponent, viewModelComponent, 27);
      this.searchResultViewModelProvider = new SwitchingProvider<>(app, retainedComponent, viewModelComponent, 26);
      this.searchViewModelProvider = new SwitchingProvider<>(app, retainedComponent, viewModelComponent, 28);
      this.setUpAlarmMoodViewModelProvider = new SwitchingProvider<>(app, retainedComponent, viewModelComponent, 29);
      this.sharedNavigationViewModelProvider = new SwitchingProvider<>(app, retainedComponent, viewModelComponent, 30);
      this.splashViewModelProvider = new SwitchingProvider<>(app, retainedComponent, viewModelComponent, 31);
      this.topicViewModelProvider = new SwitchingProvider<>(app, retainedComponent, viewModelComponent, 32);
      this.userProfileViewModelProvider = new SwitchingProvider<>(app, retainedComponent, viewModelComponent, 33);
    }

    /**
     * Each call builds a new map around the same provider fields. The raw (Provider) casts let the
     * typed providers stand in as Provider<ViewModel>, and the id inside each one decides what
     * get() constructs.
     */
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // The 32 in builderWithExpectedSize equals the entries below: 34 providers minus the two
      // repositories, which get no key. The number is a capacity hint, so more entries still fit.
      // Each key is the view model's lazyClassKeyName, and ActivityComponentImpl.getViewModelKeys()
      // carries a Boolean for the same 32 keys. A new view model therefore needs a field, a get()
      // case, an entry here and an entry in getViewModelKeys().
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(32)
          .put(com.lorbevel.best_ringtone.free2017.ui.ai.AiTemplateViewModelNames.viewModelClassName, (Provider) aiTemplateViewModelProvider)
          .put(com.lorbevel.best_ringtone.free2017.ui.alarm.AlarmViewModelNames.alarmViewModelName, (Provider) alarmViewModelProvider)
          .put(com.lorbevel.best_ringtone.free2017.ui.alarm.AlarmWorldCupViewModelNames.alarmWorldCupViewModelName, (Provider) alarmWorldCupViewModelProvider)
          .put("com.lorbevel.best_ringtone.free2017.ui.alarm.BedtimeViewModel", (Provider) bedtimeViewModelProvider)
          .put(com.lorbevel.best_ringtone.free2017.ui.main.categorydetail.CategoryDetailViewModelClassName.viewModelClassName, (Provider) categoryDetailViewModelProvider)
          .put(com.lorbevel.best_ringtone.free2017.ui.main.collectiondetail.CollectionDetailViewModelClassName.viewModelClassName, (Provider) collectionDetailViewModelProvider)
          .put(com.lorbevel.best_ringtone.free2017.ui.detail_artist.DetailArtistViewModelKeys.viewModelClassName, (Provider) detailArtistViewModelProvider)
          .put("com.lorbevel.best_ringtone.free2017.ui.detail.DetailViewModel", (Provider) detailViewModelProvider)
          .put(com.lorbevel.best_ringtone.free2017.ui.dialog.exit.ExitViewModelClassNameHolder.viewModelClassName, (Provider) dialogExitAppViewModelProvider)
          .put(com.lorbevel.best_ringtone.free2017.ui.main.library.LibraryViewModelAlias.className, (Provider) libraryViewModelProvider)
          .put(com.lorbevel.best_ringtone.free2017.ui.main.listalarm.ListAlarmViewModelAlias.className, (Provider) listAlarmViewModelProvider)
          .put(com.lorbevel.best_ringtone.free2017.ui.main.listcollection.ListCollectionViewModelAlias.className, (Provider) listCollectionViewModelProvider)
          .put(com.lorbevel.best_ringtone.free2017.ui.main.listdetail.ListDetailViewModelAlias.className, (Provider) listDetailViewModelProvider)
          .put(com.lorbevel.best_ringtone.free2017.ui.listrequest.ListRequestViewModelClassName.viewModelClassName, (Provider) listRequestViewModelProvider)
          .put(com.lorbevel.best_ringtone.free2017.ui.list_ringtone.ListRingtoneViewModelClassNameHolder.viewModelClassName, (Provider) listRingtoneViewModelProvider)
          .put("com.lorbevel.best_ringtone.free2017.ui.main.toppicks.ListTopPicksViewModel", (Provider) listTopPicksViewModelProvider)
          .put(com.lorbevel.best_ringtone.free2017.ui.main.MainViewModelClassName.viewModelClassName, (Provider) mainViewModelProvider)
          .put("com.lorbevel.best_ringtone.free2017.ui.alarm.MoodCompanionViewModel", (Provider) moodCompanionViewModelProvider)
          .put("com.lorbevel.best_ringtone.free2017.ui.splash.OnboardingViewModel", (Provider) onboardingViewModelProvider)
          .put("com.lorbevel.best_ringtone.free2017.ui.alarm.playsound.PlayMoodSoundViewModel", (Provider) playMoodSoundViewModelProvider)
          .put("com.lorbevel.best_ringtone.free2017.ui.profile.ProfileViewModel", (Provider) profileViewModelProvider)
          .put(com.lorbevel.best_ringtone.free2017.ui.detail.listset.RelatedListViewModelKeys.viewModelClassName, (Provider) relatedListViewModelProvider)
          .put(com.lorbevel.best_ringtone.free2017.ui.dialog.RequestRingtoneFlowViewModelNameAlias.viewModelClassName, (Provider) requestRingtoneFlowViewModelProvider)
          .put(com.lorbevel.best_ringtone.free2017.ui.splash.preview.OnboardingViewModelClassNames.ringtoneOnboardingViewModelClassName, (Provider) ringtoneOnboardingViewModelProvider)
          .put(com.lorbevel.best_ringtone.free2017.ui.ai.ScreenAiProcessViewModelNames.screenAiProcessViewModelName, (Provider) screenAiProcessViewModelProvider)
          .put("com.lorbevel.best_ringtone.free2017.ui.search.SearchResultViewModel", (Provider) searchResultViewModelProvider)
          .put("com.lorbevel.best_ringtone.free2017.ui.search.SearchViewModel", (Provider) searchViewModelProvider)
          .put("com.lorbevel.best_ringtone.free2017.ui.alarm.alarmood.SetUpAlarmMoodViewModel", (Provider) setUpAlarmMoodViewModelProvider)
          .put(com.lorbevel.best_ringtone.free2017.ui.main.SharedNavigationViewModelClassName.viewModelClassName, (Provider) sharedNavigationViewModelProvider)
          .put("com.lorbevel.best_ringtone.free2017.ui.splash.SplashViewModel", (Provider) splashViewModelProvider)
          .put("com.lorbevel.best_ringtone.free2017.ui.detail.TopicViewModel", (Provider) topicViewModelProvider)
          .put(com.lorbevel.best_ringtone.free2017.ui.main.UserProfileViewModelClassName.viewModelClassName, (Provider) userProfileViewModelProvider)
          .build());
    }

    /**
     * No view model here uses an assisted factory, so this map is always empty.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return ImmutableMap.of();
    }

    /**
     * A new TopicRepositoryImpl is built on every call. Case 32 calls this once per TopicViewModel, so
     * each TopicViewModel holds its own repository over the shared ringtoneRemoteSourceProvider
     * field.
     */
    TopicRepositoryImpl topicRepository() {
      // ringtoneRemoteSourceProvider is DoubleCheck-wrapped, so all these TopicRepositoryImpl
      // objects wrap the same ApiRepository, built once by singleton case 0.
      return new TopicRepositoryImpl(app.ringtoneRemoteSourceProvider.get());
    }

    /**
     * Carries all three component references because its cases read fields from app, from the
     * retained component and from this view-model component.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl app;

      private final ActivityRetainedComponentImpl retainedComponent;

      private final ViewModelComponentImpl viewModelComponent;

      /**
       * Fixed at construction. It selects the case in get() and is reported by the AssertionError
       * when it falls outside the switch.
       */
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
        // Valid ids are 0 to 33. An id outside that range reaches default and throws
        // AssertionError carrying the id.
        switch (id) {
          // The application context is fetched from the module on each construction rather than
          // from a provider field. The RingtoneApi argument comes from the bare provider and is
          // new for each view model.
          case 0:
          return (T) new AiTemplateViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.applicationContextModule(app)), app.templateDataSourceProvider.get(), app.ringtoneLoaderProvider.get(), app.ringtoneDataSourceProvider.get(), app.appSessionProvider.get());

          // Eleven arguments, application context last. ringtoneDataSourceProvider is bare, so
          // every AlarmViewModel gets its own RingtoneApi, while the alarm use case, scheduler and
          // template source are the app-wide cached ones.
          case 1:
          return (T) new AlarmViewModel(app.alarmDataSourceProvider.get(), app.alarmSchedulerProvider.get(), app.settingsHelperProvider.get(), app.ringtoneDataSourceProvider.get(), app.downloadRepositoryProvider.get(), app.templateDataSourceProvider.get(), app.appPreferencesProvider.get(), app.eventTrackerProvider.get(), app.appSessionProvider.get(), app.localStateRepositoryProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.applicationContextModule(app)));

          // Eight arguments: the AlarmViewModel list without the download repository, template
          // source and context, kept in the same relative order.
          case 2:
          return (T) new AlarmWorldCupViewModel(app.alarmDataSourceProvider.get(), app.alarmSchedulerProvider.get(), app.settingsHelperProvider.get(), app.ringtoneDataSourceProvider.get(), app.appPreferencesProvider.get(), app.eventTrackerProvider.get(), app.appSessionProvider.get(), app.localStateRepositoryProvider.get());

          // Takes AlarmRepository from singleton case 26 directly, where the other alarm view
          // models take AlarmUseCase from alarmDataSourceProvider.
          case 3:
          return (T) new BedtimeViewModel(app.appPreferencesProvider.get(), app.alarmRepositoryProvider.get(), app.eventTrackerProvider.get());

          // ringtoneListRepositoryProvider is typed CategoryDetailRepository and built by retained
          // case 1. The lazy defers that case until the view model first asks for its repository.
          case 4:
          // The list repository is passed through DoubleCheck.lazy rather than as an instance. The field
          // behind it belongs to the retained component, so every view model built under that
          // retained component reads the same field.
          return (T) new CategoryDetailViewModel(DoubleCheck.lazy(retainedComponent.ringtoneListRepositoryProvider), app.eventTrackerProvider.get(), app.appSessionProvider.get());

          // The SavedStateHandle is read through the static accessor and is the first constructor
          // argument. No other case passes it.
          case 5:
          return (T) new CollectionDetailViewModel(ViewModelComponentImpl.savedStateHandle(viewModelComponent), app.ringtoneDataSourceProvider.get(), app.ringtoneLoaderProvider.get(), app.eventTrackerProvider.get(), app.appSessionProvider.get(), app.appPreferencesProvider.get());

          // The retained detail repository is DoubleCheck-wrapped, so this view model,
          // DetailViewModel and RelatedListViewModel under the same retained component all share
          // one DetailRepository.
          case 6:
          return (T) new DetailArtistViewModel(retainedComponent.ringtoneDetailRepositoryProvider.get());

          // Because the retained field is DoubleCheck-wrapped, the lazy argument and the direct
          // get() resolve to one and the same DetailRepository. Only the RingtoneApi argument is
          // newly built for each DetailViewModel.
          case 7:
          // DetailViewModel receives the ringtone detail repository twice, once passed through
          // DoubleCheck.lazy and once as a get() result, both from the same retained field. It receives
          // twelve arguments, so follow the constructor's parameter order exactly.
          return (T) new DetailViewModel(DoubleCheck.lazy(retainedComponent.ringtoneDetailRepositoryProvider), app.adsManagerProvider.get(), retainedComponent.ringtoneDetailRepositoryProvider.get(), app.ringtoneDataSourceProvider.get(), app.eventTrackerProvider.get(), app.billingManagerProvider.get(), app.appPreferencesProvider.get(), app.userDataManagerProvider.get(), app.alarmDataSourceProvider.get(), app.settingsHelperProvider.get(), app.appSessionProvider.get(), app.commonInfoStoreProvider.get());

          // The retained homeRepositoryProvider is typed MoreAppRepository and built by retained
          // case 3. It is a different binding from the HomeRepository that case 10 builds.
          case 8:
          return (T) new DialogExitAppViewModel(retainedComponent.homeRepositoryProvider.get());

          // The lazy means case 10 runs only when LibraryViewModel first reads its repository.
          // That Lazy then keeps the one HomeRepository it built for this view model.
          case 9:
          // libraryRepositoryProvider is a bare provider, so each get() made through it runs case
          // 10 and builds a new HomeRepository.
          return (T) new LibraryViewModel(DoubleCheck.lazy(viewModelComponent.libraryRepositoryProvider), app.appPreferencesProvider.get());

          // Worked count: one run of this case triggers singleton case 34 once, and that case
          // triggers case 24 once, since both of those providers are bare. The other seven
          // arguments come from cached singleton fields, which are built only on their first use
          // anywhere in the app.
          case 10:
          // HomeRepository takes eight dependencies, including
          // ringtoneDataSourceProvider.get(). Each HomeRepository therefore brings a new
          // RingtoneApi and a new RingtoneRepositoryImpl.
          return (T) new HomeRepository(app.ringtoneRemoteSourceProvider.get(), app.appPreferencesProvider.get(), app.ringtoneDaoProvider.get(), app.appSessionProvider.get(), app.commonInfoStoreProvider.get(), app.userDataManagerProvider.get(), app.ringtoneLoaderProvider.get(), app.ringtoneDataSourceProvider.get());

          // Seven arguments, including a new RingtoneApi from the bare ringtoneDataSourceProvider.
          // The alarm use case and the string provider are cached singletons.
          case 11:
          return (T) new ListAlarmViewModel(app.appSessionProvider.get(), app.appPreferencesProvider.get(), app.commonInfoStoreProvider.get(), app.settingsHelperProvider.get(), app.ringtoneDataSourceProvider.get(), app.alarmDataSourceProvider.get(), app.localStateRepositoryProvider.get());

          // Three arguments. The RingtoneApi in the middle is rebuilt for each
          // ListCollectionViewModel, while session and string provider are shared.
          case 12:
          return (T) new ListCollectionViewModel(app.appSessionProvider.get(), app.ringtoneDataSourceProvider.get(), app.localStateRepositoryProvider.get());

          // Two arguments: the cached session first and a fresh RingtoneApi second.
          case 13:
          return (T) new ListDetailViewModel(app.appSessionProvider.get(), app.ringtoneDataSourceProvider.get());

          // Five arguments. Only the RingtoneApi is new for each view model; the rest are app
          // singletons.
          case 14:
          return (T) new ListRequestViewModel(app.appSessionProvider.get(), app.appPreferencesProvider.get(), app.commonInfoStoreProvider.get(), app.ringtoneDataSourceProvider.get(), app.eventTrackerProvider.get());

          // The two lazy repositories differ in scope. The category repository is cached in the
          // retained component, while the HomeRepository behind the second lazy is built by case
          // 10 for this view model alone.
          case 15:
          // ListRingtoneViewModel takes a retained repository and a view-model repository, both
          // through DoubleCheck.lazy, followed by five app fields.
          return (T) new ListRingtoneViewModel(DoubleCheck.lazy(retainedComponent.ringtoneListRepositoryProvider), DoubleCheck.lazy(viewModelComponent.libraryRepositoryProvider), app.eventTrackerProvider.get());

          // Because get() is called here, every ListTopPicksViewModel triggers case 10, and with
          // it a new RingtoneApi and a new RingtoneRepositoryImpl, during its own construction.
          case 16:
          // This is the only view model that calls libraryRepositoryProvider.get() directly, so a
          // HomeRepository is built while ListTopPicksViewModel itself is being constructed.
          return (T) new ListTopPicksViewModel(viewModelComponent.libraryRepositoryProvider.get(), app.appSessionProvider.get(), app.appPreferencesProvider.get(), app.commonInfoStoreProvider.get(), app.ringtoneLoaderProvider.get());

          // The first two lazies wrap DoubleCheck-wrapped fields, the retained MoreAppRepository
          // and the singleton ApiRepository, so they resolve to shared instances. The last
          // argument is the StorageRepository from retained case 4.
          case 17:
          // MainViewModel takes fourteen arguments, three of them passed through DoubleCheck.lazy. Keep
          // the order in step with its constructor.
          return (T) new MainViewModel(DoubleCheck.lazy(retainedComponent.homeRepositoryProvider), DoubleCheck.lazy(app.ringtoneRemoteSourceProvider), app.appSessionProvider.get(), app.commonInfoStoreProvider.get(), app.billingManagerProvider.get(), app.appPreferencesProvider.get(), app.ringtoneDataSourceProvider.get(), app.localStateRepositoryProvider.get(), app.ringtoneLoaderProvider.get(), app.billingDatabaseProvider.get(), app.requestRingtoneDataSourceProvider.get(), app.purchasePreferencesProvider.get(), DoubleCheck.lazy(app.templateDataSourceProvider), retainedComponent.deviceRepositoryProvider.get());

          // Three arguments: a new RingtoneApi for each view model plus the cached loader and
          // preferences.
          case 18:
          return (T) new MoodCompanionViewModel(app.ringtoneDataSourceProvider.get(), app.ringtoneLoaderProvider.get(), app.appPreferencesProvider.get());

          // Four arguments. Only the RingtoneApi is built fresh; preferences, string provider and
          // session are shared.
          case 19:
          return (T) new OnboardingViewModel(app.appPreferencesProvider.get(), app.ringtoneDataSourceProvider.get(), app.localStateRepositoryProvider.get(), app.appSessionProvider.get());

          // No dependencies, so this is a plain constructor call with nothing read from any
          // component.
          case 20:
          return (T) new PlayMoodSoundViewModel();

          // Reads singleton case 46 lazily. The retained profileRepositoryProvider, made by the
          // same DaoOnlyRepositoryFactory call in retained case 5, is a different instance and is
          // not passed here.
          case 21:
          return (T) new ProfileViewModel(DoubleCheck.lazy(app.ringtoneRepositoryProvider));

          // Gets the category repository lazily and the detail repository eagerly, both from the
          // retained component, so this view model shares them with the others in the same
          // retained scope.
          case 22:
          return (T) new RelatedListViewModel(DoubleCheck.lazy(retainedComponent.ringtoneListRepositoryProvider), retainedComponent.ringtoneDetailRepositoryProvider.get(), app.appSessionProvider.get());

          // requestRingtoneDataSourceProvider is the DoubleCheck-wrapped side of case 41, so every
          // request-flow view model and MainViewModel share one RequestRingUseCaseImpl.
          case 23:
          return (T) new RequestRingtoneFlowViewModel(app.requestRingtoneDataSourceProvider.get(), app.appPreferencesProvider.get(), app.billingManagerProvider.get(), app.appSessionProvider.get(), app.eventTrackerProvider.get(), app.purchasePreferencesProvider.get());

          // dispatcherProvider supplies the app-wide CoroutineScope from case 44, built once and
          // then cached.
          case 24:
          // This is the only view model that takes a RingtoneRepositoryImpl directly. Because that
          // provider is bare, it gets a new repository separate from the one inside any
          // RingtoneApi.
          return (T) new RingtoneOnboardingViewModel(app.appPreferencesProvider.get(), app.eventTrackerProvider.get(), app.ringtoneLoaderProvider.get(), app.ringtoneRepositoryImplProvider.get(), app.ringtoneDaoProvider.get(), app.userStateManagerProvider.get(), app.dispatcherProvider.get());

          // Nine arguments, context first and AdManager last. All come from cached singletons, so
          // building this view model creates no new repository.
          case 25:
          return (T) new ScreenAiProcessViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.applicationContextModule(app)), app.deviceIdProvider.get(), app.templateDataSourceProvider.get(), app.userStateManagerProvider.get(), app.commonInfoStoreProvider.get(), app.alarmDataSourceProvider.get(), app.appPreferencesProvider.get(), app.eventTrackerProvider.get(), app.adsManagerProvider.get());

          // Within one view model, each Lazy runs case 27 at its first get() and then keeps that
          // SuggestRepository, so SearchResultViewModel and SearchViewModel never share one.
          case 26:
          // SearchResultViewModel and SearchViewModel (case 28) both pass searchRepositoryProvider
          // through DoubleCheck.lazy. The field is a bare provider, so a get() through it in either one
          // runs case 27 again.
          return (T) new SearchResultViewModel(DoubleCheck.lazy(retainedComponent.ringtoneListRepositoryProvider), DoubleCheck.lazy(viewModelComponent.searchRepositoryProvider), app.appSessionProvider.get(), app.userDataManagerProvider.get(), app.ringtoneLoaderProvider.get(), app.appPreferencesProvider.get(), app.eventTrackerProvider.get());

          // Both arguments are cached singletons, so only the SuggestRepository object itself is
          // new on each run of this case.
          case 27:
          // SuggestRepository combines the remote source with SuggestionDao from case 45 of the
          // singleton component.
          return (T) new SuggestRepository(app.ringtoneRemoteSourceProvider.get(), app.searchHistoryDaoProvider.get());

          // Three lazies with three scopes: searchRepositoryProvider and libraryRepositoryProvider
          // are bare view-model providers, while searchSuggestionRepositoryProvider is the
          // retained CategoryRepository from retained case 6.
          case 28:
          return (T) new SearchViewModel(DoubleCheck.lazy(viewModelComponent.searchRepositoryProvider), DoubleCheck.lazy(retainedComponent.searchSuggestionRepositoryProvider), DoubleCheck.lazy(viewModelComponent.libraryRepositoryProvider), app.appSessionProvider.get(), app.appPreferencesProvider.get(), app.ringtoneDataSourceProvider.get(), app.eventTrackerProvider.get());

          // Nine arguments, application context last. dispatcherProvider supplies the cached
          // CoroutineScope from singleton case 44.
          case 29:
          return (T) new SetUpAlarmMoodViewModel(app.alarmDataSourceProvider.get(), app.alarmSchedulerProvider.get(), app.settingsHelperProvider.get(), app.ringtoneLoaderProvider.get(), app.appPreferencesProvider.get(), app.localStateRepositoryProvider.get(), app.dispatcherProvider.get(), app.eventTrackerProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.applicationContextModule(app)));

          // No dependencies, so each get() is a bare constructor call.
          case 30:
          return (T) new SharedNavigationViewModel();

          // A Lazy over the bare ringtoneDataSourceProvider builds one RingtoneApi on its first
          // get() and reuses it for this view model only.
          case 31:
          // SplashViewModel takes fourteen arguments, mixing get() results with two providers
          // passed through DoubleCheck.lazy: the library repository and ringtoneDataSourceProvider.
          // deviceId is a String argument, so its position matters.
          return (T) new SplashViewModel(DoubleCheck.lazy(viewModelComponent.libraryRepositoryProvider), app.adsManagerProvider.get(), app.ringtoneRemoteSourceProvider.get(), retainedComponent.deviceRepositoryProvider.get(), app.appSessionProvider.get(), app.appPreferencesProvider.get(), app.deviceIdProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.applicationContextModule(app)), app.commonInfoStoreProvider.get(), app.billingManagerProvider.get(), app.purchasePreferencesProvider.get(), app.userDataManagerProvider.get(), app.ringtoneLoaderProvider.get(), DoubleCheck.lazy(app.ringtoneDataSourceProvider));

          // topicRepository() runs while this argument is evaluated, so a TopicRepositoryImpl
          // exists as soon as the view model does.
          case 32:
          // TopicViewModel goes through topicRepository() rather than a provider field, so each
          // one gets its own TopicRepositoryImpl.
          return (T) new TopicViewModel(viewModelComponent.topicRepository());

          // Five arguments. deviceId is the cached String from singleton case 11, and context
          // comes straight from the module.
          case 33:
          // UserProfileViewModel takes deviceId as a String, alongside the library repository
          // passed through DoubleCheck.lazy.
          return (T) new UserProfileViewModel(app.appPreferencesProvider.get(), app.deviceIdProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.applicationContextModule(app)), app.appSessionProvider.get(), DoubleCheck.lazy(viewModelComponent.libraryRepositoryProvider));

          // Reached only for ids outside 0 to 33, which no field in this component carries.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * There is one instance per ActivityRetainedComponentBuilder.build(). Every
   * ViewModelComponentImpl created from it, through ActivityComponentImpl.getHiltInternalFactoryFactory()
   * or getViewModelComponentBuilder(), reads these
   * same seven provider fields.
   */
  private static final class ActivityRetainedComponentImpl extends AppActivityRetainedComponent {
    /**
     * All seven fields are DoubleCheck-wrapped in initialize(), so each binding is built at most
     * once per retained component.
     */
    Provider<ActivityRetainedLifecycle> retainedLifecycleProvider;

    /**
     * Typed CategoryDetailRepository and built by case 1. View-model cases 4, 15, 22 and 26 read
     * it lazily.
     */
    Provider<CategoryDetailRepository> ringtoneListRepositoryProvider;

    /**
     * Typed DetailRepository and built by case 2. View-model cases 6, 7 and 22 read it.
     */
    Provider<DetailRepository> ringtoneDetailRepositoryProvider;

    /**
     * Typed MoreAppRepository and built by case 3. View-model cases 8 and 17 read it.
     */
    Provider<MoreAppRepository> homeRepositoryProvider;

    /**
     * Typed StorageRepository and built by case 4. View-model cases 17 and 31 read it eagerly.
     */
    Provider<StorageRepository> deviceRepositoryProvider;

    /**
     * Typed RingtoneRepository and built by case 5.
     */
    Provider<RingtoneRepository> profileRepositoryProvider;

    /**
     * Typed CategoryRepository and built by case 6. View-model case 28 takes it lazily.
     */
    Provider<CategoryRepository> searchSuggestionRepositoryProvider;

    /**
     * Self-reference handed to each SwitchingProvider and to the activity component builders.
     */
    private final ActivityRetainedComponentImpl retainedComponent = this;

    private final AppComponentImpl app;

    ActivityRetainedComponentImpl(AppComponentImpl app,
        SavedStateHandleHolder savedStateHandleHolder) {
      this.app = app;
      // Assigns all seven fields before the constructor returns. Nothing is built yet, since each
      // DoubleCheck defers its case to the first get().
      initialize(savedStateHandleHolder);
    }

    /**
     * All seven are wrapped by DoubleCheck.provider. Here the ids match assignment order, 0 to 6.
     */
    private void initialize(SavedStateHandleHolder savedStateHandleHolder) {
      // The lifecycle is cached like the repositories, so getActivityRetainedLifecycle() returns
      // one object for the life of this component.
      this.retainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<>(app, retainedComponent, 0));
      this.ringtoneListRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(app, retainedComponent, 1));
      this.ringtoneDetailRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(app, retainedComponent, 2));
      this.homeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(app, retainedComponent, 3));
      this.deviceRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(app, retainedComponent, 4));
      this.profileRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(app, retainedComponent, 5));
      this.searchSuggestionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(app, retainedComponent, 6));
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
      // A new builder on each call. Every activity component made from it points at this retained
      // component and so at its cached repositories.
      return new ActivityComponentBuilder(app, retainedComponent);
    }

    /**
     * Only the first call runs case 0; every later call returns the cached lifecycle.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // This returns the case 0 result through the wrapped retainedLifecycleProvider.
      return retainedLifecycleProvider.get();
    }

    /**
     * get() runs the matching case each time it is reached. The seven fields above wrap these
     * providers in DoubleCheck.provider.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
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
        // Valid ids are 0 to 6. Any other id throws AssertionError carrying the id.
        switch (id) {
          // Builds the lifecycle through Hilt's lifecycle module factory. Sharing within the scope
          // comes only from the wrapper on retainedLifecycleProvider.
          case 0:
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          case 1:
          // Building the list repository reads ringtoneDataSourceProvider.get(), so it also builds
          // a new RingtoneApi and a new RingtoneRepositoryImpl.
          return (T) CompositeRepositoryFactory.provideCompositeRepository(app.ringtoneRemoteSourceProvider.get(), app.appPreferencesProvider.get(), app.ringtoneLoaderProvider.get(), app.ringtoneDataSourceProvider.get());

          // DetailRepository combines the cached ApiRepository with the cached RingtoneDao. Both
          // inputs are singletons, so only the repository object is specific to this retained
          // component.
          case 2:
          return (T) DaoRepositoryFactory.provideDaoRepository(app.ringtoneRemoteSourceProvider.get(), app.ringtoneDaoProvider.get());

          // MoreAppRepository takes only the cached ApiRepository from singleton case 0.
          case 3:
          return (T) ApiOnlyRepositoryFactory.provideApiOnlyRepository(app.ringtoneRemoteSourceProvider.get());

          case 4:
          // StorageRepository takes only the application context from the singleton module.
          return (T) ContextRepositoryFactory.provideContextRepository(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.applicationContextModule(app)));

          // Same factory and same RingtoneDao as singleton case 46, but cached separately, so this
          // retained component's RingtoneRepository is a different object from the singleton one.
          case 5:
          return (T) DaoOnlyRepositoryFactory.provideDaoOnlyRepository(app.ringtoneDaoProvider.get());

          // CategoryRepository built from the cached ApiRepository alone. View-model case 28 is
          // the only reader.
          case 6:
          return (T) RepositoryFactory.provideRepository(app.ringtoneRemoteSourceProvider.get());

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * One instance per activity. It defines no bindings, only field injection for activities, the
   * view-model factory and the builders for fragment and view-model components.
   */
  private static final class ActivityComponentImpl extends AppActivityComponent {
    /**
     * Self-reference passed to FragmentComponentBuilder so fragments can forward factory requests
     * back to this component.
     */
    private final ActivityComponentImpl activityComponent = this;

    private final AppComponentImpl app;

    private final ActivityRetainedComponentImpl retainedComponent;

    ActivityComponentImpl(AppComponentImpl app, ActivityRetainedComponentImpl retainedComponent,
        Activity activity) {
      // Only the two parent references are kept; every value injected into an activity is read
      // through them.
      this.app = app;
      this.retainedComponent = retainedComponent;
    }

    /**
     * IAP activities receive only the three BaseIapActivityInjector fields: BillingManager,
     * BillingPreferences and AnalyticsTracker. None of the nine BaseActivityInjector fields is set on
     * them.
     */
    private BaseIapActivity injectBaseIapActivityMembers(BaseIapActivity instance) {
      // IAP activities get direct field assignment instead of BaseActivityInjector helpers. All
      // three values are app-wide singletons.
      instance.billingManager = app.billingManagerProvider.get();
      instance.billingPreferences = app.purchasePreferencesProvider.get();
      instance.eventTrackingManager = app.eventTrackerProvider.get();
      return instance;
    }

    /**
     * Nine BaseActivityInjector calls in a fixed order shared by the BedtimeRinging, Detail, Main,
     * Ringing and Splash helpers. Each value is a cached singleton, so the order only changes
     * which binding gets built first on a cold start.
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

    /**
     * Receives exactly the nine base values and nothing more.
     */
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

    /**
     * Same three fields as injectBaseIapActivityMembers, from the same cached providers.
     */
    private IapCampaignHolidayActivity injectIapCampaignHolidayActivityMembers(IapCampaignHolidayActivity instance) {
      instance.billingManager = app.billingManagerProvider.get();
      instance.billingPreferences = app.purchasePreferencesProvider.get();
      instance.eventTrackingManager = app.eventTrackerProvider.get();
      return instance;
    }

    /**
     * Same three IAP fields. BillingManager and BillingPreferences are the instances every other
     * consumer sees.
     */
    private IapCampaignPremiumActivity injectIapCampaignPremiumActivityMembers(IapCampaignPremiumActivity instance) {
      instance.billingManager = app.billingManagerProvider.get();
      instance.billingPreferences = app.purchasePreferencesProvider.get();
      instance.eventTrackingManager = app.eventTrackerProvider.get();
      return instance;
    }

    /**
     * Same three IAP fields again, with no base activity set.
     */
    private IapSaleOffHolidayActivity injectIapSaleOffHolidayActivityMembers(IapSaleOffHolidayActivity instance) {
      instance.billingManager = app.billingManagerProvider.get();
      instance.billingPreferences = app.purchasePreferencesProvider.get();
      instance.eventTrackingManager = app.eventTrackerProvider.get();
      return instance;
    }

    /**
     * Same three IAP fields as the other holiday activities.
     */
    private IapTryFreeHolidayActivity injectIapTryFreeHolidayActivityMembers(IapTryFreeHolidayActivity instance) {
      instance.billingManager = app.billingManagerProvider.get();
      instance.billingPreferences = app.purchasePreferencesProvider.get();
      instance.eventTrackingManager = app.eventTrackerProvider.get();
      return instance;
    }

    /**
     * Base nine first, then three setters that only MainActivity receives.
     */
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
      // deviceIdProvider (case 11) and appCodeProvider (case 10) are both Provider<String>, so
      // swapping them would still compile. setMobileId takes the device id.
      MainActivityFieldSetters.setMobileId(instance, app.deviceIdProvider.get());
      // NotificationLifecycle from singleton case 32, cached app-wide.
      MainActivityFieldSetters.setNotificationLifecycle(instance, app.notificationLifecycleProvider.get());
      // ringtoneLoaderProvider holds the RingtoneStoreUseCase from case 23, the same instance
      // several fragments receive as ringtoneStore.
      MainActivityFieldSetters.setRingtoneStore(instance, app.ringtoneLoaderProvider.get());
      return instance;
    }

    /**
     * Base nine plus four alarm fields assigned directly.
     */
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
      instance.shakeStateManager = app.shakeProgressProvider.get();
      instance.vibrationManager = app.alarmVibratorProvider.get();
      instance.scheduler = app.alarmSchedulerProvider.get();
      // alarmNotificationHelperProvider is typed AlarmSessionManager and built by case 29, so
      // sessionManager gets that object. The AlarmNotificationHelper of case 47 sits in
      // notificationHelperProvider instead.
      instance.sessionManager = app.alarmNotificationHelperProvider.get();
      return instance;
    }

    /**
     * Base nine only, with no activity-specific fields.
     */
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

    /**
     * getViewModelKeys() builds a new map on each call, so every factory returned here carries its
     * own map with the same 32 keys.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Each call pairs the getViewModelKeys() map with a new ViewModelComponentBuilder tied to this
      // activity's retained component.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilder(app, retainedComponent));
    }

    /**
     * Each activity inject overload forwards to its private helper. Which overload runs depends on
     * the static type of the argument.
     */
    @Override
    public void inject(DetailActivity activity) {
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

    /**
     * BaseIapActivity and the four holiday or premium IAP activities each have an overload, and
     * all five helpers set the same three fields.
     */
    @Override
    public void inject(BaseIapActivity activity) {
      injectBaseIapActivityMembers(activity);
    }

    @Override
    public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
      // The fragment builder receives this activity component, so
      // FragmentComponentImpl.getHiltInternalFactoryFactory() ends up calling this activity's.
      return new FragmentComponentBuilder(app, retainedComponent, activityComponent);
    }

    @Override
    public void inject(IapSaleOffHolidayActivity activity) {
      injectIapSaleOffHolidayActivityMembers(activity);
    }

    @Override
    public void inject(IapCampaignPremiumActivity activity) {
      injectIapCampaignPremiumActivityMembers(activity);
    }

    /**
     * All values are true, so the map serves as a set of class-name keys, which LazyClassKeyMap
     * matches against a requested class by its name.
     */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // The keys here must be the same 32 lazyClassKeyName values used in
      // ViewModelComponentImpl.getHiltViewModelMap(), and the expected size 32 matches that count.
      return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>builderWithExpectedSize(32)
          .put(com.lorbevel.best_ringtone.free2017.ui.ai.AiTemplateViewModelRegistry.viewModelClassName, true)
          .put(com.lorbevel.best_ringtone.free2017.ui.alarm.AlarmViewModelRegistry.alarmViewModelClassName, true)
          .put(com.lorbevel.best_ringtone.free2017.ui.alarm.AlarmWorldCupViewModelRegistry.alarmWorldCupViewModelClassName, true)
          .put("com.lorbevel.best_ringtone.free2017.ui.alarm.BedtimeViewModel", true)
          .put(com.lorbevel.best_ringtone.free2017.ui.main.categorydetail.CategoryDetailViewModelName.viewModelClassName, true)
          .put(com.lorbevel.best_ringtone.free2017.ui.main.collectiondetail.CollectionDetailViewModelName.viewModelClassName, true)
          .put(com.lorbevel.best_ringtone.free2017.ui.detail_artist.DetailArtistViewModelNames.viewModelClassName, true)
          .put("com.lorbevel.best_ringtone.free2017.ui.detail.DetailViewModel", true)
          .put(com.lorbevel.best_ringtone.free2017.ui.dialog.exit.ExitViewModelNameHolder.viewModelClassName, true)
          .put(com.lorbevel.best_ringtone.free2017.ui.main.library.LibraryViewModelName.className, true)
          .put(com.lorbevel.best_ringtone.free2017.ui.main.listalarm.ListAlarmViewModelName.className, true)
          .put(com.lorbevel.best_ringtone.free2017.ui.main.listcollection.ListCollectionViewModelName.className, true)
          .put(com.lorbevel.best_ringtone.free2017.ui.main.listdetail.ListDetailViewModelName.className, true)
          .put(com.lorbevel.best_ringtone.free2017.ui.listrequest.ListRequestViewModelName.viewModelClassName, true)
          .put(com.lorbevel.best_ringtone.free2017.ui.list_ringtone.ListRingtoneViewModelNameHolder.viewModelClassName, true)
          .put("com.lorbevel.best_ringtone.free2017.ui.main.toppicks.ListTopPicksViewModel", true)
          .put(com.lorbevel.best_ringtone.free2017.ui.main.MainViewModelName.viewModelClassName, true)
          .put("com.lorbevel.best_ringtone.free2017.ui.alarm.MoodCompanionViewModel", true)
          .put("com.lorbevel.best_ringtone.free2017.ui.splash.OnboardingViewModel", true)
          .put("com.lorbevel.best_ringtone.free2017.ui.alarm.playsound.PlayMoodSoundViewModel", true)
          .put("com.lorbevel.best_ringtone.free2017.ui.profile.ProfileViewModel", true)
          .put(com.lorbevel.best_ringtone.free2017.ui.detail.listset.RelatedListViewModelNames.viewModelClassName, true)
          .put(com.lorbevel.best_ringtone.free2017.ui.dialog.RequestRingtoneFlowViewModelNameHolder.viewModelClassName, true)
          .put(com.lorbevel.best_ringtone.free2017.ui.splash.preview.ViewModelClassNames.ringtoneOnboardingViewModelClassName, true)
          .put(com.lorbevel.best_ringtone.free2017.ui.ai.ScreenAiProcessViewModelRegistry.screenAiProcessViewModelClassName, true)
          .put("com.lorbevel.best_ringtone.free2017.ui.search.SearchResultViewModel", true)
          .put("com.lorbevel.best_ringtone.free2017.ui.search.SearchViewModel", true)
          .put("com.lorbevel.best_ringtone.free2017.ui.alarm.alarmood.SetUpAlarmMoodViewModel", true)
          .put(com.lorbevel.best_ringtone.free2017.ui.main.SharedNavigationViewModelName.viewModelClassName, true)
          .put("com.lorbevel.best_ringtone.free2017.ui.splash.SplashViewModel", true)
          .put("com.lorbevel.best_ringtone.free2017.ui.detail.TopicViewModel", true)
          .put(com.lorbevel.best_ringtone.free2017.ui.main.UserProfileViewModelName.viewModelClassName, true)
          .build());
    }

    @Override
    public void inject(BedtimeRingingActivity activity) {
      injectBedtimeRingingActivityMembers(activity);
    }

    @Override
    public void inject(IapTryFreeHolidayActivity activity) {
      injectIapTryFreeHolidayActivityMembers(activity);
    }

    @Override
    public void inject(IapCampaignHolidayActivity activity) {
      injectIapCampaignHolidayActivityMembers(activity);
    }

    @Override
    public void inject(RingingActivity activity) {
      injectRingingActivityMembers(activity);
    }

    @Override
    public dagger.hilt.android.internal.builders.ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Unlike getHiltInternalFactoryFactory(), this returns only a new ViewModelComponentBuilder,
      // without the getViewModelKeys() map.
      return new ViewModelComponentBuilder(app, retainedComponent);
    }
  }

  /**
   * One instance per fragment. It owns no providers, reads every value from the app component and
   * hands view-model factory requests to the parent activity component.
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

    /**
     * Each inject overload forwards to one private helper below. Overloads with empty bodies
     * inject nothing.
     */
    @Override
    public void inject(ManageAlarmFragment manageAlarmFragment) {
      injectManageAlarmFragmentMembers(manageAlarmFragment);
    }

    @Override
    public void inject(SetUpAlarmMoodFragment setUpAlarmMoodFragment) {
      injectSetUpAlarmMoodFragmentMembers(setUpAlarmMoodFragment);
    }

    @Override
    public void inject(BedtimeSoundFragment bedtimeSoundFragment) {
      injectBedtimeSoundFragmentMembers(bedtimeSoundFragment);
    }

    @Override
    public void inject(RingtoneOnboardingFragment ringtoneOnboardingFragment) {
      injectRingtoneOnboardingFragmentMembers(ringtoneOnboardingFragment);
    }

    @Override
    public void inject(WorldCupAlarmFragment worldCupAlarmFragment) {
      injectWorldCupAlarmFragmentMembers(worldCupAlarmFragment);
    }

    @Override
    public void inject(FeedbackHardToUseLayoutDialog feedbackHardToUseLayoutDialog) {
      injectFeedbackHardToUseLayoutDialogMembers(feedbackHardToUseLayoutDialog);
    }

    @Override
    public void inject(RingtoneCardFragment ringtoneCardFragment) {
      injectRingtoneCardFragmentMembers(ringtoneCardFragment);
    }

    @Override
    public void inject(DialogUpdateListAlarm dialogUpdateListAlarm) {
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
    public void inject(DialogExplainNotification dialogExplainNotification) {
      injectDialogExplainNotificationMembers(dialogExplainNotification);
    }

    @Override
    public void inject(BedtimePromptFragment bedtimePromptFragment) {
      injectBedtimePromptFragmentMembers(bedtimePromptFragment);
    }

    @Override
    public void inject(RingtoneOfHashtagDialog ringtoneOfHashtagDialog) {
      injectRingtoneOfHashtagDialogMembers(ringtoneOfHashtagDialog);
    }

    @Override
    public void inject(DialogWelcomeAlarm dialogWelcomeAlarm) {
      injectDialogWelcomeAlarmMembers(dialogWelcomeAlarm);
    }

    @Override
    public void injectUserFragment(UserFragment userFragment) {
      injectUserFragmentMembers(userFragment);
    }

    @Override
    public void inject(AlertSaleOffHolidayDialog alertSaleOffHolidayDialog) {
      injectAlertSaleOffHolidayDialogMembers(alertSaleOffHolidayDialog);
    }

    @Override
    public void inject(SetRingSuccessFragment setRingSuccessFragment) {
      injectSetRingSuccessFragmentMembers(setRingSuccessFragment);
    }

    @Override
    public void injectAiTemplateFragment(AiTemplateFragment aiTemplateFragment) {
      injectAiTemplateFragmentMembers(aiTemplateFragment);
    }

    @Override
    public void inject(LoadingMoodFragment loadingMoodFragment) {
      injectLoadingMoodFragmentMembers(loadingMoodFragment);
    }

    @Override
    public void inject(DialogWelcomeUser dialogWelcomeUser) {
      injectDialogWelcomeUserMembers(dialogWelcomeUser);
    }

    @Override
    public void injectListRequestFragment(ListRequestFragment listRequestFragment) {
      injectListRequestFragmentMembers(listRequestFragment);
    }

    @Override
    public void inject(PolicyFragment policyFragment) {
      injectPolicyFragmentMembers(policyFragment);
    }

    @Override
    public void inject(DetailRequestFragment detailRequestFragment) {
      injectDetailRequestFragmentMembers(detailRequestFragment);
    }

    @Override
    public void injectInfoAccountFragment(InfoAccountFragment infoAccountFragment) {
      injectInfoAccountFragmentMembers(infoAccountFragment);
    }

    @Override
    public void inject(DetailFragment detailFragment) {
      injectDetailFragmentMembers(detailFragment);
    }

    @Override
    public void inject(AlarmFragment alarmFragment) {
      injectAlarmFragmentMembers(alarmFragment);
    }

    @Override
    public void inject(OnboardingAgeFragment onboardingAgeFragment) {
      injectOnboardingAgeFragmentMembers(onboardingAgeFragment);
    }

    @Override
    public void inject(InviteSettingSystemNotifyFragment inviteSettingSystemNotifyFragment) {
      injectInviteSettingSystemNotifyFragmentMembers(inviteSettingSystemNotifyFragment);
    }

    @Override
    public void injectListDetailShowFragment(ListDetailShowFragment listDetailShowFragment) {
      injectListDetailShowFragmentMembers(listDetailShowFragment);
    }

    /**
     * Delegates, so a fragment's view models use the activity's key map and are built under the
     * activity's retained component, sharing its repositories.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityComponent.getHiltInternalFactoryFactory();
    }

    @Override
    public void inject(DialogAge dialogAge) {
      injectDialogAgeMembers(dialogAge);
    }

    @Override
    public void inject(DialogPaywallRequestMonthTrial dialogPaywallRequestMonthTrial) {
      injectDialogPaywallRequestMonthTrialMembers(dialogPaywallRequestMonthTrial);
    }

    @Override
    public void inject(DialogConfirmDeleteAccount dialogConfirmDeleteAccount) {
      injectDialogConfirmDeleteAccountMembers(dialogConfirmDeleteAccount);
    }

    @Override
    public void inject(MoodSelectionFragment moodSelectionFragment) {
      injectMoodSelectionFragmentMembers(moodSelectionFragment);
    }

    @Override
    public void inject(IntroFragment introFragment) {
      injectIntroFragmentMembers(introFragment);
    }

    @Override
    public void inject(SetAlarmSuccessFragment setAlarmSuccessFragment) {
      injectSetAlarmSuccessFragmentMembers(setAlarmSuccessFragment);
    }

    @Override
    public void inject(ListRingtoneFragment listRingtoneFragment) {
      injectListRingtoneFragmentMembers(listRingtoneFragment);
    }

    @Override
    public void inject(OnboardingMoodFragment onboardingMoodFragment) {
      injectOnboardingMoodFragmentMembers(onboardingMoodFragment);
    }

    @Override
    public void inject(MoodDetailFragment moodDetailFragment) {
      injectMoodDetailFragmentMembers(moodDetailFragment);
    }

    @Override
    public void inject(NativeFullScreenDialogV2 nativeFullScreenDialogV2) {
      injectNativeFullScreenDialogV2Members(nativeFullScreenDialogV2);
    }

    /**
     * AlertSaleOffDialog holds only the sale-off callback type and has no fields to set; the
     * sale-off alert itself is AlertSaleOffHolidayDialog, injected below.
     */
    @Override
    public void inject(AlertSaleOffDialog alertSaleOffDialog) {
    }

    @Override
    public void injectMoodSoundListFragment(MoodSoundListFragment moodSoundListFragment) {
      injectMoodSoundListFragmentMembers(moodSoundListFragment);
    }

    @Override
    public void inject(AlarmSelectMusicDialog alarmSelectMusicDialog) {
      injectAlarmSelectMusicDialogMembers(alarmSelectMusicDialog);
    }

    @Override
    public void injectScreenAiProcessFragment(ScreenAiProcessFragment screenAiProcessFragment) {
      injectScreenAiProcessFragmentMembers(screenAiProcessFragment);
    }

    @Override
    public void inject(DialogRequestRingtoneFlow dialogRequestRingtoneFlow) {
      injectDialogRequestRingtoneFlowMembers(dialogRequestRingtoneFlow);
    }

    @Override
    public void inject(SearchResultFragment searchResultFragment) {
      injectSearchResultFragmentMembers(searchResultFragment);
    }

    @Override
    public void inject(DownloadRingtoneFragment downloadRingtoneFragment) {
      injectDownloadRingtoneFragmentMembers(downloadRingtoneFragment);
    }

    @Override
    public void inject(RelatedListDetailFragment relatedListDetailFragment) {
      injectRelatedListDetailFragmentMembers(relatedListDetailFragment);
    }

    @Override
    public void inject(DialogExitApp dialogExitApp) {
      injectDialogExitAppMembers(dialogExitApp);
    }

    /**
     * Empty body: an ExplainFullScreenAlarmDialog passed here is left untouched.
     */
    @Override
    public void inject(ExplainFullScreenAlarmDialog explainFullScreenAlarmDialog) {
    }

    @Override
    public void inject(OnboardingCategoryFragment onboardingCategoryFragment) {
      injectOnboardingCategoryFragmentMembers(onboardingCategoryFragment);
    }

    @Override
    public void inject(ProfileFragment profileFragment) {
      injectProfileFragmentMembers(profileFragment);
    }

    @Override
    public void inject(AlarmTimeDialog alarmTimeDialog) {
      injectAlarmTimeDialogMembers(alarmTimeDialog);
    }

    @Override
    public void inject(ListTopPicksFragment listTopPicksFragment) {
      injectListTopPicksFragmentMembers(listTopPicksFragment);
    }

    /**
     * Empty body; DialogSentRequestSuccess receives no fields.
     */
    @Override
    public void inject(DialogSentRequestSuccess dialogSentRequestSuccess) {
    }

    @Override
    public void inject(SearchFragment searchFragment) {
      injectSearchFragmentMembers(searchFragment);
    }

    /**
     * Empty body; nothing is set on this dialog.
     */
    @Override
    public void inject(ExplainShowWhenLockXiaomiDialog explainShowWhenLockXiaomiDialog) {
    }

    /**
     * Empty body; DialogOptionWordCupSet receives no fields.
     */
    @Override
    public void inject(DialogOptionWordCupSet dialogOptionWordCupSet) {
    }

    @Override
    public void inject(FaqFragment faqFragment) {
      injectFaqFragmentMembers(faqFragment);
    }

    /**
     * Empty body; no fields are set.
     */
    @Override
    public void inject(DialogConfirmAdsContentVip dialogConfirmAdsContentVip) {
    }

    /**
     * Empty body; DialogPermissionConfirm receives no fields.
     */
    @Override
    public void inject(DialogPermissionConfirm dialogPermissionConfirm) {
    }

    @Override
    public void inject(DialogConfirmSelect dialogConfirmSelect) {
      injectDialogConfirmSelectMembers(dialogConfirmSelect);
    }

    /**
     * Empty body; nothing is assigned.
     */
    @Override
    public void inject(DialogConfirmNotifyPermission dialogConfirmNotifyPermission) {
    }

    @Override
    public void inject(SettingFragment settingFragment) {
      injectSettingFragmentMembers(settingFragment);
    }

    @Override
    public void inject(DialogExplainFullScreenPermission dialogExplainFullScreenPermission) {
      injectDialogExplainFullScreenPermissionMembers(dialogExplainFullScreenPermission);
    }

    @Override
    public void inject(DetailArtistFragment detailArtistFragment) {
      injectDetailArtistFragmentMembers(detailArtistFragment);
    }

    /**
     * Empty body; ConfirmDeleteAlarmDialog receives no fields.
     */
    @Override
    public void inject(ConfirmDeleteAlarmDialog confirmDeleteAlarmDialog) {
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
    public void inject(PlayMoodSoundFragment playMoodSoundFragment) {
      injectPlayMoodSoundFragmentMembers(playMoodSoundFragment);
    }

    @Override
    public void inject(NativeFullScreenDialog nativeFullScreenDialog) {
      injectNativeFullScreenDialogMembers(nativeFullScreenDialog);
    }

    @Override
    public void injectLibraryFragment(LibraryFragment libraryFragment) {
      injectLibraryFragmentMembers(libraryFragment);
    }

    @Override
    public void inject(LoadingHomeFragment loadingHomeFragment) {
      injectLoadingHomeFragmentMembers(loadingHomeFragment);
    }

    /**
     * Empty body; AlarmSetRepeatDialog receives no fields.
     */
    @Override
    public void inject(AlarmSetRepeatDialog alarmSetRepeatDialog) {
    }

    @Override
    public void inject(DialogAnotherTopic dialogAnotherTopic) {
      injectDialogAnotherTopicMembers(dialogAnotherTopic);
    }

    @Override
    public void inject(DialogPaywallRequestItem dialogPaywallRequestItem) {
      injectDialogPaywallRequestItemMembers(dialogPaywallRequestItem);
    }

    @Override
    public void inject(RequestSuccessFragment requestSuccessFragment) {
      injectRequestSuccessFragmentMembers(requestSuccessFragment);
    }

    @Override
    public void inject(OptionSetRingSuccessFragment optionSetRingSuccessFragment) {
      injectOptionSetRingSuccessFragmentMembers(optionSetRingSuccessFragment);
    }

    /**
     * Empty body; DialogAlarmSetSuccess receives no fields.
     */
    @Override
    public void inject(DialogAlarmSetSuccess dialogAlarmSetSuccess) {
    }

    @Override
    public void injectHomeFragment(HomeFragment homeFragment) {
      injectHomeFragmentMembers(homeFragment);
    }

    @Override
    public void inject(DialogPlayRingRequest dialogPlayRingRequest) {
      injectDialogPlayRingRequestMembers(dialogPlayRingRequest);
    }

    /**
     * Both native full-screen dialogs receive only the AdManager.
     */
    private NativeFullScreenDialog injectNativeFullScreenDialogMembers(NativeFullScreenDialog instance) {
      // AdManager is the cached singleton from case 8, so these dialogs share the manager that
      // activities and fragments use.
      instance.adManager = app.adsManagerProvider.get();
      return instance;
    }

    private NativeFullScreenDialogV2 injectNativeFullScreenDialogV2Members(NativeFullScreenDialogV2 instance) {
      // Same single AdManager assignment as NativeFullScreenDialog.
      instance.adManager = app.adsManagerProvider.get();
      return instance;
    }

    /**
     * The eight BaseFragmentInjector values. Unlike the activity set, fragments get no
     * BillingPreferences here, and each value is a cached singleton.
     */
    private OnboardingAgeFragment injectOnboardingAgeFragmentMembers(OnboardingAgeFragment instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      return instance;
    }

    /**
     * Same eight base setters in the same order as OnboardingAgeFragment.
     */
    private OnboardingCategoryFragment injectOnboardingCategoryFragmentMembers(OnboardingCategoryFragment instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      return instance;
    }

    /**
     * Base eight plus ringtoneStore, the cached RingtoneStoreUseCase from case 23.
     */
    private AiTemplateFragment injectAiTemplateFragmentMembers(AiTemplateFragment instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      instance.ringtoneStore = app.ringtoneLoaderProvider.get();
      return instance;
    }

    /**
     * Base eight only.
     */
    private OnboardingMoodFragment injectOnboardingMoodFragmentMembers(OnboardingMoodFragment instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      return instance;
    }

    /**
     * Same eight values, but preferences, session and tracker are set in a different order from
     * OnboardingAgeFragment. Each setter only stores a cached value, so the resulting fields are
     * identical.
     */
    private AlarmFragment injectAlarmFragmentMembers(AlarmFragment instance) {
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
     * Base eight only.
     */
    private OptionSetRingSuccessFragment injectOptionSetRingSuccessFragmentMembers(OptionSetRingSuccessFragment instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      return instance;
    }

    /**
     * AlarmSelectMusicDialog does not take the base-fragment set. Only these four fields are set,
     * including a RingtoneApi from the bare provider, so each injection builds a new
     * RingtoneApi.
     */
    private AlarmSelectMusicDialog injectAlarmSelectMusicDialogMembers(AlarmSelectMusicDialog instance) {
      AlarmSelectMusicDialogFieldInjector.injectRingtoneUseCase(instance, app.ringtoneDataSourceProvider.get());
      AlarmSelectMusicDialogFieldInjector.injectAppSessionApp(instance, app.appSessionProvider.get());
      // userStateManagerProvider is typed RingtonePlayer and built by case 13, so this setter
      // receives the app-wide player.
      AlarmSelectMusicDialogFieldInjector.injectRingtonePlayer(instance, app.userStateManagerProvider.get());
      AlarmSelectMusicDialogFieldInjector.injectEventTrackingManager(instance, app.eventTrackerProvider.get());
      return instance;
    }

    /**
     * Base eight plus two direct fields.
     */
    private PlayMoodSoundFragment injectPlayMoodSoundFragmentMembers(PlayMoodSoundFragment instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      instance.ringtoneStore = app.ringtoneLoaderProvider.get();
      // appPreferencesNew receives the same RingtonePreferences instance the base set already
      // stored through injectAppPreferences.
      instance.appPreferencesNew = app.appPreferencesProvider.get();
      return instance;
    }

    /**
     * Seven setters and no base set. All values are cached singletons.
     */
    private AlarmTimeDialog injectAlarmTimeDialogMembers(AlarmTimeDialog instance) {
      AlarmTimeDialogFieldInjector.setPreferencesNew(instance, app.appPreferencesProvider.get());
      // alarmDataSourceProvider is the DoubleCheck-wrapped AlarmUseCase, so this dialog shares the
      // AlarmUseCaseIml used by the alarm view models.
      AlarmTimeDialogFieldInjector.setAlarmUseCase(instance, app.alarmDataSourceProvider.get());
      AlarmTimeDialogFieldInjector.setBillingManager(instance, app.billingManagerProvider.get());
      AlarmTimeDialogFieldInjector.setAppSessionApp(instance, app.appSessionProvider.get());
      AlarmTimeDialogFieldInjector.setEventTrackingManager(instance, app.eventTrackerProvider.get());
      AlarmTimeDialogFieldInjector.setScheduler(instance, app.alarmSchedulerProvider.get());
      AlarmTimeDialogFieldInjector.setAdManager(instance, app.adsManagerProvider.get());
      return instance;
    }

    /**
     * Base eight, in the AlarmFragment order.
     */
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
     * Base eight only.
     */
    private ProfileFragment injectProfileFragmentMembers(ProfileFragment instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      return instance;
    }

    /**
     * The sale-off alert receives only BillingManager and BillingPreferences.
     */
    private AlertSaleOffHolidayDialog injectAlertSaleOffHolidayDialogMembers(AlertSaleOffHolidayDialog instance) {
      instance.billingManager = app.billingManagerProvider.get();
      instance.billingPreferences = app.purchasePreferencesProvider.get();
      return instance;
    }

    /**
     * Base eight only.
     */
    private RelatedListDetailFragment injectRelatedListDetailFragmentMembers(RelatedListDetailFragment instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      return instance;
    }

    /**
     * Base eight, in the AlarmFragment order.
     */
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

    /**
     * Base eight only.
     */
    private RequestSuccessFragment injectRequestSuccessFragmentMembers(RequestSuccessFragment instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      return instance;
    }

    /**
     * Base eight only.
     */
    private BedtimeSoundFragment injectBedtimeSoundFragmentMembers(BedtimeSoundFragment instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      return instance;
    }

    /**
     * Base eight only.
     */
    private RingtoneCardFragment injectRingtoneCardFragmentMembers(RingtoneCardFragment instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      return instance;
    }

    /**
     * Base eight only; the fragment's view model gets its repositories separately through the
     * view-model factory.
     */
    private CategoryDetailFragment injectCategoryDetailFragmentMembers(CategoryDetailFragment instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      return instance;
    }

    /**
     * Three direct fields and no base set. ringtonePlayer is the RingtonePlayer from
     * userStateManagerProvider.
     */
    private RingtoneOfHashtagDialog injectRingtoneOfHashtagDialogMembers(RingtoneOfHashtagDialog instance) {
      instance.eventTrackingManager = app.eventTrackerProvider.get();
      instance.ringtonePlayer = app.userStateManagerProvider.get();
      instance.appSessionApp = app.appSessionProvider.get();
      return instance;
    }

    /**
     * Base eight only.
     */
    private CollectionDetailFragment injectCollectionDetailFragmentMembers(CollectionDetailFragment instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      return instance;
    }

    /**
     * Base eight only.
     */
    private RingtoneOnboardingFragment injectRingtoneOnboardingFragmentMembers(RingtoneOnboardingFragment instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      return instance;
    }

    /**
     * Base eight only.
     */
    private DetailArtistFragment injectDetailArtistFragmentMembers(DetailArtistFragment instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      return instance;
    }

    /**
     * Base eight plus one player object.
     */
    private ScreenAiProcessFragment injectScreenAiProcessFragmentMembers(ScreenAiProcessFragment instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      // WaitingPlayer is created with new, not taken from a provider, so each injection gives the
      // fragment its own player.
      instance.waitingRingtonePlayer = new WaitingPlayer();
      return instance;
    }

    /**
     * Base eight plus three direct fields.
     */
    private DetailFragment injectDetailFragmentMembers(DetailFragment instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      instance.ringtoneStore = app.ringtoneLoaderProvider.get();
      // The application context comes straight from the module accessor; no provider field holds
      // it.
      instance.appContext = ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.applicationContextModule(app));
      // BillingPreferences is set here because the base fragment set leaves it out.
      instance.billingPreferences = app.purchasePreferencesProvider.get();
      return instance;
    }

    /**
     * Base eight only.
     */
    private SearchFragment injectSearchFragmentMembers(SearchFragment instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      return instance;
    }

    /**
     * Base eight plus four direct fields.
     */
    private DetailRequestFragment injectDetailRequestFragmentMembers(DetailRequestFragment instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      instance.ringtoneStore = app.ringtoneLoaderProvider.get();
      instance.appContext = ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.applicationContextModule(app));
      // trackingManager gets the same AnalyticsTracker instance the base set stored through
      // injectEventTracker.
      instance.trackingManager = app.eventTrackerProvider.get();
      instance.billingPreferences = app.purchasePreferencesProvider.get();
      return instance;
    }

    /**
     * Base eight only.
     */
    private SearchResultFragment injectSearchResultFragmentMembers(SearchResultFragment instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      return instance;
    }

    /**
     * Base eight only.
     */
    private DialogAge injectDialogAgeMembers(DialogAge instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      return instance;
    }

    /**
     * Base eight only.
     */
    private SetAlarmSuccessFragment injectSetAlarmSuccessFragmentMembers(SetAlarmSuccessFragment instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      return instance;
    }

    /**
     * Only the session is set, with no base set.
     */
    private DialogAnotherTopic injectDialogAnotherTopicMembers(DialogAnotherTopic instance) {
      DialogAnotherTopicFieldInjector.injectAppSessionApp(instance, app.appSessionProvider.get());
      return instance;
    }

    /**
     * Base eight, in the AlarmFragment order.
     */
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

    /**
     * Only BillingPreferences is set.
     */
    private DialogConfirmDeleteAccount injectDialogConfirmDeleteAccountMembers(DialogConfirmDeleteAccount instance) {
      DialogConfirmDeleteAccountFieldInjector.injectBillingPreferences(instance, app.purchasePreferencesProvider.get());
      return instance;
    }

    /**
     * Base eight plus one more preferences reference.
     */
    private SetUpAlarmMoodFragment injectSetUpAlarmMoodFragmentMembers(SetUpAlarmMoodFragment instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      // appPreferencesNew holds the same RingtonePreferences instance as the base preferences
      // field.
      instance.appPreferencesNew = app.appPreferencesProvider.get();
      return instance;
    }

    /**
     * Only the preferences are set.
     */
    private DialogConfirmSelect injectDialogConfirmSelectMembers(DialogConfirmSelect instance) {
      DialogConfirmSelectFieldInjector.injectPreferences(instance, app.appPreferencesProvider.get());
      return instance;
    }

    /**
     * Base eight only.
     */
    private SettingFragment injectSettingFragmentMembers(SettingFragment instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      return instance;
    }

    /**
     * Only the tracker is set.
     */
    private DialogExitApp injectDialogExitAppMembers(DialogExitApp instance) {
      DialogExitAppMembersInjector.injectEventTrackingManager(instance, app.eventTrackerProvider.get());
      return instance;
    }

    /**
     * Base eight only.
     */
    private UserFragment injectUserFragmentMembers(UserFragment instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      return instance;
    }

    /**
     * Only the preferences are set.
     */
    private DialogExplainFullScreenPermission injectDialogExplainFullScreenPermissionMembers(DialogExplainFullScreenPermission instance) {
      DialogExplainFullScreenPermissionFieldInjector.injectPreferences(instance, app.appPreferencesProvider.get());
      return instance;
    }

    /**
     * Base eight plus AlarmManager and a second preferences reference.
     */
    private WorldCupAlarmFragment injectWorldCupAlarmFragmentMembers(WorldCupAlarmFragment instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      // AlarmManager comes from singleton case 33, built from the application context and then
      // cached.
      instance.alarmManager = app.alarmManagerProvider.get();
      instance.appPreferencesNew = app.appPreferencesProvider.get();
      return instance;
    }

    /**
     * Only the preferences are set.
     */
    private DialogExplainNotification injectDialogExplainNotificationMembers(DialogExplainNotification instance) {
      DialogExplainNotificationFieldInjector.injectPreferences(instance, app.appPreferencesProvider.get());
      return instance;
    }

    /**
     * Only BillingManager is set.
     */
    private DialogPaywallRequestItem injectDialogPaywallRequestItemMembers(DialogPaywallRequestItem instance) {
      PaywallRequestItemFieldInjector.setBillingManager(instance, app.billingManagerProvider.get());
      return instance;
    }

    /**
     * BillingManager and preferences, both cached singletons.
     */
    private DialogPaywallRequestMonthTrial injectDialogPaywallRequestMonthTrialMembers(DialogPaywallRequestMonthTrial instance) {
      DialogPaywallRequestMonthTrialFieldInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      DialogPaywallRequestMonthTrialFieldInjector.injectPreferences(instance, app.appPreferencesProvider.get());
      return instance;
    }

    /**
     * Only the tracker is set.
     */
    private DialogPlayRingRequest injectDialogPlayRingRequestMembers(DialogPlayRingRequest instance) {
      DialogPlayRingRequestFieldInjector.injectEventTrackingManager(instance, app.eventTrackerProvider.get());
      return instance;
    }

    /**
     * Four setters and no base set.
     */
    private DialogRequestRingtoneFlow injectDialogRequestRingtoneFlowMembers(
        DialogRequestRingtoneFlow instance) {
      DialogRequestRingtoneFlowFieldInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      DialogRequestRingtoneFlowFieldInjector.injectPreferences(instance, app.appPreferencesProvider.get());
      DialogRequestRingtoneFlowFieldInjector.injectEventTrackingManager(instance, app.eventTrackerProvider.get());
      DialogRequestRingtoneFlowFieldInjector.injectAppSessionApp(instance, app.appSessionProvider.get());
      return instance;
    }

    /**
     * Only the tracker is set.
     */
    private DialogUpdateListAlarm injectDialogUpdateListAlarmMembers(DialogUpdateListAlarm instance) {
      DialogUpdateListAlarmFieldInjector.injectEventTrackingManager(instance, app.eventTrackerProvider.get());
      return instance;
    }

    /**
     * Tracker and preferences, no base set.
     */
    private DialogWelcomeAlarm injectDialogWelcomeAlarmMembers(DialogWelcomeAlarm instance) {
      DialogWelcomeAlarmFieldInjector.injectEventTrackingManager(instance, app.eventTrackerProvider.get());
      DialogWelcomeAlarmFieldInjector.injectPreferences(instance, app.appPreferencesProvider.get());
      return instance;
    }

    /**
     * DialogWelcomeUser gets the full base eight, unlike most dialogs here, which get between one
     * and seven fields.
     */
    private DialogWelcomeUser injectDialogWelcomeUserMembers(DialogWelcomeUser instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      return instance;
    }

    /**
     * Base eight only.
     */
    private DownloadRingtoneFragment injectDownloadRingtoneFragmentMembers(DownloadRingtoneFragment instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      return instance;
    }

    /**
     * Base eight only.
     */
    private FaqFragment injectFaqFragmentMembers(FaqFragment instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      return instance;
    }

    /**
     * Only the preferences are set.
     */
    private FeedbackHardToUseLayoutDialog injectFeedbackHardToUseLayoutDialogMembers(FeedbackHardToUseLayoutDialog instance) {
      FeedbackHardToUseLayoutDialogMembersInjector.injectPreferencesNew(instance, app.appPreferencesProvider.get());
      return instance;
    }

    /**
     * Base eight plus two fields set through HomeFragmentFieldSetters.
     */
    private HomeFragment injectHomeFragmentMembers(HomeFragment instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      // Same RingtoneStoreUseCase instance as the other ringtoneStore fields, from case 23.
      HomeFragmentFieldSetters.setRingtoneStore(instance, app.ringtoneLoaderProvider.get());
      HomeFragmentFieldSetters.setBillingPreferences(instance, app.purchasePreferencesProvider.get());
      return instance;
    }

    /**
     * Base eight only.
     */
    private InfoAccountFragment injectInfoAccountFragmentMembers(InfoAccountFragment instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      return instance;
    }

    /**
     * Base eight only.
     */
    private IntroFragment injectIntroFragmentMembers(IntroFragment instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      return instance;
    }

    /**
     * Base eight plus one preferences reference.
     */
    private InviteSettingSystemNotifyFragment injectInviteSettingSystemNotifyFragmentMembers(InviteSettingSystemNotifyFragment instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      // The same RingtonePreferences instance again, set through the fragment's own injector.
      InviteSettingSystemNotifyFragmentMembersInjector.injectAppPreferencesNew(instance, app.appPreferencesProvider.get());
      return instance;
    }

    /**
     * Base eight only.
     */
    private LibraryFragment injectLibraryFragmentMembers(LibraryFragment instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      return instance;
    }

    /**
     * Base eight only.
     */
    private ListAlarmFragment injectListAlarmFragmentMembers(ListAlarmFragment instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      return instance;
    }

    /**
     * Base eight only.
     */
    private ListCollectionFragment injectListCollectionFragmentMembers(ListCollectionFragment instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      return instance;
    }

    /**
     * Base eight only.
     */
    private ListDetailShowFragment injectListDetailShowFragmentMembers(ListDetailShowFragment instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      return instance;
    }

    /**
     * Base eight only.
     */
    private ListRequestFragment injectListRequestFragmentMembers(ListRequestFragment instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      return instance;
    }

    /**
     * Base eight plus the ringtone store.
     */
    private ListRingtoneFragment injectListRingtoneFragmentMembers(ListRingtoneFragment instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      // The cached loader from case 23, shared with MainActivity and the other fragments that hold
      // a ringtoneStore.
      ListRingtoneFragmentMembersInjector.injectRingtoneStore(instance, app.ringtoneLoaderProvider.get());
      return instance;
    }

    /**
     * Base eight only.
     */
    private ListTopPicksFragment injectListTopPicksFragmentMembers(ListTopPicksFragment instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      return instance;
    }

    /**
     * Base eight only.
     */
    private LoadingHomeFragment injectLoadingHomeFragmentMembers(LoadingHomeFragment instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      return instance;
    }

    /**
     * Base eight only.
     */
    private LoadingMoodFragment injectLoadingMoodFragmentMembers(LoadingMoodFragment instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      return instance;
    }

    /**
     * Base eight plus AlarmManager and a second preferences reference, the same pair
     * WorldCupAlarmFragment gets.
     */
    private ManageAlarmFragment injectManageAlarmFragmentMembers(ManageAlarmFragment instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      // The cached AlarmManager from case 33.
      instance.alarmManager = app.alarmManagerProvider.get();
      instance.appPreferencesNew = app.appPreferencesProvider.get();
      return instance;
    }

    /**
     * Base eight only.
     */
    private MoodDetailFragment injectMoodDetailFragmentMembers(MoodDetailFragment instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      return instance;
    }

    /**
     * Base eight only.
     */
    private MoodSelectionFragment injectMoodSelectionFragmentMembers(MoodSelectionFragment instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      return instance;
    }

    /**
     * Base eight only.
     */
    private MoodSoundListFragment injectMoodSoundListFragmentMembers(MoodSoundListFragment instance) {
      BaseFragmentInjector.injectAdsManager(instance, app.adsManagerProvider.get());
      BaseFragmentInjector.injectEventTracker(instance, app.eventTrackerProvider.get());
      BaseFragmentInjector.injectAppSession(instance, app.appSessionProvider.get());
      BaseFragmentInjector.injectAppPreferences(instance, app.appPreferencesProvider.get());
      BaseFragmentInjector.injectUserStateManager(instance, app.userStateManagerProvider.get());
      BaseFragmentInjector.injectCommonInfoStore(instance, app.commonInfoStoreProvider.get());
      BaseFragmentInjector.injectBillingManager(instance, app.billingManagerProvider.get());
      BaseFragmentInjector.injectUserDataManager(instance, app.userDataManagerProvider.get());
      return instance;
    }
  }

  /**
   * One instance per service. It reads every value from app, so services share the same alarm and
   * session singletons as receivers and activities.
   */
  private static final class ServiceComponentImpl extends AppServiceComponent {
    private final ServiceComponentImpl serviceComponent = this;

    private final AppComponentImpl app;

    ServiceComponentImpl(AppComponentImpl app, Service service) {
      this.app = app;
    }

    private AlarmRingingService injectAlarmRingingServiceMembers(AlarmRingingService instance) {
      // Seven alarm fields, all cached singletons.
      instance.alarmRepository = app.alarmRepositoryProvider.get();
      instance.alarmSoundPlayer = app.alarmSoundPlayerProvider.get();
      instance.alarmVibrator = app.alarmVibratorProvider.get();
      // alarmNotificationHelper gets the AlarmNotificationHelper from notificationHelperProvider
      // (case 47). sessionManager below gets the AlarmSessionManager held by
      // alarmNotificationHelperProvider (case 29).
      instance.alarmNotificationHelper = app.notificationHelperProvider.get();
      instance.alarmScheduler = app.alarmSchedulerProvider.get();
      instance.sessionManager = app.alarmNotificationHelperProvider.get();
      // ShakeProgress is cached, so this service and RingingActivity hold the same instance.
      instance.shakeProgress = app.shakeProgressProvider.get();
      return instance;
    }

    /**
     * Three fields, all cached singletons.
     */
    private FirebaseNotificationService injectFirebaseNotificationServiceMembers(FirebaseNotificationService instance) {
      instance.appSessionApp = app.appSessionProvider.get();
      instance.preferencesNew = app.appPreferencesProvider.get();
      // handler receives the AdManager from case 8.
      instance.handler = app.adsManagerProvider.get();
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
   * Root component. It holds the singleton bindings, which DoubleCheck.provider builds at most
   * once each even when first get() calls race, plus a few bare providers that build a new object
   * on every get().
   */
  private static final class AppComponentImpl extends AppSingletonComponent {
    /**
     * Bare provider (see initialize). Read lazily by case 23, directly by cases 34 and 41, and by
     * view-model case 24.
     */
    Provider<RingtoneRepositoryImpl> ringtoneRepositoryImplProvider;

    /**
     * Typed RingtoneStoreUseCase and built by case 23, then cached.
     */
    Provider<RingtoneStoreUseCase> ringtoneLoaderProvider;

    Provider<AlarmDao> alarmDaoProvider;

    Provider<AlarmRepository> alarmRepositoryProvider;

    Provider<AlarmScheduler> alarmSchedulerProvider;

    /**
     * Typed AlarmSessionManager and built by case 29.
     */
    Provider<AlarmSessionManager> alarmNotificationHelperProvider;

    Provider<AlarmSoundPlayer> alarmSoundPlayerProvider;

    /**
     * Typed AlarmVibrator and built by case 31.
     */
    Provider<AlarmVibrator> alarmVibratorProvider;

    Provider<NotificationLifecycle> notificationLifecycleProvider;

    Provider<AlarmManager> alarmManagerProvider;

    /**
     * Typed RingtoneApi and bare, so each get() runs case 34.
     */
    Provider<RingtoneApi> ringtoneDataSourceProvider;

    /**
     * Bare side of the AlarmUseCase pair. Each get() through it runs case 35 and builds a new
     * object.
     */
    Provider<AlarmUseCaseIml> alarmDataSourceImplProvider;

    /**
     * Wrapped side of the pair, holding one AlarmUseCaseIml for the app.
     */
    Provider<AlarmUseCase> alarmDataSourceProvider;

    Provider<AiRingDao> downloadDaoProvider;

    Provider<MusicRepositoryImpl> downloadRepositoryProvider;

    Provider<MusicService> templateDataSourceProvider;

    /**
     * Typed Downloader and built by case 39.
     */
    Provider<Downloader> settingsHelperProvider;

    /**
     * Bare ContextStringProvider provider for case 40.
     */
    Provider<ContextStringProvider> localStateRepositoryImplProvider;

    /**
     * Wrapped side of case 40, the one every consumer here reads.
     */
    Provider<StringProvider> localStateRepositoryProvider;

    Provider<PendingRequestDao> requestDaoProvider;

    Provider<RequestRingApi> requestLocalRepositoryProvider;

    /**
     * Bare side of case 41.
     */
    Provider<RequestRingUseCaseImpl> requestRingtoneDataSourceImplProvider;

    /**
     * Wrapped side of case 41, the one view models read.
     */
    Provider<RingRemoteSource> requestRingtoneDataSourceProvider;

    /**
     * CoroutineScope from case 44, cached app-wide.
     */
    Provider<CoroutineScope> dispatcherProvider;

    Provider<SuggestionDao> searchHistoryDaoProvider;

    Provider<AppDatabase> appDatabaseProvider;

    Provider<CacheDao> apiLogDaoProvider;

    /**
     * Moshi shared by Retrofit (case 2), MusicService (case 36) and the request repository (case
     * 42).
     */
    Provider<Moshi> moshiProvider;

    Provider<Retrofit> retrofitProvider;

    Provider<ApiService> apiServiceProvider;

    Provider<RingtonePreferences> appPreferencesProvider;

    /**
     * ApiRepository from case 0, read by many view models, repositories and the retained cases.
     */
    Provider<ApiRepository> ringtoneRemoteSourceProvider;

    Provider<RingtoneDao> ringtoneDaoProvider;

    /**
     * App code String from case 10. It has the same type as the device id, so argument positions
     * must be kept straight.
     */
    Provider<String> appCodeProvider;

    /**
     * Device id String from case 11, derived from the application context.
     */
    Provider<String> deviceIdProvider;

    Provider<AnalyticsTracker> eventTrackerProvider;

    Provider<AdManager> adsManagerProvider;

    Provider<AppSessionApp> appSessionProvider;

    Provider<MetricsLoggerHelper> userDataManagerProvider;

    /**
     * Typed RingtonePlayer and built by case 13.
     */
    Provider<RingtonePlayer> userStateManagerProvider;

    /**
     * ConfigManager<CommonInfo> from case 15.
     */
    Provider<ConfigManager<CommonInfo>> commonInfoStoreProvider;

    /**
     * Billing key String from case 18, read only by case 17.
     */
    Provider<String> billingKeyProvider;

    Provider<BillingPreferences> purchasePreferencesProvider;

    Provider<ApiClientRetrofitIap> apiClientRetrofitIapProvider;

    Provider<BillingDatabase> billingDatabaseProvider;

    Provider<IapRepository> iapApiServiceProvider;

    Provider<IapUseCase> iapRemoteDataSourceProvider;

    /**
     * BillingManager from case 16, whose first get() builds the whole IAP chain.
     */
    Provider<BillingManager> billingManagerProvider;

    Provider<Gson> gsonProvider;

    Provider<RingtoneRepository> ringtoneRepositoryProvider;

    Provider<AlarmNotificationHelper> notificationHelperProvider;

    Provider<ShakeProgress> shakeProgressProvider;

    /**
     * Self-reference handed to every SwitchingProvider and child builder.
     */
    private final AppComponentImpl singletonComponent = this;

    /**
     * Module passed from Builder, read by every case that needs the context or the application.
     */
    private final ApplicationContextModule applicationContextModule;

    AppComponentImpl(ApplicationContextModule applicationContextModule) {
      // Stored before initialize runs. No case runs during initialization, but any later get()
      // reads the module through the static accessor.
      this.applicationContextModule = applicationContextModule;
      initialize(applicationContextModule);
      initialize2(applicationContextModule);
    }

    /**
     * Static accessor handed to Hilt's context and application factories by many cases.
     */
    static ApplicationContextModule applicationContextModule(AppComponentImpl component) {
      return component.applicationContextModule;
    }

    private void initialize(ApplicationContextModule applicationContextModule) {
      // Assignment order follows neither dependency order nor id order. That works because a
      // SwitchingProvider reads other fields only when its get() runs, after both initialize
      // methods have finished.
      this.appDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, 4));
      this.apiLogDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, 3));
      this.moshiProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, 5));
      this.retrofitProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, 2));
      this.apiServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, 1));
      this.appPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, 6));
      // ApiRepository happens to be assigned after its inputs here, but as noted above that order
      // is not required.
      this.ringtoneRemoteSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, 0));
      this.ringtoneDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, 7));
      this.appCodeProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, 10));
      this.deviceIdProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, 11));
      this.eventTrackerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, 9));
      this.adsManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, 8));
      this.appSessionProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, 12));
      this.userDataManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, 14));
      this.userStateManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, 13));
      this.commonInfoStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, 15));
      this.billingKeyProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, 18));
      this.purchasePreferencesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, 19));
      this.apiClientRetrofitIapProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, 17));
      this.billingDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, 20));
      this.iapApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, 22));
      this.iapRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, 21));
      this.billingManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, 16));
      this.gsonProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, 25));
      // Unlike the fields above it, this provider is not wrapped by DoubleCheck.provider. Every get() runs
      // case 24 again and returns a new RingtoneRepositoryImpl. Cases 34 and 41 and
      // RingtoneOnboardingViewModel (view-model case 24) each build their own.
      this.ringtoneRepositoryImplProvider = new SwitchingProvider<>(singletonComponent, 24);
    }

    private void initialize2(ApplicationContextModule applicationContextModule) {
      // ringtoneLoaderProvider lives in initialize2 even though its id 23 is lower than ids
      // assigned in initialize; ids only pick switch cases.
      this.ringtoneLoaderProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, 23));
      this.alarmDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, 27));
      this.alarmRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, 26));
      this.alarmSchedulerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, 28));
      this.alarmNotificationHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, 29));
      this.alarmSoundPlayerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, 30));
      this.alarmVibratorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, 31));
      this.notificationLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, 32));
      this.alarmManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, 33));
      // This is also a bare SwitchingProvider, so every get() constructs a new RingtoneApi.
      // Case 34 in turn calls ringtoneRepositoryImplProvider.get(), so each RingtoneApi
      // also comes with a new RingtoneRepositoryImpl. For example, building AlarmViewModel and
      // then DetailViewModel yields two RingtoneApi objects and two RingtoneRepositoryImpl
      // objects.
      this.ringtoneDataSourceProvider = new SwitchingProvider<>(singletonComponent, 34);
      // The inner assignment stores the bare provider in alarmDataSourceImplProvider, and
      // alarmDataSourceProvider holds it wrapped by DoubleCheck.provider. Both lead to case 35. Every consumer
      // in this file reads alarmDataSourceProvider. A get() on the Impl field goes straight to
      // case 35 and constructs a new AlarmUseCaseIml each time.
      this.alarmDataSourceProvider = DoubleCheck.provider((Provider) (this.alarmDataSourceImplProvider = new SwitchingProvider<>(singletonComponent, 35)));
      this.downloadDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, 38));
      this.downloadRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, 37));
      this.templateDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, 36));
      this.settingsHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, 39));
      // Same pattern as alarmDataSourceProvider: the bare ContextStringProvider provider stays in
      // the Impl field, and the wrapped one, cast to a raw Provider, is what consumers read as
      // StringProvider.
      this.localStateRepositoryProvider = DoubleCheck.provider((Provider) (this.localStateRepositoryImplProvider = new SwitchingProvider<>(singletonComponent, 40)));
      this.requestDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, 43));
      this.requestLocalRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, 42));
      // Same pattern for case 41. The cached RequestRingUseCaseImpl keeps the one
      // RingtoneRepositoryImpl built during its first construction.
      this.requestRingtoneDataSourceProvider = DoubleCheck.provider((Provider) (this.requestRingtoneDataSourceImplProvider = new SwitchingProvider<>(singletonComponent, 41)));
      // Cached, so every consumer gets the same CoroutineScope.
      this.dispatcherProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, 44));
      this.searchHistoryDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, 45));
      // Singleton RingtoneRepository from case 46, separate from the retained
      // profileRepositoryProvider.
      this.ringtoneRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, 46));
      this.notificationHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, 47));
      this.shakeProgressProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, 48));
    }

    /**
     * Receivers get direct field assignment from the singleton component; no child component is
     * built for them.
     */
    private AlarmDismissReceiver injectAlarmDismissReceiverMembers(AlarmDismissReceiver instance) {
      instance.repository = singletonComponent.alarmRepositoryProvider.get();
      instance.scheduler = singletonComponent.alarmSchedulerProvider.get();
      instance.sessionManager = singletonComponent.alarmNotificationHelperProvider.get();
      return instance;
    }

    /**
     * Same three fields as the dismiss receiver.
     */
    private AlarmReceiver injectAlarmReceiverMembers(AlarmReceiver instance) {
      instance.repository = singletonComponent.alarmRepositoryProvider.get();
      instance.scheduler = singletonComponent.alarmSchedulerProvider.get();
      instance.sessionManager = singletonComponent.alarmNotificationHelperProvider.get();
      return instance;
    }

    /**
     * Scheduler and session manager only, with no repository.
     */
    private AlarmSnoozeReceiver injectAlarmSnoozeReceiverMembers(AlarmSnoozeReceiver instance) {
      instance.scheduler = singletonComponent.alarmSchedulerProvider.get();
      instance.sessionManager = singletonComponent.alarmNotificationHelperProvider.get();
      return instance;
    }

    /**
     * Every setter gets a DoubleCheck.lazy wrapper, so injecting the application builds none of
     * these singletons. Each is built on its Lazy's first get(), and because the fields are
     * DoubleCheck-wrapped, the Lazy yields the same instance the rest of the graph uses.
     */
    private MainApp injectMainAppMembers(MainApp instance) {
      MainAppInjector.setTpMetricsLoggerHelper(instance, DoubleCheck.lazy(singletonComponent.userDataManagerProvider));
      MainAppInjector.setApiClient(instance, DoubleCheck.lazy(singletonComponent.ringtoneRemoteSourceProvider));
      MainAppInjector.setEventTrackingManager(instance, DoubleCheck.lazy(singletonComponent.eventTrackerProvider));
      MainAppInjector.setPreferencesNew(instance, DoubleCheck.lazy(singletonComponent.appPreferencesProvider));
      MainAppInjector.setAdManagerLib(instance, DoubleCheck.lazy(singletonComponent.adsManagerProvider));
      MainAppInjector.setConfigManager(instance, DoubleCheck.lazy(singletonComponent.commonInfoStoreProvider));
      MainAppInjector.setAppSessionApp(instance, DoubleCheck.lazy(singletonComponent.appSessionProvider));
      MainAppInjector.setBillingManager(instance, DoubleCheck.lazy(singletonComponent.billingManagerProvider));
      MainAppInjector.setRingtonePlayer(instance, DoubleCheck.lazy(singletonComponent.userStateManagerProvider));
      MainAppInjector.setRingtoneStore(instance, DoubleCheck.lazy(singletonComponent.ringtoneLoaderProvider));
      MainAppInjector.setRingtoneDao(instance, DoubleCheck.lazy(singletonComponent.ringtoneDaoProvider));
      return instance;
    }

    @Override
    public void injectAlarmReceiver(AlarmReceiver alarmReceiver) {
      injectAlarmReceiverMembers(alarmReceiver);
    }

    @Override
    public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
      // Each call returns a new builder bound to this component.
      return new ServiceComponentBuilder(singletonComponent);
    }

    /**
     * getAlarmScheduler(), getBillingPreferences() and getAlarmRepository() hand out bindings directly to
     * callers that are not injected members. They read the same fields the injectors use.
     */
    @Override
    public AlarmScheduler getAlarmScheduler() {
      // The first call may build the scheduler; later calls return the cached one.
      return alarmSchedulerProvider.get();
    }

    @Override
    public void injectMainApp(MainApp mainApp) {
      injectMainAppMembers(mainApp);
    }

    @Override
    public BillingPreferences getBillingPreferences() {
      // The cached BillingPreferences from case 19.
      return purchasePreferencesProvider.get();
    }

    @Override
    public AlarmRepository getAlarmRepository() {
      // The cached AlarmRepository from case 26. Its first get() also builds AlarmDao and, if not
      // yet built, AppDatabase.
      return alarmRepositoryProvider.get();
    }

    @Override
    public void injectAlarmDismissReceiver(AlarmDismissReceiver alarmDismissReceiver) {
      injectAlarmDismissReceiverMembers(alarmDismissReceiver);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Always an empty immutable set.
      return ImmutableSet.of();
    }

    @Override
    public void injectAlarmSnoozeReceiver(AlarmSnoozeReceiver alarmSnoozeReceiver) {
      injectAlarmSnoozeReceiverMembers(alarmSnoozeReceiver);
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call returns a new retained builder. Every retained component built from one app
      // component shares its singletons.
      return new ActivityRetainedComponentBuilder(singletonComponent);
    }

    /**
     * No field backs this method, so each call runs the OkHttpClient factory again with the
     * current CacheDao. Case 2 (Retrofit) and case 37 (MusicRepositoryImpl) each call it, so those
     * two receive the results of separate factory calls.
     */
    OkHttpClient okHttpClient() {
      // apiLogDaoProvider is cached, so every client is built around the same CacheDao.
      return OkHttpClientFactory.provideOkHttpClient(apiLogDaoProvider.get());
    }

    /**
     * The id is fixed at construction. Every get() runs the matching case again; any reuse of
     * results comes only from the DoubleCheck.provider wrapping applied in initialize() and initialize2().
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl app;

      /**
       * Selects the switch case; ids 0 to 48 are valid.
       */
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
        // okHttpClient() needs CacheDao (3), which needs AppDatabase (4), so one get() on
        // ringtoneRemoteSourceProvider can run six cases. No case reaches itself through its
        // dependencies; a new binding must keep that so.
        switch (id) {
          // ApiRepository from the cached ApiService and the RingtonePreferences of case 6.
          case 0:
          return (T) ApiRepositoryFactory.provideApiRepository(app.apiServiceProvider.get(), app.appPreferencesProvider.get());

          // ApiService from the cached Retrofit.
          case 1:
          return (T) ApiServiceFactory.provideApiService(app.retrofitProvider.get());

          // The client comes from okHttpClient(), which has no cache of its own. Retrofit itself
          // is cached, so this case runs once.
          case 2:
          return (T) RetrofitFactory.provideRetrofit(app.okHttpClient(), app.moshiProvider.get());

          // CacheDao from the cached AppDatabase.
          case 3:
          return (T) AppDatabaseDaoFactory.provideDatabaseDao(app.appDatabaseProvider.get());

          case 4:
          // AppDatabase alone reads the module through provideApplication; every other case uses
          // provideContext.
          // Cases 3, 7, 27, 38, 43 and 45 all derive their DAOs from this one appDatabaseProvider
          // field.
          return (T) AppDatabaseFactory.provideAppDatabase(ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponentImpl.applicationContextModule(app)));

          // Moshi needs no inputs.
          case 5:
          return (T) MoshiFactory.provideMoshi();

          // RingtonePreferences built from the application context only.
          case 6:
          return (T) ContextTrackerFactory.provideTracker(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.applicationContextModule(app)));

          // RingtoneDao from the cached AppDatabase.
          case 7:
          return (T) DaoFactory.provideDao(app.appDatabaseProvider.get());

          case 8:
          // AdManager needs the AnalyticsTracker, so case 9 is asked for before this constructor
          // runs. provideContentGroupType() is called inline here and again in case 9, once per
          // construction; no field holds its result.
          return (T) TrackingEventFactory.provideTrackingEvent(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.applicationContextModule(app)), app.eventTrackerProvider.get(), ContentGroupTypeFactory.provideContentGroupType(),
              app.appCodeProvider.get(), app.deviceIdProvider.get());

          // AnalyticsTracker from the context, two inline factory values, then appCode and
          // deviceId in that order.
          case 9:
          return (T) ContentEventFactory.provideContentEvent(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.applicationContextModule(app)), ContentTypeFactory.provideContentType(),
              ContentGroupTypeFactory.provideContentGroupType(), app.appCodeProvider.get(), app.deviceIdProvider.get());

          // App code String with no inputs. It is cached, so every reader sees one value.
          case 10:
          return (T) StringConstantFactory.provideStringConstant();

          // Device id String derived from the context and cached after its first computation.
          case 11:
          return (T) ContextCacheFactory.provideFromContext(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.applicationContextModule(app)));

          // AppSessionApp needs no inputs.
          case 12:
          return (T) AppSessionFactory.provideAppSession();

          case 13:
          // RingtonePlayer takes AppSessionApp from case 12 and MetricsLoggerHelper from case 14.
          // Case 14 reads the same appSessionProvider field, so both reach the session binding
          // through one field.
          return (T) AppSessionRepositoryFactory.provideAppSessionRepository(app.appSessionProvider.get(), app.userDataManagerProvider.get());

          // MetricsLoggerHelper from the context, appCode and the cached session.
          case 14:
          return (T) SessionConfigFactory.provideSessionConfig(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.applicationContextModule(app)), app.appCodeProvider.get(), app.appSessionProvider.get());

          // ConfigManager<CommonInfo> from the context and the tracker, so its first build also
          // builds the tracker.
          case 15:
          return (T) CommonInfoFactory.provideCommonInfo(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.applicationContextModule(app)), app.eventTrackerProvider.get());

          case 16:
          // BillingManager pulls in the whole IAP chain. Case 17 needs the billing key (18) and
          // purchase preferences (19), and case 21 needs IapRepository (22), which needs case 17
          // again. apiClientRetrofitIapProvider is therefore read twice while building one
          // BillingManager: once directly and once through iapApiServiceProvider.
          return (T) IapPurchaseFactory.provideIapPurchase(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.applicationContextModule(app)), app.apiClientRetrofitIapProvider.get(), app.purchasePreferencesProvider.get(),
              app.billingDatabaseProvider.get(), app.appCodeProvider.get(), app.deviceIdProvider.get(), app.iapRemoteDataSourceProvider.get());

          // IAP client from context, appCode, deviceId, billing key and BillingPreferences, in
          // that order. Three of these are Strings.
          case 17:
          return (T) IapApiClientFactory.provideIapApiClient(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.applicationContextModule(app)), app.appCodeProvider.get(), app.deviceIdProvider.get(),
              app.billingKeyProvider.get(), app.purchasePreferencesProvider.get());

          // Billing key String from the context.
          case 18:
          return (T) ContextStringFactory.provideContextString(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.applicationContextModule(app)));

          // BillingPreferences from the context.
          case 19:
          return (T) ContextAnalyticsFactory.provideAnalytics(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.applicationContextModule(app)));

          // BillingDatabase from the context. Case 24 reads it for every RingtoneRepositoryImpl.
          case 20:
          return (T) BillingDatabaseFactory.provideBillingDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.applicationContextModule(app)));

          // IapUseCase from the IapRepository of case 22.
          case 21:
          return (T) BillingRepositoryFactory.provideBillingRepository(app.iapApiServiceProvider.get());

          // IapRepository from the cached IAP client of case 17.
          case 22:
          return (T) IapClientFactory.provideIapClient(app.apiClientRetrofitIapProvider.get());

          case 23:
          // The loader receives ringtoneRepositoryImplProvider passed through DoubleCheck.lazy rather than
          // a get() result, unlike case 34, which calls get() on the same field.
          return (T) new RingtoneStoreUseCase(DoubleCheck.<RingtoneApi2>lazy((Provider<RingtoneApi2>) (Provider) app.ringtoneRepositoryImplProvider));

          case 24:
          // Building a RingtoneRepositoryImpl reads billingDatabaseProvider as well as the API and
          // Gson fields. Every RingtoneApi and RequestRingUseCaseImpl construction
          // therefore touches the billing database binding too.
          return (T) new RingtoneRepositoryImpl(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.applicationContextModule(app)), app.apiServiceProvider.get(), app.gsonProvider.get(), app.billingDatabaseProvider.get(), app.appPreferencesProvider.get());

          // Gson needs no inputs.
          case 25:
          return (T) GsonFactory.provideGson();

          // AlarmRepository from the context and the AlarmDao of case 27.
          case 26:
          return (T) ContextDaoRepositoryFactory.provideContextDaoRepository(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.applicationContextModule(app)), app.alarmDaoProvider.get());

          // AlarmDao from the cached AppDatabase.
          case 27:
          return (T) EntityDaoFactory.provideEntityDao(app.appDatabaseProvider.get());

          // AlarmScheduler from the context only.
          case 28:
          return (T) ContextRepositoryProviderFactory.provideContextRepositoryProvider(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.applicationContextModule(app)));

          case 29:
          // AlarmSessionManager and AlarmSoundPlayer (case 30) are constructed directly here
          // rather than through a module factory. Only the helper takes the application context.
          return (T) new AlarmSessionManager(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.applicationContextModule(app)));

          // No inputs.
          case 30:
          return (T) new AlarmSoundPlayer();

          // AlarmVibrator from the context.
          case 31:
          return (T) AlarmReceiverFactory.provideAlarmReceiver(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.applicationContextModule(app)));

          // NotificationLifecycle needs no inputs.
          case 32:
          return (T) NotificationLifecycleFactory.provideNotificationLifecycle();

          // AlarmManager from the context.
          case 33:
          return (T) AlarmManagerFactory.provideAlarmManager(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.applicationContextModule(app)));

          // Worked example on a cold graph: one ringtoneDataSourceProvider.get() runs case 34,
          // which asks for 10 and 11, then 23, then 24. Case 24 pulls in 1, then 2 with
          // okHttpClient() reaching 3 and 4, then 5, 25, 20 and 6. Back in case 34, 15 runs and
          // reaches 9. On a second get() only cases 34 and 24 run, because every other field is
          // now cached.
          case 34:
          // appCode precedes deviceId here, both as Strings. The repository argument comes from
          // the bare provider, so each RingtoneApi gets its own RingtoneRepositoryImpl.
          return (T) new RingtoneUseCaseImpl(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.applicationContextModule(app)), app.appCodeProvider.get(), app.deviceIdProvider.get(), app.ringtoneLoaderProvider.get(), app.ringtoneRepositoryImplProvider.get(), app.appPreferencesProvider.get(), app.commonInfoStoreProvider.get());

          // AlarmUseCaseIml from the context and the cached AlarmRepository.
          case 35:
          return (T) new AlarmUseCaseIml(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.applicationContextModule(app)), app.alarmRepositoryProvider.get());

          case 36:
          // deviceId precedes appCode in this argument list, the reverse of the
          // RingtoneApi, AdManager and RequestRingUseCaseImpl calls. Follow
          // MusicService's own parameter order, since both are Strings.
          return (T) new MusicAiUseCaseImpl(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.applicationContextModule(app)), app.moshiProvider.get(), app.downloadRepositoryProvider.get(), app.appSessionProvider.get(), app.deviceIdProvider.get(), app.appCodeProvider.get());

          case 37:
          // MusicRepositoryImpl gets its client from a separate okHttpClient() call, not the one
          // built for Retrofit in case 2.
          return (T) new MusicRepositoryImpl(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.applicationContextModule(app)), app.apiServiceProvider.get(), app.downloadDaoProvider.get(), app.okHttpClient());

          // AiRingDao from the cached AppDatabase.
          case 38:
          return (T) PersistenceDaoFactory.providePersistenceDao(app.appDatabaseProvider.get());

          // Downloader from the context.
          case 39:
          return (T) ContextPreferencesFactory.providePreferences(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.applicationContextModule(app)));

          // ContextStringProvider from the context.
          case 40:
          return (T) new ContextStringProvider(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.applicationContextModule(app)));

          // Five arguments: the request repository (42), a new RingtoneRepositoryImpl from the
          // bare provider, the preferences, then appCode before deviceId.
          case 41:
          return (T) new RequestRingUseCaseImpl(app.requestLocalRepositoryProvider.get(), app.ringtoneRepositoryImplProvider.get(), app.appPreferencesProvider.get(), app.appCodeProvider.get(), app.deviceIdProvider.get());

          case 42:
          // The request-local repository combines PendingRequestDao (case 43) with the same Moshi field
          // that Retrofit and MusicService read.
          return (T) MoshiRepositoryFactory.provideMoshiRepository(app.requestDaoProvider.get(), app.moshiProvider.get());

          // PendingRequestDao from the cached AppDatabase.
          case 43:
          return (T) DatabaseDaoFactory.provideDatabaseDao(app.appDatabaseProvider.get());

          // CoroutineScope needs no inputs.
          case 44:
          return (T) DefaultProviderFactory.provideDefaultProvider();

          // SuggestionDao from the cached AppDatabase.
          case 45:
          return (T) SecondDaoFactory.provideSecondDao(app.appDatabaseProvider.get());

          // Same factory as retained case 5, but this result is cached at app level.
          case 46:
          return (T) DaoOnlyRepositoryFactory.provideDaoOnlyRepository(app.ringtoneDaoProvider.get());

          // AlarmNotificationHelper from the context.
          case 47:
          return (T) new AlarmNotificationHelper(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.applicationContextModule(app)));

          // No inputs. The result is cached, so every reader shares one ShakeProgress.
          case 48:
          return (T) new ShakeProgress();

          // Reached only for ids outside 0 to 48.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
