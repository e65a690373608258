/*
 * Turns a debounced click on the save-login view into one of its two actions, chosen by the index
 * given at construction.
 */
package unnamed;

import android.view.View;

import com.dalmetix.android.ui.securebrowser.view.SaveLoginView;

/** The save-login popup: index 0 picks the folder, 1 saves. */
public final class SaveLoginClickListener extends DebouncedClickListener {
    public final SaveLoginView view;
    public final int index;

    public SaveLoginClickListener(SaveLoginView view, int index) {
        this.view = view;
        this.index = index;
    }

    @Override
    public final void onDebouncedClick(View clicked) {
        // Any index other than 0 saves.
        if (index == 0) {
            view.onClickFolder();
        } else {
            view.onSaveClick();
        }
    }
}
