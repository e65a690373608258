package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.dalmetix.android.fragment.SecureItemWebsiteFragment;

/**
 * Touches on an input's end icon, picked by kind: 3 is the camera icon of the website editor's
 * one-time-code field, which scans the code's QR picture (the scan result fills the field).
 * Other touches are left to the input.
 */
public final class CompoundDrawableTouchListener implements View.OnTouchListener {
    public final SecureItemWebsiteFragment fragment;
    public final int kind;

    public CompoundDrawableTouchListener(SecureItemWebsiteFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        EditText input = (EditText) view;
        // The end drawable (index 2) takes the tap when released over it.
        if (event.getAction() == MotionEvent.ACTION_UP && input.getCompoundDrawables()[2] != null
                && event.getX() >= input.getWidth() - input.getCompoundDrawables()[2].getBounds().width()) {
            fragment.appChooserLauncher.launch(new QrScanContract());
            return true;
        }
        return false;
    }
}
