/*
 * Binds views from a fragment's layout onto fields of the target fragment and wires their
 * listeners. The constructor finds each view in the source view by resource id, casts it to the
 * field's type, stores it on the target, and for interactive views attaches a listener that
 * forwards to a method on the target. All binding happens in the constructor, so the target's
 * fields are set once it returns, and unbind does not clear them.
 */
package com.dalmetix.android.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import com.dalmetix.android.R;
import com.dalmetix.android.ui.profile.ProfileSelectorView;
import com.dalmetix.android.ui.tag.view.TagLayout;
import com.dalmetix.android.widget.AppSecurityItemNotesView;
import com.dalmetix.android.widget.AppSharedByView;
import com.dalmetix.android.widget.FolderView;
import com.dalmetix.android.widget.PasswordGeneratorView;
import com.dalmetix.android.widget.itemiconview.SecureItemIconView;

import unnamed.ViewFinder;

public class SecureItemFragment_ViewBinding implements Unbinder {
    /**
     * The UiThread annotation marks this constructor as one to call on the main thread, since it
     * reads the view tree and sets listeners on live views.
     */
    @UiThread
    public SecureItemFragment_ViewBinding(final SecureItemBaseFragment target, View source) {
        target.scrollView = ViewFinder.findRequiredViewAsType(source, R.id.fr_si_scrollview, "field 'scrollView'", ScrollView.class);
        target.sharedByView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_si_shared_by, source, "field 'sharedByView'"), R.id.fr_si_shared_by, "field 'sharedByView'", AppSharedByView.class);
        // The found view is kept in the local variable view so the same reference can be cast into
        // a field and also given a listener; the variable is reused for each later view that needs
        // a handler.
        View view = ViewFinder.findRequiredView(R.id.fr_si_icon, source, "field 'iconView' and method 'onClickChooseIconColor'");
        target.iconView = ViewFinder.castView(view, R.id.fr_si_icon, "field 'iconView'", SecureItemIconView.class);
        // Icon and choose-color views both lead to the color chooser.
        view.setOnClickListener(v -> target.onClickChooseIconColor());
        view = ViewFinder.findRequiredView(R.id.fr_si_choose_icon_color, source, "field 'chooseIconColorView' and method 'onClickChooseIconColor'");
        target.chooseIconColorView = view;
        view.setOnClickListener(v -> target.onClickChooseIconColor());
        target.datesView = ViewFinder.findRequiredView(R.id.fr_si_dates, source, "field 'datesView'");
        target.createdDateView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_si_created_date, source, "field 'createdDateView'"), R.id.fr_si_created_date, "field 'createdDateView'", TextView.class);
        target.lastModifiedDateView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_si_last_modified_dates, source, "field 'lastModifiedDateView'"), R.id.fr_si_last_modified_dates, "field 'lastModifiedDateView'", TextView.class);
        view = ViewFinder.findRequiredView(R.id.fr_si_folder, source, "method 'onClickFolder'");
        target.folderView = ViewFinder.castView(view, R.id.fr_si_folder, "field 'folderView'", FolderView.class);
        view.setOnClickListener(v -> target.onClickFolder());
        // Notes and the password generator are looked up with plain findViewById, which returns
        // null when the layout lacks the id, instead of through findRequiredView like the other
        // views here.
        target.notesView = ViewFinder.castView(source.findViewById(R.id.fr_si_notes), R.id.fr_si_notes, "field 'notesView'", AppSecurityItemNotesView.class);
        target.passwordGeneratorView = ViewFinder.castView(source.findViewById(R.id.pg_view), R.id.pg_view, "field 'passwordGeneratorView'", PasswordGeneratorView.class);
        view = ViewFinder.findRequiredView(R.id.fr_si_button_save, source, "field 'saveButton' and method 'onClickButtonSave'");
        target.saveButton = ViewFinder.castView(view, R.id.fr_si_button_save, "field 'saveButton'", Button.class);
        view.setOnClickListener(v -> target.onClickButtonSave());
        target.profileView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_si_profile, source, "field 'profileView'"), R.id.fr_si_profile, "field 'profileView'", ProfileSelectorView.class);
        target.tagLayout = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_si_tag_layout, source, "field 'tagLayout'"), R.id.fr_si_tag_layout, "field 'tagLayout'", TagLayout.class);
        // The favorite switch is later cast to CompoundButton so it gets a checked-change listener
        // rather than a click listener; that listener is built from the target and the value 1.
        view = ViewFinder.findRequiredView(R.id.fr_vwim_favorite, source, "field 'favoriteView' and method 'onCheckedChangedFavorite'");
        target.favoriteView = ViewFinder.castView(view, R.id.fr_vwim_favorite, "field 'favoriteView'", SwitchCompat.class);
        ((CompoundButton) view).setOnCheckedChangeListener(new CheckedChangeListener(target, 1));
    }

    /** Does nothing; the bound fields stay set. */
    @Override
    public void unbind() {
    }
}
