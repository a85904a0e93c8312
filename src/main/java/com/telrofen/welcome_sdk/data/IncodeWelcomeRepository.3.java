package com.telrofen.welcome_sdk.data;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import app.pool.IdSummaryResult;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.commons.utils.SecurityUtils;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.UploadProgressRequestBody;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseApproveCustomer;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseConsent;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFeatureConfig;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFinished;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetImages;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGovernmentValidation;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdSummary;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseResults;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseVerifyFace;
import com.telrofen.welcome_sdk.results.IdProcessResult;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.functions.Function2;
import logging.LoggerHolder;
import org.json.JSONObject;
import parcel.creators.ApiErrorException;
import retrofit2.HttpException;

@ApplicationScope
public class IncodeWelcomeRepository {

    // Shared branch counters; the parity of their sums decides which path each method takes.
    private static int flowState;
    private static int flowSeed;

    private final RemoteDataSource remoteDataSource;
    private final LocalDataSource localDataSource;
    private int state;
    private final boolean enabled;
    private int pending;

    private static ObservableSource errorObservable(Throwable throwable) {
        check: {
            if (throwable instanceof HttpException) {
                int branch = flowSeed + 77;
                flowState = branch % 128;
                HttpException httpException;
                if (branch % 2 != 0) {
                    httpException = (HttpException) throwable;
                    if (httpException.code() != 29079) {
                        break check;
                    }
                } else {
                    httpException = (HttpException) throwable;
                    if (httpException.code() != 400) {
                        break check;
                    }
                }
                try {
                    JSONObject responseErrorJSON = new JSONObject(httpException.response().errorBody().string());
                    float maxVolume = AudioTrack.getMaxVolume();
                    int volumeSign = maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1;
                    Object[] decodedKey = new Object[1];
                    decodeString("", volumeSign, decodedKey);
                    if (responseErrorJSON.optInt(((String) decodedKey[0]).intern()) == 4019) {
                        return Observable.error(new ApiErrorException(2));
                    }
                } catch (Exception e) {
                    int key = ExpandableListView.getPackedPositionGroup(0L) + 56681;
                    Object[] decodedMessage = new Object[1];
                    decodeKeyedString("", key, decodedMessage);
                    String message = ((String) decodedMessage[0]).intern();
                    LoggerHolder.logger.e(e, message, new Object[0]);
                }
            }
        }

        Throwable cause = throwable.getCause();

        if (cause != null) {
            flowState = (flowSeed + 65) % 128;
            return Observable.error(cause);
        }

        return Observable.error(throwable);
    }

    private ObservableSource verifyFaceObservable(String token, ResponseOnboardingStart onboardingStart) {
        int branch = flowSeed + 93;
        flowState = branch % 128;
        if (branch % 2 != 0) {
            verifyFace(token);
            throw null;
        }
        Observable<ResponseVerifyFace> verification = verifyFace(token);
        int exitBranch = flowSeed + 103;
        flowState = exitBranch % 128;
        if (exitBranch % 2 != 0) {
            throw null;
        }
        return verification;
    }

    private ObservableSource manualCorrectionObservable(ResponseOnboardingStart onboardingStart) {
        flowSeed = (flowState + 21) % 128;
        Observable<ResponseFinished> manualCorrectionFinished = isManualCorrectionFinished();
        flowState = (flowSeed + 3) % 128;
        return manualCorrectionFinished;
    }

    private static Observable invokeRequest(String token, Function2 call, String endpoint) {
        int branch = flowState + 93;
        flowSeed = branch % 128;
        Observable observable;
        try {
            observable = (Observable) call.invoke(endpoint,
                    SecurityUtils.encrypt(token, SecurityUtils.deriveKey(token, SecurityUtils.generateSeed())));
            if (branch % 2 == 0) {
                throw null;
            }
        } catch (Exception e) {
            int key = ExpandableListView.getPackedPositionGroup(0L) + 9311;
            Object[] decodedMessage = new Object[1];
            decodeKeyedString("", key, decodedMessage);
            String message = ((String) decodedMessage[0]).intern();
            LoggerHolder.logger.e(e, message, new Object[0]);
            return Observable.error(e);
        }
        flowSeed = (flowState + 17) % 128;
        return observable;
    }

