package com.brarotro.conversations.sdk.ui;

public final class R {
  private R() {
  }

  public static final class anim {

    public static int slide_down_out = 2130772018;

    public static int slide_up_in = 2130772023;

    private anim() {
    }
  }

  public static final class attr {

    public static int cmSdkUiChatBackgroundColor = 2130903305;

    public static int cmSdkUiChatBubblePercentWidth = 2130903306;

    public static int cmSdkUiChatDateSeparatorTextColor = 2130903307;

    public static int cmSdkUiChatDateSeparatorTextSize = 2130903308;

    public static int cmSdkUiChatDateSeparatorTextStyle = 2130903309;

    public static int cmSdkUiChatEventIconTintColor = 2130903310;

    public static int cmSdkUiChatEventTextColor = 2130903311;

    public static int cmSdkUiChatEventTextSize = 2130903312;

    public static int cmSdkUiChatEventTextStyle = 2130903313;

    public static int cmSdkUiChatEventTimeTextColor = 2130903314;

    public static int cmSdkUiChatEventTimeTextSize = 2130903315;

    public static int cmSdkUiChatEventTimeTextStyle = 2130903316;

    public static int cmSdkUiChatInputButtonsColorDisabled = 2130903317;

    public static int cmSdkUiChatInputButtonsColorEnabled = 2130903318;

    public static int cmSdkUiChatInputMessageBackgroundColor = 2130903319;

    public static int cmSdkUiChatInputMessageHintText = 2130903320;

    public static int cmSdkUiChatInputMessageHintTextColor = 2130903321;

    public static int cmSdkUiChatInputMessageMentionTextColor = 2130903322;

    public static int cmSdkUiChatInputMessageMentionTextSize = 2130903323;

    public static int cmSdkUiChatInputMessageMentionTextStyle = 2130903324;

    public static int cmSdkUiChatInputMessageTextColor = 2130903325;

    public static int cmSdkUiChatInputNoteBackgroundColor = 2130903326;

    public static int cmSdkUiChatInputNoteDividerColor = 2130903327;

    public static int cmSdkUiChatInputNoteHintText = 2130903328;

    public static int cmSdkUiChatInputNoteHintTextColor = 2130903329;

    public static int cmSdkUiChatInputNoteTextColor = 2130903330;

    public static int cmSdkUiChatInputViewStyle = 2130903331;

    public static int cmSdkUiChatMessageActionButtonTextColor = 2130903332;

    public static int cmSdkUiChatMessageBottomLabelTextColor = 2130903333;

    public static int cmSdkUiChatMessageBottomLabelTextSize = 2130903334;

    public static int cmSdkUiChatMessageBottomLabelTextStyle = 2130903335;

    public static int cmSdkUiChatMessageStartPosition = 2130903336;

    public static int cmSdkUiChatMineAuthorNameTextColor = 2130903337;

    public static int cmSdkUiChatMineAuthorNameTextSize = 2130903338;

    public static int cmSdkUiChatMineAuthorNameTextStyle = 2130903339;

    public static int cmSdkUiChatMineInitialsCircleStyle = 2130903340;

    public static int cmSdkUiChatMineMessageBackgroundColor = 2130903341;

    public static int cmSdkUiChatMineMessageBubbleColor = 2130903342;

    public static int cmSdkUiChatMineMessageMentionTextColor = 2130903343;

    public static int cmSdkUiChatMineMessageMentionTextSize = 2130903344;

    public static int cmSdkUiChatMineMessageMentionTextStyle = 2130903345;

    public static int cmSdkUiChatMineMessagePosition = 2130903346;

    public static int cmSdkUiChatMineMessageTextColor = 2130903347;

    public static int cmSdkUiChatMineMessageTextSize = 2130903348;

    public static int cmSdkUiChatMineMessageTextStyle = 2130903349;

    public static int cmSdkUiChatNoteAuthorNameTextColor = 2130903350;

    public static int cmSdkUiChatNoteAuthorNameTextSize = 2130903351;

    public static int cmSdkUiChatNoteAuthorNameTextStyle = 2130903352;

    public static int cmSdkUiChatNoteBubbleColor = 2130903353;

    public static int cmSdkUiChatNoteInitialsCircleStyle = 2130903354;

    public static int cmSdkUiChatNoteMentionTextColor = 2130903355;

    public static int cmSdkUiChatNoteMentionTextSize = 2130903356;

    public static int cmSdkUiChatNoteMentionTextStyle = 2130903357;

    public static int cmSdkUiChatNoteMessageBackgroundColor = 2130903358;

    public static int cmSdkUiChatNotePosition = 2130903359;

    public static int cmSdkUiChatNoteTextColor = 2130903360;

    public static int cmSdkUiChatNoteTextSize = 2130903361;

