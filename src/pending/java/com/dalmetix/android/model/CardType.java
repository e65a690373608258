package com.dalmetix.android.model;

import android.content.res.Resources;

import com.dalmetix.android.R;

import java.util.regex.Pattern;

/**
 * Payment card brands: the name shown and stored for a card, its picture, and the number prefixes
 * that tell the brand. OTHER stands for any card no prefix matches.
 */
public enum CardType {
    VISA(R.string.Visa, R.drawable.ic_card_visa, "^4"),
    MASTERCARD(R.string.MasterCard, R.drawable.ic_card_mastercard, "^(5[1-5]|2[2-7])"),
    AMERICAN_EXPRESS(R.string.AmericanExpress, R.drawable.ic_card_amex, "^3[47]"),
    DISCOVER(R.string.Discover, R.drawable.ic_card_discover, "^6(011|5)"),
    DINERS_CLUB(R.string.DinersClub, R.drawable.ic_card_diners, "^3(0[0-5]|[68])"),
    JCB(R.string.Jcb, R.drawable.ic_card_jcb, "^35"),
    OTHER(R.string.OtherCard, R.drawable.ic_card_other, null);

    private final int nameRes;
    private final int imageRes;
    private final Pattern prefix;

    CardType(int nameRes, int imageRes, String prefix) {
        this.nameRes = nameRes;
        this.imageRes = imageRes;
        this.prefix = prefix == null ? null : Pattern.compile(prefix);
    }

    public int getNameRes() {
        return nameRes;
    }

    public int getImageRes() {
        return imageRes;
    }

    /** The brand whose shown name is the given one; OTHER when none is. */
    public static CardType findCardTypeByName(Resources resources, String name) {
        for (CardType cardType : values()) {
            if (resources.getString(cardType.nameRes).equalsIgnoreCase(name)) {
                return cardType;
            }
        }
        return OTHER;
    }

    /** The brand the number's first digits tell; OTHER when none does. */
    public static CardType findCardTypeByNumber(String number) {
        String digits = number == null ? "" : number.replaceAll("\\D", "");
        for (CardType cardType : values()) {
            if (cardType.prefix != null && cardType.prefix.matcher(digits).find()) {
                return cardType;
            }
        }
        return OTHER;
    }

    /** The number's digits in the brand's groups: 4-6-5 for American Express, fours otherwise. */
    public String formatForViewing(String number) {
        String digits = number == null ? "" : number.replaceAll("\\D", "");
        int[] groups = this == AMERICAN_EXPRESS ? new int[]{4, 6, 5} : new int[]{4, 4, 4, 4, 4};
        StringBuilder formatted = new StringBuilder();
        int start = 0;
        for (int i = 0; start < digits.length(); i++) {
            int end = Math.min(digits.length(), start + (i < groups.length ? groups[i] : 4));
            if (formatted.length() > 0) {
                formatted.append(' ');
            }
            formatted.append(digits, start, end);
            start = end;
        }
        return formatted.toString();
    }
}
