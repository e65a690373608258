/*
 * A list row holder that makes itself the click listener of an identity item view. On a click it
 * looks up the item at its current adapter position in the owning section's items and passes it to
 * that section's listener.
 */
package unnamed;

import android.view.View;

import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.widget.IdentitySecureItemView;

public final class IdentityItemViewHolder extends ViewHolderBase implements View.OnClickListener {
    public final IdentityItemsAdapter adapter;

    public IdentityItemViewHolder(IdentitySecureItemView identitySecureItemView, IdentityItemsAdapter adapter) {
        super(identitySecureItemView);
        this.adapter = adapter;
        identitySecureItemView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        int bindingAdapterPosition = getBindingAdapterPosition();
        // A position of -1 means the holder has no bound adapter position, so the click is
        // dropped.
        if (bindingAdapterPosition != -1) {
            // The adapter's owner must be an IdentityItemsSection, or this cast throws
            // ClassCastException.
            IdentityItemsSection section = (IdentityItemsSection) this.adapter.owner;
            SecureItem secureItem = (SecureItem) section.items.get(bindingAdapterPosition);
            section.listener.onItemClick(secureItem);
        }
    }
}
