/*
 * Holds one shared Jackson ObjectMapper, set to tolerate unknown properties, and a JsonFactory,
 * both built once at class load. It also finds the "_ts" field in a JSON event string with a
 * streaming parser. If configuring the mapper throws, a plain default ObjectMapper is used
 * instead.
 */
package com.fenviren.utils;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import logging.AppLogger;
import logging.DetailRepository;

/**
 * Singleton utility for ObjectMapper configuration.
 * Configured for Android compatibility.
 */
public class ObjectMapperUtil {
    /**
     * Declared before objectMapper because static fields initialize in textual order and
     * createConfiguredMapper logs through this field.
     */
    private static final AppLogger log = DetailRepository.getLogger(ObjectMapperUtil.class);

    private static final ObjectMapper objectMapper = createConfiguredMapper();
    private static final JsonFactory jsonFactory = new JsonFactory();

    private ObjectMapperUtil() {}

    private static ObjectMapper createConfiguredMapper() {
        try {
            ObjectMapper mapper = new ObjectMapper();
            // Lets payloads carry JSON fields that the target classes don't declare, instead of
            // failing deserialization.
            mapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
            // Guarded on its own so a failure here only logs a warning and the unknown-properties
            // setting is kept.
            try {
                mapper.disable(MapperFeature.INFER_CREATOR_FROM_CONSTRUCTOR_PROPERTIES);
            } catch (Exception e) {
                log.logWarning("Could not disable INFER_CREATOR_FROM_CONSTRUCTOR_PROPERTIES: {}", e.getMessage());
            }
            log.info("ObjectMapper configured successfully for Android compatibility");
            return mapper;
        } catch (Throwable e) {
            log.error("Failed to configure ObjectMapper, using default ({}): {}", e.getClass().getName(), e.getMessage());
            return new ObjectMapper();
        }
    }

    /**
     * Extracts the _ts timestamp from JSON string using Jackson streaming parser.
     *
     * @param eventJson JSON string containing the event
     * @return The _ts timestamp value, or -1 if not found/invalid
     */
    public static long extractTs(String eventJson) {
        try {
            if (eventJson == null || eventJson.isEmpty()) {
                return -1L;
            }

            // Reads tokens one by one and stops at the first field named "_ts" at any nesting
            // depth, without building a tree.
            try (JsonParser parser = jsonFactory.createParser(eventJson)) {
                while (!parser.isClosed()) {
                    JsonToken token = parser.nextToken();
                    if (JsonToken.FIELD_NAME.equals(token) && "_ts".equals(parser.getCurrentName())) {
                        // Moves onto the value. For example, {"a":{"_ts":5}} returns 5, while a
                        // string value such as "5" makes getLongValue throw, which becomes -1.
                        parser.nextToken();
                        return parser.getLongValue();
                    }
                }
            }

            // Reached when the input ends with no "_ts" field; malformed JSON throws instead and
            // also yields -1.
            return -1L;

        } catch (Throwable e) {
            return -1L;
        }
    }

    public static ObjectMapper getObjectMapper() {
        return objectMapper;
    }
}
