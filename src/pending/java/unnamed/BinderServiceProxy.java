/*
 * Passes an IBinder and a string straight to the zza base class.
 */
package unnamed;

import android.os.IBinder;

import com.google.android.gms.internal.common.zza;

public final class BinderServiceProxy extends zza implements BinderInterface {
	public BinderServiceProxy(IBinder iBinder, String str) {
		super(iBinder, str);
	}
}
