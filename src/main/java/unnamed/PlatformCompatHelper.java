/*
 * Static helpers that call Android platform methods directly. They set playback-state extras and
 * accessibility traversal order, and they read and write boolean flags in a PersistableBundle.
 */
package unnamed;

import android.media.session.PlaybackState;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public abstract class PlatformCompatHelper {
    public static void setPlaybackExtras(PlaybackState.Builder builder, Bundle bundle) {
        builder.setExtras(bundle);
    }

    public static void markSensitive(PersistableBundle persistableBundle) {
        // Sets the platform's sensitive-content extra to true.
        persistableBundle.putBoolean("android.content.extra.IS_SENSITIVE", true);
    }

    public static void setLongLived(PersistableBundle persistableBundle, boolean z) {
        // isLongLived reads this same key, so the two names must stay identical; a bundle without
        // the key reads as false.
        persistableBundle.putBoolean("extraLongLived", z);
    }

    public static void setTraversalAfter(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        // The node is visited after the given view's node in accessibility traversal.
        accessibilityNodeInfo.setTraversalAfter(view);
    }

    public static boolean isLongLived(PersistableBundle persistableBundle) {
        return persistableBundle.getBoolean("extraLongLived");
    }

    public static void setPeriodic(PersistableBundle persistableBundle, boolean z) {
        // The periodic flag uses its own key and is independent of the long-lived flag.
        persistableBundle.putBoolean("EXTRA_IS_PERIODIC", z);
    }

    public static void setTraversalBefore(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        // The node is visited before the given view's node in accessibility traversal.
        accessibilityNodeInfo.setTraversalBefore(view);
    }
}
