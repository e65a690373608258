/*
 * One object serves three browser entry points: overflow menu items, the pull-to-refresh gesture,
 * and focus requests that hand focus to the web view. The refresh, forward, home and
 * request-desktop items act on the fragment's web view. Every item, including unknown ids, is
 * reported as handled.
 */
package com.dalmetix.android.ui.securebrowser;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalmetix.android.R;

import unnamed.OnFocusRequestListener;

public final class SecureBrowserActionListener implements PopupMenu.OnMenuItemClickListener, OnFocusRequestListener, SwipeRefreshLayout.OnRefreshListener {
    // Fields
    public final SecureBrowserFragment fragment;

    // Callbacks
    @Override
    public final boolean onMenuItemClick(final MenuItem item) {
        final SecureBrowserFragment fragment = this.fragment;
        int id = item.getItemId();
        if (id == R.id.menu_fr_sb_refresh) {
            fragment.webView.reload();
            return true;
        }
        if (id == R.id.menu_fr_sb_forward) {
            fragment.webView.goForward();
            // The fragment is notified with the web view's defaultUrl right after goForward is
            // requested.
            fragment.onPageUrlChanged(fragment.webView.defaultUrl);
            return true;
        }
        if (id == R.id.menu_fr_sb_home) {
            fragment.webView.loadUrl(fragment.homeUrl);
            return true;
        }
        if (id == R.id.menu_fr_sb_request_desktop) {
            // Desktop mode is toggled by inverting the current wide-viewport setting. The menu
            // check mark follows the resulting setting, and the original URL is loaded again so
            // the page is fetched under the new mode.
            fragment.webView.setDesktopMode(!fragment.webView.getSettings().getUseWideViewPort());
            item.setChecked(fragment.webView.getSettings().getUseWideViewPort());
            fragment.webView.loadUrl(fragment.webView.getOriginalUrl());
            return true;
        }
        // Returning true for unmatched ids still consumes the click.
        return true;
    }

    @Override
    public final void onRefresh() {
        // The swipe gesture reloads the page just as the refresh menu item does.
        this.fragment.webView.reload();
    }

    // Constructors
    public SecureBrowserActionListener(final SecureBrowserFragment fragment) {
        this.fragment = fragment;
    }

    // Methods (public)
    public final void focusWebView() {
        this.fragment.webView.requestFocus();
    }
}
