/*
 * Forwards RxJava stream events to static methods of VideoConferencePresenter, as either a filter
 * (Predicate) or a subscriber callback (Consumer). The int action fixed at construction picks the
 * target method, and the emitted item is cast to the type that method expects. So the action and
 * the stream's item type must match, or the cast throws ClassCastException.
 */
package com.telrofen.welcome_sdk.ui.video_conference;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import com.telrofen.welcome_sdk.data.remote.beans.ResponseFinished;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetCustomerQueuePosition;

public final class PresenterCallbacks implements Consumer, Predicate {

    public final int action;

    public final VideoConferencePresenter presenter;

    public PresenterCallbacks(VideoConferencePresenter presenter, int action) {
        this.action = action;
        this.presenter = presenter;
    }

    @Override
    public boolean test(Object input) {
        // Only actions 1 and 5 have their own checks; every other value, including 0, uses the
        // finished-response check.
        switch (action) {
            default:
                return VideoConferencePresenter.acceptsFinishedResponse(presenter, (ResponseFinished) input);
            case 1:
                return VideoConferencePresenter.acceptsQueuePosition(presenter, (ResponseGetCustomerQueuePosition) input);
            case 5:
                return VideoConferencePresenter.matchesFinishedResponse(presenter, (ResponseFinished) input);
        }
    }

    @Override
    public void accept(Object t) {
        // Actions 0, 2 and 3 route data, chat and queue updates; any other action treats the item
        // as a Throwable and reports it as an error.
        switch (action) {
            case 0:
                VideoConferencePresenter.onVideoConferenceData(presenter, (VideoConferencePresenter.VideoConferenceData) t);
                break;
            case 2:
                VideoConferencePresenter.onQueuePosition(presenter, (ResponseGetCustomerQueuePosition) t);
                break;
            case 3:
                VideoConferencePresenter.onChatMessage(presenter, (VideoConferenceChatMessage) t);
                break;
            default:
                VideoConferencePresenter.onError(presenter, (Throwable) t);
                break;
        }
    }
}
