package serialization

import kotlinx.serialization.SerializationException

/**
 * Thrown by the hand-written serializers when the decoder reports an element index the class does
 * not have. Stands in for the library's own exception of this name, which is internal to it.
 */
class UnknownFieldException(index: Int) : SerializationException("An unknown field for index $index")
