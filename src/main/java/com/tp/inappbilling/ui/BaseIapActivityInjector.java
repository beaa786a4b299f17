package com.tp.inappbilling.ui;

public interface BaseIapActivityInjector {
  void inject(BaseIapActivity baseIapActivity);
}
