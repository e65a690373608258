package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalmetix.android.R;
import com.dalmetix.android.beans.SecureItemProperties;
import com.dalmetix.android.database.beans.SecureItem;

/**
 * Shows a driver's license item: name, holder, number, expiry, state and country. The keys are the ones SecureItemDriversLicenseFragment saves.
 */
public class ViewSecureItemDriversLicenseFragment extends ItemViewFragment {

    @Override
    public final void bindItem(SecureItem secureItem, SecureItemProperties properties) {
        super.bindItem(secureItem, properties);
        setFieldText(R.id.fr_vwim_name, secureItem.getName());
        setFieldText(R.id.fr_vwim_first_name, properties.getString("firstName"));
        setFieldText(R.id.fr_vwim_last_name, properties.getString("lastName"));
        setFieldText(R.id.fr_vwim_number, properties.getString("driverLicenseNumber"));
        setFieldText(R.id.fr_vwim_expires, properties.getString("expires"));
        // The state is stored as its code and shown through State's text.
        setFieldText(R.id.fr_vwim_state, new State(properties.getString("state")).text);
        setFieldText(R.id.fr_vwim_country, properties.getString("country"));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_view_item_drivers_license, container, false);
    }
}
