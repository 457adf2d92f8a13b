package com.jalronor;

public final class R {
  private R() {}

  public static final class anim {
    public static final int fade_in_close = 0x7f01001c;

    public static final int fade_in_start = 0x7f01001d;

    public static final int slide_down_close = 0x7f010024;

    public static final int slide_down_start = 0x7f010025;

    public static final int slide_up_close = 0x7f010026;

    public static final int slide_up_start = 0x7f010027;

    private anim() {}
  }

  public static final class attr {
    public static final int cornerRadius = 0x7f04013f;

    public static final int gapSize = 0x7f0401fe;

    public static final int icon = 0x7f040251;

    public static final int iconSize = 0x7f040255;

    public static final int iconSrc = 0x7f040256;

    public static final int icon_size = 0x7f04025a;

    public static final int label_size = 0x7f0402a1;

    public static final int listMenuViewStyle = 0x7f0402fc;

    public static final int menu = 0x7f04034b;

    public static final int menuName = 0x7f04034d;

    public static final int name = 0x7f040378;

    public static final int orientation = 0x7f040396;

    public static final int reverseMask = 0x7f0403fd;

    public static final int roundedCorners = 0x7f040403;

    public static final int textSize = 0x7f0404ed;

    private attr() {}
  }

  public static final class color {
    public static final int black = 0x7f060021;

    public static final int black_10 = 0x7f060022;

    public static final int black_20 = 0x7f060023;

    public static final int black_30 = 0x7f060024;

    public static final int black_40 = 0x7f060025;

    public static final int black_50 = 0x7f060026;

    public static final int black_60 = 0x7f060027;

    public static final int black_70 = 0x7f060028;

    public static final int black_80 = 0x7f060029;

    public static final int black_90 = 0x7f06002a;

    public static final int blue = 0x7f06002b;

    public static final int button_selector = 0x7f060038;

    public static final int channel_info_bg = 0x7f06003d;

    public static final int colorPrimaryDark = 0x7f06003f;

    public static final int dark_gray = 0x7f06004b;

    public static final int disabled = 0x7f060077;

    public static final int disabled_txt_color = 0x7f060078;

    public static final int gradient2 = 0x7f060086;

    public static final int gradient3 = 0x7f060087;

    public static final int gradient4 = 0x7f060088;

    public static final int gradient5 = 0x7f060089;

    public static final int gradient6 = 0x7f06008a;

    public static final int gray = 0x7f06008b;

    public static final int green = 0x7f06008c;

    public static final int ic_launcher_background = 0x7f06008f;

    public static final int label_color = 0x7f060091;

    public static final int light_gray = 0x7f0600c7;

    public static final int light_gray_0 = 0x7f0600c8;

    public static final int light_red = 0x7f0600c9;

    public static final int light_yellow = 0x7f0600ca;

    public static final int modal_bag = 0x7f06026a;

    public static final int primary = 0x7f0602a2;

    public static final int primary_80 = 0x7f0602a3;

    public static final int purple_200 = 0x7f0602ac;

    public static final int purple_500 = 0x7f0602ad;

    public static final int purple_700 = 0x7f0602ae;

    public static final int radient1 = 0x7f0602af;

    public static final int red = 0x7f0602b1;

    public static final int seek_bar_background = 0x7f0602b8;

    public static final int seek_bar_progress = 0x7f0602b9;

    public static final int seek_bar_secondary_progress = 0x7f0602ba;

    public static final int teal_200 = 0x7f0602c2;

    public static final int teal_700 = 0x7f0602c3;

    public static final int text_color_delete = 0x7f0602c7;

    public static final int text_color_update = 0x7f0602c8;

    public static final int transparent = 0x7f0602cb;

    public static final int unselected_color = 0x7f0602cc;

    public static final int white = 0x7f0602ce;

    public static final int white_30 = 0x7f0602cf;

    public static final int yellow = 0x7f0602d0;

    public static final int yellow_fav = 0x7f0602d1;

    public static final int yellow_main = 0x7f0602d2;

    private color() {}
  }

  public static final class dimen {
    public static final int _150sdp = 0x7f070037;

    public static final int _80sdp = 0x7f070245;

    private dimen() {}
  }

  public static final class drawable {
    public static final int about_icon = 0x7f080055;

    public static final int account = 0x7f080056;

    public static final int background = 0x7f08005b;

    public static final int background20 = 0x7f08005c;

    public static final int banner = 0x7f08005d;

    public static final int border_background_modal_settings = 0x7f08005e;

    public static final int button_bg = 0x7f080067;

    public static final int button_program_bg = 0x7f080068;

    public static final int button_selector = 0x7f080069;

