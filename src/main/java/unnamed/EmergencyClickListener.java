package unnamed;

import android.view.View;

import com.dalmetix.android.v6.ui.emergency.main.EmergencyFragment;

/**
 * The emergency screen's set-up buttons: the floating button (0), the button under the list (1)
 * and the empty list's text (2) all start setting up emergency access.
 */
public final class EmergencyClickListener implements View.OnClickListener {
    public final EmergencyFragment fragment;
    public final int variant;

    public EmergencyClickListener(EmergencyFragment fragment, int variant) {
        this.fragment = fragment;
        this.variant = variant;
    }

    @Override
    public void onClick(View view) {
        fragment.showEmergencySetup();
    }
}
