package com.dalmetix.android.adapter.item;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.ViewFinder;

/**
 * Binds the header title view and reads the padding dimension in pixels.
 */
public class HeaderItem$ViewHolder_ViewBinding implements Unbinder {
  public HeaderItem$ViewHolder target;

  @UiThread
  public HeaderItem$ViewHolder_ViewBinding(HeaderItem$ViewHolder target, View source) {
    this.target = target;

    target.titleView = ViewFinder.findRequiredViewAsType(source, R.id.it_hd_title, "field 'titleView'", TextView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // Read in pixels when the holder is built, so the value is fixed for this holder.
    target.topPadding = res.getDimensionPixelSize(R.dimen.padding);
  }

  @Override
  public void unbind() {
    HeaderItem$ViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // topPadding is a primitive, so only the view reference is cleared.
    target.titleView = null;
  }
}