    public static final int circle = 0x7f08006a;

    public static final int circle_bg_fill = 0x7f08006b;

    public static final int circle_stoke = 0x7f08006c;

    public static final int clear_cache = 0x7f08006d;

    public static final int color_cursor_white = 0x7f08006e;

    public static final int corner_black40 = 0x7f080082;

    public static final int corner_gray = 0x7f080083;

    public static final int default_bg = 0x7f080084;

    public static final int dot = 0x7f08008a;

    public static final int et_search_bg = 0x7f08008b;

    public static final int home_favorite = 0x7f0800dd;

    public static final int home_favorite_star = 0x7f0800de;

    public static final int ic_add_playlist = 0x7f0800df;

    public static final int ic_arrow_down = 0x7f0800e0;

    public static final int ic_arrow_right = 0x7f0800e1;

    public static final int ic_audio = 0x7f0800e2;

    public static final int ic_back = 0x7f0800e3;

    public static final int ic_back_bg = 0x7f0800e4;

    public static final int ic_baseline_add_24 = 0x7f0800e5;

    public static final int ic_close = 0x7f0800e9;

    public static final int ic_favorite = 0x7f0800eb;

    public static final int ic_favorites = 0x7f0800ec;

    public static final int ic_forward_10_seconds = 0x7f0800ed;

    public static final int ic_green = 0x7f0800ee;

    public static final int ic_heart = 0x7f0800ef;

    public static final int ic_hide_live = 0x7f0800f0;

    public static final int ic_hide_series = 0x7f0800f1;

    public static final int ic_hide_vod = 0x7f0800f2;

    public static final int ic_info = 0x7f0800f3;

    public static final int ic_launcher_background = 0x7f0800f6;

    public static final int ic_launcher_foreground = 0x7f0800f7;

    public static final int ic_left = 0x7f0800f8;

    public static final int ic_light = 0x7f0800f9;

    public static final int ic_list = 0x7f0800fa;

    public static final int ic_loading = 0x7f0800fb;

    public static final int ic_loading_playlist = 0x7f0800fc;

    public static final int ic_pause = 0x7f080104;

    public static final int ic_play = 0x7f080105;

    public static final int ic_playing = 0x7f080106;

    public static final int ic_previous = 0x7f080107;

    public static final int ic_remove_playlist = 0x7f080108;

    public static final int ic_resolution = 0x7f080109;

    public static final int ic_rewind = 0x7f08010a;

    public static final int ic_rewind_10_seconds = 0x7f08010b;

    public static final int ic_search = 0x7f08010c;

    public static final int ic_star = 0x7f08010d;

    public static final int ic_subtitle = 0x7f08010e;

    public static final int ic_volume = 0x7f08010f;

    public static final int ic_volume_down = 0x7f080110;

    public static final int ic_volume_mute = 0x7f080111;

    public static final int ic_volume_up = 0x7f080112;

    public static final int icon_catch_up = 0x7f080113;

    public static final int icon_exit = 0x7f080114;

    public static final int icon_favorites = 0x7f080115;

    public static final int icon_live = 0x7f080116;

    public static final int icon_movies = 0x7f080117;

    public static final int icon_playlists = 0x7f080118;

    public static final int icon_series = 0x7f080119;

    public static final int icon_settings = 0x7f08011a;

    public static final int image_catch = 0x7f08011b;

    public static final int item_playlist_bg = 0x7f08011c;

    public static final int language = 0x7f08011d;

    public static final int list_item_bg = 0x7f080150;

    public static final int list_item_bg_5r = 0x7f080151;

    public static final int list_item_episode_bg = 0x7f080152;

    public static final int list_item_last_series_movies = 0x7f080153;

    public static final int list_item_season_bg = 0x7f080154;

    public static final int lock = 0x7f080155;

    public static final int logo = 0x7f080156;

    public static final int logo_square = 0x7f080157;

    public static final int menu_button_bg = 0x7f08016a;

    public static final int modal_bg = 0x7f08016b;

    public static final int modal_button_bg = 0x7f08016c;

    public static final int modal_header = 0x7f08016d;

    public static final int modal_list_item_bg = 0x7f08016e;

    public static final int no_favorites = 0x7f08017a;

    public static final int play_pause = 0x7f080187;

    public static final int rating_bg = 0x7f080188;

    public static final int refresh = 0x7f080189;

    public static final int round_black40_r5 = 0x7f08018a;

    public static final int round_black_bg = 0x7f08018b;

    public static final int round_button_bg = 0x7f08018c;

    public static final int round_bw_bg = 0x7f08018d;

    public static final int round_corner_light_bg = 0x7f08018e;

