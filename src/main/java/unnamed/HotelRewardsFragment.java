/*
 * Shows a stored hotel rewards item: onCreateView inflates the hotel rewards layout, and bindItem
 * then fills the name field from the item itself and the hotel, membership number, status level
 * and phone number fields from the item's properties by key.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalmetix.android.R;
import com.dalmetix.android.beans.SecureItemProperties;
import com.dalmetix.android.database.beans.SecureItem;

public class HotelRewardsFragment extends ItemViewFragment {
    @Override
    public final void bindItem(SecureItem item, SecureItemProperties properties) {
        super.bindItem(item, properties);
        setFieldText(R.id.fr_vwim_name, item.getName());
        setFieldText(R.id.fr_vwim_hotel, properties.getString("hotel"));
        setFieldText(R.id.fr_vwim_membership_number, properties.getString("membership_number"));
        setFieldText(R.id.fr_vwim_status_level, properties.getString("status_level"));
        setFieldText(R.id.fr_vwim_phone_number, properties.getString("phoneNumber"));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Passing false leaves it to the framework to add the returned view to the container.
        return layoutInflater.inflate(R.layout.fragment_view_item_hotel_rewards, viewGroup, false);
    }
}
