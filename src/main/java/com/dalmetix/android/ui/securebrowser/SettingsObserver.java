/*
 * Applies a loaded home-page setting to the browser and opens it on the first load. A present,
 * non-empty value replaces homeUrl. When the shared static lastLoadedUrl is still empty, it is set
 * to homeUrl and loaded, provided the web view exists and no initial URL was given.
 */
package com.dalmetix.android.ui.securebrowser;

import android.content.Context;

import com.google.common.base.Optional;
import com.dalmetix.android.database.beans.Settings;

import unnamed.AsyncLoader;
import unnamed.StringHelper;

public final class SettingsObserver extends AsyncLoader {
    // Fields
    public final SecureBrowserFragment fragment;

    // Methods (public)
    @Override
    public final void onResult(final Object o) {
        Optional<Settings> optional = (Optional) o;
        final SecureBrowserFragment fragment = this.fragment;
        if (optional.isPresent() && !StringHelper.isEmpty(optional.get().getValue())) {
            fragment.homeUrl = optional.get().getValue();
        }
        // lastLoadedUrl is static, so once any fragment in the process has set it, later results
        // skip this block.
        if (StringHelper.isEmpty(SecureBrowserFragment.lastLoadedUrl)) {
            SecureBrowserFragment.lastLoadedUrl = fragment.homeUrl;
            // A null web view or a non-null initialUrl leaves the page alone, although
            // lastLoadedUrl has already been set.
            if (fragment.webView != null && fragment.initialUrl == null) {
                fragment.loadUrlOrSearch(SecureBrowserFragment.lastLoadedUrl);
            }
        }
    }

    // Constructors
    public SettingsObserver(
            final SecureBrowserFragment fragment,
            final Context context
    ) {
        super(context, 0);
        this.fragment = fragment;
    }
}
