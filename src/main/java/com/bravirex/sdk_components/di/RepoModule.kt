/*
 * Holds the data repositories. Each one is created on first read by a RepoModuleImpl factory,
 * which is given this module and through it the application, ToolsModule, AppModule and
 * ApiModuleImpl. The constructor takes an AppModule and a ToolsModule, so both must be built
 * before this one. Values come from synchronized lazy delegates, so each repository is made at
 * most once per RepoModule and shared by every caller. A repository that is never read is never
 * constructed.
 */
package com.bravirex.sdk_components.di

import android.app.Application

import com.bravirex.sdk_components.common.repo.ErrorMessageRepoImpl
import com.bravirex.sdk_components.feature_data.document.data.repo.DocHintRepository
import com.bravirex.sdk_components.feature_data.esign.data.repo.ESignRepo
import com.bravirex.sdk_components.feature_data.phonevalidation.data.repo.PhoneVerificationRepo
import com.bravirex.sdk_components.feature_data.prefetch.data.repo.DataPrefetchRepo
import com.bravirex.sdk_components.feature_data.selfie.data.repo.SelfieRepo
import com.bravirex.sdk_components.feature_data.video_liveness.data.repo.VideoLivenessRepo
import com.bravirex.sdk_components.feature_data.voice_liveness.data.repo.VoiceLivenessRepo

internal class RepoModule(
    internal val application: Application,
    internal val toolsModule: ToolsModule,
    internal val appModule: AppModule,
    internal val apiModule: ApiModuleImpl,
) {
    val translationsRepo by lazy {
        RepoModuleImpl.translationsRepo(this)
    }

    /**
     * Private, so callers reach it only through getPhoneValidationRepo(), which returns this same
     * cached instance.
     */
    private val phoneVerificationRepo: PhoneVerificationRepo by lazy {
        RepoModuleImpl.phoneVerificationRepo(this)
    }

    val docHintRepository: DocHintRepository by lazy {
        RepoModuleImpl.docHintRepository(this)
    }

    val docUploadRepository by lazy { RepoModuleImpl.docUploadRepository(this) }

    val defaultEmailVerificationRepository by lazy {
        RepoModuleImpl.defaultEmailVerificationRepository(this)
    }

    val eSignRepo: ESignRepo by lazy {
        RepoModuleImpl.eSignRepo(this)
    }
    val videoLivenessRepo: VideoLivenessRepo by lazy {
        RepoModuleImpl.videoLivenessRepo(this)
    }

    internal val errorMessageRepo: ErrorMessageRepoImpl by lazy {
        RepoModuleImpl.errorMessageRepo(this)
    }
    val voiceLivenessRepo: VoiceLivenessRepo by lazy {
        RepoModuleImpl.voiceLivenessRepo(this)
    }
    val biometricRuntimeRepo by lazy {
        // Taken from RepoModuleImpl with no module argument, as are ixveNiaRuntimeRepo and
        // locationUpdateRuntimeRepo.
        RepoModuleImpl.biometricRuntimeRepo
    }
    val dataPrefetchRepo: DataPrefetchRepo by lazy {
        RepoModuleImpl.dataPrefetchRepo(this)
    }

    val selfieRepo: SelfieRepo by lazy {
        RepoModuleImpl.selfieRepo(this)
    }
    /**
     * Internal, like errorMessageRepo and eSignSignatureTouchSignUploadRepo, so only code in the
     * same Kotlin module can read it.
     */
    internal val ixveNiaRuntimeRepo by lazy {
        RepoModuleImpl.ixveNiaRuntimeRepo
    }

    val locationUploadRepository by lazy {
        RepoModuleImpl.locationUploadRepository(this)
    }

    val locationUpdateRuntimeRepo by lazy {
        RepoModuleImpl.locationUpdateRuntimeRepo
    }
    val videoKYCRepo by lazy {
        RepoModuleImpl.videoKYCRepo(this)
    }
    internal val eSignSignatureTouchSignUploadRepo by lazy {
        RepoModuleImpl.eSignSignatureTouchSignUploadRepo(this)
    }

    fun getPhoneValidationRepo() = phoneVerificationRepo
    /**
     * These three are built like the rest. getLocalizedLabelsUseCase is a property, not a
     * function, so it is read without parentheses.
     */
    val dynamicInputRepo by lazy { RepoModuleImpl.dynamicInputRepo(this) }
    val getLocalizedLabelsUseCase by lazy { RepoModuleImpl.getLocalizedLabelsUseCase(this) }
    val userConsentRepo by lazy { RepoModuleImpl.userConsentRepo(this) }
}
