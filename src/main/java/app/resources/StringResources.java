/*
 * Maps 1400 names to int values through public static fields. The abstract class declares no
 * methods and no logic, so it only carries data, and any behaviour lies in the code that reads
 * these fields. The values form two ascending runs that step by one: 638 fields from 2131886245 to
 * 2131886882, then 762 fields from 2131886925 to 2131887686. The 42 integers between the two runs
 * are held by no field here. Within each run the names are in character-code order and the values
 * rise with them, so a field's place in the file fixes its number. No field is final, so none is a
 * compile-time constant; each one is assigned when the class is initialized and any code can
 * reassign it later.
 */
package app.resources;

/**
 * Marking the class abstract blocks new StringResources() but still allows subclasses, and a
 * subclass needs no code of its own because no abstract methods are declared. A subclass shares
 * these same static fields rather than getting copies. SubClass.x and StringResources.x therefore
 * name one storage slot, and an assignment through either name is seen through both. With no
 * constructor written, the compiler supplies a default one, and only a subclass constructor can
 * reach it.
 */
public abstract class StringResources {

    /**
     * Holds the smallest value in the class, 2131886245, which also starts the first run. The
     * field is not final, so an expression that reads it is not a constant expression. It cannot
     * be used as a switch case label or as an annotation element value. It is read from the class
     * at run time rather than copied into callers when they are compiled.
     */
    public static int metamap_AllowCameraMobileBlock_description = 2131886245;

    /**
     * Sits one above the field before it: 2131886246 against 2131886245. Subtracting the run start
     * from a value gives its zero-based position in the first run, so 2131886246 minus 2131886245
     * is 1, the second field. The same subtraction on a second-run value such as 2131886925 gives
     * 680. That is above 637, the highest position in the first run, so the offset alone tells the
     * two runs apart.
     */
    public static int metamap_AllowCameraMobileBlock_title = 2131886246;

    /**
     * Names that differ only in a later segment are ordered by that segment.
     * AllowCameraMobileBlock_description and its title (2131886245, 2131886246) come before
     * AllowCameraMobile_description and its title (2131886247, 2131886248). At the first character
     * where they differ, 'B' has code 66 and '_' has code 95. Within each pair, description comes
     * before title because 'd' (100) is below 't' (116).
     */
    public static int metamap_AllowCameraMobile_description = 2131886247;

    public static int metamap_AllowCameraMobile_title = 2131886248;

    /**
     * The AllowMicrophone names start at 2131886249, four above the first AllowCamera name. 'C'
     * (67) sorts before 'M' (77), and the four camera fields take 2131886245 through 2131886248.
     * The same Block-before-underscore and description-before-title order repeats here, ending at
     * 2131886252.
     */
    public static int metamap_AllowMicrophoneMobileBlock_description = 2131886249;

    public static int metamap_AllowMicrophoneMobileBlock_title = 2131886250;

    public static int metamap_AllowMicrophoneMobile_description = 2131886251;

    public static int metamap_AllowMicrophoneMobile_title = 2131886252;

    /**
     * LivenessVoiceCapture_sayDigits, at 2131886253, is the last name in the first run that has an
     * uppercase letter right after the shared prefix. 'L' has code 76, which is below every
     * lowercase letter (codes 97 to 122). That places it ahead of all the lowercase names that
     * follow.
     */
    public static int metamap_LivenessVoiceCapture_sayDigits = 2131886253;

    /**
     * action_camera_permission_denied is the first name whose segment after the prefix starts with
     * a lowercase letter, and it opens that block at 2131886254. 2131886254 minus 2131886245 is 9,
     * so this is the tenth field of the run.
     */
    public static int metamap_action_camera_permission_denied = 2131886254;

    /**
     * Java matches identifiers exactly and is case sensitive, so this field can only be reached
     * with the exact spelling shown. A reference spelled any other way fails to compile. A
     * reflective lookup with a differently spelled string finds no field.
     */
    public static int metamap_allow_locaiton_access = 2131886255;

    public static int metamap_approved_title_label = 2131886256;

    public static int metamap_back_button_title = 2131886257;

    public static int metamap_bank_account_title = 2131886258;

    /**
     * baseErrorScreen_fileMatchError_description comes after bank_account_title. After the shared
     * "ba", 'n' (110) sorts before 's' (115). The uppercase letters inside the name do not affect
     * its place, because the first difference already falls on the third character.
     */
    public static int metamap_baseErrorScreen_fileMatchError_description = 2131886259;

    public static int metamap_baseErrorScreen_fileMatchError_title = 2131886260;

    /**
     * btn_close, btn_resend_code and btn_title take 2131886261 to 2131886263 in the order of their
     * last segments. The button_ names follow from 2131886264, because at the second character 't'
     * (116) sorts before 'u' (117).
     */
    public static int metamap_btn_close = 2131886261;

    public static int metamap_btn_resend_code = 2131886262;

    public static int metamap_btn_title = 2131886263;

    public static int metamap_button_lets_start = 2131886264;

    public static int metamap_button_open_camera = 2131886265;

    public static int metamap_button_retake = 2131886266;

    public static int metamap_button_upload = 2131886267;

    public static int metamap_can_proceed_verification = 2131886268;

    public static int metamap_check_your_internet = 2131886269;

    public static int metamap_columbia_credit_check_text = 2131886270;

    /**
     * confirm_video_upload (2131886271), could_not_access_location (2131886272) and the country_
     * block from 2131886273 are ordered by their first differing character. At the third letter,
     * 'n' (110) of "con" sorts before 'u' (117) of "cou". Then "could" precedes "country" because
     * 'l' (108) sorts before 'n' (110) at the fourth letter.
     */
    public static int metamap_confirm_video_upload = 2131886271;

    public static int metamap_could_not_access_location = 2131886272;

    /**
     * Opens a block of 210 country_ fields that ends at country_zw. Their values run from
     * 2131886273 to 2131886482: 210 values for 210 names. The two-letter suffixes are in
     * alphabetical order, so a suffix's value follows from its rank. country_ad is rank 0 and
     * holds 2131886273, which is 28 above the run start.
     */
    public static int metamap_country_ad = 2131886273;

    public static int metamap_country_ae = 2131886274;

    public static int metamap_country_af = 2131886275;

    public static int metamap_country_ag = 2131886276;

    public static int metamap_country_ai = 2131886277;

    public static int metamap_country_al = 2131886278;

    public static int metamap_country_am = 2131886279;

    public static int metamap_country_ao = 2131886280;

    public static int metamap_country_ar = 2131886281;

    public static int metamap_country_as = 2131886282;

    public static int metamap_country_at = 2131886283;

    public static int metamap_country_au = 2131886284;

    public static int metamap_country_aw = 2131886285;

    public static int metamap_country_az = 2131886286;

    public static int metamap_country_ba = 2131886287;

    public static int metamap_country_bb = 2131886288;

    public static int metamap_country_bd = 2131886289;

    public static int metamap_country_be = 2131886290;

    public static int metamap_country_bf = 2131886291;

    public static int metamap_country_bg = 2131886292;

    public static int metamap_country_bh = 2131886293;

    public static int metamap_country_bi = 2131886294;

    public static int metamap_country_bj = 2131886295;

    public static int metamap_country_bm = 2131886296;

    public static int metamap_country_bn = 2131886297;

    public static int metamap_country_bo = 2131886298;

    public static int metamap_country_br = 2131886299;

    public static int metamap_country_bs = 2131886300;

    public static int metamap_country_bt = 2131886301;

    public static int metamap_country_bw = 2131886302;

    public static int metamap_country_by = 2131886303;

    public static int metamap_country_bz = 2131886304;

    public static int metamap_country_ca = 2131886305;

    public static int metamap_country_cd = 2131886306;

    public static int metamap_country_cf = 2131886307;

    public static int metamap_country_cg = 2131886308;

    public static int metamap_country_ch = 2131886309;

    public static int metamap_country_ci = 2131886310;

    public static int metamap_country_cl = 2131886311;

    public static int metamap_country_cm = 2131886312;

    public static int metamap_country_cn = 2131886313;

    public static int metamap_country_co = 2131886314;

    public static int metamap_country_cr = 2131886315;

    public static int metamap_country_cu = 2131886316;

    public static int metamap_country_cv = 2131886317;

    public static int metamap_country_cw = 2131886318;

    public static int metamap_country_cy = 2131886319;

    public static int metamap_country_cz = 2131886320;

    public static int metamap_country_de = 2131886321;

    public static int metamap_country_dj = 2131886322;

    public static int metamap_country_dk = 2131886323;

    public static int metamap_country_dm = 2131886324;

    public static int metamap_country_do = 2131886325;

    public static int metamap_country_dz = 2131886326;

    public static int metamap_country_ec = 2131886327;

    public static int metamap_country_ee = 2131886328;

    public static int metamap_country_eg = 2131886329;

    public static int metamap_country_er = 2131886330;

    public static int metamap_country_es = 2131886331;

    public static int metamap_country_et = 2131886332;

    public static int metamap_country_fi = 2131886333;

    public static int metamap_country_fj = 2131886334;

    public static int metamap_country_fr = 2131886335;

    public static int metamap_country_ga = 2131886336;

    /**
     * Worked example of the rank rule: country_gb holds 2131886337, and 2131886337 minus
     * 2131886273 is 64. So 64 country_ names come before it in this block, from country_ad through
     * country_ga.
     */
    public static int metamap_country_gb = 2131886337;

    public static int metamap_country_gd = 2131886338;

    public static int metamap_country_ge = 2131886339;

    public static int metamap_country_gh = 2131886340;

    public static int metamap_country_gm = 2131886341;

    public static int metamap_country_gn = 2131886342;

    public static int metamap_country_gq = 2131886343;

    public static int metamap_country_gr = 2131886344;

    public static int metamap_country_gt = 2131886345;

    public static int metamap_country_gu = 2131886346;

    public static int metamap_country_gw = 2131886347;

    public static int metamap_country_gy = 2131886348;

    public static int metamap_country_hk = 2131886349;

    public static int metamap_country_hn = 2131886350;

    public static int metamap_country_hr = 2131886351;

    public static int metamap_country_ht = 2131886352;

    public static int metamap_country_hu = 2131886353;

    /**
     * Suffixes missing from the alphabet leave no hole in the numbers. country_hu holds 2131886353
     * and country_id holds 2131886354, even though many two-letter combinations lie between hu and
     * id. The rank of a country name therefore counts only the suffixes that are actually declared
     * here.
     */
    public static int metamap_country_id = 2131886354;

    public static int metamap_country_ie = 2131886355;

    public static int metamap_country_il = 2131886356;

    public static int metamap_country_in = 2131886357;

    public static int metamap_country_iq = 2131886358;

    public static int metamap_country_ir = 2131886359;

    public static int metamap_country_is = 2131886360;

    public static int metamap_country_it = 2131886361;

    public static int metamap_country_jm = 2131886362;

    public static int metamap_country_jo = 2131886363;

    public static int metamap_country_jp = 2131886364;

    public static int metamap_country_ke = 2131886365;

    public static int metamap_country_kg = 2131886366;

    public static int metamap_country_kh = 2131886367;

    public static int metamap_country_ki = 2131886368;

    public static int metamap_country_km = 2131886369;

    public static int metamap_country_kn = 2131886370;

    public static int metamap_country_kp = 2131886371;

    public static int metamap_country_kr = 2131886372;

    public static int metamap_country_kw = 2131886373;

    public static int metamap_country_ky = 2131886374;

    public static int metamap_country_kz = 2131886375;

    public static int metamap_country_la = 2131886376;

    public static int metamap_country_lb = 2131886377;

    public static int metamap_country_lc = 2131886378;

    public static int metamap_country_li = 2131886379;

    public static int metamap_country_lk = 2131886380;

    public static int metamap_country_lr = 2131886381;

    public static int metamap_country_ls = 2131886382;

    public static int metamap_country_lt = 2131886383;

    public static int metamap_country_lu = 2131886384;

    public static int metamap_country_lv = 2131886385;

    public static int metamap_country_ly = 2131886386;

    public static int metamap_country_ma = 2131886387;

    public static int metamap_country_mc = 2131886388;

    public static int metamap_country_md = 2131886389;

    public static int metamap_country_me = 2131886390;

    public static int metamap_country_mf = 2131886391;

    public static int metamap_country_mg = 2131886392;

    public static int metamap_country_mk = 2131886393;

    public static int metamap_country_ml = 2131886394;

    public static int metamap_country_mm = 2131886395;

    public static int metamap_country_mn = 2131886396;

    public static int metamap_country_mo = 2131886397;

    public static int metamap_country_mp = 2131886398;

    public static int metamap_country_mr = 2131886399;

    public static int metamap_country_mt = 2131886400;

    public static int metamap_country_mu = 2131886401;

    public static int metamap_country_mv = 2131886402;

    public static int metamap_country_mw = 2131886403;

    public static int metamap_country_mx = 2131886404;

    public static int metamap_country_my = 2131886405;

    public static int metamap_country_mz = 2131886406;

    public static int metamap_country_na = 2131886407;

    public static int metamap_country_ne = 2131886408;

    public static int metamap_country_ng = 2131886409;

    public static int metamap_country_ni = 2131886410;

    public static int metamap_country_nl = 2131886411;

    /**
     * country_no holds 2131886412, which is rank 139 in the country block (2131886412 minus
     * 2131886273). So 139 names sit before it and 70 after it, up to rank 209.
     */
    public static int metamap_country_no = 2131886412;

    public static int metamap_country_np = 2131886413;

    public static int metamap_country_nr = 2131886414;

    public static int metamap_country_nu = 2131886415;

    public static int metamap_country_nz = 2131886416;

    public static int metamap_country_om = 2131886417;

    public static int metamap_country_pa = 2131886418;

    public static int metamap_country_pe = 2131886419;

    public static int metamap_country_pg = 2131886420;

    public static int metamap_country_ph = 2131886421;

    public static int metamap_country_pk = 2131886422;

    public static int metamap_country_pl = 2131886423;

    public static int metamap_country_pr = 2131886424;

    public static int metamap_country_ps = 2131886425;

    public static int metamap_country_pt = 2131886426;

    public static int metamap_country_py = 2131886427;

    public static int metamap_country_qa = 2131886428;

    public static int metamap_country_ro = 2131886429;

    public static int metamap_country_rs = 2131886430;

    public static int metamap_country_ru = 2131886431;

    public static int metamap_country_rw = 2131886432;

    public static int metamap_country_sa = 2131886433;

    public static int metamap_country_sb = 2131886434;

    public static int metamap_country_sc = 2131886435;

    public static int metamap_country_sd = 2131886436;

    public static int metamap_country_se = 2131886437;

    public static int metamap_country_sg = 2131886438;

    public static int metamap_country_si = 2131886439;

    public static int metamap_country_sk = 2131886440;

    public static int metamap_country_sl = 2131886441;

    public static int metamap_country_sm = 2131886442;

    public static int metamap_country_sn = 2131886443;

    public static int metamap_country_so = 2131886444;

    public static int metamap_country_sr = 2131886445;

    public static int metamap_country_ss = 2131886446;

    public static int metamap_country_st = 2131886447;

    public static int metamap_country_sv = 2131886448;

    public static int metamap_country_sy = 2131886449;

    public static int metamap_country_sz = 2131886450;

    public static int metamap_country_tc = 2131886451;

    public static int metamap_country_td = 2131886452;

    public static int metamap_country_tg = 2131886453;

