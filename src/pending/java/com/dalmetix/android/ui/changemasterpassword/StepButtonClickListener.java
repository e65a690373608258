/*
 * Handles the step button of ChangeMasterPasswordFragment by switching on the fragment's current
 * step. The three entry steps run checks 1, 2 and 3 of MasterPasswordView.validate in turn and
 * move the fragment to the next step only when the check passes. After confirmation, the portal
 * flow posts an event with the password, while other flows show a progress dialog and start the
 * change through a coroutine or SyncStarter. The two CONFIRM_CHANGED steps skip validation and
 * need only a non-empty entry.
 */
package com.dalmetix.android.ui.changemasterpassword;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.dalmetix.android.R;
import com.dalmetix.android.store.MemoryStore;
import com.dalmetix.android.sync.model.SyncFlow;
import com.dalmetix.android.ui.changemasterpassword.event.MasterPasswordConfirmedToCreateAccountEvent;

import kotlin.NoWhenBranchMatchedException;

import unnamed.AuthV6Store2;
import unnamed.CoroutineBuilders;
import unnamed.ProgressDialogFragment;
import unnamed.SyncStarter;
import unnamed.EventBus;

public final class StepButtonClickListener implements View.OnClickListener {
   /**
    * The fragment's step is read anew on each click, so a step set by the fragment takes effect on
    * the next press.
    */
   public final ChangeMasterPasswordFragment fragment;

   public StepButtonClickListener(ChangeMasterPasswordFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      ChangeMasterPasswordFragment fragment = this.fragment;
      switch (fragment.step) {
         case ENTER_CURRENT_PASSWORD: {
            if (!((MasterPasswordView) fragment.binding.masterPasswordView).validate(1)) {
               break;
            }
            // Sets the step first and then shows it; a failed check leaves the step unchanged,
            // with the view showing its own error.
            fragment.showStep(fragment.step = ChangeMasterPasswordFragment.Step.ENTER_NEW_PASSWORD);
            break;
         }
         case ENTER_NEW_PASSWORD: {
            if (!((MasterPasswordView) fragment.binding.masterPasswordView).validate(2)) {
               break;
            }
            fragment.showStep(fragment.step = ChangeMasterPasswordFragment.Step.CONFIRM_NEW_PASSWORD);
            break;
         }
         case CONFIRM_NEW_PASSWORD: {
            if (!((MasterPasswordView) fragment.binding.masterPasswordView).validate(3)) {
               break;
            }
            // The portal flow hands the confirmed entry to event subscribers and stops, with no
            // dialog and no change request.
            if (fragment.flow == ChangeMasterPasswordActivity.Flow.ACCOUNT_RESET_OR_CREATED_ON_PORTAL) {
               EventBus eventBus = EventBus.getDefault();
               String password = ((MasterPasswordView) fragment.binding.masterPasswordView).getPassword();
               eventBus.postSticky(new MasterPasswordConfirmedToCreateAccountEvent(password));
               break;
            }
            String newPassword = ((MasterPasswordView) fragment.binding.masterPasswordView).newPassword;
            String oldPassword = ((MasterPasswordView) fragment.binding.masterPasswordView).oldPassword;
            // Falls back to the in-memory password when check 1 has not run on this view.
            String currentPassword = oldPassword == null ? MemoryStore.INSTANCE.PASSWORD : oldPassword;
            FragmentManager supportFragmentManager = fragment.requireActivity().getSupportFragmentManager();
            CharSequence text = fragment.getText(R.string.UpdatingData);
            // The dialog is added only when no fragment with this tag exists, so repeated clicks
            // never stack a second one.
            if (supportFragmentManager.findFragmentByTag("tagDialogProgress") == null) {
               String message = text.toString();
               ProgressDialogFragment progressDialog = new ProgressDialogFragment();
               Bundle bundle = new Bundle();
               bundle.putString("keyMessage", message);
               progressDialog.setArguments(bundle);
               progressDialog.showAllowingStateLoss(supportFragmentManager, "tagDialogProgress");
            }
            // With an active auth store, the change runs in a coroutine launched in the lifecycle
            // scope of the fragment's view.
            if (((AuthV6Store2) fragment.authV6Store).isActive()) {
               LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
               CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), null, null,
                       new ChangeMasterPasswordFragment$onViewCreated$1$1(fragment, currentPassword, newPassword, null), 3);
               break;
            }
            // Otherwise the current and new passwords are handed to SyncStarter with the
            // CHANGE_MASTER_PASSWORD flow.
            SyncStarter.start(fragment.getSyncScheduler().context, SyncFlow.CHANGE_MASTER_PASSWORD,
                    currentPassword, newPassword, true, false, 32);
            break;
         }
         case CONFIRM_CHANGED_MASTER_PASSWORD_V5: {
            // No validation is done here; any non-empty trimmed entry is passed on, and an empty
            // one makes the click do nothing.
            String password = ((MasterPasswordView) fragment.binding.masterPasswordView).getPassword();
            if (password != null && password.length() != 0) {
               FragmentManager supportFragmentManager = fragment.requireActivity().getSupportFragmentManager();
               CharSequence text = fragment.getText(R.string.UpdatingData);
               if (supportFragmentManager.findFragmentByTag("tagDialogProgress") == null) {
                  String message = text.toString();
                  ProgressDialogFragment progressDialog = new ProgressDialogFragment();
                  Bundle bundle = new Bundle();
                  bundle.putString("keyMessage", message);
                  progressDialog.setArguments(bundle);
                  progressDialog.showAllowingStateLoss(supportFragmentManager, "tagDialogProgress");
               }
               fragment.getSyncScheduler().confirmMasterPassword(password);
            }
            break;
         }
         case CONFIRM_CHANGED_MASTER_PASSWORD_V6: {
            // Prefers the in-memory password and asks the auth store only when that is null.
            String currentPassword = MemoryStore.INSTANCE.PASSWORD;
            if (currentPassword == null) {
               currentPassword = ((AuthV6Store2) fragment.authV6Store).getPassword();
            }
            String newPassword = ((MasterPasswordView) fragment.binding.masterPasswordView).getPassword();
            if (newPassword != null && newPassword.length() != 0) {
               LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
               CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), null, null,
                       new ChangeMasterPasswordFragment$onViewCreated$1$2(fragment, currentPassword, newPassword, null), 3);
            }
            break;
         }
         default:
            // Any step without a case above throws.
            throw new NoWhenBranchMatchedException();
      }
   }
}
