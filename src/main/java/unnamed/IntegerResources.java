/*
 * Declares named int constants used as integer resource identifiers. Because they are static final
 * primitives, the compiler copies their values into any code that references them.
 */
package unnamed;

public abstract class IntegerResources {
    public static final int abc_config_activityDefaultDur = 2131361792;
    public static final int abc_config_activityShortDur = 2131361793;
    public static final int animation_duration = 2131361796;
    public static final int cancel_button_image_alpha = 2131361799;
    public static final int config_tooltipAnimTime = 2131361800;
    public static final int elevation_shadow_view_shadow_orientation_default_value = 2131361804;
    public static final int status_bar_notification_info_maxnum = 2131361867;
}
