/*
 * Fills the three EditText fields of a CreateItems.ViewHolder by looking each one up by id under
 * the given root view, and sets them back to null on unbind. The constructor does the binding.
 * unbind can succeed only once, because it clears target and a second call then throws
 * IllegalStateException.
 */
package com.dalmetix.android.ui.settings.developeroptions;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.ViewFinder;

public class CreateItems$ViewHolder_ViewBinding implements Unbinder {
  public CreateItems.ViewHolder target;

  @UiThread
  public CreateItems$ViewHolder_ViewBinding(CreateItems.ViewHolder target, View source) {
    this.target = target;

    target.prefixView = ViewFinder.findViewAsType(source, R.id.dg_do_prefix, "field 'prefixView'", EditText.class);
    target.foldersCount = ViewFinder.findViewAsType(source, R.id.dg_do_folders_count, "field 'foldersCount'", EditText.class);
    target.itemsPerFolder = ViewFinder.findViewAsType(source, R.id.dg_do_items_per_folder, "field 'itemsPerFolder'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateItems.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so any later unbind finds null and throws.
    this.target = null;

    target.prefixView = null;
    target.foldersCount = null;
    target.itemsPerFolder = null;
  }
}
