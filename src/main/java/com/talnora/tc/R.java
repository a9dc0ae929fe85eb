package com.talnora.tc;

public final class R {

    public static final class array {
        public static final int phone_area_name=0x7f0a0000;
        public static final int phone_area_num=0x7f0a0001;
    }

    public static final class anim {
        public static final int efun_cycle=0x7f040001;
        public static final int efun_shake=0x7f040008;
        public static final int fragment_enter_back=0x7f040009;
        public static final int fragment_enter_go=0x7f04000a;
        public static final int fragment_exit_back=0x7f04000b;
        public static final int fragment_exit_go=0x7f04000c;
    }

    public static final class dimen {
        /**
         * 通用参数
         */
        public static final int activity_horizontal_margin=0x7f090000;
        public static final int activity_vertical_margin=0x7f090001;
        /**
         * 输入框长度
         */
        public static final int efun_ui_shape_input_width=0x7f090002;
        public static final int efun_twui_shape_stroke_width=0x7f090003;
        public static final int efun_ui_round=0x7f090004;
        public static final int efun_ui_round_button=0x7f090005;
        public static final int efun_ui_button_textsize_large=0x7f090006;
        public static final int efun_ui_button_textsize_middle=0x7f090007;
        public static final int efun_ui_button_textsize_small=0x7f090008;
    }

    public static final class color {
        public static final int efun_ui_list=0x7f060012;
        public static final int efun_ui_list_pressed=0x7f060011;
        public static final int efun_ui_transparent=0x7f060010;
    }

    public static final class style {
        public static final int AppBaseTheme=0x7f0b0000;
        public static final int AppTheme=0x7f0b0001;
        public static final int Efun_Theme_DeviceDefault=0x7f0b0003;
        public static final int efun_transparentDialog=0x7f0b0002;
    }

