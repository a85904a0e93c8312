/*
 * Routes RxJava callbacks to static handlers on the camera, ID-validation, selfie, back-ID and
 * video-conference classes, so a subscription can pass a CameraCallback built with a numeric id.
 * As a Consumer, accept casts the emitted value to the type its handler expects and forwards it.
 * The other three interfaces ignore the id. test filters ResponseSuccess values by their success
 * flag, the two-argument apply pairs a value with a Boolean, and the three-argument apply bundles
 * a face-login response, a Float and a liveness response into a Triple for zip or combine
 * operators.
 */
package com.telrofen.welcome_sdk.ui.camera;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function3;
import io.reactivex.functions.Predicate;

import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLogin;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseLiveness;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.ui.camera.id_validation.ValidationActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.ValidationPresenter;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationPresenter;
import com.telrofen.welcome_sdk.ui.camera.selfie.SelfieActivity;
import com.telrofen.welcome_sdk.ui.camera.selfie.SelfiePresenter;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps.BackId;
import com.telrofen.welcome_sdk.ui.video_conference.VideoConferencePresenter;

import androidx.core.util.Pair;

import kotlin.Triple;

// The id picks which handler accept() forwards to; unlisted ids go to the default branch.
public final class CameraCallback implements Consumer, BiFunction, Predicate, Function3
{
    /**
     * Fixed at construction and the only state, so one instance always routes accept to the same
     * handler.
     */
    public final int id;

    public CameraCallback(int id)
    {
        this.id = id;
    }

    @Override
    public void accept(Object o)
    {
        // Each cast must match what the stream emits for that id; a Long handed to an error id
        // such as 0 throws ClassCastException. Ids 13, 15 and 26 are gaps in the numbering and
        // behave like 29 or -1.
        switch(id){
            case 0:CameraPreview.logError((Throwable) o);
            break;
            case 1:CameraPreview.ignoreError((Throwable) o);
            break;
            case 2:CameraPreview.reportError((Throwable) o);
            break;
            case 3:CameraPreview.handleError((Throwable) o);
            break;
            case 4:CameraPreview.onFailure((Throwable) o);
            break;
            case 5:ValidationActivity.onTimerTick((Long) o);
            break;
            case 6:ValidationActivity.onDelayElapsed((Long) o);
            break;
            case 7:ValidationActivity.onTimerError((Throwable) o);
            break;
            case 8:ValidationActivity.onCountdownTick((Long) o);
            break;
            case 9:ValidationActivity.logError((Throwable) o);
            break;
            case 10:ValidationPresenter.logError((Throwable) o);
            break;
            case 11:BaseValidationActivity.logError((Throwable) o);
            break;
            case 12:BaseValidationPresenter.onResult((Boolean) o);
            break;
            case 14:BaseValidationPresenter.logError((Throwable) o);
            break;
            case 16:SelfieActivity.onEvent(o);
            break;
            case 17:SelfieActivity.logError((Throwable) o);
            break;
            case 18:SelfiePresenter.logError((Throwable) o);
            break;
            case 19:SelfiePresenter.ignoreBooleanResult((Boolean) o);
            break;
            case 20:SelfiePresenter.ignoreResult(o);
            break;
            case 21:SelfiePresenter.ignoreError((Throwable) o);
            break;
            case 22:SelfiePresenter.logSuccess((ResponseSuccess) o);
            break;
            case 23:SelfiePresenter.logDebug((Throwable) o);
            break;
            case 24:SelfiePresenter.onSuccess((ResponseSuccess) o);
            break;
            case 25:SelfiePresenter.logThrowable((Throwable) o);
            break;
            case 27:SelfiePresenter.logError((Throwable) o);
            break;
            case 28:BackId.logError((Throwable) o);
            break;
            // A non-null value that is not VideoConferenceData, a Throwable included, fails the
            // cast before the handler runs.
            default:VideoConferencePresenter.onConferenceData((VideoConferencePresenter.VideoConferenceData) o);
        }
    }

    @Override
    public boolean test(Object o)
    {
        // Keeps only responses whose success flag is set, whatever the id; a null or
        // non-ResponseSuccess value throws instead of being filtered out.
        return ((ResponseSuccess) o).isSuccess();
    }

    @Override
    public Object apply(Object o, Object o2)
    {
        // Only the second value is type-checked, so (response, true) becomes Pair(response, true),
        // and a non-Boolean second value throws here.
        return new Pair<>(o, (Boolean) o2);
    }

    @Override
    public Triple apply(Object o, Object o2, Object o3)
    {
        // Casting all three arguments makes a wrong emission fail at the combine step rather than
        // later, where the Triple's parts are read.
        return new Triple<>((ResponseFaceLogin) o, (Float) o2, (ResponseLiveness) o3);
    }
}
