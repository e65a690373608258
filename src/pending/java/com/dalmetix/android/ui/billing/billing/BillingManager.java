package com.dalmetix.android.ui.billing.billing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.birbit.android.jobqueue.JobManager;
import com.google.android.gms.internal.play_billing.zzbe;
import com.google.android.gms.internal.play_billing.zzco;
import com.dalmetix.android.R;
import com.dalmetix.android.app.App;
import com.dalmetix.android.log.logentries.Warning;
import com.dalmetix.android.ui.billing.UpgradeFragment;
import com.dalmetix.android.ui.billing.event.BillingEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;

import org.json.JSONObject;

import unnamed.AbstractParamSpec;
import unnamed.AppComponentHolder;
import unnamed.AppServiceLocator;
import unnamed.ArraysKt2;
import unnamed.BillingClientBuilder;
import unnamed.BillingClientImpl;
import unnamed.BillingFlowParams;
import unnamed.BillingResult;
import unnamed.BillingRetryTask;
import unnamed.CollectionsKt;
import unnamed.CoroutineBuilders;
import kotlinx.coroutines.CoroutineDispatcher;
import unnamed.DateParser;
import unnamed.Dispatchers;
import unnamed.EventBus;
import unnamed.Intrinsics;
import unnamed.JsonConverter;
import unnamed.LocalBillingClient;
import unnamed.Logger2;
import unnamed.ParamsBuilder;
import unnamed.ApiClient;
import unnamed.ProductDetails;
import unnamed.ProductDetailsParams;
import unnamed.ProductDetailsParamsValidator;
import unnamed.PurchaseListener;
import unnamed.Purchase;
import unnamed.ResponseCallback;
import unnamed.SavedProductDetailsList;
import unnamed.SubscriptionOfferDetails;
import unnamed.TokenParams;
import unnamed.UpdateParams;

public final class BillingManager {
    /**
     * Same ids as the instance field productIds.
     */
    public static final List PRODUCT_IDS = ArraysKt2.listOf(new String[]{"g_pbp_1_2", "g_pbp_1_3"});
    public final CoroutineDispatcher defaultDispatcher;
    public final SavedProductDetailsList productDetailsStore;
    public Object productDetailsList;
    public long reconnectDelayMillis;
    public boolean isConnected;
    public final CoroutineDispatcher ioDispatcher;
    public final Context context;
    public boolean isPurchaseFlowActive;
    public UpgradeFragment upgradeFragment;
    public final List subscriptionIds;
    public final JsonConverter purchaseRepository;
    public final List productIds;
    public String debugMessage;
    public boolean isBillingFlowLaunched;
    public final EventBus bus;
    public final ApiClient eventStore;
    public final BillingClientImpl billingClient;
    public int responseCode;

