/*
 * Shows one tile per suggested site, given as a fixed array, in a RecyclerView. Each bind marks a
 * tile activated when its site id is among items, and a tap starts SecureItemActivity to create a
 * Website item from that site.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmetix.android.R;
import com.dalmetix.android.activity.SecureItemActivity;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.model.ItemType;
import com.dalmetix.android.ui.auth.activity.AutoLockActivity;
import com.dalmetix.android.widget.itemiconview.SecureItemIconView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The recommended sites of the passwords splash, as tiles; a tap opens a new website login for
 * that site.
 */
public final class PasswordsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Arrays.asList gives a fixed-size list backed by the array, so sites can't be added or
     * removed after construction.
     */
    public final List<SecureItem> sites;
    /** The site ids of the saved items, which a vault refresh adds (ResultObserver 6): their tiles are activated. */
    public final List<Object> items = new ArrayList<>();

    public PasswordsAdapter(Context context, SecureItem[] sites) {
        this.context = context;
        this.sites = Arrays.asList(sites);
    }

    @Override
    public int getItemCount() {
        // The tile count comes from sites alone; items changes only which tiles look activated.
        return sites.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the tile itself.
        View tile = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_secure_item_tile, parent, false);
        // An empty anonymous subclass, since RecyclerView.ViewHolder is abstract; the tile's views
        // are found again on each bind.
        return new RecyclerView.ViewHolder(tile) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SecureItem site = sites.get(position);
        // A site whose getSite() is null is never activated; otherwise its id is looked up in
        // items with equals.
        holder.itemView.setActivated(site.getSite() != null && items.contains(site.getSite().getId()));
        ((SecureItemIconView) holder.itemView.findViewById(R.id.it_sitl_icon)).bindSecureItem(site, false, null);
        ((TextView) holder.itemView.findViewById(R.id.it_sitl_title)).setText(site.getName());
        // The context must be an AutoLockActivity, or the cast fails when a tile is tapped.
        holder.itemView.setOnClickListener(view -> context.startActivity(SecureItemActivity.createIntent((AutoLockActivity) context, ItemType.Website, site, null)));
    }
}
