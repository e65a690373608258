/*
 * Dialog about one secure item, read from the ARG_SECURE_ITEM argument, whose password should be
 * updated. The positive button opens the item in SecureBrowserActivity, and the negative button
 * posts a SecureItemEditEvent on the default EventBus for another component to handle. When the
 * dialog stops with its checkbox ticked, it stores NEVER_SHOW_UPDATE_PASSWORD_POPUP in the
 * preferences that onCreate fetched. onCreate must therefore run before onStop, and onCreateDialog
 * must bind the checkbox before onStop reads it.
 */
package com.dalmetix.android.ui.securityscore;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmetix.android.R;
import com.dalmetix.android.app.App;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.event.SecureItemEditEvent;
import com.dalmetix.android.ui.securebrowser.SecureBrowserActivity;

import unnamed.AlertDialogBuilder;
import unnamed.AppComponentHolder;
import unnamed.BaseDialogFragment;
import unnamed.PreferenceStore;
import org.greenrobot.eventbus.EventBus;

public class UpdatePasswordDialogFragment extends BaseDialogFragment {

    @BindView(R.id.dup_hide)
    CheckBox neverShowAgainCheckBox;

    public PreferenceStore preferences;

    public SecureItem secureItem;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        App app = App.instance;
        this.preferences = (PreferenceStore) AppComponentHolder.getComponent().preferencesProvider.get();
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(requireContext());
        View inflate = requireActivity().getLayoutInflater().inflate(R.layout.dialog_update_password, null);
        alertDialogBuilder.withView(inflate);
        // Binding the inflated layout here sets the checkbox that onStop reads.
        ButterKnife.bind(this, inflate);
        SecureItem secureItem2 = (SecureItem) getSafeArguments().getParcelable("ARG_SECURE_ITEM");
        this.secureItem = secureItem2;
        // Without the item argument the dialog cannot be built, and creation ends with a
        // RuntimeException.
        if (secureItem2 != null) {
            alertDialogBuilder.withTitle(R.string.SecurityScoreInfo_Header);
            // Open the site to change the password there, or edit the item.
            alertDialogBuilder.withPositiveButton(R.string.MenuOpenWebsite, (dialog, which) -> SecureBrowserActivity.startWithItem(requireActivity(), secureItem2));
            alertDialogBuilder.withNegativeButton(R.string.MenuEditItem, (dialog, which) -> EventBus.getDefault().post(new SecureItemEditEvent(secureItem2)));
            return alertDialogBuilder.create();
        }
        throw new RuntimeException("Url cannot be empty here");
    }

    @Override
    public final void onStop() {
        // Only ever writes true. An unticked box leaves any stored value untouched, so once the
        // flag is set this dialog never clears it.
        if (this.neverShowAgainCheckBox.isChecked()) {
            this.preferences.putBoolean("NEVER_SHOW_UPDATE_PASSWORD_POPUP", true);
        }
        super.onStop();
    }
}
