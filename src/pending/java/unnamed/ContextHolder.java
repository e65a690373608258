/*
 * Immutable bundle of an Android context and two storage helpers, a primary and a secondary, all
 * set once at construction.
 */
package unnamed;

import android.content.Context;

public final class ContextHolder
{
    public final Context context;
    public final StorageHelper primaryHelper;
    public final StorageHelper secondaryHelper;

    public ContextHolder(Context context, StorageHelper dbHelper, StorageHelper secondary)
    {
        this.context = context;
        this.primaryHelper = dbHelper;
        this.secondaryHelper = secondary;
    }
}
