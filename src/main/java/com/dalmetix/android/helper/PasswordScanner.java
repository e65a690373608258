/*
 * Scans a password for character classes and a strength rating, and keeps the results in this
 * object's fields for callers to read. Each scan call resets every flag and trims the input. It
 * then sets hasMinLength from the trimmed length and counts lowercase, uppercase, digit and other
 * characters. Last, it asks StrengthEstimator for a score and maps that score to a Strength
 * constant through SCORE_MAP. Results stay until the next scan or reset. The public fields are
 * shared mutable state with no synchronization.
 */
package com.dalmetix.android.helper;

import android.util.SparseArray;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.dalmetix.android.R;

import unnamed.StrengthEstimator;
import com.google.gson.annotations.SerializedName;

public class PasswordScanner {

    /**
     * True only for scores 0 and 1; a null strength gives false.
     */
    public static boolean isWeak(Strength strength) {
        return strength == Strength.VERY_WEAK || strength == Strength.WEAK;
    }

    public enum Strength {
        @SerializedName("VERY_WEAK") VERY_WEAK(0, R.string.VeryWeak, R.color.very_weak), @SerializedName("WEAK") WEAK(1, R.string.Weak, R.color.weak), @SerializedName("GOOD") GOOD(2, R.string.Good, R.color.good), @SerializedName("STRONG") STRONG(3, R.string.Strong, R.color.strong), @SerializedName("VERY_STRONG") VERY_STRONG(4, R.string.VeryStrong, R.color.very_strong);

        /**
         * Filled once in the static block below, keyed by each constant's score from 0 to 4.
         */
        public static final SparseArray<Strength> SCORE_MAP = new SparseArray<>();

        static {
            final Strength[] values = values();
            for (Strength value : values) {
                SCORE_MAP.put(value.getScore(), value);
            }
        }

        /**
         * A score with no matching constant returns null, because SparseArray.get returns null for
         * a missing key.
         */
        public static Strength valueOf(final int score) {
            return SCORE_MAP.get(score);
        }

        private final int score;
        private final int stringId;
        private final int colorRes;

        Strength(final int score, @StringRes final int stringId, @ColorRes final int colorRes) {
            this.score = score;
            this.stringId = stringId;
            this.colorRes = colorRes;
        }

        public int getColorRes() {
            return this.colorRes;
        }

        /**
         * Returns 4 whichever constant it is called on.
         */
        public int getMaxScore() {
            return VERY_STRONG.score;
        }

        public int getScore() {
            return this.score;
        }

        public int getStringId() {
            return this.stringId;
        }
    }

    public final void reset() {
        this.hasLowercase = false;
        this.hasUppercase = false;
        this.hasSymbol = false;
        this.hasDigit = false;
        this.hasMinLength = false;
        this.strength = Strength.VERY_WEAK;
    }

    public boolean hasUppercase;
    public boolean hasDigit;
    public boolean hasLowercase;
    public boolean hasMinLength;
    public Strength strength;
    public boolean hasSymbol;

    public Strength getStrength() {
        return strength;
    }

    public boolean getHasUppercase() {
        return this.hasUppercase;
    }

    public boolean getHasDigit() {
        return this.hasDigit;
    }

    public boolean getHasLowercase() {
        return this.hasLowercase;
    }

    public boolean getHasMinLength() {
        return this.hasMinLength;
    }

    public boolean getHasSymbol() {
        return this.hasSymbol;
    }

    public void scan(@NonNull final String password) {
        final String pass = password.trim();
        final int passLen = pass.length();
        this.reset();
        // This check runs before the empty return, so an empty string leaves every flag false and
        // strength VERY_WEAK after reset.
        if (passLen >= 8) {
            this.hasMinLength = true;
        }
        if (passLen == 0) {
            return;
        }
        int lowCaseCount = 0;
        int upCaseCount = 0;
        int symbolCount = 0;
        int digitCount = 0;
        for (int i = 0; i < passLen; i++) {
            final char c = pass.charAt(i);
            // Only ASCII letters and digits are sorted by class. Inner spaces, accented letters
            // and every other character count as symbols. For example, Ab1! sets all four flags,
            // while hasMinLength stays false at length 4.
            if (c >= 'a' && c <= 'z') {
                lowCaseCount++;
            } else if (c >= 'A' && c <= 'Z') {
                upCaseCount++;
            } else if (c >= '0' && c <= '9') {
                digitCount++;
            } else {
                symbolCount++;
            }
        }
        this.hasLowercase = lowCaseCount > 0;
        this.hasUppercase = upCaseCount > 0;
        this.hasSymbol = symbolCount > 0;
        this.hasDigit = digitCount > 0;
        this.strength = Strength.valueOf(new StrengthEstimator().analyze(pass).getScore());
    }
}
