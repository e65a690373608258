/*
 * Wraps a password input row in a frame. The constructor inflates the row layout under the app
 * theme, looks up five child views and keeps them together in a RowBinding. If any of the five is
 * absent it throws a NullPointerException naming the view it was looking for. Once the views are
 * bound, the icon row gets a layout-change listener, and the eye and refresh icons get click
 * listeners built with this view. setAllowToView hides the eye icon and masks the text when
 * viewing is not allowed.
 */
package com.dalmetix.android.ui.securebrowser.view;

import android.content.Context;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.viewbinding.ViewBindings;

import com.dalmetix.android.R;
import com.dalmetix.android.ui.base.icon.EyeIconView;
import com.dalmetix.android.ui.base.icon.HistoryIconView;
import com.dalmetix.android.ui.base.icon.UpdateIconView;

import unnamed.PasswordBoxClickListener;
import unnamed.RefreshListener;
import unnamed.RowBinding;
import unnamed.ViewLayoutChangeListener;

@StabilityInferred(parameters = 0)
public final class AppPasswordGeneratorEditText extends FrameLayout {
	/**
	 * Value 0 matches View.VISIBLE; setAllowToView pairs it with 8, which is View.GONE.
	 */
	public static final int DEFAULT_VISIBILITY;

	public final RowBinding binding;
	/**
	 * Public and only set through setRefreshPasswordListener; it stays null until a caller sets
	 * it.
	 */
	public RefreshListener refreshPasswordListener;

	static {
		DEFAULT_VISIBILITY = 0;
	}

	public AppPasswordGeneratorEditText(Context context) {
		// Mask 6 has bit 2 set (6 & 2 = 2), so the four-argument constructor passes a null attrs,
		// which is already null here.
		this(context, null, 6, 0);
	}

	public AppPasswordGeneratorEditText(Context context, AttributeSet attrs) {
		// Mask 4 leaves bit 2 clear (4 & 2 = 0), so attrs passes through unchanged.
		this(context, attrs, 4, 0);
	}

	/**
	 * Bit 2 of defaultsMask replaces attrs with null. The last argument is never read, and
	 * defStyleAttr is always 0 on this path.
	 */
	public AppPasswordGeneratorEditText(Context context, AttributeSet attrs, int defaultsMask, int ignored) {
        this(context, (defaultsMask & 2) != 0 ? null : attrs, 0);
	}

	public AppPasswordGeneratorEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The theme wrapper makes the inflated row resolve AppTheme attributes whatever theme the
        // host context carries.
        final LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(context, R.style.AppTheme));
        // Passing this as the parent with attachToRoot false gives the root layout params from
        // this frame; addView then attaches it once.
        View root = inflater.inflate(R.layout.view_password, this, false);
        addView(root);
        // id always names the view being looked up, so the error reports the first one missing.
        // For example, a missing refresh icon leaves id at vw_pg_ic_refresh when control falls
        // through to the throw.
        int id = R.id.vw_pg_edit_text;
        EditText editText = (EditText) ViewBindings.findChildViewById(root, R.id.vw_pg_edit_text);
        if (editText != null) {
            id = R.id.vw_pg_ic_history;
            HistoryIconView historyIconView = (HistoryIconView) ViewBindings.findChildViewById(root, R.id.vw_pg_ic_history);
            if (historyIconView != null) {
                id = R.id.vw_pg_ic_refresh;
                UpdateIconView updateIconView = (UpdateIconView) ViewBindings.findChildViewById(root, R.id.vw_pg_ic_refresh);
                if (updateIconView != null) {
                    id = R.id.vw_pg_ic_show_password;
                    EyeIconView eyeIconView = (EyeIconView) ViewBindings.findChildViewById(root, R.id.vw_pg_ic_show_password);
                    if (eyeIconView != null) {
                        id = R.id.vw_pg_ll_icons;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.vw_pg_ll_icons);
                        if (linearLayout != null) {
                            // The root is cast to RelativeLayout, so a layout with any other root
                            // type fails here with a ClassCastException.
                            this.binding = new RowBinding((RelativeLayout) root, editText, historyIconView, updateIconView, eyeIconView, linearLayout);
                            // The integer passed to each listener is a case selector: the eye icon
                            // gets 0 and the refresh icon gets 1.
                            linearLayout.addOnLayoutChangeListener(new ViewLayoutChangeListener(this, 1));
                            eyeIconView.setOnClickListener(new PasswordBoxClickListener(this, 0));
                            updateIconView.setOnClickListener(new PasswordBoxClickListener(this, 1));
                            // This return is the only path that assigns the final binding field
                            // and skips the throw below.
                            return;
                        }
                    }
                }
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	public final void setAllowToView(boolean value) {
        RowBinding binding = this.binding;
		((EyeIconView) binding.container).setVisibility(value ? DEFAULT_VISIBILITY : 8);
		// Allowing returns before the transformation is touched, so a mask set by an earlier false
		// call stays in place.
		if (value) {
			return;
		}
        EditText editText = (EditText) binding.textView;
		// Masks the typed characters in the binding's text field, which is cast to EditText.
		editText.setTransformationMethod(new PasswordTransformationMethod());
	}

	public final void setRefreshPasswordListener(RefreshListener listener) {
		this.refreshPasswordListener = listener;
	}
}
