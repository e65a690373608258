/*
 * Base RecyclerView adapter that keeps the Context given at construction in a public final field
 * for subclasses.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ContextAdapter extends RecyclerView.Adapter {
    public final Context context;

    public ContextAdapter(Context context) {
        this.context = context;
    }
}
