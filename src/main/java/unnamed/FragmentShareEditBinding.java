/*
 * Inflates the share-editing fragment layout and gathers its required child views into public
 * final fields, so callers read them directly rather than looking each one up. The static inflate
 * method is the entry point. It inflates the layout, looks up each child by ID in a fixed order
 * and stops at the first one that is missing, reporting it by resource name. Only when every
 * lookup succeeds does it call the constructor. getRoot then returns the inflated root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dalmetix.android.R;
import com.dalmetix.android.ui.profile.ProfileSelectorView;
import com.dalmetix.android.widget.AppHowLongView;
import com.dalmetix.android.widget.AppLabelInputLayout;
import com.dalmetix.android.widget.PasswordEditText;
import com.dalmetix.android.widget.RecyclerExtView;
import com.dalmetix.android.widget.sliding_tab.SlidingTabLayout;

public final class FragmentShareEditBinding implements ViewBinding {
    /**
     * Chooses the root's declared type in getRoot. The only constructor here sets it to 0, so
     * getRoot returns the root as a LinearLayout.
     */
    public final int layoutVariant;

    /**
     * Typed as ViewGroup. getRoot casts it back to LinearLayout or ScrollView according to
     * layoutVariant.
     */
    public final ViewGroup rootView;
    public final FloatingActionButton recipientsButton;
    public final Button saveButton;
    public final FloatingActionButton editItemsButton;
    public final AppHowLongView howLongView;
    public final RecyclerExtView itemsRecycler;
    public final ViewPager pager;
    public final ProfileSelectorView profileSelector;
    public final RecyclerExtView recipientsRecycler;
    public final EditText shareNameInput;
    public final SlidingTabLayout tabLayout;

    public static FragmentShareEditBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false, so viewGroup only supplies layout params and the caller must add
        // the returned view to a parent itself.
        View root = layoutInflater.inflate(R.layout.fragment_share_edit, viewGroup, false);
        // id always holds the ID currently being looked up. When a lookup returns null, control
        // falls out of the nested ifs with id still naming the missing view. For example, a layout
        // without the save button leaves id at fr_sged_button_save.
        int id = R.id.fr_sged_action_recipients_button;
        FloatingActionButton recipientsButton = (FloatingActionButton)ViewBindings.findChildViewById(root, id);
        if (recipientsButton != null) {
            id = R.id.fr_sged_button_save;
            Button saveButton = (Button)ViewBindings.findChildViewById(root, id);
            if (saveButton != null) {
                id = R.id.fr_sged_edit_items_button;
                FloatingActionButton editItemsButton = (FloatingActionButton)ViewBindings.findChildViewById(root, id);
                if (editItemsButton != null) {
                    id = R.id.fr_sged_how_long;
                    AppHowLongView howLongView = (AppHowLongView)ViewBindings.findChildViewById(root, id);
                    if (howLongView != null) {
                        id = R.id.fr_sged_how_long_layout;
                        AppLabelInputLayout howLongLayout = (AppLabelInputLayout)ViewBindings.findChildViewById(root, id);
                        if (howLongLayout != null) {
                            id = R.id.fr_sged_items_recycler;
                            RecyclerExtView itemsRecycler = (RecyclerExtView)ViewBindings.findChildViewById(root, id);
                            if (itemsRecycler != null) {
                                id = R.id.fr_sged_pager;
                                ViewPager pager = (ViewPager)ViewBindings.findChildViewById(root, id);
                                if (pager != null) {
                                    id = R.id.fr_sged_profile;
                                    ProfileSelectorView profileSelector = (ProfileSelectorView)ViewBindings.findChildViewById(root, id);
                                    if (profileSelector != null) {
                                        id = R.id.fr_sged_recipients_recycler;
                                        RecyclerExtView recipientsRecycler = (RecyclerExtView)ViewBindings.findChildViewById(root, id);
                                        if (recipientsRecycler != null) {
                                            id = R.id.fr_sged_share_name;
                                            EditText shareNameInput = (EditText)ViewBindings.findChildViewById(root, id);
                                            if (shareNameInput != null) {
                                                id = R.id.fr_sged_tabs;
                                                SlidingTabLayout tabLayout = (SlidingTabLayout)ViewBindings.findChildViewById(root, id);
                                                if (tabLayout != null) {
                                                    // The root is cast to LinearLayout, so a layout
                                                    // whose top element is another type throws
                                                    // ClassCastException here.
                                                    return new FragmentShareEditBinding((LinearLayout)root, recipientsButton, saveButton, editItemsButton, howLongView, itemsRecycler, pager, profileSelector, recipientsRecycler, shareNameInput, tabLayout);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null. getResourceName turns the numeric ID into
        // its package:type/name form for the exception message.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Stores the views as given, without null checks. Non-null views are guaranteed only on the
     * inflate path.
     */
    public FragmentShareEditBinding(LinearLayout root, FloatingActionButton recipientsButton, Button saveButton, FloatingActionButton editItemsButton, AppHowLongView howLongView, RecyclerExtView itemsRecycler, ViewPager pager, ProfileSelectorView profileSelector, RecyclerExtView recipientsRecycler, EditText shareNameInput, SlidingTabLayout tabLayout) {
        this.layoutVariant = 0;
        this.rootView = root;
        this.recipientsButton = recipientsButton;
        this.saveButton = saveButton;
        this.editItemsButton = editItemsButton;
        this.howLongView = howLongView;
        this.itemsRecycler = itemsRecycler;
        this.pager = pager;
        this.profileSelector = profileSelector;
        this.recipientsRecycler = recipientsRecycler;
        this.shareNameInput = shareNameInput;
        this.tabLayout = tabLayout;
    }

    @Override
    public final View getRoot() {
        // Case 0 is the value the constructor sets. The cast changes only the declared return
        // type, not the object returned.
        switch (this.layoutVariant) {
            case 0:
                return (LinearLayout) this.rootView;
            default:
                return (ScrollView) this.rootView;
        }
    }
}