    public static int cmSdkUiChatNoteTextStyle = 2130903362;

    public static int cmSdkUiChatTheirsAuthorNameTextColor = 2130903363;

    public static int cmSdkUiChatTheirsAuthorNameTextSize = 2130903364;

    public static int cmSdkUiChatTheirsAuthorNameTextStyle = 2130903365;

    public static int cmSdkUiChatTheirsInitialsCircleStyle = 2130903366;

    public static int cmSdkUiChatTheirsMessageBackgroundColor = 2130903367;

    public static int cmSdkUiChatTheirsMessageBubbleColor = 2130903368;

    public static int cmSdkUiChatTheirsMessageMentionTextColor = 2130903369;

    public static int cmSdkUiChatTheirsMessageMentionTextSize = 2130903370;

    public static int cmSdkUiChatTheirsMessageMentionTextStyle = 2130903371;

    public static int cmSdkUiChatTheirsMessagePosition = 2130903372;

    public static int cmSdkUiChatTheirsMessageTextColor = 2130903373;

    public static int cmSdkUiChatTheirsMessageTextSize = 2130903374;

    public static int cmSdkUiChatTheirsMessageTextStyle = 2130903375;

    public static int cmSdkUiInitialsCircleBackgroundColor = 2130903376;

    public static int cmSdkUiInitialsCircleBorderColor = 2130903377;

    public static int cmSdkUiInitialsCircleTextColor = 2130903378;

    public static int cmSdkUiNormalChatViewStyle = 2130903379;

    public static int cmSdkUiSocialChatViewStyle = 2130903380;

    public static int cmSdkUiSocialPostAuthorTextColor = 2130903381;

    public static int cmSdkUiSocialPostAuthorTextSize = 2130903382;

    public static int cmSdkUiSocialPostAuthorTextStyle = 2130903383;

    public static int cmSdkUiSocialPostBackgroundColor = 2130903384;

    public static int cmSdkUiSocialPostChannelNameTextColor = 2130903385;

    public static int cmSdkUiSocialPostChannelNameTextSize = 2130903386;

    public static int cmSdkUiSocialPostChannelNameTextStyle = 2130903387;

    public static int cmSdkUiSocialPostCommentsCountTextColor = 2130903388;

    public static int cmSdkUiSocialPostCommentsCountTextSize = 2130903389;

    public static int cmSdkUiSocialPostCommentsCountTextStyle = 2130903390;

    public static int cmSdkUiSocialPostExternalLinkIconColor = 2130903391;

    public static int cmSdkUiSocialPostInitialsCircleStyle = 2130903392;

    public static int cmSdkUiSocialPostMessageMentionTextColor = 2130903393;

    public static int cmSdkUiSocialPostMessageMentionTextSize = 2130903394;

    public static int cmSdkUiSocialPostMessageMentionTextStyle = 2130903395;

    public static int cmSdkUiSocialPostMessageTextColor = 2130903396;

    public static int cmSdkUiSocialPostMessageTextSize = 2130903397;

    public static int cmSdkUiSocialPostMessageTextStyle = 2130903398;

    public static int cmSdkUiSocialPostTimestampTextColor = 2130903399;

    public static int cmSdkUiSocialPostTimestampTextSize = 2130903400;

    public static int cmSdkUiSocialPostTimestampTextStyle = 2130903401;

    public static int cmSdkUiSocialPostViewStyle = 2130903402;

    public static int cmSdkUiSocialRelatedCommentsToolbarBackgroundColor = 2130903403;

    public static int cmSdkUiSocialRelatedCommentsToolbarNavIcon = 2130903404;

    public static int cmSdkUiSocialRelatedCommentsToolbarNavIconTint = 2130903405;

    public static int cmSdkUiSocialRelatedCommentsToolbarTitleColor = 2130903406;

    public static int cmSdkUiSocialRelatedCommentsViewStyle = 2130903407;

    public static int image = 2130903765;

    public static int message = 2130904001;

    public static int title = 2130904451;

    private attr() {
    }
  }

  public static final class color {

    public static int cm_sdk_ui_color_error = 2131034223;

    public static int cm_sdk_ui_color_info = 2131034224;

    public static int cm_sdk_ui_color_note = 2131034225;

    public static int cm_sdk_ui_color_note_text = 2131034226;

    public static int cm_sdk_ui_color_recording_dot = 2131034227;

    private color() {
    }
  }

  public static final class drawable {

    public static int ic_exit_to_app = 2131165664;

    public static int ic_insert_inline_photo = 2131165665;

    public static int cm_sdk_ui_arrow_bend_up_right = 2131165368;

    public static int cm_sdk_ui_audio_player_bg = 2131165369;

