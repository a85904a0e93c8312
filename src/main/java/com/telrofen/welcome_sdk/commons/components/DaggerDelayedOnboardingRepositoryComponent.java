/*
 * Wires a dependency-injection component that hands out the delayed-onboarding repositories. A
 * Builder collects a BaseComponent and an optional DelayedOnboardingRepositoryModule, and build()
 * creates DelayedOnboardingRepositoryComponentImpl. The constructor of that class connects module
 * factories to providers before returning. Database and Application values come from the base
 * component through two small adapter providers. Five repositories are wrapped in DoubleCheck, so
 * each is created on first request and then reused for the life of that component instance. The
 * face-match repository is built fresh on every call.
 */
package com.telrofen.welcome_sdk.commons.components;

import dagger.internal.DoubleCheck;

import android.app.Application;

import com.telrofen.welcome_sdk.commons.modules.DelayedOnboardingRepositoryModule;
import com.telrofen.welcome_sdk.commons.modules.DelayedOnboardingRepositoryModule_ProvidesDelayedOnboardingRepositoryFactory;
import com.telrofen.welcome_sdk.commons.modules.DelayedOnboardingRepositoryModule_ProvidesDocumentScanModuleRepositoryFactory;
import com.telrofen.welcome_sdk.commons.modules.DelayedOnboardingRepositoryModule_ProvidesIdScanModuleRepositoryFactory;
import com.telrofen.welcome_sdk.commons.modules.DelayedOnboardingRepositoryModule_ProvidesProcessIdModuleRepositoryFactory;
import com.telrofen.welcome_sdk.commons.modules.DelayedOnboardingRepositoryModule_ProvidesSelfieScanModuleRepositoryFactory;
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.repository.DelayedOnboardingRepository;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan.DocumentScanModuleRepository;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.face_match.FaceMatchModuleRepository;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.id_scan.IdScanModuleRepository;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.process_id.ProcessIdModuleRepository;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.selfie_scan.SelfieScanModuleRepository;

import java.util.Objects;


import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Holds only the static builder factory. The private constructor means no instance of the outer
 * class is ever created.
 */
public final class DaggerDelayedOnboardingRepositoryComponent {
    // Opaque state counters updated on each call.
    private static int cycleStep;
    private static int cycleCount = 1;

    private DaggerDelayedOnboardingRepositoryComponent() {
    }

    /**
     * Returns a new Builder on each call, so modules set on one builder never leak into another.
     */
    public static Builder builder() {
        Builder builder = new Builder();
        cycleCount = (cycleStep + 117) % 128;
        return builder;
    }

    public static final class Builder {
        private static int cycleStep;
        private static int cycleCount = 1;

        /**
         * Required: build() rejects a builder on which this was never set.
         */
        private BaseComponent baseComponent;

        /**
         * Optional: build() fills in a default module when this is still null.
         */
        private DelayedOnboardingRepositoryModule delayedOnboardingRepositoryModule;

        /**
         * Objects.requireNonNull throws NullPointerException for a null argument, so passing null
         * cannot clear an earlier value. The builder returns itself for chaining.
         */
        public final Builder delayedOnboardingRepositoryModule(DelayedOnboardingRepositoryModule delayedOnboardingRepositoryModule) {
            int i = cycleCount + 25;
            cycleStep = i % 128;
            if (i % 2 != 0) {
                Objects.requireNonNull(delayedOnboardingRepositoryModule);
                this.delayedOnboardingRepositoryModule = delayedOnboardingRepositoryModule;
                int i1 = 46 / 0;
            } else {
                Objects.requireNonNull(delayedOnboardingRepositoryModule);
                this.delayedOnboardingRepositoryModule = delayedOnboardingRepositoryModule;
            }
            return this;
        }

        /**
         * Rejects null in the same way as the module setter. This is the only way to supply the
         * base component that build() requires.
         */
        public final Builder baseComponent(BaseComponent baseComponent) {
            int i = cycleStep + 93;
            cycleCount = i % 128;
            if (i % 2 == 0) {
                Objects.requireNonNull(baseComponent);
                this.baseComponent = baseComponent;
                int i1 = 88 / 0;
            } else {
                Objects.requireNonNull(baseComponent);
                this.baseComponent = baseComponent;
            }
            return this;
        }

