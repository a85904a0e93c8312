/*
 * Returns the constructor's view through a provider method and a getter, each also rewriting two
 * shared counters; the getter throws when its derived counter is odd.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload

class VideoUploadPresenterModule(mView: VideoUploadContract.View) {

    private val view: VideoUploadContract.View = mView

    fun provideVideoUploadView(): VideoUploadContract.View {
        val r0 = view
        secondaryCounter = (primaryCounter + 49) % 128
        return r0
    }

    companion object {
        // Counters updated on every access; they carry no state of their own
        private var primaryCounter = 0
        private var secondaryCounter = 91 % 128

        init {
            // 91 % 2 is 1, so this branch is skipped.
            if (91 % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    val mView: VideoUploadContract.View
        get() {
            val current = secondaryCounter
            val next = current + 35
            primaryCounter = next % 128
            // From the starting secondaryCounter of 91, next is 126, which is even, so the view is
            // returned.
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            val r0 = view
            primaryCounter = (current + 123) % 128
            return r0
        }
}
