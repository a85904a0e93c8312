/*
 * Redraws the whole adapter list on every change; the posted list itself is ignored.
 */
package com.bravirex.sdk_components.feature.phonevalidation.fragment

import com.bravirex.sdk_components.common.models.clean.Country

class SelectPhoneCodeAdapterObserver(private val adapter: SelectPhoneCodeAdapter) :
    (List<Country>?) -> Unit {
    override fun invoke(p1: List<Country>?) {
        adapter.notifyDataSetChanged()
    }
}
