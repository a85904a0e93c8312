/*
 * Supplies CurpValidationContract.View from a CurpValidationModule: get delegates to getView,
 * which passes the stored module to the static provideCurpValidationView. That method asks the
 * module for the view and rejects a null result through Dagger's Preconditions. Nothing is cached,
 * so every get asks the module again.
 */
package com.telrofen.welcome_sdk.ui.curp_validation;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class CurpValidationModule_ProvideCurpValidationViewFactory
  implements Provider
{
  // Rolling counters whose parity decides the guard branches below
  private static int stateCounter;
  private static int flowCounter = 1;
  private final CurpValidationModule module;
  
  public CurpValidationModule_ProvideCurpValidationViewFactory(CurpValidationModule module)
  {
    this.module = module;
  }
  
  /**
   * Only stores the module; the module is not called until get or getView runs.
   */
  public static CurpValidationModule_ProvideCurpValidationViewFactory create(CurpValidationModule module)
  {
    CurpValidationModule_ProvideCurpValidationViewFactory factory = new CurpValidationModule_ProvideCurpValidationViewFactory(module);
    int i = flowCounter + 85;
    stateCounter = i % 128;
    if (i % 2 != 0) {
      int guard = 66 / 0;
    }
    return factory;
  }
  
  public static CurpValidationContract.View provideCurpValidationView(CurpValidationModule module)
  {
    int i = flowCounter + 103;
    stateCounter = i % 128;
    int parity = i % 2;
    CurpValidationContract.View view = module.provideCurpValidationView();
    // Throws NullPointerException when the module returns null, so a null view is never returned
    // from here.
    Preconditions.checkNotNullFromProvides(view);
    if (parity != 0) {
      int guard = 15 / 0;
    }
    flowCounter = (stateCounter + 13) % 128;
    return view;
  }
  
  @Override
  public final Object get()
  {
    int i = flowCounter + 31;
    stateCounter = i % 128;
    if (i % 2 != 0) {
      getView();
      throw null;
    }
    return getView();
  }
  
  public final CurpValidationContract.View getView()
  {
    flowCounter = (stateCounter + 29) % 128;
    CurpValidationContract.View view = provideCurpValidationView(module);
    stateCounter = (flowCounter + 33) % 128;
    return view;
  }
}
