package processing

/**
 * A verification process that stopped because the join-room answer could not be read.
 */
internal class ProcessEvent
