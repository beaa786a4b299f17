package com.tp.inappbilling.ui;

public interface AlertSaleOffDialogInjector {
  void inject(AlertSaleOffDialog alertSaleOffDialog);
}
