/*
 * Value holder for the four hosts resolved for one environment.
 */
package app.endpoints

data class UrlsHolder(val baseUrl: String, val uploadUrl: String,
                      val webVerificationBaseUrl: String, val prsBaseUrl: String)
