/*
 * One subscriber serves one search text. onNext replaces the adapter's items. onError logs the
 * failure, shows a toast when it has a context and a message, and then continues as onComplete
 * does. onComplete clears the fragment's searching flag and starts a new search if the query
 * changed while this one ran.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.dalmetix.android.ui.search.SearchFragment;

import java.util.List;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * Takes a search's results to the search screen (kind 1); a query typed while it ran is searched
 * next.
 */
public final class SearchResultSubscriber extends DisposableSubscriber<Object> {
    public final SearchFragment fragment;
    public final Context context;
    public final String text;
    public final int kind;

    public SearchResultSubscriber(SearchFragment fragment, Context context, String text, int kind) {
        this.fragment = fragment;
        this.context = context;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public void onNext(Object results) {
        // Raw cast, so each emitted value must be a List, or a ClassCastException is thrown here.
        fragment.adapter.setItems((List) results);
    }

    @Override
    public void onError(Throwable throwable) {
        ErrorLogger.log(throwable);
        if (context != null && throwable.getMessage() != null) {
            Toast.makeText(context, throwable.getMessage(), Toast.LENGTH_LONG).show();
        }
        // Routing the error into onComplete clears the searching flag and still runs any pending
        // query after a failed search.
        onComplete();
    }

    @Override
    public void onComplete() {
        fragment.searching = false;
        // text is the query this subscriber served. For example, if it searched "ab" and the user
        // has since typed "abc", search("abc") starts. If the query is still "ab" or is null,
        // nothing more runs.
        if (fragment.query != null && !fragment.query.equals(text)) {
            fragment.search(fragment.query);
        }
    }
}
