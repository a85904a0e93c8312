package com.telrofen.welcome_sdk.data;

import G1.b_2;
import Ob.x_2;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;

import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.commons.utils.SecurityUtils;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.beans.Flow;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseConsent;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFetchAllFlows;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFinishOnboarding;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFlowConfiguration;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFlowIndexes;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGenerateInterviewCode;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGenerateSessionRecordingUrl;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGenerateVideoSelfieUrl;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetImages;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseRegions;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.Workflow;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.results.IdProcessResult;
import java.util.List;
import java.util.Map;

import ne.I_2;

/**
 * Coordinates the remote and local data sources. Calls made while an onboarding is in
 * progress are chained after {@code resumeOnboarding()}.
 */
@ApplicationScope
public class IncodeWelcomeRepository {

  // Counters stepped on every call; their parity picks the branch taken.
  private static int branchCounter;
  private static int branchState;

  private boolean commonFlag;
  private ScreenName screenName;
  private Modules modules;
  private final boolean presetFlag;
  private final LocalDataSource localDataSource;
  private final RemoteDataSource remoteDataSource;

  public Ob.m<ResponseSuccess> deleteUser(String flowId) {
    branchState = (branchCounter + 93) % 128;
    Ob.m<ResponseSuccess> deleted = remoteDataSource.deleteUser(getToken(), flowId);
    branchCounter = (branchState + 53) % 128;
    return deleted;
  }

  @Deprecated
  public Ob.m<ResponseFetchAllFlows> fetchAllFlows(String version) {
    branchCounter = (branchState + 29) % 128;
    Object[] args = new Object[2];
    RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
    args[1] = version;
    Ob.m flows = (Ob.m) RemoteDataSource.dispatch(args, -1774192780, 1774192789,
      System.identityHashCode(source));
    branchState = (branchCounter + 109) % 128;
    return flows;
  }

  public Ob.m<ResponseConsent> fetchBiometricConsent(String templateId) {
    int step = branchState + 107;
    branchCounter = step % 128;
    String language;
    Object consentVersion;
    if (step % 2 != 0) {
      int languageKey = 0 % (ViewConfiguration.getEdgeSlop() << 61);
      Object[] languageOut = new Object[1];
      decryptString("", languageKey, languageOut);
      language = ((String) languageOut[0]).intern();
      int versionKey = 23068 << TextUtils.getOffsetAfter("", 0);
      Object[] versionOut = new Object[1];
      decodeString("", versionKey, versionOut);
      consentVersion = versionOut[0];
    } else {
      int languageKey = 1 - (ViewConfiguration.getEdgeSlop() >> 16);
      Object[] languageOut = new Object[1];
      decryptString("", languageKey, languageOut);
      language = ((String) languageOut[0]).intern();
      int versionKey = 17863 - TextUtils.getOffsetAfter("", 0);
      Object[] versionOut = new Object[1];
      decodeString("", versionKey, versionOut);
      consentVersion = versionOut[0];
    }
    Ob.m<ResponseConsent> consent = fetchConsent(templateId, language,
      ((String) consentVersion).intern());
    branchCounter = (branchState + 3) % 128;
    return consent;
  }

  public Ob.m<ResponseConsent> fetchConsent(String consentType,
                                            String language,
                                            String consentVersion) {
    int step = branchCounter + 95;
    branchState = step % 128;
    onboarding: {
      if (step % 2 == 0) {
        boolean inProgress = isOnboardingInProgress();
        int trap = 14 / 0;
        if (inProgress) {
          break onboarding;
        }
      } else if (isOnboardingInProgress()) {
        break onboarding;
      }
      Object[] args = new Object[5];
      RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
      args[1] = getToken();
      args[2] = consentType;
      args[3] = language;
      args[4] = consentVersion;
      return (Ob.m) RemoteDataSource.dispatch(args, -2124504116, 2124504126,
        System.identityHashCode(source));
    }
    int next = branchState + 9;
    branchCounter = next % 128;
    if (next % 2 != 0) {
      resumeOnboarding().flatMap(start -> (Ob.m<ResponseConsent>) RemoteDataSource.dispatch(
        new Object[]{remoteDataSource, getToken(), consentType, language, consentVersion},
        -2124504116, 2124504126, System.identityHashCode(remoteDataSource)));
      throw null;
    }
    return resumeOnboarding().flatMap(start -> (Ob.m<ResponseConsent>) RemoteDataSource.dispatch(
      new Object[]{remoteDataSource, getToken(), consentType, language, consentVersion},
      -2124504116, 2124504126, System.identityHashCode(remoteDataSource)));
  }

