/*
 * Int identifiers for drawer drawables, numbered consecutively. As static final primitive
 * constants they are copied into calling code at compile time, so a changed value here only
 * reaches callers after they are recompiled.
 */
package unnamed;

public abstract class MaterialDrawerDrawables {
    public static final int material_drawer_badge = 2131231064;
    public static final int material_drawer_circle_mask = 2131231065;
    public static final int material_drawer_ico_account = 2131231066;
    public static final int material_drawer_ico_account_layer = 2131231067;
    public static final int material_drawer_ico_chevron_down = 2131231068;
    public static final int material_drawer_ico_menu_down = 2131231069;
    public static final int material_drawer_rectangle_mask = 2131231070;
    public static final int material_drawer_shadow_bottom = 2131231071;
    public static final int material_drawer_shadow_left = 2131231072;
    public static final int material_drawer_shadow_right = 2131231073;
    public static final int material_drawer_shadow_top = 2131231074;
}
