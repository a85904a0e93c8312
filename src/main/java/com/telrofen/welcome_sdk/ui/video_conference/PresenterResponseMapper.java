/*
 * Acts as an RxJava map step that turns a remote response bean into whatever the chosen
 * VideoConferencePresenter mapping method returns. The action fixed at construction selects that
 * method, and the input is cast to the matching response type.
 */
package com.telrofen.welcome_sdk.ui.video_conference;

import io.reactivex.functions.Function;

import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddToQueue;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFinished;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetCustomerQueuePosition;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetInterviewerInfo;

public final class PresenterResponseMapper implements Function {

    public final int action;

    public final VideoConferencePresenter presenter;

    public PresenterResponseMapper(VideoConferencePresenter presenter,
            int action) {

        this.action = action;
        this.presenter = presenter;
    }

    @Override
    public final Object apply(Object input) {
        // Action 0 maps finished responses, 1 add-to-queue and 2 queue position; any other value
        // maps interviewer info, even though default appears first in the switch.
        switch (action) {
        default:
            return VideoConferencePresenter.mapInterviewerInfoResponse(presenter, (ResponseGetInterviewerInfo) input);
        case 1:
            return VideoConferencePresenter.mapAddToQueueResponse(presenter, (ResponseAddToQueue) input);
        case 2:
            return VideoConferencePresenter.mapQueuePositionResponse(presenter, (ResponseGetCustomerQueuePosition) input);
        case 0:
            return VideoConferencePresenter.mapFinishedResponse(presenter, (ResponseFinished) input);
        }
    }
}
