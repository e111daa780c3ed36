/*
 * Maps each color resource name to a fixed int identifier that Android resource lookups take in
 * place of the color itself. The class holds only public static final int fields and no methods,
 * so there is no state and no call order. Callers read a field and pass the number to something
 * like Resources.getColor or ContextCompat.getColor, which resolves it against the app's packaged
 * resource table. Every value has the upper half 0x7f0c, and the 171 fields use each low half from
 * 0x0000 to 0x00aa exactly once, so no two names resolve to the same entry.
 */
package com.bj58.quicktohire;

/**
 * The class is final and holds only static constants, so it is read through its fields and never
 * through an instance. Each field is a compile-time constant, so javac copies the number into
 * every class that reads it. Changing a value here without recompiling those classes leaves them
 * holding the old number.
 */
public final class R$color {
    /**
     * The int is an identifier, not an ARGB color. Passing LightGray straight to a method that
     * expects a color value would use the number itself as the color, not the color the resource
     * defines. Resolve it first, for example with ContextCompat.getColor(context,
     * R$color.LightGray).
     */
    public static final int LightGray = 0x7f0c0000;
    /**
     * IDs do not follow the alphabetical order of the fields. This name gets 0x7f0c009e, while
     * abc_input_method_navigation_guard two fields later gets 0x7f0c0001. The 13 names holding
     * 0x7f0c009e through 0x7f0c00aa are scattered through the list, so never derive one ID from a
     * neighbour's by adding one.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f0c009e;
    public static final int abc_background_cache_hint_selector_material_light = 0x7f0c009f;
    /**
     * Outside that high block, numbering counts up by one per field. This field is 0x0001,
     * abc_search_url_text_normal, _pressed and _selected take 0x0002 to 0x0004, and the run
     * continues without gaps to yellow_background at 0x009d, 158 values in all.
     */
    public static final int abc_input_method_navigation_guard = 0x7f0c0001;
    public static final int abc_primary_text_disable_only_material_dark = 0x7f0c00a0;
    public static final int abc_primary_text_disable_only_material_light = 0x7f0c00a1;
    public static final int abc_primary_text_material_dark = 0x7f0c00a2;
    public static final int abc_primary_text_material_light = 0x7f0c00a3;
    public static final int abc_search_url_text = 0x7f0c00a4;
    public static final int abc_search_url_text_normal = 0x7f0c0002;
    public static final int abc_search_url_text_pressed = 0x7f0c0003;
    public static final int abc_search_url_text_selected = 0x7f0c0004;
    public static final int abc_secondary_text_material_dark = 0x7f0c00a5;
    public static final int abc_secondary_text_material_light = 0x7f0c00a6;
    public static final int accent_material_dark = 0x7f0c0005;
    public static final int accent_material_light = 0x7f0c0006;
    public static final int alert_background = 0x7f0c0007;
    public static final int alert_dialog_dividing_line_color = 0x7f0c0008;
    public static final int alpha_black = 0x7f0c0009;
    public static final int apply_tip_color = 0x7f0c000a;
    public static final int apply_title_color = 0x7f0c000b;
    public static final int background_floating_material_dark = 0x7f0c000c;
    public static final int background_floating_material_light = 0x7f0c000d;
    public static final int background_material_dark = 0x7f0c000e;
    public static final int background_material_light = 0x7f0c000f;
    public static final int bg_color = 0x7f0c0010;
    public static final int black = 0x7f0c0011;
    public static final int blue_title_bar = 0x7f0c0012;
    public static final int border = 0x7f0c0013;
    public static final int bright_foreground_disabled_material_dark = 0x7f0c0014;
    public static final int bright_foreground_disabled_material_light = 0x7f0c0015;
    public static final int bright_foreground_inverse_material_dark = 0x7f0c0016;
    public static final int bright_foreground_inverse_material_light = 0x7f0c0017;
    public static final int bright_foreground_material_dark = 0x7f0c0018;
    public static final int bright_foreground_material_light = 0x7f0c0019;
    public static final int btn_stroke_blue = 0x7f0c001a;
    public static final int btn_stroke_green = 0x7f0c001b;
    public static final int btn_stroke_yellow = 0x7f0c001c;
    public static final int btn_unenable_color = 0x7f0c001d;
    public static final int button_material_dark = 0x7f0c001e;
    public static final int button_material_light = 0x7f0c001f;
    public static final int call_bg_pressed = 0x7f0c0020;
    /**
     * This field sits between call_bg_pressed (0x0020) and cardview_dark_background (0x0021) in
     * the list. Its ID 0x00a7, however, is above every entry of the sequential run, so a search by
     * value has to scan the whole class rather than a narrow range.
     */
    public static final int car_publish_image_pager_button_color = 0x7f0c00a7;
    public static final int cardview_dark_background = 0x7f0c0021;
    public static final int cardview_light_background = 0x7f0c0022;
    public static final int cardview_shadow_end_color = 0x7f0c0023;
    public static final int cardview_shadow_start_color = 0x7f0c0024;
    public static final int cc_white = 0x7f0c0025;
    public static final int clickable_down = 0x7f0c0026;
    public static final int colorPrimary = 0x7f0c0027;
    public static final int common_light_green = 0x7f0c0028;
    public static final int complete_edit_color = 0x7f0c0029;
    public static final int complete_gender_normal = 0x7f0c002a;
    public static final int complete_gender_selected = 0x7f0c002b;
    public static final int complete_gender_tv_normal = 0x7f0c002c;
    public static final int complete_name_color = 0x7f0c002d;
    public static final int complete_title = 0x7f0c002e;
    public static final int conerLineColor = 0x7f0c002f;
    public static final int contact_gap_line_color = 0x7f0c0030;
    public static final int cpv_default_color = 0x7f0c0031;
    public static final int dialog_apply_btn_quit = 0x7f0c0032;
    public static final int dialog_apply_btn_white = 0x7f0c0033;
    public static final int dialog_apply_tip = 0x7f0c0034;
    public static final int dim_foreground_disabled_material_dark = 0x7f0c0035;
    public static final int dim_foreground_disabled_material_light = 0x7f0c0036;
    public static final int dim_foreground_material_dark = 0x7f0c0037;
    public static final int dim_foreground_material_light = 0x7f0c0038;
    public static final int dividing_line = 0x7f0c0039;
    public static final int e_black = 0x7f0c003a;
    public static final int error_color = 0x7f0c003b;
    public static final int fab_stroke_end_inner_color = 0x7f0c003c;
    public static final int fab_stroke_end_outer_color = 0x7f0c003d;
    public static final int fab_stroke_top_inner_color = 0x7f0c003e;
    public static final int fab_stroke_top_outer_color = 0x7f0c003f;
    public static final int gap_color = 0x7f0c0040;
    public static final int gap_line_color = 0x7f0c0041;
    public static final int gray = 0x7f0c0042;
    public static final int gray_button_down_background = 0x7f0c0043;
    public static final int gray_deep_color = 0x7f0c0044;
    public static final int gray_less_color = 0x7f0c0045;
    public static final int gray_normal_color = 0x7f0c0046;
    public static final int guide_text_color = 0x7f0c0047;
    public static final int hard_gray_alpha_text = 0x7f0c0048;
    public static final int hard_gray_text = 0x7f0c0049;
    public static final int hard_yellow_alpha_text = 0x7f0c004a;
    public static final int highLightTextColor = 0x7f0c004b;
    public static final int highlighted_text_material_dark = 0x7f0c004c;
    public static final int highlighted_text_material_light = 0x7f0c004d;
    public static final int hint_foreground_material_dark = 0x7f0c004e;
    public static final int hint_foreground_material_light = 0x7f0c004f;
    public static final int holo_blue = 0x7f0c0050;
    public static final int homepager_btn_text_normal = 0x7f0c0051;
    public static final int item_click = 0x7f0c0052;
    public static final int item_pop_textview = 0x7f0c00a8;
    public static final int keyboard_btn_normal = 0x7f0c0053;
    public static final int keyboard_btn_press = 0x7f0c0054;
    public static final int keyboard_divider = 0x7f0c0055;
    public static final int keyboard_text_gray = 0x7f0c0056;
    public static final int kk_blue_trans = 0x7f0c0057;
    public static final int line = 0x7f0c0058;
    public static final int lineColor = 0x7f0c0059;
    public static final int lineDeepColor = 0x7f0c005a;
    public static final int link_text_material_dark = 0x7f0c005b;
    public static final int link_text_material_light = 0x7f0c005c;
    public static final int location_city_text_color = 0x7f0c005d;
    public static final int login_btn_gray = 0x7f0c005e;
    public static final int login_btn_oprange_click = 0x7f0c005f;
    public static final int login_edit = 0x7f0c0060;
    public static final int login_right_blue = 0x7f0c0061;
    /**
     * mainTextColor here and main_text_color below are separate fields with different IDs, 0x0062
     * and 0x0065. They name distinct resources, and using one in place of the other changes which
     * color entry is resolved, even if both entries happen to hold the same color.
     */
    public static final int mainTextColor = 0x7f0c0062;
    public static final int main_tab_normal = 0x7f0c0063;
    public static final int main_tab_selected = 0x7f0c0064;
    public static final int main_text_color = 0x7f0c0065;
    public static final int material_blue_grey_800 = 0x7f0c0066;
    public static final int material_blue_grey_900 = 0x7f0c0067;
    public static final int material_blue_grey_950 = 0x7f0c0068;
    public static final int material_deep_teal_200 = 0x7f0c0069;
    public static final int material_deep_teal_500 = 0x7f0c006a;
    public static final int more_bg = 0x7f0c006b;
    public static final int more_click = 0x7f0c006c;
    public static final int normal_text = 0x7f0c006d;
    public static final int number_color = 0x7f0c006e;
    public static final int person_number_color = 0x7f0c006f;
    public static final int pop_xuhua = 0x7f0c0070;
    public static final int position_black = 0x7f0c0071;
    public static final int position_detail = 0x7f0c0072;
    public static final int position_money = 0x7f0c0073;
    public static final int position_time = 0x7f0c0074;
    public static final int primary_dark_material_dark = 0x7f0c0075;
    public static final int primary_dark_material_light = 0x7f0c0076;
    public static final int primary_material_dark = 0x7f0c0077;
    public static final int primary_material_light = 0x7f0c0078;
    public static final int primary_text_default_material_dark = 0x7f0c0079;
    public static final int primary_text_default_material_light = 0x7f0c007a;
    public static final int primary_text_disabled_material_dark = 0x7f0c007b;
    public static final int primary_text_disabled_material_light = 0x7f0c007c;
    public static final int quit_btn_bg_color = 0x7f0c007d;
    public static final int request_btn_bg = 0x7f0c007e;
    public static final int request_text_press = 0x7f0c007f;
    public static final int resume_line_color = 0x7f0c0080;
    public static final int ripple_material_dark = 0x7f0c0081;
    public static final int ripple_material_light = 0x7f0c0082;
    public static final int secondary_text_default_material_dark = 0x7f0c0083;
    public static final int secondary_text_default_material_light = 0x7f0c0084;
    public static final int secondary_text_disabled_material_dark = 0x7f0c0085;
    public static final int secondary_text_disabled_material_light = 0x7f0c0086;
    public static final int sex_man = 0x7f0c0087;
    public static final int sex_woman = 0x7f0c0088;
    public static final int shadow_end_color = 0x7f0c0089;
    public static final int shadow_mid_color = 0x7f0c008a;
    public static final int shadow_start_color = 0x7f0c008b;
    public static final int snackbar_background_color = 0x7f0c008c;
    public static final int statusbar = 0x7f0c008d;
    public static final int subMainTextColor = 0x7f0c008e;
    public static final int switch_thumb_disabled_material_dark = 0x7f0c008f;
    public static final int switch_thumb_disabled_material_light = 0x7f0c0090;
    /**
     * switch_thumb_material_dark and _light take the high-block IDs 0x00a9 and 0x00aa. Their
     * neighbours switch_thumb_disabled_* and switch_thumb_normal_* take 0x008f to 0x0092 from the
     * sequential run. 0x7f0c00aa is the largest ID in the class.
     */
    public static final int switch_thumb_material_dark = 0x7f0c00a9;
    public static final int switch_thumb_material_light = 0x7f0c00aa;
    public static final int switch_thumb_normal_material_dark = 0x7f0c0091;
    public static final int switch_thumb_normal_material_light = 0x7f0c0092;
    public static final int tab_message_color = 0x7f0c0093;
    public static final int time_circle_bg = 0x7f0c0094;
    public static final int tip_city_text_color = 0x7f0c0095;
    public static final int tip_text_color = 0x7f0c0096;
    public static final int title_gray = 0x7f0c0097;
    public static final int translucent_blue = 0x7f0c0098;
    public static final int translucent_color = 0x7f0c0099;
    public static final int translucent_white = 0x7f0c009a;
    /**
     * transparent is a resource ID like every other field, and its number 0x7f0c009b is nonzero.
     * Code that tests a color int for zero to detect transparency must compare the resolved color,
     * never this constant.
     */
    public static final int transparent = 0x7f0c009b;
    public static final int white = 0x7f0c009c;
    /**
     * This field closes the sequential run at 0x009d. The next number, 0x009e, already belongs to
     * abc_background_cache_hint_selector_material_dark, and every value up to 0x00aa is taken. A
     * hand-added field that reuses any value from 0x7f0c0000 to 0x7f0c00aa will resolve to an
     * existing color.
     */
    public static final int yellow_background = 0x7f0c009d;
}
