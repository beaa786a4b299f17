/*
 * Stores DetailArtistViewModel's fully qualified class name as a public static, non-final string.
 */
package com.lorbevel.best_ringtone.free2017.ui.detail_artist;

public final class DetailArtistViewModelKeys {
    public static String viewModelClassName = "com.lorbevel.best_ringtone.free2017.ui.detail_artist.DetailArtistViewModel";
}
