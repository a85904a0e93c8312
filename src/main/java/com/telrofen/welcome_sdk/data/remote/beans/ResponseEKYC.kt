/*
 * Builds a ResponseEKYC from an HTTP response body by reading it as JSON, taking the array stored
 * under a key that is rebuilt at runtime, and mapping each object in it to an EKYCResultCheck. The
 * key comes from decode, which runs each char pair through 16 rounds. The per-lane step of each
 * round is a static method found by reflection through RuntimeLoader and cached in its
 * methodCache, and decodeName supplies the method names. The companion counters are shared mutable
 * state that kycList, parse and decode update as a side effect.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.RuntimeLoader
import com.telrofen.welcome_sdk.commons.extensions.mapJsonObjects
import com.telrofen.welcome_sdk.commons.extensions.optJsonArray
import okhttp3.ResponseBody as I_2
import org.json.JSONObject
import java.lang.reflect.Method

internal class ResponseEKYC constructor(kycList: List<EKYCResultCheck>) {
  /**
   * The getter returns the constructor's list unchanged and only advances the counters on each
   * read. For example, from flowSeed 1 it computes state = (1 + 79) % 128 = 80, then flowSeed =
   * (80 + 7) % 128 = 87.
   */
  val kycList: List<EKYCResultCheck> = kycList
    get() {
      val state = (flowSeed + 79) % 128
      flowState = state
      val list = field
      flowSeed = (state + 7) % 128
      return list
    }

  companion object {
    // Branch state kept by the string protection.
    private var flowSeed = 1
    /**
     * Starts at (1 + 61) % 128 = 62 because it is evaluated after flowSeed has been set.
     */
    private var flowState = (flowSeed + 61) % 128
    private var parseState = 0
    private var parseStateNext = 1
    private var decodeState = 0
    private var decodeStateNext = 1

    /**
     * Byte table read by decodeName, where each byte after the first subtracts one table entry
     * from the running value.
     */
    private var nameTable: ByteArray? = byteArrayOf()
    private const val firstAddKey = '\ucb14'
    private const val firstShiftKey = '\uc3ba'
    private const val secondAddKey = '\ue8b3'
    private const val secondShiftKey = '\u6665'

    @JvmStatic
    fun parse(responseBody: I_2): ResponseEKYC {
      // string() consumes the whole body, so the body cannot be read again after parse.
      val json = JSONObject(responseBody.string())
      // resolveSizeAndState(0, 0, 0) yields 0, so keyLength is 3, which is the number of decoded
      // chars kept as the key.
      val keyLength = View.resolveSizeAndState(0, 0, 0) + 3
      val key = arrayOfNulls<Any>(1)
      decode("", keyLength, key)
      // The decoded key is interned and used as the JSON array name, and each object in that array
      // goes through EKYCResultCheck.fromJson in order.
      val results = json.optJsonArray((key[0] as String).intern()).mapJsonObjects(EKYCResultCheck.Companion::fromJson)
      val response = ResponseEKYC(results)
      val next = parseState + 77
      parseStateNext = next % 128
      if (next % 2 == 0) {
        throw NullPointerException()
      }
      return response
    }

    // Decodes an obfuscated string: each char pair runs 16 rounds through reflectively loaded helpers.
    private fun decode(s: String?, length: Int, out: Array<Any?>) {
      val counter = decodeStateNext
      decodeState = (counter + 1) % 128
      // s must be non-null: a null s leaves chars null and fails at chars!!, and each loop step
      // also reads chars[start + 1].
      val chars: CharArray? = if (s != null) {
        val next = counter + 3
        decodeState = next % 128
        if (next % 2 != 0) {
          s.toCharArray()
          throw NullPointerException()
        }
        s.toCharArray()
      } else {
        null
      }
      val state = CipherState()
      val decoded = CharArray(chars!!.size)
      state.index = 0
      val pair = CharArray(2)
      // Nothing in this loop body changes state.index directly, so the loop depends on the helper
      // called with state at the end of each pair to move it forward.
      while (state.index < chars.size) {
        val start = state.index
        pair[0] = chars[start]
        pair[1] = chars[start + 1]
        // sum starts at 58224 and drops by 40503 after every round, reaching 58224 - 16 * 40503 =
        // -589824 after the last one. It is mixed into both lanes.
        var sum = 58224
        for (round in 0 until 16) {
          decodeState = (decodeStateNext + 3) % 128
          val right = pair[1]
          val left = pair[0]
          // The right lane is updated from the left: mixed combines left + sum with left shifted
          // left by 4 plus a key value, and the helper receives it with left >>> 5, the old right
          // and firstShiftKey.
          val mixed = (left.code + sum) xor ((left.code shl 4) + (firstAddKey.code.toLong() xor 0x2c3d7ae1ad7749dL).toInt().toChar().code)
          val shifted = left.code ushr 5
          val shiftKey = firstShiftKey
          val decodedRight: Char
          try {
            val args = arrayOfNulls<Any>(4)
            args[3] = shiftKey.code
            args[2] = shifted
            args[1] = mixed
            args[0] = right.code
            // The class is loaded only when methodCache has no entry under 1571858007; after the
            // first lookup, the Method stored there is reused for every later round.
            var method = RuntimeLoader.methodCache.get(1571858007)
            if (method == null) {
              val origin = PointF.length(0.0f, 0.0f)
              val loaded = RuntimeLoader.loadClass(
                (if (origin > 0.0f) 1 else if (origin == 0.0f) 0 else -1).toChar(),
                Drawable.resolveOpacity(0, 0) + 37,
                3422 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
              ) as Class<*>
              val zero: Byte = 0
              val one = (zero + 1).toByte()
              val nameOut = arrayOfNulls<Any>(1)
              decodeName(zero, one.toInt(), (one - 1).toByte().toShort(), nameOut)
              val name = nameOut[0] as String
              val intType = Int::class.java
              method = loaded.getMethod(name, intType, intType, intType, intType)
              RuntimeLoader.methodCache.put(1571858007, method)
            }
            decodedRight = (method as Method).invoke(null, *args) as Char
          } catch (e: Throwable) {
            // Reflection wraps the helper's exceptions in InvocationTargetException, so rethrowing
            // the cause gives the caller the helper's own exception.
            throw e.cause ?: e
          }
          pair[1] = decodedRight
          val leftValue = pair[0]
          // The left lane is then updated the same way from the newly computed right value, so the
          // right-then-left order within a round matters.
          val mixedRight = (decodedRight.code + sum) xor ((decodedRight.code shl 4) + (secondAddKey.code.toLong() xor 0x2c3d7ae1ad7749dL).toInt().toChar().code)
          val shiftedRight = decodedRight.code ushr 5
          val secondKey = secondShiftKey
          val decodedLeft: Char
          try {
            val args = arrayOfNulls<Any>(4)
            args[3] = secondKey.code
            args[2] = shiftedRight
            args[1] = mixedRight
            args[0] = leftValue.code
            // Uses the same cache key as the right-lane lookup, so whichever lookup runs first
            // fills the entry and the other reuses it.
            var method = RuntimeLoader.methodCache.get(1571858007)
            if (method == null) {
              val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
              val marker = (if (groupPosition < 0L) -1 else if (groupPosition == 0L) 0 else 1).toChar()
              val classIndex = 37 - Color.argb(0, 0, 0, 0)
              val childPosition = ExpandableListView.getPackedPositionForChild(0, 0)
              val loaded = RuntimeLoader.loadClass(
                marker,
                classIndex,
                (if (childPosition < 0L) -1 else if (childPosition == 0L) 0 else 1) + 3423
              ) as Class<*>
              val zero: Byte = 0
              val one = (zero + 1).toByte()
              val nameOut = arrayOfNulls<Any>(1)
              decodeName(zero, one.toInt(), (one - 1).toByte().toShort(), nameOut)
              val name = nameOut[0] as String
              val intType = Int::class.java
              method = loaded.getMethod(name, intType, intType, intType, intType)
              RuntimeLoader.methodCache.put(1571858007, method)
            }
            decodedLeft = (method as Method).invoke(null, *args) as Char
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          pair[0] = decodedLeft
          sum -= 40503
        }
        val at = state.index
        // The two processed chars are written back at the pair's start position before the helper
        // call below.
        decoded[at] = pair[0]
        decoded[at + 1] = pair[1]
        try {
          val args = arrayOfNulls<Any>(2)
          args[1] = state
          args[0] = state
          // A second helper, cached under -1973798904 and taking two Object parameters, receives
          // state as both arguments.
          var method = RuntimeLoader.methodCache.get(-1973798904)
          if (method == null) {
            val marker = (-1 - MotionEvent.axisFromString("")).toChar()
            val threadTime = SystemClock.currentThreadTimeMillis()
            val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
            val loaded = RuntimeLoader.loadClass(
              marker,
              (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 45,
              2072 - (if (groupPosition < 0L) -1 else if (groupPosition == 0L) 0 else 1)
            ) as Class<*>
            val zero: Byte = 0
            val nameOut = arrayOfNulls<Any>(1)
            // With size 0, decodeName builds a one-char name and returns before reading nameTable.
            decodeName(zero, zero.toInt(), zero.toShort(), nameOut)
            method = loaded.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
            RuntimeLoader.methodCache.put(-1973798904, method)
          }
          (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }
      // Only the first length chars of the decoded buffer become the result.
      out[0] = String(decoded, 0, length)
    }

    private fun decodeName(tableOffset: Byte, seed: Int, size: Short, out: Array<Any?>) {
      // last is the index of the final byte, so the output has size * 2 + 1 bytes.
      val last = size * 2
      var tableIndex = tableOffset * 3 + 4
      var value = 70 - seed * 4
      val table = nameTable
      val bytes = ByteArray(last + 1)
      var position: Int
      // A null table changes only the starting value and index. When last is 0, the loop returns
      // before the table is ever read.
      if (table == null) {
        position = 0
        value += -last
        tableIndex++
      } else {
        position = 0
      }
      while (true) {
        bytes[position] = value.toByte()
        if (position == last) {
          // The String(byte[], int) constructor places the given high byte, here 0, above each
          // byte, giving one char per byte.
          out[0] = java.lang.String(bytes, 0).toString()
          return
        }
        position++
        value += -table!![tableIndex]
        tableIndex++
      }
    }
  }
}
