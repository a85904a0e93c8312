/*
 * Builds and holds the SDK's dependency graph. A caller gets a Builder from builder(), supplies
 * the application and network modules, and calls build, which adds default local, face detector
 * and face recognition modules and constructs BaseComponentImpl. That constructor wires every
 * provider in initialize, and each provider is wrapped by DoubleCheck, so the first get creates
 * the object and later gets return the same one. The getters then read from those providers. Many
 * providers take earlier ones as inputs, so the wiring order in initialize follows their
 * dependencies.
 */
package com.telrofen.welcome_sdk.commons.components;

import io.reactivex.Observable;

import com.google.android.gms.vision.barcode.BarcodeDetector;

import android.app.Application;
import android.content.SharedPreferences;

import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeIdFaceDetector;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.commons.httpinterceptors.AuthenticationInterceptor_Factory;
import com.telrofen.welcome_sdk.commons.httpinterceptors.ConnectivityInterceptor_Factory;
import com.telrofen.welcome_sdk.commons.httpinterceptors.E2EEInterceptor_Factory;
import com.telrofen.welcome_sdk.commons.httpinterceptors.SSLPinningErrorInterceptor_Factory;
import com.telrofen.welcome_sdk.commons.modules.ApplicationModule;
import com.telrofen.welcome_sdk.commons.modules.ApplicationModule_ProvidesApplicationFactory;
import com.telrofen.welcome_sdk.commons.modules.FaceDetectorModule;
import com.telrofen.welcome_sdk.commons.modules.FaceDetectorModule_ProvideIdFaceDetectorFactory;
import com.telrofen.welcome_sdk.commons.modules.FaceDetectorModule_ProvideSelfieFaceDetectorFactory;
import com.telrofen.welcome_sdk.commons.modules.FaceRecogModule;
import com.telrofen.welcome_sdk.commons.modules.FaceRecogModule_ProvidesRecogKitManagerFactory;
import com.telrofen.welcome_sdk.commons.modules.FaceRecogModule_ProvidesRecogKitManagerObservableFactory;
import com.telrofen.welcome_sdk.commons.modules.LocalModule;
import com.telrofen.welcome_sdk.commons.modules.LocalModule_CreateBarcodeDetectorFactory;
import com.telrofen.welcome_sdk.commons.modules.LocalModule_ProvidesDelayedOnboardingDatabaseFactory;
import com.telrofen.welcome_sdk.commons.modules.LocalModule_ProvidesUserSharedPreferencesFactory;
import com.telrofen.welcome_sdk.commons.modules.LocalModule_ProvidesWelcomeDatabaseFactory;
import com.telrofen.welcome_sdk.commons.modules.NetworkModule;
import com.telrofen.welcome_sdk.commons.modules.NetworkModule_ProvidesDownloadProgressBusFactory;
import com.telrofen.welcome_sdk.commons.modules.NetworkModule_ProvidesDownloadProgressInterceptorFactory;
import com.telrofen.welcome_sdk.commons.modules.NetworkModule_ProvidesLoggingInterceptorFactory;
import com.telrofen.welcome_sdk.commons.modules.NetworkModule_ProvidesOkHttpClientFactory;
import com.telrofen.welcome_sdk.commons.modules.NetworkModule_ProvidesOkHttpClientUnsecuredFactory;
import com.telrofen.welcome_sdk.commons.modules.NetworkModule_ProvidesRetrofitApiFactory;
import com.telrofen.welcome_sdk.commons.modules.NetworkModule_ProvidesRetrofitApiUnsecuredFactory;
import com.telrofen.welcome_sdk.commons.modules.NetworkModule_ProvidesSSLConfigFactory;
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;

import java.util.Objects;

import retrofit2.Retrofit;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import dagger.internal.DoubleCheck;

public final class DaggerBaseComponent {
    private static int counterA = 1;
    private static int counterB;

