package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.materialdrawer.model.AbstractDrawerItem;

import java.util.List;

/**
 * The drawer row base under the member names of {@link BaseItem} (ProfileDrawerItem's base): MaterialDrawer's
 * AbstractDrawerItem, for the rows of the drawer's slider that bind in bindViewHolder, build their holder in
 * createViewHolder and name their layout with getLayoutId.
 */
public abstract class BaseDrawerItem<VH extends RecyclerView.ViewHolder> extends AbstractDrawerItem<BaseDrawerItem<VH>, VH> {

    @SuppressWarnings("unchecked")
    public void bindViewHolder(RecyclerView.ViewHolder holder, List payloads) {
        super.bindView((VH) holder, payloads);
    }

    @Override
    public void bindView(VH holder, List<?> payloads) {
        bindViewHolder(holder, payloads);
    }

    public abstract VH createViewHolder(View view);

    @Override
    public VH getViewHolder(View view) {
        return createViewHolder(view);
    }

    public int getLayoutId() {
        return 0;
    }

    @Override
    public int getLayoutRes() {
        return getLayoutId();
    }
}
