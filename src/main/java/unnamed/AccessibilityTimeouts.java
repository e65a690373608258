/*
 * Asks the Compose accessibility manager for a recommended timeout, after mask bits 2, 4 and 8
 * have forced the icon, text and controls flags to false.
 */
package unnamed;

import androidx.compose.ui.platform.AccessibilityManager;

public abstract class AccessibilityTimeouts {
	public static long calculateTimeoutMillisWithDefaults(AccessibilityManager accessibilityManager, long timeoutMillis, boolean includeIcons, boolean includeText, boolean includeControls, int i, Object defaultMarker) {
		// A non-null marker throws before the manager is consulted.
		if (defaultMarker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: calculateRecommendedTimeoutMillis");
		}
		// Example: mask 6 clears icons and text but keeps includeControls as passed.
		return accessibilityManager.calculateRecommendedTimeoutMillis(
				timeoutMillis,
				(i & 2) != 0 ? false : includeIcons,
				(i & 4) != 0 ? false : includeText,
				(i & 8) != 0 ? false : includeControls
		);
	}
}
