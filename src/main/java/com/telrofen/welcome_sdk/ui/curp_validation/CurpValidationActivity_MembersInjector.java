/*
 * Fills the presenter field of CurpValidationActivity: the untyped injectMembers casts its
 * argument and forwards it to the typed overload, which fetches one CurpValidationPresenter from
 * the stored provider and hands it to the static injectPresenter. The provider is read once per
 * injection.
 */
package com.telrofen.welcome_sdk.ui.curp_validation;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CurpValidationActivity_MembersInjector
  implements MembersInjector
{
  // Rolling counters whose parity decides the guard branches below
  private static int stateCounter;
  private static int flowCounter = 1;
  private final Provider presenterProvider;
  
  public CurpValidationActivity_MembersInjector(Provider presenterProvider)
  {
    this.presenterProvider = presenterProvider;
  }
  
  public static MembersInjector create(Provider presenterProvider)
  {
    CurpValidationActivity_MembersInjector injector = new CurpValidationActivity_MembersInjector(presenterProvider);
    int i = stateCounter + 77;
    flowCounter = i % 128;
    if (i % 2 == 0) {
      int guard = 35 / 0;
    }
    return injector;
  }
  
  public static void injectPresenter(CurpValidationActivity activity, CurpValidationPresenter presenter)
  {
    int i = flowCounter = (stateCounter + 115) % 128;
    // Writes the field directly, so the field must be accessible from this package; a null
    // presenter is stored as given.
    activity.presenter = presenter;
    stateCounter = (i + 113) % 128;
  }
  
  public final void injectMembers(Object o)
  {
    int i = flowCounter + 57;
    stateCounter = i % 128;
    int parity = i % 2;
    // The cast throws ClassCastException when o is not a CurpValidationActivity, before any
    // presenter is fetched.
    injectMembers((CurpValidationActivity)o);
    if (parity != 0) {
      throw null;
    }
  }
  
  public final void injectMembers(CurpValidationActivity activity)
  {
    stateCounter = (flowCounter + 115) % 128;
    injectPresenter(activity, (CurpValidationPresenter)presenterProvider.get());
    int i = stateCounter + 37;
    flowCounter = i % 128;
    if (i % 2 == 0) {
      throw null;
    }
  }
}
