/*
 * Shows a screen where the user accepts or declines a biometric consent, and sends that choice
 * with the consent id to an injected presenter. `start` puts a ResponseConsent's id, title and
 * text into intent extras. It writes them under keys that decodeStartText builds at run time.
 * safeOnCreate reads them back under keys that decodeString and decodeText build, uses default
 * string resources when title or text is blank, and wires the check box and the two buttons. The
 * companion's init block fills the static tables and keys that every decoder reads. Each decoder
 * resolves static helper methods by reflection once and keeps them in ReflectionCache.methodCache
 * under fixed integer keys.
 */
package com.telrofen.welcome_sdk.ui.bio_consent

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.extensions.preventDoubleClick
import com.telrofen.welcome_sdk.commons.utils.StringUtils
import com.telrofen.welcome_sdk.data.remote.beans.ResponseConsent
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityBiometricConsentBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.BaseActivity
import java.lang.reflect.Method
import javax.inject.Inject
import app.resources.StringResources

class BiometricConsentActivity : BaseActivity(), BiometricConsentContract.View {

    override fun getScreenName(): ScreenName = ScreenName.MANDATORY_BIOMETRIC_CONSENT

    override fun getModule(): Modules = Modules.BIOMETRIC_CONSENT

    /**
     * Filled in safeOnCreate from the intent extra, with orEmpty turning a missing extra into an
     * empty string, and sent with every submitConsent call.
     */
    lateinit var id: String

    /**
     * Holds the title actually shown, which is the default resource when the extra was null or
     * blank.
     */
    lateinit var title: String

    private lateinit var consentText: String

    private lateinit var binding: OnboardSdkActivityBiometricConsentBinding

    /**
     * Set by the Dagger component in safeOnCreate; the click handlers, the back handler and the
     * companion handlers all read it, so none may run before injection.
     */
    @Inject
    lateinit var presenter: BiometricConsentPresenter

