/*
 * Contract with one inject method for a DialogConfirmAdsContentVip instance.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog;

public interface DialogConfirmAdsContentVipInjector {
  void inject(DialogConfirmAdsContentVip dialogConfirmAdsContentVip);
}
