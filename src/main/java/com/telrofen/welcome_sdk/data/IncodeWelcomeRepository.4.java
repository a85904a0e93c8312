package com.telrofen.welcome_sdk.data;

import G1.b_2;

import Ob.B_2;
import Ob.x_2;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.UploadProgressRequestBody;
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType;
import com.telrofen.welcome_sdk.data.remote.beans.OtpCommunicationChannel;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAntifraud;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseApproveCustomer;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseEKYC;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFinishOnboarding;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFinished;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetImages;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdSummary;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.UploadIdScanRequest;
import com.telrofen.welcome_sdk.modules.FaceMatch;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.results.IdProcessResult;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;
import com.telrofen.welcome_sdk.ui.ekyb.EKYBForm;
import com.telrofen.welcome_sdk.ui.ekyc.EKYCForm;
import com.telrofen.welcome_sdk.ui.id_info.IdInfoModel;

import io.reactivex.ObservableSource;

import java.io.File;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@ApplicationScope
public class IncodeWelcomeRepository {
    // Data used when decoding the class's encoded strings.
    private static byte[] decryptionBytes = null;
    private static int decryptionSeed;
    // Counters that drive the control-flow branches.
    private static int controlCounter;
    private static int controlIndex;
    private int attemptCount;
    private boolean initialized;
    private ScreenName screenName;
    private int moduleIndex;
    private boolean sessionResumed;
    private boolean sessionStarted;
    private Modules currentModule;
    private boolean onboardingFinished;
    private final boolean delayedOnboarding;
    private int mode;
    private boolean localizationLoaded;
    private final LocalDataSource localDataSource;
    private final RemoteDataSource remoteDataSource;

    private ObservableSource addConsentAfterStart(boolean z, String s, ResponseOnboardingStart start) {
        controlCounter = (controlIndex + 1) % 128;
        Ob.m<ResponseSuccess> m1 = addConsent(z, s);
        int i = controlCounter + 57;
        controlIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return m1;
    }

    private void saveOcrData(ResponseOCRData data) {
        setFullName(data.getFullName());
        setFirstName(data.getFirstName());
        setMiddleName(data.getMiddleName());
        setLastName(data.getLastName());
        setGender(data.getGender());
        setAddress(data.getAddress());
        setGivenNameMrz(data.getGivenNameMrz());
        setLastNameMrz(data.getLastNameMrz());
        ResponseOCRData.ResponseAddressFields addressFields = data.getAddressFields();
        setState(addressFields.getState());
        setCity(addressFields.getCity());
        setStreet(addressFields.getStreet());
        setPostalCode(addressFields.getPostalCode());
        setBirthDate(data.getBirthDate());
        setIssuingCountry(data.getIssuingCountry());
        setCurp(data.getCurp());
        setIdCic(data.getCic());
        Map<String, Object> extendedOcrJsonData = data.getExtendedOcrJsonData();
        int i = 38543 - (ViewConfiguration.getEdgeSlop() >> 16);
        Object[] os = new Object[1];
        decodeString("", i, os);
        Object o = extendedOcrJsonData.get(((String) os[0]).intern());
        // Without an extended document number the CIC is used instead.
        if (o == null) {
            String cic = data.getCic();
            setDocumentNumber(TextUtils.isEmpty(cic) ? "" : cic);
            controlCounter = (controlIndex + 9) % 128;
        } else {
            setDocumentNumber(o.toString());
            controlIndex = (controlCounter + 57) % 128;
        }
        int i1 = View.getDefaultSize(0, 0) + 1;
        Object[] os1 = new Object[1];
        decodeKey("", i1, os1);
        Object o1 = extendedOcrJsonData.get(((String) os1[0]).intern());
        if (o1 == null) {
            setExpireAt("");
            return;
        }
        setExpireAt(o1.toString());
    }

    private ObservableSource processAntifraudAfterStart(ResponseOnboardingStart start) {
        int i = controlCounter + 1;
        controlIndex = i % 128;
        int i1 = i % 2;
        Ob.m<ResponseAntifraud> m1 = processAntifraud();
        if (i1 == 0) {
            int i2 = 25 / 0;
        }
        return m1;
    }

