/*
 * Forwards a debounced click to the persona info splash fragment's add-button handler, keeping the
 * action code given at construction.
 */
package unnamed;

import android.view.View;

import com.dalmetix.android.fragment.PersonaInfoSplashFragment;

public final class ButtonAddClickListener extends DebouncedClickListener {
    public final int action;
    public final PersonaInfoSplashFragment fragment;

    public ButtonAddClickListener(PersonaInfoSplashFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onDebouncedClick(View view) {
        // Both the 0 case and the default call onClickButtonAdd, so the action value never changes
        // the outcome.
        switch (this.action) {
            case 0:
                this.fragment.onClickButtonAdd();
                return;
            default:
                this.fragment.onClickButtonAdd();
                return;
        }
    }
}