        /**
         * Each call creates a separate component with its own DoubleCheck caches. For example,
         * calling build() twice on one builder yields two components holding the same module but
         * different repository instances.
         */
        public final DelayedOnboardingRepositoryComponent build() {
            // The default module is stored back into the builder, so a second build() reuses that
            // same module object.
            if (this.delayedOnboardingRepositoryModule == null) {
                this.delayedOnboardingRepositoryModule = new DelayedOnboardingRepositoryModule();
                cycleStep = (cycleCount + 63) % 128;
            }
            // Runs before the implementation is constructed, so no providers are ever wired
            // against a missing base component. Dagger's check throws IllegalStateException naming
            // BaseComponent.
            Preconditions.checkBuilderRequirement(this.baseComponent, BaseComponent.class);
            DelayedOnboardingRepositoryComponentImpl impl = new DelayedOnboardingRepositoryComponentImpl(this.delayedOnboardingRepositoryModule, this.baseComponent);
            int i = cycleStep + 109;
            cycleCount = i % 128;
            if (i % 2 == 0) {
                Object obj = null;
                obj.hashCode();
            }
            return impl;
        }
    }

    /**
     * Concrete component. Every getter reads a field set during construction, so a fully
     * constructed instance never exposes an unset provider.
     */
    public static final class DelayedOnboardingRepositoryComponentImpl implements DelayedOnboardingRepositoryComponent {

        /**
         * Always refers to this same instance; it is assigned first in the constructor.
         */
        private final DelayedOnboardingRepositoryComponentImpl delayedOnboardingRepositoryComponentImpl;

        /**
         * Providers are held as raw Provider, so each getter casts the value returned by get() to
         * the repository type.
         */
        private Provider documentScanModuleRepositoryProvider;
        private static int cycleCount = 1;
        private static int cycleStep;
        private Provider idScanModuleRepositoryProvider;

        private Provider selfieScanModuleRepositoryProvider;

        /**
         * Receives the same GetApplicationProvider instance that is passed to the main repository
         * factory.
         */
        private Provider applicationProvider;
        /**
         * Kept because getFaceMatchModuleRepository reads the database directly from it instead of
         * going through a provider.
         */
        private final BaseComponent baseComponent;
        private Provider delayedOnboardingRepositoryProvider;

        private Provider processIdModuleRepositoryProvider;

        private Provider delayedOnboardingDatabaseProvider;

        /**
         * Packs the arguments in the fixed order impl, module, base component, because
         * initializeProviders reads them back by index.
         */
        public DelayedOnboardingRepositoryComponentImpl(DelayedOnboardingRepositoryModule delayedOnboardingRepositoryModule, BaseComponent baseComponent) {
            Object[] args = new Object[3];
            this.delayedOnboardingRepositoryComponentImpl = this;
            this.baseComponent = baseComponent;
            args[0] = this;
            args[1] = delayedOnboardingRepositoryModule;
            args[2] = baseComponent;
            // All provider fields are assigned inside this call. If it throws, construction fails
            // and no half-wired component escapes.
            initializeProviders(args, -820576860, 820576860, System.identityHashCode(this));
        }

        /**
         * Uses the same argument packing and produces the same wiring as the constructor.
         */
        private void initialize(DelayedOnboardingRepositoryModule delayedOnboardingRepositoryModule, BaseComponent baseComponent) {
            initializeProviders(new Object[]{this, delayedOnboardingRepositoryModule, baseComponent}, -820576860, 820576860, System.identityHashCode(this));
        }

