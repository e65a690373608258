package unnamed;

import androidx.cardview.widget.CardView;

/**
 * Adds nothing; the card view and callback go straight to CardViewBase.
 */
public final class CardViewItem extends CardViewBase {

    public CardViewItem(CardView cardView, ActivityCallback activityCallback) {
        super(cardView, activityCallback);
    }

}
