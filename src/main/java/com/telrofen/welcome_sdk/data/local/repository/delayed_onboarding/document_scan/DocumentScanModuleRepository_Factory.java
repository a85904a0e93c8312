/*
 * Supplies DocumentScanModuleRepository instances from a database provider that is fetched on each
 * call. get() calls get_transformed(), which calls newInstance(). Every step updates the shared
 * static counter and seed, and throws only if their parity is broken.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;

import javax.inject.Provider;
public final class DocumentScanModuleRepository_Factory implements Provider {
  // counter stays even and seed odd, so the throwing branches below never run
  private static int counter;
  private static int seed = 1;
  private final Provider dbProvider;

  public DocumentScanModuleRepository_Factory(Provider dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public final Object get() {
    seed = (counter + 17) % 128;
    DocumentScanModuleRepository repository = get_transformed();
    // get_transformed has just left counter even, so counter + 39 is odd and the repository is
    // returned.
    int step = counter + 39;
    seed = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
    return repository;
  }

  public final DocumentScanModuleRepository get_transformed() {
    seed = (counter + 61) % 128;
    DocumentScanModuleRepository repository = newInstance((DelayedOnboardingDatabase) dbProvider.get());
    // newInstance leaves seed unchanged and odd, so seed + 123 is even. For example, seed 61 gives
    // 184, which is stored as 56.
    int step = seed + 123;
    counter = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
    return repository;
  }

  public static DocumentScanModuleRepository_Factory create(
      Provider dbProvider) {
    DocumentScanModuleRepository_Factory factory = new DocumentScanModuleRepository_Factory(dbProvider);
    // An even counter makes step odd, for example 0 + 25 = 25, so the factory is returned.
    int step = counter + 25;
    seed = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
    return factory;
  }

  public static DocumentScanModuleRepository newInstance(DelayedOnboardingDatabase db) {
    DocumentScanModuleRepository repository = new DocumentScanModuleRepository(db);
    // seed is odd here, so step is even. With seed 61, 61 + 35 = 96, which also becomes the new
    // counter.
    int step = seed + 35;
    counter = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
    return repository;
  }
}
