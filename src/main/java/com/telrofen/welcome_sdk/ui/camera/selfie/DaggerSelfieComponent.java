/*
 * Assembles a SelfieComponent that injects SelfieActivity. The Builder collects the repository
 * component and the presenter module, and build() requires both. inject() then sets the activity's
 * video streaming manager and a newly built SelfiePresenter. The presenter gets the repository,
 * face detector and RecogManager from the repository component, and its view from the presenter
 * module.
 */
package com.telrofen.welcome_sdk.ui.camera.selfie;

import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.ui.camera.CameraActivity_MembersInjector;
import com.telrofen.welcome_sdk.ui.camera.videostreaming.VideoStreamingManager;

import java.util.Objects;

import dagger.internal.Preconditions;

public final class DaggerSelfieComponent {
  private DaggerSelfieComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private IncodeWelcomeRepositoryComponent component;

    private SelfiePresenterModule presenterModule;

    public Builder incodeWelcomeRepositoryComponent(
        IncodeWelcomeRepositoryComponent incodeRepositoryComponent) {
      // Rejects null at once, so a null argument fails here rather than later at build().
      Objects.requireNonNull(incodeRepositoryComponent);
      this.component = incodeRepositoryComponent;
      return this;
    }

    public Builder selfiePresenterModule(SelfiePresenterModule selfiePresenterModule) {
      Objects.requireNonNull(selfiePresenterModule);
      this.presenterModule = selfiePresenterModule;
      return this;
    }

    public SelfieComponent build() {
      // Throws an IllegalStateException if either setter was never called; both dependencies are
      // required and there are no defaults.
      Preconditions.checkBuilderRequirement(presenterModule, SelfiePresenterModule.class);
      Preconditions.checkBuilderRequirement(component, IncodeWelcomeRepositoryComponent.class);
      return new SelfieComponentImpl(presenterModule, component);
    }
  }

  public static final class SelfieComponentImpl implements SelfieComponent {
    private final SelfieComponentImpl self = this;

    private final IncodeWelcomeRepositoryComponent component;

    private final SelfiePresenterModule presenterModule;

    public SelfieComponentImpl(SelfiePresenterModule presenterModuleParam,
        IncodeWelcomeRepositoryComponent incodeComponentParam) {

      this.component = incodeComponentParam;
      this.presenterModule = presenterModuleParam;
    }

    /**
     * Every dependency taken from the component is null-checked and throws if it is missing. A
     * fresh presenter is built on each call, so each injected activity gets its own.
     */
    private SelfiePresenter createPresenter() {
      IncodeWelcomeRepository incodeRepository = component.getIncodeRepository();
      Preconditions.checkNotNullFromComponent(incodeRepository);
      IncodeSelfieFaceDetector faceDetector = component.getFaceDetector();
      Preconditions.checkNotNullFromComponent(faceDetector);
      RecogManager recogManager = component.getRecogManager();
      Preconditions.checkNotNullFromComponent(recogManager);
      return new SelfiePresenter(incodeRepository, faceDetector, recogManager, SelfiePresenterModule_ProvideSelfieViewFactory.provideSelfieView(presenterModule));
    }

    /**
     * Sets the inherited video streaming manager field first, then the presenter. Both come
     * straight from the component rather than from providers.
     */
    private SelfieActivity injectActivity(SelfieActivity instance) {
      VideoStreamingManager videoStreamingManager = component.videoStreamingManager();
      Preconditions.checkNotNullFromComponent(videoStreamingManager);
      CameraActivity_MembersInjector.injectVideoStreamingManager(instance, videoStreamingManager);
      SelfieActivity_MembersInjector.injectMSelfiePresenter(instance, createPresenter());
      return instance;
    }

    @Override
    public void inject(SelfieActivity activity) {
      injectActivity(activity);
    }
  }
}
