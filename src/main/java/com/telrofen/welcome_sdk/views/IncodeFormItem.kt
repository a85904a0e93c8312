package com.telrofen.welcome_sdk.views

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.Keep
import app.ui.ClickDispatcher
import com.telrofen.welcome_sdk.commons.utils.DateUtils
import com.telrofen.welcome_sdk.databinding.OnboardSdkItemEkycFormBinding
import java.util.Calendar

/**
 * One field of the eKYC / eKYB forms: a title, an input checked against its [FormType], and an
 * error line. The input can also act as a selector of fixed options or as a date picker.
 */
@Keep
class IncodeFormItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    enum class FormType { NAME, STREET, HOUSE_NUM, STATE, US_POSTAL_CODE, BR_POSTAL_CODE, PHONE, EMAIL, SSN, CPF, SELECTOR }

    private val binding = OnboardSdkItemEkycFormBinding.inflate(LayoutInflater.from(context), this, true)

    private var fieldType = FormType.NAME

    private var options: Array<String> = emptyArray()
    private var optionCodes: Array<String> = emptyArray()
    private var selectorTitle: String? = null
    private var onOptionSelected: ((Int) -> Unit)? = null
    private var selectedIndex = -1

    init {
        orientation = VERTICAL
    }

    fun setFieldType(type: FormType) {
        fieldType = type
        binding.etField.inputType = when (type) {
            FormType.EMAIL -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            FormType.PHONE -> InputType.TYPE_CLASS_PHONE
            FormType.US_POSTAL_CODE, FormType.BR_POSTAL_CODE, FormType.SSN, FormType.CPF -> InputType.TYPE_CLASS_NUMBER
            FormType.NAME -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
            else -> InputType.TYPE_CLASS_TEXT
        }
    }

    fun getFiledType(): FormType = fieldType

    fun updateTitleText(title: String) {
        binding.tvTitle.text = title
    }

    fun updateErrorMessage(message: String) {
        binding.tvError.text = message
    }

    fun setText(text: String) {
        binding.etField.setText(text)
    }

    fun getText(): String = binding.etField.text?.toString().orEmpty()

    fun isValidString(): Boolean {
        val text = getText().trim()
        return when (fieldType) {
            FormType.EMAIL -> Patterns.EMAIL_ADDRESS.matcher(text).matches()
            FormType.PHONE -> Patterns.PHONE.matcher(text).matches()
            FormType.US_POSTAL_CODE -> text.matches(Regex("\\d{5}(-\\d{4})?"))
            FormType.BR_POSTAL_CODE -> text.matches(Regex("\\d{5}-?\\d{3}"))
            FormType.SSN -> text.matches(Regex("\\d{3}-?\\d{2}-?\\d{4}"))
            FormType.CPF -> text.matches(Regex("\\d{3}\\.?\\d{3}\\.?\\d{3}-?\\d{2}"))
            FormType.SELECTOR -> selectedIndex >= 0
            else -> text.isNotEmpty()
        }
    }

    fun showErrorMessage() {
        binding.tvError.visibility = View.VISIBLE
    }

    fun removeError() {
        binding.tvError.visibility = View.GONE
    }

    /** Turns the input into a selector of [items]; [codes] are what [getSpinnerSelectedItem] returns. */
    fun useAsSelector(items: Array<String>, codes: Array<String>, title: String, onSelected: ((Int) -> Unit)? = null) {
        fieldType = FormType.SELECTOR
        options = items
        optionCodes = codes
        selectorTitle = title
        onOptionSelected = onSelected
        updateTitleText(title)
        makeInputClickOnly()
        binding.etField.setOnClickListener(ClickDispatcher(19, this))
    }

    fun selectFirstOption() = selectOption(0)

    fun getSpinnerSelectedItem(): String = optionCodes.getOrNull(selectedIndex).orEmpty()

    /** Turns the input into a date field filled from a date picker. */
    fun useAsDatePicker() {
        makeInputClickOnly()
        val today = Calendar.getInstance()
        val dialog = DatePickerDialog(
            context,
            { _, year, month, day ->
                val picked = Calendar.getInstance().apply { set(year, month, day) }
                setText(DateUtils.formatDate(picked.timeInMillis))
            },
            today.get(Calendar.YEAR),
            today.get(Calendar.MONTH),
            today.get(Calendar.DAY_OF_MONTH)
        )
        binding.etField.setOnClickListener(ClickDispatcher(20, dialog))
    }

    private fun makeInputClickOnly() {
        binding.etField.isFocusable = false
        binding.etField.isCursorVisible = false
    }

    private fun showSelector() {
        AlertDialog.Builder(context)
            .setTitle(selectorTitle)
            .setItems(options) { _, which -> selectOption(which) }
            .show()
    }

    private fun selectOption(index: Int) {
        if (index !in options.indices) return
        selectedIndex = index
        setText(options[index])
        removeError()
        onOptionSelected?.invoke(index)
    }

    companion object {
        /** A click on a selector field: opens the option list. */
        @JvmStatic
        fun l(item: IncodeFormItem, view: View) {
            item.showSelector()
        }

        /** A click on a date field: opens its date picker. */
        @JvmStatic
        fun k(dialog: DatePickerDialog, view: View) {
            dialog.show()
        }
    }
}