    /**
     * Collects modules before build; both setters reject null through Objects.requireNonNull,
     * which throws NullPointerException.
     */
    public static final class Builder {
        private static int counterA = 0;
        private static int counterB = 1;
        /**
         * Required by build and set only through applicationModule.
         */
        private ApplicationModule applicationModule;
        private FaceDetectorModule faceDetectorModule;
        private FaceRecogModule faceRecogModule;
        /**
         * Optional; build creates a default LocalModule when none is set, as it does for the two
         * face modules.
         */
        private LocalModule localModule;
        private NetworkModule networkModule;

        /**
         * Returns the same builder so the call can be chained with networkModule and build.
         */
        public final Builder applicationModule(ApplicationModule applicationModule) {
            int i = counterA + 121;
            counterB = i % 128;
            if (i % 2 == 0) {
                Objects.requireNonNull(applicationModule);
                this.applicationModule = applicationModule;
                throw null;
            }
            Objects.requireNonNull(applicationModule);
            this.applicationModule = applicationModule;
            return this;
        }

        public final BaseComponent build() {
            counterB = (counterA + 85) % 128;
            // Dagger's builder-requirement check throws IllegalStateException naming the missing
            // module class, so build stops here unless both applicationModule and networkModule
            // were given.
            Preconditions.checkBuilderRequirement(this.applicationModule, ApplicationModule.class);
            Preconditions.checkBuilderRequirement(this.networkModule, NetworkModule.class);
            // No setter in this builder assigns the local, face detector or face recognition
            // module, so these branches create them here.
            if (this.localModule == null) {
                this.localModule = new LocalModule();
            }
            if (this.faceDetectorModule == null) {
                this.faceDetectorModule = new FaceDetectorModule();
            }
            if (this.faceRecogModule == null) {
                this.faceRecogModule = new FaceRecogModule();
            }
            // The face detector module goes to the implementation as a module, because its
            // detectors are produced per request rather than through a stored provider.
            BaseComponentImpl baseComponent = new BaseComponentImpl(this.applicationModule, this.networkModule, this.localModule, this.faceDetectorModule, this.faceRecogModule);
            int i = counterB + 83;
            counterA = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            return baseComponent;
        }

        /**
         * The second required module; build checks it together with the application module.
         */
        public final Builder networkModule(NetworkModule networkModule) {
            counterB = (counterA + 75) % 128;
            Objects.requireNonNull(networkModule);
            this.networkModule = networkModule;
            int i = counterA + 77;
            counterB = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
            return this;
        }
    }

    /**
     * Implements BaseComponent over DoubleCheck providers created once in initialize. Each getter
     * reads one provider, except the two face detector getters, which call their module factory on
     * every request with the shared RecogManager.
     */
    public static final class BaseComponentImpl implements BaseComponent {
        private static int counterA = 0;
        private static int counterB = 1;
        /**
         * Each Provider field holds a DoubleCheck wrapper, so its object is created on the first
         * get and reused by this component afterwards.
         */
        private Provider application;
        private Provider barcodeDetector;
        private Provider delayedOnboardingDatabase;
        /**
         * Kept as a module rather than a provider because getIdFaceDetector and
         * getSelfieFaceDetector call into it directly.
         */
        private final FaceDetectorModule faceDetectorModule;
        private Provider observableRecogManager;
        private Provider okHttpClient;
        private Provider okHttpClientUnsecure;
        private Provider recogManager;
        private Provider retrofitApi;
        private Provider retrofitApiUnsecure;
        private Provider sslConfig;
        private Provider sslPinningErrorInterceptor;
        private Provider welcomeDatabase;
        private Provider downloadProgressBus;
        private final BaseComponentImpl self;
        private Provider connectivityInterceptor;
        private Provider e2eeInterceptor;
        private Provider authenticationInterceptor;
        private Provider downloadProgressInterceptor;
        private Provider loggingInterceptor;
        private Provider sharedPreferences;

