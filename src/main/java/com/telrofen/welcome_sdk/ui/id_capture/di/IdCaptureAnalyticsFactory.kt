/*
 * Builds IdCaptureAnalytics from two dependencies that are resolved by type from the Koin
 * container.
 */
package com.telrofen.welcome_sdk.ui.id_capture.di

import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import org.koin.core.definition.Definition

internal val IdCaptureAnalyticsFactory: Definition<IdCaptureAnalytics> = {
    IdCaptureAnalytics(get(), get())
}
