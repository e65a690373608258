/*
 * Runnable that does one of two billing follow-ups, chosen by action: 0 retries the connection,
 * and any other value clears the billing-flow-launched flag.
 */
package unnamed;

import com.dalmetix.android.ui.billing.billing.BillingManager;

public final class BillingRetryTask
        implements Runnable {
    public final BillingManager billing;

    public final int action;

    public BillingRetryTask(BillingManager billingManager, int action) {
        this.action = action;
        this.billing = billingManager;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                // Retry the connection with a doubled delay unless already connected.
                boolean connected = billing.isConnected;
                if (!connected) {
                    // The delay doubles before each retry, so 1000 ms becomes 2000, then 4000.
                    // This task sets no upper bound.
                    billing.reconnectDelayMillis = (2L * billing.reconnectDelayMillis);
                    billing.connectToPlayBillingService();
                }
                break;
            }
            default: {
                this.billing.isBillingFlowLaunched = false;
            break;
            }
        }
    }
}