  /**
   * Gets all optional features of the project.
   *
   * @return Observable that fetches feature configuration from API
   */
  public Ob.m<Map<String, Boolean>> fetchFeatureConfig() {
    branchCounter = (branchState + 63) % 128;
    RemoteDataSource source = remoteDataSource;
    Ob.m featureConfig = wrapRemoteCall(source::fetchFeatureConfig)
      .map(response -> response.getFeatures());
    int step = branchState + 13;
    branchCounter = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
    return featureConfig;
  }

  @Deprecated
  public Ob.m<Flow> fetchFlow(String flowId, String version) {
    int step = branchCounter + 13;
    branchState = step % 128;
    int parity = step % 2;
    RemoteDataSource source = remoteDataSource;
    if (parity == 0) {
      source.fetchFlow(flowId, version);
      throw null;
    }
    Ob.m<Flow> flow = source.fetchFlow(flowId, version);
    branchState = (branchCounter + 93) % 128;
    return flow;
  }

  public Ob.m<ResponseFlowConfiguration> fetchFlowConfiguration() {
    int step = branchCounter + 31;
    branchState = step % 128;
    if (step % 2 != 0) {
      Object[] args = new Object[2];
      RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
      args[1] = getToken();
      Ob.m configuration = (Ob.m) RemoteDataSource.dispatch(args, -967564087, 967564087,
        System.identityHashCode(source));
      branchCounter = (branchState + 121) % 128;
      return configuration;
    }
    Object[] args = new Object[2];
    RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
    args[1] = getToken();
    Ob.m configuration = (Ob.m) RemoteDataSource.dispatch(args, -967564087, 967564087,
      System.identityHashCode(source));
    throw null;
  }

  public Ob.m<ResponseFlowIndexes> fetchFlowIndexes() {
    branchCounter = (branchState + 55) % 128;
    Ob.m<ResponseFlowIndexes> indexes = remoteDataSource.fetchFlowIndexes(getToken());
    int step = branchCounter + 33;
    branchState = step % 128;
    if (step % 2 == 0) {
      int trap = 55 / 0;
    }
    return indexes;
  }

  public Ob.m<b_2> fetchIdSummary(IdProcessResult idProcessResult) {
    branchCounter = (branchState + 25) % 128;
    if (!isOnboardingInProgress()) {
      return remoteDataSource.fetchIdSummary(getToken())
        .map(summary -> new b_2(summary, idProcessResult));
    }
    Ob.m summary = resumeOnboarding().flatMap(start -> requestIdSummary(idProcessResult));
    int step = branchCounter + 59;
    branchState = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
    return summary;
  }

  public Ob.m<ResponseOCRData> fetchOCRData(String subscriptionType) {
    branchState = (branchCounter + 125) % 128;
    if (hasError()) {
      int messageKey = 1 - Gravity.getAbsoluteGravity(0, 0);
      Object[] messageOut = new Object[1];
      decryptString("",
              messageKey, messageOut);
      String message = ((String) messageOut[0]).intern();
      Ob.m<ResponseOCRData> failure = Ob.m.error(new IllegalStateException(message));
      int next = branchCounter + 71;
      branchState = next % 128;
      if (next % 2 == 0) {
        int trap = 2 / 0;
      }
      return failure;
    }
    return remoteDataSource.fetchOCRData(subscriptionType, false);
  }

