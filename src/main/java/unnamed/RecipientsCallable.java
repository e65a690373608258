package unnamed;

import com.dalmetix.android.ui.share.model.ShareRecipient;

import org.reactivestreams.Publisher;

import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Flowable;

/**
 * The recipients picker's deferred load (kind 0, the only one built): the organization's
 * recipients from the store, read when the stream is subscribed.
 */
public final class RecipientsCallable implements Callable<Publisher<List<ShareRecipient>>> {
    public final int kind;
    public final RecipientsStore store;
    public final boolean withOwnAccount;

    public RecipientsCallable(int kind, RecipientsStore store, boolean withOwnAccount) {
        this.kind = kind;
        this.store = store;
        this.withOwnAccount = withOwnAccount;
    }

    @Override
    public Publisher<List<ShareRecipient>> call() throws InterruptedException {
        return Flowable.just(store.getRecipients(withOwnAccount));
    }
}