        // Expects {component impl, module, base component}; the int arguments are not used.
        public static Object initializeProviders(Object[] args, int seed, int checksum, int identityHash) {
            // Casts by position, so an array in a different order fails here with
            // ClassCastException before any field is written.
            DelayedOnboardingRepositoryComponentImpl impl = (DelayedOnboardingRepositoryComponentImpl) args[0];
            DelayedOnboardingRepositoryModule delayedOnboardingRepositoryModule = (DelayedOnboardingRepositoryModule) args[1];
            BaseComponent baseComponent = (BaseComponent) args[2];
            // The database provider is created first because every repository factory below takes
            // it as a dependency.
            impl.delayedOnboardingDatabaseProvider = new GetDelayedOnboardingDatabaseProvider(baseComponent);
            GetApplicationProvider getApplicationProvider = new GetApplicationProvider(baseComponent);
            impl.applicationProvider = getApplicationProvider;
            // DoubleCheck calls the factory once and caches the result. Only this repository also
            // needs the Application, which the factory pulls lazily through the adapter.
            impl.delayedOnboardingRepositoryProvider = DoubleCheck.provider(DelayedOnboardingRepositoryModule_ProvidesDelayedOnboardingRepositoryFactory.create(delayedOnboardingRepositoryModule, impl.delayedOnboardingDatabaseProvider, getApplicationProvider));
            // The remaining four repositories each depend on the database provider alone, and each
            // gets its own cached singleton.
            impl.selfieScanModuleRepositoryProvider = DoubleCheck.provider(DelayedOnboardingRepositoryModule_ProvidesSelfieScanModuleRepositoryFactory.create(delayedOnboardingRepositoryModule, impl.delayedOnboardingDatabaseProvider));
            impl.idScanModuleRepositoryProvider = DoubleCheck.provider(DelayedOnboardingRepositoryModule_ProvidesIdScanModuleRepositoryFactory.create(delayedOnboardingRepositoryModule, impl.delayedOnboardingDatabaseProvider));
            impl.processIdModuleRepositoryProvider = DoubleCheck.provider(DelayedOnboardingRepositoryModule_ProvidesProcessIdModuleRepositoryFactory.create(delayedOnboardingRepositoryModule, impl.delayedOnboardingDatabaseProvider));
            impl.documentScanModuleRepositoryProvider = DoubleCheck.provider(DelayedOnboardingRepositoryModule_ProvidesDocumentScanModuleRepositoryFactory.create(delayedOnboardingRepositoryModule, impl.delayedOnboardingDatabaseProvider));
            cycleStep = (cycleCount + 21) % 128;
            // Always returns null. The constructor and initialize both discard the result.
            return null;
        }

        /**
         * The first call runs the factory, which in turn asks the base component for the database
         * and the Application. Later calls return the same cached repository.
         */
        @Override
        public final DelayedOnboardingRepository getDelayedOnboardingRepository() {
            int i = cycleStep + 125;
            cycleCount = i % 128;
            int i2 = i % 2;
            DelayedOnboardingRepository delayedOnboardingRepository = (DelayedOnboardingRepository) this.delayedOnboardingRepositoryProvider.get();
            if (i2 == 0) {
                Object obj = null;
                obj.hashCode();
            }
            int i3 = cycleCount + 79;
            cycleStep = i3 % 128;
            if (i3 % 2 != 0) {
                int i4 = 85 / 0;
            }
            return delayedOnboardingRepository;
        }

        /**
         * Returns the cached selfie-scan repository, which is created on first use from the
         * database.
         */
        @Override
        public final SelfieScanModuleRepository getSelfieScanModuleRepository() {
            cycleStep = (cycleCount + 39) % 128;
            SelfieScanModuleRepository selfieScanModuleRepository = (SelfieScanModuleRepository) this.selfieScanModuleRepositoryProvider.get();
            int i = cycleStep + 31;
            cycleCount = i % 128;
            if (i % 2 == 0) {
                Object obj = null;
                obj.hashCode();
            }
            return selfieScanModuleRepository;
        }

        /**
         * Returns the cached ID-scan repository in the same way.
         */
        @Override
        public final IdScanModuleRepository getIdScanModuleRepository() {
            cycleStep = (cycleCount + 75) % 128;
            IdScanModuleRepository idScanModuleRepository = (IdScanModuleRepository) this.idScanModuleRepositoryProvider.get();
            int i = cycleCount + 39;
            cycleStep = i % 128;
            if (i % 2 != 0) {
                int i1 = 79 / 0;
            }
            return idScanModuleRepository;
        }

