package unnamed;

import android.content.DialogInterface;

import com.dalmetix.android.fragment.MyDevicesFragment;

/**
 * type selects the action, and target must have that type's class or the cast throws. 0 finishes
 * the host activity, 1 cancels the task, and any other value dismisses the devices adapter's
 * spinner.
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
            case 0:
                ActivityHost activityHost = (ActivityHost) this.target;
                activityHost.activity.finish();
                return;
            case 1:
                CancellableTask3 cancellableTask3 = (CancellableTask3) this.target;
                // Only type 1 tolerates a null target.
                if (cancellableTask3 != null) {
                    cancellableTask3.cancel();
                    return;
                }
                return;
            default:
                MyDevicesFragment myDevicesFragment = (MyDevicesFragment) this.target;
                MyDevicesAdapter myDevicesAdapter = myDevicesFragment.adapter;
                V6Spinner v6Spinner = myDevicesAdapter.spinner;
                v6Spinner.dismiss();
                return;
        }
    }
}
