package com.dalmetix.android.v6.ui.history.items;

/** Which history of an item a screen shows: its former passwords or its former notes. */
public enum HistoryType {
    PASSWORD,
    NOTE
}
