/*
 * Holds integer resource ID constants for the drawer, its items and the account header, in an
 * abstract class used only through static references.
 */
package unnamed;

public abstract class DrawerResourceIds {
    /**
     * These are static final int constants, so javac copies their values into every class that
     * reads them, and a changed value takes effect only once those classes are recompiled.
     */
    public static final int account = 2131296378;
    public static final int background = 2131296427;
    /**
     * From here down to material_drawer_toggle, each constant is exactly one more than the one
     * before it in listed order, running from 2131297429 to 2131297479 across 51 entries.
     */
    public static final int material_drawer_account_header = 2131297429;
    public static final int material_drawer_account_header_background = 2131297430;
    public static final int material_drawer_account_header_current = 2131297431;
    public static final int material_drawer_account_header_current_badge = 2131297432;
    public static final int material_drawer_account_header_email = 2131297433;
    public static final int material_drawer_account_header_name = 2131297434;
    public static final int material_drawer_account_header_small_first = 2131297435;
    public static final int material_drawer_account_header_small_first_badge = 2131297436;
    public static final int material_drawer_account_header_small_second = 2131297437;
    public static final int material_drawer_account_header_small_second_badge = 2131297438;
    public static final int material_drawer_account_header_small_third = 2131297439;
    public static final int material_drawer_account_header_small_third_badge = 2131297440;
    public static final int material_drawer_account_header_text_switcher = 2131297441;
    public static final int material_drawer_animation = 2131297442;
    public static final int material_drawer_arrow = 2131297443;
    public static final int material_drawer_badge = 2131297444;
    public static final int material_drawer_barrier = 2131297445;
    public static final int material_drawer_description = 2131297446;
    public static final int material_drawer_divider = 2131297447;
    public static final int material_drawer_email = 2131297448;
    public static final int material_drawer_icon = 2131297449;
    public static final int material_drawer_inner_shadow = 2131297450;
    public static final int material_drawer_item = 2131297451;
    public static final int material_drawer_item_container = 2131297452;
    public static final int material_drawer_item_divider = 2131297453;
    public static final int material_drawer_item_expandable = 2131297454;
    public static final int material_drawer_item_expandable_badge = 2131297455;
    public static final int material_drawer_item_mini = 2131297456;
    public static final int material_drawer_item_mini_profile = 2131297457;
    public static final int material_drawer_item_primary = 2131297458;
    public static final int material_drawer_item_primary_switch = 2131297459;
    public static final int material_drawer_item_primary_toggle = 2131297460;
    public static final int material_drawer_item_profile = 2131297461;
    public static final int material_drawer_item_profile_setting = 2131297462;
    public static final int material_drawer_item_secondary = 2131297463;
    public static final int material_drawer_item_secondary_switch = 2131297464;
    public static final int material_drawer_item_secondary_toggle = 2131297465;
    public static final int material_drawer_item_section = 2131297466;
    /**
     * Because the run is consecutive, material_drawer_layout at 2131297467 is 38 more than
     * material_drawer_account_header at 2131297429.
     */
    public static final int material_drawer_layout = 2131297467;
    public static final int material_drawer_menu_default_group = 2131297468;
    public static final int material_drawer_name = 2131297469;
    public static final int material_drawer_profileIcon = 2131297470;
    public static final int material_drawer_profile_header = 2131297471;
    public static final int material_drawer_recycler_view = 2131297472;
    public static final int material_drawer_slider_layout = 2131297473;
    public static final int material_drawer_statusbar_guideline = 2131297474;
    public static final int material_drawer_sticky_footer = 2131297475;
    public static final int material_drawer_sticky_header = 2131297476;
    public static final int material_drawer_switch = 2131297477;
    public static final int material_drawer_text_guideline = 2131297478;
    public static final int material_drawer_toggle = 2131297479;
}
