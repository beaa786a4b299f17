package com.tp.inappbilling.ui;

public interface IAPAbActivityInjector {
  void inject(IAPAbActivity iAPAbActivity);
}
