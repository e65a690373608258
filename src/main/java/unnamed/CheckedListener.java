package unnamed;

import android.widget.CompoundButton;

import com.dalmetix.android.ui.setupprogress.SetupProgressFragment;

/**
 * Checked changes bound in view bindings; case 1 is the getting-started screen's "show on
 * startup" switch.
 */
public final class CheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final SetupProgressFragment fragment;
    public final int action;

    public CheckedListener(SetupProgressFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        this.fragment.onShowOnStartupChanged(checked);
    }
}
