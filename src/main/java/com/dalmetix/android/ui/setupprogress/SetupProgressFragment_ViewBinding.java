/*
 * Wires SetupProgressFragment to its inflated layout. Each bound field is looked up by id in the
 * source view and cast to its declared type, and listeners are attached for the handlers. The
 * checkbox gets a CheckedListener. The four step views and the close button each get a
 * ClickListener that holds the fragment and a different number from 0 to 4. The close button only
 * gets a listener and is never stored in a field.
 */
package com.dalmetix.android.ui.setupprogress;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.CheckedListener;
import unnamed.ClickListener;
import unnamed.ViewFinder;

public class SetupProgressFragment_ViewBinding implements Unbinder {

    @UiThread
    public SetupProgressFragment_ViewBinding(SetupProgressFragment target, View source) {
        target.topBar = ViewFinder.findTyped(source, R.id.fr_sp_top_bar, "field 'topBar'", FrameLayout.class);
        // One lookup serves both the field and the listener, which is why the description names
        // both.
        View view = ViewFinder.find(R.id.fr_sp_ch_show_on_startup, source, "field 'showSetupProgressOnStartup' and method 'onShowOnStartupChanged'");
        target.showSetupProgressOnStartup = ViewFinder.cast(view, R.id.fr_sp_ch_show_on_startup, "field 'showSetupProgressOnStartup'", CheckBox.class);
        ((CompoundButton) view)
                .setOnCheckedChangeListener(new CheckedListener(target, 1));
        view = ViewFinder.find(R.id.fr_sp_setup_2, source, "field 'setup2' and method 'onSetupProgress2Click'");
        target.setup2 = ViewFinder.cast(view, R.id.fr_sp_setup_2, "field 'setup2'", SetupProgressView.class);
        // Steps 2 to 5 get ClickListener numbers 0 to 3 in this order and the close button gets 4,
        // so reordering these lines changes the number each view carries.
        view.setOnClickListener(new ClickListener(target, 0));
        view = ViewFinder.find(R.id.fr_sp_setup_3, source, "field 'setup3' and method 'onSetupProgress3Click'");
        target.setup3 = ViewFinder.cast(view, R.id.fr_sp_setup_3, "field 'setup3'", SetupProgressView.class);
        view.setOnClickListener(new ClickListener(target, 1));
        view = ViewFinder.find(R.id.fr_sp_setup_4, source, "field 'setup4' and method 'onSetupProgress4Click'");
        target.setup4 = ViewFinder.cast(view, R.id.fr_sp_setup_4, "field 'setup4'", SetupProgressView.class);
        view.setOnClickListener(new ClickListener(target, 2));
        view = ViewFinder.find(R.id.fr_sp_setup_5, source, "field 'setup5' and method 'onSetupProgress5Click'");
        target.setup5 = ViewFinder.cast(view, R.id.fr_sp_setup_5, "field 'setup5'", SetupProgressView.class);
        view.setOnClickListener(new ClickListener(target, 3));
        target.ivPbPromo1 = ViewFinder.cast(ViewFinder.find(R.id.fr_sp_iv_pb_promo_1, source, "field 'ivPbPromo1'"), R.id.fr_sp_iv_pb_promo_1, "field 'ivPbPromo1'", ImageView.class);
        target.ivPbPromo2 = ViewFinder.cast(ViewFinder.find(R.id.fr_sp_iv_pb_promo_2, source, "field 'ivPbPromo2'"), R.id.fr_sp_iv_pb_promo_2, "field 'ivPbPromo2'", ImageView.class);
        ViewFinder.find(R.id.fr_sp_iv_close, source, "method 'onCloseClick'")
                .setOnClickListener(new ClickListener(target, 4));
    }

    @Override
    public void unbind() {
    }
}
