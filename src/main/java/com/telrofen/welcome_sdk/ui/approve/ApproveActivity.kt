/*
 * Runs the user-approval step of the onboarding flow. On create it reads four intent extras: show
 * UI, run a silent face match first, force approval, and the selfie image path. It optionally runs
 * an ID-versus-selfie face match, then calls the repository's approve and chains a face-template
 * fetch and save. It reports an ApproveResult on the IncodeWelcome approveBus and finishes. The
 * companion's start fills the intent, and both sides build each extra key at run time with decode
 * routines. Those routines call helper methods found by reflection, keep them in RuntimeClassCache
 * by integer key, and update shared counters in the companion.
 */
package com.telrofen.welcome_sdk.ui.approve

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.core.content.ContextCompat

import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.LongDecodeCursor
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.RuntimeClassCache
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.ShiftDecodeCursor
import com.telrofen.welcome_sdk.commons.extensions.preventDoubleClick
import com.telrofen.welcome_sdk.data.TemplateOrigin
import com.telrofen.welcome_sdk.data.TemplateType
import com.telrofen.welcome_sdk.data.remote.beans.ResponseApproveCustomer
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceTemplate
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityApproveBinding
import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.ApproveResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.SelfieScanResult
import com.telrofen.welcome_sdk.ui.BaseActivity

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

import java.lang.reflect.Method
import java.util.concurrent.TimeUnit

import timber.log.Timber

class ApproveActivity : BaseActivity() {

    /**
     * Holds every Rx subscription the activity starts. It is disposed in safeOnDestroy so that
     * late network or timer results don't reach views of a finished activity.
     */
    private val mCompositeDisposable by lazy { CompositeDisposable() }

    /**
     * Fixed value that getScreenName returns for this screen.
     */
    private val screenName: ScreenName = ScreenName.APPROVE

    override fun getModule() = Modules.USER_APPROVAL

    override fun getScreenName() = screenName

    /**
     * Set in safeOnCreate before any view is touched. A view access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: OnboardSdkActivityApproveBinding
    /**
     * Read from the intent in safeOnCreate. The three booleans default to false and the path to
     * null when their extra is absent.
     */
    private var silentFaceMatch: Boolean = false
    private var forceApproval: Boolean = false
    private var selfieImagePath: String? = null
    private var showUi: Boolean = false

