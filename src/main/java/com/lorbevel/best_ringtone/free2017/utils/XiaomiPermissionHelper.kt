/*
 * Checks a Xiaomi-specific app-op and builds an intent to the best available permission screen for
 * this app. hasAutoStartPermission returns true on non-Xiaomi devices and whenever a check fails,
 * so it returns false only when a check succeeds with a mode other than allowed.
 * createPermissionSettingsIntent tries two security-center activities in turn and falls back to
 * the standard app-details screen.
 */
package com.lorbevel.best_ringtone.free2017.utils

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Process

object XiaomiPermissionHelper {
    fun hasAutoStartPermission(context: Context): Boolean {
        // A non-Xiaomi device is treated as permitted without any check.
        if (!isXiaomiDevice()) return true

        // A missing AppOpsManager is also treated as permitted.
        val appOpsManager = context.getSystemService(Context.APP_OPS_SERVICE) as? AppOpsManager ?: return true

        return try {
            // Hidden checkOpNoThrow(int, int, String), looked up by reflection, for op code 10020
            val mode = AppOpsManager::class.java.getMethod(
                "checkOpNoThrow",
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java
            ).invoke(appOpsManager, 10020, Process.myUid(), context.packageName) as Int

            mode == AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
            // Reached when the reflective lookup or the call fails; below API 29 the answer is
            // simply true.
            try {
                // Fallback: OP_SHOW_WHEN_LOCKED
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                    val mode = appOpsManager.unsafeCheckOpNoThrow(
                        "OP_SHOW_WHEN_LOCKED",
                        Process.myUid(),
                        context.packageName
                    )
                    mode == AppOpsManager.MODE_ALLOWED
                } else {
                    true
                }
            } catch (ex: Exception) {
                AppLogger.logDebug("XiaomiPermissionChecker error: ${ex.message}", ex)
                // Any failure in the fallback check also counts as permitted.
                true
            }
        }
    }

    fun isXiaomiDevice(): Boolean {
        val manufacturer = Build.MANUFACTURER.lowercase()
        val brand = Build.BRAND.lowercase()
        // Matching is case-insensitive and by substring, so the redmi or poco brands count even
        // when the manufacturer string differs.
        return manufacturer.contains("xiaomi") || brand.contains("xiaomi") || brand.contains("redmi") || brand.contains("poco")
    }

    private fun canResolveIntent(context: Context, intent: Intent): Boolean {
        val resolveInfoList = context.packageManager.queryIntentActivities(intent, 0)
        // An empty list means no installed activity matches, so the caller moves on to the next
        // candidate.
        return resolveInfoList.isNotEmpty()
    }

    fun createPermissionSettingsIntent(context: Context): Intent {
        var finalIntent: Intent

        val miuiPermissionIntent = Intent("miui.intent.action.APP_PERM_EDITOR")
        miuiPermissionIntent.setClassName(
            "com.miui.securitycenter",
            "com.miui.permcenter.permissions.PermissionsEditorActivity"
        )
        miuiPermissionIntent.putExtra("extra_pkgname", context.packageName)

        finalIntent = miuiPermissionIntent
        // The first choice is returned only if some activity resolves it.
        if (canResolveIntent(context, miuiPermissionIntent)) {
            return finalIntent
        }

        val miuiAutoStartIntent = Intent("miui.intent.action.APP_PERM_EDITOR")
        miuiAutoStartIntent.setClassName(
            "com.miui.securitycenter",
            "com.miui.permcenter.permissions.AppPermissionsEditorActivity"
        )
        miuiAutoStartIntent.putExtra("extra_pkgname", context.packageName)
        finalIntent = miuiAutoStartIntent
        if (canResolveIntent(context, miuiAutoStartIntent)) {
            return finalIntent
        }

        // The last resort is returned without a resolve check.
        val appDetailIntent =
            Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                data = android.net.Uri.fromParts("package", context.packageName, null)
            }
        finalIntent = appDetailIntent

        return finalIntent

    }
}
