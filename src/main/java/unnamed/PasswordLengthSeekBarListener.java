package unnamed;

import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dalmetix.android.widget.PasswordGeneratorView;

/**
 * The length bar of the password generator (kind 1): lengths below 4 are raised to 4, the length
 * label follows the thumb, and each change fills the field with a new password of that length.
 */
public final class PasswordLengthSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    private final PasswordGeneratorView view;
    private final int kind;

    public PasswordLengthSeekBarListener(PasswordGeneratorView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (progress < 4) {
            // Runs this method again with 4.
            seekBar.setProgress(4);
            return;
        }
        TextView label = view.getBinding().passwordLengthText;
        float offset = (float) progress / seekBar.getMax()
                * (seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight()) - seekBar.getThumbOffset() / 2f;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) label.getLayoutParams();
        params.leftMargin = (int) offset;
        label.setLayoutParams(params);
        label.setText(String.valueOf(progress));
        view.generatePassword(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
