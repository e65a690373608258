package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

/**
 * FastAdapter's AbstractItem under the short names its swipeable rows use: a = layout, r = holder,
 * m = binding, e/k = row id, h = selectable, i = the swipe layout's view id, s = the row's key.
 */
public abstract class nq extends AbstractItem<RecyclerView.ViewHolder> implements ViewHolderBase2<RecyclerView.ViewHolder> {
    private long id = -1L;

    public abstract int a();

    public abstract RecyclerView.ViewHolder r(View view);

    public long e() {
        return id;
    }

    public void k(long itemId) {
        id = itemId;
    }

    public boolean h() {
        return true;
    }

    public int i() {
        return 0;
    }

    public String s() {
        return null;
    }

    public void m(RecyclerView.ViewHolder holder, List payloads) {
        super.bindView(holder, payloads);
    }

    @Override
    public int getLayoutRes() {
        return a();
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return r(view);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, List<?> payloads) {
        m(holder, payloads);
    }

    @Override
    public long getIdentifier() {
        return e();
    }

    @Override
    public void setIdentifier(long identifier) {
        k(identifier);
    }

    @Override
    public boolean isSelectable() {
        return h();
    }
}
