package com.jalvadex.wxd;

/**
 * Holds one int constant per view ID. Each field is a public static final int with a literal
 * value, so Java copies the number into every class that reads it when that class is compiled. If
 * a value here changes, callers keep the old number until they are recompiled too. Because the
 * values are constant expressions, they can also be used as switch case labels. A value only works
 * if it matches the resource table packaged with the app. With an ID that no view in the searched
 * tree carries, View.findViewById returns null, so a mismatch shows up as a null view at run time
 * rather than as a compile error.
 */
public final class R$id
{
  /**
   * Every value follows the standard Android resource ID layout 0xPPTTEEEE: package byte, type
   * byte, then a 16-bit entry index. Here 2131427368 is 0x7F0B0028, which gives package 0x7F, type
   * 0x0B and entry 0x0028 (40). All constants in this class share the 0x7F0B prefix; only the low
   * 16 bits differ.
   */
  public static final int aboutus_version_textView = 2131427368;
  public static final int active = 2131427428;
  public static final int active_imageView = 2131427736;
  public static final int activities = 2131427609;
  public static final int activityRootView = 2131427540;
  public static final int addItem = 2131427917;
  public static final int add_bottom_lay = 2131427628;
  public static final int add_discount_price = 2131427629;
  public static final int add_item_button_add_category = 2131427383;
  public static final int add_item_button_change_category = 2131427395;
  public static final int add_item_category_list = 2131427380;
  public static final int add_item_commit_button = 2131427406;
  public static final int add_item_commit_layout = 2131427404;
  public static final int add_item_edit_desc = 2131427389;
  public static final int add_item_edit_inventory = 2131427912;
  public static final int add_item_edit_model = 2131427904;
  public static final int add_item_edit_price = 2131427908;
  public static final int add_item_edit_ship = 2131427392;
  public static final int add_item_edit_title = 2131427378;
  public static final int add_item_err_img = 2131427375;
  public static final int add_item_err_inventory = 2131427913;
  public static final int add_item_err_model = 2131427905;
  public static final int add_item_err_price = 2131427909;
  public static final int add_item_err_ship = 2131427393;
  public static final int add_item_err_title = 2131427379;
  public static final int add_item_expand_but = 2131427407;
  public static final int add_item_expand_lay = 2131427386;
  public static final int add_item_finish_line1 = 2131427408;
  public static final int add_item_finish_share = 2131427409;
  public static final int add_item_image_new = 2131427385;
  public static final int add_item_image_selector = 2131427374;
  public static final int add_item_invoice = 2131427403;
  public static final int add_item_label_address = 2131427400;
  public static final int add_item_label_address_edit = 2131427401;
  public static final int add_item_label_category = 2131427396;
  public static final int add_item_label_category_desc = 2131427397;
  public static final int add_item_label_desc = 2131427388;
  public static final int add_item_label_inventory = 2131427911;
  public static final int add_item_label_model = 2131427903;
  public static final int add_item_label_model1 = 2131427916;
  public static final int add_item_label_price = 2131427907;
  public static final int add_item_label_ship = 2131427391;
  public static final int add_item_label_title = 2131427377;
  public static final int add_item_repair = 2131427402;
  public static final int add_item_save_button = 2131427405;
  public static final int add_listview = 2131427627;
  public static final int add_new_item_label = 2131427384;
  public static final int add_new_item_layout = 2131427382;
  public static final int add_new_item_layout_view = 2131427381;
  public static final int add_root = 2131427626;
  public static final int ads_imageView = 2131427370;
  public static final int ads_jump_button = 2131427371;
  /**
   * RadioGroup.getCheckedRadioButtonId returns one of the child IDs, or -1 when nothing is
   * checked. No constant here is -1, because every value has the 0x7F0B prefix.
   */
  public static final int age_radiogroup = 2131428151;
  public static final int alertTitle = 2131428216;
  public static final int always = 2131427365;
  public static final int arrow_imageView = 2131427584;
  public static final int auto_focus = 2131427332;
  public static final int banner = 2131427495;
  public static final int binding_cft_id_editText = 2131427411;
  public static final int binding_cft_qq_editText = 2131427410;
  public static final int both = 2131427349;
  public static final int bottom = 2131427621;
  public static final int bottom_buttons = 2131427498;
  public static final int bottom_panel = 2131427661;
  public static final int boy_radio = 2131428149;
  public static final int btnEnter = 2131427997;
  public static final int btnInserGoods = 2131427651;
  public static final int btnInsertImage = 2131427652;
  public static final int btnInsertLink = 2131427650;
  public static final int btn_add_item = 2131427604;
  public static final int btn_cancel = 2131427446;
  public static final int btn_done = 2131427448;
  public static final int btn_find_notes_result_add_item = 2131427499;
  public static final int btn_find_notes_result_back_notelist = 2131427501;
  public static final int btn_find_notes_result_forward_info = 2131427503;
  public static final int btn_get_code = 2131427706;
  public static final int btn_insert_item_confirm = 2131427531;
  public static final int btn_note_image_delete = 2131428063;
  public static final int btn_note_item_scan = 2131428068;
  public static final int btn_publish_note_confirm = 2131427594;
  public static final int btn_save = 2131427784;
  public static final int btn_share = 2131427785;
  public static final int button1 = 2131427893;
  public static final int button2 = 2131427894;
  public static final int button3 = 2131427895;
  /**
   * Sibling names do not imply consecutive values. button1 to button3 are 2131427893, 2131427894
   * and 2131427895, but button4 is 2131427897, because line3 holds 2131427896. Writing button1 + 3
   * for button4 would find line3's view instead.
   */
  public static final int button4 = 2131427897;
  public static final int buttonPanel = 2131428221;
  public static final int cancel_button = 2131427668;
  public static final int capture_bottom_hint = 2131427438;
  public static final int capture_button_cancel = 2131427436;
  public static final int capture_button_createcode = 2131427437;
  public static final int capture_flashlight = 2131427433;
  public static final int capture_frame = 2131427430;
  public static final int capture_lay = 2131428139;
  public static final int capture_msg = 2131428141;
  public static final int capture_preview_view = 2131427431;
  public static final int capture_right_arrow = 2131428142;
  public static final int capture_root = 2131428138;
  public static final int capture_scan_photo = 2131427435;
  public static final int capture_title = 2131428140;
  public static final int capture_top_hint = 2131427434;
  public static final int capture_viewfinder_view = 2131427432;
  public static final int category_list_view = 2131427413;
  public static final int cb_photo_lpsi = 2131428118;
  public static final int certification_code_editText = 2131427426;
  public static final int certification_fail_textView = 2131427416;
  public static final int certification_hide_element1 = 2131427418;
  public static final int certification_hide_element2 = 2131427421;
  public static final int certification_hide_element3 = 2131427422;
  public static final int certification_hide_element4 = 2131427427;
  public static final int certification_hide_element5 = 2131427425;
  public static final int certification_id_editText = 2131427420;
  public static final int certification_name_editText = 2131427419;
  public static final int certification_phone_but = 2131427424;
  public static final int certification_phone_editText = 2131427423;
  public static final int certification_verifyed_textView = 2131427417;
  public static final int certification_verifying_textView = 2131427415;
  public static final int cft_id_active_textView = 2131427914;
  public static final int cft_id_inactive_textView = 2131427915;
  public static final int changing = 2131427366;
  public static final int chart = 2131428119;
  public static final int close_button = 2131428147;
  public static final int compare_textView = 2131427763;
  public static final int contact_edit_clientuin_editText = 2131427703;
  public static final int contact_edit_introduction_editText = 2131427670;
  public static final int contact_edit_micromsg_editText = 2131427708;
  public static final int contact_edit_mobile_code = 2131427705;
  public static final int contact_edit_mobile_editText = 2131427704;
  public static final int contact_edit_shop_name_editText = 2131427669;
  public static final int contact_edit_shop_notice_editText = 2131427694;
  public static final int container = 2131427504;
  /**
   * The container1 to container3 values are consecutive today (2131427521 to 2131427523). Code
   * should still name each one, since the spacing is not a guaranteed property.
   */
  public static final int container1_layout = 2131427521;
  public static final int container2_layout = 2131427522;
  public static final int container3_layout = 2131427523;
  public static final int container_image_note_item = 2131427603;
  public static final int contentPanel = 2131428217;
  public static final int create_shop_Button_submit = 2131427440;
  public static final int create_shop_EditText = 2131427439;
  public static final int create_shop_finish_name = 2131427441;
  public static final int create_shop_finish_open = 2131427443;
  public static final int crop_image = 2131427449;
  public static final int crouton_msg_tv = 2131427778;
  public static final int custom = 2131428220;
  public static final int customPanel = 2131428219;
  public static final int datePicker = 2131427779;
  public static final int date_day = 2131428129;
  public static final int date_month = 2131428128;
  public static final int date_textView = 2131428109;
  public static final int date_year = 2131428127;
  public static final int deal_delivery_checkbox = 2131427460;
  public static final int deal_delivery_scan = 2131427490;
  public static final int deal_delivery_send = 2131427494;
  public static final int deal_delivery_ship_company = 2131427462;
  public static final int deal_delivery_ship_company_layout = 2131427491;
  public static final int deal_delivery_ship_company_name = 2131427493;
  public static final int deal_delivery_ship_company_name_layout = 2131427492;
  public static final int deal_delivery_shipcode = 2131427461;
  public static final int deal_delivery_step1_1 = 2131427488;
  public static final int deal_delivery_step1_2 = 2131427489;
  public static final int deal_info_ScrollView = 2131427451;
  public static final int deal_info_button_mark = 2131427459;
  public static final int deal_info_button_reason = 2131427457;
  public static final int deal_info_button_reason_tv = 2131427458;
  public static final int deal_info_buyer_address = 2131427468;
  public static final int deal_info_buyer_address_lay = 2131427467;
  public static final int deal_info_buyer_name = 2131427466;
  public static final int deal_info_buyer_name_lay = 2131427465;
  public static final int deal_info_buyer_remark = 2131427469;
  public static final int deal_info_createtime = 2131427482;
  public static final int deal_info_dealid = 2131427452;
  public static final int deal_info_item_count = 2131427960;
  public static final int deal_info_item_img = 2131427957;
  public static final int deal_info_item_listview = 2131427453;
  public static final int deal_info_item_price = 2131427961;
  public static final int deal_info_item_status = 2131427962;
  public static final int deal_info_item_title = 2131427958;
  public static final int deal_info_paytime = 2131427484;
  public static final int deal_info_paytime_lay = 2131427483;
  public static final int deal_info_shiptime = 2131427486;
  public static final int deal_info_shiptime_lay = 2131427485;
  public static final int deal_info_state = 2131427463;
  public static final int deal_info_state_time = 2131427464;
  public static final int deal_info_user_layout = 2131427470;
  public static final int deal_info_user_phone = 2131427474;
  public static final int deal_info_user_phone_lay = 2131427473;
  public static final int deal_info_user_qq = 2131427472;
  public static final int deal_info_user_qq_lay = 2131427471;
  public static final int deal_info_wuliu_companyname = 2131427476;
  public static final int deal_info_wuliu_crryid = 2131427478;
  public static final int deal_info_wuliu_crryid_layout = 2131427477;
  public static final int deal_info_wuliu_img = 2131427963;
  public static final int deal_info_wuliu_layout = 2131427475;
  public static final int deal_info_wuliu_msg = 2131427965;
  public static final int deal_info_wuliu_state = 2131427480;
  public static final int deal_info_wuliu_state_msg = 2131427479;
  public static final int deal_info_wuliu_time = 2131427964;
  public static final int deal_main_lay = 2131427790;
  public static final int deal_main_tabstrip = 2131427791;
  public static final int deal_main_view_pager = 2131427792;
  public static final int debug_ExpandableListView = 2131428195;
  public static final int debug_LinearLayout_buttons = 2131428192;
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
  public static final int decode = 2131427333;
  public static final int decode_failed = 2131427334;
  public static final int decode_succeeded = 2131427335;
  public static final int decrement = 2131428132;
  public static final int del_but = 2131427918;
  /**
   * View.setTag(int, Object) accepts as its key only an application resource ID, one whose top
   * byte is not 0 or 1. A value of this 0x7F0B form meets that rule. A small literal such as 1
   * used as a key would be rejected with IllegalArgumentException.
   */
  public static final int dgv_wobble_tag = 2131427343;
  public static final int disabled = 2131427350;
  public static final int download_install_button = 2131428146;
  /**
   * The field names must be written exactly as they are spelled here, including their unusual
   * spellings. A lookup through Resources.getIdentifier with a differently spelled name returns 0,
   * not an ID.
   */
  public static final int edit_text_eitor_description = 2131427600;
  public static final int edit_text_eitor_title = 2131427598;
  public static final int etEditor = 2131427648;
  public static final int et_text = 2131427542;
  public static final int experience = 2131427612;
  public static final int find_notes_activities = 2131427608;
  public static final int find_notes_experience = 2131427611;
  public static final int find_notes_recommend = 2131427605;
  public static final int fl_inner = 2131428224;
  public static final int flip = 2131427356;
  public static final int fullscreen = 2131427362;
  public static final int galary_button = 2131427624;
  public static final int girl_radio = 2131428150;
  public static final int goto_home_button = 2131427733;
  public static final int grid_view_insert_item = 2131427528;
  public static final int gridview = 2131427329;
  public static final int gridview_insert_item_thumbnail = 2131427529;
  public static final int header_layout = 2131427444;
  public static final int home_container = 2131428124;
  public static final int home_info_shop_brokerage_layout = 2131428180;
  public static final int home_info_shop_income_layout = 2131428178;
  public static final int home_info_shop_tobesend_layout = 2131428176;
  public static final int home_menu = 2131428125;
  /**
   * The home_menu_*_RadioButton values are not contiguous. index is 2131427749, while shop, item,
   * deal, receivables, promote and statistics run from 2131427813 to 2131427818 and settings is
   * 2131427820. A handler that maps the checked button must list each ID rather than test a range.
   */
  public static final int home_menu_deal_RadioButton = 2131427815;
  public static final int home_menu_index_RadioButton = 2131427749;
  public static final int home_menu_item_RadioButton = 2131427814;
  public static final int home_menu_promote_RadioButton = 2131427817;
  public static final int home_menu_receivables_RadioButton = 2131427816;
  public static final int home_menu_settings_RadioButton = 2131427820;
  public static final int home_menu_shop_RadioButton = 2131427813;
  public static final int home_menu_statistics_RadioButton = 2131427818;
  public static final int home_tab_bar_layout = 2131427507;
  public static final int home_tab_discovery_button = 2131427510;
  public static final int home_tab_index_button = 2131427508;
  /**
   * home_tab_marker_N and home_tab_num_N are interleaved: marker_0 is 2131427513 and num_0 is
   * 2131427514, then marker_1 is 2131427515, and so on. The markers step by 2, not 1, so marker_0
   * + i does not reach marker_i for i > 0.
   */
  public static final int home_tab_marker_0 = 2131427513;
  public static final int home_tab_marker_1 = 2131427515;
  public static final int home_tab_marker_2 = 2131427517;
  public static final int home_tab_marker_3 = 2131427519;
  public static final int home_tab_market_button = 2131427509;
  public static final int home_tab_me_button = 2131427511;
  /**
   * Each num_N is its marker_N value plus 1 (2131427514 = 2131427513 + 1). That is a coincidence
   * of the current numbering, not a rule to compute from.
   */
  public static final int home_tab_num_0 = 2131427514;
  public static final int home_tab_num_1 = 2131427516;
  public static final int home_tab_num_2 = 2131427518;
  public static final int home_tab_num_3 = 2131427520;
  public static final int home_view_pager = 2131427512;
  public static final int homeindex_banner_container = 2131427841;
  public static final int homeindex_data_container = 2131427846;
  public static final int homeindex_homemenu_buyer_container = 2131427845;
  public static final int homeindex_homemenu_buyer_tag = 2131427844;
  public static final int homeindex_homemenu_container = 2131427843;
  public static final int homeindex_homemenu_saler_tag = 2131427842;
  public static final int homeindex_menu_icon_imageView = 2131427751;
  public static final int homeindex_menu_ishot_imageView = 2131427753;
  public static final int homeindex_menu_marker_imageView = 2131427754;
  public static final int homeindex_menu_num_textView = 2131427755;
  public static final int homeindex_menu_title_textView = 2131427752;
  public static final int ib_close = 2131427782;
  public static final int ib_search = 2131427543;
  public static final int ic_channal = 2131427539;
  public static final int ic_jd_imageView = 2131427538;
  public static final int icon = 2131428215;
  public static final int icon_down = 2131427765;
  public static final int icon_up = 2131427767;
  public static final int id_tv_loadingmsg = 2131428222;
  /**
   * imageView is a single shared value (2131427735) like textView. The result of a lookup depends
   * on which view tree is searched, not on this constant.
   */
  public static final int imageView = 2131427735;
  public static final int image_container = 2131428055;
  public static final int image_note_item = 2131428062;
  public static final int image_note_item_description = 2131428064;
  public static final int image_pager = 2131427699;
  public static final int image_view_activities = 2131427610;
  public static final int image_view_experience = 2131427613;
  public static final int image_view_more = 2131427615;
  public static final int image_view_recommend = 2131427607;
  public static final int img = 2131428043;
  public static final int inactive = 2131427429;
  public static final int includ_loading_root = 2131427943;
  public static final int include = 2131427414;
  public static final int include_list_err_page = 2131427933;
  public static final int include_share_panel = 2131427949;
  public static final int include_share_top_bg_view = 2131427948;
  public static final int increment = 2131428130;
  public static final int indexTv = 2131428110;
  public static final int index_add_item_button = 2131427802;
  public static final int index_add_item_text = 2131427804;
  public static final int index_add_item_text_img = 2131427803;
  public static final int index_blur_RelativeLayout = 2131427798;
  public static final int index_certification_button_active = 2131427734;
  public static final int index_certification_button_fail = 2131427737;
  public static final int index_certification_button_inactive = 2131427738;
  public static final int index_certification_button_verifying = 2131427739;
  public static final int index_deliver_item_button = 2131427805;
  public static final int index_deliver_item_text = 2131427808;
  public static final int index_deliver_item_text_img = 2131427807;
  public static final int index_fuzzy_LinearLayout = 2131427797;
  public static final int index_integrity_button_active = 2131427740;
  public static final int index_integrity_button_inactive = 2131427741;
  public static final int index_msgCenter_button = 2131427810;
  public static final int index_qqpay_button_active = 2131427743;
  public static final int index_qqpay_button_inactive = 2131427745;
  public static final int index_shop_logo_imageView = 2131427800;
  public static final int index_shop_name_textView = 2131427801;
  public static final int index_undeliver_num_textView = 2131427809;
  public static final int input = 2131427780;
  public static final int integrity_active = 2131427532;
  public static final int integrity_inactive = 2131427533;
  public static final int introduction_textView = 2131428120;
  public static final int invisible = 2131427358;
  public static final int itemTv = 2131428046;
  public static final int item_app_imageView = 2131428018;
  public static final int item_category_divider = 2131427956;
  public static final int item_category_name = 2131427955;
  public static final int item_count = 2131427923;
  public static final int item_deal_bottom_lay = 2131427988;
  public static final int item_deal_but1 = 2131427991;
  public static final int item_deal_but1_tv = 2131427992;
  public static final int item_deal_but2 = 2131427993;
  public static final int item_deal_but2_tv = 2131427994;
  public static final int item_deal_editprice = 2131427966;
  public static final int item_deal_id = 2131427983;
  public static final int item_deal_id_tv = 2131427982;
  public static final int item_deal_itemclick = 2131427981;
  public static final int item_deal_itemlist = 2131427985;
  public static final int item_deal_lefttime_lay = 2131427989;
  public static final int item_deal_lefttime_time = 2131427990;
  public static final int item_deal_more = 2131427986;
  public static final int item_deal_more_tv = 2131427987;
  public static final int item_deal_shipprice = 2131427487;
  public static final int item_deal_status = 2131427967;
  public static final int item_deal_tab0_but_send = 2131427978;
  public static final int item_deal_tab_address = 2131427975;
  public static final int item_deal_tab_count = 2131427973;
  public static final int item_deal_tab_img = 2131427969;
  public static final int item_deal_tab_name = 2131427976;
  public static final int item_deal_tab_phone = 2131427977;
  public static final int item_deal_tab_price = 2131427971;
  public static final int item_deal_tab_price_t1 = 2131427979;
  public static final int item_deal_tab_price_t2 = 2131427980;
  public static final int item_deal_tab_time = 2131427996;
  public static final int item_deal_tab_title = 2131427970;
  public static final int item_deal_tab_toplayout = 2131427974;
  public static final int item_deal_tab_type = 2131427972;
  public static final int item_deal_total_count = 2131427454;
  public static final int item_deal_total_price = 2131427456;
  public static final int item_deal_total_price_head = 2131427455;
  public static final int item_deal_total_ship = 2131427481;
  public static final int item_deal_type_wx = 2131427984;
  public static final int item_del = 2131428039;
  public static final int item_down_info = 2131427534;
  public static final int item_image = 2131427998;
  public static final int item_image_add_logo_image_view = 2131427999;
  public static final int item_image_del = 2131428003;
  public static final int item_image_loading_progress_bar = 2131428002;
  public static final int item_image_main_image_view = 2131428000;
  public static final int item_image_state_image_view = 2131428001;
  public static final int item_img = 2131427920;
  public static final int item_info_type = 2131427959;
  public static final int item_insert_activities_checkbox = 2131428004;
  public static final int item_insert_activities_title = 2131428005;
  public static final int item_insert_goods_checkbox = 2131428009;
  public static final int item_insert_goods_divider = 2131428014;
  public static final int item_insert_goods_left = 2131428008;
  public static final int item_insert_goods_stock = 2131428015;
  public static final int item_item_activities_img = 2131428006;
  public static final int item_item_goods_img = 2131428010;
  public static final int item_item_goods_price = 2131428012;
  public static final int item_item_goods_sell_count = 2131428013;
  public static final int item_item_goods_sell_stock = 2131428016;
  public static final int item_item_goods_title = 2131428011;
  public static final int item_item_tab_bg = 2131428085;
  /**
   * The suffix numbers here do not follow the values. item_item_tab_but0 is 2131428086, while but1
   * to but4 lie between 2131428025 and 2131428031. A loop that starts at but0 and adds an offset
   * would land on unrelated views, so look each one up by name.
   */
  public static final int item_item_tab_but0 = 2131428086;
  public static final int item_item_tab_but1 = 2131428025;
  public static final int item_item_tab_but2 = 2131428027;
  public static final int item_item_tab_but3 = 2131428029;
  public static final int item_item_tab_but4 = 2131428031;
  /**
   * item_item_tab_but_line0 (2131428087) likewise sits far from but_line1 to but_line3
   * (2131428026, 2131428028, 2131428030). These are separate values to be referenced individually.
   */
  public static final int item_item_tab_but_line0 = 2131428087;
  public static final int item_item_tab_but_line1 = 2131428026;
  public static final int item_item_tab_but_line2 = 2131428028;
  public static final int item_item_tab_but_line3 = 2131428030;
  public static final int item_item_tab_img = 2131428017;
  public static final int item_item_tab_price = 2131428021;
  public static final int item_item_tab_sell_count = 2131428022;
  public static final int item_item_tab_sell_stock = 2131428023;
  public static final int item_item_tab_sell_time = 2131428024;
  public static final int item_item_tab_title = 2131428020;
  public static final int item_item_tab_toplayout = 2131428007;
  public static final int item_limit_time_begintime = 2131428095;
  public static final int item_limit_time_endtime = 2131428096;
  public static final int item_limit_time_status = 2131428093;
  public static final int item_limit_time_tab_toplayout = 2131428092;
  public static final int item_limit_time_title = 2131428094;
  public static final int item_list_lay = 2131428084;
  public static final int item_main_lay = 2131427586;
  public static final int item_main_tabstrip = 2131427871;
  public static final int item_main_view_pager = 2131427870;
  public static final int item_main_webview = 2131427872;
  public static final int item_menu_location = 2131427748;
  public static final int item_menu_phone = 2131427747;
  public static final int item_menu_shop_name = 2131427746;
  public static final int item_movie_img = 2131428051;
  public static final int item_movie_title = 2131428052;
  public static final int item_pc_imageView = 2131428019;
  public static final int item_price = 2131427922;
  public static final int item_price_last = 2131428042;
  public static final int item_right_arrow = 2131428045;
  public static final int item_select = 2131428044;
  public static final int item_share_logo = 2131428103;
  public static final int item_share_name = 2131428104;
  public static final int item_show1 = 2131428036;
  public static final int item_show2 = 2131428037;
  public static final int item_show3 = 2131428038;
  public static final int item_stock = 2131427924;
  public static final int item_tab1_down_img = 2131428034;
  public static final int item_tab1_down_info = 2131428033;
  public static final int item_tab1_down_lay = 2131428032;
  public static final int item_title = 2131427921;
  public static final int item_wuliu_select_tv = 2131428111;
  public static final int item_zhekou = 2131428040;
  public static final int item_zhekou_end = 2131428041;
  public static final int iv_album_la = 2131428113;
  public static final int iv_content = 2131428107;
  public static final int iv_content_vpp = 2131428144;
  public static final int iv_find_note_result_success = 2131427496;
  public static final int iv_index_la = 2131428116;
  public static final int iv_photo_lpsi = 2131428117;
  public static final int iv_top = 2131428105;
  public static final int iv_xcode = 2131427783;
  public static final int launch_product_query = 2131427336;
  public static final int launcher_copy_right = 2131427537;
  public static final int launcher_img = 2131427536;
  public static final int launcher_root = 2131427535;
  public static final int layout = 2131427546;
  public static final int layout_album_ar = 2131427622;
  public static final int layout_left_la = 2131428112;
  public static final int left = 2131427360;
  public static final int left_button = 2131428035;
  public static final int limit_count_item_root = 2131428088;
  public static final int limit_time_select_ListView = 2131427644;
  public static final int limit_time_select_bottom = 2131427645;
  public static final int limit_time_select_ok = 2131427530;
  public static final int limit_time_select_ok_but = 2131427647;
  public static final int limit_time_select_search_but = 2131427643;
  public static final int limit_time_select_search_del = 2131427642;
  public static final int limit_time_select_search_edit = 2131427641;
  public static final int limit_time_select_selimgs = 2131427646;
  public static final int limittime_addItem = 2131427925;
  public static final int limittime_add_bottom = 2131427635;
  public static final int limittime_add_dazhe = 2131427932;
  public static final int limittime_add_discount_all = 2131427636;
  public static final int limittime_add_discount_all_end = 2131427637;
  public static final int limittime_add_discount_all_ok = 2131427638;
  public static final int limittime_add_discount_price = 2131427639;
  public static final int limittime_add_listview = 2131427634;
  public static final int limittime_add_name = 2131427927;
  public static final int limittime_add_root = 2131427633;
  public static final int limittime_add_time_begin1 = 2131427928;
  public static final int limittime_add_time_begin2 = 2131427929;
  public static final int limittime_add_time_end1 = 2131427930;
  public static final int limittime_add_time_end2 = 2131427931;
  public static final int limittime_ok = 2131427926;
  public static final int line1 = 2131427500;
  public static final int line2 = 2131427502;
  public static final int line3 = 2131427896;
  public static final int linearLayout = 2131427750;
  public static final int linearLayout1 = 2131427806;
  public static final int list1 = 2131427373;
  /**
   * listView (2131427544) is a different ID from list1 (2131427373) and from the several
   * *_listView or *_ListView fields. Each name matches only views declared with exactly that ID.
   */
  public static final int listView = 2131427544;
  public static final int list_address_layout = 2131427398;
  public static final int list_address_layout_but = 2131427399;
  public static final int list_divided = 2131427995;
  public static final int list_inventory_form = 2131427910;
  public static final int list_item_model_form = 2131427898;
  public static final int list_item_model_form_list = 2131427901;
  public static final int list_item_remove_button = 2131427900;
  public static final int list_item_remove_lay = 2131427899;
  public static final int list_model_form = 2131427902;
  public static final int list_price_form = 2131427906;
  public static final int list_ship_layout = 2131427390;
  public static final int list_title = 2131427376;
  public static final int list_title1 = 2131427387;
  public static final int list_title2 = 2131427394;
  public static final int llEditorButton = 2131427649;
  public static final int ll__eitor_title = 2131427596;
  public static final int ll_city_search = 2131427541;
  public static final int ll_container = 2131427697;
  public static final int ll_get_photo = 2131427695;
  public static final int ll_hide = 2131427663;
  public static final int ll_hot_city = 2131428050;
  public static final int ll_location_city = 2131428048;
  public static final int ll_no_arrow_layout = 2131427775;
  public static final int ll_sign = 2131427696;
  public static final int ll_text_eitor_description = 2131427601;
  public static final int login_all_lay = 2131427553;
  public static final int login_bottom_lay = 2131427552;
  public static final int login_but_up_v = 2131427561;
  public static final int login_button_lay = 2131427573;
  public static final int login_code_EditText = 2131427578;
  public static final int login_code_but = 2131427579;
  public static final int login_code_img = 2131427576;
  public static final int login_code_msg = 2131427575;
  public static final int login_code_newcode = 2131427577;
  public static final int login_login = 2131427562;
  public static final int login_login_tv = 2131427563;
  public static final int login_num = 2131427558;
  public static final int login_phone_but_up_v = 2131427568;
  public static final int login_phone_findpwd = 2131427567;
  public static final int login_phone_lay = 2131427564;
  public static final int login_phone_login = 2131427569;
  public static final int login_phone_login_tv = 2131427570;
  public static final int login_phone_num = 2131427565;
  public static final int login_phone_pwd = 2131427566;
  public static final int login_phone_register = 2131427574;
  public static final int login_pwd = 2131427559;
  public static final int login_qq_findpwd = 2131427560;
  public static final int login_qq_lay = 2131427557;
  public static final int login_reg_new = 2131427572;
  public static final int login_root_lay = 2131427550;
  public static final int login_tab_phone = 2131427555;
  public static final int login_tab_qq = 2131427554;
  public static final int login_tab_wechat = 2131427556;
  public static final int login_top_lay = 2131427551;
  public static final int login_wechat_lay = 2131427571;
  public static final int lv_ablum_ar = 2131427623;
  public static final int lv_area = 2131427549;
  public static final int lv_hit = 2131427548;
  /**
   * mViewPager (2131427450) and viewPager (2131427505) are unrelated values. Each one finds only a
   * view declared with that exact ID.
   */
  public static final int mViewPager = 2131427450;
  public static final int manualOnly = 2131427351;
  public static final int margin = 2131427363;
  public static final int marker_red = 2131428169;
  public static final int marker_text = 2131428170;
  public static final int menu_dynamicmenu_separator = 2131427819;
  public static final int menu_radioGroup = 2131427812;
  public static final int message = 2131428218;
  public static final int more = 2131427614;
  public static final int msg_body_content_textView = 2131427591;
  public static final int msg_body_id_textView = 2131427592;
  public static final int msg_body_read_more_button = 2131427593;
  public static final int msg_body_time_textView = 2131427590;
  public static final int msg_body_title_textView = 2131427589;
  public static final int msg_center_listView = 2131427585;
  public static final int msg_icon_imageView = 2131428060;
  public static final int msg_icon_marker_imageView = 2131428061;
  public static final int msg_item_sub_title = 2131428059;
  public static final int msg_item_time = 2131428054;
  public static final int msg_item_title = 2131428053;
  public static final int msg_item_title_read = 2131428056;
  public static final int msg_item_type = 2131428057;
  public static final int msg_item_type_read = 2131428058;
  public static final int msg_listView = 2131428123;
  public static final int msgcenter_main_tabstrip = 2131427588;
  public static final int msgcenter_main_view_pager = 2131427587;
  public static final int never = 2131427367;
  public static final int none = 2131427364;
  public static final int note_editor_title = 2131427595;
  public static final int numberpicker_input = 2131428131;
  /**
   * This is not the same as ok_button (2131427412). ok_but is 2131427919, so one cannot stand in
   * for the other.
   */
  public static final int ok_but = 2131427919;
  /**
   * This is not the same as ok_but (2131427919). A lookup with this value finds only a view
   * declared with ok_button.
   */
  public static final int ok_button = 2131427412;
  public static final int old_age_radio = 2131428154;
  public static final int one_fragment_root = 2131427616;
  public static final int page_add_but = 2131427677;
  public static final int page_deal_err = 2131427941;
  public static final int page_deal_err_but = 2131427942;
  public static final int page_deal_list = 2131428122;
  public static final int page_deal_loading = 2131427934;
  public static final int page_deal_nodata = 2131427935;
  public static final int page_deal_nodata_but = 2131427938;
  public static final int page_deal_nodata_common = 2131427936;
  public static final int page_deal_nodata_limit_count = 2131427940;
  public static final int page_deal_nodata_limit_time = 2131427939;
  public static final int page_deal_nodata_tv = 2131427937;
  public static final int page_empty = 2131427676;
  public static final int page_err = 2131427788;
  public static final int page_find_list = 2131427527;
  public static final int page_reload_but = 2131427789;
  public static final int jalvadex_seller_ok = 2131427617;
  public static final int parentPanel = 2131428211;
  public static final int pay_ExpandableListView = 2131427874;
  public static final int pay_child_icon = 2131428074;
  public static final int pay_child_img = 2131428070;
  public static final int pay_child_name = 2131428071;
  public static final int pay_child_price = 2131428073;
  public static final int pay_child_root = 2131428069;
  public static final int pay_child_time = 2131428072;
  public static final int pay_group_n = 2131428076;
  public static final int pay_group_top2 = 2131428079;
  public static final int pay_grpup_mtop = 2131428075;
  public static final int pay_grpup_tv1 = 2131428077;
  public static final int pay_grpup_tv2 = 2131428078;
  public static final int pay_main_num_pay1 = 2131428082;
  public static final int pay_main_num_pay2 = 2131428083;
  public static final int pay_main_num_total = 2131428081;
  public static final int pay_top2_lay = 2131428080;
  public static final int pay_top_tv = 2131427873;
  public static final int pb_loading_vpp = 2131428143;
  public static final int pcenterPanel = 2131428212;
  public static final int percent_progressBar = 2131427768;
  public static final int percent_textView = 2131427764;
  public static final int percent_value_textView = 2131427766;
  public static final int photo_preview_button = 2131427625;
  public static final int photo_selector_gridView = 2131427620;
  public static final int pfj_count = 2131428089;
  public static final int pfj_discount = 2131428090;
  public static final int pfj_price = 2131428091;
  public static final int popup_button_cancel = 2131428172;
  public static final int popup_buttons_container = 2131428171;
  public static final int progressBar = 2131427787;
  public static final int progress_numberbar = 2131428145;
  public static final int promote_main_fenxiao_but = 2131427877;
  public static final int promote_main_limit_price_but = 2131427876;
  public static final int promote_main_limit_time_but = 2131427875;
  public static final int promote_main_wait_but = 2131427878;
  public static final int pullDownFromTop = 2131427352;
  public static final int pullFromEnd = 2131427353;
  public static final int pullFromStart = 2131427354;
  public static final int pullUpFromBottom = 2131427355;
  public static final int pull_refresh_ListView = 2131427640;
  public static final int pull_to_refresh_image = 2131428225;
  public static final int pull_to_refresh_progress = 2131428226;
  public static final int pull_to_refresh_sub_text = 2131428228;
  public static final int pull_to_refresh_text = 2131428227;
  public static final int pull_to_refresh_webview = 2131427796;
  public static final int quit = 2131427337;
  /**
   * radioButton1 to radioButton3 are 2131427630 to 2131427632. A RadioGroup reports the checked
   * child by this ID. Comparisons should use these constants, not 1, 2 or 3.
   */
  public static final int radioButton1 = 2131427630;
  public static final int radioButton2 = 2131427631;
  public static final int radioButton3 = 2131427632;
  public static final int rb_select = 2131428108;
  public static final int recommend = 2131427606;
  public static final int restart_preview = 2131427338;
  public static final int return_scan_result = 2131427339;
  public static final int right = 2131427361;
  public static final int rl_bottom = 2131427445;
  public static final int rl_phone = 2131427582;
  public static final int rl_root = 2131427781;
  public static final int rotate = 2131427357;
  public static final int scrollView1 = 2131427372;
  public static final int scrollview = 2131427331;
  public static final int search_book_contents_failed = 2131427340;
  public static final int search_book_contents_succeeded = 2131427341;
  public static final int sel = 2131427968;
  public static final int selected_view = 2131427342;
  /**
   * setting_item_1 to setting_item_5 run from 2131427653 to 2131427657 with setting_logout next at
   * 2131427658. Code that iterates by adding 1 would run into the logout ID if it went one step
   * too far.
   */
  public static final int setting_item_1 = 2131427653;
  public static final int setting_item_2 = 2131427654;
  public static final int setting_item_3 = 2131427655;
  public static final int setting_item_4 = 2131427656;
  public static final int setting_item_5 = 2131427657;
  public static final int setting_logout = 2131427658;
  public static final int settings_about_button = 2131427888;
  public static final int settings_arrow = 2131428099;
  public static final int settings_background = 2131428097;
  public static final int settings_divider = 2131428102;
  public static final int settings_dot = 2131428100;
  public static final int settings_evaluate_button = 2131427889;
  public static final int settings_feedback_button = 2131427885;
  public static final int settings_help_button = 2131427884;
  public static final int settings_info = 2131428101;
  public static final int settings_list_view = 2131427879;
  public static final int settings_logout_button = 2131427880;
  public static final int settings_move_button = 2131427886;
  public static final int settings_push_off_button = 2131427882;
  public static final int settings_push_on_button = 2131427881;
  public static final int settings_recommend = 2131427890;
  public static final int settings_share_button = 2131427883;
  public static final int settings_title = 2131428098;
  public static final int settings_update_button = 2131427887;
  /**
   * The -1 "nothing checked" case applies to this group as well. Its children are boy_radio
   * (2131428149) and girl_radio (2131428150).
   */
  public static final int sex_radiogroup = 2131428148;
  public static final int share_but_ok = 2131427947;
  public static final int share_button = 2131427732;
  public static final int share_grid_view = 2131427946;
  public static final int share_root = 2131427944;
  public static final int share_setting_item = 2131427660;
  public static final int share_setting_shop = 2131427659;
  /**
   * The double underscore in this name is part of the identifier. shop_edit_address_* names with a
   * single underscore are different fields with different values.
   */
  public static final int shop__edit_address_gps_buttn = 2131427685;
  public static final int shop_edit_add_brand_button = 2131427667;
  public static final int shop_edit_add_logo_button = 2131427665;
  public static final int shop_edit_add_logo_textView = 2131427666;
  public static final int shop_edit_address_editText = 2131427687;
  public static final int shop_edit_address_error = 2131427686;
  public static final int shop_edit_address_textView = 2131427684;
  public static final int shop_edit_button = 2131427824;
  public static final int shop_edit_container = 2131427691;
  public static final int shop_edit_info_container = 2131427678;
  public static final int shop_edit_name_editText = 2131427664;
  public static final int shop_edit_name_error = 2131427680;
  public static final int shop_edit_name_textView = 2131427679;
  public static final int shop_edit_phone_editText = 2131427690;
  public static final int shop_edit_phone_error = 2131427689;
  public static final int shop_edit_phone_textView = 2131427688;
  public static final int shop_edit_region_editText = 2131427683;
  public static final int shop_edit_region_error = 2131427682;
  public static final int shop_edit_region_textView = 2131427681;
  public static final int shop_enter_button = 2131427821;
  public static final int shop_id_imageView = 2131427822;
  public static final int shop_introduction_button = 2131427826;
  public static final int shop_location_add_button = 2131427675;
  public static final int shop_location_main_container = 2131427672;
  public static final int shop_location_main_textview = 2131427671;
  public static final int shop_location_other_container = 2131427674;
  public static final int shop_location_other_textview = 2131427673;
  public static final int shop_name_textView = 2131427823;
  public static final int shop_share_button = 2131427825;
  public static final int shop_share_container = 2131427693;
  public static final int shop_user_auth_info_container = 2131427840;
  public static final int shop_user_contact_button = 2131427828;
  public static final int shop_user_contact_textView = 2131427830;
  public static final int shop_user_drawing_button = 2131427837;
  public static final int shop_user_drawing_textView = 2131427839;
  public static final int shop_user_id_textView = 2131427744;
  public static final int shop_user_info_container = 2131427692;
  public static final int shop_user_micromsg_button = 2131427831;
  public static final int shop_user_micromsg_textView = 2131427833;
  public static final int shop_user_verify_button = 2131427834;
  public static final int shop_user_verify_textView = 2131427836;
  public static final int sidemenu_id_surround_imageView = 2131427847;
  public static final int sidemenu_menu_container = 2131427853;
  public static final int sidemenu_menu_help_button = 2131427855;
  public static final int sidemenu_menu_icon_imageView = 2131427756;
  public static final int sidemenu_menu_index_button = 2131427852;
  public static final int sidemenu_menu_ishot_imageView = 2131427758;
  public static final int sidemenu_menu_marker_imageView = 2131427760;
  public static final int sidemenu_menu_num_textView = 2131427759;
  public static final int sidemenu_menu_settings_button = 2131427854;
  public static final int sidemenu_menu_title_textView = 2131427757;
  public static final int sidemenu_msg_button = 2131427848;
  public static final int sidemenu_msg_red_marker_imageView = 2131427851;
  public static final int sidemenu_userinfo_button = 2131427849;
  public static final int sidemenu_viewshop_imageView = 2131427850;
  public static final int slidingmenumain = 2131428126;
  public static final int statistics_detail_listView = 2131427702;
  public static final int statistics_main_tabstrip = 2131427892;
  public static final int statistics_main_view_pager = 2131427891;
  public static final int surrend_imageView = 2131427799;
  public static final int tab_index_add_button = 2131427862;
  public static final int tab_index_banner_container = 2131427864;
  public static final int tab_index_edition_textView = 2131427794;
  public static final int tab_index_homemenu_container = 2131427863;
  public static final int tab_index_main_frame_container = 2131427859;
  public static final int tab_index_scan_button = 2131427858;
  public static final int tab_index_shop_7dayorder_textView = 2131428179;
  public static final int tab_index_shop_attention_textView = 2131428175;
  public static final int tab_index_shop_income_textView = 2131428181;
  public static final int tab_index_shop_lastViewer_textView = 2131428177;
  public static final int tab_index_shop_logo_imageView = 2131428173;
  public static final int tab_index_shop_name_textView = 2131428174;
  public static final int tab_index_shopinfo_container = 2131427861;
  public static final int tab_index_tips_close_button = 2131428182;
  public static final int tab_index_tips_container = 2131427860;
  public static final int tab_index_tips_textView = 2131428183;
  /**
   * tab_me_main_frame1 to frame4 are 2131427866 to 2131427869. As with the other numbered groups,
   * refer to each by name.
   */
  public static final int tab_me_main_frame1_container = 2131427866;
  public static final int tab_me_main_frame2_container = 2131427867;
  public static final int tab_me_main_frame3_container = 2131427868;
  public static final int tab_me_main_frame4_container = 2131427869;
  public static final int tab_me_menu_name = 2131427769;
  public static final int tab_me_menu_vale_black = 2131427770;
  public static final int tab_me_menu_vale_black_no_arrow = 2131427777;
  public static final int tab_me_menu_vale_gray = 2131427773;
  public static final int tab_me_menu_vale_green = 2131427771;
  public static final int tab_me_menu_vale_imageview = 2131427774;
  public static final int tab_me_menu_vale_imageview_no_arrow = 2131427776;
  public static final int tab_me_menu_vale_redmarker = 2131427772;
  public static final int tab_me_settings_button = 2131427865;
  public static final int tab_me_test_textView = 2131427857;
  public static final int tab_me_title_textView = 2131427856;
  public static final int tab_phone = 2131427583;
  /**
   * tag1 through tag4 happen to be consecutive (2131427345 to 2131427348). Code that needs the
   * third one should name tag3 rather than compute tag1 + 2, so it does not depend on this
   * numbering.
   */
  public static final int tag1 = 2131427345;
  public static final int tag2 = 2131427346;
  public static final int tag3 = 2131427347;
  public static final int tag4 = 2131427348;
  /**
   * The same setTag key rule applies here. Two different tags stored on one view need two
   * different IDs, or the second setTag call overwrites the first.
   */
  public static final int tag_adapter_view = 2131427344;
  public static final int teen_age_radio = 2131428152;
  public static final int tenpay = 2131427442;
  /**
   * A generic name such as textView is a single int shared by every layout that declares it.
   * findViewById searches only the subtree it is called on. The same ID can therefore appear in
   * several layouts, and the root chosen decides which view comes back.
   */
  public static final int textView = 2131427369;
  /**
   * The textView1, textView2, textView21, textView3 and textView4 values (2131427827, 2131427829,
   * 2131427832, 2131427835, 2131427838) have uneven gaps. The digit in each name does not give its
   * position or its offset.
   */
  public static final int textView1 = 2131427827;
  public static final int textView2 = 2131427829;
  public static final int textView21 = 2131427832;
  public static final int textView3 = 2131427835;
  public static final int textView4 = 2131427838;
  public static final int text_eitor_description = 2131427599;
  public static final int text_eitor_item = 2131427602;
  public static final int text_eitor_item_description = 2131428065;
  public static final int text_eitor_item_price = 2131428067;
  public static final int text_eitor_item_price_unit = 2131428066;
  public static final int text_eitor_title = 2131427597;
  public static final int time_am = 2131428136;
  public static final int time_hours = 2131428133;
  public static final int time_minutes = 2131428134;
  public static final int time_pm = 2131428137;
  public static final int time_switcher = 2131428135;
  public static final int titleBar = 2131427793;
  public static final int title_template = 2131428214;
  public static final int title_textView = 2131427762;
  public static final int top = 2131427618;
  public static final int topPanel = 2131428213;
  public static final int top_actionbar_layout = 2131427950;
  public static final int top_button_back = 2131427951;
  public static final int top_button_close = 2131427952;
  public static final int top_button_menu = 2131427811;
  public static final int top_button_right = 2131427795;
  public static final int top_container = 2131427953;
  public static final int top_title = 2131427954;
  public static final int top_view_two_button = 2131427524;
  public static final int top_view_two_button_1 = 2131427525;
  public static final int top_view_two_button_2 = 2131427526;
  public static final int tv = 2131427545;
  public static final int tvContent = 2131428121;
  public static final int tv_count_la = 2131428115;
  public static final int tv_find_note_result_success_tips = 2131427497;
  public static final int tv_index = 2131427447;
  public static final int tv_location_city = 2131428047;
  public static final int tv_name = 2131428106;
  public static final int tv_name_la = 2131428114;
  public static final int tv_open = 2131427662;
  public static final int tv_qq = 2131427580;
  public static final int tv_submit = 2131427698;
  public static final int tv_tip1 = 2131427700;
  public static final int tv_tip2 = 2131427701;
  public static final int tv_weixin = 2131427581;
  public static final int unactive_imageView = 2131427742;
  public static final int updating_textview = 2131427945;
  public static final int user_guide_webView = 2131427707;
  public static final int v_conver = 2131427547;
  public static final int value_textView = 2131427761;
  public static final int verify_password_err_low_password_textView = 2131427718;
  public static final int verify_password_info_textView = 2131427716;
  public static final int verify_password_password2_editText = 2131427717;
  public static final int verify_password_password_editText = 2131427714;
  public static final int verify_password_reg_button = 2131427722;
  public static final int verify_password_tip_icon_imageView = 2131427715;
  public static final int verify_phone_phone_code_editText = 2131427712;
  public static final int verify_phone_phone_get_code_button = 2131427713;
  public static final int verify_phone_phone_info_textView = 2131427711;
  public static final int verify_phone_phone_number_editText = 2131427709;
  public static final int verify_phone_tip_icon_imageView = 2131427710;
  public static final int verify_protocol_checkbox = 2131427720;
  public static final int verify_protocol_layout = 2131427719;
  public static final int verify_protocol_tv = 2131427721;
  public static final int viewGroup = 2131427506;
  public static final int viewPager = 2131427505;
  public static final int visible = 2131427359;
  public static final int vp_base_app = 2131427619;
  /**
   * This is a separate constant from webview (2131427330). The two names must not be swapped when
   * looking up the page view.
   */
  public static final int webView = 2131427786;
  /**
   * This differs from webView only by letter case. Java names are case-sensitive, so webview
   * (2131427330) and webView (2131427786) are two different IDs. Picking the wrong one makes
   * findViewById return another view or null.
   */
  public static final int webview = 2131427330;
  public static final int wechat_collr_create_help = 2131427728;
  public static final int wechat_collr_create_ok_but = 2131427727;
  public static final int wechat_collr_create_price = 2131427725;
  public static final int wechat_collr_create_price_del = 2131427726;
  public static final int wechat_collr_create_title = 2131427723;
  public static final int wechat_collr_create_title_del = 2131427724;
  public static final int weixin_collr_share_img = 2131427729;
  public static final int weixin_collr_share_price = 2131427730;
  public static final int widget_banner_indicator_container = 2131428156;
  public static final int widget_banner_pager = 2131428155;
  public static final int widget_home_index_last7DayPV_button = 2131428167;
  public static final int widget_home_index_last7day = 2131428168;
  public static final int widget_home_index_last7day_button = 2131428161;
  public static final int widget_home_index_last7day_num = 2131428164;
  public static final int widget_home_index_last7day_progressBar = 2131428162;
  public static final int widget_home_index_last7day_sum = 2131428163;
  public static final int widget_home_index_lastDayPV_button = 2131428165;
  public static final int widget_home_index_lastday = 2131428166;
  public static final int widget_home_index_lastday_button = 2131428157;
  public static final int widget_home_index_lastday_num = 2131428160;
  public static final int widget_home_index_lastday_progressBar = 2131428158;
  public static final int widget_home_index_lastday_sum = 2131428159;
  public static final int wuliu_select_list = 2131427731;
  public static final int xlistview_footer_content = 2131428184;
  public static final int xlistview_footer_hint_textview = 2131428186;
  public static final int xlistview_footer_progressbar = 2131428185;
  public static final int xlistview_header_arrow = 2131428191;
  public static final int xlistview_header_content = 2131428187;
  public static final int xlistview_header_hint_textview = 2131428189;
  /**
   * This field breaks from its name group. The other xlistview_header_* fields fall between
   * 2131428187 and 2131428191, but this one is 2131428049. Range checks such as "id between
   * header_content and header_time" would leave it out.
   */
  public static final int xlistview_header_progressbar = 2131428049;
  public static final int xlistview_header_text = 2131428188;
  public static final int xlistview_header_time = 2131428190;
  public static final int young_age_radio = 2131428153;
  public static final int z_full_screen_img = 2131428223;
  /**
   * This is the lowest value in the class: 2131427328 is 0x7F0B0000, entry 0. Subtracting
   * 2131427328 from any other constant gives its entry index. For example, 2131427368 - 2131427328
   * = 40.
   */
  public static final int z_tag_key = 2131427328;
  /**
   * This is the highest value in the class: 2131428229 - 2131427328 = 901 = 0x385. The 902 fields
   * here span entries 0 through 901. A new ID would need an entry outside that span, or it would
   * collide with an existing one.
   */
  public static final int z_toast_msg_tv = 2131428229;
}