    public static final int round_gray_bg = 0x7f08018f;

    public static final int search_content_bg = 0x7f080190;

    public static final int search_item_bg = 0x7f080191;

    public static final int search_top_bg = 0x7f080192;

    public static final int seek_bar = 0x7f080193;

    public static final int seek_thumb = 0x7f080194;

    public static final int seek_thumb_pressed = 0x7f080195;

    public static final int seek_thumb_selector = 0x7f080196;

    public static final int signal_lost = 0x7f080197;

    private drawable() {}
  }

  public static final class font {
    public static final int kanit_light = 0x7f090000;

    public static final int poppins = 0x7f090001;

    public static final int poppins_black = 0x7f090002;

    public static final int poppins_bold = 0x7f090003;

    public static final int poppins_extrabold = 0x7f090004;

    public static final int poppins_extralight = 0x7f090005;

    public static final int poppins_light = 0x7f090006;

    public static final int poppins_medium = 0x7f090007;

    public static final int poppins_regular = 0x7f090008;

    public static final int poppins_semibold = 0x7f090009;

    public static final int poppins_thin = 0x7f09000a;

    public static final int roboto_medium_numbers = 0x7f09000b;

    public static final int varela_round = 0x7f09000c;

    private font() {}
  }

  public static final class id {
    public static final int account_state = 0x7f0b0035;

    public static final int active_state = 0x7f0b0051;

    public static final int add_playlist = 0x7f0b0054;

    public static final int aspectFragment = 0x7f0b0062;

    public static final int bottom_border = 0x7f0b0079;

    public static final int bottom_color_view = 0x7f0b007a;

    public static final int bottom_control_lay = 0x7f0b007b;

    public static final int bottom_lay = 0x7f0b007c;

    public static final int bottom_programs_lay = 0x7f0b007d;

    public static final int brightnessBar = 0x7f0b0084;

    public static final int btn_add = 0x7f0b0093;

    public static final int btn_audio = 0x7f0b0094;

    public static final int btn_back = 0x7f0b0095;

    public static final int btn_cancel = 0x7f0b0096;

    public static final int btn_catch_up = 0x7f0b0097;

    public static final int btn_close = 0x7f0b0098;

    public static final int btn_delete = 0x7f0b0099;

    public static final int btn_epg = 0x7f0b009a;

    public static final int btn_exit = 0x7f0b009b;

    public static final int btn_favorite = 0x7f0b009c;

    public static final int btn_forward = 0x7f0b009d;

    public static final int btn_info = 0x7f0b009e;

    public static final int btn_next = 0x7f0b009f;

    public static final int btn_ok = 0x7f0b00a0;

    public static final int btn_order_by = 0x7f0b00a1;

    public static final int btn_play = 0x7f0b00a2;

    public static final int btn_previous = 0x7f0b00a3;

    public static final int btn_reload = 0x7f0b00a4;

    public static final int btn_resolution = 0x7f0b00a5;

    public static final int btn_rewind = 0x7f0b00a6;

    public static final int btn_search = 0x7f0b00a7;

    public static final int btn_settings = 0x7f0b00a8;

    public static final int btn_subtitle = 0x7f0b00a9;

    public static final int btn_trailer = 0x7f0b00aa;

    public static final int btn_update = 0x7f0b00ab;

    public static final int button_lay = 0x7f0b00ae;

    public static final int buttons_lay = 0x7f0b00b0;

    public static final int catch_image = 0x7f0b00b6;

    public static final int categories_list = 0x7f0b00b7;

    public static final int category_list = 0x7f0b00b8;

    public static final int category_name = 0x7f0b00b9;

    public static final int category_name_tv = 0x7f0b00ba;

    public static final int change_language = 0x7f0b00c1;

    public static final int channel_control_lay = 0x7f0b00c2;

    public static final int channel_image = 0x7f0b00c3;

    public static final int channel_info = 0x7f0b00c4;

    public static final int channel_list = 0x7f0b00c5;

    public static final int channel_logo = 0x7f0b00c6;

    public static final int channel_name = 0x7f0b00c7;

    public static final int checkbox = 0x7f0b00c8;

    public static final int container = 0x7f0b00db;

    public static final int content = 0x7f0b00dd;

    public static final int control_lay = 0x7f0b00e6;

    public static final int date_list = 0x7f0b00f5;

    public static final int def_lay = 0x7f0b00fa;

    public static final int detail_content = 0x7f0b0105;

    public static final int device_key = 0x7f0b0111;

    public static final int dialog_button = 0x7f0b0112;

    public static final int edit_playlist = 0x7f0b0128;

    public static final int epg_list = 0x7f0b0130;

