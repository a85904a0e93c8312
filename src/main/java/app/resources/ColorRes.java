package app.resources;

/**
 * Contains references to color resources used throughout the SDK components.
 * This includes all color definitions for UI elements, backgrounds, text,
 * icons, and interactive states.
 */
public abstract class ColorRes {
    /**
     * Color for white element.
     */
    public static int metamap_white = 2131099854;
    /**
     * Color for transparent white element.
     */
    public static int metamap_white_transparent = 2131099855;
    /**
     * Color for black element.
     */
    public static int metamap_black = 2131099829;
    /**
     * Color for view element.
     */
    public static int metamap_view_element = 2131099853;
    /**
     * Color for darkGray element.
     */
    public static int metamap_darkGray = 2131099836;
    /**
     * Color for red element.
     */
    public static int metamap_color_red = 2131099833;
    /**
     * Color for Tint.
     */
    public static int metamap_tint_color = 2131099852;
    /**
     * Color for selected element.
     */
    public static int metamap_color_selected = 2131099834;
    /**
     * Color for disabled element.
     */
    public static int metamap_color_disabled = 2131099832;
    /**
     * Color for green text element.
     */
    public static int metamap_green_text = 2131099840;
    /**
     * Color for blue element.
     */
    public static int metamap_blue = 2131099830;
    /**
     * Color for dark grey element.
     */
    public static int metamap_dark_grey = 2131099837;
    /**
     * Color for grey element with alpha.
     */
    public static int metamap_grey_with_alfa = 2131099841;
    /**
     * Color for window background dark element.
     */
    public static int metamap_background_color_dark = 2131099827;
    /**
     * Color for window background light element.
     */
    public static int metamap_background_color_light = 2131099828;
    /**
     * Color for smart capture element.
     */
    public static int metamap_smart_capture = 2131099850;
    /**
     * Color for smart capture border element.
     */
    public static int metamap_smart_capture_border = 2131099851;
    /**
     * Color for color accent element.
     */
    public static int metamap_color_accent = 2131099831;
    /**
     * Color for shimmer element.
     */
    public static int metamap_shimmer = 2131099848;
    /**
     * Color for shimmer element background.
     */
    public static int metamap_shimmer_background = 2131099849;
    /**
     * Color for primary text element.
     */
    public static int metamap_primary_text = 2131099845;
    /**
     * Color for primary text inverse element.
     */
    public static int metamap_primary_text_inverse = 2131099846;
    /**
     * Color for secondary text element.
     */
    public static int metamap_secondary_text = 2131099847;
    /**
     * Color for dark grey with transparency element.
     */
    public static int metamap_dark_grey_with_transparency = 2131099838;
    /**
     * Color for divider element.
     */
    public static int metamap_divider_color = 2131099839;
    /**
     * Color for pen element.
     */
    public static int metamap_pen_royal_blue = 2131099844;
    /**
     * Color for input label text element.
     */
    public static int metamap_input_label = 2131099843;
    /**
     * Color for input hint element.
     */
    public static int metamap_input_hint = 2131099842;
    /**
     * Color for CPF input hint element.
     */
    public static int metamap_cpf_et_hint_color = 2131099835;
    /**
     * Color for body text color element.
     */
    public static int metamap_appearance_body_text_color = 2131099817;
    /**
     * Color for title text color element.
     */
    public static int metamap_appearance_title_text_color = 2131099825;
    /**
     * Color for line color element.
     */
    public static int metamap_appearance_line_color = 2131099821;
    /**
     * Color for border color element.
     */
    public static int metamap_appearance_border_color = 2131099818;
    /**
     * Color for subtitle text color element.
     */
    public static int metamap_appearance_subtitle_text_color = 2131099823;
    /**
     * Color for accent color element.
     */
    public static int metamap_appearance_accent_color = 2131099814;
    /**
     * Color for error color element.
     */
    public static int metamap_appearance_error_color = 2131099819;
    /**
     * Color for success color element.
     */
    public static int metamap_appearance_success_color = 2131099824;
    /**
     * Color for warning color element.
     */
    public static int metamap_appearance_warning_color = 2131099826;
    /**
     * Color for progress bar spinner color element.
     */
    public static int metamap_appearance_spinner_color = 2131099822;
    /**
     * Color for label text color element.
     */
    public static int metamap_appearance_label_text_color = 2131099820;
    /**
     * Color for background color element.
     */
    public static int metamap_appearance_background_color = 2131099816;
    /**
     * Color for background alt color element.
     */
    public static int metamap_appearance_background_alt = 2131099815;
    /**
     * Dark counterpart to onboard_sdk_BackgroundLight below.
     */
    public static int onboard_sdk_BackgroundDark = 2131099911;
    // BACKGROUND COLORS
    /**
     * Primary background color for light theme mode.
     */
    public static int onboard_sdk_BackgroundLight = 2131099912;
    /**
     * Background color for window theme mode.
     */
    public static int onboard_sdk_BackgroundWindow = 2131099913;
    /**
     * Background color for SelfieCapture window theme mode.
     */
    public static int onboard_sdk_BackgroundWindow_Selfie = 2131099914;
    /**
     * Background color for SelfieCapture error message box theme mode.
     */
    public static int onboard_sdk_Background_CaptureErrorItem = 2131099915;
    /**
     * Color of the camera outline in circular selfie capture views.
     */
    public static int onboard_sdk_SelfieCircleCameraOutline = 2131099949;
    // BACKGROUND END

