package unnamed;

import android.view.View;

import butterknife.internal.Utils;

/** ButterKnife's {@link Utils} under its obfuscated name, as some *_ViewBinding classes call it. */
public final class es4 {
    private es4() {
    }

    public static <T> T b(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }

    public static View c(int id, View source, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static <T> T d(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }
}
