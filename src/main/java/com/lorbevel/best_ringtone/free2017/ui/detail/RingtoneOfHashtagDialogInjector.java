package com.lorbevel.best_ringtone.free2017.ui.detail;

public interface RingtoneOfHashtagDialogInjector {
  void inject(RingtoneOfHashtagDialog ringtoneOfHashtagDialog);
}
