/*
 * A snackbar holder that also keeps the AccessibilityManager and a two-entry table of button and
 * text view style attributes.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.snackbar.SnackbarContentLayout;

public final class AccessibleSnackbar extends OwnerHolder {
    public static final int[] STYLE_ATTRS = {Attrs.snackbarButtonStyle, Attrs.snackbarTextViewStyle};
    public final AccessibilityManager accessibilityManager;
    public boolean active;

    public AccessibleSnackbar(Context context, ViewGroup viewGroup, SnackbarContentLayout snackbarContentLayout, SnackbarContentLayout snackbarContentLayout2) {
        super(context, viewGroup, snackbarContentLayout, snackbarContentLayout2);
        // The manager comes from the parent ViewGroup's context, not from the context argument.
        this.accessibilityManager = (AccessibilityManager) viewGroup.getContext().getSystemService("accessibility");
    }
}
