/*
 * A shared Consumer and Predicate that wraps a Kotlin Function1. By classId, it hands that
 * function and each emitted item to a static helper on one of several screens: video upload, video
 * streaming, captcha, custom watchlist, document source, EKYB, EKYC or email address. One class
 * serves all these subscriptions, so each call site only picks a number. As a Predicate it ignores
 * classId and always defers to PublisherWrapper.matches.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import com.telrofen.welcome_sdk.ui.camera.videostreaming.PublisherWrapper;
import com.telrofen.welcome_sdk.ui.camera.videostreaming.VideoStreamingManager;
import com.telrofen.welcome_sdk.ui.captcha.CaptchaActivity;
import com.telrofen.welcome_sdk.ui.custom_watchlist.CustomWatchlistActivity;
import com.telrofen.welcome_sdk.ui.custom_watchlist.CustomWatchlistPresenter;
import com.telrofen.welcome_sdk.ui.document_scan.SelectDocumentSourceActivity;
import com.telrofen.welcome_sdk.ui.ekyb.EKYBPresenter;
import com.telrofen.welcome_sdk.ui.ekyc.EKYCPresenter;
import com.telrofen.welcome_sdk.ui.email_address.EmailAddressPresenter;

import kotlin.jvm.functions.Function1;

public final class VideoUploadRouter implements Consumer, Predicate {
    /**
     * Fixed at construction; it selects the accept branch only and has no effect on test.
     */
    public final int classId;
    /**
     * The callback that each helper receives together with the item; the router never calls it
     * directly.
     */
    public final Function1 function;

    public VideoUploadRouter(Function1 function1, int i) {
        this.classId = i;
        this.function = function1;
    }

    @Override
    public void accept(Object obj) {
        // The mapping is fixed here: 0 to 2 go to the upload presenter, 4 to 12 to the streaming
        // manager, 13 to 18 to the captcha screen, 19 to 21 to the watchlist classes, 22 and 23 to
        // the document source screen, 24 to 26 to EKYB, and 27 and 28 to EKYC. There is no case 3,
        // so 3 reaches the default like any other unlisted value.
        switch (this.classId) {
            case 0:
                VideoUploadPresenter.invokeSafely(this.function, obj);
                return;
            case 1:
                VideoUploadPresenter.invokeWithCheck(this.function, obj);
                return;
            case 2:
                VideoUploadPresenter.invokeQuietly(this.function, obj);
                return;
            case 4:
                VideoStreamingManager.forwardEvent(this.function, obj);
                return;
            case 5:
                VideoStreamingManager.forwardResult(this.function, obj);
                return;
            case 6:
                VideoStreamingManager.forwardStatus(this.function, obj);
                return;
            case 7:
                VideoStreamingManager.forwardError(this.function, obj);
                return;
            case 8:
                VideoStreamingManager.forwardState(this.function, obj);
                return;
            case 9:
                VideoStreamingManager.forwardMessage(this.function, obj);
                return;
            case 10:
                VideoStreamingManager.forwardSignal(this.function, obj);
                return;
            case 11:
                VideoStreamingManager.forwardUpdate(this.function, obj);
                return;
            case 12:
                VideoStreamingManager.forwardValue(this.function, obj);
                return;
            case 13:
                CaptchaActivity.deliverResult(this.function, obj);
                return;
            case 14:
                CaptchaActivity.deliverError(this.function, obj);
                return;
            case 15:
                CaptchaActivity.deliverEvent(this.function, obj);
                return;
            case 16:
                CaptchaActivity.deliverState(this.function, obj);
                return;
            case 17:
                CaptchaActivity.deliverUpdate(this.function, obj);
                return;
            case 18:
                CaptchaActivity.deliverValue(this.function, obj);
                return;
            case 19:
                CustomWatchlistActivity.deliverResult(this.function, obj);
                return;
            case 20:
                CustomWatchlistPresenter.dispatch(this.function, obj);
                return;
            case 21:
                CustomWatchlistPresenter.dispatchChecked(this.function, obj);
                return;
            case 22:
                SelectDocumentSourceActivity.deliverResult(this.function, obj);
                return;
            case 23:
                SelectDocumentSourceActivity.deliverError(this.function, obj);
                return;
            case 24:
                EKYBPresenter.invokeGuardedPublic(this.function, obj);
                return;
            case 25:
                EKYBPresenter.invokeSyncPublic(this.function, obj);
                return;
            case 26:
                EKYBPresenter.postInvoke(this.function, obj);
                return;
            case 27:
                EKYCPresenter.callFunction(this.function, obj);
                return;
            case 28:
                EKYCPresenter.callFunctionVoid(this.function, obj);
                return;
            // The default routes to EmailAddressPresenter.invokeCallback. Adding a new classId
            // requires a new case here, or it silently goes to this handler.
            default:
                EmailAddressPresenter.invokeCallback(this.function, obj);
                return;
        }
    }

    @Override
    public boolean test(Object obj) {
        return PublisherWrapper.matches(this.function, obj);
    }
}
