/*
 * Handles the save tap on the share summary screen: it checks that a share name was typed, then
 * creates the share in one of two ways. If the legacy switch is on, or the auth store reports V6
 * auth as disabled, the fragment's share data goes to CreateShareService through a static field
 * and an intent, scheduled syncs are cancelled and a progress dialog is shown. Otherwise a
 * coroutine running ScreenCalls.shareV6 is launched in the view's lifecycle scope with a
 * LoadingDialog. All state is read from the fragment; the share button is disabled on entry and
 * turned back on before either branch returns normally.
 */
package com.dalmetix.android.v6.ui.sharing.new_share;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.dalmetix.android.R;
import com.dalmetix.android.sync.CreateShareService;
import com.dalmetix.android.ui.share.ShareNewData;
import com.dalmetix.android.widget.AppHowLongView;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import unnamed.ScreenCalls;
import unnamed.AuthV6Store;
import unnamed.AuthV6StoreImpl;
import unnamed.CoroutineBuilders;
import unnamed.Intrinsics;
import unnamed.LoadingDialog;
import unnamed.Logger;
import unnamed.ProgressDialogFragment;
import unnamed.ShareSummaryBinding;
import unnamed.ShareSummaryFragment;
import unnamed.SyncScheduler;

/**
 * Keeps the fragment it was built with and reads its binding, data, uuid, authV6Store and
 * syncScheduler on every click, so these must be set up before the first tap.
 */
public final class ShareNewSaveClickListener implements View.OnClickListener {
    public final ShareSummaryFragment fragment;

    public ShareNewSaveClickListener(ShareSummaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        ShareSummaryFragment shareSummaryFragment = this.fragment;

        ShareSummaryBinding binding = shareSummaryFragment.binding;
        Intrinsics.checkNotNull(binding);

        // Disabling first stops a second tap from starting another save while this handler runs;
        // both branches enable the button again.
        binding.shareButton.setEnabled(false);
        ShareSummaryBinding binding2 = shareSummaryFragment.binding;
        Intrinsics.checkNotNull(binding2);

        String name = ((EditText) binding2.shareName).getText().toString();
        // Only an empty string is rejected, so a name of spaces passes. On rejection the field
        // shows the required error and takes focus, the button comes back and nothing is started.
        if (name.length() == 0) {
            // name is required
            ShareSummaryBinding binding3 = shareSummaryFragment.binding;
            Intrinsics.checkNotNull(binding3);
            String string = shareSummaryFragment.getString(R.string.RequiredField);
            ((EditText) binding3.shareName).setError(string);
            ShareSummaryBinding binding4 = shareSummaryFragment.binding;
            Intrinsics.checkNotNull(binding4);
            ((EditText) binding4.shareName).requestFocus();
            binding4.shareButton.setEnabled(true);
        } else {
            ShareSummaryBinding binding5 = shareSummaryFragment.binding;
            Intrinsics.checkNotNull(binding5);
            // Null when the how-long field has no date; null is passed on unchanged down both
            // paths.
            DateTime expirationDate = ((AppHowLongView) binding5.howLong).dateTime;

            ShareSummaryBinding binding6 = shareSummaryFragment.binding;
            Intrinsics.checkNotNull(binding6);
            // Use the V6 share flow only when the switch is off and the auth store allows it
            boolean useV6 = false;
            // When the switch is checked useV6 stays false and the auth store is never consulted;
            // only with the switch off does isAuthEnabled pick the path.
            if (!((SwitchCompat) binding6.sharingV5).isChecked()) {
                AuthV6Store authV6Store = shareSummaryFragment.authV6Store;
                // An unset authV6Store makes the helper throw, so the throw after it is never
                // reached; the same pattern guards data and syncScheduler.
                if (authV6Store == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("authV6Store");
                    throw null;
                }
                useV6 = ((AuthV6StoreImpl) authV6Store).isAuthEnabled();
            }
            if (!useV6) {
                ShareNewData pendingData = CreateShareService.shareData;

                Context context = shareSummaryFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");

                // The chosen date is moved to UTC before it goes into the intent; a null date
                // stays null.
                DateTime expiration = expirationDate != null ? expirationDate.toDateTime(DateTimeZone.UTC) : null;
                ShareNewData data = shareSummaryFragment.data;
                if (data == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("data");
                    throw null;
                }
                String uuid = shareSummaryFragment.uuid;

                // A null uuid throws here, before any service is started.
                Intrinsics.checkNotNullParameter(uuid, "shareId");

                try {
                    // The share data is handed to the service through this static field rather
                    // than the intent, and it must be set before the service starts so the service
                    // can find it.
                    CreateShareService.shareData = data;
                    Intent intent = new Intent(context, CreateShareService.class);
                    intent.putExtra("INTENT_SHARE_ID", uuid);
                    intent.putExtra("INTENT_EXPIRATION_DATE", expiration);
                    intent.putExtra("INTENT_NAME", name);
                    // A start that throws IllegalStateException is only logged; sync cancelling
                    // and the progress dialog below still run.
                    ContextCompat.startForegroundService(context, intent);
                } catch (IllegalStateException e) {
                    Logger.log(e);
                }

                SyncScheduler syncScheduler = shareSummaryFragment.syncScheduler;
                if (syncScheduler == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("syncScheduler");
                    throw null;
                }
                syncScheduler.cancelScheduledSyncs();

                FragmentManager supportFragmentManager = shareSummaryFragment.requireActivity().getSupportFragmentManager();

                shareSummaryFragment.getContext();
                String string2 = shareSummaryFragment.getString(R.string.SavingData);
                // The tag lookup keeps a second progress dialog from stacking on top of one
                // already shown, and showAllowingStateLoss lets it show even after the activity
                // saved its state.
                if (supportFragmentManager.findFragmentByTag("tagDialogProgress") == null) {
                    String msg = string2.toString();
                    ProgressDialogFragment progressDialogFragment = new ProgressDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("keyMessage", msg);
                    progressDialogFragment.setArguments(bundle);
                    progressDialogFragment.showAllowingStateLoss(supportFragmentManager, "tagDialogProgress");
                }

            } else {
                // The loading dialog is handed to shareV6, which gets the name and the raw,
                // non-UTC date. The coroutine belongs to the view's lifecycle scope, so it is
                // cancelled when the fragment's view is destroyed.
                LoadingDialog loadingDialog = new LoadingDialog(shareSummaryFragment);
                loadingDialog.setMessage(shareSummaryFragment.getString(R.string.SavingData));
                LifecycleOwner viewLifecycleOwner = shareSummaryFragment.getViewLifecycleOwner();
                Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
                CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), null, null, ScreenCalls.shareV6(shareSummaryFragment, name, expirationDate, loadingDialog), 3);
            }
            ShareSummaryBinding binding7 = shareSummaryFragment.binding;
            Intrinsics.checkNotNull(binding7);
            // This runs right after the launch, so in the V6 branch the button is active again
            // while the coroutine is still working.
            binding7.shareButton.setEnabled(true);
        }
    }
}
