/*
 * Carries no fields beyond BaseEvent, so its type alone is the whole message.
 */
package com.dalmetix.android.ui.message;

import unnamed.BaseEvent;

public class UpdateMessagesCountEvent extends BaseEvent {
}
