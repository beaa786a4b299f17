package com.lorbevel.best_ringtone.free2017;

import com.lorbevel.best_ringtone.free2017.ui.alarm.BedtimeRingingActivityInjector;
import com.lorbevel.best_ringtone.free2017.ui.alarm.RingingActivityInjector;
import com.lorbevel.best_ringtone.free2017.ui.detail.DetailActivityInjector;
import com.lorbevel.best_ringtone.free2017.ui.main.MainActivityInjector;
import com.lorbevel.best_ringtone.free2017.ui.splash.SplashActivityInjector;
import com.tp.inappbilling.ui.BaseIapActivityInjector;
import com.tp.inappbilling.ui.IapCampaignHolidayActivityInjector;
import com.tp.inappbilling.ui.IapCampaignPremiumActivityInjector;
import com.tp.inappbilling.ui.IapSaleOffHolidayActivityInjector;
import com.tp.inappbilling.ui.IapTryFreeHolidayActivityInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Activity level of the component tree: injects the activities, builds fragment components and
 * supplies the view-model factory. DaggerAppComponent supplies the members.
 */
public abstract class AppActivityComponent
    implements
    DetailActivityInjector,
    MainActivityInjector,
    SplashActivityInjector,
    BaseIapActivityInjector,
    IapSaleOffHolidayActivityInjector,
    IapCampaignPremiumActivityInjector,
    BedtimeRingingActivityInjector,
    IapTryFreeHolidayActivityInjector,
    IapCampaignHolidayActivityInjector,
    RingingActivityInjector,
    DefaultViewModelFactories.ActivityEntryPoint,
    HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    ActivityComponent,
    GeneratedComponent {
}
