package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalmetix.android.R;
import com.dalmetix.android.widget.sliding_tab.SlidingTabLayout;

/**
 * View binding of the emergency contact editor (fragment_emergency_edit) as the v6 editor uses it.
 */
public final class FragmentEmergencyEditBinding implements ViewBinding {
    private final View root;
    public final Spinner spinner;
    public final Button saveButton;
    public final Button deleteButton;
    public final SlidingTabLayout tabLayout;
    public final ViewPager viewPager;
    public final RecyclerView recyclerView;
    public final View emptyLayout;

    private FragmentEmergencyEditBinding(View root) {
        this.root = root;
        this.spinner = find(root, R.id.fr_emed_waiting_period);
        this.saveButton = find(root, R.id.fr_emed_button_save);
        this.deleteButton = find(root, R.id.fr_emed_button_delete);
        this.tabLayout = find(root, R.id.fr_emed_tabs);
        this.viewPager = find(root, R.id.fr_emed_pager);
        this.recyclerView = find(root, R.id.fr_emed_items_recycler);
        this.emptyLayout = find(root, R.id.fr_emed_empty);
    }

    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    /** Inflates without attaching to the parent. */
    public static FragmentEmergencyEditBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new FragmentEmergencyEditBinding(inflater.inflate(R.layout.fragment_emergency_edit, parent, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
