/*
 * Connects to the Google Play Billing client, loads product details for the in-app ids and the
 * subscription ids, starts the purchase screen, and turns completed purchases into server calls
 * and bus events. The constructor builds the client with this instance as both purchase listener
 * and connection listener. connectToPlayBillingService opens the connection, and
 * onBillingSetupFinished then queries product details on the IO dispatcher; those details fill
 * productDetailsList, which launchBillingFlow searches by id. Purchase results arrive in
 * onPurchasesUpdated, which hands them to processPurchases; that method posts PURCHASED items to
 * the server, then acknowledges or consumes them. The last response code and debug message are
 * shared fields, and launchBillingFlow turns them into a user-facing error when no product
 * matches.
 */
package com.dalmetix.android.ui.billing.billing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.birbit.android.jobqueue.JobManager;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.dalmetix.android.R;
import com.dalmetix.android.app.App;
import com.dalmetix.android.log.logentries.Warning;
import com.dalmetix.android.ui.billing.UpgradeFragment;
import com.dalmetix.android.ui.billing.event.BillingEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.collections.EmptyList;


import unnamed.AppComponentHolder;
import unnamed.AppServiceLocator;
import unnamed.ArraysKt2;
import unnamed.BillingRetryTask;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineDispatcher;
import unnamed.DateParser;
import kotlinx.coroutines.Dispatchers;
import unnamed.EventBus;
import unnamed.Intrinsics;
import unnamed.JsonConverter;
import unnamed.Logger2;
import unnamed.ApiClient;
import unnamed.SavedProductDetailsList;

/**
 * Acts as its own PurchasesUpdatedListener and BillingClientStateListener, so every purchase and
 * connection callback from the client lands in this instance.
 */
public final class BillingManager implements PurchasesUpdatedListener, BillingClientStateListener {
    public static final List PRODUCT_IDS = ArraysKt2.listOf(new String[]{"g_pbp_1_2", "g_pbp_1_3"});
    public final CoroutineDispatcher defaultDispatcher;
    public final SavedProductDetailsList productDetailsStore;
    /**
     * Typed as Object but always holds a List of ProductDetails: it starts as the empty list and
     * is replaced by a new combined list each time a product query succeeds, so readers cast it.
     */
    public Object productDetailsList;
    /**
     * Delay before the reconnect task posted from onBillingServiceDisconnected runs; it is set
     * back to 1000 ms whenever setup finishes.
     */
    public long reconnectDelayMillis;
    public boolean isConnected;
    public final CoroutineDispatcher ioDispatcher;
    public final Context context;
    public boolean isPurchaseFlowActive;
    public UpgradeFragment upgradeFragment;
    public final List subscriptionIds;
    public final JsonConverter purchaseRepository;
    public final List productIds;
    /**
     * Debug text paired with responseCode; it is shown to the user as is when the code has no
     * mapped string.
     */
    public String debugMessage;
    /**
     * Set when launchBillingFlow gets as far as building the flow; onBillingSetupFinished checks
     * it to decide whether a BILLING_UNAVAILABLE setup is reported on the bus.
     */
    public boolean isBillingFlowLaunched;
    public final EventBus bus;
    public final ApiClient eventStore;
    public final BillingClient billingClient;
    /**
     * Last response code from setup or a query; Integer.MIN_VALUE means no result yet, and
     * launchBillingFlow's error mapping sends that value to its default branch.
     */
    public int responseCode;

