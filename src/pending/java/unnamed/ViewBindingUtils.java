package unnamed;

import android.view.View;

/** ButterKnife's binding helpers (see ViewFinder) under another name. */
public final class ViewBindingUtils {
    private ViewBindingUtils() {
    }

    public static View findRequiredView(int id, View source, String who) {
        return ViewFinder.findRequiredView(source, id, who);
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        return ViewFinder.findRequiredViewAsType(source, id, who, cls);
    }

    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        return ViewFinder.castView(view, id, who, cls);
    }
}
