/*
 * Rebuilds objects from Android Parcels for Parcelable.Creator, with the integer id passed to the
 * constructor choosing the target type. createFromParcel dispatches on id. Some branches read
 * values positionally, in the exact order the matching writer used. Most walk a SafeParcel block:
 * read a header that gives the block end, loop over tagged fields until that end, then check the
 * reader stopped exactly there. newArray dispatches on the same id to allocate a typed array, so
 * both methods must keep the same id-to-type mapping. Ids outside 0 to 28 fall through to the
 * final branch in both methods.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package lorrirex

import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.navigation.NavBackStackEntryState
import coil.memory.MemoryCache.Key
import com.facebook.share.internal.ShareFeedContent
import com.google.android.gms.common.server.FavaDiagnosticsEntity
import com.google.android.gms.common.server.converter.StringToIntConverter
import com.google.android.gms.common.server.converter.zaa
import com.google.android.gms.common.server.converter.zac
import com.google.android.gms.common.server.response.FastJsonResponse.Field
import com.google.android.gms.common.server.response.SafeParcelResponse
import com.google.android.gms.common.server.response.zal
import com.google.android.gms.common.server.response.zam
import com.google.android.gms.common.server.response.zan
import com.google.android.gms.common.stats.WakeLockEvent
import com.google.android.gms.fido.common.Transport
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensions
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensionsClientOutputs
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAssertionResponse
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAttestationResponse
import com.google.android.gms.fido.fido2.api.common.AuthenticatorErrorResponse
import com.google.android.gms.fido.fido2.api.common.AuthenticatorSelectionCriteria
import com.google.android.gms.fido.fido2.api.common.GoogleThirdPartyPaymentExtension
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialDescriptor
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialParameters
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRequestOptions
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRpEntity
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialUserEntity
import com.google.android.gms.fido.fido2.api.common.TokenBinding
import com.google.android.gms.fido.fido2.api.common.zzab
import com.google.android.gms.fido.fido2.api.common.zzad
import com.google.android.gms.fido.fido2.api.common.zzag
import com.google.android.gms.fido.fido2.api.common.zzai
import com.google.android.gms.fido.fido2.api.common.zzz
import com.bravirex.metamap_sdk.metadata.MetamapLanguage
import com.bravirex.sdk_components.common.models.clean.DocPage
import com.bravirex.sdk_components.feature.videokyc.data.RationaleFragmentButtonData
import com.bravirex.sdk_components.feature.videokyc.data.RationaleMessage
import com.bravirex.sdk_components.feature_data.document.domain.model.DocPageStep
import com.bravirex.sdk_components.feature_data.document.domain.model.PdfPreviewPageStep
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import com.bravirex.sdk_components.common.models.clean.Document
import kotlinx.parcelize.parcelableCreator

/**
 * Parcelable.Creator shared by several parcelable types; [id] selects which type is read.
 */
class MultiParcelCreator(val id: Int) : Parcelable.Creator<Any?> {

