/*
 * Estimates how many guesses a matched token needs, choosing the formula by type. Type 0 scales
 * with token length, type 1 with a year's distance, and type 2 multiplies base guesses by repeats.
 * Any other value walks a graph found by name in GraphSpec.graphs.
 */
package unnamed;

public final class CostCalculator extends CostFunctionBase {
    public final int type;

    public CostCalculator(int i) {
        this.type = i;
    }

    @Override
    public final double evaluate(GridPosition gridPosition) {
        switch (this.type) {
            case 0:
                String word = gridPosition.token;
                double bruteForce = Math.pow(10.0d, (double) word.length());
                // Long tokens overflow 10^length to infinity, so the value is capped at
                // Double.MAX_VALUE.
                if (Double.isInfinite(bruteForce)) {
                    bruteForce = Double.MAX_VALUE;
                }
                // Floors apply here: "7" gives max(10, 11) = 11, while "42" gives max(100, 51) =
                // 100.
                return Math.max(bruteForce, word.length() == 1 ? 11 : 51);
            case 1:
                // The distance from 2000 is floored at 20, so year 1990 gives 365 · 20 = 7300, or
                // 29200 with a separator.
                double dateGuesses = 365.0d * Math.max(Math.abs(gridPosition.year - 2000), 20);
                return gridPosition.separator != null ? dateGuesses * 4 : dateGuesses;
            case 2:
                return gridPosition.baseGuesses * gridPosition.repeatCount;
            default:
                for (Object entry : GraphSpec.graphs) {
                    GraphSpec graphSpec = (GraphSpec) entry;
                    if (graphSpec.name.equals(gridPosition.graph)) {
                        int i = 1;
                        String word2 = gridPosition.token;
                        int length = word2.length();
                        double guesses = 0.0d;
                        // For each length L from 2 to the token length, and each turn count t up
                        // to min(turns, L − 1), this adds startingPositions · C(L − 1, t − 1) ·
                        // averageDegree^t.
                        for (int i2 = 2; i2 <= length; i2++) {
                            int i3 = i2 - 1;
                            for (int i4 = 1; i4 <= Math.min(gridPosition.turns, i3); i4++) {
                                guesses += Math.pow(graphSpec.averageDegree, i4) * (CostFunctionBase.binomial(i3, i4 - 1) * graphSpec.startingPositions);
                            }
                        }
                        if (gridPosition.shiftedCount.intValue() > 0) {
                            Integer shifted = gridPosition.shiftedCount;
                            int unshifted = word2.length() - shifted.intValue();
                            // If every character is shifted, the count doubles. Otherwise it is
                            // multiplied by the sum of C(shifted + unshifted, k) for k = 1 to the
                            // smaller of the two; 1 shifted out of 4 gives C(4, 1) = 4.
                            if (unshifted == 0) {
                                guesses *= 2.0d;
                            } else {
                                int variations = 0;
                                while (i <= Math.min(shifted.intValue(), unshifted)) {
                                    variations += CostFunctionBase.binomial(shifted.intValue() + unshifted, i);
                                    i++;
                                }
                                guesses *= variations;
                            }
                        }
                        return guesses;
                    }
                }
                throw new IllegalArgumentException("Illegal graph " + gridPosition.graph);
        }
    }
}
