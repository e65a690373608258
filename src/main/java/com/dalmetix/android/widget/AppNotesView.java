/*
 * Compound notes field: it inflates a layout with a history icon, a label, a row of icons and a
 * text input into itself, under the app theme. It keeps those views in a binding, and fails at
 * once with an exception naming the first required id it cannot find. setEnabled and setText are
 * passed on to the label and the input.
 */
package com.dalmetix.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.viewbinding.ViewBindings;

import com.dalmetix.android.R;
import com.dalmetix.android.ui.base.icon.HistoryIconView;

import unnamed.Intrinsics;
import unnamed.LayoutChangeListener;
import unnamed.ViewBindingLayout;

@StabilityInferred(parameters = 0)
public final class AppNotesView extends LinearLayout {
    public static final int $stable = 0;
    public final ViewBindingLayout binding;

    public AppNotesView(Context context) {
        // Through the four-argument constructor, flag 6 has bit 2 set, so the attribute set is
        // replaced with null; flag 4 lacks bit 2, so the given attributes are kept. Both end with
        // a default style of 0.
        this(context, (AttributeSet) null, 6, 0);
    }

    public AppNotesView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 4, 0);
    }

    @Override
    public void setEnabled(boolean z) {
        ViewBindingLayout viewBindingLayout = this.binding;
        ((TextView) viewBindingLayout.labelView).setEnabled(z);
        ((EditText) viewBindingLayout.inputView).setEnabled(z);
    }

    public final void setText(CharSequence charSequence) {
        ((EditText) binding.inputView).setText(charSequence);
    }

    public AppNotesView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkNotNullParameter(context, "context");
        // The ContextThemeWrapper applies AppTheme whatever the host's theme. The layout is
        // inflated unattached and then added as the single direct child.
        View inflate = LayoutInflater.from(new ContextThemeWrapper(context, R.style.AppTheme)).inflate(R.layout.view_note, this, false);
        addView(inflate);
        // The id being looked up is tracked as lookups go, so the exception names the first
        // missing one; a missing label, for example, reports vw_no_label.
        int i2 = R.id.vw_no_ic_history;
        HistoryIconView historyIconView = (HistoryIconView) ViewBindings.findChildViewById(inflate, R.id.vw_no_ic_history);
        if (historyIconView != null) {
            i2 = R.id.vw_no_label;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.vw_no_label);
            if (textView != null) {
                i2 = R.id.vw_no_ll_icons;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.vw_no_ll_icons);
                if (linearLayout != null) {
                    i2 = R.id.vw_no_value;
                    EditText editText = (EditText) ViewBindings.findChildViewById(inflate, R.id.vw_no_value);
                    if (editText != null) {
                        this.binding = new ViewBindingLayout((LinearLayout) inflate, historyIconView, textView, linearLayout, editText);
                        // Once every view is found, a layout change listener is registered on the
                        // icons row and the constructor returns before the throw.
                        linearLayout.addOnLayoutChangeListener(new LayoutChangeListener(this, 0));
                        return;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    public AppNotesView(Context context, AttributeSet attributeSet, int i, int i2) {
        // The flag only decides whether the attributes are kept; the default style passed on is
        // always 0.
        this(context, (i & 2) != 0 ? null : attributeSet, 0);
    }
}
