package style

import android.util.Base64
import kotlinx.serialization.json.Json
import verification.response.IdTokenResponse
import verification.response.NewAuthorizationTokenResponse

/**
 * Reads the merchant's claims out of the access token.
 */
internal object StyleFactory {

    /**
     * The claims in the payload (second part) of the JWT access token.
     */
    fun toIdTokenResponse(response: NewAuthorizationTokenResponse, json: Json): IdTokenResponse {
        val payload = response.accessToken.split(".")[1]
        val claims = String(Base64.decode(payload, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP))
        return json.decodeFromString(IdTokenResponse.serializer(), claims)
    }

}
