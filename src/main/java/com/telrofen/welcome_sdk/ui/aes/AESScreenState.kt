/*
 * Screen states for fetching unsigned and signed documents, generating an upload link, uploading
 * and signing, each with in-progress, success and failure objects. Only the in-progress objects
 * also implement LastAPICallState, the only type NoInternetConnection accepts.
 */
package com.telrofen.welcome_sdk.ui.aes

sealed class AESScreenState {
    object EmptyState : AESScreenState()
    object FetchingUnsignedDocuments : AESScreenState(), LastAPICallState
    object FetchingSignedDocuments : AESScreenState(), LastAPICallState
    object UnsignedDocumentsFetched : AESScreenState()
    object SignedDocumentsFetched : AESScreenState()
    object GeneratingUploadLink : AESScreenState(), LastAPICallState
    object GeneratingUploadLinkSuccess : AESScreenState()
    object GeneratingUploadLinkFailed : AESScreenState()
    object FetchingUnsignedDocumentsFailed : AESScreenState()
    object FetchingSignedDocumentsFailed : AESScreenState()

    object UploadDocument : AESScreenState()
    object UploadingDocument : AESScreenState(), LastAPICallState
    object UploadingSuccess : AESScreenState()
    object UploadingFailed : AESScreenState()

    object SigningDocument : AESScreenState(), LastAPICallState
    object SigningSuccess: AESScreenState()
    object SigningFailed: AESScreenState()

    /**
     * Holds whichever in-progress state was active when connectivity failed, and getLastAPICall
     * returns it unchanged so callers can tell which call was interrupted.
     */
    class NoInternetConnection(private val lastAPICall: LastAPICallState) : AESScreenState() {
        fun getLastAPICall() = lastAPICall
    }
}
