/*
 * Orders flow-module entities by ascending moduleIndex; if the field is nullable, compareValues
 * sorts nulls first.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity

internal class ModulesOrderComparator<T> : Comparator<FlowModulesEntity> {
    override fun compare(first: FlowModulesEntity, second: FlowModulesEntity): Int =
        compareValues(first.moduleIndex, second.moduleIndex)
}
