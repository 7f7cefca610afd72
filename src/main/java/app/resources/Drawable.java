/*
 * Holds integer identifier constants, one per named drawable entry, with no methods or instance
 * state. Values share the 0x7f07 high half and rise with the alphabetical order of the names, from
 * 0x7f07000e to 0x7f07009f, with gaps between some name groups. Forty-six are blank finals filled
 * by the static block and read at run time once Drawable is initialized. The rest are constant
 * variables that javac copies into each class using them. The field list and the static block must
 * stay in step, because every blank final needs exactly one assignment there.
 */
package app.resources;

/**
 * The class is final and all its fields are static, so callers use the class name and never need
 * an instance or a subclass.
 */
public final class Drawable {
    /**
     * This blank final gets 0x7f07000e in the static block, the lowest value in the class and one
     * below the 0x7f07000f of the next field.
     */
    public static final int abc_ab_share_pack_mtrl_alpha;
    /**
     * Fields with an initializer are constant variables: reading one compiles to its literal and
     * does not initialize Drawable, so editing a value here needs every user recompiled.
     */
    public static final int abc_action_bar_item_background_material   = 0x7f07000f;
    /**
     * These three blank finals get 0x7f070010 through 0x7f070012 and run straight into the
     * initialized 0x7f070013 and 0x7f070014 below. Since they are not constant expressions, none
     * can be a switch case label.
     */
    public static final int abc_btn_borderless_material;
    public static final int abc_btn_check_material;
    public static final int abc_btn_check_material_anim;
    public static final int abc_btn_check_to_on_mtrl_000               = 0x7f070013;
    public static final int abc_btn_check_to_on_mtrl_015               = 0x7f070014;
    /**
     * These four get 0x7f070015 through 0x7f070018 in the static block. The initialized 0x7f070019
     * follows, and the numbering continues without a hole up to 0x7f07001c.
     */
    public static final int abc_btn_colored_material;
    public static final int abc_btn_default_mtrl_shape;
    public static final int abc_btn_radio_material;
    public static final int abc_btn_radio_material_anim;
    public static final int abc_btn_radio_to_on_mtrl_000              = 0x7f070019;
    public static final int abc_btn_radio_to_on_mtrl_015              = 0x7f07001a;
    public static final int abc_btn_switch_to_on_mtrl_00001            = 0x7f07001b;
    public static final int abc_btn_switch_to_on_mtrl_00012            = 0x7f07001c;
    /**
     * These three get 0x7f07001d through 0x7f07001f, just before the initialized 0x7f070020.
     */
    public static final int abc_cab_background_internal_bg;
    public static final int abc_cab_background_top_material;
    public static final int abc_cab_background_top_mtrl_alpha;
    public static final int abc_control_background_material            = 0x7f070020;
    /**
     * These three get 0x7f070021, 0x7f070022 and 0x7f070023 in the static block, between
     * 0x7f070020 above and 0x7f070024 below.
     */
    public static final int abc_dialog_material_background;
    public static final int abc_edit_text_material;
    public static final int abc_ic_ab_back_material;
    public static final int abc_ic_arrow_drop_right_black_24dp         = 0x7f070024;
    public static final int abc_ic_clear_material                     = 0x7f070025;
    /**
     * This one gets 0x7f070026, between the 0x7f070025 above and the 0x7f070027 below.
     */
    public static final int abc_ic_commit_search_api_mtrl_alpha;
    public static final int abc_ic_go_search_api_material             = 0x7f070027;
    /**
     * These two get 0x7f070028 and 0x7f070029, just before the initialized 0x7f07002a.
     */
    public static final int abc_ic_menu_copy_mtrl_am_alpha;
    public static final int abc_ic_menu_cut_mtrl_alpha;
    public static final int abc_ic_menu_overflow_material              = 0x7f07002a;
    /**
     * These three get 0x7f07002b through 0x7f07002d. The initialized run from 0x7f07002e then
     * continues to 0x7f070038.
     */
    public static final int abc_ic_menu_paste_mtrl_am_alpha;
    public static final int abc_ic_menu_selectall_mtrl_alpha;
    public static final int abc_ic_menu_share_mtrl_alpha;
    public static final int abc_ic_search_api_material                = 0x7f07002e;
    public static final int abc_ic_star_black_16dp                    = 0x7f07002f;
    public static final int abc_ic_star_black_36dp                    = 0x7f070030;
    public static final int abc_ic_star_black_48dp                    = 0x7f070031;
    public static final int abc_ic_star_half_black_16dp               = 0x7f070032;
    public static final int abc_ic_star_half_black_36dp               = 0x7f070033;
    public static final int abc_ic_star_half_black_48dp               = 0x7f070034;
    public static final int abc_ic_voice_search_api_material          = 0x7f070035;
    public static final int abc_item_background_holo_dark              = 0x7f070036;
    public static final int abc_item_background_holo_light             = 0x7f070037;
    public static final int abc_list_divider_material                 = 0x7f070038;
    /**
     * This one gets 0x7f070039, between 0x7f070038 and 0x7f07003a.
     */
    public static final int abc_list_divider_mtrl_alpha;
    public static final int abc_list_focused_holo                     = 0x7f07003a;
    public static final int abc_list_longpressed_holo                  = 0x7f07003b;
    public static final int abc_list_pressed_holo_dark                 = 0x7f07003c;
    public static final int abc_list_pressed_holo_light                = 0x7f07003d;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f07003e;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f07003f;
    public static final int abc_list_selector_disabled_holo_dark       = 0x7f070040;
    public static final int abc_list_selector_disabled_holo_light      = 0x7f070041;
    public static final int abc_list_selector_holo_dark                = 0x7f070042;
    public static final int abc_list_selector_holo_light               = 0x7f070043;
    /**
     * These five get 0x7f070044 through 0x7f070048 in the static block. The initialized scrubber
     * entries follow at 0x7f070049 through 0x7f07004d.
     */
    public static final int abc_menu_hardkey_panel_mtrl_mult;
    public static final int abc_popup_background_mtrl_mult;
    public static final int abc_ratingbar_indicator_material;
    public static final int abc_ratingbar_material;
    public static final int abc_ratingbar_small_material;
    public static final int abc_scrubber_control_off_mtrl_alpha        = 0x7f070049;
    public static final int abc_scrubber_control_to_pressed_mtrl_000   = 0x7f07004a;
    public static final int abc_scrubber_control_to_pressed_mtrl_005   = 0x7f07004b;
    public static final int abc_scrubber_primary_mtrl_alpha            = 0x7f07004c;
    public static final int abc_scrubber_track_mtrl_alpha              = 0x7f07004d;
    /**
     * These eight get 0x7f07004e through 0x7f070055. The initialized abc_tab_indicator_mtrl_alpha
     * at 0x7f070056 follows them.
     */
    public static final int abc_seekbar_thumb_material;
    public static final int abc_seekbar_tick_mark_material;
    public static final int abc_seekbar_track_material;
    public static final int abc_spinner_mtrl_am_alpha;
    public static final int abc_spinner_textfield_background_material;
    public static final int abc_switch_thumb_material;
    public static final int abc_switch_track_mtrl_alpha;
    public static final int abc_tab_indicator_material;
    public static final int abc_tab_indicator_mtrl_alpha               = 0x7f070056;
    /**
     * These twelve get 0x7f070057 through 0x7f070062, the longest unbroken run assigned in the
     * static block. Each must be assigned exactly once there, or the class does not compile.
     */
    public static final int abc_text_cursor_material;
    public static final int abc_text_select_handle_left_mtrl_dark;
    public static final int abc_text_select_handle_left_mtrl_light;
    public static final int abc_text_select_handle_middle_mtrl_dark;
    public static final int abc_text_select_handle_middle_mtrl_light;
    public static final int abc_text_select_handle_right_mtrl_dark;
    public static final int abc_text_select_handle_right_mtrl_light;
    public static final int abc_textfield_activated_mtrl_alpha;
    public static final int abc_textfield_default_mtrl_alpha;
    public static final int abc_textfield_search_activated_mtrl_alpha;
    public static final int abc_textfield_search_default_mtrl_alpha;
    public static final int abc_textfield_search_material;
    /**
     * The highest abc_ value, 0x7f070063. The numbering jumps from here to 0x7f070068, and the
     * compiler does not stop a new entry from reusing a value already taken, so any addition has
     * to pick an unused number.
     */
    public static final int abc_vector_test                           = 0x7f070063;
    public static final int btn_checkbox_checked_mtrl                 = 0x7f070068;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070069;
    public static final int btn_checkbox_unchecked_mtrl               = 0x7f07006a;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f07006b;
    public static final int btn_radio_off_mtrl                        = 0x7f07006c;
    public static final int btn_radio_off_to_on_mtrl_animation         = 0x7f07006d;
    public static final int btn_radio_on_mtrl                        = 0x7f07006e;
    public static final int btn_radio_on_to_off_mtrl_animation        = 0x7f07006f;
    /**
     * A jump from 0x7f07006f to 0x7f07008e, after which the notification_ and notify_ entries run
     * without a hole to 0x7f070099.
     */
    public static final int notification_action_background            = 0x7f07008e;
    public static final int notification_bg                            = 0x7f07008f;
    public static final int notification_bg_low                       = 0x7f070090;
    public static final int notification_bg_low_normal                  = 0x7f070091;
    public static final int notification_bg_low_pressed                = 0x7f070092;
    public static final int notification_bg_normal                     = 0x7f070093;
    public static final int notification_bg_normal_pressed             = 0x7f070094;
    public static final int notification_icon_background              = 0x7f070095;
    public static final int notification_template_icon_bg             = 0x7f070096;
    public static final int notification_template_icon_low_bg          = 0x7f070097;
    public static final int notification_tile_bg                       = 0x7f070098;
    public static final int notify_panel_notification_icon_bg          = 0x7f070099;
    /**
     * A jump from 0x7f070099 to 0x7f07009e. These two hold the highest values in the class.
     */
    public static final int tooltip_frame_dark                        = 0x7f07009e;
    public static final int tooltip_frame_light                      = 0x7f07009f;

