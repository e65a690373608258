/*
 * Abstract base over zzb, built with a null argument, implementing CommonServiceInterface.
 */
package unnamed;

import com.google.android.gms.internal.common.zzb;

public abstract class CommonServiceBase extends zzb implements CommonServiceInterface {
    public static final int NO_FLAGS = 0;

    protected CommonServiceBase() {
        super(null);
    }
}
