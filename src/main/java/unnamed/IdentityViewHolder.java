/*
 * Holds one identity row of a RecyclerView and keeps its identity view and swipe layout. It wires
 * two click listeners built from the same list and fragment: one on the identity view and one on
 * the row's delete button. Each listener is also given this holder.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.dalmetix.android.R;
import com.dalmetix.android.fragment.IdentitiesFragment;
import com.dalmetix.android.widget.IdentityView;

import java.util.List;

public final class IdentityViewHolder extends RecyclerView.ViewHolder {

    public final SwipeLayout swipeLayout;

    public final IdentityView identityView;

    public IdentityViewHolder(View view, List list, IdentitiesFragment fragment) {
        super(view);
        // The identity and delete ids must exist in the row layout; a missing one comes back null,
        // and its setOnClickListener call below throws NullPointerException.
        this.identityView = (IdentityView)view.findViewById(R.id.it_id_identity);
        this.swipeLayout = (SwipeLayout)view.findViewById(R.id.it_id_swipe);

        View deleteButton = view.findViewById(R.id.in_sd_delete);

        // Both listeners share the same list and fragment and differ only in mode: 0 for the
        // identity row and 1 for the delete button.
        this.identityView
                .setOnClickListener(
                        new IdentityClickListener(
                                this,
                                0,
                                list,
                                fragment
                        )
                );

        deleteButton
                .setOnClickListener(
                        new IdentityClickListener(
                                this,
                                1,
                                list,
                                fragment
                        )
                );
    }
}
