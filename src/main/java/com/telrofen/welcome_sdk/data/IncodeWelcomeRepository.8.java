package com.telrofen.welcome_sdk.data;

import Ob.x_2;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.telrofen.welcome_sdk.CommonConfig;
import com.telrofen.welcome_sdk.SessionConfig;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetInterviewerInfo;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import com.telrofen.welcome_sdk.data.remote.beans.ResponsePaymentProofInfo;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseResults;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseVideoSelfieQuestions;
import com.telrofen.welcome_sdk.modules.IdScan;

import java.io.File;
import java.util.Map;

import ne.I_2;

@ApplicationScope
public class IncodeWelcomeRepository {

    // Counters advanced on every call; they only steer which branch is taken.
    private static int branchCounter;
    private static int branchState;

    private final RemoteDataSource remoteDataSource;
    private final LocalDataSource localDataSource;
    private final boolean cameraFacing;
    private boolean commonConfigFlag;
    private int scanAttempts;
    private String optInCompanyName;

    public String getInterviewToken() {
        int i = branchCounter + 69;
        branchState = i % 128;
        int i1 = i % 2;
        LocalDataSource localDataSource = this.localDataSource;
        if (i1 == 0) {
            localDataSource.getInterviewToken();
            throw null;
        }
        return localDataSource.getInterviewToken();
    }

    public Ob.m<ResponseGetInterviewerInfo> getInterviewerInfo() {
        branchCounter = (branchState + 35) % 128;
        Ob.m<ResponseGetInterviewerInfo> interviewerInfo = remoteDataSource.getInterviewerInfo(getToken());
        int i = branchCounter + 51;
        branchState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return interviewerInfo;
    }

    public String getIssuingCountry() {
        int i = branchState + 105;
        branchCounter = i % 128;
        int i1 = i % 2;
        LocalDataSource localDataSource = this.localDataSource;
        if (i1 != 0) {
            localDataSource.getIssuingCountry();
            throw null;
        }
        return localDataSource.getIssuingCountry();
    }

    public String getLastName() {
        branchCounter = (branchState + 35) % 128;
        String lastName = localDataSource.getLastName();
        int i = branchCounter + 119;
        branchState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return lastName;
    }

    public String getLastNameMrz() {
        int i = branchCounter + 101;
        branchState = i % 128;
        int i1 = i % 2;
        LocalDataSource localDataSource = this.localDataSource;
        if (i1 == 0) {
            localDataSource.getLastNameMrz();
            throw null;
        }
        String s = localDataSource.getLastNameMrz();
        int i2 = branchState + 37;
        branchCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return s;
    }

    public String getMiddleName() {
        int i = branchCounter + 95;
        branchState = i % 128;
        int i1 = i % 2;
        LocalDataSource localDataSource = this.localDataSource;
        if (i1 == 0) {
            localDataSource.getMiddleName();
            throw null;
        }
        return localDataSource.getMiddleName();
    }

