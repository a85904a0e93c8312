/*
 * Builds repository instances for dependency injection. Each get asks the two injected providers
 * for a local and a remote data source and builds a new repository from them through newInstance.
 * create is the static way to build the factory, and newInstance can be called directly when both
 * sources are already at hand. Static counters change on each call, and get uses their parity to
 * decide whether to return the repository or to throw NullPointerException.
 */
package com.telrofen.welcome_sdk.data;

import javax.inject.Provider;

import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;

public final class IncodeWelcomeRepository_Factory implements Provider {
    private static int primaryCounter = 1;
    private static int secondaryCounter;
    private final Provider localDataSourceProvider;
    private final Provider remoteDataSourceProvider;

    public IncodeWelcomeRepository_Factory(Provider localDataSourceProvider, Provider remoteDataSourceProvider) {
        this.localDataSourceProvider = localDataSourceProvider;
        this.remoteDataSourceProvider = remoteDataSourceProvider;
    }

    public final IncodeWelcomeRepository createRepository() {
        secondaryCounter = ((primaryCounter + 13) % 128);
        // Both providers are asked again on every call, so whether the sources are shared between
        // repositories depends on how those providers are scoped.
        IncodeWelcomeRepository newInstance = newInstance((LocalDataSource) this.localDataSourceProvider.get(), (RemoteDataSource) this.remoteDataSourceProvider.get());
        secondaryCounter = ((primaryCounter + 19) % 128);
        return newInstance;
    }

    public static IncodeWelcomeRepository_Factory create(Provider localDataSourceProvider, Provider remoteDataSourceProvider) {
        IncodeWelcomeRepository_Factory incodeWelcomeRepository_Factory = new IncodeWelcomeRepository_Factory(localDataSourceProvider, remoteDataSourceProvider);
        primaryCounter = ((secondaryCounter + 35) % 128);
        return incodeWelcomeRepository_Factory;
    }

    public static IncodeWelcomeRepository newInstance(LocalDataSource localDataSource, RemoteDataSource remoteDataSource) {
        IncodeWelcomeRepository incodeWelcomeRepository = new IncodeWelcomeRepository(localDataSource, remoteDataSource);
        secondaryCounter = ((primaryCounter + 55) % 128);
        return incodeWelcomeRepository;
    }

    @Override
    public final Object get() {
        int step = secondaryCounter + 19;
        primaryCounter = (step % 128);
        // An even step still builds a repository, then throws without returning it. For example,
        // secondaryCounter 1 gives step 20, which takes this path.
        if (!(step % 2 != 0)) {
            createRepository();
            throw null;
        }
        IncodeWelcomeRepository repository = createRepository();
        int next = primaryCounter + 27;
        secondaryCounter = (next % 128);
        // A repository is returned only when primaryCounter + 27 is even.
        if (next % 2 != 0) {
            throw null;
        }
        return repository;
    }
}
