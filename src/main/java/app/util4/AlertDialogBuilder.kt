/*
 * A single holder whose kind, value and index fields mean different things depending on which
 * constructor built it. Its roles are a JPEG bitmap transcoder, a pager beyond-bounds state, a
 * reflective serializer that guards against cycles and depth, a growable char buffer that can go
 * back to a pool, an AlertDialog builder, a future resolver and a list cursor. Each method casts
 * value to the type its role needs, so calling a method on an instance built for another role
 * throws ClassCastException. The serializer methods call each other recursively and share the
 * HashSet in value as the set of objects on the current path.
 */
package app.util4

import android.content.Context
import android.graphics.Bitmap
import android.util.SparseArray
import android.view.View
import android.widget.ListAdapter
import androidx.appcompat.app.AlertController
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.b_2
import androidx.appcompat.app.c_2
import androidx.appcompat.app.d_2
import androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.node.LayoutNode
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.accessibility.AccessibilityViewCommand
import app.buffers.CharArrayPool
import app.bytes.ByteArrayResource
import app.collections.lastItem
import app.engine.ImageResource
import app.nodes.LayoutNodeHolder
import app.options.ImageRequest
import app.pages.VisibleInfo
import app.strings.StringConcat
import app.tasks.FutureRegistry
import app.text.StringBuilders
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.sentry.ILogger
import io.sentry.SentryLevel
import io.sentry.util.JsonSerializationUtils
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.URI
import java.util.Arrays
import java.util.Calendar
import java.util.Currency
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicIntegerArray
import kotlin.math.max
import kotlin.math.min

