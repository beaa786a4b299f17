package com.fenviren.utils;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import logging.AppLogger;
import logging.DetailRepository;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/**
 * Enhanced utility class for gathering device information.
 * This class provides methods to retrieve device metadata, user settings, and system information.
 */
public class DeviceInfoUtil {

    private static final AppLogger log = DetailRepository.getLogger(DeviceInfoUtil.class);

    /**
     * Gathers device information and returns it as a map.
     *
     * @param context Android context for accessing device information
     * @return A map containing device properties
     */
    public static Map<String, Object> gatherDeviceInfo(Context context) {

        Map<String, Object> deviceInfo = new HashMap<>();
        try {

            if (context == null) {
                log.warn("Context is null in gatherDeviceInfo");
                return deviceInfo;
            }

            // Add each property to the map
            try {
                deviceInfo.put("category", getDeviceCategory(context));
            } catch (Throwable e) {
                log.error("Error getting device category ({}): {}", e.getClass().getName(), e.getMessage());
                deviceInfo.put("category", "mobile");
            }

            try {
                deviceInfo.put("model", getDeviceModel());
            } catch (Throwable e) {
                log.error("Error getting device model ({}): {}", e.getClass().getName(), e.getMessage());
                deviceInfo.put("model", null);
            }

            try {
                deviceInfo.put("timezone_offset_seconds", getDeviceTimeZoneOffsetSeconds());
            } catch (Throwable e) {
                log.error("Error getting timezone offset ({}): {}", e.getClass().getName(), e.getMessage());
                deviceInfo.put("timezone_offset_seconds", 0);
            }

            try {
                deviceInfo.put("is_limited_ad_tracking_enabled", isLimitedAdTrackingEnabled(context));
            } catch (Throwable e) {
                log.error("Error getting ad tracking status ({}): {}", e.getClass().getName(), e.getMessage());
                deviceInfo.put("is_limited_ad_tracking_enabled", false);
            }

            try {
                deviceInfo.put("brand_name", getMobileBrandName());
            } catch (Throwable e) {
                log.error("Error getting brand name ({}): {}", e.getClass().getName(), e.getMessage());
                deviceInfo.put("brand_name", null);
            }

            try {
                deviceInfo.put("platform_version", getPlatformVersion());
            } catch (Throwable e) {
                log.error("Error getting platform version ({}): {}", e.getClass().getName(), e.getMessage());
                deviceInfo.put("platform_version", null);
            }

            try {
                deviceInfo.put("user_default_language", getUserDefaultLanguage());
            } catch (Throwable e) {
                log.error("Error getting user language ({}): {}", e.getClass().getName(), e.getMessage());
                deviceInfo.put("user_default_language", "en-US");
            }
        } catch (Throwable e) {
            log.error("Unexpected error in gatherDeviceInfo ({}): {}", e.getClass().getName(), e.getMessage());
        }
        return deviceInfo;
    }

    /**
     * Determines if the device is a mobile or tablet
     * based on screen size and inch measurements
     *
     * @param context Android context for accessing screen metrics
     * @return "mobile" or "tablet"
     */
    private static String getDeviceCategory(Context context) {

        if (context == null) {
            return "mobile";
        }

        try {

            DisplayMetrics displayMetrics = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (windowManager != null) {
                windowManager.getDefaultDisplay().getMetrics(displayMetrics);

                // Handle unlikely case of zero or negative DPI values
                if (displayMetrics.ydpi <= 0 || displayMetrics.xdpi <= 0) {
                    log.info("Invalid DPI values, defaulting to mobile");
                    return "mobile";
                }

                // heightPixels is an int and ydpi a float, so this is float division, not integer
                // division.
                double yInches = displayMetrics.heightPixels / displayMetrics.ydpi;
                double xInches = displayMetrics.widthPixels / displayMetrics.xdpi;
                double diagonal = Math.sqrt((xInches * xInches) + (yInches * yInches));

                // Mobile: < 7 inches, Tablet: >= 7 inches
                if (!Double.isNaN(diagonal) && !Double.isInfinite(diagonal) && diagonal >= 7) {
                    return "tablet";
                } else {
                    return "mobile";
                }
            }
        } catch (Throwable e) {
            log.error("Error in getDeviceCategory ({}): {}", e.getClass().getName(), e.getMessage());
        }

        return "mobile"; // Default to mobile for any error
    }

