/*
 * Evaluates audience filter conditions against a string or number. Each method returns a Boolean
 * match, or null when the filter is incomplete, malformed or of an unknown type. The string path
 * may compare case-insensitively and supports prefix, suffix, substring, exact, regex and list
 * matching. The numeric path parses the filter's bounds as BigDecimal and supports less-than,
 * greater-than, equal-with-tolerance and inclusive ranges. negate then flips a non-null result
 * when the filter is negated.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public abstract class FilterEvaluator {

    public Boolean booleanResult;
    public Boolean negatedBooleanResult;

    public Long longValue;

    public Long longTimestamp;

    public abstract int getFilterType();

    public abstract boolean isNegated();

    public abstract boolean hasStringValue();

    public static Boolean evaluateLong(long number,
                                       zzfo.zzd numericFilter) {
        try {
            return evaluateNumeric(new BigDecimal(number), numericFilter, 0);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static Boolean negate(Boolean b, boolean negatedValue) {
        if (b == null) {
            return null;
        }

        // Null stays null. Otherwise the result is true only when b differs from negatedValue:
        // (true, false) gives true, and (true, true) gives false.
        return b != negatedValue;
    }

    public static Boolean evaluateString(String str, zzfo.zzf stringCondition,
                                         DataSource2 dataSource2) {
        Preconditions.checkNotNull(stringCondition);
        if (str == null) {
            return null;
        }

        // Gives no result when the condition fails its presence checks, or has UNKNOWN_MATCH_TYPE.
        // An IN_LIST condition must also have a non-zero zza(), and every other type must pass
        // zzi().
        if (!stringCondition.zzj() || stringCondition.zzb()
                == zzfo.zzf.zzb.UNKNOWN_MATCH_TYPE ||
                (stringCondition.zzb() == zzfo.zzf.zzb.IN_LIST
                        ? stringCondition.zza() == 0
                        : !stringCondition.zzi())) {
            return null;
        }

        String str2;
        zzfo.zzf.zzb matchType = stringCondition.zzb();
        boolean z = stringCondition.zzg();

        // When z is false the comparison is case-insensitive. The expected value is uppercased
        // here with Locale.ENGLISH, so the device locale cannot change the casing. REGEXP and
        // IN_LIST keep it unchanged.
        if (z || matchType == zzfo.zzf.zzb.REGEXP || matchType == zzfo.zzf.zzb.IN_LIST) {
            str2 = stringCondition.zze();
        } else {
            str2 = stringCondition.zze().toUpperCase(Locale.ENGLISH);
        }

        // A zza() of 0 means no list at all, and a null list then fails the IN_LIST check below.
        List<String> arrayList = stringCondition.zza() == 0 ? null
                : stringCondition.zzf();

        if (!z && arrayList != null) {
            List<String> arrayList2 = new ArrayList<>(arrayList.size());
            for (String str3 : arrayList) {
                arrayList2.add(str3.toUpperCase(Locale.ENGLISH));
            }
            arrayList = Collections.unmodifiableList(arrayList2);
        }

        String str4 = matchType == zzfo.zzf.zzb.REGEXP ? str2 : null;

        // IN_LIST needs a non-empty list, and every other type needs an expected string. Otherwise
        // the result is null.
        if (!(matchType == zzfo.zzf.zzb.IN_LIST ? !(arrayList == null || arrayList
                .isEmpty()) : str2 != null)) {
            return null;
        }

        // REGEXP input is not uppercased, because case-insensitivity comes from the pattern flags
        // instead.
        if (!z && matchType != zzfo.zzf.zzb.REGEXP) {
            str = str.toUpperCase(Locale.ENGLISH);
        }

        switch (matchType) {
            case REGEXP:
                if (str4 == null) {
                    return null;
                }
                int flags = 0;
                if (z) {
                    flags = 0;
                } else {
                    // These are Pattern.CASE_INSENSITIVE (2) and UNICODE_CASE (64), which make the
                    // regex ignore case beyond ASCII as well.
                    flags |= 2 | 64;
                }

                try {
                    // matches() requires the whole input to match, not just part of it.
                    return Boolean.valueOf(Pattern.compile(str4, flags).matcher(str).matches());
                } catch (PatternSyntaxException e) {
                    // A bad pattern is logged and treated as no result, rather than as a
                    // non-match.
                    dataSource2.warningLog.log(
                            "Invalid regular expression in REGEXP audience filter. expression", str4);
                    return null;
                }

            case BEGINS_WITH:
                // For example, when case-insensitive, "ab" against input "AbC" compares "ABC" with
                // "AB" and gives true.
                return Boolean.valueOf(str.startsWith(str2));
            case ENDS_WITH:
                return Boolean.valueOf(str.endsWith(str2));
            case PARTIAL:
                return Boolean.valueOf(str.contains(str2));
            case EXACT:
                return Boolean.valueOf(str.equals(str2));
            case IN_LIST:
                // List entries were uppercased above when case-insensitive, so a membership test
                // on the uppercased input ignores case.
                return arrayList == null ? null : Boolean.valueOf(arrayList.contains(str));
            default:
                return null;
        }
    }

    public static Boolean evaluateNumeric(BigDecimal bigDecimal,
                                          zzfo.zzd numericFilter,
                                          double epsilon) {
        BigDecimal bigDecimal2;
        BigDecimal bigDecimal3;
        BigDecimal bigDecimal4;
        boolean z = true;
        Preconditions.checkNotNull(numericFilter);
        // Missing type information, a missing bound, or a bound that is not numeric each give
        // null, not false.
        if (!numericFilter.zzh() || numericFilter.zza()
                == zzfo.zzd.zzb.UNKNOWN_COMPARISON_TYPE) {
            return null;
        }
        if (numericFilter.zza() == zzfo.zzd.zzb.BETWEEN) {
            if (!numericFilter.zzl() || !numericFilter.zzk()) {
                return null;
            }
        } else if (!numericFilter.zzi()) {
            return null;
        }

        zzfo.zzd.zzb compareType = numericFilter.zza();
        if (numericFilter.zza() == zzfo.zzd.zzb.BETWEEN) {
            if (!NumberChecks.isNumeric(numericFilter.zzf())
                    || !NumberChecks.isNumeric(numericFilter.zze())) {
                return null;
            }

            try {
                // zzf() is used as the lower bound and zze() as the upper bound.
                bigDecimal2 = new BigDecimal(numericFilter.zzf());
                bigDecimal3 = new BigDecimal(numericFilter.zze());
                bigDecimal4 = null;
            } catch (NumberFormatException e) {
                return null;
            }
        } else {
            if (!NumberChecks.isNumeric(numericFilter.zzd())) {
                return null;
            }

            try {
                bigDecimal4 = new BigDecimal(numericFilter.zzd());
                bigDecimal2 = null;
                bigDecimal3 = null;
            } catch (NumberFormatException e2) {
                return null;
            }
        }

        if (compareType == zzfo.zzd.zzb.BETWEEN) {
            if (bigDecimal2 == null) {
                return null;
            }
        } else if (bigDecimal4 == null) {
            return null;
        }

        switch (compareType) {
            case LESS_THAN:
                if (bigDecimal4 == null) {
                    return null;
                }
                if (bigDecimal.compareTo(bigDecimal4) >= 0) {
                    z = false;
                }
                return Boolean.valueOf(z);
            case GREATER_THAN:
                if (bigDecimal4 == null) {
                    return null;
                }
                if (bigDecimal.compareTo(bigDecimal4) <= 0) {
                    z = false;
                }
                return Boolean.valueOf(z);
            case EQUAL:
                if (bigDecimal4 == null) {
                    return null;
                }
                // With a tolerance, the match interval is open and twice epsilon wide on each
                // side. Target 10 with epsilon 0.5 accepts only values strictly between 9 and 11,
                // so 9 itself gives false. evaluateLong passes 0, so it uses the exact branch.
                if (epsilon != 0) {
                    if (bigDecimal.compareTo(bigDecimal4.subtract(new BigDecimal(epsilon)
                            .multiply(new BigDecimal(2)))) <= 0 ||
                            bigDecimal.compareTo(bigDecimal4.add(new BigDecimal(epsilon).multiply(new BigDecimal(2)))) >= 0) {
                        z = false;
                    }
                    return Boolean.valueOf(z);
                }
                // compareTo ignores scale, so 1.0 and 1.00 count as equal.
                return Boolean.valueOf(bigDecimal.compareTo(bigDecimal4) == 0);
            case BETWEEN:
                if (bigDecimal2 == null) {
                    return null;
                }

                // Both bounds are inclusive, so 5 between 5 and 10 gives true.
                if (bigDecimal.compareTo(bigDecimal2) < 0 ||
                        bigDecimal.compareTo(bigDecimal3) > 0
                ) {
                    z = false;
                }
                return Boolean.valueOf(z);
            default:
                return null;
        }
    }
}
