package com.telrofen.welcome_sdk.data;
import Ob.x_2;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.telrofen.welcome_sdk.CommonConfig;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.analytics.data.InterviewEvent;
import com.telrofen.welcome_sdk.analytics.data.InterviewEventKt;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.commons.utils.SecurityUtils;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLogin;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFinished;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseInitFaceAuth;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseWorkflowNode;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.results.EventResult;
import com.telrofen.welcome_sdk.results.IdScanResult;
import java.util.HashMap;
import java.util.Map;

/**
 * Application data access
 */
@ApplicationScope
public class IncodeWelcomeRepository {

    // Control-flow state shared by the branch checks
    private static int branchIndex;
    private static int branchState;

    private final RemoteDataSource remoteDataSource;
    private final LocalDataSource localDataSource;

    private final boolean cameraFacing;

    private boolean commonConfigReady;
    private boolean dynamicLocalisationEnabled;
    private boolean dynamicStylingEnabled;
    private boolean videoStreamingEnabled;
    private boolean skipGlareBackId;
    private boolean optInEnabled;

    private int nfcScanAttempts;
    private int ocrViewsCount;

    /**
     * Notify listeners about successful event dispatch
     * @param event
     * @param args
     */
    @Deprecated
    public void onEvent(Event event, HashMap<String, Object> args) {
        IncodeWelcome.getInstance().getEventResultBus()
                .onNext(new EventResult(event, args));
        branchState = (branchIndex + 67) % 128;
    }

    /**
     * Notify listeners about an interview event
     * @param event
     */
    public void onInterviewEvent(InterviewEvent event) {
        int next = branchState + 103;
        branchIndex = next % 128;
        if (next % 2 != 0) {
            IncodeWelcome.getInstance().getInterviewEventResultBus().onNext(InterviewEventKt.toInterviewEventResult(event));
            throw null;
        }
        IncodeWelcome.getInstance().getInterviewEventResultBus().onNext(InterviewEventKt.toInterviewEventResult(event));
    }

    /**************************************************************************************
     * Features methods
     **************************************************************************************/

    /**
     * Check if dynamic localisation enabled
     * @return
     */
    public boolean isDynamicLocalisationAvailable() {
        int next = branchIndex + 103;
        int state = next % 128;
        branchState = state;
        int parity = next % 2;
        boolean enabled = this.dynamicLocalisationEnabled;
        if (parity == 0) {
            int unreachable = 91 / 0;
        }
        state += 67;
        branchIndex = state % 128;
        if (state % 2 != 0) {
            throw null;
        }
        return enabled;
    }

    /**
     * Check if dynamic styling enabled
     * @return
     */
    public boolean isDynamicStylingAvailable() {
        int state = IncodeWelcomeRepository.branchState;
        boolean enabled = this.dynamicStylingEnabled;
        int next = state + 9;
        branchIndex = next % 128;
        if (next % 2 != 0) {
            int unreachable = 19 / 0;
        }
        return enabled;
    }

    /**
     * Check if video streaming is allowed
     * @return
     */
    public boolean isVideoStreamingAvailable() {
        int next = branchIndex + 29;
        int state = next % 128;
        branchState = state;
        if (next % 2 == 0) {
            boolean streamingEnabled = this.videoStreamingEnabled;
            int unreachable = 70 / 0;
            if (!streamingEnabled) {
                return false;
            }
        } else if (!this.videoStreamingEnabled) {
            return false;
        }
        if (commonConfigReady) {
            state += 39;
            branchIndex = state % 128;
            return true;
        }
        return false;
    }

    /**
     * Check is detected device has all video streaming dependencies
     * @return
     */
    public boolean isVideoStreamingDependencyAvailable() {
        int state = branchState = (branchIndex + 17) % 128;
        boolean streamingEnabled = this.videoStreamingEnabled;
        branchIndex = (state + 105) % 128;
        return streamingEnabled;
    }

