/*
 * A DocumentFlowResult variant carrying an optional InputProcessedData response.
 */
package app.state

import app.joinroom.InputProcessedData

public data class SkipSuccess(val docUploadResponse: InputProcessedData?) :
    DocumentFlowResult()
