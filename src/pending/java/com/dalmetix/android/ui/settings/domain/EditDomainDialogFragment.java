/*
 * A dialog for adding or editing one equivalent-domains entry, written as a comma-separated list
 * of host names. show packs the entry and the mode into the fragment arguments. onCreateDialog
 * reads them back, fills the text field and picks the title. onShow replaces the Save click so
 * that invalid input keeps the dialog open. Text is checked on every edit and again on Save,
 * turning red when invalid. A valid Save creates a new CUSTOM entry if none was passed in, marks
 * it modified and posts a DomainsChangedEvent on the bus.
 */
package com.dalmetix.android.ui.settings.domain;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.common.base.Splitter;
import com.google.common.collect.Lists;
import com.dalmetix.android.R;
import com.dalmetix.android.app.App;
import com.dalmetix.android.database.beans.EquivalentDomains;
import com.dalmetix.android.database.beans.EquivalentDomainsType;

import java.util.UUID;

import unnamed.BaseDialogFragment;
import unnamed.BusEvent;
import unnamed.DialogBuilder;
import unnamed.EventBusWrapper;

public class EditDomainDialogFragment extends BaseDialogFragment implements DialogInterface.OnShowListener, TextWatcher {

	@BindView(R.id.ded_domains)
	public EditText etDomains;

	@Nullable
	public EquivalentDomains domains;
	/**
	 * Expected to be filled by the inject call in onCreate; it must be non-null by the time Save
	 * posts the event.
	 */
	public EventBusWrapper eventBus;

	public static void show(FragmentManager fragmentManager, EquivalentDomains domains, EditDomainDialogFragment.Mode mode) {
		final EditDomainDialogFragment frag = new EditDomainDialogFragment();
		final Bundle args = new Bundle();
		// domains may be null when adding; mode must not be null, or onCreateDialog throws.
		args.putParcelable("ARG_DOMAIN", domains);
		args.putSerializable("ARG_MODE", mode);
		frag.setArguments(args);
		frag.show(fragmentManager, EditDomainDialogFragment.class.getName());
	}

	@Override
	public void onCreate(@Nullable Bundle bundle) {
		super.onCreate(bundle);
		App.getComponent().inject(this);
	}

	@SuppressLint("InflateParams")
	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		final DialogBuilder builder = new DialogBuilder(requireContext());
		final View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_edit_domain, null);
		builder.setView(view);
		ButterKnife.bind(this, view);
		// A null entry here means Save will create a new one.
		domains = getSafeArguments().getParcelable("ARG_DOMAIN");
		final EditDomainDialogFragment.Mode mode = (EditDomainDialogFragment.Mode) getSafeArguments().getSerializable("ARG_MODE");
		if (mode == null) {
			throw new RuntimeException("Args cannot be empty");
		}

		if (domains != null) {
			etDomains.setText(domains.getDomains());
		}

		// The listener is added after setText, so the prefilled text is not checked or recolored
		// until the user edits it.
		etDomains.addTextChangedListener(this);

		builder.setTitle(mode == EditDomainDialogFragment.Mode.ADD ? R.string.AddEquivalentDomain : R.string.EditEquivalentDomain);
		// No listener is set here; the real handler is attached in onShow, once the button exists.
		builder.setPositiveButton(R.string.Save, null);
		builder.setNegativeButton(R.string.Cancel, null);
		final Dialog dialog = builder.create();
		dialog.setOnShowListener(this);
		return dialog;
	}

	@Override
	public void onShow(DialogInterface dialogInterface) {
		// the click is handled here so that the dialog stays open while the input is invalid
		((AlertDialog) dialogInterface).getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
			onSaveClicked(dialogInterface, v);
		});

	}

	private void onSaveClicked(DialogInterface dialogInterface, View view) {
		final String domainList = etDomains.getText().toString();
		if (!validateDomains(domainList)) {
			return;
		}

		// Only a new entry gets an id, the CUSTOM type, a creation date and the active flag; an
		// edited entry keeps its own values.
		if (domains == null) {
			domains = new EquivalentDomains();
			domains.setId(UUID.randomUUID().toString());
			domains.setType(EquivalentDomainsType.CUSTOM);
			domains.setCreatedDateNow();
			domains.setActive(true);
		}

		domains.setDomains(domainList);
		domains.setModifiedDateNow();

		eventBus.post(new DomainsChangedEvent(domains));
		dialogInterface.dismiss();
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		validateDomains(s.toString());
	}

	public final boolean validateDomains(String domainList) {
		// The first pass allows only letters, digits, commas, dots, hyphens and whitespace over
		// the whole string; an empty string fails because + needs at least one character.
		boolean valid = domainList.matches("^[a-zA-Z0-9,.\\-\\s]+");

		if (valid) {
			// Each comma-separated part, once trimmed, must be a host name: dot-separated labels
			// of letters, digits and inner hyphens, where the last label starts with a letter.
			// "a.com, b-c.org" passes; "a..com", "a b" or a trailing comma leaves a part that
			// fails.
			for (String domain : Lists.newArrayList(Splitter.on(",").split(domainList))) {
				if (!domain.trim().matches("^(([a-zA-Z0-9]|[a-zA-Z0-9][a-zA-Z0-9\\-]*[a-zA-Z0-9])\\.)*([A-Za-z]|[A-Za-z][A-Za-z0-9\\-]*[A-Za-z0-9])$")) {
					valid = false;
					break;
				}
			}
		}

		// The color is set on every call, so both text edits and Save refresh it.
		etDomains.setTextColor(ContextCompat.getColor(requireContext(), valid ? R.color.textColor : R.color.red));
		return valid;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	public enum Mode {

		ADD,
		EDIT

	}

	/**
	 * Carries the saved entry, new or edited, to bus subscribers.
	 */
	public static class DomainsChangedEvent extends BusEvent {

		public final EquivalentDomains domains;

		public DomainsChangedEvent(EquivalentDomains domains) {
			this.domains = domains;
		}

		public EquivalentDomains getDomains() {
			return domains;
		}
	}

}
