package com.fenviren.utils;

import logging.AppLogger;
import logging.DetailRepository;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Utility class for event date calculations.
 * This class provides methods to calculate retention times, day of week, hour, and minute.
 */
public class EventDateUtil {

    private static final AppLogger log = DetailRepository.getLogger(EventDateUtil.class);

    /**
     * Keys are the Sunday=0 index as a string. getLocalDayOfWeek looks names up here.
     */
    private static final Map<String, String> dayOfWeek = MapFactory.mapOf(
            "0", "Sunday",
            "1", "Monday",
            "2", "Tuesday",
            "3", "Wednesday",
            "4", "Thursday",
            "5", "Friday",
            "6", "Saturday"
    );

    /**
     * Calculates retention in days between two timestamps.
     *
     * @param firstTime  First timestamp in milliseconds
     * @param secondTime Second timestamp in milliseconds
     * @return Retention time in whole days, or -1 if unavailable
     */
    public static int calculateRetentionDay(long firstTime, long secondTime) {
        if (firstTime == -1) {
            return -1;
        }
        long retentionTime;
        try {
            retentionTime = secondTime - firstTime;

            // Handle case where times are in wrong order
            if (retentionTime < 0) {
                log.info("Negative retention time detected");
                return -1;
            }
            // 1000 * 60 * 60 * 24 = 86,400,000 ms per day. The divisor fits in an int.
            return (int) (retentionTime / (1000 * 60 * 60 * 24));
        } catch (Throwable e) {
            log.error("Error in calculateRetentionDay ({}): {}", e.getClass().getName(), e.getMessage());
        }
        return -1;
    }

    /**
     * Calculates retention in hours between two timestamps.
     *
     * @param firstTime  First timestamp in milliseconds
     * @param secondTime Second timestamp in milliseconds
     * @return Retention time in whole hours, or -1 if unavailable
     */
    public static int calculateRetentionHour(long firstTime, long secondTime) {
        if (firstTime == -1) {
            return -1;
        }
        long retentionTime;
        try {
            retentionTime = secondTime - firstTime;

            // Handle case where times are in wrong order
            if (retentionTime < 0) {
                log.info("Negative retention time detected");
                return -1;
            }
            return (int) (retentionTime / (1000 * 60 * 60));
        } catch (Throwable e) {
            log.error("Error in calculateRetentionHour ({}): {}", e.getClass().getName(), e.getMessage());
        }
        return -1;
    }

    /**
     * Calculates retention in minutes between two timestamps.
     *
     * @param firstTime  First timestamp in milliseconds
     * @param secondTime Second timestamp in milliseconds
     * @return Retention time in whole minutes, or -1 if unavailable
     */
    public static int calculateRetentionMinute(long firstTime, long secondTime) {
        if (firstTime == -1) {
            return -1;
        }
        long retentionTime;
        try {
            retentionTime = secondTime - firstTime;

            // Handle case where times are in wrong order
            if (retentionTime < 0) {
                log.info("Negative retention time detected");
                return -1;
            }
            return (int) (retentionTime / (1000 * 60));
        } catch (Throwable e) {
            log.error("Error in calculateRetentionMinute ({}): {}", e.getClass().getName(), e.getMessage());
        }
        return -1;
    }

    /**
     * Gets the day of the week from a UTC timestamp, adjusted by the timezone offset.
     *
     * @param timestamp        Timestamp in milliseconds
     * @param timeZoneOffset   Timezone offset in seconds
     * @return Day of the week as "index - name" (e.g., "1 - Monday", Sunday = 0), or "0 - Sunday" on error
     */
    public static String getLocalDayOfWeek(long timestamp, int timeZoneOffset) {
        try {
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            if (calendar == null) {
                return "0 - Sunday";
            }

            // Shifts the instant by the offset and then reads the fields in UTC, which yields
            // local wall-clock values. For example, 23:00 UTC with +3600 reads as 00:00 of the
            // next day.
            calendar.setTimeInMillis(timestamp + timeZoneOffset * 1000L);
            int dow = calendar.get(Calendar.DAY_OF_WEEK);

            // Convert from Java's Sunday=1...Saturday=7 to Sunday=0...Saturday=6
            int tempDow = dow - 1;
            String name = dayOfWeek.get(String.valueOf(tempDow));
            if (name == null) {
                name = "Sunday";
            }
            return String.format("%s - %s", tempDow, name);
        } catch (Throwable e) {
            log.error("Error in getLocalDayOfWeek ({}): {}", e.getClass().getName(), e.getMessage());
        }
        return "0 - Sunday";
    }

    /**
     * Gets the hour of day from a UTC timestamp, adjusted by the timezone offset.
     *
     * @param timestamp        Timestamp in milliseconds
     * @param timeZoneOffset   Timezone offset in seconds
     * @return Hour of day (0-23), or 0 on error
     */
    public static int getLocalHour(long timestamp, int timeZoneOffset) {
        try {
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            if (calendar == null) {
                return 0;
            }

            calendar.setTimeInMillis(timestamp + timeZoneOffset * 1000L);
            return calendar.get(Calendar.HOUR_OF_DAY);
        } catch (Throwable e) {
            log.error("Error in getLocalHour ({}): {}", e.getClass().getName(), e.getMessage());
        }
        return 0;
    }

    /**
     * Gets hour and minute from a UTC timestamp, adjusted by the timezone offset.
     *
     * @param timestamp        Timestamp in milliseconds
     * @param timeZoneOffset   Timezone offset in seconds
     * @return Formatted time as HHMM (e.g., 1430 for 2:30 PM), or 0 on error or if value is not a number
     */
    public static int getLocalHourMinute(long timestamp, int timeZoneOffset) {
        try {
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            if (calendar == null) {
                return 0;
            }

            calendar.setTimeInMillis(timestamp + timeZoneOffset * 1000L);
            // Hour is unpadded and minute is two digits. For example, 14:30 gives "1430" (1430),
            // 9:05 gives "905" and 0:07 gives "007" (7).
            String hourMinute = String.format("%d%02d",
                    calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE));
            if (hourMinute.isEmpty()) {
                return 0;
            }
            return Integer.parseInt(hourMinute);
        } catch (NumberFormatException e) {
            log.debug("Error parsing hour minute to integer: {}", e.getMessage());
        } catch (Throwable e) {
            log.error("Error in getLocalHourMinute ({}): {}", e.getClass().getName(), e.getMessage());
        }
        return 0;
    }

    /**
     * Gets the UTC date in YYYYMMDD format.
     *
     * @param timestamp Timestamp in milliseconds
     * @return Date in YYYYMMDD format (e.g., 20230415), or -1 on error or if value is not a number
     */
    public static int getUtcDate(long timestamp) {
        try {
            // A new formatter is built on each call because SimpleDateFormat is not thread-safe.
            // Locale.US keeps the digits ASCII for parseInt.
            DateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.US);
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            String result = sdf.format(new Date(timestamp));
            if (result == null || result.isEmpty()) {
                log.warn("Formatted date is null or empty");
                return -1;
            }
            return Integer.parseInt(result);
        } catch (NumberFormatException e) {
            log.debug("Error parsing date to integer: {}", e.getMessage());
        } catch (Throwable e) {
            log.error("Error in getUtcDate ({}): {}", e.getClass().getName(), e.getMessage());
        }
        return -1;
    }
}
