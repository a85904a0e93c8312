package com.telrofen.welcome_sdk.data;

import Ob.x_2;
import android.graphics.Bitmap;
import android.util.Base64;
import android.view.View;
import android.view.ViewConfiguration;

import checks.FormCheckMapper;
import app.pool.CaptureResult;

import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.SessionConfig;
import com.telrofen.welcome_sdk.analytics.data.InterviewEvent;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.UploadProgressRequestBody;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAntifraud;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDeviceFingerprint;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseEKYB;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseEKYC;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGovernmentValidation;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdScan;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseInterviewEventsSingle;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseMedicalDoc;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseProcessFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseWorkflowNode;
import com.telrofen.welcome_sdk.data.remote.beans.UploadIdScanRequest;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.results.IdScanResult;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;
import com.telrofen.welcome_sdk.ui.ekyb.EKYBForm;
import com.telrofen.welcome_sdk.ui.ekyc.EKYCForm;

import java.io.File;

@ApplicationScope
public class IncodeWelcomeRepository {

    private static int savedStateCounter;
    private static int stateCounter;
    private boolean configReady;
    private final boolean faceCaptureEnabled;
    private int pendingRetries;
    private final LocalDataSource localDataSource;
    private final RemoteDataSource remoteDataSource;

    /**
     * Persists the front ID scan result.
     */
    public void persistIdFrontResult(IdScanResult idFrontResult) {
        stateCounter = (savedStateCounter + 121) % 128;
        localDataSource.persistIdFrontResult(idFrontResult);
        int nextStateCount = savedStateCounter + 27;
        stateCounter = nextStateCount % 128;
        if (nextStateCount % 2 == 0) {
            int i = 83 / 0;
        }
    }

    /**
     * Persists idType and idCategory.
     */
    public void persistIdType(IdScan.IdType idType, IdCategory idCategory) {
        int nextStateCount = stateCounter + 49;
        savedStateCounter = nextStateCount % 128;
        if (nextStateCount % 2 != 0) {
            localDataSource.persistIdType(idType, idCategory);
            int i = 24 / 0;
        } else {
            localDataSource.persistIdType(idType, idCategory);
        }
        stateCounter = (savedStateCounter + 31) % 128;
    }

    public void persistNfcIdType(IdScan.IdType nfcIdType) {
        int nextStateCount = savedStateCounter + 85;
        stateCounter = nextStateCount % 128;
        if (nextStateCount % 2 == 0) {
            localDataSource.persistNfcIdType(nfcIdType);
            throw null;
        }
        localDataSource.persistNfcIdType(nfcIdType);
        stateCounter = (savedStateCounter + 81) % 128;
    }

    /**
     * Persists the sessionConfig.processNfcData flag.
     */
    public void persistProcessNfcData(boolean processNfcData) {
        stateCounter = (savedStateCounter + 69) % 128;
        localDataSource.persistProcessNfcData(processNfcData);
        int nextStateCount = savedStateCounter + 15;
        stateCounter = nextStateCount % 128;
        if (nextStateCount % 2 == 0) {
            throw null;
        }
    }

    /**
     * Persists the server configuration through the local data source's static dispatcher.
     */
    public void persistServerConfig(ResponseOnboardingStart serverConfig) {
        int nextStateCount = stateCounter + 5;
        savedStateCounter = nextStateCount % 128;
        if (nextStateCount % 2 != 0) {
            Object[] args = new Object[2];
            LocalDataSource source = (LocalDataSource) (args[0] = localDataSource);
            args[1] = serverConfig;
            LocalDataSource.dispatch(args, 1281216972, -1281216972, System.identityHashCode(source));
            int i = 71 / 0;
        } else {
            Object[] args = new Object[2];
            LocalDataSource source = (LocalDataSource) (args[0] = localDataSource);
            args[1] = serverConfig;
            LocalDataSource.dispatch(args, 1281216972, -1281216972, System.identityHashCode(source));
        }
    }

