/*
 * Stands in for Segment's com.segment.analytics.Traits (com.segment.analytics.android:analytics),
 * whose client sends events to Segment's servers. See Analytics in this package.
 */
package com.segment.analytics;

import java.util.LinkedHashMap;

/** What is known of the user, by name. */
public class Traits extends LinkedHashMap<String, Object> {
}
