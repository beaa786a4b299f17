/*
 * Holds the same DetailArtistViewModel class name as DetailArtistViewModelKeys, in a field any
 * code may reassign.
 */
package com.lorbevel.best_ringtone.free2017.ui.detail_artist;

public final class DetailArtistViewModelNames {
    public static String viewModelClassName = "com.lorbevel.best_ringtone.free2017.ui.detail_artist.DetailArtistViewModel";
}
