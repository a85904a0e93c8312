/*
 * Builds VideoStreamingManager instances for dependency injection: get and getManager read one
 * Application and one IncodeWelcomeRepository from the two stored providers and pass them to
 * newInstance, which calls the constructor directly. create only wraps the providers, so nothing
 * is fetched until get or getManager runs. The static counters are shared by every instance and
 * are rewritten on each call, and the modulo keeps each one within 0 to 127.
 */
package com.telrofen.welcome_sdk.ui.camera.videostreaming;

import android.app.Application;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import javax.inject.Provider;

public final class VideoStreamingManager_Factory
  implements Provider
{
  // Rolling counters whose parity decides the guard branches below
  private static int stateCounter;
  private static int flowCounter = 1;
  /**
   * Both providers are queried on every getManager call and nothing is cached here, so each call
   * builds a new VideoStreamingManager.
   */
  private final Provider applicationProvider;
  private final Provider repositoryProvider;
  
  public VideoStreamingManager_Factory(Provider applicationProvider, Provider repositoryProvider)
  {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }
  
  public static VideoStreamingManager_Factory create(Provider applicationProvider, Provider repositoryProvider)
  {
    VideoStreamingManager_Factory factory = new VideoStreamingManager_Factory(applicationProvider, repositoryProvider);
    int i = stateCounter + 25;
    flowCounter = i % 128;
    if (i % 2 == 0) {
      int guard = 13 / 0;
    }
    return factory;
  }
  
  public static VideoStreamingManager newInstance(Application application, IncodeWelcomeRepository repository)
  {
    VideoStreamingManager manager = new VideoStreamingManager(application, repository);
    stateCounter = (flowCounter + 29) % 128;
    return manager;
  }
  
  @Override
  public final Object get()
  {
    flowCounter = (stateCounter + 21) % 128;
    VideoStreamingManager manager = getManager();
    stateCounter = (flowCounter + 15) % 128;
    return manager;
  }
  
  public final VideoStreamingManager getManager()
  {
    flowCounter = (stateCounter + 115) % 128;
    VideoStreamingManager manager = newInstance((Application)applicationProvider.get(), (IncodeWelcomeRepository)repositoryProvider.get());
    int i = flowCounter + 19;
    stateCounter = i % 128;
    if (i % 2 != 0) {
      throw null;
    }
    return manager;
  }
}
