package com.tp.inappbilling.ui;

public interface IapTryFreeHolidayActivityInjector {
  void inject(IapTryFreeHolidayActivity iapTryFreeHolidayActivity);
}
