package repos

/**
 * What the biometric steps share while the flow runs: the digits the voice-liveness step asks the
 * user to read ([step], from the flow's voice-video input), and the text the backend sends back
 * when a voice recording is rejected ([text]), which replaces them.
 */
internal class BiometricRuntimeRepo {
    var step: String? = null
    var text: String? = null

    val livenessNumbers: String?
        get() = text ?: step
}
