package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmetix.android.R;
import com.dalmetix.android.ui.dialog.ChooseOptionsDialogFragment;
import com.dalmetix.android.v6.ui.settings.recycle.RecycleBinFragment;
import com.dalmetix.android.v6.ui.settings.recycle.item.RecycleBinItem$ViewHolder;
import com.mikepenz.fastadapter.FastAdapter;

/**
 * A click hook on a fragment's list rows, the kind picking the screen. 14: a tap on a recycle bin
 * row keeps the row as the screen's selected item and offers its options (restore, delete), which
 * the screen carries out on the chosen option.
 */
public final class FragmentEventHook extends t60 {
    public final Object fragment;
    public final int kind;

    public FragmentEventHook(Object fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public View a(RecyclerView.ViewHolder viewHolder) {
        return viewHolder instanceof RecycleBinItem$ViewHolder ? ((RecycleBinItem$ViewHolder) viewHolder).contentView : null;
    }

    @Override
    public void c(View view, int position, FastAdapter adapter, vv1 item) {
        RecycleBinFragment recycleBin = (RecycleBinFragment) fragment;
        recycleBin.selectedItem = (RecycleBinItemModel) item;
        ChooseOptionsDialogFragment.show(recycleBin.getParentFragmentManager(), R.array.recycle_bin_options);
    }
}
