package com.lorbevel.best_ringtone.free2017.ui.request_success;

public interface RequestSuccessFragmentInjector {
  void inject(RequestSuccessFragment requestSuccessFragment);
}
