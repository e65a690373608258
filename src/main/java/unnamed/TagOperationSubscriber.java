package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.dalmetix.android.database.beans.Tag;

import java.util.ArrayList;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * Follows the delete of a tag already taken off the manager's list (kind 1): if the delete fails
 * the tag comes back and the error is shown.
 */
public final class TagOperationSubscriber extends DisposableSubscriber<Object> {
    public final ManageTagsFragment fragment;
    public final Context context;
    public final Tag tag;
    public final int kind;

    public TagOperationSubscriber(ManageTagsFragment fragment, Context context, Tag tag, int kind) {
        this.fragment = fragment;
        this.context = context;
        this.tag = tag;
        this.kind = kind;
    }

    @Override
    public void onNext(Object value) {
    }

    @Override
    public void onError(Throwable throwable) {
        ErrorLogger.log(throwable);
        ArrayList list = new ArrayList(fragment.adapter.items);
        if (!list.contains(tag)) {
            list.add(tag);
            fragment.adapter.setItems(list);
        }
        if (context != null && throwable.getMessage() != null) {
            Toast.makeText(context, throwable.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onComplete() {
    }
}
