/*
 * Sealed parcelable base for the dynamic form inputs, where label, isRequired, value and
 * dynamicInputRequired default to empty, false, null and false unless a subclass overrides them.
 */
package com.bravirex.sdk_components.feature.document.dynamicinput.dto

import android.os.Parcelable

sealed class BaseDynamicInputDto : Parcelable {
    open val label: String
        get() = ""
    abstract val id: String
    open val isRequired: Boolean
        get() = false
    open val value: String?
        get() = null
    open val dynamicInputRequired: Boolean?
        get() = false

    abstract fun hasSameValue(newItem: BaseDynamicInputDto): Boolean
    abstract fun copy(): BaseDynamicInputDto
}
