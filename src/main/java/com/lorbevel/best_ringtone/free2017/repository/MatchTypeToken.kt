/*
 * Gson type token for deserializing a JSON array into MatchNetworkModel objects.
 */
package com.lorbevel.best_ringtone.free2017.repository

import com.lorbevel.best_ringtone.free2017.data.model.MatchNetworkModel
import com.google.gson.reflect.TypeToken

class MatchTypeToken : TypeToken<List<MatchNetworkModel>>()
