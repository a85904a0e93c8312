/*
 * Builds the Retrofit `NetworkService` on an OkHttp client assembled from the state that
 * `configure` stores, and supplies a shared HTTP logging interceptor. `configure` must run before
 * `createService`, because the connectivity interceptor is a lateinit field that `createService`
 * reads. The logging interceptor's Timber tag and its level are strings computed at runtime. Each
 * character of those strings passes through static helper methods, which are found by reflection
 * and kept by integer key in `ReflectionCache.methodCache`. The cipher table and keys set in the
 * object's init block feed that computation.
 */
package com.telrofen.welcome_sdk.data.remote.api

import okhttp3.logging.HttpLoggingInterceptor.Logger as a_2
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.ConfigState
import com.telrofen.welcome_sdk.DecryptState
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.commons.Constants
import com.telrofen.welcome_sdk.commons.httpinterceptors.AuthenticationInterceptor
import com.telrofen.welcome_sdk.commons.httpinterceptors.ConnectivityInterceptor
import com.telrofen.welcome_sdk.commons.httpinterceptors.SSLPinningErrorInterceptor
import com.telrofen.welcome_sdk.commons.utils.NetworkUtils
import com.telrofen.welcome_sdk.commons.utils.StringUtils
import retrofit2.Retrofit.Builder as M_2
import java.lang.reflect.Method
import java.util.concurrent.TimeUnit
import timber.log.Timber
import okhttp3.OkHttpClient as x_2
import okhttp3.logging.HttpLoggingInterceptor

internal object NetworkServiceProvider {

    /**
     * Byte table read by `methodName`; when it is null, `methodName` takes its first byte value
     * from the position and length instead of reading the table.
     */
    private var cipherTable: ByteArray? = null
    /**
     * This and the next two keys are combined into every output char of `decrypt`, each XORed with
     * the same fixed mask first; `initCipherKeys` sets them.
     */
    private var cipherKeyLong = 0L
    private var cipherKeyInt = 0
    private var cipherKeyChar = '\u0000'
    /**
     * Set only by `configure`; reading it in `createService` before that throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var connectivityInterceptor: ConnectivityInterceptor
    /**
     * When null, `createService` keeps OkHttp's default socket factory and connection specs.
     */
    private var sslConfig: IncodeWelcome.SSLConfig? = null
    /**
     * Stays false until `configure` runs, so by default the logging interceptor is never added to
     * the client.
     */
    private var loggingEnabled = false

    /**
     * Object initializers run in declaration order, so this block fills the table and keys before
     * the interceptor below calls `decrypt` while its level is being set.
     */
    init {
        initCipherTable()
        initCipherKeys()
    }

