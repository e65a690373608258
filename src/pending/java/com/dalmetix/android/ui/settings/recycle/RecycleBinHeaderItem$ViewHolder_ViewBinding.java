/*
 * Fills the three TableSortView fields of the recycle-bin header holder and routes clicks to the
 * holder's onNameClick, onDateClick and onTypeClick, both from those controls and from the three
 * matching text labels. Each click goes through a DebouncingClickListener subclass whose doClick
 * calls the target. Each clickable view is also kept in a field of this class, so that unbind can
 * remove its listener.
 */
package com.dalmetix.android.ui.settings.recycle;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;
import com.dalmetix.android.widget.TableSortView;

import unnamed.DebouncingClickListener;
import unnamed.ViewFinder;

public class RecycleBinHeaderItem$ViewHolder_ViewBinding implements Unbinder {
  public RecycleBinHeaderItem.ViewHolder target;

  /**
   * These six references exist only so that unbind can detach the listeners; the three label views
   * are never stored on the target.
   */
  public View nameSortView;

  public View dateSortView;

  public View typeSortView;

  public View nameLabelView;

  public View dateLabelView;

  public View typeLabelView;

  @UiThread
  public RecycleBinHeaderItem$ViewHolder_ViewBinding(final RecycleBinHeaderItem.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = ViewFinder.findRequiredView(source, R.id.it_rhb_sv_name, "field 'svName' and method 'onNameClick'");
    target.svName = ViewFinder.castView(view, R.id.it_rhb_sv_name, "field 'svName'", TableSortView.class);
    nameSortView = view;
    // target is final so the anonymous listener can call it; clicking the name sort control asks
    // the holder to post a name-sorting event.
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.onNameClick();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.it_rhb_sv_date, "field 'svDate' and method 'onDateClick'");
    target.svDate = ViewFinder.castView(view, R.id.it_rhb_sv_date, "field 'svDate'", TableSortView.class);
    dateSortView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.onDateClick();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.it_rhb_sv_item_type, "field 'svItemType' and method 'onTypeClick'");
    target.svItemType = ViewFinder.castView(view, R.id.it_rhb_sv_item_type, "field 'svItemType'", TableSortView.class);
    typeSortView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.onTypeClick();
      }
    });
    // The labels have no field on the holder and share the handlers of their sort controls, so
    // tapping a column title acts like tapping its sort control.
    view = ViewFinder.findRequiredView(source, R.id.it_rhb_tv_name, "method 'onNameClick'");
    nameLabelView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.onNameClick();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.it_rhb_tv_date, "method 'onDateClick'");
    dateLabelView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.onDateClick();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.it_rhb_tv_item_type, "method 'onTypeClick'");
    typeLabelView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.onTypeClick();
      }
    });
  }

  @Override
  public void unbind() {
    RecycleBinHeaderItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svName = null;
    target.svDate = null;
    target.svItemType = null;

    // Listeners are removed before the references are dropped, so these views stop calling into a
    // holder whose fields are now null.
    nameSortView.setOnClickListener(null);
    nameSortView = null;
    dateSortView.setOnClickListener(null);
    dateSortView = null;
    typeSortView.setOnClickListener(null);
    typeSortView = null;
    nameLabelView.setOnClickListener(null);
    nameLabelView = null;
    dateLabelView.setOnClickListener(null);
    dateLabelView = null;
    typeLabelView.setOnClickListener(null);
    typeLabelView = null;
  }
}
