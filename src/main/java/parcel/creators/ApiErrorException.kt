package parcel.creators

/**
 * An error answer of the API that the SDK maps to a case of its own; [code] tells which.
 */
class ApiErrorException(@JvmField val code: Int) : Exception()
