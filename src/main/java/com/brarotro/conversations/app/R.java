package com.brarotro.conversations.app;

public final class R {
    private R() { }

    public static final class anim {
        public static int slide_in_end=0x7f010033;
        public static int slide_in_start=0x7f010034;
        public static int slide_out_end=0x7f010035;
        public static int slide_out_start=0x7f010036;

        private anim() { }

    }

    public static final class attr {
        public static int alertIcon=0x7f030031;
        public static int alertIconTint=0x7f030032;
        public static int alertText=0x7f030033;
        public static int alertTextColor=0x7f030034;
        public static int checkedCircleBackground=0x7f0300cd;
        public static int checkedIcon=0x7f0300ce;
        public static int checkedIconColor=0x7f0300cf;
        public static int circleBackground=0x7f0300f0;
        public static int circleBackgroundTint=0x7f0300f1;
        public static int disabledCircleBackground=0x7f030211;
        public static int icon=0x7f0302c8;
        public static int iconColor=0x7f0302c9;
        public static int label=0x7f0302ca;
        public static int labelColor=0x7f0302cb;
        public static int menu=0x7f0303be;
        public static int navIcon=0x7f030401;
        public static int passwordToggleEnabled=0x7f030429;
        public static int textHint=0x7f030556;
        public static int titleText=0x7f03058e;

        private attr() { }

    }

    public static final class color {
        public static int agent_status_available=0x7f05001b;
        public static int agent_status_away=0x7f05001c;
        public static int agent_status_busy=0x7f05001d;
        public static int agent_status_offline=0x7f05001e;
        public static int cm_color_box_stroke=0x7f050043;
        public static int cm_color_call_video_toolbar_background=0x7f050049;
        public static int cm_color_launcher_background=0x7f05005a;
        public static int cm_color_negative=0x7f05005e;
        public static int cm_color_positive=0x7f050061;
        public static int cm_color_toolbar=0x7f050068;
        public static int cm_color_toolbar_action=0x7f050069;
        public static int cm_color_wrapup_background=0x7f05006e;
        public static int colorBackground=0x7f050074;
        public static int colorError=0x7f050075;
        public static int colorOnBackground=0x7f050076;
        public static int colorOnError=0x7f050077;
        public static int colorOnPrimary=0x7f050078;
        public static int colorOnSurface=0x7f050079;
        public static int colorPrimary=0x7f05007a;
        public static int colorPrimaryVariant=0x7f05007b;
        public static int colorSurface=0x7f05007c;
        public static int conversations_status_closed=0x7f050088;
        public static int conversations_status_closed_background=0x7f050089;
        public static int conversations_status_open=0x7f05008a;
        public static int conversations_status_open_background=0x7f05008b;
        public static int conversations_status_solved=0x7f05008c;
        public static int conversations_status_solved_background=0x7f05008d;
        public static int conversations_status_waiting=0x7f05008e;
        public static int conversations_status_waiting_background=0x7f05008f;

        private color() { }

    }

    public static final class dimen {
        public static int cm_app_padding_48_24=0x7f060056;

        private dimen() { }

    }

