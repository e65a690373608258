/*
 * Click handler for the create-account dialog's save button. It checks the name, username and
 * password fields in that order and stops at the first one the dialog reports as empty. Once all
 * three pass, it shows the progress bar, hides the save button and launches the save work on the
 * dialog's IO dispatcher.
 */
package com.dalmetix.android.ui.autofill;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.button.MaterialButton;
import com.dalmetix.android.widget.PasswordGeneratorView;
import com.dalmetix.android.widget.autocompletetextview.UsernameAutocompleteView;

import unnamed.AbstractParamSpec;
import unnamed.CoroutineBuilders;
import unnamed.CreateAccountDialogFragment;
import unnamed.FragmentEmergencyEditBinding;
import unnamed.NullChecks;
import unnamed.TaskDispatcher;

public final class CreateAccountClickListener implements View.OnClickListener {
    /**
     * The dialog whose binding and dispatcher are read on every click; its view must exist when a
     * click arrives.
     */
    public final CreateAccountDialogFragment popup;

    public CreateAccountClickListener(CreateAccountDialogFragment popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        CreateAccountDialogFragment popup = this.popup;
        FragmentEmergencyEditBinding binding = popup.binding;
        NullChecks.checkNotNull(binding);
        // The checks are nested, so a failing field returns without touching the others or the
        // progress state.
        if (!popup.isFieldEmpty((AppCompatEditText) binding.nameInput)) {
            FragmentEmergencyEditBinding binding2 = popup.binding;
            NullChecks.checkNotNull(binding2);
            if (!popup.isFieldEmpty((UsernameAutocompleteView) binding2.usernameInput)) {
                FragmentEmergencyEditBinding binding3 = popup.binding;
                NullChecks.checkNotNull(binding3);
                // The password is read from the generator view's inner passwordField, not from the
                // generator view itself.
                if (!popup.isFieldEmpty(((PasswordGeneratorView) binding3.passwordGenerator).passwordField)) {
                    FragmentEmergencyEditBinding binding4 = popup.binding;
                    NullChecks.checkNotNull(binding4);
                    ((ProgressBar) binding4.progressBar).setVisibility(View.VISIBLE);
                    FragmentEmergencyEditBinding binding5 = popup.binding;
                    NullChecks.checkNotNull(binding5);
                    ((MaterialButton) binding5.saveButton).setVisibility(View.INVISIBLE);
                    TaskDispatcher coroutineDispatcher = popup.ioDispatcher;
                    if (coroutineDispatcher != null) {
                        // The coroutine body receives the dialog itself, so the background work
                        // reads its state through that reference.
                        CoroutineBuilders.launch(AbstractParamSpec.createScope(coroutineDispatcher), null, null, new CreateAccountPopup$onViewCreated$3$1(popup, null), 3);
                        return;
                    }
                    // With no dispatcher set, the branch ends with an exception after the progress
                    // bar is already shown and the save button hidden.
                    NullChecks.throwUninitializedPropertyAccessException("ioDispatcher");
                    throw null;
                }
            }
        }
    }
}
