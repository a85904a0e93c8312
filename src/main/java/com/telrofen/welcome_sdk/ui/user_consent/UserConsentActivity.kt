/*
 * Shows a consent screen and reports the user's answer to the injected presenter. The title and
 * body arrive as intent extras and fall back to string resources when null or empty. The body is
 * spliced into an HTML template that is read from a bundled asset through a decrypting stream, and
 * the page is rendered in a WebView. Accept is enabled only while the checkbox is ticked and
 * submits consent as true, while back and cancel open a confirmation dialog. The companion object
 * builds the launch intent and holds string decoders that reach helper methods by reflection
 * through invokeCached, which caches each Method under a numeric id.
 */
package com.telrofen.welcome_sdk.ui.user_consent

import app.resources.StringResources
import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.webkit.WebView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.ReflectionHelper
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.KeystreamInputStream
import com.telrofen.welcome_sdk.DecodingInputStream
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.IndexCursor
import com.telrofen.welcome_sdk.commons.extensions.preventDoubleClick
import com.telrofen.welcome_sdk.commons.utils.ClickableString
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityUserConsentBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.modules.UserConsent
import com.telrofen.welcome_sdk.ui.BaseActivity
import java.io.InputStream
import java.lang.reflect.Method
import javax.inject.Inject

/**
 * An activity that asks the user for consent to perform any specific actions.
 */
class UserConsentActivity : BaseActivity(), UserConsentContract.View {

    /**
     * Filled by component.inject in safeOnCreate. The accept handler and onDialogPositiveClick
     * both read it, so neither may run before injection.
     */
    @Inject
    lateinit var presenter: UserConsentPresenter

    /**
     * Assigned in safeOnCreate before setContentView. setupCheckbox, loadConsentWebView and every
     * click handler read it, so they must run after inflation.
     */
    internal lateinit var binding: OnboardSdkActivityUserConsentBinding

    /**
     * Both values are passed to EventUtils in showCancelDialog and in the companion dialog
     * handlers.
     */
    override fun getScreenName() = ScreenName.USER_CONSENT
    override fun getModule() = Modules.USER_CONSENT

    /**
     * These are lateinit and are filled only by setTitle and setContent in safeOnCreate. Reading
     * them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var consentTitle: String
    private lateinit var consentContent: String

    private fun setupCheckbox() {
        // The accept button's enabled state tracks the checkbox, so consent can be submitted only
        // while the box is ticked.
        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            binding.acceptButton.isEnabled = isChecked
        }

        binding.checkboxText.apply {
            // Tapping the label flips the checkbox, which fires the listener above and keeps the
            // accept button in step with it.
            setOnClickListener {
                binding.checkBox.isChecked = !binding.checkBox.isChecked
            }
            val text = getString(StringResources.onboard_sdk_user_consent_checkbox)
            // Markdown links in the resource text become clickable spans. The LinkMovementMethod
            // set next is what lets those spans receive taps.
            this.text = ClickableString.generateWithHyperlinksFromMarkdown(this@UserConsentActivity, text)
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Back never finishes the screen directly. It opens the same confirmation dialog as the cancel
     * button.
     */
    override fun onBackPressed() {
        showCancelDialog()
    }

