package documentupload

import app.endpoints.UrlsProvider
import com.bravirex.sdk_components.common.api.MediaUploadApi
import io.ktor.client.HttpClient

/**
 * Uploads document pages to the media host; the form and the error mapping are MediaUploadApi's.
 */
internal class DocumentUploadApi(client: HttpClient, urlManager: UrlsProvider) : MediaUploadApi(client, urlManager)