    public static int cm_sdk_ui_chat_input_attachment_border = 2131165370;

    public static int cm_sdk_ui_cursor = 2131165371;

    public static int cm_sdk_ui_ic_apple_business_chat_color_24 = 2131165372;

    public static int cm_sdk_ui_ic_arrow_bend_up_left = 2131165373;

    public static int cm_sdk_ui_ic_arrow_right = 2131165374;

    public static int cm_sdk_ui_ic_attachment_40 = 2131165375;

    public static int cm_sdk_ui_ic_calls_color_24 = 2131165376;

    public static int cm_sdk_ui_ic_checkmark_24 = 2131165377;

    public static int cm_sdk_ui_ic_danger = 2131165378;

    public static int cm_sdk_ui_ic_date = 2131165379;

    public static int cm_sdk_ui_ic_edit = 2131165380;

    public static int cm_sdk_ui_ic_email_color_24 = 2131165381;

    public static int cm_sdk_ui_ic_email_note = 2131165382;

    public static int cm_sdk_ui_ic_email_send_24 = 2131165383;

    public static int cm_sdk_ui_ic_email_unread = 2131165384;

    public static int cm_sdk_ui_ic_event_call_transcript_30 = 2131165385;

    public static int cm_sdk_ui_ic_event_default_30 = 2131165386;

    public static int cm_sdk_ui_ic_event_download_30 = 2131165387;

    public static int cm_sdk_ui_ic_event_end_call_30 = 2131165388;

    public static int cm_sdk_ui_ic_event_inbound_call_30 = 2131165389;

    public static int cm_sdk_ui_ic_event_link_30 = 2131165390;

    public static int cm_sdk_ui_ic_event_macro_30 = 2131165391;

    public static int cm_sdk_ui_ic_event_pause_30 = 2131165392;

    public static int cm_sdk_ui_ic_event_record_30 = 2131165393;

    public static int cm_sdk_ui_ic_event_transfer_30 = 2131165394;

    public static int cm_sdk_ui_ic_event_unlink_30 = 2131165395;

    public static int cm_sdk_ui_ic_external_link = 2131165396;

    public static int cm_sdk_ui_ic_eye = 2131165397;

    public static int cm_sdk_ui_ic_facebook_color_24 = 2131165398;

    public static int cm_sdk_ui_ic_file_40 = 2131165399;

    public static int cm_sdk_ui_ic_filter_30 = 2131165400;

    public static int cm_sdk_ui_ic_generate_link_40 = 2131165401;

    public static int cm_sdk_ui_ic_google_business_chat_color_24 = 2131165402;

    public static int cm_sdk_ui_ic_google_play_color_24 = 2131165403;

    public static int cm_sdk_ui_ic_icon_text_template = 2131165404;

    public static int cm_sdk_ui_ic_image_placeholder_24 = 2131165405;

    public static int cm_sdk_ui_ic_info = 2131165406;

    public static int cm_sdk_ui_ic_information = 2131165407;

    public static int cm_sdk_ui_ic_instagram_color_24 = 2131165408;

    public static int cm_sdk_ui_ic_internal_color_24 = 2131165409;

    public static int cm_sdk_ui_ic_kakao_color_24 = 2131165410;

    public static int cm_sdk_ui_ic_line_color_24 = 2131165411;

    public static int cm_sdk_ui_ic_livechat_color_24 = 2131165412;

    public static int cm_sdk_ui_ic_location_40 = 2131165413;

    public static int cm_sdk_ui_ic_material_error = 2131165414;

    public static int cm_sdk_ui_ic_messenger_color_24 = 2131165415;

    public static int cm_sdk_ui_ic_messenger_color_40 = 2131165416;

    public static int cm_sdk_ui_ic_multichannel_24 = 2131165417;

    public static int cm_sdk_ui_ic_note_avatar = 2131165418;

    public static int cm_sdk_ui_ic_note_close = 2131165419;

    public static int cm_sdk_ui_ic_note_open = 2131165420;

    public static int cm_sdk_ui_ic_pause = 2131165421;

    public static int cm_sdk_ui_ic_play = 2131165422;

    public static int cm_sdk_ui_ic_rcs_color_24 = 2131165423;

    public static int cm_sdk_ui_ic_recording_40 = 2131165424;

    public static int cm_sdk_ui_ic_recurring = 2131165425;

    public static int cm_sdk_ui_ic_reply = 2131165426;

    public static int cm_sdk_ui_ic_send_40 = 2131165427;

    public static int cm_sdk_ui_ic_sms_color_24 = 2131165428;

    public static int cm_sdk_ui_ic_status_closed = 2131165429;

    public static int cm_sdk_ui_ic_status_open = 2131165430;

    public static int cm_sdk_ui_ic_status_solved = 2131165431;

