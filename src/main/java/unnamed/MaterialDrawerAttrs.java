/*
 * Declares the drawer's styling attribute identifiers as static final int constants. Their values
 * rise by one in declaration order, and the names are sorted alphabetically.
 */
package unnamed;

public abstract class MaterialDrawerAttrs {
    /**
     * These are compile-time constants, so referencing classes embed the values. A changed value
     * takes effect in those classes only after they are recompiled.
     */
    public static final int materialDrawerBackground = 2130969458;
    public static final int materialDrawerCompactStyle = 2130969459;
    public static final int materialDrawerDividerColor = 2130969460;
    public static final int materialDrawerDrawCircularShadow = 2130969461;
    public static final int materialDrawerHeaderLayout = 2130969462;
    public static final int materialDrawerHeaderSelectionSubtext = 2130969463;
    public static final int materialDrawerHeaderSelectionText = 2130969464;
    public static final int materialDrawerHeaderStyle = 2130969465;
    public static final int materialDrawerInsetForeground = 2130969466;
    public static final int materialDrawerMaskDrawable = 2130969467;
    public static final int materialDrawerPrimaryIcon = 2130969468;
    public static final int materialDrawerPrimaryText = 2130969469;
    public static final int materialDrawerSecondaryIcon = 2130969470;
    public static final int materialDrawerSecondaryText = 2130969471;
    public static final int materialDrawerSelectedBackgroundColor = 2130969472;
    public static final int materialDrawerSelectorOnPress = 2130969473;
    public static final int materialDrawerStyle = 2130969474;
}
