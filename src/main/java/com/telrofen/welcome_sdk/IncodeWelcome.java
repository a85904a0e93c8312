package com.telrofen.welcome_sdk;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.core.util.Consumer;
import androidx.lifecycle.Lifecycle;
import androidx.work.WorkInfo;

import com.telrofen.welcome_sdk.commons.Constants;
import com.telrofen.welcome_sdk.commons.components.BaseComponent;
import com.telrofen.welcome_sdk.commons.components.DaggerBaseComponent;
import com.telrofen.welcome_sdk.commons.components.DaggerDelayedOnboardingRepositoryComponent;
import com.telrofen.welcome_sdk.commons.components.DaggerIncodeWelcomeRepositoryComponent;
import com.telrofen.welcome_sdk.commons.components.DelayedOnboardingRepositoryComponent;
import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent;
import com.telrofen.welcome_sdk.commons.modules.ApplicationModule;
import com.telrofen.welcome_sdk.commons.modules.DelayedOnboardingRepositoryModule;
import com.telrofen.welcome_sdk.commons.modules.IncodeWelcomeRepositoryModule;
import com.telrofen.welcome_sdk.commons.modules.NetworkModule;
import com.telrofen.welcome_sdk.di.IncodeKoin;
import com.telrofen.welcome_sdk.data.FlowType;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.remote.beans.Flow;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddNOM151Archive;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAntifraud;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseConsent;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDeviceFingerprint;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseEventReport;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFetchAllFlows;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFinishOnboarding;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFlowConfiguration;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFlowIndexes;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import com.telrofen.welcome_sdk.data.remote.beans.ResponsePaymentProofInfo;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseRegions;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseResults;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseWorkflowNode;
import com.telrofen.welcome_sdk.listeners.AddNOM151ArchiveListener;
import com.telrofen.welcome_sdk.listeners.AntifraudListener;
import com.telrofen.welcome_sdk.listeners.BaseListener;
import com.telrofen.welcome_sdk.listeners.BiConsumer;
import com.telrofen.welcome_sdk.listeners.FaceInfoListener;
import com.telrofen.welcome_sdk.listeners.FaceMatchListener;
import com.telrofen.welcome_sdk.listeners.FetchRegionsListener;
import com.telrofen.welcome_sdk.listeners.FetchWorkflowListener;
import com.telrofen.welcome_sdk.listeners.FinishOnboardingListener;
import com.telrofen.welcome_sdk.listeners.GeolocationListener;
import com.telrofen.welcome_sdk.listeners.GetUserOCRDataListener;
import com.telrofen.welcome_sdk.listeners.GetUserScoreListener;
import com.telrofen.welcome_sdk.listeners.IdProcessListener;
import com.telrofen.welcome_sdk.listeners.IdScanListener;
import com.telrofen.welcome_sdk.listeners.OnboardingSessionListener;
import com.telrofen.welcome_sdk.listeners.PaymentProofInfoListener;
import com.telrofen.welcome_sdk.listeners.ProcessCustomWatchlistListener;
import com.telrofen.welcome_sdk.listeners.ProcessLaborHistoryListener;
import com.telrofen.welcome_sdk.listeners.ProcessPaymentProofListener;
import com.telrofen.welcome_sdk.listeners.QrFaceLoginListener;
import com.telrofen.welcome_sdk.listeners.ReportListener;
import com.telrofen.welcome_sdk.listeners.SSLPinningFailedListener;
import com.telrofen.welcome_sdk.listeners.SelfieScanListener;
import com.telrofen.welcome_sdk.listeners.SyncDelayedOnboardingListener;
import com.telrofen.welcome_sdk.modules.AES;
import com.telrofen.welcome_sdk.modules.Antifraud;
import com.telrofen.welcome_sdk.modules.BaseModule;
import com.telrofen.welcome_sdk.modules.Captcha;
import com.telrofen.welcome_sdk.modules.Conference;
import com.telrofen.welcome_sdk.modules.CurpValidation;
import com.telrofen.welcome_sdk.modules.CustomWatchlist;
import com.telrofen.welcome_sdk.modules.DocumentScan;
import com.telrofen.welcome_sdk.modules.EKYB;
import com.telrofen.welcome_sdk.modules.EKYC;
import com.telrofen.welcome_sdk.modules.Email;
import com.telrofen.welcome_sdk.modules.FaceMatch;
import com.telrofen.welcome_sdk.modules.Geolocation;
import com.telrofen.welcome_sdk.modules.GlobalWatchlist;
import com.telrofen.welcome_sdk.modules.GovernmentValidation;
import com.telrofen.welcome_sdk.modules.IdInfo;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.modules.MachineLearningConsent;
import com.telrofen.welcome_sdk.modules.Name;
import com.telrofen.welcome_sdk.modules.Phone;
import com.telrofen.welcome_sdk.modules.ProcessId;
import com.telrofen.welcome_sdk.modules.QRScan;
import com.telrofen.welcome_sdk.modules.Results;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.modules.Signature;
import com.telrofen.welcome_sdk.modules.UserConsent;
import com.telrofen.welcome_sdk.modules.VideoSelfie;
import com.telrofen.welcome_sdk.modules.exceptions.ModuleNotAvailableException;
import com.telrofen.welcome_sdk.results.AESResult;
import com.telrofen.welcome_sdk.results.AcceptVideoSelfieResult;
import com.telrofen.welcome_sdk.results.AntifraudResult;
import com.telrofen.welcome_sdk.results.ApproveResult;
import com.telrofen.welcome_sdk.results.BackIdScanResult;
import com.telrofen.welcome_sdk.results.BaseResult;
import com.telrofen.welcome_sdk.results.FrontIdScanResult;
import com.telrofen.welcome_sdk.results.BiometricConsentResult;
import com.telrofen.welcome_sdk.results.CaptchaResult;
import com.telrofen.welcome_sdk.results.CurpValidationResult;
import com.telrofen.welcome_sdk.results.CustomWatchlistResult;
import com.telrofen.welcome_sdk.results.DocumentValidationResult;
import com.telrofen.welcome_sdk.results.DynamicFormsResult;
import com.telrofen.welcome_sdk.results.EKYBResult;
import com.telrofen.welcome_sdk.results.EKYCResult;
import com.telrofen.welcome_sdk.results.EmailAddressResult;
import com.telrofen.welcome_sdk.results.EventResult;
import com.telrofen.welcome_sdk.results.FaceMatchResult;
import com.telrofen.welcome_sdk.results.GeolocationResult;
import com.telrofen.welcome_sdk.results.GlobalWatchlistResult;
import com.telrofen.welcome_sdk.results.GovernmentValidationResult;
import com.telrofen.welcome_sdk.results.IdInfoResult;
import com.telrofen.welcome_sdk.results.IdProcessResult;
import com.telrofen.welcome_sdk.results.IdScanResult;
import com.telrofen.welcome_sdk.results.InterviewEventResult;
import com.telrofen.welcome_sdk.results.MachineLearningConsentResult;
import com.telrofen.welcome_sdk.results.NameResult;
import com.telrofen.welcome_sdk.results.NfcScanResult;
import com.telrofen.welcome_sdk.results.PhoneNumberResult;
import com.telrofen.welcome_sdk.results.QRScanResult;
import com.telrofen.welcome_sdk.results.QrFaceLoginResult;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.results.SelfieScanResult;
import com.telrofen.welcome_sdk.results.SignatureFormResult;
import com.telrofen.welcome_sdk.results.TaxIdValidationResult;
import com.telrofen.welcome_sdk.results.UserConsentResult;
import com.telrofen.welcome_sdk.results.UserScoreResult;
import com.telrofen.welcome_sdk.results.VideoConferenceResult;
import com.telrofen.welcome_sdk.results.VideoSelfieResult;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;
import com.telrofen.welcome_sdk.ui.camera.videostreaming.VideoStreamingManager;
import com.telrofen.welcome_sdk.ui.aes.AESActivity;
import com.telrofen.welcome_sdk.ui.antifraud.AntifraudActivity;
import com.telrofen.welcome_sdk.ui.bio_consent.BiometricConsentActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.ProcessIdActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.ValidationActivity;
import com.telrofen.welcome_sdk.ui.camera.qr_code.QRCodeScanTipsActivity;
import com.telrofen.welcome_sdk.ui.camera.selfie.SelfieActivity;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VideoSelfieActivity;
import com.telrofen.welcome_sdk.ui.captcha.CaptchaActivity;
import com.telrofen.welcome_sdk.ui.delayed_onboarding.DelayedOnboardingIntroActivity;
import com.telrofen.welcome_sdk.ui.ekyb.EKYBActivity;
import com.telrofen.welcome_sdk.ui.email_address.EmailAddressActivity;
import com.telrofen.welcome_sdk.ui.geolocation.GeolocationActivity;
import com.telrofen.welcome_sdk.ui.government_validation.GovernmentValidationActivity;
import com.telrofen.welcome_sdk.ui.id_info.IdInfoActivity;
import com.telrofen.welcome_sdk.ui.name.NameActivity;
import com.telrofen.welcome_sdk.ui.phone_number.PhoneNumberActivity;
import com.telrofen.welcome_sdk.ui.results.ResultsActivity;
import com.telrofen.welcome_sdk.ui.selfie_result.FaceMatchActivity;
import com.telrofen.welcome_sdk.ui.signature_form.SignatureFormActivity;
import com.telrofen.welcome_sdk.ui.tutorial.TutorialDocumentScanActivity;
import com.telrofen.welcome_sdk.ui.tutorial.TutorialSelfieActivity;
import com.telrofen.welcome_sdk.ui.video_conference.VideoConferenceActivity;
import com.telrofen.welcome_sdk.ui.ekyc.EKYCActivity;
import com.telrofen.welcome_sdk.ui.geolocation.OnDeviceGeolocationResult;
import com.telrofen.welcome_sdk.ui.curp_validation.CurpValidationActivity;
import com.telrofen.welcome_sdk.ui.custom_watchlist.CustomWatchlistActivity;
import com.telrofen.welcome_sdk.ui.global_watchlist.GlobalWatchlistActivity;
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureActivity;
import com.telrofen.welcome_sdk.ui.ml_consent.MachineLearningConsentActivity;
import com.telrofen.welcome_sdk.ui.user_consent.UserConsentActivity;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import kotlin.Unit;
import timber.log.Timber;
import kotlin.jvm.functions.Function1;
import okhttp3.ConnectionSpec;
import okhttp3.ResponseBody;

