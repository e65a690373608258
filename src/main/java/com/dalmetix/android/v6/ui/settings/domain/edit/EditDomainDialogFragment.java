/*
 * Base dialog for typing a comma-separated list of domains and saving it through a subclass.
 * onCreateDialog inflates the layout, binds etDomains, pre-fills it from domainsText and picks an
 * add or edit title from whether domainsText is null. Each keystroke runs validateDomains, which
 * recolors the field. After the dialog is shown, onShow installs a DialogButtonClickListener on
 * the positive button. Subclasses fill domainsText in their onCreate, which runs before
 * onCreateDialog, and implement saveDomains.
 */
package com.dalmetix.android.v6.ui.settings.domain.edit;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.common.base.Splitter;
import com.google.common.collect.Lists;
import com.dalmetix.android.R;
import com.dalmetix.android.app.App;

import java.util.List;

import kotlin.text.Regex;

import unnamed.AlertDialogBuilder;
import unnamed.AppComponentHolder;
import unnamed.AppEventBus;
import unnamed.BaseDialogFragment;
import unnamed.DialogButtonClickListener;

@StabilityInferred(parameters = 0)
public abstract class EditDomainDialogFragment extends BaseDialogFragment implements DialogInterface.OnShowListener, TextWatcher {

    @SuppressLint({"NonConstantResourceId"})
    @BindView(R.id.ded_domains)
    public EditText etDomains;

    public AppEventBus bus;

    /**
     * Null means a new entry is being added; any non-null value is shown as the initial text and
     * switches the title to edit mode.
     */
    public String domainsText;

    public abstract void saveDomains(String domains);

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(requireContext());
        LayoutInflater layoutInflater = requireActivity().getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.dialog_edit_domain, null);
        alertDialogBuilder.setView(view);
        ButterKnife.bind(this, view);
        String str = this.domainsText;
        if (str != null) {
            etDomains.setText(str);
        }
        etDomains.addTextChangedListener(this);
        // Reads domainsText rather than the field contents, so the title reflects how the dialog
        // was opened, not what the user has typed.
        alertDialogBuilder.setTitle(this.domainsText == null ? R.string.AddEquivalentDomain : R.string.EditEquivalentDomain);
        // Null listeners here; the positive button's real handler is attached later in onShow.
        alertDialogBuilder.setPositiveButton(R.string.Save, null);
        alertDialogBuilder.setNegativeButton(R.string.Cancel, null);
        Dialog dialog = alertDialogBuilder.create();
        dialog.setOnShowListener(this);
        return dialog;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        AlertDialog alertDialog = (AlertDialog) dialog;
        // -1 is DialogInterface.BUTTON_POSITIVE; the button only exists once the dialog is shown,
        // so the listener cannot be set in onCreateDialog. Setting it replaces the builder's
        // default handler, so a click no longer dismisses the dialog on its own.
        alertDialog.getButton(-1).setOnClickListener(new DialogButtonClickListener(0, this, dialog));
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        validateDomains(s.toString());
    }

    public final boolean validateDomains(String domainsText) {
        // Kotlin matches needs the whole string to fit, and the + rejects empty input, so a blank
        // field shows as invalid.
        boolean matches = new Regex("^[a-zA-Z0-9,.\\-\\s]+").matches(domainsText);
        if (matches) {
            // Splitting keeps empty pieces: "a.com, b.org" gives "a.com" and " b.org", while a
            // trailing comma adds an empty entry that fails the host check below.
            List<String> domains = Lists.newArrayList(Splitter.on(',').split(domainsText));
            // every split entry, trimmed, has to be a valid host name
            for (String domain : domains) {
                matches = new Regex("^(([a-zA-Z0-9]|[a-zA-Z0-9][a-zA-Z0-9\\-]*[a-zA-Z0-9])\\.)*([A-Za-z]|[A-Za-z][A-Za-z0-9\\-]*[A-Za-z0-9])$").matches(domain.trim());
                if (!matches) {
                    break;
                }
            }
        }
        // Valid text uses the normal text color and invalid text turns red; nothing else blocks
        // input.
        etDomains.setTextColor(ContextCompat.getColor(requireContext(), matches ? R.color.textColor : R.color.red));
        return matches;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App app = App.instance;
        this.bus = (AppEventBus) AppComponentHolder.getComponent().busProvider.get();
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
}
