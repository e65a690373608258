/*
 * Assigns the six view fields of a MasterPasswordView from children of source, looked up by
 * resource id through ViewFinder. Each lookup also gets a description naming the target field. All
 * assignments happen in the constructor, so the fields can be used as soon as it returns.
 */
package com.dalmetix.android.ui.changemasterpassword;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;
import com.dalmetix.android.widget.PasswordEditText;

import unnamed.ViewFinder;

public class MasterPasswordView_ViewBinding implements Unbinder {

    @UiThread
    public MasterPasswordView_ViewBinding(MasterPasswordView target, View source) {
        // This line uses the combined find-and-cast helper, while the other lines find and cast in
        // two calls, passing the same id and description to both.
        target.textTitle = ViewFinder.findRequiredViewAsType(source, R.id.cv_ps_title_text, "field 'textTitle'", TextView.class);
        target.textTitleDescription = ViewFinder.castView(ViewFinder.findRequiredView(R.id.cv_ps_title_description, source, "field 'textTitleDescription'"), R.id.cv_ps_title_description, "field 'textTitleDescription'", TextView.class);
        target.errorLabel = ViewFinder.castView(ViewFinder.findRequiredView(R.id.cv_ps_label_error, source, "field 'errorLabel'"), R.id.cv_ps_label_error, "field 'errorLabel'", TextView.class);
        target.passwordView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.cv_ps_password, source, "field 'passwordView'"), R.id.cv_ps_password, "field 'passwordView'", PasswordEditText.class);
        target.propertiesView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.cv_ps_properties_view, source, "field 'propertiesView'"), R.id.cv_ps_properties_view, "field 'propertiesView'", PasswordPropertiesView.class);
        target.confirmImage = ViewFinder.castView(ViewFinder.findRequiredView(R.id.cv_ps_confirm_status_image, source, "field 'confirmImage'"), R.id.cv_ps_confirm_status_image, "field 'confirmImage'", ImageView.class);
    }

    /**
     * Empty, so the fields are never cleared and the target keeps its view references after
     * unbind.
     */
    @Override
    public void unbind() {
    }
}
