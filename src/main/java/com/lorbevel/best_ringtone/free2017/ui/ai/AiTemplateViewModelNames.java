/*
 * Holds one public static string with the fully qualified AiTemplateViewModel class name.
 */
package com.lorbevel.best_ringtone.free2017.ui.ai;

public final class AiTemplateViewModelNames {
    public static String viewModelClassName = "com.lorbevel.best_ringtone.free2017.ui.ai.AiTemplateViewModel";
}
