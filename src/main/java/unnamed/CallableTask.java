package unnamed;

import com.dalmetix.android.ui.share.RecipientsEditFragment;
import com.dalmetix.android.ui.share.ShareRecipientItem;
import com.dalmetix.android.ui.share.model.ShareRecipient;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Flowable;

/**
 * Background loads of the share screens; case 5 turns the recipients picker's recipients into its
 * rows, the ones already chosen for the share selected, as the stream DeferredPublisher subscribes to.
 */
public final class CallableTask implements Callable<Flowable<List<ShareRecipientItem>>> {
    public final Object target;
    public final int variant;

    public CallableTask(Object target, int variant) {
        this.target = target;
        this.variant = variant;
    }

    @Override
    public Flowable<List<ShareRecipientItem>> call() {
        RecipientsEditFragment fragment = (RecipientsEditFragment) target;
        List<ShareRecipient> chosen = fragment.getSafeArguments().getParcelableArrayList("argSelectedRecipients");
        List<ShareRecipientItem> rows = new ArrayList<>();
        for (ShareRecipient recipient : fragment.recipients) {
            ShareRecipientItem row = new ShareRecipientItem(recipient);
            row.setSelected(chosen != null && chosen.contains(recipient));
            rows.add(row);
        }
        return Flowable.just(rows);
    }
}
