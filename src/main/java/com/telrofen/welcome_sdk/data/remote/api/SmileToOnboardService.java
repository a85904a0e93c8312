/*
 * Declares the Retrofit endpoints for an onboarding back end. Each method maps to one HTTP call
 * that sends a prebuilt OkHttp RequestBody and returns the raw ResponseBody inside an RxJava 2
 * Single or Observable, so serializing and parsing are left to callers. Most calls put a
 * per-session value in the hardware-id header, whatever the parameter is called (hardwareId,
 * sessionToken, sessiontToken, id). Fixed paths are relative and resolve against the Retrofit base
 * URL, while methods taking @Url send to an address the caller supplies. These return types need
 * an RxJava 2 call adapter registered on the Retrofit instance, and no request is sent until the
 * returned stream is subscribed.
 */
package com.telrofen.welcome_sdk.data.remote.api;

import io.reactivex.Observable;
import io.reactivex.Single;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;


import com.telrofen.welcome_sdk.data.remote.beans.CaptureType;

import retrofit2.Response;



public interface SmileToOnboardService {
    /**
     * Starts a session without any hardware-id header, since the identifier that later calls put
     * in that header is not passed here. As a Single it yields exactly one body or one error.
     */
    @POST("omni/start")
    Single<ResponseBody> startOnboarding(@Body RequestBody flowRequest);

    @POST("omni/session/attachFlow")
    Observable<ResponseBody> attachFlow(
            @Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody attachFlowRequest);

    /**
     * Retrofit drops a query parameter whose value is null, so a null communicationChannel sends a
     * bare "omni/send/otp" with only the header.
     */
    @GET("omni/send/otp")
    Observable<ResponseBody> sendOtp(@Header("X-Incode-Hardware-Id") String hardwareId, @Query("communicationchannel") String communicationChannel);

    @GET("omni/finish-status")
    Observable<ResponseBody> finishOnboarding(@Header("X-Incode-Hardware-Id") String hardwareId);

    /**
     * Shares the DELETE method and path with deleteUser further down. Only the query key differs:
     * customerId here, phone there.
     */
    @DELETE("omni/customer")
    Observable<ResponseBody> deleteCustomer(@Header("X-Incode-Hardware-Id") String hardwareId, @Query("customerId") String customerId);

    @POST
    Observable<ResponseBody> sendFrontIdScan(
            @Url String omniLink,
            @Header("X-Incode-Hardware-Id") String hardwareId,
            @Header("internal_request_id") int attemptNumber,
            @Query("captureType") CaptureType captureType,
            @Query("glare") Integer glare,
            @Body RequestBody frontIdScanRequest);

    /**
     * Same parameters and request shape as sendFrontIdScan. The two differ only in the body the
     * caller builds and the omniLink it passes.
     */
    @POST
    Observable<ResponseBody> sendBackIdScan(
            @Url String omniLink,
            @Header("X-Incode-Hardware-Id") String hardwareId,
            @Header("internal_request_id") int attemptNumber,
            @Query("captureType") CaptureType captureType,
            @Query("glare") Integer glare,
            @Body RequestBody backIdScanRequest);

    @POST("omni/videoselfie/voiceconsent/add/face")
    Single<ResponseBody> addVoiceConsentFace(
            @Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody addVoiceConsentFaceRequest);

    /**
     * matchingType is added after any query string already in targetUrl, and a null matchingOption
     * adds nothing.
     */
    @POST
    Single<ResponseBody> processFace(@Url String targetUrl,
                                                @Query("matchingType") String matchingOption,
                                                @Header("X-Incode-Hardware-Id") String hardwareId);

    /**
     * Sends a request timestamp header instead of the hardware-id header. The long is written as
     * decimal text, so 1700000000000 goes out as that digit string.
     */
    @POST("omni/oneToN/v2/identify")
    Single<ResponseBody> loginFaceOneToN(
            @Header("X-Request-Timestamp") long xRequestTimestamp,
            @Body RequestBody loginPhotoRequest);

