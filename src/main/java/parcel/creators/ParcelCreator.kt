/*
 * Rebuilds Android Parcelable objects from a Parcel for a set of Facebook SDK, Google Play
 * services auth and document model types, and the integer kind given at construction picks the
 * type. Kinds 0 to 3 hand the parcel to each type's own Parcel constructor. Kinds 13 to 22 read
 * plain values in the exact order they were written. The remaining kinds walk a header-driven
 * block: ParcelReader.readHeader gives an end offset, and each loop turn reads one field header
 * and dispatches on its low 16-bit id to read that value or skip it. newArray uses the same kind
 * numbering, so a creator's type parameter must match its kind for both methods.
 */
package parcel.creators

import android.accounts.Account
import android.app.PendingIntent
import android.os.Parcel
import android.os.Parcelable
import com.facebook.AuthenticationTokenHeader
import com.facebook.FacebookRequestError
import com.facebook.GraphRequest.ParcelableResourceWithMimeType
import com.facebook.Profile
import com.google.android.gms.auth.AccountChangeEvent
import com.google.android.gms.auth.AccountChangeEventsRequest
import com.google.android.gms.auth.AccountChangeEventsResponse
import com.google.android.gms.auth.TokenData
import com.google.android.gms.auth.api.accounttransfer.DeviceMetaData
import com.google.android.gms.auth.api.accounttransfer.zzo
import com.google.android.gms.auth.api.accounttransfer.zzs
import com.google.android.gms.auth.api.accounttransfer.zzu
import com.google.android.gms.auth.api.accounttransfer.zzw
import com.google.android.gms.auth.api.identity.AuthorizationRequest
import com.google.android.gms.auth.api.identity.AuthorizationResult
import com.google.android.gms.auth.api.identity.BeginSignInResult
import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest
import com.google.android.gms.auth.api.identity.GetSignInIntentRequest
import com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenRequest
import com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenResult
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import com.bravirex.sdk_components.common.models.clean.Country
import com.bravirex.sdk_components.common.models.clean.CustomDoc
import com.bravirex.sdk_components.common.models.clean.DocMetadata
import com.bravirex.sdk_components.common.models.clean.DocPage
import com.bravirex.sdk_components.common.models.clean.Document
import com.bravirex.sdk_components.common.models.clean.DocumentSubtype
import com.bravirex.sdk_components.common.models.clean.DrivingLicense
import com.bravirex.sdk_components.common.models.clean.MetadataProxy
import com.bravirex.sdk_components.common.models.clean.NationalId
import com.bravirex.sdk_components.common.models.clean.Passport
import com.bravirex.sdk_components.common.models.clean.PorType
import com.bravirex.sdk_components.common.models.clean.ProofOfResidency
import com.bravirex.sdk_components.common.models.clean.prefetch.Config
import parcels.ParcelReader

// One creator for many parcelable types; [kind] selects the type.
// In safe-parcel data, the field id sits in the low 16 bits of each field header.
class ParcelCreator<T>(val kind: Int) : Parcelable.Creator<T> {
  /**
   * The when yields the object for this kind, and the whole result is cast to T. Because T is
   * erased, a kind that does not match T fails only later, where the caller uses the value as T.
   * Each case except the last wraps its reads in a local lambda and calls it at once with the same
   * parcel, so the lambda's parameter only shadows the outer one. Any kind outside 0 to 28,
   * negatives included, falls to the last branch.
   */
  override fun createFromParcel(parcel: Parcel): T? = when (kind) {
    0 -> {
      // Kinds 0 to 3 read nothing here: the parcel goes straight to the type's own Parcel
      // constructor, and that constructor decides how much it consumes.
      AuthenticationTokenHeader(parcel)
    }

    1 -> {
      // Reads three ints and then four strings. Kotlin evaluates arguments left to right, so the
      // writer must have put them in that same sequence. The last three arguments are fixed as
      // null, null and false and never come from the parcel.
      FacebookRequestError(
          parcel.readInt(), parcel.readInt(), parcel.readInt(),
          parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), null, null,
          false
      )
    }

    2 -> {
      // The resource is built with Parcelable as its type argument, whatever the parcel actually
      // holds.
      ParcelableResourceWithMimeType<Parcelable>(parcel)
    }

    3 -> {
      Profile(parcel)
    }