class AlertDialogBuilder : Transcoder, CallbackToFutureAdapter.Resolver<Any?>,
    AccessibilityViewCommand, LazyLayoutBeyondBoundsState {
    /**
     * Role-specific payload that each method casts to the type it expects: CompressFormat,
     * PagerState, HashSet, CharArray, AlertParams, FutureRegistry, BottomSheetBehavior or
     * ArrayList.
     */
    @JvmField
    var value: Any? = null

    // Role selector set by the constructors; kind 9 makes toString() render the char buffer in value.
    @JvmField
    var kind: Int = 0

    /**
     * Role-specific integer: compression quality, pager item offset, maximum serialization depth,
     * buffer write position, theme resource id, completer key, list cursor position or the
     * argument passed to the bottom sheet.
     */
    @JvmField
    var index: Int = 0

    /**
     * Stores all three fields as given; for example, kind 9 with a CharArray value turns the
     * instance into a text buffer that append() and toString() use.
     */
    constructor(
        index: Int,
        kind: Int,
        value: Any?,
    ) {
        this.kind = kind
        this.value = value
        this.index = index
    }

    constructor(
        index: Int,
        kind: Int,
        value: Array<Any?>,
    ) {
        this.kind = kind
        this.index = index
        this.value = value
    }

    /**
     * Sets only kind, leaving value null and index 0; marker is not stored.
     */
    constructor(
        kind: Int,
        marker: Byte,
    ) {
        this.kind = kind
    }

    /**
     * Transcoder role: compressBitmap() reads JPEG from value and quality 100 from index.
     */
    constructor() {
        this.kind = 0
        this.value = Bitmap.CompressFormat.JPEG
        this.index = 100
    }

    /**
     * Serializer role: value starts as an empty path set, and index is the largest number of
     * objects allowed on that path at once.
     */
    constructor(
        index: Int,
    ) {
        this.kind = 10
        this.value = HashSet<Any>()
        this.index = index
    }

    /**
     * index is the number of extra items c() reaches past the last visible one, and the amount f()
     * subtracts.
     */
    constructor(
        pagerState: PagerState,
        index: Int,
    ) {
        this.kind = 8
        this.value = pagerState
        this.index = index
    }

    constructor(
        layoutNode: LayoutNodeHolder,
        index: Int,
    ) {
        this.kind = 11
        this.value = layoutNode
        this.index = index
    }

    /**
     * Cursor over the list starting at position 0; hasMore() compares index against the list size.
     */
    constructor(
        objects: ArrayList<*>,
    ) {
        this.kind = 12
        this.value = objects
    }

    /**
     * Delegates with the theme id that AlertDialog.g returns for 0, so the themed constructor sets
     * up the params.
     */
    constructor(context: Context) : this(context, AlertDialog.g(context, 0)) {
        this.kind = 6
    }

    /**
     * The params hold a ContextThemeWrapper, so views inflated while building use the resolved
     * theme, while index keeps the raw themeResId that buildDialog() passes to the AlertDialog
     * constructor.
     */
    constructor(context: Context, themeResId: Int) {
        this.kind = 6
        this.value =
            AlertController.AlertParams(android.view.ContextThemeWrapper(
                context,
                AlertDialog.g(
                    context,
                    themeResId
                )
            ))

        this.index = themeResId
    }

    /**
     * Returns the pager's k().h(); c() uses one less than it as its upper clamp.
     */
    override fun b(): Int {
        return (value as PagerState).k().h()
    }

    /**
     * Adds index to the index of the last entry in the pager's k().d() list and caps it at b() -
     * 1. For example, last visible 7 with index 2 gives 9 when b() is 20, but 7 when b() is 8.
     */
    override fun c(): Int {
        val lastVisible =
            lastItem((value as PagerState).k().d())
        return min(b() - 1, (lastVisible as VisibleInfo).index + index)

    }

    override fun d() {
        val remeasurement = (value as PagerState).t.value
        if (remeasurement != null) {
            (remeasurement as LayoutNode).k()
        }
    }

    /**
     * True when the list that c() takes its last entry from holds at least one entry.
     */
    override fun e(): Boolean {
        return !(value as PagerState).k().d().isEmpty()
    }

    /**
     * Subtracts index from the pager's d.a.c() and floors at zero, so 5 - 2 gives 3 and 1 - 2
     * gives 0.
     */
    override fun f(): Int {
        return max(0, (value as PagerState).d.a.c() - index)
    }

    /**
     * Grows the buffer first, then copies the string at the write position and advances it. With
     * index 4, appending "abc" fills slots 4 to 6 and leaves index at 7.
     */
    fun append(str: String) {
        val length = str.length
        ensureCapacity(this.index, length)
        str.toCharArray(value as CharArray, this.index, 0, str.length)
        this.index += length
    }

    /**
     * Keys become their toString() form, so two keys with equal strings collapse into one entry,
     * and the later one in iteration order wins; null values are kept as explicit null entries.
     */
    fun serializeMap(
        logger: ILogger,
        map: Map<Any, Any?>,
    ): java.util.HashMap<String, Any?> {
        val hashMap = java.util.HashMap<String, Any?>()
        for (key in map.keys) {
            val value = map[key]
            if (value != null) {
                hashMap[key.toString()] = serializeValue(logger, value)
            } else {
                hashMap[key.toString()] = null
            }
        }
        return hashMap
    }

    /**
     * Compresses into memory using the format in value and the quality in index, and only then
     * recycles the source resource, because compress() still reads the bitmap.
     */
    override fun compressBitmap(
        bitmapResource: ImageResource<*>,
        imageRequest: ImageRequest,
    ): ImageResource<*> {
        val byteArrayOutputStream = ByteArrayOutputStream()
        (bitmapResource.get() as Bitmap).compress(
            value as Bitmap.CompressFormat,
            index, byteArrayOutputStream
        )
        bitmapResource.recycle()
        return ByteArrayResource(byteArrayOutputStream.toByteArray())
    }

    /**
     * Passes index to the bottom sheet's j() and returns true to report the command as handled.
     */
    override fun l(view: View?): Boolean {
        (value as BottomSheetBehavior<*>).j(this.index)
        return true
    }

    /**
     * Reads only fields declared on the runtime class itself, skipping transient and static ones.
     * Each value goes through serializeValue(), so nested objects share the same path set and
     * depth limit. A field whose read throws is logged at INFO and left out of the map.
     */
    fun serializeFields(logger: ILogger, obj: Any): HashMap<String, Any?> {
        val declaredFields = obj.javaClass.declaredFields
        val hashMap = HashMap<String, Any?>()
        for (field in declaredFields) {
            if (!java.lang.reflect.Modifier.isTransient(field.modifiers) && !java.lang.reflect.Modifier.isStatic(
                    field.modifiers
                )
            ) {
                val name = field.name
                try {
                    field.setAccessible(true)
                    hashMap[name] = serializeValue(logger, field.get(obj))
                    field.setAccessible(false)
                } catch (e: Exception) {
                    logger.d(SentryLevel.INFO, StringConcat.concat("Cannot access field ", name, "."))
                }
            }
        }
        return hashMap
    }

    /**
     * The completer is put into the registry's SparseArray under index while holding the registry
     * lock. The returned string serves as the future's debug label; index 3 gives
     * "getImageProxy(id: 3)".
     */
    override fun o(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val loopQueue: FutureRegistry = value as FutureRegistry
        synchronized(loopQueue.lock) { (loopQueue.completers as SparseArray<Any?>).put(this.index, completer) }
        return StringBuilders.appendAndBuild(StringBuilder("getImageProxy(id: "), index, ")")
    }

    /**
     * Hands the buffer back only if the pool's running total stays under its maximum. With a total
     * of 900, a 200-char buffer and a maximum of 1000, the sum of 1100 fails the check, so the
     * buffer is dropped and the total is unchanged.
     */
    fun recycle() {
        val chars = value as CharArray
        synchronized(CharArrayPool) {
            val i: Int = CharArrayPool.charsTotal + chars.size
            if (i < CharArrayPool.maxCharsTotal) {
                CharArrayPool.charsTotal = i
                CharArrayPool.arrays.addLast(chars)
            }
        }
    }

    fun buildDialog(): AlertDialog {
        val params = value as AlertController.AlertParams
        val alertDialog = AlertDialog(
            params.a,
            index
        )
        val alertController = alertDialog.P
        val customView = params.e
        // A custom title view replaces both the title text and the icon; otherwise each is stored,
        // and also pushed into its view when that view already exists.
        if (customView != null) {
            alertController.w = customView
        } else {
            val title = params.d
            if (title != null) {
                alertController.d = title
                val titleView = alertController.u
                if (titleView != null) {
                    titleView.setText(title)
                }
            }
            val icon = params.c
            if (icon != null) {
                alertController.s = icon
                val iconView = alertController.t
                if (iconView != null) {
                    iconView.setVisibility(View.VISIBLE)
                    alertController.t.setImageDrawable(icon)
                }
            }
        }
        val message = params.f
        if (message != null) {
            alertController.e = message
            val messageView = alertController.v
            if (messageView != null) {
                messageView.setText(message)
            }
        }
        val positiveText = params.g
        if (positiveText != null) {
            // -1 and -2 are the positive and negative button ids, each paired with its own
            // listener from the params.
            alertController.c(
                -1,
                positiveText,
                params.h
            )
        }
        val negativeText = params.i
        if (negativeText != null) {
            alertController.c(
                -2,
                negativeText,
                params.j
            )
        }
        // The list is built only when params hold item data (n) or an adapter (o).
        if (params.n != null || params.o != null) {
            val inflater = params.b
            val listLayout = alertController.A
            val recycleListView = inflater.inflate(
                listLayout,
                null
            ) as AlertController.RecycleListView
            val multiChoice = params.s
            val checkedItemAdapter: ListAdapter
            // Multi-choice always uses b_2. Otherwise a supplied adapter wins over building a
            // CheckedItemAdapter from n, using layout C for single choice and D for other lists.
            if (multiChoice) {
                checkedItemAdapter = b_2(
                    params,
                    params.a,
                    alertController.B,
                    params.n,
                    recycleListView
                )
            } else {
                val itemLayout =
                    if (params.t) alertController.C else alertController.D
                val listAdapter: ListAdapter? = params.o
                if (listAdapter != null) {
                    checkedItemAdapter = listAdapter
                } else {
                    checkedItemAdapter = AlertController.CheckedItemAdapter(
                        params.a,
                        itemLayout,
                        android.R.id.text1,
                        params.n
                    )
                }
            }
            alertController.x = checkedItemAdapter
            alertController.y = params.u
            // At most one click listener is installed, and c_2 takes precedence when both p and v
            // are set.
            if (params.p != null) {
                recycleListView.setOnItemClickListener(
                    c_2(
                        params,
                        alertController
                    )
                )
            } else if (params.v != null) {
                recycleListView.setOnItemClickListener(
                    d_2(
                        params,
                        recycleListView,
                        alertController
                    )
                )
            }
            // Mode 1 is single choice and 2 is multiple choice; if both flags are set, single
            // choice wins.
            if (params.t) {
                recycleListView.setChoiceMode(1)
            } else if (multiChoice) {
                recycleListView.setChoiceMode(2)
            }
            alertController.f = recycleListView
        }
        val contentView = params.q
        if (contentView != null) {
            alertController.g = contentView
            alertController.h = false
        }
        // Only a cancelable dialog also turns on cancel-on-touch-outside; a non-cancelable one
        // leaves that setting at its default.
        alertDialog.setCancelable(params.k)
        if (params.k) {
            alertDialog.setCanceledOnTouchOutside(true)
        }
        alertDialog.setOnCancelListener(params.l)
        alertDialog.setOnDismissListener(null)
        val onKeyListener = params.m
        if (onKeyListener != null) {
            alertDialog.setOnKeyListener(onKeyListener)
        }
        return alertDialog
    }

    fun hasMore(): Boolean {
        return index < (value as ArrayList<*>).size
    }

    /**
     * Checks run from scalars to containers. Null, numbers, booleans and strings pass through;
     * Char, Locale, URI, InetAddress, UUID, Currency and enums become strings; atomics and
     * Calendar get their own conversions. Everything else is tracked in the path set while its
     * children serialize.
     */
    fun serializeValue(
        logger: ILogger,
        obj: Any?,
    ): Any? {
        if (obj == null) {
            return null
        }
        if (obj is Char) {
            return obj.toString()
        }
        if (obj is Number ||
            obj is Boolean ||
            obj is String
        ) {
            return obj
        }
        if (obj is Locale) {
            return obj.toString()
        }
        if (obj is AtomicIntegerArray) {
            return JsonSerializationUtils.a(obj)
        }
        if (obj is AtomicBoolean) {
            return obj.get()
        }
        if (obj is URI ||
            obj is InetAddress ||
            obj is UUID ||
            obj is Currency
        ) {
            return obj.toString()
        }
        if (obj is Calendar) {
            return JsonSerializationUtils.b(obj)
        }
        if (obj.javaClass.isEnum) {
            return obj.toString()
        }
        val hashSet: HashSet<Any> = value as HashSet<Any>
        // An object already on the current path is a cycle, so it becomes its toString() form
        // instead of recursing.
        if (hashSet.contains(obj)) {
            logger.d(SentryLevel.INFO, "Cyclic reference detected. Calling toString() on object.")
            return obj.toString()
        }
        hashSet.add(obj)
        // The set size acts as the nesting depth. With index 3, the fourth nested container pushes
        // the size to 4, is removed again and becomes its toString() form.
        if (hashSet.size > this.index) {
            hashSet.remove(obj)
            logger.d(SentryLevel.INFO, "Max depth exceeded. Calling toString() on object.")
            return obj.toString()
        }
        try {
            if (obj.javaClass.isArray) {
                val array =
                    obj as Array<Any?>
                val arrayList = ArrayList<Any?>()
                for (element in array) {
                    arrayList.add(serializeValue(logger, element))
                }
                return arrayList
            } else if (obj is Collection<*>) {
                val list = ArrayList<Any?>()
                for (element in obj) {
                    list.add(serializeValue(logger, element))
                }
                return list
            } else {
                // Maps go through serializeMap(); any other object goes through serializeFields().
                val serializeListMap: Any =
                    if (obj is Map<*, *>) serializeMap(
                        logger,
                        obj as Map<Any, Any?>
                    ) else {
                        // Objects without serializable fields fall back to their string form.
                        val fields = serializeFields(
                            logger,
                            obj
                        )
                        if (fields.isEmpty()) obj.toString() else fields
                    }
                return serializeListMap
            }
        } catch (e: Exception) {
            logger.c(
                SentryLevel.INFO,
                "Not serializing object due to throwing sub-path.",
                e
            )
            return null
        } finally {
            // Removing the object in finally makes the set hold only the current path, so the same
            // object reached again through a sibling is serialized normally rather than treated as
            // a cycle.
            hashSet.remove(obj)
        }
    }

    // Grows the char buffer to max(2 * offset, offset + count) when it cannot hold offset + count chars.
    fun ensureCapacity(
        offset: Int,
        count: Int,
    ) {
        val required = offset + count
        if ((value as CharArray).size <= required) {
            val doubled = offset * 2
            if (required < doubled) {
                value = Arrays.copyOf(value as CharArray, doubled)
            } else {
                value = Arrays.copyOf((value as CharArray), required)
            }
        }
    }

    /**
     * For the buffer role this returns only the written prefix; after append("ab") on an empty
     * buffer it gives "ab", not the spare capacity.
     */
    override fun toString(): String {
        when (this.kind) {
            9 -> return String(this.value as CharArray, 0, index)
            else -> return super.toString()
        }
    }
}
