/*
 * Converts an ExternalEvent into an InterviewEvent through the toInterviewEvent extension, with
 * invoke delegating to mapToInterviewEvent. The object's initializer first calls org() and
 * initRoundKeys(), then produces functionName and functionSignature with decryptString.
 * decryptString runs sixteen rounds over each pair of chars using the round keys, a DecodeState
 * and helper methods fetched through ReflectionCache, and decodeConstantString supplies the helper
 * names from keyBytes and keySeed.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.analytics.data.ExternalEvent
import com.telrofen.welcome_sdk.analytics.data.toInterviewEvent
import com.telrofen.welcome_sdk.analytics.data.InterviewEvent
import java.lang.reflect.Method

internal object SendExternalEventsBatchedFunction : (ExternalEvent) -> InterviewEvent {
  private var keyBytes: ByteArray? = null
  private var keySeed = 0
  private var stateA: Int = 0
  private var stateB: Int = 1
  private var mapStateA: Int = 0
  private var mapStateB: Int = 1
  /**
   * Every round of decryptString reads these four keys. initRoundKeys must run before any decode,
   * because until then all four are the zero char.
   */
  private var roundKey0 = '\u0000'
  private var roundKey1 = '\u0000'
  private var roundKey2 = '\u0000'
  private var roundKey3 = '\u0000'

  private val functionName: String
  private val functionSignature: String

  /**
   * org() comes first because decodeConstantString and the keySeed-based name index read what it
   * sets. initRoundKeys() precedes decryptString for the same reason.
   */
  init {
    keySeed = 0
    org()
    stateA = 0
    stateB = 1
    mapStateA = 0
    mapStateB = 1
    initRoundKeys()

    val nameLength = 16 - KeyEvent.getDeadChar(0, 0)
    val nameOut = arrayOfNulls<Any>(1)
    decryptString("", nameLength, nameOut)
    functionName = (nameOut[0] as String).intern()
    val elapsedRealtime = SystemClock.elapsedRealtime()
    val signatureLength = 126 - java.lang.Long.compare(elapsedRealtime, 0L)
    val signatureOut = arrayOfNulls<Any>(1)
    decryptString("", signatureLength, signatureOut)
    functionSignature = (signatureOut[0] as String).intern()

    val step = mapStateB + 83
    mapStateA = step % 128
    if (step % 2 != 0) {
      val unused = 10 / 0
    }
  }

  private fun mapToInterviewEvent(event: ExternalEvent): InterviewEvent {
    mapStateA = (mapStateB + 83) % 128
    val interviewEvent = event.toInterviewEvent()
    val step = mapStateB + 89
    mapStateA = step % 128
    if (step % 2 != 0) {
      throw NullPointerException()
    }
    return interviewEvent
  }

  override fun invoke(event: ExternalEvent): InterviewEvent {
    mapStateA = (mapStateB + 117) % 128
    val interviewEvent = mapToInterviewEvent(event)
    mapStateB = (mapStateA + 33) % 128
    return interviewEvent
  }

  fun initRoundKeys() {
    roundKey2 = '\u76eb'
    roundKey3 = '\u93b7'
    roundKey0 = ')'
    roundKey1 = '\ucaa5'
  }

  // Decodes an obfuscated string of the given length and stores it in out[0]
  private fun decryptString(s2: String?, length: Int, out: Array<Any?>) {
    val chars = s2?.toCharArray()
    val decodeState = DecodeState()
    val decoded = CharArray(chars!!.size)
    decodeState.position = 0
    val block = CharArray(2)
    while (true) {
      var index = decodeState.position
      if (index >= chars.size) {
        break
      }
      stateB = (stateA + 9) % 128
      block[0] = chars[index]
      index++
      block[1] = chars[index]
      // sum starts at 58224 and drops by 40503 after each round, giving 17721 in the second round
      // and -22782 in the third. As an Int it does not wrap over the sixteen rounds.
      var sum = 58224
      var round = 0
      try {
        while (round < 16) {
          stateA = (stateB + 13) % 128
          val right = block[1]
          val left = block[0]
          // The left char is combined with sum and with itself shifted left by 4 plus a char
          // derived from roundKey0. toChar keeps only the low 16 bits of the XOR with the long
          // constant.
          val mixedLeft = (left.code + sum) xor
            ((left.code shl 4) + (roundKey0.code.toLong() xor 0x2c3d7ae1ad7749dL).toInt().toChar().code)
          val shiftedLeft = left.code ushr 5
          val keyRight = roundKey1
          val methodCache = ReflectionCache.methodCache
          var roundMethod: Any? = methodCache[1571858007]
          if (roundMethod == null) {
            val ownerChar = (TextUtils.lastIndexOf("", '0', 0) + 1).toChar()
            val ownerIndex = 37 - Color.red(0)
            val uptimeMillis = SystemClock.uptimeMillis()
            val ownerClass = ReflectionCache.loadClass(
              ownerChar,
              ownerIndex,
              3423 - java.lang.Long.compare(uptimeMillis, 0L)
            ) as Class<*>
            // After org(), keySeed is 117, so nameIndex is 117 and 3 = 1 and nameOffset is 0.
            // decodeConstantString(1, 0, 0) then yields the single byte 70 - 4 = 66.
            val nameIndex = (keySeed and 3).toByte()
            val nameOffset = (nameIndex - 1).toByte()
            val nameOut = arrayOfNulls<Any>(1)
            decodeConstantString(nameIndex.toInt(), nameOffset.toShort(), nameOffset, nameOut)
            val intClass = Int::class.java
            roundMethod = ownerClass.getMethod(nameOut[0] as String, intClass, intClass, intClass, intClass)
            methodCache[1571858007] = roundMethod
          }
          // The helper gets the old right char, both mixed values and roundKey1. Its Char result
          // replaces the right half before the left half is processed with it.
          val newRight = (roundMethod as Method).invoke(null, right.code, mixedLeft, shiftedLeft, keyRight.code) as Char
          block[1] = newRight

          val currentLeft = block[0]
          val mixedRight = (newRight.code + sum) xor
            ((newRight.code shl 4) + (roundKey2.code.toLong() xor 0x2c3d7ae1ad7749dL).toInt().toChar().code)
          val shiftedRight = newRight.code ushr 5
          val keyLeft = roundKey3
          // This uses the same cache key as the first half, which has already stored its Method
          // earlier in the round, so the lookup finds it.
          var secondRoundMethod: Any? = methodCache[1571858007]
          if (secondRoundMethod == null) {
            val ownerClass = ReflectionCache.loadClass(
              View.getDefaultSize(0, 0).toChar(),
              (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 37,
              3422 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
            ) as Class<*>
            val nameIndex = (keySeed and 3).toByte()
            val nameOffset = (nameIndex - 1).toByte()
            val nameOut = arrayOfNulls<Any>(1)
            decodeConstantString(nameIndex.toInt(), nameOffset.toShort(), nameOffset, nameOut)
            val intClass = Int::class.java
            secondRoundMethod = ownerClass.getMethod(nameOut[0] as String, intClass, intClass, intClass, intClass)
            methodCache[1571858007] = secondRoundMethod
          }
          val newLeft = (secondRoundMethod as Method).invoke(null, currentLeft.code, mixedRight, shiftedRight, keyLeft.code) as Char
          block[0] = newLeft
          sum -= 40503
          round++
        }
        val position = decodeState.position
        decoded[position] = block[0]
        decoded[position + 1] = block[1]

        val methodCache = ReflectionCache.methodCache
        var advanceMethod: Any? = methodCache[-1973798904]
        if (advanceMethod == null) {
          val ownerClass = ReflectionCache.loadClass(
            KeyEvent.normalizeMetaState(0).toChar(),
            46 - TextUtils.getCapsMode("", 0, 0),
            (ViewConfiguration.getEdgeSlop() shr 16) + 2072
          ) as Class<*>
          val nameIndex: Byte = 0
          val nameOffset: Byte = nameIndex
          val nameOut = arrayOfNulls<Any>(1)
          decodeConstantString(nameIndex.toInt(), nameOffset.toShort(), nameOffset, nameOut)
          advanceMethod = ownerClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
          methodCache[-1973798904] = advanceMethod
        }
        (advanceMethod as Method).invoke(null, decodeState, decodeState)
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
    }
    val result = String(decoded, 0, length)
    stateB = (stateA + 1) % 128
    out[0] = result
  }

  // Builds a reflective member name from the key bytes and stores it in out[0]
  private fun decodeConstantString(start: Int, count: Short, offset: Byte, out: Array<Any?>) {
    // The first byte is 70 - start * 4 when keyBytes is set. Each later byte subtracts keyBytes at
    // an index that starts at 3 - offset * 2 and is raised before each read.
    var current = 70 - start * 4
    // Every call here passes count 0, so the name is one byte and keyBytes is not indexed; with
    // start 0 that byte is 70.
    val size = count * 3 + 1
    val bytes = keyBytes
    var index = 3 - offset * 2
    val result = ByteArray(size)
    var position: Int
    if (bytes == null) {
      current = size + -index
      position = 0
    } else {
      position = 0
    }
    while (true) {
      val next = position + 1
      result[position] = current.toByte()
      if (next == size) {
        out[0] = java.lang.String(result, 0).toString()
        return
      }
      index++
      current += -bytes!![index]
      position = next
    }
  }

  /**
   * keyBytes becomes a non-null empty array and keySeed becomes 117, whose low two bits pick the
   * name index inside decryptString.
   */
  fun org() {
    keyBytes = ByteArray(0)
    keySeed = 117
  }
}
