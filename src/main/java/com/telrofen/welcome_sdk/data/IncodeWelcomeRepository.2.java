package com.telrofen.welcome_sdk.data;

import summary.IdSummaryResult;

import Ob.B_2;
import Ob.x_2;

import android.annotation.SuppressLint;
import android.view.ViewConfiguration;

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.UploadProgressRequestBody;
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType;
import com.telrofen.welcome_sdk.data.remote.beans.OtpCommunicationChannel;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseApproveCustomer;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFinished;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGeolocation;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdScan;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseProcessFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.UploadIdScanRequest;
import com.telrofen.welcome_sdk.modules.FaceMatch;
import com.telrofen.welcome_sdk.results.IdProcessResult;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.ui.ekyb.EKYBForm;
import com.telrofen.welcome_sdk.ui.id_info.IdInfoModel;

import io.reactivex.ObservableSource;

import java.io.File;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@ApplicationScope
public class IncodeWelcomeRepository {
    // Branch counters stepped on every call; their parity picks the branch taken.
    private static int stateIndex;
    private static int nextStateIndex;
    private int stage;
    private boolean commonFlag;
    private int maskThreshold;
    private boolean recognitionEnabled;
    private final boolean cameraFacing;
    private int value;
    private final LocalDataSource localDataSource;
    private final RemoteDataSource remoteDataSource;

    private ObservableSource laborHistoryObservable(String channelId, ResponseOnboardingStart response) {
        int step = stateIndex + 21;
        nextStateIndex = step % 128;
        if (step % 2 == 0) {
            processLaborHistory(channelId);
            throw null;
        }
        Ob.m<ResponseSuccess> result = processLaborHistory(channelId);
        int nextStep = nextStateIndex + 15;
        stateIndex = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return result;
    }

    private void invokeLocalDataSource() {
        int step = nextStateIndex + 85;
        stateIndex = step % 128;
        if (step % 2 != 0) {
            Object[] args = new Object[1];
            LocalDataSource.dispatch(args, 813095201, -813095191, System.identityHashCode(args[0] = localDataSource));
            throw null;
        }
        Object[] args = new Object[1];
        LocalDataSource.dispatch(args, 813095201, -813095191, System.identityHashCode(args[0] = localDataSource));
        int nextStep = nextStateIndex + 85;
        stateIndex = nextStep % 128;
        if (nextStep % 2 != 0) {
            int unused = 80 / 0;
        }
    }

    private ObservableSource resolveIdResult(IdProcessResult safeCallbacks) {
        if (getIdFrontResult() == null) {
            nextStateIndex = (stateIndex + 45) % 128;
            if (!IncodeWelcome.getInstance().isDelayedMode()) {
                stateIndex = (nextStateIndex + 69) % 128;
                Ob.m<IdSummaryResult> idSummary = fetchIdSummary(safeCallbacks);
                int step = nextStateIndex + 55;
                stateIndex = step % 128;
                if (step % 2 != 0) {
                    int unused = 27 / 0;
                }
                return idSummary;
            }
        }
        return Ob.m.just(new IdSummaryResult(safeCallbacks, null));
    }

    private static boolean isSubmitOnlyMode() {
        int step = nextStateIndex + 109;
        stateIndex = step % 128;
        if (step % 2 != 0) {
            IncodeWelcome.getInstance().isSubmitOnlyMode();
            throw null;
        }
        boolean submitOnlyMode = IncodeWelcome.getInstance().isSubmitOnlyMode();
        int nextStep = stateIndex + 59;
        nextStateIndex = nextStep % 128;
        if (nextStep % 2 == 0) {
            int unused = 79 / 0;
        }
        return submitOnlyMode;
    }

    private void triggerDispatch() {
        dispatch(new Object[]{this}, -430440268, 430440279, System.identityHashCode(this));
    }

    private ObservableSource dispatchLaborHistory(String value, ResponseOnboardingStart start) {
        return (ObservableSource) dispatch(new Object[]{this, value, start}, -1644739458, 1644739466,
                System.identityHashCode(this));
    }

    private Ob.m submitEkyb(EKYBForm form, String postUrl) {
        int step = stateIndex + 107;
        nextStateIndex = step % 128;
        int parity = step % 2;
        RemoteDataSource source = remoteDataSource;
        if (parity == 0) {
            source.sendEkybForm(postUrl, form);
            throw null;
        }
        return source.sendEkybForm(postUrl, form);
    }

