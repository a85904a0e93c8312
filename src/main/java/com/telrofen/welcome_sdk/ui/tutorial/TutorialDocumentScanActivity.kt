/*
 * Shows the document-capture tutorial screen, reveals a Continue button and, on tap, launches the
 * validation activity whose class arrived in the launching intent. A subscription to the SDK-wide
 * document validation bus finishes the screen as soon as any result or error is published there.
 * Back press either finishes directly when chained or goes through handleExit, which publishes a
 * USER_CANCELLED result and, for address statements, an empty OCR result. The companion's start
 * writes the two intent extras that safeOnCreate reads back. Private helpers derive extra keys at
 * run time through reflectively loaded methods kept in a shared cache.
 */
package com.telrofen.welcome_sdk.ui.tutorial

import com.telrofen.welcome_sdk.CipherCursor
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.ReflectionAccess
import com.telrofen.welcome_sdk.TextCursor
import com.telrofen.welcome_sdk.commons.extensions.startActivityChained
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.commons.utils.IntentUtils
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityTutorialDocumentScanBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.DocumentValidationResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseActivity
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationActivity
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.observers.CallbackCompletableObserver
import io.reactivex.schedulers.Schedulers
import app.resources.AnimRes
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ExpandableListView
import java.lang.reflect.Method
import java.util.concurrent.TimeUnit

/**
 * Relies on BaseActivity's safeOnCreate/safeOnDestroy hooks instead of overriding
 * onCreate/onDestroy directly.
 */
internal class TutorialDocumentScanActivity : BaseActivity() {

    /**
     * Assigned in safeOnCreate, which runs before onStart, onResume or any click reads it.
     */
    private lateinit var binding: OnboardSdkActivityTutorialDocumentScanBinding
    /**
     * Loaded once in safeOnCreate and played only the first time the button turns visible.
     */
    private var slideUpAnimation: Animation? = null

    /**
     * Passed to the validation launch and checked in notifyValidation to decide whether an extra
     * OCR result is published.
     */
    private lateinit var documentType: DocumentType
    /**
     * Nullable and forwarded unchanged to startDocumentValidation.
     */
    private var validationActivityClass: Class<out BaseValidationActivity>? = null
    /**
     * Set only after validation has been launched, so onResume re-enables the button just when the
     * user comes back from the validation screen.
     */
    private var validationStarted = false
    /**
     * Holds the validation bus subscription and is disposed in safeOnDestroy.
     */
    private val disposables = CompositeDisposable()
    /**
     * Read once at creation; a later config change takes effect only when the activity is
     * recreated.
     */
    private var waitForTutorials = false

    override fun getScreenName(): ScreenName = ScreenName.DOCUMENT_CAPTURE_TUTORIAL

