/*
 * Implements Dagger's MembersInjector to give a signature-form activity its presenter. The
 * provider passed to the constructor or to create() is kept. The untyped injectMembers casts its
 * argument and hands it to the typed overload. That overload asks the provider for a presenter and
 * stores it in the activity's field through the static setter. Every call also updates the static
 * counters sCounter and sStep, which all instances share.
 */
package com.telrofen.welcome_sdk.ui.signature_form.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseSignatureFormActivity_MembersInjector implements MembersInjector {
  private static int sCounter = 0;
  private static int sStep = 1;
  /**
   * The injector calls get() on this once per injection, and the binding decides whether that
   * returns a new presenter or a shared one.
   */
  private final Provider mBaseSignatureFormPresenterProvider;

  public BaseSignatureFormActivity_MembersInjector(
      Provider mBaseSignatureFormPresenterProvider) {
    this.mBaseSignatureFormPresenterProvider = mBaseSignatureFormPresenterProvider;
  }

  public static MembersInjector create(
      Provider mBaseSignatureFormPresenterProvider) {
    BaseSignatureFormActivity_MembersInjector baseSignatureFormActivity_MembersInjector = new BaseSignatureFormActivity_MembersInjector(mBaseSignatureFormPresenterProvider);
    int i = sStep + 55;
    sCounter = i % 128;
    if (i % 2 != 0) {
      int i2 = 2 / 0;
    }
    return baseSignatureFormActivity_MembersInjector;
  }

  /**
   * Writes the activity's field directly, so that field must be visible from this package.
   */
  public static void injectMBaseSignatureFormPresenter(BaseSignatureFormActivity baseSignatureFormActivity, BaseSignatureFormPresenter baseSignatureFormPresenter) {
    int i = sCounter + 49;
    int i2 = i % 128;
    sStep = i2;
    if (i % 2 == 0) {
      baseSignatureFormActivity.mBaseSignatureFormPresenter = baseSignatureFormPresenter;
      int i3 = 6 / 0;
    } else {
      baseSignatureFormActivity.mBaseSignatureFormPresenter = baseSignatureFormPresenter;
    }
    i2 += 109;
    sCounter = i2 % 128;
    if (i2 % 2 != 0) {
      throw null;
    }
  }

  @Override
  public final void injectMembers(Object object) {
    int i = sStep + 67;
    sCounter = i % 128;
    int i2 = i % 2;
    injectMembers((BaseSignatureFormActivity) object);
    if (i2 != 0) {
      throw null;
    }
    sStep = (sCounter + 69) % 128;
  }

  /**
   * Resolves the presenter at injection time, not in the constructor, so the provider is only
   * queried once an activity is injected.
   */
  public final void injectMembers(BaseSignatureFormActivity baseSignatureFormActivity) {
    int i = sCounter + 39;
    sStep = i % 128;
    if (i % 2 == 0) {
      injectMBaseSignatureFormPresenter(baseSignatureFormActivity, (BaseSignatureFormPresenter) this.mBaseSignatureFormPresenterProvider.get());
      throw null;
    }
    injectMBaseSignatureFormPresenter(baseSignatureFormActivity, (BaseSignatureFormPresenter) this.mBaseSignatureFormPresenterProvider.get());
    int i2 = sStep + 11;
    sCounter = i2 % 128;
    if (i2 % 2 != 0) {
      int i3 = 86 / 0;
    }
  }
}
