package com.dalmetix.android.event;

import unnamed.BaseEvent;

/**
 * Event object to force application to terminate and display message about it
 */
public class TerminateAppWithErrorDialogEvent extends BaseEvent {

}
