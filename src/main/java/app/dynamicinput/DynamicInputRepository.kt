package app.dynamicinput

import com.bravirex.sdk_components.common.managers.network.NetworkManager
import com.bravirex.sdk_components.feature.document.dynamicinput.DynamicInputAPI

/**
 * Holds the API and network manager for dynamic input calls.
 */
internal class DynamicInputRepository(
    val dynamicInputAPI: DynamicInputAPI,
    val netManager: NetworkManager
){

}
