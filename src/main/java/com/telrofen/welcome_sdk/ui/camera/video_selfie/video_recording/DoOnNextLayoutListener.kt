/*
 * One-shot layout listener. On the first layout change it receives, it unregisters itself, writes
 * the watched view's global visible bounds into the supplied Rect, and passes that same Rect to
 * the block.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import android.graphics.Rect
import android.view.View

class DoOnNextLayoutListener(
    private val view: View,
    private val rect: Rect,
    private val block: (Rect) -> Unit,
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        targetView: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // Unregistering first means a relayout started by the block cannot call this listener a
        // second time.
        targetView.removeOnLayoutChangeListener(this)
        view.getGlobalVisibleRect(rect)
        block(rect)
    }
}
