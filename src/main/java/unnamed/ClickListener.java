/*
 * Sends a debounced tap on the getting-started checklist to the fragment handler chosen by the
 * action given at construction.
 */
package unnamed;

import android.view.View;

import com.dalmetix.android.ui.setupprogress.SetupProgressFragment;

/**
 * The getting-started checklist's clicks: 0 to 3 the steps (password, secure note, identity,
 * emergency access), 4 the close icon.
 */
public final class ClickListener extends DebouncedClickListener {
    public final SetupProgressFragment fragment;
    public final int action;

    public ClickListener(SetupProgressFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onDebouncedClick(View view) {
        // The handler numbering is offset by two: action 0 calls onSetupProgress2Click and 3 calls
        // onSetupProgress5Click. Any value outside 0 to 3, not just 4, reaches onCloseClick.
        switch (this.action) {
            case 0:
                this.fragment.onSetupProgress2Click();
                return;
            case 1:
                this.fragment.onSetupProgress3Click();
                return;
            case 2:
                this.fragment.onSetupProgress4Click();
                return;
            case 3:
                this.fragment.onSetupProgress5Click();
                return;
            default:
                this.fragment.onCloseClick();
                return;
        }
    }
}
