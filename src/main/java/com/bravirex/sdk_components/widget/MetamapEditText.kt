/*
 * Adds an error drawable state to a bordered edit text. setError records the flag and refreshes,
 * and onCreateDrawableState appends the error attribute to the states built by the parent class.
 */
package com.bravirex.sdk_components.widget

import android.content.Context
import android.util.AttributeSet
import com.bravirex.sdk_components.R
import com.bravirex.sdk_components.widget.appearance.BorderedEditText

class MetamapEditText(
    context: Context,
    attributeSet: AttributeSet?
) : BorderedEditText(context, attributeSet) {

    private var error: Boolean = false

    private val errorStates = intArrayOf(R.attr.state_error)

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Extra slots are requested so mergeDrawableStates has room to append the error state.
        val drawableState = super.onCreateDrawableState(extraSpace + 2)
        if (error) {
            mergeDrawableStates(drawableState, errorStates)
        }
        return drawableState
    }

    fun setError(isError: Boolean) {
        error = isError
        refreshDrawableState()
    }
}
