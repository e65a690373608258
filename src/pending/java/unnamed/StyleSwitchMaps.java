/*
 * Builds lookup tables that map enum constants from the AndroidSVG library to small case numbers,
 * one table each for line joins, line caps and aspect ratio alignments. Each table has one slot
 * per constant, indexed by ordinal, and constants listed here get numbers counting up from 1. Any
 * constant not listed keeps the default 0, so switch code reading these tables sees 0 for it.
 */
package unnamed;

import com.caverock.androidsvg.PreserveAspectRatio;
import com.caverock.androidsvg.SVG;

public abstract class StyleSwitchMaps {

    /**
     * Created in its field initializer, which runs before the static block below, so the block can
     * fill it straight away.
     */
    public static final int[] $SwitchMap$com$caverock$androidsvg$SVG$Style$LineJoin = new int[SVG.Style.LineJoin.values().length];
    public static final int[] $SwitchMap$com$caverock$androidsvg$SVG$Style$LineCap;
    public static final int[] $SwitchMap$com$caverock$androidsvg$PreserveAspectRatio$Alignment;

    static {
        try {
            // Each entry sits in its own try so that if the enum loaded at run time lacks a
            // constant, only that slot stays 0 and class initialization still succeeds.
            $SwitchMap$com$caverock$androidsvg$SVG$Style$LineJoin[SVG.Style.LineJoin.Miter.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {}
        try {
            $SwitchMap$com$caverock$androidsvg$SVG$Style$LineJoin[SVG.Style.LineJoin.Round.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {}
        try {
            $SwitchMap$com$caverock$androidsvg$SVG$Style$LineJoin[SVG.Style.LineJoin.Bevel.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {}
        // Sized from values().length so every ordinal of the enum has a slot, not only the three
        // listed.
        $SwitchMap$com$caverock$androidsvg$SVG$Style$LineCap = new int[SVG.Style.LineCap.values().length];
        try {
            $SwitchMap$com$caverock$androidsvg$SVG$Style$LineCap[SVG.Style.LineCap.Butt.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {}
        try {
            $SwitchMap$com$caverock$androidsvg$SVG$Style$LineCap[SVG.Style.LineCap.Round.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {}
        try {
            $SwitchMap$com$caverock$androidsvg$SVG$Style$LineCap[SVG.Style.LineCap.Square.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {}
        // Eight alignments are numbered 1 to 8; any other alignment the enum defines keeps 0.
        $SwitchMap$com$caverock$androidsvg$PreserveAspectRatio$Alignment = new int[PreserveAspectRatio.Alignment.values().length];
        try {
            // Numbers follow the order of these statements, not the ordinals, so xMidYMin gets 1
            // whatever its position in the enum.
            $SwitchMap$com$caverock$androidsvg$PreserveAspectRatio$Alignment[PreserveAspectRatio.Alignment.xMidYMin.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {}
        try {
            $SwitchMap$com$caverock$androidsvg$PreserveAspectRatio$Alignment[PreserveAspectRatio.Alignment.xMidYMid.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {}
        try {
            $SwitchMap$com$caverock$androidsvg$PreserveAspectRatio$Alignment[PreserveAspectRatio.Alignment.xMidYMax.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {}
        try {
            $SwitchMap$com$caverock$androidsvg$PreserveAspectRatio$Alignment[PreserveAspectRatio.Alignment.xMaxYMin.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {}
        try {
            $SwitchMap$com$caverock$androidsvg$PreserveAspectRatio$Alignment[PreserveAspectRatio.Alignment.xMaxYMid.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {}
        try {
            $SwitchMap$com$caverock$androidsvg$PreserveAspectRatio$Alignment[PreserveAspectRatio.Alignment.xMaxYMax.ordinal()] = 6;
        } catch (NoSuchFieldError unused) {}
        try {
            $SwitchMap$com$caverock$androidsvg$PreserveAspectRatio$Alignment[PreserveAspectRatio.Alignment.xMinYMid.ordinal()] = 7;
        } catch (NoSuchFieldError unused) {}
        try {
            $SwitchMap$com$caverock$androidsvg$PreserveAspectRatio$Alignment[PreserveAspectRatio.Alignment.xMinYMax.ordinal()] = 8;
        } catch (NoSuchFieldError unused) {}
    }
}
