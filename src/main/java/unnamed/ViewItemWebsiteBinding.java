/*
 * Holds the views of the website view screen as public fields: the app row with its logo, name and
 * open icon, the address with its copy and login icons, the twoFa row, and the name, username and
 * password rows. Those last three and twoFa are nested bindings rather than plain views. The
 * constructor only stores each argument, so every lookup happens before it is called.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dalmetix.android.ui.base.icon.CopyActionIcon;
import com.dalmetix.android.ui.base.icon.LoginIconView;
import com.dalmetix.android.widget.AppLabelInputLayout;

/**
 * Binding of the website view screen (fragment_view_item_website).
 */
public final class ViewItemWebsiteBinding implements ViewBinding {
    public final LinearLayout root;
    public final AppLabelInputLayout appRow;
    public final ImageView appLogo;
    public final TextView appName;
    public final LoginIconView appOpen;
    /**
     * A nested binding rather than a view, so its children are reached through that binding's own
     * fields.
     */
    public final LabeledFieldBinding twoFa;
    public final LinearLayout customFields;
    public final SingleChildBinding nameRow;
    public final SingleChildBinding passwordRow;
    public final TextWithIconBinding usernameRow;
    public final TextView url;
    public final CopyActionIcon urlCopy;
    public final LoginIconView urlLogin;

    public ViewItemWebsiteBinding(LinearLayout root, AppLabelInputLayout appRow, ImageView appLogo, TextView appName,
                                  LoginIconView appOpen, LabeledFieldBinding twoFa, LinearLayout customFields,
                                  SingleChildBinding nameRow, SingleChildBinding passwordRow, TextWithIconBinding usernameRow,
                                  TextView url, CopyActionIcon urlCopy, LoginIconView urlLogin) {
        this.root = root;
        this.appRow = appRow;
        this.appLogo = appLogo;
        this.appName = appName;
        this.appOpen = appOpen;
        this.twoFa = twoFa;
        this.customFields = customFields;
        this.nameRow = nameRow;
        this.passwordRow = passwordRow;
        this.usernameRow = usernameRow;
        this.url = url;
        this.urlCopy = urlCopy;
        this.urlLogin = urlLogin;
    }

    @Override
    public View getRoot() {
        // Returns the outer LinearLayout, the same object as the public root field.
        return root;
    }
}
