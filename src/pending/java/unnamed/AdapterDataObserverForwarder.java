/*
 * Listens to an inner adapter and re-announces each change on the owning WrappedAdapter. Every
 * position is shifted by the count of header items, so inner position 0 maps to the first row
 * after the header.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Forwards observable events from the wrapped adapter to the wrapping adapter.
 */
public final class AdapterDataObserverForwarder extends RecyclerView.AdapterDataObserver {

  public final WrappedAdapter owner;

  public AdapterDataObserverForwarder(WrappedAdapter owner) {
    this.owner = owner;
  }

  @Override
  public void onChanged() {
    super.onChanged();
    // A full change needs no offset, because the owner reloads every row.
    owner.notifyDataSetChanged();
  }

  @Override
  public void onItemRangeChanged(int positionStart, int itemCount) {
    super.onItemRangeChanged(positionStart, itemCount);
    // Example: with 2 header items, a change at inner positions 3 and 4 is reported at 5 and 6.
    // The header size is read on each event, so it reflects the header at that moment.
    owner.notifyItemRangeChanged(positionStart + owner.header.items.size(), itemCount);
  }

  @Override
  public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
    super.onItemRangeChanged(positionStart, itemCount, payload);
    owner.notifyItemRangeChanged(positionStart + owner.header.items.size(), itemCount, payload);
  }

  @Override
  public void onItemRangeInserted(int positionStart, int itemCount) {
    super.onItemRangeInserted(positionStart, itemCount);
    owner.notifyItemRangeInserted(positionStart + owner.header.items.size(), itemCount);
  }

  @Override
  public void onItemRangeRemoved(int positionStart, int itemCount) {
    super.onItemRangeRemoved(positionStart, itemCount);
    owner.notifyItemRangeRemoved(positionStart + owner.header.items.size(), itemCount);
  }

  @Override
  public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
    super.onItemRangeMoved(fromPosition, toPosition, itemCount);
    int groupStart = owner.header.items.size();
    // A range move is announced as one single-item move per item, each shifted by the header
    // count. For example, fromPosition 0, toPosition 4, itemCount 2 and one header item give the
    // moves 1→5 and 2→6.
    for (int i = 0; i < itemCount; ++i) {
      owner.notifyItemMoved(fromPosition + i + groupStart, toPosition + i + groupStart);
    }
  }
}
