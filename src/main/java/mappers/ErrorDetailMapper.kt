package mappers

import app.joinroom.ErrorDetails
import app.joinroom.InputProcessedError

/**
 * The error's details, or empty details when the backend sent none.
 */
fun InputProcessedError.getDetail(): ErrorDetails = details ?: ErrorDetails()
