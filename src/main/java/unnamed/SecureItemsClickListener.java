package unnamed;

import android.view.View;

import com.dalmetix.android.event.ItemTypeAddEvent;
import com.dalmetix.android.ui.secure_item.SecureItemsFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * Clicks of the items list, picked by kind: 0 (the add button) adds an item of the list's type in
 * the folder shown; 1 (the folder bar) goes back up out of the folder.
 */
public final class SecureItemsClickListener implements View.OnClickListener {
    public final SecureItemsFragment fragment;
    public final int kind;

    public SecureItemsClickListener(SecureItemsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                EventBus.getDefault().post(new ItemTypeAddEvent(fragment.getItemType(), fragment.getFolder()));
                return;
            default:
                fragment.navigateUpFolder();
        }
    }
}
