package com.brarotro.conversations.common;

public final class R {
  private R() {
  }

  public static final class color {
    public static int cm_astral_blue_enabled_disabled_color_selector = 0x7f050033;

    public static int cm_brand_enabled_disabled_color_selector = 0x7f050034;

    public static int cm_color_astral_blue = 0x7f050035;

    public static int cm_color_background_interactiveDragged = 0x7f050036;

    public static int cm_color_background_primary = 0x7f050037;

    public static int cm_color_background_secondary = 0x7f050038;

    public static int cm_color_background_warning = 0x7f050039;

    public static int cm_color_background_warning_subdued = 0x7f05003a;

    public static int cm_color_black = 0x7f05003b;

    public static int cm_color_black42 = 0x7f05003c;

    public static int cm_color_black54 = 0x7f05003d;

    public static int cm_color_black_54 = 0x7f05003e;

    public static int cm_color_border_accent_subdued = 0x7f05003f;

    public static int cm_color_border_danger = 0x7f050040;

    public static int cm_color_border_primary = 0x7f050041;

    public static int cm_color_border_waring = 0x7f050042;

    public static int cm_color_brand = 0x7f050044;

    public static int cm_color_button_disabled = 0x7f050045;

    public static int cm_color_button_primary = 0x7f050046;

    public static int cm_color_button_secondary = 0x7f050047;

    public static int cm_color_button_tertiary = 0x7f050048;

    public static int cm_color_charcoal_dark = 0x7f05004a;

    public static int cm_color_charcoal_dark50 = 0x7f05004b;

    public static int cm_color_charcoal_dark_30 = 0x7f05004c;

    public static int cm_color_charcoal_dark_70 = 0x7f05004d;

    public static int cm_color_dark_blue = 0x7f05004e;

    public static int cm_color_dark_blue_60 = 0x7f05004f;

    public static int cm_color_dark_gray = 0x7f050050;

    public static int cm_color_extra_dark_gray = 0x7f050051;

    public static int cm_color_gray = 0x7f050052;

    public static int cm_color_icon = 0x7f050053;

    public static int cm_color_icon_accent = 0x7f050054;

    public static int cm_color_icon_accent_subdued = 0x7f050055;

    public static int cm_color_icon_danger = 0x7f050056;

    public static int cm_color_icon_info = 0x7f050057;

    public static int cm_color_icon_success = 0x7f050058;

    public static int cm_color_icon_warning = 0x7f050059;

    public static int cm_color_light_blue = 0x7f05005b;

    public static int cm_color_light_gray = 0x7f05005c;

    public static int cm_color_medium_blue = 0x7f05005d;

    public static int cm_color_pictogram_primary = 0x7f05005f;

    public static int cm_color_pictogram_secondary = 0x7f050060;

    public static int cm_color_ronchi_orange = 0x7f050062;

    public static int cm_color_text_primary = 0x7f050063;

    public static int cm_color_text_secondary = 0x7f050064;

    public static int cm_color_text_subdued = 0x7f050065;

    public static int cm_color_text_tertiary = 0x7f050066;

    public static int cm_color_text_warning = 0x7f050067;

    public static int cm_color_transparent = 0x7f05006a;

    public static int cm_color_white = 0x7f05006b;

    public static int cm_color_white_15 = 0x7f05006c;

    public static int cm_color_white_50 = 0x7f05006d;

    private color() {
    }
  }

  public static final class dimen {
    public static int cm_min_list_item_height = 0x7f060057;

    public static int cm_padding_1 = 0x7f060058;

    public static int cm_padding_16 = 0x7f060059;

    public static int cm_padding_2 = 0x7f06005a;

    public static int cm_padding_24 = 0x7f06005b;

    public static int cm_padding_32 = 0x7f06005c;

    public static int cm_padding_4 = 0x7f06005d;

    public static int cm_padding_8 = 0x7f06005e;

    public static int cm_text_size_extra_large = 0x7f06005f;

    public static int cm_text_size_large = 0x7f060060;

    public static int cm_text_size_medium = 0x7f060061;

    public static int cm_text_size_small = 0x7f060062;

    private dimen() {
    }
  }

  public static final class drawable {
    public static int cm_ic_apple_business_chat_30 = 0x7f07009b;

    public static int cm_ic_back_arrow = 0x7f07009c;

    public static int cm_ic_baseline_more_vert_24 = 0x7f07009d;

    public static int cm_ic_calls_30 = 0x7f07009e;

    public static int cm_ic_chevron = 0x7f07009f;

    public static int cm_ic_circle_full = 0x7f0700a0;

    public static int cm_ic_close = 0x7f0700a1;

    public static int cm_ic_email_30 = 0x7f0700a2;

    public static int cm_ic_empty_state = 0x7f0700a3;

    public static int cm_ic_error_state = 0x7f0700a4;

    public static int cm_ic_facebook_30 = 0x7f0700a5;

    public static int cm_ic_google_business_messaging_30 = 0x7f0700a6;

    public static int cm_ic_google_play_30 = 0x7f0700a7;

    public static int cm_ic_instagram_30 = 0x7f0700a8;

    public static int cm_ic_internal_30 = 0x7f0700a9;

    public static int cm_ic_kakao_30 = 0x7f0700aa;

    public static int cm_ic_line_30 = 0x7f0700ab;

    public static int cm_ic_live_chat_30 = 0x7f0700ac;

    public static int cm_ic_messenger_30 = 0x7f0700ad;

    public static int cm_ic_multichanel_30 = 0x7f0700ae;

    public static int cm_ic_rcs_30 = 0x7f0700af;

    public static int cm_ic_sms_30 = 0x7f0700b0;

    public static int cm_ic_status_dot = 0x7f0700b1;

