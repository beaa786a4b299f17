/*
 * Declares member injection for DownloadRingtoneFragment; Hilt_DownloadRingtoneFragment casts its
 * component to this type.
 */
package com.lorbevel.best_ringtone.free2017.ui.list_ringtone;

public interface DownloadRingtoneFragmentInjector {
  void inject(DownloadRingtoneFragment uiComponent);
}
