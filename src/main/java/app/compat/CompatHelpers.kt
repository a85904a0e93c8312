/*
 * Implements a set of unrelated callback interfaces, mostly as no-ops or fixed answers, plus
 * static helpers in the companion object. The instance field kind is read only by toString. The
 * companion helpers do four things: build navigation back-stack entries with fresh ids, filter
 * protocol lists and encode them as length-prefixed names, check the VM name, and delete
 * span-covered text around a collapsed cursor. encodeProtocols relies on toProtocolNames for its
 * filtering. deleteSpansInRange first computes a range, then widens it to every overlapping
 * EditSpan, and only then deletes inside a batch edit.
 */
package app.compat

import buffers.Buffer2
import storage.StorageConstants
import storage.StorageManager2
import spans.EditSpan
import editing.BatchEditor
import identify.IdentifyInterceptor
import identify.InterceptorHost
import events.EventRecord
import events.EventSink
import app.dispatch.TaggedDispatcher
import androidx.camera.video.internal.encoder.EncodeException
import androidx.lifecycle.Lifecycle
import androidx.preference.ListPreference
import androidx.preference.Preference
import functional.Predicate
import functional.SingleConsumer
import navigation.NavDestination
import navigation.NavGraphState
import io.ktor.client.plugins.logging.Logger
import java.io.File
import java.io.InputStream
import java.security.MessageDigest
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import results.ResultHandler
import okhttp3.Protocol
import org.slf4j.ILoggerFactory
import org.slf4j.helpers.NOPLogger
import targets.BitmapTarget
import attributes.AttributeProvider
import attributes.ThemeAttributes
import fetch.ComponentFactory
import fetch.ComponentRegistry
import fetch.FetchDecoder
import fetch.Fetcher
import fetch.StreamType
import channels.ChannelHandler
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.text.Editable
import android.text.Selection
import android.text.TextUtils
import io.sentry.hints.g_2
import com.google.android.material.internal.l_2

