package androidx.lifecycle.extensions;

public final class R {
    private R() {}

    public static final class anim {
        public static int fragment_fast_out_extra_slow_in = 2130772001;

        private anim() {}
    }

    public static final class attr {
        public static int alpha = 2130968640;
        public static int font = 2130969142;
        public static int fontProviderAuthority = 2130969144;
        public static int fontProviderCerts = 2130969145;
        public static int fontProviderFetchStrategy = 2130969146;
        public static int fontProviderFetchTimeout = 2130969147;
        public static int fontProviderPackage = 2130969148;
        public static int fontProviderQuery = 2130969149;
        public static int fontStyle = 2130969151;
        public static int fontVariationSettings = 2130969152;
        public static int fontWeight = 2130969153;
        public static int ttcIndex = 2130969957;

        private attr() {}
    }

    public static final class color {
        public static int notification_action_color_filter = 2131100628;
        public static int notification_icon_bg_color = 2131100629;
        public static int ripple_material_light = 2131100662;
        public static int secondary_text_default_material_light = 2131100668;

        private color() {}
    }

    public static final class dimen {
        public static int compat_button_inset_horizontal_material = 2131165292;
        public static int compat_button_inset_vertical_material = 2131165293;
        public static int compat_button_padding_horizontal_material = 2131165294;
        public static int compat_button_padding_vertical_material = 2131165295;
        public static int compat_control_corner_material = 2131165296;
        public static int compat_notification_large_icon_max_height = 2131165297;
        public static int compat_notification_large_icon_max_width = 2131165298;
        public static int notification_action_icon_size = 2131165848;
        public static int notification_action_text_size = 2131165849;
        public static int notification_big_circle_margin = 2131165850;
        public static int notification_content_margin_start = 2131165851;
        public static int notification_large_icon_height = 2131165852;
        public static int notification_large_icon_width = 2131165853;
        public static int notification_main_column_padding_top = 2131165854;
        public static int notification_media_narrow_margin = 2131165855;
        public static int notification_right_icon_size = 2131165856;
        public static int notification_right_side_padding_top = 2131165857;
        public static int notification_small_icon_background_padding = 2131165858;
        public static int notification_small_icon_size_as_large = 2131165859;
        public static int notification_subtext_size = 2131165860;
        public static int notification_top_pad = 2131165861;
        public static int notification_top_pad_large_text = 2131165862;

        private dimen() {}
    }

    public static final class drawable {
        public static int notification_action_background = 2131232052;
        public static int notification_bg = 2131232053;
        public static int notification_bg_low = 2131232054;
        public static int notification_bg_low_normal = 2131232055;
        public static int notification_bg_low_pressed = 2131232056;
        public static int notification_bg_normal = 2131232057;
        public static int notification_bg_normal_pressed = 2131232058;
        public static int notification_icon_background = 2131232059;
        public static int notification_template_icon_bg = 2131232060;
        public static int notification_template_icon_low_bg = 2131232061;
        public static int notification_tile_bg = 2131232062;
        public static int notify_panel_notification_icon_bg = 2131232063;

        private drawable() {}
    }

    public static final class id {
        public static int accessibility_action_clickable_span = 2131361845;
        public static int accessibility_custom_action_0 = 2131361846;
        public static int accessibility_custom_action_1 = 2131361847;
        public static int accessibility_custom_action_10 = 2131361848;
        public static int accessibility_custom_action_11 = 2131361849;
        public static int accessibility_custom_action_12 = 2131361850;
        public static int accessibility_custom_action_13 = 2131361851;
        public static int accessibility_custom_action_14 = 2131361852;
        public static int accessibility_custom_action_15 = 2131361853;
        public static int accessibility_custom_action_16 = 2131361854;
        public static int accessibility_custom_action_17 = 2131361855;
        public static int accessibility_custom_action_18 = 2131361856;
        public static int accessibility_custom_action_19 = 2131361857;
        public static int accessibility_custom_action_2 = 2131361858;
        public static int accessibility_custom_action_20 = 2131361859;
        public static int accessibility_custom_action_21 = 2131361860;
        public static int accessibility_custom_action_22 = 2131361861;
        public static int accessibility_custom_action_23 = 2131361862;
        public static int accessibility_custom_action_24 = 2131361863;
        public static int accessibility_custom_action_25 = 2131361864;
        public static int accessibility_custom_action_26 = 2131361865;
        public static int accessibility_custom_action_27 = 2131361866;
        public static int accessibility_custom_action_28 = 2131361867;
        public static int accessibility_custom_action_29 = 2131361868;
        public static int accessibility_custom_action_3 = 2131361869;
        public static int accessibility_custom_action_30 = 2131361870;
        public static int accessibility_custom_action_31 = 2131361871;
        public static int accessibility_custom_action_4 = 2131361872;
        public static int accessibility_custom_action_5 = 2131361873;
        public static int accessibility_custom_action_6 = 2131361874;
        public static int accessibility_custom_action_7 = 2131361875;
        public static int accessibility_custom_action_8 = 2131361876;
        public static int accessibility_custom_action_9 = 2131361877;
        public static int action_container = 2131362013;
        public static int action_divider = 2131362056;
        public static int action_image = 2131362074;
        public static int action_text = 2131362175;
        public static int actions = 2131362205;
        public static int async = 2131362334;
        public static int blocking = 2131362470;
        public static int chronometer = 2131362765;
        public static int dialog_button = 2131363174;
        public static int forever = 2131363519;
        public static int fragment_container_view_tag = 2131363535;
        public static int icon = 2131363654;
        public static int icon_group = 2131363660;
        public static int info = 2131363739;
        public static int italic = 2131363814;
        public static int line1 = 2131363951;
        public static int line3 = 2131363952;
        public static int normal = 2131364307;
        public static int notification_background = 2131364327;
        public static int notification_main_column = 2131364329;
        public static int notification_main_column_container = 2131364330;
        public static int right_icon = 2131364864;
        public static int right_side = 2131364867;
        public static int tag_accessibility_actions = 2131365343;
        public static int tag_accessibility_clickable_spans = 2131365344;
        public static int tag_accessibility_heading = 2131365345;
        public static int tag_accessibility_pane_title = 2131365346;
        public static int tag_screen_reader_focusable = 2131365350;
        public static int tag_transition_group = 2131365352;
        public static int tag_unhandled_key_event_manager = 2131365353;
        public static int tag_unhandled_key_listeners = 2131365354;
        public static int text = 2131365438;
        public static int text2 = 2131365439;
        public static int time = 2131365526;
        public static int title = 2131365534;
        public static int visible_removing_fragment_view_tag = 2131365955;

