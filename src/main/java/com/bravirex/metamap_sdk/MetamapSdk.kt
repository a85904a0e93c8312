package com.bravirex.metamap_sdk

import android.app.Activity
import android.content.Intent

import androidx.annotation.Keep

import callbacks.VerificationCallbacks

import capture.SmartCaptureManager

import com.bravirex.sdk_components.common.models.clean.MetadataProxy
import com.bravirex.sdk_components.featue_common.ui.verification.VerificationActivity

import androidx.activity.result.ActivityResultLauncher

/**
 * Starts sdk verification flows.
 */
@Keep
object MetamapSdk {

    /**
     * Request code the result returns under when the caller gives none.
     */
    const val DEFAULT_REQUEST_CODE = 2576
    const val ARG_VERIFICATION_ID = "ARG_VERIFICATION_ID"
    const val ARG_IDENTITY_ID = "ARG_IDENTITY_ID"
    const val ARG_PHONE = "ARG_PHONE"
    const val ARG_PROFILE_ID = "ARG_PROFILE_ID"

    /**
     * Method to start a flow. Should be used if startActivityForResult will be used.
     *
     * @param activity - instance of activity for starting new startActivityForResult
     * @param clientId - client id string
     * @param flowId   - flow id, can be null
     * @param metadata - optional, metadata params
     * @param requestCode - request code for startActivityForResult. DEFAULT_REQUEST_CODE by default.
     * @param configurationId - configuration id, can be null
     */
    @JvmOverloads
    fun startFlow(
        activity: Activity,
        clientId: String,
        flowId: String? = null,
        metadata: Metadata? = null,
        requestCode: Int = DEFAULT_REQUEST_CODE,
        configurationId: String? = null,
        encryptionConfigurationId: String? = null,
        verificationStarted: (String, String) -> Unit = { _, _ -> },
    ) {
        // The result comes back through the activity's onActivityResult under requestCode.
        activity.startActivityForResult(
            createFlowIntent(
                activity, clientId, flowId, metadata,
                configurationId, encryptionConfigurationId,
                verificationStarted
            ), requestCode
        )
    }

    /**
     * Method to start a flow. Should be used if ActivityResultLauncher/RegisterForActivityResult will be used.
     *
     * @param launcher - instance of launcher
     * @param activity - instance of activity for starting request
     * @param clientId - client id string
     * @param flowId   - flow id, can be null
     * @param metadata - optional, metadata params
     * @param configurationId - configuration id, can be null
     */
    @JvmOverloads
    fun startFlow(
        launcher: ActivityResultLauncher<Intent>,
        activity: Activity,
        clientId: String,
        flowId: String? = null,
        metadata: Metadata? = null,
        configurationId: String? = null,
        encryptionConfigurationId: String? = null,
        verificationStarted: (String, String) -> Unit = { _, _ -> },
    ) {
        // The launcher carries no request code, so its result arrives at the launcher's registered
        // callback.
        launcher.launch(
            createFlowIntent(
                activity, clientId, flowId, metadata,
                configurationId, encryptionConfigurationId,
                verificationStarted
            )
        )
    }

    /**
     * Loads and initializes only this module's SmartCaptureManager and does not try to load the
     * optional class.
     */
    fun disableSmartCapture() {
        // touches the capture manager object so it is initialized
        SmartCaptureManager
    }

    fun enableSmartCapture() {
        // touches the capture manager object so it is initialized
        SmartCaptureManager
        // The optional module is loaded by name, so it may be absent at runtime; runCatching
        // swallows the ClassNotFoundException and any construction failure, leaving capture off.
        kotlin.runCatching {
            val clazz = Class.forName("com.bravirex.smartcapture.SmartCaptureManager")
            clazz.newInstance()
        }
    }

    @JvmOverloads
    fun createFlowIntent(
        activity: Activity,
        clientId: String,
        flowId: String? = null,
        metadata: Metadata? = null,
        configurationId: String?,
        encryptionConfigurationId: String?,
        verificationStarted: (String, String) -> Unit = { _, _ -> },
    ): Intent {
        // The callback is stored in a single global slot, so each new intent replaces the listener
        // of any earlier flow.
        VerificationCallbacks.verificationStarted = verificationStarted
        return Intent(activity, VerificationActivity::class.java).apply {
            putExtra("ARG_CLIENT_ID", clientId)
            // Null ids are left out of the extras entirely instead of being put as null values.
            flowId?.let { putExtra("ARG_FLOW_ID", it) }
            configurationId?.let { putExtra("ARG_CONFIGURATION_ID", it) }
            encryptionConfigurationId?.let { putExtra("ARG_ENCRYPTION_CONFIGURATION_ID", it) }
            metadata?.let {
                // The extra wraps a new Metadata around the same config object; unlike the
                // button's setParams, no copy of the config is made here.
                val clone = Metadata(it.config)
                putExtra("ARG_METADATA", MetadataProxy(clone.config))
            }
        }
    }
}
