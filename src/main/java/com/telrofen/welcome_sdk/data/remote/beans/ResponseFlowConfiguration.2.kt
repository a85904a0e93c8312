/*
 * Returns the FINISH_GPT module's configured value from the flow's modules, or null when none
 * matches.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import com.telrofen.welcome_sdk.modules.Modules

fun ResponseFlowConfiguration.getFinishGptValue(): String? =
    this.modules.find { it.decodedKey() == Modules.FINISH_GPT.name }
        ?.let { (it.configuration as ModuleConfiguration.FinishGPTConfiguration).value }
