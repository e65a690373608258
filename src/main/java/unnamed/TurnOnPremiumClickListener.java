package unnamed;

import android.view.View;

import com.dalmetix.android.ui.billing.TurnOnPremiumDialogFragment;

/** The buttons of the "turn on premium" prompt: index 0 yes, any other no. */
public final class TurnOnPremiumClickListener extends DebouncedClickListener {
    public final TurnOnPremiumDialogFragment fragment;
    public final int index;

    public TurnOnPremiumClickListener(TurnOnPremiumDialogFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onDebouncedClick(View view) {
        if (index == 0) {
            fragment.onYesClick();
        } else {
            fragment.onNoClick();
        }
    }
}