    public static final class drawable {
        public static int ic_closed_thread=0x7f0701b3;
        public static int ic_date=0x7f0701b4;
        public static int ic_open_thread=0x7f0701b5;
        public static int ic_time=0x7f0701b6;
        public static int circle_outlined=0x7f070099;
        public static int circle_outlined_thick=0x7f07009a;
        public static int conversation_status_background=0x7f07011b;
        public static int ic_alert_triangle=0x7f070124;
        public static int ic_auth=0x7f070127;
        public static int ic_baseline_add_24=0x7f070128;
        public static int ic_checkmark=0x7f07012f;
        public static int ic_clear_large=0x7f070131;
        public static int ic_clock_s_grayscale=0x7f070133;
        public static int ic_collapse=0x7f070134;
        public static int ic_conversation=0x7f070135;
        public static int ic_conversation_edit=0x7f070136;
        public static int ic_conversation_history=0x7f070137;
        public static int ic_conversation_setup=0x7f070138;
        public static int ic_conversationrate_s_dark=0x7f070139;
        public static int ic_conversations_logo_no_text=0x7f07013a;
        public static int ic_conversations_logo_no_text_white=0x7f07013b;
        public static int ic_conversations_logo_with_text=0x7f07013c;
        public static int ic_conversations_related=0x7f07013d;
        public static int ic_copy=0x7f07013e;
        public static int ic_copy_to_clipboard=0x7f07013f;
        public static int ic_create_conversation=0x7f070140;
        public static int ic_customer=0x7f070141;
        public static int ic_dial_pad=0x7f070142;
        public static int ic_edit=0x7f070143;
        public static int ic_endcall=0x7f070144;
        public static int ic_flip_camera=0x7f070145;
        public static int ic_hamburger=0x7f070146;
        public static int ic_help=0x7f070147;
        public static int ic_ib_logo_no_text=0x7f070148;
        public static int ic_ib_logo_with_text=0x7f070149;
        public static int ic_info=0x7f07014a;
        public static int ic_launcher_foreground=0x7f07014c;
        public static int ic_mute=0x7f070154;
        public static int ic_on_hold=0x7f070155;
        public static int ic_priority_high_color=0x7f070156;
        public static int ic_priority_low_color=0x7f070157;
        public static int ic_priority_normal_color=0x7f070158;
        public static int ic_priority_urgent_color=0x7f070159;
        public static int ic_search=0x7f07015a;
        public static int ic_sort=0x7f07015c;
        public static int ic_speaker=0x7f07015d;
        public static int ic_speaker_off=0x7f07015e;
        public static int ic_transfer=0x7f07015f;
        public static int ic_un_hold=0x7f070160;
        public static int ic_unmute=0x7f070161;
        public static int ic_user_grayscale=0x7f070162;
        public static int ic_video=0x7f070163;
        public static int ic_video_off=0x7f070164;
        public static int rectangle_rounded=0x7f0701b0;
        public static int selector_agent_status_row=0x7f0701b1;
        public static int splash_screen_bg=0x7f0701b2;

        private drawable() { }

    }

