/*
 * Shows a stored address item read-only: after the base class binds the item, each address part is
 * pushed into its view by id, and the layout is inflated without attaching it to the container.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalmetix.android.R;
import com.dalmetix.android.beans.SecureItemProperties;
import com.dalmetix.android.database.beans.SecureItem;

public class ViewItemAddressFragment extends ItemViewFragment
{
    @Override
    public final void bindItem(final SecureItem secureItem, final SecureItemProperties secureItemProperties) {
        super.bindItem(secureItem, secureItemProperties);
        // The name comes from the item itself; the other fields are read by key from its
        // properties.
        this.showField(R.id.fr_vwim_name, secureItem.getName());
        this.showField(R.id.fr_vwim_address1, secureItemProperties.getString("address1"));
        this.showField(R.id.fr_vwim_address2, secureItemProperties.getString("address2"));
        this.showField(R.id.fr_vwim_city, secureItemProperties.getString("city"));
        // The state is stored raw and shown through State's text.
        this.showField(R.id.fr_vwim_state, new State(secureItemProperties.getString("state")).text);
        this.showField(R.id.fr_vwim_zip_postal, secureItemProperties.getString("zipCode"));
    }
    
    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        // Passing false leaves attaching the inflated view to the fragment framework.
        return layoutInflater.inflate(R.layout.fragment_view_item_address, viewGroup, false);
    }
}
