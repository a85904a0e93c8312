package com.telrofen.welcome_sdk.data;

import android.media.AudioTrack;
import android.view.View;
import android.view.ViewConfiguration;

import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseEventReport;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseExternalScreenGenerateUploadUrl;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceTemplate;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetCustomerQueuePosition;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSignature;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.results.IdScanResult;

import java.io.File;

@ApplicationScope
public class IncodeWelcomeRepository {

    // Counters whose parity picks branches; some of those branches throw.
    private static int stateIndex;
    private boolean signatureCached;
    private final LocalDataSource localDataSource;
    private final RemoteDataSource remoteDataSource;
    private int pendingCount;
    private int ocrViewsCount;
    private static int stateIndexAlt;

    public Ob.m<ResponseGetCustomerQueuePosition> getCustomerInterviewPosition(String interviewId) {
        stateIndex = (stateIndexAlt + 99) % 128;
        if (stateIndex % 2 != 0) {
            remoteDataSource.isShowDelayedOnboardingIntroScreen(getToken(), interviewId);
            throw null;
        }
        Ob.m<ResponseGetCustomerQueuePosition> position = remoteDataSource.isShowDelayedOnboardingIntroScreen(getToken(),
                interviewId);
        stateIndexAlt = (stateIndex + 37) % 128;
        if (stateIndexAlt % 2 == 0) {
            int trap = 75 / 0;
        }
        return position;
    }

    @Deprecated public String getCustomerToken() {
        int next = stateIndex + 93;
        stateIndexAlt = next % 128;
        String str = localDataSource.isShowCloseButton();
        if (next % 2 == 0) {
            int trap = 69 / 0;
        }
        stateIndexAlt = (stateIndex + 75) % 128;
        return str;
    }

    public String getCustomerUUID() {
        stateIndex = (stateIndexAlt + 85) % 128;
        // Indirect lookup through LocalDataSource's dispatcher.
        Object[] args = new Object[1];
        String str = (String) LocalDataSource.ApiManager(args, -281181436, 281181442,
                System.identityHashCode(args[0] = localDataSource));
        stateIndexAlt = (stateIndex + 81) % 128;
        return str;
    }

    public String getDocumentNumber() {
        stateIndexAlt = (stateIndex + 123) % 128;
        String str = localDataSource.getLocalizationLanguageonboard_recogKitFullRelease();
        stateIndexAlt = (stateIndex + 89) % 128;
        if (stateIndexAlt % 2 == 0) {
            throw null;
        }
        return str;
    }

    public String getDocumentNumberSecondId() {
        int next = stateIndex + 1;
        stateIndexAlt = next % 128;
        String str = localDataSource.getShowDelayedOnboardingIntroScreenonboard_recogKitFullRelease();
        if (next % 2 == 0) {
            int trap = 10 / 0;
        }
        stateIndex = (stateIndexAlt + 35) % 128;
        return str;
    }

    public File getDownloadsDirectory() {
        int next = stateIndexAlt + 77;
        stateIndex = next % 128;
        File directory = localDataSource.values();
        if (next % 2 != 0) {
            int trap = 98 / 0;
        }
        return directory;
    }

    public int getEditOcrViewsCount() {
        stateIndex = (stateIndexAlt + 101) % 128;
        if (stateIndex % 2 != 0) {
            throw null;
        }
        return ocrViewsCount;
    }

    public Ob.m<ResponseEventReport> getEventReport(String reportString, File images) {
        stateIndexAlt = (stateIndex + 67) % 128;
        if (stateIndexAlt % 2 == 0) {
            remoteDataSource.ApiManager(getToken(), reportString, images);
            throw null;
        }
        return remoteDataSource.ApiManager(getToken(), reportString, images);
    }