    public static int cm_ic_telegram_30 = 0x7f0700b2;

    public static int cm_ic_twitter_30 = 0x7f0700b3;

    public static int cm_ic_viber_30 = 0x7f0700b4;

    public static int cm_ic_viber_bot_30 = 0x7f0700b5;

    public static int cm_ic_whatsup_30 = 0x7f0700b6;

    public static int cm_list_divider = 0x7f0700b7;

    private drawable() {
    }
  }

  public static final class font {
    public static int inter_bold = 0x7f080000;

    public static int inter_light = 0x7f080001;

    public static int inter_medium = 0x7f080002;

    public static int inter_regular = 0x7f080003;

    private font() {
    }
  }

  public static final class string {
    public static int _size_ = 0x7f130000;

    public static int abc_close_conversation_warning = 0x7f130009;

    public static int accept = 0x7f13001d;

    public static int access_to = 0x7f13001e;

    public static int action_call = 0x7f13001f;

    public static int action_open = 0x7f130020;

    public static int add = 0x7f130021;

    public static int add_attachment = 0x7f130022;

    public static int add_bcc = 0x7f130023;

    public static int add_cc = 0x7f130024;

    public static int add_emoji = 0x7f130026;

    public static int add_subject = 0x7f130027;

    public static int add_to = 0x7f130028;

    public static int additional_information = 0x7f130029;

    public static int address = 0x7f13002a;

    public static int agent = 0x7f13002b;

    public static int agent_disabled = 0x7f13002c;

    public static int agent_id = 0x7f13002d;

    public static int agent_not_exists = 0x7f13002e;

    public static int agent_profile = 0x7f13002f;

    public static int agent_status = 0x7f130030;

    public static int agents = 0x7f130031;

    public static int all_chatbots = 0x7f130032;

    public static int all_work = 0x7f130033;

    public static int allows_human_agents_to_respond_to_user_inquiries = 0x7f130034;

    public static int app_version = 0x7f130037;

    public static int apply = 0x7f130039;

    public static int apply_macro = 0x7f13003a;

    public static int approx_location = 0x7f13003b;

    public static int ask_again = 0x7f13003c;

    public static int ask_close_conversation = 0x7f13003d;

    public static int ask_to_assign_conversations = 0x7f13003e;

    public static int assign = 0x7f13003f;

    public static int assign_agent_change_availability = 0x7f130040;

    public static int assign_agent_ignore_availability = 0x7f130041;

    public static int assign_agent_message = 0x7f130042;

    public static int assign_agent_title = 0x7f130043;

    public static int assign_other_agent_change_availability = 0x7f130044;

    public static int assign_other_agent_ignore_availability = 0x7f130045;

    public static int assign_other_agent_message = 0x7f130046;

    public static int assign_other_agent_title = 0x7f130047;

    public static int assign_super_message = 0x7f130048;

    public static int assign_to_me = 0x7f130049;

    public static int assigned_queues = 0x7f13004a;

    public static int assigned_to = 0x7f13004b;

    public static int assignee = 0x7f13004c;

    public static int attached_files = 0x7f13004d;

    public static int attachment_individual_limit_exceeded = 0x7f13004e;

    public static int attachment_total_limit_exceeded = 0x7f13004f;

    public static int audio = 0x7f130050;

    public static int audio_attached = 0x7f130051;

    public static int audio_permission_not_granted = 0x7f130052;

    public static int auto_assignment = 0x7f130053;

    public static int autoassign_off_error = 0x7f130054;

    public static int available = 0x7f130055;

    public static int available_mobile = 0x7f130056;

    public static int away = 0x7f130057;

    public static int back = 0x7f130058;

    public static int bad_request = 0x7f130059;

    public static int battery_optimizations_dialog_message = 0x7f13005a;

    public static int bcc = 0x7f13005b;

    public static int bcc_info_label = 0x7f13005c;

    public static int biometrics_used_for_login = 0x7f13005d;

    public static int birth_date = 0x7f13005e;

    public static int blocked_recipient = 0x7f13005f;

    public static int bot = 0x7f130060;

    public static int browse_files = 0x7f130067;

    public static int busy = 0x7f130068;

    public static int call_declined = 0x7f130069;

    public static int call_link = 0x7f13006a;

    public static int call_occurred = 0x7f130072;

    public static int call_operator_rejected = 0x7f130073;

    public static int call_status_finished = 0x7f130074;

    public static int call_transfer_confirmation = 0x7f130075;

    public static int call_transfer_failed = 0x7f130076;

    public static int call_transfer_info = 0x7f130077;

    public static int call_was_disconnected_trying_to_reconnect = 0x7f130078;

    public static int call_weak_internet_connection = 0x7f130079;

    public static int callback = 0x7f13007a;

    public static int calling = 0x7f13007b;

    public static int calls_usage_error = 0x7f13007c;

    public static int camera = 0x7f13007d;

    public static int camera_disabled = 0x7f13007e;

    public static int camera_do_not_disturb = 0x7f13007f;

    public static int camera_error = 0x7f130080;

    public static int camera_in_use = 0x7f130081;

    public static int camera_privacy_info = 0x7f130082;

    public static int cancel = 0x7f130083;

    public static int cannot_load_messages = 0x7f130084;

    public static int cannot_reply_blocklisted = 0x7f130085;

    public static int cant_convert_the_video = 0x7f130086;

    public static int cant_find_attached_data = 0x7f130087;

    public static int cc = 0x7f130088;

    public static int change = 0x7f13008a;

    public static int change_priority = 0x7f13008b;

    public static int change_status = 0x7f13008c;

    public static int channel_not_available = 0x7f13008d;

    public static int chatbot = 0x7f130091;

    public static int check_your_wi_fi_or_mobile_connection_and_try_again = 0x7f130092;

