/*
 * An event that carries the renamed tag; its parent is given null.
 */
package com.dalmetix.android.ui.tag.event;

import com.dalmetix.android.database.beans.Tag;

import unnamed.BaseEvent;

public class RenameTagEvent extends BaseEvent {
  public final Tag tag;

  public RenameTagEvent(final Tag tag) {
    super((Object) null);
    this.tag = tag;
  }
}
