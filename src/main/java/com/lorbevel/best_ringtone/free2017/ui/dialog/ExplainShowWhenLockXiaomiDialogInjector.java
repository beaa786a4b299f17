/*
 * Interface that the matching Hilt dialog base casts its component to for injection.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog;

public interface ExplainShowWhenLockXiaomiDialogInjector {
  void inject(ExplainShowWhenLockXiaomiDialog explainShowWhenLockXiaomiDialog);
}
