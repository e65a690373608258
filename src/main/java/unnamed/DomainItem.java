package unnamed;

import android.view.View;

import com.dalmetix.android.R;
import com.dalmetix.android.v6.ui.settings.domain.manage.item.DomainItem$ViewHolder;
import com.dalmetix.android.v6.ui.settings.domain.manage.item.DomainItem$ViewHolder_ViewBinding;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

/** A row of the domain rules list: one rule (v6) or one equivalent-domains row (v5), showing its domains. */
public abstract class DomainItem extends AbstractItem<DomainItem$ViewHolder> implements ViewHolderBase2<DomainItem$ViewHolder> {

    /** The rule's domains as shown in the row. */
    public abstract String getTitle();

    @Override
    public int getType() {
        return R.id.it_dm_content;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_domain;
    }

    @Override
    public DomainItem$ViewHolder getViewHolder(View view) {
        DomainItem$ViewHolder holder = new DomainItem$ViewHolder(view);
        new DomainItem$ViewHolder_ViewBinding(holder, view);
        return holder;
    }

    @Override
    public void bindView(DomainItem$ViewHolder holder, List<?> payloads) {
        super.bindView(holder, payloads);
        holder.titleView.setText(getTitle());
    }
}
