/*
 * Declares member injection for InviteSettingSystemNotifyFragment; its Hilt base class casts the
 * component to this type.
 */
package com.lorbevel.best_ringtone.free2017.ui.inivite_permission;

public interface InviteSettingSystemNotifyFragmentInjector {
  void inject(InviteSettingSystemNotifyFragment uiComponent);
}
