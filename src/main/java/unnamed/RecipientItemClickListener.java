/*
 * Handles a row tap in the recipients picker by toggling that position in the fragment's selection
 * tracker, whatever the variant.
 */
package unnamed;

import android.view.View;

import com.dalmetix.android.ui.share.RecipientsEditFragment;

import kotlin.jvm.functions.Function4;

/**
 * Taps on the recipients picker's rows (case 0): a tap selects or deselects the recipient.
 */
public final class RecipientItemClickListener implements Function4<View, Object, Object, Integer, Boolean> {
    public final RecipientsEditFragment fragment;
    public final int variant;

    public RecipientItemClickListener(RecipientsEditFragment fragment, int variant) {
        this.fragment = fragment;
        this.variant = variant;
    }

    @Override
    public Boolean invoke(View view, Object adapter, Object item, Integer position) {
        fragment.selectionTracker.toggleSelection(position);
        // Returning true marks the click as handled, so the adapter does no further click handling
        // for it.
        return true;
    }
}
