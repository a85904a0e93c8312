package signatureupload

import app.endpoints.UrlsProvider
import com.bravirex.sdk_components.common.api.MediaUploadApi
import io.ktor.client.HttpClient

/**
 * Uploads electronic-signature touch-sign images to the media host; the form and the error mapping are MediaUploadApi's.
 */
internal class ESignatureTouchSignImageUploadApi(client: HttpClient, urlManager: UrlsProvider) : MediaUploadApi(client, urlManager)
