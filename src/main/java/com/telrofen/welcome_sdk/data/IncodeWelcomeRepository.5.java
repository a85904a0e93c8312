package com.telrofen.welcome_sdk.data;

import Ob.B_2;
import Ob.x_2;

import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.beans.OtpCommunicationChannel;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddCurp;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddCurpV2;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddNOM151Archive;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddToQueue;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseApproveCustomer;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAttachFlow;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseCreateSession;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDecryptedData;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.results.IdProcessResult;
import com.telrofen.welcome_sdk.results.NfcScanResult;
import com.telrofen.welcome_sdk.ui.global_watchlist.GlobalWatchlistModel;
import com.telrofen.welcome_sdk.ui.id_info.IdInfoModel;

import io.reactivex.ObservableSource;

import java.io.File;
import java.util.List;
import java.util.Map;

import ne.I_2;

@ApplicationScope
public class IncodeWelcomeRepository {
    // Shared counters stepped on every call; their parity selects the branch taken.
    private static int stateCounter;
    private static int accessCounter;
    private int counter;
    private boolean commonConfigLoaded;
    private ScreenName currentScreen;
    private int editOcrViewsCount;
    private boolean stateFlag;
    private final boolean enabledFlag;
    private int nfcScanAttempts;
    private final LocalDataSource localDataSource;
    private final RemoteDataSource remoteDataSource;

    public static B_2 accessStringRequest(IncodeWelcomeRepository repository, String value,
            ResponseOnboardingStart start) {
        return repository.stringRequest(value, start);
    }

    public static ObservableSource accessErrorSource(Throwable error) {
        return errorSource(error);
    }

    public static B_2 accessVoiceConsentFaceRequest(IncodeWelcomeRepository repository, String interviewMode,
            float positiveConfidence, float negativeConfidence, ResponseOnboardingStart start) {
        return repository.voiceConsentFaceRequest(interviewMode, positiveConfidence, negativeConfidence, start);
    }

    public static void accessHandleError(Throwable error) {
        handleError(error);
    }

    public static ObservableSource accessStringSource(IncodeWelcomeRepository repository, String value,
            ResponseOnboardingStart start) {
        return repository.stringSource(value, start);
    }

    public static B_2 accessStringsRequest(IncodeWelcomeRepository repository, String first, String second,
            String third, ResponseOnboardingStart start) {
        return repository.stringsRequest(first, second, third, start);
    }

    public static ObservableSource accessImageTypesSource(IncodeWelcomeRepository repository, ImageType[] types,
            ResponseOnboardingStart start) {
        return repository.imageTypesSource(types, start);
    }

    public static ObservableSource accessIdProcessResultSource(IncodeWelcomeRepository repository,
            IdProcessResult result, ResponseOnboardingStart start) {
        return repository.idProcessResultSource(result, start);
    }

    public static void accessApplyOnboardingStart(IncodeWelcomeRepository repository,
            ResponseOnboardingStart start) {
        repository.applyOnboardingStart(start);
    }

    public Ob.m<ResponseSuccess> addConsent(
            final boolean substituteIdType,
            String idType
    ) {
        // Both counters stay in 0..127 because every update takes the sum modulo 128. Here an even
        // step (stateCounter + 39) never reaches the remote call: it checks for a resume and then
        // throws a NullPointerException.
        int step = stateCounter + 39;
        accessCounter = step % 128;
        if (step % 2 == 0) {
            needsOnboardingResume();
            throw null;
        }
        // When onboarding must be resumed, the consent request is chained after the resumed start
        // instead of being sent straight away with the current token.
        if (needsOnboardingResume()) {
            Ob.m resumed = resumeOnboarding().flatMap(
                    new StartFlagMapper(this, substituteIdType, idType));
            int nextStep = accessCounter + 41;
            stateCounter = nextStep % 128;
            // An odd nextStep divides by zero, so the resumed chain is returned only when
            // accessCounter + 41 is even.
            if (nextStep % 2 != 0) {
                int trap = 61 / 0;
            }
            return resumed;
        }
        // This direct call runs only when no resume is needed, using whatever token getToken
        // returns now.
        return remoteDataSource.addConsent(getToken(), substituteIdType, idType);
    }

