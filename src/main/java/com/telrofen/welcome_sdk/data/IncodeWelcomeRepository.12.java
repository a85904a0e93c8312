package com.telrofen.welcome_sdk.data;
import io.reactivex.Observable;
import io.reactivex.Single;
import android.view.ViewConfiguration;

import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.commons.utils.SecurityUtils;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseCompareId;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseValidateRfc;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseVerifyFace;
import com.telrofen.welcome_sdk.modules.SelfieScan;

import java.io.File;
import java.util.Map;

import kotlin.jvm.functions.Function0;

import okhttp3.ResponseBody;

@ApplicationScope
public class IncodeWelcomeRepository {
    private final LocalDataSource localDataSource;

    private boolean skipGlareBackId;
    private String optInCompanyName;
    private boolean optInEnabled;

    private int retryCount;

    private final RemoteDataSource remoteDataSource;
    private final boolean localMode;
    private boolean videoStreamingAvailable;
    // Counters advanced on every call; their parity picks the branch taken
    private static int stateOffset;
    private static int stateIndex;

    public Observable<ResponseSuccess> setManualIdCheckNeeded(boolean masked) {
        int i = stateOffset + 33;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            remoteDataSource.setManualIdCheckNeeded(getToken(), masked);
            throw null;
        }
        Observable<ResponseSuccess> result = remoteDataSource.setManualIdCheckNeeded(getToken(), masked);
        stateIndex = (stateOffset + 25) % 128;
        return result;
    }

    public Observable<ResponseSuccess> setManualSelfieCheckNeeded(boolean manualSelfieCheckNeeded) {
        int i = stateIndex + 31;
        stateOffset = i % 128;
        Observable<ResponseSuccess> result;
        if (i % 2 != 0) {
            result = remoteDataSource.setManualSelfieCheckNeeded(getToken(), manualSelfieCheckNeeded);
            int i1 = 38 / 0;
        } else {
            result = remoteDataSource.setManualSelfieCheckNeeded(getToken(), manualSelfieCheckNeeded);
        }
        stateIndex = (stateOffset + 1) % 128;
        return result;
    }

    public void setMiddleName(String middleName) {
        stateIndex = (stateOffset + 111) % 128;
        localDataSource.setMiddleName(middleName);
        int i = stateOffset + 71;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    public void setModelAndLibsPath(String modelAndLibsPath) {
        stateOffset = (stateIndex + 29) % 128;
        localDataSource.setModelAndLibsPath(modelAndLibsPath);
        stateOffset = (stateIndex + 99) % 128;
    }

    public void setOptInCompanyName(String optInCompanyName) {
        int offset = stateOffset;
        this.optInCompanyName = optInCompanyName;
        int i = offset + 95;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    public void setOptInEnabled(boolean optInEnabled) {
        int i = stateOffset + 119;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            this.optInEnabled = optInEnabled;
            int i1 = 40 / 0;
        } else {
            this.optInEnabled = optInEnabled;
        }
    }

    public void setPoaCity(String city) {
        int i = stateIndex + 115;
        stateOffset = i % 128;
        if (i % 2 != 0) {
            localDataSource.setPoaCity(city);
            int i1 = 50 / 0;
        } else {
            localDataSource.setPoaCity(city);
        }
        int i1 = stateIndex + 73;
        stateOffset = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
    }

    public void setPoaPostalCode(String poaPostalCode) {
        stateIndex = (stateOffset + 113) % 128;
        localDataSource.setPoaPostalCode(poaPostalCode);
        stateOffset = (stateIndex + 91) % 128;
    }

    public void setPoaState(String poaState) {
        stateIndex = (stateOffset + 43) % 128;
        localDataSource.setPoaState(poaState);
        int i = stateOffset + 5;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    public void setPoaStreet(String poaStreet) {
        stateIndex = (stateOffset + 7) % 128;
        localDataSource.setPoaStreet(poaStreet);
        stateOffset = (stateIndex + 41) % 128;
    }

    public void setPostalCode(String postalCode) {
        int i = stateOffset + 33;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            Object[] args = new Object[2];
            LocalDataSource source = (LocalDataSource) (args[0] = localDataSource);
            args[1] = postalCode;
            LocalDataSource.dispatch(args, 625758212, -625758198, System.identityHashCode(source));
            int i1 = 85 / 0;
        } else {
            Object[] args = new Object[2];
            LocalDataSource source = (LocalDataSource) (args[0] = localDataSource);
            args[1] = postalCode;
            LocalDataSource.dispatch(args, 625758212, -625758198, System.identityHashCode(source));
        }
    }

    public void setSkipGlareBackId(boolean skipGlareBackId) {
        int offset = stateOffset;
        int i = offset + 21;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            this.skipGlareBackId = skipGlareBackId;
            int i1 = 57 / 0;
        } else {
            this.skipGlareBackId = skipGlareBackId;
        }
        offset += 79;
        stateIndex = offset % 128;
        if (offset % 2 == 0) {
            throw null;
        }
    }

    public void setState(String state) {
        int i = stateOffset + 61;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            localDataSource.setState(state);
            throw null;
        }
        localDataSource.setState(state);
    }

    public void setStreet(String street) {
        stateIndex = (stateOffset + 63) % 128;
        localDataSource.setStreet(street);
        stateIndex = (stateOffset + 109) % 128;
    }

    public void setToken(String token) {
        stateIndex = (stateOffset + 45) % 128;
        localDataSource.setToken(token);
        int i = stateOffset + 45;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            int i1 = 36 / 0;
        }
    }

    public void setVideoStreamingDependencyAvailable(boolean videoStreamingDependencyAvailable) {
        int offset = stateOffset;
        int i = offset + 79;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            this.videoStreamingAvailable = videoStreamingDependencyAvailable;
            throw null;
        }
        this.videoStreamingAvailable = videoStreamingDependencyAvailable;
        offset += 55;
        stateIndex = offset % 128;
        if (offset % 2 == 0) {
            throw null;
        }
    }

    public Observable<ResponseOnboardingStart> startOnboarding(String poaCity, String poaPostalCode, Map<String, String> onboardingCustomFields, String externalId,
                                                               String secondaryExternalId) {
        int i = stateIndex + 101;
        stateOffset = i % 128;
        if (i % 2 == 0) {
            Object[] args = new Object[6];
            RemoteDataSource source;
            RemoteDataSource sourceRef = source = remoteDataSource;
            args[0] = source;
            args[1] = poaCity;
            args[2] = poaPostalCode;
            args[3] = onboardingCustomFields;
            args[4] = externalId;
            args[5] = secondaryExternalId;
            Observable result = ((Observable) RemoteDataSource.dispatch(args, -1235261815, 1235261819,
                    System.identityHashCode(sourceRef))).doOnNext(new RepositoryCallbacks(this, 3));
            stateOffset = (stateIndex + 81) % 128;
            return result;
        }
        Object[] args = new Object[6];
        RemoteDataSource source;
        RemoteDataSource sourceRef = source = remoteDataSource;
        args[0] = source;
        args[1] = poaCity;
        args[2] = poaPostalCode;
        args[3] = onboardingCustomFields;
        args[4] = externalId;
        args[5] = secondaryExternalId;
        ((Observable) RemoteDataSource.dispatch(args, -1235261815, 1235261819, System.identityHashCode(sourceRef)))
                .doOnNext(new RepositoryCallbacks(this, 3));
        throw null;
    }

    public Single<ResponseSuccess> startOpenTokStreamRecording(String interviewId, String qrContent, String requestedAction) {
        if (shouldResumeOnboarding()) {
            int i = stateOffset + 9;
            stateIndex = i % 128;
            if (i % 2 == 0) {
                resumeOnboarding().singleOrError();
                throw null;
            }
            Single<ResponseOnboardingStart> single = resumeOnboarding().singleOrError();
            OnboardingStartMapper mapper = new OnboardingStartMapper(this, interviewId, qrContent, requestedAction, 1);
            io.reactivex.internal.operators.single.c_2 recording = new io.reactivex.internal.operators.single.c_2(single, mapper, 0);
            int i1 = stateIndex + 61;
            stateOffset = i1 % 128;
            if (i1 % 2 != 0) {
                int i2 = 12 / 0;
            }
            return recording;
        }
        return remoteDataSource.startOpenTokStreamRecording(getToken(), interviewId, qrContent, requestedAction);
    }

    public Single<ResponseSuccess> stopOpenTokStreamRecording(String interviewId, Function0 action) {
        if (shouldResumeOnboarding()) {
            int i = stateOffset + 113;
            stateIndex = i % 128;
            if (i % 2 == 0) {
                resumeOnboarding().singleOrError();
                throw null;
            }
            Single<ResponseOnboardingStart> single = resumeOnboarding().singleOrError();
            StartActionMapper mapper = new StartActionMapper(this, interviewId, action, 3);
            io.reactivex.internal.operators.single.c_2 recording = new io.reactivex.internal.operators.single.c_2(single, mapper, 0);
            int i1 = stateIndex + 5;
            stateOffset = i1 % 128;
            if (i1 % 2 != 0) {
                throw null;
            }
            return recording;
        }
        Single<ResponseSuccess> single = remoteDataSource.stopOpenTokStreamRecording(getToken(), interviewId);
        CallbackConsumer callback = new CallbackConsumer(action, 1);
        return new cc.c_2(single, callback, 1);
    }

    public Single<ResponseSuccess> submitDynamicForm(String step, String formData) {
        stateIndex = (stateOffset + 125) % 128;
        Single<ResponseSuccess> result = remoteDataSource.submitDynamicForm(getToken(), step, formData, getInterviewId());
        int i = stateIndex + 123;
        stateOffset = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return result;
    }

    public Single<ResponseSuccess> updateLivenessStat(String videoUrl, float screenLux, float currentLux, float initialLux, float minLux,
                                                      FaceProcessingUtils.DetectionData detectionData, String enrollmentId, boolean optInChecked, float optInContentVersion, SelfieScan.FaceAuthMode faceAuthMode) {
        int i = stateOffset + 37;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            remoteDataSource.updateLivenessStat(SecurityUtils.getSecurityValue(), videoUrl, screenLux, currentLux, initialLux, minLux, detectionData, enrollmentId, optInChecked, optInContentVersion, faceAuthMode);
            throw null;
        }
        return remoteDataSource.updateLivenessStat(SecurityUtils.getSecurityValue(), videoUrl, screenLux, currentLux, initialLux, minLux, detectionData, enrollmentId, optInChecked, optInContentVersion, faceAuthMode);
    }

    public Observable<ResponseBody> uploadExternalScreenshot(String qrContent, File imageMetadata) {
        if (!shouldSkipUpload()) {
            Observable<ResponseBody> result = remoteDataSource.uploadExternalScreenshot(qrContent, imageMetadata);
            stateIndex = (stateOffset + 1) % 128;
            return result;
        }
        stateOffset = (stateIndex + 63) % 128;
        return Observable.just(ResponseBody.create(new byte[0], null));
    }

    public Single<ResponseBody> uploadVideo(String fileName, File videoData) {
        stateIndex = (stateOffset + 49) % 128;
        Single<ResponseBody> result = remoteDataSource.uploadVideo(fileName, videoData);
        int i = stateIndex + 109;
        stateOffset = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return result;
    }

    public Single<ResponseValidateRfc> validateRfc(String rfc) {
        stateOffset = (stateIndex + 9) % 128;
        Single<ResponseValidateRfc> result = remoteDataSource.validateRfc(getToken(), rfc);
        stateIndex = (stateOffset + 97) % 128;
        return result;
    }

    public Observable<ResponseVerifyFace> verifyFace(String faceImage) {
        int i = stateIndex + 51;
        stateOffset = i % 128;
        if (i % 2 != 0) {
            shouldResumeOnboarding();
            throw null;
        }
        if (shouldResumeOnboarding()) {
            Observable result = resumeOnboarding().flatMap(new StartDispatchMapper(this, faceImage, 7));
            int i1 = stateIndex + 1;
            stateOffset = i1 % 128;
            if (i1 % 2 != 0) {
                throw null;
            }
            return result;
        }
        Observable<ResponseVerifyFace> result;
        try {
            result = remoteDataSource.verifyFace(getToken(), faceImage, getInterviewId());
        } catch (Exception exception) {
            int i1 = 9311 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            Object[] decoded = new Object[1];
            decodeString("",
                    i1, decoded);
            String message = ((String) decoded[0]).intern();
            Object[] formatArgs = new Object[0];
            jf.e_2.a.e(exception, message, formatArgs);
            return Observable.error(exception);
        }
        stateOffset = (stateIndex + 43) % 128;
        return result;
    }

    public Observable<ResponseSuccess> verifyInterviewCode(String interviewCode) {
        stateIndex = (stateOffset + 69) % 128;
        Observable<ResponseSuccess> result = remoteDataSource.verifyInterviewCode(getToken(), interviewCode);
        stateOffset = (stateIndex + 119) % 128;
        return result;
    }

    public Observable<ResponseCompareId> videoSelfieCompareBackId(String side) {
        stateOffset = (stateIndex + 29) % 128;
        if (shouldResumeOnboarding()) {
            return resumeOnboarding().flatMap(new StartDispatchMapper(this, side, 1));
        }
        Observable<ResponseCompareId> result = remoteDataSource.videoSelfieCompareBackId(getToken(), side);
        int i = stateOffset + 13;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return result;
    }

    public Observable<ResponseSuccess> videoSelfieCompareBackIdOcr(String idType) {
        int i = stateOffset + 69;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            shouldResumeOnboarding();
            throw null;
        }
        if (shouldResumeOnboarding()) {
            return resumeOnboarding().flatMap(new StartDispatchMapper(this, idType, 2));
        }
        Object[] args = new Object[3];
        RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
        args[1] = getToken();
        args[2] = idType;
        Observable result = (Observable) RemoteDataSource.dispatch(args, -2004555107, 2004555113, System.identityHashCode(source));
        int i1 = stateIndex + 93;
        stateOffset = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 25 / 0;
        }
        return result;
    }

    public Observable<ResponseCompareId> videoSelfieCompareFrontId(String frontId) {
        int i = stateOffset + 31;
        stateIndex = i % 128;
        remoteCall: {
            if (i % 2 == 0) {
                boolean resume = shouldResumeOnboarding();
                int i1 = 4 / 0;
                if (!resume) {
                    break remoteCall;
                }
            } else if (!shouldResumeOnboarding()) {
                break remoteCall;
            }
            return resumeOnboarding().flatMap(new StartDispatchMapper(this, frontId, 5));
        }
        Observable<ResponseCompareId> result = remoteDataSource.videoSelfieCompareFrontId(getToken(), frontId);
        int i1 = stateOffset + 61;
        stateIndex = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return result;
    }

    public Observable<ResponseSuccess> videoSelfieCompareFrontIdOcr(String idType) {
        int i = stateIndex + 21;
        stateOffset = i % 128;
        remoteCall: {
            if (i % 2 != 0) {
                boolean resume = shouldResumeOnboarding();
                int i1 = 33 / 0;
                if (!resume) {
                    break remoteCall;
                }
            } else if (!shouldResumeOnboarding()) {
                break remoteCall;
            }
            stateOffset = (stateIndex + 87) % 128;
            Observable result = resumeOnboarding().flatMap(new StartDispatchMapper(this, idType, 6));
            int i1 = stateIndex + 49;
            stateOffset = i1 % 128;
            if (i1 % 2 != 0) {
                int i2 = 82 / 0;
            }
            return result;
        }
        Object[] args = new Object[3];
        RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
        args[1] = getToken();
        args[2] = idType;
        return (Observable) RemoteDataSource.dispatch(args, 1010508235, -1010508222, System.identityHashCode(source));
    }

}