    public static int choose_sorting = 0x7f130093;

    public static int city = 0x7f130094;

    public static int close = 0x7f130096;

    public static int close_edit_mode = 0x7f130098;

    public static int closed = 0x7f13009a;

    public static int cm_channel_name_apple_business_chat = 0x7f13009b;

    public static int cm_channel_name_calls = 0x7f13009c;

    public static int cm_channel_name_email = 0x7f13009d;

    public static int cm_channel_name_facebook = 0x7f13009e;

    public static int cm_channel_name_google_business_messages = 0x7f13009f;

    public static int cm_channel_name_google_play = 0x7f1300a0;

    public static int cm_channel_name_instagram = 0x7f1300a1;

    public static int cm_channel_name_instagram_messaging = 0x7f1300a2;

    public static int cm_channel_name_internal = 0x7f1300a3;

    public static int cm_channel_name_kakao = 0x7f1300a4;

    public static int cm_channel_name_line = 0x7f1300a5;

    public static int cm_channel_name_livechat = 0x7f1300a6;

    public static int cm_channel_name_messenger = 0x7f1300a7;

    public static int cm_channel_name_multichannel = 0x7f1300a8;

    public static int cm_channel_name_no_channel = 0x7f1300a9;

    public static int cm_channel_name_rcs = 0x7f1300aa;

    public static int cm_channel_name_sms = 0x7f1300ab;

    public static int cm_channel_name_telegram = 0x7f1300ac;

    public static int cm_channel_name_twitter = 0x7f1300ad;

    public static int cm_channel_name_unused = 0x7f1300ae;

    public static int cm_channel_name_viber = 0x7f1300af;

    public static int cm_channel_name_viber_bot = 0x7f1300b0;

    public static int cm_channel_name_video = 0x7f1300b1;

    public static int cm_channel_name_voice = 0x7f1300b2;

    public static int cm_channel_name_whatsapp = 0x7f1300b3;

    public static int code = 0x7f1300b4;

    public static int code_will_expire = 0x7f1300b5;

    public static int comments = 0x7f1300b7;

    public static int contact_shared = 0x7f1300ca;

    public static int contact_us = 0x7f1300cb;

    public static int contacted_days_ago = 0x7f1300cd;

    public static int continue_btn = 0x7f1300ce;

    public static int conversation = 0x7f1300cf;

    public static int conversation_already_exists = 0x7f1300d0;

    public static int conversation_assigned = 0x7f1300d1;

    public static int conversation_closed = 0x7f1300d2;

    public static int conversation_details = 0x7f1300d3;

    public static int conversation_id = 0x7f1300d4;

    public static int conversation_id_copied_alert = 0x7f1300d5;

    public static int conversation_id_optional = 0x7f1300d6;

    public static int conversation_macros = 0x7f1300d7;

    public static int conversation_set_to = 0x7f1300d8;

    public static int conversation_setup = 0x7f1300d9;

    public static int conversation_short_id_copied_alert = 0x7f1300da;

    public static int conversation_solved_message = 0x7f1300db;

    public static int conversation_status = 0x7f1300dc;

    public static int conversation_summary = 0x7f1300dd;

    public static int conversation_templates = 0x7f1300de;

    public static int conversation_view_placeholder = 0x7f1300df;

    public static int conversations = 0x7f1300e0;

    public static int conversations_ai_assistant = 0x7f1300e1;

    public static int conversations_calls_notification_channel = 0x7f1300e2;

    public static int conversations_feedback_notification_channel = 0x7f1300e3;

    public static int conversations_history = 0x7f1300e4;

    public static int conversations_in_call_notification_channel = 0x7f1300e5;

    public static int conversations_messages_notification_channel = 0x7f1300e6;

    public static int conversion_process_was_canceled = 0x7f1300e7;

    public static int copied_to_clipboard = 0x7f1300e8;

    public static int country = 0x7f1300ea;

    public static int create = 0x7f1300eb;

    public static int create_conversation = 0x7f1300ec;

    public static int create_conversation_blocklisted_recipient = 0x7f1300ed;

    public static int create_email_conversation = 0x7f1300ee;

    public static int create_internal_conversation = 0x7f1300ef;

    public static int created_from = 0x7f1300f0;

    public static int current_location = 0x7f1300f1;

    public static int custom_card_request_has_ended_successfully = 0x7f1300f2;

    public static int custom_card_request_has_ended_with_error = 0x7f1300f3;

    public static int customer = 0x7f1300f4;

    public static int customer_information = 0x7f1300f5;

    public static int customer_msg = 0x7f1300f6;

    public static int date = 0x7f1300f7;

    public static int decline = 0x7f1300f8;

    public static int deeplink_param_error = 0x7f1300f9;

    public static int default_queue = 0x7f1300fd;

    public static int default_queue_visibility = 0x7f1300fe;

    public static int default_topic = 0x7f1300ff;

    public static int delete = 0x7f130102;

    public static int deselect_whats_app_template = 0x7f130103;

    public static int destination_incomplete = 0x7f130105;

    public static int destination_too_long = 0x7f130106;

    public static int details = 0x7f130107;

    public static int device_enrolled = 0x7f130108;

    public static int device_name = 0x7f130109;

    public static int device_not_verified = 0x7f13010a;

    public static int dialog_ok = 0x7f13010b;

    public static int dialpad = 0x7f13010c;

    public static int direct_message = 0x7f13010d;

    public static int direct_message_confirmation = 0x7f13010e;

    public static int disabled_full_screen_alerts = 0x7f13010f;

    public static int disabled_notifications_dialog_message = 0x7f130110;

    public static int discard = 0x7f130111;

    public static int discard_attachment = 0x7f130112;

    public static int disposition = 0x7f130113;