/**
 * Entry point of the SDK. The host builds it once with {@link Builder}, then starts flows with
 * {@link #startOnboardingSection}; each screen publishes its result on one of the buses below, and
 * the result is handed on to the listener of the running flow.
 */
public class IncodeWelcome {

    private static IncodeWelcome instance;

    // Screen result of an ID scan the user left.
    private static final int ID_SCAN_CANCELLED = -2;

    /** Result of the screen-recording permission request, kept while the flow runs. */
    public static ActivityResult recordingPermissionData;

    private final Application application;
    private final IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;
    private final DelayedOnboardingRepositoryComponent delayedOnboardingRepositoryComponent;
    private final InternalConfig internalConfig;
    private final SSLPinningFailedListener sslPinningFailedListener;
    private final boolean testMode;
    private final boolean enabledInstallSizeOptimization;
    private SdkMode sdkMode = SdkMode.STANDARD;
    private FlowType flowType = FlowType.FLOW;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final Deque<BaseModule> pendingModules = new ArrayDeque<>();
    private ResponseConsent biometricConsentContent;

    private final PublishSubject<IncodeWelcome.OCRData> ocrDataBus = PublishSubject.create();
    private final PublishSubject<SelfieScanResult> selfieScanBus = PublishSubject.create();
    private final PublishSubject<IdScanResult> frontIdScanBus = PublishSubject.create();
    private final PublishSubject<IdScanResult> backIdScanBus = PublishSubject.create();
    private final PublishSubject<IdProcessResult> idProcessBus = PublishSubject.create();
    private final PublishSubject<IdInfoResult> idInfoBus = PublishSubject.create();
    private final PublishSubject<EKYCResult> ekycBus = PublishSubject.create();
    private final PublishSubject<EKYBResult> ekybBus = PublishSubject.create();
    private final PublishSubject<ResultCode> introBus = PublishSubject.create();
    private final PublishSubject<DynamicFormsResult> dynamicFormsBus = PublishSubject.create();
    private final PublishSubject<DocumentValidationResult> documentValidationBus = PublishSubject.create();
    private final PublishSubject<AcceptVideoSelfieResult> acceptVideoSelfieBus = PublishSubject.create();
    private final PublishSubject<Boolean> videoSelfiePermissionChecksBus = PublishSubject.create();
    private final PublishSubject<VideoSelfieResult> videoSelfieBus = PublishSubject.create();
    private final PublishSubject<UserConsentResult> userConsentBus = PublishSubject.create();
    private final PublishSubject<OnDeviceGeolocationResult> onDeviceGeolocationResultBus = PublishSubject.create();
    private final PublishSubject<GeolocationResult> geolocationBus = PublishSubject.create();
    private final PublishSubject<GovernmentValidationResult> governmentValidationBus = PublishSubject.create();
    private final PublishSubject<ApproveResult> approveBus = PublishSubject.create();
    private final PublishSubject<AntifraudResult> antifraudBus = PublishSubject.create();
    private final PublishSubject<MachineLearningConsentResult> machineLearningConsentBus = PublishSubject.create();
    private final PublishSubject<BiometricConsentResult> biometricConsentBus = PublishSubject.create();
    private final PublishSubject<EventResult> eventResultBus = PublishSubject.create();
    private final PublishSubject<InterviewEventResult> interviewEventResultBus = PublishSubject.create();
    private final PublishSubject<ResponseWorkflowNode> nextWorkflowModuleBus = PublishSubject.create();
    private final PublishSubject<NameResult> nameBus = PublishSubject.create();
    private final PublishSubject<FaceMatchResult> faceMatchBus = PublishSubject.create();
    private final PublishSubject<EmailAddressResult> emailAddressBus = PublishSubject.create();
    private final PublishSubject<PhoneNumberResult> phoneNumberBus = PublishSubject.create();
    private final PublishSubject<VideoConferenceResult> videoConferenceBus = PublishSubject.create();
    private final PublishSubject<AESResult> aesBus = PublishSubject.create();
    private final PublishSubject<SignatureFormResult> signatureFormBus = PublishSubject.create();
    private final PublishSubject<QRScanResult> qrScanBus = PublishSubject.create();
    private final PublishSubject<CaptchaResult> captchaBus = PublishSubject.create();
    private final PublishSubject<GlobalWatchlistResult> globalWatchlistBus = PublishSubject.create();
    private final PublishSubject<CustomWatchlistResult> customWatchlistBus = PublishSubject.create();
    private final PublishSubject<CurpValidationResult> curpValidationBus = PublishSubject.create();
    private final PublishSubject<UserScoreResult> userScoreBus = PublishSubject.create();

    private IncodeWelcome(Builder builder) {
        application = builder.application;
        testMode = builder.testMode;
        enabledInstallSizeOptimization = builder.enabledInstallSizeOptimization;
        sslPinningFailedListener = builder.sslPinningFailedListener;
        internalConfig = new InternalConfig(builder.themeConfiguration);
        BaseComponent baseComponent = DaggerBaseComponent.builder()
                .applicationModule(new ApplicationModule(application))
                .networkModule(new NetworkModule(builder.sslConfig, builder.loggingEnabled))
                .build();
        incodeWelcomeRepositoryComponent = DaggerIncodeWelcomeRepositoryComponent.builder()
                .baseComponent(baseComponent)
                .incodeWelcomeRepositoryModule(new IncodeWelcomeRepositoryModule(builder.loggingEnabled))
                .build();
        delayedOnboardingRepositoryComponent = DaggerDelayedOnboardingRepositoryComponent.builder()
                .baseComponent(baseComponent)
                .delayedOnboardingRepositoryModule(new DelayedOnboardingRepositoryModule())
                .build();
    }

