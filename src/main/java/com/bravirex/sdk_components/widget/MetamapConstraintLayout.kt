/*
 * Adds a custom error state to this layout's drawable state, so state-list backgrounds can switch
 * on it. setError stores the flag and refreshes, which runs onCreateDrawableState again.
 */
package com.bravirex.sdk_components.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.bravirex.sdk_components.R

class MetamapConstraintLayout(
    context: Context,
    attributeSet: AttributeSet?
) : ConstraintLayout(context, attributeSet, 0) {

    init {
        // Children's drawable states are merged into this one, so a focused child also marks the
        // layout as focused.
        setAddStatesFromChildren(true)
    }

    private var error: Boolean = false

    private val errorStates = intArrayOf(R.attr.cl_state_error)

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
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
