/*
 * Element node whose getElementName returns "svg". It adds four assignable fields named for fill,
 * stroke, clip and marker, all typed com.caverock.androidsvg.i.
 */
package unnamed;

/**
 * The root &lt;svg&gt; element.
 */
public final class SvgElementSet extends SvgElement {
    @Override
    public final String getElementName()
    {
        return "svg";
    }

    public com.caverock.androidsvg.i fillSvg;

    public com.caverock.androidsvg.i strokeSvg;

    public com.caverock.androidsvg.i clipSvg;

    public com.caverock.androidsvg.i markerSvg;
}
