/*
 * Handles the e-sign data calls: downloading a document to a local PDF, stamping a document id
 * with the current UTC time, and sending the acceptance. The id-to-time pairs suit the ordered map
 * that accept sends with the identity id and read details.
 */
package com.bravirex.sdk_components.feature_data.esign.data.repo

import android.app.Application
import com.bravirex.sdk_components.common.api.MediaDownloadApi
import com.bravirex.sdk_components.common.managers.network.NetworkManager
import com.bravirex.sdk_components.common.models.clean.verification.DocToSign
import com.bravirex.sdk_components.common.models.clean.verification.VerificationType
import com.bravirex.sdk_components.core.utils.AppFileManager
import com.bravirex.sdk_components.feature_data.esign.data.remote.ESignApi
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import java.util.TimeZone
import app.mapping.ProcessResultMapper
import app.prefetch.PrefetchDataHolder
import result.ApiSuccess

internal class ESignRepo(
    application: Application,
    private val eSignApi: ESignApi,
    private val netManager: NetworkManager,
    private val mediaDownloadApi: MediaDownloadApi,
    private val prefetchDataHolder: PrefetchDataHolder
) {
    /**
     * Makes a new formatter on each call because SimpleDateFormat is not thread-safe. Returns
     * (document id, current instant to the millisecond).
     */
    fun timestampedDocPair(docToSign: DocToSign): Pair<String, String> {
        val formatter =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
                // Makes the literal Z suffix true; without it, local time would be labelled as
                // UTC.
                timeZone = TimeZone.getTimeZone("GMT")
            }
        return docToSign.id to formatter.format(Date())
    }

    val pdfDirectory by lazy {
        File(AppFileManager.getDataDir(application).toString() + "/esign")
    }

    /**
     * The prefetch token is read when the request block runs. NetworkManager maps the outcome for
     * the E_SIGN type.
     */
    suspend fun accept(
        identityId: String,
        docIdsWithTimestamps: LinkedHashMap<String, String>,
        readDetails: String
    ) = netManager.processVerification(VerificationType.E_SIGN, ProcessResultMapper(10)) {
        eSignApi.accept(
            prefetchDataHolder.getPrefetchToken(),
            identityId,
            docIdsWithTimestamps,
            readDetails
        )
    }

    suspend fun downloadDoc(docToSign: DocToSign): String? {
        val url = docToSign.url
        // The download address is the part after "location=", or the whole URL if absent
        return when (val response =
            mediaDownloadApi.downloadMedia(url.substringAfter("location=", url))) {
            is ApiSuccess -> {
                pdfDirectory.run {
                    // The result of mkdirs is ignored. If the folder still does not exist,
                    // createTempFile throws.
                    mkdirs()
                    // The random part of the name keeps repeat downloads of one document apart.
                    // Ids shorter than three characters make createTempFile throw.
                    File.createTempFile(docToSign.id, ".pdf", this).apply {
                        writeBytes(response.value)
                    }
                }
            }
            else -> null
        }?.path
    }
}
