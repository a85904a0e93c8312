package com.telrofen.welcome_sdk.data;

import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.local.FaceInfo;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.UploadProgressRequestBody;
import com.telrofen.welcome_sdk.data.remote.beans.OtpCommunicationChannel;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGeolocation;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.modules.Modules;

import lambdas.IndexedFunction;

import java.io.File;
import java.util.List;

/**
 * Application-scoped repository that sits in front of the local and remote data sources. Setters
 * store values in the local source or in fields here, and network calls go to the remote source.
 * When isResumeRequired() is true, the onboarding is resumed first and the request is chained
 * after it.
 */
@ApplicationScope
public class IncodeWelcomeRepository {

    // Counters that drive the branch checks spread over the methods.
    private static int primaryCounter;
    private static int secondaryCounter;
    private boolean enoughRamAvailable;
    /**
     * Used to know in any time which screen the user is
     */
    private ScreenName currentScreenName;
    /**
     * Allows to set Dynamic Localization
     */
    private boolean dynamicLocalisationAvailable;
    /**
     * Used to know which module is being executed.
     */
    private Modules currentModule;
    /**
     * Allows to set Dynamic Styles
     */
    private boolean dynamicStylingAvailable;
    /**
     * All three final fields are set once at construction and never reassigned here.
     */
    private final boolean cameraFacing;
    private final LocalDataSource localDataSource;
    private final RemoteDataSource remoteDataSource;

    /**
     * The request only runs on a live session. If a resume is needed, resumeOnboarding() completes
     * first and StartInfoMapper carries every argument into the chained call.
     */
    public Ob.m<ResponseGeolocation> sendGeolocation(double latitude,
                                                     double longitude,
                                                     String token,
                                                     String locationId,
                                                     String country,
                                                     String city,
                                                     String postalCode,
                                                     String subLocality,
                                                     String administrativeArea,
                                                     String name,
                                                     String subAdministrativeArea) {
        // getToken() supplies the session token. The token parameter is a separate value and is
        // forwarded unchanged after the coordinates.
        if (!isResumeRequired()) {
            Ob.m<ResponseGeolocation> result = remoteDataSource.sendGeolocation(getToken(), latitude, longitude, token, locationId, country, city, postalCode, subLocality, administrativeArea, name, subAdministrativeArea);
            secondaryCounter = (primaryCounter + 85) % 128;
            return result;
        }
        primaryCounter = (secondaryCounter + 55) % 128;
        // flatMap makes the geolocation call wait for the resumed session, so it never runs
        // against a stale token.
        return resumeOnboarding()
                .flatMap(new StartInfoMapper(this, latitude, longitude, token, locationId, country, city, postalCode, subLocality, administrativeArea, name, subAdministrativeArea));
    }

    /**
     * Sends an OTP over the given channel. If a resume is needed, IndexedFunction with index 5
     * binds this repository and the channel so the OTP request runs after the onboarding resumes.
     */
    public Ob.m<ResponseSuccess> sendOtp(OtpCommunicationChannel communicationChannel) {
        int step = primaryCounter + 119;
        secondaryCounter = step % 128;
        if (step % 2 == 0) {
            boolean resumeRequired = isResumeRequired();
            int trap = 53 / 0;
            if (!resumeRequired) {
                return remoteDataSource.sendOtp(getToken(), communicationChannel);
            }
        } else if (!isResumeRequired()) {
            return remoteDataSource.sendOtp(getToken(), communicationChannel);
        }
        int nextStep = primaryCounter + 85;
        secondaryCounter = nextStep % 128;
        if (nextStep % 2 == 0) {
            resumeOnboarding().flatMap(new IndexedFunction(5, this, communicationChannel));
            throw null;
        }
        return resumeOnboarding().flatMap(new IndexedFunction(5, this, communicationChannel));
    }