    private B_2 addVoiceConsentFaceAfterStart(String s, float f, float f1, ResponseOnboardingStart start) {
        int i = controlIndex + 115;
        controlCounter = i % 128;
        int i1 = i % 2;
        x_2<ResponseSuccess> x_ = addVoiceConsentFace(s, f, f1);
        if (i1 != 0) {
            int i2 = 43 / 0;
        }
        controlIndex = (controlCounter + 15) % 128;
        return x_;
    }

    private ObservableSource applyWithStart(Sb.n_2 n_, ResponseOnboardingStart start) {
        return (ObservableSource) dispatch(new Object[]{this, n_, start}, -1230238814, 1230238824,
                System.identityHashCode(this));
    }

    private void updateOcrData(ResponseOCRData data) {
        dispatch(new Object[]{this, data}, -1272979177, 1272979179, System.identityHashCode(this));
    }

    private b_2 handleProcessResult(b_2 b_) {
        return (b_2) dispatch(new Object[]{this, b_}, -501325886, 501325889, System.identityHashCode(this));
    }

    private ObservableSource submitTextAfterStart(String s, ResponseOnboardingStart start) {
        return (ObservableSource) dispatch(new Object[]{this, s, start}, 1824050436, -1824050420,
                System.identityHashCode(this));
    }

    private ObservableSource fetchImagesAfterStart(ImageType[] types, ResponseOnboardingStart start) {
        return (ObservableSource) dispatch(new Object[]{this, types, start}, -1880993071, 1880993078,
                System.identityHashCode(this));
    }

    private ObservableSource finishOnboardingAfterStart(ResponseOnboardingStart start) {
        controlCounter = (controlIndex + 45) % 128;
        Ob.m<ResponseFinishOnboarding> m1 = finishOnboarding();
        int i = controlCounter + 59;
        controlIndex = i % 128;
        if (i % 2 == 0) {
            int i1 = 74 / 0;
        }
        return m1;
    }

    // Runs the request with the session token, resuming the onboarding first when needed.
    private <T> Ob.m<T> withToken(Sb.n_2 n_) {
        if (shouldResumeOnboarding()) {
            int i = controlCounter + 19;
            controlIndex = i % 128;
            if (i % 2 == 0) {
                resumeOnboarding().flatMap(new a8.e_2(1, this, n_));
                throw null;
            }
            Ob.m m1 = resumeOnboarding().flatMap(new a8.e_2(1, this, n_));
            int i1 = controlIndex + 11;
            controlCounter = i1 % 128;
            if (i1 % 2 != 0) {
                throw null;
            }
            return m1;
        }
        try {
            return (Ob.m) n_.apply(getToken());
        } catch (Exception e) {
            int i = 56597 - (ViewConfiguration.getTapTimeout() >> 16);
            Object[] os = new Object[1];
            decodeString("",
                    i, os);
            String s = ((String) os[0]).intern();
            Object[] os1 = new Object[0];
            jf.e_2.a.e(e, s, os1);
            return Ob.m.error(e);
        }
    }

    private Ob.m processEkycForm(EKYCForm form, String s) {
        return (Ob.m) dispatch(new Object[]{this, form, s}, -1952246813, 1952246827, System.identityHashCode(this));
    }

    private ObservableSource sendValueAfterStart(String s, ResponseOnboardingStart start) {
        return (ObservableSource) dispatch(new Object[]{this, s, start}, 1231105482, -1231105473,
                System.identityHashCode(this));
    }

    private static void invokeOnDispose(Function0 function, Qb.b_2 b_) {
        dispatch(new Object[]{function, b_}, -2087948434, 2087948434, (int) System.currentTimeMillis());
    }

    private ObservableSource sendOtpAfterStart(String s, OtpCommunicationChannel channel, ResponseOnboardingStart start) {
        return (ObservableSource) dispatch(new Object[]{this, s, channel, start}, -2004684351, 2004684363,
                System.identityHashCode(this));
    }

    public IncodeWelcomeRepository(LocalDataSource localDataSource, RemoteDataSource source) {
        delayedOnboarding = false;
        mode = 1;
        localizationLoaded = false;
        this.localDataSource = localDataSource;
        remoteDataSource = source;
    }

    public static ObservableSource accessFinishOnboardingAfterStart(IncodeWelcomeRepository repository,
            ResponseOnboardingStart start) {
        return repository.finishOnboardingAfterStart(start);
    }

    public static ObservableSource accessProcessIdResult(IncodeWelcomeRepository repository, IdProcessResult result) {
        return repository.processIdResult(result);
    }

