/*
 * Builds a device post from this installation's id, the phone model as nickname and a fixed
 * software version, then sends it for the email held in MemoryStore. Unlike DeviceVerifier, it
 * sends no code and ignores the reply.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.dalmetix.android.http.beans.DevicePostHttpBean;
import com.dalmetix.android.store.MemoryStore;

/** Registers this installation as a device of the signed-in account (the v5 device post). */
public final class DeviceRegistrar {
    public final Context context;

    public DeviceRegistrar(Context context) {
        this.context = context;
    }

    public void register() {
        DevicePostHttpBean bean = new DevicePostHttpBean();
        bean.setInstallation(new DeviceIdentifier(context).getDeviceId());
        bean.setNickname(Build.MODEL);
        bean.setSoftwareVersion("6.0.11706");
        ApiClient api = (ApiClient) AppComponentHolder.getComponent().apiProvider.get();
        api.postDevice(bean, MemoryStore.INSTANCE.EMAIL);
    }
}
