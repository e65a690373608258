/*
 * Field-less FolderChangedEvent subtype whose implicit constructor runs FolderChangedEvent's
 * no-argument one.
 */
package com.dalmetix.android.event;

public class FolderDeletedEvent extends FolderChangedEvent {
}
