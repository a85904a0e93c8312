/*
 * Rebuilds objects from an android.os.Parcel through a single Parcelable.Creator, where the int
 * passed to the constructor picks which of 30 types to build. createFromParcel reads in one of two
 * styles. Kinds 0, 1, 27 and 28 walk tagged fields up to an end position obtained from
 * ParcelReader. The other kinds read untagged values in a fixed order, or hand the parcel to a
 * type's own constructor or CREATOR. newArray uses the same kind numbers to return a typed array
 * of nulls, and any unmatched kind, negatives included, falls to VideoKycFlowData in both methods.
 */
package app.parcel

import android.database.CursorWindow
import android.media.MediaDescription
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.ParcelFileDescriptor
import android.os.Parcelable
import android.os.ResultReceiver
import android.support.v4.media.MediaBrowserCompat.MediaItem
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.RatingCompat
import android.support.v4.media.session.MediaSessionCompat.QueueItem
import android.support.v4.media.session.MediaSessionCompat.ResultReceiverWrapper
import android.support.v4.media.session.MediaSessionCompat.Token
import android.support.v4.media.session.ParcelableVolumeInfo
import android.support.v4.media.session.PlaybackStateCompat
import com.google.android.gms.common.data.BitmapTeleporter
import com.google.android.gms.common.data.DataHolder
import com.google.android.gms.common.zzq
import com.google.android.gms.common.zzs
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.clean.appearance_data.AppearanceData
import com.bravirex.sdk_components.common.models.clean.input.Input
import com.bravirex.sdk_components.common.models.clean.ip_validation.IpValidation
import com.bravirex.sdk_components.common.models.clean.reusage.ReusageData
import com.bravirex.sdk_components.common.models.clean.sdk_config.SdkConfig
import com.bravirex.sdk_components.common.models.clean.verification.BiometryType
import com.bravirex.sdk_components.common.models.clean.verification.BiometryUpload
import com.bravirex.sdk_components.common.models.clean.verification.ConsentVerificationStep
import com.bravirex.sdk_components.common.models.clean.verification.DocToSign
import com.bravirex.sdk_components.common.models.clean.verification.DocumentVerificationStep
import com.bravirex.sdk_components.common.models.clean.verification.ESignVerificationStep
import com.bravirex.sdk_components.common.models.clean.verification.EmailVerification
import com.bravirex.sdk_components.common.models.clean.verification.ErrorDetails
import com.bravirex.sdk_components.common.models.clean.verification.LocationIntelligenceFlowData
import com.bravirex.sdk_components.common.models.clean.verification.LocationIntelligenceStep
import com.bravirex.sdk_components.common.models.clean.verification.SmsUpload
import com.bravirex.sdk_components.common.models.clean.verification.VerificationError
import com.bravirex.sdk_components.common.models.clean.verification.VerificationFlow
import com.bravirex.sdk_components.common.models.clean.verification.VerificationPatterns
import com.bravirex.sdk_components.common.models.clean.verification.VideoKYCStep
import com.bravirex.sdk_components.common.models.clean.verification.WebVerificationStep
import com.bravirex.sdk_components.common.models.clean.videokyc.VideoKycFlowData
import com.bravirex.sdk_components.common.models.clean.web_config.Permission
import media.MediaBundleLoader
import parcels.ParcelReader

