/*
 * Holds one product's saved price data, with a Gson name on each field so it can be stored as JSON
 * and read back. Two getters expose the id and the display price, and formatPrice builds a
 * per-period price text from the micro amount. equals, hashCode and toString compare and print all
 * four fields the way a value type does.
 */
package com.dalmetix.android.ui.billing.billing;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import com.dalmetix.android.R;

import java.text.NumberFormat;
import java.util.Currency;

import unnamed.Intrinsics;
import unnamed.MessageFormatter;
import unnamed.PathUtils;
import com.google.gson.annotations.SerializedName;
import unnamed.VectorPathHelper;

@StabilityInferred(parameters = 1)
public final class SavedProductDetails {

    @SerializedName("currency")
    private final String currency;

    /**
     * The store-formatted price; it is the only field the constructor does not null-check, and
     * equals and hashCode allow it to be null.
     */
    @SerializedName("formattedPrice")
    private final String formattedPrice;

    /**
     * Price in millionths of the currency unit, for example 4,990,000 for 4.99.
     */
    @SerializedName("priceAmountMicros")
    private final long priceAmountMicros;

    @SerializedName("productId")
    private final String productId;

    public SavedProductDetails(String productId, long priceAmountMicros, String currency, String formattedPrice) {
        Intrinsics.checkNotNullParameter(productId, "productId");
        Intrinsics.checkNotNullParameter(currency, "currency");
        this.productId = productId;
        this.priceAmountMicros = priceAmountMicros;
        this.currency = currency;
        this.formattedPrice = formattedPrice;
    }

    public final String getFormattedPrice() {
        return this.formattedPrice;
    }

    public final String getProductId() {
        return this.productId;
    }

    /**
     * Divides the micro amount by 1,000,000 and then by divideOn, formats the result in the stored
     * currency using the device locale's currency style, and appends the payment_1yr string. For
     * example, 59,990,000 micros with divideOn 12 gives 59.99 / 12 ≈ 4.999, which prints as 5.00
     * in a two-digit currency. The math uses float, divideOn 0 gives an infinite value rather than
     * an exception, and an unknown currency code makes Currency.getInstance throw
     * IllegalArgumentException.
     */
    public final String formatPrice(Context context, int divideOn) {
        Intrinsics.checkNotNullParameter(context, "context");
        NumberFormat currencyInstance = NumberFormat.getCurrencyInstance();
        currencyInstance.setCurrency(Currency.getInstance(this.currency));
        return PathUtils.concatStrings(currencyInstance.format((this.priceAmountMicros / 1000000.0f) / divideOn), context.getString(R.string.payment_1yr));
    }

    @Override
    public final int hashCode() {
        // Folds in the four fields with factor 31, so equal objects hash equally; a null
        // formattedPrice adds 0.
        int hashCode = this.productId.hashCode() * 31;
        long priceAmountMicros = this.priceAmountMicros;
        // The long micro amount is reduced to an int by xoring its high and low halves, the same
        // way Long.hashCode does.
        int hashString = VectorPathHelper.hashString((((int) (priceAmountMicros ^ (priceAmountMicros >>> 32))) + hashCode) * 31, 31, this.currency);
        String formattedPrice = this.formattedPrice;
        return hashString + (formattedPrice == null ? 0 : formattedPrice.hashCode());
    }

    @Override
    public final String toString() {
        String productId = this.productId;
        long priceAmountMicros = this.priceAmountMicros;
        String currency = this.currency;
        String formattedPrice = this.formattedPrice;
        StringBuilder builder = new StringBuilder("SavedProductDetails(productId=");
        builder.append(productId);
        builder.append(", priceAmountMicros=");
        builder.append(priceAmountMicros);
        MessageFormatter.appendFields(builder, ", currency=", currency, ", formattedPrice=", formattedPrice);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares all four fields, the same set that hashCode uses.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SavedProductDetails)) {
            return false;
        }
        SavedProductDetails savedProductDetails = (SavedProductDetails) obj;
        if (!Intrinsics.areEqual(this.productId, savedProductDetails.productId)) {
            return false;
        }
        if (this.priceAmountMicros != savedProductDetails.priceAmountMicros) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currency, savedProductDetails.currency)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.formattedPrice, savedProductDetails.formattedPrice)) {
            return false;
        }
        return true;
    }
}
