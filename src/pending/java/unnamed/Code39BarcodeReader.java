package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ChecksumException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultMetadataType;

import java.util.Arrays;
import java.util.Map;

public final class Code39BarcodeReader extends BarcodeRowReader {
    public static final int[] CHARACTER_ENCODINGS = {};
    public final int[] counters;
    public final boolean usingCheckDigit;
    public final StringBuilder result;

    public Code39BarcodeReader(boolean usingCheckDigit) {
        this.usingCheckDigit = usingCheckDigit;
        this.result = new StringBuilder(20);
        this.counters = new int[9];
    }

    public static int toNarrowPattern(int[] counters) {
        int length = counters.length;
        int index = 0;
        int maxNarrowCounter = 0;
        while (true) {
            int minCounter = Integer.MAX_VALUE;
            for (int counter : counters) {
                if (counter < minCounter && counter > maxNarrowCounter) {
                    minCounter = counter;
                }
            }
            int wideCounters = 0;
            int pattern = 0;
            int totalWideWidth = 0;
            for (int i = 0; i < length; i++) {
                int counter = counters[i];
                if (counter > minCounter) {
                    pattern |= 1 << ((length - 1) - i);
                    wideCounters++;
                    totalWideWidth += counter;
                }
            }
            if (wideCounters == 3) {
                // No single wide element may take half of the total wide width
                for (; index < length && wideCounters > 0; index++) {
                    int counter = counters[index];
                    if (counter > minCounter) {
                        wideCounters--;
                        if (counter * 2 >= totalWideWidth) {
                            return -1;
                        }
                    }
                }
                return pattern;
            }
            if (wideCounters <= 3) {
                return -1;
            }
            maxNarrowCounter = minCounter;
        }
    }

    @Override
    public final DecodeResult decodeRow(int rowNumber, BitRow row, Map hints) throws ChecksumException, NotFoundException {
        int[] counters = this.counters;
        Arrays.fill(counters, 0);
        StringBuilder result = this.result;
        result.setLength(0);
        int width = row.size;
        int rowOffset = row.nextSet(0);
        int patternLength = counters.length;
        int patternStart = rowOffset;
        boolean isWhite = false;
        int counterPosition = 0;
        // Look for the start pattern (148 is the '*' guard character)
        for (; rowOffset < width; rowOffset++) {
            if (row.get(rowOffset) != isWhite) {
                counters[counterPosition]++;
            } else {
                if (counterPosition == patternLength - 1) {
                    if (toNarrowPattern(counters) == 148 && row.isRangeUnset(Math.max(0, patternStart - (rowOffset - patternStart) / 2), patternStart)) {
                        int[] start = {patternStart, rowOffset};
                        int nextStart = row.nextSet(start[1]);
                        int end = row.size;
                        while (true) {
                            recordPattern(nextStart, row, counters);
                            int pattern = toNarrowPattern(counters);
                            if (pattern < 0) {
                                throw NotFoundException.getNotFoundInstance();
                            }
                            int index = 0;
                            char decodedChar;
                            while (true) {
                                if (index >= 43) {
                                    if (pattern != 148) {
                                        throw NotFoundException.getNotFoundInstance();
                                    }
                                    decodedChar = '*';
                                    break;
                                }
                                if (CHARACTER_ENCODINGS[index] == pattern) {
                                    decodedChar = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%".charAt(index);
                                    break;
                                }
                                index++;
                            }
                            result.append(decodedChar);
                            int patternEnd = nextStart;
                            for (int i = 0; i < counters.length; i++) {
                                patternEnd += counters[i];
                            }
                            int followingStart = row.nextSet(patternEnd);
                            if (decodedChar == '*') {
                                // Drop the stop character
                                result.setLength(result.length() - 1);
                                int patternSize = 0;
                                for (int counter : counters) {
                                    patternSize += counter;
                                }
                                if (followingStart != end && (followingStart - nextStart - patternSize) * 2 < patternSize) {
                                    throw NotFoundException.getNotFoundInstance();
                                }
                                if (this.usingCheckDigit) {
                                    int max = result.length() - 1;
                                    int total = 0;
                                    for (int i = 0; i < max; i++) {
                                        total += "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%".indexOf(result.charAt(i));
                                    }
                                    if (result.charAt(max) != "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%".charAt(total % 43)) {
                                        throw ChecksumException.getChecksumInstance();
                                    }
                                    result.setLength(max);
                                }
                                if (result.length() == 0) {
                                    throw NotFoundException.getNotFoundInstance();
                                }
                                String text = result.toString();
                                float left = (start[1] + start[0]) / 2.0F;
                                float y = rowNumber;
                                BarcodePoint[] points = {new BarcodePoint(left, y), new BarcodePoint(patternSize / 2.0F + nextStart, y)};
                                BarcodeFormat format = BarcodeFormat.CODE_39;
                                DecodeResult decodeResult = new DecodeResult(text, null, points, format);
                                decodeResult.putMetadata(ResultMetadataType.SYMBOLOGY_IDENTIFIER, "");
                                return decodeResult;
                            }
                            nextStart = followingStart;
                        }
                    }
                    patternStart += counters[0] + counters[1];
                    int last = counterPosition - 1;
                    System.arraycopy(counters, 2, counters, 0, last);
                    counters[last] = 0;
                    counters[counterPosition] = 0;
                    counterPosition--;
                } else {
                    counterPosition++;
                }
                counters[counterPosition] = 1;
                isWhite ^= true;
            }
        }
        throw NotFoundException.getNotFoundInstance();
    }
}