    /**
     * Built once when the object initializes, so its level is fixed then; later `configure` calls
     * do not change it.
     */
    private val defaultHttpLoggingInterceptor = HttpLoggingInterceptor(object : a_2 {
        private var nameTable: ByteArray? = null
        private var logKey = 0L

        // Runs after the field initializers above, so `lookupName` and `decryptTag` see the table
        // and key set here.
        init {
            initNameTable()
            initLogKey()
        }

        fun initLogKey() {
            logKey = -4987820528991012506L
        }

        fun initNameTable() {
            nameTable = byteArrayOf()
        }

        // Decodes an obfuscated string through the reflective helper methods.
        private fun decryptTag(data: String?, key: Int): String {
            // A null `data` fails at the `!!` on `chars` with a NullPointerException.
            val chars = data?.toCharArray()
            // The state carries the key and the loop index to the helpers; neither loop below
            // increments `state.index` itself, so each one ends only because the helper called
            // with `state` moves the index forward.
            val state = ConfigState()
            state.key = key
            val length = chars!!.size
            val mixed = LongArray(length)
            state.index = 0
            while (state.index < chars.size) {
                val idx = state.index
                val raw = invokeCached(-1904888598, {
                    val classChar = ((ViewConfiguration.getTapTimeout() shr 16) + 17617).toChar()
                    val classSize = 33 - (ViewConfiguration.getPressedStateDuration() shr 16)
                    val minVolume = AudioTrack.getMinVolume()
                    (ReflectionCache.loadClass(
                        classChar,
                        classSize,
                        (if (minVolume > 0.0F) 1 else if (minVolume == 0.0F) 0 else -1) + 3459
                    ) as Class<*>).getMethod(
                        lookupName(0, 1, 0),
                        Integer.TYPE,
                        Any::class.java,
                        Any::class.java
                    )
                }, chars[idx].code, state, state) as Long
                mixed[idx] = raw xor (logKey xor 0x6ba7f17f6f12e72aL)
                invokeCached(-1274062438, {
                    val classChar = (59077 - View.getDefaultSize(0, 0)).toChar()
                    val pointLength = PointF.length(0.0F, 0.0F)
                    val minVolume = AudioTrack.getMinVolume()
                    (ReflectionCache.loadClass(
                        classChar,
                        (if (pointLength > 0.0F) 1 else if (pointLength == 0.0F) 0 else -1) + 79,
                        1356 - (if (minVolume > 0.0F) 1 else if (minVolume == 0.0F) 0 else -1)
                    ) as Class<*>).getMethod(lookupName(0, 0, 0), Any::class.java, Any::class.java)
                }, state, state)
            }
            val result = CharArray(length)
            // The second pass starts again from index 0 and again depends on the helper to advance
            // it.
            state.index = 0
            while (state.index < chars.size) {
                val idx = state.index
                result[idx] = mixed[idx].toInt().toChar()
                invokeCached(-1274062438, {
                    val classChar = ((ViewConfiguration.getJumpTapTimeout() shr 16) + 59077).toChar()
                    val classSize = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 79
                    val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    (ReflectionCache.loadClass(
                        classChar,
                        classSize,
                        (if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1) + 1355
                    ) as Class<*>).getMethod(lookupName(0, 0, 0), Any::class.java, Any::class.java)
                }, state, state)
            }
            return String(result)
        }

        // Builds a helper method name from the name table.
        private fun lookupName(positionSeed: Byte, valueSeed: Short, lengthSeed: Short): String {
            // A `lengthSeed` of 0 gives a length of 1, so the first byte is written and returned
            // before the table is ever read.
            var tablePos = 4 - positionSeed * 3
            val length = lengthSeed * 2 + 1
            val table = nameTable
            var value = 119 - valueSeed
            val bytes = ByteArray(length)
            var pos = 0
            // With no table, the starting value and position come only from the seeds.
            if (table == null) {
                value = length + tablePos
                tablePos++
            }
            while (true) {
                val next = pos + 1
                bytes[pos] = value.toByte()
                if (next == length) {
                    return asciiString(bytes)
                }
                // Each later byte is the running value plus the next table byte.
                value += table!![tablePos]
                tablePos++
                pos = next
            }
        }

        override fun log(message: String) {
            // Computed again on every call and interned; Timber's `tag` applies only to the next
            // log call, so it must come directly before `Timber.d`.
            val tag = decryptTag("", 59557 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).intern()
            Timber.tag(tag)
            Timber.d(message)
        }
    }).apply {
        // Picks the enum constant whose name equals the computed string and falls back to `BODY`
        // when none matches.
        level = HttpLoggingInterceptor.Level.values().firstOrNull {
            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
            it.name == decrypt(
                "",
                "",
                (43028 - ImageFormat.getBitsPerPixel(0)).toChar(),
                "",
                if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1
            ).intern()
        } ?: HttpLoggingInterceptor.Level.BODY
    }

    @JvmStatic
    fun getLoggingInterceptor(): HttpLoggingInterceptor {
        return defaultHttpLoggingInterceptor
    }

    @JvmStatic
    fun configure(
        connectivityInterceptor: ConnectivityInterceptor,
        sslConfig: IncodeWelcome.SSLConfig?,
        isLoggingEnabled: Boolean
    ) {
        // Only stores values; services already created keep the client they were built with.
        NetworkServiceProvider.connectivityInterceptor = connectivityInterceptor
        NetworkServiceProvider.sslConfig = sslConfig
        NetworkServiceProvider.loggingEnabled = isLoggingEnabled
    }