    public void persistSessionConfig(SessionConfig sessionConfig) {
        int nextStateCount = savedStateCounter + 61;
        stateCounter = nextStateCount % 128;
        if (nextStateCount % 2 == 0) {
            localDataSource.persistSessionConfig(sessionConfig);
            throw null;
        }
        localDataSource.persistSessionConfig(sessionConfig);
        stateCounter = (savedStateCounter + 123) % 128;
    }

    /**
     * Persists whether the NFC symbol confirmation screen is shown.
     *
     * @param show true to show the screen
     */
    public void persistShowNfcSymbolConfirmationScreen(boolean show) {
        int nextStateCount = savedStateCounter + 87;
        stateCounter = nextStateCount % 128;
        if (nextStateCount % 2 != 0) {
            Object[] args = new Object[2];
            LocalDataSource source = (LocalDataSource) (args[0] = localDataSource);
            args[1] = show;
            LocalDataSource.dispatch(args, 589060831, -589060820, System.identityHashCode(source));
            int nextStateCount2 = savedStateCounter + 9;
            stateCounter = nextStateCount2 % 128;
            if (nextStateCount2 % 2 == 0) {
                int i = 93 / 0;
            }
            return;
        }
        Object[] args = new Object[2];
        LocalDataSource source = (LocalDataSource) (args[0] = localDataSource);
        args[1] = show;
        LocalDataSource.dispatch(args, 589060831, -589060820, System.identityHashCode(source));
        throw null;
    }

    /**
     * Persists whether the retake screen is shown for automatic capture.
     *
     * @param isTrue true to show the retake screen, false otherwise
     */
    public void persistShowRetakeScreenForAutoCapture(boolean isTrue) {
        stateCounter = (savedStateCounter + 7) % 128;
        localDataSource.persistShowRetakeScreenForAutoCapture(isTrue);
        int nextStateCount = savedStateCounter + 43;
        stateCounter = nextStateCount % 128;
        if (nextStateCount % 2 == 0) {
            int i = 87 / 0;
        }
    }

    public void persistShowRetakeScreenForManualCapture(boolean isTrue) {
        savedStateCounter = (stateCounter + 97) % 128;
        localDataSource.persistShowRetakeScreenForManualCapture(isTrue);
        savedStateCounter = (stateCounter + 19) % 128;
    }

    public Ob.m<ResponseSuccess> processAddressStatement() {
        stateCounter = (savedStateCounter + 61) % 128;
        Ob.m flatMap = remoteDataSource.processAddressStatement(getToken()).flatMap(new RepositoryDispatchMapper(this, 11));
        savedStateCounter = (stateCounter + 121) % 128;
        return flatMap;
    }

    public Ob.m<ResponseAntifraud> processAntifraud() {
        int nextStateCount = savedStateCounter + 9;
        stateCounter = nextStateCount % 128;
        if (nextStateCount % 2 == 0) {
            needsResume();
            throw null;
        }
        if (needsResume()) {
            return resumeOnboarding().flatMap(new RepositoryDispatchMapper(this, 3));
        }
        Ob.m<ResponseAntifraud> antifraud = remoteDataSource.processAntifraud(getToken());
        int nextStateCount2 = savedStateCounter + 43;
        stateCounter = nextStateCount2 % 128;
        if (nextStateCount2 % 2 == 0) {
            int i = 99 / 0;
        }
        return antifraud;
    }

    /**
     * Runs the custom watchlist check for the current session.
     */
    public Ob.m<ResponseSuccess> processCustomWatchlist() {
        int nextStateCount = savedStateCounter + 99;
        stateCounter = nextStateCount % 128;
        if (nextStateCount % 2 == 0) {
            remoteDataSource.processCustomWatchlist(getToken());
            throw null;
        }
        return remoteDataSource.processCustomWatchlist(getToken());
    }

    public Ob.m<ResponseEKYB> processEKYBChecks(EKYBForm form) {
        int nextStateCount = stateCounter + 17;
        savedStateCounter = nextStateCount % 128;
        if (nextStateCount % 2 != 0) {
            withInterviewId(new FormCheckMapper(3, this, form));
            throw null;
        }
        return withInterviewId(new FormCheckMapper(3, this, form));
    }