    // ICON COLORS
    /**
     * Default icon color for standard elements.
     */
    public static int onboard_sdk_IconColorDefault = 2131099935;
    /**
     * Alternate icon color for highlighting or special states.
     */
    public static int onboard_sdk_IconColorAlternate = 2131099934;
    /**
     * Icon color for inverted elements.
     */
    public static int onboard_sdk_IconColorInverted = 2131099937;
    /**
     * Icon color for disabled or inactive elements.
     */
    public static int onboard_sdk_IconColorDisabled = 2131099936;
    // ICON END

    // BRAND ACCENT COLOR
    /**
     * Primary accent brand color for key interactive elements.
     */
    public static int onboard_sdk_brand_accentPrimary = 2131099958;
    /**
     * Secondary accent brand color for supporting interactive elements.
     */
    public static int onboard_sdk_brand_accentSecondary = 2131099959;
    /**
     * Colorlet for countdown animation background.
     */
    public static int onboard_sdk_CountdownAnimation_BackgroundColor = 2131099923;
    /**
     * Colorlet for countdown animation text.
     */
    public static int onboard_sdk_CountdownAnimation_TextColor = 2131099924;

    // TEXTCOLOR
    /**
     * Default text color for standard text elements.
     */
    public static int onboard_sdk_TextColorDefault = 2131099951;
    /**
     * Inverted text color.
     */
    public static int onboard_sdk_TextColorInverted = 2131099953;
    /**
     * Color for placeholder text.
     */
    public static int onboard_sdk_TextColorPlaceholder = 2131099955;
    /**
     * Color for label text.
     */
    public static int onboard_sdk_TextColorLabel = 2131099954;
    /**
     * Color for disabled text elements.
     */
    public static int onboard_sdk_TextColorDisabled = 2131099952;
    // TEXTCOLOR END

    // BUTTON COLORS

    /** Primary button's border color under default condition. */
    public static int onboard_sdk_btn_primary_border_color = 2131099971;

    /** Primary button's border color when that button is disabled. */
    public static int onboard_sdk_btn_primary_border_color_disabled = 2131099972;

    /** Primary button's border color when that button is pressed. */
    public static int onboard_sdk_btn_primary_border_color_pressed = 2131099973;

    /** Primary button's background color under default condition. */
    public static int onboard_sdk_btn_primary_background_color = 2131099968;

    /** Primary button's background color when that button is disabled. */
    public static int onboard_sdk_btn_primary_background_color_disabled = 2131099969;

    /** Primary button's background color when that button is pressed. */
    public static int onboard_sdk_btn_primary_background_color_pressed = 2131099970;

    /** Primary button alt background color. */
    public static int onboard_sdk_btn_primary_alt_background_color = 2131099962;

    /** Primary button alt background pressed color. */
    public static int onboard_sdk_btn_primary_alt_background_color_pressed = 2131099964;

    /** Primary button alt background disabled color. */
    public static int onboard_sdk_btn_primary_alt_background_color_disabled = 2131099963;

    /** Primary button alt border color. */
    public static int onboard_sdk_btn_primary_alt_border_color = 2131099965;