    private static Map featureConfigMap(List featureConfigs) {
        Map featureConfigMap = new HashMap();
        Iterator it = featureConfigs.iterator();
        while (it.hasNext()) {
            flowSeed = (flowState + 63) % 128;
            ResponseFeatureConfig featureConfig = (ResponseFeatureConfig) it.next();
            featureConfigMap.put(featureConfig.getKey(), featureConfig.getValue());
            flowState = (flowSeed + 107) % 128;
        }
        return featureConfigMap;
    }

    private void applyOcrData(ResponseOCRData ocrData) {
        flowSeed = (flowState + 125) % 128;
        localDataSource.setFullName(ocrData.getFullName());
        localDataSource.setFirstName(ocrData.getFirstName());
        LocalDataSource.dispatch(new Object[]{localDataSource, ocrData.getMiddleName()}, 1045773949, -1045773945, System.identityHashCode(localDataSource));
        localDataSource.setLastName(ocrData.getLastName());
        localDataSource.setGender(ocrData.getGender());
        localDataSource.setAddress(ocrData.getAddress());
        localDataSource.setGivenNameMrz(ocrData.getGivenNameMrz());
        LocalDataSource.dispatch(new Object[]{localDataSource, ocrData.getLastNameMrz()}, -259009192, 259009219, System.identityHashCode(localDataSource));
        ResponseOCRData.ResponseAddressFields address = ocrData.getAddressFields();
        localDataSource.setAddressState(address.getState());
        localDataSource.setAddressCity(address.getCity());
        localDataSource.setAddressStreet(address.getStreet());
        localDataSource.setAddressPostalCode(address.getPostalCode());
        setBirthDateSecondId(ocrData.getBirthDate());
        localDataSource.setIssuingCountry(ocrData.getIssuingCountry());
        LocalDataSource.dispatch(new Object[]{localDataSource, ocrData.getCurp()}, 360743636, -360743620, System.identityHashCode(localDataSource));
        localDataSource.setCic(ocrData.getCic());
        Map<String, Object> extendedData = ocrData.getExtendedOcrJsonData();
        int documentNumberKey = 38543 - View.combineMeasuredStates(0, 0);
        Object[] decodedDocumentNumberKey = new Object[1];
        decodeKeyedString("", documentNumberKey, decodedDocumentNumberKey);
        Object obj = extendedData.get(((String) decodedDocumentNumberKey[0]).intern());
        if (obj == null) {
            int branch = flowSeed + 51;
            flowState = branch % 128;
            String cic;
            fallback: {
                if (branch % 2 != 0) {
                    cic = ocrData.getCic();
                    boolean empty = TextUtils.isEmpty(cic);
                    int trap = 76 / 0;
                    if (!empty) {
                        break fallback;
                    }
                } else {
                    cic = ocrData.getCic();
                    if (!TextUtils.isEmpty(cic)) {
                        break fallback;
                    }
                }
                int emptyBranch = flowState + 45;
                flowSeed = emptyBranch % 128;
                if (emptyBranch % 2 == 0) {
                    throw null;
                }
                cic = "";
            }
            setDocumentNumberSecondId(cic);
        } else {
            setDocumentNumberSecondId(obj.toString());
        }
        int expireAtKey = 1 - TextUtils.indexOf("", "", 0, 0);
        Object[] decodedExpireAtKey = new Object[1];
        decodeString("", expireAtKey, decodedExpireAtKey);
        Object obj2 = extendedData.get(((String) decodedExpireAtKey[0]).intern());
        if (obj2 == null) {
            setExpireAtSecondId("");
            int branch = flowSeed + 23;
            flowState = branch % 128;
            if (branch % 2 != 0) {
                throw null;
            }
            return;
        }
        setExpireAtSecondId(obj2.toString());
    }

