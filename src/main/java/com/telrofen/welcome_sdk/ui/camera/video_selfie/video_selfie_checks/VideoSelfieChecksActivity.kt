/*
 * Shows a checklist of the steps a video selfie session will include and reports whether the user
 * continued or backed out. The start function packs five feature flags into the launch intent, and
 * getChecks reads them back to pick which rows the adapter shows. Continue sends true and back
 * sends false to the shared videoSelfiePermissionChecksBus, then the screen closes. The intent
 * extra keys are computed at runtime: the companion's two string decoders find helper methods by
 * reflection, cache them by id, and run a cipher over packed data.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_selfie_checks

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.telrofen.welcome_sdk.BlockCipherState
import com.telrofen.welcome_sdk.CharCipherState
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ReflectionRegistry
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.databinding.OnboardSdkVideoSelfieChecksBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.BaseActivity
import java.lang.reflect.Method
import app.resources.DrawableIds
import app.resources.StringResources

/**
 * The host module and screen name come from the overrides below, and every exit goes through
 * sendPermissionResult, so listeners on the bus get one value for each way out of the screen.
 */
class VideoSelfieChecksActivity : BaseActivity() {

    override fun getModule() = Modules.VIDEO_ONBOARDING
    override fun getScreenName() = ScreenName.VIDEO_SELFIE

    override fun onBackPressed() {
        // The lambda's two arguments are ignored; whatever handleExit decides, its callback
        // reports the checks as declined.
        handleExit { _, _ -> sendPermissionResult(false) }
    }

    private lateinit var binding: OnboardSdkVideoSelfieChecksBinding

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        // The binding must be inflated before setContentView and before any access to the lateinit
        // field, or that access throws.
        binding = OnboardSdkVideoSelfieChecksBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val checksAdapter = VideoSelfieChecksAdapter()
        binding.checksList.layoutManager = LinearLayoutManager(this)
        binding.checksList.adapter = checksAdapter

        // Rows are built once from the launch intent; they are not rebuilt when the intent
        // changes.
        checksAdapter.addItems(getChecks())

