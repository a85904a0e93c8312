/*
 * Rebuilds objects from an Android Parcel for one of eighteen target types, chosen by the integer
 * passed to the constructor. createFromParcel and newArray both switch on that same integer, so
 * each kind from 0 to 16, and the catch-all branch, must name the same type in both methods. Kinds
 * 0 to 5 hand the parcel to the type's own Parcel constructor, and kind 7 reads a bare int. Kind
 * 16 and the fallback read their fields by position. Kinds 6 and 8 to 15 walk a header-framed
 * record through ParcelReader: they fill local variables by field id and build the object once the
 * record's end position is reached.
 */
package app.parcel2

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import com.facebook.share.model.ShareMessengerURLActionButton
import com.facebook.share.model.SharePhoto
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.model.ShareStoryContent
import com.facebook.share.model.ShareVideo
import com.facebook.share.model.ShareVideoContent
import com.google.android.gms.fido.common.Transport
import com.google.android.gms.fido.u2f.api.common.ChannelIdValue
import com.google.android.gms.fido.u2f.api.common.ErrorCode
import com.google.android.gms.fido.u2f.api.common.ErrorResponseData
import com.google.android.gms.fido.u2f.api.common.KeyHandle
import com.google.android.gms.fido.u2f.api.common.RegisterRequest
import com.google.android.gms.fido.u2f.api.common.RegisterRequestParams
import com.google.android.gms.fido.u2f.api.common.RegisterResponseData
import com.google.android.gms.fido.u2f.api.common.RegisteredKey
import com.google.android.gms.fido.u2f.api.common.SignRequestParams
import com.google.android.gms.fido.u2f.api.common.SignResponseData
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.featue_common.ui.error.ErrorScreenAnalyticsData
import com.bravirex.sdk_components.featue_common.ui.error.ErrorScreenInputData
import safeparcel.ParcelReader

/**
 * kind is fixed at construction, so one instance serves exactly one type. Any value outside 0 to
 * 16, negative ones included, selects ErrorScreenInputData in both methods.
 */
class ParcelCreator(val kind: Int) : Parcelable.Creator<Any> {

