/*
 * Hosts a new ManageTagsFragment as its content, inside a toolbar-wrapping activity.
 */
package com.dalmetix.android.ui.tag.manage;

import androidx.fragment.app.Fragment;

import com.dalmetix.android.activity.ToolbarWrappedFragmentActivity;

import unnamed.ManageTagsFragment;

public class ManageTagsActivity extends ToolbarWrappedFragmentActivity {
  @Override
  public final Fragment createContentFragment() {
    return new ManageTagsFragment();
  }
}
