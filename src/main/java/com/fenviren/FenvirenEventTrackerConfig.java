/*
 * Holds the tracker settings, fixed once built: an API key and base URL that are required in
 * spirit but not enforced, plus tuning values with defaults of flush threshold 500, max events
 * stored 5000, flush interval 10000 and max flush size 5,242,880. Builder takes the key and URL,
 * has setters only for flush interval and threshold, and build() passes itself to the private
 * constructor. Because of this, maxEventsStored and maxFlushSize always keep their defaults. The
 * getters return fields directly, so their fallback values are never reached in practice.
 */
package com.fenviren;

import logging.AppLogger;
import logging.DetailRepository;

public class FenvirenEventTrackerConfig {
    private static final AppLogger log = DetailRepository.getLogger(FenvirenEventTrackerConfig.class);

    public String getApiKey() {
        try {
            return apiKey;
        } catch (Throwable e) {
            log.warn("Error getting API key ({}): {}", e.getClass().getName(), e.getMessage());
            return null;
        }
    }

    public String getBaseUrl() {
        try {
            return baseUrl;
        } catch (Throwable e) {
            log.warn("Error getting base URL ({}): {}", e.getClass().getName(), e.getMessage());
            return null;
        }
    }

    private final String apiKey;
    private final String baseUrl;
    private final int flushThreshold;
    private final int maxEventsStored;
    private final int flushInterval;
    private final int maxFlushSize;

    public int getFlushInterval() {
        try {
            return flushInterval;
        } catch (Throwable e) {
            log.warn("Error getting flush interval ({}): {}", e.getClass().getName(), e.getMessage());
            return 10000;
        }
    }

    public int getFlushThreshold() {
        try {
            return flushThreshold;
        } catch (Throwable e) {
            log.warn("Error getting flush threshold ({}): {}", e.getClass().getName(), e.getMessage());
            return 500;
        }
    }

    public int getMaxEventsStored() {
        try {
            return maxEventsStored;
        } catch (Throwable e) {
            log.warn("Error getting max events stored ({}): {}", e.getClass().getName(), e.getMessage());
            return 5000;
        }
    }

    public int getMaxFlushSize() {
        try {
            return maxFlushSize;
        } catch (Throwable e) {
            log.warn("Error getting max flush size ({}): {}", e.getClass().getName(), e.getMessage());
            return 5 * 1024 * 1024;
        }
    }

    /**
     * A missing key or URL is only logged. The config is still built with the nulls, and they
     * reach the scheduler.
     */
    private FenvirenEventTrackerConfig(Builder builder) {
        if (builder.apiKey == null || builder.baseUrl == null) {
            log.error("Initialization failed due to missing API KEY or BASE URL.");
        }

        this.apiKey = builder.apiKey;
        this.baseUrl = builder.baseUrl;
        this.flushThreshold = builder.flushThreshold;
        this.maxEventsStored = builder.maxEventsStored;
        this.flushInterval = builder.flushInterval;
        this.maxFlushSize = builder.maxFlushSize;
    }

    public static class Builder {
        private final String apiKey;
        private final String baseUrl;
        /**
         * Defaults here are the only source of these values unless a setter is called.
         */
        private int flushThreshold = 500;
        private int maxEventsStored = 5000;
        private int flushInterval = 10000;
        private int maxFlushSize = 5 * 1024 * 1024;

        public Builder(String apiKey, String baseUrl) {
            this.apiKey = apiKey;
            this.baseUrl = baseUrl;
        }

        /**
         * On failure, build retries with null key or URL replaced by empty strings, and then with
         * both empty. Nothing is thrown to the caller except from that last attempt.
         */
        public FenvirenEventTrackerConfig build() {
            try {
                return new FenvirenEventTrackerConfig(this);
            } catch (Throwable e) {
                log.warn("CRITICAL: Error building config ({}): {}", e.getClass().getName(), e.getMessage());
                try {
                    final String safeApiKey = apiKey != null ? apiKey : "";
                    final String safeBaseUrl = baseUrl != null ? baseUrl : "";
                    return new FenvirenEventTrackerConfig(new Builder(safeApiKey, safeBaseUrl));
                } catch (Throwable fallbackError) {
                    log.warn("CRITICAL: Failed to create fallback config ({}): {}",
                            fallbackError.getClass().getName(), fallbackError.getMessage());
                    return new FenvirenEventTrackerConfig(new Builder("", ""));
                }
            }
        }

        /**
         * No range check: zero or negative values are stored as given and passed to the scheduler.
         */
        public Builder setFlushInterval(int flushInterval) {
            try {
                this.flushInterval = flushInterval;
                return this;
            } catch (Throwable e) {
                log.warn("Error setting flush interval ({}): {}", e.getClass().getName(), e.getMessage());
                return this;
            }
        }

        public Builder setFlushThreshold(int flushThreshold) {
            try {
                this.flushThreshold = flushThreshold;
                return this;
            } catch (Throwable e) {
                log.warn("Error setting flush threshold ({}): {}", e.getClass().getName(), e.getMessage());
                return this;
            }
        }
    }
}
