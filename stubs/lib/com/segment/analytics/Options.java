/*
 * Stands in for Segment's com.segment.analytics.Options (com.segment.analytics.android:analytics),
 * whose client sends events to Segment's servers. See Analytics in this package.
 */
package com.segment.analytics;

/** Per-call options of an event; the app passes none. */
public class Options {
}
