/*
 * Field-less IdentityChangedEvent subtype whose implicit constructor calls IdentityChangedEvent's,
 * which passes null.
 */
package com.dalmetix.android.event;

public class IdentityRemovedEvent extends IdentityChangedEvent {
}