    public static int metamap_country_th = 2131886454;

    public static int metamap_country_tj = 2131886455;

    public static int metamap_country_tl = 2131886456;

    public static int metamap_country_tm = 2131886457;

    public static int metamap_country_tn = 2131886458;

    public static int metamap_country_to = 2131886459;

    public static int metamap_country_tr = 2131886460;

    public static int metamap_country_tt = 2131886461;

    public static int metamap_country_tv = 2131886462;

    public static int metamap_country_tw = 2131886463;

    public static int metamap_country_tz = 2131886464;

    public static int metamap_country_ua = 2131886465;

    public static int metamap_country_ug = 2131886466;

    public static int metamap_country_us = 2131886467;

    public static int metamap_country_uy = 2131886468;

    public static int metamap_country_uz = 2131886469;

    public static int metamap_country_va = 2131886470;

    public static int metamap_country_vc = 2131886471;

    public static int metamap_country_ve = 2131886472;

    public static int metamap_country_vi = 2131886473;

    public static int metamap_country_vn = 2131886474;

    public static int metamap_country_vu = 2131886475;

    public static int metamap_country_ws = 2131886476;

    /**
     * country_xk holds 2131886477. Its suffix sorts between ws and ye ('w' 119 < 'x' 120 < 'y'
     * 121), which gives it rank 204, right after country_ws at rank 203.
     */
    public static int metamap_country_xk = 2131886477;

    public static int metamap_country_ye = 2131886478;

    public static int metamap_country_yt = 2131886479;

    public static int metamap_country_za = 2131886480;

    public static int metamap_country_zm = 2131886481;

    /**
     * Last of the country block: 2131886482 minus 2131886273 gives rank 209. The next field,
     * cpf_button_skip_submit, takes 2131886483. So a value v belongs to a country_ field here
     * exactly when 2131886273 <= v <= 2131886482.
     */
    public static int metamap_country_zw = 2131886482;

    /**
     * The cpf_ names fill 2131886483 to 2131886489, seven fields. They come before credit_check_
     * because 'p' (112) is below 'r' (114). cpf_button_skip_submit comes before cpf_button_submit
     * because, after the shared 's', 'k' (107) is below 'u' (117).
     */
    public static int metamap_cpf_button_skip_submit = 2131886483;

    public static int metamap_cpf_button_submit = 2131886484;

    public static int metamap_cpf_dialog_button = 2131886485;

    public static int metamap_cpf_dialog_description = 2131886486;

    public static int metamap_cpf_dialog_title = 2131886487;

    public static int metamap_cpf_error_label_title = 2131886488;

    public static int metamap_cpf_requirement_description = 2131886489;

    /**
     * The capital 'P' (80) is below the lowercase 't' (116) of text_label, so the two Privacy_
     * names at 2131886490 and 2131886491 come first. Notice precedes Policy because 'N' (78) is
     * below 'P' (80).
     */
    public static int metamap_credit_check_Privacy_Notice = 2131886490;

    public static int metamap_credit_check_Privacy_Policy = 2131886491;

    public static int metamap_credit_check_text_label = 2131886492;

    /**
     * text_label_2 (2131886493) follows text_label (2131886492). When one name is a whole prefix
     * of another, the shorter name sorts first, whatever characters the longer one adds.
     */
    public static int metamap_credit_check_text_label_2 = 2131886493;

    public static int metamap_credit_check_title_label = 2131886494;

    /**
     * customInput_taxpayerNumber_error_invalidCPF (2131886495) comes before custom_input_title
     * (2131886496). At the seventh character, 'I' (73) sorts below '_' (95).
     */
    public static int metamap_customInput_taxpayerNumber_error_invalidCPF = 2131886495;

    public static int metamap_custom_input_title = 2131886496;

    public static int metamap_device_rooted = 2131886497;

    /**
     * The four document_ names take 2131886498 to 2131886501. They come before
     * does_photo_look_okay (2131886502) because at the third character 'c' (99) is below 'e'
     * (101).
     */
    public static int metamap_document_error_message_duplicate_input = 2131886498;

    public static int metamap_document_photo_blurry_title = 2131886499;

    public static int metamap_document_too_small_title = 2131886500;

    public static int metamap_document_well_lit = 2131886501;

    public static int metamap_does_photo_look_okay = 2131886502;

    public static int metamap_does_the_video_look_okay = 2131886503;

    public static int metamap_dynamicinput_patter_match_error = 2131886504;

    /**
     * e_sign_attach_document (2131886505) and e_sign_uploadDocument_massage (2131886506) come
     * before the email_ names. At the second character, '_' (95) is below 'm' (109). Within the
     * pair, 'a' precedes 'u'.
     */
    public static int metamap_e_sign_attach_document = 2131886505;

    public static int metamap_e_sign_uploadDocument_massage = 2131886506;

    public static int metamap_email_error_resend_locked = 2131886507;

    public static int metamap_email_otp_verification_title = 2131886508;

    public static int metamap_email_verification_label = 2131886509;

    public static int metamap_email_verification_placeholder = 2131886510;

    public static int metamap_email_verification_subtitle = 2131886511;

    public static int metamap_email_verification_title = 2131886512;

    /**
     * empty_input__error_message is referred to exactly as written, doubled underscore included.
     * It sits at 2131886513, after the email_ names ('m' 109 < 'p' 112 at the third character) and
     * before enable_location_desc ('m' 109 < 'n' 110 at the second).
     */
    public static int metamap_empty_input__error_message = 2131886513;

    public static int metamap_enable_location_desc = 2131886514;

    /**
     * Starts 24 error_ fields, from 2131886515 to 2131886538. Heading, message and title names are
     * not grouped by topic; they interleave by spelling. The error_heading_ values (2131886522 to
     * 2131886525) and the error_title_ values (2131886532 to 2131886537) are separated by
     * error_invalid_phone_number, the error_message_ names and error_pdf_transformation.
     */
    public static int metamap_error_attempts_to_enter_code_have_been_exhausted = 2131886515;

    /**
     * error_desc_biometric_mask_detected (2131886516) comes before the error_description_ names
     * (from 2131886517). After "desc", '_' (95) is below 'r' (114).
     */
    public static int metamap_error_desc_biometric_mask_detected = 2131886516;

    public static int metamap_error_description_email_confirmation_code_too_many_attempts = 2131886517;

    public static int metamap_error_description_email_resend_locked = 2131886518;

    public static int metamap_error_description_invalid_email = 2131886519;

    public static int metamap_error_description_too_many_resends = 2131886520;

    public static int metamap_error_description_wrong_email_confirmation_code = 2131886521;

    public static int metamap_error_heading_document_obstructed = 2131886522;

    public static int metamap_error_heading_duplicate_document_upload_detected = 2131886523;

    public static int metamap_error_heading_sdk_cooldown_user_block = 2131886524;

    public static int metamap_error_heading_sdk_cooldown_user_block_custom = 2131886525;

    public static int metamap_error_invalid_phone_number = 2131886526;

    public static int metamap_error_message_document_obstructed = 2131886527;

    public static int metamap_error_message_sdk_cooldown_user_block = 2131886528;

    public static int metamap_error_message_sdk_cooldown_user_block_custom = 2131886529;

    public static int metamap_error_message_wrong_multi_custom_doc_file_format = 2131886530;

    public static int metamap_error_pdf_transformation = 2131886531;

    public static int metamap_error_title_biometric_mask_detected = 2131886532;

    public static int metamap_error_title_email_confirmation_code_too_many_attempts = 2131886533;

    public static int metamap_error_title_email_resend_locked = 2131886534;

    public static int metamap_error_title_invalid_email = 2131886535;

    public static int metamap_error_title_too_many_resends = 2131886536;

    public static int metamap_error_title_wrong_email_confirmation_code = 2131886537;

    /**
     * error_too_small_image_title (2131886538) ends the error_ block, after the error_title_
     * names, because "to" sorts after "ti" ('o' 111 > 'i' 105). The next name,
     * face_detection_title_label, starts at 2131886539.
     */
    public static int metamap_error_too_small_image_title = 2131886538;

    public static int metamap_face_detection_title_label = 2131886539;

    public static int metamap_face_not_detected_selfie_description = 2131886540;

    public static int metamap_face_not_detected_selfie_error = 2131886541;

    public static int metamap_grant_location_access = 2131886542;

    public static int metamap_hardware_error_desc = 2131886543;

    public static int metamap_hardware_error_heading = 2131886544;

    public static int metamap_hint_email_submission_fragment = 2131886545;

    public static int metamap_hint_type_here = 2131886546;

    /**
     * hour takes 2131886547 and hours takes 2131886548. A name that is a whole prefix of another
     * comes first, which is also why minute (2131886804) precedes minutes (2131886805).
     */
    public static int metamap_hour = 2131886547;

    public static int metamap_hours = 2131886548;

    public static int metamap_how_to_record_the_video_selfie = 2131886549;

    public static int metamap_invalid_email_error_message_email_submission_fragment = 2131886550;

    public static int metamap_invalid_full_name_format = 2131886551;

    /**
     * Begins the largest block of the first run: 230 label_ fields, from label_accept at
     * 2131886552 to label_you_will_lose_all_uploaded_information at 2131886781. Subtracting
     * 2131886552 gives a name's rank in the block; for example, label_country at 2131886584 is
     * rank 32.
     */
    public static int metamap_label_accept = 2131886552;

    public static int metamap_label_agreement = 2131886553;

    public static int metamap_label_ai_now_analyzing_selfie = 2131886554;

    public static int metamap_label_ai_now_analyzing_video = 2131886555;

    /**
     * label_allCountries (2131886556) comes before label_allow_access (2131886557). At the fourth
     * letter after label_, 'C' (67) is below 'o' (111). The allow names then run 2131886557 to
     * 2131886560, with allow_access before allow_access_your_camera because the shorter name is a
     * prefix of the longer one.
     */
    public static int metamap_label_allCountries = 2131886556;

    public static int metamap_label_allow_access = 2131886557;

    public static int metamap_label_allow_access_your_camera = 2131886558;

    public static int metamap_label_allow_camera_access = 2131886559;

    public static int metamap_label_allow_microphone_access = 2131886560;

    public static int metamap_label_and = 2131886561;

    /**
     * label_attachFile_title (2131886562) sorts before label_attach_file (2131886563). Where the
     * two names first differ, 'F' (70) is below '_' (95).
     */
    public static int metamap_label_attachFile_title = 2131886562;

    public static int metamap_label_attach_file = 2131886563;

    public static int metamap_label_attempt_left = 2131886564;

    public static int metamap_label_back_side = 2131886565;

    public static int metamap_label_bank_statement = 2131886566;

    /**
     * 'V' (86) again sorts below '_' (95). That puts label_biometricVerification_title at
     * 2131886567 ahead of the three label_biometric_ names at 2131886568 to 2131886570.
     */
    public static int metamap_label_biometricVerification_title = 2131886567;

    public static int metamap_label_biometric_face_not_detected = 2131886568;

    public static int metamap_label_biometric_found_issues = 2131886569;

    public static int metamap_label_biometric_step = 2131886570;

    /**
     * label_cancel (2131886571) comes directly before label_cancel_button (2131886572), so each
     * value depends on how many names share the stem. Adding or removing a name alphabetically
     * between them would shift the values that follow.
     */
    public static int metamap_label_cancel = 2131886571;

    public static int metamap_label_cancel_button = 2131886572;

    public static int metamap_label_cannot_access_camera = 2131886573;

    public static int metamap_label_check_your_internet = 2131886574;

    public static int metamap_label_choose = 2131886575;

    public static int metamap_label_choose_your_language = 2131886576;

    public static int metamap_label_close = 2131886577;

    public static int metamap_label_completed_verification_welcome_back = 2131886578;

    public static int metamap_label_confirm_selection = 2131886579;

    public static int metamap_label_congrats = 2131886580;

    public static int metamap_label_connection_slow = 2131886581;

    public static int metamap_label_continue = 2131886582;

    public static int metamap_label_continue_verification = 2131886583;

    public static int metamap_label_country = 2131886584;

    public static int metamap_label_country_mismatch_error_description = 2131886585;

    public static int metamap_label_country_mismatch_error_title = 2131886586;

    public static int metamap_label_did_not_look_at_camera = 2131886587;

    public static int metamap_label_did_not_make_circles = 2131886588;

    public static int metamap_label_did_you_make_circles = 2131886589;

    public static int metamap_label_doc_face_not_detected = 2131886590;

    public static int metamap_label_doc_omit_continue = 2131886591;

    public static int metamap_label_doc_text_not_detected = 2131886592;

    /**
     * label_document, with nothing after "document", takes 2131886593. It precedes the 16
     * label_document_ names, which run from 2131886594 to 2131886609 and end with
     * typeMismatch_error_title.
     */
    public static int metamap_label_document = 2131886593;

    public static int metamap_label_document_badText_error_description = 2131886594;

    public static int metamap_label_document_badText_error_title = 2131886595;

    public static int metamap_label_document_blurryText_error_description = 2131886596;

    public static int metamap_label_document_blurryText_error_title = 2131886597;

    public static int metamap_label_document_countryMismatch_error_description = 2131886598;

    public static int metamap_label_document_countryMismatch_error_title = 2131886599;

    public static int metamap_label_document_cropped_description = 2131886600;

    public static int metamap_label_document_image_cropped_error_description = 2131886601;

    public static int metamap_label_document_image_cropped_error_title = 2131886602;

    public static int metamap_label_document_mrz_error_description = 2131886603;

    public static int metamap_label_document_noFace_error_description = 2131886604;

    public static int metamap_label_document_noFace_error_title = 2131886605;

    public static int metamap_label_document_out_of_frame = 2131886606;

    public static int metamap_label_document_step = 2131886607;

    public static int metamap_label_document_typeMismatch_error_description = 2131886608;

    public static int metamap_label_document_typeMismatch_error_title = 2131886609;

    public static int metamap_label_done = 2131886610;

    public static int metamap_label_drivers_license = 2131886611;

    public static int metamap_label_email_submission_fragment = 2131886612;

    public static int metamap_label_email_validation_action = 2131886613;

    public static int metamap_label_enter_code = 2131886614;

    public static int metamap_label_error_creds_title = 2131886615;

    public static int metamap_label_error_vl_noface = 2131886616;

    public static int metamap_label_error_vl_noface_description = 2131886617;

    public static int metamap_label_error_vl_timeout = 2131886618;

    public static int metamap_label_exit = 2131886619;

    public static int metamap_label_fetching_location = 2131886620;

    public static int metamap_label_file_button = 2131886621;

    public static int metamap_label_finish = 2131886622;

    public static int metamap_label_front_side = 2131886623;

    public static int metamap_label_full_name_placeholder = 2131886624;

    public static int metamap_label_gallery = 2131886625;

    public static int metamap_label_go_to_settings = 2131886626;

    public static int metamap_label_how_does_video_look = 2131886627;

    public static int metamap_label_i_confirm = 2131886628;

    public static int metamap_label_ip_description = 2131886629;

    public static int metamap_label_ip_description_optional = 2131886630;

    public static int metamap_label_ip_title = 2131886631;

    public static int metamap_label_is_photo_clear = 2131886632;

    public static int metamap_label_is_selfie_clear_and_not_blurry = 2131886633;

    public static int metamap_label_large_image_error = 2131886634;

    public static int metamap_label_loading_liveness_title = 2131886635;

    public static int metamap_label_loading_your_verification = 2131886636;

    public static int metamap_label_location_validation_action = 2131886637;

