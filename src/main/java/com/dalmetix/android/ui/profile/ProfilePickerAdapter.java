/*
 * Recycler adapter for the profile-picking dialog. It shows each Profile in the list with its icon
 * and subtitle. When a row is picked, it dismisses the dialog and passes that profile to the
 * callback.
 */
package com.dalmetix.android.ui.profile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmetix.android.R;
import com.dalmetix.android.ui.profile.core.Profile;

import java.util.List;

import unnamed.ContextAdapter;
import unnamed.SwitchingCallback;

public final class ProfilePickerAdapter extends ContextAdapter {

    /**
     * A raw list. Every element is read back as a Profile, so it must hold only Profile objects.
     */
    public final List items;
    public final SwitchingCallback itemClickListener;
    public final AlertDialog dialog;

    public ProfilePickerAdapter(Context context, List items, SwitchingCallback itemClickListener, AlertDialog dialog) {
        super(context);
        this.items = items;
        this.itemClickListener = itemClickListener;
        this.dialog = dialog;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder is cast to the dialog's ViewHolder type, which works only because
        // onCreateViewHolder always builds that type.
        Profile profile = (Profile) this.items.get(position);
        ProfilePickerDialog.ProfileAdapter.ViewHolder viewHolder = (ProfilePickerDialog.ProfileAdapter.ViewHolder) holder;
        viewHolder.profileIconView.setProfile(profile);
        viewHolder.nameView.setText(profile.subtitle);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each new holder is handed selectItem as its callback, the route from a row back to the
        // dialog and listener.
        return new ProfilePickerDialog.ProfileAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profile, parent, false), this::selectItem);
    }

    /** A picked row closes the dialog, then hands its profile to the selector's listener. */
    public final void selectItem(int position) {
        dialog.dismiss();
        // The position indexes the same list used for binding, so it must lie between 0 and size
        // minus one.
        itemClickListener.onProfile((Profile) this.items.get(position));
    }
}
