/*
 * Turns the fetched translation map into a title and subtitle pair for an error key, and returns
 * null on any fetch failure.
 */
package com.bravirex.sdk_components.common.repo

import result.ApiFailure
import result.ApiSuccess
import errors.ErrorDetails

internal class ErrorMessageRepoImpl(
    private val api: ErrorApi
) {

    /**
     * The title and subtitle fall back to defaultTitleKey separately, so a result can mix two
     * keys, such as the default title with the specific subtitle. The result is null unless both
     * resolve.
     */
    suspend fun getLocalizedError(titleKey: String, locale: String, defaultTitleKey: String): ErrorDetails? {
        return when (val response = api.getLocalizedErrors(locale)) {
            is ApiSuccess<*> -> {
                val errorsMap = response.value as Map<*, *>
                val localizedTitle = (errorsMap["inputErrors.$titleKey.title"]
                    ?: errorsMap["inputErrors.$defaultTitleKey.title"]) as String?
                val localizedSubTitle = (errorsMap["inputErrors.$titleKey.subTitle"]
                    ?: errorsMap["inputErrors.$defaultTitleKey.subTitle"]) as String?

                if(localizedTitle != null && localizedSubTitle != null) ErrorDetails(localizedTitle, localizedSubTitle)
                else null
            }
            is ApiFailure -> null
        }
    }
}
