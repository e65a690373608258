/*
 * Shows a dialog that asks the user to turn on premium, with yes and no buttons wired through
 * ButterKnife. Either choice sends an analytics track event with the base properties and then
 * dismisses the dialog; yes first opens UpgradeActivity. The analytics presenter is fetched in
 * onCreate, so the click handlers rely on onCreate having run.
 */
package com.dalmetix.android.ui.billing;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmetix.android.R;
import com.segment.analytics.Properties;

import unnamed.AlertDialogBuilder;
import unnamed.Analytics2;
import unnamed.AnalyticsTracker2;
import unnamed.AppComponentHolder;
import unnamed.BaseDialogFragment;

public class TurnOnPremiumDialogFragment extends BaseDialogFragment {
    public Analytics2 presenter;

    /**
     * The class name serves as the fragment tag.
     */
    public static void show(FragmentManager fragmentManager) {
        new TurnOnPremiumDialogFragment().show(fragmentManager, TurnOnPremiumDialogFragment.class.getName());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = (Analytics2) AppComponentHolder.component().analyticsProvider.get();
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialogBuilder builder = new AlertDialogBuilder(requireContext());
        builder.setMessage(R.string.TurnOnPremium);
        // Inflated with a null parent because the alert builder hosts the view; binding right
        // after this attaches the click handlers to its buttons.
        View v = requireActivity().getLayoutInflater().inflate(R.layout.dialog_turn_on_premium, null);
        builder.setView(v);
        ButterKnife.bind(this, v);
        return builder.create();
    }

    @OnClick
    public void onNoClick() {
        // The presenter is cast to AnalyticsTracker2 to reach its analytics field, so the provider
        // must supply that type or the cast throws ClassCastException.
        AnalyticsTracker2 tracker = (AnalyticsTracker2) presenter;
        Properties properties = AnalyticsTracker2.baseProperties();
        tracker.analytics.track("Buy Prompt No", properties);
        dismiss();
    }

    @OnClick
    public void onYesClick() {
        Context context = requireContext();
        context.startActivity(new Intent(context, UpgradeActivity.class));
        AnalyticsTracker2 tracker = (AnalyticsTracker2) presenter;
        Properties properties = AnalyticsTracker2.baseProperties();
        tracker.analytics.track("Buy Prompt Yes", properties);
        dismiss();
    }
}
