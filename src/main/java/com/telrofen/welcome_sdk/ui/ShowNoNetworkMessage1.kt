/*
 * Writes one debug log line whose text is rebuilt at run time rather than kept as a plain literal.
 * invoke calls logNoNetwork, which has decodeString rebuild the message and then passes it to
 * LoggerHolder.logger.d. decodeString runs 16 rounds over each pair of chars and calls round and
 * index-step methods found through Reflector and kept in its method cache; the names of those
 * methods come from decodeBytes. All of these share the object's mutable counters and key fields,
 * which init sets before any call by running initBytes and then initChars.
 */
package com.telrofen.welcome_sdk.ui

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.IndexHolder
import com.telrofen.welcome_sdk.Reflector
import java.lang.reflect.Method
import logging.LoggerHolder

public object ShowNoNetworkMessage1 : () -> Unit {
  /**
   * Key bytes summed by decodeBytes; initBytes sets this to an empty array, and when it is null
   * decodeBytes adds its offset to the first value instead.
   */
  private var byteKeys: ByteArray? = null

  private var keyBase: Int = 0

  /**
   * guardA and guardB stay in 0..127 through the modulo steps in decodeString, and the parity of
   * their sums picks a branch.
   */
  private var guardA: Int = 0

  private var guardB: Int = 0

  /**
   * stateA and stateB are the same kind of counter, updated by invoke and logNoNetwork.
   */
  private var stateA: Int = 0

  private var stateB: Int = 0

  /**
   * buildKey and valueKey go through keyValue into the mixed values, while apiKey and getKey are
   * passed straight to the round method.
   */
  private var valueKey: Char = '\uded1'

  private var getKey: Char = '\u68f1'

  private var buildKey: Char = '\u8f0a'

  private var apiKey: Char = '\u3bec'

  private val intClass: Class<*> = Int::class.javaPrimitiveType!!

  init {
    initBytes()
    guardA = 0
    guardB = 1
    initChars()
    run {
      // With stateB set to 1, v1 is 34, so stateA starts at 34 and the branch is not taken.
      stateA = 0
      stateB = 1
      val v1 = stateB + 33
      stateA = v1 % 128
      if (v1 % 2 != 0) {
        throw NullPointerException()
      }
    }
  }

  override fun invoke() {
    // On the first call after init, stateB becomes (34 + 117) % 128 = 23 before logNoNetwork
    // overwrites it.
    stateB = (stateA + 117) % 128
    ShowNoNetworkMessage1.logNoNetwork()
    val i = stateB + 21
    stateA = i % 128
    if (i % 2 == 0) {
      return
    }
    val i1 = 66 / 0
  }

  public fun logNoNetwork() {
    // From stateA = 34, i is 71, which is odd, so the first call takes the else branch and logs
    // without extra arguments.
    val i = stateA + 37
    stateB = i % 128
    if (i % 2 == 0) {
      val logger = LoggerHolder.logger
      val length = 74 shr SystemClock.elapsedRealtime().compareTo(0L)
      val message = arrayOfNulls<Any>(1)
      decodeString("", length, message)
      logger.d((message[0] as String).intern(), *arrayOfNulls<Any>(1))
    } else {
      val logger = LoggerHolder.logger
      // elapsedRealtime counts up from boot, so compareTo normally gives 1 and length is 25.
      val length = 26 - SystemClock.elapsedRealtime().compareTo(0L)
      val message = arrayOfNulls<Any>(1)
      decodeString("", length, message)
      logger.d((message[0] as String).intern())
    }
    // On the first call this sets stateB to 9, so invoke then computes 30, which is even, and
    // returns.
    stateB = (stateA + 103) % 128
  }

  // Low 16 bits of the key char mixed with the fixed mask.
  private fun keyValue(k: Char): Int = ((k.code.toLong() xor 0x2C3D7AE1AD7749DL) and 65535L).toInt()

