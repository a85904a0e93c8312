/*
 * Assembles the welcome SDK's object graph. A builder collects a required repository module and a
 * required base component, fills in default instances of the other four modules, and constructs
 * the component implementation. The implementation's constructor sets up a chain of providers
 * once. Application-level objects (application, shared preferences, database, two Retrofit
 * clients) are pulled from the base component, and every module-built object is wrapped in a
 * memoizing provider, so each is created at most once per component instance, on its first
 * request. Public getters either read those memoized providers or forward straight to the base
 * component with a null check.
 */
package com.telrofen.welcome_sdk.commons.components;

import io.reactivex.Observable;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.android.gms.vision.barcode.BarcodeDetector;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.commons.modules.GeolocationModule;
import com.telrofen.welcome_sdk.commons.modules.GeolocationModule_ProvidesGeolocationManagerFactory;
import com.telrofen.welcome_sdk.commons.modules.GeolocationModule_ProvidesILocationFetcherFactory;
import com.telrofen.welcome_sdk.commons.modules.IdDetectorModule;
import com.telrofen.welcome_sdk.commons.modules.IdDetectorModule_ProvidesIdCaptureKitFactory;
import com.telrofen.welcome_sdk.commons.modules.IdDetectorModule_ProvidesIdCaptureKitObservableFactory;
import com.telrofen.welcome_sdk.commons.modules.IncodeWelcomeRepositoryModule;
import com.telrofen.welcome_sdk.commons.modules.IncodeWelcomeRepositoryModule_ProvideRemoteDataSourceFactory;
import com.telrofen.welcome_sdk.commons.modules.RetrofitRestApiModule;
import com.telrofen.welcome_sdk.commons.modules.RetrofitRestApiModule_ProvidesSmileToOnboardServiceFactory;
import com.telrofen.welcome_sdk.commons.modules.RetrofitRestApiModule_ProvidesSmileToOnboardServiceUnsecureFactory;
import com.telrofen.welcome_sdk.commons.modules.RetrofitRestApiModule_ProvidesVideoConferenceServiceFactory;
import com.telrofen.welcome_sdk.commons.modules.RetrofitRestApiModule_ProvidesVideoConferenceServiceUnsecureFactory;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository_Factory;
import com.telrofen.welcome_sdk.data.local.LocalDataSource_Factory;
import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;
import com.telrofen.welcome_sdk.data.secure.EncryptionModule;
import com.telrofen.welcome_sdk.data.secure.EncryptionModule_ProvidesEncryptHelperFactory;
import com.telrofen.welcome_sdk.data.secure.EncryptionModule_ProvidesFieldEncryptorFactory;
import com.telrofen.welcome_sdk.data.secure.FieldEncryptor;
import com.telrofen.welcome_sdk.ui.camera.videostreaming.VideoStreamingManager;
import com.telrofen.welcome_sdk.ui.camera.videostreaming.VideoStreamingManager_Factory;
import com.telrofen.welcome_sdk.ui.geolocation.GeolocationManager;
import com.telrofen.welcome_sdk.ui.geolocation.LocationFetcher;

import io.reactivex.subjects.PublishSubject;

import java.util.Objects;

import dagger.internal.DoubleCheck;

import retrofit2.Retrofit;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Cannot be instantiated; callers reach the component only through builder().
 */
public final class DaggerIncodeWelcomeRepositoryComponent {
    private DaggerIncodeWelcomeRepositoryComponent() {
    }

    /**
     * Each call returns a new, empty Builder, so separately configured builders share no state.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each instance owns its own memoized providers, so two components built separately hand out
     * different repository, encryptor, geolocation and streaming instances, while objects taken
     * from the base component may be shared between them.
     */
    public static final class IncodeWelcomeRepositoryComponentImpl implements IncodeWelcomeRepositoryComponent {

        private final IncodeWelcomeRepositoryComponentImpl incodeWelcomeRepositoryComponentImpl = this;

        /**
         * Read by the forwarding getters on every call; nothing from it is cached at this level.
         */
        private final BaseComponent baseComponent;

