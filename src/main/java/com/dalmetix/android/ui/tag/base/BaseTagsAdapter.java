/*
 * A tag list adapter that keeps its items sorted by Tag.ORDERING and updates rows through DiffUtil
 * instead of a full refresh. add and setItems both route through setItems, which sorts the new
 * list, compares it with a copy of the current items and then dispatches the changes. Subclasses
 * supply the row click handler and may override isChecked to show the check mark.
 */
package com.dalmetix.android.ui.tag.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmetix.android.R;
import com.dalmetix.android.database.beans.Tag;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ContextAdapter;
import unnamed.ActivityHook;

public abstract class BaseTagsAdapter extends ContextAdapter {
  public final RecyclerView recyclerView;
  /**
   * Replaced as a whole by setItems rather than changed in place, so the copy taken in
   * createDiffCallback stays a true "before" state.
   */
  public List<Tag> items = new ArrayList<>();

  public BaseTagsAdapter(final Context context, final RecyclerView recyclerView) {
    super(context);
    this.recyclerView = recyclerView;
  }

  public void add(final Tag tag) {
    // Works on a copy so the current items still hold the old state when the diff is computed. The
    // index is looked up after setItems because sorting may move the new tag, for example to
    // position 0 if it sorts first.
    final List<Tag> tags = new ArrayList<>(this.items);
    tags.add(tag);
    setItems(tags);
    final int index = items.indexOf(tag);
    recyclerView.smoothScrollToPosition(index);
  }

  public abstract ActivityHook getClickListener();

  /** Tags are the same row when their ids match, and look the same when their names do. */
  public DiffUtil.Callback createDiffCallback(final List<Tag> newItems) {
    // Snapshot taken now, before setItems replaces items, so the callback compares against the old
    // rows.
    final List<Tag> oldItems = new ArrayList<>(items);
    return new DiffUtil.Callback() {
      @Override
      public int getOldListSize() {
        return oldItems.size();
      }

      @Override
      public int getNewListSize() {
        return newItems.size();
      }

      @Override
      public boolean areItemsTheSame(int oldPosition, int newPosition) {
        String oldId = oldItems.get(oldPosition).getId();
        // A null id never matches, so such a tag is treated as removed and inserted rather than
        // kept.
        return oldId != null && oldId.equals(newItems.get(newPosition).getId());
      }

      @Override
      public boolean areContentsTheSame(int oldPosition, int newPosition) {
        String oldName = oldItems.get(oldPosition).getName();
        // A null name counts as changed content, so that row is always rebound.
        return oldName != null && oldName.equals(newItems.get(newPosition).getName());
      }
    };
  }

  /**
   * Sorts the caller's list in place and keeps that same list as items. The callback must be
   * created before this.items is reassigned, or it would diff the new list against itself and
   * dispatch no changes.
   */
  public final void setItems(final List<Tag> items) {
    Collections.sort(items, Tag.ORDERING);
    final DiffUtil.DiffResult result = DiffUtil.calculateDiff(createDiffCallback(items));
    this.items = items;
    result.dispatchUpdatesTo(this);
  }

  public boolean isChecked(final Tag tag) {
    // By default no row shows its check mark.
    return false;
  }

  @Override
  public final int getItemCount() {
    return items.size();
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
    final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tag, parent, false);
    return new BaseTagsAdapter$ViewHolder(view, getClickListener());
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder baseHolder, final int position) {
    final BaseTagsAdapter$ViewHolder holder = (BaseTagsAdapter$ViewHolder) baseHolder;
    final Tag tag = items.get(position);
    holder.tagName.setText(tag.getName());
    // INVISIBLE rather than GONE keeps the space, so names stay aligned whether or not a row is
    // checked.
    holder.checkMark.setVisibility(isChecked(tag) ? View.VISIBLE : View.INVISIBLE);
  }
}
