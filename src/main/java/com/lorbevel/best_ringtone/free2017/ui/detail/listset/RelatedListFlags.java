/*
 * isEnabled always returns true and reads no state or configuration.
 */
package com.lorbevel.best_ringtone.free2017.ui.detail.listset;

public final class RelatedListFlags {
    public static boolean isEnabled() {
        return true;
    }
}