        /**
         * These three fields are adapters over the base component and are not memoized here, so
         * every get() asks the base component again.
         */
        private Provider<Application> applicationProvider;

        private Provider<SharedPreferences> sharedPreferencesProvider;

        private Provider<WelcomeDatabase> databaseProvider;

        /**
         * Memoized local data source; within this class it is consumed only by the repository
         * factory.
         */
        private Provider localDataSourceProvider;

        /**
         * Secure and unsecure Retrofit clients each feed two services, giving four service
         * providers in total.
         */
        private Provider<Retrofit> getRetrofitApiProvider;

        private Provider providesSmileToOnboardServiceProvider;

        private Provider providesVideoConferenceServiceProvider;

        private Provider<Retrofit> getRetrofitApiUnsecureProvider;

        private Provider providesSmileToOnboardServiceUnsecureProvider;

        private Provider providesVideoConferenceServiceUnsecureProvider;

        /**
         * Memoized remote data source that combines all four REST service providers.
         */
        private Provider remoteDataSourceProvider;

        /**
         * Memoized repository, shared by getIncodeRepository and the video streaming manager.
         */
        private Provider<IncodeWelcomeRepository> repositoryProvider;

        private Provider<IdCaptureKitAndroid> providesIdCaptureKitProvider;

        private Provider<Observable<IdCaptureKitAndroid>> providesIdCaptureKitObservableProvider;

        private Provider<LocationFetcher> providesILocationFetcherProvider;

        private Provider<GeolocationManager> providesGeolocationManagerProvider;

        private Provider providesEncryptHelperProvider;

        private Provider<FieldEncryptor> providesFieldEncryptorProvider;

        private Provider<VideoStreamingManager> videoStreamingManagerProvider;

        /**
         * Only wires providers; no repository, service or encryptor is built until a getter calls
         * get().
         */
        public IncodeWelcomeRepositoryComponentImpl(
                IncodeWelcomeRepositoryModule incodeWelcomeRepositoryModuleParam,
                RetrofitRestApiModule retrofitRestApiModuleParam,
                IdDetectorModule idDetectorModuleParam,
                GeolocationModule geolocationModuleParam,
                EncryptionModule encryptionModuleParam,
                BaseComponent baseComponentParam) {

            this.baseComponent = baseComponentParam;
            initialize(
                    incodeWelcomeRepositoryModuleParam,
                    retrofitRestApiModuleParam,
                    idDetectorModuleParam,
                    geolocationModuleParam,
                    encryptionModuleParam,
                    baseComponentParam);
        }