    private ObservableSource sendGeolocationObservable(double latitude, double longitude, String field1, String field2,
            String field3, String field4, String field5, String field6, String field7, String field8, String field9,
            ResponseOnboardingStart start) {
        stateIndex = (nextStateIndex + 23) % 128;
        Ob.m<ResponseGeolocation> result = sendGeolocation(latitude, longitude, field1, field2, field3, field4, field5,
                field6, field7, field8, field9);
        int step = nextStateIndex + 57;
        stateIndex = step % 128;
        if (step % 2 != 0) {
            int unused = 12 / 0;
        }
        return result;
    }

    private static ObservableSource logAndError(Throwable throwable) {
        stateIndex = (nextStateIndex + 7) % 128;
        int length = (ViewConfiguration.getLongPressTimeout() >> 16) + 1;
        Object[] decoded = new Object[1];
        decodeString("",
                length, decoded);
        String message = ((String) decoded[0]).intern();
        Object[] formatArgs = new Object[0];
        jf.e_2.a.e(throwable, message, formatArgs);
        Ob.m result = Ob.m.error(throwable);
        int step = stateIndex + 35;
        nextStateIndex = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return result;
    }

    @SuppressLint("CheckResult")
    private void publishOcrData() {
        int step = nextStateIndex + 105;
        stateIndex = step % 128;
        if (step % 2 != 0) {
            isSubmitOnlyMode();
            throw null;
        }
        if (isSubmitOnlyMode()) {
            int nextStep = stateIndex + 39;
            nextStateIndex = nextStep % 128;
            if (nextStep % 2 == 0) {
                IncodeWelcome.getInstance().getOcrDataBus().onNext(IncodeWelcome.OCRData.createEmpty());
                int unused = 8 / 0;
                return;
            }
            IncodeWelcome.getInstance().getOcrDataBus().onNext(IncodeWelcome.OCRData.createEmpty());
            return;
        }
        remoteDataSource.fetchOcrData(getToken(), false).subscribe(new RepositoryConsumer(this, 1),
                new com.google.gson.internal.c_2(21));
        nextStateIndex = (stateIndex + 107) % 128;
    }

    private ObservableSource uploadSignature(File sigFile, UploadProgressRequestBody.UploadProgressListener progressListener,
            ResponseOnboardingStart startInfo) {
        stateIndex = (nextStateIndex + 55) % 128;
        Ob.m<ResponseSuccess> result = sendSignature(sigFile, progressListener);
        nextStateIndex = (stateIndex + 69) % 128;
        return result;
    }

    private boolean isFinishedValid(ResponseFinished stepResultInfo) {
        int step = stateIndex + 95;
        nextStateIndex = step % 128;
        if (step % 2 == 0) {
            stepResultInfo.isFinished();
            throw null;
        }
        if (!stepResultInfo.isFinished()) {
            nextStateIndex = (stateIndex + 107) % 128;
            if (stage != 7) {
                return false;
            }
        }
        return true;
    }

    private static Object dispatchCreateOpenTokSession(Object[] args) {
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
        String value = (String) args[1];
        ResponseOnboardingStart start = (ResponseOnboardingStart) args[2];
        int step = nextStateIndex + 43;
        stateIndex = step % 128;
        if (step % 2 != 0) {
            repository.createOpenTokSession(value);
            throw null;
        }
        return repository.createOpenTokSession(value);
    }

    private ObservableSource fetchOcrFor(ResponseApproveCustomer item) {
        nextStateIndex = (stateIndex + 125) % 128;
        Ob.m<ResponseOCRData> result = fetchOCRData(item.getId());
        stateIndex = (nextStateIndex + 107) % 128;
        return result;
    }

    private B_2 startStreamRecording(String eventName, String pid, String extra, ResponseOnboardingStart response) {
        int step = stateIndex + 3;
        nextStateIndex = step % 128;
        if (step % 2 == 0) {
            startOpenTokStreamRecording(eventName, pid, extra);
            throw null;
        }
        return startOpenTokStreamRecording(eventName, pid, extra);
    }

    private B_2 createApiRequest(String documentId, Function0 onSuccess, ResponseOnboardingStart status) {
        stateIndex = (nextStateIndex + 75) % 128;
        x_2<ResponseSuccess> request = remoteDataSource.sendValue(getToken(), documentId);
        CallbackFunction callback = new CallbackFunction(onSuccess, 0);
        cc.c_2 mapped = new cc.c_2(request, callback, 1);
        int step = stateIndex + 27;
        nextStateIndex = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return mapped;
    }

