/*
 * Binds a remote interface to an IBinder under the given interface descriptor and adds no
 * behaviour beyond its Play services base class.
 */
package unnamed;

import android.os.IBinder;

import com.google.android.gms.internal.common.zza;

public final class BinderProxy extends zza implements RemoteInterface {
    public BinderProxy(IBinder iBinder, String descriptor) {
        super(iBinder, descriptor);
    }
}
