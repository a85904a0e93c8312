package phonenumber

import io.michaelrocks.libphonenumber.android.AsYouTypeFormatter
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

/**
 * As-you-type phone number formatter for [regionCode], on the library's [AsYouTypeFormatter];
 * it keeps the input it was given so a caller can map a cursor position from input to output.
 */
class NumberInputFormatter(regionCode: String, phoneUtil: PhoneNumberUtil) {

    private val formatter: AsYouTypeFormatter = phoneUtil.getAsYouTypeFormatter(regionCode)

    /** Every char given so far, separators included. */
    private val accruedRawInput = StringBuilder()

    /** The digits and plus sign given so far. */
    val accruedInput = StringBuilder()

    /** The last formatted output. */
    var currentOutput: String = ""

    /** False while the output is just the raw input, i.e. no format applies. */
    var ableToFormat: Boolean = true
        private set

    /** Length of the raw input when the remembered char was given. */
    var originalPosition: Int = 0
        private set

    /** Count of digits when the remembered char was given. */
    var positionToRemember: Int = 0
        private set

    fun clear() {
        formatter.clear()
        accruedRawInput.setLength(0)
        accruedInput.setLength(0)
        currentOutput = ""
        ableToFormat = true
        originalPosition = 0
        positionToRemember = 0
    }

    /** Adds [nextChar] and returns the formatted number; [rememberPosition] marks the cursor there. */
    fun inputDigit(nextChar: Char, rememberPosition: Boolean): String {
        accruedRawInput.append(nextChar)
        if (Character.isDigit(nextChar) || nextChar == '+') {
            accruedInput.append(nextChar)
        }
        if (rememberPosition) {
            originalPosition = accruedRawInput.length
            positionToRemember = accruedInput.length
        }
        currentOutput = if (rememberPosition) {
            formatter.inputDigitAndRememberPosition(nextChar)
        } else {
            formatter.inputDigit(nextChar)
        }
        ableToFormat = currentOutput != accruedRawInput.toString()
        return currentOutput
    }
}
