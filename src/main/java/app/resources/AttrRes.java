package app.resources;

/**
 * Contains references to custom attributes used by the SDK.
 * These attributes can be used to customize various UI components through XML.
 */
public abstract class AttrRes {
    /**
     * Attribute for customizing pen color in drawing views.
     */
    public static int penColor = 2130969439;
    /**
     * Attribute for customizing pen size in drawing views.
     */
    public static int penSize = 2130969440;
    /**
     * Attribute for customizing symbol background color in input fields.
     */
    public static int symbol_background_color = 2130969657;
    /**
     * Attribute for customizing symbol border color in input fields.
     */
    public static int symbol_border_color = 2130969658;
    /**
     * Attribute for customizing symbol border corner radius in input fields.
     */
    public static int symbol_border_corner_radius = 2130969659;
    /**
     * Attribute for customizing symbol border width in input fields.
     */
    public static int symbol_border_width = 2130969660;
    /**
     * Attribute for customizing symbol error color in input fields.
     */
    public static int symbol_error_color = 2130969661;
    /**
     * Attribute for customizing symbol focus border color in input fields.
     */
    public static int symbol_focus_border_color = 2130969662;
    /**
     * Attribute for customizing symbol font family in input fields.
     */
    public static int symbol_font_family = 2130969663;
    /**
     * Attribute for customizing symbol height in input fields.
     */
    public static int symbol_height = 2130969664;
    /**
     * Attribute for customizing symbol text color in input fields.
     */
    public static int symbol_text_color = 2130969665;
    /**
     * Attribute for customizing symbol text size in input fields.
     */
    public static int symbol_text_size = 2130969666;
    /**
     * Attribute for customizing symbol width in input fields.
     */
    public static int symbol_width = 2130969667;
    /**
     * Attribute for customizing spacing between symbols in input fields.
     */
    public static int symbols_spacing = 2130969668;
    /**
     * Attribute for customizing enable signature.
     */
    public static int enableSignature = 2130968952;
    /**
     * Attribute for customizing show corner.
     */
    public static int showCorner = 2130969577;
    /**
     * Attribute for customizing indicator color.
     */
    public static int indicatorColor = 2130969090;
    /**
     * Attribute for customizing track color.
     */
    public static int trackColor = 2130969792;
    /**
     * Attribute for customizing color.
     */
    public static int color = 2130968797;
    /**
     * Attribute for customizing int defining whether this cell should provide a top divider.
     */
    public static int hasTopDivider = 2130969047;
    /**
     * Attribute for customizing int defining whether this cell should provide a bottom divider.
     */
    public static int hasBottomDivider = 2130969046;
    /**
     * Attribute for customizing string id representing the text hint of the cell.
     */
    public static int hintText = 2130969061;
    /**
     * Attribute for customizing icon drawable id representing the image hint of the cell.
     */
    public static int hintIcon = 2130969060;

    /**
     * Styleable attribute IDs grouped by the onboard_sdk_ prefix; values are resource IDs, not
     * dimensions, so never use them as sizes.
     */
    public static int onboard_sdk_circleReference = 2130969376;
    public static int onboard_sdk_currentCircleDiameter = 2130969377;
    public static int onboard_sdk_circleDiameter = 2130969375;

    /**
     * Attribute for customizing otp.
     */
    public static int onboard_sdk_otp = 2130969387;

    /**
     * Attribute for customizing pass code length.
     */
    public static int pass_code_length = 2130969431;

    /**
     * Attribute for background color.
     */
    public static int backgroundColor = 2130968651;

    /**
     * Attribute for text color.
     */
    public static int textColor = 2130969731;

    /**
     * Unprefixed attribute name, kept apart from the onboard_sdk_ variant below; both IDs are
     * distinct and are not interchangeable.
     */
    public static int text = 2130969702;

    /**
     * Prefixed counterparts of backgroundColor and textColor; a view reading one will not pick up
     * a value set under the other.
     */
    public static int onboard_sdk_backgroundColor = 2130969358;
    public static int onboard_sdk_textColor = 2130969412;

    /**
     * Default box background for OTP input cells, used when no state-specific drawable applies.
     */
    public static int onboard_sdk_otp_box_background = 2130969388;

    /**
     * Box background while the cell is the active one.
     */
    public static int onboard_sdk_otp_box_background_active = 2130969389;

    /**
     * Box background for cells that are not active.
     */
    public static int onboard_sdk_otp_box_background_inactive = 2130969391;

    /**
     * Box background shown when the OTP entry is in an error state.
     */
    public static int onboard_sdk_otp_box_background_error = 2130969390;

    /**
     * Box background shown when the OTP entry succeeded.
     */
    public static int onboard_sdk_otp_box_background_success = 2130969392;

    /**
     * Text size for digits drawn in OTP boxes.
     */
    public static int onboard_sdk_otp_text_size = 2130969393;

    /**
     * Typeface applied to OTP box text.
     */
    public static int onboard_sdk_text_typeface = 2130969413;

    /**
     * Margin around the bar drawn under each box; the side-specific entries that follow are
     * separate IDs.
     */
    public static int onboard_sdk_bar_margin = 2130969364;