    public static int cm_sdk_ui_ic_status_waiting = 2131165432;

    public static int cm_sdk_ui_ic_stop_record_40 = 2131165433;

    public static int cm_sdk_ui_ic_success = 2131165434;

    public static int cm_sdk_ui_ic_tag_40 = 2131165435;

    public static int cm_sdk_ui_ic_telegram_color_24 = 2131165436;

    public static int cm_sdk_ui_ic_template_40 = 2131165437;

    public static int cm_sdk_ui_ic_time = 2131165438;

    public static int cm_sdk_ui_ic_trash = 2131165439;

    public static int cm_sdk_ui_ic_trash_40 = 2131165440;

    public static int cm_sdk_ui_ic_twitter_color_24 = 2131165441;

    public static int cm_sdk_ui_ic_viber_bot_color_24 = 2131165442;

    public static int cm_sdk_ui_ic_viber_color_24 = 2131165443;

    public static int cm_sdk_ui_ic_warning = 2131165444;

    public static int cm_sdk_ui_ic_whatsapp_color_24 = 2131165445;

    public static int cm_sdk_ui_ic_whatsapp_color_40 = 2131165446;

    public static int cm_sk_ui_ic_danger_40 = 2131165447;

    private drawable() {
    }
  }

  public static final class ViewIds {

    public static int actionButton = 2131296310;

    public static int alertButton = 2131296347;

    public static int alertButtonProgressBar = 2131296348;

    public static int alertIcon = 2131296349;

    public static int alertMessage = 2131296350;

    public static int alertView = 2131296353;

    public static int appBarLayout = 2131296365;

    public static int appbar = 2131296366;

    public static int attachmentBarrier = 2131296373;

    public static int attachmentBorder = 2131296374;

    public static int attachmentGroup = 2131296375;

    public static int attachmentName = 2131296376;

    public static int authorInitials = 2131296378;

    public static int authorName = 2131296379;

    public static int bold = 2131296398;

    public static int bottom = 2131296399;

    public static int bottomBarrier = 2131296400;

    public static int bottomButtonsBarrier = 2131296401;

    public static int bottomLabel = 2131296402;

    public static int btnProgressBar = 2131296410;

    public static int button = 2131296417;

    public static int buttonsFlow = 2131296419;

    public static int cancelButton = 2131296431;

    public static int caption = 2131296434;

    public static int card = 2131296435;

    public static int center = 2131296438;

    public static int chatInputAttachmentButton = 2131296450;

    public static int chatInputCloseEditModeButton = 2131296451;

    public static int chatInputCloseTemplateButton = 2131296452;

    public static int chatInputGenerateLinkButton = 2131296453;

    public static int chatInputLocationButton = 2131296454;

    public static int chatInputMacrosButton = 2131296455;

    public static int chatInputNotesButton = 2131296456;

    public static int chatInputNotesCloseButton = 2131296457;

    public static int chatInputSendButton = 2131296458;

    public static int chatInputTagsButton = 2131296459;

    public static int chatInputTemplatesButton = 2131296460;

    public static int checkmark = 2131296464;

    public static int closeIcon = 2131296484;

    public static int collapsedGroup = 2131296489;

    public static int commentsCount = 2131296490;

    public static int commentsList = 2131296491;

    public static int compose_view = 2131296492;

    public static int confirmTimeFrame = 2131296495;

    public static int constraintLayout = 2131296499;

    public static int contentWrapper = 2131296505;

    public static int currentLocationButton = 2131296542;

    public static int dateInputLayout = 2131296550;

    public static int dateText = 2131296551;

    public static int deleteAttachmentIcon = 2131296559;

    public static int discardButton = 2131296581;

    public static int divider = 2131296583;

    public static int elapsedTime = 2131296608;

    public static int endDateTime = 2131296617;

    public static int endGuideline = 2131296618;

    public static int error = 2131296624;

    public static int errorAction = 2131296625;

    public static int errorImage = 2131296626;

    public static int errorMessage = 2131296627;

    public static int errorTitle = 2131296628;

    public static int errorView = 2131296629;

    public static int expandButton = 2131296631;

    public static int expandedGroup = 2131296633;

    public static int hint = 2131296712;

    public static int icon = 2131296723;

    public static int image = 2131296731;

    public static int imageContainer = 2131296732;

    public static int imageView = 2131296733;

    public static int initials = 2131296742;

    public static int input = 2131296744;

    public static int inputBarrier = 2131296745;

    public static int inputLayout = 2131296746;

    public static int italic = 2131296751;

    public static int left = 2131296761;

    public static int leftAvatar = 2131296762;

    public static int loading = 2131296776;

    public static int macroName = 2131296783;

    public static int mapView = 2131296785;

