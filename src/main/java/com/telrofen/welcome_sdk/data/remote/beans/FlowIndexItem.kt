package com.telrofen.welcome_sdk.data.remote.beans

/**
 * One entry of the flow index: a module and its type.
 */
data class FlowIndexItem(val moduleName: String, val moduleType: String)
