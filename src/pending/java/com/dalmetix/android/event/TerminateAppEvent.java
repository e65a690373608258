package com.dalmetix.android.event;

import unnamed.BaseEvent;

/**
 * Closes the app: every screen finishes, the task root last (it keeps the event sticky until then).
 */
public class TerminateAppEvent extends BaseEvent {
}