        binding.continueButton.setOnClickListener { sendPermissionResult(true) }
    }

    private fun getChecks(): List<VideoSelfieIntroCheck> {
        val extras = intent
        // A missing extra reads as false, so a launch without flags shows only the
        // recording-permission row.
        val hasSelfieScan = extras.getBooleanExtra(decryptIntString(intArrayOf(), 22).intern(), false)
        val hasIdScan = extras.getBooleanExtra(decryptIntString(intArrayOf(), 18).intern(), false)
        val hasRandomQuestions = extras.getBooleanExtra(decryptIntString(intArrayOf(), 27).intern(), false)
        val hasVoiceConsent = extras.getBooleanExtra(
            decryptIntString(intArrayOf(), 24).intern(),
            false
        )
        val audioDisabled = extras.getBooleanExtra(decryptIntString(intArrayOf(), 20).intern(), false)

        // Row order is fixed: recording permission always comes first, then front and back ID as a
        // pair, then selfie, then the audio-based steps. For example, with every flag true and
        // audio disabled, four rows show: permission, front ID, back ID and selfie.
        return mutableListOf<VideoSelfieIntroCheck>().apply {
            add(VideoSelfieIntroCheck(DrawableIds.onboard_sdk_ic_user_permission_checkmark, StringResources.onboard_sdk_video_selfie_check_recording_permission))
            if (hasIdScan) {
                add(VideoSelfieIntroCheck(DrawableIds.onboard_sdk_ic_front_id, StringResources.onboard_sdk_video_selfie_check_front_id_scan))
                add(VideoSelfieIntroCheck(DrawableIds.onboard_sdk_ic_back_id, StringResources.onboard_sdk_video_selfie_check_back_id_scan))
            }
            if (hasSelfieScan) {
                add(VideoSelfieIntroCheck(DrawableIds.onboard_sdk_ic_selfie_scan, StringResources.onboard_sdk_video_selfie_check_selfie_scan))
            }

            // Both audio-based steps are hidden whenever audio is disabled, even if they are
            // enabled.
            if (hasRandomQuestions && !audioDisabled) {
                add(VideoSelfieIntroCheck(DrawableIds.onboard_sdk_ic_questions, StringResources.onboard_sdk_video_selfie_check_random_questions))
            }
            if (hasVoiceConsent && !audioDisabled) {
                add(VideoSelfieIntroCheck(DrawableIds.onboard_sdk_ic_message, StringResources.onboard_sdk_video_selfie_check_voice_consent))
            }
        }
    }

    internal fun sendPermissionResult(granted: Boolean) {
        // The result is published before finish so subscribers see it while the activity is still
        // closing.
        IncodeWelcome.getInstance().videoSelfiePermissionChecksBus.onNext(granted)
        finish()
    }

    companion object {
        /**
         * Used in two ways: XORed with a fixed constant to set up CharCipherState.prepare, and
         * passed unchanged as the third argument to each per-char helper call.
         */
        private const val CHAR_CIPHER_SEED = 3313670026557885776L

        private val methodNameBytes: ByteArray = byteArrayOf()
        private val charMethodNameBytes: ByteArray = byteArrayOf()
        private val cipherKeys: IntArray = intArrayOf()

        @JvmStatic
        fun start(
                context: Context,
                isIdScanEnabled: Boolean,
                isSelfieScanEnabled: Boolean,
                randomQuestionsEnabled: Boolean,
                isVoiceConsentEnabled: Boolean,
                isAudioDisabled: Boolean
        ) {
            with(context) {
                startActivity(
                    Intent(this, VideoSelfieChecksActivity::class.java).apply {
                        // Each flag goes in as a boolean extra under a key decoded at call time;
                        // getChecks reads flags with getBooleanExtra.
                        putExtra(decryptCharString("", 0).intern(), isIdScanEnabled)
                        putExtra(decryptCharString("", 0).intern(), isSelfieScanEnabled)
                        putExtra(decryptCharString("", 0).intern(), randomQuestionsEnabled)
                        putExtra(decryptCharString("", 0).intern(), isVoiceConsentEnabled)
                        putExtra(decryptCharString("", 0).intern(), isAudioDisabled)
                    }
                )
            }
        }

        // Rethrows the underlying cause of a failed reflective call.
        private inline fun <T> invokeChecked(block: () -> T): T =
            try {
                // Method.invoke wraps errors from the called method in an exception whose cause is
                // the real error; unwrapping it surfaces the original failure. Anything with no
                // cause is rethrown as it is.
                block()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

        // Resolves a helper method once and keeps it in the shared reflection cache.
        private fun lookupMethod(
            id: Int,
            typeKey: Char,
            typeLength: Int,
            typeOffset: Int,
            name: () -> String,
            vararg parameterTypes: Class<*>
        ): Method {
            val cache = ReflectionRegistry.methodCache
            var method = cache[id]
            // The reflective lookup runs only on a cache miss; later calls with the same id reuse
            // the stored Method. Ids must be unique per helper, because a clash would return the
            // wrong method. getMethod finds only public methods, and invoke(null, ...) requires
            // them to be static.
            if (method == null) {
                val owner = ReflectionRegistry.loadClass(typeKey, typeLength, typeOffset) as Class<*>
                method = owner.getMethod(name(), *parameterTypes)
                cache[id] = method
            }
            return method as Method
        }

        private fun resolveKeys(source: IntArray): IntArray {
            // Each key is passed through a one-int helper found by reflection, so the output has
            // the same length as the source.
            val resolved = IntArray(source.size)
            for (i in source.indices) {
                resolved[i] = invokeChecked {
                    lookupMethod(-2048914987, 0.toChar(), 46, 2072, { buildMethodName(0, 1, 0) }, Int::class.javaPrimitiveType!!)
                        .invoke(null, source[i]) as Int
                }
            }
            return resolved
        }

        // Decodes a string packed two chars per int with a 16-round block cipher.
        private fun decryptIntString(data: IntArray, length: Int): String {
            val state = BlockCipherState()
            val block = CharArray(4)
            val out = CharArray(data.size * 2)
            // resolveKeys runs twice, once for the size and once for the copy, so keys gets a
            // fresh array of transformed values.
            val keyCount = resolveKeys(cipherKeys).size
            val keys = IntArray(keyCount)
            System.arraycopy(resolveKeys(cipherKeys), 0, keys, 0, keyCount)
            state.index = 0
            while (state.index < data.size) {
                val position = state.index
                // Each int carries two 16-bit chars, high half first: for example, 0x00410042
                // splits into 0x41 then 0x42. One block takes two ints, giving four chars.
                block[0] = (data[position] shr 16).toChar()
                block[1] = data[position].toChar()
                block[2] = (data[position + 1] shr 16).toChar()
                block[3] = data[position + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                BlockCipherState.flipKeys(keys)
                // Each round XORs the left half with that round's key and mixes it. The reflective
                // helper computes the new right half from that, and the old right half moves left.
                // This needs at least 18 keys, because indexes 16 and 17 are used after the loop.
                for (round in 0 until 16) {
                    state.left = state.left xor keys[round]
                    val mixed = BlockCipherState.mix(state.left)
                    val next = invokeChecked {
                        lookupMethod(
                            -488173847, 60168.toChar(), 51, 801, { buildMethodName(0, 0, 0) },
                            Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java
                        ).invoke(null, state, mixed, state, state) as Int
                    }
                    state.left = state.right
                    state.right = next
                }
                // The halves are swapped back after the last round, and then keys 16 and 17 are
                // XORed in.
                val swapped = state.left
                state.left = state.right
                state.right = swapped
                state.right = state.right xor keys[16]
                state.left = state.left xor keys[17]
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                // flipKeys runs once before and once after each block's rounds.
                BlockCipherState.flipKeys(keys)
                // Output is indexed at twice the int index: if the index moves by two per block,
                // the block at index 2 fills out[4] through out[7].
                out[state.index * 2] = block[0]
                out[state.index * 2 + 1] = block[1]
                out[state.index * 2 + 2] = block[2]
                out[state.index * 2 + 3] = block[3]
                // Nothing else in the loop changes state.index, so this call must advance it or
                // the loop never ends.
                invokeChecked {
                    lookupMethod(819596022, 31181.toChar(), 44, 2118, { buildMethodName(0, 3, 0) }, Any::class.java, Any::class.java)
                        .invoke(null, state, state)
                }
            }
            // Only the first length chars are kept, and length must not be more than twice
            // data.size.
            return String(out, 0, length)
        }

        private fun buildMethodName(offset: Int, shift: Int, sizeFactor: Int): String {
            // With sizeFactor 0 the size is 1, so the loop never reads the table, and the name is
            // the single byte 111 minus shift.
            val size = 1 - sizeFactor * 4
            var value = 111 - shift
            var position = offset * 3 + 4
            val bytes = ByteArray(size)
            bytes[0] = value.toByte()
            var index = 1
            while (index < size) {
                // Each later byte adds the next table delta to the previous value, starting at
                // offset*3+4.
                value += methodNameBytes[position++]
                bytes[index++] = value.toByte()
            }
            return String(bytes, Charsets.ISO_8859_1)
        }

        // Decodes a string whose first four chars seed a per-char stream cipher.
        private fun decryptCharString(data: String?, key: Int): String {
            val chars = data?.toCharArray()
            val state = CharCipherState()
            // The first four decoded chars act as a seed and are cut from the result.
            val decoded = CharCipherState.prepare(CHAR_CIPHER_SEED xor 0xdaaf585690f7c644UL.toLong(), chars, key)
            state.index = 4
            while (state.index < decoded.size) {
                val position = state.index
                state.position = position - 4
                // Each char from position 4 on is XORed with seed char position % 4. For example,
                // position 5 uses seed char 1 and passes 1 as the stream position.
                val mixed = (decoded[position].code xor decoded[position % 4].code).toLong()
                val decodedChar = invokeChecked {
                    lookupMethod(
                        972293972, 47054.toChar(), 78, 723, { buildCharMethodName(0, 0, 0) },
                        Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!
                    ).invoke(null, mixed, state.position.toLong(), CHAR_CIPHER_SEED) as Char
                }
                decoded[position] = decodedChar
                // As in decryptIntString, only this call can move state.index forward.
                invokeChecked {
                    lookupMethod(-452156091, 0.toChar(), 35, 2275, { buildCharMethodName(0, 0, 1) }, Any::class.java, Any::class.java)
                        .invoke(null, state, state)
                }
            }
            return String(decoded, 4, decoded.size - 4)
        }

        private fun buildCharMethodName(sizeFactor: Int, offset: Int, shift: Int): String {
            // The name has sizeFactor*3+1 bytes. The first byte is shift*2+112, and each later
            // byte subtracts the next table value, starting at offset*2+4.
            val size = sizeFactor * 3 + 1
            var value = shift * 2 + 112
            var position = offset * 2 + 4
            val bytes = ByteArray(size)
            bytes[0] = value.toByte()
            var index = 1
            while (index < size) {
                value -= charMethodNameBytes[position++]
                bytes[index++] = value.toByte()
            }
            return String(bytes, Charsets.ISO_8859_1)
        }
    }
}
