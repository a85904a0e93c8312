package state

/**
 * State of the connection behind a running verification, from the socket's connection and error
 * events.
 */
enum class VerificationStatus {
    INITIAL,
    CONNECTED,
    DISCONNECTED,
    ERROR;

    companion object {
        /**
         * The state an event name stands for: "connect" and "disconnect" for themselves, any other
         * name for an error.
         */
        fun from(event: String): VerificationStatus = when (event) {
            "connect" -> CONNECTED
            "disconnect" -> DISCONNECTED
            else -> ERROR
        }
    }
}