    /**
     * Reads one object starting at the parcel's current position and leaves the position just
     * after it. Callers reading several values in a row therefore depend on each branch consuming
     * exactly the bytes the writer produced. A wrong id misreads the bytes rather than failing at
     * once; it fails only if a null check, a decode or the SafeParcel end check trips.
     */
    override fun createFromParcel(parcel: Parcel): Any? {
        return when (id) {
            // Positional layout: two ints, then two optional button data objects, then an optional
            // int. Each optional value is preceded by an int flag where 0 means null. For example,
            // flags 0, 1, 1 followed by the int 7 give a null first button, a decoded second
            // button and 7.
            0 -> {
                RationaleMessage(
                    parcel.readInt(),
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcelableCreator<RationaleFragmentButtonData>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcelableCreator<RationaleFragmentButtonData>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }
            1 -> {
                // The whole state is one Bundle, read with NavBackStackEntryState's class loader
                // so classes stored inside it can be resolved. A null Bundle throws
                // NullPointerException at the !! check.
                NavBackStackEntryState(parcel.readBundle(NavBackStackEntryState::class.java.classLoader)!!)
            }
            2 -> {
                // validateObjectHeader reads the block header and returns the absolute position
                // where this object's data ends. The loop below reads fields only while the
                // position is before that end.
                val validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel)
                // These defaults stand in for fields absent from the parcel: 0 for ints and null
                // for the string.
                var fieldType2 = 0
                var fieldType3: String? = null
                var fieldType1override = 0
                // Each iteration reads one field header and dispatches on its id. Ids not listed
                // are skipped by the size recorded in their header, so data carrying extra fields
                // still decodes.
                while (parcel.dataPosition() < validateObjectHeader) {
                    val headerPosition = parcel.readInt()
                    // toChar keeps the low 16 bits of the header, which SafeParcelReader uses as
                    // the field id. The full header is still passed to each read call because it
                    // also carries the field's size.
                    when (headerPosition.toChar()) {
                        '\u0001' -> fieldType2 = SafeParcelReader.readInt(parcel, headerPosition)
                        '\u0002' -> fieldType3 = SafeParcelReader.createString(parcel, headerPosition)
                        '\u0003' -> fieldType1override = SafeParcelReader.readInt(parcel, headerPosition)
                        else -> SafeParcelReader.skipUnknownField(parcel, headerPosition)
                    }
                }
                // Fails with a parse exception unless the position lands exactly on the block end,
                // which catches field sizes that disagree with the block length.
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader)
                // The constructor takes field 1, then field 2, then field 3. Field 2 is required:
                // if it was absent, the !! throws NullPointerException.
                FavaDiagnosticsEntity(fieldType2, fieldType3!!, fieldType1override)
            }
            3 -> {
                // The enum is stored by constant name. A null string throws at !!, and a name with
                // no matching constant makes valueOf throw IllegalArgumentException.
                MetamapLanguage.valueOf(parcel.readString()!!)
            }
            4 -> {
                val resultCode = parcel.readInt()
                // The Intent is preceded by an int flag. 0 means no data; any other value decodes
                // an Intent through its CREATOR.
                val data = if (parcel.readInt() == 0) null else Intent.CREATOR.createFromParcel(parcel)
                ActivityResult(resultCode, data)
            }
            5 -> {
                // Reads the IntentSender, then an optional fill-in Intent, then two ints, in that
                // fixed order. A null IntentSender throws at the !! check, while a null Intent is
                // passed through.
                IntentSenderRequest(
                    parcel.readParcelable(IntentSender::class.java.classLoader)!!,
                    parcel.readParcelable(Intent::class.java.classLoader),
                    parcel.readInt(),
                    parcel.readInt()
                )
            }
            6 -> {
                // Same tagged-block loop as id 2. Field 1 is an int and field 2 an embedded
                // StringToIntConverter, which stays null if absent.
                val validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel)
                var fieldType2: StringToIntConverter? = null
                var fieldType1override = 0
                while (parcel.dataPosition() < validateObjectHeader) {
                    val headerPosition = parcel.readInt()
                    when (headerPosition.toChar()) {
                        '\u0001' -> fieldType1override = SafeParcelReader.readInt(parcel, headerPosition)
                        '\u0002' -> fieldType2 = SafeParcelReader.createParcelable(
                            parcel,
                            headerPosition,
                            StringToIntConverter.CREATOR
                        )
                        else -> SafeParcelReader.skipUnknownField(parcel, headerPosition)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader)
                // Field 1 becomes the first argument and field 2 the second.
                zaa(fieldType1override, fieldType2)
            }
            7 -> {
                // Field 2 is a typed list whose elements are each read by zac.CREATOR. It stays
                // null when the field is absent.
                val validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel)
                var fieldType2: ArrayList<zac>? = null
                var fieldType1override = 0
                while (parcel.dataPosition() < validateObjectHeader) {
                    val headerPosition = parcel.readInt()
                    when (headerPosition.toChar()) {
                        '\u0001' -> fieldType1override = SafeParcelReader.readInt(parcel, headerPosition)
                        '\u0002' -> fieldType2 = SafeParcelReader.createTypedList(parcel, headerPosition, zac.CREATOR)
                        else -> SafeParcelReader.skipUnknownField(parcel, headerPosition)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader)
                StringToIntConverter(fieldType1override, fieldType2)
            }
            8 -> {
                // Three fields in id order: int, string, int. Unlike id 2, the string is passed
                // without a null check, so an absent field 2 reaches zac as null.
                val validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel)
                var fieldType2 = 0
                var fieldType3: String? = null
                var fieldType1override = 0
                while (parcel.dataPosition() < validateObjectHeader) {
                    val headerPosition = parcel.readInt()
                    when (headerPosition.toChar()) {
                        '\u0001' -> fieldType2 = SafeParcelReader.readInt(parcel, headerPosition)
                        '\u0002' -> fieldType3 = SafeParcelReader.createString(parcel, headerPosition)
                        '\u0003' -> fieldType1override = SafeParcelReader.readInt(parcel, headerPosition)
                        else -> SafeParcelReader.skipUnknownField(parcel, headerPosition)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader)
                zac(fieldType2, fieldType3, fieldType1override)
            }
            9 -> {
                // Field 1 is an int, field 2 a string and field 3 an embedded Field.
                val validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel)
                var fieldType1override: String? = null
                var fieldType1override1 = 0
                // Field's CREATOR is cast to a creator of the star-projected type so it can be
                // passed to createParcelable. The result is then cast back to the nullable field
                // type.
                var fieldType1override2: Field<*, *>? = null
                while (parcel.dataPosition() < validateObjectHeader) {
                    val headerPosition = parcel.readInt()
                    when (headerPosition.toChar()) {
                        '\u0001' -> fieldType1override1 = SafeParcelReader.readInt(parcel, headerPosition)
                        '\u0002' -> fieldType1override = SafeParcelReader.createString(parcel, headerPosition)
                        '\u0003' -> fieldType1override2 = SafeParcelReader.createParcelable(
                            parcel,
                            headerPosition,
                            Field.CREATOR as Parcelable.Creator<Field<*, *>>
                        ) as Field<*, *>?
                        else -> SafeParcelReader.skipUnknownField(parcel, headerPosition)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader)
                // The variable names do not follow field numbers. The arguments are field 1, field
                // 2, then field 3.
                zam(fieldType1override1, fieldType1override, fieldType1override2)
            }
            10 -> {
                // Field 1 is an int, field 2 a list of zal entries and field 3 a string. Together
                // with ids 9 and 11, this reads nested data: zan holds zal entries and zal holds
                // zam entries.
                val validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel)
                var fieldType2 = 0
                var fieldType1override: String? = null
                var fieldType3: ArrayList<zal>? = null
                while (parcel.dataPosition() < validateObjectHeader) {
                    val headerPosition = parcel.readInt()
                    when (headerPosition.toChar()) {
                        '\u0001' -> fieldType2 = SafeParcelReader.readInt(parcel, headerPosition)
                        '\u0002' -> fieldType3 = SafeParcelReader.createTypedList(parcel, headerPosition, zal.CREATOR)
                        '\u0003' -> fieldType1override = SafeParcelReader.createString(parcel, headerPosition)
                        else -> SafeParcelReader.skipUnknownField(parcel, headerPosition)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader)
                // The arguments are field 1 int, field 2 list, then field 3 string.
                zan(fieldType2, fieldType3, fieldType1override)
            }
            11 -> {
                // Field 1 is an int, field 2 a string and field 3 a typed list of zam entries,
                // each read by zam.CREATOR.
                val validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel)
                var fieldType2: String? = null
                var fieldType1override = 0
                var fieldType3: ArrayList<zam>? = null
                while (parcel.dataPosition() < validateObjectHeader) {
                    val headerPosition = parcel.readInt()
                    when (headerPosition.toChar()) {
                        '\u0001' -> fieldType1override = SafeParcelReader.readInt(parcel, headerPosition)
                        '\u0002' -> fieldType2 = SafeParcelReader.createString(parcel, headerPosition)
                        '\u0003' -> fieldType3 = SafeParcelReader.createTypedList(parcel, headerPosition, zam.CREATOR)
                        else -> SafeParcelReader.skipUnknownField(parcel, headerPosition)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader)
                // The arguments are field 1, field 2, then field 3, in id order.
                zal(fieldType1override, fieldType2, fieldType3)
            }
            12 -> {
                // Field 2 is a raw byte region rather than a decoded object. Its bytes are copied
                // into a Parcel of their own, which the SafeParcelResponse receives alongside
                // field 3's zan.
                val validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel)
                var fieldType1override: Parcel? = null
                var fieldType2 = 0
                var fieldType3: zan? = null
                while (parcel.dataPosition() < validateObjectHeader) {
                    val headerPosition = parcel.readInt()
                    when (headerPosition.toChar()) {
                        '\u0001' -> fieldType2 = SafeParcelReader.readInt(parcel, headerPosition)
                        '\u0002' -> {
                            // copies the embedded parcel bytes into a separate Parcel
                            val fieldType1override2 = SafeParcelReader.readSize(parcel, headerPosition)
                            // Records where the region starts; readSize has already consumed the
                            // header and returned the byte count.
                            val fieldType2override2 = parcel.dataPosition()
                            // A size of 0 yields a null Parcel instead of an empty one.
                            if (fieldType1override2 != 0) {
                                // The Parcel comes from Parcel.obtain and is not recycled here; it
                                // is handed to the SafeParcelResponse constructor below.
                                fieldType1override = Parcel.obtain()
                                // Copies size bytes from the start offset. For example, start 100
                                // and size 40 copies bytes 100 through 139.
                                fieldType1override.appendFrom(parcel, fieldType2override2, fieldType1override2)
                                // Moves the source parcel past the copied region, to 140 in the
                                // example, so the next field header is read after those bytes
                                // rather than from inside them.
                                parcel.setDataPosition(fieldType2override2 + fieldType1override2)
                            } else {
                                fieldType1override = null
                            }
                        }
                        '\u0003' -> fieldType3 = SafeParcelReader.createParcelable(
                            parcel,
                            headerPosition,
                            zan.CREATOR
                        ) as zan?
                        else -> SafeParcelReader.skipUnknownField(parcel, headerPosition)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader)
                // The arguments are field 1 int, the copied Parcel or null, then field 3.
                SafeParcelResponse(fieldType2, fieldType1override, fieldType3)
            }
            13 -> {
                // Fifteen optional fields, with ids 1, 2, 4, 5, 6, 8 and 10 through 18. Ids 3, 7
                // and 9 fall to the skip branch. Primitives default to 0, 0f or false, and strings
                // and the list default to null when absent.
                val validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel)
                var fieldType2 = 0
                var fieldType3: String? = null
                var fieldType4 = 0
                var fieldType1override = 0
                var fieldType3override: ArrayList<String>? = null
                var fieldType4override = 0
                var fieldType1override2: String? = null
                var fieldType2override2: String? = null
                var fieldType3override2: String? = null
                var fieldType1override3 = 0f
                var fieldType2override3: String? = null
                var fieldType4override2 = false
                var fieldType2override4: Long = 0
                var fieldType3override3: Long = 0
                var fieldType4override3: Long = 0
                while (parcel.dataPosition() < validateObjectHeader) {
                    val headerPosition = parcel.readInt()
                    when (headerPosition.toChar()) {
                        '\u0001' -> fieldType2 = SafeParcelReader.readInt(parcel, headerPosition)
                        '\u0002' -> fieldType2override4 = SafeParcelReader.readLong(parcel, headerPosition)
                        '\u0004' -> fieldType2override2 = SafeParcelReader.createString(parcel, headerPosition)
                        '\u0005' -> fieldType4 = SafeParcelReader.readInt(parcel, headerPosition)
                        '\u0006' -> fieldType3override = SafeParcelReader.createStringList(parcel, headerPosition)
                        '\b' -> fieldType3override3 = SafeParcelReader.readLong(parcel, headerPosition)
                        '\n' -> fieldType3override2 = SafeParcelReader.createString(parcel, headerPosition)
                        '\u000b' -> fieldType1override = SafeParcelReader.readInt(parcel, headerPosition)
                        '\u000c' -> fieldType1override2 = SafeParcelReader.createString(parcel, headerPosition)
                        '\r' -> fieldType3 = SafeParcelReader.createString(parcel, headerPosition)
                        '\u000e' -> fieldType4override = SafeParcelReader.readInt(parcel, headerPosition)
                        '\u000f' -> fieldType1override3 = SafeParcelReader.readFloat(parcel, headerPosition)
                        '\u0010' -> fieldType4override3 = SafeParcelReader.readLong(parcel, headerPosition)
                        '\u0011' -> fieldType2override3 = SafeParcelReader.createString(parcel, headerPosition)
                        '\u0012' -> fieldType4override2 = SafeParcelReader.readBoolean(parcel, headerPosition)
                        else -> SafeParcelReader.skipUnknownField(parcel, headerPosition)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader)
                // The arguments follow the constructor's order, not field-id order: fields 1, 2,
                // 11, 4, 5, 6, 12, 8, 14, 10, 13, 15, 16, 17, 18.
                WakeLockEvent(fieldType2, fieldType2override4, fieldType1override, fieldType2override2, fieldType4, fieldType3override, fieldType1override2, fieldType3override3, fieldType4override, fieldType3override2, fieldType3, fieldType1override3, fieldType4override3, fieldType2override3, fieldType4override2)
            }
            14 -> {
                // Reads a string, then an int count, then that many key and value strings read
                // alternately. A count of 2 reads key, value, key, value. A count of 0 or below
                // gives an empty map. A repeated key keeps its last value in associate. Any null
                // string throws at !!.
                Key(
                    parcel.readString()!!,
                    (0 until parcel.readInt()).associate { parcel.readString()!! to parcel.readString()!! }
                )
            }
            15 -> {
                // The page is decoded first through the Parcelize creator for DocPage<Document>,
                // then an int and two nullable strings. The order must match the writer exactly.
                DocPageStep(
                    parcelableCreator<DocPage<Document>>().createFromParcel(parcel),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString()
                )
            }
            16 -> {
                // Starts like id 15 with a page and an int, but the last two values are string
                // lists, either of which may be null.
                PdfPreviewPageStep(
                    parcelableCreator<DocPage<Document>>().createFromParcel(parcel),
                    parcel.readInt(),
                    parcel.createStringArrayList(),
                    parcel.createStringArrayList()
                )
            }
            17 -> {
                // ShareFeedContent reads its own fields through its Parcel constructor, starting
                // at the current position.
                ShareFeedContent(parcel)
            }
            18 -> {
                // Ids 18, 20 and 21 share one layout: a single boolean at field 1, false when
                // absent.
                val validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel)
                var fieldType2 = false
                while (parcel.dataPosition() < validateObjectHeader) {
                    val headerPosition = parcel.readInt()
                    when (headerPosition.toChar()) {
                        '\u0001' -> fieldType2 = SafeParcelReader.readBoolean(parcel, headerPosition)
                        else -> SafeParcelReader.skipUnknownField(parcel, headerPosition)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader)
                zzz(fieldType2)
            }
            19 -> {
                // A single long at field 1, 0 when absent.
                val validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel)
                var fieldType2 = 0L
                while (parcel.dataPosition() < validateObjectHeader) {
                    val headerPosition = parcel.readInt()
                    when (headerPosition.toChar()) {
                        '\u0001' -> fieldType2 = SafeParcelReader.readLong(parcel, headerPosition)
                        else -> SafeParcelReader.skipUnknownField(parcel, headerPosition)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader)
                zzab(fieldType2)
            }
            20 -> {
                // Same single-boolean layout as id 18.
                val validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel)
                var fieldType2 = false
                while (parcel.dataPosition() < validateObjectHeader) {
                    val headerPosition = parcel.readInt()
                    when (headerPosition.toChar()) {
                        '\u0001' -> fieldType2 = SafeParcelReader.readBoolean(parcel, headerPosition)
                        else -> SafeParcelReader.skipUnknownField(parcel, headerPosition)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader)
                zzad(fieldType2)
            }
            21 -> {
                // Same single-boolean layout as id 18.
                val validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel)
                var fieldType2 = false
                while (parcel.dataPosition() < validateObjectHeader) {
                    val headerPosition = parcel.readInt()
                    when (headerPosition.toChar()) {
                        '\u0001' -> fieldType2 = SafeParcelReader.readBoolean(parcel, headerPosition)
                        else -> SafeParcelReader.skipUnknownField(parcel, headerPosition)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader)
                GoogleThirdPartyPaymentExtension(fieldType2)
            }
            22 -> {
                // A single string at field 1; if it is absent, the !! throws NullPointerException.
                val validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel)
                var fieldType2: String? = null
                while (parcel.dataPosition() < validateObjectHeader) {
                    val headerPosition = parcel.readInt()
                    when (headerPosition.toChar()) {
                        '\u0001' -> fieldType2 = SafeParcelReader.createString(parcel, headerPosition)
                        else -> SafeParcelReader.skipUnknownField(parcel, headerPosition)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader)
                zzag(fieldType2!!)
            }
            23 -> {
                // An array of byte arrays at field 1. It is required, and an absent field throws
                // at !!.
                val validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel)
                var fieldType2: Array<ByteArray>? = null
                while (parcel.dataPosition() < validateObjectHeader) {
                    val headerPosition = parcel.readInt()
                    when (headerPosition.toChar()) {
                        '\u0001' -> fieldType2 = SafeParcelReader.createByteArrayArray(parcel, headerPosition)
                        else -> SafeParcelReader.skipUnknownField(parcel, headerPosition)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader)
                zzai(fieldType2!!)
            }
            24 -> {
                // Field ids start at 2, so a field 1, if present, is skipped. The boxed reads,
                // readDoubleObject and readIntegerObject, keep an absent field as null instead of
                // 0. No null check is made here: the constructor receives null for every absent
                // field.
                val validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel)
                var fieldType2: PublicKeyCredentialRpEntity? = null
                var fieldType3: PublicKeyCredentialUserEntity? = null
                var fieldType4: ByteArray? = null
                var fieldType2override2: ArrayList<PublicKeyCredentialParameters>? = null
                var fieldType1override: Double? = null
                var fieldType2override: ArrayList<PublicKeyCredentialDescriptor>? = null
                var fieldType3override: AuthenticatorSelectionCriteria? = null
                var fieldType4override: Int? = null
                var fieldType1override3: TokenBinding? = null
                var fieldType2override3: String? = null
                var fieldType3override2: AuthenticationExtensions? = null
                while (parcel.dataPosition() < validateObjectHeader) {
                    val headerPosition = parcel.readInt()
                    when (headerPosition.toChar()) {
                        '\u0002' -> fieldType2 = SafeParcelReader.createParcelable(
                            parcel,
                            headerPosition,
                            PublicKeyCredentialRpEntity.CREATOR
                        ) as PublicKeyCredentialRpEntity?
                        '\u0003' -> fieldType3 = SafeParcelReader.createParcelable(
                            parcel,
                            headerPosition,
                            PublicKeyCredentialUserEntity.CREATOR
                        ) as PublicKeyCredentialUserEntity?
                        '\u0004' -> fieldType4 = SafeParcelReader.createByteArray(parcel, headerPosition)
                        '\u0005' -> fieldType2override2 = SafeParcelReader.createTypedList(
                            parcel,
                            headerPosition,
                            PublicKeyCredentialParameters.CREATOR
                        )
                        '\u0006' -> fieldType1override = SafeParcelReader.readDoubleObject(parcel, headerPosition)
                        '\u0007' -> fieldType2override = SafeParcelReader.createTypedList(
                            parcel,
                            headerPosition,
                            PublicKeyCredentialDescriptor.CREATOR
                        )
                        '\b' -> fieldType3override = SafeParcelReader.createParcelable(
                            parcel,
                            headerPosition,
                            AuthenticatorSelectionCriteria.CREATOR
                        ) as AuthenticatorSelectionCriteria?
                        '\t' -> fieldType4override = SafeParcelReader.readIntegerObject(parcel, headerPosition)
                        '\n' -> fieldType1override3 = SafeParcelReader.createParcelable(
                            parcel,
                            headerPosition,
                            TokenBinding.CREATOR
                        ) as TokenBinding?
                        '\u000b' -> fieldType2override3 = SafeParcelReader.createString(parcel, headerPosition)
                        '\u000c' -> fieldType3override2 = SafeParcelReader.createParcelable(
                            parcel,
                            headerPosition,
                            AuthenticationExtensions.CREATOR
                        ) as AuthenticationExtensions?
                        else -> SafeParcelReader.skipUnknownField(parcel, headerPosition)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader)
                // The arguments go in field-id order, 2 through 12.
                PublicKeyCredentialCreationOptions(
                    fieldType2,
                    fieldType3,
                    fieldType4,
                    fieldType2override2,
                    fieldType1override,
                    fieldType2override,
                    fieldType3override,
                    fieldType4override,
                    fieldType1override3,
                    fieldType2override3,
                    fieldType3override2
                )
            }
            25 -> {
                // Fields 1 through 8, all optional. The attestation, assertion and error responses
                // at fields 4, 5 and 6 are each decoded by their own CREATOR and stay null when
                // absent.
                val validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel)
                var fieldType1override: String? = null
                var fieldType2: String? = null
                var fieldType3: ByteArray? = null
                var fieldType1override2: AuthenticatorAttestationResponse? = null
                var fieldType2override2: AuthenticatorAssertionResponse? = null
                var fieldType3override: AuthenticatorErrorResponse? = null
                var fieldType1override3: AuthenticationExtensionsClientOutputs? = null
                var fieldType2override3: String? = null
                while (parcel.dataPosition() < validateObjectHeader) {
                    val headerPosition = parcel.readInt()
                    when (headerPosition.toChar()) {
                        '\u0001' -> fieldType1override = SafeParcelReader.createString(parcel, headerPosition)
                        '\u0002' -> fieldType2 = SafeParcelReader.createString(parcel, headerPosition)
                        '\u0003' -> fieldType3 = SafeParcelReader.createByteArray(parcel, headerPosition)
                        '\u0004' -> fieldType1override2 = SafeParcelReader.createParcelable(
                            parcel,
                            headerPosition,
                            AuthenticatorAttestationResponse.CREATOR
                        ) as AuthenticatorAttestationResponse?
                        '\u0005' -> fieldType2override2 = SafeParcelReader.createParcelable(
                            parcel,
                            headerPosition,
                            AuthenticatorAssertionResponse.CREATOR
                        ) as AuthenticatorAssertionResponse?
                        '\u0006' -> fieldType3override = SafeParcelReader.createParcelable(
                            parcel,
                            headerPosition,
                            AuthenticatorErrorResponse.CREATOR
                        ) as AuthenticatorErrorResponse?
                        '\u0007' -> fieldType1override3 = SafeParcelReader.createParcelable(
                            parcel,
                            headerPosition,
                            AuthenticationExtensionsClientOutputs.CREATOR
                        ) as AuthenticationExtensionsClientOutputs?
                        '\b' -> fieldType2override3 = SafeParcelReader.createString(parcel, headerPosition)
                        else -> SafeParcelReader.skipUnknownField(parcel, headerPosition)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader)
                // The arguments go in field-id order, 1 through 8.
                PublicKeyCredential(
                    fieldType1override,
                    fieldType2,
                    fieldType3,
                    fieldType1override2,
                    fieldType2override2,
                    fieldType3override,
                    fieldType1override3,
                    fieldType2override3
                )
            }
            26 -> {
                // Fields 2 and 3 are required and throw at !! if absent. The transport list at
                // field 4 may be null.
                val validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel)
                var fieldType2: String? = null
                var fieldType3: ByteArray? = null
                var fieldType1override: ArrayList<Transport>? = null
                while (parcel.dataPosition() < validateObjectHeader) {
                    val headerPosition = parcel.readInt()
                    when (headerPosition.toChar()) {
                        '\u0002' -> fieldType2 = SafeParcelReader.createString(parcel, headerPosition)
                        '\u0003' -> fieldType3 = SafeParcelReader.createByteArray(parcel, headerPosition)
                        '\u0004' -> fieldType1override = SafeParcelReader.createTypedList(parcel, headerPosition, Transport.CREATOR)
                        else -> SafeParcelReader.skipUnknownField(parcel, headerPosition)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader)
                PublicKeyCredentialDescriptor(fieldType2!!, fieldType3!!, fieldType1override)
            }
            27 -> {
                // Both fields are required. Field 3 is read boxed, so an absent field is null and
                // then throws at the !! check.
                val validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel)
                var fieldType2: String? = null
                var fieldType3: Int? = null
                while (parcel.dataPosition() < validateObjectHeader) {
                    val headerPosition = parcel.readInt()
                    when (headerPosition.toChar()) {
                        '\u0002' -> fieldType2 = SafeParcelReader.createString(parcel, headerPosition)
                        '\u0003' -> fieldType3 = SafeParcelReader.readIntegerObject(parcel, headerPosition)
                        else -> SafeParcelReader.skipUnknownField(parcel, headerPosition)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader)
                PublicKeyCredentialParameters(fieldType2!!, fieldType3!!)
            }
            28 -> {
                // Fields 2 through 10, all optional. The boxed Double, Int and Long reads stay
                // null when absent.
                val validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel)
                var fieldType1override: ByteArray? = null
                var fieldType1override1: Double? = null
                var fieldType2: String? = null
                var fieldType3: ArrayList<PublicKeyCredentialDescriptor>? = null
                var fieldType2override: Int? = null
                var fieldType3override: TokenBinding? = null
                var fieldType1override2: String? = null
                var fieldType2override2: AuthenticationExtensions? = null
                var fieldType1override3: Long? = null
                while (parcel.dataPosition() < validateObjectHeader) {
                    val headerPosition = parcel.readInt()
                    when (headerPosition.toChar()) {
                        '\u0002' -> fieldType1override = SafeParcelReader.createByteArray(parcel, headerPosition)
                        '\u0003' -> fieldType1override1 = SafeParcelReader.readDoubleObject(parcel, headerPosition)
                        '\u0004' -> fieldType2 = SafeParcelReader.createString(parcel, headerPosition)
                        '\u0005' -> fieldType3 = SafeParcelReader.createTypedList(parcel, headerPosition, PublicKeyCredentialDescriptor.CREATOR)
                        '\u0006' -> fieldType2override = SafeParcelReader.readIntegerObject(parcel, headerPosition)
                        '\u0007' -> fieldType3override = SafeParcelReader.createParcelable(parcel, headerPosition, TokenBinding.CREATOR) as TokenBinding?
                        '\b' -> fieldType1override2 = SafeParcelReader.createString(parcel, headerPosition)
                        '\t' -> fieldType2override2 = SafeParcelReader.createParcelable(parcel, headerPosition, AuthenticationExtensions.CREATOR) as AuthenticationExtensions?
                        '\n' -> fieldType1override3 = SafeParcelReader.readLongObject(parcel, headerPosition)
                        else -> SafeParcelReader.skipUnknownField(parcel, headerPosition)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader)
                // The arguments go in field-id order, 2 through 10.
                PublicKeyCredentialRequestOptions(
                    fieldType1override,
                    fieldType1override1,
                    fieldType2,
                    fieldType3,
                    fieldType2override,
                    fieldType3override,
                    fieldType1override2,
                    fieldType2override2,
                    fieldType1override3
                )
            }
            else -> {
                // Any id other than 0 to 28, including negative ones, lands here. It reads three
                // strings at fields 2, 3 and 4; the first two are required and throw at !! if
                // absent.
                val validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel)
                var fieldType2: String? = null
                var fieldType3: String? = null
                var fieldType4: String? = null
                while (parcel.dataPosition() < validateObjectHeader) {
                    val headerPosition = parcel.readInt()
                    when (headerPosition.toChar()) {
                        '\u0002' -> fieldType2 = SafeParcelReader.createString(parcel, headerPosition)
                        '\u0003' -> fieldType3 = SafeParcelReader.createString(parcel, headerPosition)
                        '\u0004' -> fieldType4 = SafeParcelReader.createString(parcel, headerPosition)
                        else -> SafeParcelReader.skipUnknownField(parcel, headerPosition)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader)
                PublicKeyCredentialRpEntity(fieldType2!!, fieldType3!!, fieldType4)
            }
        }
    }

    /**
     * Allocates an array of nulls typed to match createFromParcel's branch for the same id, then
     * makes an unchecked cast to Array<Any?>. The runtime array keeps its element type, so storing
     * an object of another type in it throws ArrayStoreException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> {
        // Element types must mirror the ids in createFromParcel; for example, id 7 gives
        // StringToIntConverter and id 8 gives zac.
        return when (id) {
            0 -> {
                arrayOfNulls<RationaleMessage>(size)
            }
            1 -> {
                arrayOfNulls<NavBackStackEntryState>(size)
            }
            2 -> {
                arrayOfNulls<FavaDiagnosticsEntity>(size)
            }
            3 -> {
                arrayOfNulls<MetamapLanguage>(size)
            }
            4 -> {
                arrayOfNulls<ActivityResult>(size)
            }
            5 -> {
                arrayOfNulls<IntentSenderRequest>(size)
            }
            6 -> {
                arrayOfNulls<zaa>(size)
            }
            7 -> {
                arrayOfNulls<StringToIntConverter>(size)
            }
            8 -> {
                arrayOfNulls<zac>(size)
            }
            9 -> {
                arrayOfNulls<zam>(size)
            }
            10 -> {
                arrayOfNulls<zan>(size)
            }
            11 -> {
                arrayOfNulls<zal>(size)
            }
            12 -> {
                arrayOfNulls<SafeParcelResponse>(size)
            }
            13 -> {
                arrayOfNulls<WakeLockEvent>(size)
            }
            14 -> {
                arrayOfNulls<Key>(size)
            }
            15 -> {
                // A star projection is used because the type argument is erased; the runtime array
                // has the raw class as its element type.
                arrayOfNulls<DocPageStep<*>>(size)
            }
            16 -> {
                // Star-projected for the same reason as id 15.
                arrayOfNulls<PdfPreviewPageStep<*>>(size)
            }
            17 -> {
                arrayOfNulls<ShareFeedContent>(size)
            }
            18 -> {
                arrayOfNulls<zzz>(size)
            }
            19 -> {
                arrayOfNulls<zzab>(size)
            }
            20 -> {
                arrayOfNulls<zzad>(size)
            }
            21 -> {
                arrayOfNulls<GoogleThirdPartyPaymentExtension>(size)
            }
            22 -> {
                arrayOfNulls<zzag>(size)
            }
            23 -> {
                arrayOfNulls<zzai>(size)
            }
            24 -> {
                arrayOfNulls<PublicKeyCredentialCreationOptions>(size)
            }
            25 -> {
                arrayOfNulls<PublicKeyCredential>(size)
            }
            26 -> {
                arrayOfNulls<PublicKeyCredentialDescriptor>(size)
            }
            27 -> {
                arrayOfNulls<PublicKeyCredentialParameters>(size)
            }
            28 -> {
                arrayOfNulls<PublicKeyCredentialRequestOptions>(size)
            }
            else -> {
                // Matches the fallback branch of createFromParcel, so an unknown id yields a
                // PublicKeyCredentialRpEntity array.
                arrayOfNulls<PublicKeyCredentialRpEntity>(size)
            }
        } as Array<Any?>
    }
}
