/*
 * Binds UserIdentity rows to swipeable cards. items is public and may be reassigned from outside.
 * Each holder is given currentItems, a live view of whatever list items holds at read time,
 * together with the fragment. Each bind first hands the row view to the SwipeItemManager and then
 * sets the identity on the card.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmetix.android.R;
import com.dalmetix.android.database.beans.UserIdentity;
import com.dalmetix.android.fragment.IdentitiesFragment;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * The identities list: one swipeable IdentityView card per identity, with a delete button under
 * the swipe.
 */
public final class IdentitiesAdapter extends RecyclerView.Adapter<IdentityViewHolder> implements SwipeAdapterHost {
    /**
     * A raw list: onBindViewHolder casts each element to UserIdentity, so an element of any other
     * type fails at bind time.
     */
    public List items = new ArrayList();
    public final SwipeItemManager state = new SwipeItemManager(this);
    /** The rows' listeners read through this view, so they always see the current items. */
    private final List currentItems = new AbstractList() {
        @Override
        public Object get(int index) {
            // get and size read the items field on every call, so a holder created before items
            // was reassigned still sees the new list.
            return items.get(index);
        }

        @Override
        public int size() {
            return items.size();
        }
    };
    private final IdentitiesFragment host;

    public IdentitiesAdapter(IdentitiesFragment fragment) {
        this.host = fragment;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Every position answers the same swipe layout id, whatever the row.
     */
    @Override
    public int countAt(int position) {
        return R.id.it_id_swipe;
    }

    @Override
    public IdentityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new IdentityViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_identity, parent, false), currentItems, host);
    }

    @Override
    public void onBindViewHolder(IdentityViewHolder holder, int position) {
        state.bindSwipe(position, holder.itemView);
        holder.identityView.setIdentity((UserIdentity) items.get(position));
    }
}
