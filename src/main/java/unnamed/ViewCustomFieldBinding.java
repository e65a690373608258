package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.dalmetix.android.widget.AppLabelInputLayout;
import com.dalmetix.android.widget.PasswordGeneratorView;

/**
 * View binding of a custom field being edited (view_custom_field): its name, the value in one of
 * three inputs (text, password, switch), the type picker and the close button.
 */
public final class ViewCustomFieldBinding implements ViewBinding {
    private final MaterialCardView root;
    public final ImageView close;
    public final AppCompatEditText name;
    public final AppCompatEditText value;
    public final PasswordGeneratorView password;
    /** The field-type spinner; the type label opens it. */
    public final AppCompatSpinner optionsButton;
    public final SwitchCompat switchValue;
    public final LinearLayout switchLayout;
    public final AppLabelInputLayout text;
    public final AppLabelInputLayout type;

    public ViewCustomFieldBinding(MaterialCardView root, ImageView close, AppCompatEditText name, AppCompatEditText value,
                                  PasswordGeneratorView password, AppCompatSpinner optionsButton, SwitchCompat switchValue,
                                  LinearLayout switchLayout, AppLabelInputLayout text, AppLabelInputLayout type) {
        this.root = root;
        this.close = close;
        this.name = name;
        this.value = value;
        this.password = password;
        this.optionsButton = optionsButton;
        this.switchValue = switchValue;
        this.switchLayout = switchLayout;
        this.text = text;
        this.type = type;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