  // Decodes an obfuscated string pair by pair in 16 rounds; the round function is
  // looked up reflectively and cached.
  private fun decodeString(v: String, n: Int, out: Array<Any?>) {
    val chars: CharArray
    val guard = guardA + 57
    guardB = guard % 128
    if (guard % 2 == 0) {
      chars = v.toCharArray()
      val i3 = 20 / 0
    } else {
      chars = v.toCharArray()
    }
    val handle = IndexHolder()
    val decoded = CharArray(chars.size)
    handle.index = 0
    val pair = CharArray(2)
    // Each pass handles two chars, and chars[i + 1] is read without a bounds check, so the input
    // needs an even length.
    while (true) {
      val i = handle.index
      if (i >= chars.size) {
        break
      }
      guardA = (guardB + 119) % 128
      pair[0] = chars[i]
      pair[1] = chars[i + 1]
      // seed starts at 58224 and drops by 40503 each round, so each of the 16 rounds mixes in a
      // different value, with Int wraparound allowed.
      var seed = 58224
      var round = 0
      while (round < 16) {
        val right = pair[1]
        val left = pair[0]
        val mixed = (left.code + seed) xor ((left.code shl 4) + keyValue(buildKey))
        val shifted = left.code ushr 5
        // The right half is replaced first from the left half's mix, and the left half is then
        // replaced from the new right, so the order of these two calls matters.
        val newRight = try {
          val methodCache = Reflector.methodCache
          // Both round calls share cache key 1571858007, so the class lookup and name decoding run
          // only on the first miss.
          var method = methodCache[1571858007]
          if (method == null) {
            val clazz = Reflector.findClass(
              (1 - SystemClock.elapsedRealtime().compareTo(0L)).toChar(),
              37 - TextUtils.indexOf("", ""),
              3422 - Color.alpha(0)
            ) as Class<*>
            val b = (keyBase and 5).toByte()
            val b1 = (b - 1).toByte()
            val name = arrayOfNulls<Any>(1)
            decodeBytes(b.toShort(), b1, b1.toShort(), name)
            method = clazz.getMethod(name[0] as String, intClass, intClass, intClass, intClass)
            methodCache[1571858007] = method
          }
          (method as Method).invoke(null, right.code, mixed, shifted, apiKey.code) as Char
        } catch (e: Throwable) {
          // Reflective calls wrap errors in InvocationTargetException, so rethrowing the cause
          // surfaces the callee's own exception.
          throw e.cause ?: e
        }
        pair[1] = newRight
        val original = pair[0]
        val mixed1 = (newRight.code + seed) xor ((newRight.code shl 4) + keyValue(valueKey))
        val shifted1 = newRight.code ushr 5
        val newLeft = try {
          val methodCache = Reflector.methodCache
          var method = methodCache[1571858007]
          if (method == null) {
            val clazz = Reflector.findClass(
              (SystemClock.elapsedRealtimeNanos().compareTo(0L) - 1).toChar(),
              38 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
              3421 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)
            ) as Class<*>
            val b = (keyBase and 5).toByte()
            val b1 = (b - 1).toByte()
            val name = arrayOfNulls<Any>(1)
            decodeBytes(b.toShort(), b1, b1.toShort(), name)
            method = clazz.getMethod(name[0] as String, intClass, intClass, intClass, intClass)
            methodCache[1571858007] = method
          }
          (method as Method).invoke(null, original.code, mixed1, shifted1, getKey.code) as Char
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        pair[0] = newLeft
        seed -= 40503
        round++
      }
      val index0 = handle.index
      // The processed pair is written back at the same index it was read from.
      decoded[index0] = pair[0]
      decoded[index0 + 1] = pair[1]
      try {
        val methodCache = Reflector.methodCache
        // handle is passed as both arguments here, and no other line inside the loop changes
        // handle.index, so the loop ends only if this call advances it.
        var method = methodCache[-1973798904]
        if (method == null) {
          val clazz = Reflector.findClass(
            KeyEvent.keyCodeFromString("").toChar(),
            SystemClock.elapsedRealtime().compareTo(0L) + 45,
            ExpandableListView.getPackedPositionType(0L) + 2072
          ) as Class<*>
          val b: Byte = 0
          val name = arrayOfNulls<Any>(1)
          decodeBytes(b.toShort(), b, b.toShort(), name)
          method = clazz.getMethod(name[0] as String, Any::class.java, Any::class.java)
          methodCache[-1973798904] = method
        }
        (method as Method).invoke(null, handle, handle)
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
    }
    // Only the first n decoded chars form the result, which goes out through out[0] because the
    // function returns nothing.
    out[0] = String(decoded, 0, n)
  }

  /**
   * Builds len * 4 + 1 chars: the first is 70 - s * 4, and each next one adds the key byte just
   * past offset, which starts at 3 - skip * 4.
   */
  private fun decodeBytes(s: Short, len: Byte, skip: Short, out: Array<Any?>) {
    var offset = 3 - skip * 4
    val keys = byteKeys
    val baseKey = 70 - s * 4
    val outLen = len * 4
    val i0 = 0
    val buf = ByteArray(outLen + 1)
    var i = i0
    var value = if (keys == null) offset + baseKey else baseKey
    while (true) {
      buf[i] = value.toByte()
      val n = i + 1
      if (i == outLen) {
        // Each byte is masked with 255, so negative bytes map to chars 128..255 instead of
        // sign-extending.
        out[0] = String(CharArray(buf.size) { i -> (buf[i].toInt() and 255).toChar() })
        return
      }
      val idx = offset + 1
      offset = idx
      value = keys!![idx] + value
      i = n
    }
  }

  public fun initBytes() {
    byteKeys = ByteArray(0)
    // keyBase works out to 67, and decodeString masks it with 5 to get the values it passes to
    // decodeBytes.
    keyBase = 1073774851 - 1073774784
  }

  public fun initChars() {
    // These reassign the same values as the field initializers, so calling initChars again
    // restores the keys.
    valueKey = '\uded1'
    getKey = '\u68f1'
    buildKey = '\u8f0a'
    apiKey = '\u3bec'
  }
}
