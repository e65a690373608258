package unnamed;

import android.content.Context;
import android.os.Build;

import com.dalmetix.android.database.beans.Device;
import com.dalmetix.android.http.beans.DeviceHttpBean;
import com.dalmetix.android.http.beans.DevicePostHttpBean;
import com.dalmetix.android.http.beans.ServerResponseHttpBean;
import com.dalmetix.android.http.exception.ApiId400Exception;
import com.dalmetix.android.http.exception.VerificationFailedException;
import com.dalmetix.android.store.MemoryStore;

/**
 * Verifies this device for an account with the code mailed to its address: the device is posted
 * again with the code, and the device the server then returns is the verified one (null when it
 * returns none). The verified device's id and its installation's are kept for the account.
 */
public final class DeviceVerifier {
    public final Context context;

    public DeviceVerifier(Context context) {
        this.context = context;
    }

    public Device verifyDevice(String email, String code) throws VerificationFailedException {
        DevicePostHttpBean bean = new DevicePostHttpBean();
        bean.setInstallation(new DeviceIdentifier(context).getDeviceId());
        bean.setNickname(Build.MODEL);
        bean.setSoftwareVersion("6.0.11706");
        bean.setVerification(code);
        ApiClient api = (ApiClient) AppComponentHolder.getComponent().apiProvider.get();
        ServerResponseHttpBean response;
        try {
            response = api.postDevice(bean, email);
        } catch (Exception e) {
            // The server refuses the code it mailed (wrong or expired): the screen offers to type
            // it again or have a new one sent. Without a code the request itself was wrong.
            if (!(e instanceof ApiId400Exception) || code == null || code.isEmpty()) {
                throw e;
            }
            throw new VerificationFailedException(context);
        }
        DeviceHttpBean[] devices = response.getDevices();
        if (devices.length == 0) {
            return null;
        }
        Device device = new Device();
        device.update(devices[0]);
        // The verified device is kept for the account: a later sign-in opens the local vault with it.
        MemoryStore.INSTANCE.DEVICE_UUID = device.getUuid();
        AppComponentHolder.getComponent().appPrefsProvider.get().saveDeviceUuid(email, device.getUuid());
        // So is its installation: the current device is the row of this installation (DeviceBll), also after a restart.
        MemoryStore.INSTANCE.INSTALLATION_UUID = device.getInstallationUuid();
        new InstallationIdStore(context).save(device.getInstallationUuid());
        return device;
    }
}
