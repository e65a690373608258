package unnamed;

import com.google.android.material.appbar.AppBarLayout;

/**
 * A callback to be invoked on offset changes.
 */
public interface OffsetChangedListener {

		/**
		 * Receives the AppBarLayout's vertical offset: 0 when fully expanded, negative as it
		 * collapses.
		 */
		void onOffsetChanged(AppBarLayout layout, int verticalOffset);
}
