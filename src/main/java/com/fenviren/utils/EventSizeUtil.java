package com.fenviren.utils;

import com.fenviren.FenvirenEventTracker;
import com.fenviren.handler.impl.EventStorageHandler;

import logging.AppLogger;
import logging.DetailRepository;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Utility class for checking if events are under the maximum size limit.
 * This class provides methods to determine if events are under the maximum size limit.
 */
public class EventSizeUtil {

    private static final AppLogger log = DetailRepository.getLogger(EventSizeUtil.class);

    /**
     * Checks how many events can fit in the available space.
     * 
     * @param events List of events to check
     * @return Number of events that can fit in the available space
     */
    public static int getMaxEventsUnderSizeLimit(List<String> events) {
        try {
            if (events == null) {
                return 0;
            }
            if (events.isEmpty()) {
                return 0;
            }

            int maxEventsUnderSizeLimit = 0;
            int totalSize = 0;

            for (String event : events) {
                // Null entries are skipped. They add no size and are not counted.
                if (event == null) {
                    continue;
                }
                try {
                    // Each event costs its UTF-8 byte length plus the storage delimiter. For
                    // example, a 100-byte event with a 1-byte delimiter costs 101.
                    int eventSize = event.getBytes(StandardCharsets.UTF_8).length + EventStorageHandler.DELIMITER_SIZE;
                    if (totalSize + eventSize > FenvirenEventTracker.MAX_FLUSH_SIZE) {
                        break;
                    }
                    maxEventsUnderSizeLimit++;
                    totalSize += eventSize;
                } catch (Throwable e) {
                    log.error("Error calculating size for event ({}): {}", e.getClass().getName(), e.getMessage());
                }
            }

            return maxEventsUnderSizeLimit;
        } catch (Throwable e) {
            log.error("Error in getMaxEventsUnderSizeLimit ({}): {}", e.getClass().getName(), e.getMessage());
        }

        return 0;
    }
}