    public BillingManager(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // Ids queried as INAPP; purchases of these are consumed in processPurchases, while the
        // subscription ids go through the SUBS query.
        this.productIds = ArraysKt2.listOf(new String[]{"g_pbp_1_2", "g_pbp_1_3"});
        this.subscriptionIds = DateParser.of("g_pbp_1_1");
        this.reconnectDelayMillis = 1000L;
        this.responseCode = Integer.MIN_VALUE;
        this.debugMessage = "";
        this.productDetailsList = EmptyList.INSTANCE;
        Logger2.log("Creating Billing client");
        App app = App.instance;
        AppServiceLocator serviceLocator = AppComponentHolder.getComponent();
        JobManager jobManager = (JobManager) serviceLocator.jobManagerProvider.get();
        this.purchaseRepository = (JsonConverter) serviceLocator.jsonConverterProvider.get();
        this.bus = (EventBus) serviceLocator.busProvider.get();
        this.eventStore = (ApiClient) serviceLocator.apiProvider.get();
        this.productDetailsStore = (SavedProductDetailsList) serviceLocator.productDetailsListProvider.get();
        this.ioDispatcher = Dispatchers.getIO();
        this.defaultDispatcher = Dispatchers.getDefault();
        // Pending purchases of one-time products must be enabled before the client is built.
        this.billingClient = BillingClient.newBuilder(context).setListener(this)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).build();
    }

    /**
     * Acknowledges each purchase not yet acknowledged, with one async call per purchase, and skips
     * those already acknowledged. The result is only logged, so a failed acknowledgement is not
     * retried here.
     */
    public static final void acknowledgeNonConsumablePurchases(BillingManager billingManager, List<Purchase> list) {
        billingManager.getClass();
        Logger2.log("acknowledgeNonConsumablePurchasesAsync called");
        for (Purchase purchase : list) {
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                billingManager.billingClient.acknowledgePurchase(params, result -> Logger2.log("acknowledgePurchase: " + result.getResponseCode()));
            }
        }
    }

    /**
     * Stores the result's code and debug message in the shared fields before deciding, so a later
     * launchBillingFlow can explain a failure. Returns true only for OK (0);
     * FEATURE_NOT_SUPPORTED, SERVICE_DISCONNECTED, SERVICE_UNAVAILABLE, BILLING_UNAVAILABLE, ERROR
     * and NETWORK_ERROR return false without logging, and any other code is logged and also
     * returns false.
     */
    public static final boolean checkBillingResult(BillingManager billingManager, BillingResult billingResult) {
        billingManager.getClass();
        int responseCode2 = billingResult.getResponseCode();
        billingManager.responseCode = responseCode2;
        billingManager.debugMessage = billingResult.getDebugMessage();
        switch (responseCode2) {
            case -2:
            case -1:
            case 2:
            case 3:
            case 6:
            case 12:
                return false;
            case 0:
                return true;
            default:
                Logger2.logWithArgs("Got response code: %s, error message: %s", Integer.valueOf(billingResult.getResponseCode()), billingResult.getDebugMessage());
                return false;
        }
    }

    /**
     * Consumes every purchase in the list without checking its acknowledgement state, so the
     * product can be bought again; the outcome is only logged.
     */
    public static final void handleConsumablePurchases(BillingManager billingManager, List<Purchase> list) {
        billingManager.getClass();
        Logger2.log("handleConsumablePurchasesAsync called");
        for (Purchase purchase : list) {
            Logger2.log("handleConsumablePurchasesAsync foreach it is " + purchase);
            ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
            billingManager.billingClient.consumeAsync(params, (result, token) -> Logger2.log("consumePurchase: " + result.getResponseCode()));
        }
    }

    /**
     * Starts a connection only when the client is not ready, so calls made while connected do
     * nothing; the outcome arrives in onBillingSetupFinished or onBillingServiceDisconnected.
     */
    public final void connectToPlayBillingService() {
        Logger2.log("connectToPlayBillingService");
        BillingClient billingClientImpl = this.billingClient;
        if (!billingClientImpl.isReady()) {
            billingClientImpl.startConnection(this);
        }
    }

    /**
     * Returns the bus set in the constructor; a null bus ends in the uninitialized-property
     * exception instead of a null return.
     */
    public final EventBus getBus() {
        EventBus eventBus = this.bus;
        if (eventBus != null) {
            return eventBus;
        }
        Intrinsics.throwUninitializedPropertyAccessException("bus");
        return null;
    }

    /**
     * Looks up the product by id in the loaded details and starts the Play purchase screen; when
     * no details match, it posts an error event instead and returns.
     */
    public final void launchBillingFlow(FragmentActivity fragmentActivity, String productId) {
        String errorMessage;
        Intrinsics.checkNotNullParameter(fragmentActivity, "activity");
        Logger2.log("launchBillingFlow for " + productId + ", productDetailsList size: " + ((List) this.productDetailsList).size());
        ProductDetails productDetails = null;
        try {
            // The loop has no break, so when an id appears twice the last match wins; an exception
            // while walking the list is logged and leaves the product unset, which leads to the
            // error path.
            Iterator iterator = ((List) this.productDetailsList).iterator();
            while (iterator.hasNext()) {
                ProductDetails next = (ProductDetails) iterator.next();
                if (Intrinsics.areEqual(next.getProductId(), productId)) {
                    productDetails = next;
                }
            }
        } catch (Exception e) {
            Logger2.logException(e);
        }
        if (productDetails == null) {
            Exception warning = new Warning("Code: " + this.responseCode + ", message: " + this.debugMessage);
            Logger2.logWarning(warning);
            // Maps the last response code to a message: for example, code 2 or 3 gives
            // BillingServiceUnavailable and code -1 or 12 gives BillingServiceDisconnected. Code 0
            // means the last call succeeded yet no product matched, and it is shown as unavailable
            // too.
            int i = this.responseCode;
            if (i == -2) {
                errorMessage = this.context.getString(R.string.BillingServiceOutdated);
                Intrinsics.checkNotNullExpressionValue(errorMessage, "getString(...)");
            } else if (i != -1) {
                if (i == 0 || i == 2 || i == 3) {
                    errorMessage = this.context.getString(R.string.BillingServiceUnavailable);
                    Intrinsics.checkNotNullExpressionValue(errorMessage, "getString(...)");
                } else if (i == 6) {
                    errorMessage = this.context.getString(R.string.BillingServiceInternalError);
                    Intrinsics.checkNotNullExpressionValue(errorMessage, "getString(...)");
                } else if (i != 12) {
                    // Codes with no mapped string, including the initial Integer.MIN_VALUE, log an
                    // extra warning and show the raw debug message.
                    Logger2.logException(new Warning("Cannot launch billing flow"));
                    errorMessage = this.debugMessage;
                } else {
                    errorMessage = this.context.getString(R.string.BillingServiceDisconnected);
                    Intrinsics.checkNotNullExpressionValue(errorMessage, "getString(...)");
                }
            } else {
                errorMessage = this.context.getString(R.string.BillingServiceDisconnected);
                Intrinsics.checkNotNullExpressionValue(errorMessage, "getString(...)");
            }
            getBus().post(new BillingEvent(new Exception(errorMessage)));
            return;
        }
        // Subscriptions use the offer token of their first offer
        String offerToken = null;
        // Only subscription products carry offers here; in-app products leave offerToken null, so
        // the builder gets no offer token.
        if (Intrinsics.areEqual(productDetails.getProductType(), "subs")) {
            List<ProductDetails.SubscriptionOfferDetails> subscriptionOfferDetails = productDetails.getSubscriptionOfferDetails();
            if (subscriptionOfferDetails != null) {
                ProductDetails.SubscriptionOfferDetails firstOffer = (ProductDetails.SubscriptionOfferDetails) CollectionsKt.firstOrNull(subscriptionOfferDetails);
                if (firstOffer != null) {
                    offerToken = firstOffer.getOfferToken();
                }
            }
        }
        // Set before launching, so that a later BILLING_UNAVAILABLE setup result is reported to
        // the user.
        this.isBillingFlowLaunched = true;
        // Schedules a BillingRetryTask with argument 1 on the main thread after 1,200,000 ms,
        // which is 20 minutes.
        new Handler(Looper.getMainLooper()).postDelayed(new BillingRetryTask(this, 1), 1200000L);
        BillingFlowParams.ProductDetailsParams.Builder paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails);
        if (offerToken != null) {
            // A non-null but empty token throws here, after the flag and the delayed task above
            // have already been set.
            if (TextUtils.isEmpty(offerToken)) {
                throw new IllegalArgumentException("offerToken can not be empty");
            }
            paramsBuilder.setOfferToken(offerToken);
        }
        List paramsList = Collections.singletonList(paramsBuilder.build());
        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(paramsList).build();
        this.billingClient.launchBillingFlow(fragmentActivity, billingFlowParams);
    }

    @Override
    public final void onBillingServiceDisconnected() {
        Logger2.log("onBillingServiceDisconnected");
        // Marks the client disconnected and schedules a BillingRetryTask with argument 0 on the
        // main thread after the current reconnect delay.
        this.isConnected = false;
        new Handler(Looper.getMainLooper()).postDelayed(new BillingRetryTask(this, 0), this.reconnectDelayMillis);
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Logger2.log("onBillingSetupFinished with code " + billingResult.getResponseCode() + " and message: " + billingResult.getDebugMessage());
        // Every setup result, success or failure, resets the reconnect delay to 1000 ms and
        // records the code and message for later error mapping.
        this.reconnectDelayMillis = 1000L;
        this.isConnected = true;
        this.responseCode = billingResult.getResponseCode();
        this.debugMessage = billingResult.getDebugMessage();
        int i = this.responseCode;
        if (i == 0) {
            Logger2.log("queryProductDetails");
            // Product details are queried only after a successful setup, and on the IO dispatcher
            // rather than the callback thread.
            this.ioDispatcher.dispatch(EmptyCoroutineContext.INSTANCE, this::queryProductDetails);
        } else if (i != 3) {
            Logger2.log(this.debugMessage);
        } else {
            Logger2.log(this.debugMessage);
            // BILLING_UNAVAILABLE reaches the user only once a purchase flow has been launched; at
            // plain startup it is just logged.
            if (this.isBillingFlowLaunched) {
                getBus().post(new BillingEvent(new Exception(this.context.getString(R.string.BillingServiceUnavailable))));
            }
        }
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        int responseCode2 = billingResult.getResponseCode();
        // Only OK leads to processing. SERVICE_DISCONNECTED reconnects, ITEM_ALREADY_OWNED reloads
        // owned purchases, and every other code, including USER_CANCELED, is only logged.
        if (responseCode2 != -1) {
            if (responseCode2 != 0) {
                if (responseCode2 == 1) {
                    Logger2.log("onPurchasesUpdated() - user cancelled the purchase flow - skipping");
                } else if (responseCode2 != 2) {
                    if (responseCode2 != 3) {
                        if (responseCode2 != 7) {
                            if (responseCode2 != 12) {
                                Logger2.logWithArgs("onPurchasesUpdated() got unknown resultCode: %s, debugMessage: %s", Integer.valueOf(responseCode2), billingResult.getDebugMessage());
                            } else {
                                Logger2.log("onPurchasesUpdated(): NETWORK_ERROR");
                            }
                        } else {
                            Logger2.log("onPurchasesUpdated.ITEM_ALREADY_OWNED: %s", billingResult.getDebugMessage());
                            Logger2.log("queryPurchases");
                            // An owned item may still need delivery to the server, so the
                            // purchases the store holds are read and processed again.
                            this.ioDispatcher.dispatch(EmptyCoroutineContext.INSTANCE, this::queryPurchases);
                        }
                    } else {
                        Logger2.log("onPurchasesUpdated(): BILLING_UNAVAILABLE");
                    }
                } else {
                    Logger2.log("onPurchasesUpdated() - SERVICE_UNAVAILABLE");
                }
            } else {
                new JsonConverter().serialize(list);
                // A null purchase list with OK is ignored; otherwise processing runs on the IO
                // dispatcher because it calls the server.
                if (list != null) {
                    this.ioDispatcher.dispatch(EmptyCoroutineContext.INSTANCE, () -> processPurchases(list));
                }
            }
        } else {
            Logger2.log("onPurchasesUpdated: SERVICE_DISCONNECTED");
            // Reconnects right away instead of waiting for a delayed retry.
            connectToPlayBillingService();
        }
    }

    /** Loads the details (prices, offers) of the in-app products and of the subscription. */
    public final void queryProductDetails() {
        // Runs two separate async queries, one per product type; their callbacks may finish in
        // either order, and each one appends its results.
        queryProductDetails(this.productIds, BillingClient.ProductType.INAPP);
        queryProductDetails(this.subscriptionIds, BillingClient.ProductType.SUBS);
    }

    private void queryProductDetails(List ids, String productType) {
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        // Every id in the call gets the same product type, so INAPP and SUBS ids must not be mixed
        // in one call.
        for (Object id : ids) {
            products.add(QueryProductDetailsParams.Product.newBuilder().setProductId((String) id).setProductType(productType).build());
        }
        this.billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build(), (billingResult, details) -> {
            // A failed result leaves the list and the store unchanged, but checkBillingResult
            // still records its code for launchBillingFlow.
            if (!checkBillingResult(this, billingResult)) {
                return;
            }
            // Copies the current list and appends to the copy, so the second query's results join
            // the first instead of replacing them; each successful callback adds its details
            // again, even for ids already present.
            ArrayList all = new ArrayList((List) this.productDetailsList);
            all.addAll(details);
            this.productDetailsList = all;
            this.productDetailsStore.update(all);
            UpgradeFragment fragment = this.upgradeFragment;
            if (fragment != null) {
                // The fragment is refreshed on the main thread and only while it is still added,
                // since UI updates belong on the main thread.
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (fragment.isAdded()) {
                        fragment.updatePrices(this.productDetailsStore.items);
                    }
                });
            }
        });
    }

    /** Reads the purchases the store already holds (an item already owned) and processes them again. */
    public final void queryPurchases() {
        // Only INAPP purchases are read here; owned subscriptions are not queried again.
        this.billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(), (billingResult, purchases) -> {
            if (checkBillingResult(this, billingResult)) {
                // A successful result is processed on the IO dispatcher, the same way as new
                // purchases; a failed query only records its code.
                this.ioDispatcher.dispatch(EmptyCoroutineContext.INSTANCE, () -> processPurchases(purchases));
            }
        });
    }

    /**
     * Sends each completed purchase to the server, which validates it and upgrades the account;
     * only a purchase the server accepts is acknowledged or consumed and reported as a success.
     */
    public final void processPurchases(List<Purchase> purchases) {
        Logger2.log("processPurchases: " + purchases.size());
        for (Purchase purchase : purchases) {
            // Pending or unspecified purchases are skipped, so in this pass they are not sent,
            // acknowledged or consumed.
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                continue;
            }
            // A loading event goes out for each purchased item before the server call.
            BillingEvent loading = new BillingEvent(null);
            loading.loading = true;
            getBus().post(loading);
            try {
                // The server receives the store's original purchase JSON with the signature added
                // as a signature property.
                JsonObject json = JsonParser.parseString(purchase.getOriginalJson()).getAsJsonObject();
                json.addProperty("signature", purchase.getSignature());
                this.eventStore.postAccount(json);
            } catch (Exception e) {
                Logger2.logException(e);
                getBus().post(new BillingEvent(e));
                continue;
            }
            List<Purchase> one = Collections.singletonList(purchase);
            // A purchase is acknowledged and kept only if all of its products appear in
            // subscriptionIds; any other purchase is consumed. For example, a purchase listing [A,
            // B] is acknowledged only if both A and B are subscription ids, and a purchase with an
            // empty product list passes containsAll and is acknowledged.
            if (this.subscriptionIds.containsAll(purchase.getProducts())) {
                acknowledgeNonConsumablePurchases(this, one);
            } else {
                handleConsumablePurchases(this, one);
            }
            // Success is posted with the purchase attached as soon as the acknowledge or consume
            // call has started, not when it completes.
            BillingEvent success = new BillingEvent(null);
            success.purchase = purchase;
            success.isSuccess = true;
            getBus().post(success);
        }
    }
}