    public static int message = 2131296814;

    public static int messageContainer = 2131296815;

    public static int nextPageProgressBar = 2131296879;

    public static int no_content = 2131296883;

    public static int normal = 2131296885;

    public static int noteInput = 2131296889;

    public static int pager = 2131296921;

    public static int playGroup = 2131296937;

    public static int playerAction = 2131296938;

    public static int playerView = 2131296939;

    public static int postButtonCollapsed = 2131296943;

    public static int postButtonExpanded = 2131296944;

    public static int postContentExpanded = 2131296945;

    public static int postImage = 2131296946;

    public static int postImages = 2131296947;

    public static int postMessageCollapsed = 2131296949;

    public static int postMessageExpanded = 2131296950;

    public static int postView = 2131296951;

    public static int preview = 2131296953;

    public static int progressBar = 2131296955;

    public static int radioButton = 2131296965;

    public static int recordView = 2131296968;

    public static int recordingGroup = 2131296969;

    public static int recycler = 2131296971;

    public static int replyInput = 2131296977;

    public static int replyInputLayout = 2131296978;

    public static int right = 2131296983;

    public static int rightAvatar = 2131296984;

    public static int save = 2131296999;

    public static int searchInput = 2131297012;

    public static int searchInputLayout = 2131297013;

    public static int searchView = 2131297014;

    public static int selectedRadioButton = 2131297029;

    public static int shareLocationButton = 2131297032;

    public static int showRelatedComments = 2131297039;

    public static int socialButtonsBarrier = 2131297054;

    public static int socialMsgRoot = 2131297056;

    public static int starsRating = 2131297080;

    public static int startDateTime = 2131297082;

    public static int startGuideline = 2131297083;

    public static int stopButton = 2131297096;

    public static int swipeToRefresh = 2131297103;

    public static int tagName = 2131297108;

    public static int tags = 2131297123;

    public static int tagsChipGroup = 2131297124;

    public static int tagsList = 2131297125;

    public static int tagsListDivider = 2131297126;

    public static int templateGroup = 2131297129;

    public static int templateIcon = 2131297130;

    public static int templateName = 2131297131;

    public static int templateTags = 2131297132;

    public static int templateText = 2131297133;

    public static int templateView = 2131297134;

    public static int text = 2131297136;

    public static int timeInputLayout = 2131297162;

    public static int timeText = 2131297164;

    public static int timer = 2131297165;

    public static int timerDot = 2131297166;

    public static int timestamp = 2131297167;

    public static int title = 2131297170;

    public static int toolbar = 2131297177;

    public static int top = 2131297181;

    public static int topAvatarBarrier = 2131297182;

    public static int topBorder = 2131297183;

    public static int topContainerBarrier = 2131297184;

    public static int validationMessage = 2131297220;

    public static int wave = 2131297238;

    private ViewIds() {
    }
  }

  public static final class integer {

    public static int cm_fragment_transition_anim_duration = 2131361797;

    private integer() {
    }
  }

  public static final class layout {

    public static int dialog_call_link_timeframe = 2131492916;

    public static int dialog_image_preview = 2131492918;

    public static int dialog_image_preview_page = 2131492919;

    public static int dialog_macro_tags = 2131492920;

    public static int dialog_macros = 2131492921;

    public static int dialog_related_comments = 2131492922;

    public static int dialog_select_location = 2131492923;

    public static int dialog_select_option = 2131492924;

    public static int row_chat_author_layout = 2131493040;

    public static int row_chat_message_social = 2131493041;

    public static int row_macro = 2131493050;

    public static int row_macro_tag = 2131493051;

    public static int row_social_post_image = 2131493054;

    public static int row_tag = 2131493056;

    public static int row_template = 2131493057;

    public static int widget_audio_player = 2131493062;

    public static int widget_avatar_view = 2131493063;

    public static int widget_chat = 2131493067;

    public static int widget_chat_input_view = 2131493068;

    public static int widget_conv_restriction = 2131493072;

    public static int widget_customer_datetime_attribute_field = 2131493077;

    public static int widget_email_chat_view = 2131493078;

    public static int widget_error_view = 2131493079;

    public static int widget_initials_circle = 2131493081;

    public static int widget_progress_button = 2131493082;

    public static int widget_record_view = 2131493083;

    public static int widget_social_chat_view = 2131493084;

    public static int widget_social_post_view = 2131493085;

    private layout() {
    }
  }

  public static final class menu {

    public static int apply = 2131623936;

    public static int save = 2131623942;

    private menu() {
    }
  }

  public static final class string {

    public static int email_all_attachments_size = 2131951911;

    public static int email_attachment_single_file_size = 2131951912;

    private string() {
    }
  }

  public static final class style {

    public static int CM = 2132017447;

