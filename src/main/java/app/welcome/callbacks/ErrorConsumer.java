/*
 * Routes each RxJava error to one of two SignatureFormPresenter handlers, chosen by kind.
 */
package app.welcome.callbacks;

import com.telrofen.welcome_sdk.ui.signature_form.SignatureFormPresenter;

import io.reactivex.functions.Consumer;

/** Passes errors on to the signature form presenter. */
public final class ErrorConsumer implements Consumer {

    public final int mKind;
    public final SignatureFormPresenter mPresenter;

    public ErrorConsumer(final SignatureFormPresenter presenter, final int kind) {
        mKind = kind;
        mPresenter = presenter;
    }

    @Override
    public void accept(final Object throwable) {
        // Only kind 0 reaches handlePrimaryError; any other value goes to handleSecondaryError. A
        // value that is not a Throwable fails the cast.
        if (mKind != 0) {
            SignatureFormPresenter.handleSecondaryError(mPresenter,
                    (Throwable) throwable);
        } else {
            SignatureFormPresenter.handlePrimaryError(mPresenter,
                    (Throwable) throwable);
        }
    }
}
