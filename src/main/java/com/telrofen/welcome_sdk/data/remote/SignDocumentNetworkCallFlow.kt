package com.telrofen.welcome_sdk.data.remote

import com.telrofen.welcome_sdk.data.remote.beans.ResponseMapper
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.RequestBody as C_2
import okhttp3.ResponseBody as I_2
import timber.log.Timber

/**
 * Signs a document through the network service, maps the response and emits
 * either a success or an error state to the collector.
 */
internal class SignDocumentNetworkCallFlow<O>(
    private val mapper: ResponseMapper<I_2, O>,
    private val documentId: String,
    private val requestBody: C_2,
) {
    suspend fun collect(collector: FlowCollector<NetworkCallState<O>>) {
        val networkCallState = try {
            val networkService = CoroutinesRemoteDataSource.getNetworkService()!!
            val response = networkService.signDocument(documentId, requestBody)
            val mapped = mapper.map(response)
            Timber.d("".intern(), mapped)
            NetworkCallState.Success(mapped)
        } catch (e: Exception) {
            Timber.e(e)
            NetworkCallState.Error(e)
        }

        collector.emit(networkCallState)
    }
}
