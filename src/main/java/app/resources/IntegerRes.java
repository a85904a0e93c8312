package app.resources;

/**
 * Contains references to integer resources used throughout the SDK components.
 * Defines numerical values such as line spacing, maximum line counts and
 * font weights for various UI elements.
 */
public abstract class IntegerRes {

    /**
     * Multiplier used to calculate the line spacing for primary alternative action buttons.
     */
    public static int onboard_sdk_ButtonPrimaryAlt_LineSpacingMultiplier = 2131427356;
    /**
     * Maximum number of lines to display for primary alternative action buttons.
     */
    public static int onboard_sdk_ButtonPrimaryAlt_MaxLines = 2131427357;
    /**
     * Maximum number of lines to display for primary action buttons.
     */
    public static int onboard_sdk_ButtonPrimary_MaxLines = 2131427358;
    /**
     * Maximum number of lines to display for secondary action buttons.
     */
    public static int onboard_sdk_ButtonSecondary_MaxLines = 2131427359;
    /**
     * Maximum number of lines to display for text buttons.
     */
    public static int onboard_sdk_ButtonText_MaxLines = 2131427360;
    /**
     * Maximum number of lines to display for headline1 text.
     */
    public static int onboard_sdk_Headline1_MaxLines = 2131427361;
    /**
     * Maximum number of lines to display for headline2 text.
     */
    public static int onboard_sdk_Headline2_MaxLines = 2131427362;
    /**
     * Maximum number of lines to display for headline3 text.
     */
    public static int onboard_sdk_Headline3_MaxLines = 2131427363;
    /**
     * Maximum number of lines to display for headline4 text.
     */
    public static int onboard_sdk_Headline4_MaxLines = 2131427364;
    /**
     * Font weight for snackbar action text.
     */
    public static int onboard_sdk_IncodeSnackbar_Action_FontWeight = 2131427365;
    /**
     * Font weight for snackbar content text.
     */
    public static int onboard_sdk_IncodeSnackbar_Content_FontWeight = 2131427366;
    /**
     * Maximum number of lines to display for big input fields.
     */
    public static int onboard_sdk_InputBig_MaxLines = 2131427367;
    /**
     * Maximum number of lines to display for special input fields.
     */
    public static int onboard_sdk_InputSpecial_MaxLines = 2131427368;
}
