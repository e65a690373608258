/*
 * A Binder stub for the location listener interface. zzb turns an IBinder into a listener: it
 * returns the local object when the binder lives in this process, and otherwise wraps the binder
 * in a proxy. zza handles incoming transactions.
 */
package unnamed;

import android.location.Location;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.location.zzb;
import com.google.android.gms.internal.location.zzc;

public abstract class LocationListenerStub extends zzb
    implements LocationListenerInterface
{

    public LocationListenerStub(String s)
    {
        super(s);
    }

    public static LocationListenerInterface zzb(IBinder ibinder)
    {
        // queryLocalInterface returns an object only when the binder's implementation lives in the
        // calling process.
        IInterface iinterface = ibinder.queryLocalInterface("com.google.android.gms.location.ILocationListener");
        if(iinterface instanceof LocationListenerInterface)
            return (LocationListenerInterface)iinterface;
        else
            return new LocationListenerProxy(ibinder, "com.google.android.gms.location.ILocationListener");
    }

    @Override
    public final boolean zza(int i, Parcel parcel, Parcel parcel1, int j)
        throws RemoteException
    {
        // Only transaction code 1 is handled. Its parcel and Location.CREATOR go to zzc.zzb, and
        // the result is passed to zzd before returning true. Every other code returns false.
        switch(i)
        {
        default:
            return false;

        case 1:
            break;
        }
        zzd(zzc.zzb(parcel, Location.CREATOR));
        return true;
    }
}