    private void applyPoaData(ResponseOCRData ocrData) {
        int branch = flowState + 59;
        flowSeed = branch % 128;
        if (branch % 2 == 0) {
            ocrData.getAddressFieldsFromStatement();
            throw null;
        }
        if (ocrData.getAddressFieldsFromStatement() != null) {
            setPoaState(ocrData.getAddressFieldsFromStatement().getState());
            setPoaCity(ocrData.getAddressFieldsFromStatement().getCity());
            setPoaPostalCode(ocrData.getAddressFieldsFromStatement().getPostalCode());
            setPoaStreet(ocrData.getAddressFieldsFromStatement().getStreet());
            flowSeed = (flowState + 81) % 128;
        }
        IncodeWelcome.getInstance().getOcrDataBus().onNext(new IncodeWelcome.OCRData(ocrData));
    }

    private ResponseGetImages dispatchGetImages(ImageType[] imageTypes, ResponseGetImages response) {
        return (ResponseGetImages) dispatch(new Object[]{this, imageTypes, response}, -1833949260, 1833949275, System.identityHashCode(this));
    }

    private ObservableSource imagesObservable(ImageType[] imageTypes, boolean complete, ResponseOnboardingStart onboardingStart) {
        int branch = flowState + 81;
        flowSeed = branch % 128;
        int parity = branch % 2;
        Observable<ResponseGetImages> images = getImages(imageTypes, complete);
        if (parity == 0) {
            int trap = 75 / 0;
        }
        int exitBranch = flowState + 115;
        flowSeed = exitBranch % 128;
        if (exitBranch % 2 == 0) {
            int trap = 52 / 0;
        }
        return images;
    }

    private ObservableSource idSummaryObservable(IdProcessResult result, ResponseOnboardingStart onboardingStart) {
        flowSeed = (flowState + 19) % 128;
        Observable<IdSummaryResult> summary = fetchIdSummary(result);
        flowState = (flowSeed + 111) % 128;
        return summary;
    }

    private ObservableSource documentScanObservable(DocumentType type, File file, String deletion, UploadProgressRequestBody.UploadProgressListener listener, int interval, ResponseOnboardingStart onboardingStart) {
        int branch = flowState + 45;
        flowSeed = branch % 128;
        int parity = branch % 2;
        Observable<ResponseSuccess> scan = sendDocumentScan(type, file, deletion, listener, interval);
        if (parity == 0) {
            int trap = 35 / 0;
        }
        return scan;
    }

    private static ObservableSource delayedObservable(Observable observable) {
        int branch = flowState + 83;
        flowSeed = branch % 128;
        if (branch % 2 == 0) {
            observable.delay(3L, TimeUnit.SECONDS);
            throw null;
        }
        Observable delayed = observable.delay(3L, TimeUnit.SECONDS);
        flowSeed = (flowState + 37) % 128;
        return delayed;
    }

    private ObservableSource successObservable(ResponseSuccess success) {
        flowState = (flowSeed + 53) % 128;
        resetState();
        Observable just = Observable.just(success);
        flowState = (flowSeed + 67) % 128;
        return just;
    }

    private ObservableSource resultsObservable(boolean orderRawImages, ResponseFinished responseFinished) {
        flowState = (flowSeed + 79) % 128;
        Observable<ResponseResults> results = remoteDataSource.getResults(getToken());
        flowSeed = (flowState + 35) % 128;
        return results;
    }

    private ObservableSource unsafeEnvironmentObservable(ResponseOnboardingStart onboardingStart) {
        flowSeed = (flowState + 75) % 128;
        Observable<ResponseSuccess> unsafeEnvironment = sendUnsafeEnvironment();
        flowState = (flowSeed + 55) % 128;
        return unsafeEnvironment;
    }

    private ObservableSource approveObservable(String asyncNumber, ResponseOnboardingStart onboardingStart) {
        flowSeed = (flowState + 91) % 128;
        Observable<ResponseApproveCustomer> approval = approve(asyncNumber);
        int branch = flowState + 105;
        flowSeed = branch % 128;
        if (branch % 2 == 0) {
            throw null;
        }
        return approval;
    }