class CompatHelpers(@JvmField val kind: Int) : EventSink, InterceptorHost, SingleConsumer<Any>, Predicate<Any>,
    Preference.SummaryProvider<Preference>, ILoggerFactory, g_2, ResultHandler<Any, Any, Any>, AttributeProvider,
    Logger, ComponentFactory, ChannelHandler {

    /**
     * Instances built through this constructor always get kind 29, so their toString falls back to
     * the default implementation.
     */
    constructor(storageManager: StorageManager2, samWithReceiverResolvers: List<*>) : this(29) {
        val defaultName = StorageConstants.DEFAULT
        ConcurrentHashMap<Any, Any>(3, 1.0f, 2)
    }

    /**
     * These event callbacks, like accept, updateDigest and onBitmapLoaded below, return without
     * acting, so calls through those interfaces have no effect here.
     */
    override fun onRecordAdded(dispatcher: TaggedDispatcher<*, *>) {}
    override fun onFlush() {}
    override fun onStop() {}
    override fun onEvent(record: EventRecord) {}
    override fun onError(exception: EncodeException) {}

    /**
     * The preferences name embeds androidConfig.e, so configurations with different e values keep
     * separate preference files. The file directory is a fixed "identify-intercept" child of
     * androidConfig.a(), and MODE_PRIVATE keeps the preferences private to the app.
     */
    override fun createIdentifyInterceptor(amplitude: com.amplitude.core.a_2): IdentifyInterceptor {
        val androidConfig = amplitude.a
        val preferenceKey = "amplitude-identify-intercept-${androidConfig.e}"
        val prefs = androidConfig.b
            .getSharedPreferences(preferenceKey, Context.MODE_PRIVATE)
        return com.amplitude.android.storage.b_2(
            androidConfig.e,
            androidConfig.h.a(amplitude),
            prefs,
            File(androidConfig.a(), "identify-intercept"),
            amplitude.n
        )
    }

    override fun accept(value: Any) {}

    /**
     * Always returns true, so this predicate never filters anything out.
     */
    override fun test(value: Any): Boolean = true

    /**
     * A null preference fails the !! with a NullPointerException, and a preference of another type
     * fails the cast with a ClassCastException. When y() is null or empty, the summary comes from
     * a string resource instead.
     */
    override fun provideSummary(preference: Preference): CharSequence {
        val listPreference: ListPreference = (preference as ListPreference?)!!
        return if (TextUtils.isEmpty(listPreference.y())) {
            listPreference.a.getString(2131886922)
        } else {
            listPreference.y()
        }
    }

    override fun toString(): String {
        // Only kind 5 gets a custom name; every other kind uses the default Object string.
        return if (kind == 5) "EmptyConsumer" else super.toString()
    }

    override fun updateDigest(bytes: ByteArray, value: Any, digest: MessageDigest) {}

    /**
     * Wraps the registry component built for StreamType to InputStream in a FetchDecoder; each
     * call builds a new one.
     */
    override fun createFetcher(registry: ComponentRegistry): Fetcher =
        FetchDecoder(registry.build(StreamType::class.java, InputStream::class.java), 1)

    override fun onBitmapLoaded(bitmap: Bitmap, target: BitmapTarget<Bitmap?>) {}

    /**
     * Every logger name gets the same no-op logger, so nothing logged through slf4j via this
     * factory is emitted.
     */
    override fun getLogger(name: String): org.slf4j.Logger {
        return NOPLogger.NOP_LOGGER
    }

    /**
     * Worked cases for the comparison below: local 3 and remote 5 give c = 1; local 5 and remote 5
     * give -1; local 0 and remote -2 give -1, since only the both-zero pair yields 0.
     */
    override fun select(context: Context, key: String, attributes: ThemeAttributes): l_2 {
        val result = l_2()
        result.a = attributes.localValue(context, key)
        val remote = attributes.remoteValue(context, key, true)
        result.b = remote
        val local = result.a
        // 0 when neither value is set, -1 when the local value is at least the remote one, else 1
        result.c = if (local == 0 && remote == 0) 0 else if (local >= remote) -1 else 1
        return result
    }

    /**
     * Writes straight to standard output with a fixed prefix, bypassing the slf4j factory above.
     */
    override fun log(message: String) {
        println("HttpClient: $message")
    }

    companion object {
        @JvmField
        var sInstance: CompatHelpers? = null

        /**
         * Each call generates a new random UUID string, so no two entries created here share an
         * id.
         */
        @JvmStatic
        fun createBackStackEntry(
            context: Context?,
            destination: NavDestination,
            arguments: Bundle?,
            hostLifecycleState: Lifecycle.State,
            viewModel: NavGraphState?
        ): androidx.navigation.b_2 {
            return androidx.navigation.b_2(
                context,
                destination,
                arguments,
                hostLifecycleState,
                viewModel,
                UUID.randomUUID()
                    .toString(),
                null
            )
        }

        @JvmStatic
        fun toProtocolNames(protocols: List<Protocol>): ArrayList<String> {
            val filtered = ArrayList<Protocol>()
            for (protocol in protocols) {
                if (protocol !== Protocol.HTTP_1_0) {
                    filtered.add(protocol)
                }
            }
            val names = ArrayList<String>(filtered.size)
            for (protocol in filtered) {
                names.add(protocol.a)
            }
            return names
        }

        @JvmStatic
        fun encodeProtocols(protocols: List<Protocol>): ByteArray {
            val buffer = Buffer2(0)
            for (protocol in toProtocolNames(protocols)) {
                buffer.writeInt(protocol.length)
                buffer.writeString(protocol)
            }
            return buffer.bytes(buffer.size)
        }

        @JvmStatic
        fun isDalvikVm(): Boolean {
            // A missing property yields null, which never equals "Dalvik", so the result is false.
            return "Dalvik" == System.getProperty("java.vm.name")
        }

        /**
         * Returns false for null input, a negative count, a missing or non-collapsed selection, an
         * unpaired surrogate, or no EditSpan in range. activity must be non-null whenever a
         * deletion happens, since it is dereferenced with !! only at that point.
         */
        @JvmStatic
        fun deleteSpansInRange(
            activity: BatchEditor?,
            input: Editable?,
            followingGraphemes: Int,
            precedingCodePoints: Int,
            selectionPreserved: Boolean
        ): Boolean {
            if (input == null) return false
            if (followingGraphemes < 0 || precedingCodePoints < 0) return false
            var start = Selection.getSelectionStart(input)
            var end = Selection.getSelectionEnd(input)
            if (start == -1 || end == -1 || start != end) return false
            if (selectionPreserved) {
                // Step back over the requested number of code points; an unpaired surrogate gives -1
                val surrogateCount = maxOf(followingGraphemes, 0)
                val len = input.length
                if (start < 0 || len < start || surrogateCount < 0) {
                    start = -1
                } else {
                    // Example: in "ab😀" with the cursor at 4 and followingGraphemes 1, index 3 is
                    // the low half and sets inSurrogate, then index 2 is the high half and
                    // completes the count, so start becomes 2.
                    var startIndex = start
                    var remainingFollowing = surrogateCount
                    var inSurrogate = false
                    while (true) {
                        if (remainingFollowing == 0) {
                            start = startIndex
                            break
                        }
                        startIndex--
                        if (startIndex < 0) {
                            // Reaching the text start yields 0, unless it happens between the
                            // halves of a pair.
                            start = if (inSurrogate) -1 else 0
                            break
                        }
                        val ch = input[startIndex]
                        if (inSurrogate) {
                            if (!Character.isHighSurrogate(ch)) {
                                start = -1
                                break
                            }
                            remainingFollowing--
                            inSurrogate = false
                        } else if (!Character.isSurrogate(ch)) {
                            remainingFollowing--
                        } else if (Character.isHighSurrogate(ch)) {
                            start = -1
                            break
                        } else {
                            inSurrogate = true
                        }
                    }
                }
                // Step forward over the requested number of code points; an unpaired surrogate gives -1
                val surrogateCount2 = maxOf(precedingCodePoints, 0)
                val len2 = input.length
                if (end < 0 || len2 < end || surrogateCount2 < 0) {
                    end = -1
                } else {
                    // Example: in "😀a" with the cursor at 0 and precedingCodePoints 1, the high
                    // half at index 0 and the low half at index 1 count as one code point, so end
                    // becomes 2.
                    var endIndex = end
                    var remainingPreceding = surrogateCount2
                    var inSurrogate2 = false
                    while (true) {
                        if (remainingPreceding == 0) {
                            end = endIndex
                            break
                        }
                        if (endIndex >= len2) {
                            // Running past the end clamps to the length, unless it happens
                            // mid-pair.
                            end = if (inSurrogate2) -1 else len2
                            break
                        }
                        val ch2 = input[endIndex]
                        if (inSurrogate2) {
                            if (!Character.isLowSurrogate(ch2)) {
                                end = -1
                                break
                            }
                            remainingPreceding--
                            endIndex++
                            inSurrogate2 = false
                        } else if (!Character.isSurrogate(ch2)) {
                            remainingPreceding--
                            endIndex++
                        } else if (Character.isLowSurrogate(ch2)) {
                            end = -1
                            break
                        } else {
                            endIndex++
                            inSurrogate2 = true
                        }
                    }
                }
            } else {
                // Without preservation the counts are raw chars clamped to the text: start 2 minus
                // 5 gives 0.
                start = maxOf(start - followingGraphemes, 0)
                end = minOf(end + precedingCodePoints, input.length)
            }
            if (start == -1 || end == -1) return false
            val editSpans: Array<out EditSpan?>? =
                input.getSpans(start, end, EditSpan::class.java)
            if (editSpans == null || editSpans.isEmpty()) return false
            var minStart = start
            var maxEnd = end
            // Widens the range so every overlapping span is removed whole. For example, a range of
            // 4..6 with a span at 2..8 deletes 2..8.
            for (span in editSpans) {
                minStart = minOf(input.getSpanStart(span), minStart)
                maxEnd = maxOf(input.getSpanEnd(span), maxEnd)
            }
            val newStart = maxOf(minStart, 0)
            val newEnd = minOf(maxEnd, input.length)
            // Wrapping the delete in a batch edit groups the change into a single edit for the
            // editor.
            activity!!.beginBatchEdit()
            input.delete(newStart, newEnd)
            activity.endBatchEdit()
            return true
        }
    }
}
