/*
 * Immutable holder that wraps one zzdy instance, fixed at construction.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzdy;

public final class MeasurementHolder {
    public final zzdy measurement;

    public MeasurementHolder(zzdy parcelable) {
        this.measurement = parcelable;
    }
}