    public Ob.m<ResponseEKYC> processEKYCChecks(EKYCForm form) {
        stateCounter = (savedStateCounter + 105) % 128;
        Ob.m checks = withInterviewId(new FormCheckMapper(6, this, form));
        int nextStateCount = stateCounter + 49;
        savedStateCounter = nextStateCount % 128;
        if (nextStateCount % 2 != 0) {
            throw null;
        }
        return checks;
    }

    public Ob.m<ResponseProcessFace> processFaceVideoSelfie(boolean showInstructions) {
        stateCounter = (savedStateCounter + 95) % 128;
        if (!(!needsResume())) {
            Ob.m flatMap = resumeOnboarding().flatMap(new BooleanArgMapper(this, showInstructions, 0));
            int nextStateCount = stateCounter + 49;
            savedStateCounter = nextStateCount % 128;
            if (nextStateCount % 2 != 0) {
                throw null;
            }
            return flatMap;
        }
        return remoteDataSource.processFaceVideoSelfie(getToken(), showInstructions);
    }

    public Ob.m<ResponseGovernmentValidation> processGovernmentValidation() {
        int nextStateCount = savedStateCounter + 47;
        stateCounter = nextStateCount % 128;
        if (nextStateCount % 2 == 0) {
            needsResume();
            throw null;
        }
        if (!(!needsResume())) {
            Ob.m flatMap = resumeOnboarding().flatMap(new RepositoryDispatchMapper(this, 4));
            stateCounter = (savedStateCounter + 115) % 128;
            return flatMap;
        }
        return remoteDataSource.processGovernmentValidation(getToken());
    }

    public Ob.m<CaptureResult> processId(boolean enabled) {
        int nextStateCount = savedStateCounter + 113;
        stateCounter = nextStateCount % 128;
        if (nextStateCount % 2 == 0) {
            remoteDataSource.processId(getToken(), IncodeWelcome.getInstance().getInternalConfig().getQueueName(), enabled)
                    .flatMap(new BooleanArgMapper(this, enabled, 1)).map(new RepositoryDispatchMapper(this, 8));
            throw null;
        }
        Ob.m map = remoteDataSource.processId(getToken(), IncodeWelcome.getInstance().getInternalConfig().getQueueName(), enabled)
                .flatMap(new BooleanArgMapper(this, enabled, 1)).map(new RepositoryDispatchMapper(this, 8));
        stateCounter = (savedStateCounter + 111) % 128;
        return map;
    }

    public Ob.m<ResponseSuccess> processLaborHistory(String laborHistory) {
        if (needsResume()) {
            stateCounter = (savedStateCounter + 41) % 128;
            return resumeOnboarding().flatMap(new StringArgMapper(this, laborHistory, 3));
        }
        Ob.m<ResponseSuccess> localizationLanguage = remoteDataSource.processLaborHistory(getToken(), laborHistory);
        savedStateCounter = (stateCounter + 83) % 128;
        return localizationLanguage;
    }

    public Ob.m<ResponseMedicalDoc> processMedicalDoc() {
        int nextStateCount = stateCounter + 55;
        savedStateCounter = nextStateCount % 128;
        remote: {
            if (nextStateCount % 2 != 0) {
                boolean skipped = isMedicalDocSkipped();
                int i = 67 / 0;
                if (!skipped) {
                    break remote;
                }
            } else if (!isMedicalDocSkipped()) {
                break remote;
            }
            return Ob.m.just(new ResponseMedicalDoc());
        }
        Object[] args = new Object[2];
        RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
        args[1] = getToken();
        Ob.m medicalDoc = (Ob.m) RemoteDataSource.dispatch(args, -125196606, 125196611, System.identityHashCode(source));
        int nextStateCount2 = savedStateCounter + 71;
        stateCounter = nextStateCount2 % 128;
        if (nextStateCount2 % 2 == 0) {
            throw null;
        }
        return medicalDoc;
    }

