/*
 * Contract with one inject method that fills an AlarmSelectMusicDialog's dependencies.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog;

public interface AlarmSelectMusicDialogInjector {
  void inject(AlarmSelectMusicDialog alarmSelectMusicDialog);
}
