package unnamed;

import android.content.Context;

/** FeatureLockedDialog (the plan lacks the feature: upgrade prompt) under the name some screens call. */
public class FeatureNotAllowedDialog {

    public void show(Context context) {
        new FeatureLockedDialog().show(context);
    }
}
