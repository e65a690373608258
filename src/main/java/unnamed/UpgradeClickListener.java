package unnamed;

import android.view.View;

import com.dalmetix.android.ui.billing.UpgradeFragment;

/** The click handler of the upgrade screen's buy buttons (index 0, 1, 2: one, two, three years); the clicked view names the product. */
public final class UpgradeClickListener extends DebouncedClickListener {
    public final UpgradeFragment fragment;
    public final int index;

    public UpgradeClickListener(UpgradeFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onDebouncedClick(View view) {
        fragment.onUpgradeClick(view);
    }
}