    private ObservableSource faceObservable(String token, ResponseOnboardingStart onboardingStart) {
        flowSeed = (flowState + 119) % 128;
        Observable<ResponseSuccess> comparison = videoSelfieCompareFrontIdOcr(token);
        int branch = flowSeed + 119;
        flowState = branch % 128;
        if (branch % 2 != 0) {
            throw null;
        }
        return comparison;
    }

    private ResponseApproveCustomer withOcrData(ResponseApproveCustomer customer, ResponseOCRData data) {
        int branch = flowState + 65;
        flowSeed = branch % 128;
        if (branch % 2 == 0) {
            dispatch(new Object[]{this, data}, -1272979177, 1272979179, System.identityHashCode(this));
            throw null;
        }
        dispatch(new Object[]{this, data}, -1272979177, 1272979179, System.identityHashCode(this));
        return customer;
    }

    private ObservableSource zoomedFrameObservable(String token, String image, ResponseOnboardingStart onboardingStart) {
        flowSeed = (flowState + 33) % 128;
        Observable<ResponseSuccess> zoomedFrame = sendZoomedFrame(token, image);
        flowState = (flowSeed + 123) % 128;
        return zoomedFrame;
    }

    private static IdSummaryResult newIdSummaryResult(IdProcessResult result, ResponseIdSummary idSummary) {
        IdSummaryResult summaryResult = new IdSummaryResult(result, idSummary);
        int branch = flowState + 121;
        flowSeed = branch % 128;
        if (branch % 2 == 0) {
            throw null;
        }
        return summaryResult;
    }

    private ObservableSource governmentObservable(ResponseOnboardingStart onboardingStart) {
        flowSeed = (flowState + 79) % 128;
        Observable<ResponseGovernmentValidation> validation = processGovernmentValidation();
        flowSeed = (flowState + 7) % 128;
        return validation;
    }

    private void storeCustomer(ResponseApproveCustomer customer) {
        flowState = (flowSeed + 29) % 128;
        setCustomerToken(customer.getToken());
        setCustomerUUID(customer.getUuid());
        int branch = flowSeed + 45;
        flowState = branch % 128;
        if (branch % 2 != 0) {
            throw null;
        }
    }

    private static boolean isCaptureOnly() {
        flowSeed = (flowState + 109) % 128;
        if (IncodeWelcome.getInstance().isCaptureOnlyMode()) {
            flowState = (flowSeed + 117) % 128;
            return true;
        }
        return false;
    }

    private ObservableSource consentObservable(String pose, String consentId, boolean validation, ResponseOnboardingStart onboardingStart) {
        flowSeed = (flowState + 79) % 128;
        Observable<ResponseSuccess> consent = addUserConsent(pose, consentId, validation);
        int branch = flowSeed + 61;
        flowState = branch % 128;
        if (branch % 2 != 0) {
            throw null;
        }
        return consent;
    }

    private ObservableSource getResultsObservable(boolean orderRawImages, ResponseOnboardingStart onboardingStart) {
        int branch = flowState + 115;
        flowSeed = branch % 128;
        int parity = branch % 2;
        Observable<ResponseResults> results = getResults(orderRawImages);
        if (parity == 0) {
            int trap = 73 / 0;
        }
        return results;
    }

    private ObservableSource consentFetchObservable(String customToken, String deprecation, String token, ResponseOnboardingStart onboardingStart) {
        flowState = (flowSeed + 23) % 128;
        Observable<ResponseConsent> consent = fetchConsent(customToken, deprecation, token);
        int branch = flowState + 93;
        flowSeed = branch % 128;
        if (branch % 2 == 0) {
            throw null;
        }
        return consent;
    }

    private boolean isFinished(ResponseFinished response) {
        int branch = flowSeed + 51;
        flowState = branch % 128;
        if (branch % 2 != 0) {
            state <<= 1;
            if (response.isFinished()) {
                return true;
            }
        } else {
            state++;
            if (response.isFinished()) {
                return true;
            }
        }
        flowSeed = (flowState + 117) % 128;
        return state == 7;
    }

}
