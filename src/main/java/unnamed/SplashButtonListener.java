package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dalmetix.android.fragment.SecureNotesSplashFragment;

/**
 * The secure notes splash's add button (kind 0) and picture (kind 1): both start adding a note.
 */
public final class SplashButtonListener extends DebouncingOnClickListener {
    public final SecureNotesSplashFragment fragment;
    public final int kind;

    public SplashButtonListener(SecureNotesSplashFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void doClick(View view) {
        fragment.onClickButtonAdd();
    }
}
