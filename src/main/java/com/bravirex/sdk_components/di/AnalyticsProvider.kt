/*
 * Hands out the Analytics object itself whenever invoked; nothing is constructed.
 */
package com.bravirex.sdk_components.di

import com.bravirex.sdk_components.analytics.Analytics

internal object AnalyticsProvider : () -> Analytics {
    override fun invoke(): Analytics = Analytics
}
