/*
 * Decodes compact text encodings into integer and decimal series. Each decoder maps every
 * character to its position in a fixed alphabet string and folds digit groups into integers.
 * fromBase36Digits reverses its list in place, so the first digit read is the most significant.
 * parseDigits feeds decodeSeries and decodeTimestamps, which accumulate its values onto a starting
 * point, while decodeGroups splits a string at a separator and passes each segment, with its own
 * starting value, to decodeValues, which reads base-40 runs. All methods are static and share no
 * state.
 */
package api;

import java.util.ArrayList;
import java.util.Collections;

public class PolylineCodec {

    /**
     * Run-length decoding. The first character is a decimal value, and each later decimal digit
     * starts a new run. The letters and symbols between digits form a base-36 repeat count for the
     * current value. Example: "3bc" reads 'b' as 1 and 'c' as 2, giving 1*36+2 = 38 copies of 3.
     * An empty string throws at charAt(0), and a non-digit first character throws
     * NumberFormatException.
     */
    public static ArrayList<Integer> decodeCounts(String countsString) {
        ArrayList<Integer> counts = new ArrayList<>();
        ArrayList<Integer> b36Counts = new ArrayList<>();
        int currentCount = Integer.parseInt(String.valueOf(countsString.charAt(0)));

        for (int i = 1; i < countsString.length(); i++) {
            char ch = countsString.charAt(i);

            if (Character.isDigit(ch)) {
                int q = fromBase36Digits(b36Counts);
                repeatInto(q, currentCount, counts);
                b36Counts.clear();
                currentCount = Integer.parseInt(String.valueOf(ch));
            } else {
                String decodeChars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ~!@#$%^&*_+|:<>?-=.,/";
                int decoded = decodeChars.indexOf(ch);
                // Positions 40 and above fold back by 40, so position 40 and 'a' (position 0) both
                // give digit 0.
                if (decoded < 40) {
                    b36Counts.add(decoded);
                } else {
                    decoded -= 40;
                    b36Counts.add(decoded);
                }
                // A count that runs to the end of the string has no following digit to flush it,
                // so it is flushed here.
                if (i == countsString.length() - 1) {
                    int q = fromBase36Digits(b36Counts);
                    repeatInto(q, currentCount, counts);
                }
            }
        }
        return counts;
    }

    /**
     * Reverses the list in place, then weights element i by 36^i, so the caller's list is read
     * most significant first: [1, 2] gives 1*36 + 2 = 38. Callers clear or drop the list
     * afterwards because it is left reversed.
     */
    private static int fromBase36Digits(ArrayList<Integer> digits) {
        Collections.reverse(digits);
        int digit = 0;
        for (int i = 0; i < digits.size(); i++) {
            digit += (int) Math.pow(36, i) * digits.get(i);
        }
        return digit;
    }

    private static void repeatInto(int q, int currentCount, ArrayList<Integer> counts) {
        for (int i = 0; i < q; i++) {
            counts.add(currentCount);
        }
    }

    /**
     * Each output i is output i-1 plus (v_i - v_0) / 100000, where v are the base-36 parsed
     * values. Example: values [5, 7, 8] with start 10.0 give 10.0, 10.00002, 10.00005. With zero
     * or one parsed value, only the starting point is returned. Each result is also printed to
     * standard output.
     */
    public static ArrayList<Double> decodeSeries(String lat, double startingPoint) {
        ArrayList<Integer> granular = parseDigits(lat, 36);
        ArrayList<Double> doubles = scaleToDoubles(toRelativeOffsets(granular));
        ArrayList<Double> abLatitudes = new ArrayList<>();
        abLatitudes.add(startingPoint);
        System.out.println(abLatitudes.get(0));
        for (int i = 1; i < doubles.size(); i++) {
            abLatitudes.add(abLatitudes.get(i - 1) + doubles.get(i));
            System.out.println(abLatitudes.get(i));
        }
        return abLatitudes;
    }

