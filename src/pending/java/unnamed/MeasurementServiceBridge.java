/*
 * Adapter that forwards every call of its interface to the wrapped zzdy, one to one, passing
 * arguments and results through unchanged and holding no state of its own.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzdy;

import java.util.List;
import java.util.Map;

public final class MeasurementServiceBridge implements t65 {
    public final zzdy measurement;

    public MeasurementServiceBridge(zzdy zzdy) {
        this.measurement = zzdy;
    }

    @Override
    public final void a(String str) {
        this.measurement.zzb(str);
    }

    @Override
    public final Map b(String str, String str2, boolean z) {
        // The Map comes straight from zzdy.zza(String, String, boolean); the zza overloads are
        // told apart only by their parameter lists.
        return this.measurement.zza(str, str2, z);
    }

    @Override
    public final void c(String str, String str2, Bundle bundle) {
        this.measurement.zzb(str, str2, bundle);
    }

    @Override
    public final void d(String str, String str2, Bundle bundle) {
        this.measurement.zza(str, str2, bundle);
    }

    @Override
    public final List e(String str, String str2) {
        return this.measurement.zza(str, str2);
    }

    @Override
    public final int zza(String str) {
        return this.measurement.zza(str);
    }

    @Override
    public final void zzc(String str) {
        this.measurement.zzc(str);
    }

    @Override
    public final long zzf() {
        // Names do not line up across the two sides: zzf returns measurement.zza(), and zzg to zzj
        // call zzf to zzi in turn.
        return this.measurement.zza();
    }

    @Override
    public final String zzg() {
        return this.measurement.zzf();
    }

    @Override
    public final String zzh() {
        return this.measurement.zzg();
    }

    @Override
    public final String zzi() {
        return this.measurement.zzh();
    }

    @Override
    public final String zzj() {
        return this.measurement.zzi();
    }

    @Override
    public final void zza(Bundle bundle) {
        this.measurement.zza(bundle);
    }
}