    public static final int episode_list = 0x7f0b0131;

    public static final int et_parent = 0x7f0b0133;

    public static final int et_search = 0x7f0b0134;

    public static final int exo_fragment = 0x7f0b0148;

    public static final int exo_track_selection_view = 0x7f0b0166;

    public static final int fullContainer = 0x7f0b017d;

    public static final int gap = 0x7f0b017e;

    public static final int guide_line = 0x7f0b018e;

    public static final int guide_line_bottom = 0x7f0b018f;

    public static final int guide_line_bottom_view = 0x7f0b0190;

    public static final int guide_line_left = 0x7f0b0191;

    public static final int guide_line_right = 0x7f0b0192;

    public static final int guide_line_top = 0x7f0b0193;

    public static final int guide_line_v1 = 0x7f0b0194;

    public static final int guide_line_v2 = 0x7f0b0195;

    public static final int guide_line_v3 = 0x7f0b0196;

    public static final int guide_line_v4 = 0x7f0b0197;

    public static final int guide_line_v5 = 0x7f0b0198;

    public static final int guideline = 0x7f0b01ad;

    public static final int guideline1 = 0x7f0b01ae;

    public static final int guideline2 = 0x7f0b01af;

    public static final int header_text = 0x7f0b01b1;

    public static final int header_view = 0x7f0b01b3;

    public static final int hide_live_categories = 0x7f0b01b4;

    public static final int hide_series_categories = 0x7f0b01b5;

    public static final int hide_vod_categories = 0x7f0b01b6;

    public static final int horizontal = 0x7f0b01bb;

    public static final int icon = 0x7f0b01be;

    public static final int image_arrow = 0x7f0b01c5;

    public static final int image_back = 0x7f0b01c6;

    public static final int image_bg = 0x7f0b01c7;

    public static final int image_catch = 0x7f0b01c8;

    public static final int image_catch_up = 0x7f0b01c9;

    public static final int image_channel = 0x7f0b01ca;

    public static final int image_drop_down = 0x7f0b01cb;

    public static final int image_fav = 0x7f0b01cc;

    public static final int image_icon = 0x7f0b01cd;

    public static final int image_logo = 0x7f0b01ce;

    public static final int image_movie = 0x7f0b01cf;

    public static final int info_lay = 0x7f0b01d7;

    public static final int label_text_mac = 0x7f0b01e4;

    public static final int label_txt_device = 0x7f0b01e5;

    public static final int languages_list = 0x7f0b01e7;

    public static final int lay_device = 0x7f0b01e8;

    public static final int lay_mac = 0x7f0b01e9;

    public static final int layout = 0x7f0b01ea;

    public static final int lef_icon = 0x7f0b020b;

    public static final int left_lay = 0x7f0b020e;

    public static final int line_view1 = 0x7f0b0214;

    public static final int list = 0x7f0b0216;

    public static final int live_tv_list = 0x7f0b0219;

    public static final int logo = 0x7f0b021a;

    public static final int ly_description = 0x7f0b021c;

    public static final int ly_player_view = 0x7f0b021d;

    public static final int ly_search = 0x7f0b021e;

    public static final int ly_surface = 0x7f0b021f;

    public static final int mac = 0x7f0b0220;

    public static final int mac_address = 0x7f0b0221;

    public static final int main_content = 0x7f0b0224;

    public static final int main_control_lay = 0x7f0b0225;

    public static final int main_lay = 0x7f0b0228;

    public static final int media_resolution = 0x7f0b024b;

    public static final int menu_content = 0x7f0b024c;

    public static final int menu_favorites = 0x7f0b024d;

    public static final int menu_list_bg = 0x7f0b024e;

    public static final int menu_live = 0x7f0b024f;

    public static final int menu_movie = 0x7f0b0250;

    public static final int menu_playlist = 0x7f0b0251;

    public static final int menu_series = 0x7f0b0252;

    public static final int middle_actions_layout = 0x7f0b0255;

    public static final int modal_header_lay = 0x7f0b0257;

    public static final int movie_grid = 0x7f0b0260;

    public static final int movie_image = 0x7f0b0261;

    public static final int movie_name = 0x7f0b0262;

    public static final int movies_list = 0x7f0b0263;

    public static final int name = 0x7f0b027c;

    public static final int nameInputLayout = 0x7f0b027d;

    public static final int name_input_editText = 0x7f0b027e;

    public static final int no_channel_found = 0x7f0b028c;

    public static final int no_movies_found = 0x7f0b028d;

    public static final int no_series_found = 0x7f0b028e;

    public static final int noteInputLayout = 0x7f0b0292;

    public static final int note_input_editText = 0x7f0b0293;

