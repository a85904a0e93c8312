package com.bravirex.sdk_components.feature.iprestrictions.fragment

/**
 * The state of the IP check that IpCountryRestrictedFragment shows, read from the connection-data
 * input (see VerificationVm.state).
 */
internal sealed interface IpCheckResult

/**
 * The check is done; [data] tells whether the IP country is allowed.
 */
internal data class Success(val data: IpCheckData) : IpCheckResult

internal data class IpCheckData(val isAllowed: Boolean)

/**
 * The check ended with an error other than the country restriction.
 */
internal object Error : IpCheckResult

/**
 * The connection data is still being processed.
 */
internal object Loading : IpCheckResult
