/*
 * Connects SecureBrowserFragment to its inflated layout. The constructor finds each required view
 * by id in the source view, casts it to the field's type and assigns it, attaches
 * FragmentClickListener instances to the clear, more and close buttons, and resolves the two bound
 * colors from the source view's context. unbind reverses this by nulling the view fields and may
 * run only once per binding.
 */
package com.dalmetix.android.ui.securebrowser;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.dalmetix.android.R;
import com.dalmetix.android.ui.securebrowser.view.SecureBrowserWebView;
import com.dalmetix.android.widget.autocompletetextview.KeyboardAutocompleteTextView;

import unnamed.FragmentClickListener;
import unnamed.ViewFinder;

public class SecureBrowserFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses the null to detect a second call.
     */
    private SecureBrowserFragment target;

    @UiThread
    public SecureBrowserFragment_ViewBinding(SecureBrowserFragment target, View source) {
        this.target = target;
        // Each lookup passes a text naming the field and, for clickable views, the handler method
        // as well.
        target.appBarLayout = ViewFinder.findRequiredViewAsType(source, R.id.fr_sb_app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.toolbar = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_sb_toolbar, source, "field 'toolbar'"), R.id.fr_sb_toolbar, "field 'toolbar'", Toolbar.class);
        target.progressBar = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_sb_progress, source, "field 'progressBar'"), R.id.fr_sb_progress, "field 'progressBar'", ProgressBar.class);
        target.innerProgressBar = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_sb_inner_progress, source, "field 'innerProgressBar'"), R.id.fr_sb_inner_progress, "field 'innerProgressBar'", ProgressBar.class);
        target.addressBar = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_sb_address_bar, source, "field 'addressBar'"), R.id.fr_sb_address_bar, "field 'addressBar'", RelativeLayout.class);
        target.rlAddress = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_sb_rl_address, source, "field 'rlAddress'"), R.id.fr_sb_rl_address, "field 'rlAddress'", RelativeLayout.class);
        target.addressView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_sb_atv_address, source, "field 'addressView'"), R.id.fr_sb_atv_address, "field 'addressView'", KeyboardAutocompleteTextView.class);
        View view;
        // The clear button's view is both stored in clearButton and given the click listener, so
        // the field and the handler refer to one instance.
        view = ViewFinder.findRequiredView(R.id.fr_sb_iv_clear, source, "field 'clearButton' and method 'onClearClick'");
        target.clearButton = ViewFinder.castView(view, R.id.fr_sb_iv_clear, "field 'clearButton'", ImageView.class);
        view.setOnClickListener(new FragmentClickListener(target, 0));
        target.swipeRefreshLayout = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_sb_swipe_to_refresh, source, "field 'swipeRefreshLayout'"), R.id.fr_sb_swipe_to_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.webView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_sb_web_view, source, "field 'webView'"), R.id.fr_sb_web_view, "field 'webView'", SecureBrowserWebView.class);
        target.popupContainer = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_sb_popup_container, source, "field 'popupContainer'"), R.id.fr_sb_popup_container, "field 'popupContainer'", FrameLayout.class);
        view = ViewFinder.findRequiredView(R.id.fr_sb_iv_more, source, "field 'ivMore' and method 'onMenuClick'");
        target.ivMore = ViewFinder.castView(view, R.id.fr_sb_iv_more, "field 'ivMore'", ImageView.class);
        view.setOnClickListener(new FragmentClickListener(target, 1));
        // The close button only gets a listener; no field holds it.
        view = ViewFinder.findRequiredView(R.id.fr_sb_iv_close, source, "method 'onCloseClick'");
        view.setOnClickListener(new FragmentClickListener(target, 2));
        // Colors are read once at bind time; a later theme change does not update the int fields.
        Context context = source.getContext();
        target.addressTextColor = ContextCompat.getColor(context, R.color.textColor_themeless);
        target.addressHintTextColor = ContextCompat.getColor(context, R.color.browser_hint_color);
    }

    @Override
    public void unbind() {
        SecureBrowserFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so a repeated unbind throws IllegalStateException instead of
        // running again.
        this.target = null;

        // Only view fields are reset; the two color ints keep their values. After this, the
        // fragment's null checks on webView and progressBar make late callbacks return early.
        target.appBarLayout = null;
        target.toolbar = null;
        target.progressBar = null;
        target.innerProgressBar = null;
        target.addressBar = null;
        target.rlAddress = null;
        target.addressView = null;
        target.clearButton = null;
        target.swipeRefreshLayout = null;
        target.webView = null;
        target.popupContainer = null;
        target.ivMore = null;
    }
}
