/*
 * Binds BaseTagsFragment's views from its inflated layout, in the manner of ButterKnife generated
 * bindings. It assigns the recycler view and the tag field, and wires the add button's click to a
 * ViewBindingClickListener for the fragment. unbind does nothing, so the fields and the listener
 * stay set after it.
 */
package com.dalmetix.android.ui.tag.base;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.ViewFinder;
import unnamed.ViewBindingClickListener;

public class BaseTagsFragment_ViewBinding implements Unbinder {
  @UiThread
  public BaseTagsFragment_ViewBinding(BaseTagsFragment target, View source) {
    // findRequiredView lookups take the view id and a description of the target field or method.
    target.recyclerView = (RecyclerView) ViewFinder.findRequiredViewAsType(source, R.id.fr_tags_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.etTag = (EditText) ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_tags_et_tag, source, "field 'etTag'"), R.id.fr_tags_et_tag, "field 'etTag'", EditText.class);
    View view;
    view = ViewFinder.findRequiredView(R.id.fr_tags_bt_add_tag, source, "method 'onAddTagClick'");
    view.setOnClickListener(new ViewBindingClickListener(target, 1));
  }

  @Override
  public void unbind() {
  }
}