    private static Object applyOcrData(Object[] args) {
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
        ResponseOCRData data = (ResponseOCRData) args[1];
        int step = stateIndex + 31;
        nextStateIndex = step % 128;
        if (step % 2 == 0) {
            repository.setFullName(data.getFullName());
            repository.setFirstName(data.getFirstName());
            repository.setLastName(data.getLastName());
            repository.setGivenNameMrz(data.getGivenNameMrz());
            repository.setLastNameMrz(data.getLastNameMrz());
            int unused = 52 / 0;
        } else {
            repository.setFullName(data.getFullName());
            repository.setFirstName(data.getFirstName());
            repository.setLastName(data.getLastName());
            repository.setGivenNameMrz(data.getGivenNameMrz());
            repository.setLastNameMrz(data.getLastNameMrz());
        }
        stateIndex = (nextStateIndex + 39) % 128;
        return null;
    }

    private static void invokeAsync(Function0 f0, Qb.b_2 value) {
        int step = stateIndex + 97;
        nextStateIndex = step % 128;
        int parity = step % 2;
        f0.invoke();
        if (parity == 0) {
            throw null;
        }
    }

    private Ob.m<IdSummaryResult> fetchFlow(boolean someFlag) {
        int step = nextStateIndex + 23;
        stateIndex = step % 128;
        if (step % 2 != 0) {
            remoteDataSource.fetchOcrData(getToken(), someFlag).flatMap(new RepositoryFlagFunction(this, someFlag, 4))
                    .flatMap(new RepositoryFunction(this, 10));
            throw null;
        }
        Ob.m result = remoteDataSource.fetchOcrData(getToken(), someFlag)
                .flatMap(new RepositoryFlagFunction(this, someFlag, 4)).flatMap(new RepositoryFunction(this, 10));
        int nextStep = nextStateIndex + 25;
        stateIndex = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return result;
    }

    private static Object invokeDispatched(Object[] args) {
        Function0 function = (Function0) args[0];
        Qb.b_2 value = (Qb.b_2) args[1];
        stateIndex = (nextStateIndex + 99) % 128;
        function.invoke();
        int step = nextStateIndex + 25;
        stateIndex = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return null;
    }

    private ObservableSource addPhoneObservable(String imagePath, boolean imagePathEncrypted, boolean skipOtp,
            ResponseOnboardingStart response) {
        stateIndex = (nextStateIndex + 67) % 128;
        Ob.m<ResponseSuccess> result = addPhone(imagePath, imagePathEncrypted, skipOtp);
        int step = stateIndex + 13;
        nextStateIndex = step % 128;
        if (step % 2 == 0) {
            int unused = 98 / 0;
        }
        return result;
    }

    private ObservableSource sendOtpObservable(OtpCommunicationChannel channel, ResponseOnboardingStart response) {
        int step = stateIndex + 45;
        nextStateIndex = step % 128;
        int parity = step % 2;
        Ob.m<ResponseSuccess> result = sendOtp(channel);
        if (parity == 0) {
            int unused = 92 / 0;
        }
        nextStateIndex = (stateIndex + 37) % 128;
        return result;
    }

    private ObservableSource addEmailObservable(String optionalEmail, boolean force, ResponseOnboardingStart response) {
        int step = nextStateIndex + 77;
        stateIndex = step % 128;
        if (step % 2 != 0) {
            addEmail(optionalEmail, force);
            throw null;
        }
        return addEmail(optionalEmail, force);
    }