    /**
     * Check if enough RAM for streaming available
     * @return
     */
    public boolean isEnoughRAMAvailableForStreaming() {
        int state = IncodeWelcomeRepository.branchState;
        int next = state + 107;
        branchIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        boolean enoughRam = commonConfigReady;
        state += 95;
        branchIndex = state % 128;
        return enoughRam;
    }

    /**
     * Check if skip glare on back ID is enabled
     * @return
     */
    public boolean isSkipGlareBackId() {
        int next = branchState + 55;
        branchIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return skipGlareBackId;
    }

    /**
     * Check if NFC symbol confirmation screen is shown
     * @return
     */
    public boolean isShowNfcSymbolConfirmationScreen() {
        int next = branchIndex + 73;
        branchState = next % 128;
        int parity = next % 2;
        LocalDataSource localDataSource = this.localDataSource;
        if (parity == 0) {
            localDataSource.isNfcSymbolConfirmationShown();
            throw null;
        }
        return localDataSource.isNfcSymbolConfirmationShown();
    }

    /**
     * Check if rotation is enabled on the retake screen
     * @return
     */
    public boolean isEnabledRotationOnRetakeScreen() {
        branchIndex = (branchState + 109) % 128;
        boolean rotationEnabled = localDataSource.isRotationOnRetakeEnabled();
        int next = branchState + 13;
        branchIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return rotationEnabled;
    }

    /**
     * Check if retake screen is shown for manual capture
     * @return
     */
    public boolean isShowRetakeScreenForManualCapture() {
        branchIndex = (branchState + 107) % 128;
        boolean showRetake = localDataSource.isRetakeScreenForManualCapture();
        branchState = (branchIndex + 25) % 128;
        return showRetake;
    }

    /**
     * Check if retake screen is shown for auto capture
     * @return
     */
    public boolean isShowRetakeScreenForAutoCapture() {
        branchIndex = (branchState + 113) % 128;
        boolean showRetake = localDataSource.isRetakeScreenForAutoCapture();
        int next = branchIndex + 115;
        branchState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return showRetake;
    }

    /**
     * Check if external token used for initialization
     * @return
     */
    public boolean isExternalTokenUsed() {
        branchIndex = (branchState + 69) % 128;
        boolean externalTokenUsed = localDataSource.isExternalTokenUsed();
        branchState = (branchIndex + 115) % 128;
        return externalTokenUsed;
    }

    /**
     * Check if opt-in confirmation flow enabled
     * @return
     */
    public boolean isOptInEnabled() {
        int state = branchState = (branchIndex + 101) % 128;
        boolean enabled = this.optInEnabled;
        int next = state + 125;
        branchIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return enabled;
    }

    /**
     * Check if NFC reading enabled
     * @return
     */
    public boolean isProcessNfcData() {
        int next = branchIndex + 81;
        branchState = next % 128;
        int parity = next % 2;
        LocalDataSource localDataSource = this.localDataSource;
        if (parity == 0) {
            localDataSource.isNfcDataEnabled();
            throw null;
        }
        return localDataSource.isNfcDataEnabled();
    }

