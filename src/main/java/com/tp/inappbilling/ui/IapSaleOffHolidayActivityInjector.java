package com.tp.inappbilling.ui;

public interface IapSaleOffHolidayActivityInjector {
  void inject(IapSaleOffHolidayActivity iapSaleOffHolidayActivity);
}
