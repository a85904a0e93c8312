/*
 * Collects an abstract Tracker base and a companion of standalone static helpers. SqlHelper
 * forwards each Tracker callback to the Tracker that subclasses supply as `delegate`, and it
 * builds a debug string from its `type` and `getParam` lookups. Most companion helpers are pure
 * functions that do not depend on one another: string and name rendering, blocking RxJava
 * subscription, Compose animation specs, Android resource and drawable conversion, camera rotation
 * arithmetic, and a Graph API request builder. Only three helpers call others: `joinNames` uses
 * `escapeName`, `foldPrefixes` uses `matchesOptional`, and `subscribe` uses `blockingSubscribe`.
 * The only shared mutable state is the `appContext`/`instantAppCache` pair, which `isInstantApp2`
 * reads and writes while holding the class lock.
 */
package app.util2

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import androidx.annotation.DrawableRes
import androidx.annotation.StyleableRes
import androidx.compose.animation.core.Easing as EasingCurve
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.TweenSpec
import androidx.camera.core.Logger
import com.google.common.util.concurrent.ListenableFuture as CallbackFuture
import app.resources.DrawableIds
import app.resources.StringResources
import coil.size.Scale
import com.facebook.AccessToken
import com.bravirex.sdk_components.common.models.clean.CustomDoc
import com.bravirex.sdk_components.common.models.clean.Document
import com.bravirex.sdk_components.common.models.clean.DrivingLicense
import com.bravirex.sdk_components.common.models.clean.NationalId
import com.bravirex.sdk_components.common.models.clean.Passport
import com.bravirex.sdk_components.common.models.clean.ProofOfResidency
import androidx.core.content.ContextCompat
import cpf.CpfSummary
import cpf.CpfValidationState
import cpfstate.IncompleteCpfState
import coil.decode.DecodeUtils as EventFactory
import androidx.appcompat.content.res.AppCompatResources as ErrorFactory
import androidx.core.graphics.Insets as RawInsets
import com.facebook.GraphRequest.Companion as GraphRequests
import insets.InsetsValues
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.internal.observers.BlockingObserver
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.internal.util.NotificationLite
import io.sentry.e_2
import keywords.KotlinKeywords
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListLayoutInfo as LazyLayoutInfo
import motion.SessionIds
import naming.Name
import org.json.JSONException
import org.json.JSONObject
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.GraphRequest.Callback as GraphRequestCallback
import coil.size.Size as Dimensions
import sizing.SizeResolver
import androidx.compose.foundation.gestures.snapping.SnapPositionInLayout as SnapPosition
import tracking.Tracker
import androidx.appcompat.widget.TintTypedArray as TypedAttrs
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader
import java.io.Serializable
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.LinkedBlockingQueue
import kotlin.math.roundToInt

/**
 * Subclasses supply the cursor, the SQL text, the parameter lookup and the delegate, and this base
 * class adds forwarding and formatting on top of them. `type` selects how `toString` renders the
 * helper.
 */