        private id() {}
    }

    public static final class integer {
        public static int status_bar_notification_info_maxnum = 2131427390;

        private integer() {}
    }

    public static final class layout {
        public static int custom_dialog = 2131558532;
        public static int notification_action = 2131558979;
        public static int notification_action_tombstone = 2131558980;
        public static int notification_template_custom_big = 2131558988;
        public static int notification_template_icon_group = 2131558989;
        public static int notification_template_part_chronometer = 2131558993;
        public static int notification_template_part_time = 2131558994;

        private layout() {}
    }

    public static final class string {
        public static int status_bar_notification_info_overflow = 2131954197;

        private string() {}
    }

    public static final class style {
        public static int TextAppearance_Compat_Notification = 2132017721;
        public static int TextAppearance_Compat_Notification_Info = 2132017722;
        public static int TextAppearance_Compat_Notification_Line2 = 2132017724;
        public static int TextAppearance_Compat_Notification_Time = 2132017727;
        public static int TextAppearance_Compat_Notification_Title = 2132017729;
        public static int Widget_Compat_NotificationActionContainer = 2132018154;
        public static int Widget_Compat_NotificationActionText = 2132018155;

        private style() {}
    }

    public static final class styleable {
        public static int ColorStateListItem_alpha = 3;
        public static int ColorStateListItem_android_alpha = 1;
        public static int ColorStateListItem_android_color = 0;
        public static int ColorStateListItem_android_lStar = 2;
        public static int ColorStateListItem_lStar = 4;
        public static int FontFamilyFont_android_font = 0;
        public static int FontFamilyFont_android_fontStyle = 2;
        public static int FontFamilyFont_android_fontVariationSettings = 4;
        public static int FontFamilyFont_android_fontWeight = 1;
        public static int FontFamilyFont_android_ttcIndex = 3;
        public static int FontFamilyFont_font = 5;
        public static int FontFamilyFont_fontStyle = 6;
        public static int FontFamilyFont_fontVariationSettings = 7;
        public static int FontFamilyFont_fontWeight = 8;
        public static int FontFamilyFont_ttcIndex = 9;
        public static int FontFamily_fontProviderAuthority = 0;
        public static int FontFamily_fontProviderCerts = 1;
        public static int FontFamily_fontProviderFetchStrategy = 2;
        public static int FontFamily_fontProviderFetchTimeout = 3;
        public static int FontFamily_fontProviderPackage = 4;
        public static int FontFamily_fontProviderQuery = 5;
        public static int FontFamily_fontProviderSystemFontFamily = 6;
        public static int FragmentContainerView_android_name = 0;
        public static int FragmentContainerView_android_tag = 1;
        public static int Fragment_android_id = 1;
        public static int Fragment_android_name = 0;
        public static int Fragment_android_tag = 2;
        public static int GradientColorItem_android_color = 0;
        public static int GradientColorItem_android_offset = 1;
        public static int GradientColor_android_centerColor = 7;
        public static int GradientColor_android_centerX = 3;
        public static int GradientColor_android_centerY = 4;
        public static int GradientColor_android_endColor = 1;
        public static int GradientColor_android_endX = 10;
        public static int GradientColor_android_endY = 11;
        public static int GradientColor_android_gradientRadius = 5;
        public static int GradientColor_android_startColor = 0;
        public static int GradientColor_android_startX = 8;
        public static int GradientColor_android_startY = 9;
        public static int GradientColor_android_tileMode = 6;
        public static int GradientColor_android_type = 2;
        public static int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130968640, 2130969272};
        public static int[] FontFamily = {2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150};
        public static int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969142, 2130969151, 2130969152, 2130969153, 2130969957};
        public static int[] Fragment = {16842755, 16842960, 16842961};
        public static int[] FragmentContainerView = {16842755, 16842961};
        public static int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static int[] GradientColorItem = {16843173, 16844052};

        private styleable() {}
    }
}
