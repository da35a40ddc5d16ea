package com.jalvadex.base;

/**
 * View IDs. Declaration order is alphabetical, not ID order.
 */
public final class R$id {
  public static final int alertTitle = 2131428216;
  /**
   * both, disabled, manualOnly and the four pull entries fill 2131427349 to 2131427355; flip and
   * rotate follow at 2131427356 and 2131427357.
   */
  public static final int both = 2131427349;
  public static final int button1 = 2131427893;
  public static final int button2 = 2131427894;
  public static final int button3 = 2131427895;
  public static final int buttonPanel = 2131428221;
  public static final int contentPanel = 2131428217;
  public static final int custom = 2131428220;
  public static final int customPanel = 2131428219;
  /**
   * date_year, date_month and date_day take 2131428127, 2131428128 and 2131428129, the reverse of
   * their listing here.
   */
  public static final int date_day = 2131428129;
  public static final int date_month = 2131428128;
  public static final int date_year = 2131428127;
  public static final int debug_ExpandableListView = 2131428195;
  public static final int debug_LinearLayout_buttons = 2131428192;
  /**
   * Pager buttons and label run begin 2131428199, prev 2131428200, TextView_page 2131428201, next
   * 2131428202, end 2131428203.
   */
  public static final int debug_db_child_Button_begin = 2131428199;
  public static final int debug_db_child_Button_end = 2131428203;
  public static final int debug_db_child_Button_next = 2131428202;
  public static final int debug_db_child_Button_prev = 2131428200;
  public static final int debug_db_child_TableLayout = 2131428198;
  public static final int debug_db_child_TextView_page = 2131428201;
  public static final int debug_db_child_table = 2131428197;
  public static final int debug_db_child_tv = 2131428196;
  public static final int debug_db_item_count = 2131428206;
  public static final int debug_db_item_modelname = 2131428204;
  public static final int debug_db_item_tablename = 2131428205;
  public static final int debug_http_item_name = 2131428208;
  public static final int debug_http_item_size = 2131428209;
  public static final int debug_http_item_spend = 2131428210;
  public static final int debug_http_item_time = 2131428207;
  public static final int debug_log = 2131428194;
  public static final int debug_scrollView = 2131428193;
  /**
   * increment (2131428130), numberpicker_input (2131428131) and decrement (2131428132) are
   * consecutive, with the input in the middle.
   */
  public static final int decrement = 2131428132;
  public static final int disabled = 2131427350;
  public static final int fl_inner = 2131428224;
  public static final int flip = 2131427356;
  public static final int gridview = 2131427329;
  public static final int icon = 2131428215;
  public static final int id_tv_loadingmsg = 2131428222;
  public static final int increment = 2131428130;
  public static final int manualOnly = 2131427351;
  public static final int message = 2131428218;
  public static final int numberpicker_input = 2131428131;
  public static final int parentPanel = 2131428211;
  public static final int pcenterPanel = 2131428212;
  public static final int pullDownFromTop = 2131427352;
  public static final int pullFromEnd = 2131427353;
  public static final int pullFromStart = 2131427354;
  public static final int pullUpFromBottom = 2131427355;
  public static final int pull_to_refresh_image = 2131428225;
  public static final int pull_to_refresh_progress = 2131428226;
  public static final int pull_to_refresh_sub_text = 2131428228;
  public static final int pull_to_refresh_text = 2131428227;
  public static final int rotate = 2131427357;
  public static final int scrollview = 2131427331;
  public static final int time_am = 2131428136;
  /**
   * time_hours, time_minutes, time_switcher, time_am and time_pm take 2131428133 to 2131428137 in
   * that order.
   */
  public static final int time_hours = 2131428133;
  public static final int time_minutes = 2131428134;
  public static final int time_pm = 2131428137;
  public static final int time_switcher = 2131428135;
  public static final int title_template = 2131428214;
  public static final int topPanel = 2131428213;
  public static final int webview = 2131427330;
  public static final int xlistview_header_progressbar = 2131428049;
  public static final int z_full_screen_img = 2131428223;
  public static final int z_tag_key = 2131427328;
  public static final int z_toast_msg_tv = 2131428229;
}
