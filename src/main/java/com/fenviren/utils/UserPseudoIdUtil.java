/*
 * Makes sure a pseudonymous user ID is stored under "user_pseudo_id" in the app's "STATIC_FIELDS"
 * SharedPreferences. When none is stored, it creates one from a "db-" prefix and a random UUID.
 * The ID is not returned. The caller's onComplete runs on the missing-context, success and failure
 * paths, and anything it throws is logged, not propagated.
 */
package com.fenviren.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenviren.FenvirenEventTracker;

import logging.AppLogger;
import logging.DetailRepository;

import java.util.UUID;

public class UserPseudoIdUtil {
    private static final AppLogger log = DetailRepository.getLogger(UserPseudoIdUtil.class);

    /**
     * Initializes user pseudo ID synchronously.
     * If user_pseudo_id already exists in SharedPreferences, uses it.
     * Otherwise, generates a new UUID4, saves it to SharedPreferences, and uses it.
     *
     * @param onComplete Runnable to execute after initialization completes
     */
    public static void initializeUserPseudoId(Runnable onComplete) {
        try {
            Context ctx = FenvirenEventTracker.getAppContext();
            // With no application context the preferences can't be opened, so only the callback
            // runs.
            if (ctx == null) {
                log.warn("UserPseudoIdUtil: Context is null. Cannot initialize user pseudo ID.");
                if (onComplete != null) {
                    try {
                        onComplete.run();
                    } catch (Throwable t) {
                        log.error("Error executing onComplete callback ({}): {}", t.getClass().getName(), t.getMessage());
                    }
                }
                return;
            }

            try {
                SharedPreferences sp = ctx.getSharedPreferences("STATIC_FIELDS", Context.MODE_PRIVATE);
                // If sp is null nothing is read or written, but the callback below still runs.
                if (sp != null) {
                    String existingUserPseudoId = sp.getString("user_pseudo_id", null);

                    // An empty stored string counts as missing and is replaced.
                    if (existingUserPseudoId != null && !existingUserPseudoId.isEmpty()) {
                        log.info("Using existing user_pseudo_id: {}", existingUserPseudoId);
                    } else {
                        // Produces "db-" followed by the 36-character UUID text.
                        String newUserPseudoId = "db-" + UUID.randomUUID().toString();
                        // apply() updates the in-memory preferences at once and writes to disk
                        // asynchronously, so a read right after sees the value before it is surely
                        // saved.
                        sp.edit().putString("user_pseudo_id", newUserPseudoId).apply();
                        log.info("Generated new UUID4 user_pseudo_id: {}", newUserPseudoId);
                    }
                }
                if (onComplete != null) {
                    try {
                        onComplete.run();
                    } catch (Throwable t) {
                        log.error("Error executing onComplete callback ({}): {}", t.getClass().getName(), t.getMessage());
                    }
                }
            } catch (Throwable t) {
                log.error("Failed to initialize user pseudo ID ({}): {}", t.getClass().getName(), t.getMessage());
                // Callers are still notified when reading or writing the preferences fails.
                if (onComplete != null) {
                    try {
                        onComplete.run();
                    } catch (Throwable cb) {
                        log.error("Error executing onComplete callback ({}): {}", cb.getClass().getName(), cb.getMessage());
                    }
                }
            }
        } catch (Throwable t) {
            // This should theoretically never happen
            log.error("CRITICAL: Unexpected error in initializeUserPseudoId ({}): {}", t.getClass().getName(), t.getMessage());
            // Also covers a failure inside getAppContext itself.
            if (onComplete != null) {
                try {
                    onComplete.run();
                } catch (Throwable cb) {
                    log.error("Error executing onComplete callback ({}): {}", cb.getClass().getName(), cb.getMessage());
                }
            }
        }
    }
}
