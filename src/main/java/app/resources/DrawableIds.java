/*
 * Holds 420 public static int fields that give each drawable name a fixed number, with no methods
 * and no instance state. Callers read a field by its name, e.g. DrawableIds.metamap_ic_close. The
 * values fall into two runs of consecutive numbers, and within each run the fields are in ASCII
 * order of their names. No two fields share a value. None of the fields is final, so they are
 * shared, writable state for every class that can see this one.
 */
package app.resources;

/**
 * The class is abstract and every member is static, so it is used only through the class name and
 * never through an instance. Its field initializers run once, during class initialization, which
 * the first read or write of any of these fields triggers. The Java memory model makes the values
 * set during initialization visible to every thread that later uses the class. A value assigned
 * afterwards has no volatile or lock behind it, so other threads get no such ordering guarantee
 * for it.
 */
public abstract class DrawableIds {
    /**
     * The first run starts here and rises by exactly one per field, in declaration order. A
     * field's value is therefore this base plus its position counted from zero. For example,
     * metamap_bg_et_type_text is fifth, so it gets 2131231121 + 4 = 2131231125. Keep that
     * arithmetic in step with any edit inside the run.
     */
    public static int metamap_bg_et_cpf_error = 2131231121;
    public static int metamap_bg_et_cpf_normal = 2131231122;
    public static int metamap_bg_et_type_phone = 2131231123;
    public static int metamap_bg_et_type_phone_error = 2131231124;
    /**
     * The fields lack final, so they are not constant variables. They cannot be used as switch
     * case labels or as annotation element values, and javac does not copy their values into the
     * classes that read them. Every read fetches the current value at run time. So an assignment
     * to one of these fields anywhere in the program changes what all later readers see.
     */
    public static int metamap_bg_et_type_text = 2131231125;
    public static int metamap_bg_et_type_text_disabled = 2131231126;
    public static int metamap_bg_et_type_text_enabled = 2131231127;
    public static int metamap_bg_et_type_text_error = 2131231128;
    public static int metamap_bg_et_type_text_focus = 2131231129;
    public static int metamap_bg_green_corner_large = 2131231130;
    public static int metamap_bg_language_item = 2131231131;
    public static int metamap_bg_language_item_selected = 2131231132;
    public static int metamap_bg_language_item_selector = 2131231133;
    public static int metamap_bg_new_main_button = 2131231134;
    public static int metamap_bg_new_main_button_disabled = 2131231135;
    public static int metamap_bg_new_main_button_selector = 2131231136;
    public static int metamap_bg_new_select_country_spinner = 2131231137;
    public static int metamap_bg_no_connection = 2131231138;
    public static int metamap_bg_por_hint = 2131231139;
    public static int metamap_bg_por_validity_date_hint = 2131231140;
    public static int metamap_bg_rounded_dialog = 2131231141;
    public static int metamap_bg_server_error = 2131231142;
    public static int metamap_capsule_shape_drawable = 2131231143;
    public static int metamap_check_box = 2131231144;
    public static int metamap_country_pick_border = 2131231145;
    public static int metamap_default_dot = 2131231146;
    public static int metamap_document_occlude = 2131231147;
    public static int metamap_document_revision_incorrect_country = 2131231148;
    public static int metamap_document_revision_incorrect_document = 2131231149;
    public static int metamap_document_revision_incorrect_documenttype = 2131231150;
    /**
     * Within a run, every number between the first and the last value is already taken. A new name
     * that sorts in the middle has no free value nearby. Giving it one from outside the run would
     * break the rule that value order matches name order, and giving it one inside the run would
     * duplicate an existing value.
     */
    public static int metamap_duplicate_image_uploaded = 2131231151;
    public static int metamap_esign_border = 2131231152;
    public static int metamap_ic_action_video_kyc_verification_step = 2131231153;
    public static int metamap_ic_arrow_bottom = 2131231154;
    public static int metamap_ic_attachfileicon = 2131231155;
    public static int metamap_ic_back = 2131231156;
    public static int metamap_ic_bg_br_dl_borders = 2131231157;
    public static int metamap_ic_biometric_selfie = 2131231158;
    public static int metamap_ic_biometric_selfie_voice = 2131231159;
    public static int metamap_ic_biometric_video = 2131231160;
    public static int metamap_ic_br_driving_licence = 2131231161;
    public static int metamap_ic_camera = 2131231162;
    public static int metamap_ic_camera_access_denied = 2131231163;
    public static int metamap_ic_camera_record = 2131231164;
    public static int metamap_ic_capture = 2131231165;
    public static int metamap_ic_cb_state_check = 2131231166;
    public static int metamap_ic_cb_state_uncheck = 2131231167;
    public static int metamap_ic_check = 2131231168;
    public static int metamap_ic_close = 2131231169;
    public static int metamap_ic_country_mismatch = 2131231170;
    public static int metamap_ic_country_restricted = 2131231171;
    public static int metamap_ic_custom_doc_square = 2131231172;
    public static int metamap_ic_disk_space = 2131231173;
    public static int metamap_ic_dl_br_camera = 2131231174;
    public static int metamap_ic_dl_camera = 2131231175;
    public static int metamap_ic_dl_camera_back = 2131231176;
    public static int metamap_ic_doc = 2131231177;
    public static int metamap_ic_doc_no_text_error = 2131231178;
    public static int metamap_ic_document_blurry_error = 2131231179;
    public static int metamap_ic_document_icon = 2131231180;
    public static int metamap_ic_driving_licence_square = 2131231181;
    public static int metamap_ic_driving_license_back = 2131231182;
    public static int metamap_ic_earth = 2131231183;
    public static int metamap_ic_email_verification_step = 2131231184;
    public static int metamap_ic_error_other = 2131231185;
    public static int metamap_ic_esign = 2131231186;
    public static int metamap_ic_exit = 2131231187;
    public static int metamap_ic_finish = 2131231188;
    public static int metamap_ic_flag_brazil = 2131231189;
    public static int metamap_ic_flag_earth = 2131231190;
    public static int metamap_ic_flag_england = 2131231191;
    public static int metamap_ic_flag_france = 2131231192;
    public static int metamap_ic_flag_germany = 2131231193;
    public static int metamap_ic_flag_italy = 2131231194;
    public static int metamap_ic_flag_poland = 2131231195;
    /**
     * A worked check inside the first run: metamap_ic_flag_portugal is 75 places after the first
     * field, so 2131231121 + 75 = 2131231196, which matches its initializer. The same count from
     * the run's start lets any entry be checked without reading its neighbours.
     */
    public static int metamap_ic_flag_portugal = 2131231196;
    public static int metamap_ic_flag_russia = 2131231197;
    public static int metamap_ic_flag_spain = 2131231198;
    public static int metamap_ic_flag_thailand = 2131231199;
    public static int metamap_ic_flag_turkey = 2131231200;
    public static int metamap_ic_gallery = 2131231201;
    public static int metamap_ic_incorrect_document = 2131231202;
    public static int metamap_ic_info = 2131231203;
    public static int metamap_ic_large_file_error = 2131231204;
    public static int metamap_ic_liveness_confirm_hint = 2131231205;
    public static int metamap_ic_liveness_record_hint = 2131231206;
    public static int metamap_ic_liveness_stop_record_hint = 2131231207;
    public static int metamap_ic_location_disabled = 2131231208;
    public static int metamap_ic_location_enabled = 2131231209;
    public static int metamap_ic_location_fetch = 2131231210;
    public static int metamap_ic_location_verification_step = 2131231211;
    public static int metamap_ic_microphone_access_denied = 2131231212;
    public static int metamap_ic_mrz_error = 2131231213;
    public static int metamap_ic_national_id_back = 2131231214;
    public static int metamap_ic_national_id_front = 2131231215;
    public static int metamap_ic_national_id_square = 2131231216;
    public static int metamap_ic_noface_doc_error = 2131231217;
    public static int metamap_ic_noface_selfie_error = 2131231218;
    public static int metamap_ic_passport = 2131231219;
    public static int metamap_ic_passport_camera = 2131231220;
    public static int metamap_ic_passport_square = 2131231221;
    public static int metamap_ic_phone = 2131231222;
    public static int metamap_ic_physical_doc_error = 2131231223;
    public static int metamap_ic_por_camera = 2131231224;
    public static int metamap_ic_por_square = 2131231225;
    public static int metamap_ic_proof_noborder = 2131231226;
    public static int metamap_ic_rec_liveness = 2131231227;
    public static int metamap_ic_record = 2131231228;
    /**
     * Field names are matched by exact spelling when a calling class is linked, so names such as
     * this one must stay exactly as written. A class compiled against a renamed or removed field
     * fails with NoSuchFieldError when it first touches it. Renaming a field therefore means
     * recompiling every class that refers to it.
     */
    public static int metamap_ic_red_rectangel = 2131231229;
    public static int metamap_ic_red_rectangel_disable = 2131231230;
    public static int metamap_ic_req_docs_index_bg = 2131231231;
    public static int metamap_ic_retry_liveness = 2131231232;
    public static int metamap_ic_rotate_camera = 2131231233;
    public static int metamap_ic_same_side = 2131231234;
    public static int metamap_ic_search = 2131231235;
    public static int metamap_ic_selfie = 2131231236;
    public static int metamap_ic_selfie_mask_error = 2131231237;
    public static int metamap_ic_selfie_multiple_faces_error = 2131231238;
    public static int metamap_ic_selfie_validation_error = 2131231239;
    public static int metamap_ic_shieldcheck = 2131231240;
    public static int metamap_ic_timeout_error = 2131231241;
    public static int metamap_ic_video_camera = 2131231242;
    /**
     * This name and its two numbered siblings below differ only in the trailing digit, and they
     * sort in digit order. Their values are consecutive in that same order.
     */
    public static int metamap_ic_videokyc_rationale_essage_1 = 2131231243;
    public static int metamap_ic_videokyc_rationale_essage_2 = 2131231244;
    public static int metamap_ic_videokyc_rationale_essage_3 = 2131231245;
    public static int metamap_ic_voice_liveness_hint = 2131231246;
    public static int metamap_ic_vpn_detected = 2131231247;
    public static int metamap_location_fetch_bg_rounded_dialog = 2131231248;
    public static int metamap_logo_dark_text_vector = 2131231249;
    public static int metamap_logo_light_text_vector = 2131231250;
    public static int metamap_logo_metamap = 2131231251;
    public static int metamap_record_video_message_screen_gradient = 2131231252;
    public static int metamap_retake_icon_new = 2131231253;
    public static int metamap_selected_dot = 2131231254;
    public static int metamap_signature_rationale = 2131231255;
    public static int metamap_tab_selector = 2131231256;
    public static int metamap_transparent_padding_drawable = 2131231257;
    public static int metamap_tryagain_couple_of_min = 2131231258;
    public static int metamap_tryagain_few_hour = 2131231259;
    /**
     * This is the last field of the first run, which holds 2131231260 − 2131231121 + 1 = 140
     * fields. The next field jumps to 2131231285. That leaves the 24 values from 2131231261 to
     * 2131231284 unused by either run.
     */
    public static int metamap_video_record_play_pause_selector = 2131231260;
    /**
     * The second run starts here and also rises by one per field. Its first names begin with
     * capital letters because ASCII puts uppercase before lowercase. ButtonPrimaryAlt_Background
     * comes before ButtonPrimary_Background because 'A' (65) is lower than '_' (95). Likewise,
     * ButtonText_Background, the last capitalised name, sorts ahead of active_video_recording.
     */
    public static int onboard_sdk_ButtonPrimaryAlt_Background = 2131231285;
    public static int onboard_sdk_ButtonPrimary_Background = 2131231286;
    public static int onboard_sdk_ButtonSecondary_Background = 2131231287;
    public static int onboard_sdk_ButtonText_Background = 2131231288;
    public static int onboard_sdk_InputEditTextError_Background = 2131231289;
    public static int onboard_sdk_InputEditText_Background = 2131231290;
    public static int onboard_sdk_ProgressBar_ProgressDrawable = 2131231291;
    public static int onboard_sdk_active_video_recording = 2131231292;
    public static int onboard_sdk_aes_ic_fail = 2131231293;
    public static int onboard_sdk_aes_ic_files = 2131231294;
    public static int onboard_sdk_aes_ic_success = 2131231295;
    public static int onboard_sdk_animation_dot = 2131231296;
    public static int onboard_sdk_arrow_right = 2131231297;
    public static int onboard_sdk_avatar_status_failed = 2131231298;
    public static int onboard_sdk_avatar_status_passed = 2131231299;
    /**
     * Sorting goes character by character, so a name that is a prefix of another comes first. This
     * field is one less than onboard_sdk_back_id_transparent below it, which extends the same
     * name.
     */
    public static int onboard_sdk_back = 2131231300;
    public static int onboard_sdk_back_id_transparent = 2131231301;
    public static int onboard_sdk_background_capture_error_item = 2131231302;
    public static int onboard_sdk_balloon_user_already_exists = 2131231303;
    public static int onboard_sdk_base_gray_circle = 2131231304;
    public static int onboard_sdk_bg_border_fail = 2131231305;
    public static int onboard_sdk_bg_border_item_number = 2131231306;
    public static int onboard_sdk_bg_border_light = 2131231307;
    public static int onboard_sdk_bg_border_referred = 2131231308;
    public static int onboard_sdk_bg_border_success = 2131231309;
    public static int onboard_sdk_bg_circle_hang_up = 2131231310;
    public static int onboard_sdk_bg_circle_hang_up_default = 2131231311;
    public static int onboard_sdk_bg_circle_hang_up_pressed = 2131231312;
    public static int onboard_sdk_bg_circle_light = 2131231313;
    public static int onboard_sdk_bg_circle_mute = 2131231314;
    public static int onboard_sdk_bg_circle_mute_default = 2131231315;
    public static int onboard_sdk_bg_circle_mute_muted = 2131231316;
    public static int onboard_sdk_bg_circle_mute_pressed = 2131231317;
    public static int onboard_sdk_bg_edit_text_default = 2131231318;
    public static int onboard_sdk_bg_edit_text_error = 2131231319;
    public static int onboard_sdk_bg_new_chat_message_indicator = 2131231320;
    public static int onboard_sdk_bg_otp = 2131231321;
    public static int onboard_sdk_bg_rounded_black_transparent = 2131231322;
    public static int onboard_sdk_bg_rounded_dark = 2131231323;
    public static int onboard_sdk_bg_rounded_destructive = 2131231324;
    public static int onboard_sdk_bg_rounded_light = 2131231325;
    public static int onboard_sdk_bg_rounded_light_gray = 2131231326;
    public static int onboard_sdk_bg_rounded_shape_big = 2131231327;
    public static int onboard_sdk_bg_tap_to_answer_layout = 2131231328;
    public static int onboard_sdk_black_circle = 2131231329;
    public static int onboard_sdk_border_eky_form = 2131231330;
    public static int onboard_sdk_border_signature = 2131231331;
    public static int onboard_sdk_btn_dropdown_arrow = 2131231332;
    public static int onboard_sdk_btn_mute = 2131231333;
    public static int onboard_sdk_btn_primary = 2131231334;
    public static int onboard_sdk_btn_primary_alt = 2131231335;
    /**
     * The default, disabled and pressed names come after their shorter base name, for the same
     * prefix rule. Among themselves they sort alphabetically, not in any state order. A reader
     * that expects a fixed offset between a base field and a state field must check the actual
     * values for each group.
     */
    public static int onboard_sdk_btn_primary_alt_default = 2131231336;
    public static int onboard_sdk_btn_primary_alt_disabled = 2131231337;
    public static int onboard_sdk_btn_primary_alt_pressed = 2131231338;
    public static int onboard_sdk_btn_primary_default = 2131231339;
    public static int onboard_sdk_btn_primary_disabled = 2131231340;
    public static int onboard_sdk_btn_primary_pressed = 2131231341;
    public static int onboard_sdk_btn_secondary = 2131231342;
    public static int onboard_sdk_btn_secondary_default = 2131231343;
    public static int onboard_sdk_btn_secondary_disabled = 2131231344;
    public static int onboard_sdk_btn_secondary_pressed = 2131231345;
    public static int onboard_sdk_btn_shutter = 2131231346;
    public static int onboard_sdk_btn_shutter_default = 2131231347;
    public static int onboard_sdk_btn_shutter_pressed = 2131231348;
    public static int onboard_sdk_btn_shutter_selfie = 2131231349;
    public static int onboard_sdk_btn_shutter_selfie_default = 2131231350;
    public static int onboard_sdk_btn_shutter_selfie_pressed = 2131231351;
    public static int onboard_sdk_camera = 2131231352;
    public static int onboard_sdk_camera_device = 2131231353;
    public static int onboard_sdk_camera_permission_image = 2131231354;
    public static int onboard_sdk_cancel_red = 2131231355;
    public static int onboard_sdk_capture_face = 2131231356;
    public static int onboard_sdk_chat_btn = 2131231357;
    public static int onboard_sdk_chat_online_indicator = 2131231358;
    public static int onboard_sdk_check = 2131231359;
    public static int onboard_sdk_check_white = 2131231360;
    public static int onboard_sdk_checkbox2_empty = 2131231361;
    public static int onboard_sdk_checkbox2_selected = 2131231362;
    public static int onboard_sdk_checkbox2_selector = 2131231363;
    public static int onboard_sdk_checkbox_empty = 2131231364;
    public static int onboard_sdk_checkbox_selected = 2131231365;
    public static int onboard_sdk_checkbox_selector = 2131231366;
    public static int onboard_sdk_checkmark_green = 2131231367;
    public static int onboard_sdk_checkmark_transparent = 2131231368;
    public static int onboard_sdk_close_button = 2131231369;
    public static int onboard_sdk_close_button_inverted = 2131231370;
    public static int onboard_sdk_cloud_checkmark = 2131231371;
    public static int onboard_sdk_countdown = 2131231372;
    public static int onboard_sdk_denied = 2131231373;
    public static int onboard_sdk_detect_borders = 2131231374;
    public static int onboard_sdk_document_address_statement = 2131231375;
    public static int onboard_sdk_document_generic = 2131231376;
    public static int onboard_sdk_document_medical = 2131231377;
    public static int onboard_sdk_document_other_1 = 2131231378;
    public static int onboard_sdk_document_other_2 = 2131231379;
    public static int onboard_sdk_document_other_3 = 2131231380;
    public static int onboard_sdk_document_payment_proof = 2131231381;
    public static int onboard_sdk_document_preview_generic = 2131231382;
    public static int onboard_sdk_document_scan_help_common_issue_1 = 2131231383;
    public static int onboard_sdk_document_scan_help_common_issue_2 = 2131231384;
    public static int onboard_sdk_document_scan_help_common_issue_3 = 2131231385;
    public static int onboard_sdk_document_scan_help_common_issue_4 = 2131231386;
    public static int onboard_sdk_document_scan_overlay = 2131231387;
    public static int onboard_sdk_documents_identity_card = 2131231388;
    public static int onboard_sdk_documents_passport = 2131231389;
    /**
     * A worked check inside the second run: onboard_sdk_fail_borders is 105 places after the run's
     * first field, so 2131231285 + 105 = 2131231390, as written.
     */
    public static int onboard_sdk_fail_borders = 2131231390;
    public static int onboard_sdk_flag_canada = 2131231391;
    public static int onboard_sdk_flag_global = 2131231392;
    public static int onboard_sdk_flag_mexico = 2131231393;
    public static int onboard_sdk_flag_usa = 2131231394;
    public static int onboard_sdk_frame = 2131231395;
    public static int onboard_sdk_get_ready_borders = 2131231396;
    public static int onboard_sdk_glasses = 2131231397;
    public static int onboard_sdk_hand_id_v2 = 2131231398;
    public static int onboard_sdk_hand_idcard = 2131231399;
    public static int onboard_sdk_hand_passport = 2131231400;
    public static int onboard_sdk_ic_audio_disabled = 2131231401;
    public static int onboard_sdk_ic_audio_enabled = 2131231402;
    public static int onboard_sdk_ic_back_id = 2131231403;
    public static int onboard_sdk_ic_browse_file = 2131231404;
    public static int onboard_sdk_ic_calendar = 2131231405;
    public static int onboard_sdk_ic_camera_rotate = 2131231406;
    public static int onboard_sdk_ic_capture_error = 2131231407;
    public static int onboard_sdk_ic_capture_success = 2131231408;
    public static int onboard_sdk_ic_conference_interviewer_connected = 2131231409;
    public static int onboard_sdk_ic_drop_down = 2131231410;
    public static int onboard_sdk_ic_face_capture = 2131231411;
    public static int onboard_sdk_ic_fail = 2131231412;
    public static int onboard_sdk_ic_failure = 2131231413;
    public static int onboard_sdk_ic_front_id = 2131231414;
    public static int onboard_sdk_ic_front_id_transparent = 2131231415;
    public static int onboard_sdk_ic_hang_up = 2131231416;
    public static int onboard_sdk_ic_help = 2131231417;
    public static int onboard_sdk_ic_location_disabled = 2131231418;
    public static int onboard_sdk_ic_location_enabled = 2131231419;
    public static int onboard_sdk_ic_message = 2131231420;
    public static int onboard_sdk_ic_message_transparent = 2131231421;
    public static int onboard_sdk_ic_no_internet_grey = 2131231422;
    public static int onboard_sdk_ic_no_internet_red = 2131231423;
    public static int onboard_sdk_ic_photo_library = 2131231424;
    public static int onboard_sdk_ic_progress = 2131231425;
    public static int onboard_sdk_ic_question_no_border = 2131231426;
    public static int onboard_sdk_ic_question_no_border_white = 2131231427;
    public static int onboard_sdk_ic_questions = 2131231428;
    public static int onboard_sdk_ic_questions_transparent = 2131231429;
    public static int onboard_sdk_ic_selfie_scan = 2131231430;
    public static int onboard_sdk_ic_success = 2131231431;
    public static int onboard_sdk_ic_take_photo = 2131231432;
    public static int onboard_sdk_ic_tap_to_speak = 2131231433;
    public static int onboard_sdk_ic_user_already_exists = 2131231434;
    public static int onboard_sdk_ic_user_permission_checkmark = 2131231435;
    public static int onboard_sdk_ic_user_permission_checkmark_transparent = 2131231436;
    public static int onboard_sdk_ic_x = 2131231437;
    public static int onboard_sdk_id_back_transparent = 2131231438;
    public static int onboard_sdk_id_capture_help_align = 2131231439;
    /**
     * Another check deeper in the run: onboard_sdk_id_capture_help_blur is 155 places after the
     * start, so 2131231285 + 155 = 2131231440. The help_* names sort before the hint_* names
     * because 'e' comes before 'i'.
     */
    public static int onboard_sdk_id_capture_help_blur = 2131231440;
    public static int onboard_sdk_id_capture_help_dark = 2131231441;
    public static int onboard_sdk_id_capture_help_glare = 2131231442;
    public static int onboard_sdk_id_capture_hint_align = 2131231443;
    public static int onboard_sdk_id_capture_hint_blur = 2131231444;
    public static int onboard_sdk_id_capture_hint_front = 2131231445;
    public static int onboard_sdk_id_capture_hint_glare = 2131231446;
    public static int onboard_sdk_id_capture_hint_id = 2131231447;
    public static int onboard_sdk_id_capture_hint_id_back = 2131231448;
    public static int onboard_sdk_id_capture_hint_id_back_vertical = 2131231449;
    public static int onboard_sdk_id_capture_hint_id_vertical = 2131231450;
    public static int onboard_sdk_id_capture_hint_passport = 2131231451;
    public static int onboard_sdk_id_capture_hint_passport_vertical = 2131231452;
    public static int onboard_sdk_id_capture_hint_show_id = 2131231453;
    public static int onboard_sdk_id_capture_overlay_hand = 2131231454;
    public static int onboard_sdk_id_capture_overlay_id_back = 2131231455;
    public static int onboard_sdk_id_capture_overlay_id_front = 2131231456;
    public static int onboard_sdk_id_capture_overlay_passport = 2131231457;
    public static int onboard_sdk_id_card_rotation_arrows = 2131231458;
    public static int onboard_sdk_id_front_overlay = 2131231459;
    public static int onboard_sdk_id_scan_failed = 2131231460;
    public static int onboard_sdk_id_scan_help_common_issue_1 = 2131231461;
    public static int onboard_sdk_id_scan_help_common_issue_2 = 2131231462;
    public static int onboard_sdk_id_scan_help_common_issue_3 = 2131231463;
    public static int onboard_sdk_id_scan_ic_id = 2131231464;
    public static int onboard_sdk_id_scan_ic_passport = 2131231465;
    public static int onboard_sdk_id_verification_referred = 2131231466;
    public static int onboard_sdk_incode_logo = 2131231467;
    public static int onboard_sdk_ine_error = 2131231468;
    public static int onboard_sdk_ine_error_small = 2131231469;
    public static int onboard_sdk_info_error = 2131231470;
    public static int onboard_sdk_info_fill_rectangle_with_id = 2131231471;
    public static int onboard_sdk_info_fill_rectangle_with_passport = 2131231472;
    public static int onboard_sdk_info_hold_still = 2131231473;
    public static int onboard_sdk_info_show_back = 2131231474;
    public static int onboard_sdk_info_show_front = 2131231475;
    public static int onboard_sdk_info_show_passport = 2131231476;
    public static int onboard_sdk_info_success = 2131231477;
    public static int onboard_sdk_interviewer_avatar = 2131231478;
    public static int onboard_sdk_intro_data_protection = 2131231479;
    public static int onboard_sdk_is_success_oval = 2131231480;
    public static int onboard_sdk_location_permission_image = 2131231481;
    public static int onboard_sdk_logo = 2131231482;
    public static int onboard_sdk_logo_government_plus_incode = 2131231483;
    public static int onboard_sdk_logo_top = 2131231484;
    public static int onboard_sdk_mask = 2131231485;
    public static int onboard_sdk_microphone_permission_image = 2131231486;
    public static int onboard_sdk_passport_overlay = 2131231487;
    public static int onboard_sdk_placeholder_face = 2131231488;
    public static int onboard_sdk_placeholder_id_back = 2131231489;
    public static int onboard_sdk_placeholder_id_front = 2131231490;
    public static int onboard_sdk_placeholder_ine = 2131231491;
    public static int onboard_sdk_privacy_logo = 2131231492;
    public static int onboard_sdk_progress_bar_black = 2131231493;
    /**
     * The two progress-bar names here differ only by the trailing _drawable. The shorter one sorts
     * first and gets the lower value, 2131231494 against 2131231495.
     */
    public static int onboard_sdk_progress_bar_indeterminate_video_selfie_processing = 2131231494;
    public static int onboard_sdk_progress_bar_indeterminate_video_selfie_processing_drawable = 2131231495;
    public static int onboard_sdk_progress_bar_round = 2131231496;
    public static int onboard_sdk_qr_code_overlay_black = 2131231497;
    public static int onboard_sdk_qr_code_overlay_white = 2131231498;
    public static int onboard_sdk_qr_scan_help_common_issue_1 = 2131231499;
    public static int onboard_sdk_qr_scan_help_common_issue_2 = 2131231500;
    public static int onboard_sdk_qr_scan_help_common_issue_3 = 2131231501;
    public static int onboard_sdk_qr_scan_help_common_issue_4 = 2131231502;
    public static int onboard_sdk_qr_scan_window_overlay = 2131231503;
    public static int onboard_sdk_question_mark = 2131231504;
    public static int onboard_sdk_results_status_fail = 2131231505;
    public static int onboard_sdk_results_status_ok = 2131231506;
    public static int onboard_sdk_results_status_unknown = 2131231507;
    public static int onboard_sdk_results_status_warn = 2131231508;
    public static int onboard_sdk_round_border_white = 2131231509;
    public static int onboard_sdk_round_rect_id_scan_manual_capture_bubble = 2131231510;
    public static int onboard_sdk_round_rect_light = 2131231511;
    public static int onboard_sdk_round_rect_light_dark_border = 2131231512;
    public static int onboard_sdk_round_rect_white = 2131231513;
    public static int onboard_sdk_selfie_logo_top = 2131231514;
    public static int onboard_sdk_selfie_result_balloon = 2131231515;
    public static int onboard_sdk_selfie_scan_camera_outline_default = 2131231516;
    public static int onboard_sdk_selfie_scan_camera_outline_fail = 2131231517;
    public static int onboard_sdk_selfie_scan_camera_outline_fail_continue = 2131231518;
    public static int onboard_sdk_selfie_scan_transparent = 2131231519;
    public static int onboard_sdk_selfie_silhouette = 2131231520;
    public static int onboard_sdk_settings_icon = 2131231521;
    public static int onboard_sdk_shadow_bottom = 2131231522;
    public static int onboard_sdk_shadow_top = 2131231523;
    public static int onboard_sdk_snackbar_icon_warn = 2131231524;
    public static int onboard_sdk_spinner = 2131231525;
    public static int onboard_sdk_static_switch_toggle = 2131231526;
    public static int onboard_sdk_success_borders = 2131231527;
    public static int onboard_sdk_tab_facial_recognition = 2131231528;
    public static int onboard_sdk_tab_id_verification = 2131231529;
    public static int onboard_sdk_tab_ine_validation = 2131231530;
    public static int onboard_sdk_tab_liveness_check = 2131231531;
    public static int onboard_sdk_tutorial_document_scan = 2131231532;
    public static int onboard_sdk_tutorial_front_2 = 2131231533;
    public static int onboard_sdk_tutorial_front_3 = 2131231534;
    public static int onboard_sdk_tutorial_front_4 = 2131231535;
    public static int onboard_sdk_tutorial_passport_2 = 2131231536;
    public static int onboard_sdk_tutorial_passport_3 = 2131231537;
    public static int onboard_sdk_tutorial_passport_4 = 2131231538;
    public static int onboard_sdk_video_selfie_b_audio_permission_dialog = 2131231539;
    public static int onboard_sdk_video_selfie_b_camera_outline_default = 2131231540;
    public static int onboard_sdk_video_selfie_b_camera_outline_fail = 2131231541;
    public static int onboard_sdk_video_selfie_b_camera_outline_fail_continue = 2131231542;
    public static int onboard_sdk_video_selfie_b_screen_recording_permission_dialog = 2131231543;
    public static int onboard_sdk_video_selfie_b_success_borders = 2131231544;
    public static int onboard_sdk_video_selfie_id_placeholder = 2131231545;
    public static int onboard_sdk_video_selfie_id_placeholder_error = 2131231546;
    public static int onboard_sdk_video_selfie_id_placeholder_processing = 2131231547;
    public static int onboard_sdk_video_selfie_id_placeholder_processing_dashed_line = 2131231548;
    public static int onboard_sdk_video_selfie_id_placeholder_success = 2131231549;
    public static int onboard_sdk_video_selfie_logo_top = 2131231550;
    public static int onboard_sdk_video_selfie_progress_bar = 2131231551;
    public static int onboard_sdk_video_selfie_progress_bar_green = 2131231552;
    public static int onboard_sdk_video_selfie_progress_bar_red = 2131231553;
    public static int onboard_sdk_video_selfie_tip = 2131231554;
    public static int onboard_sdk_voice_consent_face_match = 2131231555;
    public static int onboard_sdk_warn = 2131231556;
    public static int onboard_sdk_warn_dark = 2131231557;
    public static int onboard_sdk_warn_glare = 2131231558;
    public static int onboard_sdk_warn_out_of_focus = 2131231559;
    public static int onboard_sdk_warn_show_back = 2131231560;
    public static int onboard_sdk_warn_show_front = 2131231561;
    public static int onboard_sdk_white_circle = 2131231562;
    public static int onboard_sdk_x_white = 2131231563;
    /**
     * This prefix, onboardk_sdk, sorts after every onboard_sdk name because 'k' (107) is higher
     * than '_' (95), so it closes the second run. That run holds 2131231564 − 2131231285 + 1 = 280
     * fields. Together with the first run's 140, that gives 420. Every value is positive and well
     * inside the int range, with 2147483647 − 2131231564 = 16252083 values left above this last
     * one.
     */
    public static int onboardk_sdk_oval_frame_dashed_outline = 2131231564;
}
