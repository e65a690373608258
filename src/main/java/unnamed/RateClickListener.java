/*
 * Handles a button of the rate dialog: it records the answer with the dialog's analytics tracker
 * and, for the yes answer, opens the app's store listing.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * The rate prompt's answers: yes (kind 0) opens the app's store page, no (kind 1) just closes;
 * either answer is tracked.
 */
public final class RateClickListener implements DialogInterface.OnClickListener {
    public final RatePopupDialog dialog;
    public final int kind;

    public RateClickListener(RatePopupDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        AnalyticsTracker2 analytics = (AnalyticsTracker2) dialog.analyticsTracker;
        // The answer is tracked before the kind check, so both answers are logged; any kind other
        // than 0 counts as no.
        analytics.analytics.track(kind == 0 ? "Rate Popup Yes" : "Rate Popup No", AnalyticsTracker2.createProperties());
        if (kind != 0) {
            return;
        }
        Context context = dialog.requireContext();
        String packageName = context.getPackageName();
        try {
            // The market: link needs an installed store app; without one, startActivity throws
            // ActivityNotFoundException and the listing opens as a web page instead.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
