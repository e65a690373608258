/*
 * Overlay panel whose layout holds two copy buttons, a close icon, a logo and a title. The three
 * standard constructors inflate the layout under AppTheme and store a ViewCopyCredentialsBinding
 * over the five child views. The (Context, int) constructor skips inflation, leaving the binding
 * unset. getBinding throws until inflateViews or setBinding has stored a binding.
 */
package com.dalmetix.android.ui.accessibility;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dalmetix.android.R;

import unnamed.Intrinsics;
import unnamed.ViewCopyCredentialsBinding;

@StabilityInferred(parameters = 0)
public final class CopyCredentialsView extends FrameLayout {

    public ViewCopyCredentialsBinding binding;

    public CopyCredentialsView(Context context) {
        super(context);
        // checkNotNull throws NullPointerException when context is null; this happens after super
        // has already run.
        Intrinsics.checkNotNull(context);
        inflateViews();
    }

    public CopyCredentialsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNull(context);
        inflateViews();
    }

    public CopyCredentialsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNull(context);
        inflateViews();
    }

    /**
     * Neither inflates the layout nor sets a binding, so getBinding throws until setBinding is
     * called. The int argument is ignored.
     */
    public CopyCredentialsView(Context context, int i) {
        super(context);
    }

    /**
     * Throws UninitializedPropertyAccessException, whose message names "binding", when no binding
     * has been stored yet. The throw null is never reached.
     */
    public final ViewCopyCredentialsBinding getBinding() {
        ViewCopyCredentialsBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return binding;
    }

    /**
     * Rejects null, so after any successful call getBinding always returns.
     */
    public final void setBinding(ViewCopyCredentialsBinding viewCopyCredentialsBinding) {
        Intrinsics.checkNotNullParameter(viewCopyCredentialsBinding, "<set-?>");
        this.binding = viewCopyCredentialsBinding;
    }

    /**
     * The ContextThemeWrapper resolves the layout's theme attributes against AppTheme, whatever
     * theme the context passed in carries. Calling this more than once adds another root view and
     * replaces the binding.
     */
    public final void inflateViews() {
        ContextThemeWrapper contextWrapper = new ContextThemeWrapper(this.getContext(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(contextWrapper);

        // Inflating with attachToRoot false and then calling addView puts the root under this
        // frame using layout params generated from this parent.
        View rootView = inflater.inflate(R.layout.view_copy_credentials, this, false);
        this.addView(rootView);
        int id;
        // The five required children are looked up in this order: copy password, copy username,
        // close icon, logo, title. id is assigned inline so the error path can report the resource
        // name of the first missing child. The exception leaves the root view already added but no
        // binding set.
        MaterialButton btCopyPassword = ViewBindings.findChildViewById(rootView, id = R.id.vw_cc_bt_copy_password);
        if (btCopyPassword == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            MaterialButton btCopyUsername = ViewBindings.findChildViewById(rootView, id = R.id.vw_cc_bt_copy_username);
            if (btCopyUsername == null) {
                String resourceName = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            } else {
                AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id = R.id.vw_cc_iv_close);
                if (ivClose == null) {
                    String resourceName = rootView.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                } else {
                    ImageView ivLogo = ViewBindings.findChildViewById(rootView, id = R.id.vw_cc_popup_logo);
                    if (ivLogo == null) {
                        String resourceName = rootView.getResources().getResourceName(id);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    } else {
                        AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id = R.id.vw_cc_tv_title);
                        if (tvTitle == null) {
                            String resourceName = rootView.getResources().getResourceName(id);
                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                        } else {
                            // The cast requires the layout's root to be a ConstraintLayout; any
                            // other root throws ClassCastException.
                            this.setBinding(new ViewCopyCredentialsBinding((ConstraintLayout)rootView, btCopyPassword, btCopyUsername, ivClose, ivLogo, tvTitle));
                        }
                    }
                }
            }
        }
    }
}