    public static int metamap_label_make_circles_with_nose = 2131886638;

    public static int metamap_label_make_sure_face_is_visible = 2131886639;

    public static int metamap_label_make_sure_picture_is_clear = 2131886640;

    public static int metamap_label_make_sure_you_own_id = 2131886641;

    public static int metamap_label_national_id = 2131886642;

    public static int metamap_label_next = 2131886643;

    public static int metamap_label_no_internet_connection_title = 2131886644;

    public static int metamap_label_no_retake = 2131886645;

    public static int metamap_label_nodocument_error_description = 2131886646;

    public static int metamap_label_nodocument_error_title = 2131886647;

    public static int metamap_label_noface_descr_document_error = 2131886648;

    public static int metamap_label_noface_document_error = 2131886649;

    public static int metamap_label_notext_descr_document_error = 2131886650;

    public static int metamap_label_notext_document_error = 2131886651;

    /**
     * label_of (2131886652), label_old_agreement (2131886653), label_openPDF (2131886654) and
     * label_or (2131886655) show ordering at the second letter: 'f' (102) < 'l' (108) < 'p' (112)
     * < 'r' (114).
     */
    public static int metamap_label_of = 2131886652;

    public static int metamap_label_old_agreement = 2131886653;

    public static int metamap_label_openPDF = 2131886654;

    public static int metamap_label_or = 2131886655;

    public static int metamap_label_otp_success = 2131886656;

    public static int metamap_label_out_of_space_error_description = 2131886657;

    public static int metamap_label_out_of_space_error_title = 2131886658;

    public static int metamap_label_page = 2131886659;

    public static int metamap_label_part_of_esign_liveness = 2131886660;

    public static int metamap_label_passport = 2131886661;

    public static int metamap_label_pdf_transformation_failed = 2131886662;

    public static int metamap_label_photolibrary_button = 2131886663;

    public static int metamap_label_physical_error_description = 2131886664;

    public static int metamap_label_physical_error_title = 2131886665;

    public static int metamap_label_please_confirm_documents_available = 2131886666;

    public static int metamap_label_please_move_to_reachable_area = 2131886667;

    /**
     * The four label_por_document_ names hold 2131886668 to 2131886671, with descr before title
     * for each topic ('d' 100 < 't' 116). label_por_document_validity and
     * label_por_type_hint_title follow at 2131886672 and 2131886673.
     */
    public static int metamap_label_por_document_bills_descr = 2131886668;

    public static int metamap_label_por_document_bills_title = 2131886669;

    public static int metamap_label_por_document_contains_descr = 2131886670;

    public static int metamap_label_por_document_contains_title = 2131886671;

    public static int metamap_label_por_document_validity = 2131886672;

    public static int metamap_label_por_type_hint_title = 2131886673;

    public static int metamap_label_position_your_face_in_center = 2131886674;

    public static int metamap_label_poweredby = 2131886675;

    public static int metamap_label_privacy_notice = 2131886676;

    public static int metamap_label_proof_of_address = 2131886677;

    public static int metamap_label_provide_following_documents = 2131886678;

    public static int metamap_label_provide_one_of_these_documents = 2131886679;

    public static int metamap_label_read_text_while_recording = 2131886680;

    public static int metamap_label_record_a_short_selfie_video = 2131886681;

    public static int metamap_label_record_video = 2131886682;

    public static int metamap_label_repeat_biometric_test = 2131886683;

    public static int metamap_label_resend = 2131886684;

    public static int metamap_label_retry = 2131886685;

    public static int metamap_label_search = 2131886686;

    public static int metamap_label_select_country = 2131886687;

    public static int metamap_label_select_country_of_document = 2131886688;

    public static int metamap_label_select_document = 2131886689;

    /**
     * label_select_image_larger_then (2131886690) and label_select_image_smaller_then (2131886691)
     * differ only at the segment after image_. 'l' (108) sorts before 's' (115), so the pair sits
     * one apart.
     */
    public static int metamap_label_select_image_larger_then = 2131886690;

    public static int metamap_label_select_image_smaller_then = 2131886691;

    public static int metamap_label_select_language = 2131886692;

    public static int metamap_label_select_province = 2131886693;

    public static int metamap_label_select_region = 2131886694;

    public static int metamap_label_select_state_of_document = 2131886695;

    public static int metamap_label_selected_country = 2131886696;

    public static int metamap_label_selected_image_decoding_error = 2131886697;

    public static int metamap_label_selfie = 2131886698;

    public static int metamap_label_selfie_step_description = 2131886699;

    public static int metamap_label_selfie_video_step = 2131886700;

    public static int metamap_label_server_error_description = 2131886701;

    public static int metamap_label_server_error_title = 2131886702;

    public static int metamap_label_sign = 2131886703;

    public static int metamap_label_signature_centerTitle = 2131886704;

    public static int metamap_label_signature_description = 2131886705;

    public static int metamap_label_signature_first_description = 2131886706;

    public static int metamap_label_signature_name = 2131886707;

    public static int metamap_label_signature_subtitle = 2131886708;

    public static int metamap_label_signature_title = 2131886709;

    /**
     * label_skip (2131886710) precedes label_skip_cutomDocument (2131886711) because it is a whole
     * prefix of the longer name.
     */
    public static int metamap_label_skip = 2131886710;

    public static int metamap_label_skip_cutomDocument = 2131886711;

    public static int metamap_label_small_image_error = 2131886712;

    /**
     * The nine label_sms_check_ names take 2131886713 to 2131886721, from action to title.
     * label_sms_check_noattemps comes before label_sms_check_noattemps_subtitle for the same
     * prefix rule.
     */
    public static int metamap_label_sms_check_action = 2131886713;

    public static int metamap_label_sms_check_button = 2131886714;

    public static int metamap_label_sms_check_code_incorrect = 2131886715;

    public static int metamap_label_sms_check_noattemps = 2131886716;

    public static int metamap_label_sms_check_noattemps_subtitle = 2131886717;

    public static int metamap_label_sms_check_resend_android = 2131886718;

    public static int metamap_label_sms_check_resend_button = 2131886719;

    public static int metamap_label_sms_check_sent = 2131886720;

    public static int metamap_label_sms_check_title = 2131886721;

    public static int metamap_label_something_went_wrong = 2131886722;

    public static int metamap_label_start = 2131886723;

    public static int metamap_label_stay_in_screen = 2131886724;

    public static int metamap_label_step_can_take_little_longer = 2131886725;

    public static int metamap_label_stop = 2131886726;

    public static int metamap_label_suggested_countries = 2131886727;

    public static int metamap_label_take_a_selfie = 2131886728;

    public static int metamap_label_take_photo = 2131886729;

    public static int metamap_label_tap_start_recording = 2131886730;

    public static int metamap_label_thanks_for_verify = 2131886731;

    public static int metamap_label_this_happened_because = 2131886732;

    public static int metamap_label_timeout = 2131886733;

    public static int metamap_label_to_get_verified_you_will_need_to = 2131886734;

    public static int metamap_label_touch_signature_clear = 2131886735;

    public static int metamap_label_touch_signature_message = 2131886736;

    public static int metamap_label_touch_signature_sign = 2131886737;

    public static int metamap_label_touch_signature_title = 2131886738;

    public static int metamap_label_try_again = 2131886739;

    public static int metamap_label_unexpected_error = 2131886740;

    public static int metamap_label_unsaved_changes = 2131886741;

    public static int metamap_label_unsupported_api = 2131886742;

    public static int metamap_label_upload_photos_proving_your_identity = 2131886743;

    public static int metamap_label_upload_successful = 2131886744;

    public static int metamap_label_uploading = 2131886745;

    public static int metamap_label_uploading_selfie = 2131886746;

    public static int metamap_label_uploading_video = 2131886747;

    public static int metamap_label_uploading_your = 2131886748;

    public static int metamap_label_user_terms = 2131886749;

    public static int metamap_label_user_terms_and_cond = 2131886750;

    public static int metamap_label_user_terms_and_privacy_notice = 2131886751;

    public static int metamap_label_utility_bill = 2131886752;

    public static int metamap_label_verify_me = 2131886753;

    public static int metamap_label_verify_your_identity = 2131886754;

    public static int metamap_label_version_not_supported = 2131886755;

    public static int metamap_label_video = 2131886756;

    public static int metamap_label_video_agreement = 2131886757;

    public static int metamap_label_video_is_clear = 2131886758;

    public static int metamap_label_video_kyc_instruction_1 = 2131886759;

    public static int metamap_label_video_kyc_instruction_2 = 2131886760;

    public static int metamap_label_video_step_another = 2131886761;

    public static int metamap_label_video_step_description = 2131886762;

    public static int metamap_label_voiceliveness_title = 2131886763;

    public static int metamap_label_vpn_description = 2131886764;

    public static int metamap_label_vpn_description_optional = 2131886765;

    public static int metamap_label_vpn_title = 2131886766;

    /**
     * The five label_want_to_exit names hold 2131886767 to 2131886771. The bare label_want_to_exit
     * comes first, then the suffixed names in the order newmay, no_document, smth_else,
     * wont_upload ('n' < 's' < 'w'; "ne" < "no").
     */
    public static int metamap_label_want_to_exit = 2131886767;

    public static int metamap_label_want_to_exit_newmay = 2131886768;

    public static int metamap_label_want_to_exit_no_document = 2131886769;

    public static int metamap_label_want_to_exit_smth_else = 2131886770;

    public static int metamap_label_want_to_exit_wont_upload = 2131886771;

    public static int metamap_label_want_to_leave_verification = 2131886772;

    public static int metamap_label_we_supported_these_languages = 2131886773;

    public static int metamap_label_welcome_back = 2131886774;

    public static int metamap_label_went_to_fast = 2131886775;

    public static int metamap_label_yes_i_did_two_circles = 2131886776;

    public static int metamap_label_yes_picture_is_clear = 2131886777;

    public static int metamap_label_yes_selfie_is_clear = 2131886778;

    public static int metamap_label_you_are_aggreed = 2131886779;

    public static int metamap_label_you_are_done = 2131886780;

    /**
     * Ends the label_ block at rank 229 (2131886781 minus 2131886552). The next field,
     * lable_no_attempt_left, takes 2131886782.
     */
    public static int metamap_label_you_will_lose_all_uploaded_information = 2131886781;

    /**
     * The lable_ names form a separate block of 11 fields, 2131886782 to 2131886792, rather than
     * mixing with label_. Comparing "label" and "lable", the fourth character 'e' (101) is below
     * 'l' (108), so every label_ name sorts first.
     */
    public static int metamap_lable_no_attempt_left = 2131886782;

    public static int metamap_lable_ok = 2131886783;

    public static int metamap_lable_open_setings_app = 2131886784;

    public static int metamap_lable_proceed_verification = 2131886785;

    public static int metamap_lable_select_locaiton_services = 2131886786;

    public static int metamap_lable_select_privacy = 2131886787;

    public static int metamap_lable_stable_GP_signal = 2131886788;

    public static int metamap_lable_start_recording = 2131886789;

    public static int metamap_lable_trun_on_location_services = 2131886790;

    public static int metamap_lable_video_kyc_instruction_3 = 2131886791;

    public static int metamap_lable_wrong_code = 2131886792;

    /**
     * lebal_completed_reusage (2131886793) comes after the lable_ block because at the second
     * character 'e' (101) is above 'a' (97). It comes before location_disabled_desc because 'e'
     * (101) is below 'o' (111).
     */
    public static int metamap_lebal_completed_reusage = 2131886793;

    /**
     * Eight location_ names hold 2131886794 to 2131886801. location_disabled_desc precedes
     * location_disabled_desc_never_ask_again as a prefix of it.
     */
    public static int metamap_location_disabled_desc = 2131886794;

    public static int metamap_location_disabled_desc_never_ask_again = 2131886795;

    public static int metamap_location_fetch_timeout_error_screen_heading = 2131886796;

    public static int metamap_location_fetch_timeout_error_screen_message = 2131886797;

    public static int metamap_location_intelligence_gps_dialog_message = 2131886798;

    public static int metamap_location_not_enabled = 2131886799;

    public static int metamap_location_service_off_popup_title = 2131886800;

    /**
     * location_service_off_popup_title_for_iPad (2131886801) follows
     * location_service_off_popup_title (2131886800) because it extends that name. The mixed case
     * inside its suffix has no effect on its place.
     */
    public static int metamap_location_service_off_popup_title_for_iPad = 2131886801;

    public static int metamap_message_back_button_disabled = 2131886802;

    /**
     * The segment after this name's prefix starts with the same word as the prefix itself. It
     * lands at 2131886803, after message_back_button_disabled ('s' 115 < 't' 116 at the third
     * letter) and before minute ('e' 101 < 'i' 105 at the second letter).
     */
    public static int metamap_metamap_customInput_taxpayerNumber_placeholder = 2131886803;

    public static int metamap_minute = 2131886804;

    public static int metamap_minutes = 2131886805;

    public static int metamap_multiple_face_description = 2131886806;

    public static int metamap_multiple_faces_detected = 2131886807;

    public static int metamap_no_face_detection_document_title = 2131886808;

    public static int metamap_no_more_attempt_left_subtitle = 2131886809;

    public static int metamap_no_more_attempt_left_title = 2131886810;

    public static int metamap_no_retake = 2131886811;

    public static int metamap_only_1_face_should_be_visible = 2131886812;

    public static int metamap_open_location_settings = 2131886813;

    public static int metamap_otp_verification_subtitle = 2131886814;

    public static int metamap_payroll_account_title = 2131886815;

    public static int metamap_phone_otp_verification_title = 2131886816;

    public static int metamap_phone_verification_label = 2131886817;

    public static int metamap_phone_verification_placeholder = 2131886818;

    public static int metamap_phone_verification_subtitle = 2131886819;

    public static int metamap_phone_verification_title = 2131886820;

    public static int metamap_please_allow_location_access = 2131886821;

    public static int metamap_please_pronounce_the_following_numbers = 2131886822;

    public static int metamap_please_try_again = 2131886823;

    public static int metamap_por_options_selector_hint = 2131886824;

    public static int metamap_por_warning_label = 2131886825;

    public static int metamap_position_your_face_video = 2131886826;

    public static int metamap_primary_action_title_email_submission_fragment = 2131886827;

    public static int metamap_proceed_without_location = 2131886828;

    /**
     * The three reuse_document_ names take 2131886829 to 2131886831.
     * incorrect_country_error_message comes before sidemismatch_error_heading because 'i' (105) is
     * below 's' (115), and within sidemismatch heading precedes message.
     */
    public static int metamap_reuse_document_incorrect_country_error_message = 2131886829;

    public static int metamap_reuse_document_sidemismatch_error_heading = 2131886830;

    public static int metamap_reuse_document_sidemismatch_error_message = 2131886831;

    public static int metamap_say_these_numbers_out_loud = 2131886832;

    /**
     * seconds stands alone at 2131886833, between say_these_numbers_out_loud and
     * select_page_upload. It has no singular partner here, unlike hour and hours or minute and
     * minutes.
     */
    public static int metamap_seconds = 2131886833;

    public static int metamap_select_page_upload = 2131886834;

    public static int metamap_select_pdf_page = 2131886835;

    /**
     * The ordinal words in these hint names sort as text, not by number. So select_por_first_hint
     * (2131886836) is followed by select_por_fourth_hint (2131886837), then the two
     * select_por_second_hint_ names (2131886838, 2131886839), then select_por_third_hint
     * (2131886840).
     */
    public static int metamap_select_por_first_hint = 2131886836;

