package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity

class ModulesOrderComparator<T> : Comparator<FlowModulesEntity> {
    override fun compare(first: FlowModulesEntity, second: FlowModulesEntity): Int =
        compareValues(first.order, second.order)
}
