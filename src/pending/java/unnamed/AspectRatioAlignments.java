package unnamed;

import com.caverock.androidsvg.PreserveAspectRatio;

import java.util.HashMap;

public abstract class AspectRatioAlignments {
    /**
     * Keys are case-sensitive preserveAspectRatio tokens, and unknown tokens map to null. Capacity
     * 10 rounds up to 16 buckets with threshold 12, so the ten entries never trigger a resize.
     */
    public static final HashMap ALIGNMENTS = new HashMap(10);

    static {
        ALIGNMENTS.put("none", PreserveAspectRatio.Alignment.none);
        ALIGNMENTS.put("xMinYMin", PreserveAspectRatio.Alignment.xMinYMin);
        ALIGNMENTS.put("xMidYMin", PreserveAspectRatio.Alignment.xMidYMin);
        ALIGNMENTS.put("xMaxYMin", PreserveAspectRatio.Alignment.xMaxYMin);
        ALIGNMENTS.put("xMinYMid", PreserveAspectRatio.Alignment.xMinYMid);
        ALIGNMENTS.put("xMidYMid", PreserveAspectRatio.Alignment.xMidYMid);
        ALIGNMENTS.put("xMaxYMid", PreserveAspectRatio.Alignment.xMaxYMid);
        ALIGNMENTS.put("xMinYMax", PreserveAspectRatio.Alignment.xMinYMax);
        ALIGNMENTS.put("xMidYMax", PreserveAspectRatio.Alignment.xMidYMax);
        ALIGNMENTS.put("xMaxYMax", PreserveAspectRatio.Alignment.xMaxYMax);
    }
}
