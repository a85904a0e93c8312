/*
 * Fills SelfieActivity's injected fields from two providers. The video streaming manager is set
 * through the CameraActivity injector and the selfie presenter is set directly.
 */
package com.telrofen.welcome_sdk.ui.camera.selfie;

import dagger.MembersInjector;

import com.telrofen.welcome_sdk.ui.camera.CameraActivity_MembersInjector;
import com.telrofen.welcome_sdk.ui.camera.videostreaming.VideoStreamingManager;

import javax.inject.Provider;

public final class SelfieActivity_MembersInjector implements MembersInjector<SelfieActivity> {
  private final Provider<VideoStreamingManager> videoStreamingManagerProvider;

  private final Provider<SelfiePresenter> mSelfiePresenterProvider;

  public SelfieActivity_MembersInjector(
      Provider<VideoStreamingManager> videoStreamingManagerProvider,
      Provider<SelfiePresenter> mSelfiePresenterProvider) {
    this.videoStreamingManagerProvider = videoStreamingManagerProvider;
    this.mSelfiePresenterProvider = mSelfiePresenterProvider;
  }

  public static MembersInjector<SelfieActivity> create(
      Provider<VideoStreamingManager> videoStreamingManagerProvider,
      Provider<SelfiePresenter> mSelfiePresenterProvider) {
    return new SelfieActivity_MembersInjector(videoStreamingManagerProvider, mSelfiePresenterProvider);
  }

  @Override
  public void injectMembers(SelfieActivity instance) {
    // Each injectMembers call pulls values from both providers again, so whether activities share
    // these objects depends on the providers.
    CameraActivity_MembersInjector.injectVideoStreamingManager(instance, videoStreamingManagerProvider.get());
    injectMSelfiePresenter(instance, mSelfiePresenterProvider.get());
  }

  /**
   * Static setter used here and by the selfie component's injectActivity. It assigns the field
   * directly with no null check, so a null presenter is stored as is.
   */
  public static void injectMSelfiePresenter(SelfieActivity instance,
      SelfiePresenter mSelfiePresenter) {
    instance.mSelfiePresenter = mSelfiePresenter;
  }
}