    public String getModelAndLibsPath() {
        int i = branchState + 29;
        branchCounter = i % 128;
        int i1 = i % 2;
        LocalDataSource localDataSource = this.localDataSource;
        // Indirect call through the data source's dispatcher
        if (i1 != 0) {
            String s = (String) LocalDataSource.dispatch(new Object[]{localDataSource}, 2044113041, -2044113038,
                    System.identityHashCode(localDataSource));
            throw null;
        }
        String s = (String) LocalDataSource.dispatch(new Object[]{localDataSource}, 2044113041, -2044113038,
                System.identityHashCode(localDataSource));
        int i2 = branchState + 31;
        branchCounter = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 86 / 0;
        }
        return s;
    }

    public IdScan.IdType getNfcIdType() {
        int i = branchCounter + 119;
        branchState = i % 128;
        int i1 = i % 2;
        LocalDataSource localDataSource = this.localDataSource;
        if (i1 == 0) {
            IdScan.IdType type = (IdScan.IdType) LocalDataSource.dispatch(new Object[]{localDataSource}, 456626807,
                    -456626799, System.identityHashCode(localDataSource));
            throw null;
        }
        return (IdScan.IdType) LocalDataSource.dispatch(new Object[]{localDataSource}, 456626807, -456626799,
                System.identityHashCode(localDataSource));
    }

    public int getNfcScanAttemptCount() {
        int branchState = IncodeWelcomeRepository.branchState;
        int scanAttempts = this.scanAttempts;
        branchCounter = (branchState + 69) % 128;
        return scanAttempts;
    }

    public String getNfcSelfiePath() {
        // Images directory followed by two decoded path segments
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        float complexToFloat = TypedValue.complexToFloat(0);
        int i = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1;
        Object[] os = new Object[1];
        decodeString("", i, os);
        StringBuilder builder1 = builder.append(((String) os[0]).intern());
        int i1 = 8971 - View.resolveSizeAndState(0, 0, 0);
        Object[] os1 = new Object[1];
        unscrambleString("", i1, os1);
        String s = b0.e_2.j((String) os1[0], builder1);
        int i2 = branchState + 115;
        branchCounter = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 36 / 0;
        }
        return s;
    }

    public String getOptInCompanyName() {
        int i = branchState + 37;
        int i1 = i % 128;
        branchCounter = i1;
        int i2 = i % 2;
        String optInCompanyName = this.optInCompanyName;
        if (i2 != 0) {
            int i3 = 7 / 0;
        }
        i1 += 123;
        branchState = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return optInCompanyName;
    }

    public Ob.m<ResponsePaymentProofInfo> getPaymentProofInfo() {
        if (!hasPendingResume()) {
            Object[] os = new Object[2];
            RemoteDataSource source = (RemoteDataSource) (os[0] = remoteDataSource);
            os[1] = getToken();
            Ob.m m1 = (Ob.m) RemoteDataSource.dispatch(os, -1932409833, 1932409852, System.identityHashCode(source));
            branchCounter = (branchState + 39) % 128;
            return m1;
        }
        branchCounter = (branchState + 109) % 128;
        Ob.m m1 = resumeOnboarding().flatMap(new RepositoryDispatchMapper(this, 5));
        branchState = (branchCounter + 91) % 128;
        return m1;
    }

    public CommonConfig getPersistedCommonConfig() {
        branchState = (branchCounter + 25) % 128;
        CommonConfig config = localDataSource.getCommonConfig();
        int i = branchState + 45;
        branchCounter = i % 128;
        if (i % 2 != 0) {
            int i1 = 78 / 0;
        }
        return config;
    }

    public x_2<Map<String, Boolean>> getPersistedFeatureConfig() {
        branchCounter = (branchState + 81) % 128;
        x_2<Map<String, Boolean>> featureConfig = localDataSource.getFeatureConfig();
        int i = branchState + 125;
        branchCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return featureConfig;
    }

    public ResponseOnboardingStart getPersistedServerConfig() {
        int i = branchCounter + 69;
        branchState = i % 128;
        int i1 = i % 2;
        ResponseOnboardingStart start = localDataSource.getServerConfig();
        if (i1 == 0) {
            int i2 = 9 / 0;
        }
        branchState = (branchCounter + 85) % 128;
        return start;
    }

    public SessionConfig getPersistedSessionConfig() {
        int i = branchState + 37;
        branchCounter = i % 128;
        int i1 = i % 2;
        SessionConfig config = localDataSource.getSessionConfig();
        if (i1 != 0) {
            int i2 = 57 / 0;
        }
        branchState = (branchCounter + 3) % 128;
        return config;
    }

    public String getPoaCity() {
        int i = branchState + 99;
        branchCounter = i % 128;
        int i1 = i % 2;
        LocalDataSource localDataSource = this.localDataSource;
        if (i1 != 0) {
            localDataSource.getPoaCity();
            throw null;
        }
        String s = localDataSource.getPoaCity();
        int i2 = branchState + 73;
        branchCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return s;
    }

    public String getPoaPostalCode() {
        int i = branchCounter + 117;
        branchState = i % 128;
        int i1 = i % 2;
        LocalDataSource localDataSource = this.localDataSource;
        if (i1 == 0) {
            localDataSource.getPoaPostalCode();
            throw null;
        }
        return localDataSource.getPoaPostalCode();
    }

    public String getPoaState() {
        int i = branchState + 61;
        branchCounter = i % 128;
        int i1 = i % 2;
        LocalDataSource localDataSource = this.localDataSource;
        if (i1 != 0) {
            localDataSource.getPoaState();
            throw null;
        }
        return localDataSource.getPoaState();
    }

    public String getPoaStreet() {
        branchState = (branchCounter + 41) % 128;
        String poaStreet = localDataSource.getPoaStreet();
        branchCounter = (branchState + 91) % 128;
        return poaStreet;
    }

    public String getPostalCode() {
        int i = branchCounter + 7;
        branchState = i % 128;
        int i1 = i % 2;
        LocalDataSource localDataSource = this.localDataSource;
        if (i1 == 0) {
            localDataSource.getPostalCode();
            throw null;
        }
        return localDataSource.getPostalCode();
    }

    public x_2<I_2> getPublicKeyE2EE() {
        int i = branchState + 13;
        branchCounter = i % 128;
        if (i % 2 != 0) {
            remoteDataSource.getPublicKeyE2EE(getToken());
            throw null;
        }
        x_2<I_2> publicKey = remoteDataSource.getPublicKeyE2EE(getToken());
        branchState = (branchCounter + 81) % 128;
        return publicKey;
    }

    public Ob.m<ResponseVideoSelfieQuestions> getQuestionAndAnswer(int i, boolean z) {
        branchState = (branchCounter + 65) % 128;
        Ob.m<ResponseVideoSelfieQuestions> questions = remoteDataSource.getQuestionAndAnswer(getToken(), i, z);
        branchState = (branchCounter + 65) % 128;
        return questions;
    }

    public Ob.m<ResponseResults> getResults(boolean z) {
        if (hasPendingResume()) {
            int i = branchCounter + 87;
            branchState = i % 128;
            if (i % 2 == 0) {
                resumeOnboarding().flatMap(new BooleanArgMapper(this, z, 2));
                throw null;
            }
            return resumeOnboarding().flatMap(new BooleanArgMapper(this, z, 2));
        }
        // Repeats the request until the results are ready
        if (z) {
            return remoteDataSource.requestResults(getToken()).subscribeOn(jc.e_2.c)
                    .repeatWhen(new T7.c_2(10)).takeUntil(new RepositoryCallbacks(this, 6))
                    .filter(new RepositoryCallbacks(this, 7))
                    .flatMap(new BooleanArgMapper(this, z, 3)).doOnTerminate(new UiActionRunnable(0, this));
        }
        Ob.m<ResponseResults> results = remoteDataSource.getResults(getToken());
        branchState = (branchCounter + 67) % 128;
        return results;
    }

    public File getScreenRecordingsDirectory() {
        int i = branchState + 9;
        branchCounter = i % 128;
        int i1 = i % 2;
        LocalDataSource localDataSource = this.localDataSource;
        if (i1 != 0) {
            localDataSource.getScreenRecordingsDirectory();
            throw null;
        }
        File file = localDataSource.getScreenRecordingsDirectory();
        branchCounter = (branchState + 11) % 128;
        return file;
    }

    public String getState() {
        branchState = (branchCounter + 99) % 128;
        String state = localDataSource.getState();
        branchState = (branchCounter + 39) % 128;
        return state;
    }

    public String getStreet() {
        branchState = (branchCounter + 73) % 128;
        String street = localDataSource.getStreet();
        branchState = (branchCounter + 39) % 128;
        return street;
    }

    public TemplateModel getTemplate() {
        branchCounter = (branchState + 23) % 128;
        TemplateModel template = localDataSource.getTemplate();
        branchState = (branchCounter + 55) % 128;
        return template;
    }

    public String getToken() {
        branchState = (branchCounter + 89) % 128;
        String token = localDataSource.getToken();
        int i = branchCounter + 123;
        branchState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return token;
    }

    public String getVideoSelfiePath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        int i = 1 - KeyEvent.getDeadChar(0, 0);
        Object[] os = new Object[1];
        decodeString("", i, os);
        StringBuilder builder1 = builder.append(((String) os[0]).intern());
        int i1 = View.resolveSize(0, 0) + 1;
        Object[] os1 = new Object[1];
        decodeString("", i1, os1);
        String s = b0.e_2.j((String) os1[0], builder1);
        branchCounter = (branchState + 95) % 128;
        return s;
    }

    public String getVideoSelfieTempPath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        int i = (ViewConfiguration.getPressedStateDuration() >> 16) + 1;
        Object[] os = new Object[1];
        decodeString("", i, os);
        StringBuilder builder1 = builder.append(((String) os[0]).intern());
        int i1 = 1 - (android.os.Process.myPid() >> 22);
        Object[] os1 = new Object[1];
        decodeString("", i1, os1);
        String s = b0.e_2.j((String) os1[0], builder1);
        int i2 = branchCounter + 105;
        branchState = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return s;
    }

    public String getVsAudioPath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        int i = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1;
        Object[] os = new Object[1];
        decodeString("", i, os);
        StringBuilder builder1 = builder.append(((String) os[0]).intern());
        int i1 = TextUtils.getTrimmedLength("") + 1;
        Object[] os1 = new Object[1];
        decodeString("", i1, os1);
        String s = b0.e_2.j((String) os1[0], builder1);
        branchCounter = (branchState + 117) % 128;
        return s;
    }

    public String getVsDocumentPath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        int i = Color.green(0) + 1;
        Object[] os = new Object[1];
        decodeString("", i, os);
        StringBuilder builder1 = builder.append(((String) os[0]).intern());
        int i1 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 29221;
        Object[] os1 = new Object[1];
        unscrambleString("", i1, os1);
        String s = b0.e_2.j((String) os1[0], builder1);
        int i2 = branchState + 55;
        branchCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return s;
    }
}
