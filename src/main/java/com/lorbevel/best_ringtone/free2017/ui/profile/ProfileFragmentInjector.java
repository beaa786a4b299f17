package com.lorbevel.best_ringtone.free2017.ui.profile;

public interface ProfileFragmentInjector {
  void inject(ProfileFragment profileFragment);
}