        /**
         * Each factory captures the provider values passed to create, so a provider must be
         * assigned before any line that uses it; moving a line up would capture null and fail on
         * the first get().
         */
        private void initialize(
                final IncodeWelcomeRepositoryModule incodeWelcomeRepositoryModuleParam,
                final RetrofitRestApiModule retrofitRestApiModuleParam,
                final IdDetectorModule idDetectorModuleParam,
                final GeolocationModule geolocationModuleParam,
                final EncryptionModule encryptionModuleParam,
                final BaseComponent baseComponentParam) {
            this.applicationProvider = new GetApplicationProvider(baseComponentParam);
            this.sharedPreferencesProvider = new GetSharedPreferencesProvider(baseComponentParam);
            this.databaseProvider = new GetDatabaseProvider(baseComponentParam);
            // DoubleCheck memoizes: the first get() builds the local data source from the
            // application, preferences and database, and later calls return that same instance.
            this.localDataSourceProvider = DoubleCheck.provider(LocalDataSource_Factory.create(this.applicationProvider, this.sharedPreferencesProvider, this.databaseProvider));
            // One retrofit provider of each kind is shared by the secure and the unsecure services
            this.getRetrofitApiProvider = new GetRetrofitApiProvider(baseComponentParam);
            this.providesSmileToOnboardServiceProvider = DoubleCheck.provider(RetrofitRestApiModule_ProvidesSmileToOnboardServiceFactory.create(retrofitRestApiModuleParam, getRetrofitApiProvider));
            this.providesVideoConferenceServiceProvider = DoubleCheck.provider(RetrofitRestApiModule_ProvidesVideoConferenceServiceFactory.create(retrofitRestApiModuleParam, getRetrofitApiProvider));
            this.getRetrofitApiUnsecureProvider = new GetRetrofitApiUnsecureProvider(baseComponentParam);
            this.providesSmileToOnboardServiceUnsecureProvider = DoubleCheck.provider(RetrofitRestApiModule_ProvidesSmileToOnboardServiceUnsecureFactory.create(retrofitRestApiModuleParam, getRetrofitApiUnsecureProvider));
            this.providesVideoConferenceServiceUnsecureProvider = DoubleCheck.provider(RetrofitRestApiModule_ProvidesVideoConferenceServiceUnsecureFactory.create(retrofitRestApiModuleParam, getRetrofitApiUnsecureProvider));
            // A first call to getIncodeRepository runs this chain: the repository asks for the
            // local and remote sources, the remote source asks for the four services, and each
            // service asks the base component for its Retrofit client.
            this.remoteDataSourceProvider = DoubleCheck.provider(IncodeWelcomeRepositoryModule_ProvideRemoteDataSourceFactory.create(incodeWelcomeRepositoryModuleParam, providesSmileToOnboardServiceProvider, providesVideoConferenceServiceProvider, providesSmileToOnboardServiceUnsecureProvider, providesVideoConferenceServiceUnsecureProvider));
            this.repositoryProvider = DoubleCheck.provider(IncodeWelcomeRepository_Factory.create(localDataSourceProvider, remoteDataSourceProvider));
            // The capture kit is built from the application and shared preferences, once per
            // component.
            this.providesIdCaptureKitProvider = DoubleCheck.provider(IdDetectorModule_ProvidesIdCaptureKitFactory.create(idDetectorModuleParam, applicationProvider, sharedPreferencesProvider));
            // Receives the same memoized kit provider that getIdCaptureKitAndroid reads.
            this.providesIdCaptureKitObservableProvider = DoubleCheck.provider(IdDetectorModule_ProvidesIdCaptureKitObservableFactory.create(idDetectorModuleParam, providesIdCaptureKitProvider));
            this.providesILocationFetcherProvider = DoubleCheck.provider(GeolocationModule_ProvidesILocationFetcherFactory.create(geolocationModuleParam, applicationProvider));
            // Receives the memoized fetcher provider, so the manager and getILocationFetcher see
            // one fetcher instance.
            this.providesGeolocationManagerProvider = DoubleCheck.provider(GeolocationModule_ProvidesGeolocationManagerFactory.create(geolocationModuleParam, applicationProvider, providesILocationFetcherProvider));
            // The encrypt helper has no getter; it exists here only as an input to the field
            // encryptor.
            this.providesEncryptHelperProvider = DoubleCheck.provider(EncryptionModule_ProvidesEncryptHelperFactory.create(encryptionModuleParam));
            this.providesFieldEncryptorProvider = DoubleCheck.provider(EncryptionModule_ProvidesFieldEncryptorFactory.create(encryptionModuleParam, applicationProvider, providesEncryptHelperProvider));
            // Passing repositoryProvider rather than a built repository keeps the repository lazy
            // until the streaming manager is first requested.
            this.videoStreamingManagerProvider = DoubleCheck.provider(VideoStreamingManager_Factory.create(applicationProvider, repositoryProvider));
        }

        /**
         * Like the other getters backed by a memoized provider, the first call builds the object
         * and its dependencies, and later calls return the cached instance.
         */
        @Override
        public final FieldEncryptor getFieldEncryptor() {
            return providesFieldEncryptorProvider.get();
        }

        @Override
        public final GeolocationManager getGeolocationManager() {
            return providesGeolocationManagerProvider.get();
        }

        @Override
        public final LocationFetcher getILocationFetcher() {
            return providesILocationFetcherProvider.get();
        }

        @Override
        public final IdCaptureKitAndroid getIdCaptureKitAndroid() {
            return providesIdCaptureKitProvider.get();
        }

