/*
 * Dialog fragment that asks the user a yes/no rating question and records an analytics event when
 * it is created. onCreate takes the analytics tracker and preference store from the app's service
 * locator and logs "Rate Popup Show" through Segment. onCreateDialog then builds the dialog and
 * gives each button a RateClickListener that shares this fragment. onCreate runs before
 * onCreateDialog, so the fields are already set when the listeners are made.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.dalmetix.android.R;
import com.dalmetix.android.app.App;
import com.segment.analytics.Properties;

public class RatePopupDialog extends DialogFragment {
    public Analytics analyticsTracker;
    public PreferenceStore settings;

    @Override // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        App app = App.instance;
        AppServiceLocator component = AppComponentProvider.getAppComponent();
        this.analyticsTracker = (Analytics) component.analyticsProvider.get();
        this.settings = (PreferenceStore) component.preferenceStoreProvider.get();
        // The cast requires the provided Analytics to be an AnalyticsTracker2; any other
        // implementation throws ClassCastException here.
        AnalyticsTracker2 analytics2 = (AnalyticsTracker2) this.analyticsTracker;
        Properties properties = AnalyticsTracker2.createProperties();
        // Tracking in onCreate logs the event again whenever the fragment is recreated, for
        // example after a configuration change.
        analytics2.analytics.track("Rate Popup Show", properties);
    }

    @Override // androidx.fragment.app.DialogFragment
    public final Dialog onCreateDialog(Bundle bundle) {
        DialogBuilder dialogBuilder = new DialogBuilder(requireContext());
        dialogBuilder.setTitle(R.string.DoYouLoveDalmeTix);
        // One listener class serves both buttons, and the int tells it which one was pressed: 0
        // for Yes, 1 for No.
        dialogBuilder.setPositiveButton(R.string.Yes, new RateClickListener(this, 0));
        dialogBuilder.setNegativeButton(R.string.No, new RateClickListener(this, 1));
        return dialogBuilder.create();
    }
}
