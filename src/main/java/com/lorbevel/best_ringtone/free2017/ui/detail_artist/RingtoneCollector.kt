/*
 * Flow collector that writes each emitted ringtone list into `DetailArtistViewModel`'s LiveData
 * and clears its loading flags, which is why those fields are internal.
 */
package com.lorbevel.best_ringtone.free2017.ui.detail_artist

import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import kotlinx.coroutines.flow.FlowCollector

internal class RingtoneCollector(private val viewModel: DetailArtistViewModel) : FlowCollector<List<Ringtone>> {
    override suspend fun emit(value: List<Ringtone>) {
        viewModel.loading = false
        viewModel._ringtones.postValue(value)
        viewModel.isLoading.postValue(false)
    }
}
