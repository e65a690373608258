/*
 * Wires RecipientEditFragment's views. The constructor finds each view by id in source, casts it
 * to the field's type and assigns it. For the three clickable views it attaches a
 * RecipientEditClickListener tagged 0, 1 or 2. Going by the description strings, those tags stand
 * for onClickPermission, onClickButtonReSend and onClickButtonSave. The strings only label the
 * field and method for lookup errors.
 */
package com.dalmetix.android.ui.share;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;
import com.dalmetix.android.widget.AppInputField;
import com.dalmetix.android.widget.AppLabelInputLayout;

import unnamed.RecipientEditClickListener;
import unnamed.ViewFinder;

public class RecipientEditFragment_ViewBinding implements Unbinder {
    @UiThread
    public RecipientEditFragment_ViewBinding(RecipientEditFragment fragment, View source) {
        fragment.nameLabelView = ViewFinder.findViewAsType(source, R.id.fr_rted_name_label, "field 'nameLabelView'", AppLabelInputLayout.class);
        fragment.nameView = ViewFinder.castView(ViewFinder.findView(R.id.fr_rted_name, source, "field 'nameView'"), R.id.fr_rted_name, "field 'nameView'", EditText.class);
        View target3 = ViewFinder.findView(R.id.fr_rted_permission, source, "field 'permissionView' and method 'onClickPermission'");
        fragment.permissionView = ViewFinder.castView(target3, R.id.fr_rted_permission, "field 'permissionView'", AppInputField.class);
        // The same view object is used both for the field and as the click target. This keeps the
        // listener on the exact view stored in the field.
        target3.setOnClickListener(new RecipientEditClickListener(fragment, 0));
        View target4 = ViewFinder.findView(R.id.fr_rted_button_resend, source, "field 'reSendButton' and method 'onClickButtonReSend'");
        fragment.reSendButton = ViewFinder.castView(target4, R.id.fr_rted_button_resend, "field 'reSendButton'", Button.class);
        target4.setOnClickListener(new RecipientEditClickListener(fragment, 1));
        View target5 = ViewFinder.findView(R.id.fr_rted_button_save, source, "field 'buttonSave' and method 'onClickButtonSave'");
        fragment.buttonSave = ViewFinder.castView(target5, R.id.fr_rted_button_save, "field 'buttonSave'", Button.class);
        target5.setOnClickListener(new RecipientEditClickListener(fragment, 2));
    }

    @Override
    public void unbind() {
    }
}