    public static int do_you_really_want_to_log_out_of_conversations = 0x7f130114;

    public static int do_you_want_to_allow_the_use_of_the_existing_value_with_your_credentials = 0x7f130115;

    public static int do_you_want_to_send_the_selected_template = 0x7f130116;

    public static int do_you_wish_to_send_an_email_to_this_user = 0x7f130117;

    public static int document_attached = 0x7f130118;

    public static int done = 0x7f130119;

    public static int download = 0x7f13011a;

    public static int download_all = 0x7f13011b;

    public static int draft_discarded = 0x7f13011c;

    public static int draft_saved = 0x7f13011d;

    public static int edit = 0x7f13011f;

    public static int edit_conversation = 0x7f130120;

    public static int edit_dialog = 0x7f130121;

    public static int edit_email_draft = 0x7f130122;

    public static int edit_summary = 0x7f130123;

    public static int edit_tags = 0x7f130124;

    public static int edited = 0x7f130125;

    public static int email = 0x7f130126;

    public static int email_blocked = 0x7f130129;

    public static int email_conversation = 0x7f13012a;

    public static int email_forward_abb = 0x7f13012b;

    public static int email_reply_abb = 0x7f13012c;

    public static int email_sent = 0x7f13012d;

    public static int email_to = 0x7f13012e;

    public static int ends = 0x7f13012f;

    public static int enrol = 0x7f130130;

    public static int enrol_again = 0x7f130131;

    public static int enrol_device = 0x7f130132;

    public static int enter = 0x7f130133;

    public static int enter_device_name = 0x7f130134;

    public static int enter_name_or_number = 0x7f130135;

    public static int enter_token = 0x7f130136;

    public static int enter_token_manually = 0x7f130137;

    public static int enter_value = 0x7f130138;

    public static int error = 0x7f130139;

    public static int error_occurred_during_load = 0x7f13013c;

    public static int event_callback_no_response = 0x7f13013d;

    public static int event_format_add_tag = 0x7f13013e;

    public static int event_format_applied_macro = 0x7f13013f;

    public static int event_format_call_answered = 0x7f130140;

    public static int event_format_call_end = 0x7f130141;

    public static int event_format_call_started = 0x7f130142;

    public static int event_format_call_transcript_end = 0x7f130143;

    public static int event_format_call_transcript_send = 0x7f130144;

    public static int event_format_call_transcript_start = 0x7f130145;

    public static int event_format_call_transfer = 0x7f130146;

    public static int event_format_call_unknown_error = 0x7f130147;

    public static int event_format_callback = 0x7f130148;

    public static int event_format_calling = 0x7f130149;

    public static int event_format_change_assign = 0x7f13014a;

    public static int event_format_change_prio = 0x7f13014b;

    public static int event_format_change_queue = 0x7f13014c;

    public static int event_format_change_status = 0x7f13014d;

    public static int event_format_change_status_from_to = 0x7f13014e;

    public static int event_format_change_topic = 0x7f13014f;

    public static int event_format_changed_form = 0x7f130150;

    public static int event_format_connecting = 0x7f130151;

    public static int event_format_customer_logged_out = 0x7f130152;

    public static int event_format_deleted_recording = 0x7f130153;

    public static int event_format_linked = 0x7f130154;

    public static int event_format_logged_in = 0x7f130155;

    public static int event_format_merged = 0x7f130156;

    public static int event_format_remove_tag = 0x7f130157;

    public static int event_format_sent_slack_msg = 0x7f130158;

    public static int event_format_transcript_download = 0x7f130159;

    public static int event_format_unlinked = 0x7f13015a;

    public static int exit = 0x7f13015b;

    public static int external_person_id = 0x7f13015e;

    public static int face_id_is_used_to_log_in_with_stored_credentials = 0x7f130161;

    public static int facebook_post = 0x7f130162;

    public static int failed_to_discard_draft = 0x7f130163;

    public static int failed_to_obtain_receivers = 0x7f130164;

    public static int failed_to_obtain_sender_values = 0x7f130165;

    public static int failed_to_recognize_token = 0x7f130166;

    public static int failed_to_save_draft = 0x7f130167;

    public static int failed_to_scan_qr_code = 0x7f130168;

    public static int failed_to_send = 0x7f130169;

    public static int false_key = 0x7f13016a;

    public static int feature_not_yet_supported = 0x7f13016c;

    public static int female = 0x7f13016e;

    public static int file_attached = 0x7f13016f;

    public static int file_download_failed = 0x7f130170;

    public static int file_downloaded = 0x7f130171;

    public static int file_failed_to_open = 0x7f130172;

    public static int file_size = 0x7f130173;

    public static int file_size_is_larger_than_x_mb = 0x7f130174;

    public static int file_was_downloaded = 0x7f130175;

    public static int files = 0x7f130176;

    public static int fill_required_fields = 0x7f130177;

    public static int filter_tag = 0x7f130178;

    public static int find_customer = 0x7f130179;

    public static int finish = 0x7f13017a;

    public static int finish_current_call = 0x7f13017b;

    public static int finish_wrap_up = 0x7f13017c;

    public static int finish_wrapup_action = 0x7f13017d;

    public static int finish_wrapup_status = 0x7f13017e;

    public static int first_name = 0x7f13017f;

    public static int flip_camera = 0x7f130180;

    public static int flow = 0x7f130181;

    public static int follow_up_conversations = 0x7f130182;

    public static int forbidden = 0x7f130183;

    public static int forgot_your_password = 0x7f130185;

    public static int forms = 0x7f130186;

    public static int forward = 0x7f130187;

    public static int forwarded_message = 0x7f130188;

    public static int from = 0x7f130189;

    public static int full_capacity = 0x7f13018a;

    public static int full_capacity_mobile = 0x7f13018b;

