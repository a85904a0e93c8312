/*
 * Applies the configured divider style to a plain View at construction. This happens only when
 * dividerStyle is not -1 and the repository reports dynamic styling as available; otherwise the
 * view keeps its XML and default divider style.
 */
package com.telrofen.welcome_sdk.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.Keep
import com.airbnb.paris.extensions.style
import com.telrofen.welcome_sdk.IncodeWelcome
import app.resources.StyleIds

@Keep
class IncodeDividerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = StyleIds.onboard_sdk_Divider
) : View(context, attrs, defStyleAttr) {

    init {
        if (!isInEditMode) {
            initCustomView(attrs)
        }
    }

    private fun initCustomView(attrs: AttributeSet? = null) {
        val themeConfiguration = IncodeWelcome.getInstance().getInternalConfig().themeConfiguration
        val incodeWelcomeRepository = IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent.incodeRepository
        if (themeConfiguration.dividerStyle != -1 && incodeWelcomeRepository.isDynamicStylingAvailable) {
            this.style(themeConfiguration.dividerStyle)
        }
    }
}