    4 -> {
      // Fields may arrive in any order. An absent field keeps its default (0 or null), and a
      // repeated id overwrites the earlier value. Ids map as 1 first number, 2 time, 3 first text,
      // 4 second number, 5 third number and 6 second text, while the constructor takes time in
      // second place.
      val createFromParcel = { parcel: Parcel ->
        val end = ParcelReader.readHeader(parcel)
        var firstNumber = 0
        var firstText: String? = null
        var secondNumber = 0
        var thirdNumber = 0
        var secondText: String? = null
        var time: Long = 0
        while (parcel.dataPosition() < end) {
          // Each loop turn starts with one field header. The loop runs only while the position is
          // before end, so a block with no fields builds the object from defaults alone.
          val readInt = parcel.readInt()
          // shl 16 drops the high half, the arithmetic shr 16 brings the low half back down, and
          // toChar keeps only the low 16 bits, so only the field id picks the branch. For a header
          // of 0x00080003 the steps give 0x00030000, then 3, then char 3. The full header, not
          // just the id, is still passed to each read or skip call.
          when (((readInt shl 16) shr 16).toChar()) {
            '\u0001' -> firstNumber = ParcelReader.readInt(parcel, readInt)
            '\u0002' -> time = ParcelReader.readLong(parcel, readInt)
            '\u0003' -> firstText = ParcelReader.readString(parcel, readInt)
            '\u0004' -> secondNumber = ParcelReader.readInt(parcel, readInt)
            '\u0005' -> thirdNumber = ParcelReader.readInt(parcel, readInt)
            '\u0006' -> secondText = ParcelReader.readString(parcel, readInt)
            else -> {
              // Without this call the next readInt would read this field's value as if it were a
              // header, and every later field would be misread.
              ParcelReader.skipField(parcel, readInt)
            }
          }
        }
        ParcelReader.ensureAtEnd(parcel, end)
        AccountChangeEvent(firstNumber, time, firstText, secondNumber, thirdNumber, secondText)
      }
      createFromParcel(parcel)
    }

    5 -> {
      // Ids 1 and 2 are the two numbers, 3 is the text and 4 is an Account read through
      // Account.CREATOR. The ids, not the declaration order, decide which constructor slot each
      // value fills.
      val createFromParcel = { parcel: Parcel ->
        val end = ParcelReader.readHeader(parcel)
        var firstNumber = 0
        var text: String? = null
        var secondNumber = 0
        var account: Account? = null
        while (parcel.dataPosition() < end) {
          val readInt = parcel.readInt()
          when (((readInt shl 16) shr 16).toChar()) {
            '\u0001' -> firstNumber = ParcelReader.readInt(parcel, readInt)
            '\u0002' -> secondNumber = ParcelReader.readInt(parcel, readInt)
            '\u0003' -> text = ParcelReader.readString(parcel, readInt)
            '\u0004' -> account = ParcelReader.readParcelable(parcel, readInt, Account.CREATOR)
            else -> {
              ParcelReader.skipField(parcel, readInt)
            }
          }
        }
        ParcelReader.ensureAtEnd(parcel, end)
        AccountChangeEventsRequest(firstNumber, secondNumber, text, account)
      }
      createFromParcel(parcel)
    }

    6 -> {
      // Only two ids matter here: 1 is a number and 2 is a typed list read with
      // AccountChangeEvent.CREATOR. If id 2 never appears, the list stays null and is passed on as
      // null.
      val createFromParcel = { parcel: Parcel ->
        val end = ParcelReader.readHeader(parcel)
        var number = 0
        var events: ArrayList<AccountChangeEvent>? = null
        while (parcel.dataPosition() < end) {
          val readInt = parcel.readInt()
          val c = ((readInt shl 16) shr 16).toChar()
          if (c == '\u0001') {
            number = ParcelReader.readInt(parcel, readInt)
          } else if (c != '\u0002') {
            ParcelReader.skipField(parcel, readInt)
          } else {
            events = ParcelReader.readTypedList(parcel, readInt, AccountChangeEvent.CREATOR)
          }
        }
        ParcelReader.ensureAtEnd(parcel, end)
        AccountChangeEventsResponse(number, events)
      }
      createFromParcel(parcel)
    }

