/*
 * Shows a software license item: onCreateView inflates its layout, and bindItem lets the base bind
 * the item first, then copies the name and eight string properties into fields found by id.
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
 * Shows a software license item: name, key, version, publisher, price, dates, order number and number of licenses. The keys are the ones SecureItemSoftwareLicenseFragment saves.
 */
public class ViewSecureItemSoftwareLicenseFragment extends ItemViewFragment {

    @Override
    public final void bindItem(SecureItem secureItem, SecureItemProperties properties) {
        super.bindItem(secureItem, properties);
        setFieldText(R.id.fr_vwim_name, secureItem.getName());
        // Every key here is lowercase with underscores and must match the key the item was saved
        // under.
        setFieldText(R.id.fr_vwim_license_key, properties.getString("license_key"));
        setFieldText(R.id.fr_vwim_version, properties.getString("version"));
        setFieldText(R.id.fr_vwim_publisher, properties.getString("publisher"));
        // The price, the two dates and the license count are all read with getString, so they
        // reach their fields as stored text, with no parsing or formatting in this class.
        setFieldText(R.id.fr_vwim_price, properties.getString("price"));
        setFieldText(R.id.fr_vwim_purchase_date, properties.getString("purchase_date"));
        setFieldText(R.id.fr_vwim_support_through, properties.getString("support_through"));
        setFieldText(R.id.fr_vwim_order_number, properties.getString("order_number"));
        setFieldText(R.id.fr_vwim_number_of_licenses, properties.getString("number_of_licenses"));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_view_item_software_license, container, false);
    }
}
