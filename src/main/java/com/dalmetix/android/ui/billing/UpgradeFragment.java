/*
 * Runs the subscription upgrade screen, with three buy buttons, one for each product id. onCreate
 * connects a BillingManager that holds a reference back to this fragment. It also subscribes a
 * ResultObserver to cached prices loaded through SubscriptionPricesFunction. A click launches the
 * billing flow for the chosen product. Progress, errors and purchases arrive as sticky
 * BillingEvents, and a purchase posts a sticky FinishUpdateEvent, which UpgradeActivity handles by
 * finishing. onDestroy ends the billing connection if it is ready.
 */
package com.dalmetix.android.ui.billing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmetix.android.R;
import com.dalmetix.android.http.exception.ApiId637Exception;
import com.dalmetix.android.ui.billing.billing.BillingManager;
import com.dalmetix.android.ui.billing.billing.SavedProductDetails;
import com.dalmetix.android.ui.billing.event.BillingEvent;
import com.dalmetix.android.ui.billing.event.FinishUpdateEvent;
import com.dalmetix.android.widget.BuyButton;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.Flowable;

import unnamed.AndroidSchedulers;
import unnamed.AppComponentHolder;
import com.android.billingclient.api.BillingClient;
import unnamed.DialogHelper2;
import unnamed.EventBus;
import unnamed.EventBusFragment;
import unnamed.JsonConverter;
import unnamed.LoadingDialog;
import unnamed.Logger2;
import unnamed.ProgressDialogFragment;
import unnamed.Result2;
import unnamed.ResultObserver;
import unnamed.BackgroundSchedulers;
import org.greenrobot.eventbus.Subscribe;
import unnamed.CountryRepository;

public class UpgradeFragment extends EventBusFragment {
    /**
     * Set in onCreate and read by SubscriptionPricesFunction to parse the cached price JSON.
     */
    public JsonConverter gson;

    @BindView(R.id.fr_upgr_btn_1_year)
    BuyButton buy1year;
    @BindView(R.id.fr_upgr_btn_2_year)
    BuyButton buy2years;
    @BindView(R.id.fr_upgr_btn_3_year)
    BuyButton buy3years;

    /**
     * Created in onCreate; onDestroy reads its client, so onCreate must have run first.
     */
    public BillingManager billingClient;

    /**
     * A null or empty list leaves the buttons unchanged, and unknown ids are ignored. The number
     * passed to formatPrice matches the year count, for example 2 for g_pbp_1_2. Only the 2-year
     * and 3-year buttons also get the full price. The bound button fields must be set before this
     * is called.
     */
    public final void updatePrices(List<SavedProductDetails> products) {
        if (products == null || products.isEmpty()) {
            return;
        }
        // A later entry with the same id overwrites the prices that an earlier entry set.
        for (SavedProductDetails productDetails : products) {
            switch (productDetails.getProductId()) {
                case "g_pbp_1_1":
                    // 1 year subscription
                    buy1year.setYearlyPrice(productDetails.formatPrice(requireContext(), 1));
                    break;
                case "g_pbp_1_2":
                    // 2 year subscription
                    buy2years.setYearlyPrice(productDetails.formatPrice(requireContext(), 2));
                    buy2years.setFullPrice(productDetails.getFormattedPrice());
                    break;
                case "g_pbp_1_3":
                    // 3 year subscription
                    buy3years.setYearlyPrice(productDetails.formatPrice(requireContext(), 3));
                    buy3years.setFullPrice(productDetails.getFormattedPrice());
                    break;
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gson = (JsonConverter) AppComponentHolder.component().jsonConverterProvider.get();
        billingClient = new BillingManager(requireActivity());
        billingClient.upgradeFragment = this;
        billingClient.connectToPlayBillingService();
        // Subscribed on BackgroundSchedulers.io, so the repository read and the JSON parse run off
        // the calling thread.
        Flowable result = CountryRepository.load().b(new SubscriptionPricesFunction(this))
                .subscribeOn(BackgroundSchedulers.io).observeOn(AndroidSchedulers.a());
        ResultObserver observer = new ResultObserver(this, getContext(), 13);
        result.subscribe(observer);
        addDisposable(observer);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_upgrade, container, false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        BillingManager billingManager = this.billingClient;
        Logger2.debug("billingClient endConnection");
        // endConnection is called only when the client reports that it is ready.
        BillingClient client = billingManager.billingClient;
        if (client.isReady()) {
            client.endConnection();
        }
    }

    @OnClick
    public void onUpgradeClick(View view) {
        String productId;
        // Maps the clicked button's id to the same product ids that updatePrices matches on; any
        // other view throws.
        switch (view.getId()) {
            case R.id.fr_upgr_btn_1_year:
                productId = "g_pbp_1_1";
                break;
            case R.id.fr_upgr_btn_2_year:
                productId = "g_pbp_1_2";
                break;
            case R.id.fr_upgr_btn_3_year:
                productId = "g_pbp_1_3";
                break;
            default:
                throw new RuntimeException("unknown productId");
        }

        // Any failure while launching the flow is logged and its message shown as a short toast,
        // instead of escaping the click handler.
        try {
            billingClient.launchBillingFlow(requireActivity(), productId);
        } catch (Exception e) {
            Logger2.error(e);
            Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(BillingEvent event) {
        // Removed first, so the same sticky event is not delivered again on a later registration.
        EventBus.getDefault().removeStickyEvent(event);
        if (event.loading) {
            FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
            CharSequence loadingText = getContext().getText(R.string.Loading);
            // The tag check keeps repeated loading events from stacking a second progress dialog.
            if (fragmentManager.findFragmentByTag("tagDialogProgress") == null) {
                String message = loadingText.toString();
                ProgressDialogFragment dialogProgress = new ProgressDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("keyMessage", message);
                dialogProgress.setArguments(bundle);
                dialogProgress.showAllowingStateLoss(fragmentManager, "tagDialogProgress");
            }
        } else {
            // Any event that is not loading hides the progress dialog, error and success events
            // included.
            new LoadingDialog(this).hide();
        }

        if (event.hasError()) {
            // failed
            Throwable t = (Throwable) event.error;
            // An ApiId637Exception shows only its message; other throwables go to the generic
            // throwable dialog.
            if (t instanceof ApiId637Exception) {
                new DialogHelper2(getContext(), 2).showErrorDialog(t.getMessage(), null);
            } else {
                new DialogHelper2(getContext(), 2).showThrowableDialog(t, null);
            }
        } else if (event.purchase != null) {
            // success
            EventBus.getDefault().postSticky(new FinishUpdateEvent());
        }
    }
}
