/*
 * Binds SaveLoginView's name field, folder view and two click targets for ButterKnife. The
 * constructor fails through Utils when a required view is missing or has the wrong type. unbind
 * nulls the two view fields and may run only once.
 */
package com.dalmetix.android.ui.securebrowser.view;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmetix.android.R;
import com.dalmetix.android.widget.FolderView;

import unnamed.SaveLoginClickListener;

public class SaveLoginView_ViewBinding implements Unbinder {
    private SaveLoginView target;

	@UiThread
    public SaveLoginView_ViewBinding(SaveLoginView target, View source) {
        this.target = target;
		target.etName = (EditText) Utils.findRequiredViewAsType(source, R.id.vw_sl_et_name, "field 'etName'", EditText.class);
		// The folder view is looked up once and serves as both the bound field and the click
		// target, so its description names both.
		View view = Utils.findRequiredView(source, R.id.vw_sl_folder, "field 'folderView' and method 'onClickFolder'");
		target.folderView = (FolderView) Utils.castView(view, R.id.vw_sl_folder, "field 'folderView'", FolderView.class);
		// Case 0 goes to the folder view's click listener and case 1 to the save button's, each
		// built with the target.
		view.setOnClickListener(new SaveLoginClickListener(target, 0));
		Utils.findRequiredView(source, R.id.vw_sl_btn_yes, "method 'onSaveClick'").setOnClickListener(new SaveLoginClickListener(target, 1));
		target.requireFieldString = source.getContext().getResources().getString(R.string.RequiredField);
    }

    @Override
    public void unbind() {
        SaveLoginView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so a repeated unbind throws instead of touching
        // a reused view. requireFieldString is left as it is.
        this.target = null;

        target.etName = null;
        target.folderView = null;
    }
}