    public static int CM_AlertDialog = 2132017448;

    public static int CM_Button_TextButton_AlertDialog = 2132017479;

    public static int CM_Button_TextButton_AstralBlue = 2132017480;

    public static int CM_Chip = 2132017481;

    public static int CM_Dialog_Animation_WindowSlideUpDown = 2132017482;

    public static int CM_Dialog_FullScreen = 2132017483;

    public static int CM_Sdk_Ui = 2132017484;

    public static int CM_Sdk_Ui_Button_ChatInput = 2132017485;

    public static int CM_Sdk_Ui_Chat_Input = 2132017486;

    public static int CM_Sdk_Ui_Chat_Normal = 2132017487;

    public static int CM_Sdk_Ui_Chat_Social = 2132017488;

    public static int CM_Sdk_Ui_ShapeAppearanceOverlay_CornerSize10Percent = 2132017489;

    public static int CM_Sdk_Ui_ShapeAppearanceOverlay_CornerSize50Percent = 2132017490;

    public static int CM_Sdk_Ui_Social_InitialsCircle = 2132017491;

    public static int CM_Sdk_Ui_Social_PostView = 2132017492;

    public static int CM_Sdk_Ui_Social_RelatedCommentsView = 2132017493;

    public static int CM_TextAppearance = 2132017494;

    public static int CM_TextAppearance_Body1 = 2132017495;

    public static int CM_TextAppearance_Body2 = 2132017496;

    public static int CM_TextAppearance_Button = 2132017497;

    public static int CM_TextAppearance_Caption = 2132017498;

    public static int CM_TextAppearance_Headline1 = 2132017499;

    public static int CM_TextAppearance_Headline2 = 2132017500;

    public static int CM_TextAppearance_Headline3 = 2132017501;

    public static int CM_TextAppearance_Headline4 = 2132017502;

    public static int CM_TextAppearance_Headline5 = 2132017503;

    public static int CM_TextAppearance_Headline6 = 2132017504;

    public static int CM_TextAppearance_Inverse = 2132017505;

    public static int CM_TextAppearance_Large = 2132017506;

    public static int CM_TextAppearance_Large_Inverse = 2132017507;

    public static int CM_TextAppearance_Medium = 2132017508;

    public static int CM_TextAppearance_Medium_Inverse = 2132017509;

    public static int CM_TextAppearance_Overline = 2132017510;

    public static int CM_TextAppearance_Small = 2132017511;

    public static int CM_TextAppearance_Small_Inverse = 2132017512;

    public static int CM_TextAppearance_Subtitle1 = 2132017513;

    public static int CM_TextAppearance_Subtitle2 = 2132017514;

    private style() {
    }
  }

  public static final class styleable {

    public static int[] ChatInputView = {2130903317, 2130903318, 2130903319, 2130903320, 2130903321, 2130903322,
        2130903323, 2130903324, 2130903325, 2130903326, 2130903327, 2130903328, 2130903329, 2130903330};

    public static int ChatInputView_cmSdkUiChatInputButtonsColorDisabled;

    public static int ChatInputView_cmSdkUiChatInputButtonsColorEnabled = 1;

    public static int ChatInputView_cmSdkUiChatInputMessageBackgroundColor = 2;

    public static int ChatInputView_cmSdkUiChatInputMessageHintText = 3;

    public static int ChatInputView_cmSdkUiChatInputMessageHintTextColor = 4;

    public static int ChatInputView_cmSdkUiChatInputMessageMentionTextColor = 5;

    public static int ChatInputView_cmSdkUiChatInputMessageMentionTextSize = 6;

    public static int ChatInputView_cmSdkUiChatInputMessageMentionTextStyle = 7;

    public static int ChatInputView_cmSdkUiChatInputMessageTextColor = 8;

    public static int ChatInputView_cmSdkUiChatInputNoteBackgroundColor = 9;

    public static int ChatInputView_cmSdkUiChatInputNoteDividerColor = 10;

    public static int ChatInputView_cmSdkUiChatInputNoteHintText = 11;

    public static int ChatInputView_cmSdkUiChatInputNoteHintTextColor = 12;

    public static int ChatInputView_cmSdkUiChatInputNoteTextColor = 13;

    public static int[] ChatListStyleable = {2130903305, 2130903306, 2130903307, 2130903308, 2130903309, 2130903310,
        2130903311, 2130903312, 2130903313, 2130903314, 2130903315, 2130903316, 2130903332, 2130903333,
        2130903334, 2130903335, 2130903336, 2130903337, 2130903338, 2130903339, 2130903340, 2130903341,
        2130903342, 2130903343, 2130903344, 2130903345, 2130903346, 2130903347, 2130903348, 2130903349,
        2130903350, 2130903351, 2130903352, 2130903353, 2130903354, 2130903355, 2130903356, 2130903357,
        2130903358, 2130903359, 2130903360, 2130903361, 2130903362, 2130903363, 2130903364, 2130903365,
        2130903366, 2130903367, 2130903368, 2130903369, 2130903370, 2130903371, 2130903372, 2130903373,
        2130903374, 2130903375};

