/*
 * An event that carries a raw ArrayList of chosen tags; its parent is given null.
 */
package com.dalmetix.android.ui.tag.event;

import java.util.ArrayList;

import unnamed.BaseEvent;

public class TagsChooseEvent extends BaseEvent {
  public final ArrayList tags;

  public TagsChooseEvent(final ArrayList tags) {
    super((Object) null);
    this.tags = tags;
  }
}
