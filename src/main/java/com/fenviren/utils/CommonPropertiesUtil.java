package com.fenviren.utils;

import logging.AppLogger;
import logging.DetailRepository;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Utility class for managing common properties that are shared across all events.
 * This class provides thread-safe storage and retrieval of common properties.
 */
public class CommonPropertiesUtil {

    private static final AppLogger log = DetailRepository.getLogger(CommonPropertiesUtil.class);
    // Thread-safe map for storing common properties shared across all events
    private static final Map<String, Object> commonProperties = Collections.synchronizedMap(new HashMap<>());

    /**
     * Private constructor to prevent instantiation
     */
    private CommonPropertiesUtil() {
        // Prevent instantiation
    }

    /**
     * Gets a copy of the current common properties.
     * 
     * @return A new HashMap containing the current common properties
     */
    public static Map<String, Object> getCommonProperties() {
        // Iterating a synchronizedMap, as the copy constructor does, needs the map's own lock
        // held. The copy is a new map, but its values are the same objects.
        try {
            synchronized (commonProperties) {
                return new HashMap<>(commonProperties);
            }
        } catch (Throwable e) {
            log.error("Error getting common properties ({}): {}", e.getClass().getName(), e.getMessage());
            return new HashMap<>();
        }
    }

    /**
     * Sets common properties that will be shared across all events.
     * The given properties are added to the existing common properties.
     *
     * @param properties Map of properties to set as common. If null, the current common properties will remain unchanged.
     */
    public static void setCommonProperties(Map<String, Object> properties) {
        try {
            if (properties == null) {
                log.info("Attempting to set null common properties");
                return;
            }
            synchronized (commonProperties) {
                commonProperties.putAll(properties);
            }
        } catch (Throwable e) {
            log.error("Error setting common properties ({}): {}", e.getClass().getName(), e.getMessage());
        }
    }
}