    override fun getModule(): Modules = Modules.DOCUMENT_CAPTURE

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)

        binding = OnboardSdkActivityTutorialDocumentScanBinding.inflate(layoutInflater)

        setContentView(binding.root)

        documentType = IntentUtils.getDocumentType(intent)
        // The key for the validation class extra is derived at run time by decodeText and interned
        // before lookup.
        val pointLength = PointF.length(0.0f, 0.0f)
        val activityClassKey = decodeText(
            (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 252,
            "",
            20 - (Process.myTid() shr 22),
            false,
            1 - TextUtils.indexOf("", "", 0)
        ).intern()
        // Class is Serializable, matching the putExtra(Serializable) overload chosen in start; a
        // null extra passes the nullable cast, while a non-Class value would throw
        // ClassCastException.
        validationActivityClass = intent.getSerializableExtra(activityClassKey) as Class<out BaseValidationActivity>?

        EventUtils.sendTutorialShownEvent(repo, this)
        waitForTutorials = IncodeWelcome.getInstance().internalConfig.isWaitForDocumentScanTutorials

        slideUpAnimation = AnimationUtils.loadAnimation(applicationContext, AnimRes.onboard_sdk_slide_up)

        // Both success and error end in finish, and delivery is moved to the main thread; the
        // cancellation that notifyValidation publishes from this activity also reaches this
        // subscriber.
        disposables.add(
            IncodeWelcome.getInstance().documentValidationBus
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ finish() }, { finish() })
        )

        binding.continueButton.setOnClickListener { startValidation() }
    }

    override fun safeOnDestroy() {
        // Disposing before super stops the bus callback from calling finish on a destroyed
        // activity.
        disposables.dispose()
        super.safeOnDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, including the return from the validation screen, so
        // showContinueButton must tolerate repeat calls.
        startTutorialFlow()
    }

    private fun startTutorialFlow() {
        if (waitForTutorials) {
            // Waits 2000 ms on the computation scheduler and reveals the button on the main
            // thread; subscribeOn(io) only affects where the subscription is made.
            Completable.timer(2000L, TimeUnit.MILLISECONDS, Schedulers.computation())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CallbackCompletableObserver { showContinueButton() })
        } else {
            showContinueButton()
        }
    }

    private fun showContinueButton() {
        val continueButton = binding.continueButton
        // Only a hidden button is animated and shown, so repeated calls from later onStart passes
        // never replay the slide-up.
        if (continueButton.visibility != View.VISIBLE) {
            // The animation starts before the view is made visible, so its first frame is drawn in
            // the slide-up start position.
            continueButton.startAnimation(slideUpAnimation)
            continueButton.visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        if (validationStarted) {
            // Undoes the disable done in continueAfterTutorial so the user can start validation
            // again.
            binding.continueButton.isEnabled = true
        }
    }

    override fun onBackPressed() {
        // A chained screen just finishes without publishing any result.
        if (isChained) {
            finish()
        } else {
            // The cancel result is published only inside handleExit's callback, whose two
            // arguments are ignored here.
            handleExit { _, _ ->
                notifyValidation(DocumentValidationResult(ResultCode.USER_CANCELLED))
                finish()
            }
        }
    }

    private fun startValidation() {
        // Single entry for both the click listener and the static onContinueClickedAccess.
        continueAfterTutorial()
    }

    private fun continueAfterTutorial() {
        // Disabling first stops a quick second tap from launching validation twice.
        binding.continueButton.isEnabled = false

        EventUtils.sendContinueEvent(repo, this)

        BaseValidationActivity.startDocumentValidation(
            this,
            validationActivityClass,
            documentType,
            null
        )

        // Set after the launch call; if startDocumentValidation throws, the flag stays false and
        // onResume leaves the button disabled.
        validationStarted = true
    }

    private fun notifyValidation(result: DocumentValidationResult) {
        // Publishing on the shared bus also triggers this activity's own subscriber, which calls
        // finish.
        IncodeWelcome.getInstance().documentValidationBus.onNext(result)
        if (documentType == DocumentType.ADDRESS_STATEMENT) {
            // Address statements also push an empty OCR result, so OCR listeners receive a value
            // alongside the cancellation.
            IncodeWelcome.getInstance().ocrDataBus.onNext(IncodeWelcome.OCRData.createEmpty())
        }
    }

    companion object {
        // Bodies of the callbacks PresenterConsumer forwards to: each hands the value to its function.
        @JvmStatic
        fun deliverToCallback(handler: Function1<Any?, Any?>, payload: Any?) {
            handler.invoke(payload)
        }

        @JvmStatic
        fun passToCallback(handler: Function1<Any?, Any?>, payload: Any?) {
            handler.invoke(payload)
        }


        /**
         * Static bridges to private members; the view argument is ignored.
         */
        @JvmStatic
        fun onContinueClickedAccess(activity: TutorialDocumentScanActivity, view: View) {
            activity.startValidation()
        }

        @JvmStatic
        fun revealTutorialAccess(activity: TutorialDocumentScanActivity) {
            activity.showContinueButton()
        }

        /**
         * Passed as the second argument to the first per-character helper in decodeText.
         */
        private const val charSeed = -1981027602
        /**
         * Offset table read by decodeMethodName; each entry is added to the running byte value.
         */
        private val methodNameBytes: ByteArray? = byteArrayOf()
        /**
         * Offset table read by decodeIntentMethodName, in the same way as methodNameBytes.
         */
        private val intentMethodNameBytes: ByteArray? = byteArrayOf()
        /**
         * Each of these three constants is XORed with the same 64-bit mask in decodeIntentKey; the
         * Int and Char values are narrowed after that XOR.
         */
        private const val intentKeySeed = 4676060209648423530L
        private const val intentKeyOffset = 1617875562
        private const val intentKeyChar = '\ucd3c'

        @JvmStatic
        fun start(
            context: Context,
            documentValidationActivityClass: Class<out BaseValidationActivity>?,
            documentType: DocumentType
        ) {
            // Both extras are keyed by strings derived at run time, with masks and shifts computed
            // from platform calls.
            val intent = Intent(context, TutorialDocumentScanActivity::class.java)
            val documentTypeMask = (20156 - Drawable.resolveOpacity(0, 0)).toChar()
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val documentTypeShift = 660355776 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
            val documentTypeKey = decodeIntentKey(
                "",
                "",
                documentTypeMask, "\u0000\u0000\u0000\u0000", documentTypeShift
            ).intern()
            intent.putExtra(documentTypeKey, documentType)
            val activityClassMask = (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar()
            val activityClassShift = Color.green(0)
            val activityClassKey = decodeIntentKey(
                "",
                "",
                activityClassMask, "\u0000\u0000\u0000\u0000", activityClassShift
            ).intern()
            // java.lang.Class is Serializable, so this resolves to putExtra(String, Serializable),
            // which getSerializableExtra reads back in safeOnCreate.
            intent.putExtra(activityClassKey, documentValidationActivityClass)
            context.startActivityChained(intent)
        }

        // Decodes an obfuscated text by shifting each char and mapping it through reflectively loaded helpers.
        private fun decodeText(offset: Int, encoded: String, length: Int, reverse: Boolean, rotation: Int): String {
            // The loop writes exactly length chars and reads source at the same index, so encoded
            // must hold at least length chars.
            val source = encoded.toCharArray()
            // Shared cache keyed by fixed integer ids; each helper Method is resolved once and
            // reused by later calls of both decoders.
            val cache = ReflectionAccess.methodCache
            // The loop below never increments position itself; it ends only because the helper
            // invoked with this cursor changes cursor.position.
            val cursor = TextCursor()
            var result = CharArray(length)
            cursor.position = 0
            while (cursor.position < length) {
                val index = cursor.position
                cursor.current = source[index]
                // Adds offset to the char code before the helper maps it; for example, offset 252
                // and code 10 give 262.
                result[index] = (offset + cursor.current.code).toChar()
                // The first helper maps the shifted char together with charSeed, and its Char
                // result replaces the shifted value.
                val decoded = try {
                    var method = cache[680585460]
                    if (method == null) {
                        val type = ReflectionAccess.loadClass(
                            (Process.myPid() shr 22).toChar(),
                            TextUtils.lastIndexOf("", '0', 0) + 82,
                            TextUtils.indexOf("", "", 0, 0) + 2681
                        ) as Class<*>
                        method = type.getMethod(
                            decodeMethodName(0, 0, 1),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        cache[680585460] = method
                    }
                    (method as Method).invoke(null, result[index].code, charSeed) as Char
                } catch (e: Throwable) {
                    // Rethrows the cause so callers see the helper's own exception rather than the
                    // InvocationTargetException wrapper.
                    throw e.cause ?: e
                }
                result[index] = decoded
                try {
                    var method = cache[836327731]
                    if (method == null) {
                        val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        val type = ReflectionAccess.loadClass(
                            (if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1).toChar(),
                            41 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                            -16775229 - Color.rgb(0, 0, 0)
                        ) as Class<*>
                        method = type.getMethod(decodeMethodName(0, 0, 0), Any::class.java, Any::class.java)
                        cache[836327731] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation; with length 5, "abcde" and rotation 2, copy[0..1] goes to
            // result[3..4] and copy[2..4] to result[0..2], giving "cdeab". A rotation above length
            // makes the arraycopy length negative and throws.
            if (rotation > 0) {
                cursor.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - cursor.rotation, cursor.rotation)
                System.arraycopy(copy, cursor.rotation, result, 0, length - cursor.rotation)
            }
            if (reverse) {
                val reversed = CharArray(length)
                cursor.position = 0
                while (cursor.position < length) {
                    val index = cursor.position
                    // Mirrors the index, so result "cdeab" becomes "baedc"; position is again
                    // advanced only by the helper called with the cursor.
                    reversed[index] = result[length - index - 1]
                    try {
                        var method = cache[836327731]
                        if (method == null) {
                            val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val type = ReflectionAccess.loadClass(
                                ((if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1) - 1).toChar(),
                                40 - View.getDefaultSize(0, 0),
                                2035 - AndroidCharacter.getMirror('0').code
                            ) as Class<*>
                            method = type.getMethod(decodeMethodName(0, 0, 0), Any::class.java, Any::class.java)
                            cache[836327731] = method
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = reversed
            }
            return String(result)
        }

        // Builds a helper method name from the encoded name table.
        private fun decodeMethodName(lengthHalf: Int, start: Int, shift: Int): String {
            // Starts at 116 - shift*3 and adds table entries read from index start*2+4; the output
            // holds lengthHalf*2+1 bytes, so with lengthHalf 0 the first byte is returned before
            // the table is read.
            val bytes = methodNameBytes
            var index = start * 2 + 4
            val last = lengthHalf * 2
            var value = 116 - shift * 3
            val out = ByteArray(last + 1)
            if (bytes == null) {
                value = index++ + value
            }
            var position = 0
            while (true) {
                out[position] = value.toByte()
                if (position == last) {
                    // ISO_8859_1 maps each byte to the char with the same unsigned value, so
                    // negative bytes become chars 128–255.
                    return String(out, Charsets.ISO_8859_1)
                }
                value += bytes!![index]
                index++
                position++
            }
        }

        // Decodes an obfuscated intent extra key with a rolling cipher driven by reflectively loaded helpers.
        private fun decodeIntentKey(seed: String, data: String, seedMask: Char, key: String, keyShift: Int): String {
            val keyChars = key.toCharArray()
            val dataChars = data.toCharArray()
            val seedChars = seed.toCharArray()
            val cache = ReflectionAccess.methodCache
            val cursor = CipherCursor()
            val seedCopy = CharArray(seedChars.size)
            val keyCopy = CharArray(keyChars.size)
            System.arraycopy(seedChars, 0, seedCopy, 0, seedChars.size)
            System.arraycopy(keyChars, 0, keyCopy, 0, keyChars.size)
            // Needs seed to have at least one char and key at least three; the loop also indexes
            // seedCopy by position % 4, so four seed chars are needed once data is non-empty.
            seedCopy[0] = (seedCopy[0].code xor seedMask.code).toChar()
            // keyShift is narrowed to its low 16 bits before the add; for example, 70000 becomes
            // 4464, and the sum wraps again in toChar.
            keyCopy[2] = (keyCopy[2].code + keyShift.toChar().code).toChar()
            val result = CharArray(dataChars.size)
            cursor.position = 0
            // Unlike decodeText, this loop advances position itself at its end.
            while (cursor.position < dataChars.size) {
                // The first helper's result indexes keyCopy, so it must stay within the key's
                // length.
                val firstIndex = try {
                    var method = cache[-1061146696]
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val type = ReflectionAccess.loadClass(
                            (1 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toChar(),
                            47 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1),
                            (ViewConfiguration.getEdgeSlop() shr 16) + 2072
                        ) as Class<*>
                        method = type.getMethod(decodeIntentMethodName(0, 0, 0), Any::class.java)
                        cache[-1061146696] = method
                    }
                    (method as Method).invoke(null, cursor) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The second helper's result indexes both seedCopy and keyCopy, so it must fit
                // within both arrays.
                val secondIndex = try {
                    var method = cache[-245091717]
                    if (method == null) {
                        val type = ReflectionAccess.loadClass(
                            View.MeasureSpec.getSize(0).toChar(),
                            KeyEvent.keyCodeFromString("") + 39,
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 2533
                        ) as Class<*>
                        method = type.getMethod(decodeIntentMethodName(0, 0, 1), Any::class.java)
                        cache[-245091717] = method
                    }
                    (method as Method).invoke(null, cursor) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Scales the seed char cyclically chosen by position; seed code 2 gives 65436.
                val mixed = seedCopy[cursor.position % 4].code * 32718
                val mixedKey = keyCopy[firstIndex]
                // Its return value is discarded; what matters is its effect on the cursor, whose
                // current is read after the next helper.
                try {
                    var method = cache[-1807552047]
                    if (method == null) {
                        val type = ReflectionAccess.loadClass(
                            (20213 - (ViewConfiguration.getTapTimeout() shr 16)).toChar(),
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 74,
                            Color.green(0) + 193
                        ) as Class<*>
                        method = type.getMethod(
                            "",
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        cache[-1807552047] = method
                    }
                    (method as Method).invoke(null, cursor, mixed, mixedKey.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Uses the same key char as mixedKey but the seed char chosen by secondIndex.
                val shifted = seedCopy[secondIndex].code * 32718
                val shiftedKey = keyCopy[firstIndex]
                val updated = try {
                    var method = cache[1613469844]
                    if (method == null) {
                        val type = ReflectionAccess.loadClass(
                            ((ViewConfiguration.getScrollBarSize() shr 8) + 42105).toChar(),
                            52 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                            2845 - (Process.myPid() shr 22)
                        ) as Class<*>
                        method = type.getMethod(
                            decodeIntentMethodName(0, 0, 2),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        cache[1613469844] = method
                    }
                    (method as Method).invoke(null, shifted, shiftedKey.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Writing the new key char and the cursor's current char back into the arrays
                // makes each output char depend on all earlier steps.
                keyCopy[secondIndex] = updated
                val current = cursor.current
                seedCopy[secondIndex] = current
                val position = cursor.position
                // XORs the cursor char, the data char and the three unmasked constants; only the
                // low 16 bits survive the final toInt().toChar().
                result[position] = (current.code.toLong() xor
                        dataChars[position].code.toLong() xor
                        (intentKeySeed xor 0x40e4b3fc606ed26aL) xor
                        (intentKeyOffset.toLong() xor 0x40e4b3fc606ed26aL).toInt().toLong() xor
                        (intentKeyChar.code.toLong() xor 0x40e4b3fc606ed26aL).toInt().toChar().code.toLong())
                    .toInt().toChar()
                cursor.position = position + 1
            }
            return String(result)
        }

        // Builds a helper method name for the intent key cipher from its encoded name table.
        private fun decodeIntentMethodName(lengthQuarter: Int, start: Int, shift: Int): String {
            // Same running-sum scheme as decodeMethodName: the first byte is shift+102, so shifts
            // 0, 1 and 2 start at 102, 103 and 104. The output holds 1 - lengthQuarter*4 bytes,
            // and table reads start at index 4 - start*3.
            val bytes = intentMethodNameBytes
            val scaled = lengthQuarter * 4
            var index = 4 - start * 3
            var value = shift + 102
            val out = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position = 0
            if (bytes == null) {
                value = index + value
                index++
            }
            while (true) {
                out[position] = value.toByte()
                if (position == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                // Reached only when more than one byte is requested; each table entry is added to
                // the previous byte value.
                val step = bytes!![index]
                position++
                value += step
                index++
            }
        }
    }
}
