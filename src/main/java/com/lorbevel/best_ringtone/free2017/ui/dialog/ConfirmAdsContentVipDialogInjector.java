package com.lorbevel.best_ringtone.free2017.ui.dialog;

public interface ConfirmAdsContentVipDialogInjector {
  void inject(DialogConfirmAdsContentVip dialogConfirmAdsContentVip);
}