// One creator shared by several parcelable types; [kind] selects the type.
class ParcelableCreator(private val kind: Int) : Parcelable.Creator<Any?> {
    /**
     * Each branch must consume exactly the bytes its writer produced, because the position it
     * leaves is where the next read on the same parcel begins. Reading one value too many or too
     * few shifts every later value.
     */
    override fun createFromParcel(parcel: Parcel): Any? = when (kind) {
        0 -> {
            // The end position bounds this object's tagged fields. Ids listed below are decoded,
            // and any other id goes to skipField, so unlisted fields are stepped over instead of
            // being read as the wrong field.
            val endPos = ParcelReader.readObjectEnd(parcel)
            // Each local starts at 0, null or false and keeps that value when the parcel has no
            // field for it. For example, a parcel carrying only ids 1 and 2 yields port 0 and
            // verProv 0.
            var verProv = 0; var port = 0; var name: String? = null; var req = false
            while (parcel.dataPosition() < endPos) {
                val hdr = parcel.readInt()
                // The field id is kept in the low 16 bits of the header
                when ((hdr and 0xFFFF).toChar()) {
                    '\u0001' -> req = ParcelReader.readBoolean(parcel, hdr)
                    '\u0002' -> name = ParcelReader.readString(parcel, hdr)
                    '\u0003' -> port = ParcelReader.readInt(parcel, hdr)
                    '\u0004' -> verProv = ParcelReader.readInt(parcel, hdr)
                    else -> ParcelReader.skipField(parcel, hdr)
                }
            }
            // Runs only after the loop has reached endPos, and gets the same end value that was
            // computed before the loop.
            ParcelReader.ensureAtEnd(parcel, endPos)
            // The constructor takes port before verProv, which is the reverse of their field ids 3
            // and 4, so argument order follows the constructor rather than the tags.
            zzq(port, verProv, name, req)
        }
        1 -> {
            // Same tagged layout as kind 0. The order of fields in the parcel does not matter,
            // only their ids, and if an id appears twice the later value wins.
            val endPos = ParcelReader.readObjectEnd(parcel)
            var aa = false; var name: String? = null; var binder: IBinder? = null; var ns = false
            while (parcel.dataPosition() < endPos) {
                val hdr = parcel.readInt()
                when ((hdr and 0xFFFF).toChar()) {
                    '\u0001' -> name = ParcelReader.readString(parcel, hdr)
                    '\u0002' -> binder = ParcelReader.readBinder(parcel, hdr)
                    '\u0003' -> aa = ParcelReader.readBoolean(parcel, hdr)
                    '\u0004' -> ns = ParcelReader.readBoolean(parcel, hdr)
                    else -> ParcelReader.skipField(parcel, hdr)
                }
            }
            ParcelReader.ensureAtEnd(parcel, endPos)
            zzs(name, binder, aa, ns)
        }
        // From here on, most kinds read untagged values in a fixed order, so each sequence must
        // match the writer exactly. Booleans travel as ints, where any nonzero value is true. The
        // result list is an int count followed by that many Input objects: a count of 2 reads two
        // Input records back to back, and a count of 0 gives an empty list.
        2 -> ReusageData(
            isBiometryPhotoTaken = parcel.readInt() != 0,
            resultList = parcel.readInt().let { count ->
                ArrayList<Input>(count).also { list ->
                    repeat(count) { list.add(Input.CREATOR.createFromParcel(parcel)) }
                }
            },
            listOfEmails = parcel.createStringArrayList(),
            caseId = parcel.readString()
        )
        3 -> SdkConfig(privacyPolicyUrl = parcel.readString())
        // valueOf needs a non-null name that matches a BiometryType constant exactly. A null
        // string fails at the not-null assertion, and an unknown name makes valueOf throw
        // IllegalArgumentException.
        4 -> BiometryUpload(
            type = BiometryType.valueOf(parcel.readString()!!),
            inputId = parcel.readString()
        )
        5 -> ConsentVerificationStep(omittable = parcel.readInt() != 0)
        6 -> DocToSign(
            documentId = parcel.readString(),
            url = parcel.readString()
        )
        // Page blocks use the same count prefix, but each element is read by readParcelable with
        // this class's loader. An element may therefore come back null, and the list type allows
        // it.
        7 -> DocumentVerificationStep(
            pageBlocks = parcel.readInt().let { count ->
                ArrayList<Parcelable?>(count).also { list ->
                    repeat(count) {
                        list.add(parcel.readParcelable<Parcelable>(DocumentVerificationStep::class.java.classLoader))
                    }
                }
            },
            backUploadsLimit = parcel.readInt(),
            omittable = parcel.readInt() != 0,
            mergingMethod = parcel.readString()
        )
        // Documents are read one after another through DocToSign.CREATOR with no per-element
        // marker, so the leading int is the only length information.
        8 -> ESignVerificationStep(
            docs = parcel.readInt().let { count ->
                ArrayList<DocToSign>(count).also { list ->
                    repeat(count) { list.add(DocToSign.CREATOR.createFromParcel(parcel)) }
                }
            },
            omittable = parcel.readInt() != 0
        )
        9 -> EmailVerification(
            omittable = parcel.readInt() != 0,
            attemptCount = parcel.readInt(),
            attemptTimer = parcel.readInt()
        )
        // minDistanceThreshold is the only float here and sits between two ints, so the writer
        // must put a float at exactly that position.
        10 -> LocationIntelligenceFlowData(
            requiredAccuracy = parcel.readInt() != 0,
            minDistanceThreshold = parcel.readFloat(),
            timeout = parcel.readInt()
        )
        // The nested flow data is read inline with no presence flag, so the writer must always
        // write it.
        11 -> LocationIntelligenceStep(
            flowData = LocationIntelligenceFlowData.CREATOR.createFromParcel(parcel)
        )
        12 -> SmsUpload(
            omittable = parcel.readInt() != 0,
            skipOTPSMS = parcel.readInt() != 0
        )
        // errorType is read as an enum name and fails on null or unknown names the same way as
        // kind 4. details comes from readParcelable with this class's loader and may be null.
        13 -> VerificationError(
            errorType = MediaVerificationError.valueOf(parcel.readString()!!),
            details = parcel.readParcelable<ErrorDetails>(VerificationError::class.java.classLoader)
        )
        // readValue reads a type tag before every step, so the steps list can mix element types.
        // ipValidation is preceded by an int flag: nonzero means an object follows, and zero gives
        // null with nothing more read for that field. The last two objects have no flag and are
        // always read.
        14 -> VerificationFlow(
            id = parcel.readString(),
            name = parcel.readString(),
            steps = parcel.readInt().let { count ->
                ArrayList<Any?>(count).also { list ->
                    repeat(count) { list.add(parcel.readValue(VerificationFlow::class.java.classLoader)) }
                }
            },
            liveCaptureRequired = parcel.readInt() != 0,
            whitelabelCountries = parcel.createStringArrayList(),
            ipCountryFilter = parcel.createStringArrayList(),
            legacyParam = parcel.readString(),
            ipValidation = if (parcel.readInt() != 0) IpValidation.CREATOR.createFromParcel(parcel) else null,
            verificationPatterns = VerificationPatterns.CREATOR.createFromParcel(parcel),
            appearanceData = AppearanceData.CREATOR.createFromParcel(parcel)
        )
        15 -> VerificationPatterns(
            brazilCriminalDatabaseCheck = parcel.readInt() != 0,
            colombiaFinancialEntitiesCheck = parcel.readInt() != 0
        )
        16 -> VideoKYCStep(
            videoKycFlowData = VideoKycFlowData.CREATOR.createFromParcel(parcel)
        )
        // Five strings come first, then an int flag like the one before ipValidation decides
        // whether a Permission follows or permission is null.
        17 -> WebVerificationStep(
            policyType = parcel.readString(),
            youtubeId = parcel.readString(),
            link = parcel.readString(),
            linkText = parcel.readString(),
            view = parcel.readString(),
            permission = if (parcel.readInt() != 0) Permission.CREATOR.createFromParcel(parcel) else null
        )
        // MediaItem, MediaMetadataCompat, QueueItem and PlaybackStateCompat each read their own
        // fields through their Parcel constructors.
        18 -> MediaItem(parcel)
        19 -> {
            // The platform MediaDescription is read first and then copied field by field into a
            // MediaDescriptionCompat. A null description yields null.
            val description: MediaDescription? = MediaDescription.CREATOR.createFromParcel(parcel)
            if (description != null) {
                val mediaId = description.mediaId
                val title = description.title
                val subtitle = description.subtitle
                val desc = description.description
                val icon = description.iconBitmap
                val iconUri = description.iconUri
                var extras = description.extras
                var mediaUri: Uri? = null
                if (extras != null) {
                    // The class loader is set before the first getParcelable call, which unparcels
                    // the bundle's contents with that loader.
                    extras.classLoader = MediaBundleLoader::class.java.classLoader
                    mediaUri = extras.getParcelable("android.support.v4.media.description.MEDIA_URI")
                }
                // mediaUri can only be non-null here when it came from extras, so extras is
                // non-null inside this block.
                if (mediaUri != null) {
                    // Unless the bundle holds exactly the URI and the null flag, both keys are
                    // removed and the remaining entries stay as extras. For example, a bundle with
                    // MEDIA_URI and one other key keeps just that other key.
                    if (!extras!!.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                        || extras.size() != 2
                    ) {
                        extras.remove("android.support.v4.media.description.MEDIA_URI")
                        extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                    } else {
                        extras = null  // only the URI and the null flag were stored
                    }
                }
                // When extras supplied no URI, the description's own mediaUri is used instead.
                if (mediaUri == null) mediaUri = description.mediaUri
                val wrapped = MediaDescriptionCompat(mediaId, title, subtitle, desc, icon, iconUri, extras, mediaUri)
                wrapped.Z = description
                wrapped
            } else null
        }
        20 -> MediaMetadataCompat(parcel)
        // The int is read before the float, matching the constructor's argument order.
        21 -> RatingCompat(
            parcel.readInt(),
            parcel.readFloat()
        )
        22 -> QueueItem(parcel)
        // A fresh wrapper is created, and the ResultReceiver read from the parcel is then assigned
        // to its field a.
        23 -> ResultReceiverWrapper().apply {
            a = ResultReceiver.CREATOR.createFromParcel(parcel)
        }
        // A null class loader makes readParcelable use the default loader. The result, possibly
        // null, is passed straight to Token.
        24 -> Token(parcel.readParcelable<Parcelable>(null))
        25 -> ParcelableVolumeInfo().apply {
            a = parcel.readInt()
            c = parcel.readInt()
            B = parcel.readInt()
            I = parcel.readInt()
            b = parcel.readInt()
        }
        26 -> PlaybackStateCompat(parcel)
        27 -> {
            // Same tagged layout as kind 0. fd stays null if field 2 is absent, and version and
            // density default to 0.
            val endPos = ParcelReader.readObjectEnd(parcel)
            var version = 0; var fd: ParcelFileDescriptor? = null; var density = 0
            while (parcel.dataPosition() < endPos) {
                val hdr = parcel.readInt()
                when ((hdr and 0xFFFF).toChar()) {
                    '\u0001' -> version = ParcelReader.readInt(parcel, hdr)
                    '\u0002' -> fd = ParcelReader.readParcelable(parcel, hdr, ParcelFileDescriptor.CREATOR) as ParcelFileDescriptor?
                    '\u0003' -> density = ParcelReader.readInt(parcel, hdr)
                    else -> ParcelReader.skipField(parcel, hdr)
                }
            }
            ParcelReader.ensureAtEnd(parcel, endPos)
            BitmapTeleporter(version, fd, density)
        }
        28 -> {
            // Tagged layout again. The field with id 1000 carries version and may appear anywhere
            // among the others.
            val endPos = ParcelReader.readObjectEnd(parcel)
            var columns: Array<String>? = null
            var windows: Array<CursorWindow>? = null
            var metadata: Bundle? = null
            var version = 0; var status = 0
            while (parcel.dataPosition() < endPos) {
                val hdr = parcel.readInt()
                when ((hdr and 0xFFFF).toChar()) {
                    '\u0001' -> columns = ParcelReader.readStringArray(parcel, hdr)
                    '\u0002' -> windows = ParcelReader.readTypedArray(parcel, hdr, CursorWindow.CREATOR) as Array<CursorWindow>?
                    '\u0003' -> status  = ParcelReader.readInt(parcel, hdr)
                    '\u0004' -> metadata = ParcelReader.readBundle(parcel, hdr)
                    '\u03e8' -> version = ParcelReader.readInt(parcel, hdr)
                    else     -> ParcelReader.skipField(parcel, hdr)
                }
            }
            ParcelReader.ensureAtEnd(parcel, endPos)
            // The also block runs after the constructor, so the object leaves this branch only
            // after c and X are set.
            DataHolder(version, columns, windows, status, metadata).also { dh ->
                // Column name -> index lookup
                dh.c = Bundle()
                // Each entry of dh.b is put as a key with its index. For entries "id" and "title"
                // this gives id -> 0 and title -> 1, and a repeated entry keeps the later index.
                for (i in dh.b.indices) dh.c.putInt(dh.b[i], i)
                // First global row of each cursor window
                dh.X = IntArray(dh.B.size)
                // rowOff is the running row count. X[0] is always 0, whatever the first window's
                // startPosition is.
                var rowOff = 0
                for (i in dh.B.indices) {
                    dh.X[i] = rowOff
                    // The expression simplifies to startPosition + numRows of window i, so the
                    // next window's entry is where this one ends. Example: window 0 starting at 0
                    // with 10 rows gives X[0] = 0 and rowOff 10. Window 1 starting at 8 with 5
                    // rows gives X[1] = 10 and rowOff 13, since 10 + 5 - (10 - 8) = 13.
                    rowOff += dh.B[i].numRows - (rowOff - dh.B[i].startPosition)
                }
            }
        }
        else -> VideoKycFlowData(consentTexts = parcel.readString())
    }

