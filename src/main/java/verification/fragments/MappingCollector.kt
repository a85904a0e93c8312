/*
 * Wraps a downstream collector and, according to an integer mode, filters, converts or unwraps
 * each value before passing it on. Modes 1 and 2 convert error responses into VerificationResult
 * and results into Input. Modes 0, 3, 5 and the default only filter, and mode 4 unwraps. A value
 * of the wrong type for its mode fails its cast.
 */
package verification.fragments

import app.joinroom.VerificationErrorResponse
import com.bravirex.sdk_components.common.models.clean.input.Input
import com.bravirex.sdk_components.common.models.clean.input.InputError
import com.bravirex.sdk_components.common.models.clean.input.InputStatus
import kotlinx.coroutines.flow.FlowCollector
import mappers.getDetail
import model.verification.VerificationErrorDetail
import model.verification.VerificationResult
import model.verification.VerificationResultError
import O1.g_2
import O1.b_2
import O1.e_2
import O1.i_2
import O1.j_2

class MappingCollector(private val downstream: FlowCollector<Any?>, private val mode: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val async = value as VerificationResult

                // Only results for the input id connection-data pass; all others are dropped
                // silently.
                if (async.inputId == "connection-data") {
                    downstream.emit(value)
                }
            }
            1 -> {
                val result = value as VerificationErrorResponse

                // Missing fields get defaults: a null groupIdx becomes 0, a null code an empty
                // string, and a null error optional flag false.
                downstream.emit(
                    VerificationResult(
                        id = result.id,
                        groupIdx = result.groupIdx ?: 0,
                        optional = result.optional,
                        inputId = result.inputData?.inputId,
                        error = result.error?.let {
                            VerificationResultError(
                                code = it.code ?: "",
                                optional = it.optional ?: false,
                                details = VerificationErrorDetail(it.getDetail().text)
                            )
                        },
                        text = result.error?.getDetail()?.text
                    )
                )
            }
            2 -> {
                val result = value as VerificationResult

                // A null inputId throws here. Any error gives ERROR, otherwise SUCCESS, and the
                // error's optional flag comes from the result's own optional field, defaulting to
                // false.
                val res = Input(
                    id = result.inputId!!,
                    status = if (result.error != null) InputStatus.ERROR else InputStatus.SUCCESS,
                    group = result.groupIdx,
                    inputData = null,
                    error = result.error?.let {
                        InputError(
                            code = it.code,
                            optional = result.optional ?: false,
                            inputErrorDetail = null
                        )
                    }
                )

                downstream.emit(res)
            }
            3 -> {
                val input = value as Input

                // A null status passes, since null differs from 100; only inputs whose status code
                // is exactly 100 are withheld.
                if (input.status?.statusCode != 100) {
                    downstream.emit(value)
                }
            }
            // Only b_2 emits, passing its b value; g_2 rethrows its b, and the other two cases
            // throw IllegalStateException.
            4 -> when (val dataStoreResponse = value as i_2) {
                is b_2 -> downstream.emit(dataStoreResponse.b)
                is e_2 -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                is g_2 -> throw dataStoreResponse.b
                is j_2 -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
            }
            5 -> {
                value?.let { downstream.emit(it) } // Skip null values
            }
            else -> {
                // Keeps only VerificationEvent instances; everything else, including null, is
                // dropped.
                if (value is VerificationEvent) {
                    downstream.emit(value)
                }
            }
        }
    }
}
