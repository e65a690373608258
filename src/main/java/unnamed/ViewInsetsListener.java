/*
 * Lowers a view's content below the system bars by adding the top bar inset to its height and top
 * padding each time insets are applied.
 */
package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class ViewInsetsListener implements OnApplyWindowInsetsListener {
    public final int height;
    public final View view;
    public final int topPadding;

    public ViewInsetsListener(int height, View view, int topPadding) {
        this.height = height;
        this.view = view;
        this.topPadding = topPadding;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());

        // A negative height skips resizing so only the padding moves; for example, height 56 with
        // a top inset of 24 becomes 80.
        if (this.height >= 0) {
            this.view.getLayoutParams().height = this.height + bars.top;
            this.view.setLayoutParams(this.view.getLayoutParams());
        }

        // Top padding is rebuilt from the fixed base on each pass, so repeated inset passes don't
        // add up.
        this.view.setPadding(
                this.view.getPaddingLeft(),
                this.topPadding + bars.top,
                this.view.getPaddingRight(),
                this.view.getPaddingBottom()
        );

        // The insets are returned unconsumed, so they pass on unchanged.
        return insets;
    }

}