    public static final class id {
        public static int LoginActivity=0x7f090005;
        public static int MainActivity=0x7f090007;
        public static int SplashActivity=0x7f09000e;
        public static int TwoFactorActivity=0x7f090011;
        public static int accept=0x7f090013;
        public static int activities_args_nav_graph=0x7f09004c;
        public static int addLink=0x7f09004f;
        public static int addTime=0x7f090050;
        public static int agentId=0x7f090053;
        public static int agentIdLayout=0x7f090054;
        public static int agentProfile=0x7f090055;
        public static int agentProfileFragment=0x7f090056;
        public static int agentStatus=0x7f090057;
        public static int agentStatusClicker=0x7f090058;
        public static int agentStatusEditText=0x7f090059;
        public static int agentStatusInputLayout=0x7f09005a;
        public static int alertIcon=0x7f09005d;
        public static int alertText=0x7f09005f;
        public static int appBar=0x7f09006c;
        public static int appBarLayout=0x7f09006d;
        public static int appbar=0x7f09006e;
        public static int assigneeAutocompleteDialog=0x7f090071;
        public static int assigneeField=0x7f090072;
        public static int asterisk=0x7f090073;
        public static int attributesContainer=0x7f090079;
        public static int autocompleteDialog=0x7f090080;
        public static int availableQueueList=0x7f090081;
        public static int availableQueues=0x7f090082;
        public static int avatar=0x7f090083;
        public static int back=0x7f090084;
        public static int backArrow=0x7f090085;
        public static int background=0x7f090086;
        public static int badgeCount=0x7f090087;
        public static int bottomQuarterGuideline=0x7f090093;
        public static int btnLoginCta=0x7f090099;
        public static int bubble1=0x7f09009b;
        public static int bubble2=0x7f09009c;
        public static int bubble3=0x7f09009d;
        public static int bubble4=0x7f09009e;
        public static int bubble5=0x7f09009f;
        public static int bubble6=0x7f0900a0;
        public static int buttonsFlow=0x7f0900a3;
        public static int callDescription=0x7f0900a5;
        public static int callDialPadFragment=0x7f0900a6;
        public static int callIcon=0x7f0900a7;
        public static int callStatus=0x7f0900a9;
        public static int callStatusFragment=0x7f0900aa;
        public static int callTransfer=0x7f0900ab;
        public static int call_nav_graph=0x7f0900ac;
        public static int callerName=0x7f0900ad;
        public static int callingTitle=0x7f0900ae;
        public static int cardButton=0x7f0900b4;
        public static int centerGuideline=0x7f0900b8;
        public static int channelBackground=0x7f0900bf;
        public static int channelIcon=0x7f0900c0;
        public static int channelLogo=0x7f0900c1;
        public static int chatInputView=0x7f0900cd;
        public static int checkmark=0x7f0900d0;
        public static int chipGroup=0x7f0900d1;
        public static int chips=0x7f0900d2;
        public static int chipsView=0x7f0900d3;
        public static int chooserBigIcon=0x7f0900d4;
        public static int chooserList=0x7f0900d5;
        public static int chooserRadioButton=0x7f0900d6;
        public static int chooserRow=0x7f0900d7;
        public static int chooserSmallIcon=0x7f0900d8;
        public static int chooserText=0x7f0900d9;
        public static int chooserTitle=0x7f0900da;
        public static int circleBackground=0x7f0900dc;
        public static int clicker=0x7f0900df;
        public static int close=0x7f0900e3;
        public static int collapseCall=0x7f0900e8;
        public static int connectionAlert=0x7f0900f1;
        public static int constraintLayout=0x7f0900f3;
        public static int container=0x7f0900f5;
        public static int contentLoading=0x7f0900f7;
        public static int conversationChatFragment=0x7f0900fc;
        public static int conversationDetailsFragment=0x7f0900fd;
        public static int conversationEditButton=0x7f0900fe;
        public static int conversationHandlingFragment=0x7f0900ff;
        public static int conversationIdField=0x7f090100;
        public static int conversationIdInputLayout=0x7f090101;
        public static int conversationSetupFragment=0x7f090102;
        public static int conversationStatusBackground=0x7f090103;
        public static int conversationStatusDot=0x7f090104;
        public static int conversationStatusIcon=0x7f090105;
        public static int conversationSubtitle=0x7f090106;
        public static int conversationTitle=0x7f090107;
        public static int conversationToolbar=0x7f090108;
        public static int conversation_customer_nav_graph=0x7f090109;
        public static int conversation_details_nav_graph=0x7f09010a;
        public static int conversation_history=0x7f09010b;
        public static int conversation_nav_graph=0x7f09010c;
        public static int conversation_setup_nav_graph=0x7f09010d;
        public static int conversations=0x7f09010e;
        public static int conversationsFragment=0x7f09010f;
        public static int conversationsHistoryFragment=0x7f090110;
        public static int conversationsLogo=0x7f090111;
        public static int conversationsSearchFragment=0x7f090112;
        public static int conversationsSkeleton=0x7f090113;
        public static int coordinator=0x7f090114;
        public static int coordinatorLayout=0x7f090115;
        public static int create=0x7f090119;
        public static int createConversationFragment=0x7f09011a;
        public static int createEmailConversationFragment=0x7f09011b;
        public static int createInternalConversationFragment=0x7f09011c;
        public static int create_internal_conversation_nav_graph=0x7f09011d;
        public static int customContextCardFragment=0x7f090121;
        public static int customerInformationFragment=0x7f090123;
        public static int decline=0x7f09012b;
        public static int decoratedBarcodeView=0x7f09012d;
        public static int detail=0x7f090137;
        public static int detailsFragmentToTextInputDialog=0x7f090138;
        public static int dialogMessage=0x7f090139;
        public static int dialogTitle=0x7f09013a;
        public static int dialpad=0x7f09013c;
        public static int dialpadButton=0x7f09013d;
        public static int dialpadLabel=0x7f09013e;
        public static int divider=0x7f090147;
        public static int divider2=0x7f090148;
        public static int drawer_layout=0x7f090151;
        public static int editTagsDialog=0x7f090158;
        public static int editText=0x7f090159;
        public static int edtLoginPassword=0x7f09015c;
        public static int edtLoginUsername=0x7f09015d;
        public static int eight=0x7f09015e;
        public static int elapsedOnHoldTime=0x7f09015f;
        public static int elapsedTimeVideo=0x7f090161;
        public static int elapsedTimeVoice=0x7f090162;
        public static int emailChatView=0x7f090164;
        public static int emailComposerForActionFragment=0x7f090165;
        public static int emailComposerForDataFragment=0x7f090166;
        public static int endGuideline=0x7f09016a;
        public static int endIcon=0x7f09016b;
        public static int error=0x7f090170;
        public static int errorView=0x7f090175;
        public static int finish=0x7f090180;
        public static int five=0x7f090186;
        public static int flipCam=0x7f090189;
        public static int flipCamButton=0x7f09018a;
        public static int flipCamLabel=0x7f09018b;
        public static int forms=0x7f09018e;
        public static int formsAutocompleteDialog=0x7f09018f;
        public static int formsContainer=0x7f090190;
        public static int four=0x7f090191;
        public static int fragmentContainer=0x7f090192;
        public static int from=0x7f090194;
        public static int fromField=0x7f090195;
        public static int fromLayout=0x7f090196;
        public static int goToAgentProfileDeeplink=0x7f09019b;
        public static int goToAssigneeAutocompleteDialog=0x7f09019c;
        public static int goToCallStatus=0x7f09019d;
        public static int goToCallTransfer=0x7f09019e;
        public static int goToConversationChat=0x7f09019f;
        public static int goToConversationChatDeeplink=0x7f0901a0;
        public static int goToConversationDetails=0x7f0901a1;
        public static int goToConversationHandling=0x7f0901a2;
        public static int goToConversationHistory=0x7f0901a3;
        public static int goToConversationsDetails=0x7f0901a4;
        public static int goToConversationsSearch=0x7f0901a5;
        public static int goToConversationsSetup=0x7f0901a6;
        public static int goToCreateConversation=0x7f0901a7;
        public static int goToCreateConversationDeeplink=0x7f0901a8;
        public static int goToCreateEmailConversation=0x7f0901a9;
        public static int goToCreateInternalConversation=0x7f0901aa;
        public static int goToCustomContextCard=0x7f0901ab;
        public static int goToCustomerInformation=0x7f0901ac;
        public static int goToCustomerSearch=0x7f0901ad;
        public static int goToDialpad=0x7f0901ae;
        public static int goToEditTagsDialog=0x7f0901af;
        public static int goToEmailComposerForAction=0x7f0901b0;
        public static int goToEmailComposerForData=0x7f0901b1;
        public static int goToFormsAutocompleteDialog=0x7f0901b2;
        public static int goToInCallFragment=0x7f0901b3;
        public static int goToQueueAutocompleteDialog=0x7f0901b4;
        public static int goToQueueSelectAutocompleteDialog=0x7f0901b5;
        public static int goToRelatedConversations=0x7f0901b6;
        public static int guideline20=0x7f0901bd;
        public static int guidelineCenter=0x7f0901be;
        public static int hamburger=0x7f0901bf;
        public static int hangup=0x7f0901c0;
        public static int hangupButton=0x7f0901c1;
        public static int hide=0x7f0901c3;
        public static int hint=0x7f0901c8;
        public static int icon=0x7f0901d3;
        public static int iconsBarrier=0x7f0901d7;
        public static int imageView=0x7f0901dd;
        public static int imgLoginLogo=0x7f0901de;
        public static int inCallFragment=0x7f0901e0;
        public static int incomingCallAlert=0x7f0901e2;
        public static int incomingCallFragment=0x7f0901e3;
        public static int info=0x7f0901e5;
        public static int initials=0x7f0901e6;
        public static int initialsCircle=0x7f0901e7;
        public static int input=0x7f0901e8;
        public static int inputLayout=0x7f0901ea;
        public static int label=0x7f0903f5;
        public static int labelTextView=0x7f0901f4;
        public static int languageAutoComplete=0x7f0901f6;
        public static int languageLayout=0x7f0901f7;
        public static int link=0x7f090202;
        public static int linkCustomer=0x7f090203;
        public static int linkField=0x7f090204;
        public static int linkFieldInputLayout=0x7f090205;
        public static int loading=0x7f090208;
        public static int loadingContainer=0x7f090209;
        public static int localVideo=0x7f09020a;
        public static int localVideoBarrier=0x7f09020b;
        public static int main_nav_graph=0x7f090210;
        public static int materialToolbar=0x7f090216;
        public static int messageField=0x7f090230;
        public static int messageInputLayout=0x7f090231;
        public static int moreVert=0x7f09023a;
        public static int mute=0x7f090254;
        public static int muteButton=0x7f090255;
        public static int muteLabel=0x7f090256;
        public static int mutedMicrophoneAlert=0x7f090257;
        public static int name=0x7f090258;
        public static int nameDivider=0x7f090259;
        public static int nameEditText=0x7f09025a;
        public static int nameInPip=0x7f09025b;
        public static int nameInVideo=0x7f09025c;
        public static int nameInVoice=0x7f09025d;
        public static int nameInputLayout=0x7f09025e;
        public static int navigation_compose=0x7f090267;
        public static int navigation_view=0x7f090269;
        public static int negativeButton=0x7f09026a;
        public static int newConversation=0x7f09026e;
        public static int nine=0x7f090270;
        public static int none=0x7f090274;
        public static int normalChatView=0x7f090276;
        public static int note=0x7f090278;
        public static int number=0x7f09027d;
        public static int onHold=0x7f090280;
        public static int onHoldButton=0x7f090281;
        public static int onHoldLabel=0x7f090282;
        public static int one=0x7f090284;
        public static int outgoingCallFragment=0x7f090293;
        public static int overlayGroup=0x7f090296;
        public static int peerMuteIndicatorInVideo=0x7f0902a3;
        public static int peerMuteIndicatorInVoice=0x7f0902a4;
        public static int pipGroup=0x7f0902a7;
        public static int placeHolder=0x7f0902a8;
        public static int positiveButton=0x7f0902ae;
        public static int priorityField=0x7f0902ba;
        public static int progressBar=0x7f0902bb;
        public static int queueField=0x7f0902be;
        public static int queueSelectAutocompleteDialog=0x7f0902bf;
        public static int queueSwitch=0x7f0902c0;
        public static int queueUpdateAutocompleteDialog=0x7f0902c1;
        public static int queues=0x7f0902c2;
        public static int radioButtons=0x7f0902c6;
        public static int recycler=0x7f0902cb;
        public static int relatedConversationsFragment=0x7f0902cd;
        public static int rememberMeCheckBox=0x7f0902ce;
        public static int remoteVideo=0x7f0902cf;
        public static int remoteVideoWrapper=0x7f0902d0;
        public static int row1=0x7f0902df;
        public static int row2=0x7f0902e0;
        public static int row3=0x7f0902e1;
        public static int row4=0x7f0902e2;
        public static int row5=0x7f0902e3;
        public static int search=0x7f0902f2;
        public static int searchCustomerDialogFragment=0x7f0902f3;
        public static int searchInput=0x7f0902f4;
        public static int searchInputLayout=0x7f0902f5;
        public static int seven=0x7f090307;
        public static int sharp=0x7f09030b;
        public static int six=0x7f090312;
        public static int skeleton=0x7f090313;
        public static int skeletonContainer=0x7f090314;
        public static int socialChatView=0x7f09031f;
        public static int sort=0x7f090321;
        public static int sortTitle=0x7f090322;
        public static int sorting=0x7f090323;
        public static int sortingAppBar=0x7f090324;
        public static int sortingClicker=0x7f090325;
        public static int space2=0x7f090327;
        public static int speaker=0x7f090329;
        public static int speakerButton=0x7f09032a;
        public static int speakerLabel=0x7f09032b;
        public static int startGuideline=0x7f09033b;
        public static int startIcon=0x7f09033d;
        public static int status=0x7f090342;
        public static int statusField=0x7f090343;
        public static int statusGroup=0x7f090344;
        public static int statusOffset=0x7f090345;
        public static int summary=0x7f09034c;
        public static int summaryField=0x7f09034d;
        public static int swipeToRefresh=0x7f09034f;
        public static int swipeToRefreshAgent=0x7f090350;
        public static int tabLayout=0x7f090352;
        public static int tagName=0x7f090354;
        public static int tagSuggestions=0x7f090355;
        public static int tags=0x7f090363;
        public static int tagsScrollView=0x7f090367;
        public static int tagsView=0x7f090368;
        public static int text=0x7f090370;
        public static int textInput=0x7f090373;
        public static int textInputDialog=0x7f090374;
        public static int textInputDialogRoot=0x7f090375;
        public static int textView=0x7f09037a;
        public static int textView2=0x7f09037b;
        public static int three=0x7f090385;
        public static int time=0x7f090386;
        public static int timeBarrier=0x7f090387;
        public static int timeIcon=0x7f090388;
        public static int timeInPip=0x7f090389;
        public static int timeProgress=0x7f09038b;
        public static int timezoneAutoComplete=0x7f090390;
        public static int timezoneLayout=0x7f090391;
        public static int title=0x7f090392;
        public static int to=0x7f090395;
        public static int toField=0x7f090396;
        public static int toLayout=0x7f090397;
        public static int toolbar=0x7f090399;
        public static int toolbarBackground=0x7f09039a;
        public static int toolbarTitle=0x7f09039b;
        public static int tooltipAnchor=0x7f09039c;
        public static int topQuarterGuideline=0x7f0903a2;
        public static int topicField=0x7f0903a4;
        public static int topicInputLayout=0x7f0903a5;
        public static int transfer=0x7f0903a7;
        public static int transferButton=0x7f0903a8;
        public static int transferLabel=0x7f0903a9;
        public static int transferList=0x7f0903aa;
        public static int two=0x7f0903b5;
        public static int txtLoginCertificate=0x7f0903b6;
        public static int txtLoginContactUs=0x7f0903b7;
        public static int txtLoginForgotPassword=0x7f0903b8;
        public static int txtLoginPrivacyPolicy=0x7f0903b9;
        public static int txtLoginTermsOfService=0x7f0903ba;
        public static int txtLoginTitle=0x7f0903bb;
        public static int typedNumbers=0x7f0903bc;
        public static int vSeparator1=0x7f0903c2;
        public static int vSeparator2=0x7f0903c3;
        public static int value=0x7f0903c5;
        public static int video=0x7f0903c7;
        public static int videoButton=0x7f0903c8;
        public static int videoGroup=0x7f0903c9;
        public static int videoLabel=0x7f0903ca;
        public static int viewPager=0x7f0903cb;
        public static int voiceGroup=0x7f0903d4;
        public static int warningIcon=0x7f0903d5;
        public static int webView=0x7f0903d7;
        public static int wrapUpFragment=0x7f0903df;
        public static int wrapUpTimeLabel=0x7f0903e0;
        public static int wrap_up_nav_graph=0x7f0903e3;
        public static int zero=0x7f0903e7;
        public static int zxing_barcode_surface=0x7f0903ea;
        public static int zxing_viewfinder_view=0x7f0903f4;

