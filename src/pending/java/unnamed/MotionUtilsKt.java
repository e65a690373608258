/*
 * Returns MotionDurationScale.Key_2 whatever scale is passed in.
 */
package unnamed;

import androidx.compose.ui.MotionDurationScale;

public abstract class MotionUtilsKt {

    public static final ag0 getMotionDurationKey(MotionDurationScale motionDurationScale) {
        return MotionDurationScale.Key_2;
    }
}
