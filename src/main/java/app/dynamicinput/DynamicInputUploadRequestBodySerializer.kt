// The serializer relies on runtime types that the serialization plugin normally uses internally.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dynamicinput

import app.document.dynamicinput.DynamicInputUpdateRequest
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import serialization.PluginGeneratedSerialDescriptor

/**
 * Writes and reads DynamicInputUploadRequestBody field by field at index positions fixed by the
 * descriptor; serialize, deserialize and childSerializers must all use the same order.
 */
@OptIn(InternalSerializationApi::class)
internal object DynamicInputUploadRequestBodySerializer : GeneratedSerializer<DynamicInputUploadRequestBody> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.bravirex.sdk_components.feature.document.dynamicinput.DynamicInputUploadRequestBody",
          this,
          4).apply {
    // The element order fixes the indices 0 to 3 used below, and false marks each field as not
    // optional, so decoding requires all four.
    addElement("inputId", false)
    addElement("verificationId", false)
    addElement("data", false)
    addElement("group", false)
  }

  /**
   * Writes the fields in index order and hands data to the request's own serializer.
   */
  override fun serialize(encoder: Encoder, value: DynamicInputUploadRequestBody) {
    val output = encoder.beginStructure(descriptor)
    output.encodeStringElement(descriptor, 0, value.inputId)
    output.encodeStringElement(descriptor, 1, value.verificationId)
    output.encodeSerializableElement(descriptor, 2,
        DynamicInputUpdateRequest.serializer(), value.data)
    output.encodeIntElement(descriptor, 3, value.group)
    output.endStructure(descriptor)
  }

  override fun deserialize(decoder: Decoder): DynamicInputUploadRequestBody {
    // Bit n records that element n was read: inputId 1, verificationId 2, data 4, group 8. A
    // complete body gives 15, and one without group gives 7.
    var bitMask0 = 0
    var inputId = null as String?
    var verificationId = null as String?
    var data = null as DynamicInputUpdateRequest?
    var group = 0
    val input = decoder.beginStructure(descriptor)
    // A format may deliver the fields in any order, so the decoder is asked for the next index
    // until it returns DECODE_DONE.
    loop@ while (true) {
      when (val index = input.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break@loop
        0 -> {
          inputId = input.decodeStringElement(descriptor, 0)
          bitMask0 =
              bitMask0 or 1
        }
        1 -> {
          verificationId = input.decodeStringElement(descriptor, 1)
          bitMask0 =
              bitMask0 or 2
        }
        2 -> {
          // The value decoded so far is passed in, which a format may use when data appears more
          // than once.
          data = input.decodeSerializableElement(descriptor, 2,
              DynamicInputUpdateRequest.serializer(), data)
          bitMask0 =
              bitMask0 or 4
        }
        3 -> {
          group = input.decodeIntElement(descriptor, 3)
          bitMask0 =
              bitMask0 or 8
        }
        else -> throw UnknownFieldException(index)
      }
    }
    input.endStructure(descriptor)
    // the seen-fields mask lets the constructor report missing fields
    return DynamicInputUploadRequestBody(bitMask0, inputId, verificationId, data, group)
  }

  /**
   * Listed in element order: two strings, the request, then an int.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(String.serializer(), String.serializer(), DynamicInputUpdateRequest.serializer(),
        Int.serializer())
  }
}