    public Ob.m<ResponseAddCurp> addCurp(String curp) {
        // The counter updates around this call have no branch, so addCurp always returns the data
        // source result.
        stateCounter = (accessCounter + 123) % 128;
        Ob.m<ResponseAddCurp> add = remoteDataSource.addCurp(getToken(), curp);
        stateCounter = (accessCounter + 109) % 128;
        return add;
    }

    public Ob.m<ResponseAddCurpV2> addCurpV2(String first, String second, String third, String fourth, String fifth, String sixth) {
        int step = stateCounter + 89;
        accessCounter = step % 128;
        int parity = step % 2;
        RemoteDataSource source = remoteDataSource;
        String token = getToken();
        // On an even step the request is still built, and then a NullPointerException is thrown
        // and the request is dropped.
        if (parity == 0) {
            source.addCurpV2(token, first, second, third, fourth, fifth, sixth);
            throw null;
        }
        Ob.m<ResponseAddCurpV2> add = source.addCurpV2(token, first, second, third, fourth, fifth, sixth);
        int nextStep = accessCounter + 17;
        stateCounter = nextStep % 128;
        // An odd nextStep throws here, so a result is returned only when both parity checks pass.
        if (nextStep % 2 != 0) {
            throw null;
        }
        return add;
    }

    public Ob.m<ResponseAddToQueue> addCustomerToInterviewQueue(String interviewMode) {
        int step = stateCounter + 43;
        accessCounter = step % 128;
        // Only an odd step returns a queue request. An even step builds the same request and then
        // throws, so the caller never gets it.
        if (step % 2 != 0) {
            // Arguments are passed as an array to the data source's indirect dispatcher.
            Object[] args = new Object[3];
            RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
            args[1] = getToken();
            args[2] = interviewMode;
            // The two integer constants and the identity hash of the data source are passed to the
            // dispatcher unchanged. They must stay the same as the ones used in the even-step
            // branch.
            return (Ob.m) RemoteDataSource.invoke(args, 338827009, -338826994, System.identityHashCode(source));
        }
        Object[] args = new Object[3];
        RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
        args[1] = getToken();
        args[2] = interviewMode;
        Ob.m queued = (Ob.m) RemoteDataSource.invoke(args, 338827009, -338826994, System.identityHashCode(source));
        throw null;
    }

    public Ob.m<ResponseSuccess> addDocumentId(String documentId) {
        accessCounter = (stateCounter + 75) % 128;
        // This method has no parity guard on entry, so the direct path is always reached when no
        // resume is needed.
        if (!needsOnboardingResume()) {
            return remoteDataSource.addDocumentId(getToken(), documentId);
        }
        // The mapper index tells StartDispatchMapper which request to send once the onboarding
        // start has been resumed. It is 8 here, and other methods use other values.
        Ob.m resumed = resumeOnboarding().flatMap(
                new StartDispatchMapper(this, documentId, 8));
        stateCounter = (accessCounter + 117) % 128;
        return resumed;
    }

    public Ob.m<ResponseSuccess> addEmail(String email, boolean isShowExitConfirmation) {
        int step = accessCounter + 95;
        stateCounter = step % 128;
        // With an odd step, needsOnboardingResume is called and then the division by zero throws,
        // so the remote call below it is never reached on this path.
        if (step % 2 != 0) {
            boolean resume = needsOnboardingResume();
            int trap = 66 / 0;
            if (!resume) {
                return remoteDataSource.addEmail(getToken(), email, isShowExitConfirmation);
            }
        } else if (!needsOnboardingResume()) {
            return remoteDataSource.addEmail(getToken(), email, isShowExitConfirmation);
        }
        Ob.m resumed = resumeOnboarding().flatMap(new StartFlagMapper(this, email,
                isShowExitConfirmation));
        // This update runs only on the resume path, after the mapper has been built.
        stateCounter = (accessCounter + 3) % 128;
        return resumed;
    }