    static {
        abc_ab_share_pack_mtrl_alpha              = 0x7f07000e;
        abc_btn_borderless_material               = 0x7f070010;
        abc_btn_check_material                    = 0x7f070011;
        abc_btn_check_material_anim               = 0x7f070012;
        abc_btn_colored_material                  = 0x7f070015;
        abc_btn_default_mtrl_shape                = 0x7f070016;
        abc_btn_radio_material                    = 0x7f070017;
        abc_btn_radio_material_anim               = 0x7f070018;
        abc_cab_background_internal_bg            = 0x7f07001d;
        abc_cab_background_top_material           = 0x7f07001e;
        abc_cab_background_top_mtrl_alpha         = 0x7f07001f;
        abc_dialog_material_background            = 0x7f070021;
        abc_edit_text_material                    = 0x7f070022;
        abc_ic_ab_back_material                   = 0x7f070023;
        abc_ic_commit_search_api_mtrl_alpha       = 0x7f070026;
        abc_ic_menu_copy_mtrl_am_alpha            = 0x7f070028;
        abc_ic_menu_cut_mtrl_alpha                = 0x7f070029;
        abc_ic_menu_paste_mtrl_am_alpha           = 0x7f07002b;
        abc_ic_menu_selectall_mtrl_alpha          = 0x7f07002c;
        abc_ic_menu_share_mtrl_alpha              = 0x7f07002d;
        abc_list_divider_mtrl_alpha               = 0x7f070039;
        abc_menu_hardkey_panel_mtrl_mult          = 0x7f070044;
        abc_popup_background_mtrl_mult            = 0x7f070045;
        abc_ratingbar_indicator_material          = 0x7f070046;
        abc_ratingbar_material                    = 0x7f070047;
        abc_ratingbar_small_material              = 0x7f070048;
        abc_seekbar_thumb_material                = 0x7f07004e;
        abc_seekbar_tick_mark_material            = 0x7f07004f;
        abc_seekbar_track_material                = 0x7f070050;
        abc_spinner_mtrl_am_alpha                 = 0x7f070051;
        abc_spinner_textfield_background_material = 0x7f070052;
        abc_switch_thumb_material                 = 0x7f070053;
        abc_switch_track_mtrl_alpha               = 0x7f070054;
        abc_tab_indicator_material                = 0x7f070055;
        abc_text_cursor_material                  = 0x7f070057;
        abc_text_select_handle_left_mtrl_dark     = 0x7f070058;
        abc_text_select_handle_left_mtrl_light    = 0x7f070059;
        abc_text_select_handle_middle_mtrl_dark   = 0x7f07005a;
        abc_text_select_handle_middle_mtrl_light  = 0x7f07005b;
        abc_text_select_handle_right_mtrl_dark    = 0x7f07005c;
        abc_text_select_handle_right_mtrl_light   = 0x7f07005d;
        abc_textfield_activated_mtrl_alpha        = 0x7f07005e;
        abc_textfield_default_mtrl_alpha          = 0x7f07005f;
        abc_textfield_search_activated_mtrl_alpha = 0x7f070060;
        abc_textfield_search_default_mtrl_alpha   = 0x7f070061;
        abc_textfield_search_material             = 0x7f070062;
    }
}
