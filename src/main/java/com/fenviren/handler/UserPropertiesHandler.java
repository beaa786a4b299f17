/*
 * Contract for gathering user properties in the background, reading them as a map, and storing
 * string values under preference keys.
 */
package com.fenviren.handler;

import android.content.Context;

import androidx.datastore.preferences.core.Preferences;

import java.util.Map;

public interface UserPropertiesHandler {

    void gatherInformation(Context context, Runnable onComplete);

    Map<String, Object> getDefaultUserProperties();

    void saveLocal(String data, Preferences.Key<String> key);
}
