/*
 * Shows a frequent flyer item: onCreateView inflates its layout, and bindItem lets the base bind
 * the item first, then copies the name and four string properties into fields found by id.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalmetix.android.R;
import com.dalmetix.android.beans.SecureItemProperties;
import com.dalmetix.android.database.beans.SecureItem;

/**
 * Shows a frequent flyer item: name, airline, number, status level and the airline's phone number. The keys are the ones SecureItemFrequentFlyerFragment saves.
 */
public class ViewSecureItemFrequentFlyerFragment extends ItemViewFragment {

    @Override
    public final void bindItem(SecureItem secureItem, SecureItemProperties properties) {
        super.bindItem(secureItem, properties);
        setFieldText(R.id.fr_vwim_name, secureItem.getName());
        setFieldText(R.id.fr_vwim_airline, properties.getString("airline"));
        // The shared number field reads frequent_flyer_number, while the phone field reads the
        // camelCase phoneNumber key, so the key style varies and each key must match the saved
        // one.
        setFieldText(R.id.fr_vwim_number, properties.getString("frequent_flyer_number"));
        setFieldText(R.id.fr_vwim_status_level, properties.getString("status_level"));
        setFieldText(R.id.fr_vwim_phone_number, properties.getString("phoneNumber"));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_view_item_frequent_flyer, container, false);
    }
}
