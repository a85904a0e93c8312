package state

/**
 * Holds one value that callbacks read and replace.
 */
class ValueState(var value: Any?)