    public static int metamap_select_por_fourth_hint = 2131886837;

    public static int metamap_select_por_second_hint_bank_statement = 2131886838;

    public static int metamap_select_por_second_hint_utility_bill = 2131886839;

    public static int metamap_select_por_third_hint = 2131886840;

    public static int metamap_selfieVideoSteps_mobileStart_button = 2131886841;

    public static int metamap_selfieVideoSteps_record_description = 2131886842;

    public static int metamap_skip_back_alert_button_text = 2131886843;

    public static int metamap_skip_back_alert_description = 2131886844;

    public static int metamap_skip_step = 2131886845;

    public static int metamap_slowly_make_two_circles_with_your_nose = 2131886846;

    public static int metamap_something_wrong_socket_message = 2131886847;

    public static int metamap_something_wrong_socket_title = 2131886848;

    public static int metamap_start_recording_the_video_selfie = 2131886849;

    public static int metamap_subtitle_camera_permission_denied = 2131886850;

    public static int metamap_subtitle_custominput_preview = 2131886851;

    public static int metamap_subtitle_custominput_preview_back = 2131886852;

    public static int metamap_subtitle_custominput_preview_front = 2131886853;

    public static int metamap_subtitle_custominput_rational = 2131886854;

    public static int metamap_subtitle_email_submission_fragment = 2131886855;

    public static int metamap_subtitle_microphone_permission_denied = 2131886856;

    public static int metamap_subtitle_prefix_email_verification = 2131886857;

    public static int metamap_thankyou_providing_location = 2131886858;

    /**
     * The title_ names form 17 fields from 2131886859 to 2131886875.
     * title_camera_permission_denied leads, then four custominput names ordered back, front,
     * preview ('b' < 'f' < 'p'), then email_submission, email_verification and the language names.
     */
    public static int metamap_title_camera_permission_denied = 2131886859;

    public static int metamap_title_custominput_back = 2131886860;

    public static int metamap_title_custominput_front = 2131886861;

    public static int metamap_title_custominput_preview_fullImage = 2131886862;

    public static int metamap_title_email_submission_fragment = 2131886863;

    public static int metamap_title_email_verification_fragment = 2131886864;

    public static int metamap_title_english = 2131886865;

    public static int metamap_title_french = 2131886866;

    public static int metamap_title_german = 2131886867;

    public static int metamap_title_italian = 2131886868;

    /**
     * title_microphone_permission_denied (2131886869) sits between title_italian (2131886868) and
     * title_polish (2131886870). Ordering is by spelling alone, so names about other subjects can
     * fall inside a run of similar names.
     */
    public static int metamap_title_microphone_permission_denied = 2131886869;

    public static int metamap_title_polish = 2131886870;

    public static int metamap_title_portuguese = 2131886871;

    public static int metamap_title_russian = 2131886872;

    public static int metamap_title_spanish = 2131886873;

    public static int metamap_title_thai = 2131886874;

    public static int metamap_title_turkish = 2131886875;

    public static int metamap_unexpected_error_document_title = 2131886876;

    public static int metamap_uploading_your_video = 2131886877;

    public static int metamap_when_done_press_the_stop_button = 2131886878;

    public static int metamap_work_account_title = 2131886879;

    public static int metamap_yes_upload = 2131886880;

    public static int metamap_your_photo_is_being_uploaded = 2131886881;

    /**
     * Last field of the first run, at position 637 (2131886882 minus 2131886245), which makes 638
     * fields in that run. Adding 1 to this value gives 2131886883, which no field here holds.
     */
    public static int metamap_your_video_is_being_uploaded = 2131886882;

    /**
     * Opens the second run at 2131886925, which is 43 above the end of the first run. The 42
     * integers from 2131886883 to 2131886924 belong to no field in this class. The two runs do not
     * overlap, so no value here is shared by one field from each run.
     */
    public static int onboard_sdk_accept_video_selfie_accept = 2131886925;

    public static int onboard_sdk_accept_video_selfie_title = 2131886926;

    /**
     * Starts 21 aes_ fields, from 2131886927 to 2131886947. The offset from the second run's
     * start, 2131886927 minus 2131886925, is 2: only accept_video_selfie_accept and
     * accept_video_selfie_title come before them.
     */
    public static int onboard_sdk_aes_btn_continue = 2131886927;

    public static int onboard_sdk_aes_btn_continue_and_finish = 2131886928;

    public static int onboard_sdk_aes_checkbox_generate_certificate = 2131886929;

    public static int onboard_sdk_aes_checkbox_legal_binding = 2131886930;

    public static int onboard_sdk_aes_checkbox_terms_and_condtions = 2131886931;

    public static int onboard_sdk_aes_confirmed_signature_documents_list_title = 2131886932;

    public static int onboard_sdk_aes_confirmed_signature_title = 2131886933;

    public static int onboard_sdk_aes_documents_list_item_title = 2131886934;

    public static int onboard_sdk_aes_documents_list_item_view_doc = 2131886935;

    public static int onboard_sdk_aes_documents_list_title = 2131886936;

    public static int onboard_sdk_aes_open_pdf_error = 2131886937;

    public static int onboard_sdk_aes_signing_title = 2131886938;

    public static int onboard_sdk_aes_something_went_wrong = 2131886939;

    public static int onboard_sdk_aes_success = 2131886940;

    public static int onboard_sdk_aes_title = 2131886941;

    /**
     * The six aes_upload_screen_ names hold 2131886942 to 2131886947. Their last segments
     * add_document_label, continue, empty_label, remove_label, subtitle and title are in
     * alphabetical order.
     */
    public static int onboard_sdk_aes_upload_screen_add_document_label = 2131886942;

    public static int onboard_sdk_aes_upload_screen_continue = 2131886943;

    public static int onboard_sdk_aes_upload_screen_empty_label = 2131886944;

    public static int onboard_sdk_aes_upload_screen_remove_label = 2131886945;

    public static int onboard_sdk_aes_upload_screen_subtitle = 2131886946;

    public static int onboard_sdk_aes_upload_screen_title = 2131886947;

    public static int onboard_sdk_antifraud_process = 2131886948;

    public static int onboard_sdk_approve_fail = 2131886949;

    public static int onboard_sdk_approve_success = 2131886950;

    /**
     * bio_consent_default_text (2131886951), bio_consent_default_title (2131886952) and
     * bio_consent_desc (2131886953) are ordered at the third letter of the last segment. "def"
     * sorts before "des" because 'f' (102) is below 's' (115).
     */
    public static int onboard_sdk_bio_consent_default_text = 2131886951;

    public static int onboard_sdk_bio_consent_default_title = 2131886952;

    public static int onboard_sdk_bio_consent_desc = 2131886953;

    public static int onboard_sdk_blurriness = 2131886954;

    public static int onboard_sdk_brightness = 2131886955;

    /**
     * Twelve btn_ fields run from 2131886956 to 2131886967. btn_generate precedes
     * btn_generate_curp as a prefix of it, and btn_next sorts before btn_passport.
     */
    public static int onboard_sdk_btn_cancel = 2131886956;

    public static int onboard_sdk_btn_continue = 2131886957;

    public static int onboard_sdk_btn_finish = 2131886958;

    public static int onboard_sdk_btn_generate = 2131886959;

    public static int onboard_sdk_btn_generate_curp = 2131886960;

    public static int onboard_sdk_btn_id = 2131886961;

    public static int onboard_sdk_btn_next = 2131886962;

    public static int onboard_sdk_btn_passport = 2131886963;

    public static int onboard_sdk_btn_reports = 2131886964;

    public static int onboard_sdk_btn_skip = 2131886965;

    public static int onboard_sdk_btn_start = 2131886966;

    public static int onboard_sdk_btn_submit = 2131886967;

    public static int onboard_sdk_bullet_point = 2131886968;

    /**
     * The four captcha_ names hold 2131886969 to 2131886972. general_error comes before
     * generating_code because at the seventh letter 'l' (108) is below 't' (116).
     */
    public static int onboard_sdk_captcha_general_error = 2131886969;

    public static int onboard_sdk_captcha_generating_code = 2131886970;

    public static int onboard_sdk_captcha_incorect_code = 2131886971;

    public static int onboard_sdk_captcha_title = 2131886972;

    public static int onboard_sdk_chat_hint = 2131886973;

    public static int onboard_sdk_chat_with = 2131886974;

    public static int onboard_sdk_choose_provider = 2131886975;

    /**
     * Six conference_ names take 2131886976 to 2131886981. hang_on precedes hang_on_subtitle, and
     * interviewer_connected precedes interviewer_name ('c' < 'n').
     */
    public static int onboard_sdk_conference_average_waiting_time_msg = 2131886976;

    public static int onboard_sdk_conference_chat_send = 2131886977;

    public static int onboard_sdk_conference_hang_on = 2131886978;

    public static int onboard_sdk_conference_hang_on_subtitle = 2131886979;

    public static int onboard_sdk_conference_interviewer_connected = 2131886980;

    public static int onboard_sdk_conference_interviewer_name = 2131886981;

    /**
     * The curp names form 16 fields, from 2131886982 to 2131886997. The bare curp comes first, at
     * offset 57 from the second run's start. current_location_label follows at 2131886998, because
     * after "cur" the 'p' (112) of curp is below 'r' (114).
     */
    public static int onboard_sdk_curp = 2131886982;

    public static int onboard_sdk_curp_birth_date = 2131886983;

    public static int onboard_sdk_curp_btn_continue = 2131886984;

    public static int onboard_sdk_curp_first_last_name = 2131886985;

    public static int onboard_sdk_curp_first_name = 2131886986;

    public static int onboard_sdk_curp_gender = 2131886987;

    public static int onboard_sdk_curp_generate_title = 2131886988;

    public static int onboard_sdk_curp_generating_failure_subtitle = 2131886989;

    public static int onboard_sdk_curp_generating_failure_title = 2131886990;

    public static int onboard_sdk_curp_generating_in_progress = 2131886991;

    public static int onboard_sdk_curp_not_valid = 2131886992;

    public static int onboard_sdk_curp_not_verified = 2131886993;

    public static int onboard_sdk_curp_second_last_name = 2131886994;

    public static int onboard_sdk_curp_state = 2131886995;

    public static int onboard_sdk_curp_validation_in_progress = 2131886996;

    public static int onboard_sdk_curp_verified = 2131886997;

    public static int onboard_sdk_current_location_label = 2131886998;

    /**
     * The three custom_watchlist_ names hold 2131886999, 2131887000 and 2131887001. The values
     * cross a decimal boundary without any break, because they still step by one.
     */
    public static int onboard_sdk_custom_watchlist_result_fail = 2131886999;

    public static int onboard_sdk_custom_watchlist_result_success = 2131887000;

    public static int onboard_sdk_custom_watchlist_uploading_information = 2131887001;

    public static int onboard_sdk_determine_location = 2131887002;

    /**
     * Seven dialog_ names take 2131887003 to 2131887009. Each permission topic has subtitle before
     * title, and the topics go camera, location, microphone. dialog_permission_btn_open_settings
     * closes the set, since "permission" sorts after "microphone".
     */
    public static int onboard_sdk_dialog_camera_permissions_mandatory_subtitle = 2131887003;

    public static int onboard_sdk_dialog_camera_permissions_mandatory_title = 2131887004;

    public static int onboard_sdk_dialog_location_permissions_mandatory_subtitle = 2131887005;

    public static int onboard_sdk_dialog_location_permissions_mandatory_title = 2131887006;

    public static int onboard_sdk_dialog_microphone_permissions_mandatory_subtitle = 2131887007;

    public static int onboard_sdk_dialog_microphone_permissions_mandatory_title = 2131887008;

    public static int onboard_sdk_dialog_permission_btn_open_settings = 2131887009;

    /**
     * The six document_dynamic_forms_ names hold 2131887010 to 2131887015, ordered
     * country_selector_hint, input_cpf_hint, input_text_hint, input_text_subtitle,
     * multi_select_subtitle, single_select_subtitle.
     */
    public static int onboard_sdk_document_dynamic_forms_country_selector_hint = 2131887010;

    public static int onboard_sdk_document_dynamic_forms_input_cpf_hint = 2131887011;

    public static int onboard_sdk_document_dynamic_forms_input_text_hint = 2131887012;

    public static int onboard_sdk_document_dynamic_forms_input_text_subtitle = 2131887013;

    public static int onboard_sdk_document_dynamic_forms_multi_select_subtitle = 2131887014;

    public static int onboard_sdk_document_dynamic_forms_single_select_subtitle = 2131887015;

    /**
     * Ten document_scan_help_ fields run from 2131887016 to 2131887025. common_issue_1 to
     * common_issue_4 come before common_issue_subtext_1 to common_issue_subtext_4, and
     * common_issues is last because after "common_issue" the '_' (95) is below 's' (115).
     */
    public static int onboard_sdk_document_scan_help_btn_ok = 2131887016;

    public static int onboard_sdk_document_scan_help_common_issue_1 = 2131887017;

    public static int onboard_sdk_document_scan_help_common_issue_2 = 2131887018;

    public static int onboard_sdk_document_scan_help_common_issue_3 = 2131887019;

    public static int onboard_sdk_document_scan_help_common_issue_4 = 2131887020;

    public static int onboard_sdk_document_scan_help_common_issue_subtext_1 = 2131887021;

    public static int onboard_sdk_document_scan_help_common_issue_subtext_2 = 2131887022;

    public static int onboard_sdk_document_scan_help_common_issue_subtext_3 = 2131887023;

    public static int onboard_sdk_document_scan_help_common_issue_subtext_4 = 2131887024;

    public static int onboard_sdk_document_scan_help_common_issues = 2131887025;

    /**
     * Begins 19 ekyb_ fields, from 2131887026 to 2131887044, at offset 101 in the second run.
     * Field names pair with a matching _form_error_message name where one exists, for example city
     * and city_form_error_message at 2131887030 and 2131887031.
     */
    public static int onboard_sdk_ekyb_btn_confirm = 2131887026;

    public static int onboard_sdk_ekyb_business = 2131887027;

    public static int onboard_sdk_ekyb_business_address_2 = 2131887028;

    public static int onboard_sdk_ekyb_business_failure = 2131887029;

    public static int onboard_sdk_ekyb_city = 2131887030;

    public static int onboard_sdk_ekyb_city_form_error_message = 2131887031;

    public static int onboard_sdk_ekyb_country = 2131887032;

    public static int onboard_sdk_ekyb_country_form_error_message = 2131887033;

    public static int onboard_sdk_ekyb_error_name_mandatory = 2131887034;

    public static int onboard_sdk_ekyb_house_number = 2131887035;

    public static int onboard_sdk_ekyb_house_number_form_error_message = 2131887036;

    public static int onboard_sdk_ekyb_state = 2131887037;

    public static int onboard_sdk_ekyb_state_form_error_message = 2131887038;

    public static int onboard_sdk_ekyb_street = 2131887039;

    public static int onboard_sdk_ekyb_street_form_error_message = 2131887040;

    public static int onboard_sdk_ekyb_tax_id = 2131887041;

    public static int onboard_sdk_ekyb_title = 2131887042;

    public static int onboard_sdk_ekyb_zipcode = 2131887043;

    public static int onboard_sdk_ekyb_zipcode_form_error_message = 2131887044;

