/*
 * Callback contract: either a loaded typeface with a boolean flag, or an int failure code.
 */
package unnamed;

import android.graphics.Typeface;

public abstract class FontResultCallback {
    public abstract void onSuccess(Typeface font, boolean anim);

    public abstract void onFailed(int reason);
}