    /**
     * Same shape as loginFaceOneToN. Only the path segment differs, 1to1 against oneToN.
     */
    @POST("omni/1to1/v2/identify")
    Single<ResponseBody> loginFaceOneToOne(
            @Header("X-Request-Timestamp") long xRequestTimestamp,
            @Body RequestBody loginPhotoRequest);


    @POST("omni/watchlist-result")
    Single<ResponseBody> addGlobalWatchlistData(
            @Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody addGlobalWatchlistDataRequest);


    @GET("omni/code/generate")
    Observable<ResponseBody> generateInterviewCode(@Header("X-Incode-Hardware-Id") String hardwareId);

    @POST("omni/code/verify")
    Observable<ResponseBody> verifyInterviewCode(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody body);

    @POST("omni/videoselfie/compare-id/v2")
    Observable<ResponseBody> videoSelfieCompareFrontId(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody frontIdCompareRequest);

    @POST("omni/videoselfie/compare-ocr/v2")
    Observable<ResponseBody> videoSelfieCompareFrontIdOcr(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody frontIdOcrCompareRequest);

    @POST("omni/decrypt")
    Observable<ResponseBody> decrypt(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody decryptRequest);

    @POST("omni/videoselfie/compare-back-id/v2")
    Observable<ResponseBody> videoSelfieCompareBackId(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody backIdCompareRequest);

    @POST("omni/videoselfie/compare-back-ocr/v2")
    Observable<ResponseBody> videoSelfieCompareBackIdOcr(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody backIdOcrCompareRequest);

    @POST("omni/add/curp")
    Observable<ResponseBody> addCurp(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody addCurpRequest);

    @POST("omni/add/curp/v2")
    Observable<ResponseBody> addCurpV2(@Header("X-Incode-Hardware-Id") String hardwareId,
                                       @Body RequestBody addCurpRequest);

    /**
     * Any of type, format or subtype may be null and is then left off the URL. The int attempt
     * number is always sent as a header even though it comes after the body in the parameter list.
     */
    @POST("omni/add/document")
    Observable<ResponseBody> addDocument(
            @Header("X-Incode-Hardware-Id") String hardwareId,
            @Query("type") String documentType,
            @Query("format") String format,
            @Query("subtype") String documentSubtype,
            @Body RequestBody addDocumentRequest,
            @Header("internal_request_id") int attemptNumber);

    @POST("omni/process/address")
    Observable<ResponseBody> processAddressStatement(@Header("X-Incode-Hardware-Id") String hardwareId);

    @POST("omni/process/government-validation")
    Observable<ResponseBody> processGovernmentValidation(@Header("X-Incode-Hardware-Id") String hardwareId);

    @POST("omni/add/email")
    Observable<ResponseBody> addEmail(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody addEmailRequest);

    @POST("omni/add/phone")
    Observable<ResponseBody> addPhone(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody addPhoneRequest);

    @POST("omni/add/name")
    Observable<ResponseBody> addName(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody addNameRequest);

    /**
     * Takes title where addDocument takes subtype. Otherwise the two share the same null-dropping
     * query rules and the same always-present attempt header.
     */
    @POST("omni/add/document/encrypted")
    Observable<ResponseBody> addEncryptedDocument(
            @Header("X-Incode-Hardware-Id") String hardwareId,
            @Query("type") String documentType,
            @Query("format") String format,
            @Query("title") String documentTitle,
            @Body RequestBody encryptedAddDocumentRequest,
            @Header("internal_request_id") int attemptNumber);

    @POST("omni/add/qr-code-text")
    Observable<ResponseBody> addQrCodeText(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody qrCodeTextRequest);

    @POST("omni/videoselfie/compare-ocr/encrypted")
    Observable<ResponseBody> encryptedVideoSelfieCompareFrontIdOcr(
            @Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody encryptedVideoSelfieCompareNinRequest);

