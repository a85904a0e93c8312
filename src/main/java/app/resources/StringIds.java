/*
 * Two name-ordered int IDs, 2131755009 and 2131755010, read at run time.
 */
package app.resources;

public abstract class StringIds {
    public static int onboard_sdk_captcha_x_seconds_left = 2131755009;
    public static int onboard_sdk_validation_attempts_remaining = 2131755010;
}
