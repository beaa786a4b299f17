/*
 * Builds analytics event records and the session bookkeeping behind them, with Android
 * SharedPreferences named "STATIC_FIELDS" as shared state. Constructing an Event gathers, in
 * order, default user properties and a timezone offset, UTC and local date fields, install day and
 * retention values from the stored install time, the stored user pseudo ID, session fields read
 * through SessionHelper, and finally the common properties merged into the user properties. Event
 * params and user properties are held as Jackson JsonNode objects and replaced or merged only
 * after key validation. toCompactStringEvent flattens an event into one JSON object string.
 * AutoEvent emits first_open at most once, and SessionHelper persists session start, session
 * number and last event time, creating the session_start event either at once or after a
 * three-second wait for geo data.
 */
package com.fenviren.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenviren.FenvirenEventTracker;
import com.fenviren.handler.impl.DefaultUserPropertiesHandler;
import com.fenviren.utils.CommonPropertiesUtil;
import com.fenviren.utils.EventDateUtil;
import com.fenviren.utils.ObjectMapperUtil;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import logging.AppLogger;
import logging.DetailRepository;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import validation.KeyValidator;

public class Event
{
	/**
	 * Shared by Event and both nested classes, which log every caught failure here instead of
	 * rethrowing it.
	 */
	private static final AppLogger log = DetailRepository.getLogger(Event.class);
	@JsonProperty("event_name")
    private final String eventName;
	/**
	 * Not final: replaced by setEventParams and merged by addEventParams after construction, and
	 * stays null until one of them succeeds.
	 */
	@JsonProperty("event_params")
    private  JsonNode eventParams;
	/**
	 * Set in the constructor from the default user properties, then merged with the common
	 * properties; stays null if the defaults fail key validation.
	 */
	@JsonProperty("user_properties")
    private JsonNode userProperties;
    /**
     * UTC date of the stored install time, or -1 when no install time is stored.
     */
    @JsonProperty("install_day")
    private final int installDay;
    /**
     * Epoch milliseconds; every date, retention and session-progress value is derived from this
     * one value, not from the clock at the moment each is computed.
     */
    @JsonProperty("ts")
    private final long ts;
    //Retention
    @JsonProperty("retention_day")
    private final int retentionDay;
	/**
	 * Like retentionDay and retentionMinute, computed by EventDateUtil from the install time and
	 * ts, and it receives -1 as the install time when none is stored.
	 */
	@JsonProperty("retention_hour")
    private final int retentionHour;
	@JsonProperty("retention_minute")
    private final int retentionMinute;
    // User Pseudo ID
	@JsonProperty("user_pseudo_id")
    private final String userPseudoId;
    // Session ID and progress
	@JsonProperty("session_id")
    private final String sessionId;
	/**
	 * Raw value read from preferences, -1 when no session start is stored.
	 */
	@JsonProperty("session_start")
    private final long sessionStart;
	/**
	 * Whole seconds between ts and sessionStart, or 0 when no positive session start is stored.
	 */
	@JsonProperty("session_progress")
    private final long sessionProgress;
    /**
     * Read from SessionHelper's in-memory cache, not from preferences on every event.
     */
    @JsonProperty("session_number")
	private final long sessionNumber;
    // Event Date and Time
	@JsonProperty("event_date")
    private final int eventDate;
	/**
	 * These local fields use the offset chosen in the constructor, so they can differ from the
	 * UTC-based eventDate near midnight.
	 */
	@JsonProperty("event_local_day_of_week")
    private final String eventLocalDayOfWeek;
	@JsonProperty("event_local_hour")
    private final int eventLocalHour;
	@JsonProperty("event_local_hour_minute")
    private final int eventLocalHourMinute;
	/**
	 * Always assigned the same literal that getSdkVer returns.
	 */
	@JsonProperty("sdk_ver")
    private final String sdkVer;

    /**
     * Get common properties applied to all events
     * @return Map of common properties or empty map if there's an error
     */
    public static Map<String, Object> getCommonProperties() {
        // Any Throwable from the util becomes a new empty HashMap, so callers get a map instead of
        // an exception.
        try {
            return CommonPropertiesUtil.getCommonProperties();
        } catch (Throwable ex) {
            log.warn("Error getting common properties ({}): {}", ex.getClass().getName(), ex.getMessage());
            return new HashMap<>();
        }
    }
    
