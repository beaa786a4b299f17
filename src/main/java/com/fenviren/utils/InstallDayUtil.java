package com.fenviren.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import logging.AppLogger;
import logging.DetailRepository;

/**
 * Utility class for getting app install day
 * This class provides methods to get app install day
 */
public class InstallDayUtil {

    private static final AppLogger log = DetailRepository.getLogger(InstallDayUtil.class);

    /**
     * Gets the app's install day in UTC milliseconds.
     * 
     * @param context The Android context
     * @return The install day in UTC milliseconds, or -1 if unavailable
     */
    public static long getInstallDayUtcMillis(Context context) {
        try {
            if (context == null) {
                log.warn("Context is null in getInstallDayUtcMillis");
                return -1;
            }

            PackageManager packageManager = context.getPackageManager();
            if (packageManager == null) {
                log.warn("PackageManager is null");
                return -1;
            }

            String packageName = context.getPackageName();
            if (packageName == null || packageName.isEmpty()) {
                log.warn("Package name is null or empty");
                return -1;
            }

            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            if (packageInfo == null) {
                log.debug("PackageInfo is null for package: {}", packageName);
                return -1;
            }
            return packageInfo.firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            log.debug("Package not found: {}", e.getMessage());
        } catch (Throwable e) {
            log.error("Error getting install time ({}): {}", e.getClass().getName(), e.getMessage());
        }
        return -1;
    }
}
