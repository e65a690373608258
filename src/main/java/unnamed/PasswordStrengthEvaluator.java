/*
 * Scores a trimmed password. The method sets the length and character-class flags itself, then
 * takes the overall strength from a zxcvbn score mapped onto the scanner's strength enum. Callers
 * read the public fields after evaluate returns.
 */
package unnamed;

import com.dalmetix.android.helper.PasswordScanner;
import com.nulabinc.zxcvbn.Strength;

public final class PasswordStrengthEvaluator {

    public boolean isLongEnough;
    public boolean hasLowercase;
    public boolean hasUppercase;
    public boolean hasSymbols;
    public boolean hasDigits;
    public PasswordScanner.Strength strength;

    public final void evaluate(String password) {
        String input = password.trim();
        int len = input.length();
        // Every field is reset first, so results from a previous call never carry over.
        this.hasLowercase = false;
        this.hasUppercase = false;
        this.hasSymbols = false;
        this.hasDigits = false;
        this.isLongEnough = false;
        this.strength = PasswordScanner.Strength.VERY_WEAK;

        if (len >= 8) {
            this.isLongEnough = true;
        }

        // Empty input keeps VERY_WEAK with all flags false and skips the estimator.
        if (len == 0) {
            return;
        }

        int lowerCount = 0;
        int upperCount = 0;
        int symbolCount = 0;
        int digitCount = 0;

        for (int i = 0; i < len; i++) {
            char c = input.charAt(i);
            if (c >= 'a' && c <= 'z') {
                lowerCount++;
            } else if (c >= 'A' && c <= 'Z') {
                upperCount++;
            } else if (c >= '0' && c <= '9') {
                digitCount++;
            } else {
                // Anything outside ASCII letters and digits counts as a symbol, including accented
                // letters and inner spaces.
                symbolCount++;
            }
        }

        this.hasLowercase = lowerCount > 0;
        this.hasUppercase = upperCount > 0;
        this.hasSymbols = symbolCount > 0;
        this.hasDigits = digitCount > 0;

        // zxcvbn's estimate (matching, guesses and the 0 to 4 score) gives the strength.
        Strength result = new StrengthEstimator().analyze(input);

        this.strength = PasswordScanner.Strength.valueOf(result.getScore());
    }
}
