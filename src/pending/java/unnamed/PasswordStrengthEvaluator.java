package unnamed;

import com.dalmetix.android.helper.PasswordScanner;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

/**
 * Tracks which character classes a password contains and maps its estimated guess count to a
 * strength level.
 */
public final class PasswordStrengthEvaluator {

    public boolean isLongEnough;
    public boolean hasLowercase;
    public boolean hasUppercase;
    public boolean hasSymbols;
    public boolean hasDigits;
    public PasswordScanner.Strength strength;

    /**
     * Every field is reset before the early return, so no result from an earlier call survives
     * into this one.
     */
    public final void evaluate(String password) {
        // Leading and trailing whitespace counts neither toward the length nor as symbols.
        String input = password.trim();
        int len = input.length();
        this.hasLowercase = false;
        this.hasUppercase = false;
        this.hasSymbols = false;
        this.hasDigits = false;
        this.isLongEnough = false;
        this.strength = PasswordScanner.Strength.VERY_WEAK;

        if (len >= 8) {
            this.isLongEnough = true;
        }

        // A blank or whitespace-only password stops here with every flag false and strength
        // VERY_WEAK.
        if (len == 0) {
            return;
        }

        int lowerCount = 0;
        int upperCount = 0;
        int symbolCount = 0;
        int digitCount = 0;

        // Anything outside ASCII a-z, A-Z and 0-9 counts as a symbol, including inner spaces and
        // non-ASCII letters.
        for (int i = 0; i < len; i++) {
            char c = input.charAt(i);
            if (c >= 'a' && c <= 'z') {
                lowerCount++;
            } else if (c >= 'A' && c <= 'Z') {
                upperCount++;
            } else if (c >= '0' && c <= '9') {
                digitCount++;
            } else {
                symbolCount++;
            }
        }

        this.hasLowercase = lowerCount > 0;
        this.hasUppercase = upperCount > 0;
        this.hasSymbols = symbolCount > 0;
        this.hasDigits = digitCount > 0;

        List<PasswordMatch> emptyMatches = Collections.emptyList();
        MatchSearcher matchSearcher = new MatchSearcher(emptyMatches);
        List<PasswordMatch> matches = matchSearcher.findMatches(input);

        ScoringResult result = ZxcvbnScorer.computeResult(input, matches);

        double guesses = result.guesses;

        // The BigDecimal constructor throws NumberFormatException if guesses is NaN or infinite.
        BigDecimal bd = new BigDecimal(guesses);
        // Dividing by 1/36 multiplies by 36, so 1000 guesses gives 36000; the result keeps the
        // dividend's scale.
        BigDecimal divisor = new BigDecimal(0.027777777777777776);
        BigDecimal guessesPerSecond = bd
                .divide(divisor, RoundingMode.HALF_DOWN);
        double scaledGuesses = guessesPerSecond.doubleValue();

        // Bucket the guess count into a score from 0 to 4
        int score;
        // Each threshold is raised by 5, so 1000 to 1004.99 guesses still score 0 and 1005 scores
        // 1.
        double delta = 5;

        if (guesses < 1000.0 + delta) {
            score = 0;
        } else if (guesses < 1.0E6 + delta) {
            score = 1;
        } else if (guesses < 1.0E8 + delta) {
            score = 2;
        } else if (guesses < 1.0E10 + delta) {
            score = 3;
        } else {
            score = 4;
        }

        // The score is written back to the result so the strength lookup below reads it from
        // there.
        result.score = score;

        // The feedback below is evaluated but its results are not kept
        List<PasswordMatch> seqList = result.sequence;
        int feedback = PasswordAnalysisConstants.feedbackCode;
        if (seqList.isEmpty()) {
            feedback = PasswordAnalysisConstants.feedbackCode;
        } else if (score > 2) {
            feedback = PasswordAnalysisConstants.feedbackCode;
        } else {
            // On equal token lengths the earlier match is kept.
            PasswordMatch longestMatch = seqList.get(0);
            int size = seqList.size();
            if (size > 1) {
                List<PasswordMatch> subList = seqList.subList(1, seqList.size() - 1);
                for (PasswordMatch candidate : subList) {
                    if (candidate.token.length() > longestMatch.token.length()) {
                        longestMatch = candidate;
                    }
                }
            }
            int sizeAfterSubList = seqList.size();
            boolean singleMatch = sizeAfterSubList == 1;

            switch (longestMatch.pattern) {
                case Dictionary:
                    String dictionaryName = longestMatch.dictionaryName;
                    boolean isRankedPasswords = "passwords".equals(dictionaryName);
                    boolean reversed = longestMatch.reversed;
                    boolean l33t = longestMatch.l33t;

                    if (isRankedPasswords) {
                        if (!singleMatch || l33t || reversed) {
                            double rank = longestMatch.rank;
                            int cmp = rank < 4.0d ? -1 : rank == 4.0d ? 0 : 1;
                        }
                    } else if (!"english_wikipedia".equals(dictionaryName)) {
                        Arrays.asList("surnames", "male_names", "female_names").contains(dictionaryName);
                    }

                    ArrayList<String> msgList = new ArrayList<>();
                    msgList.add("feedback.extra.suggestions.addAnotherWord");

                    Pattern jPattern = PatternRegistry.startUpperPattern;
                    String token = longestMatch.token;
                    if (jPattern.matcher(token).find()) {
                        msgList.add("feedback.dictionary.suggestions.capitalization");
                    } else {
                        Pattern lPattern = PatternRegistry.allUpperPattern;
                        // The all-uppercase hint is added only when lower-casing would change the
                        // token.
                        if (lPattern.matcher(token).find() && !token.toLowerCase().equals(token)) {
                            msgList.add("feedback.dictionary.suggestions.allUppercase");
                        }
                    }

                    // The reversed hint is given only for tokens of four or more characters.
                    if (reversed && token.length() >= 4) {
                        msgList.add("feedback.dictionary.suggestions.reversed");
                    }
                    if (l33t) {
                        msgList.add("feedback.dictionary.suggestions.l33t");
                    }

                    feedback = PasswordAnalysisConstants.feedbackCode;
                    String[] suggestions = msgList.toArray(new String[0]);
                    break;

                case Spatial:
                    feedback = PasswordAnalysisConstants.feedbackCode;
                    break;

                case Repeat:
                    feedback = PasswordAnalysisConstants.feedbackCode;
                    // A repeat match without a base throws NullPointerException here.
                    Objects.requireNonNull(longestMatch.repeatBase);
                    break;

                case Sequence:
                    feedback = PasswordAnalysisConstants.feedbackCode;
                    break;

                case Regex:
                    feedback = PasswordAnalysisConstants.feedbackCode;
                    String resType = longestMatch.regexName;
                    boolean isRecentYear = "recent_year".equals(resType);
                    break;

                case Date:
                    feedback = PasswordAnalysisConstants.feedbackCode;
                    break;

                default:
                    feedback = PasswordAnalysisConstants.feedbackCode;
                    break;
            }
        }

        // Only the empty-input return skips this, leaving VERY_WEAK.
        this.strength = PasswordScanner.Strength.valueOf(result.score);
    }
}