abstract class SqlHelper(
    @JvmField val type: Int
) : Tracker {

    abstract fun getCursor(): CallbackFuture<*>

    abstract fun getSqlName(): String

    /**
     * Forwards the data unchanged to `delegate`, so a subclass's delegate is what actually
     * receives results.
     */
    override fun onResult(data: Serializable) {
        delegate.onResult(data)
    }

    /**
     * Forwards the key and table unchanged to `delegate`, the same way `onResult` does.
     */
    override fun onError(key: String, table: HashMap<*, *>) {
        delegate.onError(key, table)
    }

    abstract val delegate: Tracker

    abstract val sql: String

    abstract fun getParam(key: String): Any?

    abstract fun isOpen(): Boolean

    abstract fun loadFromUri(uri: Uri): CallbackFuture<*>

    /**
     * Is true only when the "noResult" parameter is exactly Boolean true. A null value, a missing
     * parameter or any other value gives false.
     */
    open fun hasNoResult(): Boolean = getParam("noResult") == true

    open override fun toString(): String = when (type) {
        // Only type 8 gets this form: the sql text followed by the "sql" and "arguments"
        // parameters, where null renders as "null". A parameter of any other type makes the cast
        // throw ClassCastException.
        8 -> "$sql ${getParam("sql") as String?} ${getParam("arguments") as List<*>?}"
        else -> super.toString()
    }

    companion object {
        /**
         * Holds the application context that `instantAppCache` belongs to. It is written only
         * inside `isInstantApp2`'s synchronized block.
         */
        @JvmField
        var appContext: Context? = null

        /**
         * Holds the cached instant-app answer for `appContext`. A null value means nothing is
         * cached.
         */
        @JvmField
        var instantAppCache: Boolean? = null

        /**
         * Alternates characters, starting with `decoded`. For example, "abc" and "xy" give
         * "axbyc", and "ab" and "xy" give "axby". `decoded` must be equal in length to `encoded`
         * or exactly one character longer.
         */
        @JvmStatic
        fun interleave(decoded: String, encoded: String): String {
            val encodedLengthDifference = decoded.length - encoded.length
            if (encodedLengthDifference < 0 || encodedLengthDifference > 1) {
                throw IllegalArgumentException("Invalid input received")
            }
            val interleaved = StringBuilder(encoded.length + decoded.length)
            for (i in decoded.indices) {
                interleaved.append(decoded[i])
                // When `decoded` is one character longer, its last character has no partner, and
                // this guard stops `encoded` from being indexed past its end.
                if (encoded.length > i) {
                    interleaved.append(encoded[i])
                }
            }
            return interleaved.toString()
        }

        @JvmStatic
        fun combine(
            a1: IncompleteCpfState,
            a2: IncompleteCpfState
        ): CpfValidationState {
            // Keeps the argument order: a1 comes first in the list.
            return CpfValidationState(listOf(a1, a2))
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readAll(inputStream: InputStream?): String {
            if (inputStream == null) {
                throw IOException("Input stream must not be null")
            }
            val reader: Reader = BufferedReader(InputStreamReader(inputStream))
            val buffer = CharArray(1024)
            val out = StringBuilder()
            var read: Int
            while (reader.read(buffer).also { read = it } != -1) {
                out.append(buffer, 0, read)
            }
            return out.toString()
        }

        /**
         * Wraps the name in backticks when it is a hard keyword, contains any character other than
         * a letter, digit or underscore, is empty, or starts with a character that cannot begin a
         * Java identifier. For example, "fun" becomes "`fun`", "1a" becomes "`1a`" and "foo_1" is
         * returned unchanged.
         */
        @JvmStatic
        fun escapeName(name: Name): String {
            val identifier = name.asString()
            return if (KotlinKeywords.HARD_KEYWORDS.contains(identifier)
                || identifier.any { !Character.isLetterOrDigit(it) && it != '_' }
                || identifier.isEmpty() || !Character.isJavaIdentifierStart(identifier.codePointAt(0))
            ) "`${name.asString()}`"
            else name.asString()
        }

        /**
         * Escapes each name and joins the results with dots, for example ["a", "class"] becomes
         * "a.`class`".
         */
        @JvmStatic
        fun joinNames(names: List<Name>): String {
            val result = StringBuilder()
            for (name in names) {
                // Checking the builder instead of the loop index works because escapeName never
                // returns an empty string.
                if (result.isNotEmpty()) result.append(".")
                result.append(escapeName(name))
            }
            return result.toString()
        }

        /**
         * Returns null unless each rendered string starts with its own prefix. It then swaps the
         * lower prefix for foldedPrefix. For example, "MutableList<X>" with "Mutable", "List<X>"
         * with "" and "(Mutable)" gives "(Mutable)List<X>". If the upper remainder is "List<X>?",
         * the result is "(Mutable)List<X>!".
         */
        @JvmStatic
        fun foldPrefixes(
            lowerRendered: String,
            lowerPrefix: String,
            upperRendered: String,
            upperPrefix: String,
            foldedPrefix: String
        ): String? {
            if (lowerRendered.startsWith(lowerPrefix) && upperRendered.startsWith(upperPrefix)) {
                val rest = lowerRendered.substring(lowerPrefix.length)
                val restUpper = upperRendered.substring(upperPrefix.length)
                val result = foldedPrefix + rest
                if (rest == restUpper) return result
                if (matchesOptional(rest, restUpper)) return "$result!"
            }
            return null
        }

        /**
         * Passes the three values straight to SpringSpec. The defaults are a damping ratio of 1
         * and a stiffness of 1500, with no visibility threshold.
         */
        @JvmStatic
        fun newSpring(
            dampingRatio: Float = 1f,
            stiffness: Float = 1500f,
            visibilityThreshold: Any? = null
        ): SpringSpec<Any?> {
            return SpringSpec(dampingRatio, stiffness, visibilityThreshold)
        }

        /**
         * Runs on the calling thread and blocks until the source terminates, the observer
         * disposes, or the thread is interrupted. BlockingObserver puts each notification into the
         * queue, and the loop delivers them in order.
         */
        @JvmStatic
        fun <T> blockingSubscribe(
            source: Observable<T>,
            observer: Observer<in T>
        ) {
            val queue = LinkedBlockingQueue<Any>()
            val blocking = BlockingObserver<T>(queue)
            // onSubscribe is called before subscribing, so the observer can dispose `blocking` and
            // stop the loop before any item arrives.
            observer.onSubscribe(blocking)
            source.subscribe(blocking)
            while (!blocking.isDisposed) {
                // poll is tried first so queued items are drained without blocking. take is used
                // only when the queue is empty.
                var value: Any? = queue.poll()
                if (value == null) {
                    try {
                        value = queue.take()
                    } catch (ex: InterruptedException) {
                        // On interrupt, the upstream is disposed and the interruption reaches the
                        // observer as onError before the method returns.
                        blocking.dispose()
                        observer.onError(ex)
                        return
                    }
                }
                // NotificationLite.accept delivers the queued notification to the observer and
                // returns true for onComplete or onError, which ends the loop. The TERMINATED
                // sentinel also ends it.
                if (blocking.isDisposed
                    || value === BlockingObserver.TERMINATED
                    || NotificationLite.accept(value, observer)
                ) break
            }
        }

        /**
         * Rejects null callbacks before anything subscribes. It then blocks through
         * blockingSubscribe, wrapping the three callbacks in a LambdaObserver whose onSubscribe
         * does nothing.
         */
        @JvmStatic
        fun <T> subscribe(
            source: Observable<T>,
            onNext: Consumer<in T>,
            onError: Consumer<in Throwable>,
            onComplete: Action
        ) {
            ObjectHelper.requireNonNull(onNext, "onNext is null")
            ObjectHelper.requireNonNull(onError, "onError is null")
            ObjectHelper.requireNonNull(onComplete, "onComplete is null")
            blockingSubscribe(
                source,
                LambdaObserver<T>(
                    onNext, onError, onComplete, Functions.emptyConsumer()
                )
            )
        }

        /**
         * Maps rotation codes 0 to 3 to 0, 90, 180 and 270 degrees. Any other value throws
         * IllegalArgumentException.
         */
        @JvmStatic
        fun surfaceRotationToDegrees(value: Int): Int = when (value) {
            0 -> 0
            1 -> 90
            2 -> 180
            3 -> 270
            else -> throw IllegalArgumentException(
                e_2.g(value, ("Unsupported surface rotation: "))
            )
        }

        @JvmStatic
        fun zipTwo(
            k1: IncompleteCpfState,
            k2: IncompleteCpfState
        ): CpfSummary {
            // As in `combine`, k1 comes first in the list.
            return CpfSummary(
                listOf(k1, k2)
            )
        }

        @JvmStatic
        fun toInsets(d: RawInsets): InsetsValues {
            // Copies the four sides in the order left, top, right, bottom.
            return InsetsValues(d.left, d.top, d.right, d.bottom)
        }

        /**
         * Passes the values straight to TweenSpec, so duration and delay are in milliseconds. The
         * defaults are no delay and linear easing.
         */
        @JvmStatic
        fun newTween(
            duration: Int,
            delay: Int = 0,
            easing: EasingCurve = LinearEasing
        ): TweenSpec<Any?> {
            return TweenSpec(duration, delay, easing)
        }

        /**
         * Treats `upper` as `lower` with an optional marker. "A" matches "A?" because removing
         * every "?" leaves "A". "A?" matches "A??" through the second check. "A" matches "(A)?"
         * only through the third check, because removing "?" there leaves "(A)".
         */
        @JvmStatic
        fun matchesOptional(lower: String, upper: String): Boolean {
            if (lower == upper.replace("?", "")) return true
            if (upper.contains("?") && "$lower?" == upper) return true
            if ("($lower)?" == upper) return true
            return false
        }

        // Places the value in the high 32 bits; the low 32 bits stay zero.
        @JvmStatic
        fun toLongBits(value: Int): Long {
            // `0L and 0xFFFFFFFFL` is always 0, so only the shift matters. For example, 1 becomes
            // 4294967296, and -1 sets every high bit.
            return (value.toLong() shl 32) or (0L and 0xFFFFFFFFL)
        }

        /**
         * Builds a POST to "<appId>/app_indexing" that carries the tree, the app's version name,
         * the platform, the request type and a device session id. The request is returned without
         * being executed.
         */
        @JvmStatic
        fun buildAppIndexingRequest(
            tree: String?,
            accessToken: AccessToken?,
            appId: String?
        ): GraphRequest {

            // Locale.US keeps the path free of locale-specific formatting. A null appId is
            // formatted as "null".
            val requestPath = String.format(
                Locale.US,
                "%s/app_indexing",
                appId
            )

            val request =
                GraphRequests.newPostRequest(
                    accessToken,
                    requestPath,
                    null,
                    null
                )

            var requestParameters = request.parameters
            // The request may have no parameter bundle, so a new one is created here. It is
            // attached again at the end either way.
            if (requestParameters == null) {
                requestParameters = Bundle()
            }

            requestParameters.putString("tree", tree)

            val applicationContext =
                FacebookSdk.getApplicationContext()

            var packageVersionName: String
            try {
                val pInfo =
                    applicationContext.packageManager.getPackageInfo(
                        applicationContext.packageName,
                        0
                    )
                packageVersionName = pInfo.versionName
            } catch (e: PackageManager.NameNotFoundException) {
                // If the package cannot be found, the version is sent as an empty string instead
                // of failing the build.
                packageVersionName = ""
            }

            requestParameters.putString(
                "app_version",
                packageVersionName
            )

            requestParameters.putString(
                "platform",
                "android"
            )

            requestParameters.putString(
                "request_type",
                "app_indexing"
            )

            requestParameters.putString(
                "device_session_id",
                SessionIds.deviceSessionId()
            )

            // Assigning the bundle back is what attaches a newly created bundle to the request.
            request.parameters = requestParameters
            request.callback = (
                GraphRequestCallback { }
            )

            return request
        }

        @JvmStatic
        @OptIn(ExperimentalFoundationApi::class)
        fun snapOffset(
            layoutInfo: LazyLayoutInfo,
            endIndexExclusive: Int,
            snapPositionInLayout: SnapPosition
        ): Float = endIndexExclusive.toFloat() - 0

        /**
         * A null stream is ignored, and any IOException thrown while closing is swallowed.
         */
        @JvmStatic
        fun closeQuietly(inputStream: InputStream?) {
            try {
                inputStream?.close()
            } catch (_: IOException) {
            }
        }

        /**
         * Reuses the drawable's own bitmap when its config and size already fit. Otherwise it
         * draws the drawable into a new bitmap scaled by the size multiplier. A null or HARDWARE
         * config is replaced by ARGB_8888 on both paths.
         */
        @JvmStatic
        fun drawableToBitmap(
            drawable: Drawable,
            requestedConfig: Bitmap.Config?,
            size: Dimensions,
            scale: Scale,
            allowInexactSize: Boolean
        ): Bitmap {
            // Check if the drawable is already a bitmap.
            if (drawable is BitmapDrawable) {
                val drawableBitmap = drawable.bitmap

                val requestedBitmapConfig =
                    if (requestedConfig != null && requestedConfig != Bitmap.Config.HARDWARE) {
                        requestedConfig
                    } else {
                        Bitmap.Config.ARGB_8888
                    }

                // Check if the bitmap's configuration and size match the request.
                if (drawableBitmap.config == requestedBitmapConfig) {
                    // When an inexact size is allowed, a bitmap with a matching config is returned
                    // without any size check.
                    if (allowInexactSize) {
                        return drawableBitmap
                    }
                    // An ORIGINAL size makes the target equal to the bitmap's own size. Otherwise
                    // the target comes from converting the requested size to pixels with `scale`.
                    val bitmapMultiplier = EventFactory.computeSizeMultiplier(
                        drawableBitmap.width,
                        drawableBitmap.height,
                        if (size == Dimensions.ORIGINAL) drawableBitmap.width else SizeResolver.toPx(size.width, scale),
                        if (size == Dimensions.ORIGINAL) drawableBitmap.height else SizeResolver.toPx(size.height, scale),
                        scale
                    )
                    // A multiplier of exactly 1.0 means the existing bitmap already has the
                    // requested size.
                    if (bitmapMultiplier == 1.0) {
                        return drawableBitmap
                    }
                }
            }

            // mutate() keeps the temporary bounds change below from affecting other drawables that
            // share this drawable's state.
            val mutated = drawable.mutate()

            var sourceWidth = (mutated as? BitmapDrawable)?.bitmap?.width ?: mutated.intrinsicWidth
            // Drawables without an intrinsic size report -1, so any size of 0 or less falls back
            // to 512 pixels.
            if (sourceWidth <= 0) {
                sourceWidth = 512
            }
            var sourceHeight = (mutated as? BitmapDrawable)?.bitmap?.height ?: mutated.intrinsicHeight
            if (sourceHeight <= 0) {
                sourceHeight = 512
            }

            val multiplier = EventFactory.computeSizeMultiplier(
                sourceWidth,
                sourceHeight,
                if (size == Dimensions.ORIGINAL) sourceWidth else SizeResolver.toPx(size.width, scale),
                if (size == Dimensions.ORIGINAL) sourceHeight else SizeResolver.toPx(size.height, scale),
                scale
            )
            // The scaled size is rounded to the nearest pixel. For example, a 100x50 source with a
            // multiplier of 2.0 gives a 200x100 bitmap.
            val widthPixels = (sourceWidth * multiplier).roundToInt()
            val heightPixels = (multiplier * sourceHeight).roundToInt()

            val config = if (requestedConfig == null || requestedConfig == Bitmap.Config.HARDWARE) {
                Bitmap.Config.ARGB_8888
            } else {
                requestedConfig
            }

            val newBitmap = Bitmap.createBitmap(widthPixels, heightPixels, config)

            // Since we don't need the input drawable anymore, reuse it to draw the new bitmap.
            val oldBounds = mutated.bounds
            // The coordinates are copied to ints because getBounds can return the drawable's own
            // Rect, which the setBounds call below overwrites.
            val oldLeft = oldBounds.left
            val oldTop = oldBounds.top
            val oldRight = oldBounds.right
            val oldBottom = oldBounds.bottom
            mutated.setBounds(0, 0, widthPixels, heightPixels)
            mutated.draw(Canvas(newBitmap))
            // Restoring the original bounds leaves the drawable as the caller had it.
            mutated.setBounds(oldLeft, oldTop, oldRight, oldBottom)

            return newBitmap
        }

        // Doubles a 16-byte block: shifts it left by one bit and xors 0x87 into the
        // last byte when the top bit was set.
        @JvmStatic
        fun doubleBlock(block: ByteArray): ByteArray {
            // Only 16-byte input is accepted. Any other size throws.
            if (block.size != 16) {
                throw IllegalArgumentException("value must be a block.")
            }
            val result = ByteArray(16)
            for (i in 0 until 16) {
                // Shifting left and masking with 0xfe keeps the byte's low seven bits moved up one
                // place, with bit 0 cleared.
                result[i] = ((block[i].toInt() shl 1) and 0xfe).toByte()
                if (i < 15) {
                    // Carries the top bit of the next byte into bit 0. The last byte has no next
                    // byte, so it gets nothing here.
                    result[i] = (((block[i + 1].toInt() shr 7) and 1) or result[i].toInt()).toByte()
                }
            }
            // block[0] is sign-extended, so shifting it right by 7 gives -1 when its top bit is
            // set and 0 otherwise. Masking that with 0x87 yields 0x87 or 0. For example, 0x80
            // yields 0x87.
            result[15] = (((block[0].toInt() shr 7) and 0x87) xor result[15].toInt()).toByte()
            return result
        }

        /**
         * Returns null for a null view. Otherwise it returns the canonical class name, or the
         * simple name when the class has none, as with anonymous and local classes.
         */
        @JvmStatic
        fun getClassName(view: KeyEvent.Callback?): String? {
            if (view == null) return null
            return view.javaClass.run { canonicalName ?: simpleName }
        }

        @JvmStatic
        fun getColorStateListFromAttrs(
            context: Context,
            attrs: TypedAttrs,
            index: Int
        ): ColorStateList? {
            val a = attrs.wrappedTypeArray as TypedArray
            // A resource id of 0 means no resource. ContextCompat is used only for a real id, and
            // if it returns null the code falls back to TintTypedArray's own lookup.
            if (a.hasValue(index)) {
                val i = a.getResourceId(index, 0)
                if (i != 0) {
                    val list = ContextCompat.getColorStateList(context, i)
                    if (list != null) return list
                }
            }
            return attrs.getColorStateList(index)
        }

        /**
         * Behaves like `getColorStateListFromAttrs`, but on a plain TypedArray. The resource id is
         * read again for the lookup.
         */
        @JvmStatic
        fun resolveColorStateList(
            context: Context,
            typedArray: TypedArray,
            @StyleableRes index: Int
        ): ColorStateList? {
            return if (typedArray.hasValue(index) && typedArray.getResourceId(index, 0) != 0) {
                ContextCompat.getColorStateList(context, typedArray.getResourceId(index, 0))
                    ?: typedArray.getColorStateList(index)
            } else {
                typedArray.getColorStateList(index)
            }
        }

        /**
         * Each supported document subclass maps to its own square icon. Any other Document throws
         * IllegalArgumentException.
         */
        @JvmStatic
        @DrawableRes
        fun getDocIconRes(doc: Document): Int = when (doc) {
            is CustomDoc -> DrawableIds.metamap_ic_custom_doc_square
            is Passport -> DrawableIds.metamap_ic_passport_square
            is NationalId -> DrawableIds.metamap_ic_national_id_square
            is DrivingLicense -> DrawableIds.metamap_ic_driving_licence_square
            is ProofOfResidency -> DrawableIds.metamap_ic_por_square
            else -> throw IllegalArgumentException("Unhandled document")
        }

        /**
         * A CustomDoc uses its own name, and a NationalId uses its subtype title when that is not
         * null. Other known types use a fixed string resource, and unknown types throw.
         */
        @JvmStatic
        fun getDocLabel(context: Context, doc: Document): String = when (doc) {
            is CustomDoc -> doc.name
            is Passport -> context.getString(StringResources.metamap_label_passport)
            is NationalId -> doc.documentSubtypeTitle ?: context.getString(
                StringResources.metamap_label_national_id
            )

            is DrivingLicense -> context.getString(StringResources.metamap_label_drivers_license)
            is ProofOfResidency -> context.getString(StringResources.metamap_label_proof_of_address)
            else -> throw IllegalArgumentException("Unhandled document")
        }

        /**
         * Follows the same pattern as `resolveColorStateList`: ErrorFactory loads the drawable for
         * a non-zero resource id, and the TypedArray's getDrawable is the fallback.
         */
        @JvmStatic
        fun resolveDrawable(
            context: Context,
            typedArray: TypedArray,
            @StyleableRes index: Int
        ): Drawable? {
            return if (typedArray.hasValue(index) && typedArray.getResourceId(index, 0) != 0) {
                ErrorFactory.getDrawable(context, typedArray.getResourceId(index, 0))
                    ?: typedArray.getDrawable(index)
            } else {
                typedArray.getDrawable(index)
            }
        }

        /**
         * Returns null when the key is absent instead of throwing. Only a present key is read
         * through getString.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun getStringIfPresent(json: JSONObject, key: String) = if (json.has(key)) {
            json.getString(key)
        } else {
            null
        }

        @JvmStatic
        fun getRelativeImageRotation(
            destRotationDegrees: Int,
            sourceRotationDegrees: Int,
            isOppositeFacing: Boolean
        ): Int {
            // For opposite facing, the source is 90 and the destination is 270, giving (90 - 270 +
            // 360) % 360 = 180. Otherwise the same inputs give (90 + 270) % 360 = 0. Adding 360
            // keeps the result non-negative when both inputs are in 0..359.
            val result =
                if (isOppositeFacing) {
                    (sourceRotationDegrees - destRotationDegrees + 360) % 360
                } else {
                    (sourceRotationDegrees + destRotationDegrees) % 360
                }
            // The debug check comes first, so the log message is only built when that tag's debug
            // logging is on.
            if (Logger.isDebugEnabled("CameraOrientationUtil")) {
                Logger.d(
                    "CameraOrientationUtil",
                    "getRelativeImageRotation: destRotationDegrees=$destRotationDegrees, " +
                        "sourceRotationDegrees=$sourceRotationDegrees, isOppositeFacing=$isOppositeFacing, " +
                        "result=$result"
                )
            }
            return result
        }

        /**
         * Is true at a font scale of 1.3 or more.
         */
        @JvmStatic
        fun isLargeFontScale(context: Context) =
            context.resources.configuration.fontScale >= 1.3f

        /**
         * Caches the answer per application context. A call with the same application context,
         * compared by identity, returns the cache, and a different context replaces both cached
         * fields.
         */
        @JvmStatic
        fun isInstantApp2(context: Context): Boolean {
            val applicationContext = context.applicationContext

            synchronized(SqlHelper::class.java) {
                if (
                    appContext != null &&
                    instantAppCache != null &&
                    appContext === applicationContext
                ) {
                    return instantAppCache!!
                }
                // The cache is cleared before querying, so if isInstantApp throws, no stale answer
                // stays paired with the old context.
                instantAppCache = null
                val isInstantApp = applicationContext.packageManager.isInstantApp
                instantAppCache = isInstantApp
                appContext = applicationContext

                return isInstantApp
            }
        }

        // False for UTF-8 continuation bytes (0x80..0xBF).
        @JvmStatic
        fun isLeadByte(b: Byte) =
            b > -65.toByte()
    }
}
