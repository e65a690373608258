/*
 * Turns the settings repository into a cached list of subscription prices for UpgradeFragment. It
 * reads one stored setting, parses its JSON value with the fragment's converter and wraps the list
 * in a Result2. A missing or blank setting yields EmptyFlowable.INSTANCE instead of a result. A
 * DataException from the repository becomes an error result instead of being thrown.
 */
package com.dalmetix.android.ui.billing;

import com.google.gson.reflect.TypeToken;
import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.beans.Settings;
import com.dalmetix.android.ui.billing.billing.SavedProductDetails;

import java.lang.reflect.Type;
import java.util.List;

import unnamed.CountryRepository;
import unnamed.EmptyFlowable;
import unnamed.ItemClickListener;
import unnamed.Result2;
import unnamed.StringUtils;

public final class SubscriptionPricesFunction implements ItemClickListener {
    /**
     * Kept so that apply can reach the fragment's JSON converter when the repository is emitted.
     */
    public final UpgradeFragment fragment;

    public SubscriptionPricesFunction(UpgradeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object apply(Object arg) {
        CountryRepository deliveryRepository = (CountryRepository) arg;
        UpgradeFragment upgradeFragment = fragment;
        Result2 result;
        try {
            Settings settings = deliveryRepository.getSetting("subscription_level_prices_v5");
            if (settings == null) {
                // no cached value
                int code = Result2.bufferSize;
                return EmptyFlowable.INSTANCE;
            }
            String value = settings.getValue();
            if (StringUtils.isNullOrEmpty(value)) {
                // empty value
                int code = Result2.bufferSize;
                return EmptyFlowable.INSTANCE;
            }
            // The anonymous TypeToken subclass keeps the generic element type, so the list entries
            // are parsed as SavedProductDetails.
            Type type = new TypeToken<List<SavedProductDetails>>() {
            }.getType();
            List<SavedProductDetails> products = (List<SavedProductDetails>) upgradeFragment.gson.fromJson(value, type);
            result = Result2.just(products);
        } catch (DataException e) {
            result = Result2.error(e);
        }
        return result;
    }
}
