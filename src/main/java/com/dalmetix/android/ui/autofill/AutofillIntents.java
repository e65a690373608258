/*
 * Builds the intent that opens AutofillDialogActivity, putting the dialog type under the
 * EXTRA_TYPE extra and adding a launch flag.
 */
package com.dalmetix.android.ui.autofill;

import android.content.Context;
import android.content.Intent;

import unnamed.NullChecks;

public abstract class AutofillIntents {
    public static Intent createIntent(Context context, AutofillDialogActivity.Type type) {
        NullChecks.checkNotNullParameter(context, "context");
        NullChecks.checkNotNullParameter(type, "type");
        Intent intent = new Intent(context, AutofillDialogActivity.class);
        intent.putExtra("EXTRA_TYPE", type);
        intent.addFlags(268435456);
        return intent;
    }
}
