package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.dalmetix.android.R;

/**
 * Holder of a device row: its system icon, name and last-use date on the row's content, which
 * swipes aside.
 */
public final class DeviceViewHolder extends RecyclerView.ViewHolder {
    public final SwipeLayout swipeLayout;
    public final View contentView;
    public final ImageView iconView;
    public final TextView nameView;
    public final TextView dateView;

    public DeviceViewHolder(View view) {
        super(view);
        this.swipeLayout = view.findViewById(R.id.it_od_swipe);
        this.contentView = view.findViewById(R.id.it_od_content);
        this.iconView = view.findViewById(R.id.it_od_icon);
        this.nameView = view.findViewById(R.id.it_od_name);
        this.dateView = view.findViewById(R.id.it_od_date);
    }
}
