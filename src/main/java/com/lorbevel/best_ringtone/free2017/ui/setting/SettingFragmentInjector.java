package com.lorbevel.best_ringtone.free2017.ui.setting;

public interface SettingFragmentInjector {
  void inject(SettingFragment settingFragment);
}
