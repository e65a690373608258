/*
 * Connects a SharedWithMeItem.ViewHolder to the views of an inflated row, and later disconnects
 * it. The constructor looks up sixteen ids inside the given source view through ViewFinder and
 * stores each result in the matching holder field. Some lookups also pass a class so the field
 * gets a typed view, such as the SwipeLayout, several TextViews and the RecipientAvatarView. The
 * accept and decline buttons stay plain Views. unbind can run once: it clears the kept holder
 * reference, then nulls the same sixteen fields.
 */
package com.dalmetix.android.ui.share.item;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.daimajia.swipe.SwipeLayout;
import com.dalmetix.android.R;
import com.dalmetix.android.ui.share.widget.RecipientAvatarView;

import unnamed.ViewFinder;

public class SharedWithMeItem$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder between construction and unbind. A null value here means unbind has already
   * run.
   */
  public SharedWithMeItem.ViewHolder target;

  @UiThread
  public SharedWithMeItem$ViewHolder_ViewBinding(SharedWithMeItem.ViewHolder target, View source) {
    this.target = target;

    // Every lookup searches only inside source. The quoted text passed with each id names the
    // field being filled.
    target.contentView = ViewFinder.findRequiredView(source, R.id.it_shwm_content, "field 'contentView'");
    target.swipeLayout = ViewFinder.findRequiredViewAsType(source, R.id.it_shwm_swipe, "field 'swipeLayout'", SwipeLayout.class);
    // The delete id has no it_shwm prefix. It is the same in_sd_delete id that the SharedByMeItem
    // binding uses.
    target.deleteView = ViewFinder.findRequiredView(source, R.id.in_sd_delete, "field 'deleteView'");
    target.colorPaddingView = ViewFinder.findRequiredView(source, R.id.it_shwm_color_padding, "field 'colorPaddingView'");
    target.colorLineView = ViewFinder.findRequiredView(source, R.id.it_shwm_color_line, "field 'colorLineView'");
    target.sharingInvitationView = ViewFinder.findRequiredViewAsType(source, R.id.it_shwm_share_invitation, "field 'sharingInvitationView'", TextView.class);
    target.nameView = ViewFinder.findRequiredViewAsType(source, R.id.it_shwm_name, "field 'nameView'", TextView.class);
    target.menuView = ViewFinder.findRequiredView(source, R.id.it_shwm_menu, "field 'menuView'");
    target.receivedFromView = ViewFinder.findRequiredViewAsType(source, R.id.it_shwm_received_from, "field 'receivedFromView'", TextView.class);
    target.senderAvatarView = ViewFinder.findRequiredViewAsType(source, R.id.it_shwm_sender_avatar, "field 'senderAvatarView'", RecipientAvatarView.class);
    target.senderNameView = ViewFinder.findRequiredViewAsType(source, R.id.it_shwm_sender_name, "field 'senderNameView'", TextView.class);
    target.itemsView = ViewFinder.findRequiredViewAsType(source, R.id.it_shwm_items, "field 'itemsView'", TextView.class);
    target.expiresView = ViewFinder.findRequiredViewAsType(source, R.id.it_shwm_expires, "field 'expiresView'", TextView.class);
    target.buttonsView = ViewFinder.findRequiredView(source, R.id.it_shwm_buttons, "field 'buttonsView'");
    target.acceptButton = ViewFinder.findRequiredView(source, R.id.it_shwm_button_accept, "field 'acceptButton'");
    // declineButton is filled from the it_shwm_button_deny id.
    target.declineButton = ViewFinder.findRequiredView(source, R.id.it_shwm_button_deny, "field 'declineButton'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SharedWithMeItem.ViewHolder target = this.target;
    // A second unbind call on the same binding throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the fields the constructor set, so the holder stops referencing the row's
    // views.
    target.contentView = null;
    target.swipeLayout = null;
    target.deleteView = null;
    target.colorPaddingView = null;
    target.colorLineView = null;
    target.sharingInvitationView = null;
    target.nameView = null;
    target.menuView = null;
    target.receivedFromView = null;
    target.senderAvatarView = null;
    target.senderNameView = null;
    target.itemsView = null;
    target.expiresView = null;
    target.buttonsView = null;
    target.acceptButton = null;
    target.declineButton = null;
  }
}
