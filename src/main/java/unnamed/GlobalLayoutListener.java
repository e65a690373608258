package unnamed;

import android.view.ViewTreeObserver;

import com.dalmetix.android.fragment.PasswordGeneratorFragment;

/**
 * Once the password generator is laid out (kind 1), the length label is placed over the thumb;
 * the listener then removes itself.
 */
public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PasswordGeneratorFragment fragment;
    public final int kind;

    public GlobalLayoutListener(PasswordGeneratorFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onGlobalLayout() {
        PasswordGeneratorFragment.positionThumbLabel(fragment);
        fragment.views.seekBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
