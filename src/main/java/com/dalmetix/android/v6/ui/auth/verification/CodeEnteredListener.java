/*
 * Callback that takes the entered verification code text and starts a coroutine in the activity's
 * lifecycle scope to handle it. The coroutine is tied to the activity's lifecycle, so it stops
 * when the activity is destroyed.
 */
package com.dalmetix.android.v6.ui.auth.verification;

import androidx.lifecycle.LifecycleOwnerKt;

import unnamed.CoroutineBuilders;
import unnamed.Intrinsics;
import unnamed.SingleArgFunction;
import kotlin.Unit;

public final class CodeEnteredListener implements SingleArgFunction {
    public final VerificationV6Activity activity;
    public final String code;

    public CodeEnteredListener(VerificationV6Activity activity, String code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public final Object invoke(Object p1) {
        // The argument arrives untyped, and any value that is not a String fails this cast with
        // ClassCastException.
        String text = (String) p1;
        Intrinsics.checkNotNullParameter(text, "code");
        // The coroutine block gets two codes: the one captured at construction and the newly
        // entered text.
        CoroutineBuilders.launch$default(
                LifecycleOwnerKt.getLifecycleScope(activity),
                null,
                null,
                new VerificationV6Activity$Code$1$1$1$1(activity, code, text, null),
                3);
        return Unit.INSTANCE;
    }
}
