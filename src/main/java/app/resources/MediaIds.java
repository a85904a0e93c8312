/*
 * Gives each media asset name a fixed int through public static fields that are not final, so
 * values are read at run time and cannot serve as switch case labels. Values follow ASCII name
 * order. The first field is 2131820544, and the rest rise by one from 2131820546 to 2131820568, so
 * 2131820545 belongs to no field here.
 */
package app.resources;

public abstract class MediaIds {
    public static int bf_attrib_31b8f9d92fb345c2b4bbdd222792562c_0 = 2131820544;
    /**
     * Start of the consecutive run. 2131820568 minus 2131820546 is 22, so the 23 fields from here
     * to the end cover every value in between.
     */
    public static int ic_liveness = 2131820546;
    public static int id_segmentation_v1_0_2_f16 = 2131820547;
    public static int onboard_sdk_country_list_iso2 = 2131820548;
    public static int onboard_sdk_id_backdevicelottie = 2131820549;
    public static int onboard_sdk_id_capture_align = 2131820550;
    public static int onboard_sdk_id_capture_blur = 2131820551;
    public static int onboard_sdk_id_capture_flip = 2131820552;
    public static int onboard_sdk_id_capture_glare = 2131820553;
    public static int onboard_sdk_id_capture_laser_id = 2131820554;
    public static int onboard_sdk_id_capture_laser_id_vertical = 2131820555;
    public static int onboard_sdk_id_capture_laser_passport = 2131820556;
    public static int onboard_sdk_id_capture_laser_passport_vertical = 2131820557;
    public static int onboard_sdk_id_capture_too_dark = 2131820558;
    public static int onboard_sdk_id_capture_tutorial_id = 2131820559;
    public static int onboard_sdk_id_capture_tutorial_passport = 2131820560;
    public static int onboard_sdk_lottie_id_processing = 2131820561;
    public static int onboard_sdk_lottie_tutorial_id_back = 2131820562;
    public static int onboard_sdk_lottie_tutorial_id_front = 2131820563;
    public static int onboard_sdk_lottie_tutorial_passport = 2131820564;
    public static int onboard_sdk_lottie_tutorial_qr_scan = 2131820565;
    public static int onboard_sdk_lottie_tutorial_selfie = 2131820566;
    public static int onboard_sdk_permission_circle_here = 2131820567;
    public static int selfie_facedetector_bf_3x3_angles = 2131820568;
}
