package unnamed;

import android.view.View;

import com.dalmetix.android.ui.settings.legal.LegalSettingsFragment;

/** The click handler of the legal settings rows; index picks the row (as the _ViewBinding assigns them). */
public final class LegalSettingsClickListener extends DebouncedClickListener {
    public final LegalSettingsFragment fragment;
    public final int index;

    public LegalSettingsClickListener(LegalSettingsFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onDebouncedClick(View view) {
        switch (index) {
            case 0:
                fragment.onClickAttributions();
                break;
            case 1:
                fragment.onClickTermsOfService();
                break;
            default:
                fragment.onClickPrivacyPolicy();
                break;
        }
    }
}
