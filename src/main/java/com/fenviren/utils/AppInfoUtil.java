package com.fenviren.utils;

import android.content.Context;
import android.content.pm.InstallSourceInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import logging.AppLogger;
import logging.DetailRepository;

import java.util.HashMap;
import java.util.Map;

/**
 * Utility class for gathering application information.
 * This class provides methods to retrieve app metadata and platform information.
 */
public class AppInfoUtil {

    /** Preferences name for app info preferences */
    private static final String PREFS_NAME = "fenviren_app_info_prefs";

    /**
     * Logger shared by every method here; each failure is logged and swallowed, so no method in
     * this class throws to its caller.
     */
    private static final AppLogger log = DetailRepository.getLogger(AppInfoUtil.class);

    /**
     * Gathers application information and returns it as a map with prefixed keys.
     * 
     * @param context The Android context
     * @return A map containing app information with "app_" prefix for each key
     */
    public static Map<String, Object> gatherAppInfo(Context context) {
        Map<String, Object> appInfo = new HashMap<>();
        try {
            if (context == null) {
                log.warn("Context is null in gatherAppInfo");
                return appInfo;
            }

            // Add each property to the map
            try {
                appInfo.put("app_id", getAppId(context));
            } catch (Throwable e) {
                log.error("Error getting app id ({}): {}", e.getClass().getName(), e.getMessage());
                appInfo.put("app_id", null);
            }

            try {
                appInfo.put("app_platform", getAppPlatform());
            } catch (Throwable e) {
                log.error("Error getting app platform ({}): {}", e.getClass().getName(), e.getMessage());
                appInfo.put("app_platform", "android");
            }

            try {
                // The value is the installer package name. It may be null when the system records
                // no installer.
                appInfo.put("app_store", getAppStore(context));
            } catch (Throwable e) {
                log.error("Error getting app store ({}): {}", e.getClass().getName(), e.getMessage());
                appInfo.put("app_store", null);
            }

            try {
                appInfo.put("app_version", getAppVersion(context));
            } catch (Throwable e) {
                log.error("Error getting app version ({}): {}", e.getClass().getName(), e.getMessage());
                appInfo.put("app_version", null);
            }
        } catch (Throwable e) {
            log.error("Unexpected error in gatherAppInfo ({}): {}", e.getClass().getName(), e.getMessage());
        }
        return appInfo;
    }

    /**
     * Gets the application identifier (package name).
     * 
     * @param context The Android context
     * @return The app ID, or null if unavailable
     */
    private static String getAppId(Context context) {
        if (context == null) {
            return null;
        }

        try {
            return context.getPackageName();
        } catch (Throwable e) {
            log.error("Error in getAppId ({}): {}", e.getClass().getName(), e.getMessage());
        }

        return null;
    }

    /**
     * Gets the platform identifier.
     * Always returns "android" for Android applications.
     * 
     * @return The platform identifier
     */
    private static String getAppPlatform() {
        return "android";
    }

    /**
     * Gets the package name of the app that installed this application.
     * 
     * @param context The Android context
     * @return The installer package name, or null if unavailable
     */
    private static String getAppStore(Context context) {
        if (context == null) {
            return null;
        }

        try {
            PackageManager pm = context.getPackageManager();
            if (pm == null) {
                log.warn("PackageManager is null");
                return null;
            }

            String packageName = context.getPackageName();
            if (packageName == null || packageName.isEmpty()) {
                log.warn("Package name is null or empty");
                return null;
            }

            // API 30 (R) and up use InstallSourceInfo. Older levels only offer the deprecated
            // getInstallerPackageName.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                InstallSourceInfo info = pm.getInstallSourceInfo(packageName);
                return info.getInstallingPackageName();
            } else {
                // Use the deprecated method for older Android versions
                @SuppressWarnings("DEPRECATION")
                String installerPackageName = pm.getInstallerPackageName(packageName);
                return installerPackageName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            log.debug("Package not found in getAppStore: {}", e.getMessage());
            return null;
        } catch (Throwable e) {
            log.error("Error in getAppStore ({}): {}", e.getClass().getName(), e.getMessage());
            return null;
        }
    }

    /**
     * Gets the application version.
     * 
     * @param context The Android context
     * @return The app version, or null if unavailable
     */
    private static String getAppVersion(Context context) {
        if (context == null) {
            return null;
        }

        try {
            PackageManager pm = context.getPackageManager();
            if (pm == null) {
                log.warn("PackageManager is null");
                return null;
            }

            String packageName = context.getPackageName();
            if (packageName == null || packageName.isEmpty()) {
                log.warn("Package name is null or empty");
                return null;
            }

            PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
            if (packageInfo == null) {
                log.warn("PackageInfo is null");
                return null;
            }
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            log.debug("Package not found in getAppVersion: {}", e.getMessage());
            return null;
        } catch (Throwable e) {
            log.error("Error in getAppVersion ({}): {}", e.getClass().getName(), e.getMessage());
            return null;
        }
    }

}
