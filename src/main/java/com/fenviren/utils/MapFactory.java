/*
 * Builds an insertion-ordered map from exactly seven key/value pairs given as positional
 * arguments.
 */
package com.fenviren.utils;

public final class MapFactory {

public static java.util.Map mapOf(
        Object k1, Object v1,
        Object k2, Object v2,
        Object k3, Object v3,
        Object k4, Object v4,
        Object k5, Object v5,
        Object k6, Object v6,
        Object k7, Object v7
    ) {
        java.util.Map.Entry[] entries = new java.util.Map.Entry[]{
            new java.util.AbstractMap.SimpleEntry(k1, v1),
            new java.util.AbstractMap.SimpleEntry(k2, v2),
            new java.util.AbstractMap.SimpleEntry(k3, v3),
            new java.util.AbstractMap.SimpleEntry(k4, v4),
            new java.util.AbstractMap.SimpleEntry(k5, v5),
            new java.util.AbstractMap.SimpleEntry(k6, v6),
            new java.util.AbstractMap.SimpleEntry(k7, v7)
        };
        // LinkedHashMap keeps the argument order when iterating. A repeated key keeps its first
        // position but takes the later value, so the result can hold fewer than seven entries.
        java.util.Map map = new java.util.LinkedHashMap();
        for (java.util.Map.Entry entry : entries) {
            map.put(entry.getKey(), entry.getValue());
        }
        return map;
    }
}
