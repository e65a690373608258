package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.dalmetix.android.database.DatabaseHelperNonSecure;
import com.dalmetix.android.ui.auth.fragment.SignInFragment;

import java.sql.SQLException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Offers the emails of the accounts on this device as suggestions in the sign-in email field. The
 * database is read off the main thread; the suggestions are set only while the view still lives.
 */
public final class SignInEmailSuggestions {
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    private SignInEmailSuggestions() {
    }

    public static void loadEmailSuggestions(SignInFragment fragment, LifecycleOwner owner) {
        Context context = fragment.requireContext().getApplicationContext();
        EXECUTOR.execute(() -> {
            List<String> emails;
            try {
                emails = new ConfigurationQuery(DatabaseHelperNonSecure.getInstance(context)).getEmails();
            } catch (SQLException e) {
                Logger2.logError(e);
                emails = Collections.emptyList();
            }
            List<String> found = emails;
            // With no stored emails, the field keeps no suggestion adapter.
            if (found.isEmpty() || fragment.binding == null) {
                return;
            }
            fragment.binding.email.post(() -> {
                if (fragment.binding == null || !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                    return;
                }
                fragment.binding.email.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_dropdown_item_1line, found));
                fragment.binding.email.setThreshold(0);
            });
        });
    }
}
