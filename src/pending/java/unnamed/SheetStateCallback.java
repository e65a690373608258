package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/** Closes the bottom sheet's fragment once the user swipes the sheet away (state HIDDEN). */
public final class SheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final DialogFragment fragment;
    public final int kind;

    public SheetStateCallback(DialogFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            fragment.dismiss();
        }
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
    }
}