        /**
         * Runs once, from the constructor. Order matters because each factory receives the
         * providers it depends on, and a field read before its assignment would still be null.
         */
        private void initialize(ApplicationModule applicationModule, NetworkModule networkModule, LocalModule localModule, FaceRecogModule faceRecogModule) {
            // Comes first because shared preferences, both databases, the barcode detector, the
            // recognition manager and the connectivity interceptor all take the application
            // provider.
            Provider applicationProvider = DoubleCheck.provider(ApplicationModule_ProvidesApplicationFactory.create(applicationModule));
            counterA = (counterB + 47) % 128;
            this.application = applicationProvider;
            this.sharedPreferences = DoubleCheck.provider(LocalModule_ProvidesUserSharedPreferencesFactory.create(localModule, applicationProvider));
            this.welcomeDatabase = DoubleCheck.provider(LocalModule_ProvidesWelcomeDatabaseFactory.create(localModule, this.application));
            this.delayedOnboardingDatabase = DoubleCheck.provider(LocalModule_ProvidesDelayedOnboardingDatabaseFactory.create(localModule, this.application));
            // The recognition manager needs the application and shared preferences. The observable
            // form wraps this same provider, so both getters relate to one RecogManager.
            this.recogManager = DoubleCheck.provider(FaceRecogModule_ProvidesRecogKitManagerFactory.create(faceRecogModule, this.application, this.sharedPreferences));
            this.observableRecogManager = DoubleCheck.provider(FaceRecogModule_ProvidesRecogKitManagerObservableFactory.create(faceRecogModule, this.recogManager));
            this.barcodeDetector = DoubleCheck.provider(LocalModule_CreateBarcodeDetectorFactory.create(localModule, this.application));
            // Held in a local and in a field, so the download-progress interceptor is built from
            // the same subject that provideDownloadProgressBus later reads.
            Provider busProvider = DoubleCheck.provider(NetworkModule_ProvidesDownloadProgressBusFactory.create(networkModule));
            this.downloadProgressBus = busProvider;
            this.downloadProgressInterceptor = DoubleCheck.provider(NetworkModule_ProvidesDownloadProgressInterceptorFactory.create(networkModule, busProvider));
            // The interceptors and the SSL config are created before either OkHttp client, because
            // both clients take all of them.
            this.e2eeInterceptor = DoubleCheck.provider(E2EEInterceptor_Factory.create());
            this.loggingInterceptor = DoubleCheck.provider(NetworkModule_ProvidesLoggingInterceptorFactory.create(networkModule));
            this.authenticationInterceptor = DoubleCheck.provider(AuthenticationInterceptor_Factory.create());
            this.connectivityInterceptor = DoubleCheck.provider(ConnectivityInterceptor_Factory.create(this.application));
            this.sslConfig = DoubleCheck.provider(NetworkModule_ProvidesSSLConfigFactory.create(networkModule));
            Provider pinningInterceptor = DoubleCheck.provider(SSLPinningErrorInterceptor_Factory.create());
            this.sslPinningErrorInterceptor = pinningInterceptor;
            // The OkHttp client provider is assigned inside the Retrofit factory call; the
            // Retrofit object is built from that client when first requested.
            this.retrofitApi = DoubleCheck.provider(NetworkModule_ProvidesRetrofitApiFactory.create(networkModule, this.okHttpClient = DoubleCheck.provider(NetworkModule_ProvidesOkHttpClientFactory.create(networkModule, this.downloadProgressInterceptor, this.e2eeInterceptor, this.loggingInterceptor, this.authenticationInterceptor, this.connectivityInterceptor, this.sslConfig, pinningInterceptor))));
            // The second client gets the same interceptor and SSL config providers as the first,
            // so the two share those instances; they differ only in the client and Retrofit
            // factories used.
            this.retrofitApiUnsecure = DoubleCheck.provider(NetworkModule_ProvidesRetrofitApiUnsecuredFactory.create(networkModule, this.okHttpClientUnsecure = DoubleCheck.provider(NetworkModule_ProvidesOkHttpClientUnsecuredFactory.create(networkModule, this.downloadProgressInterceptor, this.e2eeInterceptor, this.loggingInterceptor, this.authenticationInterceptor, this.connectivityInterceptor, this.sslConfig, this.sslPinningErrorInterceptor))));
            int i6 = counterA + 97;
            counterB = i6 % 128;
            if (i6 % 2 == 0) {
                throw null;
            }
        }