    private static void handleOcrError(Throwable throwable) {
        nextStateIndex = (stateIndex + 71) % 128;
        IncodeWelcome.getInstance().getOcrDataBus().onNext(IncodeWelcome.OCRData.createEmpty());
        jf.e_2.b(throwable);
        int step = nextStateIndex + 47;
        stateIndex = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    private ObservableSource sendBackIdScanObservable(UploadIdScanRequest requestData, ResponseOnboardingStart startData) {
        int step = stateIndex + 85;
        nextStateIndex = step % 128;
        if (step % 2 == 0) {
            sendBackIdScan(requestData);
            throw null;
        }
        Ob.m<ResponseIdScan> result = sendBackIdScan(requestData);
        stateIndex = (nextStateIndex + 61) % 128;
        return result;
    }

    private static Object dispatchAddName(Object[] args) {
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
        String name = (String) args[1];
        ResponseOnboardingStart start = (ResponseOnboardingStart) args[2];
        stateIndex = (nextStateIndex + 73) % 128;
        Ob.m<ResponseSuccess> result = repository.addName(name);
        int step = stateIndex + 75;
        nextStateIndex = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return result;
    }

    private Ob.m decryptIdInfo(IdInfoModel modelData, boolean useDecrypt, String apiVersion) {
        int step = nextStateIndex + 1;
        stateIndex = step % 128;
        int parity = step % 2;
        Ob.m<ResponseSuccess> result = remoteDataSource.sendIdInfo(apiVersion, modelData, useDecrypt);
        if (parity != 0) {
            int unused = 19 / 0;
        }
        return result;
    }

    private Ob.m uploadIdScanRequest(UploadIdScanRequest request, String endpoint) {
        nextStateIndex = (stateIndex + 63) % 128;
        Object[] args = new Object[3];
        RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
        args[1] = endpoint;
        args[2] = request;
        Ob.m result = ((Ob.m) RemoteDataSource.dispatch(args, 1514278142, -1514278135, System.identityHashCode(source)))
                .onErrorResumeNext(new errors.ErrorResumeFunction(8));
        nextStateIndex = (stateIndex + 121) % 128;
        return result;
    }

    private Ob.m uploadWithFields(Map map, boolean flag, String token, String endpoint) {
        int step = stateIndex + 49;
        nextStateIndex = step % 128;
        int parity = step % 2;
        Object[] args = new Object[5];
        RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
        args[1] = token;
        args[2] = endpoint;
        args[3] = map;
        args[4] = flag;
        int identityHashCode = System.identityHashCode(source);
        if (parity == 0) {
            Ob.m result = (Ob.m) RemoteDataSource.dispatch(args, -1207441406, 1207441409, identityHashCode);
            throw null;
        }
        Ob.m result = (Ob.m) RemoteDataSource.dispatch(args, -1207441406, 1207441409, identityHashCode);
        nextStateIndex = (stateIndex + 91) % 128;
        return result;
    }

    private Ob.m<ResponseAddFace> addFace(String image, Function2 result) {
        stateIndex = (nextStateIndex + 97) % 128;
        Ob.m response = afterOnboardingStart(new capture.AddFaceFunction(2, image, result));
        int step = nextStateIndex + 115;
        stateIndex = step % 128;
        if (step % 2 != 0) {
            int unused = 65 / 0;
        }
        return response;
    }

    private Ob.m matchFace(Map imageMap, CaptureType mode, String instructions, String messageLike) {
        stateIndex = (nextStateIndex + 119) % 128;
        Ob.m<ResponseAddFace> face = remoteDataSource.addFace(instructions, messageLike, imageMap, mode)
                .onErrorResumeNext(new errors.ErrorResumeFunction(9));
        nextStateIndex = (stateIndex + 13) % 128;
        return face;
    }

    private B_2 processFace(FaceMatch.MatchType matchType, boolean someFlag, ResponseOnboardingStart responseData) {
        stateIndex = (nextStateIndex + 15) % 128;
        x_2<ResponseProcessFace> source = remoteDataSource.processFace(getToken(), matchType, someFlag);
        int step = stateIndex + 19;
        nextStateIndex = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return source;
    }

    private ObservableSource processFaceObservable(boolean boolArg, ResponseOnboardingStart extra) {
        int step = nextStateIndex + 75;
        stateIndex = step % 128;
        if (step % 2 != 0) {
            processFaceVideoSelfie(boolArg);
            throw null;
        }
        return processFaceVideoSelfie(boolArg);
    }

    private ObservableSource emitOcrResult(boolean someFlag, ResponseOCRData data) {
        int step = nextStateIndex + 27;
        stateIndex = step % 128;
        if (step % 2 != 0) {
            int unused = 44 / 0;
            if (!someFlag) {
                handleOcrData(data);
                stateIndex = (nextStateIndex + 37) % 128;
            } else {
                handleFlaggedOcrData(data);
            }
        } else if (!someFlag) {
            handleOcrData(data);
            stateIndex = (nextStateIndex + 37) % 128;
        } else {
            handleFlaggedOcrData(data);
        }
        return Ob.m.just(new IdProcessResult(ResultCode.SUCCESS, new IncodeWelcome.OCRData(data)));
    }
}
