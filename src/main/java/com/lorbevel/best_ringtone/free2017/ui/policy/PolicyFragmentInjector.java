package com.lorbevel.best_ringtone.free2017.ui.policy;

public interface PolicyFragmentInjector {
  void inject(PolicyFragment policyFragment);
}
