/*
 * Shows an estate plan item: onCreateView inflates its layout, and bindItem lets the base bind the
 * item first, then copies the name and four string properties into fields found by id.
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
 * Shows an estate plan item: name, where the documents are, attorney, executor and trustee. The keys are the ones SecureItemEstatePlanFragment saves.
 */
public class ViewSecureItemEstatePlanFragment extends ItemViewFragment {

    @Override
    public final void bindItem(SecureItem secureItem, SecureItemProperties properties) {
        super.bindItem(secureItem, properties);
        setFieldText(R.id.fr_vwim_name, secureItem.getName());
        // Keys are matched exactly, so each must be spelled as when the item was saved; all four
        // here are lowercase with underscores.
        setFieldText(R.id.fr_vwim_location_of_documents, properties.getString("location_of_documents"));
        setFieldText(R.id.fr_vwim_attorney, properties.getString("attorney"));
        setFieldText(R.id.fr_vwim_executor, properties.getString("executor"));
        setFieldText(R.id.fr_vwim_trustee, properties.getString("trustee"));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_view_item_estate_plan, container, false);
    }
}
