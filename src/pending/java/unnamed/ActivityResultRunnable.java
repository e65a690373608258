/*
 * Runnable that defers one of three static calls, chosen by kind, passing the stored target, int
 * code and payload. Kinds 0 and 1 call into the activity result registry with the payload cast to
 * a synchronous result or a send-intent exception. Any other kind calls DeviceProfileWriter.a with
 * the payload uncast.
 */
package unnamed;

import android.content.IntentSender;

import androidx.activity.ComponentActivity$activityResultRegistry$1;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.profileinstaller.DeviceProfileWriter;

public final class ActivityResultRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int code;
    public final Object payload;

    /**
     * Takes code before kind, which differs from the field order; swapping the first two int
     * arguments compiles but changes the branch taken.
     */
    public ActivityResultRunnable(int code, int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.code = code;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Each branch casts target, and payload where needed, so a mismatch between kind and the
        // stored objects raises ClassCastException here.
        switch (this.kind) {
            case 0:
                ComponentActivity$activityResultRegistry$1.c((ComponentActivity$activityResultRegistry$1) this.target, this.code, (ActivityResultContract.SynchronousResult) this.payload);
                return;
            case 1:
                ComponentActivity$activityResultRegistry$1.b((ComponentActivity$activityResultRegistry$1) this.target, this.code, (IntentSender.SendIntentException) this.payload);
                return;
            // Reached by every kind other than 0 and 1, including negative values.
            default:
                DeviceProfileWriter.a((DeviceProfileWriter) this.target, this.code, this.payload);
                return;
        }
    }
}
