/*
 * Shows a CPF (Brazilian taxpayer number) as four linked input fields and publishes whether the
 * typed digits form a valid number. The four fields are gathered in order into editTexts; each
 * gets a CpfTextWatcher that is given its neighbours and this view. validate reads all fields in
 * that order, picks a CpfValidationState, repaints the borders through updateErrorState and pushes
 * the state into the flow that callers observe. Setting a different style also reruns validate, so
 * the borders pick up the new colours at once.
 */
package com.bravirex.sdk_components.feature.document.fragment

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import com.bravirex.sdk_components.widget.appearance.BorderedEditText
import com.bravirex.sdk_components.widget.appearance.ErrorTextView
import androidx.core.content.ContextCompat
import com.bravirex.metamap_sdk.databinding.MetamapCpfEditTextBinding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.resources.DimenIds
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.ViewIds
import app.ui.CpfEditTextStyle
import cpfstate.CpfTextWatcher
import cpfstate.CpfValidationState
import cpfstate.EmptyCpfState
import cpfstate.IncompleteCpfState
import cpfstate.ValidCpfState
import androidx.viewbinding.ViewBindings

class CpfEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0) {

    /**
     * Starts as EmptyCpfState; only validate writes it, and callers see the read-only state.
     */
    private val _state = MutableStateFlow<CpfValidationState>(EmptyCpfState)
    val state: StateFlow<CpfValidationState> = _state

    private val binding: MetamapCpfEditTextBinding
    private val editTexts: ArrayList<EditText>
    /**
     * Null means the fixed normal and error drawables are used; a non-null style switches
     * updateErrorState to coloured strokes.
     */
    var style: CpfEditTextStyle? = null
        set(value) {
            // Returning early keeps an unchanged style from triggering another validation.
            if (field == value) {
                return
            }
            field = value
            validate()
        }

    /**
     * Joins the fields with CPF punctuation, e.g. "529", "982", "247", "25" give "529.982.247-25";
     * empty fields still give "..-".
     */
    val text: String
        get() = with(binding) {
            "${et1.text}.${et2.text}.${et3.text}-${et4.text}"
        }

    companion object {
        const val INITIAL_INDEX = 0
        /**
         * Every field gets the same first argument, 3; the first field gets no previous neighbour
         * and the last gets no next one.
         */
        private fun addTextWatcher(
            editText: CpfEditText,
            current: BorderedEditText,
            next: BorderedEditText?,
            prev: BorderedEditText? = null
        ) {
            current.addTextChangedListener(
                CpfTextWatcher(3, next, prev, editText)
            )
        }
    }

