/*
 * Copies the folder form's views from a source view into the fields of a FolderFragment, and
 * attaches click listeners to two of them. Most views go through findRequiredView and then
 * castView into the declared type. The shared-by view is looked up with findOptionalViewAsType
 * instead. The parent-folder input and the save button each get a FolderClickListener built with
 * the fragment and a different int (0 and 1), so one listener class serves both. The fields are
 * set in the constructor, so the fragment can use them only after this binding is created.
 */
package com.dalmetix.android.ui.folder;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;
import com.dalmetix.android.ui.profile.ProfileSelectorView;
import com.dalmetix.android.widget.AppLabelInputLayout;
import com.dalmetix.android.widget.AppSharedByView;
import com.dalmetix.android.widget.FolderView;
import com.dalmetix.android.widget.itemiconview.ItemTypeIconView;

import unnamed.FolderClickListener;
import unnamed.ViewFinder;

public class FolderFragment_ViewBinding implements Unbinder {
    @UiThread
    public FolderFragment_ViewBinding(FolderFragment fragment, View source) {
        // Only this field uses the optional lookup, so it is the one field not handled by the
        // required-view finder.
        fragment.sharedByView = (AppSharedByView) ViewFinder.findOptionalViewAsType(source, R.id.fr_fl_shared_by, "field 'sharedByView'", AppSharedByView.class);
        fragment.iconView = (ItemTypeIconView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_fl_icon, source, "field 'iconView'"), R.id.fr_fl_icon, "field 'iconView'", ItemTypeIconView.class);
        fragment.profileSelectorView = (ProfileSelectorView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_fl_profile, source, "field 'profileSelectorView'"), R.id.fr_fl_profile, "field 'profileSelectorView'", ProfileSelectorView.class);
        fragment.nameView = (EditText) ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_fl_name, source, "field 'nameView'"), R.id.fr_fl_name, "field 'nameView'", EditText.class);
        // The view is kept in a local because it is used twice: cast into the field, then given a
        // listener. The description string names both uses.
        View view = ViewFinder.findRequiredView(R.id.fr_fl_input_parent, source, "field 'parentFolderView' and method 'onClickParent'");
        fragment.parentFolderView = (FolderView) ViewFinder.castView(view, R.id.fr_fl_input_parent, "field 'parentFolderView'", FolderView.class);
        // The 0 sets this listener apart from the save button's listener, which is built from the
        // same class.
        view.setOnClickListener(new FolderClickListener(fragment, 0));
        fragment.parentFolder = (AppLabelInputLayout) ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_fl_parent_folder, source, "field 'parentFolder'"), R.id.fr_fl_parent_folder, "field 'parentFolder'", AppLabelInputLayout.class);
        View view2 = ViewFinder.findRequiredView(R.id.fr_fl_button_save, source, "field 'saveButton' and method 'onClickButtonSave'");
        fragment.saveButton = (Button) ViewFinder.castView(view2, R.id.fr_fl_button_save, "field 'saveButton'", Button.class);
        // Same listener class as for the parent input, but with 1.
        view2.setOnClickListener(new FolderClickListener(fragment, 1));
    }

    /** Nothing is kept here to release: the target keeps its views after unbinding. */
    @Override
    public void unbind() {
    }
}
