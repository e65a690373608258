package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dalmetix.android.ui.secure_item.view.ViewSecureItemWebsiteFragment;

/**
 * Clicks bound by the website view screen's view binding: 0 to 2 (icon, address, login icon) open
 * the website; 3 and 4 (the app row and its open icon) open the app.
 */
public final class WebsiteLoginClickListener extends DebouncingOnClickListener {
    public final ViewSecureItemWebsiteFragment fragment;
    public final int kind;

    public WebsiteLoginClickListener(ViewSecureItemWebsiteFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void doClick(View view) {
        if (kind <= 2) {
            fragment.openWebsite();
        } else {
            fragment.launchApp();
        }
    }
}
