/*
 * Binds ViewSecureItemEmailFragment to its layout. It stores emailView and emailNewView from the
 * inflated root and makes clicks on emailNewView call onClickNewEmail on the fragment.
 */
package com.dalmetix.android.ui.secure_item.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmetix.android.R;

import unnamed.ViewFinder;

public class ViewSecureItemEmailFragment_ViewBinding implements Unbinder {

    @UiThread
    public ViewSecureItemEmailFragment_ViewBinding(ViewSecureItemEmailFragment target, View source) {
        target.emailView = ViewFinder.findRequiredViewAsType(source, R.id.fr_vwim_email, "field 'emailView'", TextView.class);
        // This one view serves both as a field and as the click source, which is why its text
        // names both.
        View view = ViewFinder.findRequiredView(R.id.fr_vwim_email_new, source,
                "field 'emailNewView' and method 'onClickNewEmail'");
        target.emailNewView = view;
        // DebouncingOnClickListener ignores a click that follows another in quick succession and
        // passes the rest on to onClickNewEmail.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickNewEmail();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
