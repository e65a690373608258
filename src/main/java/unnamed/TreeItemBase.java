/*
 * Base click hook for list rows. FastAdapter calls onBind for each holder to learn which view
 * takes clicks. A click then goes through the generic onClick into the typed onClick, and from
 * there into onItemClick. Each view getter here returns null, so a subclass overrides one of them
 * and one click method. onBindHolder runs as a setup step on every bind.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.listeners.ClickEventHook;

/**
 * FastAdapter's ClickEventHook under the name the row hooks extend (ClickHook and ItemClickHook
 * are the same, typed by their row). A hook names the view of a
 * row holder that takes the click (onBind, under the names below; null for holders it does not
 * serve) and handles the click (onClick or onItemClick).
 */
public abstract class TreeItemBase extends ClickEventHook {

    @Override
    public View onBind(RecyclerView.ViewHolder viewHolder) {
        // Runs before any getter, so a subclass can prepare the holder first; onViewRecycled is
        // not called from here.
        onBindHolder(viewHolder);
        // Every getter is called, even after one has returned a view. The first non-null in this
        // fixed order wins, so a subclass that overrides two getters gets the earlier one.
        View[] views = {getTargetView(viewHolder), getForegroundView(viewHolder), getHookView(viewHolder),
                getItemView(viewHolder), getSwipeableView(viewHolder), getChevronView(viewHolder),
                getDeclineButton(viewHolder), findView(viewHolder), findContentView(viewHolder), contentViewOf(viewHolder),
                getClickView(viewHolder)};
        for (View view : views) {
            if (view != null) {
                return view;
            }
        }
        // Null when no getter gives a view, so this holder gets no click from the hook.
        return null;
    }

    @Override
    public void onClick(View view, int position, FastAdapter fastAdapter, IItem item) {
        // The casts assume the adapter is a RecyclerAdapter and the item a ViewHolderBase2; any
        // other type throws ClassCastException.
        onClick(view, position, (RecyclerAdapter) fastAdapter, (ViewHolderBase2) item);
    }

    public void onClick(View view, int position, RecyclerAdapter adapter, ViewHolderBase2 item) {
        onItemClick(view, position, adapter, item);
    }

    public void onItemClick(View view, int position, RecyclerAdapter adapter, ViewHolderBase2 item) {
    }

    public void onBindHolder(RecyclerView.ViewHolder viewHolder) {
    }

    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
    }

    public View getTargetView(RecyclerView.ViewHolder viewHolder) {
        return null;
    }

    public View getForegroundView(RecyclerView.ViewHolder viewHolder) {
        return null;
    }

    public View getHookView(RecyclerView.ViewHolder viewHolder) {
        return null;
    }

    public View getItemView(RecyclerView.ViewHolder viewHolder) {
        return null;
    }

    public View getSwipeableView(RecyclerView.ViewHolder viewHolder) {
        return null;
    }

    public View getChevronView(RecyclerView.ViewHolder viewHolder) {
        return null;
    }

    public View getDeclineButton(RecyclerView.ViewHolder viewHolder) {
        return null;
    }

    public View findView(RecyclerView.ViewHolder viewHolder) {
        return null;
    }

    public View findContentView(RecyclerView.ViewHolder viewHolder) {
        return null;
    }

    public View contentViewOf(RecyclerView.ViewHolder viewHolder) {
        return null;
    }

    public View getClickView(RecyclerView.ViewHolder viewHolder) {
        return null;
    }
}