    @POST("omni/videoselfie/compare-id/encrypted")
    Observable<ResponseBody> encryptedVideoSelfieCompareFrontId(
            @Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody encryptedVideoSelfieCompareNinRequest);

    @POST("omni/interview-events/single")
    Observable<ResponseBody> addInterviewEvent(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody addInterviewEventRequest);

    /**
     * This is the only method here wrapped in Response. With the standard RxJava 2 adapter, a
     * non-2xx reply arrives as a normal value rather than as an error, so callers must check the
     * code and headers themselves.
     */
    @POST("omni/interview-events")
    Observable<Response<ResponseBody>> addInterviewEvents(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody addInterviewEventsRequest);

    @GET("omni/get/score")
    Observable<ResponseBody> getResults(@Header("X-Incode-Hardware-Id") String hardwareId);


    /**
     * Sends a PUT to the same path as setManualSelfieCheckNeeded. The server can tell the two
     * apart only by the body the caller builds.
     */
    @PUT("omni/update")
    Observable<ResponseBody> setManualIdCheckNeeded(@Header("X-Incode-Hardware-Id") String hardwareId,
                                                    @Body RequestBody manualCheckNeededRequest);

    @PUT("omni/update")
    Observable<ResponseBody> setManualSelfieCheckNeeded(@Header("X-Incode-Hardware-Id") String hardwareId,
                                                        @Body RequestBody manualCheckNeededRequest);


    @POST("omni/add/signature")
    Observable<ResponseBody> sendSignature(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody addSignatureRequest);

    @GET("omni/feature-config")
    Observable<ResponseBody> getFeatureConfig(@Header("X-Incode-Hardware-Id") String hardwareId);

    @GET("omni/process/antifraud")
    Observable<ResponseBody> processAntifraud(@Header("X-Incode-Hardware-Id") String hardwareId);

    @POST("omni/process/watchlist")
    Observable<ResponseBody> processCustomWatchlist(@Header("X-Incode-Hardware-Id") String hardwareId);

    /**
     * Posts to the caller-given omniLink, so the path is fixed by whoever builds that link, not by
     * this interface.
     */
    @POST
    Observable<ResponseBody> processId(@Url String omniLink, @Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody processIdRequest);

    @POST("omni/process/face")
    Observable<ResponseBody> processFaceVideoSelfie(@Header("X-Incode-Hardware-Id") String hardwareId, @Query("imageType") String imageType);

    @POST("omni/log/frame/v2")
    Observable<ResponseBody> sendZoomedFrame(@Header("X-Incode-Hardware-Id") String hardwareId, @Query("source") String source, @Body RequestBody addZoomedFrameRequest);

    /**
     * Carries neither the hardware-id header nor any query. Only the target URL and the body reach
     * the request.
     */
    @PUT
    Observable<ResponseBody> uploadExternalScreenshot(@Url String targetUrl, @Body RequestBody uploadExternalScreenshotRequest);

    @GET("omni/onboarding/flow-indexes")
    Observable<ResponseBody> fetchFlowIndexes(@Header("X-Incode-Hardware-Id") String hardwareId);

    @Deprecated
    @GET("omni/flow/get-all")
    Observable<ResponseBody> fetchAllFlows(@Header("X-Incode-Hardware-Id") String hardwareId);
    @Deprecated
    @GET("omni/flow/{id}")
    Observable<ResponseBody> fetchFlow(@Header("X-Incode-Hardware-Id") String hardwareId, @Path("id") String templateId);

    @GET("omni/onboarding/flow")
    Observable<ResponseBody> fetchFlowConfiguration(@Header("X-Incode-Hardware-Id") String hardwareId);

    /**
     * offset and limit are ints, so both are always present. For example, 40 and 20 produce
     * "omni/workflow/search?offset=40&limit=20", and the filter travels in the body.
     */
    @POST("omni/workflow/search")
    Observable<ResponseBody> fetchWorkflows(@Header("X-Incode-Hardware-Id") String hardwareId, @Query("offset") int offset, @Query("limit") int limit, @Body RequestBody filter);

