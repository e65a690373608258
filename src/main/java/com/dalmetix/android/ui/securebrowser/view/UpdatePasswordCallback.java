/*
 * Receives the result of the background password update and turns it into an UpdatePasswordEvent
 * posted on the default EventDispatcher. UpdatePasswordView subscribes it at the end of its update
 * chain.
 */
package com.dalmetix.android.ui.securebrowser.view;

import android.content.Context;
import android.util.Pair;

import com.dalmetix.android.database.beans.SecureItem;

import unnamed.AsyncLoader;
import unnamed.EventDispatcher;

public final class UpdatePasswordCallback extends AsyncLoader {
    /**
     * result must be a Pair holding a SecureItem first and a String second, or a cast throws.
     */
    @Override
    public final void onResult(Object result) {
        Pair pair = (Pair)result;
        EventDispatcher.getDefault().post(new UpdatePasswordView.UpdatePasswordEvent((SecureItem)pair.first, (String)pair.second));
    }

    public UpdatePasswordCallback(Context context, int mode) {
        super(context, mode);
    }
}
