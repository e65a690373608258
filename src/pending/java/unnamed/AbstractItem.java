package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * FastAdapter's AbstractItem under the member names the rows use: the layout (getLayoutId or
 * getLayoutRes), the holder (createViewHolder or onCreateViewHolder), the binding (bindViewHolder
 * or onBindViewHolder). A row overrides one name of each pair.
 */
public abstract class AbstractItem<VH extends RecyclerView.ViewHolder> extends com.mikepenz.fastadapter.items.AbstractItem<VH> {

    public int getLayoutId() {
        return 0;
    }

    @Override
    public int getLayoutRes() {
        return getLayoutId();
    }

    public VH createViewHolder(View view) {
        return onCreateViewHolder(view);
    }

    public VH onCreateViewHolder(View view) {
        throw new IllegalStateException(getClass().getName() + " makes no view holder");
    }

    @Override
    public VH getViewHolder(View view) {
        return createViewHolder(view);
    }

    @Override
    public void bindView(VH holder, List<?> payloads) {
        bindViewHolder(holder, payloads);
    }

    public void bindViewHolder(VH holder, List<?> payloads) {
        onBindViewHolder(holder, payloads);
    }

    public void onBindViewHolder(VH holder, List<?> payloads) {
        super.bindView(holder, payloads);
    }
}
