package unnamed;

import android.widget.SeekBar;

import com.dalmetix.android.fragment.PasswordGeneratorFragment;

/**
 * The password generator's length bar (kind 0): a new length makes a new password and moves the
 * length label along with the thumb.
 */
public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final PasswordGeneratorFragment fragment;
    public final int kind;

    public SeekBarListener(PasswordGeneratorFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        fragment.length = progress;
        fragment.generatePassword();
        PasswordGeneratorFragment.positionThumbLabel(fragment);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