    public static int full_name = 0x7f13018c;

    public static int gallery = 0x7f13018d;

    public static int gender = 0x7f13018f;

    public static int generate = 0x7f130190;

    public static int generate_call_link = 0x7f130191;

    public static int global_views = 0x7f130192;

    public static int google_play_review = 0x7f130196;

    public static int hangup = 0x7f130198;

    public static int hide = 0x7f130199;

    public static int high_priority = 0x7f13019b;

    public static int history = 0x7f13019c;

    public static int how_are_you_enjoying_the_conversations_app = 0x7f13019d;

    public static int idle = 0x7f13019f;

    public static int idle_mobile = 0x7f1301a0;

    public static int ignore = 0x7f1301a1;

    public static int image_attached = 0x7f1301a2;

    public static int in_a_call = 0x7f1301a3;

    public static int in_reply_to = 0x7f1301a5;

    public static int incorrect_call_format = 0x7f1301a6;

    public static int info = 0x7f1301a8;

    public static int instagram_post = 0x7f1301a9;

    public static int instagram_session_expired_warning = 0x7f1301aa;

    public static int interactive_message = 0x7f1301ab;

    public static int internal = 0x7f1301ac;

    public static int internal_conversation = 0x7f1301ad;

    public static int internal_server_error = 0x7f1301ae;

    public static int internal_topic_empty_error = 0x7f1301af;

    public static int invalid_argument = 0x7f1301b0;

    public static int invalid_conversationId = 0x7f1301b1;

    public static int invalid_subscription = 0x7f1301b2;

    public static int invalid_username_or_password = 0x7f1301b3;

    public static int invalid_value = 0x7f1301b4;

    public static int is_calling_you = 0x7f1301b5;

    public static int jailbroken_device = 0x7f1301b7;

    public static int jump_to_recent_messages = 0x7f1301b8;

    public static int kakao_sangdam_session_expired_warning = 0x7f1301b9;

    public static int kakao_session_expired = 0x7f1301ba;

    public static int language = 0x7f1301bb;

    public static int last_name = 0x7f1301bc;

    public static int later = 0x7f1301bd;

    public static int latest_assigned = 0x7f1301be;

    public static int latest_by_conversation_message = 0x7f1301bf;

    public static int latest_by_customer_reply = 0x7f1301c0;

    public static int latest_updated = 0x7f1301c1;

    public static int link = 0x7f1301cb;

    public static int link_conversation_has_parent = 0x7f1301cc;

    public static int link_conversation_is_parent = 0x7f1301cd;

    public static int link_conversation_itsef = 0x7f1301ce;

    public static int link_shared = 0x7f1301cf;

    public static int linked_conversations = 0x7f1301d0;

    public static int linked_conversations_empty = 0x7f1301d1;

    public static int location = 0x7f1301d2;

    public static int location_attached = 0x7f1301d3;

    public static int location_could_not_be_retrieved_make_sure_you_enabled_location_services_in_your_device_settings_and_try_again = 0x7f1301d4;

    public static int location_disabled = 0x7f1301d5;

    public static int location_is_used_for_sharing_agents_position_and_analytics = 0x7f1301d6;

    public static int location_services_are_disabled = 0x7f1301d7;

    public static int log_in = 0x7f1301d8;

    public static int log_in_to_your_account = 0x7f1301d9;

    public static int log_in_with_face_id = 0x7f1301da;

    public static int log_in_with_git_hub = 0x7f1301db;

    public static int log_in_with_google = 0x7f1301dc;

    public static int log_in_with_touch_id = 0x7f1301dd;

    public static int logout = 0x7f1301de;

    public static int low_priority = 0x7f1301df;

    public static int macro = 0x7f130229;

    public static int macro_action_assign_agent_to_conversation = 0x7f13022a;

    public static int macro_action_fill_in_recipient_field = 0x7f13022b;

    public static int macro_action_populate_from_field = 0x7f13022c;

    public static int macro_action_set_conv_priority = 0x7f13022d;

    public static int macro_action_set_conv_status = 0x7f13022e;

    public static int macro_action_set_conversation_queue = 0x7f13022f;

    public static int macro_action_set_form = 0x7f130230;

    public static int macro_action_set_template = 0x7f130231;

    public static int macro_action_set_topic_and_subject = 0x7f130232;

    public static int macro_action_tag_conversation = 0x7f130233;

    public static int macro_actions_not_meeting_criteria = 0x7f130234;

    public static int macro_applied = 0x7f130235;

    public static int macro_failed_set_status = 0x7f130236;

    public static int macro_failed_to_execute = 0x7f130237;

    public static int macro_sender_channel_mismatch = 0x7f130238;

    public static int macros_was_successfully_executed = 0x7f130239;

    public static int main_conversation = 0x7f13023a;

    public static int male = 0x7f13023b;

    public static int mandatory_fields_error = 0x7f13023c;

    public static int mark_as_read_failed = 0x7f13023d;

    public static int mark_as_unread = 0x7f13023e;

    public static int mark_read = 0x7f13023f;

    public static int me = 0x7f130256;

    public static int message = 0x7f130257;

    public static int message_delivery_failed = 0x7f130258;

    public static int message_from = 0x7f130259;

    public static int message_id = 0x7f13025a;

    public static int message_not_sent = 0x7f13025b;

    public static int messages = 0x7f13025c;

    public static int messages_can_no_longer_be_sent_because_this_conversation_is_closed = 0x7f13025d;

    public static int messages_error = 0x7f13025e;

    public static int messenger_tag = 0x7f13025f;

    public static int microphone = 0x7f130260;

    public static int microphone_muted = 0x7f130261;

    public static int microphone_permission = 0x7f130262;

    public static int microphone_permission_disabled = 0x7f130263;