    7 -> {
      // Unlike kind 4, time here is a nullable Long read with readLongObject, so an absent id 3
      // leaves null rather than 0. Ids 4 and 5 are booleans, 6 is a string list and 7 is a second
      // text. The constructor takes them in id order.
      val createFromParcel = { parcel: Parcel ->
        val end = ParcelReader.readHeader(parcel)
        var number = 0
        var firstText: String? = null
        var time: Long? = null
        var firstFlag = false
        var secondFlag = false
        var strings: ArrayList<String>? = null
        var secondText: String? = null
        while (parcel.dataPosition() < end) {
          val readInt = parcel.readInt()
          when (((readInt shl 16) shr 16).toChar()) {
            '\u0001' -> number = ParcelReader.readInt(parcel, readInt)
            '\u0002' -> firstText = ParcelReader.readString(parcel, readInt)
            '\u0003' -> time = ParcelReader.readLongObject(parcel, readInt)
            '\u0004' -> firstFlag = ParcelReader.readBoolean(parcel, readInt)
            '\u0005' -> secondFlag = ParcelReader.readBoolean(parcel, readInt)
            '\u0006' -> strings = ParcelReader.readStringList(parcel, readInt)
            '\u0007' -> secondText = ParcelReader.readString(parcel, readInt)
            else -> {
              ParcelReader.skipField(parcel, readInt)
            }
          }
        }
        ParcelReader.ensureAtEnd(parcel, end)
        TokenData(number, firstText, time, firstFlag, secondFlag, strings, secondText)
      }
      createFromParcel(parcel)
    }

    8 -> {
      // Builds zzo from two numbers, a typed list of zzu read with zzu.CREATOR, and one zzs read
      // with zzs.CREATOR. zzu and zzs are the same types that kinds 10 and 9 build.
      val createFromParcel = { parcel: Parcel ->
        val end = ParcelReader.readHeader(parcel)
        // Ids of the fields that were present
        val indicators = HashSet<Int>()
        var firstNumber = 0
        var entries: ArrayList<zzu>? = null
        var details: zzs? = null
        var secondNumber = 0
        while (parcel.dataPosition() < end) {
          val readInt = parcel.readInt()
          val c = ((readInt shl 16) shr 16).toChar()
          if (c == '\u0001') {
            firstNumber = ParcelReader.readInt(parcel, readInt)
            // Each read records its id in indicators, so zzo receives the set of fields that were
            // actually present. A duplicate id overwrites the value but leaves the set unchanged.
            // For example, a block holding only ids 1 and 4 gives the set {1, 4}, and the list
            // stays null.
            indicators.add(1)
          } else if (c == '\u0002') {
            entries = ParcelReader.readTypedList(parcel, readInt, zzu.CREATOR)
            indicators.add(2)
          } else if (c == '\u0003') {
            secondNumber = ParcelReader.readInt(parcel, readInt)
            indicators.add(3)
          } else if (c != '\u0004') {
            // Any id outside 1 to 4 is skipped and never enters indicators.
            ParcelReader.skipField(parcel, readInt)
          } else {
            details = ParcelReader.readParcelable(
                parcel,
                readInt,
                zzs.CREATOR
            )
            indicators.add(4)
          }
        }
        if (parcel.dataPosition() != end) {
          // This type checks the end itself instead of calling ensureAtEnd. The loop stops once
          // the position reaches or passes end, so a mismatch here means a field read ran past
          // end. The exception message is built by io.sentry.e_2.g from end and the given text,
          // and no object is built.
          throw SafeParcelReader.ParseException(io.sentry.e_2.g(end, "Overread allowed size end="), parcel)
        }
        zzo(indicators, firstNumber, entries, secondNumber, details)
      }
      createFromParcel(parcel)
    }

    9 -> {
      // zzs has id 1 as a number and ids 2 to 6 as five string lists, passed in id order. Each
      // list whose id is absent stays null.
      val createFromParcel = { parcel: Parcel ->
        val end = ParcelReader.readHeader(parcel)
        var number = 0
        var firstStrings: ArrayList<String>? = null
        var secondStrings: ArrayList<String>? = null
        var thirdStrings: ArrayList<String>? = null
        var fourthStrings: ArrayList<String>? = null
        var fifthStrings: ArrayList<String>? = null
        while (parcel.dataPosition() < end) {
          val readInt = parcel.readInt()
          when (((readInt shl 16) shr 16).toChar()) {
            '\u0001' -> number = ParcelReader.readInt(parcel, readInt)
            '\u0002' -> firstStrings = ParcelReader.readStringList(parcel, readInt)
            '\u0003' -> secondStrings = ParcelReader.readStringList(parcel, readInt)
            '\u0004' -> thirdStrings = ParcelReader.readStringList(parcel, readInt)
            '\u0005' -> fourthStrings = ParcelReader.readStringList(parcel, readInt)
            '\u0006' -> fifthStrings = ParcelReader.readStringList(parcel, readInt)
            else -> {
              ParcelReader.skipField(parcel, readInt)
            }
          }
        }
        ParcelReader.ensureAtEnd(parcel, end)
        zzs(number, firstStrings, secondStrings, thirdStrings, fourthStrings, fifthStrings)
      }
      createFromParcel(parcel)
    }