    public Ob.m<?> getEventsSignature() {
        stateIndex = (stateIndexAlt + 41) % 128;
        Ob.m<ResponseSignature> signature;
        if (stateIndex % 2 != 0) {
            boolean required = isSignatureRequired();
            int trap = 3 / 0;
            if (!required) {
                signature = remoteDataSource.values(getToken());
                stateIndexAlt = (stateIndex + 73) % 128;
                return signature;
            }
        } else if (!isSignatureRequired()) {
            signature = remoteDataSource.values(getToken());
            stateIndexAlt = (stateIndex + 73) % 128;
            return signature;
        }
        Ob.m placeholder = Ob.m.just(new Object());
        stateIndex = (stateIndexAlt + 87) % 128;
        if (stateIndex % 2 != 0) {
            throw null;
        }
        return placeholder;
    }

    public String getExpireAt() {
        stateIndexAlt = (stateIndex + 43) % 128;
        String str = localDataSource.getThemeConfigurationonboard_recogKitFullRelease();
        stateIndex = (stateIndexAlt + 15) % 128;
        if (stateIndex % 2 != 0) {
            throw null;
        }
        return str;
    }

    public String getExpireAtSecondId() {
        int next = stateIndexAlt + 23;
        stateIndex = next % 128;
        String str = localDataSource.setLocalizationLanguageonboard_recogKitFullRelease();
        if (next % 2 != 0) {
            int trap = 93 / 0;
        }
        stateIndexAlt = (stateIndex + 75) % 128;
        return str;
    }

    public String getExternalCustomerId() {
        stateIndex = (stateIndexAlt + 61) % 128;
        String str = localDataSource.getIdBlurThreshold();
        stateIndexAlt = (stateIndex + 35) % 128;
        return str;
    }

    public String getExternalId() {
        stateIndexAlt = (stateIndex + 117) % 128;
        Object[] args = new Object[1];
        String str = (String) LocalDataSource.ApiManager(args, 367300878, -367300877,
                System.identityHashCode(args[0] = localDataSource));
        stateIndex = (stateIndexAlt + 45) % 128;
        return str;
    }

    public Ob.m<ResponseExternalScreenGenerateUploadUrl> getExternalScreenshotUploadUrl(String externalScreenId) {
        stateIndexAlt = (stateIndex + 49) % 128;
        if (stateIndexAlt % 2 == 0) {
            isUploadSkipped();
            throw null;
        }
        if (isUploadSkipped()) {
            return Ob.m.just(new ResponseExternalScreenGenerateUploadUrl(""));
        }
        Ob.m<ResponseExternalScreenGenerateUploadUrl> uploadUrl = remoteDataSource.values(getToken(), externalScreenId);
        stateIndex = (stateIndexAlt + 33) % 128;
        if (stateIndex % 2 != 0) {
            int trap = 8 / 0;
        }
        return uploadUrl;
    }

    public Ob.m<ResponseFaceTemplate> getFaceTemplate(String faceImageFront, String faceImageLeft, String faceImageRight, String where) {
        stateIndexAlt = (stateIndex + 105) % 128;
        if (stateIndexAlt % 2 == 0) {
            remoteDataSource.getCameraFacing(faceImageFront, faceImageLeft, faceImageRight, where);
            throw null;
        }
        Ob.m<ResponseFaceTemplate> template = remoteDataSource.getCameraFacing(faceImageFront, faceImageLeft, faceImageRight, where);
        stateIndex = (stateIndexAlt + 57) % 128;
        if (stateIndex % 2 != 0) {
            throw null;
        }
        return template;
    }

    public Ob.i_2 getFaces() {
        stateIndexAlt = (stateIndex + 105) % 128;
        if (stateIndexAlt % 2 == 0) {
            localDataSource.getSpoofThreshold();
            throw null;
        }
        return localDataSource.getSpoofThreshold();
    }

    public Ob.i_2 getFacesByCustomerId(String customerId) {
        stateIndexAlt = (stateIndex + 31) % 128;
        Ob.i_2 faces = localDataSource.getCameraFacing(customerId);
        stateIndexAlt = (stateIndex + 63) % 128;
        return faces;
    }

