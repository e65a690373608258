/*
 * Binds ChangeMasterPasswordFragment's views by id and routes clicks on the next button to
 * onClickButtonNext through a debounced listener. unbind undoes this by clearing the fragment's
 * view fields and the listener.
 */
package com.dalmetix.android.ui.changemasterpassword;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class ChangeMasterPasswordFragment_ViewBinding implements Unbinder {

    public ChangeMasterPasswordFragment target;

    public View buttonView;

    @UiThread
    public ChangeMasterPasswordFragment_ViewBinding(ChangeMasterPasswordFragment target, View source) {
        this.target = target;

        View view;
        target.masterPasswordView = ViewFinder.findViewAsType(source, R.id.fr_ch_ps_main_view, "field 'masterPasswordView'", MasterPasswordView.class);
        view = ViewFinder.findView(source, R.id.fr_ch_ps_button_next, "field 'nextButton' and method 'onClickButtonNext'");
        target.nextButton = ViewFinder.castToType(view, R.id.fr_ch_ps_button_next, "field 'nextButton'", Button.class);
        // Kept so unbind can detach the click listener later.
        buttonView = view;
        // Clicks reach onClickButtonNext through DebouncedClickListener.
        view.setOnClickListener(new DebouncedClickListener() {

            @Override
            public void onDebouncedClick(View clickedView) {
                target.onClickButtonNext();
            }

        });
    }

    @Override
    public void unbind() {
        // A second call finds target null and returns, so the clearing runs only once.
        ChangeMasterPasswordFragment target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;

        target.masterPasswordView = null;
        target.nextButton = null;

        buttonView.setOnClickListener(null);
        buttonView = null;
    }
}