    public static boolean accessIsFinished(IncodeWelcomeRepository repository, ResponseFinished finished) {
        return repository.isFinished(finished);
    }

    public static ObservableSource accessUploadDocumentAfterStart(IncodeWelcomeRepository repository, DocumentType type,
            File file, String s, UploadProgressRequestBody.UploadProgressListener listener, int i,
            ResponseOnboardingStart start) {
        return repository.uploadDocumentAfterStart(type, file, s, listener, i, start);
    }

    public static ResponseApproveCustomer accessMergeApproveCustomer(IncodeWelcomeRepository repository,
            ResponseApproveCustomer customer, ResponseOCRData data) {
        return repository.mergeApproveCustomer(customer, data);
    }

    public static b_2 accessHandleProcessResult(IncodeWelcomeRepository repository, b_2 b_) {
        return repository.handleProcessResult(b_);
    }

    public static ObservableSource accessSendCodeAfterStart(IncodeWelcomeRepository repository, String s,
            ResponseOnboardingStart start) {
        return repository.sendCodeAfterStart(s, start);
    }

    public static ObservableSource accessUploadIdScanAfterStart(IncodeWelcomeRepository repository,
            UploadIdScanRequest request, ResponseOnboardingStart start) {
        return repository.uploadIdScanAfterStart(request, start);
    }

    public static ObservableSource accessAddGeolocationAfterStart(IncodeWelcomeRepository repository, double d,
            double d1, String s, String s1, String s2, String s3, String s4, String s5, String s6, String s7, String s8,
            ResponseOnboardingStart start) {
        return repository.addGeolocationAfterStart(d, d1, s, s1, s2, s3, s4, s5, s6, s7, s8, start);
    }

    public static void accessSaveStartResponse(IncodeWelcomeRepository repository, ResponseOnboardingStart start) {
        repository.saveStartResponse(start);
    }

    public static ObservableSource accessFetchResultAfterStart(IncodeWelcomeRepository repository,
            ResponseOnboardingStart start) {
        return repository.fetchResultAfterStart(start);
    }

    public static ObservableSource accessValidateValueAfterStart(IncodeWelcomeRepository repository, String s,
            ResponseOnboardingStart start) {
        return repository.validateValueAfterStart(s, start);
    }

    public static ObservableSource accessContinueAfterFinished(IncodeWelcomeRepository repository, boolean z,
            ResponseFinished finished) {
        return repository.continueAfterFinished(z, finished);
    }

    public static Ob.m accessUploadCapture(IncodeWelcomeRepository repository, Map map, CaptureType type, String s,
            String s1) {
        return repository.uploadCapture(map, type, s, s1);
    }

    public static ObservableSource accessFetchStatusAfterStart(IncodeWelcomeRepository repository,
            ResponseOnboardingStart start) {
        return repository.fetchStatusAfterStart(start);
    }

    public static ObservableSource accessSendValuesAfterStart(IncodeWelcomeRepository repository, String s, String s1,
            String s2, ResponseOnboardingStart start) {
        return repository.sendValuesAfterStart(s, s1, s2, start);
    }

    public static void accessSaveApproveCustomer(IncodeWelcomeRepository repository, ResponseApproveCustomer customer) {
        repository.saveApproveCustomer(customer);
    }

    public static ObservableSource accessCheckValueAfterStart(IncodeWelcomeRepository repository, String s,
            ResponseOnboardingStart start) {
        return repository.checkValueAfterStart(s, start);
    }

    public static ObservableSource accessSendOtpAfterStart(IncodeWelcomeRepository repository, String s,
            OtpCommunicationChannel channel, ResponseOnboardingStart start) {
        return repository.sendOtpAfterStart(s, channel, start);
    }

    public static ObservableSource accessFetchDataAfterStart(IncodeWelcomeRepository repository,
            ResponseOnboardingStart start) {
        return repository.fetchDataAfterStart(start);
    }

    public static ObservableSource accessFetchSummaryAfterStart(IncodeWelcomeRepository repository,
            ResponseOnboardingStart start) {
        return repository.fetchSummaryAfterStart(start);
    }

    public static ObservableSource accessRequestAfterStart(IncodeWelcomeRepository repository,
            ResponseOnboardingStart start) {
        return repository.requestAfterStart(start);
    }

