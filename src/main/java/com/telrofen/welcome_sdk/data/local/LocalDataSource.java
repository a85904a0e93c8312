package com.telrofen.welcome_sdk.data.local;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Environment;

import com.google.gson.Gson;
import com.telrofen.welcome_sdk.CommonConfig;
import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.SessionConfig;
import com.telrofen.welcome_sdk.data.TemplateModel;
import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.results.IdScanResult;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

/**
 * Onboarding values kept on the device: the session's personal and document data in shared
 * preferences, faces and feature flags in the WelcomeDatabase, and the working directories.
 * Several members keep the names R8 gave them, as IncodeWelcomeRepository calls them.
 */
public final class LocalDataSource {
    private final Application application;
    private final SharedPreferences sharedPreferences;
    private final WelcomeDatabase database;
    private final Gson gson = new Gson();

    public LocalDataSource(Application application, SharedPreferences sharedPreferences, WelcomeDatabase database) {
        this.application = application;
        this.sharedPreferences = sharedPreferences;
        this.database = database;
    }

    private String read(String key) {
        return sharedPreferences.getString(key, null);
    }

    private void write(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }

    private boolean readFlag(String key) {
        return sharedPreferences.getBoolean(key, false);
    }

    private void writeFlag(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    private <T> T readJson(String key, Class<T> type) {
        String json = read(key);
        return json == null ? null : gson.fromJson(json, type);
    }

    private void writeJson(String key, Object value) {
        write(key, value == null ? null : gson.toJson(value));
    }

    private static File directory(File parent, String name) {
        File directory = new File(parent, name);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return directory;
    }

    /**
     * Runs the members that IncodeWelcomeRepository reaches by index: args[0] is the receiver,
     * args[1] the value, and first + second picks the member.
     */
    public static Object dispatch(Object[] args, int first, int second, int hash) {
        LocalDataSource source = (LocalDataSource) args[0];
        switch (first + second) {
            case 0:
                source.writeJson("serverConfig", args[1]);
                return null;
            case 2:
                source.write("expireAtSecondId", (String) args[1]);
                return null;
            case 3:
                return source.read("modelAndLibsPath");
            case 4:
                source.setMiddleName((String) args[1]);
                return null;
            case 5:
                source.setGivenNameMrz((String) args[1]);
                return null;
            case 7:
                source.write("customerUUID", (String) args[1]);
                return null;
            case 8:
                String nfcIdType = source.read("nfcIdType");
                return nfcIdType == null ? null : IdScan.IdType.valueOf(nfcIdType);
            case 10:
                // Clears the stored session values (IncodeWelcomeRepository's clear path).
                source.sharedPreferences.edit().clear().apply();
                return null;
            case 11:
                source.writeFlag("nfcSymbolConfirmationShown", (Boolean) args[1]);
                return null;
            case 14:
                source.write("postalCode", (String) args[1]);
                return null;
            case 16:
                source.setCurp((String) args[1]);
                return null;
            case 17:
                source.setIssuingCountry((String) args[1]);
                return null;
            case 19:
                return source.read("address");
            case 21:
                source.writeFlag("externalTokenUsed", (Boolean) args[1]);
                return null;
            case 26:
                source.write("city", (String) args[1]);
                return null;
            case 27:
                source.setLastNameMrz((String) args[1]);
                return null;
            default:
                throw new IllegalArgumentException(String.valueOf(first + second));
        }
    }

    /**
     * Reads the values IncodeWelcomeRepository reaches by index; args[0] is the receiver and
     * args[1], where present, the id category.
     */
    public static Object ApiManager(Object[] args, int first, int second, int hash) {
        LocalDataSource source = (LocalDataSource) args[0];
        switch (first + second) {
            case 1:
                return source.read("externalId");
            case 6:
                return source.read("customerUUID");
            case 9:
                return source.read("interviewCode");
            case 15:
                return source.read("houseNumber");
            case 18:
                return source.read("idCic");
            case 25:
                return source.read("interviewSessionId");
            case 28:
                String idType = source.read("idType_" + ((IdCategory) args[1]).name());
                return idType == null ? null : IdScan.IdType.valueOf(idType);
            default:
                throw new IllegalArgumentException(String.valueOf(first + second));
        }
    }

    // Error and result handlers of the database writes below.
    public static void c(Throwable error) {
        Timber.e(error);
    }

    public static void d(Long id) {
    }

    public static void e(Throwable error) {
        Timber.e(error);
    }

    public static void h(Throwable error) {
        Timber.e(error);
    }

    public static void k(Throwable error) {
        Timber.e(error);
    }

    public static void l(Throwable error) {
        Timber.e(error);
    }

    public static void o(Throwable error) {
        Timber.e(error);
    }

    public static void p(Throwable error) {
        Timber.e(error);
    }

    // Stores one feature flag of a map entry.
    public static void m(LocalDataSource source, Map.Entry<?, ?> entry) {
        source.database.featureConfigDao()
                .insert(new FeatureConfig(0L, (String) entry.getKey(), (Boolean) entry.getValue()))
                .subscribeOn(Schedulers.io())
                .subscribe(LocalDataSource::d, LocalDataSource::c);
    }

    // Directories

    /** The images directory. */
    public File BuildConfig() {
        return directory(application.getExternalFilesDir(null), "images");
    }

    /** The internal images directory. */
    public File getCameraFacing() {
        return directory(application.getFilesDir(), "images");
    }

    /** The downloads directory. */
    public File values() {
        return application.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
    }

    public File getScreenRecordingsDirectory() {
        return directory(application.getExternalFilesDir(null), "screen_recordings");
    }

    // Faces, templates and feature flags

    public void saveFace(FaceInfo face) {
        database.faceInfoDao().addFaceInfo(face).subscribeOn(Schedulers.io()).subscribe(() -> { }, LocalDataSource::e);
    }

    public void removeFace(String faceId) {
        database.faceInfoDao().removeFaceInfo(faceId).subscribeOn(Schedulers.io()).subscribe(() -> { }, LocalDataSource::h);
    }

    public void setFaces(List<FaceInfo> faceInfoList) {
        database.faceInfoDao().setFaceInfos(faceInfoList).subscribeOn(Schedulers.io()).subscribe(() -> { }, LocalDataSource::k);
    }

    /** Faces stored for one customer. */
    public Maybe<List<FaceInfo>> getCameraFacing(String customerId) {
        return database.faceInfoDao().getFaceInfosByCustomerId(customerId);
    }

    /** All stored faces. */
    public Maybe<List<FaceInfo>> getSpoofThreshold() {
        return database.faceInfoDao().getFaceInfos();
    }

    public List<TemplateModel> getAllTemplates() {
        return database.templateModelDao().getAll();
    }

    public TemplateModel getTemplate() {
        return database.templateModelDao().getTemplate();
    }

    public void saveFeatureConfig(Map<String, Boolean> featureConfig) {
        database.featureConfigDao().deleteAll().subscribeOn(Schedulers.io()).subscribe(() -> {
            for (Map.Entry<String, Boolean> entry : featureConfig.entrySet()) {
                m(this, entry);
            }
        }, LocalDataSource::l);
    }

    public Single<Map<String, Boolean>> getFeatureConfig() {
        return database.featureConfigDao().getAll().map(configs -> {
            Map<String, Boolean> features = new HashMap<>();
            for (FeatureConfig config : configs) {
                features.put((String) FeatureConfig.dispatch(new Object[]{config}, 0, 0, 0), config.isEnabled());
            }
            return features;
        });
    }

    // Configurations and results

    public void saveCommonConfig(CommonConfig commonConfig) {
        writeJson("commonConfig", commonConfig);
    }

    public CommonConfig getCommonConfig() {
        return readJson("commonConfig", CommonConfig.class);
    }

    public ResponseOnboardingStart getServerConfig() {
        return readJson("serverConfig", ResponseOnboardingStart.class);
    }

    public void persistSessionConfig(SessionConfig sessionConfig) {
        writeJson("sessionConfig", sessionConfig);
    }

    public SessionConfig getSessionConfig() {
        return readJson("sessionConfig", SessionConfig.class);
    }

    public void persistIdFrontResult(IdScanResult idFrontResult) {
        writeJson("idFrontResult", idFrontResult);
    }

    /** The ID front result. */
    public IdScanResult setRecognitionThreshold() {
        return readJson("idFrontResult", IdScanResult.class);
    }

    public void saveIdBackResult(IdScanResult result) {
        writeJson("idBackResult", result);
    }

    /** The ID back result. */
    public IdScanResult setSpoofThreshold() {
        return readJson("idBackResult", IdScanResult.class);
    }

    public void persistIdType(IdScan.IdType idType, IdCategory idCategory) {
        write("idType_" + idCategory.name(), idType == null ? null : idType.name());
    }

    public void persistNfcIdType(IdScan.IdType nfcIdType) {
        write("nfcIdType", nfcIdType == null ? null : nfcIdType.name());
    }

    public void setModelAndLibsPath(String modelAndLibsPath) {
        write("modelAndLibsPath", modelAndLibsPath);
    }

    // Flags

    public void persistProcessNfcData(boolean processNfcData) {
        writeFlag("processNfcData", processNfcData);
    }

    public boolean isNfcDataEnabled() {
        return readFlag("processNfcData");
    }

    public boolean isNfcSymbolConfirmationShown() {
        return readFlag("nfcSymbolConfirmationShown");
    }

    public boolean isExternalTokenUsed() {
        return readFlag("externalTokenUsed");
    }

    public void persistShowRetakeScreenForAutoCapture(boolean isTrue) {
        writeFlag("retakeScreenForAutoCapture", isTrue);
    }

    public boolean isRetakeScreenForAutoCapture() {
        return readFlag("retakeScreenForAutoCapture");
    }

    public void persistShowRetakeScreenForManualCapture(boolean isTrue) {
        writeFlag("retakeScreenForManualCapture", isTrue);
    }

    public boolean isRetakeScreenForManualCapture() {
        return readFlag("retakeScreenForManualCapture");
    }

    public void saveRotationOnRetake(boolean enabled) {
        writeFlag("rotationOnRetake", enabled);
    }

    public boolean isRotationOnRetakeEnabled() {
        return readFlag("rotationOnRetake");
    }

    // Session and personal data

    public void setToken(String token) {
        write("token", token);
    }

    public String getToken() {
        return read("token");
    }

    public void setCustomerToken(String customerToken) {
        write("customerToken", customerToken);
    }

    /** The customer token. */
    public String isShowCloseButton() {
        return read("customerToken");
    }

    public void setInterviewToken(String interviewToken) {
        write("interviewToken", interviewToken);
    }

    public String getInterviewToken() {
        return read("interviewToken");
    }

    public void setInterviewId(String interviewId) {
        write("interviewId", interviewId);
    }

    /** The interview id. */
    public String valueOf() {
        return read("interviewId");
    }

    public void setInterviewCode(String interviewCode) {
        write("interviewCode", interviewCode);
    }

    public void setInterviewSessionId(String interviewSessionId) {
        write("interviewSessionId", interviewSessionId);
    }

    public void setExternalId(String externalId) {
        write("externalId", externalId);
    }

    public void setExternalCustomerId(String externalCustomerId) {
        write("externalCustomerId", externalCustomerId);
    }

    /** The external customer id. */
    public String getIdBlurThreshold() {
        return read("externalCustomerId");
    }

    public void setFullName(String name) {
        write("fullName", name);
    }

    /** The full name. */
    public String accessgetRecognitionThresholdp() {
        return read("fullName");
    }

    public void setFullNameSecondId(String fullName) {
        write("fullNameSecondId", fullName);
    }

    /** The full name on the second ID. */
    public String accessgetSpoofThresholdp() {
        return read("fullNameSecondId");
    }

    public void setFirstName(String firstName) {
        write("firstName", firstName);
    }

    /** The first name. */
    public String isShowDelayedOnboardingIntroScreen() {
        return read("firstName");
    }

    public void setMiddleName(String middleName) {
        write("middleName", middleName);
    }

    public String getMiddleName() {
        return read("middleName");
    }

    public void setLastName(String lastName) {
        write("lastName", lastName);
    }

    public String getLastName() {
        return read("lastName");
    }

    public void setGivenNameMrz(String givenNameMrz) {
        write("givenNameMrz", givenNameMrz);
    }

    /** The MRZ given name. */
    public String accessgetThemeConfigurationp() {
        return read("givenNameMrz");
    }

    public void setLastNameMrz(String lastNameMrz) {
        write("lastNameMrz", lastNameMrz);
    }

    public String getLastNameMrz() {
        return read("lastNameMrz");
    }

    public void setGender(String gender) {
        write("gender", gender);
    }

    /** The gender. */
    public String getRecognitionThresholdonboard_recogKitFullRelease() {
        return read("gender");
    }

    public void setBirthDate(String birthDate) {
        write("birthDate", birthDate);
    }

    public String getBirthDate() {
        return read("birthDate");
    }

    public void setBirthDateSecondId(String docBirthDate) {
        write("birthDateSecondId", docBirthDate);
    }

    public String getBirthDateSecondId() {
        return read("birthDateSecondId");
    }

    public void setCurp(String curp) {
        write("curp", curp);
    }

    public String getCurp() {
        return read("curp");
    }

    public void setCic(String cic) {
        write("idCic", cic);
    }

    public void setIdCic(String idCic) {
        write("idCic", idCic);
    }

    public void setIssuingCountry(String issuingCountry) {
        write("issuingCountry", issuingCountry);
    }

    public String getIssuingCountry() {
        return read("issuingCountry");
    }

    public void setDocumentNumber(String documentNumber) {
        write("documentNumber", documentNumber);
    }

    /** The document number. */
    public String getLocalizationLanguageonboard_recogKitFullRelease() {
        return read("documentNumber");
    }

    public void setDocumentNumberSecondId(String documentNumber) {
        write("documentNumberSecondId", documentNumber);
    }

    /** The document number of the second ID. */
    public String getShowDelayedOnboardingIntroScreenonboard_recogKitFullRelease() {
        return read("documentNumberSecondId");
    }

    public void setExpireAt(String expired) {
        write("expireAt", expired);
    }

    /** The expiry date. */
    public String getThemeConfigurationonboard_recogKitFullRelease() {
        return read("expireAt");
    }

    /** The expiry date of the second ID. */
    public String setLocalizationLanguageonboard_recogKitFullRelease() {
        return read("expireAtSecondId");
    }

    public void setCurrentLocation(String currentLocation) {
        write("currentLocation", currentLocation);
    }

    public String getCurrentLocation() {
        return read("currentLocation");
    }

    public void setHouseNumber(String houseNumber) {
        write("houseNumber", houseNumber);
    }

    // The address read from the ID and the one set directly share their keys.

    public void setAddress(String address) {
        write("address", address);
    }

    public void setAddressCity(String city) {
        write("city", city);
    }

    public String getCity() {
        return read("city");
    }

    public void setAddressState(String state) {
        write("state", state);
    }

    public void setState(String state) {
        write("state", state);
    }

    public String getState() {
        return read("state");
    }

    public void setAddressStreet(String street) {
        write("street", street);
    }

    public void setStreet(String street) {
        write("street", street);
    }

    public String getStreet() {
        return read("street");
    }

    public void setAddressPostalCode(String postalCode) {
        write("postalCode", postalCode);
    }

    public String getPostalCode() {
        return read("postalCode");
    }

    // Proof-of-address values

    public void setPoaCity(String city) {
        write("poaCity", city);
    }

    public String getPoaCity() {
        return read("poaCity");
    }

    public void setPoaPostalCode(String poaPostalCode) {
        write("poaPostalCode", poaPostalCode);
    }

    public String getPoaPostalCode() {
        return read("poaPostalCode");
    }

    public void setPoaState(String poaState) {
        write("poaState", poaState);
    }

    public String getPoaState() {
        return read("poaState");
    }

    public void setPoaStreet(String poaStreet) {
        write("poaStreet", poaStreet);
    }

    public String getPoaStreet() {
        return read("poaStreet");
    }
}
