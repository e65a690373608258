/*
 * An SVG textPath element holding an href and a style; as a SessionFactory it hands back its
 * parent field rather than creating a session.
 */
package unnamed;

public final class SvgTextPath extends SvgTextContainer implements SessionFactory {

    public Session2 parent;
    public String href;
    public com.caverock.androidsvg.i style;

    @Override
    public final Session2 createSession() {
        return this.parent;
    }

    @Override
    public final String getTagName() {
        return "textPath";
    }
}
