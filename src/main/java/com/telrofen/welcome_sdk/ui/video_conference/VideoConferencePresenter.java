package com.telrofen.welcome_sdk.ui.video_conference;

import android.content.Context;

import com.opentok.android.P_2;
import com.opentok.android.Session;
import com.opentok.android.T;
import com.opentok.android.c0_2;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddToQueue;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFinished;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetCustomerQueuePosition;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetInterviewerInfo;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.results.VideoConferenceResult;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

/**
 * Puts the user in the interview queue, reports the queue position until an interviewer takes the
 * call, then connects the video session and relays the chat. The call ends when the interviewer
 * marks the review finished or the session drops.
 */
public class VideoConferencePresenter implements VideoConferenceContract.Presenter {
    private static final long POLL_SECONDS = 3;

    final IncodeWelcomeRepository eventSource;
    final VideoConferenceContract.View view;
    Session session;
    T publisher;
    c0_2 renderer;
    boolean streamReceived;
    private String interviewId;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public VideoConferencePresenter(IncodeWelcomeRepository repository, VideoConferenceContract.View view) {
        this.eventSource = repository;
        this.view = view;
    }

    /** The interviewer's session keys, read from the interviewer info. */
    public static final class VideoConferenceData {
        public final String apiKey;
        public final String sessionId;
        public final String token;

        public VideoConferenceData(String apiKey, String sessionId, String token) {
            this.apiKey = apiKey;
            this.sessionId = sessionId;
            this.token = token;
        }
    }

    @Override
    public void start() {
        disposables.add(eventSource.addCustomerToInterviewQueue(null)
                .map(new PresenterResponseMapper(this, 1))
                .flatMap(id -> Observable.interval(0, POLL_SECONDS, TimeUnit.SECONDS)
                        .flatMap(tick -> eventSource.getCustomerInterviewPosition((String) id))
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(new PresenterCallbacks(this, 2))
                        .filter(new PresenterCallbacks(this, 1))
                        .take(1)
                        .map(new PresenterResponseMapper(this, 2)))
                .flatMap(position -> eventSource.getInterviewerInfo())
                .map(new PresenterResponseMapper(this, 3))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PresenterCallbacks(this, 0), new PresenterCallbacks(this, 4)));
    }

    private void connect(VideoConferenceData data, Context context) {
        session = new Session.Builder(context, data.apiKey, data.sessionId).build();
        session.setSessionListener(new VideoConferencePresenter$1(this, context));
        session.connect(data.token);
        watchForFinish();
    }

    // Polls the manual review until the interviewer marks it finished, which ends the call.
    private void watchForFinish() {
        disposables.add(Observable.interval(POLL_SECONDS, POLL_SECONDS, TimeUnit.SECONDS)
                .flatMap(tick -> eventSource.isManualCorrectionFinished())
                .filter(new PresenterCallbacks(this, 5))
                .take(1)
                .map(new PresenterResponseMapper(this, 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> view.onVideoConferenceEnded((VideoConferenceResult) result),
                        new PresenterCallbacks(this, 4)));
    }

    @Override
    public void sendChatMessage(VideoConferenceChatMessage message) {
        if (session != null) {
            session.h(message.toMessage(), null);
        }
    }

    @Override
    public void hangUp() {
        view.onVideoConferenceEnded(new VideoConferenceResult(streamReceived ? ResultCode.SUCCESS : ResultCode.USER_CANCELLED));
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
        if (session != null) {
            session.disconnect();
        }
    }

    public static VideoConferenceData mapInterviewerInfoResponse(VideoConferencePresenter presenter, ResponseGetInterviewerInfo info) {
        return new VideoConferenceData(info.getFirstValue(), info.getSecondValue(), info.getThirdValue());
    }

    public static String mapAddToQueueResponse(VideoConferencePresenter presenter, ResponseAddToQueue response) {
        presenter.interviewId = String.valueOf(response.getValue());
        return presenter.interviewId;
    }

    public static Integer mapQueuePositionResponse(VideoConferencePresenter presenter, ResponseGetCustomerQueuePosition response) {
        return response.getPosition();
    }

    public static VideoConferenceResult mapFinishedResponse(VideoConferencePresenter presenter, ResponseFinished response) {
        return new VideoConferenceResult(ResultCode.SUCCESS);
    }

    /** The user's turn has come when no one is ahead in the queue. */
    public static boolean acceptsQueuePosition(VideoConferencePresenter presenter, ResponseGetCustomerQueuePosition response) {
        return response.getPosition() <= 0;
    }

    public static boolean acceptsFinishedResponse(VideoConferencePresenter presenter, ResponseFinished response) {
        return response.getFlag();
    }

    public static boolean matchesFinishedResponse(VideoConferencePresenter presenter, ResponseFinished response) {
        return response.getFlag();
    }

    public static void onVideoConferenceData(VideoConferencePresenter presenter, VideoConferenceData data) {
        presenter.connect(data, presenter.view.getContext());
    }

    /** The interviewer's session keys have arrived; the connection itself starts in onVideoConferenceData. */
    public static void onConferenceData(VideoConferenceData data) {
        Timber.d("Interviewer session %s ready", data.sessionId);
    }

    public static void onQueuePosition(VideoConferencePresenter presenter, ResponseGetCustomerQueuePosition response) {
        presenter.view.showQueuePosition(response.getPosition());
    }

    public static void onChatMessage(VideoConferencePresenter presenter, VideoConferenceChatMessage message) {
        presenter.view.onChatMessageReceived(message);
    }

    public static void onError(VideoConferencePresenter presenter, Throwable error) {
        Timber.e(error);
        presenter.view.onVideoConferenceEnded(new VideoConferenceResult(ResultCode.ERROR, error));
    }

    public static String mapAddToQueueResponse(ResponseAddToQueue response) {
        return String.valueOf(response.getValue());
    }

    /** Polls again POLL_SECONDS after each completion. */
    public static Observable repeatWhenHandler(Observable completions) {
        return completions.delay(POLL_SECONDS, TimeUnit.SECONDS);
    }

    /** Retries POLL_SECONDS after each error. */
    public static Observable retryWhenHandler(Observable errors) {
        return errors.delay(POLL_SECONDS, TimeUnit.SECONDS);
    }

    /** Ends a wait: the loading spinner goes away. */
    public static void onConferenceActionComplete(VideoConferencePresenter presenter) {
        presenter.view.hideLoadingSpinner();
    }
}
