/*
 * Image target that puts loaded placeholder, error and result drawables into one ImageView. It
 * also observes a lifecycle, so animated drawables run only while the owner is started. Lifecycle
 * callbacks set isStarted, and every drawable swap reapplies that flag.
 */
package ui.animation

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import coil.target.ViewTarget

internal class ImageViewAnimationObserver(
    val imageView: ImageView
) : DefaultLifecycleObserver, ViewTarget<ImageView> {

    override val view: ImageView
        get() = imageView

    var isStarted = false

    fun updateAnimation() {
        val drawable = (imageView.drawable as? Animatable) ?: return
        if (isStarted) {
            drawable.start()
        } else {
            drawable.stop()
        }
    }

    /**
     * The old animation is stopped before the swap so it does not keep running. The new drawable
     * then starts or stays stopped according to the current lifecycle state.
     */
    fun setDrawable(drawable: Drawable?) {
        (imageView.drawable as? Animatable)?.stop()
        imageView.setImageDrawable(drawable)
        updateAnimation()
    }

    /**
     * Two observers of the same ImageView are equal and hash alike, so collections treat them as
     * one.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || (other is ImageViewAnimationObserver && imageView == other.imageView)
    }

    override fun hashCode(): Int {
        return imageView.hashCode()
    }

    override fun onStart(placeholder: Drawable?) = setDrawable(placeholder)

    override fun onStart(owner: LifecycleOwner) {
        isStarted = true
        updateAnimation()
    }

    override fun onStop(owner: LifecycleOwner) {
        isStarted = false
        updateAnimation()
    }

    override fun onError(error: Drawable?) = setDrawable(error)

    override fun onSuccess(result: Drawable) = setDrawable(result)
}
