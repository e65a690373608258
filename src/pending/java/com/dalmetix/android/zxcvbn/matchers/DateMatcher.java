/*
 * Finds substrings of a password that read as calendar dates and reports each as a Match with day,
 * month and year. match makes two sliding-window passes. One cuts runs of 4 to 8 digits into three
 * numbers at the positions in splitPositions, and the other reads 6 to 10 character tokens with
 * two equal separators. Each triple goes through toDate, which rejects impossible values and picks
 * the year, with toDayMonth ordering the other two and expandYear widening two-digit years.
 * Matches lying inside another match are dropped before finalizeMatches.
 */
package com.dalmetix.android.zxcvbn.matchers;

import android.annotation.SuppressLint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.DateConstants;
import unnamed.Match;
import unnamed.MatchFactory;
import unnamed.PatternMatcher;

public class DateMatcher extends PatternMatcher {

    /**
     * Plain holder for the day and month toDayMonth settles on; DateWithYear adds the year toDate
     * returns.
     */
    public static class DayMonth {
        public final int day;
        public final int month;

        public DayMonth(int day, int month) {
            this.day = day;
            this.month = month;
        }
    }
    public static class DateWithYear extends DayMonth{
        public final int year;

        public DateWithYear(int day, int month, int year) {
            super(day, month);
            this.year = year;
        }
    }

    /**
     * Anchored at both ends, so one non-digit anywhere rejects the token.
     */
    public final Pattern digitsPattern = Pattern.compile("^\\d{4,8}$");
    /**
     * Groups 1, 3 and 4 are the numbers and group 2 the separator; the backreference to group 2
     * makes both separators equal, so 1/2/1990 matches but 1/2-1990 does not.
     */
    public final Pattern separatedDatePattern = Pattern.compile("^(\\d{1,4})([\\s/\\\\_.-])(\\d{1,2})\\2(\\d{1,4})$");

    // split points of a digit-only token, keyed by token length
    @SuppressLint("UseSparseArrays")
    public static final Map<Integer, ArrayList<Integer[]>> splitPositions = new HashMap<>();
    static {
        // Each pair is two cut points into the token: for "1312", {1, 2} gives 1, 3, 12 and {2, 3}
        // gives 13, 1, 2.
        splitPositions.put(4, new ArrayList<Integer[]>() {{
            add(new Integer[]{1, 2});
            add(new Integer[]{2, 3});
        }});
        splitPositions.put(5, new ArrayList<Integer[]>() {{
            add(new Integer[]{1, 3});
            add(new Integer[]{2, 3});
        }});
        splitPositions.put(6, new ArrayList<Integer[]>() {{
            add(new Integer[]{1, 2});
            add(new Integer[]{2, 4});
            add(new Integer[]{4, 5});
        }});
        splitPositions.put(7, new ArrayList<Integer[]>() {{
            add(new Integer[]{1, 3});
            add(new Integer[]{2, 3});
            add(new Integer[]{4, 5});
            add(new Integer[]{4, 6});
        }});
        // Eight digits are cut only as 2+2+4 or 4+2+2.
        splitPositions.put(8, new ArrayList<Integer[]>() {{
            add(new Integer[]{2, 4});
            add(new Integer[]{4, 6});
        }});
    }

    public DateMatcher() {
    }

