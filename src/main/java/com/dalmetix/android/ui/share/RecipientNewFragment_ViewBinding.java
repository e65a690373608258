/*
 * Wires RecipientNewFragment's views. It assigns emailView, permissionView and buttonAdd from
 * source by id. The two clickable views get a RecipientClickListener tagged 0 and 1. Going by
 * their description strings, these are onClickPermission and onClickButtonAdd. unbind leaves
 * everything in place.
 */
package com.dalmetix.android.ui.share;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;
import com.dalmetix.android.widget.AppInputField;

import unnamed.RecipientClickListener;
import unnamed.ViewFinder;

public class RecipientNewFragment_ViewBinding implements Unbinder {
    @UiThread
    public RecipientNewFragment_ViewBinding(RecipientNewFragment fragment, View source) {
        // The email field has no click handler. It is only looked up and cast to EditText.
        fragment.emailView = ViewFinder.findViewAsType(source, R.id.fr_np_email, "field 'emailView'", EditText.class);
        View target2 = ViewFinder.findView(R.id.fr_rn_permission, source, "field 'permissionView' and method 'onClickPermission'");
        fragment.permissionView = ViewFinder.castView(target2, R.id.fr_rn_permission, "field 'permissionView'", AppInputField.class);
        target2.setOnClickListener(new RecipientClickListener(fragment, 0));
        View target3 = ViewFinder.findView(R.id.fr_rn_button_add, source, "field 'buttonAdd' and method 'onClickButtonAdd'");
        fragment.buttonAdd = ViewFinder.castView(target3, R.id.fr_rn_button_add, "field 'buttonAdd'", Button.class);
        target3.setOnClickListener(new RecipientClickListener(fragment, 1));
    }

    @Override
    public void unbind() {
    }
}
