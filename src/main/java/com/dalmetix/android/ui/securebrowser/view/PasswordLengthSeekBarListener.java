/*
 * Keeps the password-length seek bar, its floating number marker and the password field in step.
 * On each progress change it enforces a minimum length of 4, moves and relabels the marker, and
 * puts a newly generated password of that length into UpdatePasswordView.passwordEditText.
 */
package com.dalmetix.android.ui.securebrowser.view;

import android.widget.LinearLayout;
import android.widget.SeekBar;

import unnamed.PasswordGeneration;

public final class PasswordLengthSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final UpdatePasswordView view;


    public PasswordLengthSeekBarListener(UpdatePasswordView view) {
        this.view = view;
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * The SeekBar calls this again when setProgress(4) changes the value, so a value below 4 is
     * handled twice. The marker position comes from getProgress(), which is already 4 at that
     * point.
     */
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Lengths below 4 are raised to 4
        if (progress < 4) {
            progress = 4;
            seekBar.setProgress(4);
        }

        // Move the length marker along with the thumb
        float markerOffset = (float)seekBar.getProgress() / (float)seekBar.getMax() * (float)(seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight()) - (float)seekBar.getThumbOffset() / 2.0F;
        UpdatePasswordView view = this.view;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)view.tvSeekbarMarker.getLayoutParams();
        // Example: with progress 20, max 40, width 500, paddings of 20 each and a thumb offset of
        // 16, the margin is 20/40*460 - 16/2 = 222 px. With width 0 before layout, the result is
        // negative.
        layoutParams.leftMargin = (int)markerOffset;
        view.tvSeekbarMarker.setLayoutParams(layoutParams);
        view.tvSeekbarMarker.setText(String.valueOf(progress));
        String password = PasswordGeneration.generatePasswordString(progress, true, true, true, true);
        view.passwordEditText.setText(password);
        // Puts the cursor after the last character of the new text.
        view.passwordEditText.setSelection(view.passwordEditText.length());
    }
}
