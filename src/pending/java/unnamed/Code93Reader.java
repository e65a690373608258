package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultMetadataType;

import java.util.Arrays;
import java.util.Map;

public final class Code93Reader extends LinearBarcodeReader {
    public static final char[] ALPHABET = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%abcd*".toCharArray();
    public static final int[] CHARACTER_ENCODINGS = new int[]{
            0x114, 0x148, 0x144, 0x142, 0x128, 0x124, 0x122, 0x150, 0x112, 0x10A,
            0x1A8, 0x1A4, 0x1A2, 0x194, 0x192, 0x18A, 0x168, 0x164, 0x162, 0x134,
            0x11A, 0x158, 0x14C, 0x146, 0x12C, 0x116, 0x1B4, 0x1B2, 0x1AC, 0x1A6,
            0x196, 0x19A, 0x16C, 0x166, 0x136, 0x13A,
            0x12E, 0x1D4, 0x1D2, 0x1CA, 0x16E, 0x176, 0x1AE,
            0x126, 0x1DA, 0x1D6, 0x132, 0x15E
    };
    public static final int ASTERISK_PATTERN = CHARACTER_ENCODINGS[47];
    public final StringBuilder result = new StringBuilder(20);
    public final int[] counters = new int[6];

    public static void checkChecksum(CharSequence text, int checkDigitIndex, int maxWeight) throws ChecksumException {
        int total = 0;
        int weight = 1;
        for (int k = checkDigitIndex - 1; k >= 0; --k) {
            total += "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%abcd*".indexOf(text.charAt(k)) * weight;
            if (++weight > maxWeight) {
                weight = 1;
            }
        }
        if (text.charAt(checkDigitIndex) != ALPHABET[total % 47]) {
            throw ChecksumException.getChecksumInstance();
        }
    }

    public static int patternFromCounts(int[] counters) {
        int result = 0;
        int total = 0;
        for (int counter : counters) {
            total += counter;
        }
        int len = counters.length;
        for (int idx = 0; idx < len; idx++) {
            int ratio = Math.round(9.0F * counters[idx] / total);
            if (ratio < 1 || ratio > 4) {
                return -1;
            }
            if ((idx & 0x1) == 0) {
                for (int j = 0; j < ratio; j++) {
                    result = result << 1 | 0x1;
                }
            } else {
                result <<= ratio;
            }
        }
        return result;
    }

    private int[] findAsteriskPattern(BitRow row) throws NotFoundException {
        int width = row.size;
        int rowOffset = row.nextSet(0);
        int[] counters = this.counters;
        Arrays.fill(counters, 0);
        int patternLength = counters.length;
        int patternStart = rowOffset;
        boolean isWhite = false;
        int counterPosition = 0;
        for (int i = rowOffset; i < width; i++) {
            if (row.get(i) != isWhite) {
                counters[counterPosition]++;
            } else {
                if (counterPosition == patternLength - 1) {
                    if (patternFromCounts(counters) == ASTERISK_PATTERN) {
                        return new int[]{patternStart, i};
                    }
                    // Slide the window forward by one bar/space pair
                    patternStart += counters[0] + counters[1];
                    System.arraycopy(counters, 2, counters, 0, counterPosition - 1);
                    counters[counterPosition - 1] = 0;
                    counters[counterPosition] = 0;
                    counterPosition--;
                } else {
                    counterPosition++;
                }
                counters[counterPosition] = 1;
                isWhite = !isWhite;
            }
        }
        throw NotFoundException.getNotFoundInstance();
    }

