package com.dalmetix.android.ui.settings.developeroptions;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.dalmetix.android.R;

/**
 * Developer-option dialog that shares every folder of the creation profile: the share-name
 * prefix, the recipient's e-mail and the permission to grant.
 */
public class ShareFolders {

    public static class ViewHolder {
        public final View root;
        public final EditText nameView;
        public final EditText emailView;
        public final Spinner permissionView;

        @SuppressLint("InflateParams")
        public ViewHolder(Context context) {
            root = LayoutInflater.from(context).inflate(R.layout.dialog_do_share_folders, null);
            nameView = root.findViewById(R.id.dg_do_name);
            emailView = root.findViewById(R.id.dg_do_email);
            permissionView = root.findViewById(R.id.dg_do_permission);
        }
    }
}
