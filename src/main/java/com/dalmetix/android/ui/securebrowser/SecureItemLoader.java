/*
 * Applies a chosen secure item to the current page. It passes the item's identity key to the web
 * view's auto-fill helper along with the autoFill flag fixed at construction, starts a background
 * stream built around the item, and closes the popup. The stream works on the io scheduler and
 * delivers on the scheduler returned by Result2.get(). Its items are discarded, its errors go to a
 * mapping handler, and it requests without limit.
 */
package com.dalmetix.android.ui.securebrowser;

import com.dalmetix.android.database.beans.SecureItem;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import unnamed.CallableStream;
import unnamed.CapturingLambda;
import unnamed.FunctionAdapter;
import io.reactivex.internal.functions.Functions;
import unnamed.MappingFunction;
import unnamed.Result2;
import unnamed.SecureItemIdentityKey;
import unnamed.SourceCallable;
import unnamed.BackgroundSchedulers;

public final class SecureItemLoader {
    // Fields
    public final boolean autoFill;
    public final SecureBrowserFragment fragment;

    // Constructors
    public SecureItemLoader(final SecureBrowserFragment fragment, final boolean autoFill) {
        this.fragment = fragment;
        this.autoFill = autoFill;
    }

    // Methods (public)
    public final void loadSecureItem(final SecureItemIdentityKey ik) {
        final SecureBrowserFragment sbf = this.fragment;
        sbf.webView.autoFillHelper.loadSecureItems(ik, this.autoFill);
        final SecureItem secureItem = ik.secureItem;
        // The stream is only started here; hidePopup runs as soon as subscribe returns, before the
        // background work finishes.
        new CallableStream(new SourceCallable(6), 0)
                .flatMap(new FunctionAdapter(new CapturingLambda(secureItem, 9), 7))
                .subscribeOn(BackgroundSchedulers.io)
                .observeOn(Result2.get())
                .subscribe(Functions.emptyConsumer(), new FunctionAdapter(new MappingFunction(21), 8), Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE);
        sbf.hidePopup();
    }
}
