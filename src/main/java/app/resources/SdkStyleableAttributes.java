package app.resources;

import com.telrofen.welcome_sdk.R;

/**
 * Holds the styleables of the SDK custom views: each array lists the attributes a view reads, and
 * each index field is the position of one attribute in its array. Like the other tables the fields
 * are static but not final; their values come from the generated R, since attribute ids are assigned
 * when the resources are built.
 */
public abstract class SdkStyleableAttributes {
    public static int[] onboard_sdk_IncodeButton = R.styleable.onboard_sdk_IncodeButton;
    public static int onboard_sdk_IncodeButton_android_gravity = R.styleable.onboard_sdk_IncodeButton_android_gravity;
    public static int[] onboard_sdk_IncodeEditText = R.styleable.onboard_sdk_IncodeEditText;
    public static int onboard_sdk_IncodeEditText_android_gravity = R.styleable.onboard_sdk_IncodeEditText_android_gravity;
    public static int onboard_sdk_IncodeEditText_android_inputType = R.styleable.onboard_sdk_IncodeEditText_android_inputType;
    public static int[] onboard_sdk_IncodeTextView = R.styleable.onboard_sdk_IncodeTextView;
    public static int onboard_sdk_IncodeTextView_android_gravity = R.styleable.onboard_sdk_IncodeTextView_android_gravity;
    public static int onboard_sdk_IncodeTextView_android_maxLines = R.styleable.onboard_sdk_IncodeTextView_android_maxLines;
    public static int onboard_sdk_IncodeTextView_onboard_sdk_textColor = R.styleable.onboard_sdk_IncodeTextView_onboard_sdk_textColor;
    public static int[] onboard_sdk_OtpTextView = R.styleable.onboard_sdk_OtpTextView;
    public static int onboard_sdk_OtpTextView_android_textColor = R.styleable.onboard_sdk_OtpTextView_android_textColor;
    public static int onboard_sdk_OtpTextView_onboard_sdk_bar_active_color = R.styleable.onboard_sdk_OtpTextView_onboard_sdk_bar_active_color;
    public static int onboard_sdk_OtpTextView_onboard_sdk_bar_enabled = R.styleable.onboard_sdk_OtpTextView_onboard_sdk_bar_enabled;
    public static int onboard_sdk_OtpTextView_onboard_sdk_bar_error_color = R.styleable.onboard_sdk_OtpTextView_onboard_sdk_bar_error_color;
    public static int onboard_sdk_OtpTextView_onboard_sdk_bar_height = R.styleable.onboard_sdk_OtpTextView_onboard_sdk_bar_height;
    public static int onboard_sdk_OtpTextView_onboard_sdk_bar_inactive_color = R.styleable.onboard_sdk_OtpTextView_onboard_sdk_bar_inactive_color;
    public static int onboard_sdk_OtpTextView_onboard_sdk_bar_margin = R.styleable.onboard_sdk_OtpTextView_onboard_sdk_bar_margin;
    public static int onboard_sdk_OtpTextView_onboard_sdk_bar_margin_bottom = R.styleable.onboard_sdk_OtpTextView_onboard_sdk_bar_margin_bottom;
    public static int onboard_sdk_OtpTextView_onboard_sdk_bar_margin_left = R.styleable.onboard_sdk_OtpTextView_onboard_sdk_bar_margin_left;
    public static int onboard_sdk_OtpTextView_onboard_sdk_bar_margin_right = R.styleable.onboard_sdk_OtpTextView_onboard_sdk_bar_margin_right;
    public static int onboard_sdk_OtpTextView_onboard_sdk_bar_margin_top = R.styleable.onboard_sdk_OtpTextView_onboard_sdk_bar_margin_top;
    public static int onboard_sdk_OtpTextView_onboard_sdk_bar_success_color = R.styleable.onboard_sdk_OtpTextView_onboard_sdk_bar_success_color;
    public static int onboard_sdk_OtpTextView_onboard_sdk_hide_otp = R.styleable.onboard_sdk_OtpTextView_onboard_sdk_hide_otp;
    public static int onboard_sdk_OtpTextView_onboard_sdk_hide_otp_drawable = R.styleable.onboard_sdk_OtpTextView_onboard_sdk_hide_otp_drawable;
    public static int onboard_sdk_OtpTextView_onboard_sdk_otp_box_background = R.styleable.onboard_sdk_OtpTextView_onboard_sdk_otp_box_background;
    public static int onboard_sdk_OtpTextView_onboard_sdk_otp_box_background_active = R.styleable.onboard_sdk_OtpTextView_onboard_sdk_otp_box_background_active;
    public static int onboard_sdk_OtpTextView_onboard_sdk_otp_box_background_error = R.styleable.onboard_sdk_OtpTextView_onboard_sdk_otp_box_background_error;
    public static int onboard_sdk_OtpTextView_onboard_sdk_otp_box_background_inactive = R.styleable.onboard_sdk_OtpTextView_onboard_sdk_otp_box_background_inactive;
    public static int onboard_sdk_OtpTextView_onboard_sdk_otp_box_background_success = R.styleable.onboard_sdk_OtpTextView_onboard_sdk_otp_box_background_success;
    public static int onboard_sdk_OtpTextView_onboard_sdk_otp_text_size = R.styleable.onboard_sdk_OtpTextView_onboard_sdk_otp_text_size;
    public static int[] onboard_sdk_PropertyView = R.styleable.onboard_sdk_PropertyView;
    public static int[] onboard_sdk_PropertyViewBold = R.styleable.onboard_sdk_PropertyViewBold;
    public static int onboard_sdk_PropertyViewBold_onboard_sdk_name = R.styleable.onboard_sdk_PropertyViewBold_onboard_sdk_name;
    public static int onboard_sdk_PropertyView_onboard_sdk_index = R.styleable.onboard_sdk_PropertyView_onboard_sdk_index;
    public static int onboard_sdk_PropertyView_onboard_sdk_name = R.styleable.onboard_sdk_PropertyView_onboard_sdk_name;
}
