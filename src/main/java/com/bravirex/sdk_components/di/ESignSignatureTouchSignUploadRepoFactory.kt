/*
 * Produces the concrete touch-signature image upload repository and returns the Impl type itself.
 * It is built from the network manager and the touch-sign image upload API held lazily in the API
 * module.
 */
package com.bravirex.sdk_components.di

import com.bravirex.sdk_components.feature_data.esign.data.repo.ESignSignatureTouchSignUploadRepoImpl

internal class ESignSignatureTouchSignUploadRepoFactory(private val module: RepoModule) :
    () -> ESignSignatureTouchSignUploadRepoImpl {
    override fun invoke(): ESignSignatureTouchSignUploadRepoImpl {
        return ESignSignatureTouchSignUploadRepoImpl(
            netManager = module.appModule.getNetManager(),
            eSignatureTouchSignImageUploadAPI = module.apiModule.eSignatureTouchSignImageUploadApi.value
        )
    }
}