    /**
     * Gets the device model name
     *
     * @return Device model name or null if unavailable
     */
    private static String getDeviceModel() {
        try {
            return Build.MODEL;
        } catch (Throwable e) {
            log.error("Error in getDeviceModel ({}): {}", e.getClass().getName(), e.getMessage());
        }

        return null;
    }

    /**
     * Gets the device timezone offset in seconds
     *
     * @return Timezone offset in seconds or 0 if unavailable
     */
    private static int getDeviceTimeZoneOffsetSeconds() {
        try {
            TimeZone timeZone = TimeZone.getDefault();
            if (timeZone == null) {
                return 0;
            }
            return timeZone.getOffset(System.currentTimeMillis()) / 1000;
        } catch (Throwable e) {
            log.error("Error in getDeviceTimeZoneOffsetSeconds ({}): {}", e.getClass().getName(), e.getMessage());
        }

        return 0;
    }

    /**
     * Gets the device brand/manufacturer name
     *
     * @return Device brand name or null if unavailable
     */
    private static String getMobileBrandName() {
        try {
            return Build.BRAND;
        } catch (Throwable e) {
            log.error("Error in getMobileBrandName ({}): {}", e.getClass().getName(), e.getMessage());
        }

        return null;
    }

    /**
     * Gets the platform version (Android version)
     *
     * @return Platform version string or null if unavailable
     */
    private static String getPlatformVersion() {
        try {
            return Build.VERSION.RELEASE;
        } catch (Throwable e) {
            log.error("Error in getPlatformVersion ({}): {}", e.getClass().getName(), e.getMessage());
        }

        return null;
    }

    /**
     * Gets the user's default language in standard format (en-US)
     *
     * @return Language code in language-country format (e.g., en-US), or "en-US" if unavailable
     */
    private static String getUserDefaultLanguage() {
        try {
            Locale locale = Locale.getDefault();
            if (locale == null) {
                return "en-US";
            }

            String language = locale.getLanguage();
            String country = locale.getCountry();

            if (language == null || language.isEmpty()) {
                return "en-US";
            }

            if (country == null || country.isEmpty()) {
                return language;
            }

            return language + "-" + country;
        } catch (Throwable e) {
            log.error("Error in getUserDefaultLanguage ({}): {}", e.getClass().getName(), e.getMessage());
        }

        return "en-US";
    }

    /**
     * Checks if Limited Ad Tracking is enabled on the device,
     * waiting at most 3 seconds for the result
     *
     * @param context Android context
     * @return true if Limited Ad Tracking is enabled, false otherwise or on error
     */
    private static boolean isLimitedAdTrackingEnabled(Context context) {
        if (context == null) {
            return false;
        }

        // Create a Callable that will be executed in a new thread
        FutureTask<Boolean> ftask = new FutureTask<>(() -> {
            try {
                // Get the Advertising ID client info
                AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);

                if (info == null) {
                    return false;
                }

                return info.isLimitAdTrackingEnabled();
            } catch (Throwable e) {
                log.error("Error getting ad info ({}): {}", e.getClass().getName(), e.getMessage());
            }
            
            return false;
        });
        Thread thread = new Thread(ftask);

        try {
            // Start the thread to execute the task
            thread.start();

            // Return the result of get()
            return ftask.get(3, TimeUnit.SECONDS);
        } catch (Throwable e) {
            log.error("Error in isLimitedAdTrackingEnabled ({}): {}", e.getClass().getName(), e.getMessage());
        
            try {
                thread.interrupt();
            } catch (Throwable ex) {            
                // ignore
            }
        }

        return false;
    }
}