        @Override
        public final Observable<IdCaptureKitAndroid> getIdCaptureKitAndroidObservable() {
            return providesIdCaptureKitObservableProvider.get();
        }

        /**
         * Goes to the base component directly on every call instead of through
         * getRetrofitApiProvider; a null result raises NullPointerException here.
         */
        @Override
        public final Retrofit getRetrofitApi() {
            Retrofit retrofitApi = baseComponent.getRetrofitApi();
            Preconditions.checkNotNullFromComponent(retrofitApi);
            return retrofitApi;
        }

        /**
         * Same forwarding rule as getRetrofitApi, for the unsecure client.
         */
        @Override
        public final Retrofit getRetrofitApiUnsecure() {
            Retrofit retrofitApiUnsecure = baseComponent.getRetrofitApiUnsecure();
            Preconditions.checkNotNullFromComponent(retrofitApiUnsecure);
            return retrofitApiUnsecure;
        }

        /**
         * Not cached here; each call asks the base component and rejects null.
         */
        @Override
        public final BarcodeDetector getBarcodeDetector() {
            BarcodeDetector barcodeDetector = baseComponent.getBarcodeDetector();
            Preconditions.checkNotNullFromComponent(barcodeDetector);
            return barcodeDetector;
        }

        /**
         * Forwards to the base component's selfie face detector on every call, rejecting null.
         */
        @Override
        public final IncodeSelfieFaceDetector getFaceDetector() {
            IncodeSelfieFaceDetector selfieFaceDetector = baseComponent.getSelfieFaceDetector();
            Preconditions.checkNotNullFromComponent(selfieFaceDetector);
            return selfieFaceDetector;
        }

        @Override
        public final IncodeWelcomeRepository getIncodeRepository() {
            return repositoryProvider.get();
        }

        /**
         * The bus is typed raw, so subscribers get no compile-time check on the events it carries.
         */
        @Override
        public final PublishSubject getDownloadProgressBus() {
            PublishSubject downloadProgressBus = baseComponent.getDownloadProgressBus();
            Preconditions.checkNotNullFromComponent(downloadProgressBus);
            return downloadProgressBus;
        }

        @Override
        public final VideoStreamingManager videoStreamingManager() {
            return videoStreamingManagerProvider.get();
        }

        /**
         * Forwarded on each call; null from the base component raises NullPointerException.
         */
        @Override
        public final RecogManager getRecogManager() {
            RecogManager recogManager = baseComponent.getRecogManager();
            Preconditions.checkNotNullFromComponent(recogManager);
            return recogManager;
        }

        /**
         * Adapts a base-component getter into a Provider. Null is detected only when get() runs,
         * which is when a consuming object such as the local data source is first built, not when
         * the component is constructed.
         */
        public static final class GetApplicationProvider implements Provider<Application> {
            private final BaseComponent baseComponent;

            public GetApplicationProvider(BaseComponent baseComponent) {
                this.baseComponent = baseComponent;
            }

            @Override
            public final Application get() {
                Application application = baseComponent.getApplication();
                Preconditions.checkNotNullFromComponent(application);
                return application;
            }
        }

        /**
         * Same adapter pattern for shared preferences, checked for null on each get().
         */
        public static final class GetSharedPreferencesProvider implements Provider<SharedPreferences> {
            private final BaseComponent baseComponent;

            public GetSharedPreferencesProvider(BaseComponent baseComponent) {
                this.baseComponent = baseComponent;
            }

            @Override
            public final SharedPreferences get() {
                SharedPreferences sharedPreferences = baseComponent.getSharedPreferences();
                Preconditions.checkNotNullFromComponent(sharedPreferences);
                return sharedPreferences;
            }
        }

        /**
         * Same adapter pattern for the database; a null database surfaces when the local data
         * source is first requested.
         */
        public static final class GetDatabaseProvider implements Provider<WelcomeDatabase> {
            private final BaseComponent baseComponent;

            public GetDatabaseProvider(BaseComponent baseComponent) {
                this.baseComponent = baseComponent;
            }

