/*
 * Every public entry point except setupLogo forwards to applyBottomInset, so the alias a screen
 * calls does not change the result. Both applyBottomInset and setupLogo read the view's starting
 * padding or margin once, then install a window-insets listener that sets that base plus the
 * current bar inset each time insets are dispatched. Repeated dispatches therefore do not add up.
 * A null view is ignored by both.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Keeps a screen's bottom controls clear of the navigation bar when the app draws edge to edge: a
 * list (or other scrolling container) gets the bar's height as extra bottom padding and scrolls
 * under it; a button or other single view is lifted by a bottom margin. The logo of the unlock
 * screens is moved down by the status bar's height instead. The screens call this under many
 * names; they all do the same.
 */
public final class FabHelper {
    private FabHelper() {
    }

    public static void setup(View view) {
        applyBottomInset(view);
    }

    public static void setUp(View view) {
        applyBottomInset(view);
    }

    public static void setupFab(View view) {
        applyBottomInset(view);
    }

    public static void setupButton(View view) {
        applyBottomInset(view);
    }

    public static void setupActionButton(View view) {
        applyBottomInset(view);
    }

    public static void setupList(View view) {
        applyBottomInset(view);
    }

    public static void setupRecyclerView(View view) {
        applyBottomInset(view);
    }

    public static void prepareRecycler(View view) {
        applyBottomInset(view);
    }

    public static void attach(View view) {
        applyBottomInset(view);
    }

    public static void attachTo(View view) {
        applyBottomInset(view);
    }

    public static void attachToRecyclerView(View view) {
        applyBottomInset(view);
    }

    public static void adjustButton(View view) {
        applyBottomInset(view);
    }

    public static void adjustList(View view) {
        applyBottomInset(view);
    }

    public static void apply(View view) {
        applyBottomInset(view);
    }

    public static void applyTo(View view) {
        applyBottomInset(view);
    }

    public static void applyStyle(View view) {
        applyBottomInset(view);
    }

    public static void configureForChooser(View view) {
        applyBottomInset(view);
    }

    public static void configureDefault(View view) {
        applyBottomInset(view);
    }

    public static void show(View view) {
        applyBottomInset(view);
    }

    public static void hide(View view) {
        applyBottomInset(view);
    }

    public static void a(View view) {
        applyBottomInset(view);
    }

    public static void setupLogo(View view) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // The base is captured outside the listener so each dispatch recomputes from it: a 16 px
        // margin with a 24 px status bar gives 40 px on every dispatch, not 40 and then 64.
        final int initialTop = params instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) params).topMargin : 0;
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.statusBars());
            // A view whose layout params carry no margins is left where it is.
            if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
                margins.topMargin = initialTop + bars.top;
                v.setLayoutParams(margins);
            }
            // The insets are returned unconsumed, so other views still receive them.
            return insets;
        });
    }

    private static void applyBottomInset(View view) {
        if (view == null) {
            return;
        }
        // Only a ViewGroup counts as a container and gets padding; any other view, buttons
        // included, gets a bottom margin.
        final boolean container = view instanceof ViewGroup && !(view instanceof Button);
        final int initialPadding = view.getPaddingBottom();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Zero is the base when the params have no margins; such a view is then never moved by the
        // listener.
        final int initialMargin = params instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) params).bottomMargin : 0;
        // With clipping off, rows draw into the added padding and scroll under the bar, while the
        // last row can still scroll clear of it.
        if (container) {
            ((ViewGroup) view).setClipToPadding(false);
        }
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
            if (container) {
                // The other three sides keep their current padding; with a base of 8 px and a 48
                // px navigation bar the bottom becomes 56 px.
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), initialPadding + bars.bottom);
            } else if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
                margins.bottomMargin = initialMargin + bars.bottom;
                v.setLayoutParams(margins);
            }
            return insets;
        });
        // Asks for a fresh dispatch so the listener runs even if the view already received its
        // insets.
        ViewCompat.requestApplyInsets(view);
    }
}