    /**
     * Order matters here: the view is inflated, the presenter is injected, then the title and
     * content fields are set before the WebView and the handlers read them.
     */
    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)

        binding = OnboardSdkActivityUserConsentBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // The component is built from the SDK-wide repository component plus a presenter module
        // that wraps this view. inject then fills presenter.
        val component = DaggerUserConsentComponent.builder()
            .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent)
            .userConsentPresenterModule(UserConsentPresenterModule(this))
            .build()
        component.inject(this)

        val title = intent.getStringExtra(decodeWithKey("", 51307).intern())
        val content = intent.getStringExtra(decodeChars(true, intArrayOf(), "").intern())
        // takeUnless turns both null and "" into null, so the elvis picks the resource. For
        // example, an extra set to "" still shows the default title.
        setTitle(title.takeUnless { it.isNullOrEmpty() } ?: getString(StringResources.onboard_sdk_user_consent_title))
        setContent(content.takeUnless { it.isNullOrEmpty() } ?: getString(StringResources.onboard_sdk_user_consent_description))

        // The content string is treated as HTML and spliced into the asset template inside
        // loadConsentWebView.
        loadConsentWebView(binding.webView, getContent())

        setupCheckbox()
        binding.titleView.text = getConsentTitle()
        binding.acceptButton.setOnClickListener {
            // The button is guarded against a second tap before consent is submitted as true with
            // the current title and content.
            binding.acceptButton.preventDoubleClick()
            presenter.submitUserConsent(getConsentTitle(), getContent(), true)
        }
        binding.cancelButton.setOnClickListener {
            // Cancel does not submit anything itself; it only opens the confirmation dialog.
            binding.cancelButton.preventDoubleClick()
            showCancelDialog()
        }
    }

    fun setContent(content: String) {
        consentContent = content
    }

    fun getContent(): String {
        return consentContent
    }

    fun setTitle(title: String) {
        consentTitle = title
    }

    /**
     * JvmName exposes this getter to Java callers as getTitle.
     */
    @JvmName("getTitle")
    fun getConsentTitle(): String {
        return consentTitle
    }

    /**
     * The exit prompt is logged each time the dialog opens, whether it was reached from the cancel
     * button or from back.
     */
    override fun showCancelDialog() {
        // Log event
        EventUtils.sendExitPromptEvent(repo, screenName.name, module)

        // The positive and negative buttons get listeners built with codes 0 and 1. Dismissing the
        // dialog by back or an outside touch goes to the cancel listener instead of either button.
        MaterialAlertDialogBuilder(this)
            .setTitle(StringResources.onboard_sdk_user_consent_cancel_dialog_title)
            .setMessage(StringResources.onboard_sdk_user_consent_cancel_dialog_message)
            .setPositiveButton(StringResources.onboard_sdk_user_consent_cancel_dialog_button_positive, DialogClickListener(this, 0))
            .setNegativeButton(StringResources.onboard_sdk_user_consent_cancel_dialog_button_negative, DialogClickListener(this, 1))
            .setOnCancelListener(DialogCancelListener(0, this))
            .show()
    }

    /**
     * The page runs JavaScript, but blockNetworkLoads stops the WebView from fetching network
     * resources. Everything shown therefore comes from the in-memory page built below.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun loadConsentWebView(webView: WebView, html: String) {
        webView.apply {
            settings.apply {
                javaScriptEnabled = true
                blockNetworkLoads = true
            }
            val assetManager = assets
            // The asset name is built by assetString from entries of assetBytes, so changing that
            // table changes which asset is opened.
            val assetName = assetString((-assetBytes[19]).toByte().toInt(), 42, assetBytes[36].toInt())
            // The asset is opened through a reflective call whose class and method names are decoded at runtime.
            val stream = try {
                val classByte = assetBytes[5]
                val owner = Class.forName(
                    assetString(classByte.toInt(), (classByte.toInt() or 0x1f).toByte().toInt(), classByte.toInt())
                )
                val methodByte = assetBytes[9]
                val offsetByte = assetBytes[5]
                // The method is looked up by name with one String parameter and invoked on the
                // AssetManager, and its result is cast to InputStream.
                owner.getMethod(
                    assetString(methodByte.toInt(), offsetByte.toInt(), methodByte.toInt()),
                    String::class.java
                ).invoke(assetManager, assetName) as InputStream
            } catch (e: Throwable) {
                // Reflection wraps the real failure, so the cause is rethrown when present.
                throw e.cause ?: e
            }
            // The raw asset stream passes through KeystreamInputStream with the fixed key
            // constants, then through DecodingInputStream. use closes the reader once readText has
            // consumed the whole template as UTF-8.
            val decrypted = DecodingInputStream(
                KeystreamInputStream(stream, -317807944, STREAM_KEY, 4.toShort(), STREAM_SALT, -1849855142)
            )
            val template = decrypted.bufferedReader(Charsets.UTF_8).use { it.readText() }

            // Each replace swaps every literal occurrence of the target. When a target is absent,
            // the content passes through unchanged.
            val firstPass = html.replace(decodeWithKey("", 36131).intern(), decodeWithKey("", 21139).intern())
            val secondPass = firstPass.replace(
                decodeChars(true, intArrayOf(), "").intern(),
                decodeWithKey("", 33791).intern()
            )
            val placeholder = decodeChars(false, intArrayOf(), "").intern()
            // 28 is only the starting capacity; the builder grows to fit the content.
            val builder = StringBuilder(28)
            builder.append(decodeWithKey("", 23291)).append(secondPass)
            // Every occurrence of the placeholder in the template is replaced by a decoded prefix,
            // the processed content and a decoded suffix.
            val page = template.replace(
                placeholder,
                builder.append(decodeChars(true, intArrayOf(), "").intern()).toString()
            )
            // The arguments are, in order, base URL, page data, MIME type and encoding, with no
            // history URL.
            loadDataWithBaseURL(
                decodeChars(false, intArrayOf(), "").intern(),
                page,
                decodeChars(true, intArrayOf(), "").intern(),
                decodeWithKey("", 11863).intern(),
                null
            )
        }
    }

    companion object {
        @JvmStatic
        fun onDialogPositiveClick(activity: UserConsentActivity, dialog: DialogInterface?, which: Int) {
            // Log event
            EventUtils.sendExitConfirmedEvent(activity.repo, activity.screenName.name, activity.module, decodeChars(true, intArrayOf(), "").intern())
            activity.presenter.submitUserConsent(activity.getConsentTitle(), activity.getContent(), false)
        }

        @JvmStatic
        fun onDialogNegativeClick(activity: UserConsentActivity, dialog: DialogInterface?, which: Int) {
            EventUtils.sendExitConfirmedEvent(activity.repo, activity.screenName.name, activity.module, decodeChars(false, intArrayOf(), "").intern())
        }

        @JvmStatic
        fun onDialogCancel(activity: UserConsentActivity, dialog: DialogInterface?) {
            EventUtils.sendExitConfirmedEvent(activity.repo, activity.screenName.name, activity.module, decodeChars(false, intArrayOf(), "").intern())
        }

        /**
         * These tables feed methodName, assetString and decodeChars, so every runtime-built name
         * and string depends on their contents and order.
         */
        private val nameBytes = byteArrayOf()
        private val assetBytes = byteArrayOf()
        private val cipherChars = charArrayOf()
        /**
         * decodeWithKey combines CHAR_KEY with a second constant by XOR to form its per-character
         * mask.
         */
        private const val CHAR_KEY = 7923154971583313364L
        private const val STREAM_KEY = 1216048302
        private const val STREAM_SALT = 2102871620

        /**
         * These are read by decodeExtraName and extraMethodName only.
         */
        private val extraNameBytes = byteArrayOf()
        private val extraKeyTable = charArrayOf()
        private const val EXTRA_KEY_SEED = '\uec63'

        /**
         * getMethod matches parameter types exactly, so int parameters need the primitive class; a
         * boxed Integer would not match.
         */
        private val intType: Class<Int> = Int::class.javaPrimitiveType!!
        private val objectType: Class<Any> = Any::class.java

        @JvmStatic
        fun start(context: Context, userConsent: UserConsent) {
            // The title and content are stored under names produced by decodeExtraName before the
            // activity is started.
            val intent = Intent(context, UserConsentActivity::class.java)
            intent.putExtra(decodeExtraName(10, 107, "").intern(), userConsent.title)
            intent.putExtra(decodeExtraName(12, 117, "").intern(), userConsent.content)
            context.startActivity(intent)
        }

        // Looks up a helper method once, caches it by id and invokes it statically.
        private fun invokeCached(
            id: Int,
            classChar: Char,
            classOffset: Int,
            classLength: Int,
            methodName: () -> String,
            parameterTypes: Array<Class<*>>,
            vararg args: Any?
        ): Any? {
            try {
                val cache = ReflectionHelper.methodCache
                // The cache is keyed only by id. The first call resolves the class and method and
                // stores them, and later calls with the same id reuse that Method even if the
                // other arguments differ.
                var method = cache[id]
                if (method == null) {
                    val owner = ReflectionHelper.loadClass(classChar, classOffset, classLength) as Class<*>
                    method = owner.getMethod(methodName(), *parameterTypes)
                    cache[id] = method
                }
                // A null receiver means the cached method is invoked as a static method.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Reflective calls wrap the real failure; rethrow the original cause.
                throw e.cause ?: e
            }
        }

        /**
         * Runs two passes over the source. The first turns each character into a Long through a
         * helper and XORs it with the mask, and the second keeps the low 16 bits of each value as
         * a char. An empty source yields an empty string.
         */
        private fun decodeWithKey(source: String, key: Int): String {
            val chars = source.toCharArray()
            val cursor = DecodeCursor()
            cursor.key = key
            val length = chars.size
            val mixed = LongArray(length)
            cursor.index = 0
            while (cursor.index < chars.size) {
                val i = cursor.index
                val value = invokeCached(
                    -1904888598, 17617.toChar(), 33, 3459, { methodName(0, 0, 1) },
                    arrayOf(intType, objectType, objectType),
                    chars[i].code, cursor, cursor
                ) as Long
                mixed[i] = value xor (CHAR_KEY xor 0x6ba7f17f6f12e72aL)
                // This loop never increments cursor.index itself. It relies on this helper call to
                // advance the cursor, and the second loop does the same.
                invokeCached(
                    -1274062438, 59077.toChar(), 79, 1356, { methodName(0, 0, 0) },
                    arrayOf(objectType, objectType),
                    cursor, cursor
                )
            }
            val result = CharArray(length)
            cursor.index = 0
            while (cursor.index < chars.size) {
                val i = cursor.index
                // toInt().toChar() keeps only the low 16 bits of each mixed value.
                result[i] = mixed[i].toInt().toChar()
                invokeCached(
                    -1274062438, 59077.toChar(), 79, 1356, { methodName(0, 0, 0) },
                    arrayOf(objectType, objectType),
                    cursor, cursor
                )
            }
            return String(result)
        }

        /**
         * params holds the start, length, shift and rotation, in that order. A slice of the
         * helper-mapped table is decoded character by character, then rotated, optionally reversed
         * and shifted down.
         */
        private fun decodeChars(reverse: Boolean, params: IntArray, source: String): String {
            val bytes = source.toByteArray(charset(""))
            val cursor = IndexCursor()
            val start = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            // Every entry of cipherChars is mapped through the same cached helper before any slice
            // is taken.
            val table = CharArray(cipherChars.size) { i ->
                invokeCached(
                    551259601, 0.toChar(), 72, 121, { "" },
                    arrayOf(intType),
                    cipherChars[i].code
                ) as Char
            }
            var chars = CharArray(length)
            // Copies length characters starting at index start of the table, so start + length
            // must not exceed the table size.
            System.arraycopy(table, start, chars, 0, length)

            val mapped = CharArray(length)
            cursor.index = 0
            var previous = '\u0000'
            while (cursor.index < length) {
                val i = cursor.index
                mapped[i] = if (bytes[i].toInt() == 1) {
                    invokeCached(
                        -630908367, 0.toChar(), 75, 267, { "" },
                        arrayOf(intType, intType),
                        chars[i].code, previous.code
                    ) as Char
                } else {
                    invokeCached(
                        -1193249630, 0.toChar(), 90, 1608, { methodName(0, 0, 0x34) },
                        arrayOf(intType, intType),
                        chars[i].code, previous.code
                    ) as Char
                }
                previous = mapped[cursor.index]
                // This helper call advances the cursor; the loop has no other increment.
                invokeCached(
                    61910177, 7808.toChar(), 84, 1086, { methodName(0, 0, 0x33) },
                    arrayOf(objectType, objectType),
                    cursor, cursor
                )
            }
            chars = mapped

            // Rotates left by rotation. For example, with length 5 and rotation 2, "abcde" gives
            // tail 3: copy[0..1] moves to positions 3 and 4, copy[2..4] moves to 0..2, and the
            // result is "cdeab".
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val tail = length - rotation
                System.arraycopy(copy, 0, chars, tail, rotation)
                System.arraycopy(copy, rotation, chars, 0, tail)
            }
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    reversed[cursor.index] = chars[length - cursor.index - 1]
                    cursor.index++
                }
                chars = reversed
            }
            // Each char is lowered by params[2], which is the same value as shift. For example,
            // 'd' with shift 3 becomes 'a'.
            if (shift > 0) {
                cursor.index = 0
                while (cursor.index < length) {
                    chars[cursor.index] = chars[cursor.index] - params[2]
                    cursor.index++
                }
            }
            return String(chars)
        }

        /**
         * Produces count*2+1 bytes. The first byte is 119 - base, and each later byte adds the
         * next nameBytes entry, starting at offset*4+4. With count 0 it returns after one byte and
         * reads no table entry.
         */
        private fun methodName(count: Int, offset: Int, base: Int): String {
            var value = 119 - base
            var index = offset * 4 + 4
            val last = count * 2
            val out = ByteArray(last + 1)
            var i = -1
            while (true) {
                i++
                out[i] = value.toByte()
                if (i == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                value += nameBytes[index]
                index++
            }
        }

        /**
         * Produces 32 - count*4 bytes, so count must stay below 8. The first byte is base*2 + 97,
         * and each later byte adds assetBytes[index] - 1, starting at index 46 - offset.
         */
        private fun assetString(count: Int, offset: Int, base: Int): String {
            val size = 32 - count * 4
            var index = 46 - offset
            var value = base * 2 + 97
            val out = ByteArray(size)
            var i = 0
            while (true) {
                out[i] = value.toByte()
                i++
                if (i == size) {
                    return String(out, Charsets.ISO_8859_1)
                }
                value = value + assetBytes[index] - 1
                index++
            }
        }

        // Decodes the intent extra names with a pairwise table substitution followed by an XOR mask.
        private fun decodeExtraName(length: Int, shift: Int, source: String): String {
            val chars = source.toCharArray()
            val state = CipherState()
            // The key table and keySize both come from the same cached helper. Table indices are
            // computed as row * keySize + column, so the table is read as a grid keySize wide.
            val table = CharArray(extraKeyTable.size) { i ->
                invokeCached(
                    1371610146, 31181.toChar(), 44, 2118, { extraMethodName(0, 0, 0) },
                    arrayOf(intType),
                    extraKeyTable[i].code
                ) as Char
            }
            val keySize = (invokeCached(
                1371610146, 31181.toChar(), 44, 2118, { extraMethodName(0, 0, 0) },
                arrayOf(intType),
                EXTRA_KEY_SEED.code
            ) as Char).code

            val result = CharArray(length)
            val pairedLength: Int
            // With an odd length the last char is decoded alone by subtracting shift. For example,
            // length 5 gives pairedLength 4, and result[4] = chars[4] - shift.
            if (length % 2 != 0) {
                pairedLength = length - 1
                result[pairedLength] = chars[pairedLength] - shift
            } else {
                pairedLength = length
            }
            if (pairedLength > 1) {
                state.position = 0
                while (state.position < pairedLength) {
                    val i = state.position
                    val first = chars[i]
                    state.firstChar = first
                    val second = chars[i + 1]
                    state.secondChar = second
                    // A pair of identical characters is not looked up in the grid; both are only
                    // shifted.
                    if (first == second) {
                        result[i] = first - shift
                        result[i + 1] = second - shift
                    } else {
                        val column = invokeCached(
                            473933083, 42136.toChar(), 33, 1954, { extraMethodName(1, 0, 0) },
                            arrayOf(
                                objectType, objectType, intType, objectType, objectType, intType,
                                objectType, objectType, intType, objectType, objectType, intType, objectType
                            ),
                            state, state, keySize, state, state, keySize,
                            state, state, keySize, state, state, keySize, state
                        ) as Int
                        // When the helper's result equals the second character's column, the first
                        // index comes from another helper and the second is read directly from row
                        // and column.
                        if (column == state.secondColumn) {
                            val firstIndex = invokeCached(
                                1379583643, 0.toChar(), 37, 3422,
                                {
                                    val base = extraNameBytes.size.toByte()
                                    val count = (base - 4).toByte()
                                    extraMethodName(base.toInt(), count.toInt(), count.toInt())
                                },
                                arrayOf(
                                    objectType, objectType, intType, intType, objectType, objectType,
                                    intType, intType, objectType, intType, objectType
                                ),
                                state, state, keySize, keySize, state, state,
                                keySize, keySize, state, keySize, state
                            ) as Int
                            val secondIndex = state.secondRow * keySize + state.secondColumn
                            val position = state.position
                            result[position] = table[firstIndex]
                            result[position + 1] = table[secondIndex]
                        } else {
                            val firstRow = state.firstRow
                            val secondRow = state.secondRow
                            if (firstRow == secondRow) {
                                // Both columns move one step left with wrap-around. Adding keySize
                                // before the modulo keeps the value non-negative: with keySize 5,
                                // column 0 becomes 4.
                                state.firstColumn = (state.firstColumn + keySize - 1) % keySize
                                state.secondColumn = (state.secondColumn + keySize - 1) % keySize
                                val position = state.position
                                result[position] = table[firstRow * keySize + state.firstColumn]
                                result[position + 1] = table[secondRow * keySize + state.secondColumn]
                            } else {
                                val position = state.position
                                // Otherwise each character takes its own row and the other
                                // character's column.
                                result[position] = table[firstRow * keySize + state.secondColumn]
                                result[position + 1] = table[secondRow * keySize + state.firstColumn]
                            }
                        }
                    }
                    // Moves to the next pair; pairedLength is always even, so the loop ends
                    // exactly at it.
                    state.position += 2
                }
            }
            for (i in 0 until length) {
                // The XOR mask is applied to every position, including an odd trailing character,
                // after the substitution.
                result[i] = (result[i].code xor 0x359a).toChar()
            }
            return String(result)
        }

        /**
         * Produces count*4+1 bytes. The first byte is 121 - base, and each later byte subtracts
         * the next extraNameBytes entry, starting at index 4 - offset*2.
         */
        private fun extraMethodName(base: Int, count: Int, offset: Int): String {
            val size = count * 4 + 1
            var value = 121 - base
            var index = 4 - offset * 2
            val out = ByteArray(size)
            var i = 0
            while (true) {
                out[i] = value.toByte()
                i++
                if (i == size) {
                    return String(out, Charsets.ISO_8859_1)
                }
                value = -extraNameBytes[index] + value
                index++
            }
        }
    }

}
