/*
 * Receives the ID frame's on-screen rectangle and cuts a rounded-rect hole in the camera overlay
 * at that spot. It then shows the overlay and the frame. Next it turns the frame's layout bounds
 * into a FacePositionConstraint in preview space and stores it on the fragment. The work happens
 * in applyIdFrame, which reads the fragment's mPreview, previewOffsetX/Y and previewToLayoutScale,
 * so those must already be set when the rectangle arrives.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import android.graphics.Rect
import android.view.View
import app.resources.DimenIds
import com.telrofen.welcome_sdk.commons.ui.OverlayWithHoleImageView
import com.telrofen.welcome_sdk.databinding.OnboardSdkFragmentVideoRecordingBinding
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FacePositionConstraint

internal class IdFrameVisibleAction(
    private val binding: OnboardSdkFragmentVideoRecordingBinding,
    private val fragment: VideoRecordingFragment,
    private val idFrameView: View,
) : (Rect) -> Unit {

    override fun invoke(rect: Rect) {
        stateA = (stateB + 77) % 128
        applyIdFrame(rect)
        stateB = (stateA + 91) % 128
    }

    private fun applyIdFrame(rect: Rect) {
        // The corner radius comes from a dimension resource in pixels and is truncated to an Int,
        // so 12.7 becomes 12.
        binding.cameraOverlay.setRoundedRect(
            rect,
            fragment.resources.getDimension(DimenIds.onboard_sdk_video_selfie_id_vignette_corners_rounding_radius)
                .toInt(),
        )
        binding.cameraOverlay.setMode(OverlayWithHoleImageView.Mode.ROUNDED_RECT)
        binding.cameraOverlay.visibility = View.VISIBLE

        idFrameView.visibility = View.VISIBLE

        val offsetBy = FacePositionConstraint(
            idFrameView.left,
            idFrameView.top,
            idFrameView.right,
            idFrameView.bottom,
        )

        // With no preview the scale falls back to 1f, so the factor passed below is 1 and the box
        // size stays as laid out.
        val scale = fragment.mPreview?.let {
            it.cameraScale
        } ?: 1f

        offsetBy.scaleWithVerticalBias(1 / scale, 0.5f)
        // The steps run in a fixed order: undo camera scale, shift by the negative preview
        // offsets, then scale from the origin. Scaling and shifting do not commute, so reordering
        // them moves the constraint.
        offsetBy.offsetBy(-fragment.previewOffsetX, -fragment.previewOffsetY)
        offsetBy.scaleFromOrigin(fragment.previewToLayoutScale)

        fragment.showCustomUiElementsThatDoNotOverlap(binding, idFrameView)

        // The constraint is assigned only after all three transforms, so the fragment never holds
        // a partly transformed box.
        fragment.positionConstraint = offsetBy
    }

    companion object {
        private var stateA = 1
        private var stateB = 0
    }
}