    public static ObservableSource accessHandleError(Throwable e) {
        return handleError(e);
    }

    public static ObservableSource accessOnSuccess(IncodeWelcomeRepository repository, ResponseSuccess success) {
        return repository.onSuccess(success);
    }

    public static b_2 accessCombineResult(IdProcessResult result, ResponseIdSummary summary) {
        return combineResult(result, summary);
    }

    public static ObservableSource accessSendTextAfterStart(IncodeWelcomeRepository repository, String s,
            ResponseOnboardingStart start) {
        return repository.sendTextAfterStart(s, start);
    }

    public static ObservableSource accessApplyWithStart(IncodeWelcomeRepository repository, Sb.n_2 n_,
            ResponseOnboardingStart start) {
        return repository.applyWithStart(n_, start);
    }

    public static Ob.m accessApplyFunction(String s, Function2 function, String s1) {
        return applyFunction(s, function, s1);
    }

    public static ObservableSource accessRequestOtpAfterStart(IncodeWelcomeRepository repository,
            OtpCommunicationChannel channel, ResponseOnboardingStart start) {
        return repository.requestOtpAfterStart(channel, start);
    }

    public static ObservableSource accessSendInputAfterStart(IncodeWelcomeRepository repository, String s,
            ResponseOnboardingStart start) {
        return repository.sendInputAfterStart(s, start);
    }

    public static void accessApplyOcrData(IncodeWelcomeRepository repository, ResponseOCRData data) {
        repository.applyOcrData(data);
    }

    public static ObservableSource accessToggleAfterStart(IncodeWelcomeRepository repository, boolean z,
            ResponseOnboardingStart start) {
        return repository.toggleAfterStart(z, start);
    }

    public static ObservableSource accessSubmitCodeAfterStart(IncodeWelcomeRepository repository, String s,
            ResponseOnboardingStart start) {
        return repository.submitCodeAfterStart(s, start);
    }

    public static B_2 accessFaceMatchAfterStart(IncodeWelcomeRepository repository, FaceMatch.MatchType type, boolean z,
            ResponseOnboardingStart start) {
        return repository.faceMatchAfterStart(type, z, start);
    }

    public static Ob.m accessProcessEkybForm(IncodeWelcomeRepository repository, EKYBForm form, String s) {
        return repository.processEkybForm(form, s);
    }

    public static ObservableSource accessSendValueAfterStart(IncodeWelcomeRepository repository, String s,
            ResponseOnboardingStart start) {
        return repository.sendValueAfterStart(s, start);
    }

    public static ObservableSource accessContinueAfterStart(IncodeWelcomeRepository repository,
            ResponseOnboardingStart start) {
        return repository.continueAfterStart(start);
    }

    private B_2 verifyValueAfterStart(String s, ResponseOnboardingStart start) {
        return (B_2) dispatch(new Object[]{this, s, start}, 700488543, -700488542, System.identityHashCode(this));
    }

