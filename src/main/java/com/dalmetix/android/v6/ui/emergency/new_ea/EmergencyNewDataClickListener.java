/*
 * Validates the emergency-access recipient list typed into the fragment's input field and, when
 * every entry passes, sends it. On a click it splits the text into tokens and checks each one in
 * order. A token that is not an email address, or that matches the address held in MemoryStore,
 * stops the check: the error is shown on the field and nothing is sent. When every token passes,
 * it clears the field error, shows a loading dialog and launches the send in the view's lifecycle
 * scope, handing over both the list and the dialog.
 */
package com.dalmetix.android.v6.ui.emergency.new_ea;

import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.LifecycleOwnerKt;

import com.google.common.base.Splitter;
import com.dalmetix.android.R;
import com.dalmetix.android.store.MemoryStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import unnamed.CoroutineBuilders;
import unnamed.EmergencyNewDataFragment;
import unnamed.LoadingDialog;
import unnamed.ScreenCalls;
import unnamed.StringHelper;

public final class EmergencyNewDataClickListener implements View.OnClickListener {

    public final EmergencyNewDataFragment fragment;

    public EmergencyNewDataClickListener(EmergencyNewDataFragment emergencyNewDataFragment) {
        this.fragment = emergencyNewDataFragment;
    }

    @Override
    public final void onClick(View view) {
        EmergencyNewDataFragment emergencyNewDataFragment = this.fragment;
        // Split the input on whitespace, commas and semicolons, trimming parts and skipping empty ones
        String input = ((EditText) emergencyNewDataFragment.binding.inputView).getText().toString();
        ArrayList<String> emailList = new ArrayList<>();
        for (String part : Splitter.on(Pattern.compile("\\s|,|;")).omitEmptyStrings().trimResults().split(input)) {
            emailList.add(part);
        }
        // The list handed to sendEmergencyAccess is read-only, so the sender cannot change the
        // validated entries.
        List<String> emails = Collections.unmodifiableList(emailList);
        // Covers both a blank field and one holding only separators, since neither leaves any
        // entry.
        if (emails.isEmpty()) {
            ((EditText) emergencyNewDataFragment.binding.inputView).setError(emergencyNewDataFragment.getString(R.string.RequiredField));
            ((EditText) emergencyNewDataFragment.binding.inputView).requestFocus();
            return;
        }
        Iterator<String> it = emails.iterator();
        // The loop ends either at the first rejected entry, leaving nothing sent, or after the
        // last entry, when it sends the whole list.
        while (true) {
            if (it.hasNext()) {
                String str = it.next();
                // The format check runs before the self-address check, so an entry that fails both
                // reports the invalid-email message.
                if (!Patterns.EMAIL_ADDRESS.matcher(str).matches()) {
                    ((EditText) emergencyNewDataFragment.binding.inputView).setError(emergencyNewDataFragment.getText(R.string.EnterValidEmail));
                    ((EditText) emergencyNewDataFragment.binding.inputView).requestFocus();
                    break;
                } else if (StringHelper.stringEquals(str, MemoryStore.INSTANCE.EMAIL, true)) {
                    ((EditText) emergencyNewDataFragment.binding.inputView).setError(emergencyNewDataFragment.getText(R.string.share_to_self_warrning));
                    ((EditText) emergencyNewDataFragment.binding.inputView).requestFocus();
                    break;
                }
            } else {
                ((EditText) emergencyNewDataFragment.binding.inputView).setError((CharSequence) null);
                LoadingDialog loadingDialog = new LoadingDialog(emergencyNewDataFragment);
                loadingDialog.show(emergencyNewDataFragment.getString(R.string.SavingData));
                // Because the scope belongs to the view's lifecycle owner, the send is cancelled
                // if the fragment's view is destroyed while it runs.
                CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(emergencyNewDataFragment.getViewLifecycleOwner()), null, null, ScreenCalls.sendEmergencyAccess(emergencyNewDataFragment, emails, loadingDialog), 3);
                return;
            }
        }
    }
}
