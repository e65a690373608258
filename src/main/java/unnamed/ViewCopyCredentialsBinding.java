/*
 * Holds the views of the copy-credentials panel (a title, a logo, a close icon and buttons for
 * copying the password and the username) as public typed fields, each set once in the constructor;
 * getRoot returns the ConstraintLayout.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/** View binding of layout view_copy_credentials. */
public final class ViewCopyCredentialsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton btCopyPassword;
    public final MaterialButton btCopyUsername;
    public final AppCompatImageView ivClose;
    public final ImageView ivLogo;
    public final AppCompatTextView tvTitle;

    public ViewCopyCredentialsBinding(ConstraintLayout rootView, MaterialButton btCopyPassword, MaterialButton btCopyUsername,
                                      AppCompatImageView ivClose, ImageView ivLogo, AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.btCopyPassword = btCopyPassword;
        this.btCopyUsername = btCopyUsername;
        this.ivClose = ivClose;
        this.ivLogo = ivLogo;
        this.tvTitle = tvTitle;
    }

    @Override
    public View getRoot() {
        // rootView is public as well, so callers may read it directly or through this method and
        // get the same object.
        return rootView;
    }
}
