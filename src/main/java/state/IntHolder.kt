package state

/**
 * A mutable int shared between callbacks.
 */
class IntHolder(var value: Int)
