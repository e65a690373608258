/*
 * Fills the five view fields of ViewSecureItemApplicationFragment from the fragment's inflated
 * root, looking each up by id and casting it to the field's type.
 */
package com.dalmetix.android.ui.secure_item.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.ViewFinder;

public class ViewSecureItemApplicationFragment_ViewBinding implements Unbinder {
    @UiThread
    public ViewSecureItemApplicationFragment_ViewBinding(ViewSecureItemApplicationFragment fragment, View source) {
        // The first field uses the combined find-and-cast call. The rest look the view up and cast
        // it in two steps, each passing a description of the field it fills.
        fragment.nameView = ViewFinder.findRequiredViewAsType(source, R.id.fr_vwim_name, "field 'nameView'", TextView.class);
        fragment.applicationView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_vwim_application, source, "field 'applicationView'"), R.id.fr_vwim_application, "field 'applicationView'", TextView.class);
        fragment.usernameView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_vwim_username, source, "field 'usernameView'"), R.id.fr_vwim_username, "field 'usernameView'", TextView.class);
        // The copy view is kept as a plain View, so it needs no cast.
        fragment.usernameCopyView = ViewFinder.findRequiredView(R.id.fr_vwim_username_copy, source, "field 'usernameCopyView'");
        fragment.passwordView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_vwim_password, source, "field 'passwordView'"), R.id.fr_vwim_password, "field 'passwordView'", ReadOnlyPasswordView.class);
    }

    /** Nothing is kept here to release: the target keeps its views after unbinding. */
    @Override
    public void unbind() {
    }
}
