/*
 * Shows an insurance item: onCreateView inflates its layout, and bindItem lets the base bind the
 * item first, then copies the name and seven string properties into fields found by id.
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
 * Shows an insurance item: name, type, company, policy number, agent and the agent's phone, deductible and renewal date. The keys are the ones SecureItemInsuranceFragment saves.
 */
public class ViewSecureItemInsuranceFragment extends ItemViewFragment {

    @Override
    public final void bindItem(SecureItem secureItem, SecureItemProperties properties) {
        super.bindItem(secureItem, properties);
        setFieldText(R.id.fr_vwim_name, secureItem.getName());
        setFieldText(R.id.fr_vwim_type, properties.getString("type"));
        setFieldText(R.id.fr_vwim_insurance_company, properties.getString("insurance_company"));
        setFieldText(R.id.fr_vwim_policy_number, properties.getString("policy_number"));
        setFieldText(R.id.fr_vwim_agent, properties.getString("agent"));
        // The screen's phone field shows the agent's number, stored under agent_phone_number
        // rather than the phoneNumber key the other item screens here use.
        setFieldText(R.id.fr_vwim_phone_number, properties.getString("agent_phone_number"));
        // The deductible and the renewal date are read as plain strings, with no number or date
        // parsing here.
        setFieldText(R.id.fr_vwim_deductible, properties.getString("deductible"));
        setFieldText(R.id.fr_vwim_renewal_date, properties.getString("renewal_date"));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_view_item_insurance, container, false);
    }
}