    /**
     * Left bar margin.
     */
    public static int onboard_sdk_bar_margin_left = 2130969366;

    /**
     * Right bar margin.
     */
    public static int onboard_sdk_bar_margin_right = 2130969367;

    /**
     * Top bar margin.
     */
    public static int onboard_sdk_bar_margin_top = 2130969368;

    /**
     * Bottom bar margin.
     */
    public static int onboard_sdk_bar_margin_bottom = 2130969365;

    /**
     * Height of the bar under each box.
     */
    public static int onboard_sdk_bar_height = 2130969362;

    /**
     * Toggles whether the bar is drawn at all.
     */
    public static int onboard_sdk_bar_enabled = 2130969360;

    /**
     * Bar color for the active box.
     */
    public static int onboard_sdk_bar_active_color = 2130969359;

    /**
     * Bar color for inactive boxes.
     */
    public static int onboard_sdk_bar_inactive_color = 2130969363;

    /**
     * Bar color in the error state.
     */
    public static int onboard_sdk_bar_error_color = 2130969361;

    /**
     * Bar color in the success state.
     */
    public static int onboard_sdk_bar_success_color = 2130969369;

    /**
     * Length attribute in the onboard_sdk_ set; kept separate from pass_code_length above.
     */
    public static int onboard_sdk_length = 2130969384;

    /**
     * Name attribute in the onboard_sdk_ set.
     */
    public static int onboard_sdk_name = 2130969386;

    /**
     * Mode attribute in the onboard_sdk_ set.
     */
    public static int onboard_sdk_mode = 2130969385;

    /**
     * Drawable used when OTP text is hidden.
     */
    public static int onboard_sdk_hide_otp_drawable = 2130969381;

    /**
     * Flag for hiding entered OTP text.
     */
    public static int onboard_sdk_hide_otp = 2130969380;

    /**
     * Top box margin; onboard_sdk_box_margin below is a separate ID, not a sum of the sides.
     */
    public static int onboard_sdk_box_margin_top = 2130969374;

    /**
     * Left box margin.
     */
    public static int onboard_sdk_box_margin_left = 2130969372;

    /**
     * Right box margin.
     */
    public static int onboard_sdk_box_margin_right = 2130969373;

    /**
     * Bottom box margin.
     */
    public static int onboard_sdk_box_margin_bottom = 2130969371;

    /**
     * Uniform box margin.
     */
    public static int onboard_sdk_box_margin = 2130969370;

    /**
     * Width attribute in the onboard_sdk_ set.
     */
    public static int onboard_sdk_width = 2130969415;

    /**
     * Height attribute in the onboard_sdk_ set.
     */
    public static int onboard_sdk_height = 2130969379;


    /**
     * Error message text attribute.
     */
    public static int onboard_sdk_error_message = 2130969378;

    /**
     * Title message text attribute.
     */
    public static int onboard_sdk_title_message = 2130969414;

    /**
     * Index attribute in the onboard_sdk_ set.
     */
    public static int onboard_sdk_index = 2130969382;

    /**
     * Error state attribute; cl_state_error further down is a different ID.
     */
    public static int state_error = 2130969625;

    /**
     * Attributes for a shimmer effect, each with its own ID.
     */
    public static int shimmer_auto_start = 2130969549;
    public static int shimmer_angle = 2130969547;
    public static int shimmer_animation_duration = 2130969548;
    public static int shimmer_color = 2130969553;
    public static int shimmer_mask_width = 2130969565;
    public static int shimmer_gradient_center_color_width = 2130969560;
    public static int shimmer_reverse_animation = 2130969569;


    /**
     * Attributes with the onboard_sdk_piv_ prefix, each a distinct ID.
     */
    public static int onboard_sdk_piv_fadeOnIdle = 2130969399;
    public static int onboard_sdk_piv_padding = 2130969403;
    public static int onboard_sdk_piv_radius = 2130969404;
    public static int onboard_sdk_piv_selectedColor = 2130969408;
    public static int onboard_sdk_piv_unselectedColor = 2130969410;
    public static int onboard_sdk_piv_animationType = 2130969395;
    public static int onboard_sdk_piv_count = 2130969397;
    public static int onboard_sdk_piv_orientation = 2130969402;
    public static int onboard_sdk_piv_viewPager = 2130969411;
    public static int onboard_sdk_piv_select = 2130969407;
    public static int onboard_sdk_piv_autoVisibility = 2130969396;
    public static int onboard_sdk_piv_animationDuration = 2130969394;
    public static int onboard_sdk_piv_idleDuration = 2130969400;
    public static int onboard_sdk_piv_dynamicCount = 2130969398;
    public static int onboard_sdk_piv_strokeWidth = 2130969409;
    public static int onboard_sdk_piv_scaleFactor = 2130969406;
    public static int onboard_sdk_piv_interactiveAnimation = 2130969401;
    public static int onboard_sdk_piv_rtl_mode = 2130969405;

    /**
     * Error state attribute separate from state_error.
     */
    public static int cl_state_error = 2130968775;

    /**
     * Optional flag in the onboard_sdk_ set.
     */
    public static int onboard_sdk_is_optional = 2130969383;
    /**
     * Unprefixed primary flag.
     */
    public static int isPrimary = 2130969101;
}
