/*
 * Packs fifteen different completion actions into one RxJava Action. The kind fixed at
 * construction picks a call on a repository, database callback, activity, fragment, view,
 * disposable or presenter, and run() casts target to that type and invokes it. Because target is
 * untyped, pairing a kind with the wrong object compiles and only fails with ClassCastException
 * when the action runs. run() returns nothing, so each branch acts purely by side effect.
 */
package com.telrofen.welcome_sdk.data;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabaseCallback;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeEntity;
import com.telrofen.welcome_sdk.ui.camera.CameraActivity;
import com.telrofen.welcome_sdk.ui.camera.CameraFragment;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationContract;
import com.telrofen.welcome_sdk.ui.camera.selfie.SelfiePresenter;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording.VideoRecordingFragment;
import com.telrofen.welcome_sdk.ui.email_address.EmailAddressPresenter;
import com.telrofen.welcome_sdk.ui.name.NamePresenter;
import com.telrofen.welcome_sdk.ui.phone_number.OtpPresenter;
import com.telrofen.welcome_sdk.ui.phone_number.PhoneNumberPresenter;
import com.telrofen.welcome_sdk.ui.results.ResultsActivity;
import com.telrofen.welcome_sdk.ui.tutorial.TutorialDocumentScanActivity;
import com.telrofen.welcome_sdk.ui.video_conference.VideoConferencePresenter;

public final class UiActionRunnable implements Action {
    // Selects the action run() performs, and so how target is cast.
    public final int kind;
    public final Object target;

    /**
     * Argument order is kind first, then target, the reverse of the other classes in this package
     * that take a kind last.
     */
    public UiActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                IncodeWelcomeRepository.accessClearData((IncodeWelcomeRepository) this.target);
                return;
            // Kind 1 needs no owner instance: target itself is the ModuleTypeEntity array handed
            // to the static saveModuleTypes.
            case 1:
                DelayedOnboardingDatabaseCallback.saveModuleTypes((ModuleTypeEntity[]) this.target);
                return;
            case 2:
                CameraActivity.onCameraActionComplete((CameraActivity) this.target);
                return;
            case 3:
                CameraFragment.onFragmentActionComplete((CameraFragment) this.target);
                return;
            // Kinds 4 and 6 call instance methods directly on target instead of a static helper,
            // so any object implementing BaseValidationContract.View works for kind 4.
            case 4:
                ((BaseValidationContract.View) this.target).hideAutocaptureUI();
                return;
            case 5:
                SelfiePresenter.runInitialCheck((SelfiePresenter) this.target);
                return;
            // Disposing a CompositeDisposable disposes everything it holds and any disposable
            // added to it afterwards, per RxJava's behavior.
            case 6:
                ((CompositeDisposable) this.target).dispose();
                return;
            case 7:
                VideoRecordingFragment.forwardToggleFlag((VideoRecordingFragment) this.target);
                return;
            case 8:
                EmailAddressPresenter.enableContinueWrapper((EmailAddressPresenter) this.target);
                return;
            case 9:
                NamePresenter.enableContinueFor((NamePresenter) this.target);
                return;
            case 10:
                OtpPresenter.onOtpActionComplete((OtpPresenter) this.target);
                return;
            case 11:
                PhoneNumberPresenter.onPhoneNumberActionComplete((PhoneNumberPresenter) this.target);
                return;
            case 12:
                ResultsActivity.onResultsActionComplete((ResultsActivity) this.target);
                return;
            case 13:
                TutorialDocumentScanActivity.revealTutorialAccess((TutorialDocumentScanActivity) this.target);
                return;
            // Every kind above 13 and every negative kind lands here, so for example kind 14 or -1
            // expects a VideoConferencePresenter.
            default:
                VideoConferencePresenter.onConferenceActionComplete((VideoConferencePresenter) this.target);
                return;
        }
    }
}