    public static final int overlay = 0x7f0b02a0;

    public static final int parental_control = 0x7f0b02aa;

    public static final int pin_header = 0x7f0b02b3;

    public static final int placeInputLayout = 0x7f0b02b4;

    public static final int place_input_editText = 0x7f0b02b5;

    public static final int play_list = 0x7f0b02b6;

    public static final int player_view = 0x7f0b02bb;

    public static final int playing_icon = 0x7f0b02bd;

    public static final int program_seek_bar = 0x7f0b02c0;

    public static final int programs_lay = 0x7f0b02c1;

    public static final int progress_bar = 0x7f0b02c2;

    public static final int rating_bar = 0x7f0b02c7;

    public static final int recycler_view = 0x7f0b02ca;

    public static final int reload_playlist = 0x7f0b02cb;

    public static final int remove_playlist = 0x7f0b02cc;

    public static final int resolution_list = 0x7f0b02cd;

    public static final int right_icon = 0x7f0b02d3;

    public static final int rv_main = 0x7f0b02db;

    public static final int search_icon = 0x7f0b02ed;

    public static final int search_input = 0x7f0b02ee;

    public static final int search_lay = 0x7f0b02ef;

    public static final int search_list = 0x7f0b02f0;

    public static final int season_list = 0x7f0b02f6;

    public static final int seekBar = 0x7f0b02f8;

    public static final int seek_bar = 0x7f0b02f9;

    public static final int series_list = 0x7f0b02ff;

    public static final int str_age = 0x7f0b0325;

    public static final int str_cast = 0x7f0b0326;

    public static final int str_demo = 0x7f0b0327;

    public static final int str_device = 0x7f0b0328;

    public static final int str_director = 0x7f0b0329;

    public static final int str_error = 0x7f0b032a;

    public static final int str_favourite_categories = 0x7f0b032b;

    public static final int str_length = 0x7f0b032c;

    public static final int str_mac = 0x7f0b032d;

    public static final int str_movies = 0x7f0b032e;

    public static final int str_opps = 0x7f0b032f;

    public static final int str_release = 0x7f0b0330;

    public static final int str_series = 0x7f0b0331;

    public static final int str_site = 0x7f0b0332;

    public static final int textView = 0x7f0b0351;

    public static final int textView2 = 0x7f0b0352;

    public static final int title = 0x7f0b0360;

    public static final int top_lay = 0x7f0b036e;

    public static final int track_selection_dialog_cancel_button = 0x7f0b0372;

    public static final int track_selection_dialog_ok_button = 0x7f0b0373;

    public static final int track_selection_dialog_tab_layout = 0x7f0b0374;

    public static final int track_selection_dialog_view_pager = 0x7f0b0375;

    public static final int txtView_author = 0x7f0b0380;

    public static final int txtView_message = 0x7f0b0381;

    public static final int txt_add = 0x7f0b0382;

    public static final int txt_age = 0x7f0b0383;

    public static final int txt_cast = 0x7f0b0384;

    public static final int txt_current_channel = 0x7f0b0385;

    public static final int txt_current_epg = 0x7f0b0386;

    public static final int txt_current_pro = 0x7f0b0387;

    public static final int txt_date = 0x7f0b0388;

    public static final int txt_description = 0x7f0b0389;

    public static final int txt_device = 0x7f0b038a;

    public static final int txt_director = 0x7f0b038b;

    public static final int txt_end_time = 0x7f0b038c;

    public static final int txt_exit = 0x7f0b038d;

    public static final int txt_expire = 0x7f0b038e;

    public static final int txt_expired = 0x7f0b038f;

    public static final int txt_length = 0x7f0b0390;

    public static final int txt_live = 0x7f0b0391;

    public static final int txt_mac = 0x7f0b0392;

    public static final int txt_more = 0x7f0b0393;

    public static final int txt_more_1 = 0x7f0b0394;

    public static final int txt_name = 0x7f0b0395;

    public static final int txt_new_pass = 0x7f0b0396;

    public static final int txt_next_epg_list = 0x7f0b0397;

    public static final int txt_next_pro = 0x7f0b0398;

    public static final int txt_num = 0x7f0b0399;

    public static final int txt_old_pass = 0x7f0b039a;

    public static final int txt_pass = 0x7f0b039b;

    public static final int txt_pass_confirm = 0x7f0b039c;

    public static final int txt_password = 0x7f0b039d;

    public static final int txt_pin = 0x7f0b039e;

    public static final int txt_position = 0x7f0b039f;

    public static final int txt_program = 0x7f0b03a0;

    public static final int txt_rating = 0x7f0b03a1;

    public static final int txt_release = 0x7f0b03a2;

