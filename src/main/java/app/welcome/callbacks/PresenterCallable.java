/*
 * Builds one of two SignatureFormPresenter results on demand, picked by kind.
 */
package app.welcome.callbacks;

import com.telrofen.welcome_sdk.ui.signature_form.SignatureFormPresenter;

import java.util.concurrent.Callable;

/** Runs a signature form presenter task when called. */
public final class PresenterCallable implements Callable {

    public final int mKind;
    public final SignatureFormPresenter mPresenter;

    public PresenterCallable(final SignatureFormPresenter presenter, final int kind) {
        mKind = kind;
        mPresenter = presenter;
    }

    @Override
    public Object call() {
        // Kind 0 gives createPrimaryResult and any other value createSecondaryResult; the result
        // is returned unchanged.
        if (mKind != 0) {
            return SignatureFormPresenter.createSecondaryResult(mPresenter);
        } else {
            return SignatureFormPresenter.createPrimaryResult(mPresenter);
        }
    }
}
