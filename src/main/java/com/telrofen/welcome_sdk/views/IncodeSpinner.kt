/*
 * Applies the configured spinnerStyle to each IncodeSpinner at construction when dynamic styling
 * is available and the value is not -1. The XML style attribute is not consulted, so each one gets
 * the same configured style.
 */
package com.telrofen.welcome_sdk.views

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatSpinner
import com.airbnb.paris.extensions.style
import com.telrofen.welcome_sdk.IncodeWelcome

@Keep
class IncodeSpinner @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.spinnerStyle
) : AppCompatSpinner(context, attrs, defStyleAttr) {

    init {
        if (!isInEditMode) {
            // Skipped in layout previews.
            initCustomView()
        }
    }

    private fun initCustomView() {
        if (IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent.incodeRepository.isDynamicStylingAvailable) {
            val themeConfiguration = IncodeWelcome.getInstance().getInternalConfig().themeConfiguration
            if (themeConfiguration.spinnerStyle != -1) {
                this.style(themeConfiguration.spinnerStyle)
            }
        }
    }

}
