/*
 * Handles taps on the security score's password rows. A tapped item is opened at once through a
 * SecureItemViewEvent, unless it is a website item and the never-ask preference is off. In that
 * case an UpdatePasswordDialogFragment is shown for it instead.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.event.SecureItemViewEvent;
import com.dalmetix.android.model.ItemType;
import com.dalmetix.android.ui.securityscore.SecurityScoreFragment;
import com.dalmetix.android.ui.securityscore.UpdatePasswordDialogFragment;
import com.dalmetix.android.ui.securityscore.adapter.ScorePasswordItem;
import com.dalmetix.android.ui.securityscore.adapter.ScorePasswordSubItem;

import org.greenrobot.eventbus.EventBus;

/**
 * A tap on a password row of the security score opens its item; for a website login it first
 * offers to change the password on the site (unless the user asked not to be asked again).
 */
public final class ItemEventListener extends TreeItemBase {
    /**
     * The fragment supplies both the preferences that are read on each tap and the fragment
     * manager that the dialog is shown on.
     */
    public final SecurityScoreFragment fragment;

    public ItemEventListener(SecurityScoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public View getClickView(RecyclerView.ViewHolder viewHolder) {
        // Only sub-item rows return a view, so other rows get no click handling from this hook.
        return viewHolder instanceof ScorePasswordSubItem.ViewHolder ? viewHolder.itemView : null;
    }

    @Override
    public void onItemClick(View view, int position, RecyclerAdapter adapter, ViewHolderBase2 item) {
        Object row = item;
        // Rows of any other item type are ignored here.
        if (!(row instanceof ScorePasswordItem)) {
            return;
        }
        SecureItem secureItem = ((ScorePasswordItem) row).position;
        // The flag defaults to false when it is not set, so the dialog is offered until something
        // stores true under this key.
        boolean neverAsk = fragment.preferences.getSharedPreferences().getBoolean("NEVER_SHOW_UPDATE_PASSWORD_POPUP", false);
        // A non-website item, or any item once never-ask is set, skips the dialog.
        if (ItemType.from(secureItem) != ItemType.Website || neverAsk) {
            // This is a plain post, not a sticky one, so only subscribers already registered will
            // open the item.
            EventBus.getDefault().post(new SecureItemViewEvent(secureItem));
            return;
        }
        UpdatePasswordDialogFragment dialog = new UpdatePasswordDialogFragment();
        Bundle arguments = new Bundle();
        // The dialog receives its item through its arguments Bundle, under this key.
        arguments.putParcelable("ARG_SECURE_ITEM", secureItem);
        dialog.setArguments(arguments);
        // The parent fragment manager is used, with the class name as the tag.
        dialog.show(fragment.getParentFragmentManager(), UpdatePasswordDialogFragment.class.getName());
    }
}
