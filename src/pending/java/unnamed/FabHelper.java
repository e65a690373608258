package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the app's views clear of the system bars (the screens draw edge to edge): a list gets the
 * navigation bar's height as extra bottom padding and scrolls under it, a button at the bottom of
 * the screen gets it as extra bottom margin, and the logo at the top the status bar's height as
 * extra top margin. The other names are the ones the screens call it by.
 */
public final class FabHelper {
    private FabHelper() {
    }

    /** A list or a bottom button, by the view's kind. */
    public static void setup(View view) {
        if (view instanceof RecyclerView) {
            padBottom(view);
        } else {
            marginBottom(view);
        }
    }

    public static void setupLogo(View view) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        int initialMargin = ((ViewGroup.MarginLayoutParams) params).topMargin;
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            margins.topMargin = initialMargin + bars.top;
            v.setLayoutParams(margins);
            return insets;
        });
    }

    private static void padBottom(View view) {
        if (view == null) {
            return;
        }
        int initialPadding = view.getPaddingBottom();
        if (view instanceof ViewGroup) {
            ((ViewGroup) view).setClipToPadding(false);
        }
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), initialPadding + bars.bottom);
            return insets;
        });
    }

    private static void marginBottom(View view) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof ViewGroup.MarginLayoutParams)) {
            padBottom(view);
            return;
        }
        int initialMargin = ((ViewGroup.MarginLayoutParams) params).bottomMargin;
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            margins.bottomMargin = initialMargin + bars.bottom;
            v.setLayoutParams(margins);
            return insets;
        });
    }

    public static void setUp(View view) {
        setup(view);
    }

    public static void a(View view) {
        setup(view);
    }

    public static void apply(View view) {
        setup(view);
    }

    public static void applyTo(View view) {
        setup(view);
    }

    public static void applyStyle(View view) {
        setup(view);
    }

    public static void attach(View view) {
        setup(view);
    }

    public static void attachTo(View view) {
        setup(view);
    }

    public static void show(View view) {
        setup(view);
    }

    public static void hide(View view) {
        setup(view);
    }

    public static void setupFab(View view) {
        marginBottom(view);
    }

    public static void setupButton(View view) {
        marginBottom(view);
    }

    public static void setupActionButton(View view) {
        marginBottom(view);
    }

    public static void adjustButton(View view) {
        marginBottom(view);
    }

    public static void setupList(View view) {
        padBottom(view);
    }

    public static void setupRecyclerView(View view) {
        padBottom(view);
    }

    public static void attachToRecyclerView(View view) {
        padBottom(view);
    }

    public static void prepareRecycler(View view) {
        padBottom(view);
    }

    public static void adjustList(View view) {
        padBottom(view);
    }

    public static void configureDefault(View view) {
        padBottom(view);
    }

    public static void configureForChooser(View view) {
        padBottom(view);
    }
}
