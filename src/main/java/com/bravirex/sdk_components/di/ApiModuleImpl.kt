/*
 * Holds the HTTP client and every network API object as Kotlin lazy values, each built by an Init
 * object that is given this module. Nothing is built until something first reads .value, and every
 * later read returns that same instance.
 */
package com.bravirex.sdk_components.di

import android.app.Application
import io.ktor.client.HttpClient

internal class ApiModuleImpl(
    application: Application,
    val toolsModule: ToolsModule,
) {

    /**
     * lazy does not call the initializer here. It runs on the first .value read, which comes after
     * construction has finished.
     */
    val apiRequestManager = lazy(ApiRequestManagerInit(this))
    val client = lazy(ClientInit(this))
    fun getClient(): HttpClient = client.value

    val initializationApi = lazy(InitializationApiInit(this))
    val translationsApi = lazy(TranslationsApiInit(this))
    val phoneInputApi = lazy(PhoneInputApiInit(this))
    val skipApi = lazy(SkipApiInit(this))
    val emailProcessApi = lazy(EmailProcessApiInit(this))
    val eSignApi = lazy(ESignApiInit(this))
    val connectionApi = lazy(ConnectionApiInit(this))
    val documentUploadApi = lazy(DocumentUploadApiInit(this))
    val selfieUploadApi = lazy(SelfieUploadApiInit(this))
    val videoLivenessUploadApi = lazy(VideoLivenessUploadApiInit(this))
    val errorApi = lazy(ErrorApiInit(this))
    val voiceLivenessUploadApi = lazy(VoiceLivenessUploadApiInit(this))
    val customDocUploadApi = lazy(CustomDocUploadApiInit(this))
    val mediaDownloadApi = lazy(MediaDownloadApiInit(this))
    /**
     * The document upload repository factory passes this API in as its docConsentAPI argument.
     */
    val uploadIxveNiaApi = lazy(UploadIxveNiaApiInit(this))
    val locationUploadApi = lazy(LocationUploadApiInit(this))
    val videoKYCUploadApi = lazy(VideoKycUploadApiInit(this))
    val eSignatureTouchSignImageUploadApi = lazy(ESignatureTouchSignImageUploadApiInit(this))
    val dynamicInputApi = lazy(DynamicInputApiInit(this))
    val userConsentApi = lazy(UserConsentApiInit(this))
}
