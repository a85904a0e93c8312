package item

/**
 * An item that keys a lambda: two keyed lambdas are equal when their item holders are.
 */
interface ItemHolder
