package errors

import com.bravirex.sdk_components.common.models.clean.BlockDetails
import com.bravirex.sdk_components.common.models.clean.BlockInfo
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import result.CustomBlockError
import result.RemoteDeviceBlock

/**
 * The error screen a failed call leads to: a custom block has its own screen; a plain block,
 * an HTTP status and a network error all show the generic one, which asks to check the
 * connection and retry.
 */
internal fun RemoteDeviceBlock.mapToEnumError(): MediaVerificationError = when (this) {
    is CustomBlockError -> MediaVerificationError.BLOCK_CUSTOM.also {
        it.blockInfo = BlockInfo(BlockDetails(textResponse?.data?.expiredAt))
    }
    else -> MediaVerificationError.OTHER
}