    public static final class string {
        public static final int baha_url=0x7f070064;
        public static final int default_country=0x7f07003f;
        public static final int efun_default_icon_url=0x7f0700a0;
        public static final int efun_protocol=0x7f0700a9;
        public static final int efun_protocol_notify=0x7f0700a8;
        public static final int efun_ui_activation_btn_confirm=0x7f07006a;
        public static final int efun_ui_activation_hint_activationcode=0x7f070068;
        public static final int efun_ui_activation_tv_getcode=0x7f070069;
        public static final int efun_ui_auth_btn_confirnbind=0x7f070083;
        public static final int efun_ui_auth_btn_yzm_resend=0x7f070084;
        public static final int efun_ui_auth_hint_email=0x7f070081;
        public static final int efun_ui_auth_hint_phone=0x7f070080;
        public static final int efun_ui_auth_hint_yzm=0x7f070082;
        public static final int efun_ui_auth_title=0x7f07007e;
        public static final int efun_ui_auth_tv_notice=0x7f07007f;
        public static final int efun_ui_auth_tv_yzm_cdt=0x7f070085;
        public static final int efun_ui_autologin_btn_changeaccount=0x7f07008f;
        public static final int efun_ui_autologin_tv_notice=0x7f07008e;
        public static final int efun_ui_cs_title_set=0x7f07009f;
        public static final int efun_ui_dialog_bind_btn_left=0x7f07009b;
        public static final int efun_ui_dialog_bind_btn_right=0x7f07009c;
        public static final int efun_ui_dialog_bind_title=0x7f070099;
        public static final int efun_ui_dialog_bind_tv_notice=0x7f07009a;
        public static final int efun_ui_dialog_login_clause_title=0x7f07009d;
        public static final int efun_ui_dialog_pe_btn_left=0x7f070093;
        public static final int efun_ui_dialog_pe_btn_right=0x7f070094;
        public static final int efun_ui_dialog_pe_title=0x7f070090;
        public static final int efun_ui_dialog_pe_tv_noticee=0x7f070092;
        public static final int efun_ui_dialog_pe_tv_noticep=0x7f070091;
        public static final int efun_ui_dialog_pore_btn_email=0x7f070097;
        public static final int efun_ui_dialog_pore_btn_phone=0x7f070098;
        public static final int efun_ui_dialog_pore_tv_email=0x7f070096;
        public static final int efun_ui_dialog_pore_tv_phone=0x7f070095;
        public static final int efun_ui_login_btn_confirm=0x7f07006f;
        public static final int efun_ui_login_btn_register_yzm=0x7f070075;
        public static final int efun_ui_login_hint_account=0x7f07006c;
        public static final int efun_ui_login_hint_password=0x7f07006d;
        public static final int efun_ui_login_hint_register_account=0x7f070070;
        public static final int efun_ui_login_hint_register_password=0x7f070071;
        public static final int efun_ui_login_hint_register_phone=0x7f070072;
        public static final int efun_ui_login_hint_register_phonenum=0x7f070073;
        public static final int efun_ui_login_hint_register_yzm=0x7f070074;
        public static final int efun_ui_login_tv_notice=0x7f07006b;
        public static final int efun_ui_login_tv_register_clause=0x7f070077;
        public static final int efun_ui_login_tv_register_notice=0x7f070076;
        public static final int efun_ui_login_tv_retrieve_password=0x7f07006e;
        public static final int efun_ui_manager_btn_phone_bind=0x7f07007a;
        public static final int efun_ui_manager_btn_reset_password=0x7f07007c;
        public static final int efun_ui_manager_btn_retrieve_password=0x7f07007b;
        public static final int efun_ui_manager_btn_third_bind=0x7f07007d;
        public static final int efun_ui_manager_title=0x7f070079;
        public static final int efun_ui_permission_again=0x7f0700a4;
        public static final int efun_ui_permission_confirm=0x7f0700a2;
        public static final int efun_ui_permission_msg=0x7f0700a3;
        public static final int efun_ui_permission_msg_before=0x7f0700a1;
        public static final int efun_ui_permission_other=0x7f0700a6;
        public static final int efun_ui_permission_setting=0x7f0700a5;
        public static final int efun_ui_permission_title=0x7f0700a7;
        public static final int efun_ui_resetpass_hint_new=0x7f07008b;
        public static final int efun_ui_resetpass_hint_old=0x7f07008a;
        public static final int efun_ui_retrieve_hint_phone=0x7f070086;
        public static final int efun_ui_retrieve_tv_attention=0x7f070088;
        public static final int efun_ui_retrieve_tv_cs=0x7f070089;
        public static final int efun_ui_retrieve_tv_notice=0x7f070087;
        public static final int efun_ui_thirdbind_check_mac=0x7f07008d;
        public static final int efun_ui_thirdbind_title_ingame=0x7f07008c;
        public static final int efun_ui_title_set=0x7f070078;
        public static final int efun_ui_toast_permission=0x7f07009e;
        /**
         * fbURL
         */
        public static final int fb_url=0x7f070065;
        public static final int guanwang_url=0x7f070063;
        public static final int hint_account=0x7f07001f;
        public static final int hint_account_baha=0x7f07002b;
        public static final int hint_account_fb=0x7f070029;
        public static final int hint_account_free=0x7f07002c;
        public static final int hint_account_google=0x7f07002a;
        public static final int hint_activation_require=0x7f070067;
        public static final int hint_activation_title=0x7f070066;
        public static final int hint_auto_login=0x7f07002e;
        public static final int hint_auto_login_baha=0x7f070031;
        public static final int hint_auto_login_facebook=0x7f070030;
        public static final int hint_auto_login_free=0x7f07002f;
        public static final int hint_auto_login_google=0x7f070032;
        public static final int hint_auto_login_platform_app=0x7f070033;
        public static final int hint_big_player_account=0x7f070045;
        public static final int hint_big_player_notify=0x7f070044;
        public static final int hint_big_player_password=0x7f070046;
        public static final int hint_bind=0x7f07003b;
        public static final int hint_bind_account=0x7f070039;
        public static final int hint_bind_free_already_bind=0x7f07004b;
        public static final int hint_bind_free_first=0x7f070047;
        public static final int hint_bind_free_go_bind=0x7f07004a;
        public static final int hint_bind_free_go_login=0x7f070049;
        public static final int hint_bind_free_second=0x7f070048;
        public static final int hint_bind_password=0x7f07003a;
        public static final int hint_cnew_password=0x7f070022;
        public static final int hint_confirm=0x7f070041;
        public static final int hint_confirm_new_password=0x7f070028;
        public static final int hint_confirn_password=0x7f070023;
        public static final int hint_country=0x7f07003e;
        public static final int hint_email=0x7f070024;
        public static final int hint_email_address=0x7f070026;
        public static final int hint_find_password=0x7f070042;
        public static final int hint_forget_email=0x7f070025;
        public static final int hint_get_auth=0x7f07002d;
        public static final int hint_manager_baha=0x7f070035;
        public static final int hint_manager_bind=0x7f070037;
        public static final int hint_manager_fb=0x7f070036;
        public static final int hint_manager_guanwang=0x7f070034;
        public static final int hint_manager_logout=0x7f070038;
        public static final int hint_new_password=0x7f070027;
        public static final int hint_number=0x7f07003c;
        public static final int hint_number_register=0x7f07003d;
        public static final int hint_old_password=0x7f070021;
        public static final int hint_other_login=0x7f070043;
        public static final int hint_password=0x7f070020;
        public static final int hint_title=0x7f070040;
        public static final int notify_internet_time_out=0x7f07004d;
        public static final int progress_msg=0x7f07004c;
        public static final int toast_email_match=0x7f070060;
        public static final int toast_empty_account=0x7f07004e;
        public static final int toast_empty_auth_code=0x7f07005b;
        public static final int toast_empty_clause=0x7f07005d;
        public static final int toast_empty_confirm_new_password=0x7f070057;
        public static final int toast_empty_confirm_password=0x7f070054;
        public static final int toast_empty_email=0x7f070059;
        public static final int toast_empty_error_phone=0x7f07005c;
        public static final int toast_empty_new_password=0x7f070056;
        public static final int toast_empty_old_password=0x7f070055;
        public static final int toast_empty_password=0x7f070053;
        public static final int toast_empty_phone=0x7f070058;
        public static final int toast_empty_phone_email=0x7f07005a;
        public static final int toast_frond_behind_password_different=0x7f07005e;
        public static final int toast_length_not_match_account=0x7f07004f;
        public static final int toast_length_not_match_password=0x7f070050;
        public static final int toast_login_format_error=0x7f07005f;
        public static final int toast_match_account=0x7f070051;
        public static final int toast_match_password=0x7f070052;
        public static final int toast_platform_app_login_error=0x7f070062;
        public static final int toast_select_bind_type=0x7f070061;
    }

