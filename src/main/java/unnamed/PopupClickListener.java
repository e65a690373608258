package unnamed;

import android.view.View;

import com.dalmetix.android.ui.securebrowser.SecureBrowserFragment;

/**
 * The "no" buttons of the secure browser's popups close the popup; case 2 (the chooser's
 * keyboard link) also brings up the keyboard to type the login by hand.
 */
public final class PopupClickListener implements View.OnClickListener {
    public final SecureBrowserFragment fragment;
    public final int kind;

    public PopupClickListener(SecureBrowserFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        fragment.hidePopup();
        if (kind == 2) {
            fragment.toggleKeyboard();
        }
    }
}
