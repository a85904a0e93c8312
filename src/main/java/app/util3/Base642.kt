/*
 * Encodes text or raw bytes as padded Base64 over the A–Z, a–z, 0–9, '+', '/' alphabet. encode
 * writes the string into a ktor BytePacketBuilder and passes the built bytes to encodeBytes, which
 * packs every three input bytes into four characters.
 */
package app.util3

import io.ktor.utils.io.core.readBytes
import io.ktor.utils.io.core.writeText
import io.ktor.utils.io.core.BytePacketBuilder

internal object Base642 {

    private const val toBase64Table = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"

    // Position of every char code in the alphabet, -1 when it is not part of it
    @JvmField
    val fromBase64Table: IntArray = IntArray(256) { toBase64Table.indexOf(it.toChar()) }

    @JvmStatic
    fun encode(input: String): String {
        val sink = BytePacketBuilder()
        // If writing or building fails, the builder is closed before the rethrow so its buffers
        // are released, and on success readBytes consumes the built packet.
        val packet = try {
            sink.writeText(input)
            sink.build()
        } catch (cause: Throwable) {
            sink.close()
            throw cause
        }
        return encodeBytes(packet.readBytes())
    }

    @JvmStatic
    fun encodeBytes(source: ByteArray): String {
        // The output size rounds the input up to whole 3-byte groups: 4 bytes give (6 / 3) * 4 = 8
        // chars, and an empty array gives an empty string.
        val base64 = CharArray(((source.size + 2) / 3) * 4)
        var index = 0
        var offset = 0
        // This is the largest multiple of 3 not above the size, so 4 bytes give a limit of 3 and
        // leave one byte for the tail.
        val limit = source.size - (source.size % 3)

        // Regular case, we'll process three bytes from the source to four bytes in the destination
        while (offset < limit) {
            // Masking with 0xff turns a signed byte such as -1 into 255, so sign extension cannot
            // set the upper bits of the 24-bit group.
            val byte0 = source[offset++].toInt() and 0xff
            val byte1 = source[offset++].toInt() and 0xff
            val byte2 = source[offset++].toInt() and 0xff
            // Each 6-bit slice of the 24-bit group indexes the alphabet: "Man" (77, 97, 110)
            // becomes 0x4D616E, which splits into 19, 22, 5, 46 and gives "TWFu".
            val i = (byte0 shl 16) or (byte1 shl 8) or byte2
            base64[index++] = toBase64Table[i shr 18 and 0x3f]
            base64[index++] = toBase64Table[i shr 12 and 0x3f]
            base64[index++] = toBase64Table[i shr 6 and 0x3f]
            base64[index++] = toBase64Table[i and 0x3f]
        }

        when (source.size % 3) {
            // One leftover byte gives two characters, the second carrying four zero bits, then
            // "==", so "M" encodes as "TQ==".
            1 -> {
                val byte0 = source[offset].toInt() and 0xff
                val i = byte0 shl 16
                base64[index++] = toBase64Table[i shr 18 and 0x3f]
                base64[index++] = toBase64Table[i shr 12 and 0x3f]
                // Add padding ("==")
                val padChar = '='
                base64[index++] = padChar
                base64[index] = padChar
            }

            // Two leftover bytes give three characters and one "=", so "Ma" becomes 0x4D6100,
            // which splits into 19, 22, 4 and gives "TWE=".
            2 -> {
                val byte0 = source[offset++].toInt() and 0xff
                val byte1 = source[offset].toInt() and 0xff
                val i = (byte0 shl 16) or (byte1 shl 8)
                base64[index++] = toBase64Table[i shr 18 and 0x3f]
                base64[index++] = toBase64Table[i shr 12 and 0x3f]
                base64[index++] = toBase64Table[i shr 6 and 0x3f]
                // Add padding ("=")
                base64[index] = '='
            }
        }

        return base64.concatToString()
    }
}