    /**
     * Back navigation goes through BaseActivity's handleExit. When it runs the lambda, the step
     * reports an unsuccessful result with no document data, and publishResult also finishes the
     * activity.
     */
    override fun onBackPressed() {
        handleExit { _, _ ->
            publishResult(false, null, null)
        }
    }

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        binding = OnboardSdkActivityApproveBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The decode routines hand back their string through out[0] instead of a return value, so
        // each key needs a one-slot array.
        val showUiKey = arrayOfNulls<Any>(1)
        decodeString(null, true, intArrayOf(), showUiKey)
        showUi = intent.getBooleanExtra((showUiKey[0] as String).intern(), false)
        // When showUi is false the whole layout is hidden, yet the face match and approval below
        // still run and report their result.
        binding.root.visibility = if (showUi) android.view.View.VISIBLE else android.view.View.GONE
        val silentKey = arrayOfNulls<Any>(1)
        decodeString("", false, intArrayOf(), silentKey)
        silentFaceMatch = intent.getBooleanExtra((silentKey[0] as String).intern(), false)
        val forceApprovalKey = arrayOfNulls<Any>(1)
        decodeString("", false, intArrayOf(), forceApprovalKey)
        forceApproval = intent.getBooleanExtra((forceApprovalKey[0] as String).intern(), false)
        val selfieKey = arrayOfNulls<Any>(1)
        decodeString("", true, intArrayOf(), selfieKey)
        selfieImagePath = intent.getStringExtra((selfieKey[0] as String).intern())
        // Order matters. With silent face match, approve runs only after processFace succeeds,
        // through onProcessFaceComplete. Otherwise approval starts at once.
        if (silentFaceMatch) {
            processFace()
        } else {
            approve()
        }
        // Results are delivered on the main-thread scheduler, which can't run until this method
        // returns, so the preview and its click listener exist before any result arrives.
        if (showUi) {
            showPreview()
        }
    }

    override fun safeOnDestroy() {
        super.safeOnDestroy()
        // Disposing here cancels pending requests and the one-second success timer.
        mCompositeDisposable.dispose()
    }

    /**
     * Only completion versus error of the face match matters. The emitted value is ignored.
     */
    private fun processFace() {
        mCompositeDisposable.add(
            repo.processFace(FaceMatch.MatchType.ID_SELFIE, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // This runs once for every item emitted, so an observable that emitted twice
                    // would start approve twice.
                    onProcessFaceComplete(true)
                }, {
                    onProcessFaceComplete(false)
                })
        )
    }

    /**
     * A failed face match skips approval and goes straight to the rejection path with null
     * document data.
     */
    internal fun onProcessFaceComplete(success: Boolean) {
        if (success) {
            approve()
        } else {
            onApproveComplete(false, null, null)
        }
    }

    /**
     * Shows the selfie when a path was passed. start only sets the path extra when a
     * SelfieScanResult exists.
     */
    private fun showPreview() {
        val path = selfieImagePath
        if (path != null) {
            try {
                // BitmapFactory.decodeFile returns null rather than throwing when it can't decode,
                // so the catch below only covers thrown failures. The null bitmap just leaves the
                // image empty.
                val bitmap = BitmapFactory.decodeFile(path)
                binding.selfieImage.setImageBitmap(bitmap)
            } catch (e: Exception) {
                val message = arrayOfNulls<Any>(1)
                decodeString(null, true, intArrayOf(), message)
                // The warning text is built at run time by decodeString, like the intent keys.
                Timber.w((message[0] as String).intern())
            }
        }
        // The listener is set up front, but the button only becomes visible on the failure branch
        // of onApproveComplete.
        binding.continueButton.setOnClickListener {
            onApproveClick()
        }
    }

    /**
     * preventDoubleClick is called first, before publishResult finishes the activity.
     */
    internal fun onApproveClick() {
        binding.continueButton.preventDoubleClick()
        // The button reports success = false whatever the approval returned.
        publishResult(false, null, null)
    }

    /**
     * When forceApproval is set, the repository's interviewId is sent with the request; otherwise
     * null is sent. The flatMap result selector pairs each approval response with the face
     * template fetched for it. Only the approval fields are used afterwards; the template matters
     * for the save done in getAndSaveFaceTemplate. Example: a response with isApproved = true,
     * text "d" and extra "i" fetches the template for "i" and ends in onApproveComplete(true, "d",
     * "i"). An error in either request reaches the error handler.
     */
    private fun approve() {
        mCompositeDisposable.add(
            repo.approve(if (forceApproval) repo.interviewId else null)
                .flatMap(
                    Function<ResponseApproveCustomer, ObservableSource<ResponseFaceTemplate>> { customer ->
                        getAndSaveFaceTemplate(customer.text, customer.extra)
                    },
                    BiFunction<ResponseApproveCustomer, ResponseFaceTemplate, Pair<ResponseApproveCustomer, ResponseFaceTemplate>> { customer, faceTemplate ->
                        Pair(customer, faceTemplate)
                    }
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { pair -> onApproveComplete(pair.first.isApproved, pair.first.text, pair.first.extra) },
                    { throwable ->
                        val message = arrayOfNulls<Any>(1)
                        // The log message is built at run time. Its numeric arguments come from
                        // platform calls rather than literals.
                        decodeErrorMessage(
                            259 - (ViewConfiguration.getScrollBarSize() shr 8),
                            "",
                            View.MeasureSpec.getMode(0) + 21,
                            true,
                            3 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            message
                        )
                        Timber.e(throwable, (message[0] as String).intern())
                        // After logging, an error takes the same route as a rejection, with null
                        // document data.
                        onApproveComplete(false, null, null)
                    }
                )
        )
    }

    /**
     * Without UI the result is published at once. With UI a result banner is shown. On success,
     * publishing is delayed one second so the banner stays visible. On failure nothing is
     * published here; the continue button becomes visible and its tap reports failure.
     */
    private fun onApproveComplete(
        success: Boolean,
        docId: String?,
        docScoreDetails: String?
    ) {
        if (!showUi) {
            publishResult(
                success = success,
                docId = docId,
                docScoreDetails = docScoreDetails
            )
        } else {
            binding.resultContainer.visibility = android.view.View.VISIBLE
            binding.resultIcon.visibility = android.view.View.VISIBLE

            if (success) {
                binding.resultContainer.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.onboard_sdk_state_success
                    )
                )
                binding.resultIcon.setImageResource(R.drawable.onboard_sdk_check)
                binding.resultText.setText(R.string.onboard_sdk_approve_success)
            } else {
                binding.continueButton.visibility = android.view.View.VISIBLE
                binding.resultContainer.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.onboard_sdk_BackgroundDark
                    )
                )
                binding.resultIcon.setImageResource(R.drawable.onboard_sdk_denied)
                binding.resultText.setText(R.string.onboard_sdk_approve_fail)
            }

            // Observable.timer emits a single item after one second on the main thread. Its error
            // branch reports failure with null document data.
            if (success) {
                mCompositeDisposable.add(
                    Observable.timer(1L, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                        .subscribe(
                            {
                                publishResult(
                                    success = true,
                                    docId = docId,
                                    docScoreDetails = docScoreDetails
                                )
                            },
                            {
                                publishResult(
                                    success = false,
                                    docId = null,
                                    docScoreDetails = null
                                )
                            }
                        )
                )
            }
        }
    }

    /**
     * Fetches the face template for the interview id with the default type and origin. doOnNext
     * runs ApproveActivityGetAndSaveFaceTemplate on each template before it moves downstream, with
     * the document id or an empty string when it is null. An exception thrown there turns into an
     * error of the approve chain.
     */
    private fun getAndSaveFaceTemplate(
        documentId: String?,
        interviewId: String?
    ): Observable<ResponseFaceTemplate> {
        return repo.getFaceTemplate(
            interviewId,
            TemplateType.defaultType(),
            TemplateOrigin.defaultOrigin(),
            null
        ).doOnNext { faceTemplate -> ApproveActivityGetAndSaveFaceTemplate(documentId.orEmpty(), this).invoke(faceTemplate) }
    }

    /**
     * Every exit path ends here: back, continue, the success timer and the no-UI path. The result
     * code is always ResultCode.SUCCESS, so the outcome is carried only by the success flag.
     */
    private fun publishResult(
        success: Boolean,
        docId: String?,
        docScoreDetails: String?
    ) {
        IncodeWelcome.getInstance().approveBus.onNext(
            ApproveResult(
                ResultCode.SUCCESS,
                success,
                docId,
                docScoreDetails
            )
        )
        // Finishing right after emitting means the result is delivered before the activity goes
        // away.
        finish()
    }

    /**
     * State here is shared by all instances and every caller of the decode routines. The counter
     * and toggle fields are rewritten during decoding and steer which reflective method a decode
     * step uses.
     */
    companion object {

        /**
         * Byte source for decodeMethodName. A null value only shifts that routine's starting byte.
         */
        private var methodNameBytes: ByteArray? = ByteArray(0)
        /**
         * Character table that decodeString maps and slices. The shared array itself is never
         * rewritten; decoding works on a mapped copy.
         */
        private var stringTable: CharArray? = CharArray(0)
        private var stringCounter = 0
        private var stringToggle = 1

        private var extraNameBytes: ByteArray? = ByteArray(0)
        /**
         * extraCounter and extraToggle pick the branch in decodeExtraKey by the parity of
         * extraCounter + 5.
         */
        private var extraCounter = 0
        private var extraToggle = 1
        /**
         * Characters that decodeExtraKey reads, at stride * i or stride + i depending on the
         * branch.
         */
        private var extraKeyTable = CharArray(0)
        /**
         * Passed unchanged as the seed argument of the per-character reflective decode in
         * decodeExtraKey.
         */
        private const val EXTRA_KEY_SEED = 286582383087995383L

        private var errorNameBytes: ByteArray? = ByteArray(0)
        /**
         * Only the low three bits of errorNameSeed are used, to form decodeErrorMethodName's
         * arguments. errorKey is the second argument of each per-character call in
         * decodeErrorMessage.
         */
        private var errorNameSeed = 81
        private var errorKey = -1981027624

        /** Combines the approval and its face template into one value with [function]. */
        @JvmStatic
        fun combineResults(function: Function2<Any?, Any?, Any?>, first: Any?, second: Any?): Any? =
            function.invoke(first, second)

        /**
         * Builds an explicit intent for this activity and starts it. The three booleans are always
         * put, while the selfie path is put only for a non-null scan result. Each key is rebuilt
         * by decodeExtraKey on every call, with arguments derived from platform calls. No
         * FLAG_ACTIVITY_NEW_TASK is added, so the context is expected to be an Activity.
         */
        @JvmStatic
        fun start(
            context: Context,
            showUi: Boolean,
            silentFaceMatch: Boolean,
            forceApproval: Boolean,
            selfieScanResult: SelfieScanResult?
        ) {
            val intent = Intent(context, ApproveActivity::class.java)

            val showUiKey = arrayOfNulls<Any>(1)
            val elapsedCpuTime = Process.getElapsedCpuTime()
            decodeExtraKey(
                (22989 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar(),
                (ViewConfiguration.getEdgeSlop() shr 16) + 11,
                1 - elapsedCpuTime.compareTo(0L),
                showUiKey
            )
            // intern returns an equal canonical string. Bundle lookups compare keys by equals, so
            // only the key's content decides whether safeOnCreate finds the extra.
            intent.putExtra((showUiKey[0] as String).intern(), showUi)

            val silentKey = arrayOfNulls<Any>(1)
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            decodeExtraKey(
                (zoomControlsTimeout.compareTo(0L) - 1).toChar(),
                View.resolveSize(0, 0) + 20,
                (ViewConfiguration.getTouchSlop() shr 8) + 11,
                silentKey
            )
            intent.putExtra((silentKey[0] as String).intern(), silentFaceMatch)

            val forceApprovalKey = arrayOfNulls<Any>(1)
            decodeExtraKey(
                TextUtils.indexOf("", "", 0).toChar(),
                TypedValue.complexToFloat(0).compareTo(0.0f) + 18,
                31 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                forceApprovalKey
            )
            intent.putExtra((forceApprovalKey[0] as String).intern(), forceApproval)

            if (selfieScanResult != null) {
                val selfieKey = arrayOfNulls<Any>(1)
                decodeExtraKey(
                    (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                    15 - (ViewConfiguration.getTouchSlop() shr 8),
                    49 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0),
                    selfieKey
                )
                // safeOnCreate reads this path back with getStringExtra for the preview.
                intent.putExtra((selfieKey[0] as String).intern(), selfieScanResult.croppedSelfieImgPath)
            }
            context.startActivity(intent)
        }

        /** Rethrows the cause of a failed reflective call instead of its wrapper. */
        private inline fun <T> unwrapping(block: () -> T): T =
            try {
                // Exceptions from resolving a method and from invoking it both land in this catch.
                block()
            } catch (e: Throwable) {
                // Method.invoke wraps a target's exception in InvocationTargetException, so the
                // cause is rethrown instead. An exception without a cause is rethrown as it is.
                throw e.cause ?: e
            }

        /** Looks up a reflective method once and keeps it in the shared cache. */
        private fun cachedMethod(key: Int, resolve: () -> Method): Method {
            // The cache is keyed only by the integer. Call sites sharing a key, like the two
            // branches of decodeExtraKey, reuse whichever method was resolved first. The check and
            // the store aren't atomic, so concurrent first calls can each run resolve, and the
            // last store wins.
            val cache = RuntimeClassCache.methodCache
            var method = cache[key]
            if (method == null) {
                method = resolve()
                cache[key] = method
            }
            return method as Method
        }

        /** Rebuilds an obfuscated string from the shared character table. */
        private fun decodeString(
            source: String?,
            reverse: Boolean,
            params: IntArray,
            out: Array<Any?>
        ) {
            // params must hold four entries: offset, length, delta and rotation, in that order.
            // source, when given, supplies one selector byte per output position.
            var bytes: ByteArray? = null
            if (source != null) {
                @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
                bytes = (source as java.lang.String).getBytes("")
                // This and the other counter writes matter only through the parity test in the
                // loop below.
                stringToggle = (stringCounter + 61) % 128
            }
            val cursor = DecodeCursor()
            val offset = params[0]
            val length = params[1]
            val delta = params[2]
            val rotation = params[3]
            var table = stringTable
            // Each table character is passed through a reflected one-argument static method. The
            // mapped copy is local, so stringTable stays unchanged between calls.
            if (table != null) {
                stringToggle = (stringCounter + 103) % 128
                val mapped = CharArray(table.size)
                for (i in table.indices) {
                    val c = table[i]
                    mapped[i] = unwrapping {
                        cachedMethod(551259601) {
                            (RuntimeClassCache.loadClass(
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                                Drawable.resolveOpacity(0, 0) + 72,
                                View.MeasureSpec.getMode(0) + 121
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                        }.invoke(null, c.code) as Char
                    }
                }
                stringCounter = (stringToggle + 61) % 128
                table = mapped
            }
            var chars = CharArray(length)
            // Copies length characters starting at offset. It throws if offset + length runs past
            // the table.
            System.arraycopy(table, offset, chars, 0, length)
            if (bytes != null) {
                val decoded = CharArray(length)
                cursor.position = 0
                var previous = '\u0000'
                while (true) {
                    val i = cursor.position
                    if (i >= length) {
                        chars = decoded
                        break
                    }
                    val step = stringToggle + 93
                    stringCounter = step % 128
                    // stringToggle doesn't change inside this loop, so the parity of step is fixed
                    // for the whole call and only bytes[i] varies the choice. Example: with
                    // stringToggle 10, step is 103 (odd), so a byte of 0 selects the method cached
                    // under -630908367 and any other byte selects the one under -1193249630.
                    val matches = if (step % 2 != 0) bytes[i].toInt() == 0 else bytes[i].toInt() == 1
                    if (matches) {
                        val c = chars[i]
                        decoded[i] = unwrapping {
                            cachedMethod(-630908367) {
                                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                                val threadTime = SystemClock.currentThreadTimeMillis()
                                (RuntimeClassCache.loadClass(
                                    (packedPosition.compareTo(0L) + 1).toChar(),
                                    threadTime.compareTo(-1L) + 74,
                                    ExpandableListView.getPackedPositionType(0L) + 267
                                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            }.invoke(null, c.code, previous.code) as Char
                        }
                    } else {
                        val c = chars[i]
                        decoded[i] = unwrapping {
                            cachedMethod(-1193249630) {
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val owner = RuntimeClassCache.loadClass(
                                    degrees.compareTo(0.0).toChar(),
                                    (KeyEvent.getMaxKeyCode() shr 16) + 90,
                                    1607 - TextUtils.indexOf("", '0')
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                // The two-argument methods are told apart by the valueSeed given
                                // to decodeMethodName: 1 here, 0 at the cursor-advance lookup.
                                decodeMethodName(0, 0, 1, name)
                                owner.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            }.invoke(null, c.code, previous.code) as Char
                        }
                    }
                    previous = decoded[cursor.position]
                    // advances cursor.position
                    unwrapping {
                        // The while loop ends only because this reflected call moves
                        // cursor.position forward.
                        cachedMethod(61910177) {
                            val owner = RuntimeClassCache.loadClass(
                                (7807 - TextUtils.indexOf("", '0', 0)).toChar(),
                                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 84,
                                1086 - (ViewConfiguration.getTapTimeout() shr 16)
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(0, 0, 0, name)
                            owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        }.invoke(null, cursor, cursor)
                    }
                }
            }
            // Rotates left by rotation. Example: "abcde" with rotation 2 gives split 3; "ab" moves
            // to the end and "cde" to the front, giving "cdeab". rotation must not exceed length,
            // or split goes negative and arraycopy throws.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reverses the characters. Example: "cdeab" becomes "baedc". The counter writes inside
            // the loop don't affect the result.
            if (reverse) {
                val counter = stringCounter
                stringToggle = (counter + 89) % 128
                val reversed = CharArray(length)
                cursor.position = 0
                stringToggle = (counter + 35) % 128
                while (true) {
                    var i = cursor.position
                    if (i >= length) {
                        break
                    }
                    stringToggle = (stringCounter + 103) % 128
                    reversed[i] = chars[length - i - 1]
                    i++
                    cursor.position = i
                }
                chars = reversed
            }
            // Subtracts params[2] from every character. Example: 'd' (100) with delta 3 becomes
            // 'a' (97). Char minus Int wraps modulo 65536 if the code would go below zero.
            if (delta > 0) {
                var i = 0
                while (true) {
                    cursor.position = i
                    i = cursor.position
                    if (i >= length) {
                        break
                    }
                    stringToggle = (stringCounter + 41) % 128
                    chars[i] = chars[i] - params[2]
                    i++
                }
            }
            out[0] = String(chars)
        }

        /**
         * Builds a Latin-1 string of 1 - 2 * lengthSeed bytes. The first byte is 68 - valueSeed,
         * and each later byte adds source[++index] to the running value, with index starting at 3
         * - 2 * indexSeed.
         */
        private fun decodeMethodName(
            indexSeed: Byte,
            lengthSeed: Short,
            valueSeed: Byte,
            out: Array<Any?>
        ) {
            val source = methodNameBytes
            var value = 68 - valueSeed
            val doubled = lengthSeed * 2
            var index = 3 - indexSeed * 2
            val result = ByteArray(1 - doubled)
            // With lengthSeed 0, last is 0, so the loop returns after writing a single byte and
            // never reads source.
            val last = 0 - doubled
            var i = 0
            if (source == null) {
                value = index + value
            }
            while (true) {
                result[i] = value.toByte()
                val next = i + 1
                if (i == last) {
                    // ISO-8859-1 maps each byte to exactly one character, so the name length
                    // equals the byte count.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                index++
                value = source!![index] + value
                i = next
            }
        }

        /** Rebuilds an obfuscated intent extra key from the long-based table. */
        private fun decodeExtraKey(
            key: Char,
            length: Int,
            stride: Int,
            out: Array<Any?>
        ) {
            val cursor = LongDecodeCursor()
            val values = LongArray(length)
            cursor.position = 0
            while (true) {
                val i = cursor.position
                if (i >= length) {
                    break
                }
                // extraCounter becomes (extraCounter + 88) % 128 each iteration. Both 88 and 128
                // are even, so the parity of step, and with it the branch, stays the same across
                // iterations and calls.
                val step = extraCounter + 5
                extraToggle = step % 128
                if (step % 2 == 0) {
                    // Reads at stride * i, so the table must hold at least stride * (length - 1) +
                    // 1 entries.
                    val c = extraKeyTable[stride * i]
                    val mapped = unwrapping {
                        cachedMethod(1694590816) {
                            (RuntimeClassCache.loadClass(
                                View.resolveSizeAndState(0, 0, 0).toChar(),
                                83 - Color.argb(0, 0, 0, 0),
                                TextUtils.indexOf("", "", 0, 0) + 3754
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                        }.invoke(null, c.code) as Long
                    }
                    // Passing the position means the same table character decodes differently at
                    // different indices.
                    val position = cursor.position.toLong()
                    val seed = EXTRA_KEY_SEED
                    val decoded = unwrapping {
                        cachedMethod(1489347031) {
                            val classChar = (52701 - ((Process.getThreadPriority(0) + 20) shr 6)).toChar()
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val owner = RuntimeClassCache.loadClass(
                                classChar,
                                threadTime.compareTo(-1L) + 83,
                                1002 - View.getDefaultSize(0, 0)
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeExtraMethodName(0, 0, 1, name)
                            owner.getMethod(
                                name[0] as String,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                        }.invoke(null, mapped, position, seed, key.code) as Long
                    }
                    values[i] = decoded
                    // advances cursor.position
                    unwrapping {
                        cachedMethod(1597948195) {
                            val owner = RuntimeClassCache.loadClass(
                                (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                                View.combineMeasuredStates(0, 0) + 46,
                                2072 - (Process.myTid() shr 22)
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeExtraMethodName(0, 0, 0, name)
                            owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        }.invoke(null, cursor, cursor)
                    }
                } else {
                    // Reads at stride + i, a contiguous run starting at stride, unlike the
                    // multiplied index of the other branch.
                    val c = extraKeyTable[stride + i]
                    val mapped = unwrapping {
                        // Same cache key as the other branch's lookup, so only the first
                        // resolution is ever used for it.
                        cachedMethod(1694590816) {
                            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                            (RuntimeClassCache.loadClass(
                                packedPosition.compareTo(0L).toChar(),
                                (ViewConfiguration.getTouchSlop() shr 8) + 83,
                                3754 - Color.alpha(0)
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                        }.invoke(null, c.code) as Long
                    }
                    val position = cursor.position.toLong()
                    val seed = EXTRA_KEY_SEED
                    val decoded = unwrapping {
                        cachedMethod(1489347031) {
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val minVolume = AudioTrack.getMinVolume()
                            val owner = RuntimeClassCache.loadClass(
                                (52702 - elapsedRealtimeNanos.compareTo(0L)).toChar(),
                                minVolume.compareTo(0.0f) + 84,
                                (ViewConfiguration.getWindowTouchSlop() shr 8) + 1002
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeExtraMethodName(0, 0, 1, name)
                            owner.getMethod(
                                name[0] as String,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                        }.invoke(null, mapped, position, seed, key.code) as Long
                    }
                    values[i] = decoded
                    // Same key as the cursor-advance call above, so this also moves
                    // cursor.position forward.
                    unwrapping {
                        cachedMethod(1597948195) {
                            val classChar = (-1 - TextUtils.indexOf("", '0', 0)).toChar()
                            val classIndex = 46 - TextUtils.getTrimmedLength("")
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val owner = RuntimeClassCache.loadClass(
                                classChar,
                                classIndex,
                                pointLength.compareTo(0.0f) + 2072
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeExtraMethodName(0, 0, 0, name)
                            owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        }.invoke(null, cursor, cursor)
                    }
                }
                extraCounter = (extraToggle + 83) % 128
            }
            val chars = CharArray(length)
            cursor.position = 0
            while (true) {
                val i = cursor.position
                if (i >= length) {
                    out[0] = String(chars)
                    return
                }
                // toInt().toChar() keeps only the low 16 bits. Example: 0x10041 becomes the
                // character with code 0x41.
                chars[i] = values[i].toInt().toChar()
                unwrapping {
                    cachedMethod(1597948195) {
                        val owner = RuntimeClassCache.loadClass(
                            (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                            TextUtils.getOffsetAfter("", 0) + 46,
                            TextUtils.indexOf("", "", 0, 0) + 2072
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeExtraMethodName(0, 0, 0, name)
                        owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    }.invoke(null, cursor, cursor)
                }
            }
        }

        /**
         * Builds a Latin-1 name of 2 * lengthSeed + 1 bytes. The first byte is 2 * valueSeed + 97,
         * and each later byte adds source[++index], with index starting at 3 - 3 * indexSeed.
         */
        private fun decodeExtraMethodName(
            lengthSeed: Short,
            indexSeed: Short,
            valueSeed: Byte,
            out: Array<Any?>
        ) {
            var value = valueSeed * 2 + 97
            val source = extraNameBytes
            val size = lengthSeed * 2 + 1
            var index = 3 - indexSeed * 3
            val result = ByteArray(size)
            var i = 0
            // A null source only shifts the starting value by size.
            if (source == null) {
                value += size
            }
            while (true) {
                val next = i + 1
                result[i] = value.toByte()
                // With lengthSeed 0, size is 1 and the routine returns after one byte, so callers
                // get different names only through valueSeed.
                if (next == size) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                index++
                value += source!![index]
                i = next
            }
        }

        /** Rebuilds the obfuscated log message used when approval fails. */
        private fun decodeErrorMessage(
            base: Int,
            source: String?,
            length: Int,
            reverse: Boolean,
            rotation: Int,
            out: Array<Any?>
        ) {
            val chars = source?.toCharArray()
            val cursor = ShiftDecodeCursor()
            var decoded = CharArray(length)
            cursor.position = 0
            while (true) {
                val i = cursor.position
                if (i >= length) {
                    break
                }
                cursor.current = chars!![i]
                // Example: base 10 and a source code of 65 give code 75 before the reflected step.
                val c = (base + cursor.current.code).toChar()
                decoded[i] = c
                val key = errorKey
                decoded[i] = unwrapping {
                    cachedMethod(680585460) {
                        val uptime = SystemClock.uptimeMillis()
                        val owner = RuntimeClassCache.loadClass(
                            (1 - uptime.compareTo(0L)).toChar(),
                            81 - View.MeasureSpec.getSize(0),
                            2680 - TextUtils.lastIndexOf("", '0')
                        ) as Class<*>
                        // Only the low three bits of errorNameSeed are used. With errorNameSeed
                        // 81, seed is 1, shifted is 0 and the third argument is -1. The call then
                        // differs from the cursor-advance lookup only in valueSeed.
                        val seed = (errorNameSeed and 7).toByte()
                        val shifted = (seed - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeErrorMethodName(seed.toShort(), shifted, (shifted - 1).toByte().toInt(), name)
                        owner.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    }.invoke(null, c.code, key) as Char
                }
                // advances cursor.position
                unwrapping {
                    // This reflected call advances cursor.position; without it the loop wouldn't
                    // end.
                    cachedMethod(836327731) {
                        val owner = RuntimeClassCache.loadClass(
                            View.combineMeasuredStates(0, 0).toChar(),
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 40,
                            1987 - View.combineMeasuredStates(0, 0)
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeErrorMethodName(0, 0, -1, name)
                        owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    }.invoke(null, cursor, cursor)
                }
            }
            if (rotation > 0) {
                // cursor.shift holds the rotation amount. The copies below rotate left by it, as
                // in decodeString, and rotation must not exceed length.
                cursor.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(decoded, 0, copy, 0, length)
                System.arraycopy(copy, 0, decoded, length - cursor.shift, cursor.shift)
                System.arraycopy(copy, cursor.shift, decoded, 0, length - cursor.shift)
            }
            if (reverse) {
                val reversed = CharArray(length)
                cursor.position = 0
                while (true) {
                    val i = cursor.position
                    if (i >= length) {
                        decoded = reversed
                        break
                    }
                    // Fills the reversed array from the end of decoded. The reflected call after
                    // it moves the cursor forward.
                    reversed[i] = decoded[length - i - 1]
                    unwrapping {
                        cachedMethod(836327731) {
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val classChar = (elapsedRealtime.compareTo(0L) - 1).toChar()
                            val classIndex = KeyEvent.keyCodeFromString("") + 40
                            val minVolume = AudioTrack.getMinVolume()
                            val owner = RuntimeClassCache.loadClass(
                                classChar,
                                classIndex,
                                1987 - minVolume.compareTo(0.0f)
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeErrorMethodName(0, 0, -1, name)
                            owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        }.invoke(null, cursor, cursor)
                    }
                }
            }
            out[0] = String(decoded)
        }

        /**
         * Builds a Latin-1 name of 1 - 2 * lengthSeed bytes. The first byte is 116 - 3 *
         * valueSeed, and each later byte adds source[++index], with index starting at indexSeed +
         * 4.
         */
        private fun decodeErrorMethodName(
            valueSeed: Short,
            lengthSeed: Byte,
            indexSeed: Int,
            out: Array<Any?>
        ) {
            var value = 116 - valueSeed * 3
            val source = errorNameBytes
            var index = indexSeed + 4
            val doubled = lengthSeed * 2
            val result = ByteArray(1 - doubled)
            val last = 0 - doubled
            var i = 0
            // A null source only shifts the starting value by last.
            if (source == null) {
                value = last + value
            }
            while (true) {
                result[i] = value.toByte()
                val next = i + 1
                // With lengthSeed 0, last is 0, so one byte is written and source is never read.
                if (i == last) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                index++
                value += source!![index]
                i = next
            }
        }
    }
}
