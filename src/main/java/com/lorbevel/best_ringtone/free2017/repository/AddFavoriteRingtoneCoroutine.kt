/*
 * Appends a ringtone to the stored favorites list, then writes the whole list back.
 */
package com.lorbevel.best_ringtone.free2017.repository

import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.utils.AppLogger

suspend fun RingtoneRepositoryImpl.addFavoriteRingtoneCoroutine(ringtone: Ringtone) {
    AppLogger.logInfo("RT-4358 ---> Saved favorite ringtones name = ${ringtone.name} id=${ringtone.id} to SharedPreferences")
    val favorites = getLocalRingtones().toMutableList()
    // Duplicates are matched by id only, so repeating an add leaves storage unchanged.
    if (favorites.any { it.id == ringtone.id }) return
    favorites.add(ringtone)
    saveFavoriteRingtonesToPref(favorites)
}