    /** Primary button alt border pressed color. */
    public static int onboard_sdk_btn_primary_alt_border_color_pressed = 2131099967;

    /** Primary button alt border disabled color. */
    public static int onboard_sdk_btn_primary_alt_border_color_disabled = 2131099966;

    /** Secondary button background color. */
    public static int onboard_sdk_btn_secondary_background_color = 2131099974;

    /** Secondary button background pressed color. */
    public static int onboard_sdk_btn_secondary_background_color_pressed = 2131099976;

    /** Secondary button background disabled color. */
    public static int onboard_sdk_btn_secondary_background_color_disabled = 2131099975;

    /** Secondary button border color. */
    public static int onboard_sdk_btn_secondary_border_color = 2131099977;

    /** Secondary button border pressed color. */
    public static int onboard_sdk_btn_secondary_border_color_pressed = 2131099979;

    /** Secondary button border disabled color. */
    public static int onboard_sdk_btn_secondary_border_color_disabled = 2131099978;

    // BUTTON END
    public static int onboard_sdk_state_success = 2131099998;
    /**
     * State colors: success above, then warn, destructive and unknown, each its own resource ID.
     */
    public static int onboard_sdk_state_warn = 2131100000;
    /**
     * Color for destructive state.
     */
    public static int onboard_sdk_state_destructive = 2131099997;
    /**
     * Color for unknown state.
     */
    public static int onboard_sdk_state_unknown = 2131099999;

    // ID COLORS
    /**
     * Overlay scan screen vignette color background
     */
    public static int onboard_sdk_id_scan_vignette = 2131099992;
    /**
     * Vignette color for the QR scan overlay, separate from the ID scan vignette above.
     */
    public static int onboard_sdk_qr_scan_vignette = 2131099996;

    /**
     * Color of the circle appearing when is a manual capture.
     */
    public static int onboard_sdk_id_scan_manual_capture_bubble = 2131099991;

    /**
     * Background color of the ID capture feedback.
     */
    public static int onboard_sdk_id_capture_feedback_background_color = 2131099990;
    //ID END

    /**
     * Colorlet for dark color value.
     */
    public static int onboard_sdk_dark = 2131099983;

    /**
     * Colorlet for darkest color value.
     */
    public static int onboard_sdk_darkest = 2131099986;

    /**
     * Deep indigo color.
     */
    public static int onboard_sdk_darkIndigo = 2131099985;

    /**
     * Gray color.
     */
    public static int onboard_sdk_gray = 2131099989;

    /**
     * Primary indigo color.
     */
    public static int onboard_sdk_indigo = 2131099993;

    /**
     * Light gray color.
     */
    public static int onboard_sdk_lightGray = 2131099994;

    /**
     * Offwhite color.
     */
    public static int onboard_sdk_offWhite = 2131099995;

    /**
     * Colorlet for black color value.
     */
    public static int onboard_sdk_black = 2131099957;

    /**
     * Colorlet for white color value.
     */
    public static int onboard_sdk_white = 2131100005;

    /**
     * Accent color in the onboard_sdk_ set, distinct from metamap_color_accent.
     */
    public static int onboard_sdk_colorAccent = 2131099980;

    /**
     * Colorlet to hold waveform color.
     */
    public static int onboard_sdk_Waveform = 2131099956;

    /**
     * Colorlet to hold darkGray color.
     */
    public static int onboard_sdk_darkGray = 2131099984;

    // BUTTON TEXT COLOR
    public static int onboard_sdk_text_colors_button_primary = 2131100001;
    /**
     * Text color for secondary buttons; primary is the entry above.
     */
    public static int onboard_sdk_text_colors_button_secondary = 2131100002;
    /**
     * Text color for text-only buttons.
     */
    public static int onboard_sdk_text_colors_button_text = 2131100003;
    // BUTTON TEXT END


    public static int onboard_sdk_colorPrimary = 2131099981;
    /**
     * Dark variant of onboard_sdk_colorPrimary.
     */
    public static int onboard_sdk_colorPrimaryDark = 2131099982;
    /**
     * White at half alpha, going by its name.
     */
    public static int onboard_sdk_white_alpha50 = 2131100006;

    /**
     * Colorlet for brand complementary.
     */
    public static int onboard_sdk_brand_complementary = 2131099960;
    /**
     * Colorlet for brand complementary alternative.
     */
    public static int onboard_sdk_brand_complementaryAlt = 2131099961;

