package com.tp.inappbilling.ui;

public interface AlertSaleOffHolidayDialogInjector {
  void inject(AlertSaleOffHolidayDialog alertSaleOffHolidayDialog);
}
