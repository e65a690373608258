package unnamed;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import com.dalmetix.android.database.beans.Device;
import com.dalmetix.android.fragment.MyDevicesFragment;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

/**
 * Delete on the remove-device dialog (kind 0): the device is removed from the account on the
 * server, marked inactive in the vault, and the list reloads; a failure shows the error dialog.
 */
public final class DeviceDialogAction implements DialogInterface.OnClickListener {
    public final int kind;
    public final MyDevicesFragment fragment;
    public final Device device;

    public DeviceDialogAction(int kind, Fragment fragment, Device device) {
        this.kind = kind;
        this.fragment = (MyDevicesFragment) fragment;
        this.device = device;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ApiClient api = AppComponentHolder.getServiceLocator().apiProvider.get();
        Completable.fromAction(() -> {
            api.deleteDevice(device.getUuid());
            device.setActive(false);
            device.setLastModifiedDateNow();
            new DeviceBll(SecureDatabaseHelper.getInstance()).update(device);
        }).subscribeOn(Schedulers.io()).observeOn(UiSchedulers.mainThread()).subscribe(
                fragment::loadDevices,
                error -> {
                    if (fragment.getContext() != null) {
                        new DialogHelper2(fragment.requireContext(), 2).showThrowableDialog(error, null);
                    }
                });
    }
}
