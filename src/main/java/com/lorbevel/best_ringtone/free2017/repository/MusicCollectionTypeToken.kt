/*
 * Gson type token for deserializing a JSON array into MusicCollection objects.
 */
package com.lorbevel.best_ringtone.free2017.repository

import com.lorbevel.best_ringtone.free2017.data.model.MusicCollection
import com.google.gson.reflect.TypeToken

class MusicCollectionTypeToken  : TypeToken<List<MusicCollection>>()