    /**
     * A character whose alphabet position is below radix is a continuation digit. A character at
     * radix or above ends the value and adds position minus radix as its last digit. Digits are
     * always combined in base 36, whatever radix is. Example with radix 36: "1B" gives digits 1
     * and 37-36 = 1, so the value 37. Trailing digits with no terminator are dropped, and a
     * character outside the alphabet has position -1, so it counts as a continuation digit.
     */
    public static ArrayList<Integer> parseDigits(String encodedSet, int radix) {
        ArrayList<Integer> points = new ArrayList<>();
        ArrayList<Integer> currentPointEncodedLatDigits = new ArrayList<>();
        String decodeChars = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ~!@#$%^&*_+|:<>?-=.,/";
        for (int i = 0; i < encodedSet.length(); i++) {
            char ch = encodedSet.charAt(i);
            int decoded = decodeChars.indexOf(ch);
            if (decoded < radix) {
                currentPointEncodedLatDigits.add(decoded);
            } else {
                currentPointEncodedLatDigits.add(decoded - radix);
                int q = fromBase36Digits(currentPointEncodedLatDigits);
                points.add(q);
                currentPointEncodedLatDigits.clear();
            }
        }
        return points;
    }

    /**
     * Subtracts the first element from each one; a list of zero or one elements is returned as the
     * same object, unchanged.
     */
    private static ArrayList<Integer> toRelativeOffsets(ArrayList<Integer> encodedLatDigits) {
        ArrayList<Integer> relativeOffsets = new ArrayList<>();
        if (encodedLatDigits.size() > 1) {
            for (int i = 0; i < encodedLatDigits.size(); i++) {
                relativeOffsets.add(encodedLatDigits.get(i) - encodedLatDigits.get(0));
            }
            return relativeOffsets;
        }
        return encodedLatDigits;
    }

    private static ArrayList<Double> scaleToDoubles(ArrayList<Integer> encodedLatNums) {
        ArrayList<Double> abLatitudes = new ArrayList<>();
        for (int i = 0; i < encodedLatNums.size(); i++) {
            abLatitudes.add(encodedLatNums.get(i) / 100000.0);
        }
        return abLatitudes;
    }

    /**
     * Segment i is decoded with startingValues.get(i), so startingValues needs at least as many
     * entries as there are segments; otherwise IndexOutOfBoundsException is thrown.
     */
    static ArrayList<ArrayList<Double>> decodeGroups(String polylineAbValues, ArrayList<Double> startingValues) {
        ArrayList<ArrayList<Double>> decodedGroups = new ArrayList<>();
        ArrayList<String> encodedValDiffs = splitSegments(polylineAbValues);
        for (int i = 0; i < encodedValDiffs.size(); i++) {
            decodedGroups.add(decodeValues(encodedValDiffs.get(i), startingValues.get(i)));
        }
        return decodedGroups;
    }

    /**
     * Pivots are the separator positions with -1 prepended, and each segment lies between two
     * consecutive pivots. For A S B S C, where S is the separator, the result is [A, B]. Text
     * after the last separator is not returned, and a string with no separator yields an empty
     * list.
     */
    private static ArrayList<String> splitSegments(String encodedAbValDiffs) {
        ArrayList<Integer> pivots = new ArrayList<>();
        ArrayList<String> splitSegments = new ArrayList<>();
        char splitChar = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ~!@#$%^&*_+|:<>?-=.,/".charAt(81);
        for (int i = 0; i < encodedAbValDiffs.length(); i++) {
            char c = encodedAbValDiffs.charAt(i);
            if (c == splitChar) {
                pivots.add(i);
            }
        }
        pivots.add(0, -1);
        for (int i = 0; i < pivots.size() - 1; i++) {
            splitSegments.add(encodedAbValDiffs.substring(pivots.get(i) + 1, pivots.get((i + 1))));
        }
        return splitSegments;
    }

