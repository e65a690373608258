/*
 * Hooks taps on the content view of domain rule rows. The tapped row is stored on the fragment as
 * selectedItem before the edit/delete options dialog opens, so the option chosen later is applied
 * to that stored row.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmetix.android.R;
import com.dalmetix.android.ui.dialog.ChooseOptionsDialogFragment;
import com.dalmetix.android.v6.ui.settings.domain.manage.ManageDomainsFragment;
import com.dalmetix.android.v6.ui.settings.domain.manage.item.DomainItem$ViewHolder;

/** A tap on a domain rule row offers edit or delete; the answer comes back as an OnChooseOptionEvent for the remembered row. */
public final class DomainClickListener extends ItemClickHook<DomainItem> {
    public final ManageDomainsFragment fragment;

    public DomainClickListener(ManageDomainsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public View getClickView(RecyclerView.ViewHolder viewHolder) {
        // Holders of other row types, such as the header row's, give no view here.
        return viewHolder instanceof DomainItem$ViewHolder ? ((DomainItem$ViewHolder) viewHolder).contentView : null;
    }

    @Override
    public final void onItemClick(View view, int position, RecyclerAdapter adapter, ViewHolderBase2 item) {
        // Guards the cast below; a tap on an item that is not a rule does nothing.
        if (!(item instanceof DomainItem)) {
            return;
        }
        fragment.selectedItem = (DomainItem) item;
        ChooseOptionsDialogFragment.show(fragment.getParentFragmentManager(), R.array.edit_domains_dialog);
    }
}
