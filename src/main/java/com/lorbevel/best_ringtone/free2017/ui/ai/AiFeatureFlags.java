/*
 * Exposes one static check that, as written, always returns true.
 */
package com.lorbevel.best_ringtone.free2017.ui.ai;

public final class AiFeatureFlags {

    public static boolean isEnabled() {
        return true;
    }
}