        private id() { }

    }

    public static final class integer {
        public static int in_call_fragment_buttons_flow_max_element_wrap=0x7f0a000c;

        private integer() { }

    }

    public static final class layout {
        public static int activity_active_call=0x7f0c001c;
        public static int activity_login=0x7f0c001d;
        public static int activity_main=0x7f0c001e;
        public static int activity_wrap_up=0x7f0c001f;
        public static int barcode_layout=0x7f0c0020;
        public static int custom_barcode_scanner=0x7f0c0021;
        public static int dialog_alert=0x7f0c0032;
        public static int dialog_autocomplete=0x7f0c0033;
        public static int dialog_edit_conversation_tags=0x7f0c0035;
        public static int dialog_text_input=0x7f0c003d;
        public static int fragment_agent_profile=0x7f0c003f;
        public static int fragment_call_dial=0x7f0c0040;
        public static int fragment_call_status=0x7f0c0041;
        public static int fragment_call_transfer_list=0x7f0c0042;
        public static int fragment_call_transfer_to_number=0x7f0c0043;
        public static int fragment_conversation_chat=0x7f0c0044;
        public static int fragment_conversation_create_internal=0x7f0c0045;
        public static int fragment_conversation_detail_skeleton=0x7f0c0046;
        public static int fragment_conversation_details=0x7f0c0047;
        public static int fragment_conversation_setup=0x7f0c0048;
        public static int fragment_conversations=0x7f0c0049;
        public static int fragment_conversations_list=0x7f0c004a;
        public static int fragment_conversations_list_skeleton=0x7f0c004b;
        public static int fragment_conversations_search=0x7f0c004c;
        public static int fragment_custom_context_card=0x7f0c004d;
        public static int fragment_custom_context_card_skeleton=0x7f0c004e;
        public static int fragment_customer_information=0x7f0c004f;
        public static int fragment_in_call=0x7f0c0050;
        public static int fragment_incomming_call=0x7f0c0051;
        public static int fragment_outgoing_call=0x7f0c0052;
        public static int fragment_transfer_call=0x7f0c0053;
        public static int fragment_wrap_up=0x7f0c0054;
        public static int navigation_view=0x7f0c008e;
        public static int row_autocomplete_item=0x7f0c00ae;
        public static int row_call_transfer=0x7f0c00af;
        public static int row_conversation=0x7f0c00b2;
        public static int row_conversation_add_link=0x7f0c00b3;
        public static int row_conversation_note=0x7f0c00b4;
        public static int row_conversation_separator=0x7f0c00b5;
        public static int row_conversation_tag=0x7f0c00b6;
        public static int row_expandable_item=0x7f0c00b7;
        public static int row_from_field_label_item=0x7f0c00b8;
        public static int row_from_field_value_item=0x7f0c00b9;
        public static int row_queue_availability_item=0x7f0c00bc;
        public static int row_skeleton_loading=0x7f0c00bd;
        public static int row_sorting_bar=0x7f0c00bf;
        public static int widget_bottom_sheet_chooser=0x7f0c00c8;
        public static int widget_bottom_sheet_chooser_row=0x7f0c00c9;
        public static int widget_call_alert=0x7f0c00ca;
        public static int widget_circle_image_button=0x7f0c00cd;
        public static int widget_circle_text_button=0x7f0c00ce;
        public static int widget_clickable_field=0x7f0c00cf;
        public static int widget_conversation_chat_toolbar=0x7f0c00d1;
        public static int widget_conversation_status_icon=0x7f0c00d2;
        public static int widget_conversations_search_toolbar=0x7f0c00d3;
        public static int widget_conversations_toolbar=0x7f0c00d4;
        public static int widget_incoming_call_alert=0x7f0c00d8;
        public static int widget_tags_list=0x7f0c00de;
        public static int widget_title_back_toolbar=0x7f0c00df;
        public static int widget_validated_input=0x7f0c00e0;

