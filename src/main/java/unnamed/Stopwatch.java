/*
 * Formats the time elapsed since startNanos as a four-significant-digit number in the largest time
 * unit that holds at least one whole unit. When running is false, it reports zero nanoseconds.
 * Callers set both public fields, and the class itself never writes them.
 */
package unnamed;

import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class Stopwatch {
    public long startNanos;
    public boolean running;

    @Override
    public final String toString() {
        long nano;
        if (this.running) {
            nano = System.nanoTime() - this.startNanos;
        } else {
            nano = 0L;
        }
        // Walks down from days to nanoseconds and keeps the first unit in which the elapsed time
        // converts to at least 1. Zero or negative elapsed time ends at nanoseconds.
        TimeUnit unit = TimeUnit.DAYS;
        TimeUnit unit1 = TimeUnit.NANOSECONDS;
        if (unit.convert(nano, unit1) > 0L) {
            unit = TimeUnit.DAYS;
        } else {
            unit = TimeUnit.HOURS;
            if (unit.convert(nano, unit1) <= 0L) {
                unit = TimeUnit.MINUTES;
                if (unit.convert(nano, unit1) <= 0L) {
                    unit = TimeUnit.SECONDS;
                    if (unit.convert(nano, unit1) <= 0L) {
                        unit = TimeUnit.MILLISECONDS;
                        if (unit.convert(nano, unit1) <= 0L) {
                            unit = TimeUnit.MICROSECONDS;
                            if (unit.convert(nano, unit1) <= 0L) {
                                unit = unit1;
                            }
                        }
                    }
                }
            }
        }

        // Divides by the number of nanoseconds in the chosen unit. For example, 1,500,000 ns stops
        // at milliseconds and gives 1,500,000 / 1,000,000 = 1.5, printed as "1.500 ms".
        double value = (double)nano / (double)unit1.convert(1L, unit);
        StringBuilder sb = new StringBuilder();
        Object[] args = new Object[]{value};
        String format = "%.4g";
        // Locale.ROOT keeps a dot as the decimal separator whatever the default locale is.
        java.util.Locale locale = Locale.ROOT;
        sb.append(String.format(locale, format, Arrays.copyOf(args, args.length))).append(" ");
        String unitName = "";
        switch (unit) {
            case NANOSECONDS:
                unitName = "ns";
                break;
            case MICROSECONDS:
                unitName = "μs";
                break;
            case MILLISECONDS:
                unitName = "ms";
                break;
            case SECONDS:
                unitName = "s";
                break;
            case MINUTES:
                unitName = "min";
                break;
            case HOURS:
                unitName = "h";
                break;
            case DAYS:
                unitName = "d";
                break;
            default:
                throw new AssertionError();
        }
          return sb.append(unitName).toString();
    }

}
