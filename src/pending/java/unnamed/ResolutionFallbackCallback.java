/*
 * Connection callback for GmsServiceClient. On success it reports RESULT_SUCCESS. On failure it
 * either moves the client to state 16, when local fallback is enabled and allowed, or it reports
 * the failure and notifies the client.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

public final class ResolutionFallbackCallback extends ServiceConnectionTask {
    public final GmsServiceClient client;

    public ResolutionFallbackCallback(GmsServiceClient gmsServiceClient, int i) {
        super(gmsServiceClient, i, null);
        this.client = gmsServiceClient;
    }

    @Override
    public final void handleFailure(ConnectionResult connectionResult) {
        GmsServiceClient gmsServiceClient = this.client;
        // Both checks must pass. When the fallback is taken, the failure is neither reported nor
        // passed to onConnectionFailed.
        if (gmsServiceClient.enableLocalFallback() && GmsServiceClient.canUseLocalFallback(gmsServiceClient)) {
            GmsServiceClient.updateState(this.client, 16);
            return;
        }
        // The result is reported before onConnectionFailed runs.
        this.client.reportCallbacks.reportResult(connectionResult);
        this.client.onConnectionFailed(connectionResult);
    }

    @Override
    public final boolean handleSuccess() {
        this.client.reportCallbacks.reportResult(ConnectionResult.RESULT_SUCCESS);
        return true;
    }
}
