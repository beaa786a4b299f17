/*
 * Single-method contract that Hilt_DetailArtistFragment calls, after casting generatedComponent(),
 * to inject a DetailArtistFragment.
 */
package com.lorbevel.best_ringtone.free2017.ui.detail_artist;

public interface DetailArtistFragmentInjector {
  void inject(DetailArtistFragment fragment);
}
