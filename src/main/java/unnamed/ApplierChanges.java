/*
 * Static begin and end calls each forward to a hook whose body is empty, so neither call touches
 * the applier.
 */
package unnamed;

import androidx.compose.runtime.Applier;

public abstract class ApplierChanges {
    public static void onBeginChanges(Applier applier) {
    }

    public static void onEndChanges(Applier applier) {
    }

    public static void beginChanges(Applier applier) {
        onBeginChanges(applier);
    }

    public static void endChanges(Applier applier) {
        onEndChanges(applier);
    }
}
