package app.passcode

/**
 * Told each time the pass code changes: the code typed so far and whether it has the full length.
 */
internal fun interface PassCodeChangeListener {
    fun onCodeSubmitted(code: String, isValid: Boolean)
}
