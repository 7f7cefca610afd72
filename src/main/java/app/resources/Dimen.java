/*
 * Holds integer identifier constants, one per named dimension entry, for other code to read and
 * compare. The class has no methods and no instance state, so class initialization is its only
 * behaviour. Every value shares the 0x7f06 high half, and the low half rises with the alphabetical
 * order of the names, from 0x7f0602f8 to 0x7f06041e, with gaps between some name groups. Most
 * fields are constant variables, whose values javac copies into each class that reads them. Twelve
 * are blank finals set in the static block, so they are read from this class at run time, after it
 * is initialized.
 */
package app.resources;

/**
 * The class is final, so it cannot be subclassed, and every field is static, so callers reach each
 * value through the class name without an instance.
 */
public final class Dimen {
    /**
     * Each field with an initializer is a constant variable, so a class compiled against Dimen
     * stores the literal itself. Changing a value here therefore needs every user recompiled, and
     * reading such a field never triggers initialization of Dimen. The top byte 0x7f is below
     * 0x80, so each value is a positive int.
     */
    public static final int abc_action_bar_content_inset_material         = 0x7f0602f8;
    public static final int abc_action_bar_content_inset_with_nav        = 0x7f0602f9;
    public static final int abc_action_bar_default_height_material        = 0x7f0602fa;
    public static final int abc_action_bar_default_padding_end_material   = 0x7f0602fb;
    public static final int abc_action_bar_default_padding_start_material = 0x7f0602fc;
    public static final int abc_action_bar_elevation_material             = 0x7f0602fd;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f0602fe;
    public static final int abc_action_bar_overflow_padding_end_material  = 0x7f0602ff;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f060300;
    /**
     * These two blank finals get 0x7f060301 and 0x7f060302 in the static block. That is one and
     * two above the 0x7f060300 of the field just before them, so the ascending sequence carries on
     * across both styles of declaration.
     */
    public static final int abc_action_bar_stacked_max_height;
    public static final int abc_action_bar_stacked_tab_max_width;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f060303;
    public static final int abc_action_bar_subtitle_top_margin_material   = 0x7f060304;
    public static final int abc_action_button_min_height_material         = 0x7f060305;
    public static final int abc_action_button_min_width_material          = 0x7f060306;
    public static final int abc_action_button_min_width_overflow_material = 0x7f060307;
    public static final int abc_alert_dialog_button_bar_height            = 0x7f060308;
    public static final int abc_alert_dialog_button_dimen                 = 0x7f060309;
    public static final int abc_button_inset_horizontal_material          = 0x7f06030a;
    public static final int abc_button_inset_vertical_material            = 0x7f06030b;
    public static final int abc_button_padding_horizontal_material        = 0x7f06030c;
    public static final int abc_button_padding_vertical_material          = 0x7f06030d;
    /**
     * These two are filled with 0x7f06030e and 0x7f06030f in the static block, between 0x7f06030d
     * above and 0x7f060310 below. They are not constant expressions, so they cannot serve as
     * switch case labels or annotation values, unlike the initialized fields around them.
     */
    public static final int abc_cascading_menus_min_smallest_width;
    public static final int abc_config_prefDialogWidth;
    public static final int abc_control_corner_material                   = 0x7f060310;
    public static final int abc_control_inset_material                    = 0x7f060311;
    public static final int abc_control_padding_material                  = 0x7f060312;
    public static final int abc_dialog_corner_radius_material             = 0x7f060313;
    public static final int abc_dialog_fixed_height_major                 = 0x7f060314;
    public static final int abc_dialog_fixed_height_minor                 = 0x7f060315;
    public static final int abc_dialog_fixed_width_major                  = 0x7f060316;
    public static final int abc_dialog_fixed_width_minor                  = 0x7f060317;
    public static final int abc_dialog_list_padding_bottom_no_buttons     = 0x7f060318;
    public static final int abc_dialog_list_padding_top_no_title          = 0x7f060319;
    public static final int abc_dialog_min_width_major                    = 0x7f06031a;
    public static final int abc_dialog_min_width_minor                    = 0x7f06031b;
    public static final int abc_dialog_padding_material                   = 0x7f06031c;
    public static final int abc_dialog_padding_top_material               = 0x7f06031d;
    public static final int abc_dialog_title_divider_material             = 0x7f06031e;
    public static final int abc_disabled_alpha_material_dark              = 0x7f06031f;
    public static final int abc_disabled_alpha_material_light             = 0x7f060320;
    /**
     * These two are set to 0x7f060321 and 0x7f060322 in the static block. A static blank final
     * must be definitely assigned exactly once there, so dropping or repeating either assignment
     * stops the class from compiling.
     */
    public static final int abc_dropdownitem_icon_width;
    public static final int abc_dropdownitem_text_padding_left;
    public static final int abc_dropdownitem_text_padding_right           = 0x7f060323;
    public static final int abc_edit_text_inset_bottom_material            = 0x7f060324;
    public static final int abc_edit_text_inset_horizontal_material        = 0x7f060325;
    public static final int abc_edit_text_inset_top_material              = 0x7f060326;
    public static final int abc_floating_window_z                         = 0x7f060327;
    public static final int abc_list_item_height_large_material           = 0x7f060328;
    public static final int abc_list_item_height_material                 = 0x7f060329;
    public static final int abc_list_item_height_small_material           = 0x7f06032a;
    public static final int abc_list_item_padding_horizontal_material     = 0x7f06032b;
    public static final int abc_panel_menu_list_width                     = 0x7f06032c;
    public static final int abc_progress_bar_height_material              = 0x7f06032d;
    /**
     * These two get 0x7f06032e and 0x7f06032f in the static block, after 0x7f06032d and before the
     * 0x7f060330 that follows.
     */
    public static final int abc_search_view_preferred_height;
    public static final int abc_search_view_preferred_width;
    public static final int abc_seekbar_track_background_height_material = 0x7f060330;
    public static final int abc_seekbar_track_progress_height_material    = 0x7f060331;
    public static final int abc_select_dialog_padding_start_material      = 0x7f060332;
    public static final int abc_switch_padding                            = 0x7f060333;
    public static final int abc_text_size_body_1_material                 = 0x7f060334;
    public static final int abc_text_size_body_2_material                 = 0x7f060335;
    public static final int abc_text_size_button_material                 = 0x7f060336;
    public static final int abc_text_size_caption_material               = 0x7f060337;
    public static final int abc_text_size_display_1_material             = 0x7f060338;
    public static final int abc_text_size_display_2_material             = 0x7f060339;
    public static final int abc_text_size_display_3_material             = 0x7f06033a;
    public static final int abc_text_size_display_4_material             = 0x7f06033b;
    public static final int abc_text_size_headline_material             = 0x7f06033c;
    public static final int abc_text_size_large_material                  = 0x7f06033d;
    public static final int abc_text_size_medium_material                = 0x7f06033e;
    public static final int abc_text_size_menu_header_material           = 0x7f06033f;
    public static final int abc_text_size_menu_material                  = 0x7f060340;
    public static final int abc_text_size_small_material                 = 0x7f060341;
    public static final int abc_text_size_subhead_material               = 0x7f060342;
    public static final int abc_text_size_subtitle_material_toolbar      = 0x7f060343;
    public static final int abc_text_size_title_material                 = 0x7f060344;
    public static final int abc_text_size_title_material_toolbar         = 0x7f060345;
    /**
     * The sequence jumps here from 0x7f060345 to 0x7f06034d, and nothing in this class takes the
     * numbers between. The compiler does not check that two fields hold different values, so a new
     * entry has to pick a number no other field here uses.
     */
    public static final int compat_button_inset_horizontal_material      = 0x7f06034d;
    public static final int compat_button_inset_vertical_material        = 0x7f06034e;
    public static final int compat_button_padding_horizontal_material     = 0x7f06034f;
    public static final int compat_button_padding_vertical_material       = 0x7f060350;
    public static final int compat_control_corner_material                = 0x7f060351;
    public static final int compat_notification_large_icon_max_height      = 0x7f060352;
    public static final int compat_notification_large_icon_max_width       = 0x7f060353;
    /**
     * Another jump, from 0x7f060353 to 0x7f060380. The alpha-named entries still follow the
     * alphabetical order of the whole list rather than starting a separate numbering.
     */
    public static final int disabled_alpha_material_dark                  = 0x7f060380;
    public static final int disabled_alpha_material_light                 = 0x7f060381;
    public static final int highlight_alpha_material_colored              = 0x7f060385;
    public static final int highlight_alpha_material_dark                 = 0x7f060386;
    public static final int highlight_alpha_material_light                = 0x7f060387;
    public static final int hint_alpha_material_dark                      = 0x7f060388;
    public static final int hint_alpha_material_light                     = 0x7f060389;
    public static final int hint_pressed_alpha_material_dark              = 0x7f06038a;
    public static final int hint_pressed_alpha_material_light             = 0x7f06038b;
    /**
     * A jump from 0x7f06038b to 0x7f0603bf. The notification_ entries after it run without gaps up
     * to 0x7f0603cd.
     */
    public static final int notification_action_icon_size                 = 0x7f0603bf;
    public static final int notification_action_text_size                 = 0x7f0603c0;
    public static final int notification_big_circle_margin               = 0x7f0603c1;
    public static final int notification_content_margin_start             = 0x7f0603c2;
    public static final int notification_large_icon_height                = 0x7f0603c3;
    public static final int notification_large_icon_width                 = 0x7f0603c4;
    public static final int notification_main_column_padding_top          = 0x7f0603c5;
    public static final int notification_media_narrow_margin              = 0x7f0603c6;
    public static final int notification_right_icon_size                  = 0x7f0603c7;
    public static final int notification_right_side_padding_top          = 0x7f0603c8;
    public static final int notification_small_icon_background_padding    = 0x7f0603c9;
    public static final int notification_small_icon_size_as_large         = 0x7f0603ca;
    public static final int notification_subtext_size                      = 0x7f0603cb;
    public static final int notification_top_pad                          = 0x7f0603cc;
    public static final int notification_top_pad_large_text               = 0x7f0603cd;
    /**
     * A jump from 0x7f0603cd to 0x7f060417, where the tooltip_ entries start. They fill 0x7f060417
     * through 0x7f06041e with no hole, four initialized here and four set in the static block.
     */
    public static final int tooltip_corner_radius                         = 0x7f060417;
    public static final int tooltip_horizontal_padding                    = 0x7f060418;
    public static final int tooltip_margin                                = 0x7f060419;
    /**
     * These two get 0x7f06041a and 0x7f06041b in the static block, between tooltip_margin at
     * 0x7f060419 and tooltip_vertical_padding at 0x7f06041c.
     */
    public static final int tooltip_precise_anchor_extra_offset;
    public static final int tooltip_precise_anchor_threshold;
    public static final int tooltip_vertical_padding                      = 0x7f06041c;
    /**
     * These last two get 0x7f06041d and 0x7f06041e, the highest values in the class, so an entry
     * added after them in name order would continue from 0x7f06041f.
     */
    public static final int tooltip_y_offset_non_touch;
    public static final int tooltip_y_offset_touch;

    static {
        abc_action_bar_stacked_max_height      = 0x7f060301;
        abc_action_bar_stacked_tab_max_width   = 0x7f060302;
        abc_cascading_menus_min_smallest_width = 0x7f06030e;
        abc_config_prefDialogWidth             = 0x7f06030f;
        abc_dropdownitem_icon_width            = 0x7f060321;
        abc_dropdownitem_text_padding_left     = 0x7f060322;
        abc_search_view_preferred_height       = 0x7f06032e;
        abc_search_view_preferred_width        = 0x7f06032f;
        tooltip_precise_anchor_extra_offset    = 0x7f06041a;
        tooltip_precise_anchor_threshold       = 0x7f06041b;
        tooltip_y_offset_non_touch             = 0x7f06041d;
        tooltip_y_offset_touch                 = 0x7f06041e;
    }
}