    public static int middle_name = 0x7f130264;

    public static int missing_form_mandatory_field = 0x7f130265;

    public static int missing_google_play_services = 0x7f130266;

    public static int missing_sender_restriction = 0x7f130267;

    public static int modified_device_logging_error = 0x7f13026f;

    public static int more = 0x7f130270;

    public static int more_options = 0x7f130271;

    public static int more_than_24_hours_have_passed_since_your_last_communication_with_this_customer_to_continue_the_conversation_with_the_customer_over_facebook_messenger_please_select_a_message_tag_please_note_that_time_window_for_message_tags_is_7_days = 0x7f130272;

    public static int more_than_24_hours_have_passed_since_your_last_communication_with_this_customer_to_initiate_a_new_conversation_with_the_customer_over_whats_app_please_use_a_whats_app_template = 0x7f130273;

    public static int mute = 0x7f1302b2;

    public static int my_conversations = 0x7f1302b3;

    public static int my_work = 0x7f1302b4;

    public static int n_messages = 0x7f1302b5;

    public static int new_conversation = 0x7f1302b9;

    public static int new_email_conversation = 0x7f1302ba;

    public static int new_internal_conversation = 0x7f1302bb;

    public static int new_message = 0x7f1302bc;

    public static int nick_name = 0x7f1302bd;

    public static int no_answer = 0x7f1302be;

    public static int no_conversations_to_show = 0x7f1302bf;

    public static int no_destination_restriction = 0x7f1302c0;

    public static int no_direct_message_restriction = 0x7f1302c1;

    public static int no_internet_connection = 0x7f1302c2;

    public static int no_macros = 0x7f1302c3;

    public static int no_messages = 0x7f1302c4;

    public static int no_other_available_agents = 0x7f1302c5;

    public static int no_sender_values_available = 0x7f1302c6;

    public static int no_signal_user_found = 0x7f1302c7;

    public static int no_tags = 0x7f1302c8;

    public static int no_templates = 0x7f1302c9;

    public static int normal_priority = 0x7f1302ca;

    public static int not_secured_device = 0x7f1302cb;

    public static int note = 0x7f1302ce;

    public static int nothing_found = 0x7f1302cf;

    public static int notification_calling = 0x7f1302d0;

    public static int notification_incall = 0x7f1302d1;

    public static int notification_incoming_call = 0x7f1302d2;

    public static int notification_ringing = 0x7f1302d3;

    public static int notifications_were_denied = 0x7f1302d4;

    public static int notify_the_user_of_a_non_recurring_change_to_their_application_or_account = 0x7f1302d5;

    public static int notify_the_user_of_an_update_on_a_recent_purchase = 0x7f1302d6;

    public static int numbers = 0x7f1302d7;

    public static int offline = 0x7f1302d8;

    public static int ok = 0x7f1302d9;

    public static int oldest_assigned = 0x7f1302da;

    public static int oldest_by_conversation_message = 0x7f1302db;

    public static int oldest_by_customer_reply = 0x7f1302dc;

    public static int oldest_updated = 0x7f1302dd;

    public static int on_hold = 0x7f1302de;

    public static int on_hold_elapsed_time = 0x7f1302df;

    public static int only_one_recipient = 0x7f1302e0;

    public static int only_visible_to_you_and_other_agents = 0x7f1302e1;

    public static int open = 0x7f1302e2;

    public static int open_conversation = 0x7f1302e3;

    public static int open_form = 0x7f1302e4;

    public static int open_in_browser = 0x7f1302e5;

    public static int open_portal = 0x7f1302e6;

    public static int open_settings = 0x7f1302e7;

    public static int open_url_in_browser = 0x7f1302e8;

    public static int operator_needs_auth = 0x7f1302e9;

    public static int operator_rejected_format = 0x7f1302ea;

    public static int operator_voice_unsupported = 0x7f1302eb;

    public static int optional_form = 0x7f1302ec;

    public static int or = 0x7f1302ed;

    public static int outside_of_working_hours = 0x7f1302ee;

    public static int overwritten_available = 0x7f1302ef;

    public static int password = 0x7f1302f0;

    public static int pending_status = 0x7f1302f6;

    public static int permission = 0x7f1302f7;

    public static int permission_needed = 0x7f1302f8;

    public static int permission_permanently_denied = 0x7f1302f9;

    public static int person_type_customer = 0x7f1302fa;

    public static int person_type_lead = 0x7f1302fb;

    public static int personalization_notification_channel = 0x7f1302fc;

    public static int personalization_notification_description = 0x7f1302fd;

    public static int photo_gallery = 0x7f1302fe;

    public static int place_the_qrcode_inside_the_brackets = 0x7f1302ff;

    public static int plain_text = 0x7f130300;

    public static int please_enable_location_tracking_to_share_your_location = 0x7f130301;

    public static int please_provide_access_to_your_to_allow_the_sharing_of_media = 0x7f130302;

    public static int please_retry_without_a_vpn_connection = 0x7f130303;

    public static int please_scan_qr_code_from_portal = 0x7f130304;

    public static int please_submit_a_feedback = 0x7f130305;

    public static int plus_10_seconds = 0x7f130306;

    public static int precise_location = 0x7f130307;

    public static int preview = 0x7f130309;

    public static int priority = 0x7f13030a;

    public static int privacy_policy = 0x7f13030b;

    public static int private_views = 0x7f13030d;

    public static int pull_down_to_refresh = 0x7f13030f;

    public static int pull_up_to_load_more = 0x7f130310;

    public static int push_notifications_ability = 0x7f130311;

    public static int queue = 0x7f130312;

    public static int queues = 0x7f130313;

    public static int read_documentation = 0x7f130316;

    public static int record_audio_message = 0x7f130317;

