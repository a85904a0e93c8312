package app.resources;

/**
 * Contains references to font resources used throughout the SDK components.
 * Defines font families used for the different text styles.
 */
public abstract class FontRes {

    // Circular Std Font Family
    /**
     * Circular Std Book font.
     */
    public static int circular_std_book = 2131296258;
    /**
     * Circular Std Bold font.
     */
    public static int circular_std_bold = 2131296257;

    // Lato Font Family
    /**
     * Lato Regular font.
     */
    public static int lato_regular = 2131296262;
    /**
     * Lato Bold font.
     */
    public static int lato_bold = 2131296261;

    // DM Sans Font Family
    /**
     * DM Sans Regular font.
     */
    public static int dm_sans_regular = 2131296260;
    /**
     * DM Sans Bold font.
     */
    public static int dm_sans_bold = 2131296259;
    /**
     * Standalone font resources, not tied to a text style entry.
     */
    public static int caveat_regular = 2131296256;
    /**
     * Poppins semi bold font.
     */
    public static int poppins_semi_bold = 2131296287;
    /**
     * Primary font family used throughout the SDK.
     */
    public static int onboard_sdk_FontFamilyRegular = 2131296272;

    /**
     * Primary bold font family used throughout the SDK.
     */
    public static int onboard_sdk_FontFamilyBold = 2131296271;


    /**
     * Font used for text with large size.
     */
    public static int onboard_sdk_InputBig_FontFamily = 2131296279;

    /**
     * Font used for text with small size.
     */
    public static int onboard_sdk_InputSmall_FontFamily = 2131296281;

    /**
     * Font used for text with a special style.
     */
    public static int onboard_sdk_InputSpecial_FontFamily = 2131296282;

    /**
     * Font used for input edit text fields.
     */
    public static int onboard_sdk_InputEditText_FontFamily = 2131296280;

    /**
     * Font used for big labels.
     */
    public static int onboard_sdk_LabelBig_FontFamily = 2131296283;

    /**
     * Font used for small labels.
     */
    public static int onboard_sdk_LabelSmall_FontFamily = 2131296284;

    /**
     * Font used for primary action buttons.
     */
    public static int onboard_sdk_ButtonPrimary_FontFamily = 2131296267;

    /**
     * Font used for secondary action buttons.
     */
    public static int onboard_sdk_ButtonSecondary_FontFamily = 2131296268;

    /**
     * Font used for text buttons.
     */
    public static int onboard_sdk_ButtonText_FontFamily = 2131296269;

    /**
     * Font used for big body text.
     */
    public static int onboard_sdk_BodyBig_FontFamily = 2131296263;

    /**
     * Font used for lead text.
     */
    public static int onboard_sdk_BodyLead_FontFamily = 2131296264;

    /**
     * Font used for long body text.
     */
    public static int onboard_sdk_BodyLongText_FontFamily = 2131296265;

    /**
     * Font used for quotes in the SDK.
     */
    public static int onboard_sdk_BodyQuote_FontFamily = 2131296266;

    /**
     *  Font used for headlines titles.
     */
    public static int onboard_sdk_Headline1_FontFamily = 2131296273;
    /**
     * Headline2 font; each headline level has its own ID and matching color in ColorRes.
     */
    public static int onboard_sdk_Headline2_FontFamily = 2131296274;
    /**
     * Headline3 font.
     */
    public static int onboard_sdk_Headline3_FontFamily = 2131296275;
    /**
     * Headline4 font.
     */
    public static int onboard_sdk_Headline4_FontFamily = 2131296276;

    /**
     * Snackbar action font; weight comes from IntegerRes.
     */
    public static int onboard_sdk_IncodeSnackbar_Action_FontFamily = 2131296277;
    /**
     * Snackbar content font.
     */
    public static int onboard_sdk_IncodeSnackbar_Content_FontFamily = 2131296278;

    /**
     * Font for the countdown animation, whose colors are in ColorRes.
     */
    public static int onboard_sdk_CountdownAnimation_FontFamily = 2131296270;

    /**
     * Small scan feedback text font.
     */
    public static int onboard_sdk_ScanFeedbackTextSmall_FontFamily = 2131296286;
    /**
     * Big scan feedback text font.
     */
    public static int onboard_sdk_ScanFeedbackTextBig_FontFamily = 2131296285;
}