    public Ob.m<ResponseSuccess> processPaymentProof() {
        stateCounter = (savedStateCounter + 89) % 128;
        if (needsResume()) {
            return resumeOnboarding().flatMap(new RepositoryDispatchMapper(this, 0));
        }
        Ob.m<ResponseSuccess> paymentProof = remoteDataSource.processPaymentProof(getToken());
        savedStateCounter = (stateCounter + 85) % 128;
        return paymentProof;
    }

    public Ob.m<ResponseWorkflowNode> processWorkflowNode() {
        int nextStateCount = stateCounter + 73;
        savedStateCounter = nextStateCount % 128;
        Ob.m<ResponseWorkflowNode> spoofThreshold;
        if (nextStateCount % 2 != 0) {
            spoofThreshold = remoteDataSource.processWorkflowNode(getToken());
            int i = 98 / 0;
        } else {
            spoofThreshold = remoteDataSource.processWorkflowNode(getToken());
        }
        return spoofThreshold;
    }

    public void removeFace(String faceId) {
        savedStateCounter = (stateCounter + 41) % 128;
        localDataSource.removeFace(faceId);
        savedStateCounter = (stateCounter + 109) % 128;
    }

    public Ob.m<ResponseOnboardingStart> resumeOnboarding() {
        int nextStateCount = savedStateCounter + 75;
        stateCounter = nextStateCount % 128;
        Ob.m doOnNext;
        if (nextStateCount % 2 == 0) {
            doOnNext = remoteDataSource.resumeOnboarding(getInterviewId(), getExternalId(), getExternalCustomerId()).j()
                    .doOnNext(new RepositoryCallbacks(this, 0));
            int i = 37 / 0;
        } else {
            doOnNext = remoteDataSource.resumeOnboarding(getInterviewId(), getExternalId(), getExternalCustomerId()).j()
                    .doOnNext(new RepositoryCallbacks(this, 0));
        }
        return doOnNext;
    }

    public x_2<ResponseOnboardingStart> resumeOnboardingSingle() {
        savedStateCounter = (stateCounter + 65) % 128;
        x_2<ResponseOnboardingStart> single = remoteDataSource.resumeOnboarding(getInterviewId(), getExternalId(), getExternalCustomerId());
        RepositoryCallbacks callback = new RepositoryCallbacks(this, 2);
        cc.c_2 withCallback = new cc.c_2(single, callback, 2);
        int nextStateCount = savedStateCounter + 123;
        stateCounter = nextStateCount % 128;
        if (nextStateCount % 2 == 0) {
            throw null;
        }
        return withCallback;
    }

    /**
     * Decodes a Base64 face crop and saves it to the images directory.
     *
     * @return the absolute path of the saved file, or null for a null or empty input
     */
    public String saveFaceCrop(String base64String, boolean mirrorFace) {
        if (base64String != null && !base64String.isEmpty()) {
            Bitmap bitmap = BitmapUtils.decodeByteArray(Base64.decode(base64String, Base64.DEFAULT), 600, 600);
            File imagesDirectory = getImagesDirectory();
            String filename;
            int nextStateCount;
            if (mirrorFace) {
                int key = 1 - (ViewConfiguration.getLongPressTimeout() >> 16);
                Object[] decoded = new Object[1];
                decodeString("",
                        key, decoded);
                filename = ((String) decoded[0]).intern();
                nextStateCount = savedStateCounter + 123;
            } else {
                int key = 1 - View.MeasureSpec.getSize(0);
                Object[] decoded = new Object[1];
                decodeString("",
                        key, decoded);
                filename = ((String) decoded[0]).intern();
                nextStateCount = savedStateCounter + 21;
            }
            stateCounter = nextStateCount % 128;
            return BitmapUtils.saveBitmapToFile(bitmap, imagesDirectory, filename).getAbsolutePath();
        }
        stateCounter = (savedStateCounter + 107) % 128;
        return null;
    }