    /**
     * Set properties that will be applied to all events
     * @param props Map of properties to apply to all events
     */
    public static void setCommonProperties(Map<String, Object> props) {
        try {
            // An empty or null map is a no-op, so previously stored common properties are left in
            // place.
            if (props == null || props.isEmpty()) {
                return;
            }
            
            // One invalid key rejects the whole map; no subset of the keys is stored.
            if (!validateEventKeys(props)) {
                return;
            }
            
            CommonPropertiesUtil.setCommonProperties(props);
            
        } catch (Throwable ex) {
        	log.warn("Error setting common properties ({}): {}", ex.getClass().getName(), ex.getMessage());
        }
    }

    /**
     * Store the user pseudo ID in SharedPreferences
     * @param userPseudoId User pseudo ID
     */
    public static void setUserPseudoId(String userPseudoId) {
        try {
            // Without an application context the ID is silently not stored; only an info line is
            // logged.
            Context ctx = FenvirenEventTracker.getAppContext();
            if (ctx == null) {
                log.info("Context not available. Cannot set user pseudo ID.");
                return;
            }
            // String.valueOf turns a null argument into the text "null", which is then stored as
            // the ID; apply writes asynchronously.
            ctx.getSharedPreferences("STATIC_FIELDS", Context.MODE_PRIVATE).edit()
                    .putString("user_pseudo_id", String.valueOf(userPseudoId)).apply();
        } catch (Throwable ex) {
            log.error("Error setting user pseudo ID ({}): {}", ex.getClass().getName(), ex.getMessage(), ex);
        }
    }