    /**
     * Order matters: the binding is inflated and set first, then injection runs, then extras are
     * read and views bound, so every listener sees an initialized binding and presenter.
     */
    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)

        binding = OnboardSdkActivityBiometricConsentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        DaggerBiometricConsentComponent.builder()
            .incodeWelcomeRepositoryComponent(
                IncodeWelcome.getInstance().getIncodeWelcomeRepositoryComponent()
            )
            .biometricConsentPresenterModule(BiometricConsentPresenterModule(this))
            .build()
            .inject(this)

        // Intent extra keys are decoded at runtime
        val idKey = arrayOfNulls<Any>(1)
        // The key must decode to the same string that start wrote with decodeStartText, or
        // getStringExtra returns null and the id becomes empty. The offset added here is used by
        // decodeString to index its mask table.
        decodeString(null, "", null, (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 127, idKey)
        id = intent.getStringExtra((idKey[0] as String).intern()).orEmpty()
        val titleKey = arrayOfNulls<Any>(1)
        decodeString(null, "", null, (ViewConfiguration.getPressedStateDuration() shr 16) + 127, titleKey)
        // A local that shadows the title property; it is copied to the property only after the
        // blank check below.
        var title = intent.getStringExtra((titleKey[0] as String).intern())
        val textKey = arrayOfNulls<Any>(1)
        // The key for the consent text comes from decodeText, which uses a different key and
        // cipher constant from the id and title keys.
        decodeText("", ((Process.getThreadPriority(0) + 20) shr 6) + 8713, textKey)
        val text = intent.getStringExtra((textKey[0] as String).intern())

        // Null and whitespace-only values are both treated as missing, so a title of "   " shows
        // the default title.
        if (title.isNullOrBlank()) {
            title = getString(StringResources.onboard_sdk_bio_consent_default_title)
        }

        this.title = title

        binding.titleTextView.text = this.title

        // Same fallback as the title: a null or blank text extra shows the default consent text.
        consentText = if (text.isNullOrBlank()) {
            getString(StringResources.onboard_sdk_bio_consent_default_text)
        } else {
            text
        }

        with(binding.consentCheckBox) {
            // The text is parsed as HTML first, and then Linkify adds spans for plain web URLs.
            // LinkMovementMethod lets those links respond to taps inside the check box label.
            this.text = StringUtils.fromHtml(consentText)
            Linkify.addLinks(this, Linkify.WEB_URLS)
            movementMethod = LinkMovementMethod.getInstance()
            // Ties the accept button's enabled state to the check box, so accept can normally be
            // pressed only while consent is checked.
            setOnCheckedChangeListener(::onConsentCheckChanged)
        }

        // Accept sends the check box's current state rather than a fixed true, so the presenter
        // gets exactly what the user ticked.
        binding.acceptButton.setOnClickListener {
            val submitButton = this.binding.acceptButton

            // preventDoubleClick is applied to the button before the presenter is called.
            submitButton.preventDoubleClick()
            this.presenter.submitConsent(this.binding.consentCheckBox.isChecked, this.id)
        }

        // Decline always sends false, whatever the check box shows.
        binding.declineButton.setOnClickListener {
            val submitButton = this.binding.declineButton

            submitButton.preventDoubleClick()
            this.presenter.submitConsent(false, this.id)
        }
    }

    /**
     * Callback of the View contract; it only finishes the activity.
     */
    override fun closeScreen() {
        finish()
    }

    /**
     * Uses view.isChecked rather than the checked argument; for this listener both carry the same
     * value.
     */
    private fun onConsentCheckChanged(view: CompoundButton, checked: Boolean) {
        binding.acceptButton.isEnabled = view.isChecked
    }

    /**
     * Back is routed through BaseActivity's handleExit. The lambda it receives submits a refused
     * consent when invoked.
     */
    override fun onBackPressed() {
        handleExit { dialog, which -> cancelDialog(dialog, which) }
    }

    /**
     * Both dialog arguments are ignored; leaving through this path always reports consent as
     * refused for the current id.
     */
    private fun cancelDialog(_dialogInterface: DialogInterface, _id: Int) {
        presenter.submitConsent(false, id)
    }

    companion object {
        /**
         * Byte table read by decodeMethodName; its null check changes how the first name byte is
         * derived.
         */
        private var methodNameBytes: ByteArray? = null
        private var methodNameMarker = 0
        /**
         * Table that decodeString indexes with shifted codes. It is first mapped char by char
         * through a reflective helper into a fresh array, so the static copy itself is not
         * changed.
         */
        private var maskChars: CharArray? = null
        private var maskKey = 0
        /**
         * Together with useChars, this picks the branch in decodeString: the bytes branch wins
         * whenever useBytes is true, the chars branch comes next, and the codes array is used
         * otherwise.
         */
        private var useBytes = false
        private var useChars = false
        /**
         * Mixed into every value in decodeText, after first being XORed with a fixed 64-bit
         * constant.
         */
        private var textCipherKey = 0L
        private var startMethodNameBytes: ByteArray? = null
        private var startMethodNameMarker = 0
        /**
         * The counterpart of textCipherKey, read only by decodeStartText.
         */
        private var startCipherKey = 0L

        /**
         * Runs once, when the class is initialized, so the tables and keys are set before start or
         * any decoder can run.
         */
        init {
            initMethodNames()
            initDecodeTables()
            Color.alpha(0)
            Process.getElapsedCpuTime()
            SystemClock.uptimeMillis()
            initStartMethodNames()
            startCipherKey = 521652362713491909L
        }

        @JvmStatic
        fun initMethodNames() {
            methodNameBytes = byteArrayOf()
            methodNameMarker = 180
        }

        @JvmStatic
        fun initDecodeTables() {
            maskChars = charArrayOf()
            maskKey = -1450187937
            useChars = true
            useBytes = true
            textCipherKey = 1877805263054845049L
        }

        @JvmStatic
        fun initStartMethodNames() {
            startMethodNameBytes = byteArrayOf()
            startMethodNameMarker = 50
        }

        /**
         * Builds an explicit intent for this activity; the three extra keys are made by
         * decodeStartText and must match the keys safeOnCreate builds when it reads them.
         */
        @JvmStatic
        fun start(context: Context, biometricConsentInfo: ResponseConsent) {
            val intent = Intent(context, BiometricConsentActivity::class.java)
            val idKey = arrayOfNulls<Any>(1)
            decodeStartText("", (ViewConfiguration.getJumpTapTimeout() shr 16) + 12829, idKey)
            // The id value is whatever ResponseConsent.dispatch returns for this object and its
            // identity hash; a non-String result fails with a ClassCastException at the cast.
            intent.putExtra(
                (idKey[0] as String).intern(),
                ResponseConsent.dispatch(
                    arrayOf<Any?>(biometricConsentInfo), 404974393, -404974393,
                    System.identityHashCode(biometricConsentInfo)
                ) as String
            )
            val titleKey = arrayOfNulls<Any>(1)
            decodeStartText("", 43867 - (ViewConfiguration.getPressedStateDuration() shr 16), titleKey)
            // title and text can be null; the activity then falls back to its default resources.
            intent.putExtra((titleKey[0] as String).intern(), biometricConsentInfo.title)
            val textKey = arrayOfNulls<Any>(1)
            decodeStartText("", TextUtils.lastIndexOf("", '0', 0, 0) + 32424, textKey)
            intent.putExtra((textKey[0] as String).intern(), biometricConsentInfo.text)
            context.startActivity(intent)
        }

        /** The accept button: sends the consent as the check box stands. */
        @JvmStatic
        fun onAcceptClick(binding: OnboardSdkActivityBiometricConsentBinding, activity: BiometricConsentActivity, view: View) {
            binding.acceptButton.preventDoubleClick()
            activity.presenter.submitConsent(binding.consentCheckBox.isChecked, activity.id)
        }

        /** The decline button: sends a refused consent. */
        @JvmStatic
        fun onDeclineClick(binding: OnboardSdkActivityBiometricConsentBinding, activity: BiometricConsentActivity, view: View) {
            binding.declineButton.preventDoubleClick()
            activity.presenter.submitConsent(false, activity.id)
        }

        /** The consent check box: the accept button is enabled only while it is checked. */
        @JvmStatic
        fun handleCheckedChange(activity: BiometricConsentActivity, checkBox: CheckBox, view: CompoundButton, checked: Boolean) {
            // activity.binding is lateinit, so calling this before safeOnCreate throws
            // UninitializedPropertyAccessException.
            activity.binding.acceptButton.isEnabled = checkBox.isChecked
        }

        // Decodes a string through reflectively resolved helper methods
        private fun decodeString(text: String?, bytesText: String?, codes: IntArray?, offset: Int, out: Array<Any?>) {
            // Only the source that matches the chosen branch is used later: bytes for useBytes,
            // chars for useChars, codes otherwise. The !! in each branch throws if that source is
            // null.
            val bytes = if (bytesText != null) (bytesText as java.lang.String).getBytes("") else null
            val chars = text?.toCharArray()
            val state = DecodeState()
            var mask = maskChars
            if (mask != null) {
                val length = mask.size
                val mapped = CharArray(length)
                var i = 0
                while (i < length) {
                    val c = mask[i]
                    val mappedChar = try {
                        val cache = ReflectionCache.methodCache
                        // The helper is looked up once and then reused from the shared cache; the
                        // class is loaded from arguments computed from platform calls.
                        var method = cache[-985690610]
                        if (method == null) {
                            val cls = ReflectionCache.loadClass(
                                (View.resolveSizeAndState(0, 0, 0) + 42105).toChar(),
                                51 - KeyEvent.getModifierMetaStateMask().toByte(),
                                2844 - ImageFormat.getBitsPerPixel(0)
                            ) as Class<*>
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeMethodName(0, 0, 0, nameOut)
                            method = cls.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                            cache[-985690610] = method
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps a helper's exception in InvocationTargetException, so
                        // the cause is rethrown to surface the helper's own exception.
                        throw e.cause ?: e
                    }
                    mapped[i] = mappedChar
                    i++
                }
                mask = mapped
            }
            // keyValue is computed once per call from maskKey by another cached helper and is
            // subtracted from every output character.
            val keyValue = try {
                val cache = ReflectionCache.methodCache
                var method = cache[-353107609]
                if (method == null) {
                    val c = TextUtils.getCapsMode("", 0, 0).toChar()
                    val maxVolume = AudioTrack.getMaxVolume()
                    val cls = ReflectionCache.loadClass(
                        c,
                        32 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                        Color.alpha(0) + 2244
                    ) as Class<*>
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeMethodName(0, 2, 0, nameOut)
                    method = cls.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                    cache[-353107609] = method
                }
                (method as Method).invoke(null, maskKey) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            if (useBytes) {
                state.length = bytes!!.size
                val result = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    val i = state.index
                    // Output is built in reverse: for length 3, result[0] comes from bytes[2], and
                    // result[2] from bytes[0]. The byte plus offset must fall inside the mapped
                    // mask, or the lookup throws ArrayIndexOutOfBoundsException.
                    result[i] = (mask!![bytes[state.length - 1 - i] + offset].code - keyValue).toChar()
                    // Nothing else in this loop advances state.index; only this helper, given the
                    // DecodeState twice, can advance it, so the loop ends only if the helper does.
                    try {
                        val cache = ReflectionCache.methodCache
                        var method = cache[1051675494]
                        if (method == null) {
                            val cls = ReflectionCache.loadClass(
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                                33 - TextUtils.lastIndexOf("", '0'),
                                1836 - View.MeasureSpec.getSize(0)
                            ) as Class<*>
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeMethodName(0, 8, 0, nameOut)
                            // This cache key is shared with the chars branch below, so whichever
                            // branch resolves the helper first fills the cache for both.
                            method = cls.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            cache[1051675494] = method
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(result)
                return
            }
            if (useChars) {
                state.length = chars!!.size
                val result = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    val i = state.index
                    // Same reverse walk as the bytes branch, except the offset is subtracted from
                    // the char code instead of added.
                    result[i] = (mask!![chars[state.length - 1 - i].code - offset].code - keyValue).toChar()
                    try {
                        val cache = ReflectionCache.methodCache
                        var method = cache[1051675494]
                        if (method == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val c = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar()
                            val nameLength = Process.getGidForName("") + 35
                            val complexValue = TypedValue.complexToFloat(0)
                            val cls = ReflectionCache.loadClass(
                                c,
                                nameLength,
                                1836 - (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1)
                            ) as Class<*>
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeMethodName(0, 8, 0, nameOut)
                            method = cls.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            cache[1051675494] = method
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(result)
                return
            }
            // The last branch needs no helper: it advances a local counter itself and copies it
            // into state.index so the state stays in step.
            state.length = codes!!.size
            val result = CharArray(state.length)
            var i = 0
            while (true) {
                state.index = i
                if (i >= state.length) {
                    break
                }
                // Codes are used directly as numbers, shifted by the offset, to index the mask
                // before keyValue is subtracted.
                result[i] = (mask!![codes[state.length - 1 - i] - offset].code - keyValue).toChar()
                i++
            }
            out[0] = String(result)
        }

        // Decodes a string using the activity's long cipher key
        private fun decodeText(text: String?, key: Int, out: Array<Any?>) {
            // A null text throws here through !!; the result has the same length as the input.
            val chars = text!!.toCharArray()
            val state = CipherState()
            state.key = key
            val length = chars.size
            val mixed = LongArray(length)
            state.index = 0
            // The first pass turns each char into a Long using a cached three-argument helper,
            // then XORs it with textCipherKey. Only the helper can advance state.index.
            while (state.index < chars.size) {
                val i = state.index
                val c = chars[i]
                val value = try {
                    val cache = ReflectionCache.methodCache
                    var method = cache[-1904888598]
                    if (method == null) {
                        val cls = ReflectionCache.loadClass(
                            (Color.alpha(0) + 17617).toChar(),
                            33 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            3459 - Color.red(0)
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 0xb, 0, nameOut)
                        method = cls.getMethod(
                            nameOut[0] as String, Int::class.javaPrimitiveType, Any::class.java, Any::class.java
                        )
                        cache[-1904888598] = method
                    }
                    (method as Method).invoke(null, c.code, state, state) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The key is combined with a fixed constant first, so the same pair of values
                // applies to every position.
                mixed[i] = value xor (textCipherKey xor 0x6ba7f17f6f12e72aL)
                try {
                    val cache = ReflectionCache.methodCache
                    var method = cache[-1274062438]
                    if (method == null) {
                        val c1 = ((Process.myPid() shr 22) + 59077).toChar()
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val cls = ReflectionCache.loadClass(
                            c1,
                            (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 78,
                            ImageFormat.getBitsPerPixel(0) + 1357
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        // Both advance helpers use the same cache key as the ones in
                        // decodeStartText, so a helper resolved by either method is reused by the
                        // other.
                        decodeMethodName(0, 0xc, 0, nameOut)
                        method = cls.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        cache[-1274062438] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val result = CharArray(length)
            // The index is reset so that the second pass walks the mixed values from position 0.
            state.index = 0
            while (state.index < chars.size) {
                val i = state.index
                // Keeps only the low 16 bits: a mixed value of 0x10041 becomes Int 65601, then
                // char code 0x0041.
                result[i] = mixed[i].toInt().toChar()
                try {
                    val cache = ReflectionCache.methodCache
                    var method = cache[-1274062438]
                    if (method == null) {
                        val c = (Process.getGidForName("") + 59078).toChar()
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val cls = ReflectionCache.loadClass(
                            c,
                            78 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
                            1355 - MotionEvent.axisFromString("")
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 0xc, 0, nameOut)
                        method = cls.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        cache[-1274062438] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(result)
        }

        // Decodes a reflective method name from the activity's table
        private fun decodeMethodName(start: Int, seed: Int, count: Int, out: Array<Any?>) {
            // The parameter order here is (start, seed, count), while decodeStartMethodName takes
            // (start, count, seed); each call in this file passes count 0.
            var position = 3 - start * 4
            val scaledCount = count * 3
            val table = methodNameBytes
            var value = seed + 107
            // The array holds 1 - 3*count bytes, so with count 0 the name is a single byte and
            // index 0 is already the last.
            val result = ByteArray(1 - scaledCount)
            val last = 0 - scaledCount
            var index = 0
            // With a null table, position (3 when start is 0) is added to the seed-derived value
            // before the first byte is written.
            if (table == null) {
                value = position + value
            }
            while (true) {
                position++
                result[index] = value.toByte()
                if (index == last) {
                    // ISO-8859-1 maps each byte to the char with the same code, so the name's
                    // chars follow the byte values exactly.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                index++
                value = table!![position] + value
            }
        }

        // Decodes a string using the start cipher key
        private fun decodeStartText(text: String?, key: Int, out: Array<Any?>) {
            // Mirrors decodeText step for step, but XORs with startCipherKey and resolves helper
            // names through decodeStartMethodName.
            val chars = text!!.toCharArray()
            val state = CipherState()
            state.key = key
            val length = chars.size
            val mixed = LongArray(length)
            state.index = 0
            while (state.index < chars.size) {
                val i = state.index
                val c = chars[i]
                val value = try {
                    val cache = ReflectionCache.methodCache
                    var method = cache[-1904888598]
                    if (method == null) {
                        val cls = ReflectionCache.loadClass(
                            (((Process.getThreadPriority(0) + 20) shr 6) + 17617).toChar(),
                            (ViewConfiguration.getEdgeSlop() shr 16) + 33,
                            Drawable.resolveOpacity(0, 0) + 3459
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        // This call and decodeText both fill cache key -1904888598, so only the
                        // first to run actually resolves the helper.
                        decodeStartMethodName(0, 0, 0, nameOut)
                        method = cls.getMethod(
                            nameOut[0] as String, Int::class.javaPrimitiveType, Any::class.java, Any::class.java
                        )
                        cache[-1904888598] = method
                    }
                    (method as Method).invoke(null, c.code, state, state) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The same fixed constant as in decodeText is XORed in, but here it is combined
                // with startCipherKey.
                mixed[i] = value xor (startCipherKey xor 0x6ba7f17f6f12e72aL)
                try {
                    val cache = ReflectionCache.methodCache
                    var method = cache[-1274062438]
                    if (method == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val cls = ReflectionCache.loadClass(
                            ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 59076).toChar(),
                            78 - TextUtils.indexOf("", '0', 0, 0),
                            View.resolveSizeAndState(0, 0, 0) + 1356
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeStartMethodName(0, 0, 1, nameOut)
                        method = cls.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        cache[-1274062438] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val result = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                val i = state.index
                // As in decodeText, each Long is cut to its low 16 bits to form the char.
                result[i] = mixed[i].toInt().toChar()
                try {
                    val cache = ReflectionCache.methodCache
                    var method = cache[-1274062438]
                    if (method == null) {
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val threadTimeMillis = SystemClock.currentThreadTimeMillis()
                        val cls = ReflectionCache.loadClass(
                            ((if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 59076).toChar(),
                            (if (threadTimeMillis < -1L) -1 else if (threadTimeMillis == -1L) 0 else 1) + 78,
                            1356 - (ViewConfiguration.getTouchSlop() shr 8)
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeStartMethodName(0, 0, 1, nameOut)
                        method = cls.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        cache[-1274062438] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(result)
        }

        // Decodes a reflective method name from the start table
        private fun decodeStartMethodName(start: Int, count: Int, seed: Int, out: Array<Any?>) {
            // With start 0, position begins at 4, and the seed parameter (last here) is added to
            // 118 to form the first byte value.
            var position = start * 3 + 4
            val scaledCount = count * 2
            var value = seed + 118
            val table = startMethodNameBytes
            val result = ByteArray(1 - scaledCount)
            val last = 0 - scaledCount
            var index = 0
            // A null table subtracts position from the value and moves position on by one; a
            // non-null table leaves both as they are.
            if (table == null) {
                value = -position + value
                position++
            }
            while (true) {
                result[index] = value.toByte()
                if (index == last) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                // Reached only when count is nonzero; later bytes subtract the table entry from
                // the running value instead of adding it.
                val b = table!![position]
                position++
                index++
                value = -b + value
            }
        }
    }
}
