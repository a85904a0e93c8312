/*
 * Dagger members injector for CameraActivity: create wraps a Provider of VideoStreamingManager,
 * the raw injectMembers casts its argument to CameraActivity and delegates to the typed overload,
 * which asks the provider for an instance at injection time and assigns it to the activity's field
 * through the static helper.
 */
package com.telrofen.welcome_sdk.ui.camera;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.telrofen.welcome_sdk.ui.camera.videostreaming.VideoStreamingManager;

public final class CameraActivity_MembersInjector implements MembersInjector {

    private static int branchSeed = 0;
    private static int branchState = 1;

    @Override
    public void injectMembers(Object obj) {
        branchState = (branchSeed + 69) % 128;
        injectMembers((CameraActivity) obj);
        int i = branchSeed + 97;
        branchState = i % 128;
        if (i % 2 == 0) {
            int i2 = 63 / 0;
        }
    }

    public void injectMembers(CameraActivity cameraActivity) {
        branchState = (branchSeed + 55) % 128;
        // The provider is queried here rather than in the constructor, so a value is pulled only
        // when an activity is actually injected.
        injectVideoStreamingManager(cameraActivity, this.videoStreamingManagerProvider.get());
        branchSeed = (branchState + 93) % 128;
    }

    private final Provider<VideoStreamingManager> videoStreamingManagerProvider;

    public CameraActivity_MembersInjector(Provider<VideoStreamingManager> provider) {
        this.videoStreamingManagerProvider = provider;
    }

    public static MembersInjector create(Provider<VideoStreamingManager> provider) {
        CameraActivity_MembersInjector injector = new CameraActivity_MembersInjector(provider);
        branchState = (branchSeed + 29) % 128;
        return injector;
    }

    /**
     * Static, so callers can set the field without an injector instance; the field is written
     * directly, so it must stay visible within this package.
     */
    public static void injectVideoStreamingManager(CameraActivity cameraActivity, VideoStreamingManager videoStreamingManager) {
        int i = branchState + 115;
        branchSeed = i % 128;
        if (i % 2 != 0) {
            cameraActivity.videoStreamingManager = videoStreamingManager;
            throw null;
        }
        cameraActivity.videoStreamingManager = videoStreamingManager;
    }

}
