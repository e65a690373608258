/*
 * Shows a health insurance item: onCreateView inflates its layout, and bindItem lets the base bind
 * the item first, then copies the name and five string properties into fields found by id.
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
 * Shows a health insurance item: name, company, member id and name, group number and prescription plan. The keys are the ones SecureItemHealthInsuranceFragment saves.
 */
public class ViewSecureItemHealthInsuranceFragment extends ItemViewFragment {

    @Override
    public final void bindItem(SecureItem secureItem, SecureItemProperties properties) {
        super.bindItem(secureItem, properties);
        // The name comes from the item itself, not from the properties.
        setFieldText(R.id.fr_vwim_name, secureItem.getName());
        setFieldText(R.id.fr_vwim_insurance_company, properties.getString("insurance_company"));
        // memberID is the one camelCase key among these; a key spelled differently from the saved
        // one leaves its field without the stored value.
        setFieldText(R.id.fr_vwim_member_id, properties.getString("memberID"));
        setFieldText(R.id.fr_vwim_member_name, properties.getString("member_name"));
        setFieldText(R.id.fr_vwim_group_number, properties.getString("group_number"));
        setFieldText(R.id.fr_vwim_prescription_plan, properties.getString("prescription_plan"));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_view_item_health_insurance, container, false);
    }
}