        /**
         * Reads the component from args[0] and returns its download-progress subject from the
         * DoubleCheck provider.
         */
        private static Object provideDownloadProgressBus(Object[] args) {
            BaseComponentImpl component = (BaseComponentImpl) args[0];
            int i = counterA + 31;
            counterB = i % 128;
            int i1 = i % 2;
            io.reactivex.subjects.PublishSubject bus = (io.reactivex.subjects.PublishSubject) component.downloadProgressBus.get();
            if (i1 == 0) {
                int i2 = 52 / 0;
            }
            int i2 = counterA + 73;
            counterB = i2 % 128;
            if (i2 % 2 == 0) {
                int i3 = 34 / 0;
            }
            return bus;
        }

        /**
         * Reads the component from args[0] and returns its SharedPreferences, created on the first
         * get from the application provider.
         */
        private static Object provideSharedPreferences(Object[] args) {
            BaseComponentImpl component = (BaseComponentImpl) args[0];
            int i = counterB + 107;
            counterA = i % 128;
            int i1 = i % 2;
            SharedPreferences preferences = (SharedPreferences) component.sharedPreferences.get();
            if (i1 != 0) {
                throw null;
            }
            int i2 = counterB + 39;
            counterA = i2 % 128;
            if (i2 % 2 != 0) {
                throw null;
            }
            return preferences;
        }

        // Picks the shared-preferences or the download-bus lookup through an opaque arithmetic check.
        public static Object dispatch(Object[] args, int i, int i2, int i3) {
            // Combines complements and bitwise ors of the three ints, weighted by 959, -959, -1917
            // and 960. A sum of exactly 1 selects the download bus and any other sum selects
            // shared preferences. The int arithmetic wraps on overflow, and args must hold a
            // BaseComponentImpl at index 0.
            int notI2 = ~i2;
            int notI3 = ~i3;
            return (~(i | notI3) | ~(notI2 | i3)) * 959
                    + (notI2 * -959 + ((~(notI2 | notI3) | ~(i | i3)) * 959 + (i2 * -1917 + i * 960))) != 1 ? provideSharedPreferences(args)
                    : provideDownloadProgressBus(args);
        }

        @Override
        public final Application getApplication() {
            int i = counterB + 37;
            counterA = i % 128;
            int i1 = i % 2;
            // Returns the same Application on every call, from the first provider wired in
            // initialize.
            Application application = (Application) this.application.get();
            if (i1 != 0) {
                throw null;
            }
            int i2 = counterA + 117;
            counterB = i2 % 128;
            if (i2 % 2 == 0) {
                throw null;
            }
            return application;
        }

        @Override
        public final BarcodeDetector getBarcodeDetector() {
            int i = counterA + 73;
            counterB = i % 128;
            int i1 = i % 2;
            // DoubleCheck makes repeated calls return one detector, created from the application
            // on first use.
            BarcodeDetector barcodeDetector = (BarcodeDetector) this.barcodeDetector.get();
            if (i1 == 0) {
                throw null;
            }
            return barcodeDetector;
        }

        @Override
        public final WelcomeDatabase getDatabase() {
            int i = counterA + 41;
            counterB = i % 128;
            int i1 = i % 2;
            // Returns one database per component, shared with nothing else in the graph.
            WelcomeDatabase database = (WelcomeDatabase) this.welcomeDatabase.get();
            if (i1 == 0) {
                throw null;
            }
            return database;
        }

        @Override
        public final DelayedOnboardingDatabase getDelayedOnboardingDatabase() {
            int i = counterB + 45;
            counterA = i % 128;
            int i1 = i % 2;
            // Built from the application like the main database, but through its own provider, so
            // the two databases are separate objects.
            DelayedOnboardingDatabase delayedOnboardingDatabase = (DelayedOnboardingDatabase) this.delayedOnboardingDatabase.get();
            if (i1 != 0) {
                throw null;
            }
            counterA = (counterB + 91) % 128;
            return delayedOnboardingDatabase;
        }