    init {
        LayoutInflater.from(context)
            .inflate(LayoutIds.metamap_cpf_edit_text, this, true)

        // Looks up every child view; the id of the first missing one is reported
        binding = run {
            // id is reassigned before each lookup, so after a failure it still holds the id of the
            // first view not found.
            var id = ViewIds.et1
            val et1: BorderedEditText? = ViewBindings.findChildViewById(this, id)
            if (et1 != null) {
                id = ViewIds.et2
                val et2: BorderedEditText? = ViewBindings.findChildViewById(this, id)
                if (et2 != null) {
                    id = ViewIds.et3
                    val et3: BorderedEditText? = ViewBindings.findChildViewById(this, id)
                    if (et3 != null) {
                        id = ViewIds.et4
                        val et4: BorderedEditText? = ViewBindings.findChildViewById(this, id)
                        if (et4 != null) {
                            id = ViewIds.tvTextError
                            val tvTextError: ErrorTextView? = ViewBindings.findChildViewById(this, id)
                            if (tvTextError != null) {
                                return@run MetamapCpfEditTextBinding(this, et1, et2, et3, et4, tvTextError)
                            }
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }

        // The order matters: validate reads the digits in this order, so their positions 0 to 10
        // follow the printed number.
        editTexts = arrayListOf(
            binding.et1,
            binding.et2,
            binding.et3,
            binding.et4
        )

        addTextWatcher(
            editText = this,
            current = binding.et1,
            next = binding.et2,
        )

        addTextWatcher(
            editText = this,
            current = binding.et2,
            next = binding.et3,
            prev = binding.et1,
        )

        addTextWatcher(
            editText = this,
            current = binding.et3,
            next = binding.et4,
            prev = binding.et2,
        )

        addTextWatcher(
            editText = this,
            current = binding.et4,
            next = null,
            prev = binding.et3,
        )
    }

    /**
     * INVISIBLE rather than GONE keeps the error text's space in the layout, so showing it does
     * not move the fields.
     */
    fun updateErrorState(isError: Boolean) {
        binding.tvTextError.visibility = if (isError) VISIBLE else INVISIBLE


        if (style != null) {
            // One drawable instance is stroked once and then set as the background of all four
            // fields.
            val defaultBg = ContextCompat.getDrawable(context, DrawableIds.metamap_country_pick_border) as GradientDrawable
            defaultBg.setStroke(
                resources.getDimension(DimenIds._1sdp).toInt(),
                if (isError) style!!.errorBorderColor else style!!.defaultBorderColor,
            )

            editTexts.forEach { editText ->
                editText.background = defaultBg
            }
        } else {
            // Without a style the fixed error or normal backgrounds are used and no stroke colour
            // is set.
            val  drawable = if (isError) {
                ContextCompat.getDrawable(context, DrawableIds.metamap_bg_et_cpf_error)
            } else {
                ContextCompat.getDrawable(context, DrawableIds.metamap_bg_et_cpf_normal)
            }
            editTexts.forEach { editText ->
                editText.background = drawable
            }
        }
    }

    fun validate() {
        // Counts characters across all four fields, not per field, so any split that adds up to 11
        // goes on to digit checking.
        val totalLength = editTexts.sumOf { it.text.length }

        val nextState = when {
            // No error is shown while the number is empty or partly typed; only a complete
            // 11-character entry can turn the border red.
            totalLength == 0 -> {
                updateErrorState(false)
                EmptyCpfState
            }
            totalLength != 11 -> {
                updateErrorState(false)
                IncompleteCpfState
            }
            else -> {
                val allNumbers = editTexts.map { editText -> editText.text }
                // A number made of one repeated digit, such as 111.111.111-11, passes the
                // check-digit arithmetic below, so it is rejected here, marked as an error and
                // kept as IncompleteCpfState.
                val isAllSameNumbers = allNumbers
                    .flatMap { edText -> edText.toString().toCharArray().asList() }
                    .toSet()
                    .size == 1
                if (isAllSameNumbers) {
                    updateErrorState(true)
                    IncompleteCpfState
                } else {
                    // Each character is turned into a digit, so this step expects the fields to
                    // hold only digits.
                    val numbers = allNumbers
                        .flatMap { edText -> edText.toString().toCharArray().asList() }
                        .map { it.toString().toInt() }

                    val firstDV = numbers[9]
                    var d1 = 0
                    // Weights 10 down to 2 over the first nine digits; for 529982247 the sum is
                    // 295, and 2950 % 11 % 10 gives 2, matching numbers[9].
                    for (i in 0..8) {
                        d1 += (10 - i) * numbers[i]
                    }
                    // The last % 10 turns a remainder of 10 into the check digit 0.
                    d1 = (d1 * 10) % 11 % 10

                    val secondDV = numbers[10]
                    var d2 = 0
                    // Weights 11 down to 2 over the first ten digits, including the first check
                    // digit; for 5299822472 the sum is 347, and 3470 % 11 % 10 gives 5, matching
                    // numbers[10].
                    for (i in 0..9) {
                        d2 += (11 - i) * numbers[i]
                    }
                    d2 = (d2 * 10) % 11 % 10

                    if (d1 == firstDV && d2 == secondDV) {
                        updateErrorState(false)
                        ValidCpfState
                    } else {
                        updateErrorState(true)
                        IncompleteCpfState
                    }
                }
            }
        }
        _state.value = nextState
    }
}
