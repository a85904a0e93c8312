package app.ui

/**
 * Border colours of the CPF field's digit groups, taken from the flow's appearance.
 */
data class CpfEditTextStyle(val defaultBorderColor: Int, val errorBorderColor: Int)
