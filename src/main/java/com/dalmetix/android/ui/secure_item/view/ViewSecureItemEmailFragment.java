/*
 * Shows a saved email address and can start a new message to it. showItem writes the item name
 * through the inherited setTextById and writes the email property into emailView. It enables the
 * new-message control only for a non-empty address. A click on that control, wired in the binding
 * class, builds a send intent from the text emailView currently shows.
 */
package com.dalmetix.android.ui.secure_item.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmetix.android.R;
import com.dalmetix.android.beans.SecureItemProperties;
import com.dalmetix.android.database.beans.SecureItem;

import unnamed.ItemViewFragment;
import unnamed.StringUtils;

public class ViewSecureItemEmailFragment extends ItemViewFragment {

    @BindView(R.id.fr_vwim_email)
    TextView emailView;

    @BindView(R.id.fr_vwim_email_new)
    View emailNewView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_view_item_email, container, false);
    }

    @Override
    public final void showItem(SecureItem secureItem, SecureItemProperties properties) {
        super.showItem(secureItem, properties);
        // The name view is not a bound field here; it is filled by id through the base class.
        setTextById(R.id.fr_vwim_name, secureItem.getName());
        String email = properties.getString("email");
        emailView.setText(email);
        // A disabled view delivers no clicks, so with an empty address onClickNewEmail is not
        // reached through this control.
        emailNewView.setEnabled(!StringUtils.isEmpty(email));
    }

    @OnClick
    public void onClickNewEmail() {
        Intent sendIntent = new Intent("android.intent.action.SEND");
        // The recipient is read from emailView's displayed text, not from the stored property, so
        // it is whatever showItem last wrote there, prefixed with mailto: and sent with type
        // message/rfc822.
        sendIntent.setDataAndType(Uri.parse("mailto:" + emailView.getText().toString()), "message/rfc822");
        Context context = getContext();
        // resolveActivity returns null when no installed app can handle this intent. The toast is
        // shown then, and startActivity is skipped, since it would otherwise throw
        // ActivityNotFoundException.
        boolean success = sendIntent.resolveActivity(context.getPackageManager()) != null;
        if (!success) {
            Toast.makeText(context, R.string.ErrorNoApplicationAvailable, Toast.LENGTH_LONG).show();
        }
        if (success) {
            startActivity(sendIntent);
        }
    }
}
