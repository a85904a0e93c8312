/*
 * Models one configured module and builds it from JSON. `fromJson` reads a module name and a
 * configuration object under field names that `Decoder.decodeText` produces at run time. It
 * matches the name against the `Modules` enum constants and pairs the name with a
 * `ModuleConfiguration`, or returns null when no constant matches. Both text routines fetch helper
 * methods through `ReflectionCache.loadClass` and `getMethod`, then store them in
 * `ReflectionCache.methods` under fixed integer ids, so each lookup runs once per id. The
 * companion and `Decoder` keep unsynchronized static counters, reduced modulo 128, that the
 * methods step as they run.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.modules.Modules
import java.lang.reflect.Method
import org.json.JSONObject

/**
 * Instances are built by `fromJson` with the matched module name as `key`; `equals`, `hashCode`,
 * `toString` and `decodedKey` all read the two constructor values, which never change after
 * construction.
 */
class Module(
    key: String,
    moduleConfig: ModuleConfiguration
) {
    private val key: String = key
    private val moduleConfig: ModuleConfiguration = moduleConfig
    /**
     * Returns `moduleConfig` and also steps the shared `cameraState` counter twice. For example,
     * with `maskState` at 1, `step` is 116, so `cameraState` becomes 116, then 1 + 45 = 46 sets it
     * to 46.
     */
    val configuration: ModuleConfiguration
        get() {
            var state = maskState
            val step = state + 115
            cameraState = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            val result = moduleConfig
            state += 45
            cameraState = state % 128
            return result
        }

    /**
     * Routes through `readKey`, which passes only the one-element array on to `keyOf`; `keyOf`
     * casts element 0 back to `Module` and returns its `key`.
     */
    fun decodedKey(): String {
        return readKey(arrayOf<Any?>(this), 146575768, -146575768, System.identityHashCode(this)) as String
    }

    /**
     * Checks identity first, then type, then `key`, then `moduleConfig`. The configuration
     * comparison uses `==`, so it relies on `ModuleConfiguration.equals`.
     */
    override fun equals(other: Any?): Boolean {
        val step = cameraState + 57
        maskState = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        if (this === other) {
            return true
        }
        if (other !is Module) {
            return false
        }
        if (key != other.key) {
            val step2 = maskState + 89
            cameraState = step2 % 128
            if (step2 % 2 != 0) {
                53 / 0
            }
            return false
        }
        if (moduleConfig != other.moduleConfig) {
            return false
        }
        return true
    }

    /**
     * The branch depends on the parity of `cameraState + 51`. With `cameraState` at 0, `step` is
     * 51 (odd), so the result is `key.hashCode() * 31 + moduleConfig.hashCode()`.
     */
    override fun hashCode(): Int {
        val step = cameraState + 51
        maskState = step % 128
        return if (step % 2 == 0) {
            (key.hashCode() ushr 55) / moduleConfig.hashCode()
        } else {
            key.hashCode() * 31 + moduleConfig.hashCode()
        }
    }

    /**
     * Builds prefix + key + separator + configuration + suffix. Each literal piece comes from
     * `decodeText` with a key computed from a constant adjusted by a platform value.
     */
    override fun toString(): String {
        val keyValue = key
        val config = moduleConfig
        val builder = StringBuilder(60)
        val prefixKey = 63913 - ExpandableListView.getPackedPositionType(0L)
        val prefix = arrayOfNulls<Any>(1)
        decodeText("", prefixKey, prefix)
        val withKey = builder.append((prefix[0] as String).intern()).append(keyValue)
        val cpuTime = Process.getElapsedCpuTime()
        // The sign of the elapsed CPU time gives -1, 0 or 1, so the key is 14305, 14304 or 14303.
        val separatorKey = 14304 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1)
        val separator = arrayOfNulls<Any>(1)
        decodeText("", separatorKey, separator)
        val withConfig = withKey.append((separator[0] as String).intern()).append(config)
        // Shifting the double-tap timeout right by 16 removes its low 16 bits, so only a timeout
        // of 65536 ms or more changes the key.
        val suffixKey = 57347 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
        val suffix = arrayOfNulls<Any>(1)
        decodeText("", suffixKey, suffix)
        val result = withConfig.append(suffix[0] as String).toString()
        cameraState = (maskState + 71) % 128
        return result
    }

    /**
     * Static state shared by every `Module`. The counters here are separate from the ones in
     * `Decoder`.
     */
    companion object {
        /**
         * Source bytes that `buildString` adds up into method names. `initState` sets it to an
         * empty array.
         */
        private var encodedBytes: ByteArray? = null
        /**
         * Its low two bits choose the seed for the second helper's name in `decodeText`.
         */
        private var byteSeed: Int = 0
        /**
         * XORed with a constant in `decodeText` to form the mask applied to each helper result, so
         * it must be set before the first decode.
         */
        private var xorKey: Long = 0L
        private var counterA: Int = 0
        private var counterB: Int = 0
        private var cameraState: Int = 0
        private var maskState: Int = 0

        /**
         * `initState` runs first so `encodedBytes` and `byteSeed` exist before anything reads
         * them. `initXorKey` runs before any `decodeText` call can use `xorKey`.
         */
        init {
            byteSeed = 0
            initState()
            counterA = 0
            counterB = 1
            cameraState = 0
            maskState = 1
            initXorKey()
            val step = maskState + 97
            cameraState = step % 128
            if (step % 2 != 0) {
                55 / 0
            }
        }

        /**
         * Field names come from `Decoder.decodeText`. The `Decoder` counters are stepped here
         * because they are public there.
         */
        @JvmStatic
        fun fromJson(json: JSONObject): Module? {
            Decoder.stateB = (Decoder.stateA + 73) % 128
            // `Color.blue(0)` extracts the low byte of 0, which is 0, so the key is 127.
            val nameKey = 127 - Color.blue(0)
            val name = arrayOfNulls<Any>(1)
            Decoder.decodeText(null, "", null, nameKey, name)
            val moduleName = json.optString((name[0] as String).intern())

            var module: Modules? = null
            // Linear, case-sensitive scan over the enum names. The first match wins and the loop
            // stops; with no match, `module` stays null.
            for (candidate in Modules.values()) {
                if (candidate.name != moduleName) {
                    continue
                }
                val step = Decoder.stateB + 71
                Decoder.stateA = step % 128
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
                module = candidate
                break
            }

            val maxVolume = AudioTrack.getMaxVolume()
            // The sign of `AudioTrack.getMaxVolume()` picks the key: positive gives 127, zero 128,
            // negative 129.
            val configKey = 128 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
            val configName = arrayOfNulls<Any>(1)
            Decoder.decodeText(null, "", null, configKey, configName)
            // `optJSONObject` yields null when the field is absent or is not an object. The
            // fallback means `ModuleConfiguration.fromJson` always receives a non-null object.
            val configJson = json.optJSONObject((configName[0] as String).intern()) ?: JSONObject()

            if (module != null) {
                val moduleConfig = ModuleConfiguration.fromJson(module, configJson)
                // The raw JSON name string, not the enum constant, becomes the module `key`.
                return Module(moduleName, moduleConfig)
            }
            // Reached only when no enum constant matched the name.
            Decoder.stateA = (Decoder.stateB + 105) % 128
            return null
        }

        @JvmStatic
        fun initXorKey() {
            // `decodeText` combines this value as `xorKey xor 0x6ba7f17f6f12e72aL` to build the
            // per-character mask.
            xorKey = -1144611301015014418L
        }

        // Decodes an obfuscated string through helper methods that are resolved by reflection and cached.
        private fun decodeText(encoded: String?, key: Int, out: Array<Any?>) {
            val step = counterB + 103
            counterA = step % 128
            if (step % 2 != 0) {
                45 / 0
            }
            // A null `encoded` fails at `chars!!` below with `NullPointerException`.
            val chars = encoded?.toCharArray()
            // The cursor carries `key` and `index` into the helper methods, which receive it twice
            // as their arguments.
            val cursor = DecodeCursor()
            cursor.key = key
            val length = chars!!.size
            val mixed = LongArray(length)

            cursor.index = 0
            // The loop body never increments `cursor.index` itself; it depends on the second
            // helper call to advance it, so a helper that leaves the index alone would loop
            // forever.
            while (cursor.index < chars.size) {
                val position = cursor.index
                val methods = ReflectionCache.methods
                val mixedValue = try {
                    val args = arrayOf<Any?>(chars[position].code, cursor, cursor)
                    // Lazy lookup: on the first use of this id, the class is loaded through
                    // `ReflectionCache.loadClass` and the method name is built by `buildString`.
                    // After that, the cached `Method` is reused.
                    var method = methods[-1904888598]
                    if (method == null) {
                        val loader = ReflectionCache.loadClass(
                            ((ViewConfiguration.getFadingEdgeLength() shr 16) + 17617).toChar(),
                            View.resolveSizeAndState(0, 0, 0) + 33,
                            TextUtils.indexOf("", '0') + 3460
                        ) as Class<*>
                        // With seed 0, offset -1 and count 0, `buildString` has `last` = 0, so it
                        // writes one byte and returns before reading `encodedBytes`.
                        val nameSeed: Byte = 0
                        val nameOffset = (nameSeed - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        buildString(nameSeed.toInt(), nameOffset.toShort(), (nameOffset + 1).toByte().toShort(), name)
                        method = loader.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                        methods[-1904888598] = method
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Reflection wraps a helper's exception in another exception, so rethrowing
                    // the cause surfaces the helper's own error; the wrapper itself is rethrown
                    // only when it has no cause.
                    throw e.cause ?: e
                }
                // Each helper result is masked with the combined key before it is stored.
                mixed[position] = mixedValue xor (xorKey xor 0x6ba7f17f6f12e72aL)
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = methods[-1274062438]
                    if (method == null) {
                        val loader = ReflectionCache.loadClass(
                            (59077 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar(),
                            79 - Drawable.resolveOpacity(0, 0),
                            TextUtils.indexOf("", "", 0) + 1356
                        ) as Class<*>
                        // With `byteSeed` 181, `181 and 3` is 1, the offset is -1 and the count is
                        // (-1 + 1) = 0, so again a single byte is produced.
                        val nameSeed = (byteSeed and 3).toByte()
                        val nameOffset = (-nameSeed).toByte()
                        val name = arrayOfNulls<Any>(1)
                        buildString(nameSeed.toInt(), nameOffset.toShort(), (nameOffset + 1).toByte().toShort(), name)
                        method = loader.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        methods[-1274062438] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // Second pass: each masked Long is narrowed to Int and then to Char, keeping its low
            // 16 bits.
            val result = CharArray(length)
            cursor.index = 0
            while (true) {
                val position = cursor.index
                if (position >= chars.size) {
                    out[0] = String(result)
                    return
                }
                // Both branches write the same character and invoke the same cursor-advancing
                // helper.
                val step2 = counterB + 65
                counterA = step2 % 128
                if (step2 % 2 != 0) {
                    result[position] = mixed[position].toInt().toChar()
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        val methods = ReflectionCache.methods
                        var method = methods[-1274062438]
                        if (method == null) {
                            val classChar = (TextUtils.indexOf("", "", 0, 0) + 59077).toChar()
                            val elapsed = SystemClock.elapsedRealtimeNanos()
                            val loader = ReflectionCache.loadClass(
                                classChar,
                                80 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1),
                                1356 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                            ) as Class<*>
                            val nameSeed = (byteSeed and 3).toByte()
                            val nameOffset = (-nameSeed).toByte()
                            val name = arrayOfNulls<Any>(1)
                            buildString(nameSeed.toInt(), nameOffset.toShort(), (nameOffset + 1).toByte().toShort(), name)
                            method = loader.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            methods[-1274062438] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    throw NullPointerException()
                }
                // As in the first pass, `cursor.index` moves only through the helper invoked
                // below.
                result[position] = mixed[position].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    val methods = ReflectionCache.methods
                    var method = methods[-1274062438]
                    if (method == null) {
                        val loader = ReflectionCache.loadClass(
                            ((Process.myPid() shr 22) + 59077).toChar(),
                            79 - TextUtils.indexOf("", ""),
                            1356 - View.MeasureSpec.getMode(0)
                        ) as Class<*>
                        val nameSeed = (byteSeed and 3).toByte()
                        val nameOffset = (-nameSeed).toByte()
                        val name = arrayOfNulls<Any>(1)
                        buildString(nameSeed.toInt(), nameOffset.toShort(), (nameOffset + 1).toByte().toShort(), name)
                        method = loader.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        methods[-1274062438] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Steps the counter once per character written.
                counterB = (counterA + 71) % 128
            }
        }

        /**
         * Builds a string of `count * 3 + 1` chars. The first byte is `seed + 118`; each later
         * byte adds the next element of `encodedBytes`, starting at `offset + 5`. When count > 0,
         * elements `offset + 5` through `offset + 4 + count * 3` must exist.
         */
        private fun buildString(
            seed: Int,
            offset: Short,
            count: Short,
            out: Array<Any?>
        ) {
            val last = count * 3
            var value = seed + 118
            var position = offset + 4
            val source = encodedBytes
            val bytes = ByteArray(last + 1)
            var index: Int
            if (source == null) {
                // With no source array, the start position is folded into the first value.
                value += position
                index = 0
            } else {
                index = 0
            }
            while (true) {
                position++
                bytes[index] = value.toByte()
                if (index == last) {
                    // Masking with 255 reads each byte as unsigned, so every char falls in 0..255.
                    out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 255).toChar() })
                    return
                }
                index++
                value += source!![position]
            }
        }

        /**
         * Entry point used by `decodedKey`. Only `args` is passed on.
         */
        @JvmStatic
        fun readKey(
            args: Array<Any?>,
            tag: Int,
            tagComplement: Int,
            identity: Int
        ): Any? {
            return keyOf(args)
        }

        /**
         * Throws `ClassCastException` if `args[0]` is not a `Module`. It also steps `cameraState`
         * and `maskState` as a side effect.
         */
        private fun keyOf(args: Array<Any?>): Any? {
            val module = args[0] as Module
            val step = maskState + 107
            var state = step % 128
            cameraState = state
            val parity = step % 2
            val result = module.key
            if (parity != 0) {
                37 / 0
            }
            state += 21
            maskState = state % 128
            if (state % 2 == 0) {
                throw NullPointerException()
            }
            return result
        }

        /**
         * Called from the companion `init` before `initXorKey`.
         */
        @JvmStatic
        fun initState() {
            encodedBytes = ByteArray(0)
            byteSeed = 181
        }
    }

    /**
     * Second text routine with its own byte source and counters. `stateA` and `stateB` are public
     * so that `fromJson` can step them.
     */
    private object Decoder {
        private var encodedBytes: ByteArray? = null

        private var byteSeed: Int = 0

        private var counterA: Int = 0

        private var counterB: Int = 0

        var stateA: Int = 0

        var stateB: Int = 0
        /**
         * Each char is mapped through a helper into a new local array on every call, and
         * `charTable` itself is never overwritten. Starts empty, so the mapping loop then does
         * nothing.
         */
        private var charTable: CharArray? = null
        /**
         * Passed to a helper whose `Int` result is subtracted from every output char.
         */
        private var seed: Int = 0
        /**
         * Set true in `init` and assigned nowhere else in `Decoder`. The branch on `forward` is
         * checked first, so it wins whenever it is set.
         */
        private var reversed: Boolean = false
        private var forward: Boolean = false

        /**
         * `initState` runs first so `encodedBytes` is non-null before any name is built. The flags
         * and table are set last.
         */
        init {

            initState()

            counterA = 0

            counterB = 1

            stateA = 0

            stateB = 1
            charTable = CharArray(0)
            seed = -1450187833
            reversed = true
            forward = true
        }

        // Decodes an obfuscated string from bytes, chars or indices into the character table.
        fun decodeText(text: String?, encoded: String?, indices: IntArray?, offset: Int, out: Array<Any?>) {
            // `bytes` and `chars` stay null when their source is null; the branch that reads each
            // one asserts it with `!!`.
            val bytes = if (encoded != null) (encoded as java.lang.String).getBytes("") else null
            val chars: CharArray?
            if (text != null) {
                val step = counterB + 59
                counterA = step % 128
                if (step % 2 != 0) {
                    text.toCharArray()
                    throw NullPointerException()
                }
                chars = text.toCharArray()
            } else {
                chars = null
            }
            // Holds `index` and `length` for the helpers that walk the output.
            val state = DecodeState()
            var table = charTable

            if (table != null) {
                val length = table.size
                val decoded = CharArray(length)
                for (position in 0 until length) {
                    counterB = (counterA + 23) % 128
                    val c = table[position]
                    val decodedChar = try {
                        val args = arrayOf<Any?>(c.code)
                        val methods = ReflectionCache.methods
                        var method = methods[-985690610]
                        if (method == null) {
                            val uptime = SystemClock.uptimeMillis()
                            val loader = ReflectionCache.loadClass(
                                (42106 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)).toChar(),
                                52 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                2845 - (ViewConfiguration.getTapTimeout() shr 16)
                            ) as Class<*>
                            val nameSeed: Byte = 0
                            val nameOffset: Byte = nameSeed
                            val name = arrayOfNulls<Any>(1)
                            // This `buildString` takes (start, count, seed). All three are 0 here,
                            // so one byte is produced.
                            buildString(nameSeed.toShort(), nameOffset.toInt(), nameOffset.toInt(), name)
                            method = loader.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            methods[-985690610] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[position] = decodedChar
                }
                table = decoded
            }

            val seedValue = seed
            // Derives the mask once per call, before any branch, so every output char subtracts
            // the same value.
            val mask = try {
                val args = arrayOf<Any?>(seedValue)
                val methods = ReflectionCache.methods
                var method = methods[-353107609]
                if (method == null) {
                    val classChar = (Process.myPid() shr 22).toChar()
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    val loader = ReflectionCache.loadClass(
                        classChar,
                        (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 30,
                        (ViewConfiguration.getDoubleTapTimeout() shr 16) + 2244
                    ) as Class<*>
                    val nameSeed: Byte = 0
                    val nameOffset: Byte = nameSeed
                    val name = arrayOfNulls<Any>(1)
                    buildString(nameSeed.toShort(), nameOffset.toInt(), (nameOffset + 1).toByte().toInt(), name)
                    method = loader.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    methods[-353107609] = method
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // Byte path: walks `bytes` from the end, so with 3 bytes, position 0 reads `bytes[2]`.
            // Each signed byte plus `offset` indexes the table, and the mask is subtracted from
            // that table char.
            if (forward) {
                counterB = (counterA + 15) % 128
                val size = bytes!!.size
                state.length = size
                val result = CharArray(size)
                state.index = 0
                while (true) {
                    val position = state.index
                    var end = state.length
                    if (position >= end) {
                        break
                    }
                    end--
                    result[position] = (table!![bytes[end - position] + offset].code - mask).toChar()
                    // As in the companion routine, only this helper advances `state.index`.
                    try {
                        val args = arrayOf<Any?>(state, state)
                        val methods = ReflectionCache.methods
                        var method = methods[1051675494]
                        if (method == null) {
                            val loader = ReflectionCache.loadClass(
                                (-1 - MotionEvent.axisFromString("")).toChar(),
                                33 - ExpandableListView.getPackedPositionChild(0L),
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1836
                            ) as Class<*>
                            val nameSeed: Byte = 0
                            // The name length passed in is the size of `encodedBytes`, truncated
                            // to a byte.
                            val nameLength = encodedBytes!!.size.toByte()
                            val name = arrayOfNulls<Any>(1)
                            buildString(nameSeed.toShort(), nameSeed.toInt(), nameLength.toInt(), name)
                            method = loader.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            methods[1051675494] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    counterA = (counterB + 99) % 128
                }
                out[0] = String(result)
                return
            }

            // Char path: reads the text in reverse, and each char code minus `offset` indexes the
            // table.
            if (reversed) {
                val size = chars!!.size
                state.length = size
                val result = CharArray(size)
                state.index = 0
                while (true) {
                    val position = state.index
                    var end = state.length
                    if (position >= end) {
                        out[0] = String(result)
                        return
                    }
                    end--
                    result[position] = (table!![chars[end - position].code - offset].code - mask).toChar()
                    try {
                        val args = arrayOf<Any?>(state, state)
                        val methods = ReflectionCache.methods
                        var method = methods[1051675494]
                        if (method == null) {
                            val loader = ReflectionCache.loadClass(
                                (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                                34 - ((Process.getThreadPriority(0) + 20) shr 6),
                                Color.red(0) + 1836
                            ) as Class<*>
                            val nameSeed: Byte = 0
                            val nameLength = encodedBytes!!.size.toByte()
                            val name = arrayOfNulls<Any>(1)
                            buildString(nameSeed.toShort(), nameSeed.toInt(), nameLength.toInt(), name)
                            method = loader.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            methods[1051675494] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }

            // Index path: unlike the other two paths, it advances `state.index` itself. For
            // example, with 2 indices, position 0 reads `indices[1]` and position 1 reads
            // `indices[0]`.
            val size = indices!!.size
            state.length = size
            val result = CharArray(size)
            state.index = 0
            counterA = (counterB + 23) % 128
            while (true) {
                var position = state.index
                var end = state.length
                if (position >= end) {
                    break
                }
                end--
                result[position] = (table!![indices[end - position] - offset].code - mask).toChar()
                position++
                state.index = position
            }
            out[0] = String(result)
        }

        /**
         * Builds `1 - count * 2` bytes. The first byte is `seed * 2 + 107`; each later byte adds
         * the next source element, starting at `start * 3 + 5`. With count 0, `last` is 0 and a
         * single byte is written.
         */
        private fun buildString(
            start: Short,
            count: Int,
            seed: Int,
            out: Array<Any?>
        ) {
            val source = encodedBytes
            val doubled = count * 2
            var position = start * 3 + 4
            var value = seed * 2 + 107
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index: Int
            // With no source array, the first value becomes `last` plus the start position.
            if (source == null) {
                val first = position
                index = 0
                position++
                value = last + first
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 255).toChar() })
                    return
                }
                index++
                val step = source!![position]
                position++
                value += step
            }
        }

        /**
         * Called from `Decoder`'s `init`, before any `decodeText` call can build a name from
         * `encodedBytes`.
         */
        fun initState() {
            encodedBytes = ByteArray(0)

            byteSeed = 35

        }
    }

}
