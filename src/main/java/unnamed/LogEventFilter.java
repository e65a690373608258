package unnamed;

import com.google.android.gms.clearcut.zze;

public interface LogEventFilter {
    boolean accept(zze event);
}
