/*
 * Event carrying one password string, fixed when the event is built.
 */
package com.dalmetix.android.event;

import unnamed.BaseEvent;

public class PasswordGeneratedEvent extends BaseEvent {

	public final String password;

	public PasswordGeneratedEvent(String password) {
		this.password = password;
	}
}