    @JvmStatic
    fun createService(): NetworkService {
        // OkHttp runs application interceptors in the order they are added, so the pinning-error
        // interceptor sits outermost and sees failures raised by the logging, connectivity and
        // authentication interceptors added after it.
        val builder = x_2().newBuilder()
        if (NetworkUtils.hasToUseSecuredNetwork()) {
            builder.addInterceptor(SSLPinningErrorInterceptor())
            NetworkUtils.enableSSLPinning(builder, Constants.BASE_URL)
        }
        if (loggingEnabled) {
            builder.addInterceptor(defaultHttpLoggingInterceptor)
        }
        // A supplied config replaces both the socket factory with its trust manager and the
        // allowed connection specs.
        sslConfig?.let {
            val sslSocketFactory = it.sslSocketFactory
            val trustManager = it.trustManager
            builder.sslSocketFactory(sslSocketFactory, trustManager)
            val connectionSpecs = it.connectionSpecs
            builder.connectionSpecs(connectionSpecs)
        }
        builder.addInterceptor(connectivityInterceptor)
        val authenticationInterceptor = AuthenticationInterceptor()
        builder.addInterceptor(authenticationInterceptor)
        // The same 30-second limit applies to connect, read and write.
        val timeoutInSeconds = 30L
        val timeUnit = TimeUnit.SECONDS
        builder.connectTimeout(timeoutInSeconds, timeUnit)
        builder.readTimeout(timeoutInSeconds, timeUnit)
        builder.writeTimeout(timeoutInSeconds, timeUnit)
        val httpClient = builder.build()
        val retrofitBuilder = M_2().apply {
            // Retrofit rejects a base URL whose path does not end in '/', so one is added here.
            baseUrl(StringUtils.addTrailingSlash(Constants.BASE_URL))
            client(httpClient)
        }
        // Every call builds a new OkHttp client and a new Retrofit instance, so services from
        // separate calls do not share a connection pool.
        return retrofitBuilder.build().create(NetworkService::class.java)
    }

    /**
     * Called from the init block, and callable again from Java to reset the keys.
     */
    @JvmStatic
    fun initCipherKeys() {
        cipherKeyLong = 6159733385793828150L
        cipherKeyInt = 1617875562
        cipherKeyChar = '\ud26a'
    }

    @JvmStatic
    fun initCipherTable() {
        cipherTable = byteArrayOf()
    }

