/*
 * Forwards each progress report of an upload to the presenter that started it, chosen by kind.
 */
package app.welcome.callbacks;

import com.telrofen.welcome_sdk.data.remote.UploadProgressRequestBody;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationPresenter;
import com.telrofen.welcome_sdk.ui.signature_form.SignatureFormPresenter;

/** Relays upload progress from the request body to the presenter. */
public final class UploadProgressAdapter implements UploadProgressRequestBody.UploadProgressListener {

    /**
     * 0 selects SignatureFormPresenter; any other value selects BaseValidationPresenter.
     */
    public final int mKind;
    /**
     * Must match kind: the cast runs on the first progress report, so a mismatch fails then, not
     * at construction.
     */
    public final Object mTarget;

    public UploadProgressAdapter(final int kind, final Object target) {
        mKind = kind;
        mTarget = target;
    }

    @Override
    public void onRequestProgress(final long bytesWritten, final long contentLength) {
        if (mKind != 0) {
            BaseValidationPresenter.onUploadProgress((BaseValidationPresenter) mTarget, bytesWritten, contentLength);
        } else {
            SignatureFormPresenter.onUploadProgress((SignatureFormPresenter) mTarget, bytesWritten, contentLength);
        }
    }
}