    /**
     * Starts 56 ekyc_ fields, from 2131887045 to 2131887100, at offset 120 in the second run. For
     * most topics the fields come as error_message, hint and title in that order, because "e" <
     * "h" < "t".
     */
    public static int onboard_sdk_ekyc_btn_confirm = 2131887045;

    public static int onboard_sdk_ekyc_city_form_error_message = 2131887046;

    public static int onboard_sdk_ekyc_city_form_hint = 2131887047;

    public static int onboard_sdk_ekyc_city_form_title = 2131887048;

    public static int onboard_sdk_ekyc_country_br_string = 2131887049;

    public static int onboard_sdk_ekyc_country_form_error_message = 2131887050;

    public static int onboard_sdk_ekyc_country_form_title = 2131887051;

    /**
     * ekyc_country_us_key (2131887052) precedes ekyc_country_us_string (2131887053) because 'k'
     * (107) is below 's' (115). Both come after ekyc_country_br_string and the two
     * ekyc_country_form_ names.
     */
    public static int onboard_sdk_ekyc_country_us_key = 2131887052;

    public static int onboard_sdk_ekyc_country_us_string = 2131887053;

    public static int onboard_sdk_ekyc_dob_form_error_message = 2131887054;

    public static int onboard_sdk_ekyc_dob_form_hint = 2131887055;

    public static int onboard_sdk_ekyc_dob_form_title = 2131887056;

    public static int onboard_sdk_ekyc_email_form_error_message = 2131887057;

    public static int onboard_sdk_ekyc_email_form_hint = 2131887058;

    public static int onboard_sdk_ekyc_email_form_title = 2131887059;

    public static int onboard_sdk_ekyc_email_format_not_valid_message = 2131887060;

    public static int onboard_sdk_ekyc_fail_message = 2131887061;

    public static int onboard_sdk_ekyc_house_number_form_error_message = 2131887062;

    public static int onboard_sdk_ekyc_house_number_form_hint = 2131887063;

    public static int onboard_sdk_ekyc_house_number_form_title = 2131887064;

    public static int onboard_sdk_ekyc_invalid_text_error_message = 2131887065;

    public static int onboard_sdk_ekyc_last_name_form_error_message = 2131887066;

    public static int onboard_sdk_ekyc_last_name_form_hint = 2131887067;

    public static int onboard_sdk_ekyc_last_name_form_title = 2131887068;

    public static int onboard_sdk_ekyc_loading_message = 2131887069;

    public static int onboard_sdk_ekyc_main_title = 2131887070;

    public static int onboard_sdk_ekyc_name_form_error_message = 2131887071;

    public static int onboard_sdk_ekyc_name_form_hint = 2131887072;

    public static int onboard_sdk_ekyc_name_form_title = 2131887073;

    /**
     * ekyc_nationality_brazilian_born_abroad_string (2131887074) precedes
     * ekyc_nationality_brazilian_string (2131887075): after "brazilian_", 'b' (98) is below 's'
     * (115). The foreigner, form and naturalized names follow, up to 2131887080.
     */
    public static int onboard_sdk_ekyc_nationality_brazilian_born_abroad_string = 2131887074;

    public static int onboard_sdk_ekyc_nationality_brazilian_string = 2131887075;

    public static int onboard_sdk_ekyc_nationality_foreigner_key = 2131887076;

    public static int onboard_sdk_ekyc_nationality_foreigner_string = 2131887077;

    public static int onboard_sdk_ekyc_nationality_form_error_message = 2131887078;

    public static int onboard_sdk_ekyc_nationality_form_title = 2131887079;

    public static int onboard_sdk_ekyc_nationality_naturalized_brazilian_string = 2131887080;

    public static int onboard_sdk_ekyc_phone_form_error_message = 2131887081;

    public static int onboard_sdk_ekyc_phone_form_title = 2131887082;

    public static int onboard_sdk_ekyc_phone_format_not_valid_message = 2131887083;

    public static int onboard_sdk_ekyc_postal_form_error_message = 2131887084;

    public static int onboard_sdk_ekyc_postal_form_title = 2131887085;

    /**
     * The postal_format_not_valid_message names with _br and _us endings take 2131887086 and
     * 2131887087. The country code at the end is the only difference between them.
     */
    public static int onboard_sdk_ekyc_postal_format_not_valid_message_br = 2131887086;

    public static int onboard_sdk_ekyc_postal_format_not_valid_message_us = 2131887087;

    public static int onboard_sdk_ekyc_state_form_error_message = 2131887088;

    public static int onboard_sdk_ekyc_state_form_hint = 2131887089;

    public static int onboard_sdk_ekyc_state_form_title = 2131887090;

    public static int onboard_sdk_ekyc_street_form_error_message = 2131887091;

    public static int onboard_sdk_ekyc_street_form_hint = 2131887092;

    public static int onboard_sdk_ekyc_street_form_title = 2131887093;

    public static int onboard_sdk_ekyc_street_house_number_missing_message = 2131887094;

    public static int onboard_sdk_ekyc_success_message = 2131887095;

    /**
     * The five ekyc_tax_id_ names hold 2131887096 to 2131887100. The form_br pair and form_us pair
     * come before tax_id_format_not_valid_message_us because "form_" sorts before "forma" ('_' 95
     * < 'a' 97).
     */
    public static int onboard_sdk_ekyc_tax_id_form_br_error_message = 2131887096;

    public static int onboard_sdk_ekyc_tax_id_form_br_title = 2131887097;

    public static int onboard_sdk_ekyc_tax_id_form_us_error_message = 2131887098;

    public static int onboard_sdk_ekyc_tax_id_form_us_title = 2131887099;

    public static int onboard_sdk_ekyc_tax_id_format_not_valid_message_us = 2131887100;

    public static int onboard_sdk_email_address_btn_continue = 2131887101;

    /**
     * The five email_otp_ names take 2131887102 to 2131887106. email_otp_try_again precedes
     * email_otp_try_again_or_change_email because it is a whole prefix of the longer name.
     */
    public static int onboard_sdk_email_otp_change_email = 2131887102;

    public static int onboard_sdk_email_otp_subtitle = 2131887103;

    public static int onboard_sdk_email_otp_title = 2131887104;

    public static int onboard_sdk_email_otp_try_again = 2131887105;

    public static int onboard_sdk_email_otp_try_again_or_change_email = 2131887106;

    public static int onboard_sdk_enroll_success = 2131887107;

    public static int onboard_sdk_enter_curp = 2131887108;

    public static int onboard_sdk_enter_email_address = 2131887109;

    public static int onboard_sdk_enter_name = 2131887110;

    public static int onboard_sdk_enter_phone_number = 2131887111;

    public static int onboard_sdk_enter_tax_id = 2131887112;

    /**
     * error_retry (2131887113), error_token_expired (2131887114) and error_unknown_error
     * (2131887115) are ordered by their second segments ('r' < 't' < 'u').
     */
    public static int onboard_sdk_error_retry = 2131887113;

    public static int onboard_sdk_error_token_expired = 2131887114;

    public static int onboard_sdk_error_unknown_error = 2131887115;

    /**
     * The four exit_dialog_ names hold 2131887116 to 2131887119, ordered message, negative_button,
     * positive_button, title.
     */
    public static int onboard_sdk_exit_dialog_message = 2131887116;

    public static int onboard_sdk_exit_dialog_negative_button = 2131887117;

    public static int onboard_sdk_exit_dialog_positive_button = 2131887118;

    public static int onboard_sdk_exit_dialog_title = 2131887119;

    public static int onboard_sdk_face_scan_custom_message = 2131887120;

    /**
     * The ten face_scan_error_ names with digit suffixes hold 2131887121 to 2131887130. Their
     * suffixes sort as text, which matches numeric order here only because each suffix has four
     * digits. So 3010 (2131887128) precedes 4010 (2131887129), which precedes 4019 (2131887130).
     */
    public static int onboard_sdk_face_scan_error_1003 = 2131887121;

    public static int onboard_sdk_face_scan_error_3004 = 2131887122;

    public static int onboard_sdk_face_scan_error_3005 = 2131887123;

    public static int onboard_sdk_face_scan_error_3006 = 2131887124;

    public static int onboard_sdk_face_scan_error_3007 = 2131887125;

    public static int onboard_sdk_face_scan_error_3008 = 2131887126;

    public static int onboard_sdk_face_scan_error_3009 = 2131887127;

    public static int onboard_sdk_face_scan_error_3010 = 2131887128;

    public static int onboard_sdk_face_scan_error_4010 = 2131887129;

    public static int onboard_sdk_face_scan_error_4019 = 2131887130;

    public static int onboard_sdk_face_scan_get_ready = 2131887131;

    public static int onboard_sdk_face_scan_manual_capture_instructions = 2131887132;

    public static int onboard_sdk_face_scan_no_network = 2131887133;

    public static int onboard_sdk_face_scan_not_operational = 2131887134;

    public static int onboard_sdk_face_scan_warn_selfie_too_dark = 2131887135;

    /**
     * facial_recognition_label_id, label_selfie, match and mismatch take 2131887136 to 2131887139.
     * facial_ names follow all face_ names because at the fifth letter 'i' (105) is above 'e'
     * (101).
     */
    public static int onboard_sdk_facial_recognition_label_id = 2131887136;

    public static int onboard_sdk_facial_recognition_label_selfie = 2131887137;

    public static int onboard_sdk_facial_recognition_match = 2131887138;

    public static int onboard_sdk_facial_recognition_mismatch = 2131887139;

    /**
     * Thirteen feedback_ fields run from 2131887140 to 2131887152. The face_ names inside them
     * come out as mask_detected, rotated_left, rotated_right, tilted, too_close, too_far. They are
     * not ordered by topic.
     */
    public static int onboard_sdk_feedback_align_face = 2131887140;

    public static int onboard_sdk_feedback_blurred_crop = 2131887141;

    public static int onboard_sdk_feedback_face_mask_detected = 2131887142;

    public static int onboard_sdk_feedback_face_rotated_left = 2131887143;

    public static int onboard_sdk_feedback_face_rotated_right = 2131887144;

    public static int onboard_sdk_feedback_face_tilted = 2131887145;

    public static int onboard_sdk_feedback_face_too_close = 2131887146;

    public static int onboard_sdk_feedback_face_too_far = 2131887147;

    public static int onboard_sdk_feedback_multiple_faces_detected = 2131887148;

    public static int onboard_sdk_feedback_open_eyes = 2131887149;

    public static int onboard_sdk_feedback_position_your_face = 2131887150;

    public static int onboard_sdk_feedback_remove_lenses = 2131887151;

    public static int onboard_sdk_feedback_taking_photo = 2131887152;

    /**
     * The four generic_otp_ names hold 2131887153 to 2131887156. try_again precedes
     * try_again_in_x_seconds as a prefix of it.
     */
    public static int onboard_sdk_generic_otp_incorrect_code = 2131887153;

    public static int onboard_sdk_generic_otp_try_again = 2131887154;

    public static int onboard_sdk_generic_otp_try_again_in_x_seconds = 2131887155;

    public static int onboard_sdk_generic_otp_veryfing = 2131887156;

    public static int onboard_sdk_geolocation_btn_continue = 2131887157;

    /**
     * Fifteen global_watchlist_ fields run from 2131887158 to 2131887172. hint_nationality sits
     * among the form names at 2131887163, because "hi" sorts between "do" and "la".
     */
    public static int onboard_sdk_global_watchlist_country_form_error_message = 2131887158;

    public static int onboard_sdk_global_watchlist_country_form_title = 2131887159;

    public static int onboard_sdk_global_watchlist_dob_form_error_message = 2131887160;

    public static int onboard_sdk_global_watchlist_dob_form_hint = 2131887161;

    public static int onboard_sdk_global_watchlist_dob_form_title = 2131887162;

    public static int onboard_sdk_global_watchlist_hint_nationality = 2131887163;

    public static int onboard_sdk_global_watchlist_last_name_form_error_message = 2131887164;

    public static int onboard_sdk_global_watchlist_last_name_form_hint = 2131887165;

    public static int onboard_sdk_global_watchlist_last_name_form_title = 2131887166;

    public static int onboard_sdk_global_watchlist_name_form_error_message = 2131887167;

    public static int onboard_sdk_global_watchlist_name_form_hint = 2131887168;

    public static int onboard_sdk_global_watchlist_name_form_title = 2131887169;

    public static int onboard_sdk_global_watchlist_process_result_description = 2131887170;

    public static int onboard_sdk_global_watchlist_something_went_wrong = 2131887171;

    public static int onboard_sdk_global_watchlist_title = 2131887172;

    /**
     * government_face_match (2131887173), government_face_mismatch (2131887174),
     * government_label_ine (2131887175) and government_label_selfie (2131887176) form a 2×2
     * pattern ordered by segment.
     */
    public static int onboard_sdk_government_face_match = 2131887173;

    public static int onboard_sdk_government_face_mismatch = 2131887174;

    public static int onboard_sdk_government_label_ine = 2131887175;

    public static int onboard_sdk_government_label_selfie = 2131887176;

    /**
     * Begins 52 id_capture_ fields, from 2131887177 to 2131887228, at offset 252 in the second
     * run. The analyzing_ names come first, then box_hint_ and error_, with the rest following in
     * spelling order.
     */
    public static int onboard_sdk_id_capture_analyzing_back_id = 2131887177;

    public static int onboard_sdk_id_capture_analyzing_front_id = 2131887178;

    public static int onboard_sdk_id_capture_analyzing_passport = 2131887179;

    /**
     * The eight box_hint_ fields alternate between a base name and its _subtitle variant, from
     * 2131887180 to 2131887187. For example, id_blurry holds 2131887180 and id_blurry_subtitle
     * holds 2131887181.
     */
    public static int onboard_sdk_id_capture_box_hint_id_blurry = 2131887180;

    public static int onboard_sdk_id_capture_box_hint_id_blurry_subtitle = 2131887181;

    public static int onboard_sdk_id_capture_box_hint_id_glare = 2131887182;

    public static int onboard_sdk_id_capture_box_hint_id_glare_subtitle = 2131887183;

    public static int onboard_sdk_id_capture_box_hint_id_not_aligned = 2131887184;

    public static int onboard_sdk_id_capture_box_hint_id_not_aligned_subtitle = 2131887185;

    public static int onboard_sdk_id_capture_box_hint_id_too_dark = 2131887186;

    public static int onboard_sdk_id_capture_box_hint_id_too_dark_subtitle = 2131887187;

    /**
     * Nine id_capture_error_ names hold 2131887188 to 2131887196. error_title (2131887194) falls
     * between error_side and error_unacceptable, so it does not lead the group.
     */
    public static int onboard_sdk_id_capture_error_blur = 2131887188;

    public static int onboard_sdk_id_capture_error_glare = 2131887189;

    public static int onboard_sdk_id_capture_error_missing_document = 2131887190;

    public static int onboard_sdk_id_capture_error_readability = 2131887191;

    public static int onboard_sdk_id_capture_error_shadow = 2131887192;

    public static int onboard_sdk_id_capture_error_side = 2131887193;

    public static int onboard_sdk_id_capture_error_title = 2131887194;

    public static int onboard_sdk_id_capture_error_unacceptable = 2131887195;

    public static int onboard_sdk_id_capture_error_unknown = 2131887196;

    public static int onboard_sdk_id_capture_fill_the_frame_back_id = 2131887197;

    public static int onboard_sdk_id_capture_fill_the_frame_id = 2131887198;

    public static int onboard_sdk_id_capture_fill_the_frame_passport = 2131887199;

