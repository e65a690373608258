/*
 * Shows one prescription item. onCreateView inflates the prescription layout, then bindItem fills
 * its text fields from the item's name and five string properties looked up by fixed keys.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalmetix.android.R;
import com.dalmetix.android.beans.SecureItemProperties;
import com.dalmetix.android.database.beans.SecureItem;

public class PrescriptionItemViewFragment extends ItemViewFragment {

    @Override
    public final void bindItem(SecureItem value, SecureItemProperties p) {
        // The base class binding runs before the prescription-specific fields are filled.
        super.bindItem(value, p);
        bindText(R.id.fr_vwim_name, value.getName());
        bindText(R.id.fr_vwim_medicine, p.getString("medicine"));
        bindText(R.id.fr_vwim_doctor, p.getString("doctor"));
        bindText(R.id.fr_vwim_pharmacy, p.getString("pharmacy"));
        bindText(R.id.fr_vwim_pharmacy_phone, p.getString("pharmacy_phone"));
        bindText(R.id.fr_vwim_prescription_number, p.getString("prescription_number"));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_view_item_prescription, container, false);
    }
}