    /**
     * Convert an event to a flat JSON string
     * @param event Event to convert
     * @return JSON string or null on error
     */
    public static String toCompactStringEvent(Event event) {
        // Returns null for a null event or any failure, so callers must handle a null result.
        try {
            if (event == null) {
                log.warn("Cannot convert null event to string");
                return null;
            }
            ObjectMapper mapper = ObjectMapperUtil.getObjectMapper();
            ObjectNode node = mapper.createObjectNode();
            // Stored under "_ts", unlike the "ts" name the field annotation uses; a null String
            // getter value becomes a JSON null.
            node.put("_ts", event.getTs());
            node.put("event_name", event.getEventName());
            node.put("install_day", event.getInstallDay());
            node.put("user_pseudo_id", event.getUserPseudoId());
            node.put("retention_day", event.getRetentionDay());
            node.put("retention_hour", event.getRetentionHour());
            node.put("retention_minute", event.getRetentionMinute());
            node.put("session_id", event.getSessionId());
            node.put("session_progress", event.getSessionProgress());
            node.put("session_number", event.getSessionNumber());
            node.put("event_date", event.getEventDate());
            node.put("event_local_day_of_week", event.getEventLocalDayOfWeek());
            node.put("event_local_hour", event.getEventLocalHour());
            node.put("event_local_hour_minute", event.getEventLocalHourMinute());
            node.put("sdk_ver", event.getSdkVer());

            // Default user keys stay at top level, the rest get the "user_props." prefix
            if (event.getUserProperties() != null && event.getUserProperties().isObject()) {
                Iterator<Map.Entry<String, JsonNode>> fields = ((ObjectNode) event.getUserProperties()).fields();
                while (fields.hasNext()) {
                    Map.Entry<String, JsonNode> entry = fields.next();
                    // For example, a user property "plan" not in the default set lands as
                    // "user_props.plan", while a listed default key keeps its bare name at the top
                    // level.
                    if (DefaultUserPropertiesHandler.DEFAULT_USER_KEYS_WITHOUT_PREFIX.contains(entry.getKey())) {
                        node.set(entry.getKey(), entry.getValue());
                    } else {
                        node.set("user_props." + entry.getKey(), entry.getValue());
                    }
                }
            }

            // Event params are written last, and setAll overwrites existing keys, so a param named
            // "event_name" or "session_id" replaces the fixed field of the same name.
            if (event.getEventParams() != null && event.getEventParams().isObject()) {
                node.setAll((ObjectNode) event.getEventParams());
            }
            return mapper.writeValueAsString(node);
        } catch (Throwable ex) {
            // The error is both logged and printed to standard error before null is returned.
            log.error("CRITICAL: Error converting event to compact string ({}): {}", ex.getClass().getName(), ex.getMessage(), ex);
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Check that all keys of the map are valid
     * @param props Map to check
     * @return true if all keys are valid or the map is null or empty
     */
    private static boolean validateEventKeys(Map<String, Object> props) {
        // A null or empty map counts as valid, so callers that must ignore empty input check that
        // themselves.
        try {
            if (props == null || props.isEmpty()) {
                return true;
            }
            for (String key : props.keySet()) {
                try {
                    // Stops at the first failing key; an exception thrown by the validator is
                    // treated the same as an invalid key.
                    if (!KeyValidator.isValidKey(key)) {
                        log.warn("Invalid key: {}", key);
                        return false;
                    }
                } catch (Throwable ex) {
                    log.error("Error validating key '{}' ({}): {}", key, ex.getClass().getName(), ex.getMessage(), ex);
                    return false;
                }
            }
            return true;
        } catch (Throwable ex) {
            log.error("Error validating event keys ({}): {}", ex.getClass().getName(), ex.getMessage(), ex);
            return false;
        }
    }

    /**
     * Stamps the event with the current wall-clock time.
     */
    public Event(String eventName) {
		this(eventName, System.currentTimeMillis());
	}

	/**
	 * Also used by AutoEvent and SessionHelper to stamp an event with an earlier moment such as
	 * init or session start time.
	 */
	private Event(String eventName, long ts)
	{
        this.sdkVer = "1.1.1";

        // 1. ts
        this.ts = ts;
        this.eventName = eventName;
        // 2. default user params
        Map<String, Object> defaultUserParams = new HashMap<String, Object>();
        // Stays 0, meaning UTC, if both ways of finding the offset fail.
        int timezoneOffset = 0;

		// First try to get timezone offset directly
		try {
			// getOffset returns milliseconds including daylight saving; for example, UTC+9 gives
			// 32400000 / 1000 = 32400 seconds.
			timezoneOffset = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000;
		} catch (Throwable ex) {
			log.warn("Error getting timezone offset ({}): {}", ex.getClass().getName(), ex.getMessage());
		}

		// Try to get default user params but don't fail if they're not available
        try {
            Context context = FenvirenEventTracker.getAppContext();
            if (context != null) {
                DefaultUserPropertiesHandler defaultUserPropertiesHandler = DefaultUserPropertiesHandler.getInstance(context);
                if (defaultUserPropertiesHandler != null) {
                    defaultUserParams = defaultUserPropertiesHandler.getDefaultUserProperties();

                    // Try to get timezone offset from defaultUserParams if available
                    Object device = defaultUserParams.get("device");
                    // A device map's timezone_offset_seconds overrides the TimeZone value; if it
                    // is not an Integer, for example a Long, the cast throws, a warning is logged
                    // and the TimeZone offset is kept.
                    if (device instanceof Map) {
                        try {
                            Object offsetObj = ((Map<?,?>) device).get("timezone_offset_seconds");
                            if (offsetObj != null) {
                                timezoneOffset = (Integer) offsetObj;
                            }
                        } catch (Throwable ex) {
                            log.warn("Error casting timezone offset ({}): {}", ex.getClass().getName(), ex.getMessage());
                        }
                    }
                }
            }
        } catch (Throwable ex) {
            log.warn("Error getting default user properties ({}): {}", ex.getClass().getName(), ex.getMessage());
        }

        // Always set userProperties, even with empty values
        setUserProperties(defaultUserParams);

		// 3.Event Date and Time
		// Event Date: Use UTC date
		eventDate = EventDateUtil.getUtcDate(this.ts);

		// Local day, hour, hour:minute
		eventLocalDayOfWeek = EventDateUtil.getLocalDayOfWeek(this.ts, timezoneOffset);
		// All three local fields take the same ts and offset, so they describe one instant.
		eventLocalHour = EventDateUtil.getLocalHour(this.ts, timezoneOffset);
		eventLocalHourMinute = EventDateUtil.getLocalHourMinute(this.ts, timezoneOffset);

		// 4. install_day from Prefs
		SharedPreferences prefs = null;
		// The same preferences object is reused for install time and user pseudo ID; it stays null
		// when no context exists.
		try {
			Context ctx = FenvirenEventTracker.getAppContext();
			if (ctx != null) {
				prefs = ctx.getSharedPreferences("STATIC_FIELDS", Context.MODE_PRIVATE);
			}
		} catch (Throwable ex) {
			log.warn("Error getting SharedPreferences ({}): {}", ex.getClass().getName(), ex.getMessage());
		}

		// -1 is the sentinel for an unknown install time and reaches the retention calculations
		// unchanged.
		long installTime = -1;
		if (prefs != null) {
			try {
				installTime = prefs.getLong("install_time_millis", -1);
			} catch (Throwable ex) {
				log.warn("Error getting install time ({}): {}", ex.getClass().getName(), ex.getMessage());
			}
		}

		if (installTime != -1) {
			installDay = EventDateUtil.getUtcDate(installTime);
		} else {
			installDay = -1;
		}

		// 5. Retention day, hour, minute
		retentionDay = EventDateUtil.calculateRetentionDay(installTime, this.ts);
		// These depend only on installTime and ts, so the same inputs always yield the same
		// retention values.
		retentionHour = EventDateUtil.calculateRetentionHour(installTime, this.ts);
		retentionMinute = EventDateUtil.calculateRetentionMinute(installTime, this.ts);

		// 6. user_pseudo_id
		String tempUserPseudoId = null;
		if (prefs != null) {
			try {
				tempUserPseudoId = prefs.getString("user_pseudo_id", null);
			} catch (Throwable ex) {
				log.warn("Error getting user pseudo ID ({}): {}", ex.getClass().getName(), ex.getMessage());
			}
		}
		// Stays null when preferences are unavailable or the key is absent.
		userPseudoId = tempUserPseudoId;

		// 7. session id, progress
		this.sessionId = SessionHelper.getCurrentSessionId();
		this.sessionStart = SessionHelper.getCurrentSessionStart();
		// For example, ts 1,000,065,000 and session start 1,000,000,000 give 65 seconds; integer
		// division truncates a remainder such as 65.9 seconds to 65.
		if (this.sessionStart > 0) {
			this.sessionProgress = (this.ts - this.sessionStart) / 1000;
		} else {
			this.sessionProgress = 0;
		}
		this.sessionNumber = SessionHelper.getSessionNumber();
		
		// 8. Set common properties to user properties
		try {
			// Merged last, so a common property whose key matches a default user property replaces
			// that default value.
			Map<String, Object> commonProps = CommonPropertiesUtil.getCommonProperties();
			addUserProperties(commonProps);
		} catch (Throwable ex) {
			log.warn("Error adding common properties ({}): {}", ex.getClass().getName(), ex.getMessage());
		}
	}

    /**
     * Merge the given params into the existing event params
     * @param props Params to add
     */
    public void addEventParams(Map<String, Object> props) {
        // Unlike setEventParams, an empty map is ignored here instead of clearing the params.
        try {
            if (props == null || props.isEmpty() || !validateEventKeys(props)) {
                return;
            }
            ObjectMapper mapper = ObjectMapperUtil.getObjectMapper();
            Map<String, Object> merged = new HashMap<>();
            if (eventParams != null && eventParams.isObject()) {
                // Converts the current JsonNode back to a Map, so nested objects become nested
                // maps before the merge.
                merged = mapper.convertValue(eventParams, new TypeReference<Map<String, Object>>() {});
            }
            // New values win: existing {"a":1} merged with {"a":2,"b":3} gives {"a":2,"b":3}.
            merged.putAll(props);
            // setEventParams validates again, this time the old keys together with the new ones.
            setEventParams(merged);
        } catch (IllegalArgumentException ex) {
            log.warn("Error converting eventParams: {}", ex.getMessage());
        } catch (Throwable ex) {
            log.warn("CRITICAL: Error occurred while addEventParams ({}): {}", ex.getClass().getName(), ex.getMessage());
        }
    }

    /**
     * Merge the given properties into the existing user properties
     * @param props Properties to add
     */
    public void addUserProperties(Map<String, Object> props) {
        try {
            if (props == null || props.isEmpty() || !validateEventKeys(props)) {
                return;
            }
            ObjectMapper mapper = ObjectMapperUtil.getObjectMapper();
            Map<String, Object> merged = new HashMap<>();
            if (userProperties != null && userProperties.isObject()) {
                merged = mapper.convertValue(userProperties, new TypeReference<Map<String, Object>>() {});
            }
            merged.putAll(props);
            setUserProperties(merged);
        } catch (IllegalArgumentException ex) {
            log.warn("Error converting userProperties: {}", ex.getMessage());
        } catch (Throwable ex) {
            log.warn("CRITICAL: Error occurred while addUserProperties ({}): {}", ex.getClass().getName(), ex.getMessage());
        }
    }

    /**
     * Replaces the params outright; null or a map with any invalid key leaves the previous value,
     * while an empty map yields an empty JSON object.
     */
    public void setEventParams(Map<String, Object> props) {
        try {
            if (props == null || !validateEventKeys(props)) {
                return;
            }
            eventParams = ObjectMapperUtil.getObjectMapper().convertValue(props, JsonNode.class);
        } catch (IllegalArgumentException ex) {
            log.warn("Error converting params to JsonNode: {}", ex.getMessage());
        } catch (Throwable ex) {
            log.warn("CRITICAL: Error occurred while setEventParams ({}): {}", ex.getClass().getName(), ex.getMessage());
        }
    }

    /**
     * Same rules as setEventParams, applied to user properties; private, so outside code changes
     * them only through addUserProperties.
     */
    private void setUserProperties(Map<String, Object> props) {
        try {
            if (props == null || !validateEventKeys(props)) {
                return;
            }
            userProperties = ObjectMapperUtil.getObjectMapper().convertValue(props, JsonNode.class);
        } catch (IllegalArgumentException ex) {
            log.warn("Error converting props to JsonNode: {}", ex.getMessage());
        } catch (Throwable ex) {
            log.warn("CRITICAL: Error occurred while setUserProperties ({}): {}", ex.getClass().getName(), ex.getMessage());
        }
    }

    public int getEventDate() {
        return eventDate;
    }

    public String getEventLocalDayOfWeek() {
        return eventLocalDayOfWeek;
    }

    public int getEventLocalHour() {
        return eventLocalHour;
    }

    public int getEventLocalHourMinute() {
        return eventLocalHourMinute;
    }

    public String getEventName() {
        return eventName;
    }

    public JsonNode getEventParams() {
        return eventParams;
    }

    public int getInstallDay() {
        return installDay;
    }

    public int getRetentionDay() {
        return retentionDay;
    }

    public int getRetentionHour() {
        return retentionHour;
    }

    public int getRetentionMinute() {
        return retentionMinute;
    }

    public String getSdkVer() {
        return "1.1.1";
    }

    public String getSessionId() {
        return sessionId;
    }

    public long getSessionNumber() {
        return sessionNumber;
    }

    public long getSessionProgress() {
        return sessionProgress;
    }

    public long getSessionStart() {
        return sessionStart;
    }

    public long getTs() {
        return ts;
    }

    public JsonNode getUserProperties() {
        return userProperties;
    }

    public String getUserPseudoId() {
        return userPseudoId;
    }

    /**
     * Shares the "STATIC_FIELDS" preferences file with Event and SessionHelper.
     */
    public static class AutoEvent {
        private static final String PREFS_NAME = "STATIC_FIELDS";

        private static SharedPreferences getPrefs() {
            try {
                Context ctx = FenvirenEventTracker.getAppContext();
                if (ctx != null) {
                    return ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
                }
            } catch (Throwable ex) {
                log.error("Error getting SharedPreferences in AutoEvent ({}): {}", ex.getClass().getName(), ex.getMessage(), ex);
            }
            return null;
        }

        /**
         * Check if first_open event should be sent and send it if needed.
         */
        public static void checkAndSendFirstOpen() {
            try {
                SharedPreferences prefs = getPrefs();
                if (prefs == null) {
                    return;
                }

                // A missing flag reads as false and a missing install time as -1.
                boolean isSentFirstOpen = prefs.getBoolean("is_sent_first_open", false);
                long installTime = prefs.getLong("install_time_millis", -1);

                // both of conditions:
                // 1. first_open event not sent
                // 2. Event class initialized in next 10 minutes since install time
                long timeSinceInstall = FenvirenEventTracker.INIT_TIMESTAMP - installTime;
                // For example, a difference of 300000 ms (5 minutes) sends the event and 700000 ms
                // does not; a missing install time makes the difference INIT_TIMESTAMP + 1, and a
                // negative difference also passes.
                if (!isSentFirstOpen && timeSinceInstall <= 600000L) {
                    // Stamped with INIT_TIMESTAMP rather than the current time, so its date,
                    // retention and session progress describe the moment of init.
                    Event firstOpenEvent = new Event("first_open",
                            FenvirenEventTracker.INIT_TIMESTAMP);
                    FenvirenEventTracker.addEvent(firstOpenEvent);
                    // The flag is written only after addEvent returns; if building or adding the
                    // event throws, the flag stays false and a later call tries again.
                    prefs.edit().putBoolean("is_sent_first_open", true).apply();
                }
            } catch (Throwable ex) {
            	log.error("Send First Open failed ({}): {}", ex.getClass().getName(), ex.getMessage(), ex);
            }
        }
    }

    /**
     * Helper class to manage the session
     */
    public static class SessionHelper {
        /**
         * These keys and this file name match the ones Event's constructor and setUserPseudoId
         * use, so both sides see the same values.
         */
        private static final String PREFS_NAME = "STATIC_FIELDS";
        private static final String USER_PSEUDO_ID_KEY = "user_pseudo_id";
        private static final String SESSION_NUMBER_KEY = "session_number";
        private static final String CURRENT_SESSION_START_KEY = "current_session_start";
        private static final String LAST_EVENT_TIMESTAMP_KEY = "last_event_timestamp";
        /**
         * 1800 seconds, compared against whole seconds in isSessionExpired.
         */
        private static final int SESSION_TIMEOUT_SECONDS = 30 * 60;
        // Static session state, stored in memory
        private static long sessionNumber = -1;
        // Single thread scheduler for 3-second wait task after session_start
		private static final ScheduledExecutorService geoWaitScheduler = Executors.newSingleThreadScheduledExecutor(r -> {
			// A daemon thread, so a pending delayed session_start does not keep the process from
			// exiting; tasks run one at a time.
			Thread t = new Thread(r, "SessionStartGeoWaiter");
			t.setDaemon(true);
			return t;
		});

        private static SharedPreferences getPrefs() {
            try {
                Context ctx = FenvirenEventTracker.getAppContext();
                if (ctx != null) {
                    return ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
                }
            } catch (Exception e) {
                log.warn("Error getting SharedPreferences in SessionHelper: {}", e.getMessage(), e);
            }
            return null;
        }

        /**
         * Calculate session ID as user_pseudo_id:session_start
         * @return String session ID or placeholder for error
         */
        public static String getCurrentSessionId() {
            try {
                SharedPreferences prefs = getPrefs();
                // A missing preferences object or pseudo ID yields an empty prefix, so the ID
                // becomes ":" plus the start, such as ":5000".
                String userPseudoId = (prefs != null) ? prefs.getString(USER_PSEUDO_ID_KEY, "") : "";
                long sessionStart = getCurrentSessionStart();
                // For example, pseudo ID "abc" and stored start 5000 give "abc:5000"; with no
                // stored start the suffix is -1.
                return userPseudoId + ":" + sessionStart;
            } catch (Throwable ex) {
                log.error("Error getting current session ID ({}): {}", ex.getClass().getName(), ex.getMessage(), ex);
				return "unknown:-1";
            }
        }
        
        /**
         * Get current session start timestamp from SharedPreferences
         * @return Long timestamp or -1 if not available
         */
        public static long getCurrentSessionStart() {
            try {
                SharedPreferences prefs = getPrefs();
                // -1 is the shared "no session" sentinel that hasActiveSession and the constructor
                // test for.
                return (prefs != null) ? prefs.getLong(CURRENT_SESSION_START_KEY, -1) : -1;
            } catch (Throwable ex) {
                log.error("Error getting current session start ({}): {}", ex.getClass().getName(), ex.getMessage(), ex);
                return -1;
            }
        }

		/**
		 * Get last event timestamp from SharedPreferences
		 * @return Long timestamp or 0 if not set
		 */
		public static long getLastEventTimestamp() {
			try {
				SharedPreferences prefs = getPrefs();
				// An absent key returns 0, which isSessionExpired reads as "no earlier event".
				if (prefs != null && prefs.contains(LAST_EVENT_TIMESTAMP_KEY)) {
					return prefs.getLong(LAST_EVENT_TIMESTAMP_KEY, 0);
				}
				return 0;
			} catch (Throwable ex) {
				log.error("Error getting last event timestamp ({}): {}", ex.getClass().getName(), ex.getMessage(), ex);
				return 0;
			}
		}

		/**
		 * Get session number from SharedPreferences
		 * @return long number of sessions
		 */
		public static long getSessionNumber() {
            // The static field uses -1 to mean "not loaded yet"; after the first load the cached
            // value is returned without reading preferences again.
            try {
				// Read from SharedPreferences
				if (sessionNumber == -1) {
					SharedPreferences prefs = getPrefs();
					sessionNumber = prefs != null ? prefs.getLong(SESSION_NUMBER_KEY, 0) : 0;
				}
				return sessionNumber;
            } catch (Throwable ex) {
                log.error("Error getting session number ({}): {}", ex.getClass().getName(), ex.getMessage(), ex);
				return 0;
            }
        }

		/**
		 * Get session timeout seconds
		 * @return Integer timeout in seconds
		 */
		public static int getSessionTimeoutSeconds() {
			// 1800, the same constant isSessionExpired compares against.
			return SESSION_TIMEOUT_SECONDS;
		}

		/**
		 * Check if there is an active session
		 * @return true if session exists, false otherwise
		 */
		public static boolean hasActiveSession() {
            try {
				// Only the -1 sentinel counts as no session; any stored start, however old, counts
				// as active.
				long sessionStart = getCurrentSessionStart();
				return sessionStart != -1;
            } catch (Throwable ex) {
                log.error("Error checking active session ({}): {}", ex.getClass().getName(), ex.getMessage(), ex);
                return false;
            }
        }

		/**
		 * Increase session number
		 */
		public static void increaseSessionNumber() {
            try {
				// Loading first keeps the stored count: with 4 stored, the cache becomes 4 and
				// then 5 is written, rather than incrementing the -1 sentinel to 0.
				if (sessionNumber == -1) {
					sessionNumber = getSessionNumber();
				}
				sessionNumber++;
				// Save to SharedPreferences
				SharedPreferences prefs = getPrefs();
				if (prefs != null) {
					// The cache holds the new number even when preferences are unavailable and
					// nothing is written.
					prefs.edit().putLong(SESSION_NUMBER_KEY, sessionNumber).apply();
				}
            } catch (Throwable ex) {
                log.error("Error increasing session number ({}): {}", ex.getClass().getName(), ex.getMessage(), ex);
            }
        }
        
        /**
         * Check if geo information is available
         * @return true if geo info is available, false otherwise
         */
        private static boolean isGeoInfoAvailable() {
            try {
                // Each missing piece along the path (context, handler, properties, geo key, map
                // type) answers false rather than throwing.
                Context context = FenvirenEventTracker.getAppContext();
                if (context == null) {
					log.info("Context not available. Assuming geo info is not available.");
                    return false;
                }

                DefaultUserPropertiesHandler propsHandler = DefaultUserPropertiesHandler.getInstance(context);
                if (propsHandler == null) {
					log.info("UserPropertiesHandler not available. Assuming geo info is not available.");
                    return false;
                }

                Map<String, Object> props = propsHandler.getDefaultUserProperties();
                if (props == null || !props.containsKey("geo")) {
					log.debug("Geo key not found in defaultUserProperties.");
                    return false;
                }

                Object geo = props.get("geo");
                if (!(geo instanceof Map)) {
					log.info("Geo is not a Map. Type: {}", geo != null ? geo.getClass().getName() : "null");
                    return false;
                }

                Map<?, ?> geoMap = (Map<?, ?>) geo;
                // Only a non-empty geo map counts as available; an empty map is treated the same
                // as no geo data.
                boolean isEmpty = geoMap.isEmpty();
                boolean hasGeo = !isEmpty;
				log.debug("Geo map check: isEmpty={}, hasGeo={}", isEmpty, hasGeo);
                return hasGeo;
            } catch (Throwable ex) {
                log.error("Error checking geo info availability ({}): {}", ex.getClass().getName(), ex.getMessage(), ex);
                return false;
            }
        }
        
        /**
         * Check if current session is timeout
         * @param timestamp Current event timestamp
         * @return true if session expired, false otherwise
         */
        public static boolean isSessionExpired(long timestamp) {
            try {
                long lastEventTimestamp = getLastEventTimestamp();
                // No stored last event time means a new session is needed.
                if (lastEventTimestamp == 0) {
                    return true; // If no event before, create new session
                }
                
                // TimeMillis to Seconds
                long diffSeconds = (timestamp - lastEventTimestamp) / 1000;
                // For example, last event at 1,000,000 ms and timestamp 2,801,000 ms give 1801
                // seconds, which is expired; exactly 1800 seconds is not.
                return diffSeconds > SESSION_TIMEOUT_SECONDS;
            } catch (Throwable ex) {
                log.error("Error checking session expiration ({}): {}", ex.getClass().getName(), ex.getMessage(), ex);
                // Failing toward expiry starts a new session rather than extending an unknown one.
                return true; // On error, assume expired to create new session
            }
        }
        
        /**
         * Set current session start timestamp into SharedPreferences
         * @param timestamp Session start timestamp
         */
        public static void setCurrentSessionStart(long timestamp) {
            try {
                SharedPreferences prefs = getPrefs();
                if (prefs != null) {
                    // apply writes asynchronously, but later reads through the same preferences
                    // object see the new value.
                    prefs.edit().putLong(CURRENT_SESSION_START_KEY, timestamp).apply();
                }
            } catch (Throwable ex) {
                log.error("Error setting current session start ({}): {}", ex.getClass().getName(), ex.getMessage(), ex);
            }
        }
        
        /**
         * Set last event timestamp into SharedPreferences
         * @param timestamp Last event timestamp
         */
        public static void setLastEventTimestamp(long timestamp) {
            try {
                SharedPreferences prefs = getPrefs();
                if (prefs != null) {
                    // No write happens when the context is missing, so isSessionExpired will then
                    // keep reporting expiry.
                    prefs.edit().putLong(LAST_EVENT_TIMESTAMP_KEY, timestamp).apply();
                }
            } catch (Throwable ex) {
                log.error("Error setting last event timestamp ({}): {}", ex.getClass().getName(), ex.getMessage(), ex);
            }
        }

		/**
		 * Start new session, insert session_start event, increase session number
		 */
		public static void startSession() {
            // Order matters: the session number is raised and the start is stored before the event
            // is built, so the event's constructor reads the new session ID and number, and its
            // progress is 0 because its ts equals the start.
            try {
				// Increase session number
				increaseSessionNumber();

				// Set current sessionStart
				long sessionStartTime = System.currentTimeMillis();
				setCurrentSessionStart(sessionStartTime);

				// SessionStart event behavior:
				// If geo info is available, create event immediately.
				// Otherwise, schedule creation after 3 seconds (to let geo info load).
				if (isGeoInfoAvailable()) {
					log.debug("Geo info available. Creating session_start event immediately.");
					// Built on the calling thread, so its default user properties already include
					// the geo map.
					Event sessionStartEvent = new Event("session_start", sessionStartTime);
					FenvirenEventTracker.addEvent(sessionStartEvent);
					return;
				}

				// Geo not yet available: schedule session_start creation after 3 seconds
				log.debug("Geo info not available. Scheduling session_start event after 3 seconds.");
				// The task reuses the captured start time, so progress stays 0, but the session
				// ID, number and user properties are read when it runs three seconds later.
				geoWaitScheduler.schedule(() -> {
					try {
						log.debug("Creating session_start event after 3 second geo wait period.");
						Event sessionStartEvent = new Event("session_start", sessionStartTime);
						FenvirenEventTracker.addEvent(sessionStartEvent);
					} catch (Throwable ex) {
						log.error("Error creating session_start after geo wait ({}): {}", ex.getClass().getName(), ex.getMessage(), ex);
					}
				}, 3, java.util.concurrent.TimeUnit.SECONDS);
			}
            catch (Throwable ex) {
                // Failures after the number was raised or the start stored leave those changes in
                // place even if no session_start event is created.
                log.error("Send Session Start failed ({}): {}", ex.getClass().getName(), ex.getMessage(), ex);
            }
        }
    }
}
