/*
 * Connects a ViewSecureItemBaseFragment to the views of its inflated layout. The constructor looks
 * up each view under source, stores it in the fragment's fields, and attaches listeners that
 * forward the favorite toggle, edit, copy-username, copy-password and phone-call events to the
 * fragment's handler methods. Required views are fetched through ViewFinder. The favorite switch
 * and the three action views are read with findViewById and wired only when present. The binding
 * holds the fragment in target until unbind releases it and nulls the fragment's view fields.
 */
package com.dalmetix.android.ui.secure_item.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import com.dalmetix.android.R;
import com.dalmetix.android.ui.profile.ProfileIconView;
import com.dalmetix.android.ui.tag.view.TagLayout;
import com.dalmetix.android.widget.AppSharedByView;
import com.dalmetix.android.widget.itemiconview.SecureItemIconView;

import butterknife.internal.DebouncingOnClickListener;
import unnamed.ViewFinder;

public class ViewSecureItemBaseFragment_ViewBinding implements Unbinder {
    /**
     * Fragment that receives both the views and the events; it becomes null once unbind has run.
     */
    public ViewSecureItemBaseFragment target;

    /**
     * Views that were given listeners, kept so the binding holds a reference to each; the optional
     * ones stay null when the layout lacks them.
     */
    public View favoriteView;

    public View editButtonView;

    public View copyUserNameView;

    public View copyPasswordView;

    public View callView;

    @UiThread
    public ViewSecureItemBaseFragment_ViewBinding(final ViewSecureItemBaseFragment target, View source) {
        this.target = target;

        // Reused for each lookup below; an optional lookup can leave it null.
        View view;
        target.sharedByView = ViewFinder.findRequiredViewAsType(source, R.id.fr_vwim_shared_by, "field 'sharedByView'", AppSharedByView.class);
        target.profileRowView = ViewFinder.findRequiredView(source, R.id.fr_vwim_profile_row, "field 'profileRowView'");
        target.profileIconView = ViewFinder.findRequiredViewAsType(source, R.id.fr_vwim_profile_icon, "field 'profileIconView'", ProfileIconView.class);
        target.profileNameView = ViewFinder.findRequiredViewAsType(source, R.id.fr_vwim_profile_name, "field 'profileNameView'", TextView.class);
        target.iconView = ViewFinder.findRequiredViewAsType(source, R.id.fr_vwim_icon, "field 'iconView'", SecureItemIconView.class);
        target.notesView = ViewFinder.findRequiredViewAsType(source, R.id.fr_vwim_notes_view, "field 'notesView'", ViewGroup.class);
        target.tvNotes = ViewFinder.findRequiredViewAsType(source, R.id.fr_vwim_notes, "field 'tvNotes'", TextView.class);
        // The favorite switch is optional, and findViewById returns null when this layout has no
        // such id. castView is called in either case, so the listener is attached only inside the
        // null check below.
        view = source.findViewById(R.id.fr_vwim_favorite);
        target.favoriteView = ViewFinder.castView(view, R.id.fr_vwim_favorite, "field 'favoriteView'", SwitchCompat.class);
        if (view != null) {
            favoriteView = view;
            ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                    // Forwards the new checked state, so the fragment sees both checking and
                    // unchecking.
                    target.onCheckedChangedFavorite(isChecked);
                }
            });
        }
        // The edit button is required and serves two members: the view found here backs the
        // onClickButtonEdit listener and is also cast into the editButton field.
        view = ViewFinder.findRequiredView(source, R.id.fr_vwim_button_edit, "method 'onClickButtonEdit'");
        target.editButton = ViewFinder.castView(view, R.id.fr_vwim_button_edit, "field 'editButton'", Button.class);
        editButtonView = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks until the previous one
        // has been handled, so a quick double tap calls onClickButtonEdit once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickButtonEdit();
            }
        });
        target.tagLayout = ViewFinder.findRequiredViewAsType(source, R.id.fr_vwim_tags, "field 'tagLayout'", TagLayout.class);
        // The copy-username, copy-password and call actions are optional like the favorite switch.
        // They get no fragment field, only a listener, and their kept view reference stays null
        // when absent.
        view = source.findViewById(R.id.fr_vwim_username_copy);
        if (view != null) {
            copyUserNameView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.onClickCopyUserName();
                }
            });
        }
        view = source.findViewById(R.id.vw_rops_copy);
        if (view != null) {
            copyPasswordView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.onClickCopyPassword();
                }
            });
        }
        view = source.findViewById(R.id.fr_vwim_phone_number_call);
        if (view != null) {
            callView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    // Unlike the other handlers, the call handler receives the clicked view.
                    target.onClickPhoneNumberCall(clickedView);
                }
            });
        }
    }

    /** Clears the bound fields; a second call fails. */
    @Override
    public void unbind() {
        // Reading target into a local before clearing this.target lets the remaining lines null
        // the fragment's fields after the binding has let go of it.
        ViewSecureItemBaseFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Clears the same ten fragment fields the constructor assigned, including favoriteView,
        // which may already be null.
        target.sharedByView = null;
        target.profileRowView = null;
        target.profileIconView = null;
        target.profileNameView = null;
        target.iconView = null;
        target.notesView = null;
        target.tvNotes = null;
        target.favoriteView = null;
        target.editButton = null;
        target.tagLayout = null;
    }
}
