/*
 * Keeps a PrefetchDataHolder and a SavedStateHandle in step for eight fields, so prefetched state
 * survives the holder being refilled from saved state. Each field has its own key. On a call where
 * the key is absent, the holder's value is written under that key. Once the key exists, the stored
 * value is copied back into the holder. Most of these holder writes run inside synchronized blocks
 * on the holder itself, so they share a lock with any other code that synchronizes on it.
 */
package app.prefetch

import androidx.lifecycle.SavedStateHandle
import com.bravirex.sdk_components.common.models.clean.Country
import com.bravirex.sdk_components.common.models.clean.consent_data.ConsentDetails
import com.bravirex.sdk_components.common.models.clean.input.Input
import com.bravirex.sdk_components.common.models.clean.prefetch.PrefetchedData
import com.bravirex.sdk_components.common.models.clean.reusage.ReusageData
import com.bravirex.sdk_components.common.models.clean.sdk_config.SdkConfig
import com.bravirex.sdk_components.common.models.clean.verification.VerificationFlow

object PrefetchStateSaver {

    /**
     * Синхронизирует данные из holder в SavedStateHandle.
     * Если SavedState уже содержит значение — восстанавливает в holder.
     * Иначе — сохраняет из holder в SavedState.
     */
    @JvmStatic
    fun syncToSavedState(prefetchDataHolder: PrefetchDataHolder, savedStateHandle: SavedStateHandle) {
        // On a first call the holder must already hold prefetchedData, verificationFlow, inputs
        // and webContainerConfig, since each is written with !! and a null throws
        // NullPointerException.
        if (!savedStateHandle.contains("ARG_DATA_PREFETCH")) {
            savedStateHandle.set("ARG_DATA_PREFETCH", prefetchDataHolder.prefetchedData!!)
        } else {
            // A stored null leaves the holder's current value in place; the same holds for inputs,
            // webContainerConfig, sdkConfig and reusageData.
            val prefetchedData = savedStateHandle.get<Any>("ARG_DATA_PREFETCH") as PrefetchedData?
            if (prefetchedData != null) {
                synchronized(prefetchDataHolder) {
                    prefetchDataHolder.prefetchedData = prefetchedData
                }
            }
        }

        if (!savedStateHandle.contains("ARG_VERIFICATION_FLOW")) {
            savedStateHandle.set("ARG_VERIFICATION_FLOW", prefetchDataHolder.verificationFlow!!)
        } else {
            val verificationFlow = savedStateHandle.get<Any>("ARG_VERIFICATION_FLOW") as VerificationFlow?
            if (verificationFlow != null && prefetchDataHolder.verificationFlow == null) {
                synchronized(prefetchDataHolder) {
                    prefetchDataHolder.verificationFlow = verificationFlow
                }
            }
        }

        if (!savedStateHandle.contains("ARG_INPUTS")) {
            savedStateHandle.set("ARG_INPUTS", prefetchDataHolder.inputs!!)
        } else {
            val inputs = savedStateHandle.get<Any>("ARG_INPUTS") as List<Input>?
            if (inputs != null) {
                synchronized(prefetchDataHolder) {
                    prefetchDataHolder.inputs = inputs
                }
            }
        }

        if (!savedStateHandle.contains("ARG_WEB_CONTAINER_CONFIG")) {
            savedStateHandle.set("ARG_WEB_CONTAINER_CONFIG", prefetchDataHolder.webContainerConfig!!)
        } else {
            val webContainerConfig = savedStateHandle.get<Any>("ARG_WEB_CONTAINER_CONFIG") as List<*>?
            if (webContainerConfig != null) {
                synchronized(prefetchDataHolder) {
                    prefetchDataHolder.webContainerConfig = webContainerConfig
                }
            }
        }

        if (!savedStateHandle.contains("ARG_COUNTRIES")) {
            // countries, sdkConfig, consentDetails and reusageData may be saved as null; the key
            // then exists, so later calls take the restore branch and read that null back.
            savedStateHandle.set("ARG_COUNTRIES", prefetchDataHolder.countries)
        } else {
            // Assigned without the lock and even when null, so a saved null clears countries in
            // the holder.
            prefetchDataHolder.countries = savedStateHandle.get<Any>("ARG_COUNTRIES") as List<Country>?
        }

        if (!savedStateHandle.contains("ARG_SDK_CONFIG")) {
            savedStateHandle.set("ARG_SDK_CONFIG", prefetchDataHolder.sdkConfig)
        } else {
            val sdkConfig = savedStateHandle.get<Any>("ARG_SDK_CONFIG") as SdkConfig?
            if (sdkConfig != null) {
                synchronized(prefetchDataHolder) {
                    prefetchDataHolder.sdkConfig = sdkConfig
                }
            }
        }

        if (!savedStateHandle.contains("ARG_CONSENT_DATA")) {
            savedStateHandle.set("ARG_CONSENT_DATA", prefetchDataHolder.consentDetails)
        } else {
            val consentDetails = savedStateHandle.get<Any>("ARG_CONSENT_DATA") as ConsentDetails?
            synchronized(prefetchDataHolder) {
                prefetchDataHolder.consentDetails = consentDetails
            }
        }

        if (!savedStateHandle.contains("ARG_RE_USAGE_DATA")) {
            savedStateHandle.set("ARG_RE_USAGE_DATA", prefetchDataHolder.reusageData)
        } else {
            val reusageData = savedStateHandle.get<Any>("ARG_RE_USAGE_DATA") as ReusageData?
            if (reusageData != null) {
                synchronized(prefetchDataHolder) {
                    prefetchDataHolder.reusageData = reusageData
                }
            }
        }
    }
}