    public String getFirstName() {
        stateIndex = (stateIndexAlt + 107) % 128;
        if (stateIndex % 2 != 0) {
            localDataSource.isShowDelayedOnboardingIntroScreen();
            throw null;
        }
        return localDataSource.isShowDelayedOnboardingIntroScreen();
    }

    public String getFrontIdFaceCropPath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        int code = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1;
        Object[] decoded = new Object[1];
        decodeString("", code, decoded);
        StringBuilder withName = builder.append(((String) decoded[0]).intern());
        int suffixCode = 1 - View.MeasureSpec.getSize(0);
        Object[] decodedSuffix = new Object[1];
        decodeString("",
                suffixCode, decodedSuffix);
        String str = b0.e_2.j((String) decodedSuffix[0], withName);
        stateIndexAlt = (stateIndex + 83) % 128;
        if (stateIndexAlt % 2 == 0) {
            int trap = 79 / 0;
        }
        return str;
    }

    public String getFrontSecondIdFaceCropPath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        float maxVolume = AudioTrack.getMaxVolume();
        int code = maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1;
        Object[] decoded = new Object[1];
        decodeString("", code, decoded);
        StringBuilder withName = builder.append(((String) decoded[0]).intern());
        int suffixCode = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1;
        Object[] decodedSuffix = new Object[1];
        decodeString("",
                suffixCode, decodedSuffix);
        String str = b0.e_2.j((String) decodedSuffix[0], withName);
        stateIndexAlt = (stateIndex + 47) % 128;
        if (stateIndexAlt % 2 == 0) {
            throw null;
        }
        return str;
    }

    public String getFullFrameSelfiePath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        int code = 1 - (ViewConfiguration.getScrollBarSize() >> 8);
        Object[] decoded = new Object[1];
        decodeString("", code, decoded);
        StringBuilder withName = builder.append(((String) decoded[0]).intern());
        int suffixCode = (android.os.Process.myTid() >> 22) + 1;
        Object[] decodedSuffix = new Object[1];
        decodeString("",
                suffixCode, decodedSuffix);
        String str = b0.e_2.j((String) decodedSuffix[0], withName);
        stateIndex = (stateIndexAlt + 29) % 128;
        return str;
    }

    public String getFullName() {
        stateIndex = (stateIndexAlt + 119) % 128;
        if (stateIndex % 2 != 0) {
            localDataSource.accessgetRecognitionThresholdp();
            throw null;
        }
        return localDataSource.accessgetRecognitionThresholdp();
    }

    public String getFullNameSecondId() {
        stateIndexAlt = (stateIndex + 23) % 128;
        if (stateIndexAlt % 2 == 0) {
            localDataSource.accessgetSpoofThresholdp();
            throw null;
        }
        String str = localDataSource.accessgetSpoofThresholdp();
        stateIndexAlt = (stateIndex + 109) % 128;
        return str;
    }

    public String getGender() {
        stateIndex = (stateIndexAlt + 105) % 128;
        String str = localDataSource.getRecognitionThresholdonboard_recogKitFullRelease();
        stateIndexAlt = (stateIndex + 49) % 128;
        if (stateIndexAlt % 2 == 0) {
            int trap = 52 / 0;
        }
        return str;
    }

    public String getGivenNameMrz() {
        int next = stateIndexAlt + 57;
        stateIndex = next % 128;
        String str = localDataSource.accessgetThemeConfigurationp();
        if (next % 2 != 0) {
            int trap = 42 / 0;
        }
        stateIndex = (stateIndexAlt + 93) % 128;
        return str;
    }

    public String getHouseNumber() {
        stateIndex = (stateIndexAlt + 65) % 128;
        Object[] args = new Object[1];
        String str = (String) LocalDataSource.ApiManager(args, 1106241041, -1106241026,
                System.identityHashCode(args[0] = localDataSource));
        stateIndexAlt = (stateIndex + 9) % 128;
        if (stateIndexAlt % 2 == 0) {
            int trap = 61 / 0;
        }
        return str;
    }

    public IdScanResult getIdBackResult() {
        stateIndexAlt = (stateIndex + 109) % 128;
        IdScanResult result = localDataSource.setSpoofThreshold();
        stateIndex = (stateIndexAlt + 109) % 128;
        return result;
    }

    public String getIdCic() {
        stateIndex = (stateIndexAlt + 39) % 128;
        if (stateIndex % 2 != 0) {
            String cic = (String) LocalDataSource.ApiManager(new Object[]{localDataSource}, -167125066, 167125084,
                    System.identityHashCode(localDataSource));
            throw null;
        }
        return (String) LocalDataSource.ApiManager(new Object[]{localDataSource}, -167125066, 167125084,
                System.identityHashCode(localDataSource));
    }

    public IdScanResult getIdFrontResult() {
        stateIndexAlt = (stateIndex + 39) % 128;
        if (stateIndexAlt % 2 == 0) {
            localDataSource.setRecognitionThreshold();
            throw null;
        }
        IdScanResult result = localDataSource.setRecognitionThreshold();
        stateIndexAlt = (stateIndex + 113) % 128;
        if (stateIndexAlt % 2 == 0) {
            throw null;
        }
        return result;
    }

    public IdScan.IdType getIdType(IdCategory idCategory) {
        stateIndex = (stateIndexAlt + 119) % 128;
        Object[] args = new Object[2];
        args[0] = localDataSource;
        args[1] = idCategory;
        IdScan.IdType type = (IdScan.IdType) LocalDataSource.ApiManager(args, -1710509571, 1710509599,
                System.identityHashCode(localDataSource));
        stateIndex = (stateIndexAlt + 37) % 128;
        return type;
    }

    public File getImagesDirectory() {
        stateIndex = (stateIndexAlt + 109) % 128;
        File directory = localDataSource.BuildConfig();
        stateIndexAlt = (stateIndex + 121) % 128;
        return directory;
    }

    public File getInternalImagesDirectory() {
        stateIndexAlt = (stateIndex + 63) % 128;
        if (stateIndexAlt % 2 == 0) {
            localDataSource.getCameraFacing();
            throw null;
        }
        return localDataSource.getCameraFacing();
    }

    public String getInterviewCode() {
        stateIndexAlt = (stateIndex + 43) % 128;
        if (stateIndexAlt % 2 == 0) {
            String code = (String) LocalDataSource.ApiManager(new Object[]{localDataSource}, -1228139979, 1228139988,
                    System.identityHashCode(localDataSource));
            throw null;
        }
        String str = (String) LocalDataSource.ApiManager(new Object[]{localDataSource}, -1228139979, 1228139988,
                System.identityHashCode(localDataSource));
        stateIndexAlt = (stateIndex + 35) % 128;
        return str;
    }

    public String getInterviewId() {
        stateIndex = (stateIndexAlt + 117) % 128;
        if (stateIndex % 2 != 0) {
            localDataSource.valueOf();
            throw null;
        }
        String str = localDataSource.valueOf();
        stateIndex = (stateIndexAlt + 17) % 128;
        if (stateIndex % 2 != 0) {
            throw null;
        }
        return str;
    }

    public String getInterviewSessionId() {
        stateIndexAlt = (stateIndex + 65) % 128;
        if (stateIndexAlt % 2 == 0) {
            String sessionId = (String) LocalDataSource.ApiManager(new Object[]{localDataSource}, 1418645643, -1418645618,
                    System.identityHashCode(localDataSource));
            throw null;
        }
        String str = (String) LocalDataSource.ApiManager(new Object[]{localDataSource}, 1418645643, -1418645618,
                System.identityHashCode(localDataSource));
        stateIndexAlt = (stateIndex + 39) % 128;
        return str;
    }

}
