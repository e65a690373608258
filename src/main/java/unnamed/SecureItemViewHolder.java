package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A tappable row of the secure browser's item list: a tap hands the row's position to the
 * adapter's callback (ActivityCallback kind 5), which fills the page with that entry.
 */
public class SecureItemViewHolder extends ViewHolderBase implements View.OnClickListener {
    public final ActivityCallback callback;

    public SecureItemViewHolder(View itemView, ActivityCallback callback) {
        super(itemView);
        this.callback = callback;
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int position = getBindingAdapterPosition();
        // A holder not bound to a position (being removed or recycled) ignores the tap.
        if (position != RecyclerView.NO_POSITION) {
            callback.apply(position);
        }
    }
}
