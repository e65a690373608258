/*
 * Holds the views of the fragment_emergency_edit layout, found once by id so the screen reads
 * fields instead of searching the view tree. inflate builds the layout without attaching it and
 * passes the result to bind, which checks that every required view exists and fails at once if one
 * is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalmetix.android.R;
import com.dalmetix.android.widget.sliding_tab.SlidingTabLayout;

/**
 * Binding of fragment_emergency_edit for the v6 emergency contact screen: the waiting period, the
 * resend-invitation and save buttons, the tabs, the item list and the text shown instead of the list.
 */
public final class FragmentEmergencyEditBinding implements ViewBinding {
    public final LinearLayout root;
    public final Spinner waitingPeriodSpinner;
    /**
     * Holds the view with id fr_emed_button_resend.
     */
    public final Button deleteButton;
    public final Button saveButton;
    public final SlidingTabLayout tabLayout;
    public final ViewPager viewPager;
    public final RecyclerView recyclerView;
    /**
     * Typed as plain View, so bind needs no cast for it; the id is fr_emed_full_account.
     */
    public final View emptyLayout;

    public FragmentEmergencyEditBinding(LinearLayout root, Spinner waitingPeriodSpinner, Button deleteButton, Button saveButton,
                                        SlidingTabLayout tabLayout, ViewPager viewPager, RecyclerView recyclerView, View emptyLayout) {
        this.root = root;
        this.waitingPeriodSpinner = waitingPeriodSpinner;
        this.deleteButton = deleteButton;
        this.saveButton = saveButton;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates with attachToRoot false, so parent only supplies layout parameters and the caller
     * adds the root to a container itself.
     */
    public static FragmentEmergencyEditBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return bind(inflater.inflate(R.layout.fragment_emergency_edit, parent, false));
    }

    public static FragmentEmergencyEditBinding bind(View view) {
        Spinner waitingPeriodSpinner = view.findViewById(R.id.fr_emed_waiting_period);
        Button deleteButton = view.findViewById(R.id.fr_emed_button_resend);
        Button saveButton = view.findViewById(R.id.fr_emed_button_save);
        SlidingTabLayout tabLayout = view.findViewById(R.id.fr_emed_tabs);
        ViewPager viewPager = view.findViewById(R.id.fr_emed_pager);
        RecyclerView recyclerView = view.findViewById(R.id.fr_emed_items_recycler);
        View emptyLayout = view.findViewById(R.id.fr_emed_full_account);
        // A null from findViewById means the layout has no view with that id; the exception names
        // the layout resource in its package:layout/name form, not the missing id.
        if (waitingPeriodSpinner == null || deleteButton == null || saveButton == null || tabLayout == null
                || viewPager == null || recyclerView == null || emptyLayout == null) {
            throw new NullPointerException("Missing required view in " + view.getResources().getResourceName(R.layout.fragment_emergency_edit));
        }
        // The root itself is cast, so view must be the layout's top LinearLayout; any other view
        // throws ClassCastException.
        return new FragmentEmergencyEditBinding((LinearLayout) view, waitingPeriodSpinner, deleteButton, saveButton, tabLayout, viewPager,
                recyclerView, emptyLayout);
    }
}
