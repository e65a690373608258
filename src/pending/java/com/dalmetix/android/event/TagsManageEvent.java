package com.dalmetix.android.event;

/** Request to open the tag manager. */
public class TagsManageEvent {
}
