/*
 * Gives each style name a fixed int through public static fields that are not final, so values are
 * read at run time and an assignment is seen by every later reader. Names are in ASCII order,
 * where uppercase letters come before underscore and both come before lowercase, and values rise
 * in that same order. The uppercase names are spread from 2131951625 to 2131952006 with many
 * jumps, while the lowercase names fill one unbroken run from 2131952438 to 2131952542.
 */
package app.resources;

/**
 * Read as StyleIds.Name with no instance. Because the fields are not constants, choosing a style
 * from an int needs if-else or a map, not switch case labels.
 */
public abstract class StyleIds {
    /**
     * This value sits 222 below the next field, 2131951847. Order still matches names, but the
     * difference between two values says nothing about how many names lie between them.
     */
    public static int AppTheme_Dialog = 2131951625;
    /**
     * Six fields take the consecutive values 2131951847 to 2131951852. The sequence then skips to
     * 2131951856 for ContainerDark.
     */
    public static int BottomProgressBar = 2131951847;
    public static int Button_Main = 2131951848;
    public static int Button_SKipButton = 2131951849;
    public static int Button_SecondaryNew = 2131951850;
    public static int CaptureAction = 2131951851;
    public static int CaptureSecondaryAction = 2131951852;
    public static int ContainerDark = 2131951856;
    public static int ContainerLight = 2131951857;
    public static int CpfEditText = 2131951858;
    public static int MainIcon = 2131951864;
    public static int MetamapMaterialButton_Theme = 2131951889;
    /**
     * The dark and light themes are adjacent, 2131951890 and 2131951891, only because Dark sorts
     * before Light. A theme toggle should pick one field or the other rather than add or subtract
     * one.
     */
    public static int MetamapTheme_Dark = 2131951890;
    public static int MetamapTheme_Light = 2131951891;
    public static int PassCodeView = 2131951893;
    public static int RadioButton = 2131951939;
    public static int RequiredDocItemView = 2131951940;
    public static int StartVerificationIconBig = 2131951979;
    public static int StartVerificationIconMid = 2131951980;
    public static int StartVerificationIconSmall = 2131951981;
    /**
     * The Text_ names run without gaps across 14 values, 2131951993 to 2131952006. Text_Input,
     * 2131952000, is simply the next integer after 2131951999.
     */
    public static int Text_DescNew = 2131951993;
    public static int Text_ErrorHint = 2131951994;
    public static int Text_EtInfo = 2131951995;
    public static int Text_FragmentSubtitle = 2131951996;
    public static int Text_FragmentTitle = 2131951997;
    public static int Text_FragmentTitle_CaptureScreen = 2131951998;
    public static int Text_FragmentTitle_Liveness = 2131951999;
    public static int Text_Input = 2131952000;
    public static int Text_PorHint = 2131952001;
    public static int Text_Skip = 2131952002;
    public static int Text_SpinnerRegular = 2131952003;
    public static int Text_SpinnerText = 2131952004;
    public static int Text_SubTitle = 2131952005;
    public static int Text_TitleNew = 2131952006;
    /**
     * After Text_TitleNew at 2131952006, values jump by 432 to 2131952438, where the lowercase
     * names begin. 2131952542 minus 2131952438 is 104, so the 105 fields from here to the end take
     * every value in that range.
     */
    public static int metamapBiometricUploadProgress = 2131952438;
    public static int metamapConfirmUpload = 2131952439;
    public static int metamapRetake = 2131952440;
    /**
     * Underscore (95) follows every uppercase letter in ASCII, so this field sorts after the three
     * camel-case names above and takes 2131952441.
     */
    public static int metamap_search_label = 2131952441;
    /**
     * Each onboard_sdk_Base name has a partner without Base, and the two are separate ints. The
     * distance between partners varies, for example 2131952485 minus 2131952442 is 43 for BodyBig,
     * and 2131952541 minus 2131952484 is 57 for ScanFeedbackTextSmall. Extra non-Base names sit
     * between partners, so no fixed offset converts one to the other.
     */
    public static int onboard_sdk_BaseBodyBig = 2131952442;
    public static int onboard_sdk_BaseBodyLead = 2131952443;
    public static int onboard_sdk_BaseBodyLongText = 2131952444;
    public static int onboard_sdk_BaseBodyQuote = 2131952445;
    public static int onboard_sdk_BaseBottomSheetItem = 2131952446;
    public static int onboard_sdk_BaseButtonNeedHelp = 2131952447;
    public static int onboard_sdk_BaseButtonNeedHelpManualCapture = 2131952448;
    public static int onboard_sdk_BaseButtonPrimary = 2131952449;
    public static int onboard_sdk_BaseButtonPrimaryBig = 2131952450;
    public static int onboard_sdk_BaseButtonPrimaryBigAlt = 2131952451;
    public static int onboard_sdk_BaseButtonPrimaryMedium = 2131952452;
    public static int onboard_sdk_BaseButtonPrimarySmall = 2131952453;
    public static int onboard_sdk_BaseButtonSecondary = 2131952454;
    public static int onboard_sdk_BaseButtonSecondaryBig = 2131952455;
    public static int onboard_sdk_BaseButtonSecondaryMedium = 2131952456;
    public static int onboard_sdk_BaseButtonSecondarySmall = 2131952457;
    public static int onboard_sdk_BaseButtonText = 2131952458;
    public static int onboard_sdk_BaseButtonTextBig = 2131952459;
    public static int onboard_sdk_BaseButtonTextMedium = 2131952460;
    public static int onboard_sdk_BaseButtonTextSmall = 2131952461;
    public static int onboard_sdk_BaseCountdownAnimationBackground = 2131952462;
    public static int onboard_sdk_BaseCountdownAnimationText = 2131952463;
    public static int onboard_sdk_BaseDivider = 2131952464;
    public static int onboard_sdk_BaseExitDialog = 2131952465;
    public static int onboard_sdk_BaseExitDialog_NegativeButton = 2131952466;
    public static int onboard_sdk_BaseExitDialog_PositiveButton = 2131952467;
    public static int onboard_sdk_BaseHeadline1 = 2131952468;
    public static int onboard_sdk_BaseHeadline2 = 2131952469;
    public static int onboard_sdk_BaseHeadline3 = 2131952470;
    public static int onboard_sdk_BaseHeadline4 = 2131952471;
    public static int onboard_sdk_BaseInputBig = 2131952472;
    public static int onboard_sdk_BaseInputEditText = 2131952473;
    public static int onboard_sdk_BaseInputEditTextError = 2131952474;
    public static int onboard_sdk_BaseInputSmall = 2131952475;
    public static int onboard_sdk_BaseInputSpecial = 2131952476;
    public static int onboard_sdk_BaseInputSpinner = 2131952477;
    public static int onboard_sdk_BaseLabelBig = 2131952478;
    public static int onboard_sdk_BaseLabelSmall = 2131952479;
    public static int onboard_sdk_BaseManualCaptureInstructionsText = 2131952480;
    public static int onboard_sdk_BaseProgressBar = 2131952481;
    public static int onboard_sdk_BaseProgressBarIndeterminate = 2131952482;
    public static int onboard_sdk_BaseScanFeedbackTextBig = 2131952483;
    public static int onboard_sdk_BaseScanFeedbackTextSmall = 2131952484;
    public static int onboard_sdk_BodyBig = 2131952485;
    public static int onboard_sdk_BodyLead = 2131952486;
    public static int onboard_sdk_BodyLongText = 2131952487;
    public static int onboard_sdk_BodyQuote = 2131952488;
    public static int onboard_sdk_BottomSheetItem = 2131952489;
    public static int onboard_sdk_ButtonNeedHelp = 2131952490;
    public static int onboard_sdk_ButtonNeedHelpManualCapture = 2131952491;
    public static int onboard_sdk_ButtonPrimary = 2131952492;
    public static int onboard_sdk_ButtonPrimaryBig = 2131952493;
    public static int onboard_sdk_ButtonPrimaryBigAlt = 2131952494;
    public static int onboard_sdk_ButtonPrimaryMedium = 2131952495;
    public static int onboard_sdk_ButtonPrimarySmall = 2131952496;
    public static int onboard_sdk_ButtonSecondary = 2131952497;
    public static int onboard_sdk_ButtonSecondaryBig = 2131952498;
    public static int onboard_sdk_ButtonSecondaryMedium = 2131952499;
    public static int onboard_sdk_ButtonSecondarySmall = 2131952500;
    public static int onboard_sdk_ButtonText = 2131952501;
    public static int onboard_sdk_ButtonTextBig = 2131952502;
    public static int onboard_sdk_ButtonTextMedium = 2131952503;
    public static int onboard_sdk_ButtonTextSmall = 2131952504;
    public static int onboard_sdk_CountdownAnimationBackground = 2131952505;
    public static int onboard_sdk_CountdownAnimationText = 2131952506;
    public static int onboard_sdk_DefaultTheme = 2131952507;
    public static int onboard_sdk_Divider = 2131952508;
    public static int onboard_sdk_ExitDialog = 2131952509;
    public static int onboard_sdk_ExitDialog_NegativeButton = 2131952510;
    public static int onboard_sdk_ExitDialog_PositiveButton = 2131952511;
    public static int onboard_sdk_FaceMatchHeader = 2131952512;
    public static int onboard_sdk_FullScreenDialog = 2131952513;
    public static int onboard_sdk_Headline1 = 2131952514;
    public static int onboard_sdk_Headline2 = 2131952515;
    public static int onboard_sdk_Headline3 = 2131952516;
    public static int onboard_sdk_Headline4 = 2131952517;
    public static int onboard_sdk_ImageViewDefault = 2131952518;
    /**
     * The six snackbar fields, 2131952519 to 2131952524, mix plain and Base names in one prefix.
     * They are ordered Action, Background, BaseAction, BaseBackground, BaseContent, Content, so
     * partners are not next to each other.
     */
    public static int onboard_sdk_IncodeSnackbar_Action = 2131952519;
    public static int onboard_sdk_IncodeSnackbar_Background = 2131952520;
    public static int onboard_sdk_IncodeSnackbar_BaseAction = 2131952521;
    public static int onboard_sdk_IncodeSnackbar_BaseBackground = 2131952522;
    public static int onboard_sdk_IncodeSnackbar_BaseContent = 2131952523;
    public static int onboard_sdk_IncodeSnackbar_Content = 2131952524;
    public static int onboard_sdk_InputBig = 2131952525;
    public static int onboard_sdk_InputEditText = 2131952526;
    public static int onboard_sdk_InputEditTextError = 2131952527;
    public static int onboard_sdk_InputEditTextStart = 2131952528;
    public static int onboard_sdk_InputSmall = 2131952529;
    public static int onboard_sdk_InputSpecial = 2131952530;
    public static int onboard_sdk_InputSpinner = 2131952531;
    public static int onboard_sdk_Label = 2131952532;
    public static int onboard_sdk_LabelBig = 2131952533;
    public static int onboard_sdk_LabelSmall = 2131952534;
    public static int onboard_sdk_ManualCaptureInstructionsText = 2131952535;
    public static int onboard_sdk_ProgressBar = 2131952536;
    public static int onboard_sdk_ProgressBarIndeterminate = 2131952537;
    /**
     * A name extended by an underscore part follows its base directly, so this field is
     * 2131952538, one above onboard_sdk_ProgressBarIndeterminate.
     */
    public static int onboard_sdk_ProgressBarIndeterminate_VideoSelfieProcessing = 2131952538;
    public static int onboard_sdk_ScanFeedbackText = 2131952539;
    public static int onboard_sdk_ScanFeedbackTextBig = 2131952540;
    public static int onboard_sdk_ScanFeedbackTextSmall = 2131952541;
    /**
     * Final and highest style value. A range check for this class must allow the scattered
     * uppercase values from 2131951625 to 2131952006 as well as this unbroken lowercase run.
     */
    public static int onboard_sdk_Spinner = 2131952542;
}