        private layout() { }

    }

    public static final class menu {
        public static int call_transfer=0x7f0e0001;
        public static int create=0x7f0e0002;
        public static int customer_information=0x7f0e0003;
        public static int link=0x7f0e0005;

        private menu() { }

    }

    public static final class mipmap {
        public static int ic_launcher=0x7f0f0000;
        public static int ic_launcher_round=0x7f0f0001;

        private mipmap() { }

    }

    public static final class navigation {
        public static int activities_args_nav_graph=0x7f100000;
        public static int call_nav_graph=0x7f100001;
        public static int conversation_customer_nav_graph=0x7f100002;
        public static int conversation_details_nav_graph=0x7f100003;
        public static int conversation_nav_graph=0x7f100004;
        public static int conversation_setup_nav_graph=0x7f100005;
        public static int create_internal_conversation_nav_graph=0x7f100006;
        public static int main_nav_graph=0x7f100007;
        public static int wrap_up_nav_graph=0x7f100008;

        private navigation() { }

    }

    public static final class raw {
        public static int dial_pad_1=0x7f120000;
        public static int dial_pad_10=0x7f120001;
        public static int dial_pad_11=0x7f120002;
        public static int dial_pad_2=0x7f120003;
        public static int dial_pad_3=0x7f120004;
        public static int dial_pad_4=0x7f120005;
        public static int dial_pad_5=0x7f120006;
        public static int dial_pad_6=0x7f120007;
        public static int dial_pad_7=0x7f120008;
        public static int dial_pad_8=0x7f120009;
        public static int dial_pad_9=0x7f12000a;
        public static int disconnected_call=0x7f12000b;
        public static int incoming_call_ringtone=0x7f12000d;
        public static int notification=0x7f12000e;
        public static int outgoing_call_ringback=0x7f12000f;
        public static int reconnected_call=0x7f120010;
        public static int reconnecting_call=0x7f120011;

