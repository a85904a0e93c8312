/*
 * Lets the theme configuration restyle the countdown animation background image at runtime. Any
 * other image keeps its XML and default style, as does any run without dynamic styling or with
 * countdownAnimationBackgroundStyle set to -1.
 */
package com.telrofen.welcome_sdk.views

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.ImageViewCompat
import com.airbnb.paris.extensions.style
import com.telrofen.welcome_sdk.IncodeWelcome
import app.resources.StyleIds

@Keep
class IncodeImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = StyleIds.onboard_sdk_ImageViewDefault
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        if (!isInEditMode) {
            initCustomView(attrs)
        }
    }

    private fun initCustomView(attrs: AttributeSet? = null) {
        if (IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent.incodeRepository.isDynamicStylingAvailable) {
            val themeConfiguration = IncodeWelcome.getInstance().getInternalConfig().themeConfiguration
            if (attrs != null && attrs.getStyleAttribute() == StyleIds.onboard_sdk_CountdownAnimationBackground) {
                if (themeConfiguration.countdownAnimationBackgroundStyle != -1) {
                    this.style(themeConfiguration.countdownAnimationBackgroundStyle)
                    // After Paris styling, android:tint is read straight from the same style
                    // resource and set as the image tint list. If the style has no tint,
                    // getColorStateList returns null and the tint is cleared.
                    val typedArray = context.obtainStyledAttributes(
                        themeConfiguration.countdownAnimationBackgroundStyle, intArrayOf(android.R.attr.tint)
                    )
                    ImageViewCompat.setImageTintList(this, typedArray.getColorStateList(0))
                    typedArray.recycle()
                }
            }
        }
    }


}
