package selfieupload

import app.endpoints.UrlsProvider
import com.bravirex.sdk_components.common.api.MediaUploadApi
import io.ktor.client.HttpClient

/**
 * Uploads selfie photos to the media host; the form and the error mapping are MediaUploadApi's.
 */
internal class SelfieUploadApi(client: HttpClient, urlManager: UrlsProvider) : MediaUploadApi(client, urlManager)
