package com.dorsabex;

public final class R {
    private R() {}

    public static final class string {
        public static final int app_name = 0x7f090000;
        public static final int abc_action_bar_home_description = 0x7f090003;
        public static final int abc_action_bar_up_description = 0x7f090004;
        public static final int abc_action_menu_overflow_description = 0x7f090005;
        public static final int abc_action_mode_done = 0x7f090006;
        public static final int abc_activity_chooser_view_see_all = 0x7f090007;
        public static final int abc_activitychooserview_choose_application = 0x7f090008;
        public static final int abc_capital_off = 0x7f090009;
        public static final int abc_capital_on = 0x7f09000a;
        public static final int abc_font_family_body_1_material = 0x7f09000b;
        public static final int abc_font_family_body_2_material = 0x7f09000c;
        public static final int abc_font_family_button_material = 0x7f09000d;
        public static final int abc_font_family_caption_material = 0x7f09000e;
        public static final int abc_font_family_display_1_material = 0x7f09000f;
        public static final int abc_font_family_display_2_material = 0x7f090013;
        public static final int abc_font_family_display_3_material = 0x7f090014;
        public static final int abc_font_family_display_4_material = 0x7f090015;
        public static final int abc_font_family_headline_material = 0x7f090016;
        public static final int abc_font_family_menu_material = 0x7f090017;
        public static final int abc_font_family_subhead_material = 0x7f090018;
        public static final int abc_font_family_title_material = 0x7f090019;
        public static final int abc_search_hint = 0x7f09001a;
        public static final int abc_searchview_description_clear = 0x7f09001b;
        public static final int abc_searchview_description_query = 0x7f09001c;
        public static final int abc_searchview_description_search = 0x7f09001d;
        public static final int abc_searchview_description_submit = 0x7f09001e;
        public static final int abc_searchview_description_voice = 0x7f09001f;
        public static final int abc_shareactionprovider_share_with = 0x7f090020;
        public static final int abc_shareactionprovider_share_with_application = 0x7f090021;
        public static final int abc_toolbar_collapse_description = 0x7f090022;

        public static final int done = 0x7f090001;
        public static final int go = 0x7f090002;
        public static final int next = 0x7f090010;
        public static final int search = 0x7f090011;
        public static final int search_menu_title = 0x7f090023;
        public static final int send = 0x7f090012;
        public static final int status_bar_notification_info_overflow = 0x7f090024;
    }
}