    10 -> {
      // zzu has a nested zzw at id 2, read through zzw.CREATOR, and three texts at ids 3 to 5. Its
      // constructor takes indicators first and then the values in id order.
      val createFromParcel = { parcel: Parcel ->
        val end = ParcelReader.readHeader(parcel)
        // Ids of the fields that were present
        val indicators = HashSet<Int>()
        var number = 0
        var firstText: String? = null
        var secondText: String? = null
        var thirdText: String? = null
        var info: zzw? = null
        while (parcel.dataPosition() < end) {
          val readInt = parcel.readInt()
          when (((readInt shl 16) shr 16).toChar()) {
            '\u0001' -> {
              number = ParcelReader.readInt(parcel, readInt)
              indicators.add(1)
            }

            '\u0002' -> {
              info = ParcelReader.readParcelable(parcel, readInt, zzw.CREATOR)
              indicators.add(2)
            }

            '\u0003' -> {
              firstText = ParcelReader.readString(parcel, readInt)
              indicators.add(3)
            }

            '\u0004' -> {
              secondText = ParcelReader.readString(parcel, readInt)
              indicators.add(4)
            }

            '\u0005' -> {
              thirdText = ParcelReader.readString(parcel, readInt)
              indicators.add(5)
            }

            else -> {
              ParcelReader.skipField(parcel, readInt)
            }
          }
        }
        if (parcel.dataPosition() != end) {
          // As in kind 8, a read past end throws here before zzu is built, so a damaged block
          // never yields a half-filled object.
          throw SafeParcelReader.ParseException(
              io.sentry.e_2.g(
                  end,
                  "Overread allowed size end="
              ), parcel
          )
        }
        zzu(indicators, number, info, firstText, secondText, thirdText)
      }
      createFromParcel(parcel)
    }

    11 -> {
      // zzw mixes two numbers, a text, a byte array at id 4, a PendingIntent at id 5 and a nested
      // DeviceMetaData at id 6. The text has id 2 but is passed after the first number. Each
      // present id is added to indicators, just as in kinds 8 and 10.
      val createFromParcel = { parcel: Parcel ->
        val end = ParcelReader.readHeader(parcel)
        // Ids of the fields that were present
        val indicators = HashSet<Int>()
        var firstNumber = 0
        var secondNumber = 0
        var bytes: ByteArray? = null
        var pendingIntent: PendingIntent? = null
        var text: String? = null
        var metaData: DeviceMetaData? = null
        while (parcel.dataPosition() < end) {
          val readInt = parcel.readInt()
          when (((readInt shl 16) shr 16).toChar()) {
            '\u0001' -> {
              firstNumber = ParcelReader.readInt(parcel, readInt)
              indicators.add(1)
            }

            '\u0002' -> {
              text = ParcelReader.readString(parcel, readInt)
              indicators.add(2)
            }

            '\u0003' -> {
              secondNumber = ParcelReader.readInt(parcel, readInt)
              indicators.add(3)
            }

            '\u0004' -> {
              bytes = ParcelReader.readByteArray(parcel, readInt)
              indicators.add(4)
            }

            '\u0005' -> {
              pendingIntent = ParcelReader.readParcelable(parcel, readInt, PendingIntent.CREATOR)
              indicators.add(5)
            }

            '\u0006' -> {
              metaData = ParcelReader.readParcelable(parcel, readInt, DeviceMetaData.CREATOR)
              indicators.add(6)
            }

            else -> {
              ParcelReader.skipField(parcel, readInt)
            }
          }
        }
        if (parcel.dataPosition() != end) {
          // Same overread check as kinds 8 and 10. Nested reads at ids 5 and 6 must stop within
          // end, or the object is rejected here.
          throw SafeParcelReader.ParseException(
              io.sentry.e_2.g(
                  end,
                  "Overread allowed size end="
              ), parcel
          )
        }
        zzw(indicators, firstNumber, text, secondNumber, bytes, pendingIntent, metaData)
      }
      createFromParcel(parcel)
    }

