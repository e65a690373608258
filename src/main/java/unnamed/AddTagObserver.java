package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.dalmetix.android.database.beans.Tag;
import com.dalmetix.android.ui.tag.base.BaseTagsFragment;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * Follows the save of a tag just added to the list (kind 0): the tag is already shown; if the
 * save fails it leaves the list again and the error is shown.
 */
public final class AddTagObserver extends DisposableSubscriber<Object> {
    public final BaseTagsFragment fragment;
    public final Context context;
    public final Tag tag;
    public final int kind;

    public AddTagObserver(BaseTagsFragment fragment, Context context, Tag tag, int kind) {
        this.fragment = fragment;
        this.context = context;
        this.tag = tag;
        this.kind = kind;
    }

    @Override
    public void onNext(Object saved) {
    }

    @Override
    public void onError(Throwable throwable) {
        ErrorLogger.log(throwable);
        List<Tag> remaining = new ArrayList<>(fragment.adapter.items);
        remaining.remove(tag);
        fragment.adapter.setItems(remaining);
        if (context != null && throwable.getMessage() != null) {
            Toast.makeText(context, throwable.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onComplete() {
    }
}