    public static final int txt_season = 0x7f0b03a3;

    public static final int txt_size = 0x7f0b03a4;

    public static final int txt_start_time = 0x7f0b03a5;

    public static final int txt_time = 0x7f0b03a6;

    public static final int txt_title = 0x7f0b03a7;

    public static final int txt_trial = 0x7f0b03a8;

    public static final int txt_url = 0x7f0b03a9;

    public static final int txt_username = 0x7f0b03aa;

    public static final int txt_week = 0x7f0b03ab;

    public static final int vertical = 0x7f0b03b1;

    public static final int video_bottom = 0x7f0b03b3;

    public static final int video_left = 0x7f0b03b5;

    public static final int video_top = 0x7f0b03b8;

    public static final int view = 0x7f0b03b9;

    public static final int view1 = 0x7f0b03ba;

    private id() {}
  }

  public static final class layout {
    public static final int activity_catch_up = 0x7f0e001c;

    public static final int activity_catch_up_epg = 0x7f0e001d;

    public static final int activity_catch_up_programs = 0x7f0e001e;

    public static final int activity_home = 0x7f0e001f;

    public static final int activity_live = 0x7f0e0020;

    public static final int activity_main = 0x7f0e0021;

    public static final int activity_main_info = 0x7f0e0022;

    public static final int activity_movie = 0x7f0e0023;

    public static final int activity_notes = 0x7f0e0024;

    public static final int activity_playlist = 0x7f0e0025;

    public static final int activity_search = 0x7f0e0026;

    public static final int activity_season = 0x7f0e0027;

    public static final int activity_settings = 0x7f0e0028;

    public static final int activity_video_player = 0x7f0e0029;

    public static final int control_button = 0x7f0e002c;

    public static final int custom_dialog = 0x7f0e002d;

    public static final int dlg_account = 0x7f0e003d;

    public static final int dlg_add_playlist = 0x7f0e003e;

    public static final int dlg_change_language = 0x7f0e003f;

    public static final int dlg_clear_cache = 0x7f0e0040;

    public static final int dlg_delete_play_list = 0x7f0e0041;

    public static final int dlg_exit = 0x7f0e0042;

    public static final int dlg_hide_category = 0x7f0e0043;

    public static final int dlg_manage_category = 0x7f0e0044;

    public static final int dlg_parent = 0x7f0e0045;

    public static final int dlg_position = 0x7f0e0046;

    public static final int dlg_video_resolution = 0x7f0e0047;

    public static final int exo_track_selection_dialog = 0x7f0e0052;

    public static final int fragment_error = 0x7f0e0053;

    public static final int fragment_expired = 0x7f0e0054;

    public static final int fragment_live_player = 0x7f0e0055;

    public static final int fragment_live_player_phone_control = 0x7f0e0056;

    public static final int fragment_live_player_tv_control = 0x7f0e0057;

    public static final int fragment_no_playlist = 0x7f0e0058;

    public static final int fragment_order_by = 0x7f0e0059;

    public static final int fragment_phone_episode_list = 0x7f0e005a;

    public static final int fragment_player_phone_control = 0x7f0e005b;

    public static final int fragment_player_tv_control = 0x7f0e005c;

    public static final int fragment_search = 0x7f0e005d;

    public static final int fragment_series_player_tv_control = 0x7f0e005e;

    public static final int header_layout = 0x7f0e005f;

    public static final int header_search = 0x7f0e0060;

    public static final int header_title = 0x7f0e0061;

    public static final int item_catch_up_category = 0x7f0e0062;

    public static final int item_catch_up_channel = 0x7f0e0063;

    public static final int item_category = 0x7f0e0064;

    public static final int item_date = 0x7f0e0065;

    public static final int item_epg = 0x7f0e0066;

    public static final int item_episode = 0x7f0e0067;

    public static final int item_fav_category = 0x7f0e0068;

    public static final int item_hide_category_layout = 0x7f0e0069;

    public static final int item_home_channel = 0x7f0e006a;

    public static final int item_home_movie = 0x7f0e006b;

    public static final int item_language = 0x7f0e006c;

    public static final int item_list_menu = 0x7f0e006d;

    public static final int item_live_channel = 0x7f0e006e;

    public static final int item_live_channel_horizontal = 0x7f0e006f;

    public static final int item_live_home = 0x7f0e0070;

    public static final int item_menu = 0x7f0e0071;

    public static final int item_movie_child = 0x7f0e0072;

    public static final int item_movie_horizontal_child = 0x7f0e0073;

    public static final int item_parental_control = 0x7f0e0074;

    public static final int item_picker_episode = 0x7f0e0075;

