/*
 * Shows one floating view at a time as its own window through WindowManager, hiding the keyboard
 * and removing any view shown before. showPopup records the added view in currentView and
 * hidePopup removes that view and clears the field, so the two stay paired and a view added by
 * other code is never removed here. The anchor view is placed top-right and sized to its content,
 * while any other view spans the width at the bottom. Vertical offsets are capped at 40% of the
 * display height, which is measured once in the constructor.
 */
package unnamed;

import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewManager;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;

import androidx.appcompat.view.ContextThemeWrapper;

import com.dalmetix.android.R;
import com.dalmetix.android.ui.accessibility.CopyCredentialsView;
import com.dalmetix.android.ui.securebrowser.view.CreateAccountView;

public final class PopupManager {
    public View anchorView;
    public View popupView;
    public View thirdView;
    public View overlayView;
    public CreateAccountView createAccountPopup;
    public CopyCredentialsView copyCredentialsPopup;
    public View contentView;
    public View currentView;
    public ProgressBar progressBar;
    public final WindowManager windowManager;
    public final InputMethodManager inputMethodManager;
    /**
     * getDimension converts the resource to pixels.
     */
    public final float maxHeight;
    public final int maxPopupHeight;

    public PopupManager(ContextThemeWrapper contextThemeWrapper) {
        this.windowManager = (WindowManager) contextThemeWrapper.getSystemService("window");
        this.inputMethodManager = (InputMethodManager) contextThemeWrapper.getSystemService("input_method");
        this.maxHeight = contextThemeWrapper.getResources().getDimension(R.dimen.browser_popup_max_height);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        // The height is read only once, e.g. a display 2000 pixels tall gives a cap of 800.
        this.maxPopupHeight = (int) (displayMetrics.heightPixels * 0.4d);
    }

    /**
     * Unless force is set, asking for the view that is already current does nothing. Otherwise the
     * keyboard is hidden, the previous view is removed and this view is added as a new window. If
     * adding fails, the exception is logged and currentView stays null, because hidePopup has
     * already cleared it.
     */
    public final void showPopup(View view, Integer yOffset, boolean force) {
        if (!force) {
            View shown = this.currentView;
            if (shown != null && shown.equals(view)) {
                return;
            }
        }
        // The keyboard is hidden before the new window appears.
        this.inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        hidePopup();
        // The listener is registered before the view is added, so it is in place for the layout
        // that follows. Each call adds another listener.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new PopupLayoutListener(this, view));
        try {
            ViewManager windowManager = this.windowManager;
            View anchor = this.anchorView;
            // The anchor popup wraps its content and stays non-focusable; the others span the width
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(view == anchor ? -2 : -1, -2,
                    Build.VERSION.SDK_INT >= 26 ? 2032 : 2002, (view == anchor ? 8 : 0) | 0x40020, -3);
            // A null offset leaves y at 0. With a cap of 800, an offset of 1200 becomes 800 and
            // 300 stays 300.
            if (yOffset != null) {
                int intValue = yOffset;
                int limit = this.maxPopupHeight;
                layoutParams.y = intValue <= limit ? yOffset.intValue() : limit;
            }
            // Gravity 53 is top-right and 80 is bottom, so y counts down from the top for the
            // anchor and up from the bottom for the others.
            if (view == this.anchorView) {
                layoutParams.gravity = 53;
            } else {
                layoutParams.gravity = 80;
            }
            layoutParams.windowAnimations = R.style.AccessibilityWidgetAnimation;
            windowManager.addView(view, layoutParams);
            // currentView is set only after addView returns without an exception.
            this.currentView = view;
        } catch (Exception e) {
            Logger2.logException(e);
        }
    }

    /**
     * With nothing shown, this returns without calling the window manager.
     */
    public final void hidePopup() {
        View view = this.currentView;
        // The view last added is removed even if it is not attached yet or is invisible, and
        // currentView is cleared.
        if (view != null) {
            this.windowManager.removeView(this.currentView);
            this.currentView = null;
        }
    }
}
