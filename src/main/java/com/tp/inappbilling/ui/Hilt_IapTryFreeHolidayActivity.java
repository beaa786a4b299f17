package com.tp.inappbilling.ui;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of IapTryFreeHolidayActivity: the paywall base already holds the component; this injects IapTryFreeHolidayActivity's own members once.
 */
public abstract class Hilt_IapTryFreeHolidayActivity extends BaseIapActivity {
  private boolean injected = false;

  Hilt_IapTryFreeHolidayActivity() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((IapTryFreeHolidayActivityInjector) generatedComponent()).inject(UnsafeCasts.<IapTryFreeHolidayActivity>unsafeCast(this));
    }
  }
}
