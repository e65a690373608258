package unnamed;
import com.google.zxing.oned.OneDReader;

public abstract class FinderPatternBalancer extends OneDReader
{
    public final int buggalo[] = new int[4];
    public final int anotherBuggalo[] = new int[8];
    public final float third[] = new float[4];
    public final float fourth[] = new float[4];
    /**
     * Both arrays are half the length of anotherBuggalo, so each holds 4 entries.
     */
    public final int fifth[] = new int[anotherBuggalo.length / 2];
    public final int supplemental[] = new int[anotherBuggalo.length / 2];

    /**
     * The count with the smallest error is decremented, and the earliest index wins ties. The
     * errors array must be at least as long as the counts array.
     */
    public static void decrementMin(int counts[], float errors[])
    {
        float minError = errors[0];
        int minIndex = 0;
        for(int k = 1; k < counts.length; k++)
        {
            float error = errors[k];
            if(error < minError)
            {
                minIndex = k;
                minError = error;
            }
        }

        counts[minIndex]--;
    }

    /**
     * The count with the largest error is incremented, and the earliest index wins ties.
     */
    public static void incrementMax(int counts[], float errors[])
    {
        float maxError = errors[0];
        int maxIndex = 0;
        for(int k = 1; k < counts.length; k++)
        {
            float error = errors[k];
            if(error > maxError)
            {
                maxIndex = k;
                maxError = error;
            }
        }

        counts[maxIndex]++;
    }

    public static boolean isFinderRatio(int counts[])
    {
        boolean flag = false;
        int firstTwoSum = counts[0] + counts[1];
        // share of the first two counts in the total must lie in the accepted range
        float ratio = (float)firstTwoSum / (counts[2] + firstTwoSum + counts[3]);
        // For example, {4,4,1,1} gives 8/10 = 0.8 and passes, while {3,4,1,1} gives 7/9 ≈ 0.78 and
        // fails. An all-zero total gives NaN, which fails both bounds.
        if(ratio >= 0.7916667F && ratio <= 0.89285713F)
        {
            int min = Integer.MAX_VALUE;
            int max = Integer.MIN_VALUE;
            for(int count : counts)
            {
                if(count > max)
                {
                    max = count;
                }
                if(count < min)
                {
                    min = count;
                }
            }
            // The largest count must be under ten times the smallest. A zero count fails whenever
            // no count is negative.
            if(max < min * 10)
                flag = true;
        }
        return flag;
    }
}
