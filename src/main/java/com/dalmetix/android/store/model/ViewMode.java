/*
 * Two layout values, stored as map values by ViewModes.
 */
package com.dalmetix.android.store.model;

public enum ViewMode {
    GRID,
    LIST;
}
