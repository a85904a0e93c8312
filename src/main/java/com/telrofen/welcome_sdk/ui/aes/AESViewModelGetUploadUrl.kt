/*
 * Fetches an upload URL using the stored onboarding token, and holds a companion that turns
 * int-encoded strings back into text. decodeString maps keyWords through a reflectively found
 * int-to-int method and copies the result into round keys. It then runs each pair of encoded ints
 * through sixteen Feistel rounds, writing four chars per pair. Method objects are resolved once
 * per cache key in ReflectionCache.methods and then reused; their names come from expandKey. Any
 * reflective failure is rethrown as its cause when it has one.
 */
package com.telrofen.welcome_sdk.ui.aes

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.data.local.OnboardingLocalDataSource
import com.telrofen.welcome_sdk.data.remote.CoroutinesRemoteDataSource
import java.lang.reflect.Method
import kotlinx.coroutines.flow.Flow

internal class AESViewModelGetUploadUrl {

  /**
   * The token is read at call time and passed unchanged; the returned Flow is whatever the remote
   * data source builds for it.
   */
  suspend fun getUploadUrl(): Flow<*> {
    return CoroutinesRemoteDataSource.getUploadUrl(
        OnboardingLocalDataSource.getToken()
    )
  }

  /**
   * These fields are shared static state, so every decodeString call reads the same keyWords and
   * keyBytes.
   */
  companion object {
    private var keyBytes: ByteArray? = byteArrayOf()
    private var keySeed: Int = 213
    private var stateIndex: Int = 0
    private var stateStep: Int = 1
    /**
     * The finishing step reads indices 16 and 17 of the mapped keys, so decoding needs at least 18
     * words here.
     */
    private var keyWords: IntArray? = intArrayOf()

    // Decrypts a string stored as int pairs with a 16-round Feistel cipher keyed by keyWords.
    private fun decodeString(encoded: IntArray, outLength: Int, out: Array<Any?>) {
      // The outer try also catches a NullPointerException from keys!! when keyWords is null, and
      // passes it on to rethrow.
      try {
        val state = CipherState()
        val block = CharArray(4)
        val chars = CharArray(encoded.size * 2)
        // keys is mapped only so that its size can set the length of roundKeys; the values
        // actually copied come from the second mapping of keyWords.
        var keys = keyWords
        var e: Throwable? = null
        // Each failing step saves its Throwable in e and leaves this block with return@l1, landing
        // on the throw after it.
        run l1@{
          if (keys != null) {
            val keyCount = keys!!.size
            val mapped = IntArray(keyCount)
            for (i in 0..<keyCount) {
              val word = keys!![i]
              val result: Int
              try {
                val args =
                    arrayOf<Any>(
                        word,
                    )
                val map = ReflectionCache.methods
                // On a miss, the class and method are resolved once and stored under this key, so
                // later words and later calls reuse the same Method.
                var method = map[-2048914987]
                if (method == null) {
                  // These platform calls matter only for the values they return, which are
                  // combined into the three arguments passed to loadClass.
                  val flingChar = (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
                  val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                  val targetClass =
                      ReflectionCache.loadClass(
                          flingChar,
                          46 -
                              (if (convertQuartSecToDecDegrees > 0.0) 1
                              else if (convertQuartSecToDecDegrees == 0.0) 0
                              else -1)
                                  .toInt(),
                          2072 -
                              View.resolveSize(0, 0)
                                  .toInt(),
                      ) as Class<*>
                  val base: Byte = 0
                  val nameOut = arrayOfNulls<Any>(1)
                  // With count 0, expandKey writes a one-character name without reading keyBytes.
                  // getMethod then wants a static method taking one int, since invoke passes null
                  // as the receiver.
                  this@Companion.expandKey(
                      base.toShort(),
                      (base.toByte() + 2).toShort(),
                      (((base.toByte() + 2).toByte() - 2).toByte()).toInt(),
                      nameOut,
                  )
                  method =
                      targetClass.getMethod(
                          nameOut[0] as String,
                          *arrayOf<Class<*>>(Int::class.java),
                      )
                  map[-2048914987] = method
                }
                result = ((method as Method).invoke(null, *args) as Int)
              } catch (e1: Throwable) {
                e = e1
                return@l1
              }
              mapped[i] = result
            }
            keys = mapped
          }
          // If keyWords is null, both mappings are skipped and keys!! throws here.
          val length = keys!!.size
          val roundKeys = IntArray(length)
          var decodedKeys = keyWords
          if (decodedKeys != null) {
            val keyCount = decodedKeys!!.size
            val mapped = IntArray(keyCount)
            for (i in 0..<keyCount) {
              val word = decodedKeys!![i]
              val result: Int
              try {
                val args =
                    arrayOf<Any>(
                        word,
                    )
                val map = ReflectionCache.methods
                // This uses the same cache key as the first loop, so once that loop has run it
                // finds the stored Method and skips resolving it.
                var method = map[-2048914987]
                if (method == null) {
                  val targetClass =
                      ReflectionCache.loadClass(
                          View.combineMeasuredStates(
                                  0,
                                  0,
                              )
                              .toChar(),
                          46 -
                              TextUtils.getTrimmedLength("")
                                  .toInt(),
                          2072 -
                              Color.argb(
                                      0,
                                      0,
                                      0,
                                      0,
                                  )
                                  .toInt(),
                      ) as Class<*>
                  val base: Byte = 0
                  val nameOut = arrayOfNulls<Any>(1)
                  this@Companion.expandKey(
                      base.toShort(),
                      (base.toByte() + 2).toShort(),
                      (((base.toByte() + 2).toByte() - 2).toByte()).toInt(),
                      nameOut,
                  )
                  method =
                      targetClass.getMethod(
                          nameOut[0] as String,
                          *arrayOf<Class<*>>(Int::class.java),
                      )
                  map[-2048914987] = method
                }
                result = ((method as Method).invoke(null, *args) as Int)
              } catch (e1: Throwable) {
                e = e1
                return@l1
              }
              mapped[i] = result
            }
            stateIndex = (stateStep + 73) % 128
            decodedKeys = mapped
          }
          System.arraycopy(decodedKeys, 0, roundKeys, 0, length)
          state.index = 0
          // Nothing in this loop advances state.index, so the loop ends only if the reflected
          // two-argument call at its end changes it. Each pass reads encoded[state.index + 1], so
          // encoded needs an even length.
          while (state.index < encoded.size) {
            val word = encoded[state.index]
            block[0] = (word shr 16).toChar().also { block[0] = it }
            block[1] = word.toChar().also { block[1] = it }
            block[2] =
                (encoded[state.index + 1] shr 16).toChar().also {
                  block[2] = it
                }
            block[3] =
                encoded[state.index + 1]
                    .toChar()
                    .also { block[3] = it }
            // Joining the two 16-bit chars rebuilds the original int. For a word of 65538,
            // block[0] is 1, block[1] is 2, and left is (1 shl 16) + 2 = 65538.
            state.left =
                (block[0].code shl 16) +
                    block[1].code
            state.right =
                (block[2].code shl 16) +
                    block[3].code
            // transformKeys runs before the rounds and again after them, so each block starts from
            // roundKeys as the previous block left it.
            CipherState.transformKeys(roundKeys)
            var round = 0
            while (round < 16) {
              val step = stateStep + 21
              stateIndex = step % 128
              // stateStep is private and never changed, so step is 22 and this branch is skipped.
              // If it were taken, round would jump from 0 to 117 and end the loop after one round.
              if (step % 2 != 0) {
                // The left half is mixed with this round's key before the round function. The
                // reflected call then combines roundValue with state to give the new right half.
                state.left = state.left xor roundKeys[round]
                val roundValue =
                    CipherState.roundFunction(state.left)
                val result: Int
                try {
                  val args =
                      arrayOf<Any>(
                          state,
                          roundValue,
                          state,
                          state,
                      )
                  val map = ReflectionCache.methods
                  var method = map[-488173847]
                  if (method == null) {
                    val maxVolume = AudioTrack.getMaxVolume()
                    val targetClass =
                        ReflectionCache.loadClass(
                            (60167 +
                                    (if (maxVolume > 0.0f) 1
                                    else if (maxVolume == 0.0f) 0 else -1)
                                        .toInt())
                                .toChar(),
                            52 +
                                TextUtils.lastIndexOf("", '0', 0)
                                    .toInt(),
                            801 -
                                (ViewConfiguration.getLongPressTimeout() shr 16),
                        ) as Class<*>
                    val base: Byte = 0
                    val nameOut = arrayOfNulls<Any>(1)
                    this@Companion.expandKey(
                        base.toShort(),
                        (base.toByte() + 3).toShort(),
                        (((base.toByte() + 3).toByte() - 3).toByte()).toInt(),
                        nameOut,
                    )
                    method =
                        targetClass.getMethod(
                            nameOut[0] as String,
                            *arrayOf<Class<*>>(
                                Any::class.java,
                                Int::class.java,
                                Any::class.java,
                                Any::class.java,
                            ),
                        )
                    map[-488173847] = method
                  }
                  // The method found under this key is static and takes (Object, int, Object,
                  // Object); state fills all three object slots.
                  result = ((method as Method).invoke(null, *args) as Int)
                } catch (e1: Throwable) {
                  e = e1
                  return@l1
                }
                state.left = state.right
                state.right = result
                round += 117
                continue
              }
              state.left = state.left xor roundKeys[round]
              val roundValue =
                  CipherState.roundFunction(state.left)
              val result: Int
              try {
                val args =
                    arrayOf<Any>(
                        state,
                        roundValue,
                        state,
                        state,
                    )
                val map = ReflectionCache.methods
                var method = map[-488173847]
                if (method == null) {
                  val tidChar = (60168 - (android.os.Process.myTid() shr 22)).toChar()
                  val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                  val targetClass =
                      ReflectionCache.loadClass(
                          tidChar,
                          (if (globalActionKeyTimeout < 0L) -1
                          else if (globalActionKeyTimeout == 0L) 0 else 1) + 50,
                          TextUtils.indexOf("", '0', 0) + 802,
                      ) as Class<*>
                  val base: Byte = 0
                  val nameOut = arrayOfNulls<Any>(1)
                  this@Companion.expandKey(
                      base.toShort(),
                      (base.toByte() + 3).toShort(),
                      (((base.toByte() + 3).toByte() - 3).toByte()).toInt(),
                      nameOut,
                  )
                  method =
                      targetClass.getMethod(
                          nameOut[0] as String,
                          *arrayOf<Class<*>>(
                              Any::class.java,
                              Int::class.java,
                              Any::class.java,
                              Any::class.java,
                          ),
                      )
                  map[-488173847] = method
                }
                result = ((method as Method).invoke(null, *args) as Int)
              } catch (e1: Throwable) {
                e = e1
                return@l1
              }
              // Feistel step: the old right half becomes left, and the round result becomes right.
              state.left = state.right
              state.right = result
              round++
            }
            // After sixteen rounds the halves are swapped back and mixed with the two keys past
            // the round keys. roundKeys[16] goes to the new right half and roundKeys[17] to the
            // new left half.
            val oldLeft = state.left
            val oldRight = state.right
            state.left = oldRight
            state.right = oldLeft
            val newRight = oldLeft xor roundKeys[16]
            state.right = newRight
            val newLeft = oldRight xor roundKeys[17]
            state.left = newLeft
            // ushr moves the high half down before narrowing, so each 32-bit value splits into two
            // chars, high half first.
            block[0] = (newLeft ushr 16).toChar()
            block[1] = newLeft.toChar()
            block[2] = (newRight ushr 16).toChar()
            block[3] = newRight.toChar()
            CipherState.transformKeys(roundKeys)
            // Pair k starts at state.index 2k, so its chars land at positions 4k to 4k+3. chars,
            // sized encoded.size * 2, holds exactly two chars per encoded int.
            chars[state.index * 2] = block[0]
            chars[state.index * 2 + 1] =
                block[1]
            chars[state.index * 2 + 2] =
                block[2]
            chars[state.index * 2 + 3] =
                block[3]
            try {
              val args =
                  arrayOf<Any>(
                      state,
                      state,
                  )
              val map = ReflectionCache.methods
              var method = map[819596022]
              if (method == null) {
                val uptimeMillis = SystemClock.uptimeMillis()
                val targetClass =
                    ReflectionCache.loadClass(
                        (31180 +
                                (if (uptimeMillis < 0L) -1
                                else if (uptimeMillis == 0L) 0 else 1)
                                    .toInt())
                            .toChar(),
                        44 -
                            View.resolveSize(0, 0)
                                .toInt(),
                        SystemClock.elapsedRealtime().let { elapsedRealtime ->
                          2119 -
                              (if (elapsedRealtime < 0L) -1
                              else if (elapsedRealtime == 0L) 0 else 1)
                        },
                    ) as Class<*>
                val base: Byte = 0
                val nameOut = arrayOfNulls<Any>(1)
                // All the count and offset arguments are 0 here, so the name is one character, and
                // getMethod resolves a static method taking two Objects.
                this@Companion.expandKey(base.toShort(), base.toByte().toShort(), base.toInt(), nameOut)
                method =
                    targetClass.getMethod(
                        nameOut[0] as String,
                        *arrayOf<Class<*>>(
                            Any::class.java,
                            Any::class.java,
                        ),
                    )
                map[819596022] = method
              }
              (method as Method).invoke(null, *args)
            } catch (e1: Throwable) {
              e = e1
              return@l1
            }
          }
          // Only the first outLength chars become the result, and the rest of the last block is
          // dropped. An outLength above encoded.size * 2 makes the String constructor throw.
          out[0] =
              String(
                  chars,
                  0,
                  outLength,
              )
          // run is inline, so this return leaves decodeString itself and skips the throw below.
          return
        }
        // This is reached only after a failed step. Method.invoke wraps failures inside the called
        // method in an InvocationTargetException, so taking the cause gives the caller the
        // original error.
        throw if (e!!.cause != null) e!!.cause!!
        else e!!
      } catch (undeclared: Throwable) {
        // rethrow throws by itself; its generic return type only lets it stand after throw.
        throw rethrow(undeclared)
      }
    }

    // Rebuilds a reflective method name from keyBytes.
    private fun expandKey(count: Short, start: Short, offset: Int, out: Array<Any?>) {
      // Builds count * 3 + 1 bytes. The first byte is start + 108, and each later one adds the
      // next keyBytes entry to the running value. For count 0, last is 0, bytes has one slot, and
      // the loop returns before reading keyBytes.
      val last = count * 3
      var value = start + 108
      val source = keyBytes
      // pos is incremented before each read, so the first keyBytes entry used is at 4 - offset *
      // 2, which is index 4 for offset 0.
      var pos = 3 - (offset * 2)
      val bytes = ByteArray(last + 1)
      var index: Int
      // A null keyBytes makes the first byte last + pos instead of start + 108. Any count above 0
      // then throws at source!!.
      if (source == null) {
        value = last + pos
        index = 0
      } else {
        index = 0
      }
      while (true) {
        pos = pos + 1
        bytes[index] = value.toByte()
        val next = index + 1
        // The loop returns right after writing bytes[last], so index never steps past the array.
        if (index == last) {
          // Each byte becomes one char with a zero high byte.
          out[0] = java.lang.String(bytes, 0).toString()
          return
        }
        value = value + source!![pos]
        index = next
      }
    }

    /**
     * Declared to return T so that call sites can write throw rethrow(x) anywhere. It never
     * returns, and a null argument makes the !! throw a NullPointerException instead.
     */
    private fun <T : Throwable?> rethrow(thrown: Throwable?): T {
      throw thrown!!
    }

    /**
     * The initializer writes the same values as the field declarations, leaving keyBytes empty and
     * keySeed at 213.
     */
    init {
      keyBytes = byteArrayOf()
      keySeed = 213
    }
  }
}
