package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.dalmetix.android.ui.auth.activity.SignInActivity;

/**
 * Sends a link that reached the secure browser while the vault is locked to sign-in: after the
 * unlock, sign-in opens the browser on it (EXTRA_BROWSER_URL).
 */
public final class ActivityLauncher {
    private ActivityLauncher() {
    }

    public static void launch(Activity activity, ApiErrorResult result) {
        Intent intent = new Intent(activity, SignInActivity.class);
        intent.putExtra("EXTRA_BROWSER_URL", result.url);
        activity.startActivity(intent);
    }
}