        private raw() { }

    }

    public static final class string {
        public static int auto_close_msg=0x7f1303fb;
        public static int auto_close_title=0x7f1303fc;
        public static int challenge_id_label=0x7f1303fd;
        public static int close_without_saving=0x7f1303fe;
        public static int new_conversation_id=0x7f1303ff;
        public static int token_label=0x7f130400;
        public static int add_conversation_button_description=0x7f130025;
        public static int app_name=0x7f130036;
        public static int certificate=0x7f130089;
        public static int com_google_firebase_crashlytics_mapping_file_id=0x7f1300b6;
        public static int contact_us_url=0x7f1300cc;
        public static int default_notification_channel_id=0x7f1300fb;
        public static int default_web_client_id=0x7f130100;
        public static int feedback_form_url=0x7f13016d;
        public static int forgot_password_url=0x7f130184;
        public static int gcm_defaultSenderId=0x7f13018e;
        public static int google_api_key=0x7f130193;
        public static int google_app_id=0x7f130194;
        public static int google_crash_reporting_api_key=0x7f130195;
        public static int google_storage_bucket=0x7f130197;
        public static int privacy_policy_url=0x7f13030c;
        public static int project_id=0x7f13030e;
        public static int tos_url=0x7f13039a;
        public static int totp_authenticator_url=0x7f13039b;
        public static int totp_product_doco_url_en=0x7f13039e;
        public static int totp_product_doco_url_es=0x7f13039f;
        public static int totp_product_doco_url_fr=0x7f1303a0;
        public static int totp_product_doco_url_pt=0x7f1303a1;
        public static int totp_product_doco_url_ru=0x7f1303a2;