    public BillingManager(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.productIds = ArraysKt2.listOf(new String[]{"g_pbp_1_2", "g_pbp_1_3"});
        this.subscriptionIds = DateParser.of("g_pbp_1_1");
        // Delay before reconnecting after a disconnect.
        this.reconnectDelayMillis = 1000L;
        // Integer.MIN_VALUE means no billing result yet; launchBillingFlow then falls to its
        // default branch and reports the empty debugMessage.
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
        BillingClientBuilder builder = new BillingClientBuilder(context);
        builder.pendingPurchases = new PurchaseListener(22);
        builder.listener = this;
        // Both the listener and the pending-purchases handler must be set before the client is
        // built; either one missing throws.
        if ((BillingManager) builder.listener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        if ((PurchaseListener) builder.pendingPurchases == null) {
            throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
        }
        ((PurchaseListener) builder.pendingPurchases).getClass();
        BillingClientImpl billingClient;
        if ((BillingManager) builder.listener != null) {
            PurchaseListener purchaseListener = (PurchaseListener) builder.pendingPurchases;
            BillingManager listener = (BillingManager) builder.listener;
            billingClient = builder.shouldUseLocalClient() ? new LocalBillingClient(purchaseListener, context, listener) : new BillingClientImpl(purchaseListener, context, listener);
        } else {
            PurchaseListener purchaseListener = (PurchaseListener) builder.pendingPurchases;
            billingClient = builder.shouldUseLocalClient() ? new LocalBillingClient(purchaseListener, context) : new BillingClientImpl(purchaseListener, context);
        }
        this.billingClient = billingClient;
    }

    public static final void acknowledgeNonConsumablePurchases(BillingManager billingManager, List<Purchase> list) {
        billingManager.getClass();
        Logger2.log("acknowledgeNonConsumablePurchasesAsync called");
        for (Purchase purchase : list) {
            // A purchase without an "acknowledged" field defaults to true and is skipped, so only
            // purchases explicitly marked false are acknowledged.
            if (!purchase.json.optBoolean("acknowledged", true)) {
                JSONObject json = purchase.json;
                // "token" wins over "purchaseToken"; if both are absent optString yields an empty
                // string.
                String purchaseToken = json.optString("token", json.optString("purchaseToken"));
                if (purchaseToken == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                TokenParams params = new TokenParams(2);
                params.purchaseToken = purchaseToken;
                ResponseCallback callback = new ResponseCallback(8);
                billingManager.billingClient.acknowledgePurchase(callback, params);
            }
        }
    }

    public static final boolean checkBillingResult(BillingManager billingManager, BillingResult billingResult) {
        billingManager.getClass();
        int responseCode2 = billingResult.responseCode;
        // The code and message are stored even on success, and launchBillingFlow later picks its
        // error text from them.
        billingManager.responseCode = responseCode2;
        billingManager.debugMessage = billingResult.debugMessage;
        // Known failure codes return false quietly; only codes not listed here are logged.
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
                Logger2.logWithArgs("Got response code: %s, error message: %s", Integer.valueOf(billingResult.responseCode), billingResult.debugMessage);
                return false;
        }
    }

    public static final void handleConsumablePurchases(BillingManager billingManager, List<Purchase> list) {
        billingManager.getClass();
        Logger2.log("handleConsumablePurchasesAsync called");
        for (Purchase purchase : list) {
            Logger2.log("handleConsumablePurchasesAsync foreach it is " + purchase);
            JSONObject json = purchase.json;
            String purchaseToken = json.optString("token", json.optString("purchaseToken"));
            if (purchaseToken == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            TokenParams params = new TokenParams(5);
            params.purchaseToken = purchaseToken;
            ResponseCallback callback = new ResponseCallback(9);
            // Every purchase in the list is consumed, with no check of its acknowledged state.
            billingManager.billingClient.consumePurchase(callback, params);
        }
    }

    public final void connectToPlayBillingService() {
        Logger2.log("connectToPlayBillingService");
        BillingClientImpl billingClientImpl = this.billingClient;
        // Connecting only when not ready avoids opening a second connection while one is live.
        if (!billingClientImpl.isReady()) {
            billingClientImpl.startConnection(this);
        }
    }

    public final EventBus getBus() {
        EventBus eventBus = this.bus;
        if (eventBus != null) {
            return eventBus;
        }
        Intrinsics.throwUninitializedPropertyAccessException("bus");
        return null;
    }

    public final void launchBillingFlow(FragmentActivity fragmentActivity, String productId) {
        String errorMessage;
        Intrinsics.checkNotNullParameter(fragmentActivity, "activity");
        Logger2.log("launchBillingFlow for " + productId + ", productDetailsList size: " + ((List) this.productDetailsList).size());
        ProductDetails productDetails = null;
        // The whole list is scanned, so with duplicate ids the last match wins; an exception while
        // iterating is logged and treated as no match.
        try {
            Iterator iterator = ((List) this.productDetailsList).iterator();
            while (iterator.hasNext()) {
                ProductDetails next = (ProductDetails) iterator.next();
                if (Intrinsics.areEqual(next.productId, productId)) {
                    productDetails = next;
                }
            }
        } catch (Exception e) {
            Logger2.logException(e);
        }
        // With no matching details an error event is posted instead of launching, its text chosen
        // from the last stored response code. Code 0 means setup succeeded but the product was not
        // among the loaded details, so it shares the unavailable text.
        if (productDetails == null) {
            Exception warning = new Warning("Code: " + this.responseCode + ", message: " + this.debugMessage);
            Logger2.logWarning(warning);
            int i = this.responseCode;
            // -2 maps to the outdated-service text, -1 and 12 to the disconnected text, 6 to the
            // internal-error text, and anything else to the raw debugMessage.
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
        if (Intrinsics.areEqual(productDetails.productType, "subs")) {
            ArrayList subscriptionOfferDetails = productDetails.subscriptionOfferDetails;
            if (subscriptionOfferDetails != null) {
                SubscriptionOfferDetails firstOffer = (SubscriptionOfferDetails) CollectionsKt.firstOrNull(subscriptionOfferDetails);
                if (firstOffer != null) {
                    offerToken = firstOffer.offerToken;
                }
            }
        }
        this.isBillingFlowLaunched = true;
        // A BillingRetryTask runs 1,200,000 ms (20 minutes) later on the main thread; the flag set
        // just before makes later BILLING_UNAVAILABLE setup results post an error event.
        new Handler(Looper.getMainLooper()).postDelayed(new BillingRetryTask(this, 1), 1200000L);
        ParamsBuilder paramsBuilder = new ParamsBuilder(10, false);
        paramsBuilder.productDetails = productDetails;
        // A one-time offer token is set first; a subscription offer token, when found, overrides
        // it below.
        if (productDetails.getOneTimePurchaseOfferDetails() != null) {
            productDetails.getOneTimePurchaseOfferDetails().getClass();
            String oneTimeOfferToken = productDetails.getOneTimePurchaseOfferDetails().offerToken;
            if (oneTimeOfferToken != null) {
                paramsBuilder.offerToken = oneTimeOfferToken;
            }
        }
        if (offerToken != null) {
            // An empty subscription offer token throws here instead of reaching the billing
            // client.
            if (TextUtils.isEmpty(offerToken)) {
                throw new IllegalArgumentException("offerToken can not be empty");
            }
            paramsBuilder.offerToken = offerToken;
        }
        zzbe.zzc((ProductDetails) paramsBuilder.productDetails, "ProductDetails is required for constructing ProductDetailsParams.");
        // Products with subscription offers must carry an offer token by this point.
        if (((ProductDetails) paramsBuilder.productDetails).subscriptionOfferDetails != null) {
            zzbe.zzc((String) paramsBuilder.offerToken, "offerToken is required for constructing ProductDetailsParams for subscriptions.");
        }
        List paramsList = DateParser.of(new ProductDetailsParams(paramsBuilder));
        ArrayList productDetailsParamsList = new ArrayList<>(paramsList);
        boolean empty = productDetailsParamsList.isEmpty();
        if (empty) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        }
        productDetailsParamsList.forEach(new ProductDetailsParamsValidator());
        BillingFlowParams billingFlowParams = new BillingFlowParams();
        billingFlowParams.hasPackageName = !empty && !((ProductDetailsParams) productDetailsParamsList.get(0)).productDetails.getPackageName().isEmpty();
        boolean hasOldPurchase = !TextUtils.isEmpty(null) || !TextUtils.isEmpty(null);
        boolean noExternalTransactionId = TextUtils.isEmpty(null);
        if (hasOldPurchase && !noExternalTransactionId) {
            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
        }
        billingFlowParams.subscriptionUpdateParams = new UpdateParams((byte) 0, 15);
        billingFlowParams.extraParams = new ArrayList<>();
        billingFlowParams.productDetailsParamsList = zzco.zzk(productDetailsParamsList);
        this.billingClient.launchBillingFlow(fragmentActivity, billingFlowParams);
    }

    public final void onServiceDisconnected() {
        Logger2.log("onBillingServiceDisconnected");
        this.isConnected = false;
        // The reconnect runs after reconnectDelayMillis on the main looper, not immediately.
        new Handler(Looper.getMainLooper()).postDelayed(new BillingRetryTask(this, 0), this.reconnectDelayMillis);
    }

    public final void onBillingSetupFinished(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Logger2.log("onBillingSetupFinished with code " + billingResult.responseCode + " and message: " + billingResult.debugMessage);
        // Any setup result, including a failure, resets the delay to 1000 ms and marks the client
        // connected; the code is stored for launchBillingFlow's error text.
        this.reconnectDelayMillis = 1000L;
        this.isConnected = true;
        this.responseCode = billingResult.responseCode;
        this.debugMessage = billingResult.debugMessage;
        int i = this.responseCode;
        if (i == 0) {
            Logger2.log("queryProductDetails");
            // Product details are loaded on the IO dispatcher only when setup returned 0.
            CoroutineBuilders.launch(AbstractParamSpec.createCoroutineScope(this.ioDispatcher), null, null, new BillingRepository$queryProductDetails$1(this, null), 3);
        } else if (i != 3) {
            Logger2.log(this.debugMessage);
        } else {
            Logger2.log(this.debugMessage);
            // BILLING_UNAVAILABLE is reported to the UI only if a purchase flow was already
            // started; otherwise it is just logged.
            if (this.isBillingFlowLaunched) {
                getBus().post(new BillingEvent(new Exception(this.context.getString(R.string.BillingServiceUnavailable))));
            }
        }
    }

    public final void onPurchasesUpdated2(BillingResult billingResult, List<Purchase> list) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        int responseCode2 = billingResult.responseCode;
        // SERVICE_DISCONNECTED reconnects at once rather than through the delayed retry used by
        // onServiceDisconnected.
        if (responseCode2 != -1) {
            if (responseCode2 != 0) {
                // A cancelled purchase is only logged; no event is posted.
                if (responseCode2 == 1) {
                    Logger2.log("onPurchasesUpdated() - user cancelled the purchase flow - skipping");
                } else if (responseCode2 != 2) {
                    if (responseCode2 != 3) {
                        if (responseCode2 != 7) {
                            if (responseCode2 != 12) {
                                Logger2.logWithArgs("onPurchasesUpdated() got unknown resultCode: %s, debugMessage: %s", Integer.valueOf(responseCode2), billingResult.debugMessage);
                            } else {
                                Logger2.log("onPurchasesUpdated(): NETWORK_ERROR");
                            }
                        } else {
                            Logger2.log("onPurchasesUpdated.ITEM_ALREADY_OWNED: %s", billingResult.debugMessage);
                            Logger2.log("queryPurchases");
                            // An already-owned item triggers a fresh purchase query on the IO
                            // dispatcher.
                            CoroutineBuilders.launch(AbstractParamSpec.createCoroutineScope(this.ioDispatcher), null, null, new BillingRepository$queryPurchases$1(this, null), 3);
                        }
                    } else {
                        Logger2.log("onPurchasesUpdated(): BILLING_UNAVAILABLE");
                    }
                } else {
                    Logger2.log("onPurchasesUpdated() - SERVICE_UNAVAILABLE");
                }
            } else {
                new JsonConverter().serialize(list);
                // A successful result can still carry a null list; then nothing is processed.
                if (list != null) {
                    CoroutineBuilders.launch(AbstractParamSpec.createCoroutineScope(this.ioDispatcher), null, null, new BillingRepository$processPurchases$1(list, this, null), 3);
                }
            }
        } else {
            Logger2.log("onPurchasesUpdated: SERVICE_DISCONNECTED");
            connectToPlayBillingService();
        }
    }
}
