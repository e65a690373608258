/*
 * Stands in for daimajia AndroidSwipeLayout's com.daimajia.swipe.util.Attributes (not served by
 * Maven Central): whether one row or several may be open at once.
 */
package com.daimajia.swipe.util;

public class Attributes {
    public enum Mode {
        Single, Multiple
    }
}
