/*
 * Holds the views of the website editor layout so the editor code can reach them directly. The
 * constructor only stores the views it is given, and getRoot hands back the outer LinearLayout.
 * Three sections are nested bindings, not plain views.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.dalmetix.android.widget.AppLabelInputLayout;
import com.dalmetix.android.widget.AppView;

/**
 * Binding of the website editor (fragment_secure_item_website).
 */
public final class SecureItemWebsiteBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * A nested binding for a labelled text row, as is nameSection; usernameSection is a different
     * nested binding type.
     */
    public final LabeledEditTextBinding twoFactorSection;
    public final ImageView appLogo;
    public final AppView appName;
    public final AppLabelInputLayout appSection;
    public final Button addCustomFieldButton;
    /**
     * The layout that the custom field rows go into, apart from the button that adds them.
     */
    public final LinearLayout customFieldsContainer;
    public final LabeledEditTextBinding nameSection;
    /**
     * A plain EditText, unlike the name and two-factor sections, which come wrapped in their own
     * bindings.
     */
    public final EditText url;
    public final LabeledFieldBinding usernameSection;

    public SecureItemWebsiteBinding(LinearLayout root, LabeledEditTextBinding twoFactorSection, ImageView appLogo, AppView appName,
                                    AppLabelInputLayout appSection, Button addCustomFieldButton, LinearLayout customFieldsContainer,
                                    LabeledEditTextBinding nameSection, EditText url, LabeledFieldBinding usernameSection) {
        this.root = root;
        this.twoFactorSection = twoFactorSection;
        this.appLogo = appLogo;
        this.appName = appName;
        this.appSection = appSection;
        this.addCustomFieldButton = addCustomFieldButton;
        this.customFieldsContainer = customFieldsContainer;
        this.nameSection = nameSection;
        this.url = url;
        this.usernameSection = usernameSection;
    }

    @Override
    public View getRoot() {
        // The ViewBinding contract: the top view of the inflated layout, here the LinearLayout
        // passed as root.
        return root;
    }
}