    12 -> {
      // DeviceMetaData has id 1 as a number, ids 2 and 4 as booleans and id 3 as a long. The
      // constructor takes time third and the id-4 flag last, so swapping the id 2 and id 4
      // branches would swap the two flags with no error.
      val createFromParcel = { parcel: Parcel ->
        val end = ParcelReader.readHeader(parcel)
        var number = 0
        var firstFlag = false
        var secondFlag = false
        var time: Long = 0
        while (parcel.dataPosition() < end) {
          val readInt = parcel.readInt()
          val c = ((readInt shl 16) shr 16).toChar()
          if (c == '\u0001') {
            number = ParcelReader.readInt(parcel, readInt)
          } else if (c == '\u0002') {
            firstFlag = ParcelReader.readBoolean(parcel, readInt)
          } else if (c == '\u0003') {
            time = ParcelReader.readLong(parcel, readInt)
          } else if (c != '\u0004') {
            ParcelReader.skipField(parcel, readInt)
          } else {
            secondFlag = ParcelReader.readBoolean(parcel, readInt)
          }
        }
        ParcelReader.ensureAtEnd(parcel, end)
        DeviceMetaData(number, firstFlag, time, secondFlag)
      }
      createFromParcel(parcel)
    }

    13 -> {
      // From here to kind 22 there are no field headers. Values are read strictly in written
      // order, so any change must match the writing side, or every later read shifts. Booleans are
      // stored as ints, and any non-zero int reads as true.
      val createFromParcel = { parcel: Parcel ->
        val arrayList: ArrayList<DocumentSubtype>?
        val readString = parcel.readString()
        val readString2 = parcel.readString()
        val readInt = parcel.readInt()
        val flag = parcel.readInt() != 0
        if (parcel.readInt() == 0) {
          // A zero presence int means no list. Any other value is followed by a count and that
          // many DocumentSubtype entries. For example, the ints 1 and then 2 give a list filled by
          // two calls to DocumentSubtype.CREATOR.
          arrayList = null
        } else {
          // The count also sizes the ArrayList up front. A count of 0 gives an empty list rather
          // than null, and a negative count makes the ArrayList constructor throw
          // IllegalArgumentException.
          val readInt2 = parcel.readInt()
          arrayList = ArrayList(readInt2)
          for (i in 0 until readInt2) {
            arrayList.add(DocumentSubtype.CREATOR.createFromParcel(parcel))
          }
        }
        Country(readString, readString2, readInt, flag, arrayList)
      }
      createFromParcel(parcel)
    }

    14 -> {
      // CustomDoc reads, in order: three strings, a flag, a string list, an int, a second flag, an
      // optional Country behind a presence int, and one final string. The final string is read
      // inside the argument list. That works because Kotlin evaluates arguments left to right, so
      // the string is read after the Country bytes.
      val createFromParcel = { parcel: Parcel ->
        val readString = parcel.readString()
        val readString2 = parcel.readString()
        val readString3 = parcel.readString()
        val flag = parcel.readInt() != 0
        val stringArrayList = parcel.createStringArrayList()
        val readInt = parcel.readInt()
        val flag2 = parcel.readInt() != 0
        val country = if (parcel.readInt() == 0) {
          null
        } else {
          // The nested Country is read in place by Country.CREATOR with no header, so its bytes
          // sit inline between the presence int and the final string.
          Country.CREATOR.createFromParcel(parcel)
        }
        CustomDoc(
            readString,
            readString2,
            readString3,
            flag,
            stringArrayList,
            readInt,
            flag2,
            country,
            parcel.readString()
        )
      }
      createFromParcel(parcel)
    }

    15 -> {
      // DocMetadata takes exactly one string and consumes nothing more.
      val createFromParcel = { parcel: Parcel ->
        DocMetadata(
            parcel.readString()
        )
      }
      createFromParcel(parcel)
    }

    16 -> {
      // Parcel.readParcelable reads the class name that precedes the object and uses DocPage's
      // class loader to find that class. The int is read only after the whole Document has been
      // consumed.
      val createFromParcel = { parcel: Parcel ->
        DocPage(
            parcel.readParcelable<Document>(
                DocPage::class.java.classLoader),
            parcel.readInt()
        )
      }
      createFromParcel(parcel)
    }

    17 -> {
      // Two strings, taken in the order they were written.
      val createFromParcel = { parcel: Parcel ->
        DocumentSubtype(
            parcel.readString(),
            parcel.readString()
        )
      }
      createFromParcel(parcel)
    }