    public static final int item_playlist = 0x7f0e0076;

    public static final int item_program = 0x7f0e0077;

    public static final int item_resolution = 0x7f0e0078;

    public static final int item_search = 0x7f0e0079;

    public static final int item_season = 0x7f0e007a;

    public static final int item_title = 0x7f0e007b;

    public static final int note_dialog = 0x7f0e00e5;

    public static final int notes_recycler_view_item = 0x7f0e00e6;

    public static final int pin = 0x7f0e00f6;

    public static final int player_tv_control = 0x7f0e00f7;

    public static final int track_selection_dialog = 0x7f0e010c;

    public static final int volume_seek_bar = 0x7f0e010e;

    private layout() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 0x7f100000;

    public static final int ic_launcher_round = 0x7f100001;

    private mipmap() {}
  }

  public static final class raw {
    public static final int congrats = 0x7f120002;

    public static final int earth = 0x7f120003;

    public static final int finding = 0x7f120004;

    public static final int ic_girls = 0x7f120005;

    public static final int ic_heart = 0x7f120006;

    public static final int ic_surprise = 0x7f120007;

    public static final int ic_trend = 0x7f120008;

    public static final int ic_videocall = 0x7f120009;

    public static final int random = 0x7f12000f;

    public static final int random_call = 0x7f120010;

    public static final int splash = 0x7f120011;

    public static final int splash_lottie = 0x7f120012;

    public static final int video_splash = 0x7f120013;

    private raw() {}
  }

  public static final class string {
    public static final int License_expiry_date = 0x7f130001;

    public static final int account_state = 0x7f13001d;

    public static final int add = 0x7f13001e;

    public static final int add_favorite = 0x7f13001f;

    public static final int add_notes = 0x7f130020;

    public static final int add_playlist = 0x7f130021;

    public static final int age = 0x7f130022;

    public static final int cache_clear_desc = 0x7f130028;

    public static final int cancel = 0x7f130029;

    public static final int cast = 0x7f13002a;

    public static final int catch_up = 0x7f13002b;

    public static final int change_language = 0x7f13002c;

    public static final int clear_cache = 0x7f130031;

    public static final int confirm_password = 0x7f130045;

    public static final int delete = 0x7f130047;

    public static final int director = 0x7f130048;

    public static final int download_live_unsupported = 0x7f130049;

    public static final int download_start_error = 0x7f13004a;

    public static final int download_start_error_offline_license = 0x7f13004b;

    public static final int error_cleartext_not_permitted = 0x7f13004c;

    public static final int error_drm_unsupported_before_api_18 = 0x7f13004d;

    public static final int error_drm_unsupported_scheme = 0x7f13004e;

    public static final int error_generic = 0x7f13004f;

    public static final int error_instantiating_decoder = 0x7f130051;

    public static final int error_mac_found_message = 0x7f130052;

    public static final int error_mac_found_title = 0x7f130053;

    public static final int error_network_message = 0x7f130054;

    public static final int error_network_title = 0x7f130055;

    public static final int error_no_decoder = 0x7f130056;

    public static final int error_no_secure_decoder = 0x7f130057;

    public static final int error_querying_decoders = 0x7f130058;

    public static final int error_unsupported_audio = 0x7f130059;

    public static final int error_unsupported_video = 0x7f13005a;

    public static final int exit = 0x7f13005b;

    public static final int exo_download_description = 0x7f130077;

    public static final int exo_download_notification_channel_name = 0x7f13007a;

    public static final int exo_track_selection_title_audio = 0x7f130089;

    public static final int exo_track_selection_title_text = 0x7f13008a;

    public static final int exo_track_selection_title_video = 0x7f13008b;

    public static final int favorite = 0x7f130097;

    public static final int favorite_categories = 0x7f130098;

    public static final int favorites = 0x7f130099;

    public static final int favourite_categories = 0x7f13009a;

    public static final int hide_live_category = 0x7f13009c;

    public static final int hide_series_category = 0x7f13009d;

    public static final int hide_vod_category = 0x7f13009e;

    public static final int info = 0x7f1300a0;

    public static final int language_english = 0x7f1300a2;

    public static final int language_french = 0x7f1300a3;

    public static final int language_spanish = 0x7f1300a4;

    public static final int latest_movies = 0x7f1300a5;

    public static final int latest_series = 0x7f1300a6;

    public static final int length = 0x7f1300cd;

    public static final int live_tv = 0x7f1300ce;

    public static final int manage_playlists = 0x7f1300e8;

    public static final int movies = 0x7f1300fd;

    public static final int name = 0x7f130122;

    public static final int network_error = 0x7f130123;

    public static final int new_password = 0x7f130124;

