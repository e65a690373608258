/*
 * Client-side binder proxy for the measurement service named in the constructor. Each method takes
 * a fresh parcel from a_(), writes its arguments in the order the service expects, and sends it
 * under a fixed transaction code. zza is used where a reply is read back and zzb where none is.
 * Replies are unpacked into typed lists, a string, a byte array or a zzaj and recycled only after
 * reading. Every call can throw RemoteException, and the codes and write order must stay in step
 * with the service side.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzbu;
import com.google.android.gms.internal.measurement.zzbw;
import com.google.android.gms.measurement.internal.zzae;
import com.google.android.gms.measurement.internal.zzaj;
import com.google.android.gms.measurement.internal.zzbf;
import com.google.android.gms.measurement.internal.zzno;
import com.google.android.gms.measurement.internal.zzo;
import com.google.android.gms.measurement.internal.zzon;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends zzbu implements k45 {
    public MeasurementServiceProxy(IBinder iBinder) {
        // The descriptor names the remote interface this proxy talks to.
        super(iBinder, "com.google.android.gms.measurement.internal.IMeasurementService");
    }

    @Override
    public final List a(Bundle bundle, zzo info) throws RemoteException {
        Parcel data = a_();
        // info is written before bundle here, while a_3 writes bundle first; each order is fixed
        // by its transaction code.
        zzbw.zza(data, info);
        zzbw.zza(data, bundle);
        Parcel reply = zza(24, data);
        // createTypedArrayList copies the reply into new zzno objects, so recycling the reply
        // afterwards leaves the returned list intact.
        ArrayList createTypedArrayList = reply.createTypedArrayList(zzno.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final List b(String str, String str2, zzo info) throws RemoteException {
        Parcel data = a_();
        data.writeString(str);
        data.writeString(str2);
        zzbw.zza(data, info);
        Parcel reply = zza(16, data);
        ArrayList createTypedArrayList = reply.createTypedArrayList(zzae.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void c(zzo info) throws RemoteException {
        Parcel data = a_();
        zzbw.zza(data, info);
        // Transaction 4 expects no reply, so zzb is used and nothing is read back.
        zzb(4, data);
    }

    @Override
    public final List d(String str, String str2, String str3, boolean z) throws RemoteException {
        Parcel data = a_();
        data.writeString(null);
        data.writeString(str2);
        data.writeString(str3);
        zzbw.zza(data, z);
        Parcel reply = zza(15, data);
        ArrayList createTypedArrayList = reply.createTypedArrayList(zzon.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void e(zzo info) throws RemoteException {
        Parcel data = a_();
        zzbw.zza(data, info);
        zzb(18, data);
    }

    @Override
    public final void f(zzo info) throws RemoteException {
        Parcel data = a_();
        zzbw.zza(data, info);
        zzb(20, data);
    }

    @Override
    public final void g(zzon item, zzo info) throws RemoteException {
        Parcel data = a_();
        zzbw.zza(data, item);
        zzbw.zza(data, info);
        zzb(2, data);
    }

    @Override
    public final String i(zzo info) throws RemoteException {
        Parcel data = a_();
        zzbw.zza(data, info);
        Parcel reply = zza(11, data);
        // The reply carries a single string, which comes back null if the service wrote null.
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final void j(String str, long j, String str2, String str3) throws RemoteException {
        Parcel data = a_();
        // The long is written before str although str comes first in the parameter list; the
        // service reads this wire order, not the Java one.
        data.writeLong(j);
        data.writeString(str);
        data.writeString(str2);
        data.writeString(str3);
        zzb(10, data);
    }

    @Override
    public final void k(zzae item, zzo info) throws RemoteException {
        Parcel data = a_();
        zzbw.zza(data, item);
        zzbw.zza(data, info);
        zzb(12, data);
    }

    @Override
    public final void l(zzo info) throws RemoteException {
        Parcel data = a_();
        zzbw.zza(data, info);
        zzb(27, data);
    }

    @Override
    public final List m(String str, String str2, String str3) throws RemoteException {
        Parcel data = a_();
        data.writeString(null);
        data.writeString(str2);
        data.writeString(str3);
        Parcel reply = zza(17, data);
        ArrayList createTypedArrayList = reply.createTypedArrayList(zzae.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void o(zzo info) throws RemoteException {
        Parcel data = a_();
        zzbw.zza(data, info);
        zzb(25, data);
    }

    @Override
    public final zzaj q(zzo info) throws RemoteException {
        Parcel data = a_();
        zzbw.zza(data, info);
        Parcel reply = zza(21, data);
        // Unlike the list calls, transaction 21 returns one zzaj read through its CREATOR.
        zzaj result = zzbw.zza(reply, zzaj.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final List s(String str, String str2, boolean z, zzo info) throws RemoteException {
        Parcel data = a_();
        data.writeString(str);
        data.writeString(str2);
        // The flag sits between the two strings and info, matching the field order transaction 14
        // expects.
        zzbw.zza(data, z);
        zzbw.zza(data, info);
        Parcel reply = zza(14, data);
        ArrayList createTypedArrayList = reply.createTypedArrayList(zzon.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void t(zzo info) throws RemoteException {
        Parcel data = a_();
        zzbw.zza(data, info);
        zzb(26, data);
    }

    @Override
    public final byte[] u(zzbf payload, String str) throws RemoteException {
        Parcel data = a_();
        // u is the only call that returns raw bytes: payload and str go out under transaction 9
        // and the reply is read as a byte array.
        zzbw.zza(data, payload);
        data.writeString(str);
        Parcel reply = zza(9, data);
        byte[] createByteArray = reply.createByteArray();
        reply.recycle();
        return createByteArray;
    }

    @Override
    public final void v(zzo info) throws RemoteException {
        Parcel data = a_();
        zzbw.zza(data, info);
        zzb(6, data);
    }

    @Override
    public final void w(zzbf payload, zzo info) throws RemoteException {
        Parcel data = a_();
        zzbw.zza(data, payload);
        zzbw.zza(data, info);
        // Transaction 1 sends payload then info; w, g and k share this item-then-info pattern
        // under codes 1, 2 and 12.
        zzb(1, data);
    }

    @Override
    public final void a_3(Bundle bundle, zzo info) throws RemoteException {
        Parcel data = a_();
        zzbw.zza(data, bundle);
        zzbw.zza(data, info);
        // Same two values as method a but in the opposite order and under code 19, with no reply
        // read.
        zzb(19, data);
    }
}
