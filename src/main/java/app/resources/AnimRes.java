package app.resources;

/**
 * Contains definitions for animation resources used by the SDK.
 */
public abstract class AnimRes {
    /**
     * Animation that slides up with overshoot.
     */
    public static int onboard_sdk_slide_up_overshoot = 2130772012;
    /**
     * Animation that slides view in from right edge.
     */
    public static int onboard_sdk_slide_in_right = 2130772009;
    /**
     * Animation that slides view out to the left.
     */
    public static int onboard_sdk_slide_out_left = 2130772010;
    /**
     * Animation that scales view in.
     */
    public static int onboard_sdk_scale_in = 2130772007;
    /**
     * Animation that scales view in and then disappears.
     */
    public static int onboard_sdk_scale_in_and_disappear = 2130772008;
    /**
     * Animation that creates a pop-in effect.
     */
    public static int onboard_sdk_pop_in = 2130772004;
    /**
     * Animation that creates a pop-out effect.
     */
    public static int onboard_sdk_pop_out = 2130772005;
    /**
     * Animation that slides view up.
     */
    public static int onboard_sdk_slide_up = 2130772011;
    /**
     * Animation that rotates view.
     */
    public static int onboard_sdk_rotate = 2130772006;
}