    /** The instance the host built; fails when {@link Builder#build()} has not run yet. */
    public static IncodeWelcome getInstance() {
        if (instance == null) {
            throw new IllegalStateException("IncodeWelcome is not initialized");
        }
        return instance;
    }

    public IncodeWelcomeRepositoryComponent getIncodeWelcomeRepositoryComponent() {
        return incodeWelcomeRepositoryComponent;
    }

    public DelayedOnboardingRepositoryComponent getDelayedOnboardingRepositoryComponent() {
        return delayedOnboardingRepositoryComponent;
    }

    public VideoStreamingManager getVideoStreamingManager() {
        return incodeWelcomeRepositoryComponent.videoStreamingManager();
    }

    public InternalConfig getInternalConfig() {
        return internalConfig;
    }

    public SSLPinningFailedListener getSSLPinningFailedListener() {
        return sslPinningFailedListener;
    }

    public boolean isTestMode() {
        return testMode;
    }

    public boolean isEnabledInstallSizeOptimization() {
        return enabledInstallSizeOptimization;
    }

    public boolean isCaptureOnlyMode() {
        return sdkMode == SdkMode.CAPTURE_ONLY;
    }

    public boolean isSubmitOnlyMode() {
        return sdkMode == SdkMode.SUBMIT_ONLY;
    }

    public boolean isDelayedMode() {
        return sdkMode == SdkMode.DELAYED;
    }

    public boolean isExternalTokenUsed() {
        return getRepository().isExternalTokenUsed();
    }

    /** Stores the biometric consent text the backend sent for this session. */
    public void setBiometricConsentContent(ResponseConsent consent) {
        this.biometricConsentContent = consent;
    }

    public FlowType getFlowType() {
        return flowType;
    }

    private IncodeWelcomeRepository getRepository() {
        return incodeWelcomeRepositoryComponent.getIncodeRepository();
    }

    public PublishSubject<IncodeWelcome.OCRData> getOcrDataBus() {
        return ocrDataBus;
    }

    public PublishSubject<SelfieScanResult> getSelfieScanBus() {
        return selfieScanBus;
    }

    public PublishSubject<IdScanResult> getFrontIdScanBus() {
        return frontIdScanBus;
    }

    public PublishSubject<IdScanResult> getBackIdScanBus() {
        return backIdScanBus;
    }

    public PublishSubject<IdProcessResult> getIdProcessBus() {
        return idProcessBus;
    }

    public PublishSubject<IdInfoResult> getIdInfoBus() {
        return idInfoBus;
    }

    public PublishSubject<EKYCResult> getEKYCBus() {
        return ekycBus;
    }

    public PublishSubject<EKYBResult> getEkybBus() {
        return ekybBus;
    }

    public PublishSubject<ResultCode> getIntroBus() {
        return introBus;
    }

    public PublishSubject<DynamicFormsResult> getDynamicFormsBus() {
        return dynamicFormsBus;
    }

    public PublishSubject<DocumentValidationResult> getDocumentValidationBus() {
        return documentValidationBus;
    }

    public PublishSubject<AcceptVideoSelfieResult> getAcceptVideoSelfieBus() {
        return acceptVideoSelfieBus;
    }

    public PublishSubject<Boolean> getVideoSelfiePermissionChecksBus() {
        return videoSelfiePermissionChecksBus;
    }

    public PublishSubject<VideoSelfieResult> getVideoSelfieBus() {
        return videoSelfieBus;
    }

    public PublishSubject<UserConsentResult> getUserConsentBus() {
        return userConsentBus;
    }

    public PublishSubject<OnDeviceGeolocationResult> getOnDeviceGeolocationResultBus() {
        return onDeviceGeolocationResultBus;
    }

    public PublishSubject<GeolocationResult> getGeolocationBus() {
        return geolocationBus;
    }

    public PublishSubject<GovernmentValidationResult> getGovernmentValidationBus() {
        return governmentValidationBus;
    }

    public PublishSubject<ApproveResult> getApproveBus() {
        return approveBus;
    }

    public PublishSubject<AntifraudResult> getAntifraudBus() {
        return antifraudBus;
    }

    public PublishSubject<MachineLearningConsentResult> getMachineLearningConsentBus() {
        return machineLearningConsentBus;
    }

    public PublishSubject<BiometricConsentResult> getBiometricConsentBus() {
        return biometricConsentBus;
    }

    public PublishSubject<EventResult> getEventResultBus() {
        return eventResultBus;
    }

    public PublishSubject<InterviewEventResult> getInterviewEventResultBus() {
        return interviewEventResultBus;
    }

    public PublishSubject<NameResult> getNameBus() {
        return nameBus;
    }

    public PublishSubject<FaceMatchResult> getFaceMatchBus() {
        return faceMatchBus;
    }

    public PublishSubject<EmailAddressResult> getEmailAddressBus() {
        return emailAddressBus;
    }

    public PublishSubject<PhoneNumberResult> getPhoneNumberBus() {
        return phoneNumberBus;
    }

    public PublishSubject<VideoConferenceResult> getVideoConferenceBus() {
        return videoConferenceBus;
    }

    public PublishSubject<AESResult> getAesBus() {
        return aesBus;
    }

    public PublishSubject<SignatureFormResult> getSignatureFormBus() {
        return signatureFormBus;
    }

    public PublishSubject<QRScanResult> getQrScanBus() {
        return qrScanBus;
    }

    public PublishSubject<CaptchaResult> getCaptchaBus() {
        return captchaBus;
    }

    public PublishSubject<GlobalWatchlistResult> getGlobalWatchlistBus() {
        return globalWatchlistBus;
    }

    public PublishSubject<CustomWatchlistResult> getCustomWatchlistBus() {
        return customWatchlistBus;
    }

    public PublishSubject<CurpValidationResult> getCurpValidationBus() {
        return curpValidationBus;
    }

    public PublishSubject<UserScoreResult> getUserScoreBus() {
        return userScoreBus;
    }

    public PublishSubject<ResponseWorkflowNode> getNextWorkflowModuleBus() {
        return nextWorkflowModuleBus;
    }

    /**
     * Runs the modules of the flow one after the other; when the last one has reported, the
     * listener's onSuccess is called.
     */
    public void startOnboardingSection(Context context, FlowConfig flowConfig, OnboardingListener listener) {
        flowType = FlowType.FLOW;
        pendingModules.clear();
        pendingModules.addAll(flowConfig.getModules());
        startNextModule(context, listener);
    }

    private void startNextModule(Context context, OnboardingListener listener) {
        BaseModule module = pendingModules.poll();
        if (module == null) {
            listener.onSuccess();
            return;
        }
        startModule(this, module, context, listener, null);
    }

    /** Stores the session settings and starts the session on the backend. */
    public void setupOnboardingSession(SessionConfig sessionConfig, OnboardingSessionListener listener) {
        handleSessionConfig(this, listener, sessionConfig);
    }

