/*
 * Holds typed references to the views of the create-account dialog layout. inflate builds the
 * layout without attaching it, adds it to the parent if asked, then calls bind, which looks up
 * each child by id. The root view must be a ConstraintLayout. A missing child stops binding with a
 * NullPointerException that names the resource, so no field is left null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmetix.android.R;
import com.dalmetix.android.widget.PasswordGeneratorView;
import com.google.android.material.button.MaterialButton;

/** View binding of layout dialog_create_account. */
public final class CreateAccountPopupBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatEditText dgCaEtName;
    public final EditText dgCaEtUsername;
    public final PasswordGeneratorView passwordLayout;
    public final AppCompatImageView appIcon;
    public final MaterialButton cancel;
    public final MaterialButton submit;
    public final ProgressBar progress;

    private CreateAccountPopupBinding(ConstraintLayout root, AppCompatEditText dgCaEtName, EditText dgCaEtUsername,
                                      PasswordGeneratorView passwordLayout, AppCompatImageView appIcon,
                                      MaterialButton cancel, MaterialButton submit, ProgressBar progress) {
        this.root = root;
        this.dgCaEtName = dgCaEtName;
        this.dgCaEtUsername = dgCaEtUsername;
        this.passwordLayout = passwordLayout;
        this.appIcon = appIcon;
        this.cancel = cancel;
        this.submit = submit;
        this.progress = progress;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static CreateAccountPopupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so the returned view is the layout's root, not the parent.
        // When attachToParent is true the view is added afterwards, and parent must then be
        // non-null.
        View view = inflater.inflate(R.layout.dialog_create_account, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static CreateAccountPopupBinding bind(View view) {
        // Throws ClassCastException if the layout's root is not a ConstraintLayout. Each require
        // call takes its type from the constructor parameter, so a child of another class fails
        // here too.
        return new CreateAccountPopupBinding((ConstraintLayout) view,
                require(view, R.id.dg_ca_et_name), require(view, R.id.dg_ca_et_username),
                require(view, R.id.dg_ca_password), require(view, R.id.dg_ca_logo),
                require(view, R.id.dg_ca_bt_no), require(view, R.id.dg_ca_bt_yes),
                require(view, R.id.dg_ca_bt_progress));
    }

    /**
     * Looks for the id among the root's descendants; getResourceName turns the int id into its
     * resource name for the error message.
     */
    private static <T extends View> T require(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
