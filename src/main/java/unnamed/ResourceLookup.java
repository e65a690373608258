/*
 * Contract for resolving a resource name to its integer id within a Context.
 */
package unnamed;

import android.content.Context;

public interface ResourceLookup {
    int findResourceId(Context context, String resourceName, boolean other);

    int findResourceIdOrZero(Context context, String resourceName);
}
