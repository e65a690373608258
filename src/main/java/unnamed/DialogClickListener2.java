/*
 * Handles a button press in a dialog on the sign-up creation screen, choosing its response from
 * the action index fixed when the listener is built. One branch simply finishes the screen.
 * Another reads the e-mail extra that launched the screen and passes it to AccountResetHandler
 * inside an ApiErrorResult. The remaining branch records an analytics event and opens the e-mail
 * entry step of sign-up. The clicked button index `which` plays no part in the choice.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.dalmetix.android.ui.auth.activity.SignInActivity;
import com.dalmetix.android.ui.auth.activity.SignUpCreationActivity;
import com.dalmetix.android.ui.auth.activity.SignUpEmailActivity;

public final class DialogClickListener2 implements DialogInterface.OnClickListener {
    /**
     * Fixed for the lifetime of the listener, so one instance always takes the same branch no
     * matter which dialog button fired it.
     */
    public final int action;
    public final SignUpCreationActivity activity;

    public DialogClickListener2(SignUpCreationActivity signUpCreationActivity, int action) {
        this.action = action;
        this.activity = signUpCreationActivity;
    }

    // 0: close the screen, 1: go to sign-in with the entered e-mail, otherwise: restart sign-up
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int code;
        Intent intent;
        final int selectedAction = this.action;
        SignUpCreationActivity signUpCreationActivity = this.activity;
        switch (selectedAction) {
            case 0:
                code = SignUpCreationActivity.defaultCode;
                signUpCreationActivity.finish();
                return;
            case 1:
                code = SignUpCreationActivity.defaultCode;
                int signInFlags = SignInActivity.DEFAULT_FLAGS;
                ApiErrorResult apiErrorResult = new ApiErrorResult();
                // getStringExtra returns null when the screen was started without "intent_email",
                // and checkNotNull then throws rather than passing a null e-mail on.
                String stringExtra = signUpCreationActivity.getIntent().getStringExtra("intent_email");
                Intrinsics.checkNotNull(stringExtra);
                apiErrorResult.email = stringExtra;
                AccountResetHandler.handle(signUpCreationActivity, apiErrorResult);
                return;
            default:
                code = SignUpCreationActivity.defaultCode;
                Analytics2 analytics = signUpCreationActivity.analytics;
                // An analytics property that was never set ends the click with an
                // uninitialized-property exception instead of a plain null dereference; the `throw
                // null` after it only satisfies the compiler.
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                ((AnalyticsTracker2) analytics).track("Creating Account", "Sign up");
                intent = new Intent(signUpCreationActivity, SignUpEmailActivity.class);
                intent.addFlags(268468224);
                signUpCreationActivity.startActivity(intent);
                return;
        }
    }
}