  public Ob.m<ResponseRegions> fetchRegions() {
    int step = branchCounter + 31;
    branchState = step % 128;
    int parity = step % 2;
    Ob.m<ResponseRegions> regions = remoteDataSource.fetchRegions();
    if (parity == 0) {
      int trap = 42 / 0;
    }
    return regions;
  }

  public Ob.m<List<Workflow>> fetchWorkflows(String status, int top,
                                             int skip, String createdAt) {
    branchState = (branchCounter + 119) % 128;
    Ob.m workflows = (Ob.m) RemoteDataSource.dispatch(new Object[]{remoteDataSource, status,
      Integer.valueOf(top), Integer.valueOf(skip), createdAt}, -549787330, 549787341, top);
    int step = branchState + 123;
    branchCounter = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
    return workflows;
  }

  public Ob.m<ResponseFinishOnboarding> finishOnboarding() {
    if (isOnboardingInProgress()) {
      branchCounter = (branchState + 121) % 128;
      Ob.m finished = resumeOnboarding().flatMap(
        start -> remoteDataSource.finishOnboarding(getToken()));
      int step = branchCounter + 115;
      branchState = step % 128;
      if (step % 2 == 0) {
        throw null;
      }
      return finished;
    }
    return remoteDataSource.finishOnboarding(getToken());
  }

  /**
   * Resolve interview code from API.
   *
   * @return Observable for Interview Code
   */
  public Ob.m<ResponseGenerateInterviewCode> generateInterviewCode() {
    int step = branchState + 9;
    branchCounter = step % 128;
    Ob.m<ResponseGenerateInterviewCode> interviewCode;
    if (step % 2 != 0) {
      interviewCode = remoteDataSource.generateInterviewCode(getToken());
      int trap = 43 / 0;
    } else {
      interviewCode = remoteDataSource.generateInterviewCode(getToken());
    }
    int next = branchCounter + 45;
    branchState = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return interviewCode;
  }

  public x_2<ResponseGenerateSessionRecordingUrl> generateSessionRecordingUploadUrl(
      String indexKey,
      String captureTag) {
    branchState = (branchCounter + 123) % 128;
    x_2<ResponseGenerateSessionRecordingUrl> uploadUrl =
      remoteDataSource.generateSessionRecordingUploadUrl(indexKey, captureTag);
    branchCounter = (branchState + 51) % 128;
    return uploadUrl;
  }

  public Ob.m<ResponseGenerateVideoSelfieUrl> generateVideoSelfieUrl() {
    int step = branchCounter + 55;
    branchState = step % 128;
    Ob.m<ResponseGenerateVideoSelfieUrl> selfieUrl;
    if (step % 2 == 0) {
      selfieUrl = remoteDataSource.generateVideoSelfieUrl(getToken());
      int trap = 28 / 0;
    } else {
      selfieUrl = remoteDataSource.generateVideoSelfieUrl(getToken());
    }
    int next = branchState + 17;
    branchCounter = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    return selfieUrl;
  }

  public String getAddress() {
    int step = branchCounter + 25;
    branchState = step % 128;
    int parity = step % 2;
    LocalDataSource local = this.localDataSource;
    String address;
    if (parity == 0) {
      address = (String) LocalDataSource.dispatch(new Object[]{local}, -56145029, 56145048,
        System.identityHashCode(local));
      int trap = 5 / 0;
    } else {
      address = (String) LocalDataSource.dispatch(new Object[]{local}, -56145029, 56145048,
        System.identityHashCode(local));
    }
    return address;
  }

  public List<TemplateModel> getAllTemplates() {
    int step = branchCounter + 123;
    branchState = step % 128;
    int parity = step % 2;
    LocalDataSource local = this.localDataSource;
    if (parity == 0) {
      local.getAllTemplates();
      throw null;
    }
    List<TemplateModel> templates = local.getAllTemplates();
    branchCounter = (branchState + 43) % 128;
    return templates;
  }

