package com.tp.inappbilling.ui;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of IapSaleOffHolidayActivity: the paywall base already holds the component; this injects IapSaleOffHolidayActivity's own members once.
 */
public abstract class Hilt_IapSaleOffHolidayActivity extends BaseIapActivity {
  private boolean injected = false;

  Hilt_IapSaleOffHolidayActivity() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((IapSaleOffHolidayActivityInjector) generatedComponent()).inject(UnsafeCasts.<IapSaleOffHolidayActivity>unsafeCast(this));
    }
  }
}
