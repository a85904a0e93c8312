/*
 * Swaps the logo in inflated views for the one in the theme configuration. After ViewPump inflates
 * a view, intercept checks for an ImageView with the ivLogoTop id and sets its image. It uses the
 * theme's logo, or the default drawable when that logo is missing or negative. The singleton's
 * configuration comes from setThemeConfiguration, and while it is null views pass through
 * untouched.
 */
package com.telrofen.welcome_sdk.commons.ui

import android.widget.ImageView
import com.telrofen.welcome_sdk.ThemeConfiguration
import dev.b3nedikt.viewpump.InflateResult
import dev.b3nedikt.viewpump.Interceptor
import app.resources.DrawableIds
import app.resources.ViewIds

/**
 * Replaces the top logo with the one from the theme configuration, falling back to the default logo.
 */
object CustomLogoInterceptor : Interceptor {

    /**
     * Shared by every inflation because this is an object; null turns the replacement off.
     */
    private var themeConfiguration: ThemeConfiguration? = null

    override fun intercept(chain: Interceptor.Chain): InflateResult {
        // Inflation runs first so that response.view exists before it is inspected.
        val response = chain.proceed(chain.request())
        themeConfiguration?.let {
            when(response.view) {
                is ImageView -> {
                    val mView = response.view as ImageView
                    if (mView.id == ViewIds.ivLogoTop) {
                        // A null logo becomes -1, so it takes the same default branch as any
                        // negative value.
                        var logoResource= themeConfiguration?.logo ?: -1
                        if (logoResource < 0) {
                            logoResource = DrawableIds.onboard_sdk_logo_top
                        }
                        mView.setImageResource(logoResource)
                    }
                }
            }
        }

        return response
    }

    /**
     * Only views inflated after this call see the new configuration.
     */
    fun setThemeConfiguration(themeConfiguration: ThemeConfiguration?) {
        this.themeConfiguration = themeConfiguration
    }

}