    public static final int note = 0x7f130125;

    public static final int ok = 0x7f13012d;

    public static final int parent_control = 0x7f13012f;

    public static final int password = 0x7f130130;

    public static final int pin_code = 0x7f130136;

    public static final int place = 0x7f130137;

    public static final int playlist_name = 0x7f130138;

    public static final int playlists = 0x7f130139;

    public static final int pls_check_your_url = 0x7f13013a;

    public static final int release_date = 0x7f13013b;

    public static final int reload_playlist = 0x7f13013c;

    public static final int reloaded = 0x7f13013d;

    public static final int remove_favorite = 0x7f13013e;

    public static final int remove_playlist = 0x7f13013f;

    public static final int replay = 0x7f130140;

    public static final int resume = 0x7f130141;

    public static final int resume_playback_from_last_position = 0x7f130142;

    public static final int retry = 0x7f130143;

    public static final int search = 0x7f13014b;

    public static final int series = 0x7f13014d;

    public static final int settings = 0x7f13014e;

    public static final int start_over = 0x7f13014f;

    public static final int str_Loading_playlists = 0x7f130151;

    public static final int str_demo = 0x7f130152;

    public static final int str_error = 0x7f130153;

    public static final int str_error_error_playlist = 0x7f130154;

    public static final int str_error_expired = 0x7f130155;

    public static final int str_favourite_categories = 0x7f130156;

    public static final int str_opps = 0x7f130157;

    public static final int str_opps_error_playlist = 0x7f130159;

    public static final int track_selection_title = 0x7f13015b;

    public static final int trailer = 0x7f13015c;

    public static final int txt_exit = 0x7f13015d;

    public static final int txt_more_1 = 0x7f13015e;

    public static final int update = 0x7f13015f;

    public static final int update_notes = 0x7f130160;

    public static final int user_account = 0x7f130161;

    public static final int username = 0x7f130162;

    public static final int watch_now = 0x7f130163;

    private string() {}
  }

  public static final class style {
    public static final int Animatation_inDialog = 0x7f140003;

    public static final int AppTheme = 0x7f140009;

    public static final int AppTheme_AdAttribution = 0x7f14000a;

    public static final int AppTheme_NoActionBar = 0x7f14000b;

    public static final int FullScreenDialogStyle = 0x7f140139;

    public static final int RatingBar = 0x7f14015b;

    public static final int Theme_GirlsRandomVideoCall = 0x7f140237;

    public static final int Theme_RealmDemo = 0x7f14028d;

    public static final int TrackSelectionDialogThemeOverlay = 0x7f1402f0;

    public static final int d10_m = 0x7f140498;

    public static final int d10_r = 0x7f140499;

    public static final int d12_r = 0x7f14049a;

    public static final int d18_r = 0x7f14049b;

    public static final int d30_m = 0x7f14049c;

    public static final int d8_r = 0x7f14049d;

    public static final int s10_m = 0x7f14049e;

    public static final int s10_r = 0x7f14049f;

    public static final int s12_r = 0x7f1404a0;

    public static final int s14_r = 0x7f1404a1;

    public static final int s16_r = 0x7f1404a2;

    public static final int s18_r = 0x7f1404a3;

    public static final int s20_m = 0x7f1404a4;

    public static final int s20_r = 0x7f1404a5;

    public static final int s30_m = 0x7f1404a6;

    public static final int s8_r = 0x7f1404a7;

    private style() {}
  }

  public static final class styleable {
    public static final int CustomAttrs_gapSize = 0;

    public static final int CustomAttrs_iconSize = 1;

    public static final int CustomAttrs_iconSrc = 2;

    public static final int CustomAttrs_icon_size = 3;

    public static final int CustomAttrs_label_size = 4;

    public static final int CustomAttrs_menuName = 5;

    public static final int CustomAttrs_name = 6;

    public static final int CustomAttrs_orientation = 7;

    public static final int CustomAttrs_textSize = 8;

    public static final int RoundedImageView_cornerRadius = 0;

    public static final int RoundedImageView_reverseMask = 1;

    public static final int RoundedImageView_roundedCorners = 2;

    public static final int[] CustomAttrs = new int[] {
      0x7f0401fe, 0x7f040255, 0x7f040256, 0x7f04025a, 0x7f0402a1, 0x7f04034d, 0x7f040378, 0x7f040396, 0x7f0404ed
    };

    public static final int[] RoundedImageView = new int[] {
      0x7f04013f, 0x7f0403fd, 0x7f040403
    };

    private styleable() {}
  }

  public static final class xml {
    public static final int provider_paths = 0x7f170002;

    private xml() {}
  }
}
