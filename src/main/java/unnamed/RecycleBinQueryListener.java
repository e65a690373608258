package unnamed;

import androidx.appcompat.widget.SearchView;

import com.dalmetix.android.v6.ui.settings.recycle.RecycleBinFragment;

/** The recycle bin's search box: each change of the text filters the listed items by it. */
public final class RecycleBinQueryListener implements SearchView.OnQueryTextListener {
    public final RecycleBinFragment fragment;

    public RecycleBinQueryListener(RecycleBinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        fragment.itemAdapter.filter(newText);
        return true;
    }
}
