/*
 * Static wrappers over platform and java.util APIs: a UTC ICU time zone, legacy-mode HTML parsing,
 * priority queues, spliterators over two collection types and Collector construction from four
 * function objects.
 */
package unnamed;

import android.icu.util.TimeZone;
import android.text.Html;
import android.text.Spanned;

import com.google.android.gms.internal.common.zzac;
import com.google.android.gms.internal.play_billing.zzbk;
import com.google.android.gms.internal.play_billing.zzbl;
import com.google.android.gms.internal.play_billing.zzbp;
import com.google.android.gms.internal.play_billing.zzbq;
import com.google.android.gms.internal.play_billing.zzbr;
import com.google.android.gms.internal.play_billing.zzbs;
import com.google.android.gms.internal.play_billing.zzbt;
import com.google.android.gms.internal.play_billing.zzbu;
import com.google.android.gms.internal.play_billing.zzcj;

import java.util.Comparator;
import java.util.PriorityQueue;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.stream.Collector;

public abstract class CompatUtils {

    public static TimeZone getUtcTimeZone() {
        return TimeZone.getTimeZone("UTC");
    }

    public static Spanned fromHtmlString(String string) {
        // Flag 0 is Html.FROM_HTML_MODE_LEGACY.
        return Html.fromHtml(string, 0);
    }

    public static PriorityQueue newPriorityQueue(Comparator comparator) {
        return new PriorityQueue<>(comparator);
    }

    public static Spliterator spliteratorOf(zzac collection) {
        // 1296 is 0x510, that is IMMUTABLE, NONNULL and ORDERED; Spliterators.spliterator over a
        // Collection also reports SIZED and SUBSIZED, taking its size from the collection.
        return Spliterators.spliterator(collection, 1296);
    }

    public static Spliterator spliteratorOfList(zzcj collection) {
        return Spliterators.spliterator(collection, 1296);
    }

    public static void createCollector(zzbp supplier, zzbq accumulator, zzbr combiner, zzbs finisher, Collector.Characteristics[] characteristicsArr) {
        // Collector.of throws NullPointerException for a null supplier, accumulator, combiner,
        // finisher or characteristics array; the built Collector is not returned.
        Collector.of(supplier, accumulator, combiner, finisher, characteristicsArr);
    }

    public static void createCollectorFromSecond(zzbt supplier, zzbu accumulator, zzbk combiner, zzbl finisher, Collector.Characteristics[] characteristicsArr) {
        // Same as createCollector, for the second group of function types.
        Collector.of(supplier, accumulator, combiner, finisher, characteristicsArr);
    }
}
