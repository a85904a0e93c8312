package com.telrofen.welcome_sdk.commons.extensions

import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException
import retrofit2.HttpException
import java.net.HttpURLConnection

internal fun Throwable.isNoConnectivityException() = this is NoConnectivityException

internal fun Throwable.isHttpError(code: Int) = this is HttpException && code() == code

internal fun Throwable.isBadRequestError() = isHttpError(HttpURLConnection.HTTP_BAD_REQUEST)
