/*
 * Holds the views of the share summary form as final fields, so a screen reaches each one directly
 * instead of looking it up. The constructor only stores the views it is given, and getRoot hands
 * back the outer LinearLayout as the form's top view.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.dalmetix.android.widget.AppHowLongView;

/**
 * Binding of fragment_share_summary_data: the share's name, how long it lasts, what and whom it
 * shares, the v5-sharing switch and the share button.
 */
public final class ShareSummaryBinding implements ViewBinding {
    public final LinearLayout root;
    public final Button shareButton;
    public final AppHowLongView howLong;
    public final EditText shareName;
    public final TextView itemsView;
    public final TextView recipientsView;
    public final SwitchCompat sharingV5;

    /**
     * Each view is stored exactly as passed, with no null checks, so the caller must supply every
     * one.
     */
    public ShareSummaryBinding(LinearLayout root, Button shareButton, AppHowLongView howLong, EditText shareName, TextView itemsView, TextView recipientsView, SwitchCompat sharingV5) {
        this.root = root;
        this.shareButton = shareButton;
        this.howLong = howLong;
        this.shareName = shareName;
        this.itemsView = itemsView;
        this.recipientsView = recipientsView;
        this.sharingV5 = sharingV5;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