    public static int ChatListStyleable_cmSdkUiChatBackgroundColor;

    public static int ChatListStyleable_cmSdkUiChatBubblePercentWidth = 1;

    public static int ChatListStyleable_cmSdkUiChatDateSeparatorTextColor = 2;

    public static int ChatListStyleable_cmSdkUiChatDateSeparatorTextSize = 3;

    public static int ChatListStyleable_cmSdkUiChatDateSeparatorTextStyle = 4;

    public static int ChatListStyleable_cmSdkUiChatEventIconTintColor = 5;

    public static int ChatListStyleable_cmSdkUiChatEventTextColor = 6;

    public static int ChatListStyleable_cmSdkUiChatEventTextSize = 7;

    public static int ChatListStyleable_cmSdkUiChatEventTextStyle = 8;

    public static int ChatListStyleable_cmSdkUiChatEventTimeTextColor = 9;

    public static int ChatListStyleable_cmSdkUiChatEventTimeTextSize = 10;

    public static int ChatListStyleable_cmSdkUiChatEventTimeTextStyle = 11;

    public static int ChatListStyleable_cmSdkUiChatMessageActionButtonTextColor = 12;

    public static int ChatListStyleable_cmSdkUiChatMessageBottomLabelTextColor = 13;

    public static int ChatListStyleable_cmSdkUiChatMessageBottomLabelTextSize = 14;

    public static int ChatListStyleable_cmSdkUiChatMessageBottomLabelTextStyle = 15;

    public static int ChatListStyleable_cmSdkUiChatMessageStartPosition = 16;

    public static int ChatListStyleable_cmSdkUiChatMineAuthorNameTextColor = 17;

    public static int ChatListStyleable_cmSdkUiChatMineAuthorNameTextSize = 18;

    public static int ChatListStyleable_cmSdkUiChatMineAuthorNameTextStyle = 19;

    public static int ChatListStyleable_cmSdkUiChatMineInitialsCircleStyle = 20;

    public static int ChatListStyleable_cmSdkUiChatMineMessageBackgroundColor = 21;

    public static int ChatListStyleable_cmSdkUiChatMineMessageBubbleColor = 22;

    public static int ChatListStyleable_cmSdkUiChatMineMessageMentionTextColor = 23;

    public static int ChatListStyleable_cmSdkUiChatMineMessageMentionTextSize = 24;

    public static int ChatListStyleable_cmSdkUiChatMineMessageMentionTextStyle = 25;

    public static int ChatListStyleable_cmSdkUiChatMineMessagePosition = 26;

    public static int ChatListStyleable_cmSdkUiChatMineMessageTextColor = 27;

    public static int ChatListStyleable_cmSdkUiChatMineMessageTextSize = 28;

    public static int ChatListStyleable_cmSdkUiChatMineMessageTextStyle = 29;

    public static int ChatListStyleable_cmSdkUiChatNoteAuthorNameTextColor = 30;

    public static int ChatListStyleable_cmSdkUiChatNoteAuthorNameTextSize = 31;

    public static int ChatListStyleable_cmSdkUiChatNoteAuthorNameTextStyle = 32;

    public static int ChatListStyleable_cmSdkUiChatNoteBubbleColor = 33;

    public static int ChatListStyleable_cmSdkUiChatNoteInitialsCircleStyle = 34;

    public static int ChatListStyleable_cmSdkUiChatNoteMentionTextColor = 35;

    public static int ChatListStyleable_cmSdkUiChatNoteMentionTextSize = 36;

    public static int ChatListStyleable_cmSdkUiChatNoteMentionTextStyle = 37;

    public static int ChatListStyleable_cmSdkUiChatNoteMessageBackgroundColor = 38;

    public static int ChatListStyleable_cmSdkUiChatNotePosition = 39;

    public static int ChatListStyleable_cmSdkUiChatNoteTextColor = 40;

    public static int ChatListStyleable_cmSdkUiChatNoteTextSize = 41;

    public static int ChatListStyleable_cmSdkUiChatNoteTextStyle = 42;

    public static int ChatListStyleable_cmSdkUiChatTheirsAuthorNameTextColor = 43;

    public static int ChatListStyleable_cmSdkUiChatTheirsAuthorNameTextSize = 44;

    public static int ChatListStyleable_cmSdkUiChatTheirsAuthorNameTextStyle = 45;