    public Ob.m<ResponseAddFace> addFaceVideoSelfie(
            final String interviewMode,
            final Map<String, Float> faceExpressions,
            final boolean shouldProcessFace
    ) {
        int step = stateCounter + 69;
        accessCounter = step % 128;
        // Both branches build the same requestWithIds chain, but only an odd step returns it; an
        // even step throws.
        if (step % 2 == 0) {
            // The two ids that requestWithIds passes in are cast to String before they are
            // forwarded along with the expression map and the process flag.
            requestWithIds(interviewMode, (first, second) -> faceVideoSelfieRequest(this,
                    faceExpressions, shouldProcessFace, (String) first, (String) second));
            throw null;
        }
        return requestWithIds(interviewMode, (first, second) -> faceVideoSelfieRequest(this,
                faceExpressions, shouldProcessFace, (String) first, (String) second));
    }

    public x_2<I_2> addGlobalWatchlistData(GlobalWatchlistModel globalWatchlistData) {
        accessCounter = (stateCounter + 101) % 128;
        x_2<I_2> values = remoteDataSource.addGlobalWatchlistData(getToken(), globalWatchlistData);
        int step = accessCounter + 21;
        stateCounter = step % 128;
        // An odd step divides by zero, so the watchlist result is returned only when accessCounter
        // + 21 is even.
        if (step % 2 != 0) {
            int trap = 47 / 0;
        }
        return values;
    }

    public Ob.m<ResponseAddNOM151Archive> addNOM151Archive() {
        int step = accessCounter + 31;
        stateCounter = step % 128;
        Ob.m<ResponseAddNOM151Archive> archive;
        // An odd step throws after checking for a resume, so neither the direct path nor the
        // resumed path below is reached.
        if (step % 2 != 0) {
            boolean resume = needsOnboardingResume();
            int trap = 48 / 0;
            if (!resume) {
                archive = remoteDataSource.addNOM151Archive(getToken());
                stateCounter = (accessCounter + 109) % 128;
                return archive;
            }
        } else if (!needsOnboardingResume()) {
            archive = remoteDataSource.addNOM151Archive(getToken());
            stateCounter = (accessCounter + 109) % 128;
            return archive;
        }
        // The resumed path builds no request here; RepositoryDispatchMapper with index 1 picks the
        // archive request after the start resolves.
        return resumeOnboarding().flatMap(
                new RepositoryDispatchMapper(this, 1));
    }

    public Ob.m<ResponseSuccess> addName(String name) {
        stateCounter = (accessCounter + 71) % 128;
        if (needsOnboardingResume()) {
            // The counter is advanced only on the resume branch. The direct path leaves
            // accessCounter as it was.
            accessCounter = (stateCounter + 85) % 128;
            return resumeOnboarding().flatMap(
                    new StartDispatchMapper(this, name, 9));
        }
        return remoteDataSource.addName(getToken(), name);
    }

    public Ob.m<ResponseSuccess> addNfcData(boolean approveIneData, NfcScanResult nfcScanResult) {
        stateCounter = (accessCounter + 109) % 128;
        Ob.m<ResponseSuccess> values = remoteDataSource.addNfcData(getToken(),
                approveIneData, nfcScanResult);
        int step = stateCounter + 9;
        accessCounter = step % 128;
        // The add request is built before the parity check, so an even step throws after the
        // request has already been created.
        if (step % 2 == 0) {
            throw null;
        }
        return values;
    }

    public Ob.m<ResponseSuccess> addOcrData(IdInfoModel idInfoModel, boolean needsCurp) {
        stateCounter = (accessCounter + 7) % 128;
        // OCR data always goes through resumeOnboardingWith, whatever the resume state, and the
        // mapper receives needsCurp together with index 2.
        Ob.m resumeOnboardingWith = resumeOnboardingWith(
                new StartMatchMapper(this, idInfoModel, needsCurp, 2));
        int step = accessCounter + 85;
        stateCounter = step % 128;
        // An odd step divides by zero after the chain is built, so it is returned only on an even
        // step.
        if (step % 2 != 0) {
            int trap = 61 / 0;
        }
        return resumeOnboardingWith;
    }

