package com.telrofen.welcome_sdk.ui.camera.video_selfie

/**
 * Rectangle a detected face has to stay inside. It is built from a frame view's edges and then
 * moved into preview coordinates by the transforms below, which change it in place.
 */
class FacePositionConstraint(left: Int, top: Int, right: Int, bottom: Int) {
    var minX: Float = left.toFloat()
        private set
    var minY: Float = top.toFloat()
        private set
    var maxX: Float = right.toFloat()
        private set
    var maxY: Float = bottom.toFloat()
        private set

    /** Scales about the horizontal centre and the point at [verticalBias] of the height. */
    fun scaleWithVerticalBias(scale: Float, verticalBias: Float) {
        val pivotX = (minX + maxX) / 2f
        val pivotY = minY + (maxY - minY) * verticalBias
        scaleAbout(pivotX, pivotY, scale)
    }

    fun offsetBy(dx: Float, dy: Float) {
        minX += dx
        maxX += dx
        minY += dy
        maxY += dy
    }

    fun scaleFromOrigin(scale: Float) {
        scaleAbout(0f, 0f, scale)
    }

    fun scaleFromCenter(scale: Float) {
        scaleAbout((minX + maxX) / 2f, (minY + maxY) / 2f, scale)
    }

    private fun scaleAbout(pivotX: Float, pivotY: Float, scale: Float) {
        minX = pivotX + (minX - pivotX) * scale
        maxX = pivotX + (maxX - pivotX) * scale
        minY = pivotY + (minY - pivotY) * scale
        maxY = pivotY + (maxY - pivotY) * scale
    }
}