    /**
     * Uploads the signature file and reports upload progress to the listener. On resume,
     * StartActionMapper with mode 1 carries the file and listener into the call that runs after
     * the resume.
     */
    public Ob.m<ResponseSuccess> sendSignature(File filePath, UploadProgressRequestBody.UploadProgressListener listener) {
        primaryCounter = (secondaryCounter + 125) % 128;
        if (isResumeRequired()) {
            secondaryCounter = (primaryCounter + 111) % 128;
            Ob.m result = resumeOnboarding().flatMap(new StartActionMapper(this, filePath, listener, 1));
            int step = primaryCounter + 91;
            secondaryCounter = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            return result;
        }
        // Indirect call through the remote data source's dispatcher.
        Object[] args = new Object[4];
        // Slot 0 holds the receiver. Its identity hash is passed alongside, so the dispatcher gets
        // the same object that is stored in args[0]. The other slots hold the token, the file and
        // the listener, in that order.
        RemoteDataSource target = (RemoteDataSource) (args[0] = remoteDataSource);
        args[1] = getToken();
        args[2] = filePath;
        args[3] = listener;
        // The two integer keys select the upload operation inside the dispatcher. Their order and
        // values have to stay matched to RemoteDataSource.dispatch.
        return (Ob.m) RemoteDataSource.dispatch(args, 1471239614, -1471239606, System.identityHashCode(target));
    }

    /**
     * Reports an unsafe environment for the current session. If a resume is needed,
     * RepositoryDispatchMapper with index 7 reruns this request after resumeOnboarding()
     * completes.
     */
    public Ob.m<ResponseSuccess> sendUnsafeEnvironment() {
        int step = primaryCounter + 57;
        secondaryCounter = step % 128;
        if (step % 2 == 0) {
            isResumeRequired();
            throw null;
        }
        if (isResumeRequired()) {
            return resumeOnboarding().flatMap(new RepositoryDispatchMapper(this, 7));
        }
        Ob.m<ResponseSuccess> result = remoteDataSource.sendUnsafeEnvironment(getToken());
        int nextStep = primaryCounter + 97;
        secondaryCounter = nextStep % 128;
        if (nextStep % 2 == 0) {
            int trap = 9 / 0;
        }
        return result;
    }

    /**
     * Sends the crop and full-frame scale strings as given, with no parsing or range check here.
     * On resume, StartActionMapper with mode 0 carries both strings into the chained call.
     */
    public Ob.m<ResponseSuccess> sendZoomedFrame(String cropScale, String fullFrameScale) {
        if (isResumeRequired()) {
            Ob.m result = resumeOnboarding().flatMap(new StartActionMapper(this, cropScale, fullFrameScale, 0));
            int step = secondaryCounter + 93;
            primaryCounter = step % 128;
            if (step % 2 != 0) {
                int trap = 68 / 0;
            }
            return result;
        }
        // Same argument layout as the signature upload: the receiver in slot 0, then the token,
        // cropScale and fullFrameScale. A different pair of keys selects this operation.
        Object[] args = new Object[4];
        RemoteDataSource target = (RemoteDataSource) (args[0] = remoteDataSource);
        args[1] = getToken();
        args[2] = cropScale;
        args[3] = fullFrameScale;
        Ob.m result = (Ob.m) RemoteDataSource.dispatch(args, 159504957, -159504955, System.identityHashCode(target));
        int step = primaryCounter + 19;
        secondaryCounter = step % 128;
        if (step % 2 == 0) {
            int trap = 60 / 0;
        }
        return result;
    }