    /**
     * Pen color used on the draw canvas
     */
    public static int onboard_sdk_SignatureInk = 2131099950;

    /**
     * Text colors for input edit text fields: normal, hint and error.
     */
    public static int onboard_sdk_InputEditText_TextColor = 2131099943;
    /**
     * Hint text color for input edit text.
     */
    public static int onboard_sdk_InputEditText_TextColorHint = 2131099944;
    /**
     * Text color for input edit text in the error state.
     */
    public static int onboard_sdk_InputEditTextError_TextColor = 2131099942;

    /**
     * Text colors per text style, each matching a FontRes font family entry of the same style
     * name.
     */
    public static int onboard_sdk_Headline1_TextColor = 2131099930;
    /**
     * Headline2 text color.
     */
    public static int onboard_sdk_Headline2_TextColor = 2131099931;
    /**
     * Headline3 text color.
     */
    public static int onboard_sdk_Headline3_TextColor = 2131099932;
    /**
     * Headline4 text color.
     */
    public static int onboard_sdk_Headline4_TextColor = 2131099933;
    /**
     * BodyLead text color.
     */
    public static int onboard_sdk_BodyLead_TextColor = 2131099917;
    /**
     * BodyBig text color.
     */
    public static int onboard_sdk_BodyBig_TextColor = 2131099916;
    /**
     * BodyLongText text color.
     */
    public static int onboard_sdk_BodyLongText_TextColor = 2131099918;
    /**
     * LabelBig text color.
     */
    public static int onboard_sdk_LabelBig_TextColor = 2131099947;
    /**
     * LabelSmall text color.
     */
    public static int onboard_sdk_LabelSmall_TextColor = 2131099948;
    /**
     * InputBig text color.
     */
    public static int onboard_sdk_InputBig_TextColor = 2131099941;
    /**
     * InputSmall text color.
     */
    public static int onboard_sdk_InputSmall_TextColor = 2131099945;
    /**
     * InputSpecial text color.
     */
    public static int onboard_sdk_InputSpecial_TextColor = 2131099946;
    /**
     * ButtonPrimary text color; separate from onboard_sdk_text_colors_button_primary.
     */
    public static int onboard_sdk_ButtonPrimary_TextColor = 2131099920;
    /**
     * ButtonSecondary text color.
     */
    public static int onboard_sdk_ButtonSecondary_TextColor = 2131099921;
    /**
     * ButtonText text color.
     */
    public static int onboard_sdk_ButtonText_TextColor = 2131099922;
    /**
     * BodyQuote text color.
     */
    public static int onboard_sdk_BodyQuote_TextColor = 2131099919;

    /**
     * Exit dialog text colors: general, then title, description and both buttons.
     */
    public static int onboard_sdk_ExitDialog_TextColor = 2131099925;
    /**
     * Exit dialog title color.
     */
    public static int onboard_sdk_ExitDialog_TextColor_Title = 2131099929;
    /**
     * Exit dialog description color.
     */
    public static int onboard_sdk_ExitDialog_TextColor_Description = 2131099926;
    /**
     * Exit dialog positive button color.
     */
    public static int onboard_sdk_ExitDialog_TextColor_PositiveButton = 2131099928;
    /**
     * Exit dialog negative button color.
     */
    public static int onboard_sdk_ExitDialog_TextColor_NegativeButton = 2131099927;

    /**
     * Color for a successful face match.
     */
    public static int onboard_sdk_face_match_success = 2131099988;
    /**
     * Color for a failed face match.
     */
    public static int onboard_sdk_face_match_fail = 2131099987;

    /**
     * Snackbar content text color; font family and weight use the same name in FontRes and
     * IntegerRes.
     */
    public static int onboard_sdk_IncodeSnackbar_Content_TextColor = 2131099940;
    /**
     * Snackbar action text color.
     */
    public static int onboard_sdk_IncodeSnackbar_Action_TextColor = 2131099938;
    /**
     * Snackbar background color.
     */
    public static int onboard_sdk_IncodeSnackbar_Background_Color = 2131099939;

    /**
     * Overlay color over the camera in video selfie.
     */
    public static int onboard_sdk_video_selfie_camera_overlay = 2131100004;
}