  public Ob.m<ResponseGetImages> getAndSaveImages(ImageType[] types) {
    branchState = (branchCounter + 103) % 128;
    if (!isOnboardingInProgress()) {
      return getImages(types);
    }
    branchCounter = (branchState + 47) % 128;
    return resumeOnboarding().flatMap(start -> getImages(types));
  }

  public String getBirthDate() {
    int step = branchState + 77;
    branchCounter = step % 128;
    int parity = step % 2;
    LocalDataSource local = this.localDataSource;
    if (parity != 0) {
      local.getBirthDate();
      throw null;
    }
    String birthDate = local.getBirthDate();
    int next = branchState + 85;
    branchCounter = next % 128;
    if (next % 2 != 0) {
      int trap = 53 / 0;
    }
    return birthDate;
  }

  public String getBirthDateSecondId() {
    int step = branchCounter + 67;
    branchState = step % 128;
    int parity = step % 2;
    String birthDate = localDataSource.getBirthDateSecondId();
    if (parity == 0) {
      int trap = 98 / 0;
    }
    return birthDate;
  }

  public Ob.m<I_2> getBlocklistTemplates() {
    branchState = (branchCounter + 31) % 128;
    Ob.m<I_2> templates = remoteDataSource.fetchBlocklistTemplates(SecurityUtils.getBlocklistKey());
    int step = branchCounter + 113;
    branchState = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
    return templates;
  }

  public String getCity() {
    int step = branchCounter + 29;
    branchState = step % 128;
    int parity = step % 2;
    String city = localDataSource.getCity();
    if (parity == 0) {
      int trap = 26 / 0;
    }
    branchState = (branchCounter + 77) % 128;
    return city;
  }

  public String getCroppedSelfiePath() {
    StringBuilder builder = new StringBuilder().append(getImagesDirectory());
    int separatorKey = 1 - View.resolveSizeAndState(0, 0, 0);
    Object[] separatorOut = new Object[1];
    decryptString("", separatorKey, separatorOut);
    StringBuilder withSeparator = builder.append(((String) separatorOut[0]).intern());
    float minVolume = AudioTrack.getMinVolume();
    int nameKey = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1;
    Object[] nameOut = new Object[1];
    decryptString("", nameKey, nameOut);
    String path = withSeparator.append((String) nameOut[0]).toString();
    branchCounter = (branchState + 13) % 128;
    return path;
  }

  public String getCurp() {
    int step = branchState + 111;
    branchCounter = step % 128;
    int parity = step % 2;
    LocalDataSource local = this.localDataSource;
    if (parity != 0) {
      local.getCurp();
      throw null;
    }
    return local.getCurp();
  }

  public String getCurrentLocation() {
    int step = branchState + 57;
    branchCounter = step % 128;
    int parity = step % 2;
    LocalDataSource local = this.localDataSource;
    if (parity != 0) {
      local.getCurrentLocation();
      throw null;
    }
    String location = local.getCurrentLocation();
    branchState = (branchCounter + 45) % 128;
    return location;
  }

  public Modules getCurrentModule() {
    int state = branchState;
    Modules module = this.modules;
    branchCounter = (state + 53) % 128;
    return module;
  }

  public ScreenName getCurrentScreenName() {
    int step = branchState + 81;
    int counter = step % 128;
    branchCounter = counter;
    if (step % 2 != 0) {
      throw null;
    }
    ScreenName current = this.screenName;
    counter += 113;
    branchState = counter % 128;
    return current;
  }

  public x_2<Map<String, Object>> getCustomConfig() {
    branchCounter = (branchState + 9) % 128;
    Object[] args = new Object[2];
    RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
    args[1] = getToken();
    x_2 customConfig = (x_2) RemoteDataSource.dispatch(args, -2073732880, 2073732881,
      System.identityHashCode(source));
    int step = branchCounter + 45;
    branchState = step % 128;
    if (step % 2 == 0) {
      int trap = 79 / 0;
    }
    return customConfig;
  }
}
