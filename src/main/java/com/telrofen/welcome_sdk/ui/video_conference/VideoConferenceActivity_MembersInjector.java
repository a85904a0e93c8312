/*
 * Gives a VideoConferenceActivity its presenter: create wraps a Provider in a new injector, and
 * each injectMembers call takes one VideoConferencePresenter from that Provider and stores it in
 * the activity's mConferencePresenter field through the static injectMConferencePresenter.
 */
package com.telrofen.welcome_sdk.ui.video_conference;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class VideoConferenceActivity_MembersInjector implements MembersInjector {
    /**
     * Static counters shared by all instances, stepped modulo 128 on each call; they hold no
     * injection state.
     */
    private static int flowState = 1;
    private static int flowCounter;
    private final Provider mConferencePresenterProvider;

    /**
     * Entry point from the dagger MembersInjector interface; it casts obj, so anything other than
     * a VideoConferenceActivity throws ClassCastException.
     */
    @Override
    public final void injectMembers(Object obj) {
        int i = flowState + 41;
        flowCounter = i % 128;
        int i1 = i % 2;
        injectMembers((VideoConferenceActivity) obj);
        if (i1 != 0) {
            int unused = 32 / 0;
        }
    }

    public final void injectMembers(VideoConferenceActivity instance) {
        flowState = (flowCounter + 29) % 128;
        injectMConferencePresenter(instance, (VideoConferencePresenter) this.mConferencePresenterProvider.get());
        flowCounter = (flowState + 111) % 128;
    }

    public VideoConferenceActivity_MembersInjector(Provider provider) {
        this.mConferencePresenterProvider = provider;
    }

    public static MembersInjector create(Provider provider) {
        VideoConferenceActivity_MembersInjector videoConferenceActivity_MembersInjector = new VideoConferenceActivity_MembersInjector(provider);
        flowState = (flowCounter + 3) % 128;
        return videoConferenceActivity_MembersInjector;
    }

    /**
     * Static, so it works without an injector instance; it writes the field directly and replaces
     * any presenter already there.
     */
    public static void injectMConferencePresenter(VideoConferenceActivity videoConferenceActivity, VideoConferencePresenter videoConferencePresenter) {
        int i = flowState = (flowCounter + 73) % 128;
        videoConferenceActivity.mConferencePresenter = videoConferencePresenter;
        flowCounter = (i + 35) % 128;
    }
}