    public Ob.m<ResponseSuccess> addPhone(String phoneNumber, boolean primaryFlag, boolean secondaryFlag) {
        int step = stateCounter + 23;
        accessCounter = step % 128;
        // An even step throws before either path is chosen, even though needsOnboardingResume has
        // already run.
        if (step % 2 == 0) {
            needsOnboardingResume();
            throw null;
        }
        if (needsOnboardingResume()) {
            return resumeOnboarding().flatMap(
                    new StartSelfieMapper(this, phoneNumber, primaryFlag, secondaryFlag));
        }
        Ob.m<ResponseSuccess> added = remoteDataSource.addPhone(getToken(), phoneNumber, primaryFlag, secondaryFlag);
        stateCounter = (accessCounter + 79) % 128;
        return added;
    }

    public Ob.m<ResponseSuccess> addQrCodeText(String qrCodeText) {
        int step = stateCounter + 101;
        accessCounter = step % 128;
        // Breaking out of this block falls through to the direct QR request. Only the resume
        // branch returns from inside the block.
        direct: {
            if (step % 2 == 0) {
                boolean resume = needsOnboardingResume();
                // An even step divides by zero here, so the break statement below it is never
                // reached on this path.
                int trap = 57 / 0;
                if (!resume) {
                    break direct;
                }
            } else if (!needsOnboardingResume()) {
                break direct;
            }
            return resumeOnboarding().flatMap(
                    new StartDispatchMapper(this, qrCodeText, 4));
        }
        Ob.m<ResponseSuccess> qrCode = remoteDataSource.addQrCodeText(getToken(), qrCodeText);
        int nextStep = stateCounter + 33;
        accessCounter = nextStep % 128;
        // An even nextStep throws after the direct request has been built.
        if (nextStep % 2 == 0) {
            throw null;
        }
        return qrCode;
    }

    public Ob.m<ResponseSuccess> addSpeech(File speechFile) {
        stateCounter = (accessCounter + 79) % 128;
        Ob.m<ResponseSuccess> values = remoteDataSource.addSpeech(getToken(), speechFile);
        int step = stateCounter + 61;
        accessCounter = step % 128;
        // An even step divides by zero after the speech request has been created.
        if (step % 2 == 0) {
            int trap = 72 / 0;
        }
        return values;
    }

    public Ob.m<ResponseSuccess> addUserConsent(String onboardingConfigId, String validationId, boolean isFullyAuthenticated) {
        stateCounter = (accessCounter + 65) % 128;
        // The double negation means this block runs when a resume is needed.
        if (!(!needsOnboardingResume())) {
            int step = accessCounter + 53;
            stateCounter = step % 128;
            Ob.m resumed;
            // The odd branch builds the consent chain and then divides by zero, so only an even
            // step returns it.
            if (step % 2 != 0) {
                resumed = resumeOnboarding().flatMap((ResponseOnboardingStart onboardingStart) ->
                        userConsentRequest(this, onboardingConfigId, validationId, isFullyAuthenticated,
                                onboardingStart));
                int trap = 86 / 0;
            } else {
                resumed = resumeOnboarding().flatMap((ResponseOnboardingStart onboardingStart) ->
                        userConsentRequest(this, onboardingConfigId, validationId, isFullyAuthenticated,
                                onboardingStart));
            }
            return resumed;
        }
        return remoteDataSource.addUserConsent(getToken(), onboardingConfigId,
                validationId, isFullyAuthenticated);
    }

