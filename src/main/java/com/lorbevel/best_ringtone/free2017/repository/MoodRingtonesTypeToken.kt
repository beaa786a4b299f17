/*
 * Gson type token mapping a JSON object's keys to MoodRingtoneData values.
 */
package com.lorbevel.best_ringtone.free2017.repository

import com.lorbevel.best_ringtone.free2017.data.model.MoodRingtoneData
import com.google.gson.reflect.TypeToken

class MoodRingtonesTypeToken : TypeToken<Map<String, MoodRingtoneData>>()
