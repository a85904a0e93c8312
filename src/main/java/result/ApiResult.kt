package result

import app.joinroom.CreateVerificationErrorResponse

/**
 * Outcome of one REST call: the decoded body, or the error it ended with. The API classes catch
 * every exception and return it here, so callers branch on the result instead of catching.
 */
sealed class ApiResult<out T>

data class ApiSuccess<out T>(val value: T) : ApiResult<T>()

data class ApiFailure(val error: RemoteDeviceBlock) : ApiResult<Nothing>()

/**
 * Why a call failed: a block answered by the server (409), an HTTP status, or a network error.
 */
sealed class RemoteDeviceBlock

/**
 * A 409 whose body has mode "block-custom"; the parsed body carries the block details.
 */
data class CustomBlockError(val textResponse: CreateVerificationErrorResponse?) : RemoteDeviceBlock()

/**
 * Any other 409.
 */
class NoBlockError : RemoteDeviceBlock()

data class HttpServerError(val code: Int) : RemoteDeviceBlock()

data class HttpStatusError(val code: Int) : RemoteDeviceBlock()

object UnknownHostError : RemoteDeviceBlock()

object RequestTimeoutError : RemoteDeviceBlock()

object ConnectTimeoutError : RemoteDeviceBlock()

object SocketTimeoutError : RemoteDeviceBlock()

object UnknownError : RemoteDeviceBlock()
