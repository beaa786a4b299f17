/*
 * Gson type token letting a JSON array deserialize into Ringtone objects.
 */
package com.lorbevel.best_ringtone.free2017.repository

import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.google.gson.reflect.TypeToken

class FavoriteRingtonesTypeToken : TypeToken<List<Ringtone>>()
