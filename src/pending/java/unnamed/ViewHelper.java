/*
 * Chooses a back-handling helper by SDK level at construction and forwards enable or disable
 * requests to it.
 */
package unnamed;

import android.os.Build;
import android.view.View;

public final class ViewHelper {
    public final BottomSheetListener impl;
    public final cj2 callback;
    public final View view;
    public ViewHelper(cj2 callback, View view) {
        BottomSheetListener implTmp = null;
        int sdkVersion = Build.VERSION.SDK_INT;
        // SDK 34 and above get BackCallbackFactory, SDK 33 gets BottomSheetListener, and lower
        // levels leave impl null.
        if (sdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            implTmp = new BackCallbackFactory();
        } else if (sdkVersion >= Build.VERSION_CODES.TIRAMISU) {
           implTmp = new BottomSheetListener();
        }
        this.impl = implTmp;
        this.callback = callback;
        this.view = view;
    }
    public final void setEnabled(boolean isEnabled) {
        // When impl is null, setEnabled does nothing; otherwise the callback, view and flag go to
        // impl.b.
        if (impl != null) {
            impl.b(callback, view, isEnabled);
        }
    }
}
