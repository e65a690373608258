/*
 * One Consumer class that serves four FragmentManager callbacks. The int given at construction
 * picks the callback, and accept casts the incoming object to that callback's type before passing
 * it to the matching static FragmentManager method.
 */
package unnamed;

import android.content.res.Configuration;

import androidx.core.app.MultiWindowModeChangedInfo;
import androidx.core.app.PictureInPictureModeChangedInfo;
import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentManager;

public final class FragmentManagerConsumer implements Consumer {

    public final int callbackType;

    public final FragmentManager fragmentManager;

    public FragmentManagerConsumer(FragmentManager fragmentManager, int i) {
        this.callbackType = i;
        this.fragmentManager = fragmentManager;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        // 0 expects a Configuration, 1 an Integer, 2 a MultiWindowModeChangedInfo, and any other
        // value a PictureInPictureModeChangedInfo. An object of the wrong type fails with
        // ClassCastException.
        switch (this.callbackType) {
            case 0:
                FragmentManager.e(this.fragmentManager, (Configuration) obj);
                return;
            case 1:
                FragmentManager.a(this.fragmentManager, (Integer) obj);
                return;
            case 2:
                FragmentManager.d(this.fragmentManager, (MultiWindowModeChangedInfo) obj);
                return;
            default:
                FragmentManager.c(this.fragmentManager, (PictureInPictureModeChangedInfo) obj);
                return;
        }
    }
}
