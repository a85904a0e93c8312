package com.bravirex.sdk_components.di

import android.app.Application
import io.ktor.client.HttpClient

/**
 * Each API is a lazy built from a provider given this module, so nothing is created until its
 * .value is first read.
 */
class ApiModuleImpl(
    application: Application,
    val toolsModule: ToolsModule,
) {

    /**
     * Default lazy is synchronized, so concurrent first reads still create one instance.
     */
    val apiRequestManager = lazy(ApiRequestManagerProvider(this))
    val client = lazy(ClientProvider(this))
    /**
     * Reading getClient forces creation of the lazy client.
     */
    val getClient: HttpClient
        get() = client.value

    /**
     * Providers receive this during construction; they must not read members of this module until
     * invoked, or later properties may still be unset.
     */
    val initializationApi = lazy(InitializationApiProvider(this))
    val translationsApi = lazy(TranslationsApiProvider(this))
    val phoneInputApi = lazy(PhoneInputApiProvider(this))
    val skipApi = lazy(SkipApiProvider(this))
    val emailProcessApi = lazy(EmailProcessApiProvider(this))
    val eSignApi = lazy(ESignApiProvider(this))
    val connectionApi = lazy(ConnectionApiProvider(this))
    val documentUploadApi = lazy(DocumentUploadApiProvider(this))
    val selfieUploadApi = lazy(SelfieUploadApiProvider(this))
    val videoLivenessUploadApi = lazy(VideoLivenessUploadApiProvider(this))
    val errorApi = lazy(ErrorApiProvider(this))
    val voiceLivenessUploadApi = lazy(VoiceLivenessUploadApiProvider(this))
    val customDocUploadApi = lazy(CustomDocUploadApiProvider(this))
    val mediaDownloadApi = lazy(MediaDownloadApiProvider(this))
    val uploadIxveNiaApi = lazy(UploadIxveNiaApiProvider(this))
    val locationUploadApi = lazy(LocationUploadApiProvider(this))
    val videoKYCUploadApi = lazy(VideoKYCUploadApiProvider(this))
    val eSignatureTouchSignImageUploadApi = lazy(ESignatureTouchSignImageUploadApiProvider(this))
    val dynamicInputApi = lazy(DynamicInputApiProvider(this))
    val userConsentApi = lazy(UserConsentApiProvider(this))
}