    // Resolves a helper method once through the shared cache and invokes it statically,
    // rethrowing the underlying cause of a failure.
    private fun invokeCached(key: Int, lookup: () -> Method, vararg args: Any?): Any? {
        // The lookup runs only on a cache miss, and a null receiver means the helper is invoked as
        // a static method.
        try {
            val cache = ReflectionCache.methodCache
            var method = cache[key]
            if (method == null) {
                method = lookup()
                cache[key] = method
            }
            return (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            // Reflection wraps a helper's exception in `InvocationTargetException`, so rethrowing
            // the cause lets callers see the original; a lookup failure with no cause is rethrown
            // as is.
            throw e.cause ?: e
        }
    }

    // Turns each byte into a char with a zero high byte.
    private fun asciiString(bytes: ByteArray): String {
        // Without the mask, byte -1 would sign-extend to char 0xFFFF; with it, the char is 0x00FF.
        return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
    }

    // Decodes an obfuscated string through the reflective helper methods.
    private fun decrypt(key: String?, data: String?, seed: Char, table: String?, offset: Int): String {
        val tableChars = table?.toCharArray()
        val dataChars = data?.toCharArray()
        val keyChars = key?.toCharArray()
        val state = DecryptState()
        // These copies serve as running state: the loop overwrites key and table chars as it goes.
        val keyCopy = CharArray(keyChars!!.size)
        val tableCopy = CharArray(tableChars!!.size)
        System.arraycopy(keyChars, 0, keyCopy, 0, keyChars.size)
        System.arraycopy(tableChars, 0, tableCopy, 0, tableChars.size)
        // The seed changes only the first key char, and the offset changes only table char 2.
        keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
        tableCopy[2] = (tableCopy[2].code + offset).toChar()
        val output = CharArray(dataChars!!.size)
        state.index = 0
        while (state.index < output.size) {
            // The two Ints returned here are used as indices into `tableCopy` and `keyCopy` in the
            // steps below.
            val first = invokeCached(-1061146696, {
                (ReflectionCache.loadClass(
                    Color.argb(0, 0, 0, 0).toChar(),
                    Color.blue(0) + 46,
                    ExpandableListView.getPackedPositionType(0L) + 2072
                ) as Class<*>).getMethod(methodName(0, 0, 2), Any::class.java)
            }, state) as Int
            val second = invokeCached(-245091717, {
                (ReflectionCache.loadClass(
                    Color.alpha(0).toChar(),
                    (ViewConfiguration.getLongPressTimeout() shr 16) + 39,
                    2533 - Gravity.getAbsoluteGravity(0, 0)
                ) as Class<*>).getMethod(methodName(0, 0, 1), Any::class.java)
            }, state) as Int
            // `state.index % 4` cycles through the first four key chars as the output advances.
            invokeCached(-1807552047, {
                (ReflectionCache.loadClass(
                    (ExpandableListView.getPackedPositionGroup(0L) + 20213).toChar(),
                    android.os.Process.getGidForName("") + 75,
                    193 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                ) as Class<*>).getMethod("", Any::class.java, Integer.TYPE, Integer.TYPE)
            }, state, keyCopy[state.index % 4].code * 32718, tableCopy[first].code)
            val nextChar = invokeCached(1613469844, {
                val classChar = (42104 - TextUtils.indexOf("", '0', 0)).toChar()
                val classSize = 52 - View.MeasureSpec.getSize(0)
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                (ReflectionCache.loadClass(
                    classChar,
                    classSize,
                    (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 2845
                ) as Class<*>).getMethod(methodName(0, 0, 0), Integer.TYPE, Integer.TYPE)
            }, keyCopy[second].code * 32718, tableCopy[first].code) as Char
            // The table char is replaced by the helper's result, and the key char takes
            // `state.lastChar` as the helpers left it, so each step feeds into the next.
            tableCopy[second] = nextChar
            keyCopy[second] = state.lastChar
            val current = keyCopy[second]
            val idx = state.index
            // The current key char XOR the data char is XORed with the three unmasked keys; the
            // Int key keeps its low 32 bits and the char key its low 16, and the final `toChar`
            // keeps 16 bits.
            output[idx] = ((current.code xor dataChars[idx].code).toLong() xor
                    (cipherKeyLong xor 0x40e4b3fc606ed26aL) xor
                    (cipherKeyInt.toLong() xor 0x40e4b3fc606ed26aL).toInt().toLong() xor
                    (cipherKeyChar.code.toLong() xor 0x40e4b3fc606ed26aL).toInt().toChar().code.toLong()
                    ).toInt().toChar()
            state.index = idx + 1
        }
        return String(output)
    }

    // Builds a helper method name from the cipher table.
    private fun methodName(lengthSeed: Short, positionSeed: Byte, valueSeed: Byte): String {
        // The name has `lengthSeed * 3 + 1` bytes, so a `lengthSeed` of 0 returns one byte without
        // reading the table.
        var tablePos = 4 - positionSeed * 4
        var value = 104 - valueSeed
        val table = cipherTable
        val lastIndex = lengthSeed * 3
        val bytes = ByteArray(lastIndex + 1)
        var pos = 0
        if (table == null) {
            value = tablePos + lastIndex
            tablePos++
        }
        while (true) {
            bytes[pos] = value.toByte()
            val next = pos + 1
            if (pos == lastIndex) {
                return asciiString(bytes)
            }
            val tableByte = table!![tablePos]
            tablePos++
            pos = next
            value = tableByte + value
        }
    }
}
