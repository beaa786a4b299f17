/*
 * Contract with one inject method for a DialogRequestRingtoneFlow instance.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog;

public interface DialogRequestRingtoneFlowInjector {
  void inject(DialogRequestRingtoneFlow dialogRequestRingtoneFlow);
}
