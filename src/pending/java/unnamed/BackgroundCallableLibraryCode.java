/*
 * Runs one of several billing or measurement jobs as a Callable, chosen by kind. The two
 * constructors set kind 4 (consume) or 8 (acknowledge) and store a BillingConnection as payload
 * and a KeyState as owner. Each billing job copies the service under the connection's lock, calls
 * it once, and reports failure or logs success through the connection and DispatchFunction, so it
 * returns null. The measurement kinds 5 to 7 read owner and payload as other types and return what
 * they load.
 */
package unnamed;

import android.os.Bundle;
import android.os.DeadObjectException;

import com.google.android.gms.internal.play_billing.zzan;
import com.google.android.gms.internal.play_billing.zze;
import com.google.android.gms.measurement.internal.zzaj;
import com.google.android.gms.measurement.internal.zzje$zza;
import com.google.android.gms.measurement.internal.zzo;

import java.util.concurrent.Callable;

/**
 * Play billing (consume and acknowledge a purchase) and measurement callables that the shrinker had
 * merged into BackgroundCallable (kinds 4 to 8). Nothing in the app reaches them; the class stays
 * out of the build (src/pending).
 */
public final class BackgroundCallableLibraryCode implements Callable {
    /**
     * Selects the branch in call; every kind other than 4 to 7 runs the acknowledge path.
     */
    public final int kind;
    /**
     * Typed per kind: KeyState for 4 and the default, AnalyticsHolder for 5 and 6, the measurement
     * class for 7.
     */
    public final Object owner;
    /**
     * Typed per kind: BillingConnection for 4 and the default, the app info for 5 and 7, an app id
     * string for 6.
     */
    public final Object payload;

    /**
     * Consumes the purchase named by the owner's token; callers learn the outcome only through
     * reportConsumeFailure or logConsumeResponse, never through the return value.
     */
    private final Object consumePurchase() {
        BillingConnection client = (BillingConnection) this.payload;
        KeyState keydata = (KeyState) this.owner;
        String token = keydata.purchaseToken;
        try {
            zze.zzk("BillingClient", "Consuming purchase with token: ".concat(token));
            zzan service;
            // The service reference is copied under serviceLock and used outside it, so a reset
            // during the remote call does not change the local copy.
            synchronized (client.serviceLock) {
                service = client.service;
            }
            // A null service is reported as disconnected, and no remote call is made.
            if (service == null) {
                client.reportConsumeFailure(token, BillingResults.serviceDisconnected, 119, "Service has been reset to null.", null);
            } else {
                int i;
                String str;
                // With extra params the call takes and returns a Bundle, from which the response
                // code and debug message are read; without them the service returns only an int
                // and the debug message is empty.
                if (client.extraParamsSupported) {
                    String packageName = client.context.getPackageName();
                    boolean extraParams = client.extraParamsSupported;
                    String version = client.clientVersion;
                    long instanceId = client.instanceId;
                    Bundle bundle = new Bundle();
                    if (extraParams) {
                        zze.zzc(bundle, version, instanceId);
                    }
                    Bundle bundle2 = service.zze(9, packageName, token, bundle);
                    i = bundle2.getInt("RESPONSE_CODE");
                    str = zze.zzh(bundle2, "BillingClient");
                } else {
                    i = service.zza(3, client.context.getPackageName(), token);
                    str = "";
                }
                ResponseResult result = BillingResults.create(i, str);
                // Zero is taken as success; any other value is reported with the code put into the
                // message.
                if (i == 0) {
                    zze.zzk("BillingClient", "Successfully consumed purchase.");
                    DispatchFunction.logConsumeResponse(result, token);
                } else {
                    client.reportConsumeFailure(token, result, 23, "Error consuming purchase with token. Response code: " + i, null);
                }
            }
        } catch (DeadObjectException e) {
            // DeadObjectException has to be caught before Exception, which it extends; it is
            // reported as a disconnect, anything else as an internal error.
            client.reportConsumeFailure(token, BillingResults.serviceDisconnected, 29, "Error consuming purchase!", e);
        } catch (Exception e) {
            client.reportConsumeFailure(token, BillingResults.internalError, 29, "Error consuming purchase!", e);
        }
        return null;
    }

