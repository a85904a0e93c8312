package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * response bean. the next node of a workflow: the module to run and its settings.
 */
class ResponseWorkflowNode(private val module: NodeModule) {

    fun getModule(): NodeModule = module

    /** A workflow module: its name, matching a Modules constant, and its settings. */
    class NodeModule(private val name: String, val configuration: WorkflowModuleConfiguration?) {
        fun getName(): String = name
    }

    companion object {
        @JvmStatic
        fun parse(responseBody: ResponseBody): ResponseWorkflowNode {
            val json = JSONObject(responseBody.string())
            val moduleJson = json.optJSONObject("module") ?: json
            val configuration = moduleJson.optJSONObject("configuration")?.let { WorkflowModuleConfiguration.fromJson(it) }
            return ResponseWorkflowNode(NodeModule(moduleJson.optString("name"), configuration))
        }

        /** Reads the module settings of the node in args[0]. */
        @JvmStatic
        fun dispatch(args: Array<Any?>, first: Int, second: Int, third: Int): Any? =
            (args[0] as ResponseWorkflowNode).module.configuration
    }
}
