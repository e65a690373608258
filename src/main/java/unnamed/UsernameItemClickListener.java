/*
 * Item listener for UsernameAutocompleteView; it reads the picked text back from the view's own
 * adapter.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.dalmetix.android.widget.autocompletetextview.UsernameAutocompleteView;

/** A picked username fills the field; the cursor goes to its end. */
public final class UsernameItemClickListener implements AdapterView.OnItemClickListener {
    public final UsernameAutocompleteView view;

    public UsernameItemClickListener(UsernameAutocompleteView view) {
        this.view = view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
        // position indexes the adapter's current filtered matches, not its full items list.
        view.setText(view.adapter.getItem(position));
        // length() is read after setText, so it gives the new text's length.
        view.setSelection(view.length());
    }
}