    /**
     * Eleven id_capture_help_ names take 2131887200 to 2131887210. Within each topic subtitle
     * precedes title, and the general help_subtitle and help_title come last, after
     * manual_photo_button_text.
     */
    public static int onboard_sdk_id_capture_help_align_subtitle = 2131887200;

    public static int onboard_sdk_id_capture_help_align_title = 2131887201;

    public static int onboard_sdk_id_capture_help_blur_subtitle = 2131887202;

    public static int onboard_sdk_id_capture_help_blur_title = 2131887203;

    public static int onboard_sdk_id_capture_help_darkness_subtitle = 2131887204;

    public static int onboard_sdk_id_capture_help_darkness_title = 2131887205;

    public static int onboard_sdk_id_capture_help_glare_subtitle = 2131887206;

    public static int onboard_sdk_id_capture_help_glare_title = 2131887207;

    public static int onboard_sdk_id_capture_help_manual_photo_button_text = 2131887208;

    public static int onboard_sdk_id_capture_help_subtitle = 2131887209;

    public static int onboard_sdk_id_capture_help_title = 2131887210;

    public static int onboard_sdk_id_capture_hint_do_not_move = 2131887211;

    public static int onboard_sdk_id_capture_hint_photo_will_be_taken = 2131887212;

    public static int onboard_sdk_id_capture_hint_taking_photo = 2131887213;

    public static int onboard_sdk_id_capture_intro_subtitle_passport = 2131887214;

    public static int onboard_sdk_id_capture_intro_title_passport = 2131887215;

    public static int onboard_sdk_id_capture_lets_scan = 2131887216;

    public static int onboard_sdk_id_capture_now_capture_back = 2131887217;

    public static int onboard_sdk_id_capture_now_capture_continue = 2131887218;

    public static int onboard_sdk_id_capture_now_capture_front = 2131887219;

    public static int onboard_sdk_id_capture_retake_scan = 2131887220;

    public static int onboard_sdk_id_capture_scan_the_back = 2131887221;

    public static int onboard_sdk_id_capture_scan_the_front = 2131887222;

    public static int onboard_sdk_id_capture_show_the_back = 2131887223;

    public static int onboard_sdk_id_capture_successfully_processed = 2131887224;

    public static int onboard_sdk_id_capture_title = 2131887225;

    public static int onboard_sdk_id_capture_tutorial_hint = 2131887226;

    public static int onboard_sdk_id_capture_tutorial_subtitle = 2131887227;

    public static int onboard_sdk_id_capture_tutorial_title = 2131887228;

    /**
     * The six id_document_selection_ names hold 2131887229 to 2131887234. Each document kind is
     * followed by its _subtitle variant, and title closes the group.
     */
    public static int onboard_sdk_id_document_selection_footer = 2131887229;

    public static int onboard_sdk_id_document_selection_identity_card = 2131887230;

    public static int onboard_sdk_id_document_selection_identity_card_subtitle = 2131887231;

    public static int onboard_sdk_id_document_selection_passport = 2131887232;

    public static int onboard_sdk_id_document_selection_passport_subtitle = 2131887233;

    public static int onboard_sdk_id_document_selection_title = 2131887234;

    /**
     * Eleven id_info_ names run from 2131887235 to 2131887245. female (2131887240) and male
     * (2131887242) are separated by full_name, because ordering is by letters, not meaning.
     */
    public static int onboard_sdk_id_info_address = 2131887235;

    public static int onboard_sdk_id_info_date_of_birth = 2131887236;

    public static int onboard_sdk_id_info_document_number = 2131887237;

    public static int onboard_sdk_id_info_error_message = 2131887238;

    public static int onboard_sdk_id_info_expiry_date = 2131887239;

    public static int onboard_sdk_id_info_female = 2131887240;

    public static int onboard_sdk_id_info_full_name = 2131887241;

    public static int onboard_sdk_id_info_male = 2131887242;

    public static int onboard_sdk_id_info_retake = 2131887243;

    public static int onboard_sdk_id_info_sex = 2131887244;

    public static int onboard_sdk_id_info_title = 2131887245;

    /**
     * id_scan_failed_common_issue_1 to 3 (2131887246 to 2131887248) and
     * id_scan_failed_common_issues (2131887249) come before the sixteen id_scan_help_ names
     * (2131887250 to 2131887265). "f" sorts before "h".
     */
    public static int onboard_sdk_id_scan_failed_common_issue_1 = 2131887246;

    public static int onboard_sdk_id_scan_failed_common_issue_2 = 2131887247;

    public static int onboard_sdk_id_scan_failed_common_issue_3 = 2131887248;

    public static int onboard_sdk_id_scan_failed_common_issues = 2131887249;

    public static int onboard_sdk_id_scan_help_blur_present_hint = 2131887250;

    public static int onboard_sdk_id_scan_help_blur_present_title = 2131887251;

    public static int onboard_sdk_id_scan_help_btn = 2131887252;

    public static int onboard_sdk_id_scan_help_btn_manual_capture = 2131887253;

    public static int onboard_sdk_id_scan_help_btn_ok = 2131887254;

    public static int onboard_sdk_id_scan_help_common_issue_1 = 2131887255;

    public static int onboard_sdk_id_scan_help_common_issue_2 = 2131887256;

    public static int onboard_sdk_id_scan_help_common_issue_3 = 2131887257;

    public static int onboard_sdk_id_scan_help_common_issue_subtext_1 = 2131887258;

    public static int onboard_sdk_id_scan_help_common_issue_subtext_2 = 2131887259;

    public static int onboard_sdk_id_scan_help_common_issue_subtext_3 = 2131887260;

    public static int onboard_sdk_id_scan_help_common_issues = 2131887261;

    public static int onboard_sdk_id_scan_help_glare_present_hint = 2131887262;

    public static int onboard_sdk_id_scan_help_glare_present_title = 2131887263;

    public static int onboard_sdk_id_scan_help_info_not_readable_hint = 2131887264;

    public static int onboard_sdk_id_scan_help_info_not_readable_title = 2131887265;

    public static int onboard_sdk_id_type_chooser_title = 2131887266;

    public static int onboard_sdk_id_verification_manual_check_needed = 2131887267;

    /**
     * Twelve ine_validation_ fields hold 2131887268 to 2131887279. user_not_found_error precedes
     * user_not_in_database because at the first differing letter 'f' (102) is below 'i' (105).
     */
    public static int onboard_sdk_ine_validation_async = 2131887268;

    public static int onboard_sdk_ine_validation_connection_error = 2131887269;

    public static int onboard_sdk_ine_validation_failure = 2131887270;

    public static int onboard_sdk_ine_validation_in_progress = 2131887271;

    public static int onboard_sdk_ine_validation_ine_infrastructure_error = 2131887272;

    public static int onboard_sdk_ine_validation_insufficient_lookup_data = 2131887273;

    public static int onboard_sdk_ine_validation_missing_document_identifier_error = 2131887274;

    public static int onboard_sdk_ine_validation_missing_selfie_error = 2131887275;

    public static int onboard_sdk_ine_validation_module_not_supported_error = 2131887276;

    public static int onboard_sdk_ine_validation_success = 2131887277;

    public static int onboard_sdk_ine_validation_user_not_found_error = 2131887278;

    public static int onboard_sdk_ine_validation_user_not_in_database = 2131887279;

    /**
     * The twelve intro_ names take 2131887280 to 2131887291. intro_check_id precedes
     * intro_check_id_or_passport as its prefix, and intro_title closes the group.
     */
    public static int onboard_sdk_intro_btn_continue = 2131887280;

    public static int onboard_sdk_intro_check_address = 2131887281;

    public static int onboard_sdk_intro_check_id = 2131887282;

    public static int onboard_sdk_intro_check_id_or_passport = 2131887283;

    public static int onboard_sdk_intro_check_medical_doc = 2131887284;

    public static int onboard_sdk_intro_check_other_doc = 2131887285;

    public static int onboard_sdk_intro_check_passport = 2131887286;

    public static int onboard_sdk_intro_check_selfie = 2131887287;

    public static int onboard_sdk_intro_confirm_btn = 2131887288;

    public static int onboard_sdk_intro_data_protected_highlighted_text = 2131887289;

    public static int onboard_sdk_intro_data_protected_label = 2131887290;

    public static int onboard_sdk_intro_title = 2131887291;

    public static int onboard_sdk_location_unavailable = 2131887292;

    public static int onboard_sdk_login_failed = 2131887293;

    public static int onboard_sdk_login_success = 2131887294;

    public static int onboard_sdk_lorem_ipsum = 2131887295;

    public static int onboard_sdk_mask_check_failed = 2131887296;

    public static int onboard_sdk_mask_check_info = 2131887297;

    public static int onboard_sdk_mask_check_success = 2131887298;

    public static int onboard_sdk_ml_consent_checkbox = 2131887299;

    public static int onboard_sdk_ml_consent_title = 2131887300;

    public static int onboard_sdk_no_connection = 2131887301;

    public static int onboard_sdk_no_curp = 2131887302;

    public static int onboard_sdk_no_internet_connection = 2131887303;

    /**
     * The three no_network_snackbar_ names hold 2131887304 to 2131887306, ordered action_text,
     * content_text, warning_icon_content_description.
     */
    public static int onboard_sdk_no_network_snackbar_action_text = 2131887304;

    public static int onboard_sdk_no_network_snackbar_content_text = 2131887305;

    public static int onboard_sdk_no_network_snackbar_warning_icon_content_description = 2131887306;

    public static int onboard_sdk_offline_onboarding_description = 2131887307;

    public static int onboard_sdk_ok = 2131887308;

    /**
     * Eighteen permission_ fields run from 2131887309 to 2131887326. permission_camera_ names come
     * first, then main_, mock_dialog_, open_setting_ and rationale_.
     */
    public static int onboard_sdk_permission_camera_main_title_line2 = 2131887309;

    public static int onboard_sdk_permission_camera_rationale_title = 2131887310;

    /**
     * permission_main_note (2131887311) leads line2 (2131887312) and line2_p1 through line2_p3
     * (2131887313 to 2131887315). Each longer name extends the one before it, so the prefix rule
     * places them in this chain.
     */
    public static int onboard_sdk_permission_main_note = 2131887311;

    public static int onboard_sdk_permission_main_note_line2 = 2131887312;

    public static int onboard_sdk_permission_main_note_line2_p1 = 2131887313;

    public static int onboard_sdk_permission_main_note_line2_p2 = 2131887314;

    public static int onboard_sdk_permission_main_note_line2_p3 = 2131887315;

    public static int onboard_sdk_permission_main_subtitle = 2131887316;

    public static int onboard_sdk_permission_main_title = 2131887317;

    public static int onboard_sdk_permission_mock_dialog_allow = 2131887318;

    public static int onboard_sdk_permission_mock_dialog_do_not_allow = 2131887319;

    public static int onboard_sdk_permission_mock_dialog_only_this_time = 2131887320;

    public static int onboard_sdk_permission_mock_dialog_title = 2131887321;

    public static int onboard_sdk_permission_open_setting_action = 2131887322;

    public static int onboard_sdk_permission_open_setting_camera_subtitle = 2131887323;

    public static int onboard_sdk_permission_open_setting_camera_title = 2131887324;

    public static int onboard_sdk_permission_rationale_confirm = 2131887325;

    public static int onboard_sdk_permission_rationale_decline = 2131887326;

    public static int onboard_sdk_phone_number_btn_continue = 2131887327;

    public static int onboard_sdk_phone_number_check_box_description = 2131887328;

    public static int onboard_sdk_process_id_loading_subtitle = 2131887329;

    public static int onboard_sdk_process_id_loading_title = 2131887330;

    public static int onboard_sdk_processing = 2131887331;

    /**
     * Starts 60 property_ fields, from 2131887332 to 2131887391, at offset 407 in the second run.
     * property_2DBarcodeRead comes first because the digit '2' (50) is below every letter.
     */
    public static int onboard_sdk_property_2DBarcodeRead = 2131887332;

    public static int onboard_sdk_property_alignment = 2131887333;

    public static int onboard_sdk_property_balancedLightBack = 2131887334;

    public static int onboard_sdk_property_balancedLightFront = 2131887335;

    public static int onboard_sdk_property_birthDateCheckDigit = 2131887336;

    public static int onboard_sdk_property_birthDateCrosscheck = 2131887337;

    public static int onboard_sdk_property_birthDateValidity = 2131887338;

    public static int onboard_sdk_property_compositeCheckDigit = 2131887339;

    public static int onboard_sdk_property_documentClassification = 2131887340;

    public static int onboard_sdk_property_documentCrosscheckAggregation = 2131887341;

    public static int onboard_sdk_property_documentExpired = 2131887342;

    public static int onboard_sdk_property_documentIdCheck = 2131887343;

    public static int onboard_sdk_property_documentNumberCheckDigit = 2131887344;

    public static int onboard_sdk_property_documentNumberCrosscheck = 2131887345;

    public static int onboard_sdk_property_documentSeriesExpired = 2131887346;

    public static int onboard_sdk_property_documentTypeSideCrosscheck = 2131887347;

    public static int onboard_sdk_property_electorsKey = 2131887348;

    public static int onboard_sdk_property_emissionNumber = 2131887349;

    public static int onboard_sdk_property_emissionNumberCrosscheck = 2131887350;

    public static int onboard_sdk_property_expirationDateCheckDigit = 2131887351;

    public static int onboard_sdk_property_expirationDateCrosscheck = 2131887352;

    public static int onboard_sdk_property_expirationDateValidity = 2131887353;

    public static int onboard_sdk_property_fakeCheck = 2131887354;

    public static int onboard_sdk_property_firstName = 2131887355;

    public static int onboard_sdk_property_fullNameCrosscheck = 2131887356;

    public static int onboard_sdk_property_idLiveness = 2131887357;

    public static int onboard_sdk_property_imageTamperingCheck = 2131887358;

    /**
     * The four names from 2131887359 to 2131887362 sit after property_imageTamperingCheck, because
     * at the second letter 'n' (110) is above 'm' (109). They come before property_issueDate
     * because 'n' is below 's'.
     */
    public static int onboard_sdk_property_incodeCrossCheck = 2131887359;

    public static int onboard_sdk_property_incodeFakeCheck = 2131887360;

    public static int onboard_sdk_property_incodeIdLiveness = 2131887361;

    public static int onboard_sdk_property_incodeTamperCheck = 2131887362;

    public static int onboard_sdk_property_issueDate = 2131887363;

    public static int onboard_sdk_property_issueDateCheck = 2131887364;

    public static int onboard_sdk_property_issueDateValidity = 2131887365;

    public static int onboard_sdk_property_issuingStateValidity = 2131887366;

    public static int onboard_sdk_property_liveness_score = 2131887367;

    public static int onboard_sdk_property_maternalLastName = 2131887368;

    public static int onboard_sdk_property_ocr = 2131887369;

    public static int onboard_sdk_property_paperIdLiveness = 2131887370;

    public static int onboard_sdk_property_paternalLastName = 2131887371;

    public static int onboard_sdk_property_personalId = 2131887372;

    public static int onboard_sdk_property_personalNumberCrosscheck = 2131887373;

    /**
     * property_photoPrinting (2131887374) precedes property_photo_comparison (2131887375) and
     * property_photo_quality (2131887376), because 'P' (80) is below '_' (95).
     */
    public static int onboard_sdk_property_photoPrinting = 2131887374;

    public static int onboard_sdk_property_photo_comparison = 2131887375;

    public static int onboard_sdk_property_photo_quality = 2131887376;

