/*
 * Looks up the password field, the icon row and both icons under the source view, casting each to
 * its expected widget type, then hangs one PasswordBoxClickListener on each icon.
 */
package com.dalmetix.android.ui.securebrowser.view;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;
import com.dalmetix.android.ui.base.icon.DrawableIconView;
import com.dalmetix.android.ui.base.icon.EyeIconView;

import unnamed.PasswordBoxClickListener;
import unnamed.ViewFinder;

/**
 * Binds the password field, the icon row and two icons. The two icons also get clicks through one
 * listener class as the view's own icons (PasswordBoxClickListener: 1 refresh, 0 show-password).
 */
public class AppPasswordGeneratorEditText_ViewBinding implements Unbinder {
    @UiThread
    public AppPasswordGeneratorEditText_ViewBinding(AppPasswordGeneratorEditText target, View source) {
        EditText etPassword = ViewFinder.findRequiredViewAsType(source, R.id.vw_pg_edit_text, "field 'etPassword'", EditText.class);

        LinearLayout llIcons = ViewFinder.castView(ViewFinder.findRequiredView(R.id.vw_pg_ll_icons, source, "field 'llIcons'"), R.id.vw_pg_ll_icons, "field 'llIcons'", LinearLayout.class);

        // Each icon view is fetched once and used twice, cast to its icon type and given the
        // listener, so both steps act on the same object.
        View view = ViewFinder.findRequiredView(R.id.vw_pg_ic_refresh, source, "field 'icRefresh' and method 'onRefreshPasswordClick'");
        DrawableIconView icRefresh = ViewFinder.castView(view, R.id.vw_pg_ic_refresh, "field 'icRefresh'", DrawableIconView.class);
        ((View) view).setOnClickListener(new PasswordBoxClickListener(target, 1));

        // Index 0 here versus 1 above is the only difference between the two listeners.
        view = ViewFinder.findRequiredView(R.id.vw_pg_ic_show_password, source, "field 'icShowPassword' and method 'onShowPasswordClick'");
        EyeIconView icShowPassword = ViewFinder.castView(view, R.id.vw_pg_ic_show_password, "field 'icShowPassword'", EyeIconView.class);
        ((View) view).setOnClickListener(new PasswordBoxClickListener(target, 0));
    }

    /**
     * This binding holds no references, so there is nothing to release.
     */
    @Override
    public void unbind() {
    }
}