    18 -> {
      // DrivingLicense and Passport (kind 21) share one layout: a presence int, an optional
      // Country, then one string. A zero presence int gives a null country, and no Country bytes
      // are read.
      val createFromParcel = { parcel: Parcel ->
        DrivingLicense(
            if (parcel.readInt() == 0) {
              null
            } else {
              Country.CREATOR.createFromParcel(parcel)
            },
            parcel.readString()
        )
      }
      createFromParcel(parcel)
    }

    19 -> {
      // There is no presence int here. A Config is always read, so the writer must always have
      // written one.
      val createFromParcel = { parcel: Parcel ->
        MetadataProxy(
            Config.CREATOR.createFromParcel(parcel)
        )
      }
      createFromParcel(parcel)
    }

    20 -> {
      // NationalId has two optional parts, each behind its own presence int: a Country first and a
      // DocMetadata last, with three strings between them. For example, the ints 0 and 0 around
      // three strings give null for both parts.
      val createFromParcel = { parcel: Parcel ->
        NationalId(
            if (parcel.readInt() == 0) {
              null
            } else {
              Country.CREATOR.createFromParcel(parcel)
            },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) {
              null
            } else {
              DocMetadata.CREATOR.createFromParcel(parcel)
            }
        )
      }
      createFromParcel(parcel)
    }

    21 -> {
      val createFromParcel = { parcel: Parcel ->
        Passport(
            if (parcel.readInt() == 0) {
              null
            } else {
              Country.CREATOR.createFromParcel(parcel)
            },
            parcel.readString()
        )
      }
      createFromParcel(parcel)
    }

    22 -> {
      // The PorType is stored by its enum name behind a presence int. A null name throws
      // NullPointerException at the !!, and an unknown name makes valueOf throw
      // IllegalArgumentException. For example, presence 1 and a name, then presence 0 and a
      // string, give a type, no country and that string.
      val createFromParcel = { parcel: Parcel ->
        ProofOfResidency(
            if (parcel.readInt() == 0) {
              null
            } else {
              PorType.valueOf(parcel.readString()!!)
            },
            if (parcel.readInt() == 0) {
              null
            } else {
              Country.CREATOR.createFromParcel(parcel)
            },
            parcel.readString()
        )
      }
      createFromParcel(parcel)
    }

    23 -> {
      // AuthorizationRequest returns to the header-driven layout with eight ids: 1 a Scope list, 2
      // a text, 3 and 4 flags, 5 an Account, 6 and 7 texts, and 8 a third flag. The id-8 flag is
      // passed last, after the texts.
      val createFromParcel = { parcel: Parcel ->
        val end = ParcelReader.readHeader(parcel)
        var firstFlag = false
        var secondFlag = false
        var thirdFlag = false
        var scopes: ArrayList<Scope>? = null
        var firstText: String? = null
        var account: Account? = null
        var secondText: String? = null
        var thirdText: String? = null
        while (parcel.dataPosition() < end) {
          val readInt = parcel.readInt()
          var c = ((readInt shl 16) shr 16).toChar()
          if (c == '\u0001') {
            scopes = ParcelReader.readTypedList(parcel, readInt, Scope.CREATOR)
          } else if (c == '\u0002') {
            firstText = ParcelReader.readString(parcel, readInt)
          } else if (c == '\u0003') {
            firstFlag = ParcelReader.readBoolean(parcel, readInt)
          } else if (c == '\u0004') {
            secondFlag = ParcelReader.readBoolean(parcel, readInt)
          } else if (c == '\u0005') {
            account = ParcelReader.readParcelable(parcel, readInt, Account.CREATOR)
          } else if (c == '\u0006') {
            secondText = ParcelReader.readString(parcel, readInt)
          } else if (c == '\u0007') {
            thirdText = ParcelReader.readString(parcel, readInt)
          } else if (c != '\b') {
            ParcelReader.skipField(parcel, readInt)
          } else {
            thirdFlag = ParcelReader.readBoolean(parcel, readInt)
          }
        }
        ParcelReader.ensureAtEnd(parcel, end)
        AuthorizationRequest(scopes, firstText, firstFlag, secondFlag, account, secondText, thirdText, thirdFlag)
      }
      createFromParcel(parcel)
    }

    24 -> {
      // AuthorizationResult has ids 1 to 3 as texts, 4 as a string list, 5 as a
      // GoogleSignInAccount and 6 as a PendingIntent, all passed in id order.
      val createFromParcel = { parcel: Parcel ->
        val end = ParcelReader.readHeader(parcel)
        var firstText: String? = null
        var secondText: String? = null
        var thirdText: String? = null
        var strings: ArrayList<String>? = null
        var account: GoogleSignInAccount? = null
        var pendingIntent: PendingIntent? = null
        while (parcel.dataPosition() < end) {
          val readInt = parcel.readInt()
          when (((readInt shl 16) shr 16).toChar()) {
            '\u0001' -> firstText = ParcelReader.readString(parcel, readInt)
            '\u0002' -> secondText = ParcelReader.readString(parcel, readInt)
            '\u0003' -> thirdText = ParcelReader.readString(parcel, readInt)
            '\u0004' -> strings = ParcelReader.readStringList(parcel, readInt)
            '\u0005' -> account = ParcelReader.readParcelable(parcel, readInt, GoogleSignInAccount.CREATOR)
            '\u0006' -> pendingIntent = ParcelReader.readParcelable(parcel, readInt, PendingIntent.CREATOR)
            else -> {
              ParcelReader.skipField(parcel, readInt)
            }
          }
        }
        ParcelReader.ensureAtEnd(parcel, end)
        AuthorizationResult(firstText, secondText, thirdText, strings, account, pendingIntent)
      }
      createFromParcel(parcel)
    }

    25 -> {
      // Only id 1, a PendingIntent, is read, and every other id is skipped. A block without id 1
      // yields a result holding null.
      val createFromParcel = { parcel: Parcel ->
        val end = ParcelReader.readHeader(parcel)
        var pendingIntent: PendingIntent? = null
        while (parcel.dataPosition() < end) {
          val readInt = parcel.readInt()
          if (((readInt shl 16) shr 16).toChar() != '\u0001') {
            ParcelReader.skipField(parcel, readInt)
          } else {
            pendingIntent = ParcelReader.readParcelable(parcel, readInt, PendingIntent.CREATOR)
          }
        }
        ParcelReader.ensureAtEnd(parcel, end)
        BeginSignInResult(pendingIntent)
      }
      createFromParcel(parcel)
    }

    26 -> {
      // Only id 1, a number, is read. If it is absent, the request is built with 0.
      val createFromParcel = { parcel: Parcel ->
        val end = ParcelReader.readHeader(parcel)
        var number = 0
        while (parcel.dataPosition() < end) {
          val readInt = parcel.readInt()
          if (((readInt shl 16) shr 16).toChar() != '\u0001') {
            ParcelReader.skipField(parcel, readInt)
          } else {
            number = ParcelReader.readInt(parcel, readInt)
          }
        }
        ParcelReader.ensureAtEnd(parcel, end)
        GetPhoneNumberHintIntentRequest(number)
      }
      createFromParcel(parcel)
    }

    27 -> {
      // The variables are declared with the flag first, but ids 1 to 4 are the texts, 5 is the
      // flag and 6 is the number, and the constructor follows id order.
      val createFromParcel = { parcel: Parcel ->
        val end = ParcelReader.readHeader(parcel)
        var flag = false
        var number = 0
        var firstText: String? = null
        var secondText: String? = null
        var thirdText: String? = null
        var fourthText: String? = null
        while (parcel.dataPosition() < end) {
          val readInt = parcel.readInt()
          when (((readInt shl 16) shr 16).toChar()) {
            '\u0001' -> firstText = ParcelReader.readString(parcel, readInt)
            '\u0002' -> secondText = ParcelReader.readString(parcel, readInt)
            '\u0003' -> thirdText = ParcelReader.readString(parcel, readInt)
            '\u0004' -> fourthText = ParcelReader.readString(parcel, readInt)
            '\u0005' -> flag = ParcelReader.readBoolean(parcel, readInt)
            '\u0006' -> number = ParcelReader.readInt(parcel, readInt)
            else -> {
              ParcelReader.skipField(parcel, readInt)
            }
          }
        }
        ParcelReader.ensureAtEnd(parcel, end)
        GetSignInIntentRequest(firstText, secondText, thirdText, fourthText, flag, number)
      }
      createFromParcel(parcel)
    }

    28 -> {
      // Id 1 is a PendingIntent, 2 and 3 are texts, 4 is a string list, 5 is a third text and 6 is
      // a number. The constructor takes them in id order.
      val createFromParcel = { parcel: Parcel ->
        val end = ParcelReader.readHeader(parcel)
        var pendingIntent: PendingIntent? = null
        var firstText: String? = null
        var secondText: String? = null
        var strings: ArrayList<String>? = null
        var thirdText: String? = null
        var number = 0
        while (parcel.dataPosition() < end) {
          val readInt = parcel.readInt()
          when (((readInt shl 16) shr 16).toChar()) {
            '\u0001' -> pendingIntent = ParcelReader.readParcelable(parcel, readInt, PendingIntent.CREATOR)
            '\u0002' -> firstText = ParcelReader.readString(parcel, readInt)
            '\u0003' -> secondText = ParcelReader.readString(parcel, readInt)
            '\u0004' -> strings = ParcelReader.readStringList(parcel, readInt)
            '\u0005' -> thirdText = ParcelReader.readString(parcel, readInt)
            '\u0006' -> number = ParcelReader.readInt(parcel, readInt)
            else -> {
              ParcelReader.skipField(parcel, readInt)
            }
          }
        }
        ParcelReader.ensureAtEnd(parcel, end)
        SaveAccountLinkingTokenRequest(pendingIntent, firstText, secondText, strings, thirdText, number)
      }
      createFromParcel(parcel)
    }

    else -> {
      // Reached for any kind outside 0 to 28. It reads inline rather than through a lambda, with
      // the same effect: id 1 is a PendingIntent and all other ids are skipped.
      val end = ParcelReader.readHeader(parcel)
      var pendingIntent: PendingIntent? = null
      while (parcel.dataPosition() < end) {
        val readInt = parcel.readInt()
        val c = ((readInt shl 16) shr 16).toChar()
        if (c != '\u0001') {
          ParcelReader.skipField(parcel, readInt)
        } else {
          pendingIntent =
            ParcelReader.readParcelable(parcel, readInt, PendingIntent.CREATOR)
        }
      }
      ParcelReader.ensureAtEnd(parcel, end)
      SaveAccountLinkingTokenResult(pendingIntent)
    }
  } as T

  /**
   * Allocates an array whose run-time element type follows kind, with every slot null, and casts
   * it to Array<T?>. The mapping matches createFromParcel, so kinds outside 0 to 28 also get
   * SaveAccountLinkingTokenResult arrays. A size of 0 gives an empty array, and a negative size
   * throws NegativeArraySizeException.
   */
  override fun newArray(size: Int): Array<T?> = when (kind) {
    0 -> arrayOfNulls<AuthenticationTokenHeader>(size)

    1 -> arrayOfNulls<FacebookRequestError>(size)

    // Generic types use star projections because the array's element type is recorded at run time
    // without a type argument.
    2 -> arrayOfNulls<ParcelableResourceWithMimeType<*>>(size)

    3 -> arrayOfNulls<Profile>(size)

    4 -> arrayOfNulls<AccountChangeEvent>(size)

    5 -> arrayOfNulls<AccountChangeEventsRequest>(size)

    6 -> arrayOfNulls<AccountChangeEventsResponse>(size)

    7 -> arrayOfNulls<TokenData>(size)

    8 -> arrayOfNulls<zzo>(size)

    9 -> arrayOfNulls<zzs>(size)

    10 -> arrayOfNulls<zzu>(size)

    11 -> arrayOfNulls<zzw>(size)

    12 -> arrayOfNulls<DeviceMetaData>(size)

    13 -> arrayOfNulls<Country>(size)

    14 -> arrayOfNulls<CustomDoc>(size)

    15 -> arrayOfNulls<DocMetadata>(size)

    16 -> arrayOfNulls<DocPage<*>>(size)

    17 -> arrayOfNulls<DocumentSubtype>(size)

    18 -> arrayOfNulls<DrivingLicense>(size)

    19 -> arrayOfNulls<MetadataProxy>(size)

    20 -> arrayOfNulls<NationalId>(size)

    21 -> arrayOfNulls<Passport>(size)

    22 -> arrayOfNulls<ProofOfResidency>(size)

    23 -> arrayOfNulls<AuthorizationRequest>(size)

    24 -> arrayOfNulls<AuthorizationResult>(size)

    25 -> arrayOfNulls<BeginSignInResult>(size)

    26 -> arrayOfNulls<GetPhoneNumberHintIntentRequest>(size)

    27 -> arrayOfNulls<GetSignInIntentRequest>(size)

    28 -> arrayOfNulls<SaveAccountLinkingTokenRequest>(size)

    else -> arrayOfNulls<SaveAccountLinkingTokenResult>(size)
  } as Array<T?>
}