    @POST("omni/external-screen/generateUploadUrl")
    Observable<ResponseBody> generateExternalScreenUploadUrl(@Header("X-Incode-Hardware-Id") String id, @Body RequestBody url);

    /**
     * The path sits outside the omni prefix but still resolves against the same base URL. statId
     * is encoded into one segment, and the result is a Single, unlike insertLivenessStat's
     * Observable.
     */
    @PUT("liveness-stat/{statId}")
    Single<ResponseBody> updateLivenessStat(@Header("X-Incode-Hardware-Id") String hardwareId, @Path("statId") String statId, @Body RequestBody request);

    @POST("liveness-stat")
    Observable<ResponseBody> insertLivenessStat(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody addLivenessStatRequest);

    @POST("omni/verifyFace")
    Observable<ResponseBody> verifyFace(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody faceVerificationPhoto);

    @GET("omni/generateVideoSelfieUrl")
    Observable<ResponseBody> generateVideoSelfieUrl(@Header("X-Incode-Hardware-Id") String hardwareId);

    /**
     * Unlike most paths here, this key endpoint sits outside the omni prefix, and it returns a
     * single response.
     */
    @GET("e2ee/key/v2")
    Single<ResponseBody> getPublicKey(@Header("X-Incode-Hardware-Id") String hardwareId);

    /**
     * Uploads the body with a PUT to an address taken entirely from the caller, with no session
     * header attached.
     */
    @PUT
    Single<ResponseBody> uploadVideo(@Url String target, @Body RequestBody body);

    /**
     * Shares DELETE "omni/customer" with deleteCustomer, but keys the deletion on phone. A null
     * phone drops the parameter.
     */
    @DELETE("omni/customer")
    Observable<ResponseBody> deleteUser(@Header("X-Incode-Hardware-Id") String hardwareId, @Query("phone") String phone);

    /**
     * Posts to the caller-supplied URL while still sending the hardware-id header.
     */
    @POST
    Observable<ResponseBody> getImages(@Url String target, @Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody imagesRequest);

    @GET("omni/generateSessionRecordingUploadUrl")
    Single<ResponseBody> generateSessionRecordingUploadUrl(@Header("X-Incode-Hardware-Id") String hardwareId, @Query("type") String type);

    @GET("omni/consents")
    Observable<ResponseBody> getConsent(
            @Header("X-Incode-Hardware-Id") String sessionToken,
            @Query("regulationType") String regulationType,
            @Query("language") String language,
            @Query("type") String consentType);

    @POST("omni/add/user-consent")
    Observable<ResponseBody> addUserConsent(
            @Header("X-Incode-Hardware-Id") String sessionToken,
            @Body RequestBody acceptRequest);

    /**
     * Shares the "omni/add/face" path with addFaceVideoSelfie. This variant sends no imageType,
     * and its captureType is placed after the body in the parameter list.
     */
    @POST("omni/add/face")
    Observable<ResponseBody> addFace(@Header("X-Incode-Hardware-Id") String sessiontToken,
                                     @Body RequestBody requestBody,
                                     @Query("captureType")CaptureType captureType);

    /**
     * Adds the imageType query to what addFace sends. A null imageType gives the same URL addFace
     * would build.
     */
    @POST("omni/add/face")
    Observable<ResponseBody> addFaceVideoSelfie(@Header("X-Incode-Hardware-Id") String sessionToken,
                                                @Body RequestBody requestBody,
                                                @Query("captureType") CaptureType captureType,
                                                @Query("imageType") String imageType);

    @GET("omni/compare/otp")
    Observable<ResponseBody> compareOtp(@Header("X-Incode-Hardware-Id") String hardwareId, @Query("code") String code, @Query("channel") String channel);

    /**
     * The fixed audioOnly=true is part of the relative URL, so every call sends it and no method
     * parameter can change it.
     */
    @POST("omni/add/speech?audioOnly=true")
    Observable<ResponseBody> addSpeech(@Header("X-Incode-Hardware-Id") String sessionToken,
                                       @Body RequestBody uploadVoiceVideoRequest);

