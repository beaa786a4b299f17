/*
 * Holds one public static string naming ScreenAiProcessViewModel, the same value as
 * ScreenAiProcessViewModelNames.
 */
package com.lorbevel.best_ringtone.free2017.ui.ai;

public final class ScreenAiProcessViewModelRegistry {
    public static String screenAiProcessViewModelClassName = "com.lorbevel.best_ringtone.free2017.ui.ai.ScreenAiProcessViewModel";
}
