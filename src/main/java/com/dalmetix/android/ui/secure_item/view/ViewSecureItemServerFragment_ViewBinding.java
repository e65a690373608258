/*
 * Binds ViewSecureItemServerFragment to its inflated layout. The constructor stores the name,
 * address, port, username, copy and password views, then the code panel, code text and countdown
 * ring, casting each to its field's type. It also wires a copy control to onClickCopy2fa; that
 * control is looked up but kept in no field. Each lookup is given text naming the field or method
 * it serves.
 */
package com.dalmetix.android.ui.secure_item.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmetix.android.R;

import rjsv.circularview.CircleView;

import unnamed.ViewFinder;

public class ViewSecureItemServerFragment_ViewBinding implements Unbinder {

    @UiThread
    public ViewSecureItemServerFragment_ViewBinding(ViewSecureItemServerFragment target, View source) {
        target.nameView = ViewFinder.findRequiredViewAsType(source, R.id.fr_vwim_name, "field 'nameView'", TextView.class);
        target.serverAddressView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_vwim_server_address, source,
                "field 'serverAddressView'"), R.id.fr_vwim_server_address, "field 'serverAddressView'", TextView.class);
        target.portView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_vwim_port, source, "field 'portView'"),
                R.id.fr_vwim_port, "field 'portView'", TextView.class);
        target.usernameView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_vwim_username, source,
                "field 'usernameView'"), R.id.fr_vwim_username, "field 'usernameView'", TextView.class);
        target.usernameCopyView = ViewFinder.findRequiredView(R.id.fr_vwim_username_copy, source, "field 'usernameCopyView'");
        target.passwordView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_vwim_password, source,
                "field 'passwordView'"), R.id.fr_vwim_password, "field 'passwordView'", ReadOnlyPasswordView.class);
        // It is cast to ViewGroup because the fragment only sets and reads the visibility of this
        // panel as a whole.
        target.totpView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_vw_2fa_view, source, "field 'totpView'"),
                R.id.fr_vw_2fa_view, "field 'totpView'", ViewGroup.class);
        target.totpCode = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_vw_2fa_text, source, "field 'totpCode'"),
                R.id.fr_vw_2fa_text, "field 'totpCode'", TextView.class);
        // The fragment passes this ring the seconds left through setProgressValue on every
        // refresh.
        target.totpCounter = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_vw_2fa_counter, source,
                "field 'totpCounter'"), R.id.fr_vw_2fa_counter, "field 'totpCounter'", CircleView.class);
        // The text names only the method because this view fills no field; it is used only to
        // attach the listener below.
        View view = ViewFinder.findRequiredView(R.id.fr_vw_2fa_copy, source, "method 'onClickCopy2fa'");
        // DebouncingOnClickListener ignores a click that follows another in quick succession and
        // passes the rest on to onClickCopy2fa.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickCopy2fa();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
