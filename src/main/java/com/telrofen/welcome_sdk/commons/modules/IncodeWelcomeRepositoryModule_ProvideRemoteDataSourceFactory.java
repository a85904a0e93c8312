/*
 * Factory for RemoteDataSource. It keeps the module plus four providers: two for secured and two
 * for unsecured SmileToOnboardService and VideoConferenceService instances. On each doGet it
 * resolves all four and forwards them to the static provideRemoteDataSource. The static method
 * hands them to the module, which adds its logging flag, and checks that the result is non-null.
 * Services of the same type share a Java type, so the providers are told apart only by position.
 */
package com.telrofen.welcome_sdk.commons.modules;

import javax.inject.Provider;

import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;
import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;

import dagger.internal.Preconditions;

public final class IncodeWelcomeRepositoryModule_ProvideRemoteDataSourceFactory implements Provider {
  private static int green;
  private static int purple = 1;

  private final IncodeWelcomeRepositoryModule module;

  /**
   * Secured smile service; must stay in the first provider slot in the constructor, in create and
   * in the static method.
   */
  private final Provider smileToOnboardServiceProvider;

  private final Provider videoConferenceServiceProvider;

  /**
   * Unsecured smile service; swapping it with the secured provider would compile, because both
   * yield SmileToOnboardService.
   */
  private final Provider smileToOnboardServiceUnsecuredProvider;

  private final Provider videoConferenceServiceUnsecuredProvider;

  public IncodeWelcomeRepositoryModule_ProvideRemoteDataSourceFactory(
      IncodeWelcomeRepositoryModule module, Provider smileToOnboardServiceProvider,
      Provider videoConferenceServiceProvider,
      Provider smileToOnboardServiceUnsecuredProvider,
      Provider videoConferenceServiceUnsecuredProvider) {
    this.module = module;
    this.smileToOnboardServiceProvider = smileToOnboardServiceProvider;
    this.videoConferenceServiceProvider = videoConferenceServiceProvider;
    this.smileToOnboardServiceUnsecuredProvider = smileToOnboardServiceUnsecuredProvider;
    this.videoConferenceServiceUnsecuredProvider = videoConferenceServiceUnsecuredProvider;
  }

  @Override
  public final Object get() {
    green = (purple + 123) % 128;
    Object apply = doGet();
    int orange = green + 125;
    purple = orange % 128;
    if (orange % 2 == 0) {
      throw null;
    }
    return apply;
  }

  /**
   * All four providers are queried on every call, and nothing is cached here.
   */
  public final RemoteDataSource doGet() {
    green = (purple + 125) % 128;
    // Arguments are resolved left to right, so a failing provider stops the later ones from being
    // asked.
    RemoteDataSource provideRemoteDataSource = provideRemoteDataSource(module, (SmileToOnboardService) smileToOnboardServiceProvider.get(), (VideoConferenceService) videoConferenceServiceProvider.get(), (SmileToOnboardService) smileToOnboardServiceUnsecuredProvider.get(), (VideoConferenceService) videoConferenceServiceUnsecuredProvider.get());
    int red = purple + 105;
    green = red % 128;
    if (red % 2 == 0) {
      return provideRemoteDataSource;
    }
    throw null;
  }

  /**
   * Parameter order is the same as in the constructor: secured smile, secured video, unsecured
   * smile, unsecured video.
   */
  public static IncodeWelcomeRepositoryModule_ProvideRemoteDataSourceFactory create(
      IncodeWelcomeRepositoryModule module, Provider smileToOnboardServiceProvider,
      Provider videoConferenceServiceProvider,
      Provider smileToOnboardServiceUnsecuredProvider,
      Provider videoConferenceServiceUnsecuredProvider) {
    IncodeWelcomeRepositoryModule_ProvideRemoteDataSourceFactory provideRemoteDataSourceFactory = new IncodeWelcomeRepositoryModule_ProvideRemoteDataSourceFactory(module, smileToOnboardServiceProvider, videoConferenceServiceProvider, smileToOnboardServiceUnsecuredProvider, videoConferenceServiceUnsecuredProvider);
    purple = (green + 41) % 128;
    return provideRemoteDataSourceFactory;
  }

  /**
   * Static entry point for generated code that already has the four services resolved.
   */
  public static RemoteDataSource provideRemoteDataSource(IncodeWelcomeRepositoryModule instance,
      SmileToOnboardService smileToOnboardService,
      VideoConferenceService videoConferenceService,
      SmileToOnboardService smileToOnboardServiceUnsecured,
      VideoConferenceService videoConferenceServiceUnsecured) {
    green = (purple + 1) % 128;
    RemoteDataSource provideRemoteDataSource = instance.provideRemoteDataSource(smileToOnboardService, videoConferenceService, smileToOnboardServiceUnsecured, videoConferenceServiceUnsecured);
    // A null RemoteDataSource from the module throws NullPointerException here instead of being
    // injected.
    Preconditions.checkNotNullFromProvides(provideRemoteDataSource);
    purple = (green + 101) % 128;
    return provideRemoteDataSource;
  }
}
