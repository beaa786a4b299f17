/*
 * Writes the session object directly into the dialog's appSessionApp field; a null argument is
 * stored unchanged.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog;

import com.lorbevel.best_ringtone.free2017.data.AppSessionApp;

public final class DialogAnotherTopicFieldInjector {
  public static void injectAppSessionApp(DialogAnotherTopic dialogAnotherTopic,
      AppSessionApp appSessionApp) {
    dialogAnotherTopic.appSessionApp = appSessionApp;
  }
}
