package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * The favourites grid: every item takes one cell.
 */
public final class SecureItemSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    @Override
    public int getSpanSize(int position) {
        return 1;
    }
}
