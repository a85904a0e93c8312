/*
 * Holds passcode layout settings: digit count, cell spacing and per-cell appearance.
 */
package app.passcode

internal data class Style(
    val codeLength: Int,
    val symbolsSpacing: Int,
    val symbolViewStyle: PassCodeCellStyle
)
