/*
 * Turns Play Billing ProductDetails into SavedProductDetails and publishes them by replacing a
 * volatile reference, so readers see the old list or the new one whole. One-time products use
 * their offer price, and subscriptions use the last pricing phase of their first offer.
 */
package unnamed;

import com.android.billingclient.api.ProductDetails;
import com.dalmetix.android.ui.billing.billing.SavedProductDetails;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The prices of the products last loaded from the store, in the form the upgrade screen shows
 * (SavedProductDetails).
 */
public final class SavedProductDetailsList {
    public volatile List<SavedProductDetails> items = Collections.emptyList();

    public void update(List<?> productDetailsList) {
        List<SavedProductDetails> saved = new ArrayList<>();
        // Each element must be a ProductDetails, or the cast throws ClassCastException and items
        // keeps its previous list.
        for (Object o : productDetailsList) {
            ProductDetails details = (ProductDetails) o;
            ProductDetails.OneTimePurchaseOfferDetails oneTime = details.getOneTimePurchaseOfferDetails();
            if (oneTime != null) {
                saved.add(new SavedProductDetails(details.getProductId(), oneTime.getPriceAmountMicros(), oneTime.getPriceCurrencyCode(), oneTime.getFormattedPrice()));
                continue;
            }
            List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
            // A product with neither a one-time offer nor any subscription offer, or with no
            // pricing phases, is left out.
            if (offers != null && !offers.isEmpty()) {
                List<ProductDetails.PricingPhase> phases = offers.get(0).getPricingPhases().getPricingPhaseList();
                if (!phases.isEmpty()) {
                    // The last phase is the regular price, after any introductory ones.
                    ProductDetails.PricingPhase phase = phases.get(phases.size() - 1);
                    saved.add(new SavedProductDetails(details.getProductId(), phase.getPriceAmountMicros(), phase.getPriceCurrencyCode(), phase.getFormattedPrice()));
                }
            }
        }
        this.items = saved;
    }
}
