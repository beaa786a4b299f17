package com.tp.inappbilling.ui;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of IapCampaignPremiumActivity: the paywall base already holds the component; this injects IapCampaignPremiumActivity's own members once.
 */
public abstract class Hilt_IapCampaignPremiumActivity extends BaseIapActivity {
  private boolean injected = false;

  Hilt_IapCampaignPremiumActivity() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((IapCampaignPremiumActivityInjector) generatedComponent()).inject(UnsafeCasts.<IapCampaignPremiumActivity>unsafeCast(this));
    }
  }
}
