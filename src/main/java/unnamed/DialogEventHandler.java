/*
 * Reacts to the result of an async load in one of several ways chosen by kind. It can sync and
 * re-post a folder event, show a browser chooser dialog, record device platforms for crash
 * reports, post a security score ignore event, or open a sign-up, two-step verification or secure
 * browser screen. onResult casts data to the type its case expects, so the caller must pair each
 * kind with the matching result type or the cast throws ClassCastException.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;

import androidx.core.util.Pair;

import com.dalmetix.android.R;
import com.dalmetix.android.database.beans.Device;
import com.dalmetix.android.database.beans.SecureItemStats;
import com.dalmetix.android.database.beans.Settings;
import com.dalmetix.android.event.FolderSavedEvent;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dalmetix.android.policy.policyfeature.TwoStepVerificationPolicy;
import com.dalmetix.android.ui.auth.activity.SignUpStayConnectedActivity;
import com.dalmetix.android.ui.dialog.AppChooserDialog;
import com.dalmetix.android.ui.securebrowser.SecureBrowserActivity;
import com.dalmetix.android.ui.securityscore.event.SecurityScoreIgnoreEvent;
import com.dalmetix.android.ui.twostepverification.TwoStepVerificationActivity;
import com.dalmetix.android.v6.mapper.V6SyncMapper;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class DialogEventHandler extends AsyncLoader {
    /**
     * Picks the branch in onResult: 0 does nothing, 1 to 6 each have a case, and any other value
     * falls to the default branch.
     */
    public final int kind;

    public DialogEventHandler(Context context, int i) {
        super(context, 0);
        this.kind = i;
    }

    @Override
    public final void onResult(Object data) {
        boolean z = true;
        Context context = this.context;
        switch (this.kind) {
            case 0:
                break;

            case 1:
                FolderSavedEvent folderSavedEvent = (FolderSavedEvent) data;
                // The folder is synced before the event is posted again on EventBus.
                V6SyncMapper.syncFolder(folderSavedEvent.folder);
                EventBus.getDefault().postSticky(folderSavedEvent);
                return;
            case 2:
                List list = (List) data;
                // type is fixed to DEFAULT_BROWSER here, so the title below always resolves to
                // R.string.ChooseDefaultBrowser.
                AppChooserDialog.Type type = AppChooserDialog.Type.DEFAULT_BROWSER;
                MultiModeArrayAdapter multiModeArrayAdapter = new MultiModeArrayAdapter(context, 0, list, 0);
                new AlertDialogBuilder(context)
                        .o(context.getText(type == AppChooserDialog.Type.ALL ? R.string.AndroidApplicationChooserTitle : R.string.ChooseDefaultBrowser))
                        .a(multiModeArrayAdapter, new DialogClickListener(multiModeArrayAdapter, 0))
                        .show();
                return;
            case 3:
                List list2 = (List) data;
                Intrinsics.checkNotNullParameter(list2, "devices");
                // Joins the lower-cased OS names with commas; devices reporting Android and iOS
                // give android, ios, and an empty list gives an empty string.
                StringBuilder platforms = new StringBuilder();
                Iterator it = list2.iterator();
                while (it.hasNext()) {
                    Device device = (Device) it.next();
                    if (platforms.length() > 0) {
                        platforms.append(", ");
                    }
                    String os = device.getOs();
                    Intrinsics.checkNotNullExpressionValue(os, "getOs(...)");
                    // Locale.ROOT keeps lower-casing independent of the device locale, so the
                    // recorded names do not vary with language settings.
                    String lowerCase = os.toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                    platforms.append(lowerCase);
                }
                String value = platforms.toString();
                // The same joined string is set as the Platforms custom key on Crashlytics and
                // also logged.
                FirebaseCrashlytics.getInstance().setCustomKey("Platforms", value);
                Logger2.K("User platforms: %s", platforms.toString());
                return;
            case 4:
                // Only true opens the sign-up screen; false returns without doing anything.
                if (((Boolean) data).booleanValue()) {
                    int signUpValue = SignUpStayConnectedActivity.DEFAULT_VALUE;
                    context.startActivity(new Intent(context, SignUpStayConnectedActivity.class));
                    return;
                }
                return;
            case 5:
                TwoStepVerificationPolicy.SetupWizard twoStepVerificationPolicy$SetupWizard = (TwoStepVerificationPolicy.SetupWizard) data;
                Intrinsics.checkNotNullParameter(twoStepVerificationPolicy$SetupWizard, "setupWizard");
                // SKIP opens nothing; any other value opens two-step verification, with back
                // blocked only for START_FORCE, because z starts true and is cleared for every
                // other value.
                if (twoStepVerificationPolicy$SetupWizard != TwoStepVerificationPolicy.SetupWizard.SKIP) {
                    if (twoStepVerificationPolicy$SetupWizard != TwoStepVerificationPolicy.SetupWizard.START_FORCE) {
                        z = false;
                    }
                    int requestCode = TwoStepVerificationActivity.REQUEST_NONE;
                    Intent intent = new Intent(context, TwoStepVerificationActivity.class);
                    intent.putExtra("EXTRA_BACK_BLOCKED", z);
                    context.startActivity(intent);
                    return;
                }
                return;
            case 6:
                Pair pair = (Pair) data;
                // pair.first must be a SecureItemStats and pair.second a Boolean, or the casts
                // throw.
                EventBus.getDefault().post(new SecurityScoreIgnoreEvent((SecureItemStats) pair.first, (Boolean) pair.second));
                return;
            default:
                // Every kind outside 0 to 6, negatives included, lands here and opens the secure
                // browser at the setting's value.
                Settings settings = (Settings) data;
                Intrinsics.checkNotNullParameter(settings, "urlSetting");
                SecureBrowserActivity.startWithUrl(context, settings.getValue());
                return;
        }
    }
}
