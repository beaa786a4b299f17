/*
 * isEnabled returns true on every call and takes no input.
 */
package com.lorbevel.best_ringtone.free2017.ui.detail_artist;

public final class DetailArtistFlags {
    public static boolean isEnabled() {
        return true;
    }
}
