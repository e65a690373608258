package com.dalmetix.android.event;

import unnamed.BaseEvent;

/** Request to open the tag manager. */
public class TagsManageEvent extends BaseEvent {
}
