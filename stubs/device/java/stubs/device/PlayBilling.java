/*
 * Stand-in for Google Play's billing service on the phone (stubs/device): Robolectric holds no Play Store, and the
 * library's BillingClient binds to it (its builder even reads Play's settings from the manifest). Every
 * BillingClient.Builder.build hands out this client instead. It answers as Play does for a user who pays nothing: it
 * connects, lists the products the app asks for at the prices of the catalogue below (what the developer set up in
 * Play), holds no purchases, and a purchase flow ends with the user leaving Play's sheet unpaid (USER_CANCELED). Only a
 * test may let the user pay ({@link #paid}): the flow then ends with a purchase that no key has signed, which the app
 * must send to its server for validation.
 */
package stubs.device;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.AlternativeBillingOnlyAvailabilityListener;
import com.android.billingclient.api.AlternativeBillingOnlyInformationDialogListener;
import com.android.billingclient.api.AlternativeBillingOnlyReportingDetailsListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingConfigResponseListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ExternalOfferAvailabilityListener;
import com.android.billingclient.api.ExternalOfferInformationDialogListener;
import com.android.billingclient.api.ExternalOfferReportingDetailsListener;
import com.android.billingclient.api.GetBillingConfigParams;
import com.android.billingclient.api.InAppMessageParams;
import com.android.billingclient.api.InAppMessageResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchaseHistoryParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(value = BillingClient.Builder.class, isInAndroidSdk = false)
public class PlayBilling {
    /** Whether the user pays in Play's purchase sheet: never, unless a test says so. */
    public static boolean paid;

    /** Play's catalogue of the app: product id to price in micros of US dollars. */
    private static final Map<String, Long> PRICES = Map.of("g_pbp_1_1", 29_990_000L, "g_pbp_1_2", 54_990_000L, "g_pbp_1_3", 74_990_000L);

    @RealObject
    private BillingClient.Builder builder;

    @Implementation
    public BillingClient build() throws ReflectiveOperationException {
        for (Field field : BillingClient.Builder.class.getDeclaredFields()) {
            if (field.getType() == PurchasesUpdatedListener.class) {
                field.setAccessible(true);
                return new Client((PurchasesUpdatedListener) field.get(builder));
            }
        }
        throw new IllegalStateException("no purchases listener");
    }

    private static final class Client extends BillingClient {
        private final PurchasesUpdatedListener listener;
        private final Handler main = new Handler(Looper.getMainLooper());
        private boolean ready;

        Client(PurchasesUpdatedListener listener) {
            this.listener = listener;
        }

        private static BillingResult result(int code, String message) {
            return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
        }

        @Override
        public void startConnection(BillingClientStateListener state) {
            ready = true;
            main.post(() -> state.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
        }

        @Override
        public void endConnection() {
            // Play's client goes to the CLOSED state after endConnection and cannot be started
            // again; this one reports DISCONNECTED and may connect again.
            ready = false;
        }

        @Override
        public boolean isReady() {
            return ready;
        }

        @Override
        public int getConnectionState() {
            return ready ? ConnectionState.CONNECTED : ConnectionState.DISCONNECTED;
        }

        /** The catalogue's products among those asked for (QueryProductDetailsParams.Product: zza is the id, zzb the type). */
        @Override
        public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener answer) {
            List<ProductDetails> found = new ArrayList<>();
            try {
                for (QueryProductDetailsParams.Product product : (List<QueryProductDetailsParams.Product>) params.zza()) {
                    Long micros = PRICES.get(product.zza());
                    if (micros != null) {
                        found.add(details(product.zza(), product.zzb(), micros));
                    }
                }
            } catch (ReflectiveOperationException | JSONException e) {
                throw new IllegalStateException(e);
            }
            // The listener is called before this method returns, on the caller's thread, not later
            // on the main thread as in Play's client.
            answer.onProductDetailsResponse(result(BillingResponseCode.OK, ""), found);
        }

