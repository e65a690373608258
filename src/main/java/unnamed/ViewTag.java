/*
 * Immutable holder pairing a view with its position and a string key, all set once in the
 * constructor.
 */
package unnamed;

import android.view.View;

public final class ViewTag {
	public final int position;
	public final View view;
	public final String viewKey;
	public ViewTag(int position, View view, String key) {
		this.view = view;
		this.viewKey = key;
		this.position = position;
	}
}
