/*
 * Dialog click handler whose behaviour is fixed by the action code given at construction. Action 0
 * opens the Gravatar site in an external viewer, 1 opens a support article in the in-app secure
 * browser, and any other value starts the upgrade screen. The index of the pressed button is
 * ignored, so every button of the dialog does the same thing.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.dalmetix.android.R;
import com.dalmetix.android.ui.billing.UpgradeActivity;
import com.dalmetix.android.ui.securebrowser.SecureBrowserActivity;

public final class ClickActionListener implements DialogInterface.OnClickListener{
    public final int action;
    public final Context context;

    public ClickActionListener(Context context, int action) {
        this.action = action;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (this.action != 0) {
            if(this.action != 1){
                int i2 = UpgradeActivity.DEFAULT_RESULT_CODE;
                this.context.startActivity(new Intent(this.context, UpgradeActivity.class));

                return;
            }

            SecureBrowserActivity.startWithUrl(this.context, "https://support.vendor.example/hc/en-us/articles/115001140851");
            return;
        }
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://www.gravatar.com"));
        // resolveActivity returns null when no installed app handles the VIEW intent, and
        // startActivity would then throw, so a long toast (1 is Toast.LENGTH_LONG) is shown
        // instead.
        if (intent.resolveActivity(this.context.getPackageManager()) == null) {
            Toast.makeText(this.context, R.string.ErrorNoApplicationAvailable, 1).show();
        } else {
            this.context.startActivity(intent);
        }
    }
}