    @Override
    public List<Match> match(String password) {
        List<Match> matches = new ArrayList<>();
        // dates without separators
        for (int index = 0; index <= password.length() - 4; index++) {
            // length is the inclusive end index, so tokens run 4 to 8 characters and each has an
            // entry in splitPositions; the bound length < password.length() keeps substring in
            // range.
            for (int length = index + 3; length <= index + 7 && length < password.length(); length++) {
                String token = password.substring(index, length + 1);

                Matcher matcher = digitsPattern.matcher(token);
                if (!matcher.find()) {
                    continue;
                }

                List<DateWithYear> candidates = new ArrayList<>();

                List<Integer[]> pairs = splitPositions.get(token.length());
                Objects.requireNonNull(pairs);
                for (Integer[] split_pos : pairs) {
                    List<Integer> parts = new ArrayList<>();
                    try {
                        parts.add(Integer.parseInt(token.substring(0, split_pos[0])));
                        parts.add(Integer.parseInt(token.substring(split_pos[0], split_pos[1])));
                        parts.add(Integer.parseInt(token.substring(split_pos[1])));
                    } catch (NumberFormatException ignored) {
                    }
                    // For 13121990, the cuts {2, 4} give 13, 12, 1990, which toDate reads as 13
                    // December 1990, while {4, 6} give 1312, 19, 90, rejected because two values
                    // exceed 31.
                    DateWithYear candidate = toDate(parts);
                    if (candidate != null) {
                        candidates.add(candidate);
                    }
                }

                if (candidates.isEmpty()) {
                    continue;
                }

                DateWithYear best;
                best = candidates.get(0);

                // The reading whose year is nearest DateConstants.referenceYear wins; the
                // comparison is strict, so on a tie the earlier split in splitPositions stays.
                int bestDistances = distanceFromReferenceYear(candidates.get(0));
                for (DateWithYear candidate : candidates.subList(1, candidates.size())) {
                    int distances = distanceFromReferenceYear(candidate);
                    if (distances < bestDistances) {
                        bestDistances = distances;
                        best = candidate;
                    }
                }

                // The separator is empty for these tokens, and length is passed as the inclusive
                // end index.
                matches.add(MatchFactory.create(index, length, token, "", best.year, best.month, best.day));
            }
        }
        // dates with separators
        for (int index = 0; index <= password.length() - 6; index++) {
            // Tokens here run 6 to 10 characters, from forms like 1/1/19 up to 1990/12/31.
            for (int length = index + 5; length <= index + 9 && length < password.length(); length++) {
                String token = password.substring(index, length + 1);
                Matcher matcher = separatedDatePattern.matcher(token);
                if (matcher.find()) {
                    List<Integer> parts = new ArrayList<>();
                    // The regex limits each group to 1 to 4 digits and no group is optional, so
                    // each group is present and parseInt cannot overflow.
                    parts.add(Integer.parseInt(Objects.requireNonNull(matcher.group(1))));
                    parts.add(Integer.parseInt(Objects.requireNonNull(matcher.group(3))));
                    parts.add(Integer.parseInt(Objects.requireNonNull(matcher.group(4))));
                    DateWithYear date = toDate(parts);
                    if (date != null)
                        matches.add(MatchFactory.create(index, length, token, matcher.group(2), date.year, date.month, date.day));
                }
            }
        }
        // drop matches that lie inside another match
        List<Match> stripped_matches = new ArrayList<>();
        // A match is kept only when no other match's span contains it, so a shorter date found
        // inside a longer one, such as one on 1312 inside 13121990, is dropped; every pair is
        // compared.
        for (Match match : matches) {
            boolean is_submatch = false;
            for (Match other : matches) {
                if (match.equals(other)) {
                    continue;
                }
                if (other.startIndex <= match.startIndex && other.endIndex >= match.endIndex) {
                    is_submatch = true;
                    break;
                }
            }
            if (!is_submatch) {
                stripped_matches.add(match);
            }
        }
        List<Match> sorted_matches = stripped_matches;
        return finalizeMatches(sorted_matches);
    }