    /**
     * Each run is read in base 40, most significant first, after its offset is removed. Values
     * become differences from the first value, are accumulated onto startingTimeMillis as int
     * millionths, and are scaled back. Example: positions [41, 5, 3] form runs [1, 5] and [3],
     * giving values 45 and 3 and differences 0 and -42. Starting at 1.5, this gives 1500000 and
     * 1499958, so [1.5, 1.499958]. Positions after the last terminator are ignored, and a segment
     * with no terminator throws IndexOutOfBoundsException.
     */
    private static ArrayList<Double> decodeValues(String segment, double startingTimeMillis) {
        ArrayList<Integer> decodedVals = new ArrayList<>();
        ArrayList<Integer> pivots = new ArrayList<>();
        ArrayList<Double> absoluteVals = new ArrayList<>();
        String decodeChars = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ~!@#$%^&*_+|:<>?-=.,/";
        for (int i = 0; i < segment.length(); i++) {
            char ch = segment.charAt(i);
            int decoded = decodeChars.indexOf(ch);
            decodedVals.add(decoded);
        }
        // A digit below 40 ends a value; the digits before it carry an offset of 40
        for (int i = 0; i < decodedVals.size(); i++) {
            if (decodedVals.get(i) < 40) {
                pivots.add(i);
            }
        }
        pivots.add(0, -1);
        // Differences between pivots are run lengths: terminators at 1 and 2 give pivots [-1, 1,
        // 2] and lengths [2, 1].
        ArrayList<Integer> valDiffs = toDiffs(pivots);
        ArrayList<ArrayList<Integer>> valGroups = new ArrayList<>();
        for (int i = 0, start = 0; i < valDiffs.size(); i++) {
            int end = valDiffs.get(i) + start;
            ArrayList<Integer> group = new ArrayList<>(decodedVals.subList(start, end));
            for (int b = 0; b < group.size() - 1; b++) {
                group.set(b, group.get(b) - 40);
            }
            valGroups.add(group);
            start = end;
        }
        for (int i = 0; i < valGroups.size(); i++) {
            absoluteVals.add(0.0);
        }
        for (int i = 0; i < valGroups.size(); i++) {
            ArrayList<Integer> tr = valGroups.get(i);
            double ab = 0.0;
            for (int b = 0; b < tr.size(); b++) {
                ab += tr.get(b) * Math.pow(40, ((tr.size() - b) - 1));
            }
            absoluteVals.set(i, ab);
        }
        double firstVal = absoluteVals.get(0);
        for (int i = 0; i < absoluteVals.size(); i++) {
            absoluteVals.set(i, absoluteVals.get(i) - firstVal);
        }
        ArrayList<Integer> absoluteValsAdded = new ArrayList<>();
        // One extra zero slot is allocated and removed after accumulation, so the result has one
        // entry per value. The int cast truncates toward zero, and products beyond the int range
        // are clamped.
        for (int i = 0; i < absoluteVals.size() + 1; i++) {
            if (i == 0) {
                absoluteValsAdded.add((int) (startingTimeMillis * 1000000));
            } else {
                absoluteValsAdded.add(0);
            }
        }
        for (int i = 1; i < absoluteVals.size(); i++) {
            int acc = absoluteValsAdded.get(i-1);
            // The compound assignment narrows the double sum back to int, dropping any fraction.
            acc += absoluteVals.get(i);
            absoluteValsAdded.set(i, acc);
        }
        absoluteValsAdded.remove(absoluteValsAdded.size()-1);
        ArrayList<Double> decodedValues = new ArrayList<>();
        for (int i = 0; i < absoluteValsAdded.size(); i++) {
            decodedValues.add(absoluteValsAdded.get(i)/1000000.0d);
        }
        return decodedValues;
    }

    /**
     * Consecutive differences; a list of zero or one elements is returned as the same object.
     */
    private static ArrayList<Integer> toDiffs(ArrayList<Integer> arrayList) {
        ArrayList<Integer> diffs = new ArrayList<>();

        if (arrayList.size() > 1) {
            for (int i = 1; i <= arrayList.size() - 1; i++) {
                diffs.add(arrayList.get(i) - arrayList.get(i - 1));
            }
            return diffs;
        }

        return arrayList;
    }

    /**
     * The first result is origin as parsed by DateUtils.parseMillisUtc, and each later one adds
     * the next parsed base-36 value times 1000 to the previous result. Example: parsed values [x,
     * 5, 10] give origin, origin+5000, origin+15000.
     */
    public static ArrayList<Long> decodeTimestamps(String encodedDigits, String origin) {
        ArrayList<Integer> digits = parseDigits(encodedDigits, 36);
        ArrayList<Long> abTimestamps = new ArrayList<>();
        abTimestamps.add(DateUtils.parseMillisUtc(origin));
        for (int i = 1; i < digits.size(); i++) {
            abTimestamps.add(abTimestamps.get(i - 1) + (digits.get(i) * 1000));
        }
        return abTimestamps;
    }

}