    public static final class drawable {
        public static final int efun_dialog_style=0x7f020050;
        public static final int efun_ui_accountmanager_btn=0x7f0200b9;
        public static final int efun_ui_accountmanager_btn_click=0x7f0200ba;
        public static final int efun_ui_accountmanager_btn_color=0x7f0200bb;
        public static final int efun_ui_accountmanager_btn_nor=0x7f0200bc;
        public static final int efun_ui_activationcode_btn=0x7f0200bd;
        public static final int efun_ui_activationcode_btn_click=0x7f0200be;
        public static final int efun_ui_activationcode_btn_normal=0x7f0200bf;
        public static final int efun_ui_announce_shape=0x7f0200c0;
        public static final int efun_ui_back=0x7f0200c1;
        public static final int efun_ui_change_account=0x7f0200c2;
        public static final int efun_ui_change_account_btn=0x7f0200c3;
        public static final int efun_ui_change_account_click=0x7f0200c4;
        public static final int efun_ui_change_password=0x7f0200c5;
        public static final int efun_ui_change_password_btn=0x7f0200c6;
        public static final int efun_ui_change_password_click=0x7f0200c7;
        public static final int efun_ui_close_btn=0x7f0200c8;
        public static final int efun_ui_confirm_btn=0x7f0200c9;
        public static final int efun_ui_confirm_btn_click=0x7f0200ca;
        public static final int efun_ui_confirm_btn_nor=0x7f0200cb;
        public static final int efun_ui_confirm_style=0x7f0200cc;
        public static final int efun_ui_country_register_bg=0x7f0200cd;
        public static final int efun_ui_dialog_check=0x7f0200ce;
        public static final int efun_ui_dialog_shape=0x7f0200cf;
        public static final int efun_ui_dialog_shape_back=0x7f0200d0;
        public static final int efun_ui_dialog_shape_bind=0x7f0200d1;
        public static final int efun_ui_dialog_shape_login=0x7f0200d2;
        public static final int efun_ui_dialog_style=0x7f0200d3;
        public static final int efun_ui_eye_off=0x7f0200d4;
        public static final int efun_ui_eye_on=0x7f0200d5;
        public static final int efun_ui_eye_selector=0x7f0200d6;
        public static final int efun_ui_get_auth_btn=0x7f0200d7;
        public static final int efun_ui_get_auth_click=0x7f0200d8;
        public static final int efun_ui_list_pressed=0x7f0200d9;
        public static final int efun_ui_login=0x7f0200da;
        public static final int efun_ui_login_baha=0x7f0200db;
        public static final int efun_ui_login_check=0x7f0200dc;
        public static final int efun_ui_login_clausedialog_cancle=0x7f0200dd;
        public static final int efun_ui_login_clausedialog_confirm=0x7f0200de;
        public static final int efun_ui_login_confiem_btn=0x7f0200df;
        public static final int efun_ui_login_confirm_btn_click=0x7f0200e0;
        public static final int efun_ui_login_confirm_btn_nor=0x7f0200e1;
        public static final int efun_ui_login_fb=0x7f0200e2;
        public static final int efun_ui_login_free=0x7f0200e3;
        public static final int efun_ui_login_google=0x7f0200e4;
        public static final int efun_ui_login_google_click=0x7f0200e5;
        public static final int efun_ui_login_google_normal=0x7f0200e6;
        public static final int efun_ui_login_line=0x7f0200e7;
        public static final int efun_ui_login_selecter=0x7f0200e8;
        public static final int efun_ui_login_stack_back=0x7f0200e9;
        public static final int efun_ui_login_stack_back_grey=0x7f0200ea;
        public static final int efun_ui_login_stack_efun=0x7f0200eb;
        public static final int efun_ui_login_stack_free_btn=0x7f0200ec;
        public static final int efun_ui_login_stack_free_click=0x7f0200ed;
        public static final int efun_ui_login_stack_free_normal=0x7f0200ee;
        public static final int efun_ui_login_stack_google_btn=0x7f0200ef;
        public static final int efun_ui_login_stack_google_click=0x7f0200f0;
        public static final int efun_ui_login_stack_google_normal=0x7f0200f1;
        public static final int efun_ui_login_stack_longfb_btn=0x7f0200f2;
        public static final int efun_ui_login_stack_longfb_click=0x7f0200f3;
        public static final int efun_ui_login_stack_longfb_normal=0x7f0200f4;
        public static final int efun_ui_logo=0x7f0200f5;
        public static final int efun_ui_manager_bind_confirm_btn=0x7f0200f6;
        public static final int efun_ui_manager_bind_confirm_click=0x7f0200f7;
        public static final int efun_ui_manager_bind_confirm_nor=0x7f0200f8;
        public static final int efun_ui_manager_email_btn=0x7f0200f9;
        public static final int efun_ui_manager_email_check=0x7f0200fa;
        public static final int efun_ui_manager_email_uncheck=0x7f0200fb;
        public static final int efun_ui_manager_phone_btn=0x7f0200fc;
        public static final int efun_ui_manager_point_shape=0x7f0200fd;
        public static final int efun_ui_namager_phone_check=0x7f0200fe;
        public static final int efun_ui_namager_phone_uncheck=0x7f0200ff;
        public static final int efun_ui_noti_bind_email=0x7f020100;
        public static final int efun_ui_noti_bind_phone=0x7f020101;
        public static final int efun_ui_protocol=0x7f020102;
        public static final int efun_ui_protocol_back=0x7f020103;
        public static final int efun_ui_protocol_check=0x7f020104;
        public static final int efun_ui_protocol_checkbox=0x7f020105;
        public static final int efun_ui_reget_auth_clickable=0x7f020106;
        public static final int efun_ui_reget_auth_notclick=0x7f020107;
        public static final int efun_ui_register=0x7f020108;
        public static final int efun_ui_register_check=0x7f020109;
        public static final int efun_ui_register_selecter=0x7f02010a;
        public static final int efun_ui_service_close=0x7f02010b;
        public static final int efun_ui_setting_btn=0x7f02010c;
        public static final int efun_ui_setting_btn_click=0x7f02010d;
        public static final int efun_ui_setting_btn_nor=0x7f02010e;
        /**
         * 输入单元
         */
        public static final int efun_ui_singleline_input_shape=0x7f02010f;
        public static final int efun_ui_singleline_input_shape_buttom_left_rouond=0x7f020110;
        public static final int efun_ui_singleline_input_shape_buttom_right_rouond=0x7f020111;
        public static final int efun_ui_singleline_input_shape_buttom_rouond=0x7f020112;
        public static final int efun_ui_singleline_input_shape_no_rouond=0x7f020113;
        public static final int efun_ui_singleline_input_shape_top_rouond=0x7f020114;
        public static final int efun_ui_switch_btn=0x7f020115;
        public static final int efun_ui_text_accountmanager_shape_normal=0x7f020116;
        public static final int efun_ui_text_changeaccount_color=0x7f020117;
        public static final int efun_ui_text_changepass_color=0x7f020118;
        public static final int efun_ui_text_csreturn_color=0x7f020119;
        public static final int efun_ui_title_manager=0x7f02011a;
        public static final int efun_ui_title_protocol=0x7f02011b;
        public static final int efun_ui_underline_input_shape=0x7f02011c;
        public static final int efun_uic_back_click=0x7f02011d;
    }

}
