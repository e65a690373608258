/*
 * Touch listener that treats a finger lift over an EditText's right compound drawable as a button
 * press, for one of two fragments chosen by kind. Kind 0 regenerates the password in a password
 * generator fragment. Any other kind starts QR scanning for a server item's two-factor field. It
 * returns true only when the lift hits the drawable, so other touches still reach the EditText.
 */
package com.dalmetix.android.fragment;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.dalmetix.android.ui.barcode.vision.BarcodeCaptureActivity;

import unnamed.QrScanContract;
import unnamed.ToolbarFragment;

public final class TouchListener implements View.OnTouchListener {
    public final int kind;
    public final ToolbarFragment fragment;

    public TouchListener(ToolbarFragment toolbarFragment, int i) {
        this.kind = i;
        this.fragment = toolbarFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                PasswordGeneratorFragment passwordGeneratorFragment = (PasswordGeneratorFragment) this.fragment;
                // Action 1 is MotionEvent.ACTION_UP, so presses and moves are ignored.
                if (motionEvent.getAction() == 1) {
                    // The hit zone starts at the view's right edge, minus the drawable width,
                    // minus extra padding. For example, right 1000, drawable 48 and padding 16
                    // give 936, so a raw X of 940 regenerates. Index 2 is the right drawable, and
                    // this throws if none is set.
                    if (motionEvent.getRawX() >= ((float) ((((EditText) passwordGeneratorFragment.views.passwordView).getRight() - ((EditText) passwordGeneratorFragment.views.passwordView).getCompoundDrawables()[2].getBounds().width()) - passwordGeneratorFragment.refreshButtonPadding))) {
                        passwordGeneratorFragment.generatePassword();
                        return true;
                    }
                }
                // A lift outside the zone falls through to return false.
                break;
            default:
                SecureItemServerFragment secureItemServerFragment = (SecureItemServerFragment) this.fragment;
                // Same right-drawable test without extra padding; a missing right drawable throws
                // here too.
                if (motionEvent.getAction() == 1 && motionEvent.getRawX() >= ((float) (secureItemServerFragment.twoFAView.getRight() - secureItemServerFragment.twoFAView.getCompoundDrawables()[2].getBounds().width()))) {
                    Context requireContext = secureItemServerFragment.requireContext();
                    // If the Play Services barcode detector is operational, the in-app capture
                    // activity opens; otherwise the registered QR scan launcher is used.
                    if (new BarcodeDetector.Builder(requireContext).build().isOperational()) {
                        BarcodeCaptureActivity.launch(secureItemServerFragment.getContext());
                    } else {
                        secureItemServerFragment.qrScanLauncher.launch(new QrScanContract());
                    }
                    return true;
                }
        }
        return false;
    }
}