        private string() { }

    }

    public static final class style {
        public static int AppTheme=0x7f14000b;
        public static int AppTheme_ActiveCall=0x7f14000c;
        public static int AppTheme_Login=0x7f14000d;
        public static int AppTheme_Splash=0x7f14000e;
        public static int AppTheme_WrapUp_Transparent=0x7f14000f;
        public static int Base_Theme_Conversations=0x7f140060;
        public static int CM_App=0x7f140129;
        public static int CM_App_AlertDialogTheme_Calls=0x7f14012a;
        public static int CM_App_BottomSheetDialog_Light=0x7f14012b;
        public static int CM_App_BottomSheetDialog_Transparent=0x7f14012c;
        public static int CM_App_BottomSheetStyle_Transparent=0x7f14012d;
        public static int CM_App_Button_TextButton_AlertDialog_Calls=0x7f14012e;
        public static int CM_App_Button_TextButton_Calls=0x7f14012f;
        public static int CM_App_TextAppearance_AppVersion=0x7f140130;
        public static int CM_App_TextAppearance_Body=0x7f140131;
        public static int CM_App_TextAppearance_Button_Menu=0x7f140132;
        public static int CM_App_TextAppearance_Clickable=0x7f140133;
        public static int CM_App_TextAppearance_Dialog_Title=0x7f140134;
        public static int CM_App_TextAppearance_DropdownMenu_Label=0x7f140135;
        public static int CM_App_TextAppearance_H5=0x7f140136;
        public static int CM_App_TextAppearance_H6=0x7f140137;
        public static int CM_App_TextAppearance_TabLayout_Text=0x7f140138;
        public static int CM_App_TextAppearance_Toolbar_Title=0x7f140139;
        public static int CM_App_TextInputLayout=0x7f14013a;
        public static int CM_App_TextInputLayout_ExposedDropdownMenu=0x7f14013b;
        public static int CM_App_TextView=0x7f14013c;
        public static int CM_App_TextView_Clickable=0x7f14013d;
        public static int CM_App_ThemeOverlay_MaterialComponents_Font_Inter=0x7f14013e;
        public static int CM_App_ThemeOverlay_Toolbar=0x7f14013f;
        public static int CM_App_Toolbar=0x7f140140;
        public static int CM_App_Toolbar_Back=0x7f140141;
        public static int CM_App_Toolbar_Button_Action=0x7f140142;
        public static int CM_App_Toolbar_Button_Navigation=0x7f140143;
        public static int CM_App_Toolbar_Close=0x7f140144;
        public static int CM_App_ViewRipple=0x7f140145;
        public static int CM_App_ViewRipple_Borderless=0x7f140146;