    public static int ChatListStyleable_cmSdkUiChatTheirsInitialsCircleStyle = 46;

    public static int ChatListStyleable_cmSdkUiChatTheirsMessageBackgroundColor = 47;

    public static int ChatListStyleable_cmSdkUiChatTheirsMessageBubbleColor = 48;

    public static int ChatListStyleable_cmSdkUiChatTheirsMessageMentionTextColor = 49;

    public static int ChatListStyleable_cmSdkUiChatTheirsMessageMentionTextSize = 50;

    public static int ChatListStyleable_cmSdkUiChatTheirsMessageMentionTextStyle = 51;

    public static int ChatListStyleable_cmSdkUiChatTheirsMessagePosition = 52;

    public static int ChatListStyleable_cmSdkUiChatTheirsMessageTextColor = 53;

    public static int ChatListStyleable_cmSdkUiChatTheirsMessageTextSize = 54;

    public static int ChatListStyleable_cmSdkUiChatTheirsMessageTextStyle = 55;

    public static int[] ErrorView = {2130903765, 2130904001, 2130904451};

    public static int ErrorView_image;

    public static int ErrorView_message = 1;

    public static int ErrorView_title = 2;

    public static int[] InitialsCircleStyleable = {2130903376, 2130903377, 2130903378};

    public static int InitialsCircleStyleable_cmSdkUiInitialsCircleBackgroundColor;

    public static int InitialsCircleStyleable_cmSdkUiInitialsCircleBorderColor = 1;

    public static int InitialsCircleStyleable_cmSdkUiInitialsCircleTextColor = 2;

    public static int[] ProgressButton = {16842766, 16843087};

    public static int ProgressButton_android_enabled;

    public static int ProgressButton_android_text = 1;

    public static int[] RelatedCommentsView = {2130903403, 2130903404, 2130903405, 2130903406};

    public static int RelatedCommentsView_cmSdkUiSocialRelatedCommentsToolbarBackgroundColor;

    public static int RelatedCommentsView_cmSdkUiSocialRelatedCommentsToolbarNavIcon = 1;

    public static int RelatedCommentsView_cmSdkUiSocialRelatedCommentsToolbarNavIconTint = 2;

    public static int RelatedCommentsView_cmSdkUiSocialRelatedCommentsToolbarTitleColor = 3;

    public static int[] SocialPostView = {2130903381, 2130903382, 2130903383, 2130903384, 2130903385, 2130903386,
        2130903387, 2130903388, 2130903389, 2130903390, 2130903391, 2130903392, 2130903393, 2130903394,
        2130903395, 2130903396, 2130903397, 2130903398, 2130903399, 2130903400, 2130903401};

    public static int SocialPostView_cmSdkUiSocialPostAuthorTextColor;

    public static int SocialPostView_cmSdkUiSocialPostAuthorTextSize = 1;

    public static int SocialPostView_cmSdkUiSocialPostAuthorTextStyle = 2;

    public static int SocialPostView_cmSdkUiSocialPostBackgroundColor = 3;

    public static int SocialPostView_cmSdkUiSocialPostChannelNameTextColor = 4;

    public static int SocialPostView_cmSdkUiSocialPostChannelNameTextSize = 5;

    public static int SocialPostView_cmSdkUiSocialPostChannelNameTextStyle = 6;

    public static int SocialPostView_cmSdkUiSocialPostCommentsCountTextColor = 7;

    public static int SocialPostView_cmSdkUiSocialPostCommentsCountTextSize = 8;

    public static int SocialPostView_cmSdkUiSocialPostCommentsCountTextStyle = 9;

    public static int SocialPostView_cmSdkUiSocialPostExternalLinkIconColor = 10;

    public static int SocialPostView_cmSdkUiSocialPostInitialsCircleStyle = 11;

    public static int SocialPostView_cmSdkUiSocialPostMessageMentionTextColor = 12;

    public static int SocialPostView_cmSdkUiSocialPostMessageMentionTextSize = 13;

    public static int SocialPostView_cmSdkUiSocialPostMessageMentionTextStyle = 14;

    public static int SocialPostView_cmSdkUiSocialPostMessageTextColor = 15;

    public static int SocialPostView_cmSdkUiSocialPostMessageTextSize = 16;

    public static int SocialPostView_cmSdkUiSocialPostMessageTextStyle = 17;

    public static int SocialPostView_cmSdkUiSocialPostTimestampTextColor = 18;

    public static int SocialPostView_cmSdkUiSocialPostTimestampTextSize = 19;

    public static int SocialPostView_cmSdkUiSocialPostTimestampTextStyle = 20;

    private styleable() {
    }
  }

  public static final class xml {

    public static int provider_paths = 2132148227;

    private xml() {
    }
  }
}
