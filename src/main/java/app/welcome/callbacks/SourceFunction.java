/*
 * Holds one source object and, per kind, turns each value handed to apply into the result of a
 * call that uses that source.
 */
package app.welcome.callbacks;

import io.reactivex.functions.Function;

import android.graphics.Bitmap;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdSummary;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.results.IdProcessResult;
import com.telrofen.welcome_sdk.ui.camera.CameraPreview;
import com.telrofen.welcome_sdk.ui.camera.qr_code.QRCodeScanPresenter;
import com.telrofen.welcome_sdk.ui.camera.selfie.SelfiePresenter;
import com.telrofen.welcome_sdk.ui.signature_form.SignatureFormPresenter;

import java.io.File;

/**
 * A single Function whose kind picks one of six calls on the stored source, with the value passed to
 * apply.
 */
public final class SourceFunction implements Function {

    /**
     * Kinds 0 to 4 have their own case; every other value runs the default.
     */
    public final int mKind;
    /**
     * For kinds 1 and 3 this is the receiver of an instance call; otherwise it is the first
     * argument to a static method, and for kinds 0, 2 and 5 it is a data object (File,
     * IdProcessResult, ResponseAddFace), not a presenter.
     */
    public final Object mSource;

    public SourceFunction(final int kind, final Object source) {
        mKind = kind;
        mSource = source;
    }

    @Override
    public Object apply(final Object param) {
        switch (mKind) {
            case 0:
                return SignatureFormPresenter.onFileUploaded((File) mSource, (ResponseSuccess) param);
            case 1:
                return ((RemoteDataSource) mSource).fetchAllFlows((String) param);
            case 2:
                return IncodeWelcomeRepository.dispatchIdSummary((IdProcessResult) mSource, (ResponseIdSummary) param);
            case 3:
                // The incoming value must be a byte array; a value of any other type fails the
                // cast.
                return ((CameraPreview) mSource).getSinglePreviewFrameSynchronous((byte[]) param);
            case 4:
                return QRCodeScanPresenter.processBitmap((QRCodeScanPresenter) mSource, (Bitmap) param);
            default:
                // Kind 5 and any value outside 0 to 4 land here.
                return SelfiePresenter.combineFaceSuccess((ResponseAddFace) mSource, (ResponseSuccess) param);
        }
    }
}
