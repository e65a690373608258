/*
 * Displays a social security item: onCreateView inflates its layout, and fillFields puts the
 * item's name and its firstName, lastName and ssn properties into four text fields.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalmetix.android.R;
import com.dalmetix.android.beans.SecureItemProperties;
import com.dalmetix.android.database.beans.SecureItem;

public class SocialSecurityFragment extends ItemViewFragment {

    @Override
    public final void fillFields(SecureItem item, SecureItemProperties props) {
        // The base fill runs first, so these four fields are set after whatever it sets.
        super.fillFields(item, props);
        setFieldText(R.id.fr_vwim_name, item.getName());
        setFieldText(R.id.fr_vwim_first_name, props.getString("firstName"));
        setFieldText(R.id.fr_vwim_last_name, props.getString("lastName"));
        setFieldText(R.id.fr_vwim_number, props.getString("ssn"));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment host attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_view_item_social_security, container, false);
    }
}