        private static ProductDetails details(String id, String type, long micros) throws ReflectiveOperationException, JSONException {
            JSONObject price = new JSONObject().put("priceAmountMicros", micros).put("priceCurrencyCode", "USD")
                    .put("formattedPrice", String.format(java.util.Locale.US, "$%.2f", micros / 1e6));
            JSONObject json = new JSONObject().put("productId", id).put("type", type).put("title", id).put("name", id)
                    .put("description", "").put("packageName", "com.dalmetix.android");
            if (ProductType.SUBS.equals(type)) {
                json.put("subscriptionOfferDetails", new JSONArray().put(new JSONObject().put("basePlanId", "yearly")
                        .put("offerIdToken", "offer-" + id).put("offerTags", new JSONArray()).put("pricingPhases",
                                new JSONArray().put(price.put("billingPeriod", "P1Y").put("recurrenceMode", 1).put("billingCycleCount", 0)))));
            } else {
                json.put("oneTimePurchaseOfferDetails", price);
            }
            Constructor<ProductDetails> details = ProductDetails.class.getDeclaredConstructor(String.class);
            details.setAccessible(true);
            return details.newInstance(json.toString());
        }

        /** Play's purchase sheet for the product (BillingFlowParams.zzh: the products' params, each zza its details). */
        @Override
        public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
            ProductDetails product = ((List<BillingFlowParams.ProductDetailsParams>) params.zzh()).get(0).zza();
            // Readiness is not checked, so the flow returns OK even after endConnection, where
            // Play's client answers SERVICE_DISCONNECTED; no sheet is shown and only the first
            // product's params are read.
            main.post(() -> {
                if (!paid) {
                    listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED, "The user left the purchase sheet"), null);
                    return;
                }
                try {
                    JSONObject json = new JSONObject().put("orderId", "GPA." + UUID.randomUUID())
                            .put("packageName", activity.getPackageName()).put("productId", product.getProductId())
                            .put("purchaseTime", System.currentTimeMillis()).put("purchaseState", 0)
                            .put("purchaseToken", UUID.randomUUID().toString()).put("quantity", 1)
                            .put("autoRenewing", ProductType.SUBS.equals(product.getProductType())).put("acknowledged", false);
                    listener.onPurchasesUpdated(result(BillingResponseCode.OK, ""),
                            Collections.singletonList(new Purchase(json.toString(), "")));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            });
            return result(BillingResponseCode.OK, "");
        }

        @Override
        public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener answer) {
            // Always empty, even after a paid flow, whereas Play would list the purchase the user
            // owns.
            answer.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), new ArrayList<>());
        }

        @Override
        public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener answer) {
            // Answers OK for any token without marking any purchase acknowledged.
            answer.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK, ""));
        }

        @Override
        public void consumeAsync(ConsumeParams params, ConsumeResponseListener answer) {
            answer.onConsumeResponse(result(BillingResponseCode.OK, ""), params.getPurchaseToken());
        }

        // What the app never asks of Play.

        @Override
        public BillingResult isFeatureSupported(String feature) {
            // Where Play's client answers with a result or a listener call, each method from here
            // on throws UnsupportedOperationException.
            throw new UnsupportedOperationException();
        }

        @Override
        public BillingResult showAlternativeBillingOnlyInformationDialog(Activity activity, AlternativeBillingOnlyInformationDialogListener l) {
            throw new UnsupportedOperationException();
        }

        @Override
        public BillingResult showExternalOfferInformationDialog(Activity activity, ExternalOfferInformationDialogListener l) {
            throw new UnsupportedOperationException();
        }

        @Override
        public BillingResult showInAppMessages(Activity activity, InAppMessageParams params, InAppMessageResponseListener l) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void createAlternativeBillingOnlyReportingDetailsAsync(AlternativeBillingOnlyReportingDetailsListener l) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void createExternalOfferReportingDetailsAsync(ExternalOfferReportingDetailsListener l) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void getBillingConfigAsync(GetBillingConfigParams params, BillingConfigResponseListener l) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void isAlternativeBillingOnlyAvailableAsync(AlternativeBillingOnlyAvailabilityListener l) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void isExternalOfferAvailableAsync(ExternalOfferAvailabilityListener l) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams params, PurchaseHistoryResponseListener l) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void queryPurchaseHistoryAsync(String type, PurchaseHistoryResponseListener l) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void queryPurchasesAsync(String type, PurchasesResponseListener l) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener l) {
            throw new UnsupportedOperationException();
        }
    }
}
