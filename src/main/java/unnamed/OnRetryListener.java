package unnamed;

import android.content.Context;

import eu.inmite.android.lib.validations.form.callback.SimpleErrorPopupCallback;

/** The form validation's error popup callback (inmite SimpleErrorPopupCallback) under the name the forms use. */
public final class OnRetryListener extends SimpleErrorPopupCallback {
    public OnRetryListener(Context context, boolean focusFirstFail) {
        super(context, focusFirstFail);
    }
}
