package preferences

import android.content.Context
import android.content.SharedPreferences
import java.util.Locale
import java.util.UUID

/**
 * The SDK's own preferences: the language the user picked (key "language") and the id of the
 * current analytics session.
 */
class SharedPreferenceManager(context: Context) {

    val preferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * The language picked by the user, or the device language when none was picked.
     */
    val language: String
        get() = preferences.getString(KEY_LANGUAGE, defaultLanguage()) ?: defaultLanguage()

    /**
     * A random id made on first read and kept, so every event of the session carries the same one.
     */
    fun getSessionUuid(): String =
        preferences.getString(KEY_SESSION_UUID, null) ?: UUID.randomUUID().toString().also {
            preferences.edit().putString(KEY_SESSION_UUID, it).apply()
        }

    companion object {
        private const val PREFERENCES_NAME = "metamap_sdk_preferences"
        private const val KEY_LANGUAGE = "language"
        private const val KEY_SESSION_UUID = "session_uuid"

        fun defaultLanguage(): String = Locale.getDefault().language
    }
}