    public static int onboard_sdk_property_postitCheck = 2131887377;

    public static int onboard_sdk_property_qrCheck = 2131887378;

    public static int onboard_sdk_property_qrScan = 2131887379;

    public static int onboard_sdk_property_readabilityCheck = 2131887380;

    public static int onboard_sdk_property_registrationDate = 2131887381;

    public static int onboard_sdk_property_screenIdLiveness = 2131887382;

    public static int onboard_sdk_property_sexCrosscheck = 2131887383;

    public static int onboard_sdk_property_sharpnessBack = 2131887384;

    public static int onboard_sdk_property_sharpnessFront = 2131887385;

    public static int onboard_sdk_property_tamperCheck = 2131887386;

    public static int onboard_sdk_property_underageCheck = 2131887387;

    public static int onboard_sdk_property_user_already_in_database = 2131887388;

    public static int onboard_sdk_property_visibleColorResponse = 2131887389;

    public static int onboard_sdk_property_visiblePattern = 2131887390;

    public static int onboard_sdk_property_visiblePhotoFeatures = 2131887391;

    /**
     * The two provider_ names hold 2131887392 and 2131887393. The one whose suffix starts with a
     * letter further back comes second.
     */
    public static int onboard_sdk_provider_incode = 2131887392;

    public static int onboard_sdk_provider_nom151 = 2131887393;

    /**
     * Fifteen qr_ fields run from 2131887394 to 2131887408. qr_scan_help_common_issue_1 to 4
     * precede qr_scan_help_common_issues. The three qr_tip_ names close the group because "ti"
     * sorts after "sc".
     */
    public static int onboard_sdk_qr_scan_failed = 2131887394;

    public static int onboard_sdk_qr_scan_feedback_top = 2131887395;

    public static int onboard_sdk_qr_scan_help_btn = 2131887396;

    public static int onboard_sdk_qr_scan_help_btn_ok = 2131887397;

    public static int onboard_sdk_qr_scan_help_common_issue_1 = 2131887398;

    public static int onboard_sdk_qr_scan_help_common_issue_2 = 2131887399;

    public static int onboard_sdk_qr_scan_help_common_issue_3 = 2131887400;

    public static int onboard_sdk_qr_scan_help_common_issue_4 = 2131887401;

    public static int onboard_sdk_qr_scan_help_common_issues = 2131887402;

    public static int onboard_sdk_qr_scan_not_operational = 2131887403;

    public static int onboard_sdk_qr_scan_processing = 2131887404;

    public static int onboard_sdk_qr_scan_success = 2131887405;

    public static int onboard_sdk_qr_tip_btn_continue = 2131887406;

    public static int onboard_sdk_qr_tip_subtitle = 2131887407;

    public static int onboard_sdk_qr_tip_title = 2131887408;

    public static int onboard_sdk_questionmark = 2131887409;

    /**
     * Thirteen recognition_result_ names hold 2131887410 to 2131887422. fail comes before fail_id
     * and fail_nfc, and first_id follows them ('a' < 'i').
     */
    public static int onboard_sdk_recognition_result_fail = 2131887410;

    public static int onboard_sdk_recognition_result_fail_id = 2131887411;

    public static int onboard_sdk_recognition_result_fail_nfc = 2131887412;

    public static int onboard_sdk_recognition_result_first_id = 2131887413;

    public static int onboard_sdk_recognition_result_id = 2131887414;

    public static int onboard_sdk_recognition_result_liveness_failed = 2131887415;

    public static int onboard_sdk_recognition_result_liveness_success = 2131887416;

    public static int onboard_sdk_recognition_result_nfc = 2131887417;

    public static int onboard_sdk_recognition_result_second_id = 2131887418;

    public static int onboard_sdk_recognition_result_selfie = 2131887419;

    public static int onboard_sdk_recognition_result_success = 2131887420;

    public static int onboard_sdk_recognition_result_title = 2131887421;

    public static int onboard_sdk_recognition_result_user_already_exists = 2131887422;

    public static int onboard_sdk_report_not_available = 2131887423;

    /**
     * Nine results_ names take 2131887424 to 2131887432. results_needs_review, results_no and
     * results_yes close the group in that order ("ne" < "no" < "y").
     */
    public static int onboard_sdk_results_btn_done = 2131887424;

    public static int onboard_sdk_results_fetching_in_progress = 2131887425;

    public static int onboard_sdk_results_fragment_title_facial_recognition = 2131887426;

    public static int onboard_sdk_results_fragment_title_government_validation = 2131887427;

    public static int onboard_sdk_results_fragment_title_id_verification = 2131887428;

    public static int onboard_sdk_results_fragment_title_liveness_check = 2131887429;

    public static int onboard_sdk_results_needs_review = 2131887430;

    public static int onboard_sdk_results_no = 2131887431;

    public static int onboard_sdk_results_yes = 2131887432;

    /**
     * review_your_photo (2131887433) comes before its btn_continue, btn_scan_again, hint1 and
     * hint2 variants (2131887434 to 2131887437). hint1 and hint2 sort by their final digits.
     */
    public static int onboard_sdk_review_your_photo = 2131887433;

    public static int onboard_sdk_review_your_photo_btn_continue = 2131887434;

    public static int onboard_sdk_review_your_photo_btn_scan_again = 2131887435;

    public static int onboard_sdk_review_your_photo_hint1 = 2131887436;

    public static int onboard_sdk_review_your_photo_hint2 = 2131887437;

    /**
     * The three section_title_ names hold 2131887438 to 2131887440, ordered id_specific,
     * ocr_validation, photo_security_and_quality.
     */
    public static int onboard_sdk_section_title_id_specific = 2131887438;

    public static int onboard_sdk_section_title_ocr_validation = 2131887439;

    public static int onboard_sdk_section_title_photo_security_and_quality = 2131887440;

    /**
     * Twenty-eight select_ fields run from 2131887441 to 2131887468 as seven groups of four. Five
     * groups follow the same bottom_text, btn_continue, subtitle, title pattern. The
     * document_source_ group and the payment_proof_ group fall at 2131887445 and 2131887465.
     */
    public static int onboard_sdk_select_address_statement_source_bottom_text = 2131887441;

    public static int onboard_sdk_select_address_statement_source_btn_continue = 2131887442;

    public static int onboard_sdk_select_address_statement_source_subtitle = 2131887443;

    public static int onboard_sdk_select_address_statement_source_title = 2131887444;

    public static int onboard_sdk_select_document_source_browse = 2131887445;

    public static int onboard_sdk_select_document_source_error_opening_file = 2131887446;

    public static int onboard_sdk_select_document_source_photo_library = 2131887447;

    public static int onboard_sdk_select_document_source_take_photo = 2131887448;

    public static int onboard_sdk_select_medical_doc_source_bottom_text = 2131887449;

    public static int onboard_sdk_select_medical_doc_source_btn_continue = 2131887450;

    public static int onboard_sdk_select_medical_doc_source_subtitle = 2131887451;

    public static int onboard_sdk_select_medical_doc_source_title = 2131887452;

    /**
     * select_other_document_1, _2 and _3 each own four consecutive values: 2131887453 to
     * 2131887456, 2131887457 to 2131887460 and 2131887461 to 2131887464. The digit in the name
     * orders the three groups.
     */
    public static int onboard_sdk_select_other_document_1_source_bottom_text = 2131887453;

    public static int onboard_sdk_select_other_document_1_source_btn_continue = 2131887454;

    public static int onboard_sdk_select_other_document_1_source_subtitle = 2131887455;

    public static int onboard_sdk_select_other_document_1_source_title = 2131887456;

    public static int onboard_sdk_select_other_document_2_source_bottom_text = 2131887457;

    public static int onboard_sdk_select_other_document_2_source_btn_continue = 2131887458;

    public static int onboard_sdk_select_other_document_2_source_subtitle = 2131887459;

    public static int onboard_sdk_select_other_document_2_source_title = 2131887460;

    public static int onboard_sdk_select_other_document_3_source_bottom_text = 2131887461;

    public static int onboard_sdk_select_other_document_3_source_btn_continue = 2131887462;

    public static int onboard_sdk_select_other_document_3_source_subtitle = 2131887463;

    public static int onboard_sdk_select_other_document_3_source_title = 2131887464;

    public static int onboard_sdk_select_payment_proof_source_bottom_text = 2131887465;

    public static int onboard_sdk_select_payment_proof_source_btn_continue = 2131887466;

    public static int onboard_sdk_select_payment_proof_source_subtitle = 2131887467;

    public static int onboard_sdk_select_payment_proof_source_title = 2131887468;

    public static int onboard_sdk_selfie_uploading = 2131887469;

    public static int onboard_sdk_show_report_app_unavailable = 2131887470;

    /**
     * The five signature_ names hold 2131887471 to 2131887475. btn_clear_canvas and btn_done lead
     * because "b" sorts before "d", "s" and "t".
     */
    public static int onboard_sdk_signature_btn_clear_canvas = 2131887471;

    public static int onboard_sdk_signature_btn_done = 2131887472;

    public static int onboard_sdk_signature_description = 2131887473;

    public static int onboard_sdk_signature_sign_here = 2131887474;

    public static int onboard_sdk_signature_title = 2131887475;

    /**
     * The five sms_otp_ names take 2131887476 to 2131887480 and follow the same ordering as the
     * email_otp_ names: change_, subtitle, title, try_again, then the longer try_again_or_ name.
     */
    public static int onboard_sdk_sms_otp_change_phone_number = 2131887476;

    public static int onboard_sdk_sms_otp_subtitle = 2131887477;

    public static int onboard_sdk_sms_otp_title = 2131887478;

    public static int onboard_sdk_sms_otp_try_again = 2131887479;

    public static int onboard_sdk_sms_otp_try_again_or_change_number = 2131887480;

    public static int onboard_sdk_speech_to_text_btn_try_again = 2131887481;

    /**
     * spoof_confidence (2131887482) and spoof_detected (2131887483) differ at the first letter
     * after spoof_ ('c' < 'd').
     */
    public static int onboard_sdk_spoof_confidence = 2131887482;

    public static int onboard_sdk_spoof_detected = 2131887483;

    public static int onboard_sdk_success = 2131887484;

    public static int onboard_sdk_task_affinity = 2131887485;

    /**
     * tax_id (2131887486) leads tax_id_not_verified, tax_id_validation_in_progress and
     * tax_id_verified (2131887487 to 2131887489). "validation" sorts before "verified" because 'a'
     * (97) is below 'e' (101).
     */
    public static int onboard_sdk_tax_id = 2131887486;

    public static int onboard_sdk_tax_id_not_verified = 2131887487;

    public static int onboard_sdk_tax_id_validation_in_progress = 2131887488;

    public static int onboard_sdk_tax_id_verified = 2131887489;

    public static int onboard_sdk_try_again = 2131887490;

    /**
     * Twenty-one tutorial_ fields hold 2131887491 to 2131887511 in five groups: back_ (six names),
     * document_ (two), front_ (five), passport_ (five) and selfie_ (three).
     */
    public static int onboard_sdk_tutorial_back_btn_continue = 2131887491;

    public static int onboard_sdk_tutorial_back_subtitle_1 = 2131887492;

    public static int onboard_sdk_tutorial_back_subtitle_2 = 2131887493;

    public static int onboard_sdk_tutorial_back_title = 2131887494;

    public static int onboard_sdk_tutorial_back_title_highlighted_part = 2131887495;

    public static int onboard_sdk_tutorial_back_voice_over = 2131887496;

    public static int onboard_sdk_tutorial_document_btn_continue = 2131887497;

    public static int onboard_sdk_tutorial_document_scan_title = 2131887498;

    /**
     * tutorial_front_1_title to tutorial_front_4_title take 2131887499 to 2131887502, and
     * tutorial_front_voice_over follows at 2131887503 because the digits (49 to 52) are below 'v'
     * (118). The passport_ names repeat this shape at 2131887504 to 2131887508.
     */
    public static int onboard_sdk_tutorial_front_1_title = 2131887499;

    public static int onboard_sdk_tutorial_front_2_title = 2131887500;

    public static int onboard_sdk_tutorial_front_3_title = 2131887501;

    public static int onboard_sdk_tutorial_front_4_title = 2131887502;

    public static int onboard_sdk_tutorial_front_voice_over = 2131887503;

    public static int onboard_sdk_tutorial_passport_1_title = 2131887504;

    public static int onboard_sdk_tutorial_passport_2_title = 2131887505;

    public static int onboard_sdk_tutorial_passport_3_title = 2131887506;

    public static int onboard_sdk_tutorial_passport_4_title = 2131887507;

    public static int onboard_sdk_tutorial_passport_voice_over = 2131887508;

    public static int onboard_sdk_tutorial_selfie_animation_content_description = 2131887509;

    public static int onboard_sdk_tutorial_selfie_subtitle = 2131887510;

    public static int onboard_sdk_tutorial_selfie_title = 2131887511;

    public static int onboard_sdk_unknown_server_error = 2131887512;

    /**
     * The eight user_consent_ names hold 2131887513 to 2131887520. The four cancel_dialog_ names
     * sit between btn_finish and checkbox because "ca" sorts before "ch".
     */
    public static int onboard_sdk_user_consent_btn_finish = 2131887513;

    public static int onboard_sdk_user_consent_cancel_dialog_button_negative = 2131887514;

    public static int onboard_sdk_user_consent_cancel_dialog_button_positive = 2131887515;

    public static int onboard_sdk_user_consent_cancel_dialog_message = 2131887516;

    public static int onboard_sdk_user_consent_cancel_dialog_title = 2131887517;

    public static int onboard_sdk_user_consent_checkbox = 2131887518;

    public static int onboard_sdk_user_consent_description = 2131887519;

    public static int onboard_sdk_user_consent_title = 2131887520;

    /**
     * Begins 59 validation_ fields, from 2131887521 to 2131887579, at offset 596 in the second
     * run. The group contains the voice_over_ and warn_ names, which share the validation_ stem.
     */
    public static int onboard_sdk_validation_address_btn_scan_again = 2131887521;

    public static int onboard_sdk_validation_autocapture_hold_still = 2131887522;

    public static int onboard_sdk_validation_back_id_scan_failure = 2131887523;

    public static int onboard_sdk_validation_back_id_scan_success = 2131887524;

    public static int onboard_sdk_validation_back_id_validated = 2131887525;

    public static int onboard_sdk_validation_btn_continue = 2131887526;

    public static int onboard_sdk_validation_btn_retake_photo = 2131887527;

    public static int onboard_sdk_validation_btn_try_again = 2131887528;

    public static int onboard_sdk_validation_btn_use_another_id = 2131887529;

    public static int onboard_sdk_validation_capture_failed_title = 2131887530;

    public static int onboard_sdk_validation_classification_failed = 2131887531;

    public static int onboard_sdk_validation_fill_rectangle_with_id = 2131887532;

    public static int onboard_sdk_validation_fill_rectangle_with_passport = 2131887533;

    public static int onboard_sdk_validation_front_id_no_face = 2131887534;

    public static int onboard_sdk_validation_front_id_scan_failure = 2131887535;

    public static int onboard_sdk_validation_front_id_scan_success = 2131887536;

    public static int onboard_sdk_validation_front_id_validated = 2131887537;

    public static int onboard_sdk_validation_glare_detected = 2131887538;

    public static int onboard_sdk_validation_glare_detected_hint = 2131887539;

    public static int onboard_sdk_validation_id_readability_failed = 2131887540;