    @POST("omni/add/device-fingerprint")
    Observable<ResponseBody> sendDeviceInfo(
            @Header("X-Incode-Hardware-Id") String sessionToken,
            @Body RequestBody deviceInfoRequest);

    @POST("omni/add/geolocation")
    Observable<ResponseBody> sendGeolocation(@Header("X-Incode-Hardware-Id") String sessionToken,
                                             @Body RequestBody addGeolocationRequest);


    /**
     * Writes to a caller-given URL with a PUT. fetchOCRData reads from a caller-given URL with a
     * GET, and both send the hardware-id header.
     */
    @PUT
    Observable<ResponseBody> addOcrData(
            @Url String targetUrl,
            @Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody addOcrDataRequest);

    @GET
    Observable<ResponseBody> fetchOCRData(
            @Url String targetUrl,
            @Header("X-Incode-Hardware-Id") String hardwareId);


    @POST("omni/device/stats")
    Observable<ResponseBody> sendDeviceStats(@Header("X-Incode-Hardware-Id") String sessionToken, @Body RequestBody request);

    /**
     * Each of type, origin and id is dropped when null. With all three null, only
     * "omni/get/face-template" and the header are sent.
     */
    @GET("omni/get/face-template")
    Observable<ResponseBody> getFaceTemplate(@Header("X-Incode-Hardware-Id") String sessionToken,
                                             @Query("type") String type,
                                             @Query("origin") String origin,
                                             @Query("id") String id);

    @POST("omni/nfc/add/nfc-data")
    Observable<ResponseBody> addNfcData(@Header("X-Incode-Hardware-Id") String sessionToken, @Body RequestBody addNfcDataRequest);

    /**
     * Sends no session header, and its path sits outside the omni prefix.
     */
    @POST("mock-init")
    Observable<ResponseBody> initFaceAuth(@Body RequestBody initFaceAuthRequest);

    @GET("omni/get/postprocess/isfinished")
    Observable<ResponseBody> isManualCorrectionFinished(@Header("X-Incode-Hardware-Id") String sessionToken);
    @GET("omni/get/id-summary")
    Observable<ResponseBody> getIdSummary(@Header("X-Incode-Hardware-Id") String sessionToken);


    /**
     * Takes no arguments at all, so the request has no session header, no query and no body.
     */
    @GET("omni/getRegions")
    Observable<ResponseBody> getRegions();

    @POST("omni/consents/submit")
    Observable<ResponseBody> addConsent(
            @Header("X-Incode-Hardware-Id") String sessionToken,
            @Body RequestBody request);

    /**
     * The int count is always sent, and the boolean is written as "true" or "false". For example,
     * 3 and false give "?numberOfQuestions=3&returnVoiceConsentQuestion=false".
     */
    @GET("omni/get/questionAndAnswer")
    Observable<ResponseBody> getQuestionAndAnswer(@Header("X-Incode-Hardware-Id") String sessionToken,
                                                  @Query("numberOfQuestions") int questionsCount,
                                                  @Query("returnVoiceConsentQuestion") boolean returnVoiceConsentQuestion);

    @GET("omni/get/medical-ocr-data")
    Observable<ResponseBody> fetchMedicalData(@Header("X-Incode-Hardware-Id") String sessionToken);

    @POST("omni/form-answer/submit")
    Single<ResponseBody> submitDynamicForm(@Header("X-Incode-Hardware-Id") String sessionToken,
                                                      @Body RequestBody submitDynamicFormRequest);
    @POST("omni/get/report")
    Observable<ResponseBody> getEventReport(@Header("X-Incode-Hardware-Id") String sessionToken,
                                                @Body RequestBody request);

    @GET("omni/get/payment-proof-info")
    Observable<ResponseBody> getPaymentProofInfo(@Header("X-Incode-Hardware-Id") String sessionToken);