    @Override
    public final DecodeResult decodeRow(int rowNumber, BitRow row, Map hints) throws ChecksumException, FormatException, NotFoundException {
        int[] start = findAsteriskPattern(row);
        int nextStart = row.nextSet(start[1]);
        int end = row.size;

        int[] counters = this.counters;
        Arrays.fill(counters, 0);

        StringBuilder result = this.result;
        result.setLength(0);
        char decodedChar_char;
        int lastStart;
        do {
            LinearBarcodeReader.recordPattern(nextStart, row, counters);
            int pattern = patternFromCounts(counters);
            if (pattern < 0) {
                throw NotFoundException.getNotFoundInstance();
            }
            int decodedChar = -1;
            for (int i = 0; i < CHARACTER_ENCODINGS.length; i++) {
                if (CHARACTER_ENCODINGS[i] == pattern) {
                    decodedChar = i;
                    break;
                }
            }
            if (decodedChar < 0) {
                throw NotFoundException.getNotFoundInstance();
            }
            decodedChar_char = ALPHABET[decodedChar];
            result.append(decodedChar_char);
            lastStart = nextStart;

            for (int counter : counters) {
                nextStart += counter;
            }

            nextStart = row.nextSet(nextStart);
        } while (decodedChar_char != '*');
        result.deleteCharAt(result.length() - 1);
        int lastPatternSize = 0;

        for (int counter : counters) {
            lastPatternSize += counter;
        }

        if (nextStart != end && row.get(nextStart)) {
            if (result.length() < 2) {
                throw NotFoundException.getNotFoundInstance();
            } else {
                int lengthx = result.length();
                checkChecksum(result, lengthx - 2, 20);
                checkChecksum(result, lengthx - 1, 15);
                result.setLength(result.length() - 2);
                int encodedLength = result.length();
                StringBuilder resultString = new StringBuilder(encodedLength);
                int tmp1 = 0;

                // Expand the a-d shift pairs into full ASCII characters
                while (tmp1 < encodedLength) {
                    char tmp2 = result.charAt(tmp1);
                    if (tmp2 >= 'a' && tmp2 <= 'd') {
                        if (tmp1 >= encodedLength - 1) {
                            throw FormatException.getFormatInstance();
                        }

                        char nextChar = result.charAt(tmp1 + 1);
                        switch (tmp2) {
                            case 'a':
                                if (nextChar >= 'A' && nextChar <= 'Z') {
                                    tmp2 = (char) (nextChar - 64);
                                    break;
                                } else {
                                    throw FormatException.getFormatInstance();
                                }
                            case 'b':
                                if (nextChar >= 'A' && nextChar <= 'E') {
                                    tmp2 = (char) (nextChar - 38);
                                } else if (nextChar >= 'F' && nextChar <= 'J') {
                                    tmp2 = (char) (nextChar - 11);
                                } else if (nextChar >= 'K' && nextChar <= 'O') {
                                    tmp2 = (char) (nextChar + 16);
                                } else if (nextChar >= 'P' && nextChar <= 'T') {
                                    tmp2 = (char) (nextChar + 43);
                                } else if (nextChar == 'U') {
                                    tmp2 = '\u0000';
                                } else if (nextChar == 'V') {
                                    tmp2 = '@';
                                } else if (nextChar == 'W') {
                                    tmp2 = '`';
                                } else {
                                    if (nextChar < 'X' || nextChar > 'Z') {
                                        throw FormatException.getFormatInstance();
                                    }

                                    tmp2 = 127;
                                }
                                break;
                            case 'c':
                                if (nextChar >= 'A' && nextChar <= 'O') {
                                    tmp2 = (char) (nextChar - 32);
                                } else if (nextChar == 'Z') {
                                    tmp2 = ':';
                                } else {
                                    throw FormatException.getFormatInstance();
                                }
                                break;
                            case 'd':
                                if (nextChar >= 'A' && nextChar <= 'Z') {
                                    tmp2 = (char) (nextChar + 32);
                                } else {
                                    throw FormatException.getFormatInstance();
                                }
                                break;
                            default:
                                tmp2 = 0;
                        }

                        resultString.append(tmp2);
                        ++tmp1;
                    } else {
                        resultString.append(tmp2);
                    }
                    ++tmp1;
                }

                String resultString_string = resultString.toString();
                float left = (start[1] + start[0]) / 2.0F;
                float right = lastPatternSize / 2.0F + lastStart;
                float y = (float) rowNumber;

                BarcodePoint[] resultPointCallback = new BarcodePoint[]{
                        new BarcodePoint(left, y),
                        new BarcodePoint(right, y)
                };

                DecodeResult decodeResult = new DecodeResult(resultString_string, null, resultPointCallback, BarcodeFormat.CODE_93);
                decodeResult.putMetadata(ResultMetadataType.SYMBOLOGY_IDENTIFIER, "");
                return decodeResult;
            }
        } else {
            throw NotFoundException.getNotFoundInstance();
        }
    }
}
