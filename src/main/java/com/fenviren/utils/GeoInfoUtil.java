/*
 * Sends a GET request to the given URL, reads the whole body as a JSON object and returns its
 * top-level entries minus the keys in IGNORED_KEYS. Parsing uses the mapper from ObjectMapperUtil.
 * Any failure in connecting, reading or parsing is logged and gives an empty map, and the finally
 * block closes the reader and connection either way.
 */
package com.fenviren.utils;

import com.fasterxml.jackson.core.type.TypeReference;

import logging.AppLogger;
import logging.DetailRepository;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class GeoInfoUtil {

    private static final AppLogger log =  DetailRepository.getLogger(GeoInfoUtil.class);

    private static final Set<String> IGNORED_KEYS = SetFactory.setOf("readme", "ip", "hostname");

    public static Map<String, Object> fetchGeoInfo(URL url) {
        HttpURLConnection conn = null;
        BufferedReader reader = null;
        try {
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            // Each connect or read that waits more than 3000 ms throws into the catch, so the
            // caller gets an empty map.
            conn.setConnectTimeout(3000);
            conn.setReadTimeout(3000);

            reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            StringBuilder response = new StringBuilder();
            String inputLine;
            // readLine strips line breaks, so the lines are joined directly; JSON treats them only
            // as whitespace.
            while ((inputLine = reader.readLine()) != null) {
                response.append(inputLine);
            }

            String jsonResponse = response.toString();
            Map<String, Object> allResponse = ObjectMapperUtil.getObjectMapper()
                    .readValue(jsonResponse, new TypeReference<Map<String, Object>>() {});

            // The three-argument collect keeps null values, which Collectors.toMap would reject; a
            // body with keys ip, city and region=null gives {city, region=null}.
            return allResponse.entrySet()
                    .stream()
                    .filter(e -> !IGNORED_KEYS.contains(e.getKey()))
                    .collect(HashMap::new, (m, e) -> m.put(e.getKey(), e.getValue()), Map::putAll);
        } catch (Throwable e) {
            log.error("Failed to fetch geo info ({}): {}", e.getClass().getName(), e.getMessage());
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Throwable e) {
                    log.error("Failed to close reader ({}): {}", e.getClass().getName(), e.getMessage());
                }
            }
            if (conn != null) {
                try {
                    conn.disconnect();
                } catch (Throwable e) {
                    log.error("Failed to disconnect connection ({}): {}", e.getClass().getName(), e.getMessage());
                }
            }
        }

        // Reached only after the catch has run.
        return new HashMap<>();
    }
}
