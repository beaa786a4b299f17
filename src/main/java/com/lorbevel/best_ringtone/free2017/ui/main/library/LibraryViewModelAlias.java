/*
 * Holds the fully qualified LibraryViewModel class name as a public static string.
 */
package com.lorbevel.best_ringtone.free2017.ui.main.library;

public final class LibraryViewModelAlias {
    public static String className = "com.lorbevel.best_ringtone.free2017.ui.main.library.LibraryViewModel";
}
