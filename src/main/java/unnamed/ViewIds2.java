/*
 * Holds named int constants only, with no instance state or methods. The names are in ASCII order
 * and the values rise strictly along with them, so every value is distinct. All but one are
 * compile-time constants that the Java compiler copies into the code using them.
 * glide_custom_view_target_tag is instead set in the static initializer and read from this class
 * at run time.
 */
package unnamed;

public abstract class ViewIds2 {

    public static final int accessibility_action_clickable_span = 2131296345;
    /**
     * Lexicographic order puts _10 through _19 between _1 and _2: _1 is 2131296347, _10 is
     * 2131296348 and _2 is 2131296358.
     */
    public static final int accessibility_custom_action_0 = 2131296346;
    public static final int accessibility_custom_action_1 = 2131296347;
    public static final int accessibility_custom_action_10 = 2131296348;
    public static final int accessibility_custom_action_11 = 2131296349;
    public static final int accessibility_custom_action_12 = 2131296350;
    public static final int accessibility_custom_action_13 = 2131296351;
    public static final int accessibility_custom_action_14 = 2131296352;
    public static final int accessibility_custom_action_15 = 2131296353;
    public static final int accessibility_custom_action_16 = 2131296354;
    public static final int accessibility_custom_action_17 = 2131296355;
    public static final int accessibility_custom_action_18 = 2131296356;
    public static final int accessibility_custom_action_19 = 2131296357;
    public static final int accessibility_custom_action_2 = 2131296358;
    public static final int accessibility_custom_action_20 = 2131296359;
    public static final int accessibility_custom_action_21 = 2131296360;
    public static final int accessibility_custom_action_22 = 2131296361;
    public static final int accessibility_custom_action_23 = 2131296362;
    public static final int accessibility_custom_action_24 = 2131296363;
    public static final int accessibility_custom_action_25 = 2131296364;
    public static final int accessibility_custom_action_26 = 2131296365;
    public static final int accessibility_custom_action_27 = 2131296366;
    public static final int accessibility_custom_action_28 = 2131296367;
    public static final int accessibility_custom_action_29 = 2131296368;
    public static final int accessibility_custom_action_3 = 2131296369;
    public static final int accessibility_custom_action_30 = 2131296370;
    public static final int accessibility_custom_action_31 = 2131296371;
    public static final int accessibility_custom_action_4 = 2131296372;
    public static final int accessibility_custom_action_5 = 2131296373;
    public static final int accessibility_custom_action_6 = 2131296374;
    public static final int accessibility_custom_action_7 = 2131296375;
    public static final int accessibility_custom_action_8 = 2131296376;
    public static final int accessibility_custom_action_9 = 2131296377;
    /**
     * Values are not contiguous: action_bar is 2131296383 while the preceding
     * accessibility_custom_action_9 is 2131296377.
     */
    public static final int action_bar = 2131296383;
    public static final int action_bar_activity_content = 2131296384;
    public static final int action_bar_container = 2131296385;
    public static final int action_bar_root = 2131296386;
    public static final int action_bar_spinner = 2131296387;
    public static final int action_bar_subtitle = 2131296388;
    public static final int action_bar_title = 2131296389;
    public static final int action_container = 2131296390;
    public static final int action_context_bar = 2131296391;
    public static final int action_divider = 2131296392;
    public static final int action_image = 2131296393;
    public static final int action_menu_divider = 2131296394;
    public static final int action_menu_presenter = 2131296395;
    public static final int action_mode_bar = 2131296396;
    public static final int action_mode_bar_stub = 2131296397;
    public static final int action_mode_close_button = 2131296398;
    public static final int action_text = 2131296399;
    public static final int actions = 2131296400;
    public static final int activity_chooser_view_content = 2131296401;
    public static final int add = 2131296402;
    public static final int alertTitle = 2131296405;
    public static final int async = 2131296417;
    public static final int blocking = 2131296436;
    public static final int buttonPanel = 2131296450;
    public static final int checkbox = 2131296464;
    public static final int checked = 2131296465;
    public static final int chronometer = 2131296466;
    public static final int content = 2131296482;
    public static final int contentPanel = 2131296483;
    public static final int custom = 2131296493;
    public static final int customPanel = 2131296494;
    public static final int decor_content_parent = 2131296512;
    public static final int default_activity_button = 2131296514;
    public static final int dialog_button = 2131296546;
    public static final int edit_query = 2131296575;
    public static final int expand_activities_button = 2131296586;
    public static final int expanded_menu = 2131296587;
    public static final int forever = 2131296615;
    public static final int fragment_container_view_tag = 2131297157;
    /**
     * A blank final assigned once in the static block; having no initializer, it is not a constant
     * expression, so it cannot serve as a switch case label, and reading it from another class
     * first initializes ViewIds2.
     */
    public static final int glide_custom_view_target_tag;
    public static final int group_divider = 2131297166;
    public static final int home = 2131297176;
    public static final int icon = 2131297181;
    public static final int icon_group = 2131297182;
    public static final int image = 2131297188;
    public static final int info = 2131297199;
    public static final int italic = 2131297398;
    /**
     * line3 directly follows line1 in value, 2131297411 then 2131297412.
     */
    public static final int line1 = 2131297411;
    public static final int line3 = 2131297412;
    public static final int listMode = 2131297414;
    public static final int list_item = 2131297415;
    public static final int message = 2131297514;
    public static final int multiply = 2131297547;
    public static final int none = 2131297560;
    public static final int normal = 2131297561;
    public static final int notification_background = 2131297563;
    public static final int notification_main_column = 2131297564;
    public static final int notification_main_column_container = 2131297565;
    public static final int off = 2131297567;
    public static final int on = 2131297568;
    public static final int parentPanel = 2131297592;
    public static final int progress_circular = 2131297606;
    public static final int progress_horizontal = 2131297607;
    public static final int radio = 2131297609;
    public static final int right_icon = 2131297618;
    public static final int right_side = 2131297619;
    public static final int screen = 2131297629;
    public static final int scrollIndicatorDown = 2131297631;
    public static final int scrollIndicatorUp = 2131297632;
    public static final int scrollView = 2131297633;
    public static final int search_badge = 2131297635;
    public static final int search_bar = 2131297636;
    public static final int search_button = 2131297637;
    public static final int search_close_btn = 2131297638;
    public static final int search_edit_frame = 2131297639;
    public static final int search_go_btn = 2131297640;
    public static final int search_mag_icon = 2131297641;
    public static final int search_plate = 2131297642;
    public static final int search_src_text = 2131297643;
    public static final int search_voice_btn = 2131297644;
    public static final int select_dialog_listview = 2131297646;
    public static final int shortcut = 2131297651;
    public static final int spacer = 2131297667;
    public static final int special_effects_controller_view_tag = 2131297668;
    public static final int split_action_bar = 2131297671;
    public static final int src_atop = 2131297676;
    public static final int src_in = 2131297677;
    public static final int src_over = 2131297678;
    public static final int submenuarrow = 2131297689;
    public static final int submit_area = 2131297690;
    public static final int tabMode = 2131297692;
    public static final int tag_accessibility_actions = 2131297693;
    public static final int tag_accessibility_clickable_spans = 2131297694;
    public static final int tag_accessibility_heading = 2131297695;
    public static final int tag_accessibility_pane_title = 2131297696;
    public static final int tag_on_apply_window_listener = 2131297697;
    public static final int tag_on_receive_content_listener = 2131297698;
    public static final int tag_on_receive_content_mime_types = 2131297699;
    public static final int tag_screen_reader_focusable = 2131297700;
    public static final int tag_state_description = 2131297701;
    public static final int tag_transition_group = 2131297702;
    public static final int tag_unhandled_key_event_manager = 2131297703;
    public static final int tag_unhandled_key_listeners = 2131297704;
    public static final int tag_window_insets_animation_callback = 2131297705;
    public static final int text = 2131297706;
    public static final int text2 = 2131297707;
    public static final int textSpacerNoButtons = 2131297709;
    public static final int textSpacerNoTitle = 2131297710;
    public static final int time = 2131297723;
    public static final int title = 2131297724;
    public static final int titleDividerNoCustom = 2131297725;
    public static final int title_template = 2131297727;
    public static final int topPanel = 2131297730;
    public static final int unchecked = 2131297745;
    public static final int uniform = 2131297746;
    public static final int up = 2131297748;
    public static final int view_tree_lifecycle_owner = 2131297754;
    public static final int view_tree_saved_state_registry_owner = 2131297756;
    public static final int view_tree_view_model_store_owner = 2131297757;
    public static final int visible_removing_fragment_view_tag = 2131297759;
    public static final int wrap_content = 2131297911;

    static {
        // 2131297162 lies between fragment_container_view_tag at 2131297157 and group_divider at
        // 2131297166, keeping the ascending order.
        glide_custom_view_target_tag = 2131297162;
    }
}
