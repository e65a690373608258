/*
 * Sends every debounced click to the create-account view's save handler; kind is stored but never
 * read, so every kind behaves the same.
 */
package unnamed;

import android.view.View;

import com.dalmetix.android.ui.securebrowser.view.CreateAccountView;

/** The create-account popup's save button (kind 3). */
public final class BoundClickListener extends DebouncedClickListener {
    public final CreateAccountView view;
    public final int kind;

    public BoundClickListener(CreateAccountView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void onDebouncedClick(View clicked) {
        view.onSaveAccountClick();
    }
}
