package app.dynamicinput

import com.bravirex.sdk_components.common.managers.network.NetworkManager
import com.bravirex.sdk_components.feature.document.dynamicinput.DynamicInputApi

/**
 * Holds the API and network manager for dynamic input calls.
 */
class DynamicInputRepository(
    val dynamicInputAPI: DynamicInputApi,
    val netManager: NetworkManager
){

}
