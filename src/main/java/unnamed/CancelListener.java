package unnamed;

import android.content.DialogInterface;

import com.dalmetix.android.fragment.MyDevicesFragment;

/**
 * type selects the action, and target must have that type's class or the cast throws. 1 cancels
 * the pending task of a delete question, and any other value closes the swiped row of the devices
 * list again (as its Cancel button does).
 */
public final class CancelListener implements DialogInterface.OnCancelListener {
    public final int type;
    public final Object target;

    public CancelListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        switch (this.type) {
            case 1:
                PendingTask pendingTask = (PendingTask) this.target;
                // Only type 1 tolerates a null target.
                if (pendingTask != null) {
                    pendingTask.cancel();
                    return;
                }
                return;
            default:
                MyDevicesFragment myDevicesFragment = (MyDevicesFragment) this.target;
                myDevicesFragment.adapter.state.reset();
                return;
        }
    }
}
