/*
 * Lets one Mapper class stand in for many different mapping callbacks. Each instance pairs a
 * Kotlin Function1 with an integer kind. apply passes that function and its input, unchanged, to
 * the one static helper that the kind selects, and returns that helper's result. The kind is fixed
 * at construction, so one instance always routes to the same helper.
 */
package com.telrofen.welcome_sdk.commons.ui.events;

import functional.Mapper;

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.EntitySynchronizer;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanSynchronizer;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match.FaceMatchSynchronizer;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process_id.ProcessIdSynchronizer;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan.SelfieScanSynchronizer;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.id_scan.IdScanModuleRepository;
import com.telrofen.welcome_sdk.ui.BaseModulePresenter;
import com.telrofen.welcome_sdk.ui.approve.ApproveActivity;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps.Passport;

import kotlin.jvm.functions.Function1;

// Shared mapper that dispatches to one of several static helpers selected by kind
public final class ConsumerWrapper
        implements Mapper {
    /**
     * Selects the helper in apply; values 0 to 28 each have a case, and any other value, including
     * negatives, falls to the default branch.
     */
    public final int kind;
    /**
     * Passed through untouched as the first argument of whichever helper the kind selects.
     */
    public final Function1 function;

    /**
     * The parameter named cls becomes kind, with no range check, so an unexpected number silently
     * takes the default route rather than failing.
     */
    public ConsumerWrapper(Function1 function, int cls) {
        this.kind = cls;
        this.function = function;
    }

    @Override
    public final Object apply(Object v) {
        // Worked example: new ConsumerWrapper(f, 3).apply(x) returns
        // DocumentScanSynchronizer.invokeStatusChecked(f, x). A new helper needs its own case
        // before default, because every number past 28 already reaches default.
        switch (kind) {
            case 0:
                // UiEventsBus is not imported, so it resolves to the class of that name in this
                // same package.
                return UiEventsBus.invokeFilter(function, v);
            case 1:
                return EntitySynchronizer.DefaultImpls.applyFunction(function, v);
            case 2:
                // Kinds 2 through 6 all route to DocumentScanSynchronizer, each to a different
                // static helper.
                return DocumentScanSynchronizer.invokeStatus(function, v);
            case 3:
                return DocumentScanSynchronizer.invokeStatusChecked(function, v);
            case 4:
                return DocumentScanSynchronizer.invokeTimedStatus(function, v);
            case 5:
                return DocumentScanSynchronizer.invokeScan(function, v);
            case 6:
                return DocumentScanSynchronizer.invokeScanTimed(function, v);
            case 7:
                // Kinds 7 and 8 route to FaceMatchSynchronizer.
                return FaceMatchSynchronizer.applyUnwrapFace(function, v);
            case 8:
                return FaceMatchSynchronizer.applySingleFunction(function, v);
            case 9:
                // Kinds 9 and 10 route to ProcessIdSynchronizer.
                return ProcessIdSynchronizer.invokeResultFunction(function, v);
            case 10:
                return ProcessIdSynchronizer.invokeSingleFunction(function, v);
            case 11:
                // Kinds 11 through 13 route to SelfieScanSynchronizer.
                return SelfieScanSynchronizer.invokeGuardedOnce(function, v);
            case 12:
                return SelfieScanSynchronizer.invokeCastChecked(function, v);
            case 13:
                return SelfieScanSynchronizer.invokeSingleOnce(function, v);
            case 14:
                // Kinds 14 through 21, eight in all, route to IdScanModuleRepository helpers.
                return IdScanModuleRepository.applySpoofThreshold(function, v);
            case 15:
                return IdScanModuleRepository.applyMaybe(function, v);
            case 16:
                return IdScanModuleRepository.applyDelayed(function, v);
            case 17:
                return IdScanModuleRepository.applyCompletable(function, v);
            case 18:
                return IdScanModuleRepository.applyCompletion(function, v);
            case 19:
                return IdScanModuleRepository.applyTriple(function, v);
            case 20:
                return IdScanModuleRepository.applyMaskThreshold(function, v);
            case 21:
                return IdScanModuleRepository.applyInsertResult(function, v);
            case 22:
                return BaseModulePresenter.applyMapperFunction(function, v);
            case 23:
                return ApproveActivity.mapToSource(function, v);
            case 24:
                // Kinds 24 through 28 and the default all route to Passport helpers, so Passport
                // receives every kind from 24 upward and every negative kind.
                return Passport.applyStepMapper(function, v);
            case 25:
                return Passport.applyResultMapper(function, v);
            case 26:
                return Passport.applyFrameMapper(function, v);
            case 27:
                return Passport.applyStateMapper(function, v);
            case 28:
                return Passport.applyStatusMapper(function, v);
            default:
                return Passport.applyCompletionMapper(function, v);
        }
    }
}
