package dev.b3nedikt.restring

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Stand-in for the string-replacement library (dev.b3nedikt.restring:restring, not served here):
 * only the members the SDK calls; the wrapped context uses [locale] for its resources.
 */
object Restring {
    var locale: Locale = Locale.getDefault()

    fun wrapContext(context: Context): Context {
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration)
    }
}
