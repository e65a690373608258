/*
 * The header row of the domain rules list, holding a spinner whose three positions map to all
 * sources (0), GLOBAL (1) and CUSTOM (2). Binding sets the spinner from sourceType without
 * reporting it. A later pick of a different position posts a SourceSelectedEvent carrying the
 * matching type, or null for all sources.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.dalmetix.android.R;
import com.dalmetix.android.database.beans.EquivalentDomainsType;
import com.dalmetix.android.v6.ui.settings.domain.manage.item.DomainHeaderItem$SourceSelectedEvent;
import com.dalmetix.android.v6.ui.settings.domain.manage.item.DomainHeaderItem$ViewHolder;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

/**
 * The first row of the domain rules list: a spinner picking the source shown (all, global,
 * custom). A pick is posted as a SourceSelectedEvent; null means all sources.
 */
public final class DomainHeaderItem extends AbstractItem<DomainHeaderItem$ViewHolder> {
    /**
     * The source currently shown; null, or any type other than GLOBAL or CUSTOM, selects position
     * 0.
     */
    public EquivalentDomainsType sourceType;

    @Override
    public int getType() {
        return R.id.it_dmh_title;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_domain_header;
    }

    @Override
    public DomainHeaderItem$ViewHolder getViewHolder(View view) {
        DomainHeaderItem$ViewHolder holder = new DomainHeaderItem$ViewHolder(view);
        ButterKnife.bind(holder, view);
        return holder;
    }

    @Override
    public void bindView(DomainHeaderItem$ViewHolder holder, List<?> payloads) {
        super.bindView(holder, payloads);
        // Clearing the previous listener first keeps the setSelection call below from being
        // reported as a user pick.
        holder.spinner.setOnItemSelectedListener(null);
        int selected = sourceType == EquivalentDomainsType.GLOBAL ? 1 : sourceType == EquivalentDomainsType.CUSTOM ? 2 : 0;
        holder.spinner.setSelection(selected, false);
        holder.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reselecting the position already shown posts nothing. For example, with
                // sourceType GLOBAL the selected position is 1, so a callback for position 1 is
                // ignored, while position 2 posts CUSTOM.
                if (position == selected) {
                    return;
                }
                EquivalentDomainsType source = position == 1 ? EquivalentDomainsType.GLOBAL
                        : position == 2 ? EquivalentDomainsType.CUSTOM : null;
                EventBus.getDefault().post(new DomainHeaderItem$SourceSelectedEvent(source));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
}
