/*
 * Click handler used by two fragments to start a save, with the branch picked by the action number
 * given at construction. With action 0 the held fragment is a ShareEditFragmentV6: the name is
 * validated, and then the share is saved in a coroutine, answered with a ShareChangedEvent when
 * nothing differs, or offered for deletion when it lacks content or recipients. Any other action
 * treats the fragment as a ShareEditItemsFragmentV6 and starts its item save on that fragment's
 * I/O dispatcher. Both saves show a loading dialog and run in the fragment's view lifecycle scope.
 */
package com.dalmetix.android.v6.ui.sharing.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewpager.widget.ViewPager;

import com.dalmetix.android.R;
import com.dalmetix.android.ui.share.event.ShareChangedEvent;
import com.dalmetix.android.ui.share.model.SharedData;

import java.util.Objects;

import unnamed.ScreenCalls;
import unnamed.AlertDialogBuilder;
import unnamed.CoroutineBuilders;
import kotlinx.coroutines.CoroutineDispatcher;
import unnamed.Container;
import com.dalmetix.android.v6.ui.sharing.fragment.DeleteConfirmListener;
import unnamed.DialogHelper2;
import unnamed.FragmentShareEditBinding;
import unnamed.Intrinsics;
import unnamed.LoadingDialog;
import unnamed.ToolbarFragment;

public final class SaveShareClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 for the share editor and any other value for the items
     * editor, and the held fragment must be of the matching type or the cast fails.
     */
    public final int action;
    public final ToolbarFragment savedInstanceState;

    public SaveShareClickListener(ToolbarFragment savedInstanceState,  int action) {
        this.action = action;
        this.savedInstanceState = savedInstanceState;
    }

    @Override
    public final void onClick(View it) {
        switch (action) {
            case 0:
                ShareEditFragmentV6 this_ = (ShareEditFragmentV6) savedInstanceState;

                FragmentShareEditBinding fragmentShareEditBinding = this_.binding;
                Intrinsics.checkNotNull(fragmentShareEditBinding);
                CharSequence name = ((EditText) fragmentShareEditBinding.shareNameInput).getText();
                Intrinsics.checkNotNullExpressionValue(name, "getText(...)");
                // Only an empty name is rejected; a name of one space has length 1 and goes on to
                // the content checks.
                if (name.length() == 0) {
                    FragmentShareEditBinding fragmentShareEditBinding2 = this_.binding;
                    Intrinsics.checkNotNull(fragmentShareEditBinding2);
                    // The pager is moved back to its first page before the error dialog shows, and
                    // it is left alone if it is already there.
                    if (((ViewPager) fragmentShareEditBinding2.pager).getCurrentItem() != 0) {
                        FragmentShareEditBinding fragmentShareEditBinding3 = this_.binding;
                        Intrinsics.checkNotNull(fragmentShareEditBinding3);
                        ((ViewPager) fragmentShareEditBinding3.pager).setCurrentItem(0);
                    }
                    new DialogHelper2(this_.requireContext(), 2).showErrorDialog(this_.getString(R.string.FillOneOfRequiredFields), null);
                    return;
                }


                SharedData sharedData = this_.sharedData;
                Intrinsics.checkNotNull(sharedData);
                // The save path needs some content and at least one recipient; for example, a
                // share with two folders and no items passes the content check, but with an empty
                // recipients list it still falls through to the delete prompt below.
                if (sharedData.getSecureItems().size() != 0 || !this_.sharedData.getFolders().isEmpty()) {
                    if (!this_.recipients.isEmpty()) {
                        Container parcelableExtra = this_.container;
                        if (parcelableExtra == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("container");
                            throw null;
                        }
                        SharedData currentData = this_.sharedData;
                        Objects.toString(parcelableExtra);
                        Objects.toString(currentData);
                        // hasChanges also writes the typed name and chosen expiry into the
                        // container, so the container carries them when saveShare starts; when
                        // nothing differs, no save runs and only a ShareChangedEvent is posted.
                        if (!this_.hasChanges()) {
                            this_.getBus().post(new ShareChangedEvent());
                            return;
                        }
                        LoadingDialog progressDialog = new LoadingDialog(this_);
                        progressDialog.setMessage(this_.getString(R.string.SavingData));
                        LifecycleOwner viewLifecycleOwner = this_.getViewLifecycleOwner();
                        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
                        CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), null, null, ScreenCalls.saveShare(this_, progressDialog), 3);
                        return;
                    }
                }
                // Reached when the share has neither items nor folders, or has no recipients;
                // confirming goes to DeleteConfirmListener with action 1, and cancel only
                // dismisses the dialog.
                new AlertDialogBuilder(this_.requireContext()).setTitle(R.string.DeleteSecureItemHeader).setMessage(R.string.ShareEmptyBody)
                        .setPositiveButton(R.string.Delete, new DeleteConfirmListener(this_, 1))
                        .setNegativeButton(R.string.Cancel, null)
                        .show();
                return;

            default:
                // Every action other than 0 lands here.
                ShareEditItemsFragmentV6 editItemsFragment = (ShareEditItemsFragmentV6) savedInstanceState;
                LoadingDialog loadingDialogV6 = new LoadingDialog(editItemsFragment);
                loadingDialogV6.setMessage(editItemsFragment.getText(R.string.SavingData));
                LifecycleOwner viewLifecycleOwner = editItemsFragment.getViewLifecycleOwner();
                Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner);
                CoroutineDispatcher coroutineDispatcher = editItemsFragment.ioDispatcher;
                // Unlike the share branch, this save is given an explicit dispatcher, and it fails
                // with an uninitialized-property error if the fragment's ioDispatcher was never
                // set.
                if (coroutineDispatcher == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ioDispatcher");
                    throw null;
                }
                CoroutineBuilders.launch(lifecycleScope, coroutineDispatcher, null, ScreenCalls.saveEditItems(editItemsFragment, loadingDialogV6), 2);
                return;
        }
    }
}