    public static int references = 0x7f130318;

    public static int regex_no_match = 0x7f130319;

    public static int registered_by_whatsapp = 0x7f13031a;

    public static int related_comments = 0x7f13031b;

    public static int related_conversations = 0x7f13031c;

    public static int remaining = 0x7f13031d;

    public static int remember_me = 0x7f13031e;

    public static int remind_later = 0x7f13031f;

    public static int remove_recorded_message = 0x7f130320;

    public static int reply = 0x7f130321;

    public static int reply_by = 0x7f130322;

    public static int reply_to_all = 0x7f130323;

    public static int request_pending = 0x7f130324;

    public static int request_too_large = 0x7f130325;

    public static int restart = 0x7f130326;

    public static int restart_to_change_language = 0x7f130327;

    public static int retry = 0x7f130328;

    public static int ringing = 0x7f130329;

    public static int rooted_device = 0x7f13032a;

    public static int route = 0x7f13032b;

    public static int save = 0x7f13032c;

    public static int save_draft = 0x7f13032d;

    public static int scan_qr = 0x7f13032e;

    public static int sdk_is_not_initialized_or_token_is_missing = 0x7f13032f;

    public static int sdk_version = 0x7f130330;

    public static int search = 0x7f130331;

    public static int search_agents = 0x7f130332;

    public static int search_agents_by_name = 0x7f130333;

    public static int search_location = 0x7f130334;

    public static int search_macros = 0x7f130335;

    public static int search_queues_by_name = 0x7f130337;

    public static int search_tags = 0x7f130338;

    public static int select_a_new_message_tag_since_tags_are_only_valid_for_7_days = 0x7f13033c;

    public static int select_a_number = 0x7f13033d;

    public static int select_a_number_from_which_to_transfer_the_call = 0x7f13033e;

    public static int select_a_tag_to_start = 0x7f13033f;

    public static int select_a_template_to_start = 0x7f130340;

    public static int select_action = 0x7f130341;

    public static int select_facebook_tag = 0x7f130342;

    public static int select_form = 0x7f130343;

    public static int select_none_form = 0x7f130344;

    public static int select_tag = 0x7f130345;

    public static int select_template = 0x7f130346;

    public static int select_value = 0x7f130347;

    public static int select_whats_app_template = 0x7f130348;

    public static int send = 0x7f13034a;

    public static int send_email_status = 0x7f13034b;

    public static int send_feedback = 0x7f13034c;

    public static int send_message = 0x7f13034d;

    public static int send_recorded_message = 0x7f13034e;

    public static int session_expired = 0x7f13034f;

    public static int session_expired_please_log_in = 0x7f130350;

    public static int set_agent_status = 0x7f130351;

    public static int set_conversation_status = 0x7f130352;

    public static int settings = 0x7f130353;

    public static int setup = 0x7f130354;

    public static int share_location = 0x7f130355;

    public static int short_id = 0x7f130356;

    public static int should_be_after_starts_time = 0x7f130357;

    public static int show_as_plain_text = 0x7f130358;

    public static int show_as_source = 0x7f130359;

    public static int show_email = 0x7f13035a;

    public static int show_original = 0x7f13035b;

    public static int show_related_comments = 0x7f13035c;

    public static int showing_of = 0x7f13035d;

    public static int social = 0x7f130360;

    public static int social_action = 0x7f130361;

    public static int solved = 0x7f130362;

    public static int something_went_wrong = 0x7f130363;

    public static int something_went_wrong_please_contact_support = 0x7f130364;

    public static int sorry_the_content_type_of_this_template_is_not_supported_yet = 0x7f130365;

    public static int sorting_closed_at_asc = 0x7f130366;

    public static int sorting_closed_at_desc = 0x7f130367;

    public static int sorting_customer_name_asc = 0x7f130368;

    public static int sorting_pending_asc = 0x7f130369;

    public static int sorting_pending_desc = 0x7f13036a;

    public static int sorting_queue_name_asc = 0x7f13036b;

    public static int sorting_status_asc = 0x7f13036c;

    public static int source = 0x7f13036d;

    public static int speaker = 0x7f13036e;

    public static int start_call = 0x7f13036f;

    public static int starts = 0x7f130370;

    public static int status = 0x7f130374;

    public static int sticker_attached = 0x7f130376;

    public static int stop_recording = 0x7f130377;

    public static int storage = 0x7f130378;

    public static int subject = 0x7f130379;

    public static int subscription_plan = 0x7f13037a;

    public static int summary = 0x7f13037b;

    public static int summary_failed_wrapup = 0x7f13037d;

    public static int summary_too_long = 0x7f13037e;

    public static int survey = 0x7f13037f;

    public static int system = 0x7f130381;

    public static int tags = 0x7f130383;

    public static int talking_with = 0x7f130384;

    public static int template_attached = 0x7f130385;

    public static int template_not_found = 0x7f130386;

    public static int terms_of_service = 0x7f130388;

    public static int the_app_access_the_photo_library_for_allowing_the_sharing_of_media = 0x7f130389;

    public static int the_channel_for_this_conversation_is_unsupported_in_the_current_version_of_the_app_for_sending_messages_to_it_please_use_the_web_portal = 0x7f13038a;

    public static int there_are_more_subcomments = 0x7f13038b;

    public static int there_is_a_new_update_for_conversations = 0x7f13038c;

    public static int this_conversation_doesnt_accept_replies_contact_support = 0x7f13038d;

    public static int this_conversation_is_assigned_to_other_agent_and_is_read_only = 0x7f13038e;

    public static int this_tag_may_be_used_for_upcoming_events_and_events_in_progress = 0x7f13038f;

    public static int time = 0x7f130390;

    public static int timezone = 0x7f130391;

    public static int to = 0x7f130392;

