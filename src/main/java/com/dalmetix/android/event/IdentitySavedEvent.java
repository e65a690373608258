/*
 * Field-less IdentityChangedEvent subtype whose implicit constructor runs the parent's no-argument
 * constructor.
 */
package com.dalmetix.android.event;

public class IdentitySavedEvent extends IdentityChangedEvent {
}
