/*
 * Reacts to a check-state change on one custom field of a ViewSecureItemWebsiteFragment by
 * launching a coroutine. The coroutine runs on the fragment's ioDispatcher within the view
 * lifecycle scope and receives the fragment, the field and the new checked state. The compound
 * button itself is not used.
 */
package com.dalmetix.android.ui.secure_item.view;

import android.widget.CompoundButton;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.dalmetix.android.v6.model.CustomField;

import unnamed.CoroutineBuilders;
import kotlinx.coroutines.CoroutineDispatcher;
import unnamed.Intrinsics;

public final class CustomFieldCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final ViewSecureItemWebsiteFragment fragment;
    public final CustomField customField;

    public CustomFieldCheckListener(ViewSecureItemWebsiteFragment viewSecureItemWebsiteFragment, CustomField customField) {
        this.fragment = viewSecureItemWebsiteFragment;
        this.customField = customField;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        final ViewSecureItemWebsiteFragment viewSecureItemWebsiteFragment = fragment;
        LifecycleOwner viewLifecycleOwner = viewSecureItemWebsiteFragment.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        // Using the view lifecycle scope ties the job to the fragment's view, so it is cancelled
        // when that view is destroyed.
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner);
        CoroutineDispatcher coroutineDispatcher = viewSecureItemWebsiteFragment.ioDispatcher;
        if (coroutineDispatcher != null) {
            CoroutineBuilders.launch(lifecycleScope, coroutineDispatcher, null, new ViewSecureItemWebsiteFragment$populateCustomFields$view$2$1$1(viewSecureItemWebsiteFragment, customField, z, null), 2);
        } else {
            // If ioDispatcher has not been set yet, this raises an uninitialized-property
            // exception instead of launching anything.
            Intrinsics.throwUninitializedPropertyAccessException("ioDispatcher");
            throw null;
        }
    }
}
