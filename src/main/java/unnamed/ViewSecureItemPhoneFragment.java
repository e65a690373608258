/*
 * Shows a phone item: onCreateView inflates its layout, and bindItem lets the base bind the item
 * first, then writes the name, the country and the phoneNumber property into their fields.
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
 * Shows a phone item: name, country and number. The keys are the ones SecureItemPhoneFragment saves.
 */
public class ViewSecureItemPhoneFragment extends ItemViewFragment {

    @Override
    public final void bindItem(SecureItem secureItem, SecureItemProperties properties) {
        super.bindItem(secureItem, properties);
        setFieldText(R.id.fr_vwim_name, secureItem.getName());
        // country and phoneNumber are read by exact key, so they must be spelled as when the item
        // was saved.
        setFieldText(R.id.fr_vwim_country, properties.getString("country"));
        setFieldText(R.id.fr_vwim_phone_number, properties.getString("phoneNumber"));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_view_item_phone, container, false);
    }
}
