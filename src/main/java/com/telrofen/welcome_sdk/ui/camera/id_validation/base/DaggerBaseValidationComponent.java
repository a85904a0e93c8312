package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.ui.camera.CameraActivity_MembersInjector;
import com.telrofen.welcome_sdk.ui.camera.videostreaming.VideoStreamingManager;

import java.util.Objects;

import dagger.internal.Preconditions;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public final class DaggerBaseValidationComponent {
  private DaggerBaseValidationComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private IncodeWelcomeRepositoryComponent component;

    private BaseValidationPresenterModule presenterModule;

    public Builder incodeWelcomeRepositoryComponent(IncodeWelcomeRepositoryComponent incodeRepositoryComponent) {
      Objects.requireNonNull(incodeRepositoryComponent);
      this.component = incodeRepositoryComponent;
      return this;
    }

    public Builder baseValidationPresenterModule(BaseValidationPresenterModule baseValidationPresenterModule) {
      Objects.requireNonNull(baseValidationPresenterModule);
      this.presenterModule = baseValidationPresenterModule;
      return this;
    }

    public BaseValidationComponent build() {
      Preconditions.checkBuilderRequirement(presenterModule, BaseValidationPresenterModule.class);
      Preconditions.checkBuilderRequirement(component, IncodeWelcomeRepositoryComponent.class);
      return new BaseValidationComponentImpl(presenterModule, component);
    }
  }

  public static final class BaseValidationComponentImpl implements BaseValidationComponent {
    private final IncodeWelcomeRepositoryComponent component;

    private final BaseValidationPresenterModule presenterModule;

    public BaseValidationComponentImpl(BaseValidationPresenterModule presenterModuleParam,
        IncodeWelcomeRepositoryComponent incodeComponentParam) {
      this.component = incodeComponentParam;
      this.presenterModule = presenterModuleParam;
    }

    private BaseValidationPresenter createPresenter() {
      IncodeWelcomeRepository incodeRepository = component.getIncodeRepository();
      Preconditions.checkNotNullFromComponent(incodeRepository);
      PublishSubject downloadProgressBus = component.getDownloadProgressBus();
      Preconditions.checkNotNullFromComponent(downloadProgressBus);
      Observable<IdCaptureKitAndroid> idCaptureKitAndroidObservable = component.getIdCaptureKitAndroidObservable();
      Preconditions.checkNotNullFromComponent(idCaptureKitAndroidObservable);
      return BaseValidationPresenter_Factory.newInstance(incodeRepository, downloadProgressBus,
          idCaptureKitAndroidObservable,
          BaseValidationPresenterModule_ProvideBaseValidationViewFactory.provideBaseValidationView(presenterModule));
    }

    @Override
    public void inject(BaseValidationActivity activity) {
      VideoStreamingManager videoStreamingManager = component.videoStreamingManager();
      Preconditions.checkNotNullFromComponent(videoStreamingManager);
      CameraActivity_MembersInjector.injectVideoStreamingManager(activity, videoStreamingManager);
      BaseValidationActivity_MembersInjector.injectMBaseValidationPresenter(activity, createPresenter());
    }

    @Override
    public void inject(VideoStreamingManager videoStreamingManager) {
    }
  }
}