    /**
     * Uses the same kind numbers as createFromParcel, so a new kind needs a matching branch in
     * both methods, or arrays and objects will disagree on type.
     */
    override fun newArray(size: Int): Array<out Any?> = when (kind) {
        0    -> arrayOfNulls<zzq>(size)
        1    -> arrayOfNulls<zzs>(size)
        2    -> arrayOfNulls<ReusageData>(size)
        3    -> arrayOfNulls<SdkConfig>(size)
        4    -> arrayOfNulls<BiometryUpload>(size)
        5    -> arrayOfNulls<ConsentVerificationStep>(size)
        6    -> arrayOfNulls<DocToSign>(size)
        7    -> arrayOfNulls<DocumentVerificationStep>(size)
        8    -> arrayOfNulls<ESignVerificationStep>(size)
        9    -> arrayOfNulls<EmailVerification>(size)
        10   -> arrayOfNulls<LocationIntelligenceFlowData>(size)
        11   -> arrayOfNulls<LocationIntelligenceStep>(size)
        12   -> arrayOfNulls<SmsUpload>(size)
        13   -> arrayOfNulls<VerificationError>(size)
        14   -> arrayOfNulls<VerificationFlow>(size)
        15   -> arrayOfNulls<VerificationPatterns>(size)
        16   -> arrayOfNulls<VideoKYCStep>(size)
        17   -> arrayOfNulls<WebVerificationStep>(size)
        18   -> arrayOfNulls<MediaItem>(size)
        19   -> arrayOfNulls<MediaDescriptionCompat>(size)
        20   -> arrayOfNulls<MediaMetadataCompat>(size)
        21   -> arrayOfNulls<RatingCompat>(size)
        22   -> arrayOfNulls<QueueItem>(size)
        23   -> arrayOfNulls<ResultReceiverWrapper>(size)
        24   -> arrayOfNulls<Token>(size)
        25   -> arrayOfNulls<ParcelableVolumeInfo>(size)
        26   -> arrayOfNulls<PlaybackStateCompat>(size)
        27   -> arrayOfNulls<BitmapTeleporter>(size)
        28   -> arrayOfNulls<DataHolder>(size)
        else -> arrayOfNulls<VideoKycFlowData>(size)
    }
}