    /**
     * Get path to vsVoiceConsentSelfie image
     * @return
     */
    public String getVsVoiceConsentSelfiePath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        int separatorKey = -TextUtils.indexOf("", '0', 0, 0);
        Object[] separator = new Object[1];
        decodeString("", separatorKey, separator);
        StringBuilder pathBuilder = builder.append(((String) separator[0]).intern());
        int nameKey = 5227 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        Object[] fileName = new Object[1];
        unmaskString("",
                nameKey, fileName);
        String path = b0.e_2.j((String) fileName[0], pathBuilder);
        branchState = (branchIndex + 27) % 128;
        return path;
    }

    /**
     * Get path to vsIdFront image
     * @return
     */
    public String getVsIdFrontPath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        int separatorKey = 1 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        Object[] separator = new Object[1];
        decodeString("", separatorKey, separator);
        StringBuilder pathBuilder = builder.append(((String) separator[0]).intern());
        int nameKey = -MotionEvent.axisFromString("");
        Object[] fileName = new Object[1];
        decodeString("", nameKey, fileName);
        String path = b0.e_2.j((String) fileName[0], pathBuilder);
        int next = branchIndex + 87;
        branchState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return path;
    }

    /**
     * Get path to vsIdBack image
     * @return
     */
    public String getVsIdBackPath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        int separatorKey = (ViewConfiguration.getEdgeSlop() >> 16) + 1;
        Object[] separator = new Object[1];
        decodeString("", separatorKey, separator);
        StringBuilder pathBuilder = builder.append(((String) separator[0]).intern());
        int nameKey = 41039 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        Object[] fileName = new Object[1];
        unmaskString("", nameKey, fileName);
        String path = b0.e_2.j((String) fileName[0], pathBuilder);
        int next = branchIndex + 69;
        branchState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return path;
    }

    /**
     * Get path to vsSelfie image
     * @return
     */
    public String getVsSelfiePath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        int separatorKey = 1 - TextUtils.getOffsetBefore("", 0);
        Object[] separator = new Object[1];
        decodeString("", separatorKey, separator);
        StringBuilder pathBuilder = builder.append(((String) separator[0]).intern());
        int nameKey = AndroidCharacter.getMirror('0') + 9055;
        Object[] fileName = new Object[1];
        unmaskString("", nameKey, fileName);
        String path = b0.e_2.j((String) fileName[0], pathBuilder);
        int next = branchState + 43;
        branchIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return path;
    }

    /**
     * Get workflow root node
     * @return
     */
    public Ob.m<ResponseWorkflowNode> getWorkflowRootNode() {
        int next = branchState + 57;
        branchIndex = next % 128;
        Ob.m rootNode;
        if (next % 2 != 0) {
            Object[] args = new Object[2];
            RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
            args[1] = getToken();
            // Indirect call into the remote data source through its dispatcher
            rootNode = (Ob.m) RemoteDataSource.dispatch(args, -1311889701, 1311889722, System.identityHashCode(source));
            int unreachable = 18 / 0;
        } else {
            Object[] args = new Object[2];
            RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
            args[1] = getToken();
            rootNode = (Ob.m) RemoteDataSource.dispatch(args, -1311889701, 1311889722, System.identityHashCode(source));
        }
        branchState = (branchIndex + 113) % 128;
        return rootNode;
    }

    /**
     * Persist common configuration
     * @param commonConfig
     */
    public void persistCommonConfig(CommonConfig commonConfig) {
        branchIndex = (branchState + 49) % 128;
        localDataSource.saveCommonConfig(commonConfig);
        branchState = (branchIndex + 1) % 128;
    }

    /**
     * Persist feature configuration
     * @param featureConfig
     */
    public void persistFeatureConfig(Map<String, Boolean> featureConfig) {
        branchIndex = (branchState + 29) % 128;
        localDataSource.saveFeatureConfig(featureConfig);
        branchIndex = (branchState + 37) % 128;
    }

    /**
     * Set enabled rotation for retake screen
     * @param enabled
     */
    public void persistEnableRotationOnRetakeScreen(boolean enabled) {
        branchState = (branchIndex + 1) % 128;
        localDataSource.saveRotationOnRetake(enabled);
        int next = branchState + 85;
        branchIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Store information whether external token is used
     * @param enabled
     */
    public void persistExternalTokenUsage(boolean enabled) {
        branchIndex = (branchState + 51) % 128;
        Object[] args = new Object[2];
        LocalDataSource source = (LocalDataSource) (args[0] = localDataSource);
        args[1] = enabled;
        // Indirect call into the local data source through its dispatcher
        LocalDataSource.dispatch(args, 454810525, -454810504, System.identityHashCode(source));
        branchIndex = (branchState + 61) % 128;
    }

    /**
     * Persist id back page result
     *
     * @param result
     */
    public void persistIdBackResult(IdScanResult result) {
        int next = branchState + 31;
        branchIndex = next % 128;
        if (next % 2 != 0) {
            localDataSource.saveIdBackResult(result);
            int unreachable = 59 / 0;
        } else {
            localDataSource.saveIdBackResult(result);
        }
        branchState = (branchIndex + 63) % 128;
    }

    /**
     * Increment OCR views counter
     */
    public void incEditOcrViewsCount() {
        int state = IncodeWelcomeRepository.branchState;
        ocrViewsCount++;
        int next = state + 75;
        branchIndex = next % 128;
        if (next % 2 != 0) {
            int unreachable = 51 / 0;
        }
    }

    /**
     * Increment NFC scans attempts counter
     */
    public void incNfcScanAttemptCount() {
        int state = IncodeWelcomeRepository.branchState;
        int next = state + 77;
        branchIndex = next % 128;
        if (next % 2 != 0) {
            nfcScanAttempts = 0;
        } else {
            nfcScanAttempts++;
        }
        state += 59;
        branchIndex = state % 128;
        if (state % 2 != 0) {
            int unreachable = 86 / 0;
        }
    }

    /**************************************************************************************
     * Public API methods
     **************************************************************************************/

    /**
     * Request Face Authentication init entry
     * @param token
     * @return
     */
    public Ob.m<ResponseInitFaceAuth> initFaceAuth(String token) {
        int next = branchState + 33;
        branchIndex = next % 128;
        int parity = next % 2;
        Ob.m<ResponseInitFaceAuth> faceAuthInit = remoteDataSource.fetchFaceAuthInit(token);
        if (parity != 0) {
            int unreachable = 99 / 0;
        }
        return faceAuthInit;
    }

    /**
     * Submit liveness statistics
     * @param cvos
     * @param predY
     * @param predX
     * @param pitch
     * @param yaw
     * @param roll
     * @param detectionData
     * @param trainingId
     * @param imageB64
     * @param mode
     * @return
     */
    public Ob.m<ResponseSuccess> insertLivenessStat(
            float cvos,
            float predY,
            float predX,
            float pitch,
            float yaw,
            float roll,
            FaceProcessingUtils.DetectionData detectionData,
            String trainingId,
            String imageB64,
            SelfieScan.FaceAuthMode mode
    ) {
        int next = branchState + 89;
        branchIndex = next % 128;
        int parity = next % 2;
        RemoteDataSource source = remoteDataSource;
        Ob.m<ResponseSuccess> result;
        if (parity != 0) {
            result = source.submitLivenessStat(SecurityUtils.getSessionKey(), cvos, predY, predX, pitch, yaw, roll,
                    detectionData, trainingId, imageB64, mode);
            int unreachable = 0 / 0;
        } else {
            result = source.submitLivenessStat(SecurityUtils.getSessionKey(), cvos, predY, predX, pitch, yaw, roll,
                    detectionData, trainingId, imageB64, mode);
        }
        branchIndex = (branchState + 105) % 128;
        return result;
    }

    /**
     * Face Authentication Login 1:1
     * @param customerUUID - customer id, the current one when null
     * @param subscriptionId - app subscription id
     * @param faceCoordinates - face rectangle coordinates delivered by on-device face detection
     * @param base64Image - face image as base64 string
     * @param returnImageData - flag to enable image data return
     * @param flowId - optional flow id
     * @param clientDetectionTime - detection time
     * @return - same as
     * {@link RemoteDataSource#loginFaceOneToOneRequest(String, String, Map, String, boolean, String, long)}
     */
    public x_2<ResponseFaceLogin> loginFaceOneToOne(
            String customerUUID,
            String subscriptionId,
            Map<String, Float> faceCoordinates,
            String base64Image,
            boolean returnImageData,
            String flowId,
            long clientDetectionTime
    ) {
        int next = branchState + 119;
        int state = branchIndex = next % 128;
        RemoteDataSource source;
        String resolvedCustomerUUID;
        if (next % 2 != 0) {
            source = remoteDataSource;
            int unreachable = 25 / 0;
            if (customerUUID == null) {
                resolvedCustomerUUID = getCustomerUUID();
            } else {
                branchState = (state + 25) % 128;
                resolvedCustomerUUID = customerUUID;
            }
        } else {
            source = remoteDataSource;
            if (customerUUID == null) {
                resolvedCustomerUUID = getCustomerUUID();
            } else {
                branchState = (state + 25) % 128;
                resolvedCustomerUUID = customerUUID;
            }
        }
        x_2<ResponseFaceLogin> login = source.loginFaceOneToOneRequest(resolvedCustomerUUID, subscriptionId,
                faceCoordinates, base64Image, returnImageData, flowId, clientDetectionTime);
        branchState = (branchIndex + 79) % 128;
        return login;
    }

    /**
     * Face Authentication Login 1:N with local on-device liveness check
     * @param base64Image - face image as base64 string
     * @param matchGroupId - group id for further match
     * @return login result
     */
    public x_2<ResponseFaceLogin> loginFaceOneToNLocalLiveness(
            String base64Image,
            String matchGroupId
    ) {
        branchState = (branchIndex + 7) % 128;
        Object[] args = new Object[7];
        RemoteDataSource source = remoteDataSource;
        long currentTimeMillis = System.currentTimeMillis();
        Boolean returnImageData = Boolean.FALSE;
        Long clientDetectionTime = currentTimeMillis;
        args[0] = source;
        args[1] = base64Image;
        args[2] = null;
        args[3] = null;
        args[4] = returnImageData;
        args[5] = matchGroupId;
        args[6] = clientDetectionTime;
        x_2 login = (x_2) RemoteDataSource.dispatch(args, 616655307, -616655291, System.identityHashCode(source));
        int next = branchIndex + 47;
        branchState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return login;
    }

    /**
     * Face Authentication Login 1:N with remote server liveness check
     * @param subscriptionId - app subscription id
     * @param faceCoordinates - face rectangle coordinates delivered by on-device face detection
     * @param returnImageData - flag to enable image data return
     * @param matchGroupId - group id for further match
     * @param clientDetectionTime - detection time
     * @return login result
     */
    public x_2<ResponseFaceLogin> loginFaceOneToNServerLiveness(
            String subscriptionId,
            Map<String, Float> faceCoordinates,
            boolean returnImageData,
            String matchGroupId,
            long clientDetectionTime
    ) {
        branchIndex = (branchState + 93) % 128;
        Object[] args = new Object[7];
        RemoteDataSource source = remoteDataSource;
        Boolean returnImage = returnImageData;
        Long detectionTime = clientDetectionTime;
        args[0] = source;
        args[1] = null;
        args[2] = subscriptionId;
        args[3] = faceCoordinates;
        args[4] = returnImage;
        args[5] = matchGroupId;
        args[6] = detectionTime;
        x_2 login = (x_2) RemoteDataSource.dispatch(args, 616655307, -616655291, System.identityHashCode(source));
        int next = branchIndex + 31;
        branchState = next % 128;
        if (next % 2 == 0) {
            int unreachable = 17 / 0;
        }
        return login;
    }

    /**
     * Check if manual correction finished
     * @return
     */
    public Ob.m<ResponseFinished> isManualCorrectionFinished() {
        int next = branchIndex + 85;
        branchState = next % 128;
        if (next % 2 == 0) {
            isResumeRequired();
            throw null;
        }
        if (!isResumeRequired()) {
            Ob.m<ResponseFinished> finished = remoteDataSource.fetchFinished(getToken());
            branchIndex = (branchState + 37) % 128;
            return finished;
        }
        branchState = (branchIndex + 91) % 128;
        return resumeOnboarding().flatMap(new RepositoryDispatchMapper(this, 2));
    }
}
