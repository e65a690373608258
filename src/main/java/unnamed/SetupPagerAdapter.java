package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dalmetix.android.R;

/**
 * The pages of the accessibility setup wizard: what the service does, turning it on in the
 * system settings, and the done page. Each page names the label of the wizard's button.
 */
public final class SetupPagerAdapter extends FragmentPagerAdapter {

    public static final class Page {
        public final int layoutRes;
        public final int labelRes;

        Page(int layoutRes, int labelRes) {
            this.layoutRes = layoutRes;
            this.labelRes = labelRes;
        }
    }

    public final Page[] pages = {
            new Page(R.layout.fragment_setup_accessibility_01, R.string.Next),
            new Page(R.layout.fragment_setup_accessibility_02, R.string.GoToSettings),
            new Page(R.layout.fragment_setup_accessibility_03, R.string.Done),
    };

    public SetupPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        SetupAccessibilityStep3Fragment fragment = new SetupAccessibilityStep3Fragment();
        Bundle arguments = new Bundle();
        arguments.putInt("keyLayout", pages[position].layoutRes);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public int getCount() {
        return pages.length;
    }
}
