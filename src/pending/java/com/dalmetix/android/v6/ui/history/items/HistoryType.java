package com.dalmetix.android.v6.ui.history.items;

/**
 * Which history of an item is shown: its earlier passwords or its earlier notes.
 */
public enum HistoryType {
    PASSWORD,
    NOTE
}
