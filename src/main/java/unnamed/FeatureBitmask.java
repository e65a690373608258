package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Iterator;

import org.pgpainless.algorithm.Feature;

public final class FeatureBitmask {
    public static byte combineFeatureIds(Feature... features) {
        Intrinsics.checkNotNullParameter(features, "features");
        ArrayList arrayList = new ArrayList(features.length);
        for (Feature feature : features) {
            arrayList.add(Integer.valueOf(feature.getFeatureId()));
        }
        Iterator it = arrayList.iterator();
        Object next;
        if (!it.hasNext()) {
            next = null;
        } else {
            next = it.next();
            while (it.hasNext()) {
                int featureId = ((Number) it.next()).intValue();
                next = ((Number) next).intValue() | featureId;
            }
        }
        Integer num = (Integer) next;
        return num != null ? (byte) num.intValue() : (byte) 0;
    }
}
