package unnamed;

import com.google.android.gms.measurement.internal.zzno;

import java.util.function.Function;

public final class MeasurementValueExtractor implements Function {

    @Override
    public final Object apply(Object object) {
        return ((zzno) object).c;
    }
}
