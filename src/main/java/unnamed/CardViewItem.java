package unnamed;

import androidx.cardview.widget.CardView;

/**
 * The identity card row: adds nothing; the card view and callback go straight to
 * SecureItemViewHolder.
 */
public final class CardViewItem extends SecureItemViewHolder {

    public CardViewItem(CardView cardView, ActivityCallback activityCallback) {
        super(cardView, activityCallback);
    }

}
