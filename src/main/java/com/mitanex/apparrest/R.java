package com.mitanex.apparrest;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class array {
        public static final int states_array=0x7f090000;
    }
    public static final class attr {
        /** Ad attributes
         */
        public static final int adSize=0x7f010000;
        public static final int adUnitId=0x7f010001;
        /** Map attributes
         */
        public static final int cameraBearing=0x7f010003;
        public static final int cameraTargetLat=0x7f010004;
        public static final int cameraTargetLng=0x7f010005;
        public static final int cameraTilt=0x7f010006;
        public static final int cameraZoom=0x7f010007;
        public static final int mapType=0x7f010002;
        public static final int uiCompass=0x7f010008;
        public static final int uiRotateGestures=0x7f010009;
        public static final int uiScrollGestures=0x7f01000a;
        public static final int uiTiltGestures=0x7f01000b;
        public static final int uiZoomControls=0x7f01000c;
        public static final int uiZoomGestures=0x7f01000d;
        public static final int useViewLifecycle=0x7f01000e;
        public static final int zOrderOnTop=0x7f01000f;
        public static final int gif=0x7f010010;
        public static final int paused=0x7f010011;
        public static final int gifMoviewViewStyle=0x7f010012;
    }
    public static final class color {
        public static final int common_signin_btn_dark_text_default=0x7f040000;
        public static final int common_signin_btn_dark_text_pressed=0x7f040001;
        public static final int common_signin_btn_dark_text_disabled=0x7f040002;
        public static final int common_signin_btn_dark_text_focused=0x7f040003;
        public static final int common_signin_btn_light_text_default=0x7f040004;
        public static final int common_signin_btn_light_text_pressed=0x7f040005;
        public static final int common_signin_btn_light_text_disabled=0x7f040006;
        public static final int common_signin_btn_light_text_focused=0x7f040007;
        public static final int common_action_bar_splitter=0x7f040009;
        public static final int common_signin_btn_default_background=0x7f040008;
        public static final int title_background=0x7f04000a;
        public static final int start_menu_background=0x7f04000c;
        public static final int start_menu_text=0x7f04000d;
        public static final int white=0x7f04000e;
        public static final int red=0x7f04000f;
        public static final int black=0x7f040010;
        public static final int tabLight=0x7f040011;
        public static final int tabMedium=0x7f040012;
        public static final int tabDark=0x7f040013;
        public static final int tabTransparent=0x7f040014;
        public static final int buttonColor=0x7f040015;
        public static final int centerBtnColor=0x7f040016;
        public static final int endBtnColor=0x7f040017;
        public static final int btnTextColor=0x7f04000b;
        public static final int winnersfont=0x7f040018;
        public static final int common_signin_btn_text_dark=0x7f040019;
        public static final int common_signin_btn_text_light=0x7f04001a;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f080000;
        public static final int activity_vertical_margin=0x7f080001;
        public static final int corner_radius=0x7f080002;
        public static final int corner_radius_zero=0x7f080003;
        public static final int tab_space=0x7f080005;
        public static final int tab_space_top=0x7f080004;
        public static final int tab_space_plus1=0x7f080006;
        public static final int tab_space_bottom_line=0x7f080007;
        public static final int tab_space_unselected_top=0x7f080008;
    }
    public static final class drawable {
        public static final int apparrest=0x7f020000;
        public static final int black_button=0x7f020001;
        public static final int button_layout=0x7f020002;
        public static final int clipdark=0x7f020003;
        public static final int cliplight=0x7f020004;
        public static final int common_signin_btn_icon_dark=0x7f020005;
        public static final int common_signin_btn_icon_disabled_dark=0x7f020006;
        public static final int common_signin_btn_icon_disabled_focus_dark=0x7f020007;
        public static final int common_signin_btn_icon_disabled_focus_light=0x7f020008;
        public static final int common_signin_btn_icon_disabled_light=0x7f020009;
        public static final int common_signin_btn_icon_focus_dark=0x7f02000a;
        public static final int common_signin_btn_icon_focus_light=0x7f02000b;
        public static final int common_signin_btn_icon_light=0x7f02000c;
        public static final int common_signin_btn_icon_normal_dark=0x7f02000d;
        public static final int common_signin_btn_icon_normal_light=0x7f02000e;
        public static final int common_signin_btn_icon_pressed_dark=0x7f02000f;
        public static final int common_signin_btn_icon_pressed_light=0x7f020010;
        public static final int common_signin_btn_text_dark=0x7f020011;
        public static final int common_signin_btn_text_disabled_dark=0x7f020012;
        public static final int common_signin_btn_text_disabled_focus_dark=0x7f020013;
        public static final int common_signin_btn_text_disabled_focus_light=0x7f020014;
        public static final int common_signin_btn_text_disabled_light=0x7f020015;
        public static final int common_signin_btn_text_focus_dark=0x7f020016;
        public static final int common_signin_btn_text_focus_light=0x7f020017;
        public static final int common_signin_btn_text_light=0x7f020018;
        public static final int common_signin_btn_text_normal_dark=0x7f020019;
        public static final int common_signin_btn_text_normal_light=0x7f02001a;
        public static final int common_signin_btn_text_pressed_dark=0x7f02001b;
        public static final int common_signin_btn_text_pressed_light=0x7f02001c;
        public static final int d1=0x7f02001d;
        public static final int d2=0x7f02001e;
        public static final int d3=0x7f02001f;
        public static final int d4=0x7f020020;
        public static final int gear=0x7f020021;
        public static final int gift=0x7f020022;
        public static final int green_button=0x7f020023;
        public static final int grey_button=0x7f020024;
        public static final int groupdark=0x7f020025;
        public static final int grouplight=0x7f020026;
        public static final int handcuff=0x7f020027;
        public static final int ic_launcher=0x7f020028;
        public static final int ic_plusone_medium_off_client=0x7f020029;
        public static final int ic_plusone_small_off_client=0x7f02002a;
        public static final int ic_plusone_standard_off_client=0x7f02002b;
        public static final int ic_plusone_tall_off_client=0x7f02002c;
        public static final int kitalogo=0x7f02002d;
        public static final int menudark=0x7f02002e;
        public static final int menulight=0x7f02002f;
        public static final int p_center=0x7f020030;
        public static final int p_left=0x7f020031;
        public static final int p_right=0x7f020032;
        public static final int pb=0x7f020033;
        public static final int pbt=0x7f020034;
        public static final int policecar3=0x7f020035;
        public static final int policecarright=0x7f020036;
        public static final int postfix_popo_btn_green_layout=0x7f020037;
        public static final int postfix_popo_btn_layout=0x7f020038;
        public static final int postfix_popo_name_layout=0x7f020039;
        public static final int prefix_popo_btn_green_layout=0x7f02003a;
        public static final int prefix_popo_btn_layout=0x7f02003b;
        public static final int prefix_popo_name_layout=0x7f02003c;
        public static final int search=0x7f02003d;
        public static final int stub=0x7f02003e;
        public static final int tab_selector=0x7f02003f;
        public static final int webview_layout=0x7f020040;
    }
    public static final class id {
        public static final int action_settings=0x7f050048;
        public static final int normal=0x7f050001;
        public static final int hybrid=0x7f050004;
        public static final int satellite=0x7f050002;
        public static final int terrain=0x7f050003;
        public static final int none=0x7f050000;
        public static final int etLocation=0x7f050005;
        public static final int etLawName=0x7f050006;
        public static final int etLawState=0x7f050007;
        public static final int etZip=0x7f050008;
        public static final int start_menull=0x7f050009;
        public static final int tvRewards=0x7f05000a;
        public static final int btnGetRewards=0x7f05000b;
        public static final int checkBox1=0x7f05000c;
        public static final int btnGetList=0x7f05000e;
        public static final int tvPoPo=0x7f05000d;
        public static final int start_menu2=0x7f05000f;
        public static final int wv_WelcomeMessage=0x7f050010;
        public static final int gif1=0x7f050011;
        public static final int gif2=0x7f050013;
        public static final int tvTips=0x7f050012;
        public static final int linearLayoutcr=0x7f050014;
        public static final int btnTipType=0x7f050015;
        public static final int textView14=0x7f050016;
        public static final int etTip=0x7f050017;
        public static final int btnDate=0x7f050018;
        public static final int dateDisplay=0x7f050019;
        public static final int btnTime=0x7f05001a;
        public static final int timeDisplay=0x7f05001b;
        public static final int btnCurrent=0x7f05001c;
        public static final int tvLocation=0x7f05001d;
        public static final int tb_HideContactInfo=0x7f05001e;
        public static final int tvECI=0x7f05001f;
        public static final int ll_ContactInfo=0x7f050020;
        public static final int textView9=0x7f050021;
        public static final int etName=0x7f050022;
        public static final int textView8=0x7f050023;
        public static final int etAddress=0x7f050028;
        public static final int textView5=0x7f050029;
        public static final int etCity=0x7f05002a;
        public static final int textView4=0x7f05002b;
        public static final int spinner=0x7f05002c;
        public static final int textView3=0x7f05002d;
        public static final int btnPicture=0x7f05002e;
        public static final int iv=0x7f05002f;
        public static final int btnSubmit=0x7f050030;
        public static final int btnClear=0x7f050031;
        public static final int tabFrameLayout=0x7f050032;
        public static final int tvTitle=0x7f050033;
        public static final int pic=0x7f050034;
        public static final int tvFName=0x7f050035;
        public static final int tvLName=0x7f050036;
        public static final int tvHeight=0x7f050037;
        public static final int tvWeight=0x7f050038;
        public static final int tvDob=0x7f050039;
        public static final int tvWanted=0x7f05003a;
        public static final int textView1=0x7f05003b;
        public static final int etSearchState=0x7f05003c;
        public static final int ibSearch=0x7f05003d;
        public static final int lblClaim=0x7f05003e;
        public static final int lblName=0x7f050040;
        public static final int tvFirstName=0x7f050041;
        public static final int lblDash=0x7f050042;
        public static final int lblCode=0x7f050044;
        public static final int tvState=0x7f050043;
        public static final int tvLast4=0x7f050045;
        public static final int imageView1=0x7f050046;
        public static final int tvAmount=0x7f050047;
        public static final int btnDismiss=0x7f05003f;
        public static final int etEmail=0x7f050026;
        public static final int textView6=0x7f050027;
        public static final int etPhone=0x7f050024;
        public static final int textView7=0x7f050025;
    }
    public static final class integer {
        public static final int google_play_services_version=0x7f070000;
    }
    public static final class layout {
        public static final int activity_splash=0x7f030000;
        public static final int dialog_location=0x7f030001;
        public static final int dialog_temp_popo=0x7f030002;
        public static final int dialog_zip=0x7f030003;
        public static final int splash_activity=0x7f030004;
        public static final int start_menu=0x7f030005;
        public static final int submit_a_tip=0x7f030006;
        public static final int tabs_layout=0x7f030007;
        public static final int wanted_list=0x7f030008;
        public static final int wanted_list_item=0x7f030009;
        public static final int winners_list=0x7f03000a;
        public static final int winnerslist_list_item=0x7f03000b;
    }
    public static final class menu {
        public static final int splash_=0x7f0b0000;
    }
    public static final class string {
        public static final int hello_world=0x7f06001c;
        public static final int action_settings=0x7f06001b;
        public static final int app_name=0x7f06001a;
        public static final int common_google_play_services_install_title=0x7f060000;
        public static final int common_google_play_services_install_text_phone=0x7f060001;
        public static final int common_google_play_services_install_text_tablet=0x7f060002;
        public static final int common_google_play_services_install_button=0x7f060003;
        public static final int common_google_play_services_enable_title=0x7f060004;
        public static final int common_google_play_services_enable_text=0x7f060005;
        public static final int common_google_play_services_enable_button=0x7f060006;
        public static final int common_google_play_services_update_title=0x7f060007;
        public static final int common_google_play_services_update_text=0x7f060008;
        public static final int common_google_play_services_network_error_title=0x7f060009;
        public static final int common_google_play_services_network_error_text=0x7f06000a;
        public static final int common_google_play_services_invalid_account_title=0x7f06000b;
        public static final int common_google_play_services_invalid_account_text=0x7f06000c;
        public static final int common_google_play_services_unknown_issue=0x7f06000d;
        public static final int common_google_play_services_unsupported_title=0x7f06000e;
        public static final int common_google_play_services_unsupported_text=0x7f06000f;
        public static final int common_google_play_services_unsupported_date_text=0x7f060010;
        public static final int common_google_play_services_update_button=0x7f060011;
        public static final int common_signin_button_text=0x7f060012;
        public static final int common_signin_button_text_long=0x7f060013;
        public static final int auth_client_using_bad_version_title=0x7f060014;
        public static final int auth_client_needs_enabling_title=0x7f060015;
        public static final int auth_client_needs_installation_title=0x7f060016;
        public static final int auth_client_needs_update_title=0x7f060017;
        public static final int auth_client_requested_by_msg=0x7f060019;
        public static final int auth_client_play_services_err_notification_msg=0x7f060018;
        public static final int find_your_local_authority=0x7f06001d;
        public static final int enter_zip_code=0x7f06001e;
        public static final int get_list=0x7f06001f;
        public static final int selected_=0x7f060020;
        public static final int don_apos_t_see_your_local_authority_nclick_here_=0x7f060022;
        public static final int banner=0x7f060021;
        public static final int address=0x7f06002d;
        public static final int city=0x7f06002e;
        public static final int state=0x7f06002f;
        public static final int zip=0x7f060030;
        public static final int image=0x7f060031;
        public static final int submit=0x7f060032;
        public static final int clear=0x7f060033;
        public static final int add_picture_=0x7f060034;
        public static final int error_field_required=0x7f060035;
        public static final int error_fieldname_required=0x7f060036;
        public static final int error_fieldstate_required=0x7f060037;
        public static final int error_fieldshort_required=0x7f060038;
        public static final int gps=0x7f060039;
        public static final int enter_location=0x7f06003a;
        public static final int logo=0x7f060049;
        public static final int mug_shot=0x7f06003b;
        public static final int tips_submited_n9999=0x7f06003c;
        public static final int xxxx=0x7f06003d;
        public static final int wanted_in_your_area=0x7f06003f;
        public static final int receive_push_messages=0x7f06003e;
        public static final int choose_time=0x7f060025;
        public static final int url_register_droid=0x7f06004b;
        public static final int url_unregister_droid=0x7f06004c;
        public static final int reward_winners_here=0x7f060042;
        public static final int please_be_as_descriptive_as_possible_=0x7f060040;
        public static final int optional=0x7f060041;
        public static final int url_welcome_message=0x7f06004d;
        public static final int url_tips_submitted=0x7f06004e;
        public static final int tip_reward_winners=0x7f060044;
        public static final int no_data=0x7f060043;
        public static final int enter_authority_s_state=0x7f060045;
        public static final int enter_authority_name=0x7f060046;
        public static final int enter_state_last_20_shown_=0x7f060047;
        public static final int to_claim_your_monies_visit_www_apparrest_com_claim=0x7f060048;
        public static final int press_here_to_set_type_of_tip=0x7f06004a;
        public static final int url_department_list=0x7f06004f;
        public static final int url_submit_tip=0x7f060050;
        public static final int pick_date=0x7f060024;
        public static final int email=0x7f06002c;
        public static final int phone=0x7f06002b;
        public static final int name=0x7f06002a;
        public static final int set_location=0x7f060026;
        public static final int get_current_location=0x7f060027;
        public static final int or=0x7f060028;
        public static final int street_address=0x7f060029;
        public static final int tip=0x7f060023;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f0a0000;
        public static final int AppTheme=0x7f0a0001;
        public static final int Widget_GifMoviewView=0x7f0a0002;
    }
    public static final class styleable {
        public static final int[] AdsAttrs={
            0x7f010000, 0x7f010001
        };
        public static final int AdsAttrs_adSize=0;
        public static final int AdsAttrs_adUnitId=1;
        public static final int[] CustomTheme={
            0x7f010012
        };
        public static final int CustomTheme_gifMoviewViewStyle=0;
        public static final int[] GifMoviewView={
            0x7f010010, 0x7f010011
        };
        public static final int GifMoviewView_gif=0;
        public static final int GifMoviewView_paused=1;
        public static final int[] MapAttrs={
            0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005,
            0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009,
            0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d,
            0x7f01000e, 0x7f01000f
        };
        public static final int MapAttrs_cameraBearing=1;
        public static final int MapAttrs_cameraTargetLat=2;
        public static final int MapAttrs_cameraTargetLng=3;
        public static final int MapAttrs_cameraTilt=4;
        public static final int MapAttrs_cameraZoom=5;
        public static final int MapAttrs_mapType=0;
        public static final int MapAttrs_uiCompass=6;
        public static final int MapAttrs_uiRotateGestures=7;
        public static final int MapAttrs_uiScrollGestures=8;
        public static final int MapAttrs_uiTiltGestures=9;
        public static final int MapAttrs_uiZoomControls=10;
        public static final int MapAttrs_uiZoomGestures=11;
        public static final int MapAttrs_useViewLifecycle=12;
        public static final int MapAttrs_zOrderOnTop=13;
    };
}