    public static int onboard_sdk_validation_id_readability_failed_hint = 2131887541;

    public static int onboard_sdk_validation_id_type_unacceptable = 2131887542;

    public static int onboard_sdk_validation_id_type_unacceptable_hint = 2131887543;

    public static int onboard_sdk_validation_manual_capture_instructions = 2131887544;

    public static int onboard_sdk_validation_no_document_detected_title = 2131887545;

    public static int onboard_sdk_validation_on_server_in_progress = 2131887546;

    public static int onboard_sdk_validation_passport_classification_failed = 2131887547;

    public static int onboard_sdk_validation_passport_readability_failed = 2131887548;

    public static int onboard_sdk_validation_passport_scan_failure = 2131887549;

    public static int onboard_sdk_validation_passport_sharpness_failed = 2131887550;

    public static int onboard_sdk_validation_passport_sharpness_failed_hint = 2131887551;

    public static int onboard_sdk_validation_passport_validated = 2131887552;

    public static int onboard_sdk_validation_referred_to_executive_btn_continue = 2131887553;

    public static int onboard_sdk_validation_shadow_failed = 2131887554;

    public static int onboard_sdk_validation_sharpness_failed = 2131887555;

    public static int onboard_sdk_validation_sharpness_failed_hint = 2131887556;

    /**
     * validation_show_back (2131887557) precedes show_back_secondary_text, then show_front and
     * show_front_secondary_text, and finally show_passport at 2131887561.
     */
    public static int onboard_sdk_validation_show_back = 2131887557;

    public static int onboard_sdk_validation_show_back_secondary_text = 2131887558;

    public static int onboard_sdk_validation_show_front = 2131887559;

    public static int onboard_sdk_validation_show_front_secondary_text = 2131887560;

    public static int onboard_sdk_validation_show_passport = 2131887561;

    public static int onboard_sdk_validation_success = 2131887562;

    public static int onboard_sdk_validation_validation_referred_subtitle = 2131887563;

    public static int onboard_sdk_validation_validation_referred_title = 2131887564;

    /**
     * The seven validation_voice_over_ names take 2131887565 to 2131887571. They stay inside the
     * validation_ group and are not mixed with the later voice_over_ names, because the
     * validation_ stem decides their place first.
     */
    public static int onboard_sdk_validation_voice_over_autocapture_capturing = 2131887565;

    public static int onboard_sdk_validation_voice_over_autocapture_success = 2131887566;

    public static int onboard_sdk_validation_voice_over_back_camera_started = 2131887567;

    public static int onboard_sdk_validation_voice_over_enter_manual_mode = 2131887568;

    public static int onboard_sdk_validation_voice_over_id_too_close = 2131887569;

    public static int onboard_sdk_validation_voice_over_id_too_far = 2131887570;

    public static int onboard_sdk_validation_voice_over_warn_id_glare_detected = 2131887571;

    /**
     * The eight warn_ names hold 2131887572 to 2131887579. The three id_ warnings come first, then
     * the three passport_ warnings, then show_back and show_front.
     */
    public static int onboard_sdk_validation_warn_id_glare_detected = 2131887572;

    public static int onboard_sdk_validation_warn_id_out_of_focus = 2131887573;

    public static int onboard_sdk_validation_warn_id_too_dark = 2131887574;

    public static int onboard_sdk_validation_warn_passport_glare_detected = 2131887575;

    public static int onboard_sdk_validation_warn_passport_out_of_focus = 2131887576;

    public static int onboard_sdk_validation_warn_passport_too_dark = 2131887577;

    public static int onboard_sdk_validation_warn_show_back = 2131887578;

    public static int onboard_sdk_validation_warn_show_front = 2131887579;

    /**
     * Starts 84 video_selfie fields: the bare video_selfie at 2131887580, then its longer variants
     * up to 2131887663. video_ follows validation_ because at the second letter 'i' (105) is above
     * 'a' (97).
     */
    public static int onboard_sdk_video_selfie = 2131887580;

    public static int onboard_sdk_video_selfie_allow_audio_permissions_mandatory_dialog_disclaimer = 2131887581;

    /**
     * The five numbered instructions_item_ names hold 2131887582 to 2131887586, and
     * instructions_list_title follows at 2131887587 ("it" < "li"). The dialog_subtitle and
     * dialog_title names close that dialog group at 2131887588 and 2131887589.
     */
    public static int onboard_sdk_video_selfie_allow_audio_permissions_mandatory_dialog_instructions_item_1 = 2131887582;

    public static int onboard_sdk_video_selfie_allow_audio_permissions_mandatory_dialog_instructions_item_2 = 2131887583;

    public static int onboard_sdk_video_selfie_allow_audio_permissions_mandatory_dialog_instructions_item_3 = 2131887584;

    public static int onboard_sdk_video_selfie_allow_audio_permissions_mandatory_dialog_instructions_item_4 = 2131887585;

    public static int onboard_sdk_video_selfie_allow_audio_permissions_mandatory_dialog_instructions_item_5 = 2131887586;

    public static int onboard_sdk_video_selfie_allow_audio_permissions_mandatory_dialog_instructions_list_title = 2131887587;

    public static int onboard_sdk_video_selfie_allow_audio_permissions_mandatory_dialog_subtitle = 2131887588;

    public static int onboard_sdk_video_selfie_allow_audio_permissions_mandatory_dialog_title = 2131887589;

    public static int onboard_sdk_video_selfie_allow_audio_permissions_title = 2131887590;

    public static int onboard_sdk_video_selfie_allow_permissions = 2131887591;

    public static int onboard_sdk_video_selfie_allow_screen_recording_subtitle = 2131887592;

    public static int onboard_sdk_video_selfie_allow_screen_recording_subtitle_highlight = 2131887593;

    public static int onboard_sdk_video_selfie_allow_screen_recording_title = 2131887594;

    public static int onboard_sdk_video_selfie_answer_out_loud = 2131887595;

    public static int onboard_sdk_video_selfie_btn_quit_process = 2131887596;

    public static int onboard_sdk_video_selfie_center_face_in_frame = 2131887597;

    public static int onboard_sdk_video_selfie_check_back_id_scan = 2131887598;

    public static int onboard_sdk_video_selfie_check_front_id_scan = 2131887599;

    public static int onboard_sdk_video_selfie_check_random_questions = 2131887600;

    public static int onboard_sdk_video_selfie_check_recording_permission = 2131887601;

    public static int onboard_sdk_video_selfie_check_selfie_scan = 2131887602;

    public static int onboard_sdk_video_selfie_check_voice_consent = 2131887603;

    public static int onboard_sdk_video_selfie_checks_description = 2131887604;

    /**
     * default_answer_1 to 3 (2131887605 to 2131887607), default_consent (2131887608) and
     * default_question_1 to 3 (2131887609 to 2131887611) are ordered by the word after default_,
     * not by pairing each answer with its question.
     */
    public static int onboard_sdk_video_selfie_default_answer_1 = 2131887605;

    public static int onboard_sdk_video_selfie_default_answer_2 = 2131887606;

    public static int onboard_sdk_video_selfie_default_answer_3 = 2131887607;

    public static int onboard_sdk_video_selfie_default_consent = 2131887608;

    public static int onboard_sdk_video_selfie_default_question_1 = 2131887609;

    public static int onboard_sdk_video_selfie_default_question_2 = 2131887610;

    public static int onboard_sdk_video_selfie_default_question_3 = 2131887611;

    public static int onboard_sdk_video_selfie_face_match_fail = 2131887612;

    /**
     * video_selfie_feedback_final_ names (2131887613, 2131887614) sit inside the feedback_ group.
     * The names that begin final_feedback_ form a separate group from 2131887634, because the word
     * order in the name decides where each lands.
     */
    public static int onboard_sdk_video_selfie_feedback_final_id_name_verification_failed = 2131887613;

    public static int onboard_sdk_video_selfie_feedback_final_id_photo_verification_failed = 2131887614;

    public static int onboard_sdk_video_selfie_feedback_id_name_verification_failed = 2131887615;

    public static int onboard_sdk_video_selfie_feedback_id_photo_verification_failed = 2131887616;

    public static int onboard_sdk_video_selfie_feedback_id_processing = 2131887617;

    public static int onboard_sdk_video_selfie_feedback_id_scan_failed = 2131887618;

    public static int onboard_sdk_video_selfie_feedback_id_type_match_failed = 2131887619;

    public static int onboard_sdk_video_selfie_feedback_no_network = 2131887620;

    public static int onboard_sdk_video_selfie_feedback_passport_name_verification_failed = 2131887621;

    public static int onboard_sdk_video_selfie_feedback_passport_photo_verification_failed = 2131887622;

    public static int onboard_sdk_video_selfie_feedback_passport_scan_failed = 2131887623;

    public static int onboard_sdk_video_selfie_feedback_passport_type_match_failed = 2131887624;

    public static int onboard_sdk_video_selfie_feedback_selfie = 2131887625;

    public static int onboard_sdk_video_selfie_feedback_selfie_error_continue = 2131887626;

    public static int onboard_sdk_video_selfie_feedback_selfie_lenses_detected = 2131887627;

    public static int onboard_sdk_video_selfie_feedback_selfie_mask_detected = 2131887628;

    public static int onboard_sdk_video_selfie_feedback_selfie_no_match = 2131887629;

    public static int onboard_sdk_video_selfie_feedback_selfie_processing = 2131887630;

    public static int onboard_sdk_video_selfie_feedback_selfie_spoof_detected = 2131887631;

    public static int onboard_sdk_video_selfie_feedback_selfie_success = 2131887632;

    public static int onboard_sdk_video_selfie_feedback_voice_consent = 2131887633;

    /**
     * The six video_selfie_final_feedback_ names take 2131887634 to 2131887639. They come after
     * the feedback_ group and before improving_resolution, because "fi" sorts between "fe" and
     * "im".
     */
    public static int onboard_sdk_video_selfie_final_feedback_id_scan_failed = 2131887634;

    public static int onboard_sdk_video_selfie_final_feedback_id_type_match_failed = 2131887635;

    public static int onboard_sdk_video_selfie_final_feedback_passport_name_verification_failed = 2131887636;

    public static int onboard_sdk_video_selfie_final_feedback_passport_photo_verification_failed = 2131887637;

    public static int onboard_sdk_video_selfie_final_feedback_passport_scan_failed = 2131887638;

    public static int onboard_sdk_video_selfie_final_feedback_passport_type_match_failed = 2131887639;

    public static int onboard_sdk_video_selfie_improving_resolution = 2131887640;

    public static int onboard_sdk_video_selfie_press_to_continue = 2131887641;

    /**
     * The three question_error_suggestion_ names hold 2131887642 to 2131887644, and
     * question_error_title follows at 2131887645 because 's' (115) is below 't' (116).
     */
    public static int onboard_sdk_video_selfie_question_error_suggestion_1 = 2131887642;

    public static int onboard_sdk_video_selfie_question_error_suggestion_2 = 2131887643;

    public static int onboard_sdk_video_selfie_question_error_suggestion_3 = 2131887644;

    public static int onboard_sdk_video_selfie_question_error_title = 2131887645;

    public static int onboard_sdk_video_selfie_recording_btn_continue = 2131887646;

    public static int onboard_sdk_video_selfie_say_out_loud = 2131887647;

    public static int onboard_sdk_video_selfie_start = 2131887648;

    public static int onboard_sdk_video_selfie_switch_to_back_camera = 2131887649;

    public static int onboard_sdk_video_selfie_switch_to_front_camera = 2131887650;

    public static int onboard_sdk_video_selfie_tap_to_answer = 2131887651;

    public static int onboard_sdk_video_selfie_tap_to_speak = 2131887652;

    public static int onboard_sdk_video_selfie_tap_when_done = 2131887653;

    /**
     * The six upload_ names hold 2131887654 to 2131887659. upload_failed precedes
     * upload_failed_subtitle, and processing precedes processing_retry, each as a prefix of the
     * longer name.
     */
    public static int onboard_sdk_video_selfie_upload_failed = 2131887654;

    public static int onboard_sdk_video_selfie_upload_failed_subtitle = 2131887655;

    public static int onboard_sdk_video_selfie_upload_modules_partially_complete = 2131887656;

    public static int onboard_sdk_video_selfie_upload_processing = 2131887657;

    public static int onboard_sdk_video_selfie_upload_processing_retry = 2131887658;

    public static int onboard_sdk_video_selfie_upload_success = 2131887659;

    public static int onboard_sdk_video_selfie_uploading = 2131887660;

    public static int onboard_sdk_video_selfie_voice_consent_dialog_description = 2131887661;

    public static int onboard_sdk_video_selfie_voice_consent_dialog_title = 2131887662;

    public static int onboard_sdk_video_selfie_voice_consent_success = 2131887663;

    /**
     * voice_consent_dialog_button_done (2131887664) and voice_consent_dialog_button_try_again
     * (2131887665) come after all video_selfie names because at the second letter 'o' (111) is
     * above 'i' (105).
     */
    public static int onboard_sdk_voice_consent_dialog_button_done = 2131887664;

    public static int onboard_sdk_voice_consent_dialog_button_try_again = 2131887665;

    /**
     * Sixteen voice_over_ fields hold 2131887666 to 2131887681. face_scan_enter_manual_mode comes
     * first, the fourteen feedback_ names follow, and shutter_button closes the group.
     */
    public static int onboard_sdk_voice_over_face_scan_enter_manual_mode = 2131887666;

    public static int onboard_sdk_voice_over_feedback_align_face = 2131887667;

    public static int onboard_sdk_voice_over_feedback_blurred_crop = 2131887668;

    public static int onboard_sdk_voice_over_feedback_camera_activated = 2131887669;

    public static int onboard_sdk_voice_over_feedback_face_mask_detected = 2131887670;

    public static int onboard_sdk_voice_over_feedback_face_rotated_left = 2131887671;

    public static int onboard_sdk_voice_over_feedback_face_rotated_right = 2131887672;

    public static int onboard_sdk_voice_over_feedback_face_scan_not_operational = 2131887673;

    public static int onboard_sdk_voice_over_feedback_face_tilted = 2131887674;

    public static int onboard_sdk_voice_over_feedback_face_too_close = 2131887675;

    public static int onboard_sdk_voice_over_feedback_face_too_far = 2131887676;

    public static int onboard_sdk_voice_over_feedback_multiple_faces_detected = 2131887677;

    public static int onboard_sdk_voice_over_feedback_open_eyes = 2131887678;

    public static int onboard_sdk_voice_over_feedback_remove_lenses = 2131887679;

    public static int onboard_sdk_voice_over_feedback_too_dark = 2131887680;

    public static int onboard_sdk_voice_over_shutter_button = 2131887681;

    /**
     * The four vs_ names take 2131887682 to 2131887685. They follow the voice_over_ names because
     * at the second letter 's' (115) is above 'o' (111).
     */
    public static int onboard_sdk_vs_custom_message = 2131887682;

    public static int onboard_sdk_vs_improving_resolution = 2131887683;

    public static int onboard_sdk_vs_switch_to_back_camera = 2131887684;

    public static int onboard_sdk_vs_switch_to_front_camera = 2131887685;

    /**
     * Holds the largest value in the class, 2131887686, at offset 761 in the second run, so that
     * run has 762 fields. This is 15595961 below Integer.MAX_VALUE. Adding two of these values
     * overflows int: 2131886245 + 2131886246 wraps to -31194805.
     */
    public static int onboard_sdk_you_are_offline = 2131887686;
}
