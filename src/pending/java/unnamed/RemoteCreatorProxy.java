/*
 * A client-side binder proxy with two remote calls that share one argument layout and differ only
 * in transaction code, 2 or 3.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.common.zza;
import com.google.android.gms.internal.common.zzc;

public final class RemoteCreatorProxy extends zza {
    /**
     * Writes the first wrapper, the string, the int and the second wrapper in that order, which
     * the remote side must read in the same order. The reply's strong binder becomes a
     * BinderInterface, and the reply parcel is recycled only after that read.
     */
    public final BinderInterface createPrimaryRemote(ObjectWrapper objectWrapper, String str, int i, ObjectWrapper objectWrapper2) throws RemoteException {
        Parcel data = zza();
        zzc.zze(data, objectWrapper);
        data.writeString(str);
        data.writeInt(i);
        zzc.zze(data, objectWrapper2);
        Parcel reply = zzB(2, data);
        BinderInterface result = ObjectWrapper.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final BinderInterface createSecondaryRemote(ObjectWrapper objectWrapper, String str, int i, ObjectWrapper objectWrapper2) throws RemoteException {
        Parcel data = zza();
        zzc.zze(data, objectWrapper);
        data.writeString(str);
        data.writeInt(i);
        zzc.zze(data, objectWrapper2);
        Parcel reply = zzB(3, data);
        BinderInterface result = ObjectWrapper.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public RemoteCreatorProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