    public x_2<ResponseSuccess> addVoiceConsentFace(
            final String interviewMode,
            final float positiveConfidence,
            final float negativeConfidence) {
        int step = stateCounter + 59;
        accessCounter = step % 128;
        // An even step throws. The odd path returns either a Single flat-mapped from the resumed
        // start or the direct request.
        if (step % 2 == 0) {
            needsOnboardingResume();
            throw null;
        }
        if (needsOnboardingResume()) {
            // singleOrError makes the resumed start a Single, so an empty or multi-item resume
            // becomes an error rather than a value.
            x_2<ResponseOnboardingStart> singleOrError = resumeOnboarding().singleOrError();
            Sb.n_2 selfie = onboardingStart -> accessVoiceConsentFaceRequest(this, interviewMode,
                    positiveConfidence, negativeConfidence, (ResponseOnboardingStart) onboardingStart);
            io.reactivex.internal.operators.single.c_2 flatMap =
                    new io.reactivex.internal.operators.single.c_2(singleOrError, selfie, 0);
            accessCounter = (stateCounter + 95) % 128;
            return flatMap;
        }
        return remoteDataSource.addVoiceConsentFace(getToken(),
                interviewMode, positiveConfidence, negativeConfidence);
    }

    public Ob.m<ResponseApproveCustomer> approve(String interviewMode) {
        accessCounter = (stateCounter + 123) % 128;
        if (needsOnboardingResume()) {
            stateCounter = (accessCounter + 35) % 128;
            return resumeOnboarding().flatMap(
                    new StartDispatchMapper(this, interviewMode, 10));
        }
        // The direct approval is flat-mapped through dispatch index 9 with callback 4, and
        // callback 5 runs for each emitted item.
        return remoteDataSource.approve(getToken(), interviewMode).flatMap(
                new RepositoryDispatchMapper(this, 9),
                new RepositoryCallbacks(this, 4)).doOnNext(
                new RepositoryCallbacks(this, 5));
    }

    public Ob.m<ResponseAttachFlow> attachFlow(List<String> flowIds, boolean flag) {
        int step = stateCounter + 73;
        accessCounter = step % 128;
        // An even step sends nothing useful: the request is built and then discarded by the throw.
        if (step % 2 == 0) {
            remoteDataSource.attachFlow(getToken(), flowIds, flag);
            throw null;
        }
        Ob.m<ResponseAttachFlow> request = remoteDataSource.attachFlow(getToken(), flowIds, flag);
        accessCounter = (stateCounter + 113) % 128;
        return request;
    }

    public Ob.m<ResponseSuccess> bankAccountLogin(String username, String password, String securityCode) {
        accessCounter = (stateCounter + 35) % 128;
        // Arguments are passed as an array to the data source's indirect dispatcher.
        Object[] args = new Object[5];
        RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
        args[1] = getToken();
        args[2] = username;
        args[3] = password;
        args[4] = securityCode;
        // These integer constants and the identity hash of the data source are passed to the
        // dispatcher unchanged.
        Ob.m login = (Ob.m) RemoteDataSource.invoke(args, -244944207, 244944219, System.identityHashCode(source));
        int step = stateCounter + 115;
        accessCounter = step % 128;
        // An even step throws after the login request has already been built.
        if (step % 2 == 0) {
            throw null;
        }
        return login;
    }

    public boolean canRetryNfcScan() {
        int counter = IncodeWelcomeRepository.accessCounter;
        int step = counter + 9;
        stateCounter = step % 128;
        int parity = step % 2;
        int attempts = this.nfcScanAttempts;
        // The attempt limit depends on parity: an odd step allows up to 3 attempts and an even
        // step allows up to 5. For example, with accessCounter at 0 the step is 9, which is odd,
        // so 4 attempts returns false.
        if (parity != 0 ? attempts <= 3 : attempts <= 5) {
            // The first stateCounter write is immediately overwritten. Only (counter + 107) % 128
            // remains when this returns true.
            stateCounter = (counter + 3) % 128;
            counter += 107;
            stateCounter = counter % 128;
            return true;
        }
        return false;
    }

    public void clearEditOcrViewsCount() {
        int step = accessCounter + 69;
        stateCounter = step % 128;
        int parity = step % 2;
        // Parity is computed here but not used, so the count is always reset to zero.
        editOcrViewsCount = 0;
    }

    public void clearIdType() {
        stateCounter = (accessCounter + 91) % 128;
        // Both id categories are cleared, so neither FIRST nor SECOND keeps a stored type.
        persistIdType(null, IdCategory.FIRST);
        persistIdType(null, IdCategory.SECOND);
        accessCounter = (stateCounter + 107) % 128;
    }

