/*
 * Maps each dimension resource name to a fixed int identifier that Android lookups resolve into a
 * size. The class has only public static final int fields, no methods and no state. Callers pass a
 * field to Resources.getDimension, which returns a float in pixels, or to getDimensionPixelSize or
 * getDimensionPixelOffset, which return an int after rounding or truncating that float. All 165
 * IDs share the upper half 0x7f07 and lie between 0x7f070000 and 0x7f0700a4.
 */
package com.bj58.quicktohire;

/**
 * The fields are compile-time constants, so each class that reads them gets the number fixed when
 * that class is compiled. Keeping those readers in step with the packaged resource table requires
 * recompiling every one of them.
 */
public final class R$dimen {
	/**
	 * Field order does not follow ID order. This first field holds 0x7f07001c, while 0x7f070000
	 * belongs to abc_alert_dialog_button_bar_height further down. Look an ID up by scanning the
	 * values, not by its position in the list.
	 */
	public static final int abc_action_bar_content_inset_material = 0x7f07001c;
	public static final int abc_action_bar_default_height_material = 0x7f070011;
	public static final int abc_action_bar_default_padding_material = 0x7f070012;
	public static final int abc_action_bar_icon_vertical_padding_material = 0x7f070029;
	public static final int abc_action_bar_navigation_padding_start_material = 0x7f07001d;
	public static final int abc_action_bar_overflow_padding_end_material = 0x7f07001e;
	public static final int abc_action_bar_overflow_padding_start_material = 0x7f07002a;
	public static final int abc_action_bar_progress_bar_size = 0x7f070013;
	public static final int abc_action_bar_stacked_max_height = 0x7f07002b;
	public static final int abc_action_bar_stacked_tab_max_width = 0x7f07002c;
	public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f07002d;
	public static final int abc_action_bar_subtitle_top_margin_material = 0x7f07002e;
	public static final int abc_action_button_min_height_material = 0x7f07002f;
	public static final int abc_action_button_min_width_material = 0x7f070030;
	public static final int abc_action_button_min_width_overflow_material = 0x7f070031;
	/**
	 * This is the lowest ID in the class. The run 0x0001 to 0x0010 does not continue with the next
	 * abc field but with most of the viewpager_* fields at the end of the list, from
	 * viewpager_btn_height through viewpager_width.
	 */
	public static final int abc_alert_dialog_button_bar_height = 0x7f070000;
	public static final int abc_button_inset_horizontal_material = 0x7f070032;
	public static final int abc_button_inset_vertical_material = 0x7f070033;
	public static final int abc_button_padding_horizontal_material = 0x7f070034;
	public static final int abc_button_padding_vertical_material = 0x7f070035;
	public static final int abc_config_prefDialogWidth = 0x7f070016;
	public static final int abc_control_corner_material = 0x7f070036;
	public static final int abc_control_inset_material = 0x7f070037;
	public static final int abc_control_padding_material = 0x7f070038;
	public static final int abc_dialog_list_padding_vertical_material = 0x7f070039;
	public static final int abc_dialog_min_width_major = 0x7f07003a;
	public static final int abc_dialog_min_width_minor = 0x7f07003b;
	public static final int abc_dialog_padding_material = 0x7f07003c;
	public static final int abc_dialog_padding_top_material = 0x7f07003d;
	public static final int abc_disabled_alpha_material_dark = 0x7f07003e;
	public static final int abc_disabled_alpha_material_light = 0x7f07003f;
	public static final int abc_dropdownitem_icon_width = 0x7f070040;
	public static final int abc_dropdownitem_text_padding_left = 0x7f070041;
	public static final int abc_dropdownitem_text_padding_right = 0x7f070042;
	public static final int abc_edit_text_inset_bottom_material = 0x7f070043;
	public static final int abc_edit_text_inset_horizontal_material = 0x7f070044;
	public static final int abc_edit_text_inset_top_material = 0x7f070045;
	public static final int abc_floating_window_z = 0x7f070046;
	public static final int abc_list_item_padding_horizontal_material = 0x7f070047;
	public static final int abc_panel_menu_list_width = 0x7f070048;
	public static final int abc_search_view_preferred_width = 0x7f070049;
	public static final int abc_search_view_text_min_width = 0x7f070017;
	public static final int abc_switch_padding = 0x7f070026;
	public static final int abc_text_size_body_1_material = 0x7f07004a;
	public static final int abc_text_size_body_2_material = 0x7f07004b;
	public static final int abc_text_size_button_material = 0x7f07004c;
	public static final int abc_text_size_caption_material = 0x7f07004d;
	public static final int abc_text_size_display_1_material = 0x7f07004e;
	public static final int abc_text_size_display_2_material = 0x7f07004f;
	public static final int abc_text_size_display_3_material = 0x7f070050;
	public static final int abc_text_size_display_4_material = 0x7f070051;
	public static final int abc_text_size_headline_material = 0x7f070052;
	public static final int abc_text_size_large_material = 0x7f070053;
	public static final int abc_text_size_medium_material = 0x7f070054;
	public static final int abc_text_size_menu_material = 0x7f070055;
	public static final int abc_text_size_small_material = 0x7f070056;
	public static final int abc_text_size_subhead_material = 0x7f070057;
	public static final int abc_text_size_subtitle_material_toolbar = 0x7f070014;
	public static final int abc_text_size_title_material = 0x7f070058;
	public static final int abc_text_size_title_material_toolbar = 0x7f070015;
	/**
	 * activity_horizontal_margin (0x0028) and activity_vertical_margin (0x0059) have unrelated
	 * numbers despite their paired names. The horizontal one sits just above the scattered low
	 * range, and the vertical one lies in the sequential run.
	 */
	public static final int activity_horizontal_margin = 0x7f070028;
	public static final int activity_vertical_margin = 0x7f070059;
	public static final int alert_dialog_button_height = 0x7f07005a;
	public static final int alert_dialog_content_margin_bottom = 0x7f07005b;
	public static final int alert_dialog_content_margin_top = 0x7f07005c;
	public static final int alert_dialog_content_min_height = 0x7f07005d;
	public static final int alert_dialog_content_width = 0x7f07005e;
	public static final int alert_dialog_title_margin_bottom = 0x7f07005f;
	public static final int alphabeticbar_textsize = 0x7f070060;
	public static final int appbar_elevation = 0x7f070061;
	public static final int big_item_spacing = 0x7f070062;
	public static final int big_padding = 0x7f070063;
	public static final int bottom_bar_height = 0x7f070064;
	public static final int cardview_compat_inset_shadow = 0x7f070065;
	public static final int cardview_default_elevation = 0x7f070066;
	public static final int cardview_default_radius = 0x7f070067;
	public static final int content_margin_border = 0x7f070068;
	public static final int cpv_default_thickness = 0x7f070069;
	public static final int dialog_fixed_height_major = 0x7f070018;
	public static final int dialog_fixed_height_minor = 0x7f070019;
	public static final int dialog_fixed_width_major = 0x7f07001a;
	public static final int dialog_fixed_width_minor = 0x7f07001b;
	public static final int disabled_alpha_material_dark = 0x7f07006a;
	public static final int disabled_alpha_material_light = 0x7f07006b;
	public static final int div_size_thin = 0x7f07006c;
	public static final int fab_border_width = 0x7f07006d;
	public static final int fab_content_size = 0x7f07006e;
	public static final int fab_elevation = 0x7f07006f;
	public static final int fab_size_mini = 0x7f070070;
	public static final int fab_size_normal = 0x7f070071;
	public static final int fab_translation_z_pressed = 0x7f070072;
	public static final int gap = 0x7f070073;
	public static final int head_bar_height = 0x7f070074;
	public static final int hot_margin_left = 0x7f070075;
	public static final int hot_margin_right = 0x7f070076;
	public static final int hot_padding = 0x7f070077;
	public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f070078;
	public static final int layout_head_height = 0x7f070079;
	public static final int line_margin_left = 0x7f07007a;
	public static final int loc_height = 0x7f07007b;
	public static final int loc_margin_left = 0x7f07007c;
	public static final int loc_margin_top = 0x7f07007d;
	public static final int navigation_elevation = 0x7f07007e;
	public static final int navigation_icon_padding = 0x7f07007f;
	public static final int navigation_icon_size = 0x7f070080;
	public static final int navigation_max_width = 0x7f070081;
	public static final int navigation_padding_bottom = 0x7f070082;
	/**
	 * This field holds 0x7f070027, an ID from the scattered range 0x0011 to 0x0027, not from the
	 * sequential run its neighbours use. That range is shared with several abc_action_bar fields,
	 * the dialog_fixed_* fields, most snackbar_* fields and tab_min_width.
	 */
	public static final int navigation_padding_top_default = 0x7f070027;
	public static final int navigation_separator_vertical_padding = 0x7f070083;
	public static final int normal_item_spacing = 0x7f070084;
	public static final int normal_padding_bottom = 0x7f070085;
	public static final int normal_padding_left = 0x7f070086;
	public static final int normal_padding_right = 0x7f070087;
	public static final int normal_padding_top = 0x7f070088;
	public static final int normal_radius = 0x7f070089;
	public static final int normal_text = 0x7f07008a;
	public static final int notification_large_icon_height = 0x7f07008b;
	public static final int notification_large_icon_width = 0x7f07008c;
	public static final int notification_subtext_size = 0x7f07008d;
	/**
	 * The number in a name such as padding_15_dp is not enforced by the code. The size comes from
	 * the resource entry that 0x7f07008e resolves to, scaled to pixels for the screen density at
	 * run time. For whole-pixel padding, read it with getDimensionPixelSize: a value of 10.6 px,
	 * for instance, gives 11 there but 10 from getDimensionPixelOffset.
	 */
	public static final int padding_15_dp = 0x7f07008e;
	public static final int padding_5_dp = 0x7f07008f;
	public static final int padding_8_dp = 0x7f070090;
	public static final int resume_item_height = 0x7f070091;
	public static final int resume_padding = 0x7f070092;
	public static final int resume_work_experience_item_margin = 0x7f070093;
	public static final int scroll_circle_diameter = 0x7f070094;
	public static final int scroll_circle_radius = 0x7f070095;
	/**
	 * size_14_text, size_18_text and text_size_18 are three separate IDs: 0x0096, 0x0097 and
	 * 0x009f. The two names that mention 18 still point to different entries, and swapping them
	 * changes which size is looked up.
	 */
	public static final int size_14_text = 0x7f070096;
	public static final int size_18_text = 0x7f070097;
	public static final int size_20_text = 0x7f070098;
	public static final int small_text = 0x7f070099;
	public static final int snackbar_action_inline_max_width = 0x7f07001f;
	public static final int snackbar_background_corner_radius = 0x7f070020;
	public static final int snackbar_elevation = 0x7f07009a;
	public static final int snackbar_extra_spacing_horizontal = 0x7f070021;
	public static final int snackbar_max_width = 0x7f070022;
	public static final int snackbar_min_width = 0x7f070023;
	public static final int snackbar_padding_horizontal = 0x7f07009b;
	public static final int snackbar_padding_vertical = 0x7f07009c;
	public static final int snackbar_padding_vertical_2lines = 0x7f070024;
	public static final int snackbar_text_size = 0x7f07009d;
	public static final int tab_max_width = 0x7f07009e;
	public static final int tab_min_width = 0x7f070025;
	public static final int text_size_18 = 0x7f07009f;
	public static final int toolbar_height = 0x7f0700a0;
	public static final int top_circle = 0x7f0700a1;
	public static final int ui_listview_divider_height = 0x7f0700a2;
	/**
	 * viewpager_btn_height is 0x0001, but viewpager_btn_radius on the next line is 0x00a3. Among
	 * the viewpager_* fields, only viewpager_btn_radius and viewpager_pic_text_margin fall outside
	 * 0x0001 to 0x0010.
	 */
	public static final int viewpager_btn_height = 0x7f070001;
	public static final int viewpager_btn_radius = 0x7f0700a3;
	public static final int viewpager_btn_textview_size = 0x7f070002;
	public static final int viewpager_btn_width = 0x7f070003;
	public static final int viewpager_flowview_lab_padding = 0x7f070004;
	public static final int viewpager_flowview_lab_size = 0x7f070005;
	public static final int viewpager_flowview_margin = 0x7f070006;
	public static final int viewpager_horizontal_btn_btn_margin = 0x7f070007;
	public static final int viewpager_horizontal_ima_text_margin = 0x7f070008;
	public static final int viewpager_pic_text_margin = 0x7f0700a4;
	public static final int viewpager_reward_bg_radius = 0x7f070009;
	public static final int viewpager_reward_height = 0x7f07000a;
	public static final int viewpager_reward_width = 0x7f07000b;
	public static final int viewpager_textview_corp_size = 0x7f07000c;
	public static final int viewpager_textview_items_size = 0x7f07000d;
	public static final int viewpager_textview_job_size = 0x7f07000e;
	public static final int viewpager_vertical_Lab_margin = 0x7f07000f;
	/**
	 * viewpager_width holds 0x7f070010, the top of the low run that began at 0x0001. The largest
	 * ID in the class, 0x7f0700a4, belongs to viewpager_pic_text_margin a few fields above. A
	 * hand-added field that copies any value already present here will resolve to that existing
	 * size instead of a new one.
	 */
	public static final int viewpager_width = 0x7f070010;
}
