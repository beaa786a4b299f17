/*
 * Keeps the UserProfileViewModel class name in a mutable public static field.
 */
package com.lorbevel.best_ringtone.free2017.ui.main;

public final class UserProfileViewModelClassName {
  public static String viewModelClassName = "com.lorbevel.best_ringtone.free2017.ui.main.UserProfileViewModel";
}
