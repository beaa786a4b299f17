/*
 * Gson type token that keeps the generic map-of-lists type, which erasure would otherwise lose.
 */
package com.lorbevel.best_ringtone.free2017.repository

import com.lorbevel.best_ringtone.free2017.data.model.CategoryByCountryItem
import com.google.gson.reflect.TypeToken

class CategoryByCountryOfflineTypeToken : TypeToken<Map<String, List<CategoryByCountryItem>>>()