        @Override
        public final io.reactivex.subjects.PublishSubject getDownloadProgressBus() {
            // Passes this component in the argument array and its identity hash as the third int.
            // The PublishSubject cast succeeds only when dispatch takes its bus branch for these
            // arguments.
            return (io.reactivex.subjects.PublishSubject) dispatch(new Object[]{this}, -1836967779, 1836967780, System.identityHashCode(this));
        }

        @Override
        public final IncodeIdFaceDetector getIdFaceDetector() {
            counterB = (counterA + 107) % 128;
            // Unlike the cached getters, this calls the module factory on every request; only the
            // RecogManager argument is shared between calls.
            IncodeIdFaceDetector provideIdFaceDetector = FaceDetectorModule_ProvideIdFaceDetectorFactory.provideIdFaceDetector(this.faceDetectorModule, (RecogManager) this.recogManager.get());
            int i = counterA + 67;
            counterB = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
            return provideIdFaceDetector;
        }

        @Override
        public final Observable<RecogManager> getObservableRecogManager() {
            counterA = (counterB + 85) % 128;
            // Comes from the provider built over recogManager, so it relates to the same
            // RecogManager that getRecogManager returns.
            Observable observable = (Observable) this.observableRecogManager.get();
            int i = counterA + 91;
            counterB = i % 128;
            if (i % 2 == 0) {
                int i1 = 47 / 0;
            }
            return observable;
        }

        @Override
        public final RecogManager getRecogManager() {
            int i = counterA + 69;
            counterB = i % 128;
            int i1 = i % 2;
            // The same RecogManager that the face detectors and the observable provider receive.
            RecogManager recogManager = (RecogManager) this.recogManager.get();
            if (i1 == 0) {
                throw null;
            }
            return recogManager;
        }

        @Override
        public final Retrofit getRetrofitApi() {
            counterA = (counterB + 29) % 128;
            // Built on the OkHttp client that carries the download-progress, E2EE, logging,
            // authentication, connectivity and SSL-pinning interceptors plus the SSL config.
            Retrofit restAdapter = (Retrofit) this.retrofitApi.get();
            int i = counterB + 27;
            counterA = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            return restAdapter;
        }

        @Override
        public final Retrofit getRetrofitApiUnsecure() {
            counterA = (counterB + 117) % 128;
            // Has the same interceptor and SSL inputs as getRetrofitApi but comes from the
            // unsecured client and Retrofit factories.
            Retrofit restAdapter = (Retrofit) this.retrofitApiUnsecure.get();
            int i = counterB + 79;
            counterA = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            return restAdapter;
        }

        @Override
        public final IncodeSelfieFaceDetector getSelfieFaceDetector() {
            counterA = (counterB + 67) % 128;
            // Like getIdFaceDetector, this calls the factory again on every request and passes it
            // the shared RecogManager.
            IncodeSelfieFaceDetector provideSelfieFaceDetector = FaceDetectorModule_ProvideSelfieFaceDetectorFactory.provideSelfieFaceDetector(this.faceDetectorModule, (RecogManager) this.recogManager.get());
            int i = counterB + 109;
            counterA = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            return provideSelfieFaceDetector;
        }

        @Override
        public final SharedPreferences getSharedPreferences() {
            // Takes the same dispatch route as getDownloadProgressBus with different constants.
            // The SharedPreferences cast succeeds only when dispatch takes its non-bus branch.
            return (SharedPreferences) dispatch(new Object[]{this}, -578110752, 578110752, System.identityHashCode(this));
        }

        public BaseComponentImpl(ApplicationModule applicationModule, NetworkModule networkModule, LocalModule localModule, FaceDetectorModule faceDetectorModule, FaceRecogModule faceRecogModule) {
            this.self = this;
            // Stored for the detector getters, since initialize takes only the other four modules.
            this.faceDetectorModule = faceDetectorModule;
            initialize(applicationModule, networkModule, localModule, faceRecogModule);
        }
    }

    private DaggerBaseComponent() {
    }

    /**
     * Each call returns a new, empty Builder; nothing is shared between builders.
     */
    public static Builder builder() {
        Builder builder = new Builder();
        counterA = (counterB + 95) % 128;
        return builder;
    }
}
