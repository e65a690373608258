/*
 * Shows the given profiles in a dialog whose only content is a RecyclerView and reports the tapped
 * profile to a ProfileListener. A row click flows from the ViewHolder's click listener to the
 * adapter's selectItem, which closes the dialog and then calls the listener. The adapter holds the
 * dialog so that it can close it.
 */
package com.dalmetix.android.ui.profile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalmetix.android.R;
import com.dalmetix.android.ui.profile.core.Profile;

import java.util.List;

import unnamed.AlertDialogBuilder;
import unnamed.BaseProfileAdapter;
import unnamed.ProfileListener;

public class ProfilePickerDialog {

    public void showProfilePicker(@NonNull Context context, @NonNull List<Profile> profiles, @NonNull ProfileListener listener) {
        RecyclerView rv = new RecyclerView(context);

        // The dialog is created before the adapter because the adapter needs it for dismissal.
        AlertDialog dialog = new AlertDialogBuilder(context).setView(rv).create();
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(new ProfileAdapter(context, profiles, listener, dialog));
        dialog.show();
    }

    public static class ProfileAdapter extends BaseProfileAdapter {

        @NonNull
        public final List<Profile> profiles;

        @NonNull
        public final ProfileListener listener;

        @NonNull
        public final AlertDialog dialog;

        public ProfileAdapter(@NonNull Context context, @NonNull List<Profile> profiles, @NonNull ProfileListener listener, @NonNull AlertDialog dialog) {
            super(context);
            this.profiles = profiles;
            this.listener = listener;
            this.dialog = dialog;
        }

        /**
         * The position comes from the clicked holder and indexes the same list that
         * onBindViewHolder reads.
         */
        private void selectItem(int position) {
            dialog.dismiss();
            listener.onProfile(profiles.get(position));
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder v, int position) {
            Profile profile = profiles.get(position);
            ViewHolder vh = (ViewHolder) v;
            vh.profileIconView.setProfile(profile);
            vh.nameView.setText(profile.subtitle);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profile, parent, false);
            // The method reference ties each row's clicks to this adapter's selectItem.
            return new ViewHolder(view, this::selectItem);
        }

        @Override
        public int getItemCount() {
            return profiles.size();
        }

        public static class ViewHolder extends BaseViewHolder implements View.OnClickListener {

            public final OnItemClickListener listener;

            @BindView(R.id.it_pr_profile)
            public ProfileIconView profileIconView;

            @BindView(R.id.it_pr_name)
            public TextView nameView;

            public ViewHolder(View itemView, OnItemClickListener listener) {
                super(itemView);
                this.listener = listener;
                // The whole row is the click target.
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                int adapterPosition = getBindingAdapterPosition();
                // NO_POSITION (-1) appears while the item is being removed or its layout is
                // pending. Passing it on would make profiles.get fail.
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }

                listener.onItemClick(adapterPosition);
            }

            public interface OnItemClickListener {
                void onItemClick(int position);
            }
        }
    }
}
