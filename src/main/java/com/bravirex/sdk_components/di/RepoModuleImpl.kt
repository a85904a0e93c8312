package com.bravirex.sdk_components.di

/**
 * Builds the members of RepoModule from their factories; the module calls these on first read.
 * The runtime repos need no module and are built fresh on each read.
 */
internal object RepoModuleImpl {

    val biometricRuntimeRepo get() = BiometricRuntimeRepoFactory()
    val ixveNiaRuntimeRepo get() = IxveNiaRuntimeRepoFactory()
    val locationUpdateRuntimeRepo get() = LocationUpdateRuntimeRepoFactory()

    fun translationsRepo(module: RepoModule) = TranslationsRepoFactory(module)()
    fun phoneVerificationRepo(module: RepoModule) = PhoneVerificationRepoFactory(module)()
    fun docHintRepository(module: RepoModule) = DocHintRepositoryFactory(module)()
    fun docUploadRepository(module: RepoModule) = DocUploadRepositoryFactory(module)()
    fun defaultEmailVerificationRepository(module: RepoModule) = DefaultEmailVerificationRepositoryFactory(module)()
    fun eSignRepo(module: RepoModule) = ESignRepoFactory(module)()
    fun videoLivenessRepo(module: RepoModule) = VideoLivenessRepoFactory(module)()
    fun errorMessageRepo(module: RepoModule) = ErrorMessageRepoFactory(module)()
    fun voiceLivenessRepo(module: RepoModule) = VoiceLivenessRepoFactory(module)()
    fun dataPrefetchRepo(module: RepoModule) = DataPrefetchRepoFactory(module)()
    fun selfieRepo(module: RepoModule) = SelfieRepoFactory(module)()
    fun locationUploadRepository(module: RepoModule) = LocationUploadRepositoryFactory(module)()
    fun videoKYCRepo(module: RepoModule) = VideoKYCRepoFactory(module)()
    fun eSignSignatureTouchSignUploadRepo(module: RepoModule) = ESignSignatureTouchSignUploadRepoFactory(module)()
    fun dynamicInputRepo(module: RepoModule) = DynamicInputRepositoryFactory(module)()
    fun getLocalizedLabelsUseCase(module: RepoModule) = GetLocalizedLabelsUseCaseFactory(module)()
    fun userConsentRepo(module: RepoModule) = UserConsentRepoFactory(module)()
}
