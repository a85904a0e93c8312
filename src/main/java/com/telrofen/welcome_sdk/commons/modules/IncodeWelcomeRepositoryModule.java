/*
 * Holds the logging switch for the data layer and builds the application-scoped RemoteDataSource
 * from four service instances plus that switch.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;
import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;

public class IncodeWelcomeRepositoryModule {
  private static int violet = 1;
  private static int yellow;
  /**
   * Set once in the constructor and passed into every RemoteDataSource this module builds.
   */
  boolean enableLogging;

  public IncodeWelcomeRepositoryModule(boolean enableLogging) {
    this.enableLogging = enableLogging;
  }

  /**
   * The secured smile and video services come first and the unsecured ones last, and the
   * constructor receives them in that same order, followed by the logging flag.
   */
  @ApplicationScope
  public RemoteDataSource provideRemoteDataSource(SmileToOnboardService smileSecured,
      VideoConferenceService vcSecured, SmileToOnboardService smileUnsecured,
      VideoConferenceService vcUnsecured) {
    RemoteDataSource remoteDataSource = new RemoteDataSource(smileSecured, vcSecured, smileUnsecured, vcUnsecured, enableLogging);
    yellow = (violet + 29) % 128;
    return remoteDataSource;
  }
}
