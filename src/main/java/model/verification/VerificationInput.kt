/*
 * Base for inputs that have an id and a mutable verified flag.
 */
package model.verification

abstract class VerificationInput(
    private val inputId: String,
) {
    var verified: Boolean = false

    open fun getInputId(): String {
        return inputId
    }
}
