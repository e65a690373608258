/*
 * Binds UpdatePasswordView's fields to views in the given root and attaches its two click
 * listeners. ButterKnife.bind in UpdatePasswordView.initView creates this class by its name. The
 * constructor fills seven view fields and the required-field string, and unbind nulls the view
 * fields once; a second call throws.
 */
package com.dalmetix.android.ui.securebrowser.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.Unbinder;

import com.dalmetix.android.R;
import com.dalmetix.android.widget.AppPasswordStrengthView;

import unnamed.UpdatePasswordClickListener;
import unnamed.ViewFinder;

public class UpdatePasswordView_ViewBinding implements Unbinder {
    private UpdatePasswordView target;

    /**
     * Every field is assigned before initView continues, so initView can read passwordGeneratorBox
     * right after binding.
     */
    @UiThread
    public UpdatePasswordView_ViewBinding(UpdatePasswordView target, View source) {
        this.target = target;
        target.spName = (Spinner) ViewFinder.findRequiredViewAsType(source, R.id.vw_up_sp_name, "field 'spName'", Spinner.class);
        target.passwordGeneratorBox = (AppPasswordGeneratorEditText) ViewFinder.castView(ViewFinder.findRequiredView(R.id.vw_up_et_password, source, "field 'passwordGeneratorBox'"), R.id.vw_up_et_password, "field 'passwordGeneratorBox'", AppPasswordGeneratorEditText.class);
        target.passwordStrengthView = (AppPasswordStrengthView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.vw_up_strength_view, source, "field 'passwordStrengthView'"), R.id.vw_up_strength_view, "field 'passwordStrengthView'", AppPasswordStrengthView.class);
        target.rlPasswordGenerator = (ViewGroup) ViewFinder.castView(ViewFinder.findRequiredView(R.id.vw_up_rl_password_generator, source, "field 'rlPasswordGenerator'"), R.id.vw_up_rl_password_generator, "field 'rlPasswordGenerator'", ViewGroup.class);
        // One lookup serves both the btGeneratePassword field and a click listener; its
        // description pairs it with onCreatePasswordClick.
        View view = ViewFinder.findRequiredView(R.id.vw_up_bt_create_password, source, "field 'btGeneratePassword' and method 'onCreatePasswordClick'");
        target.btGeneratePassword = (Button) ViewFinder.castView(view, R.id.vw_up_bt_create_password, "field 'btGeneratePassword'", Button.class);
        view.setOnClickListener(new UpdatePasswordClickListener(target, 0));
        target.tvSeekbarMarker = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.vw_up_tv_password_length, source, "field 'tvSeekbarMarker'"), R.id.vw_up_tv_password_length, "field 'tvSeekbarMarker'", TextView.class);
        target.passwordLengthSeekBar = (AppCompatSeekBar) ViewFinder.castView(ViewFinder.findRequiredView(R.id.vw_up_sb_password_length, source, "field 'passwordLengthSeekBar'"), R.id.vw_up_sb_password_length, "field 'passwordLengthSeekBar'", AppCompatSeekBar.class);
        // The update button is not kept in a field; its description pairs it with
        // onUpdatePasswordClick.
        ViewFinder.findRequiredView(R.id.vw_up_btn_yes, source, "method 'onUpdatePasswordClick'").setOnClickListener(new UpdatePasswordClickListener(target, 1));
        target.requireFieldString = source.getContext().getResources().getString(R.string.RequiredField);
    }

    /**
     * Nulls the seven bound view fields. passwordEditText, set by initView, requireFieldString,
     * and listeners already attached keep their values, and using a nulled field afterwards throws
     * NullPointerException.
     */
    @Override
    public void unbind() {
        UpdatePasswordView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.spName = null;
        target.passwordGeneratorBox = null;
        target.passwordStrengthView = null;
        target.rlPasswordGenerator = null;
        target.btGeneratePassword = null;
        target.tvSeekbarMarker = null;
        target.passwordLengthSeekBar = null;
    }
}