    /**
     * The parcel's read position must sit at the start of the object. Each branch advances it past
     * what it consumes, so a caller that reads more data afterwards depends on the branch reading
     * exactly what the writer wrote.
     */
    override fun createFromParcel(parcel: Parcel): Any = when (kind) {
        0 -> ShareMessengerURLActionButton(parcel)
        1 -> SharePhoto(parcel)
        2 -> SharePhotoContent(parcel)
        3 -> ShareStoryContent(parcel)
        4 -> ShareVideo(parcel)
        5 -> ShareVideoContent(parcel)
        6 -> {
            // end is the data position where this object's fields stop. The loop below reads one
            // field after another until the position reaches it.
            val end = ParcelReader.validateObjectHeader(parcel)
            // Fields absent from the parcel keep these defaults, 0 for the int and null for the
            // strings, and the defaults go straight into the constructor.
            var typeId = 0
            var stringValue: String? = null
            var objectValue: String? = null
            // Fields may arrive in any order, because each one is dispatched by its id rather than
            // by its position.
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                // toChar keeps only the low 16 bits of the header as the field id, so a header of
                // 0x00080002 selects id 2. The whole header, upper bits included, is still passed
                // on to the reader. A repeated id overwrites the earlier value, so the last
                // occurrence wins.
                when (header.toChar()) {
                    // Ids not listed here, which means anything but 2, 3 and 4, are skipped rather
                    // than rejected, so extra fields do not stop parsing.
                    2.toChar() -> typeId = ParcelReader.readInt(parcel, header)
                    3.toChar() -> stringValue = ParcelReader.createString(parcel, header)
                    4.toChar() -> objectValue = ParcelReader.createString(parcel, header)
                    else -> ParcelReader.skipUnknownField(parcel, header)
                }
            }
            // Reached only after the loop exits, which happens once the position is at or past
            // end.
            ParcelReader.ensureAtEnd(parcel, end)
            ChannelIdValue(typeId, stringValue, objectValue)
        }
        7 -> {
            // Unlike the framed records, the error code is a single raw int with no header, so
            // exactly four bytes are consumed. values() is scanned in declaration order, so if two
            // constants shared a value, the first of them would be returned.
            val codeValue = parcel.readInt()
            // Unknown codes fall back to OTHER_ERROR
            ErrorCode.values().firstOrNull { it.a == codeValue } ?: ErrorCode.OTHER_ERROR
        }
        8 -> {
            val end = ParcelReader.validateObjectHeader(parcel)
            // errorCode reaches ErrorResponseData as 0 when field 2 is missing.
            var errorCode = 0
            var errorMessage: String? = null
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header.toChar()) {
                    2.toChar() -> errorCode = ParcelReader.readInt(parcel, header)
                    3.toChar() -> errorMessage = ParcelReader.createString(parcel, header)
                    else -> ParcelReader.skipUnknownField(parcel, header)
                }
            }
            ParcelReader.ensureAtEnd(parcel, end)
            ErrorResponseData(errorCode, errorMessage)
        }
        9 -> {
            val end = ParcelReader.validateObjectHeader(parcel)
            var versionCode = 0
            var keyBytes: ByteArray? = null
            var protocolVersion: String? = null
            var transports: List<Transport>? = null
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header.toChar()) {
                    // Kind 9 is the only record in this class whose ids start at 1, and id 1
                    // carries versionCode.
                    1.toChar() -> versionCode = ParcelReader.readInt(parcel, header)
                    2.toChar() -> keyBytes = ParcelReader.createByteArray(parcel, header)
                    3.toChar() -> protocolVersion = ParcelReader.createString(parcel, header)
                    // Each Transport element is built through Transport.CREATOR, so that type
                    // defines how the list's elements are read.
                    4.toChar() -> transports = ParcelReader.createTypedList(parcel, header, Transport.CREATOR)
                    else -> ParcelReader.skipUnknownField(parcel, header)
                }
            }
            ParcelReader.ensureAtEnd(parcel, end)
            KeyHandle(versionCode, keyBytes, protocolVersion, transports)
        }
        10 -> {
            val end = ParcelReader.validateObjectHeader(parcel)
            var versionCode = 0
            var protocolVersion: String? = null
            var challenge: ByteArray? = null
            var appId: String? = null
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header.toChar()) {
                    // As in kind 9, id 1 holds versionCode and defaults to 0 when it is absent.
                    1.toChar() -> versionCode = ParcelReader.readInt(parcel, header)
                    2.toChar() -> protocolVersion = ParcelReader.createString(parcel, header)
                    3.toChar() -> challenge = ParcelReader.createByteArray(parcel, header)
                    4.toChar() -> appId = ParcelReader.createString(parcel, header)
                    else -> ParcelReader.skipUnknownField(parcel, header)
                }
            }
            ParcelReader.ensureAtEnd(parcel, end)
            RegisterRequest(versionCode, protocolVersion, challenge, appId)
        }
        11 -> {
            val end = ParcelReader.validateObjectHeader(parcel)
            // requestId and timeoutSeconds are nullable boxes filled by the Object readers, so a
            // missing field reaches the constructor as null instead of 0.
            var requestId: Int? = null
            var timeoutSeconds: Double? = null
            var appId: Uri? = null
            var registerRequests: List<RegisterRequest>? = null
            var registeredKeys: List<RegisteredKey>? = null
            var channelIdValue: ChannelIdValue? = null
            var displayHint: String? = null
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header.toChar()) {
                    2.toChar() -> requestId = ParcelReader.readIntegerObject(parcel, header)
                    3.toChar() -> timeoutSeconds = ParcelReader.readDoubleObject(parcel, header)
                    // The Uri and the ChannelIdValue at id 7 are nested parcelables, built through
                    // their own CREATORs.
                    4.toChar() -> appId = ParcelReader.createParcelable(parcel, header, Uri.CREATOR)
                    5.toChar() -> registerRequests = ParcelReader.createTypedList(parcel, header, RegisterRequest.CREATOR)
                    6.toChar() -> registeredKeys = ParcelReader.createTypedList(parcel, header, RegisteredKey.CREATOR)
                    7.toChar() -> channelIdValue = ParcelReader.createParcelable(parcel, header, ChannelIdValue.CREATOR)
                    8.toChar() -> displayHint = ParcelReader.createString(parcel, header)
                    else -> ParcelReader.skipUnknownField(parcel, header)
                }
            }
            ParcelReader.ensureAtEnd(parcel, end)
            // The constructor receives the values in id order, 2 through 8, whatever order the
            // fields had in the parcel.
            RegisterRequestParams(requestId, timeoutSeconds, appId, registerRequests, registeredKeys, channelIdValue, displayHint)
        }
        12 -> {
            val end = ParcelReader.validateObjectHeader(parcel)
            var registerData: ByteArray? = null
            var protocolVersion: String? = null
            var clientData: String? = null
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header.toChar()) {
                    2.toChar() -> registerData = ParcelReader.createByteArray(parcel, header)
                    3.toChar() -> protocolVersion = ParcelReader.createString(parcel, header)
                    4.toChar() -> clientData = ParcelReader.createString(parcel, header)
                    else -> ParcelReader.skipUnknownField(parcel, header)
                }
            }
            ParcelReader.ensureAtEnd(parcel, end)
            RegisterResponseData(registerData, protocolVersion, clientData)
        }
        13 -> {
            val end = ParcelReader.validateObjectHeader(parcel)
            var keyHandle: KeyHandle? = null
            var protocolVersion: String? = null
            var appId: String? = null
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header.toChar()) {
                    2.toChar() -> keyHandle = ParcelReader.createParcelable(parcel, header, KeyHandle.CREATOR)
                    3.toChar() -> protocolVersion = ParcelReader.createString(parcel, header)
                    4.toChar() -> appId = ParcelReader.createString(parcel, header)
                    else -> ParcelReader.skipUnknownField(parcel, header)
                }
            }
            ParcelReader.ensureAtEnd(parcel, end)
            RegisteredKey(keyHandle, protocolVersion, appId)
        }
        14 -> {
            val end = ParcelReader.validateObjectHeader(parcel)
            // Same field layout as kind 11, except that id 5 carries a raw challenge byte array
            // instead of a list of RegisterRequest.
            var requestId: Int? = null
            var timeoutSeconds: Double? = null
            var appId: Uri? = null
            var challenge: ByteArray? = null
            var registeredKeys: List<RegisteredKey>? = null
            var channelIdValue: ChannelIdValue? = null
            var displayHint: String? = null
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header.toChar()) {
                    2.toChar() -> requestId = ParcelReader.readIntegerObject(parcel, header)
                    3.toChar() -> timeoutSeconds = ParcelReader.readDoubleObject(parcel, header)
                    4.toChar() -> appId = ParcelReader.createParcelable(parcel, header, Uri.CREATOR)
                    5.toChar() -> challenge = ParcelReader.createByteArray(parcel, header)
                    6.toChar() -> registeredKeys = ParcelReader.createTypedList(parcel, header, RegisteredKey.CREATOR)
                    7.toChar() -> channelIdValue = ParcelReader.createParcelable(parcel, header, ChannelIdValue.CREATOR)
                    8.toChar() -> displayHint = ParcelReader.createString(parcel, header)
                    else -> ParcelReader.skipUnknownField(parcel, header)
                }
            }
            ParcelReader.ensureAtEnd(parcel, end)
            SignRequestParams(requestId, timeoutSeconds, appId, challenge, registeredKeys, channelIdValue, displayHint)
        }
        15 -> {
            val end = ParcelReader.validateObjectHeader(parcel)
            // Here keyHandle is raw bytes, unlike kind 13, where id 2 holds a nested KeyHandle
            // object.
            var keyHandle: ByteArray? = null
            var clientData: String? = null
            var signatureData: ByteArray? = null
            var application: ByteArray? = null
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header.toChar()) {
                    2.toChar() -> keyHandle = ParcelReader.createByteArray(parcel, header)
                    3.toChar() -> clientData = ParcelReader.createString(parcel, header)
                    4.toChar() -> signatureData = ParcelReader.createByteArray(parcel, header)
                    5.toChar() -> application = ParcelReader.createByteArray(parcel, header)
                    else -> ParcelReader.skipUnknownField(parcel, header)
                }
            }
            ParcelReader.ensureAtEnd(parcel, end)
            SignResponseData(keyHandle, clientData, signatureData, application)
        }
        // Kind 16 reads two strings in writer order, with no header or length framing, so swapping
        // the arguments would silently mix the two values. The fallback below reads, in strict
        // order, an int, three strings, an ErrorScreenAnalyticsData read inline through its
        // CREATOR, one more string and then an enum name. MediaVerificationError.valueOf throws
        // IllegalArgumentException when that name matches no constant, which aborts the whole
        // object.
        16 -> ErrorScreenAnalyticsData(
            parcel.readString(),
            parcel.readString()
        )
        else -> ErrorScreenInputData(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            ErrorScreenAnalyticsData.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            MediaVerificationError.valueOf(parcel.readString())
        )
    }

    /**
     * The suppression covers the cast at the end. Each branch builds an array whose runtime
     * element type is the specific class, and it may be returned as Array<Any?> because JVM arrays
     * are covariant. Storing an object of any other class into such an array throws
     * ArrayStoreException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> = when (kind) {
        // size is passed straight through, so a negative size makes arrayOfNulls throw
        // NegativeArraySizeException.
        0 -> arrayOfNulls<ShareMessengerURLActionButton>(size)
        1 -> arrayOfNulls<SharePhoto>(size)
        2 -> arrayOfNulls<SharePhotoContent>(size)
        3 -> arrayOfNulls<ShareStoryContent>(size)
        4 -> arrayOfNulls<ShareVideo>(size)
        5 -> arrayOfNulls<ShareVideoContent>(size)
        6 -> arrayOfNulls<ChannelIdValue>(size)
        7 -> arrayOfNulls<ErrorCode>(size)
        8 -> arrayOfNulls<ErrorResponseData>(size)
        9 -> arrayOfNulls<KeyHandle>(size)
        10 -> arrayOfNulls<RegisterRequest>(size)
        11 -> arrayOfNulls<RegisterRequestParams>(size)
        12 -> arrayOfNulls<RegisterResponseData>(size)
        13 -> arrayOfNulls<RegisteredKey>(size)
        14 -> arrayOfNulls<SignRequestParams>(size)
        15 -> arrayOfNulls<SignResponseData>(size)
        // The branch for each kind must match the one in createFromParcel, the fallback included,
        // or code that fills these arrays with created objects would hit the wrong element class.
        16 -> arrayOfNulls<ErrorScreenAnalyticsData>(size)
        else -> arrayOfNulls<ErrorScreenInputData>(size)
    } as Array<Any?>

}