    public void clearLocalData() {
        stateCounter = (accessCounter + 23) % 128;
        // Stored data is cleared before the customer token is set to null.
        clearStoredData();
        setCustomerToken(null);
        int step = accessCounter + 5;
        stateCounter = step % 128;
        // An odd step divides by zero after both clears have already happened, so the local data
        // is gone even when this throws.
        if (step % 2 != 0) {
            int trap = 55 / 0;
        }
    }

    public void clearNfcScanAttemptCount() {
        int step = stateCounter + 97;
        accessCounter = step % 128;
        int parity = step % 2;
        // The reset value is 1, not 0. With canRetryNfcScan's limits of 3 or 5, this leaves room
        // for further attempts after a reset.
        nfcScanAttempts = 1;
    }

    public void clearUUID() {
        stateCounter = (accessCounter + 115) % 128;
        setCustomerUUID(null);
        int step = accessCounter + 21;
        stateCounter = step % 128;
        // An odd step throws after the UUID has already been set to null.
        if (step % 2 != 0) {
            int trap = 71 / 0;
        }
    }

    public Ob.m<ResponseSuccess> compareOtp(String otpCode, OtpCommunicationChannel communicationChannel) {
        int step = stateCounter + 109;
        accessCounter = step % 128;
        if (step % 2 == 0) {
            boolean resume = needsOnboardingResume();
            int trap = 75 / 0;
            if (!resume) {
                return remoteDataSource.compareOtp(getToken(), otpCode, communicationChannel);
            }
        } else if (!needsOnboardingResume()) {
            return remoteDataSource.compareOtp(getToken(), otpCode, communicationChannel);
        }
        int nextStep = stateCounter + 47;
        accessCounter = nextStep % 128;
        // On the resume path an even nextStep builds the OTP chain and then throws, so only an odd
        // nextStep returns it.
        if (nextStep % 2 == 0) {
            resumeOnboarding().flatMap(
                    new StartActionMapper(this, otpCode, communicationChannel, 2));
            throw null;
        }
        return resumeOnboarding().flatMap(
                new StartActionMapper(this, otpCode, communicationChannel, 2));
    }

    public x_2<ResponseCreateSession> createOpenTokSession(String interviewMode) {
        accessCounter = (stateCounter + 61) % 128;
        if (!needsOnboardingResume()) {
            x_2<ResponseCreateSession> session = remoteDataSource.createOpenTokSession(getToken(), interviewMode);
            accessCounter = (stateCounter + 119) % 128;
            return session;
        }
        // As in addVoiceConsentFace, a resume is turned into a Single, and StartDispatchMapper
        // index 0 selects the session request.
        x_2<ResponseOnboardingStart> singleOrError = resumeOnboarding().singleOrError();
        StartDispatchMapper dispatch = new StartDispatchMapper(this, interviewMode, 0);
        io.reactivex.internal.operators.single.c_2 flatMap =
                new io.reactivex.internal.operators.single.c_2(singleOrError, dispatch, 0);
        stateCounter = (accessCounter + 21) % 128;
        return flatMap;
    }

    public Ob.m<ResponseDecryptedData> decrypt(String encryptedData) {
        stateCounter = (accessCounter + 5) % 128;
        Ob.m<ResponseDecryptedData> decrypted = remoteDataSource.decrypt(getToken(), encryptedData);
        int step = stateCounter + 17;
        accessCounter = step % 128;
        // An even step throws after the decrypt request has been built.
        if (step % 2 == 0) {
            throw null;
        }
        return decrypted;
    }

    public Ob.m<ResponseSuccess> deleteCustomer(String token) {
        stateCounter = (accessCounter + 93) % 128;
        // The repository token is sent as the first argument, and the token parameter passed in is
        // forwarded as the second.
        Ob.m<ResponseSuccess> deleted = remoteDataSource.deleteCustomer(getToken(), token);
        stateCounter = (accessCounter + 121) % 128;
        return deleted;
    }

}