            @Override
            public final WelcomeDatabase get() {
                WelcomeDatabase database = baseComponent.getDatabase();
                Preconditions.checkNotNullFromComponent(database);
                return database;
            }
        }

        /**
         * Adapter feeding the two secure services; because those services are memoized, it is
         * called at most once per service.
         */
        public static final class GetRetrofitApiProvider implements Provider<Retrofit> {
            private final BaseComponent baseComponent;

            public GetRetrofitApiProvider(BaseComponent baseComponent) {
                this.baseComponent = baseComponent;
            }

            @Override
            public final Retrofit get() {
                Retrofit retrofitApi = baseComponent.getRetrofitApi();
                Preconditions.checkNotNullFromComponent(retrofitApi);
                return retrofitApi;
            }
        }

        /**
         * Adapter feeding the two unsecure services, with the same once-per-service call pattern.
         */
        public static final class GetRetrofitApiUnsecureProvider implements Provider<Retrofit> {
            private final BaseComponent baseComponent;

            public GetRetrofitApiUnsecureProvider(BaseComponent baseComponent) {
                this.baseComponent = baseComponent;
            }

            @Override
            public final Retrofit get() {
                Retrofit retrofitApiUnsecure = baseComponent.getRetrofitApiUnsecure();
                Preconditions.checkNotNullFromComponent(retrofitApiUnsecure);
                return retrofitApiUnsecure;
            }
        }
    }

    /**
     * Collects the inputs for one component; the repository module and base component must be
     * supplied, and the rest are created by build() when absent.
     */
    public static final class Builder {
        private BaseComponent baseComponent;

        /**
         * Required; build() fails if it was never set.
         */
        private IncodeWelcomeRepositoryModule incodeWelcomeRepositoryModule;

        /**
         * This and the following three modules have no setters here, so build() always fills them
         * with new default instances when they are null.
         */
        private RetrofitRestApiModule retrofitRestApiModule;

        private IdDetectorModule idDetectorModule;

        private GeolocationModule geolocationModule;

        private EncryptionModule encryptionModule;

        /**
         * Rejects null immediately with NullPointerException, before build() runs.
         */
        public final Builder incodeWelcomeRepositoryModule(IncodeWelcomeRepositoryModule incodeWelcomeRepositoryModule) {
            this.incodeWelcomeRepositoryModule = Objects.requireNonNull(incodeWelcomeRepositoryModule);
            return this;
        }

        /**
         * Also rejects null at once, so a missing base component can only come from never calling
         * this method.
         */
        public final Builder baseComponent(BaseComponent baseComponent) {
            this.baseComponent = Objects.requireNonNull(baseComponent);
            return this;
        }

        /**
         * Validates the two required inputs and creates one component; it returns the interface
         * type, hiding the implementation's extra members.
         */
        public final IncodeWelcomeRepositoryComponent build() {
            // A missing repository module fails here with IllegalStateException, before any
            // default module is created.
            Preconditions.checkBuilderRequirement(incodeWelcomeRepositoryModule, IncodeWelcomeRepositoryModule.class);
            // Defaults are stored in the builder, so calling build() twice on one builder reuses
            // the same four module instances while still producing two separate components.
            if (retrofitRestApiModule == null) {
                this.retrofitRestApiModule = new RetrofitRestApiModule();
            }
            if (idDetectorModule == null) {
                this.idDetectorModule = new IdDetectorModule();
            }
            if (geolocationModule == null) {
                this.geolocationModule = new GeolocationModule();
            }
            if (encryptionModule == null) {
                this.encryptionModule = new EncryptionModule();
            }
            // Checked after the defaults are filled, so a missing base component fails only after
            // those modules exist; the builder keeps them if build() is retried.
            Preconditions.checkBuilderRequirement(baseComponent, BaseComponent.class);
            return new IncodeWelcomeRepositoryComponentImpl(incodeWelcomeRepositoryModule, retrofitRestApiModule, idDetectorModule, geolocationModule, encryptionModule, baseComponent);
        }
    }
}