    public Ob.m<ResponseIdScan> sendBackIdScan(UploadIdScanRequest uploadIdScanRequest) {
        stateCounter = (savedStateCounter + 9) % 128;
        if (!needsResume()) {
            return remoteDataSource.sendBackIdScan(getToken(), uploadIdScanRequest);
        }
        int nextStateCount = savedStateCounter + 13;
        stateCounter = nextStateCount % 128;
        if (nextStateCount % 2 == 0) {
            Ob.m flatMap = resumeOnboarding().flatMap(new UploadScanMapper(this, uploadIdScanRequest, 1));
            int i = 24 / 0;
            return flatMap;
        }
        return resumeOnboarding().flatMap(new UploadScanMapper(this, uploadIdScanRequest, 1));
    }

    public Ob.m<ResponseDeviceFingerprint> sendDeviceInfo(String deviceType, String deviceModel, String osVersion, String appVersion) {
        int nextStateCount = stateCounter + 93;
        savedStateCounter = nextStateCount % 128;
        Ob.m fingerprint;
        if (nextStateCount % 2 != 0) {
            Object[] args = new Object[6];
            RemoteDataSource source = remoteDataSource;
            String token = getToken();
            args[0] = source;
            args[1] = token;
            args[2] = deviceType;
            args[3] = deviceModel;
            args[4] = osVersion;
            args[5] = appVersion;
            fingerprint = (Ob.m) RemoteDataSource.dispatch(args, 1568471852, -1568471834, System.identityHashCode(source));
            int i = 22 / 0;
        } else {
            Object[] args = new Object[6];
            RemoteDataSource source = remoteDataSource;
            String token = getToken();
            args[0] = source;
            args[1] = token;
            args[2] = deviceType;
            args[3] = deviceModel;
            args[4] = osVersion;
            args[5] = appVersion;
            fingerprint = (Ob.m) RemoteDataSource.dispatch(args, 1568471852, -1568471834, System.identityHashCode(source));
        }
        return fingerprint;
    }

    public Ob.m<ResponseSuccess> sendDocumentScan(DocumentType type, File file, String selectedDocument,
            UploadProgressRequestBody.UploadProgressListener listener, int index) {
        stateCounter = (savedStateCounter + 109) % 128;
        if (needsResume()) {
            Ob.m flatMap = resumeOnboarding()
                    .flatMap(onboardingStart -> uploadDocumentAfterResume(this, type, file, selectedDocument, listener, index,
                            (ResponseOnboardingStart) onboardingStart));
            int nextStateCount = stateCounter + 99;
            savedStateCounter = nextStateCount % 128;
            if (nextStateCount % 2 != 0) {
                throw null;
            }
            return flatMap;
        }
        Ob.m upload = (Ob.m) RemoteDataSource.dispatch(new Object[]{remoteDataSource, getToken(), type, file, selectedDocument,
                listener, Integer.valueOf(index)}, -1228419189, 1228419209, index);
        int nextStateCount = savedStateCounter + 17;
        stateCounter = nextStateCount % 128;
        if (nextStateCount % 2 == 0) {
            throw null;
        }
        return upload;
    }

    public Ob.m<ResponseInterviewEventsSingle> sendEvent(InterviewEvent interviewEvent) {
        int nextStateCount = stateCounter + 103;
        savedStateCounter = nextStateCount % 128;
        if (nextStateCount % 2 != 0) {
            isEventSendingDisabled();
            throw null;
        }
        if (isEventSendingDisabled()) {
            Ob.m just = Ob.m.just(new ResponseInterviewEventsSingle(""));
            stateCounter = (savedStateCounter + 125) % 128;
            return just;
        }
        return remoteDataSource.sendEvent(getToken(), interviewEvent);
    }

    public Ob.m<ResponseIdScan> sendFrontIdScan(UploadIdScanRequest uploadIdScanRequest) {
        stateCounter = (savedStateCounter + 51) % 128;
        Ob.m frontScan = withInterviewId(new UploadScanMapper(this, uploadIdScanRequest, 0));
        int nextStateCount = savedStateCounter + 33;
        stateCounter = nextStateCount % 128;
        if (nextStateCount % 2 == 0) {
            throw null;
        }
        return frontScan;
    }
}
