/*
 * Shows a passport item read-only. onCreateView inflates the passport layout, and bindSecureItem
 * fills the name, first name, last name, passport number and expiry fields from the item and its
 * properties.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalmetix.android.R;
import com.dalmetix.android.beans.SecureItemProperties;
import com.dalmetix.android.database.beans.SecureItem;

public class PassportViewFragment extends ItemViewFragment {
    @Override
    public final void bindSecureItem(SecureItem secureItem, SecureItemProperties secureItemProperties) {
        // The base binding runs first, so these field writes come after anything it sets.
        super.bindSecureItem(secureItem, secureItemProperties);
        setFieldText(R.id.fr_vwim_name, secureItem.getName());
        setFieldText(R.id.fr_vwim_first_name, secureItemProperties.getString("firstName"));
        setFieldText(R.id.fr_vwim_last_name, secureItemProperties.getString("lastName"));
        setFieldText(R.id.fr_vwim_number, secureItemProperties.getString("passportNumber"));
        setFieldText(R.id.fr_vwim_expires, secureItemProperties.getString("expires"));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.fragment_view_item_passport, viewGroup, false);
    }
}
