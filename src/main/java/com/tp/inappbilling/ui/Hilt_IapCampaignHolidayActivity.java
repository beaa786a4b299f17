package com.tp.inappbilling.ui;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of IapCampaignHolidayActivity: the paywall base already holds the component; this injects IapCampaignHolidayActivity's own members once.
 */
public abstract class Hilt_IapCampaignHolidayActivity extends BaseIapActivity {
  private boolean injected = false;

  Hilt_IapCampaignHolidayActivity() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((IapCampaignHolidayActivityInjector) generatedComponent()).inject(UnsafeCasts.<IapCampaignHolidayActivity>unsafeCast(this));
    }
  }
}
