/*
 * Declares member injection for FeedbackHardToUseLayoutDialog; Hilt_FeedbackHardToUseLayoutDialog
 * casts its component to this type.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog.rate;

public interface FeedbackHardToUseLayoutDialogInjector {
  void inject(FeedbackHardToUseLayoutDialog uiComponent);
}
