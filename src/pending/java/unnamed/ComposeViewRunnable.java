/*
 * Defers one call on a ViewAction target: kind 0 passes it to AndroidViewHolder.a, and every other
 * kind passes it to ViewKt.a. Both kind and target are fixed at construction.
 */
package unnamed;

import androidx.compose.ui.viewinterop.AndroidViewHolder;
import androidx.core.view.ViewKt;

public final class ComposeViewRunnable implements Runnable {
    public final int kind;
    public final ViewAction target;

    public ComposeViewRunnable(ViewAction view, int kind) {
        this.kind = kind;
        this.target = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ViewAction target = this.target;
        switch (kind) {
            case 0:
                AndroidViewHolder.a(target);
                return;
            default:
                ViewKt.a(target);
                return;
        }
    }
}
