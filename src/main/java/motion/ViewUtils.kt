package motion

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import preferences.SharedPreferenceManager
import java.util.Locale

/**
 * Helpers shared by the screens: the SDK's preferences (set when the verification screen
 * attaches), the language of the resources, and the soft keyboard.
 */
object ViewUtils {
    lateinit var sharedPreferenceManager: SharedPreferenceManager

    /**
     * Makes the context's resources resolve in [language] (an ISO 639-1 code).
     */
    @Suppress("DEPRECATION")
    fun setLocale(context: Context, language: String) {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val resources = context.resources
        val configuration = resources.configuration
        configuration.setLocale(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    fun hideKeyboard(view: View) {
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
