/*
 * Contract with one inject method for a DialogAnotherTopic instance.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog;

public interface DialogAnotherTopicInjector {
  void inject(DialogAnotherTopic dialogAnotherTopic);
}
