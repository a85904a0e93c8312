package com.bravirex.sdk_components.common.models.clean

/**
 * What a custom block (a 409 with mode "block-custom") tells about itself.
 */
data class BlockInfo(val details: BlockDetails?)

/**
 * [endDate] is when the block expires, as an ISO UTC timestamp.
 */
data class BlockDetails(val endDate: String?)