    /**
     * Reads the first two values as day then month, and failing that the reversed list's first
     * two; for [12, 13] that gives day 13, month 12. Returns null when neither order has a day in
     * 1 to 31 and a month in 1 to 12.
     */
    public final DayMonth toDayMonth(List<Integer> rearrangedPossibilities) {
        List<List<Integer>> possibilities = new ArrayList<>();
        possibilities.add(rearrangedPossibilities);
        ArrayList<Integer> reversedPossibilities = new ArrayList<>(rearrangedPossibilities);
        Collections.reverse(reversedPossibilities);
        possibilities.add(reversedPossibilities);

        for (List<Integer> possibility : possibilities) {
            int day = possibility.get(0);
            int month = possibility.get(1);
            if ((1 <= day && day <= 31) && (1 <= month && month <= 12))
                return new DayMonth(day, month);
        }

        return null;
    }

    public final DateWithYear toDate(List<Integer> candidate) {

        // The middle value is never taken as the year, so it must work as a day or month, 1 to 31.
        if (candidate.get(1) > 31 || candidate.get(1) <= 0) {
            return null;
        }

        int over_12 = 0;
        int over_31 = 0;
        int under_1 = 0;

        for (int integer : candidate) {
            // A value of 100 to 999 or above 2050 cannot be a day, month or year, so one such
            // value rejects the triple.
            if ((99 < integer && integer < 1000) || integer > 2050) {
                return null;
            }

            if (integer > 31) {
                over_31 += 1;
            }
            if (integer > 12) {
                over_12 += 1;
            }
            if (integer <= 0) {
                under_1 += 1;
            }
        }

        // Rejects triples with two values above 31, with all three above 12 so that none can be a
        // month, or with two values at 0 or below.
        if (over_31 >= 2 || over_12 == 3 || under_1 >= 2) {
            return null;
        }

        // The last value becomes a year with the first two as the rest, and the first value
        // becomes a year with the last two. If the first and last values are equal, the second put
        // replaces the first. Iteration follows put order.
        Map<Integer, List<Integer>> rearrangedPossibilities = new LinkedHashMap<>();
        rearrangedPossibilities.put(candidate.get(2), candidate.subList(0, 2));
        rearrangedPossibilities.put(candidate.get(0), candidate.subList(1, 3));

        for (Map.Entry<Integer, List<Integer>> entry1 : rearrangedPossibilities.entrySet()) {
            int year = entry1.getKey();
            List<Integer> rest = entry1.getValue();
            if (1000 <= year && year <= 2050) {
                // If the first or last element of the sequence is between 1000 and 2050, use it as the year.
                DayMonth dayMonth = toDayMonth(rest); // use the rest of the sequence as the day and month
                if (dayMonth != null) {
                    return new DateWithYear(dayMonth.day, dayMonth.month, year);
                } else {
                    // Once an end value looks like a four-digit year the other end is not tried,
                    // so a bad day and month here reject the whole triple; [1990, 5, 12] passes,
                    // giving 5 December 1990.
                    return null;
                }
            }
        }

        // otherwise treat the first or last element as a two-digit year

        for (Map.Entry<Integer, List<Integer>> entry2 : rearrangedPossibilities.entrySet()) {
            // Keys reaching here are at most 99, since any accepted value of 1000 or more was
            // taken as a year above; the first end whose rest forms a day and month wins.
            int key = entry2.getKey();
            List<Integer> rest = entry2.getValue();
            DayMonth dayMonth = toDayMonth(rest);
            if (dayMonth != null) {
                int year = expandYear(key);
                return new DateWithYear(dayMonth.day, dayMonth.month, year);
            }
        }

        return null;
    }

    public final int distanceFromReferenceYear(DateWithYear m) {
        // Smaller means closer; match uses it only to rank the readings of one digit token.
        return Math.abs(m.year - DateConstants.referenceYear);
    }

    /**
     * Years above 99 are kept, 51 to 99 map into the 1900s and 0 to 50 into the 2000s, so 51
     * becomes 1951 and 50 becomes 2050.
     */
    public final int expandYear(int short_year) {
        if (short_year > 99) {
            return short_year;
        } else {
            if (short_year > 50) {
                return short_year + 1900;
            } else {
                return short_year + 2000;
            }
        }
    }

}