    @POST("omni/process/payment-proof")
    Observable<ResponseBody> processPaymentProof(@Header("X-Incode-Hardware-Id") String sessionToken);

    @POST("omni/process/imss")
    Observable<ResponseBody> processLaborHistory(@Header("X-Incode-Hardware-Id") String sessionToken, @Body RequestBody processLaborHistoryRequest);

    /**
     * Same URL, header and query rules as sendBackIdScan. Only the body the caller passes differs.
     */
    @POST
    Observable<ResponseBody> sendEncryptedBackIdScan(
            @Url String omniLink,
            @Header("X-Incode-Hardware-Id") String hardwareId,
            @Header("internal_request_id") int attemptNumber,
            @Query("captureType") CaptureType captureType,
            @Query("glare") Integer glare,
            @Body RequestBody request);

    /**
     * Mirrors sendFrontIdScan parameter for parameter. The caller-built body is the only
     * difference.
     */
    @POST
    Observable<ResponseBody> sendEncryptedFrontIdScan(
            @Url String omniLink,
            @Header("X-Incode-Hardware-Id") String hardwareId,
            @Header("internal_request_id") int attemptNumber,
            @Query("captureType") CaptureType captureType,
            @Query("glare") Integer glare,
            @Body RequestBody request);

    @POST("omni/add/document-id")
    Observable<ResponseBody> addDocumentId(@Header("X-Incode-Hardware-Id") String hardwareId,
                                           @Body RequestBody request);

    @GET("omni/workflow/current/node")
    Observable<ResponseBody> getworkflowRootNode(@Header("X-Incode-Hardware-Id") String sessionToken);
    @POST("omni/workflow/process/node")
    Observable<ResponseBody> processWorkflowNode(@Header("X-Incode-Hardware-Id") String sessionToken);
    
    /**
     * Pages the same way as fetchWorkflows: int offset and limit always appear in the query, and
     * the filter goes in the POST body.
     */
    @POST("omni/get/watchlist/blacklist-templates")
    Observable<ResponseBody> getBlocklistTemplates(@Header("X-Incode-Hardware-Id") String sessionToken,
                                                   @Query("offset") int offset,
                                                   @Query("limit") int limit,
                                                   @Body RequestBody filter);

    @POST("omni/externalVerification/ekyb")
    Observable<ResponseBody> processEKYBChecks(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody request);

    @POST("omni/externalVerification/ekyc")
    Observable<ResponseBody> processEKYCChecks(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody ekycCheckRequest);

    @GET("omni/get/events-signature")
    Observable<ResponseBody> getEventsSignature(@Header("X-Incode-Hardware-Id") String hardwareId);

    @POST("omni/validation-archive")
    Observable<ResponseBody> addNOM151Archive(@Header("X-Incode-Hardware-Id") String hardwareId);

    /**
     * A null interviewId is left off the query, so the POST then carries only the header.
     */
    @POST("omni/process/approve")
    Observable<ResponseBody> approve(@Header("X-Incode-Hardware-Id") String hardwareId, @Query("interviewId") String interviewId);

    @POST("omni/third-party-login")
    Observable<ResponseBody> bankAccountLogin(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody request);

    @GET("omni/get/custom-fields")
    Single<ResponseBody> getCustomConfig(@Header("X-Incode-Hardware-Id") String hardwareId);

    /**
     * This method and the record start and stop calls below each return a Single and send the
     * caller's body to a "omni/recordings" path.
     */
    @POST("omni/recordings/create-session")
    Single<ResponseBody> openTokCreateSession(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody request);

    @POST("omni/recordings/record-start")
    Single<ResponseBody> openTokStartRecording(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody request);

    @POST("omni/recordings/record-stop")
    Single<ResponseBody> openTokStopRecording(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody request);

    /**
     * Its path begins with "api/" rather than "omni/" and resolves against the same base URL.
     */
    @POST("api/validate/rfc")
    Single<ResponseBody> validateRfc(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody request);
}
