/*
 * Stands in for Segment's com.segment.analytics.Properties (com.segment.analytics.android:analytics),
 * whose client sends events to Segment's servers. See Analytics in this package.
 */
package com.segment.analytics;

import java.util.LinkedHashMap;

/** The values an event carries, by name. */
public class Properties extends LinkedHashMap<String, Object> {
    public Properties putValue(String key, Object value) {
        put(key, value);
        return this;
    }
}
