/*
 * Contract with one inject method that receives a DialogAge instance.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog;

public interface DialogAgeInjector {
  void inject(DialogAge dialogAge);
}