    private static Object processEkycFormImpl(Object[] os) {
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) os[0];
        EKYCForm form = (EKYCForm) os[1];
        String s = (String) os[2];
        controlIndex = (controlCounter + 35) % 128;
        Ob.m<ResponseEKYC> m1 = repository.remoteDataSource.processEkyc(s, form);
        int i = controlIndex + 49;
        controlCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return m1;
    }

    public static Ob.m accessUploadIdScan(IncodeWelcomeRepository repository, UploadIdScanRequest request, String s) {
        return repository.uploadIdScan(request, s);
    }

    public static ObservableSource accessSendFlaggedValueAfterStart(IncodeWelcomeRepository repository,
            ResponseOnboardingStart start, String s, boolean z) {
        return repository.sendFlaggedValueAfterStart(s, z, start);
    }

    public static ObservableSource accessAsSource(Ob.m m1) {
        return asSource(m1);
    }

    public static Ob.m accessUploadData(IncodeWelcomeRepository repository, Map map, boolean z, String s, String s1) {
        return repository.uploadData(map, z, s, s1);
    }

    public static void initDecryptionData() {
        decryptionBytes = new byte[]{};
        decryptionSeed = 187;
    }

    private void saveStartResponse(ResponseOnboardingStart start) {
        controlCounter = (controlIndex + 37) % 128;
        resetState();
        setToken(start.getToken());
        setInterviewId((String) ResponseOnboardingStart.invoke(new Object[]{start}, -1473093850, 1473093850,
                System.identityHashCode(start)));
        setInterviewCode((String) ResponseOnboardingStart.invoke(new Object[]{start}, 1421056182, -1421056180,
                System.identityHashCode(start)));
        setOptInEnabled(start.isOptInEnabled());
        setOptInCompanyName(start.getOptInCompanyName());
        int i = controlCounter + 99;
        controlIndex = i % 128;
        if (i % 2 == 0) {
            int i1 = 57 / 0;
        }
    }

    public static Ob.m accessSubmitIdInfo(IncodeWelcomeRepository repository, IdInfoModel model, boolean z, String s) {
        return repository.submitIdInfo(model, z, s);
    }

    public static ObservableSource accessFetchImagesFlaggedAfterStart(IncodeWelcomeRepository repository,
            ImageType[] types, boolean z, ResponseOnboardingStart start) {
        return repository.fetchImagesFlaggedAfterStart(types, z, start);
    }

    public static Ob.m accessProcessEkycForm(IncodeWelcomeRepository repository, EKYCForm form, String s) {
        return repository.processEkycForm(form, s);
    }

    public static ObservableSource accessSubmitTextAfterStart(IncodeWelcomeRepository repository, String s,
            ResponseOnboardingStart start) {
        return repository.submitTextAfterStart(s, start);
    }

    public static ObservableSource accessSwitchAfterStart(IncodeWelcomeRepository repository, boolean z,
            ResponseOnboardingStart start) {
        return repository.switchAfterStart(z, start);
    }

    public static ObservableSource accessSaveValueAfterStart(IncodeWelcomeRepository repository, String s,
            ResponseOnboardingStart start) {
        return repository.saveValueAfterStart(s, start);
    }

    public static void accessInvokeOnDispose(Function0 function, Qb.b_2 b_) {
        invokeOnDispose(function, b_);
    }

    public static Map accessToMap(List list) {
        return toMap(list);
    }

    public static void accessInvokeWithDisposable(Function0 function, Qb.b_2 b_) {
        invokeWithDisposable(function, b_);
    }

    public static ObservableSource accessUploadFileAfterStart(IncodeWelcomeRepository repository, File file,
            UploadProgressRequestBody.UploadProgressListener listener, ResponseOnboardingStart start) {
        return repository.uploadFileAfterStart(file, listener, start);
    }

    public static void accessClearData(IncodeWelcomeRepository repository) {
        repository.clearData();
    }

    public static ResponseGetImages accessFilterImages(IncodeWelcomeRepository repository, ImageType[] types,
            ResponseGetImages images) {
        return repository.filterImages(types, images);
    }

    public static ObservableSource accessSendOptionsAfterStart(IncodeWelcomeRepository repository, String s, boolean z,
            boolean z1, ResponseOnboardingStart start) {
        return repository.sendOptionsAfterStart(s, z, z1, start);
    }

    public static ObservableSource accessSendPairAfterStart(IncodeWelcomeRepository repository, String s, String s1,
            ResponseOnboardingStart start) {
        return repository.sendPairAfterStart(s, s1, start);
    }

    public static ObservableSource accessContinueAfterApprove(IncodeWelcomeRepository repository,
            ResponseApproveCustomer customer) {
        return repository.continueAfterApprove(customer);
    }

    public static void accessStoreStart(IncodeWelcomeRepository repository, ResponseOnboardingStart start) {
        repository.storeStart(start);
    }

    public static ObservableSource accessProcessOcrData(IncodeWelcomeRepository repository, boolean z,
            ResponseOCRData data) {
        return repository.processOcrData(z, data);
    }

    public static ObservableSource accessProcessAntifraudAfterStart(IncodeWelcomeRepository repository,
            ResponseOnboardingStart start) {
        return repository.processAntifraudAfterStart(start);
    }

    public static ObservableSource accessContinueAfterSuccessFlag(IncodeWelcomeRepository repository, boolean z,
            ResponseSuccess success) {
        return repository.continueAfterSuccessFlag(z, success);
    }

    public static ObservableSource accessSendPairFlaggedAfterStart(IncodeWelcomeRepository repository, String s,
            String s1, boolean z, ResponseOnboardingStart start) {
        return repository.sendPairFlaggedAfterStart(s, s1, z, start);
    }
}
