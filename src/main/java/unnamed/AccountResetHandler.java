package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.dalmetix.android.ui.auth.activity.SignInActivity;

/**
 * Sends the user from account creation back to sign-in with the account's email (and password,
 * when known), in a fresh task: an existing account is used, and a reset account is signed into
 * and set up again there.
 */
public final class AccountResetHandler {
    private AccountResetHandler() {
    }

    public static void handle(Activity activity, ApiErrorResult result) {
        Intent intent = new Intent(activity, SignInActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("EXTRA_EMAIL", result.email);
        intent.putExtra("EXTRA_PASSWORD", result.password);
        activity.startActivity(intent);
    }
}