    /**
     * Setters from here on delegate straight to the local data source. They do no validation, so
     * null or empty strings are stored as given.
     */
    public void setAddress(String address) {
        secondaryCounter = (primaryCounter + 67) % 128;
        localDataSource.setAddress(address);
        int step = secondaryCounter + 65;
        primaryCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    public void setBirthDate(String birthDate) {
        int step = primaryCounter + 91;
        secondaryCounter = step % 128;
        if (step % 2 == 0) {
            localDataSource.setBirthDate(birthDate);
            int trap = 59 / 0;
        } else {
            localDataSource.setBirthDate(birthDate);
        }
        primaryCounter = (secondaryCounter + 81) % 128;
    }

    public void setBirthDateSecondId(String docBirthDate) {
        secondaryCounter = (primaryCounter + 43) % 128;
        localDataSource.setBirthDateSecondId(docBirthDate);
        primaryCounter = (secondaryCounter + 71) % 128;
    }

    /**
     * The city is written through LocalDataSource.dispatch. Slot 0 holds the receiver and slot 1
     * holds the value, and the key pair picks the city setter.
     */
    public void setCity(String city) {
        int step = secondaryCounter + 81;
        primaryCounter = step % 128;
        if (step % 2 == 0) {
            Object[] args = new Object[2];
            LocalDataSource target = (LocalDataSource) (args[0] = localDataSource);
            args[1] = city;
            LocalDataSource.dispatch(args, -242016796, 242016822, System.identityHashCode(target));
            int nextStep = secondaryCounter + 125;
            primaryCounter = nextStep % 128;
            if (nextStep % 2 != 0) {
                throw null;
            }
            return;
        }
        Object[] args = new Object[2];
        LocalDataSource target = (LocalDataSource) (args[0] = localDataSource);
        args[1] = city;
        LocalDataSource.dispatch(args, -242016796, 242016822, System.identityHashCode(target));
        throw null;
    }

    public void setCurp(String curp) {
        int step = primaryCounter + 31;
        secondaryCounter = step % 128;
        if (step % 2 == 0) {
            localDataSource.setCurp(curp);
            int trap = 62 / 0;
        } else {
            localDataSource.setCurp(curp);
        }
        primaryCounter = (secondaryCounter + 67) % 128;
    }

    public void setCurrentLocation(String currentLocation) {
        int step = secondaryCounter + 51;
        primaryCounter = step % 128;
        if (step % 2 != 0) {
            localDataSource.setCurrentLocation(currentLocation);
            throw null;
        }
        localDataSource.setCurrentLocation(currentLocation);
    }

    /**
     * The current module is kept only in this field, not in the local data source, so it lasts
     * only as long as this repository instance.
     */
    public void setCurrentModule(Modules module) {
        int counter = primaryCounter;
        int step = counter + 7;
        secondaryCounter = step % 128;
        if (step % 2 == 0) {
            this.currentModule = module;
            throw null;
        }
        this.currentModule = module;
        counter += 17;
        secondaryCounter = counter % 128;
    }

    /**
     * The screen name is kept in memory so that other components can ask at any time which screen
     * is showing.
     */
    public void setCurrentScreenName(ScreenName currentScreenName) {
        int step = primaryCounter = (secondaryCounter + 67) % 128;
        this.currentScreenName = currentScreenName;
        int nextStep = step + 113;
        secondaryCounter = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
    }

    @Deprecated
    public void setCustomerToken(String customerToken) {
        int step = primaryCounter + 35;
        secondaryCounter = step % 128;
        if (step % 2 == 0) {
            localDataSource.setCustomerToken(customerToken);
            int trap = 27 / 0;
        } else {
            localDataSource.setCustomerToken(customerToken);
        }
    }

    /**
     * The customer UUID is stored through the local dispatcher with its own key pair, using the
     * same two-slot layout as setCity.
     */
    public void setCustomerUUID(String customerUUID) {
        primaryCounter = (secondaryCounter + 47) % 128;
        Object[] args = new Object[2];
        LocalDataSource target = (LocalDataSource) (args[0] = localDataSource);
        args[1] = customerUUID;
        LocalDataSource.dispatch(args, -1389740638, 1389740645, System.identityHashCode(target));
        int step = primaryCounter + 109;
        secondaryCounter = step % 128;
        if (step % 2 == 0) {
            int trap = 82 / 0;
        }
    }

    public void setDocumentNumber(String documentNumber) {
        primaryCounter = (secondaryCounter + 3) % 128;
        localDataSource.setDocumentNumber(documentNumber);
        primaryCounter = (secondaryCounter + 57) % 128;
    }

    public void setDocumentNumberSecondId(String documentNumber) {
        int step = secondaryCounter + 19;
        primaryCounter = step % 128;
        if (step % 2 != 0) {
            localDataSource.setDocumentNumberSecondId(documentNumber);
            int trap = 16 / 0;
        } else {
            localDataSource.setDocumentNumberSecondId(documentNumber);
        }
        int nextStep = primaryCounter + 3;
        secondaryCounter = nextStep % 128;
        if (nextStep % 2 == 0) {
            int trap = 30 / 0;
        }
    }

    /**
     * This flag and the styling flag are held only in this instance. They are not written to local
     * storage.
     */
    public void setDynamicLocalisationAvailable(boolean dynamicLocalisationAvailable) {
        int step = secondaryCounter = (primaryCounter + 57) % 128;
        this.dynamicLocalisationAvailable = dynamicLocalisationAvailable;
        primaryCounter = (step + 19) % 128;
    }

    public void setDynamicStylingAvailable(boolean dynamicStylingAvailable) {
        int counter = primaryCounter;
        this.dynamicStylingAvailable = dynamicStylingAvailable;
        int step = counter + 17;
        secondaryCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * This records whether there is enough RAM for streaming. It is held only in memory and not
     * checked against the device here.
     */
    public void setEnoughRAMAvailableForStreaming(boolean enoughRAMAvailableForStreaming) {
        int counter = primaryCounter;
        this.enoughRamAvailable = enoughRAMAvailableForStreaming;
        secondaryCounter = (counter + 119) % 128;
    }

    public void setExpireAt(String expired) {
        primaryCounter = (secondaryCounter + 89) % 128;
        localDataSource.setExpireAt(expired);
        secondaryCounter = (primaryCounter + 45) % 128;
    }

    /**
     * The expiration date of the second ID is stored through the local dispatcher, with the
     * receiver in slot 0 and the value in slot 1.
     */
    public void setExpireAtSecondId(String expirationDate) {
        int step = primaryCounter + 65;
        secondaryCounter = step % 128;
        if (step % 2 != 0) {
            Object[] args = new Object[2];
            LocalDataSource target = (LocalDataSource) (args[0] = localDataSource);
            args[1] = expirationDate;
            LocalDataSource.dispatch(args, 756407424, -756407422, System.identityHashCode(target));
            primaryCounter = (secondaryCounter + 113) % 128;
            return;
        }
        Object[] args = new Object[2];
        LocalDataSource target = (LocalDataSource) (args[0] = localDataSource);
        args[1] = expirationDate;
        LocalDataSource.dispatch(args, 756407424, -756407422, System.identityHashCode(target));
        throw null;
    }

    public void setExternalCustomerId(String externalCustomerId) {
        secondaryCounter = (primaryCounter + 83) % 128;
        localDataSource.setExternalCustomerId(externalCustomerId);
        primaryCounter = (secondaryCounter + 23) % 128;
    }

    public void setExternalId(String externalId) {
        secondaryCounter = (primaryCounter + 13) % 128;
        localDataSource.setExternalId(externalId);
        secondaryCounter = (primaryCounter + 65) % 128;
    }

    /**
     * The list reference is passed as is; this method makes no copy and no empty-list check.
     */
    public void setFaces(List<FaceInfo> faceInfoList) {
        primaryCounter = (secondaryCounter + 51) % 128;
        localDataSource.setFaces(faceInfoList);
        int step = secondaryCounter + 3;
        primaryCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    public void setFirstName(String firstName) {
        int step = primaryCounter + 111;
        secondaryCounter = step % 128;
        if (step % 2 == 0) {
            localDataSource.setFirstName(firstName);
            throw null;
        }
        localDataSource.setFirstName(firstName);
        int nextStep = primaryCounter + 71;
        secondaryCounter = nextStep % 128;
        if (nextStep % 2 == 0) {
            int trap = 95 / 0;
        }
    }

    public void setFullName(String name) {
        secondaryCounter = (primaryCounter + 47) % 128;
        localDataSource.setFullName(name);
        int step = secondaryCounter + 59;
        primaryCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    public void setFullNameSecondId(String fullName) {
        secondaryCounter = (primaryCounter + 81) % 128;
        localDataSource.setFullNameSecondId(fullName);
        int step = primaryCounter + 35;
        secondaryCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    public void setGender(String gender) {
        secondaryCounter = (primaryCounter + 89) % 128;
        localDataSource.setGender(gender);
        secondaryCounter = (primaryCounter + 99) % 128;
    }

    /**
     * The MRZ given name is stored through the local dispatcher. Its key pair differs from the
     * other dispatched setters, and it must stay in step with LocalDataSource.dispatch.
     */
    public void setGivenNameMrz(String givenNameMrz) {
        int step = secondaryCounter + 61;
        primaryCounter = step % 128;
        if (step % 2 == 0) {
            Object[] args = new Object[2];
            LocalDataSource target = (LocalDataSource) (args[0] = localDataSource);
            args[1] = givenNameMrz;
            LocalDataSource.dispatch(args, -393378258, 393378263, System.identityHashCode(target));
            return;
        }
        Object[] args = new Object[2];
        LocalDataSource target = (LocalDataSource) (args[0] = localDataSource);
        args[1] = givenNameMrz;
        LocalDataSource.dispatch(args, -393378258, 393378263, System.identityHashCode(target));
        throw null;
    }

    public void setHouseNumber(String houseNumber) {
        int step = primaryCounter + 121;
        secondaryCounter = step % 128;
        if (step % 2 == 0) {
            localDataSource.setHouseNumber(houseNumber);
            int trap = 52 / 0;
        } else {
            localDataSource.setHouseNumber(houseNumber);
        }
        int nextStep = secondaryCounter + 89;
        primaryCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
    }

    public void setIdCic(String idCic) {
        int step = secondaryCounter + 117;
        primaryCounter = step % 128;
        if (step % 2 != 0) {
            localDataSource.setIdCic(idCic);
            throw null;
        }
        localDataSource.setIdCic(idCic);
        int nextStep = secondaryCounter + 83;
        primaryCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
    }

    public void setInterviewCode(String interviewCode) {
        secondaryCounter = (primaryCounter + 39) % 128;
        localDataSource.setInterviewCode(interviewCode);
        int step = secondaryCounter + 105;
        primaryCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    public void setInterviewId(String interviewId) {
        secondaryCounter = (primaryCounter + 33) % 128;
        localDataSource.setInterviewId(interviewId);
        secondaryCounter = (primaryCounter + 63) % 128;
    }

    public void setInterviewSessionId(String interviewSessionId) {
        secondaryCounter = (primaryCounter + 119) % 128;
        localDataSource.setInterviewSessionId(interviewSessionId);
        int step = secondaryCounter + 69;
        primaryCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    public void setInterviewToken(String interviewToken) {
        secondaryCounter = (primaryCounter + 121) % 128;
        localDataSource.setInterviewToken(interviewToken);
        int step = primaryCounter + 43;
        secondaryCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * The issuing country is stored through the local dispatcher with its own key pair, using the
     * same two-slot argument layout.
     */
    public void setIssuingCountry(String issuingCountry) {
        secondaryCounter = (primaryCounter + 125) % 128;
        Object[] args = new Object[2];
        LocalDataSource target = (LocalDataSource) (args[0] = localDataSource);
        args[1] = issuingCountry;
        LocalDataSource.dispatch(args, -415864259, 415864276, System.identityHashCode(target));
        int step = secondaryCounter + 109;
        primaryCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    public void setLastName(String lastName) {
        int step = secondaryCounter + 37;
        primaryCounter = step % 128;
        if (step % 2 != 0) {
            localDataSource.setLastName(lastName);
            int trap = 22 / 0;
        } else {
            localDataSource.setLastName(lastName);
        }
        int nextStep = secondaryCounter + 119;
        primaryCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
    }

    public void setLastNameMrz(String lastNameMrz) {
        int step = primaryCounter + 111;
        secondaryCounter = step % 128;
        if (step % 2 == 0) {
            localDataSource.setLastNameMrz(lastNameMrz);
            throw null;
        }
        localDataSource.setLastNameMrz(lastNameMrz);
        primaryCounter = (secondaryCounter + 3) % 128;
    }

}
