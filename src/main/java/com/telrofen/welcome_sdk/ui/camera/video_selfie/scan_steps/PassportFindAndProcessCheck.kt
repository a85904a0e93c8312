/*
 * A frame-result predicate that accepts only results whose rect is set; with a null listener,
 * rejected frames are simply dropped unreported.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps

import android.graphics.Bitmap

import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationState
import com.telrofen.welcome_sdk.ui.camera.video_selfie.Something

internal class PassportFindAndProcessCheck(private val listener: Runnable?) : (Something<Bitmap, ValidationState>) -> Boolean {
    override fun invoke(result: Something<Bitmap, ValidationState>): Boolean {
        // Any non-null rect passes, whatever its size or position.
        if (result.rect != null) return true
        // No rect found: notify the listener before rejecting the frame
        listener?.run()
        return false
    }
}