    @Override
    public final Object call() {
        // Each case casts owner and payload to the types its kind stores, so a wrong pairing fails
        // with ClassCastException.
        switch (this.kind) {
            case 4:
                return consumePurchase();
            case 5:
                AnalyticsHolder analyticsHolder = (AnalyticsHolder) this.owner;
                // The manager is readied before its settings are loaded; case 6 does the same
                // before reading its store.
                analyticsHolder.manager.ensureReady();
                return new zzaj(analyticsHolder.manager.loadSettings(((zzo) this.payload).a));
            case 6:
                AnalyticsHolder analyticsHolder1 = (AnalyticsHolder) this.owner;
                analyticsHolder1.manager.ensureReady();
                AnalyticsService analyticsService = analyticsHolder1.manager.store;
                com.google.android.gms.measurement.internal.c.v(analyticsService);
                return analyticsService.loadForApp((String) this.payload);
            case 7:
                zzo appInfo = (zzo) this.payload;
                String appId = appInfo.a;
                kk2.v(appId);
                com.google.android.gms.measurement.internal.c measurement = (com.google.android.gms.measurement.internal.c) this.owner;
                ConsentSettings consent = measurement.E(appId);
                zzje$zza storage = zzje$zza.ANALYTICS_STORAGE;
                String str3;
                // The instance id is returned only when both the measurement's stored consent and
                // the consent parsed from the app info grant analytics storage; otherwise a
                // warning is logged and null returned.
                if (!consent.isGranted(storage) || !ConsentSettings.parse(100, appInfo.B).isGranted(storage)) {
                    measurement.zzj().warn.log("Analytics storage consent denied. Returning null app instance id");
                    str3 = null;
                } else {
                    str3 = measurement.h(appInfo).instanceId();
                }
                return str3;

            // Acknowledges the purchase; unlike consume, it always sends the extra params bundle.
            default:
                BillingConnection client = (BillingConnection) this.payload;
                KeyState keydata = (KeyState) this.owner;
                Bundle bundle;
                try {
                    zzan service;
                    synchronized (client.serviceLock) {
                        service = client.service;
                    }
                    // Same null check as consume, but the failure report here carries no token.
                    if (service == null) {
                        client.reportAcknowledgeFailure(BillingResults.serviceDisconnected, 119, null);
                        return null;
                    }
                    String packageName = client.context.getPackageName();
                    String token = keydata.purchaseToken;
                    String version = client.clientVersion;
                    long longValue = client.instanceId;
                    Bundle bundle2 = new Bundle();
                    zze.zzc(bundle2, version, longValue);
                    bundle = service.zzd(9, packageName, token, bundle2);
                } catch (DeadObjectException e) {
                    client.reportAcknowledgeFailure(BillingResults.serviceDisconnected, 28, e);
                    return null;
                } catch (Exception e2) {
                    client.reportAcknowledgeFailure(BillingResults.internalError, 28, e2);
                    return null;
                }
                // The code and message come from the returned bundle, and every code, zero or not,
                // goes to logAcknowledgeResponse.
                int responseCode = zze.zzb(bundle, "BillingClient");
                String debugMessage = zze.zzh(bundle, "BillingClient");
                DispatchFunction.logAcknowledgeResponse(BillingResults.create(responseCode, debugMessage));
                return null;
        }
    }

    /**
     * Argument order alone tells this constructor (kind 8, acknowledge) apart from the one below
     * (kind 4, consume).
     */
    public BackgroundCallableLibraryCode(BillingConnection client, DispatchFunction billingresultlistener, KeyState keydata) {
        this.kind = 8;
        this.payload = client;
        this.owner = keydata;
    }

    public BackgroundCallableLibraryCode(BillingConnection client, KeyState keydata, DispatchFunction billingresultlistener) {
        this.kind = 4;
        this.payload = client;
        this.owner = keydata;
    }
}
