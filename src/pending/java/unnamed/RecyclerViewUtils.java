package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Common set-up of the app's lists: their rows do not change the list's own size.
 */
public final class RecyclerViewUtils {
    private RecyclerViewUtils() {
    }

    public static void setup(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
    }

    public static void configure(RecyclerView recyclerView) {
        setup(recyclerView);
    }
}
