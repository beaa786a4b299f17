package com.tp.inappbilling.utils

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import java.util.UUID

/** Device ids for the IAP server and the settings screens a device maker adds. */
object VendorDeviceHelper {
    private const val PREFS = "vendor_device"
    private const val KEY_VENDOR_ID = "vendor_id"

    val instance: VendorDeviceHelper get() = this

    /** One random id per install, kept in preferences. */
    fun getVendorId(context: Context): String {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        return prefs.getString(KEY_VENDOR_ID, null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString(KEY_VENDOR_ID, it).apply()
        }
    }

    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()

    fun getMobileId(context: Context): String = getDeviceId(context)

    fun isXiaomiDevice(): Boolean =
        Build.MANUFACTURER.equals("xiaomi", ignoreCase = true) || Build.BRAND.equals("redmi", ignoreCase = true)

    private fun appDetails(context: Context) =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))

    /** Full-screen alerts have their own settings page from Android 14; before, app details. */
    fun createFullScreenSettingsIntent(context: Context): Intent =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            Intent(Settings.ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT, Uri.fromParts("package", context.packageName, null))
        } else {
            appDetails(context)
        }

    /** MIUI's own permission editor for this app. */
    fun createXiaomiSettingsIntent(context: Context): Intent =
        Intent("miui.intent.action.APP_PERM_EDITOR")
            .setComponent(ComponentName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity"))
            .putExtra("extra_pkgname", context.packageName)

    /** The page that grants full-screen alerts: MIUI's permission editor, else the full-screen settings. */
    fun getPermissionIntent(context: Context): Intent =
        if (isXiaomiDevice()) createXiaomiSettingsIntent(context) else createFullScreenSettingsIntent(context)

    fun getPermissionSettingsIntent(context: Context): Intent = appDetails(context)
}