        private style() { }

    }

    public static final class styleable {
        public static int CallAlert_alertIcon=0x00000000;
        public static int CallAlert_alertIconTint=0x00000001;
        public static int CallAlert_alertText=0x00000002;
        public static int CallAlert_alertTextColor=0x00000003;
        public static int CircleImageButton_checkedCircleBackground=0x00000000;
        public static int CircleImageButton_checkedIcon=0x00000001;
        public static int CircleImageButton_checkedIconColor=0x00000002;
        public static int CircleImageButton_circleBackground=0x00000003;
        public static int CircleImageButton_disabledCircleBackground=0x00000004;
        public static int CircleImageButton_icon=0x00000005;
        public static int CircleImageButton_iconColor=0x00000006;
        public static int CircleImageButton_label=0x00000007;
        public static int CircleImageButton_labelColor=0x00000008;
        public static int CircleTextButton_android_text=0x00000001;
        public static int CircleTextButton_android_textColor=0x00000000;
        public static int CircleTextButton_circleBackgroundTint=0x00000002;
        public static int ClickableField_android_hint=0x00000001;
        public static int ClickableField_android_text=0x00000000;
        public static int ClickableField_textHint=0x00000002;
        public static int TitleToolbar_menu=0x00000000;
        public static int TitleToolbar_navIcon=0x00000001;
        public static int TitleToolbar_titleText=0x00000002;
        public static int ValidatedInput_android_hint=0x00000000;
        public static int ValidatedInput_android_imeOptions=0x00000002;
        public static int ValidatedInput_android_inputType=0x00000001;
        public static int ValidatedInput_passwordToggleEnabled=0x00000003;
        public static int[] CallAlert={
            0x7f030031, 0x7f030032, 0x7f030033, 0x7f030034
        };
        public static int[] CircleImageButton={
            0x7f0300cd, 0x7f0300ce, 0x7f0300cf, 0x7f0300f0,
            0x7f030211, 0x7f0302c8, 0x7f0302c9, 0x7f0302ca,
            0x7f0302cb
        };
        public static int[] CircleTextButton={
            0x1010098, 0x101014f, 0x7f0300f1
        };
        public static int[] ClickableField={
            0x101014f, 0x1010150, 0x7f030556
        };
        public static int[] TitleToolbar={
            0x7f0303be, 0x7f030401, 0x7f03058e
        };
        public static int[] ValidatedInput={
            0x1010150, 0x1010220, 0x1010264, 0x7f030429
        };

        private styleable() { }

    }

    public static final class xml {
        public static int backup_rules=0x7f160000;
        public static int data_extraction_rules=0x7f160002;

        private xml() { }

    }
}
