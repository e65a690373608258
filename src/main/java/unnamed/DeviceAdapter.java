/*
 * Feeds a RecyclerView with a mixed list of header rows and device rows, using a swipe-aware base
 * adapter. Each entry in items reports its own view type, whose ordinal picks the layout in
 * onCreateViewHolder and the branch in onBindViewHolder. Header and footer rows share one item
 * class and are told apart by identity against the two fixed instances. Device rows show an OS
 * icon, a name and a formatted date, and share one click handler. They can be swiped open unless
 * they match currentDevice.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmetix.android.R;
import com.dalmetix.android.database.beans.Device;
import com.dalmetix.android.fragment.MyDevicesFragment$DevicesAdapter$ViewType;
import com.dalmetix.android.ui.base.IconFont;

import java.util.ArrayList;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * The {@link RecyclerView.Adapter} for MyDevicesFragment
 */
public final class DeviceAdapter extends SwipeAdapter {

    public final SwitchingCallback listener;
    /**
     * Joda's medium date-time style, held in a static field and shared by every adapter instance.
     */
    public static final DateTimeFormatter dateFormatter = DateTimeFormat.mediumDateTime();
    public ArrayList<DeviceListItem> items = new ArrayList<>();
    /**
     * Must be set before any device row is bound, because onBindViewHolder calls getDeviceId on it
     * without a null check.
     */
    public Device currentDevice;
    /**
     * Header and footer are distinct instances of the same class and are compared with == in
     * onBindViewHolder, so these exact objects must be the ones placed in items.
     */
    public final HeaderListItem headerItem = new HeaderListItem();
    public final HeaderListItem footerItem = new HeaderListItem();
    public final ClickHandler clickListener = new ClickHandler(this, 2);

    public DeviceAdapter(SwitchingCallback listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The ordinal returned here must match the ordinal tests in onCreateViewHolder; both sides
        // use ordinal(), so reordering the enum keeps them consistent.
        return items.get(position).getViewType().ordinal();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == MyDevicesFragment$DevicesAdapter$ViewType.HEADER.ordinal()) {
            return new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device_header, parent, false));
        } else if (viewType == MyDevicesFragment$DevicesAdapter$ViewType.DEVICE.ordinal()) {
            return new DeviceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device, parent, false));
        } else {
            // Any view type other than HEADER and DEVICE, such as a new enum constant with no
            // layout, fails here when its holder is created.
            throw new RuntimeException("ViewType is not implemented");
        }
    }

    /** Closes every row swiped open (as the swipe library's closeAllItems does). */
    public void closeAllItems() {
        itemManager.reset();
    }

    @Override
    public int getSwipeViewId(int position) {
        // Every row uses the same swipe layout id, whatever its position.
        return R.id.it_od_swipe;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            final HeaderViewHolder viewHolder = (HeaderViewHolder) holder;
            final HeaderListItem item = (HeaderListItem) items.get(position);
            // The header hides its subtitle and the footer shows it, so a holder recycled between
            // the two always ends up with the right visibility.
            if (item == headerItem) {
                viewHolder.title.setText(viewHolder.headerText);
                viewHolder.subtitle.setVisibility(View.GONE);
            }
            if (item == footerItem) {
                viewHolder.title.setText(viewHolder.footerText);
                viewHolder.subtitle.setText(viewHolder.footerSubtitle);
                viewHolder.subtitle.setVisibility(View.VISIBLE);
            }
        } else if (holder instanceof DeviceViewHolder) {
            final DeviceViewHolder viewHolder = (DeviceViewHolder) holder;
            final Device device = (Device) items.get(position);
            // Hands this position and its recycled view to the base adapter's item manager, which
            // tracks the row's open or closed swipe state.
            itemManager.bind(position, holder.itemView);
            IconFont.Icon icon = null;
            final String os = device.getOs();
            // The checks run in order, so an OS string containing both "Android" and "Windows"
            // gets the Android icon, and a string matching none leaves icon null.
            if (!StringUtils.isEmpty(os)) {
                if (os.contains("Android")) {
                    icon = IconFont.Icon.FPB_ANDROID;
                } else if (os.contains("Windows")) {
                    icon = IconFont.Icon.FPB_WINDOWS;
                } else if (os.contains("iOS") || os.contains("macOS")) {
                    icon = IconFont.Icon.FPB_APPLE;
                }
            }
            if (icon != null) {
                viewHolder.iconView.setImageDrawable(icon.create(viewHolder.itemView.getContext(), R.color.accent, R.dimen.dp_48));
            } else {
                // Clearing the drawable keeps a recycled holder from still showing the icon of the
                // device it displayed before.
                viewHolder.iconView.setImageDrawable(null);
            }
            viewHolder.nameView.setText(device.getName());
            viewHolder.dateView.setText(new DateTime(device.getDate()).toString(dateFormatter));
            // Each content view carries its own Device as tag, so the one shared clickListener can
            // serve every row.
            viewHolder.contentView.setTag(device);
            viewHolder.contentView.setOnClickListener(clickListener);
            // The row for the current device cannot be swiped open and hides its date, while every
            // other row turns both back on, because recycled holders keep their earlier settings.
            if (currentDevice.getDeviceId().equals(device.getDeviceId())) {
                viewHolder.swipeLayout.setSwipeEnabled(false);
                viewHolder.dateView.setVisibility(View.GONE);
            } else {
                viewHolder.swipeLayout.setSwipeEnabled(true);
                viewHolder.dateView.setVisibility(View.VISIBLE);
            }
        }
    }
}
