package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalmetix.android.R;
import com.dalmetix.android.beans.SecureItemProperties;
import com.dalmetix.android.database.beans.SecureItem;

/**
 * Shows a member id item: name, member's first and last name and the member id. The keys are the ones SecureItemMemberIdFragment saves.
 */
public class ViewSecureItemMemberIdFragment extends ItemViewFragment {

    @Override
    public final void bindItem(SecureItem secureItem, SecureItemProperties properties) {
        super.bindItem(secureItem, properties);
        setFieldText(R.id.fr_vwim_name, secureItem.getName());
        setFieldText(R.id.fr_vwim_first_name, properties.getString("firstName"));
        setFieldText(R.id.fr_vwim_last_name, properties.getString("lastName"));
        setFieldText(R.id.fr_vwim_member_id, properties.getString("memberID"));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_view_item_member_id, container, false);
    }
}