    /** Asks the backend for the next node of the running workflow; onError gets the failed request's error. */
    public void processWorkflowNode(Function1<? super ResponseWorkflowNode, Unit> onNode, Function1<? super Throwable, Unit> onError) {
        disposables.add(getRepository().processWorkflowNode()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNode::invoke, error -> {
                    Timber.e(error);
                    onError.invoke(error);
                }));
    }

    public static void handleSessionConfig(IncodeWelcome welcome, OnboardingSessionListener listener, SessionConfig sessionConfig) {
        IncodeWelcomeRepository repository = welcome.getRepository();
        repository.persistSessionConfig(sessionConfig);
        welcome.disposables.add(repository.startOnboarding(null, null, null, sessionConfig.getExternalId(), null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(start -> listener.onOnboardingSessionCreated(repository.getToken(),
                        repository.getInterviewSessionId(), null), listener::onError));
    }

    /** Starts the screen of one module and waits for its result on the module's bus. */
    public static void startModule(IncodeWelcome welcome, BaseModule module, Context context, OnboardingListener listener, String name) {
        if (module instanceof IdScan) {
            IdScan idScan = (IdScan) module;
            welcome.awaitIdScanSide(idScan, idScan.getScanStep() == IdScan.ScanStep.BACK, context, listener);
            IdCaptureActivity.start(context, idScan);
        } else if (module instanceof MachineLearningConsent) {
            welcome.disposables.add(welcome.machineLearningConsentBus.take(1).subscribe(result -> {
                if (welcome.endsFlow(result, listener)) {
                    return;
                }
                listener.onMachineLearningConsentCompleted(result);
                welcome.startNextModule(context, listener);
            }, listener::onError));
            MachineLearningConsentActivity.Companion.start(context, ((MachineLearningConsent) module).getConsentType());
        } else if (module instanceof EKYC) {
            welcome.disposables.add(welcome.ekycBus.take(1).subscribe(result -> {
                if (welcome.endsFlow(result, listener)) {
                    return;
                }
                listener.onEKYCChecksCompleted(result);
                welcome.startNextModule(context, listener);
            }, listener::onError));
            EKYCActivity.Companion.start(context, (EKYC) module);
        } else if (module instanceof UserConsent) {
            welcome.disposables.add(welcome.userConsentBus.take(1).subscribe(result -> {
                if (welcome.endsFlow(result, listener)) {
                    return;
                }
                listener.onUserConsentCompleted();
                welcome.startNextModule(context, listener);
            }, listener::onError));
            UserConsentActivity.Companion.start(context, (UserConsent) module);
        } else if (module instanceof Captcha) {
            welcome.disposables.add(welcome.captchaBus.take(1).subscribe(result -> {
                if (welcome.endsFlow(result, listener)) {
                    return;
                }
                listener.onCaptchaCollected(result);
                welcome.startNextModule(context, listener);
            }, listener::onError));
            CaptchaActivity.start(context);
        } else if (module instanceof GlobalWatchlist) {
            welcome.disposables.add(welcome.globalWatchlistBus.take(1).subscribe(result -> {
                if (welcome.endsFlow(result, listener)) {
                    return;
                }
                listener.onGlobalWatchlistProcessed(result);
                welcome.startNextModule(context, listener);
            }, listener::onError));
            GlobalWatchlistActivity.start(context);
        } else if (module instanceof CustomWatchlist) {
            welcome.disposables.add(welcome.customWatchlistBus.take(1).subscribe(result -> {
                if (welcome.endsFlow(result, listener)) {
                    return;
                }
                listener.onCustomWatchlistProcessed(result);
                welcome.startNextModule(context, listener);
            }, listener::onError));
            CustomWatchlistActivity.start(context);
        } else if (module instanceof CurpValidation) {
            welcome.disposables.add(welcome.curpValidationBus.take(1).subscribe(result -> {
                if (welcome.endsFlow(result, listener)) {
                    return;
                }
                listener.onCurpValidationCompleted(result);
                welcome.startNextModule(context, listener);
            }, listener::onError));
            CurpValidationActivity.start(context);
        } else if (module instanceof ProcessId) {
            welcome.awaitResult(welcome.idProcessBus, context, listener, new OnboardingStepCallback(welcome, listener, 2));
            context.startActivity(new Intent(context, ProcessIdActivity.class).putExtra(ProcessIdActivity.EXTRA_IS_SECOND_ID,
                    ((ProcessId) module).getIdCategory() == IdCategory.SECOND));
        } else if (module instanceof IdInfo) {
            welcome.awaitResult(welcome.idInfoBus, context, listener, new OnboardingStepCallback(welcome, listener, 3));
            IdInfoActivity.start(context, ((IdInfo) module).getIdCategory() == IdCategory.SECOND);
        } else if (module instanceof SelfieScan) {
            welcome.awaitResult(welcome.selfieScanBus, context, listener, listener::onSelfieScanCompleted);
            context.startActivity(new Intent(context, ((SelfieScan) module).isShowTutorials()
                    ? TutorialSelfieActivity.class : SelfieActivity.class));
        } else if (module instanceof FaceMatch) {
            welcome.awaitResult(welcome.faceMatchBus, context, listener, listener::onFaceMatchCompleted);
            // The flow's selfie result carries no spoof verdict to hand on.
            FaceMatchActivity.start(context, (FaceMatch) module, false);
        } else if (module instanceof Email) {
            welcome.awaitResult(welcome.emailAddressBus, context, listener, new OnboardingResultDispatcher(listener, 7));
            EmailAddressActivity.start(context, ((Email) module).isOtpVerificationEnabled());
        } else if (module instanceof AES) {
            welcome.awaitResult(welcome.aesBus, context, listener, new OnboardingResultDispatcher(listener, 9));
            AESActivity.start(context, (AES) module);
        } else if (module instanceof Phone) {
            welcome.awaitResult(welcome.phoneNumberBus, context, listener, new OnboardingResultDispatcher(listener, 13));
            PhoneNumberActivity.start(context, ((Phone) module).isOtpVerificationEnabled());
        } else if (module instanceof EKYB) {
            welcome.awaitResult(welcome.ekybBus, context, listener, new OnboardingResultDispatcher(listener, 14));
            EKYBActivity.start(context, (EKYB) module);
        } else if (module instanceof Signature) {
            welcome.awaitResult(welcome.signatureFormBus, context, listener, new OnboardingResultDispatcher(listener, 1));
            SignatureFormActivity.start(context);
        } else if (module instanceof GovernmentValidation) {
            welcome.awaitResult(welcome.governmentValidationBus, context, listener,
                    new ValidationCallback(1, new OnboardingResultDispatcher(listener, 19)));
            GovernmentValidationActivity.start(context);
        } else if (module instanceof VideoSelfie) {
            welcome.awaitResult(welcome.videoSelfieBus, context, listener, new OnboardingStepCallback(welcome, listener, 0));
            context.startActivity(new Intent(context, VideoSelfieActivity.class));
        } else if (module instanceof DocumentScan) {
            DocumentType documentType = ((DocumentScan) module).getDocumentType();
            welcome.awaitResult(welcome.documentValidationBus, context, listener, new DocumentValidationConsumer(
                    new OnboardingEventConsumer(listener, 0), documentType, listener, 1)::accept);
            TutorialDocumentScanActivity.start(context, ValidationActivity.class, documentType);
        } else if (module instanceof Name) {
            welcome.awaitResult(welcome.nameBus, context, listener, new OnboardingResultDispatcher(listener, 8));
            NameActivity.start(context);
        } else if (module instanceof Antifraud) {
            welcome.awaitResult(welcome.antifraudBus, context, listener, new OnboardingResultDispatcher(listener, 16));
            AntifraudActivity.start(context);
        } else if (module instanceof QRScan) {
            welcome.awaitResult(welcome.qrScanBus, context, listener, new OnboardingResultDispatcher(listener, 18));
            context.startActivity(new Intent(context, QRCodeScanTipsActivity.class));
        } else if (module instanceof Geolocation) {
            // A location that could not be had comes with a success code and its exception.
            welcome.awaitResult(welcome.geolocationBus, context, listener, result -> {
                if (result.error != null) {
                    new OnboardingResultDispatcher(listener, 6).accept(result.error);
                } else {
                    new OnboardingResultDispatcher(listener, 5).accept(result);
                }
            });
            GeolocationActivity.start(context);
        } else if (module instanceof Conference) {
            welcome.awaitResult(welcome.videoConferenceBus, context, listener,
                    new RunnableConsumer(0, new OnboardingRunnable(listener, 1)));
            VideoConferenceActivity.start(context);
        } else if (module instanceof Results) {
            welcome.awaitResult(welcome.userScoreBus, context, listener, new OnboardingResultDispatcher(listener, 2));
            context.startActivity(new Intent(context, ResultsActivity.class));
        } else {
            // NfcScan: nothing in the tree reads the chip, so the module has no screen (README).
            listener.onError(new ModuleNotAvailableException());
        }
    }

    // One side of an ID scan. With ScanStep.BOTH the back follows the front, unless the front was
    // a passport or the back may be skipped.
    private void awaitIdScanSide(IdScan idScan, boolean back, Context context, OnboardingListener listener) {
        PublishSubject<IdScanResult> bus = back ? backIdScanBus : frontIdScanBus;
        disposables.add(bus.take(1).subscribe(result -> {
            if (result.getResultCode() == ID_SCAN_CANCELLED) {
                pendingModules.clear();
                listener.onUserCancelled();
                return;
            }
            if (result.getError() != null) {
                pendingModules.clear();
                listener.onError(result.getError());
                return;
            }
            if (back) {
                listener.onIdBackCompleted(result);
            } else {
                listener.onIdFrontCompleted(result);
                if (idScan.getScanStep() == IdScan.ScanStep.BOTH && result.getType() != IdScan.IdType.PASSPORT
                        && !result.getSkipBackIdCapture()) {
                    awaitIdScanSide(idScan, true, context, listener);
                    return;
                }
            }
            startNextModule(context, listener);
        }, listener::onError));
    }

    // Takes the module's one result from its bus: a cancelled or failed result ends the flow, any
    // other goes to the listener through the callback and the next module starts.
    private <T extends BaseResult> void awaitResult(PublishSubject<T> bus, Context context, OnboardingListener listener,
                                                    Consumer<? super T> callback) {
        disposables.add(bus.take(1).subscribe(result -> {
            if (endsFlow(result, listener)) {
                return;
            }
            callback.accept(result);
            startNextModule(context, listener);
        }, listener::onError));
    }

    // Lambda bodies called under their short names from the program's dispatch classes.

    /** Starts the flow once the session is set up. */
    public static void W(IncodeWelcome welcome, FlowConfig flowConfig, Context context, OnboardingListener listener, Object session) {
        welcome.startOnboardingSection(context, flowConfig, listener);
    }

    /** Hands the result of one ID scan side to the flow listener. */
    public static void j(IncodeWelcome welcome, OnboardingListener listener, IdScan idScan, BaseResult result) {
        if (result.resultCode == ResultCode.ERROR) {
            listener.onError(result.error);
        } else if (result instanceof BackIdScanResult) {
            listener.onIdBackCompleted(((BackIdScanResult) result).getIdScanResult());
        } else if (result instanceof FrontIdScanResult) {
            listener.onIdFrontCompleted(((FrontIdScanResult) result).getIdScanResult());
        }
    }

    /** Reports the error result of the named module to its listener. */
    public static void j0(IncodeWelcome welcome, String name, Object executor, BaseListener listener, BaseResult result) {
        if (result.resultCode == ResultCode.ERROR) {
            onNamedError(name, listener, result.error);
        }
    }

    // A cancelled or failed module ends the flow: the listener is told and no further module runs.
    private boolean endsFlow(BaseResult result, OnboardingListener listener) {
        if (result.resultCode == ResultCode.USER_CANCELLED) {
            pendingModules.clear();
            listener.onUserCancelled();
            return true;
        }
        if (result.resultCode == ResultCode.ERROR) {
            pendingModules.clear();
            listener.onError(result.error);
            return true;
        }
        return false;
    }

    // Bodies of the callbacks that the lambda classes of this package forward to.

    public static void handleIdScanResult(IncodeWelcome welcome, IdScanListener listener, IdScanResult result) {
        listener.onIdScanCompleted(result);
    }

    public static void processIdScanResult(IncodeWelcome welcome, IdScanListener listener, IdScanResult result) {
        listener.onIdScanCompleted(result);
    }

    public static void handleIdScanError(IdScanListener listener, Throwable error) {
        listener.onError(error);
    }

    public static void processIdScanError(IdScanListener listener, Throwable error) {
        listener.onError(error);
    }

    public static void handleSelfieScanResult(IncodeWelcome welcome, SelfieScanListener listener, SelfieScanResult result) {
        listener.onSelfieScanCompleted(result);
    }

    public static void forwardSelfieScanResult(IncodeWelcome welcome, SelfieScanListener listener, SelfieScanResult result) {
        listener.onSelfieScanCompleted(result);
    }

    public static void handleSelfieScanError(SelfieScanListener listener, Throwable error) {
        listener.onError(error);
    }

    public static void reportSelfieScanError(SelfieScanListener listener, Throwable error) {
        listener.onError(error);
    }

    public static void notifySelfieScanError(SelfieScanListener listener, Throwable error) {
        listener.onError(error);
    }

    public static void notifyError(BaseListener listener, Throwable error) {
        listener.onError(error);
    }

    public static void reportError(BaseListener listener, Throwable error) {
        listener.onError(error);
    }

    public static void forwardError(BaseListener listener, Throwable error) {
        listener.onError(error);
    }

    public static void deliverError(BaseListener listener, Throwable error) {
        listener.onError(error);
    }

    public static void dispatchError(BaseListener listener, Throwable error) {
        listener.onError(error);
    }

    public static void propagateError(BaseListener listener, Throwable error) {
        listener.onError(error);
    }

    public static void relayError(BaseListener listener, Throwable error) {
        listener.onError(error);
    }

    public static void handleListenerError(IncodeWelcome welcome, BaseListener listener, Throwable error) {
        listener.onError(error);
    }

    public static void onNamedError(String name, BaseListener listener, Throwable error) {
        Timber.e(error, name);
        listener.onError(error);
    }

    public static void onOnboardingError(IncodeWelcome welcome, OnboardingListener listener, Throwable error) {
        listener.onError(error);
    }

    public static void onSessionError(IncodeWelcome welcome, OnboardingSessionListener listener, Throwable error) {
        listener.onError(error);
    }

    public static void onIdProcessResult(IncodeWelcome welcome, IdProcessListener listener, IdProcessResult result) {
        listener.onIdProcessCompleted(result);
    }

    public static void onIdProcessError(IdProcessListener listener, Throwable error) {
        listener.onError(error);
    }

    public static void onQrFaceLoginResult(IncodeWelcome welcome, QrFaceLoginListener listener, QrFaceLoginResult result) {
        listener.onQrFaceLoginCompleted(result);
    }

    public static void onQrFaceLoginError(QrFaceLoginListener listener, Throwable error) {
        listener.onError(error);
    }

    public static void onContextEvent(IncodeWelcome welcome, Context context, Object event) {
        Timber.d("%s", event);
    }

    /** Tells the listener when the background sync work has ended. */
    public static void onSyncWorkInfo(IncodeWelcome welcome, SyncDelayedOnboardingListener listener, WorkInfo workInfo) {
        if (workInfo.getState() == WorkInfo.State.SUCCEEDED) {
            listener.onSyncCompleted();
        } else if (workInfo.getState() == WorkInfo.State.FAILED) {
            listener.onError(new IllegalStateException(workInfo.getState().name()));
        }
    }

    public static void onSyncDelayedOnboardingError(SyncDelayedOnboardingListener listener, Throwable error) {
        listener.onError(error);
    }

    public static void onFinishOnboardingResponse(IncodeWelcome welcome, FinishOnboardingListener listener, ResponseFinishOnboarding response) {
        listener.onOnboardingFinished(response);
    }

    public static void onFinishOnboardingError(FinishOnboardingListener listener, Throwable error) {
        listener.onError(error);
    }

    public static void onVerifyResponse(IncodeWelcome welcome, VerifyListener listener, ResponseBody body) {
        try {
            listener.onVerified(body.string());
        } catch (IOException e) {
            listener.onError(e);
        }
    }

    public static void handleVerifyResult(VerifyListener listener, String result) {
        listener.onVerified(result);
    }

    public static void handleVerifyError(VerifyListener listener, Throwable error) {
        listener.onError(error);
    }

    public static void handleVerifyFailure(VerifyListener listener, Throwable error) {
        listener.onError(error);
    }

    public static void onEventReportResponse(IncodeWelcome welcome, ReportListener listener, ResponseEventReport response) {
        listener.onReportSent(response);
    }

    public static void onReportError(ReportListener listener, Throwable error) {
        listener.onError(error);
    }

    /** An error result goes to onError; any other result code ends the step and runs next. */
    public static void onResultCode(BaseListener listener, Runnable next, ResultCode resultCode) {
        if (resultCode == ResultCode.ERROR) {
            listener.onError(new IllegalStateException(resultCode.name()));
        } else {
            next.run();
        }
    }

    public static void onUserScoreResponse(IncodeWelcome welcome, GetUserScoreListener listener, ResponseResults results) {
        listener.onUserScoreFetched(results);
    }

    public static void onUserScoreError(GetUserScoreListener listener, Throwable error) {
        listener.onError(error);
    }

    public static void onGeolocationResult(IncodeWelcome welcome, GeolocationListener listener, GeolocationResult result) {
        listener.onGeolocationFetched(result);
    }

    public static void onGeolocationError(GeolocationListener listener, Throwable error) {
        listener.onError(error);
    }

    public static void onOnboardingIdProcessResult(IncodeWelcome welcome, OnboardingListener listener, IdProcessResult result) {
        listener.onIdProcessed(result.getOcrData());
    }

    public static void forwardToBiConsumer(IncodeWelcome welcome, BiConsumer consumer, Object first, Object second) {
        consumer.accept(first, second);
    }

    public static void onFaceMatchError(FaceMatchListener listener, Throwable error) {
        listener.onError(error);
    }

    public static void onFaceMatchResult(IncodeWelcome welcome, Consumer next, BaseListener listener, FaceMatchResult result) {
        publishOrFail(next, listener, result);
    }

    public static void onCurpValidationResult(IncodeWelcome welcome, Consumer next, BaseListener listener, CurpValidationResult result) {
        publishOrFail(next, listener, result);
    }

    public static void onNfcScanResult(IncodeWelcome welcome, BaseListener listener, Consumer next, NfcScanResult result) {
        publishOrFail(next, listener, result);
    }

    public static void onVideoSelfieResult(IncodeWelcome welcome, Consumer next, BaseListener listener, VideoSelfieResult result) {
        publishOrFail(next, listener, result);
    }

    // An error result goes to the listener; any other result is handed to the next step.
    private static void publishOrFail(Consumer next, BaseListener listener, BaseResult result) {
        if (result.resultCode == ResultCode.ERROR) {
            listener.onError(result.error);
        } else {
            next.accept(result);
        }
    }

    public static void handleVideoSelfieResult(IncodeWelcome welcome, OnboardingListener listener, VideoSelfieResult result) {
        listener.onVideoSelfieCompleted(result);
    }

    public static void handleCurpValidationResult(IncodeWelcome welcome, OnboardingListener listener, CurpValidationResult result) {
        listener.onCurpValidationCompleted(result);
    }

    public static void handleIdProcessResult(IncodeWelcome welcome, OnboardingListener listener, IdProcessResult result) {
        listener.onIdProcessed(result.getOcrData());
    }

    public static void handleIdInfoResult(IncodeWelcome welcome, OnboardingListener listener, IdInfoResult result) {
        listener.onIdInfoCompleted(result);
    }

    public static void handleNfcScanResult(IncodeWelcome welcome, OnboardingListener listener, NfcScanResult result) {
        listener.onNfcScanCompleted(result);
    }

    public static void forwardResult(IncodeWelcome welcome, Consumer next, Object result) {
        next.accept(result);
    }

    public static void handleTaxIdValidation(Consumer next, TaxIdValidationResult result) {
        next.accept(result.isValidationSuccessful());
    }

    public static void handleGovernmentValidation(Consumer next, GovernmentValidationResult result) {
        next.accept(result.isApproved());
    }

    public static void handleWorkflowNode(IncodeWelcome welcome, ResponseWorkflowNode node) {
        welcome.nextWorkflowModuleBus.onNext(node);
    }

    public static void handleWorkflowNode(IncodeWelcome welcome, Context context, OnboardingListener listener, ResponseWorkflowNode node) {
        welcome.flowType = FlowType.WORKFLOW;
        welcome.nextWorkflowModuleBus.onNext(node);
    }

    public static void handleNextWorkflowNode(IncodeWelcome welcome, Context context, OnboardingListener listener, ResponseWorkflowNode node) {
        handleWorkflowNode(welcome, context, listener, node);
    }

    public static void onAcceptVideoSelfieResult(Runnable next, AcceptVideoSelfieResult result) {
        next.run();
    }

    public static void onUserConsentResult(Runnable next, UserConsentResult result) {
        next.run();
    }

    public static void onVideoConferenceResult(Runnable next, VideoConferenceResult result) {
        next.run();
    }

    public static void onActionCompleted(IncodeWelcome welcome) {
        welcome.disposables.clear();
    }

    public static void onDocumentActionCompleted(IncodeWelcome welcome, DocumentType documentType) {
        Timber.d("%s done", documentType);
    }

    public static void onNamedActionCompleted(String name, OnboardingListener listener) {
        Timber.d("%s done", name);
    }

    public static void onDocumentCaptureResult(BiConsumer consumer, DocumentType documentType, BaseListener listener, BaseResult result) {
        consumer.accept(documentType, result);
    }

    public static void onDocumentValidationResult(BiConsumer consumer, DocumentType documentType, BaseListener listener, DocumentValidationResult result) {
        if (result.resultCode == ResultCode.ERROR) {
            listener.onError(result.error);
        } else {
            consumer.accept(documentType, result);
        }
    }

    public static void onEventResult(OnboardingListener listener, EventResult result) {
        listener.onEvent(result);
    }

    public static void onInterviewEventResult(OnboardingListener listener, InterviewEventResult result) {
        listener.onInterviewEvent(result);
    }

    public static void onOnboardingListenerError(OnboardingListener listener, Throwable error) {
        listener.onError(error);
    }

    public static void handleMapUpdate(IncodeWelcome welcome, Map map) {
        welcome.getRepository().persistFeatureConfig(map);
    }

    public static void handleMap(IncodeWelcome welcome, Map map) {
        welcome.getRepository().persistFeatureConfig(map);
    }

    public static void onFlowConfiguration(IncodeWelcome welcome, ResponseFlowConfiguration configuration) {
        Timber.d("%s", configuration);
    }

    public static void onLifecycleEvent(IncodeWelcome welcome, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            welcome.disposables.clear();
        }
    }

    public static void handleFaceInfoResult(FaceInfoListener listener, List faces) {
        listener.onFaceInfoFetched(faces);
    }

    public static void handleFaceInfoError(FaceInfoListener listener, Throwable error) {
        listener.onError(error);
    }

    public static void handleFlowFetched(FetchFlowListener listener, Flow flow) {
        listener.onFlowFetched(flow);
    }

    public static void handleFetchFlowError(FetchFlowListener listener, Throwable error) {
        listener.onError(error);
    }

    public static void onFlowsFetched(FetchFlowsListener listener, ResponseFetchAllFlows flows) {
        listener.onFlowsFetched(flows);
    }

    public static void onFetchFlowsError(FetchFlowsListener listener, Throwable error) {
        listener.onError(error);
    }

    public static void onFlowIndexesFetched(FetchFlowIndexesListener listener, ResponseFlowIndexes indexes) {
        listener.onFlowIndexesFetched(indexes);
    }

    public static void onFlowIndexesFetchError(FetchFlowIndexesListener listener, Throwable error) {
        listener.onError(error);
    }

    public static void handleWorkflowsFetched(FetchWorkflowListener listener, List workflows) {
        listener.onWorkflowsFetched(workflows);
    }

    public static void handleFetchWorkflowError(FetchWorkflowListener listener, Throwable error) {
        listener.onError(error);
    }

    public static void handleDeleteUserSuccess(DeleteUserListener listener, ResponseSuccess response) {
        listener.onUserDeleted();
    }

    public static void handleDeleteUserError(DeleteUserListener listener, Throwable error) {
        listener.onError(error);
    }

    public static void handleRegionsResponse(FetchRegionsListener listener, ResponseRegions regions) {
        listener.onRegionsFetched(regions);
    }

    public static void handleRegionsError(FetchRegionsListener listener, Throwable error) {
        listener.onError(error);
    }

    public static void handleNom151ArchiveAdded(AddNOM151ArchiveListener listener, ResponseAddNOM151Archive response) {
        listener.onArchiveAdded(response);
    }

    public static void handleAddNom151ArchiveError(AddNOM151ArchiveListener listener, Throwable error) {
        listener.onError(error);
    }

    public static void handleCustomWatchlistSuccess(ProcessCustomWatchlistListener listener, ResponseSuccess response) {
        listener.onCustomWatchlistProcessed(response);
    }

    public static void handleCustomWatchlistError(ProcessCustomWatchlistListener listener, Throwable error) {
        listener.onError(error);
    }

    public static void handleLaborHistorySuccess(ProcessLaborHistoryListener listener, ResponseSuccess response) {
        listener.onLaborHistoryProcessed(response);
    }

    public static void handleLaborHistoryError(ProcessLaborHistoryListener listener, Throwable error) {
        listener.onError(error);
    }

    public static void onPaymentProofSuccess(ProcessPaymentProofListener listener, ResponseSuccess response) {
        listener.onPaymentProofProcessed(response);
    }

    public static void onPaymentProofError(ProcessPaymentProofListener listener, Throwable error) {
        listener.onError(error);
    }

    public static void onPaymentProofInfo(PaymentProofInfoListener listener, ResponsePaymentProofInfo response) {
        listener.onPaymentProofInfoFetched(response);
    }

    public static void onPaymentProofInfoError(PaymentProofInfoListener listener, Throwable error) {
        listener.onError(error);
    }

    public static void onUserOcrData(GetUserOCRDataListener listener, ResponseOCRData ocrData) {
        listener.onUserOCRDataFetched(ocrData);
    }

    public static void onUserOcrDataError(GetUserOCRDataListener listener, Throwable error) {
        listener.onError(error);
    }

    public static void onAntifraudResult(AntifraudListener listener, ResponseAntifraud response) {
        listener.onAntifraudChecked(response);
    }

    public static void onAntifraudError(AntifraudListener listener, Throwable error) {
        listener.onError(error);
    }

    // Mappers of the session start chain; each hands its value on unchanged or stores it first.

    public static Object mapOnboardingStart(IncodeWelcome welcome, SessionConfig sessionConfig, ResponseOnboardingStart start) {
        welcome.getRepository().persistSessionConfig(sessionConfig);
        welcome.getRepository().persistServerConfig(start);
        return start;
    }

    public static Object mapSessionItem(IncodeWelcome welcome, SessionConfig sessionConfig, Object item) {
        return item;
    }

    public static Object mapSessionResult(IncodeWelcome welcome, SessionConfig sessionConfig, Object result) {
        return result;
    }

    public static Object mapSessionValue(IncodeWelcome welcome, SessionConfig sessionConfig, Object value) {
        return value;
    }

    public static Object mapGeolocationResult(IncodeWelcome welcome, OnDeviceGeolocationResult result) {
        welcome.onDeviceGeolocationResultBus.onNext(result);
        return result;
    }

    public static Object mapResponse(IncodeWelcome welcome, Object response) {
        return response;
    }

    public static Object mapDeviceFingerprint(IncodeWelcome welcome, ResponseDeviceFingerprint fingerprint) {
        return fingerprint;
    }

    public static Object mapValue(IncodeWelcome welcome, Object value) {
        return value;
    }

    public static Object mapStartedOnboarding(IncodeWelcome welcome, ResponseOnboardingStart start) {
        welcome.getRepository().persistServerConfig(start);
        return start;
    }

    public static Object mapOcrData(IncodeWelcome welcome, ResponseOCRData ocrData) {
        OCRData data = new OCRData(ocrData);
        welcome.ocrDataBus.onNext(data);
        return data;
    }

    public static Object mapFinishOnboarding(IncodeWelcome welcome, ResponseFinishOnboarding response) {
        return response;
    }

    public static Object mapIdScanResult(IncodeWelcome welcome, IdScanResult result) {
        return result;
    }

    public static Object mapResult(IncodeWelcome welcome, Object result) {
        return result;
    }

    public static Object mapStringValue(String key, String value) {
        return value;
    }

    public static Object mapResponseBody(String key, ResponseBody body) {
        try {
            return body.string();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static Object processFinishOnboarding(ResponseFinishOnboarding response) {
        return response;
    }

    public static Object prepareSession(SessionConfig sessionConfig) {
        return sessionConfig;
    }

    /** Sets how the flows run: standard, capture only (nothing is uploaded), submit only, or delayed. */
    public void setSdkMode(SdkMode sdkMode) {
        this.sdkMode = sdkMode;
    }

    /**
     * Starts an onboarding and runs the flow's modules ({@link #startOnboardingSection}). The session
     * is set up on the backend first, and a biometric consent stored for it is asked before the
     * modules; in delayed mode the session and flow are stored on the device instead and the
     * delayed-onboarding intro is shown.
     */
    public void startOnboarding(Context context, SessionConfig sessionConfig, FlowConfig flowConfig, OnboardingListener listener) {
        if (isDelayedMode()) {
            disposables.add(introBus.take(1).subscribe(resultCode -> {
                if (resultCode == ResultCode.SUCCESS) {
                    W(this, flowConfig, context, listener, null);
                } else if (resultCode == ResultCode.USER_CANCELLED) {
                    listener.onUserCancelled();
                } else {
                    listener.onError(new IllegalStateException(resultCode.name()));
                }
            }, listener::onError));
            disposables.add(delayedOnboardingRepositoryComponent.getDelayedOnboardingRepository()
                    .setDelayedOnboarding(flowConfig, sessionConfig)
                    .map(onboardingId -> {
                        DelayedOnboardingHandler.setOnboardingId(DelayedOnboardingHandler.getInstance(), onboardingId);
                        return onboardingId > 0;
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(stored -> K0(this, sessionConfig, flowConfig, context, stored), listener::onError));
            return;
        }
        setupOnboardingSession(sessionConfig, new OnboardingSessionListener() {
            @Override
            public void onOnboardingSessionCreated(String token, String interviewId, String region) {
                if (biometricConsentContent == null) {
                    W(IncodeWelcome.this, flowConfig, context, listener, token);
                    return;
                }
                disposables.add(biometricConsentBus.take(1).subscribe(result -> {
                    if (!endsFlow(result, listener)) {
                        W(IncodeWelcome.this, flowConfig, context, listener, token);
                    }
                }, listener::onError));
                BiometricConsentActivity.start(context, biometricConsentContent);
            }

            @Override
            public void onError(Throwable error) {
                listener.onError(error);
            }
        });
    }

    /**
     * Delayed mode, once the onboarding is stored on the device: the session settings are kept for
     * the screens, as a backend session's are, and the intro is shown; an onboarding that could not be
     * stored ends the start with an error.
     */
    public static void K0(IncodeWelcome welcome, SessionConfig sessionConfig, FlowConfig flowConfig, Context context, Boolean stored) {
        if (!stored) {
            welcome.introBus.onNext(ResultCode.ERROR);
            return;
        }
        welcome.getRepository().persistSessionConfig(sessionConfig);
        DelayedOnboardingIntroActivity.start(context);
    }

    /** Uploads the onboardings stored in delayed mode; the listener hears when none is left unsynced. */
    public void syncDelayedOnboardings(SyncDelayedOnboardingListener listener) {
        SyncDelayedOnboardingHandler handler = new SyncDelayedOnboardingHandler(this, DelayedOnboardingHandler.getInstance());
        disposables.add(handler.loadAll()
                .flatMap(handler::syncList)
                .flatMap(result -> Single.create((SingleOnSubscribe<Boolean>) new CallbackRouter(7, result, handler)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(allSynced -> onResultCode(listener, listener::onSyncCompleted,
                        allSynced ? ResultCode.SUCCESS : ResultCode.ERROR),
                        error -> onSyncDelayedOnboardingError(listener, error)));
    }

    /**
     * Listener of a flow. Every callback is empty here; the host overrides the ones it needs. The
     * flow's result callbacks take it where they take any listener's error callback.
     */
    public abstract static class OnboardingListener implements BaseListener {
        public void onSuccess() {
        }

        public void onError(Throwable error) {
        }

        public void onUserCancelled() {
        }

        public void onIdFrontCompleted(IdScanResult frontIdScanResult) {
        }

        public void onIdBackCompleted(IdScanResult backIdScanResult) {
        }

        public void onIdProcessed(OCRData ocrData) {
        }

        public void onIdInfoCompleted(IdInfoResult result) {
        }

        public void onNfcScanCompleted(NfcScanResult result) {
        }

        public void onSelfieScanCompleted(SelfieScanResult result) {
        }

        public void onFaceMatchCompleted(FaceMatchResult result) {
        }

        public void onVideoSelfieCompleted(VideoSelfieResult result) {
        }

        public void onCurpValidationCompleted(CurpValidationResult result) {
        }

        public void onUserConsentCompleted() {
        }

        public void onIntroCompleted() {
        }

        public void onConferenceEnded() {
        }

        public void onEstimatedWaitingTime(int seconds) {
        }

        public void onQueuePositionChanged(int position) {
        }

        public void onDocumentValidationCompleted(DocumentType documentType, DocumentValidationResult result) {
        }

        public void onTaxIdValidationCompleted(boolean success) {
        }

        public void onGovernmentValidationCompleted(boolean success) {
        }

        public void onSignatureCollected(SignatureFormResult result) {
        }

        public void onResultsShown(UserScoreResult result) {
        }

        public void onApproveCompleted(ApproveResult result) {
        }

        public void onCaptchaCollected(CaptchaResult result) {
        }

        public void onGeolocationFetched(GeolocationResult result) {
        }

        public void onGeolocationUnavailable(Throwable error) {
        }

        public void onAddEmailCompleted(EmailAddressResult result) {
        }

        public void onAddNameCompleted(NameResult result) {
        }

        public void onAddPhoneCompleted(PhoneNumberResult result) {
        }

        public void onAESCompleted(AESResult result) {
        }

        public void onCustomWatchlistProcessed(CustomWatchlistResult result) {
        }

        public void onGlobalWatchlistProcessed(GlobalWatchlistResult result) {
        }

        public void onMachineLearningConsentCompleted(MachineLearningConsentResult result) {
        }

        public void onEKYBChecksCompleted(EKYBResult result) {
        }

        public void onEKYCChecksCompleted(EKYCResult result) {
        }

        public void onAntifraudCompleted(AntifraudResult result) {
        }

        public void onDynamicFormsCompleted(DynamicFormsResult result) {
        }

        public void onQRScanCompleted(QRScanResult result) {
        }

        public void onEvent(EventResult result) {
        }

        public void onInterviewEvent(InterviewEventResult result) {
        }
    }

    public interface VerifyListener extends BaseListener {
        void onVerified(String result);
    }

    public interface AddDataListener extends BaseListener {
        void onSuccess();
    }

    public interface FetchFlowsListener extends BaseListener {
        void onFlowsFetched(ResponseFetchAllFlows flows);
    }

    public interface FetchFlowListener extends BaseListener {
        void onFlowFetched(Flow flow);
    }

    public interface FetchFlowIndexesListener extends BaseListener {
        void onFlowIndexesFetched(ResponseFlowIndexes indexes);
    }

    public interface DeleteUserListener extends BaseListener {
        void onUserDeleted();
    }

    /** How the ID results are read after processing. */
    public enum IDResultsFetchMode {
        ACCURATE,
        FAST
    }

    /** OCR data read from an ID; empty when nothing was read. */
    public static class OCRData {
        private final ResponseOCRData data;

        public OCRData(ResponseOCRData data) {
            this.data = data;
        }

        public ResponseOCRData getData() {
            return data;
        }

        public static OCRData createEmpty() {
            return new OCRData(null);
        }

        /** Stand-in data of test mode: as empty as {@link #createEmpty()}. */
        public static OCRData createDummy() {
            return new OCRData(null);
        }
    }

    /** Certificate settings of the HTTP client. */
    public static class SSLConfig {
        private final SSLSocketFactory sslSocketFactory;
        private final X509TrustManager trustManager;
        private final List<ConnectionSpec> connectionSpecs;

        public SSLConfig(SSLSocketFactory sslSocketFactory, X509TrustManager trustManager, List<ConnectionSpec> connectionSpecs) {
            this.sslSocketFactory = sslSocketFactory;
            this.trustManager = trustManager;
            this.connectionSpecs = connectionSpecs;
        }

        public SSLSocketFactory getSslSocketFactory() {
            return sslSocketFactory;
        }

        public X509TrustManager getTrustManager() {
            return trustManager;
        }

        public List<ConnectionSpec> getConnectionSpecs() {
            return connectionSpecs;
        }
    }

    /** Settings that the screens read while a flow runs. */
    public static class InternalConfig {
        private final ThemeConfiguration themeConfiguration;
        private boolean waitForIdTutorials = true;
        private boolean e2EEHandshakeEstablished;
        private boolean waitForDocumentScanTutorials = true;
        private boolean introAllowContinueWithoutConsent;
        private boolean logAuthenticationEnabled;
        private SelfieScan.LivenessDetectionMode livenessDetectionMode = SelfieScan.LivenessDetectionMode.getDefault();
        private String queueName;
        private double brightnessThreshold = -1.0;
        private double spoofThreshold = -1.0;
        private double recognitionThreshold = -1.0;
        private SelfieScan.Mode selfieMode;

        public InternalConfig(ThemeConfiguration themeConfiguration) {
            this.themeConfiguration = themeConfiguration;
        }

        public ThemeConfiguration getThemeConfiguration() {
            return themeConfiguration;
        }

        public boolean isE2EEHandshakeEstablished() {
            return e2EEHandshakeEstablished;
        }

        public void setE2EEHandshakeEstablished(boolean established) {
            this.e2EEHandshakeEstablished = established;
        }

        public boolean isWaitForDocumentScanTutorials() {
            return waitForDocumentScanTutorials;
        }

        public boolean isIntroAllowContinueWithoutConsent() {
            return introAllowContinueWithoutConsent;
        }

        public boolean isLogAuthenticationEnabled() {
            return logAuthenticationEnabled;
        }

        public SelfieScan.LivenessDetectionMode getLivenessDetectionMode() {
            return livenessDetectionMode;
        }

        public boolean isWaitForIdTutorials() {
            return waitForIdTutorials;
        }

        public String getQueueName() {
            return queueName;
        }

        public double getBrightnessThreshold() {
            return brightnessThreshold;
        }

        public double getSpoofThreshold() {
            return spoofThreshold;
        }

        public double getRecognitionThreshold() {
            return recognitionThreshold;
        }

        public SelfieScan.Mode getSelfieMode() {
            return selfieMode;
        }
    }

    /** Builds the SDK instance from the backend address, the API key and the client settings. */
    public static class Builder {
        private final Application application;
        private SSLConfig sslConfig;
        private boolean loggingEnabled;
        private boolean testMode;
        private boolean enabledInstallSizeOptimization;
        private SSLPinningFailedListener sslPinningFailedListener;
        private ThemeConfiguration themeConfiguration;

        public Builder(Application application, String apiUrl, String apiKey) {
            this.application = application;
            Constants.apiUrl = apiUrl;
            Constants.entryPoint = apiUrl;
            Constants.BASE_URL = apiUrl;
            Constants.apiKey = apiKey;
        }

        public Builder setSSLConfig(SSLConfig sslConfig) {
            this.sslConfig = sslConfig;
            return this;
        }

        public Builder setLoggingEnabled(boolean loggingEnabled) {
            this.loggingEnabled = loggingEnabled;
            return this;
        }

        public Builder setTestModeEnabled(boolean testMode) {
            this.testMode = testMode;
            return this;
        }

        public Builder setEnableInstallSizeOptimization(boolean enabled) {
            this.enabledInstallSizeOptimization = enabled;
            return this;
        }

        public Builder setSSLPinningFailedListener(SSLPinningFailedListener listener) {
            this.sslPinningFailedListener = listener;
            return this;
        }

        public Builder setThemeConfiguration(ThemeConfiguration themeConfiguration) {
            this.themeConfiguration = themeConfiguration;
            return this;
        }

        public IncodeWelcome build() {
            instance = new IncodeWelcome(this);
            IncodeKoin.INSTANCE.start(application);
            return instance;
        }
    }
}
