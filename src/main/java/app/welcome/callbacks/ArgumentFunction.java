/*
 * Packs seventeen RxJava functions into one class, with an integer kind fixed at construction
 * choosing among them. apply forwards the stored owner and argument, plus the incoming value, to a
 * static method on a presenter, repository, data source, scan step or activity, and returns that
 * method's result. The stored and received types are checked only by the casts in apply, so a kind
 * paired with the wrong objects fails there with ClassCastException, not at construction.
 */
package app.welcome.callbacks;

import io.reactivex.functions.Function;

import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.data.ImageType;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.beans.OtpCommunicationChannel;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseCompareId;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseProcessFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.results.IdProcessResult;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationPresenter;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;
import com.telrofen.welcome_sdk.ui.camera.selfie.SelfiePresenter;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.ScanResult;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps.BackId;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps.FrontId;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps.Selfie;
import com.telrofen.welcome_sdk.ui.ekyb.EKYBForm;
import com.telrofen.welcome_sdk.ui.ekyc.EKYCForm;
import com.telrofen.welcome_sdk.ui.results.ResultsActivity;
import com.telrofen.welcome_sdk.ui.signature_form.SignatureFormPresenter;

import java.io.File;

import kotlin.jvm.functions.Function2;

import okhttp3.ResponseBody;

/**
 * A single Function whose kind picks one of seventeen calls. Each call takes the stored owner and
 * argument plus the value passed to apply.
 */
public final class ArgumentFunction implements Function {

    /**
     * Kinds 0 to 15 have their own case; any other value, negative ones included, reaches the
     * default.
     */
    public final int mKind;
    /**
     * Usually the object whose static helper is called, but for kinds 2 and 7 it is a String.
     */
    public final Object mOwner;
    public final Object mArgument;

    /**
     * The order is kind, owner, argument, unlike the presenter callbacks in this package, which
     * take the target first.
     */
    public ArgumentFunction(final int kind, final Object owner, final Object argument) {
        mKind = kind;
        mOwner = owner;
        mArgument = argument;
    }

    @Override
    public Object apply(final Object param) {
        switch (mKind) {
            case 0:
                // The argument is an UploadProgressAdapter from this package, which relays upload
                // progress back to a presenter.
                return SignatureFormPresenter.uploadFile((SignatureFormPresenter) mOwner, (UploadProgressAdapter) mArgument, (File) param);
            case 1:
                // Kinds 1 to 6 all go to IncodeWelcomeRepository; 1, 4 and 5 receive a
                // ResponseOnboardingStart, while 2, 3 and 6 receive a String.
                return IncodeWelcomeRepository.dispatchAction((IncodeWelcomeRepository) mOwner, (Function) mArgument, (ResponseOnboardingStart) param);
            case 2:
                return IncodeWelcomeRepository.dispatchStaticConfig((String) mOwner, (Function2) mArgument, (String) param);
            case 3:
                return IncodeWelcomeRepository.dispatchEkybForm((IncodeWelcomeRepository) mOwner, (EKYBForm) mArgument, (String) param);
            case 4:
                return IncodeWelcomeRepository.bridgeProcessIdResult((IncodeWelcomeRepository) mOwner, (IdProcessResult) mArgument, (ResponseOnboardingStart) param);
            case 5:
                return IncodeWelcomeRepository.dispatchChannelStart((IncodeWelcomeRepository) mOwner, (OtpCommunicationChannel) mArgument, (ResponseOnboardingStart) param);
            case 6:
                return IncodeWelcomeRepository.dispatchEkycForm((IncodeWelcomeRepository) mOwner, (EKYCForm) mArgument, (String) param);
            case 7:
                return RemoteDataSource.uploadEventReport((String) mOwner, (File) mArgument, (ResponseBody) param);
            case 8:
                // Kinds 8 to 10 go to BaseValidationPresenter; here the value is passed on as a
                // plain Object, with no cast.
                return BaseValidationPresenter.processFileResult((BaseValidationPresenter) mOwner, (File) mArgument, param);
            case 9:
                return BaseValidationPresenter.handleDocumentSuccess((BaseValidationPresenter) mOwner, (DocumentType) mArgument, (ResponseSuccess) param);
            case 10:
                return BaseValidationPresenter.handleValidationResult((BaseValidationPresenter) mOwner, (Runnable) mArgument, (BaseValidationPresenter.IdValidationResult) param);
            case 11:
                return SelfiePresenter.createObservable((SelfiePresenter) mOwner, (SelfieScan.LivenessDetectionMode) mArgument, (FaceProcessingUtils.DetectionData) param);
            case 12:
                // Kinds 12 and 13 have the same shape for the back and front ID steps.
                return BackId.handleCompareResult((BackId) mOwner, (String) mArgument, (ResponseCompareId) param);
            case 13:
                return FrontId.handleCompareResult((FrontId) mOwner, (String) mArgument, (ResponseCompareId) param);
            case 14:
                // Kinds 14 and 15 both call into Selfie, pairing the stored response or detection
                // data with the new value.
                return Selfie.evaluateFaces((Selfie) mOwner, (ResponseAddFace) mArgument, (ResponseProcessFace) param);
            case 15:
                return Selfie.onDetectionResultStatic((Selfie) mOwner, (FaceProcessingUtils.DetectionData) mArgument, (ScanResult) param);
            default:
                // Reached for kind 16 and for every value outside 0 to 15.
                return ResultsActivity.handleImageResult((ResultsActivity) mOwner, (ImageType[]) mArgument, (Boolean) param);
        }
    }
}
