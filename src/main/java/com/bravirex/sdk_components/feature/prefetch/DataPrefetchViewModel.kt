/*
 * Prefetches the verification flow data for the SDK and reports progress through a state flow. On
 * creation it reads launch arguments from the saved state and stores any fixed language in shared
 * preferences. It then either marks the step completed, when prefetched data was already saved, or
 * starts loading on a private single-thread dispatcher. That dispatcher is closed when the
 * ViewModel is cleared.
 */
package com.bravirex.sdk_components.feature.prefetch

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import repos.BiometricRuntimeRepo
import image.DrawablePrefetchUtil
import motion.ViewUtils
import app.prefetch.PrefetchDataHolder
import app.prefetch.PrefetchStateSaver
import signals.SignalsManager
import states.StepState

import com.bravirex.sdk_components.common.managers.socket.SocketManager
import com.bravirex.sdk_components.common.models.clean.MetadataProxy
import com.bravirex.sdk_components.common.models.clean.prefetch.Config
import com.bravirex.sdk_components.common.models.clean.verification.WebVerificationStep
import com.bravirex.sdk_components.feature_data.prefetch.data.repo.DataPrefetchRepo

import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.newSingleThreadContext

internal class DataPrefetchViewModel(
    val savedStateHandle: SavedStateHandle,
    val socketManager: SocketManager,
    val dataPrefetchRepo: DataPrefetchRepo,
    val biometricRuntimeRepo: BiometricRuntimeRepo,
    val prefetchDataSaveStateHandler: PrefetchStateSaver,
    val prefetchDataHolder: PrefetchDataHolder,
    val signalsManager: SignalsManager,
    val drawablePrefetchUtil: DrawablePrefetchUtil,
) : ViewModel() {
    /**
     * Each argument is read from the saved state on first access and is null if its key is absent.
     */
    val metadataProxy by lazy { savedStateHandle.get<MetadataProxy>("ARG_METADATA") }
    val clientId by lazy { savedStateHandle.get<String>("ARG_CLIENT_ID") }
    val flowId by lazy { savedStateHandle.get<String>("ARG_FLOW_ID") }
    val configurationId by lazy { savedStateHandle.get<String>("ARG_CONFIGURATION_ID") }
    val encryptionConfigurationId by lazy { savedStateHandle.get<String>("ARG_ENCRYPTION_CONFIGURATION_ID") }
    /**
     * Null when the metadata argument is missing, which also skips the language step in init.
     */
    val config: Config? by lazy { metadataProxy?.config }

    /**
     * Starts as InProgress and becomes Completed either in init or from PrefetchDataCollector once
     * the data is stored.
     */
    val stateFlow: MutableStateFlow<Any?> = MutableStateFlow(StepState.InProgress)
    /**
     * Every loading coroutine started by loadFlowData runs on this one dedicated thread.
     */
    val dispatcher: ExecutorCoroutineDispatcher = newSingleThreadContext("DataPrefetch")

    init {
        // Persist the language fixed by the configuration
        val language = config?.fixedLanguage
        if (language != null) {
            val editor = ViewUtils.sharedPreferenceManager.preferences.edit()
            editor.putString("language", language.id)
            // apply writes the preference asynchronously and does not block the constructor.
            editor.apply()
        }

        // A saved ARG_DATA_PREFETCH entry means the data survived a recreation, so loading is
        // skipped.
        if (savedStateHandle.contains("ARG_DATA_PREFETCH")) {
            stateFlow.value = StepState.Completed
        } else {
            loadFlowData()
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the dispatcher's thread, so loadFlowData must not be called after this.
        dispatcher.close()
    }

    /**
     * ErrorCloseClickListener also calls this to retry after an error.
     */
    fun loadFlowData() {
        viewModelScope.launch(
            dispatcher
        ) {
            loadFlowDataBlock()
        }
    }

    suspend fun fetchAndHoldWebContainerImages() {
        val arrayList = ArrayList<Any>()
        val iterator =
            prefetchDataHolder.verificationFlow!!.verificationSteps.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (next is WebVerificationStep) {
                arrayList.add(next)
            }
        }
        // For example, steps [web A, other, web B] prefetch A's icon and then B's, in list order.
        val webVerificationSteps = arrayList.iterator()
        while (webVerificationSteps.hasNext()) {
            val step = webVerificationSteps.next() as WebVerificationStep

            drawablePrefetchUtil.prefetchDrawable(step.iconURI)
        }
    }
}
