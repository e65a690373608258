/*
 * Binder-style interface for receiving location results and location-availability changes through
 * two separate calls.
 */
package unnamed;

import android.os.IInterface;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

public interface LocationCallbackListener extends IInterface
{
    void zzd(final LocationResult p0);
    
    void zze(final LocationAvailability p0);
}
