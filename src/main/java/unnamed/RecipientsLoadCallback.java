package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.dalmetix.android.ui.share.RecipientsEditFragment;
import com.dalmetix.android.ui.share.event.RecipientAddedEvent;
import com.dalmetix.android.ui.share.model.ShareRecipient;

import java.util.ArrayList;
import java.util.List;

/**
 * The recipients picker's organization load (kind 0, the only one built): the merged recipients
 * become the picker's list, which is then turned into rows with the saved state.
 */
public final class RecipientsLoadCallback extends AsyncLoader<List<ShareRecipient>> {
    public final RecipientsEditFragment fragment;
    public final Bundle savedState;

    public RecipientsLoadCallback(RecipientsEditFragment fragment, Context context, Bundle savedState, int kind) {
        super(context, kind);
        this.fragment = fragment;
        this.savedState = savedState;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onDataLoaded(Object value) {
        fragment.recipients = new ArrayList<>((List<ShareRecipient>) value);
        fragment.loadRecipients(savedState);
        // A recipient added before the list came was kept sticky by the fragment's onEvent.
        RecipientAddedEvent added = org.greenrobot.eventbus.EventBus.getDefault().getStickyEvent(RecipientAddedEvent.class);
        if (added != null) {
            fragment.onEvent(added);
        }
    }
}