        /**
         * Returns the cached process-ID repository, which is built on first call and reused
         * afterwards.
         */
        @Override
        public final ProcessIdModuleRepository getProcessIdModuleRepository() {
            cycleCount = (cycleStep + 91) % 128;
            ProcessIdModuleRepository processIdModuleRepository = (ProcessIdModuleRepository) this.processIdModuleRepositoryProvider.get();
            cycleStep = (cycleCount + 59) % 128;
            return processIdModuleRepository;
        }

        /**
         * Returns the cached document-scan repository in the same way.
         */
        @Override
        public final DocumentScanModuleRepository getDocumentScanModuleRepository() {
            cycleCount = (cycleStep + 99) % 128;
            DocumentScanModuleRepository documentScanModuleRepository = (DocumentScanModuleRepository) this.documentScanModuleRepositoryProvider.get();
            int i = cycleCount + 57;
            cycleStep = i % 128;
            if (i % 2 != 0) {
                int i1 = 44 / 0;
            }
            return documentScanModuleRepository;
        }

        /**
         * Not cached: each call fetches the database again and constructs a new repository, so two
         * calls return distinct objects.
         */
        @Override
        public final FaceMatchModuleRepository getFaceMatchModuleRepository() {
            DelayedOnboardingDatabase delayedOnboardingDatabase = this.baseComponent.getDelayedOnboardingDatabase();
            // Throws NullPointerException if the base component returns null, rather than building
            // a repository around a null database.
            Preconditions.checkNotNullFromComponent(delayedOnboardingDatabase);
            FaceMatchModuleRepository faceMatchModuleRepository = new FaceMatchModuleRepository(delayedOnboardingDatabase);
            cycleStep = (cycleCount + 67) % 128;
            return faceMatchModuleRepository;
        }

        /**
         * Adapts the base component's getApplication to the Provider interface, so factories can
         * defer fetching the Application until needed. It caches nothing itself.
         */
        public static final class GetApplicationProvider implements Provider {
            private final BaseComponent baseComponent;
            private static int cycleCount = 1;
            private static int cycleStep;

            public GetApplicationProvider(BaseComponent baseComponent) {
                this.baseComponent = baseComponent;
            }

            @Override
            public final Object get() {
                cycleCount = (cycleStep + 37) % 128;
                Application application = provideApplication();
                int i = cycleStep + 75;
                cycleCount = i % 128;
                if (i % 2 == 0) {
                    int i1 = 66 / 0;
                }
                return application;
            }

            /**
             * Delegates to the base component on every call. Any caching depends entirely on the
             * base component's own implementation.
             */
            private Application provideApplication() {
                int i = cycleStep + 55;
                cycleCount = i % 128;
                int i1 = i % 2;
                Application application = this.baseComponent.getApplication();
                // A null Application from the base component surfaces here as a
                // NullPointerException.
                Preconditions.checkNotNullFromComponent(application);
                if (i1 == 0) {
                    Object obj = null;
                    obj.hashCode();
                }
                return application;
            }
        }

        /**
         * Database counterpart of GetApplicationProvider. It is shared by all five repository
         * factories, and DoubleCheck means each factory calls it only once.
         */
        public static final class GetDelayedOnboardingDatabaseProvider implements Provider {
            private final BaseComponent baseComponent;
            private static int cycleCount = 1;
            private static int cycleStep;

            public GetDelayedOnboardingDatabaseProvider(BaseComponent baseComponent) {
                this.baseComponent = baseComponent;
            }

            @Override
            public final Object get() {
                cycleCount = (cycleStep + 59) % 128;
                DelayedOnboardingDatabase delayedOnboardingDatabase = provideDatabase();
                cycleStep = (cycleCount + 27) % 128;
                return delayedOnboardingDatabase;
            }

            /**
             * Queries the base component on each call and rejects a null database with
             * NullPointerException before returning it.
             */
            private DelayedOnboardingDatabase provideDatabase() {
                int i = cycleStep + 103;
                cycleCount = i % 128;
                int i1 = i % 2;
                DelayedOnboardingDatabase delayedOnboardingDatabase = this.baseComponent.getDelayedOnboardingDatabase();
                Preconditions.checkNotNullFromComponent(delayedOnboardingDatabase);
                if (i1 == 0) {
                    int i2 = 16 / 0;
                }
                return delayedOnboardingDatabase;
            }
        }
    }
}
