/*
 * Gives each layout name a fixed int so other code can refer to a layout by number through the
 * class name, for example LayoutIds.metamap_fragment_liveness. Every field is public, static and
 * not final, so callers read the current value at run time, and an assignment anywhere changes it
 * for every later reader. Names are in ASCII order and values rise by exactly one per field in
 * that same order, in two runs: 2131558477 to 2131558553, then 2131558598 to 2131558696. No two
 * fields share a value, so an int maps back to at most one name here.
 */
package app.resources;

/**
 * Abstract with only static fields, so no instance is needed to read a value. Because the fields
 * are not compile-time constants, they cannot be used as case labels in a switch; picking a layout
 * from an int needs an if-else chain or a map keyed on the value.
 */
public abstract class LayoutIds {
    /**
     * First value of the lower run. 2131558553 minus 2131558477 is 76, so the run holds 77 values,
     * one per field from here down to the toolbar widget entry. Callers should always name the
     * field rather than copy the literal, since value order is tied to name order.
     */
    public static int metamap_activity_verification = 2131558477;
    public static int metamap_alert_dialog = 2131558478;
    /**
     * 2131558478 and 2131558479 sit side by side only because of sort order. Deriving this value
     * by adding one to the field above would break as soon as a name sorts between them.
     */
    public static int metamap_alert_dialog_gps_needed = 2131558479;
    public static int metamap_cpf_edit_text = 2131558480;
    public static int metamap_error_layout = 2131558481;
    public static int metamap_fragment_attempts_exhausted = 2131558482;
    public static int metamap_fragment_base_error = 2131558483;
    public static int metamap_fragment_country_pick = 2131558484;
    public static int metamap_fragment_cpf_entry = 2131558485;
    public static int metamap_fragment_data_prefetch = 2131558486;
    public static int metamap_fragment_document_camera = 2131558487;
    public static int metamap_fragment_document_consent = 2131558488;
    public static int metamap_fragment_document_hint = 2131558489;
    public static int metamap_fragment_document_preview = 2131558490;
    public static int metamap_fragment_document_upload = 2131558491;
    public static int metamap_fragment_dynamic_input = 2131558492;
    public static int metamap_fragment_e_sign = 2131558493;
    public static int metamap_fragment_e_sign_host = 2131558494;
    public static int metamap_fragment_email_submission = 2131558495;
    public static int metamap_fragment_email_verification = 2131558496;
    public static int metamap_fragment_exit = 2131558497;
    public static int metamap_fragment_image_preview = 2131558498;
    public static int metamap_fragment_ip_country_restricted = 2131558499;
    public static int metamap_fragment_liveness = 2131558500;
    public static int metamap_fragment_liveness_preview = 2131558501;
    /**
     * Names compare character by character. This field, 2131558502, comes after
     * metamap_fragment_liveness_preview, 2131558501, because 'o' follows 'i' at the first position
     * where they differ.
     */
    public static int metamap_fragment_location_fetch_timeout_error = 2131558502;
    public static int metamap_fragment_login_button = 2131558503;
    public static int metamap_fragment_pdf_preview = 2131558504;
    /**
     * A name that extends another sorts right after it, so this page layout takes 2131558505, one
     * above metamap_fragment_pdf_preview at 2131558504.
     */
    public static int metamap_fragment_pdf_preview_page = 2131558505;
    public static int metamap_fragment_permission_denial_info = 2131558506;
    public static int metamap_fragment_phone_input = 2131558507;
    public static int metamap_fragment_por_hint = 2131558508;
    public static int metamap_fragment_rationale = 2131558509;
    public static int metamap_fragment_required_document = 2131558510;
    public static int metamap_fragment_select_country = 2131558511;
    public static int metamap_fragment_select_dialing_code = 2131558512;
    public static int metamap_fragment_select_document = 2131558513;
    public static int metamap_fragment_select_language = 2131558514;
    public static int metamap_fragment_select_por_type = 2131558515;
    public static int metamap_fragment_selfie_hint = 2131558516;
    public static int metamap_fragment_selfie_preview = 2131558517;
    public static int metamap_fragment_selfie_upload = 2131558518;
    public static int metamap_fragment_sign_notepad = 2131558519;
    public static int metamap_fragment_sms_input = 2131558520;
    public static int metamap_fragment_start_verification = 2131558521;
    public static int metamap_fragment_take_selfie = 2131558522;
    public static int metamap_fragment_verified = 2131558523;
    public static int metamap_fragment_verify_location = 2131558524;
    public static int metamap_fragment_video_kyc_rationale = 2131558525;
    public static int metamap_fragment_video_kyc_upload = 2131558526;
    public static int metamap_fragment_video_liveness_hint = 2131558527;
    public static int metamap_fragment_video_upload = 2131558528;
    /**
     * Underscore (95) sorts before 'k' (107) in ASCII. So metamap_fragment_video_upload,
     * 2131558528, precedes this field, 2131558529, although both start with video.
     */
    public static int metamap_fragment_videokyc_camera = 2131558529;
    public static int metamap_fragment_videokyc_preview = 2131558530;
    public static int metamap_fragment_voice_liveness = 2131558531;
    public static int metamap_fragment_voice_liveness_hint = 2131558532;
    public static int metamap_fragment_vpn_detected = 2131558533;
    public static int metamap_fragment_web_verification = 2131558534;
    /**
     * The item names start at 2131558535, directly after the last fragment name at 2131558534,
     * because 'i' follows 'f'. Fragments and items therefore share one unbroken run.
     */
    public static int metamap_item_country_pick = 2131558535;
    public static int metamap_item_document = 2131558536;
    public static int metamap_item_dynamic_input = 2131558537;
    public static int metamap_item_dynamic_input_image = 2131558538;
    public static int metamap_item_dynamic_input_options = 2131558539;
    public static int metamap_item_language = 2131558540;
    public static int metamap_item_pdf_document = 2131558541;
    public static int metamap_item_phone_code = 2131558542;
    public static int metamap_item_por_type = 2131558543;
    public static int metamap_item_required_documents = 2131558544;
    /**
     * The four preview variants hold 2131558545 to 2131558548 in the order big, mid, small,
     * small_horizontal. That is alphabetical, not size order, so code choosing a variant by size
     * must name the field instead of indexing from the first.
     */
    public static int metamap_item_verification_preview_big = 2131558545;
    public static int metamap_item_verification_preview_mid = 2131558546;
    public static int metamap_item_verification_preview_small = 2131558547;
    public static int metamap_item_verification_preview_small_horizontal = 2131558548;
    public static int metamap_liveness_hint_item = 2131558549;
    public static int metamap_location_fetching_dialog = 2131558550;
    public static int metamap_spinner_por_type = 2131558551;
    public static int metamap_video_progress_with_timer = 2131558552;
    /**
     * Last value of the lower run. The next field jumps from 2131558553 to 2131558598, a
     * difference of 45. An int inside that gap resolves to no name in this class.
     */
    public static int metamap_widget_metamap_toolbar = 2131558553;
    /**
     * Start of the upper run. 2131558696 minus 2131558598 is 98, so the 99 fields from here to the
     * end take consecutive values. The onboard_sdk_activity names come first because "activity"
     * sorts lowest after the shared prefix.
     */
    public static int onboard_sdk_activity_accept_video_selfie = 2131558598;
    public static int onboard_sdk_activity_aes = 2131558599;
    public static int onboard_sdk_activity_antifraud = 2131558600;
    public static int onboard_sdk_activity_approve = 2131558601;
    public static int onboard_sdk_activity_biometric_consent = 2131558602;
    public static int onboard_sdk_activity_captcha = 2131558603;
    public static int onboard_sdk_activity_container = 2131558604;
    public static int onboard_sdk_activity_custom_watchlist = 2131558605;
    public static int onboard_sdk_activity_delayed_onboarding_intro = 2131558606;
    public static int onboard_sdk_activity_ekyb = 2131558607;
    public static int onboard_sdk_activity_ekyc = 2131558608;
    public static int onboard_sdk_activity_fixed_size_camera = 2131558609;
    public static int onboard_sdk_activity_fullscreen_camera = 2131558610;
    public static int onboard_sdk_activity_geolocation = 2131558611;
    public static int onboard_sdk_activity_global_watchlist = 2131558612;
    public static int onboard_sdk_activity_government_validation = 2131558613;
    public static int onboard_sdk_activity_id_info = 2131558614;
    public static int onboard_sdk_activity_idtype_chooser = 2131558615;
    public static int onboard_sdk_activity_intro = 2131558616;
    public static int onboard_sdk_activity_machine_learning_consent = 2131558617;
    public static int onboard_sdk_activity_name = 2131558618;
    public static int onboard_sdk_activity_process_id = 2131558619;
    public static int onboard_sdk_activity_qr_scan = 2131558620;
    public static int onboard_sdk_activity_qr_tip = 2131558621;
    public static int onboard_sdk_activity_referred_to_executive = 2131558622;
    public static int onboard_sdk_activity_results = 2131558623;
    public static int onboard_sdk_activity_review_photo = 2131558624;
    public static int onboard_sdk_activity_select_address_statement_source = 2131558625;
    public static int onboard_sdk_activity_select_medical_doc_source = 2131558626;
    /**
     * The numbered variants 1, 2 and 3 hold 2131558627, 2131558628 and 2131558629 only because the
     * digit sorts them. Code mapping an index to one of them should list the three fields
     * explicitly rather than add n minus 1 to the first.
     */
    public static int onboard_sdk_activity_select_other_document_1_source = 2131558627;
    public static int onboard_sdk_activity_select_other_document_2_source = 2131558628;
    public static int onboard_sdk_activity_select_other_document_3_source = 2131558629;
    public static int onboard_sdk_activity_select_payment_proof_source = 2131558630;
    public static int onboard_sdk_activity_selfie_circle_camera = 2131558631;
    public static int onboard_sdk_activity_selfie_result = 2131558632;
    public static int onboard_sdk_activity_signature_form = 2131558633;
    public static int onboard_sdk_activity_tutorial_back = 2131558634;
    public static int onboard_sdk_activity_tutorial_document_scan = 2131558635;
    public static int onboard_sdk_activity_tutorial_front = 2131558636;
    public static int onboard_sdk_activity_tutorial_passport = 2131558637;
    public static int onboard_sdk_activity_tutorial_selfie = 2131558638;
    public static int onboard_sdk_activity_user_consent = 2131558639;
    public static int onboard_sdk_activity_video_selfie = 2131558640;
    public static int onboard_sdk_aes_docs_rv_item = 2131558641;
    public static int onboard_sdk_aes_upload_layout = 2131558642;
    public static int onboard_sdk_audio_permissions_mandatory = 2131558643;
    public static int onboard_sdk_bottom_sheet_select_document_source_options = 2131558644;
    public static int onboard_sdk_camera_feedback_and_photo_preview = 2131558645;
    public static int onboard_sdk_checkbox_list_item = 2131558646;
    public static int onboard_sdk_conference_chat_message_interviewer = 2131558647;
    public static int onboard_sdk_conference_chat_message_user = 2131558648;
    public static int onboard_sdk_data_protected_by_incode = 2131558649;
    public static int onboard_sdk_dialog_permissions_mandatory = 2131558650;
    public static int onboard_sdk_dialog_recog_data = 2131558651;
    public static int onboard_sdk_dialog_voice_consent = 2131558652;
    public static int onboard_sdk_document_scan_help_screen = 2131558653;
    public static int onboard_sdk_fragment_email_address = 2131558654;
    public static int onboard_sdk_fragment_enter_curp = 2131558655;
    public static int onboard_sdk_fragment_enter_tax_id = 2131558656;
    public static int onboard_sdk_fragment_generate_curp = 2131558657;
    public static int onboard_sdk_fragment_generating_curp = 2131558658;
    public static int onboard_sdk_fragment_input_phone_number = 2131558659;
    public static int onboard_sdk_fragment_otp = 2131558660;
    /**
     * Pages front_1 to front_4 hold 2131558661 to 2131558664, and passport_1 to passport_4 hold
     * 2131558665 to 2131558668. Computing page n as the first value plus n minus 1 works only
     * while no other name sorts inside either group.
     */
    public static int onboard_sdk_fragment_tutorial_front_1 = 2131558661;
    public static int onboard_sdk_fragment_tutorial_front_2 = 2131558662;
    public static int onboard_sdk_fragment_tutorial_front_3 = 2131558663;
    public static int onboard_sdk_fragment_tutorial_front_4 = 2131558664;
    public static int onboard_sdk_fragment_tutorial_passport_1 = 2131558665;
    public static int onboard_sdk_fragment_tutorial_passport_2 = 2131558666;
    public static int onboard_sdk_fragment_tutorial_passport_3 = 2131558667;
    public static int onboard_sdk_fragment_tutorial_passport_4 = 2131558668;
    public static int onboard_sdk_fragment_validating_curp = 2131558669;
    public static int onboard_sdk_fragment_validating_tax_id = 2131558670;
    public static int onboard_sdk_fragment_video_conference_chat = 2131558671;
    public static int onboard_sdk_fragment_video_recording = 2131558672;
    public static int onboard_sdk_fragment_video_upload = 2131558673;
    public static int onboard_sdk_id_capture_error_graphics = 2131558674;
    public static int onboard_sdk_id_capture_help_screen = 2131558675;
    public static int onboard_sdk_item_ekyc_form = 2131558676;
    public static int onboard_sdk_layout_bottom_bar = 2131558677;
    public static int onboard_sdk_layout_close_button = 2131558678;
    public static int onboard_sdk_no_connection_indicator = 2131558679;
    public static int onboard_sdk_passport_capture_error_graphics = 2131558680;
    public static int onboard_sdk_qr_scan_help_screen = 2131558681;
    /**
     * The four results fragments hold 2131558682 to 2131558685 in alphabetical order: facial,
     * government, id, liveness. Their position here reflects name sorting only.
     */
    public static int onboard_sdk_results_fragment_facial_recognition = 2131558682;
    public static int onboard_sdk_results_fragment_government_validation = 2131558683;
    public static int onboard_sdk_results_fragment_id_verification = 2131558684;
    public static int onboard_sdk_results_fragment_liveness_check = 2131558685;
    public static int onboard_sdk_results_property_view = 2131558686;
    public static int onboard_sdk_results_property_view_bold = 2131558687;
    public static int onboard_sdk_results_property_view_icon = 2131558688;
    public static int onboard_sdk_speech_to_text_instructions = 2131558689;
    public static int onboard_sdk_speech_to_text_instructions_video_selfie_b = 2131558690;
    public static int onboard_sdk_spinner_drop_down_view = 2131558691;
    public static int onboard_sdk_spinner_view = 2131558692;
    public static int onboard_sdk_video_conference = 2131558693;
    public static int onboard_sdk_video_selfie_checks = 2131558694;
    public static int onboard_sdk_video_selfie_checks_item = 2131558695;
    /**
     * Final field and highest layout value. A check that an int belongs to this class must accept
     * both 2131558477 to 2131558553 and 2131558598 to 2131558696, and reject the gap between them.
     */
    public static int onboard_sdk_video_selfie_progress_item = 2131558696;
}
