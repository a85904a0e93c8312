/*
 * Lists the kinds of proof of residency, each with a key string and a label string resource.
 */
package com.bravirex.sdk_components.common.models.clean

import app.resources.StringResources

enum class PorType(val key: String, val labelResId: Int) {
    UTILITY_BILL("utilityBill", StringResources.metamap_label_utility_bill),
    BANK_STATEMENT("bankStatement", StringResources.metamap_label_bank_statement);
}
