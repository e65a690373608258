package unnamed;

/** Settings of an {@link AvatarDrawable}; -1 width/height means the bounds it is drawn in. */
public final class AvatarBuilder {
    public int textColor = 0xFFFFFFFF;
    public boolean rounded;
    public int width = -1;
    public int height = -1;
    public float borderThickness;
    public int borderColor;

    public AvatarDrawable build(int color, String text) {
        return new AvatarDrawable(this, color, text);
    }
}
