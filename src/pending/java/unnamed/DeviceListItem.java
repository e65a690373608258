package unnamed;

import com.dalmetix.android.fragment.MyDevicesFragment$DevicesAdapter$ViewType;

/**
 * A row of the devices list: a device or a section heading, with an id and its row type.
 */
public interface DeviceListItem {
    String id();

    MyDevicesFragment$DevicesAdapter$ViewType type();

    default MyDevicesFragment$DevicesAdapter$ViewType getViewType() {
        return type();
    }
}