    public static int today = 0x7f130393;

    public static int token = 0x7f130394;

    public static int too_many_requests = 0x7f130395;

    public static int topic = 0x7f130398;

    public static int topic_too_long = 0x7f130399;

    public static int totp_help = 0x7f13039c;

    public static int totp_login_failure = 0x7f13039d;

    public static int touch_id_face_id_is_disabled_in_your_device_settings = 0x7f1303a3;

    public static int tracking_description = 0x7f1303a4;

    public static int transfer = 0x7f1303a5;

    public static int transfer_call = 0x7f1303a6;

    public static int transfer_call_to = 0x7f1303a7;

    public static int true_key = 0x7f1303a8;

    public static int twitter_post = 0x7f1303a9;

    public static int type = 0x7f1303aa;

    public static int type_manually = 0x7f1303ab;

    public static int unable_to_open_browser = 0x7f1303ac;

    public static int unassigned = 0x7f1303ad;

    public static int unassigned_conversation_created = 0x7f1303ae;

    public static int unassigned_conversation_message = 0x7f1303af;

    public static int unavailable = 0x7f1303b0;

    public static int undefined = 0x7f1303b1;

    public static int under_capacity = 0x7f1303b2;

    public static int under_capacity_mobile = 0x7f1303b3;

    public static int unknown = 0x7f1303b4;

    public static int unknown_customer = 0x7f1303b5;

    public static int unlink_customer = 0x7f1303b6;

    public static int unlink_customer_confirmation = 0x7f1303b7;

    public static int unmute = 0x7f1303b8;

    public static int unsafe_locking = 0x7f1303b9;

    public static int unsupported_content_type = 0x7f1303ba;

    public static int unsupported_format = 0x7f1303bb;

    public static int update = 0x7f1303bc;

    public static int update_downloaded = 0x7f1303bd;

    public static int update_google_play_services = 0x7f1303be;

    public static int upload_failed = 0x7f1303bf;

    public static int urgent_priority = 0x7f1303c0;

    public static int use_a_whats_app_template_to_send_a_message_after_more_than_24_hours = 0x7f1303c1;

    public static int use_one_time_code = 0x7f1303c2;

    public static int user_busy = 0x7f1303c3;

    public static int user_declined_call = 0x7f1303c4;

    public static int user_not_existing = 0x7f1303c5;

    public static int user_not_found_destination = 0x7f1303c6;

    public static int user_not_reachable = 0x7f1303c7;

    public static int username = 0x7f1303c8;

    public static int value = 0x7f1303cb;

    public static int value_copied_clipboard = 0x7f1303cc;

    public static int value_is_not_email = 0x7f1303cd;

    public static int value_to_long = 0x7f1303ce;

    public static int verify_device = 0x7f1303cf;

    public static int viberbot_client_not_subscribed_warning = 0x7f1303d0;

    public static int video = 0x7f1303d1;

    public static int video_attached = 0x7f1303d2;

    public static int video_call = 0x7f1303d3;

    public static int video_gallery = 0x7f1303d4;

    public static int view_all = 0x7f1303d5;

    public static int voice_already_sent = 0x7f1303d6;

    public static int voice_unavailable = 0x7f1303d7;

    public static int waiting = 0x7f1303d8;

    public static int waiting_strategy = 0x7f1303d9;

    public static int whats_app_templates = 0x7f1303da;

    public static int wi_fi_settings = 0x7f1303db;

    public static int workflow = 0x7f1303dc;

    public static int working_hours = 0x7f1303dd;

    public static int wrap_up_time = 0x7f1303de;

    public static int wrapping = 0x7f1303df;

    public static int wrapup_close = 0x7f1303e0;

    public static int wrapup_open = 0x7f1303e1;

    public static int wrapup_pending = 0x7f1303e2;

    public static int wrapup_solve = 0x7f1303e3;

    public static int wrapup_time_exceeded = 0x7f1303e4;

    public static int wrapup_wait = 0x7f1303e5;

    public static int write_an_internal_note_that_is_not_visible_to_the_customer = 0x7f1303e6;

    public static int write_summary = 0x7f1303e7;

    public static int wrong_input_config = 0x7f1303e8;

    public static int wrong_username_or_password = 0x7f1303e9;

    public static int yesterday = 0x7f1303ea;

    public static int you = 0x7f1303eb;

    public static int you_can_allow_them_in_settings = 0x7f1303ec;

    public static int you_can_update_the_value_in_web_portals_settings = 0x7f1303ed;

    public static int you_cant_do_the_action_without_permission = 0x7f1303ee;

    public static int you_cant_download_an_attachment_without_permission = 0x7f1303ef;

    public static int you_cant_receive_push_without_permission = 0x7f1303f0;

    public static int you_cant_send_attachment_without_permission = 0x7f1303f1;

    public static int you_cant_share_your_current_location_without_permission = 0x7f1303f2;

    public static int you_cant_use_microphone_without_permission = 0x7f1303f3;

    public static int you_have_new_messages = 0x7f1303f4;

    public static int you_seem_to_be_in_the_timezone_but_your_profile_has_the_value_do_you_wish_to_change_your_profile_to_your_current_timezone = 0x7f1303f5;

    public static int you_seem_to_use_the_language_but_your_profile_has_the_value_do_you_wish_to_change_your_profile_to_your_current_language = 0x7f1303f6;

    public static int your_current_language_and_time_zone_doesnt_match_your_web_profile = 0x7f1303f7;

    public static int your_current_language_doesnt_match_your_web_profile = 0x7f1303f8;

    public static int your_current_timezone_doesnt_match_your_web_profile = 0x7f1303f9;

    public static int your_device_need_to_be_verified = 0x7f1303fa;

    private string() {
    }
  }
}
