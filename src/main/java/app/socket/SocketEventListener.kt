/*
 * Turns socket events into state updates on a SocketManager, or runs a plain callback, with the
 * branch picked by an integer kind fixed at construction. Kind 0 decodes an input-processed
 * payload into a VerificationErrorResponse and emits it. Kind 1 maps a country list into Country
 * models and publishes it. Kind 2 decodes a reusage profile, stores ReusageData and marks
 * verification steps that reused inputs cover. Every other kind runs the stored function, and each
 * branch casts owner to the type its constructor stored, so kind and owner must stay paired.
 */
package app.socket

import app.countries.CountryDto
import io.socket.emitter.Emitter
import app.joinroom.VerificationErrorResponse
import app.reusage.ReusageProfileDto
import app.util.toInputList
import com.bravirex.sdk_components.common.managers.socket.SocketManager
import com.bravirex.sdk_components.common.models.clean.Country
import com.bravirex.sdk_components.common.models.clean.DocumentSubtype
import com.bravirex.sdk_components.common.models.clean.reusage.ReusageData
import com.bravirex.sdk_components.common.models.clean.verification.DocumentVerificationStep
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.decodeFromJsonElement
import org.json.JSONObject

// Log output is disabled; only the message is built.
@Suppress("UNUSED_PARAMETER", "NOTHING_TO_INLINE")
private inline fun logInfo(info: String) {
}

internal class SocketEventListener : Emitter.Listener {

    /**
     * Holds either a SocketManager or a () -> Unit, and call casts it according to kind.
     */
    private val owner: Any
    /**
     * Kinds 0, 1 and 2 select manager event handlers, and any other value runs owner as a
     * function.
     */
    private val kind: Int

    constructor(manager: SocketManager, kind: Int) {
        this.kind = kind
        this.owner = manager
    }

    /**
     * Kind 3 falls to the else branch of call, which invokes function with no arguments.
     */
    constructor(function: () -> Unit) {
        this.kind = 3
        this.owner = function
    }

    /**
     * Event payloads arrive in args, and each manager branch reads only the first one, returning
     * without effect when there is none or it is null.
     */
    override fun call(vararg args: Any?) {
        when (kind) {
            0 -> {
                val receiver = owner as SocketManager
                val event = args.firstOrNull() ?: return
                // The payload must be a JSONObject, because the cast throws for any other type.
                logInfo("SocketManager verification.input.processed}  " + (event as JSONObject).toString(2))
                val message = event.toString()
                val response = receiver.json.decodeFromString<VerificationErrorResponse?>(message)
                // The boolean result of tryEmit is ignored, so an event the flow does not accept
                // is not retried.
                receiver.inputProcessedEvents.tryEmit(response)
            }
            1 -> {
                val receiver = owner as SocketManager
                val event = args.firstOrNull() ?: return
                val json = event as JSONObject
                logInfo("SocketManager countries.list " + json.toString(2))
                // Only the "data" array is decoded, and getJSONArray throws if that key is missing
                // or does not hold an array.
                val data =
                    json
                        .getJSONArray("data")
                        .toString()
                val element = receiver.json.parseToJsonElement(data)
                val countries = receiver.json.decodeFromJsonElement<List<CountryDto>>(element)
                // A dto whose documentSubtypes is null yields a Country with null subtypes rather
                // than an empty list.
                val countryList =
                    countries.map { dto ->
                        Country(
                            dto.id,
                            dto.name,
                            dto.dialingCode,
                            dto.supported,
                            dto.documentSubtypes?.map {
                                DocumentSubtype(
                                    it.name,
                                    it.idNumberLabel,
                                )
                            },
                        )
                    }
                // Each event replaces the whole published list instead of merging with the
                // previous one.
                receiver.countries.value = countryList
            }
            2 -> {
                val receiver = owner as SocketManager
                val event = args.firstOrNull() ?: return
                // An already found reusage profile is not replaced.
                if (receiver.dataStore.reusageData?.found == true) return
                logInfo("SocketManager verification.reusage.profile}  " + (event as JSONObject).toString(2))
                val element = receiver.json.parseToJsonElement(event.toString())
                val dto = receiver.json.decodeFromJsonElement<ReusageProfileDto>(element)
                val repository = receiver.reusageRepository
                // A missing found counts as false, and missing flowInputs give an empty input
                // list.
                val found = dto.found ?: false
                val inputs = dto.flowInputs?.let {
                    toInputList(it)
                } ?: emptyList()
                val phones = dto.phones
                val profile = dto.profile
                val reusageData = ReusageData(
                    found = found,
                    inputs = inputs,
                    phoneNumber = phones,
                    profileId = profile,
                )
                // Without a verification flow the method returns before storing, so this reusage
                // data is dropped.
                val flow = repository.dataStore.verificationFlow ?: return
                val store = repository.dataStore
                synchronized(store) {
                    store.reusageData = reusageData
                }
                // When no profile is found, the steps keep their existing verified flags.
                if (found) {
                    val steps = flow.verificationSteps
                    for (step in steps) {
                        // A step stays required unless a reused input covers it.
                        val matched = inputs.any { input ->
                            input.id == step.getInputId() &&
                                (step !is DocumentVerificationStep || input.group == step.group)
                        }
                        // Every step's flag is overwritten, so a step marked verified earlier
                        // becomes unverified if no reused input matches it. For example, an input
                        // with id "email" verifies only the step whose getInputId() returns
                        // "email", and a document step also needs the same group.
                        step.verified = matched
                    }
                    // steps is the same list whose elements were just changed, so the copy holds
                    // those same step objects inside a new flow.
                    val updated = flow.copy(verificationSteps = steps)
                    val flowStore = repository.dataStore
                    synchronized(flowStore) {
                        flowStore.verificationFlow = updated
                    }
                }
            }
            else -> {
                // This cast succeeds only when owner came from the lambda constructor.
                val receiver = owner as () -> Unit
                receiver()
            }
        }
    }
}
