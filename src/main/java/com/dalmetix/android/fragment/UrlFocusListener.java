/*
 * Starts a site lookup for the typed URL once the URL field loses focus. It lowercases with the
 * default locale and trims the same way SecureItemWebsiteFragment.applyToItem does, so the lookup
 * sees the URL as it would be saved, then passes it with the fragment's current item to
 * onUrlChanged.
 */
package com.dalmetix.android.fragment;

import android.view.View;

import com.dalmetix.android.database.beans.SecureItem;

import java.util.Locale;

import unnamed.Intrinsics;

/**
 * On focus loss, hands the URL field's lowercased, trimmed text to the fragment's onUrlChanged.
 */
public final class UrlFocusListener implements View.OnFocusChangeListener {
    public final SecureItemWebsiteFragment fragment;

    public UrlFocusListener(SecureItemWebsiteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            SecureItemWebsiteFragment fragment = this.fragment;
            // Skipped when the fragment is no longer added, since its binding may already be null
            // by then.
            if (fragment.isAdded()) {
                Intrinsics.checkNotNull(fragment.binding);
                String text = fragment.binding.url.getText().toString();
                Locale locale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
                String lowerCase = text.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                // Strip leading and trailing characters up to and including the space character
                int start = 0;
                int end = lowerCase.length() - 1;
                boolean startFound = false;
                // For example, " A.io " becomes "a.io", and blank input becomes "".
                while (start <= end) {
                    boolean isBlank = lowerCase.charAt(startFound ? end : start) <= ' ';
                    if (!startFound) {
                        if (!isBlank) {
                            startFound = true;
                        } else {
                            start++;
                        }
                        continue;
                    }
                    if (!isBlank) {
                        break;
                    }
                    end--;
                }
                String url = lowerCase.subSequence(start, end + 1).toString();
                // No lookup starts for an empty URL or when no item is loaded.
                if (url.length() == 0) {
                    return;
                }
                SecureItem secureItem = fragment.secureItem;
                if (secureItem == null) {
                    return;
                }
                fragment.onUrlChanged(secureItem, url);
            }
        }
    }
}
