/*
 * Receives a secure item from an asynchronous load and applies it to the page much as
 * SecureItemLoader does. The differences are that the popup is closed first and that the auto-fill
 * helper always gets false as its flag, with a key built from the item and a null second argument.
 */
package com.dalmetix.android.ui.securebrowser;

import android.content.Context;

import com.dalmetix.android.database.beans.SecureItem;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import unnamed.AsyncLoader;
import unnamed.CallableStream;
import unnamed.CapturingLambda;
import unnamed.FunctionAdapter;
import io.reactivex.internal.functions.Functions;
import unnamed.MappingFunction;
import unnamed.Result2;
import unnamed.SecureItemIdentityKey;
import unnamed.SourceCallable;
import unnamed.BackgroundSchedulers;

public final class SecureItemObserver extends AsyncLoader {
    // Fields
    public final SecureBrowserFragment fragment;

    // Methods (public)
    @Override
    public final void onResult(final Object o) {
        // The result is cast without a check, so the loader must deliver a SecureItem.
        final SecureItem item = (SecureItem) o;
        final SecureBrowserFragment fragment = this.fragment;
        fragment.hidePopup();
        fragment.webView.autoFillHelper.loadSecureItems(new SecureItemIdentityKey(item, null), false);
        // This is the same stream as in SecureItemLoader: the work runs on the io scheduler,
        // delivery uses Result2.get(), items are ignored, errors go to the mapping handler, and
        // the request is unbounded.
        new CallableStream(new SourceCallable(6), 0)
                .flatMap(new FunctionAdapter(new CapturingLambda(item, 9), 7))
                .subscribeOn(BackgroundSchedulers.io)
                .observeOn(Result2.get())
                .subscribe(Functions.emptyConsumer(), new FunctionAdapter(new MappingFunction(21), 8), Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE);
    }

    // Constructors
    public SecureItemObserver(
            final SecureBrowserFragment fragment,
            final Context context
    ) {
        super(context, 0);
        this.fragment = fragment;
    }
}
