package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalmetix.android.R;
import com.dalmetix.android.beans.SecureItemProperties;
import com.dalmetix.android.database.beans.SecureItem;

/**
 * Shows a secure note: its name; the note text is shown by the base under "notes". The keys are the ones SecureItemNoteFragment saves.
 */
public class ViewSecureItemNoteFragment extends ItemViewFragment {

    @Override
    public final void bindItem(SecureItem secureItem, SecureItemProperties properties) {
        super.bindItem(secureItem, properties);
        setFieldText(R.id.fr_vwim_name, secureItem.getName());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_view_item_note, container, false);
    }
}
